/*
 * Four callbacks: three pass an updated count each, and checklistFilled passes nothing.
 */
package com.dravorio.fieldco.utils

interface OnWorkOrderDetailUpdate{
    fun callCountChange(count:Int)
    fun lineItemCountChange(count:Int)
    fun fileCountChange(count:Int)
    fun checklistFilled()
}
