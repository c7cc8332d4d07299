/*
 * A callback that receives a button string and an optional count, which may be null.
 */
package com.dravorio.fieldco.utils

interface OnWorkOrderButtonInteraction {
    fun clicked(button:String, count:Int?)
}
