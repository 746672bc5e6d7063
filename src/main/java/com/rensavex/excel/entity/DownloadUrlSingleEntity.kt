/*
 * Holds a single download address string, empty until assigned.
 */
package com.rensavex.excel.entity

class DownloadUrlSingleEntity(){
    var downAddr =""
}
