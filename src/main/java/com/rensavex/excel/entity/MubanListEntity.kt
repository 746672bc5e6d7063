package com.rensavex.excel.entity

/**
 * Answer of the template list (v1/goods/list); data is null when the answer has none.
 */
class MubanListEntity(){
    var stateCode =""
    var data:List<MubanEntityVo>? = null
}
