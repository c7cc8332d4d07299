package com.dravorio.fieldco.utils

fun fixFileName(link:String?):String?{
    val check1 = link?.replace(" ","%20")
    val check2 = check1?.replace("&","%26")
    val check3 = check2?.replace("+","%2B")
    val check4 = check3?.replace("=","%3D")
    return check4
}
