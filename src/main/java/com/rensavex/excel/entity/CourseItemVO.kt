/*
 * Holds one course entry as mutable fields, defaulting to zero or empty strings.
 */
package com.rensavex.excel.entity

class CourseItemVO{
    var imgId:Int = 0
    var title:String = ""
    var type:String = ""
    var videoUrl:String = ""
}
