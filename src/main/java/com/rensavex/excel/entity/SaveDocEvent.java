package com.rensavex.excel.entity;

/** Posted on EventBus after a document is saved; MydocActivity reloads its list. */
public class SaveDocEvent {
}
