/*
 * A callback that receives the clicked button identified only by a string.
 */
package com.dravorio.fieldco.utils

interface OnMenuItemInteraction {
    fun clicked(button:String)
}
