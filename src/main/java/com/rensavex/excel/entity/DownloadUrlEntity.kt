/*
 * Pairs a state code string with a payload that stays null until assigned.
 */
package com.rensavex.excel.entity

class DownloadUrlEntity(){
    var stateCode =""
    var data:DownloadUrlSingleEntity? = null
}
