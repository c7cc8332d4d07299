/*
 * Formats dates for display: a set of shared pattern formatters for callers, and getTimeString,
 * which picks a relative or absolute label by comparing a date's calendar fields with the current
 * time.
 */
package com.dravorio.fieldco.utils

import android.content.Context
import android.text.format.DateUtils
import com.dravorio.fieldco.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

val sdfFull = SimpleDateFormat(
    "yyyy-MM-dd HH:mm"
)
val sdfFullTR = SimpleDateFormat(
    "dd.MM.yyyy HH:mm"
)
val sdfYMD = SimpleDateFormat(
    "yyyy-MM-dd"
)
val sdfTime = SimpleDateFormat(
    "HH:mm"
)
val fileTime = SimpleDateFormat(
    "yyyyMMdd_HHmmss",
)
val sdfWithSeconds = SimpleDateFormat(
    "yyyy-MM-dd HH:mm:ss"
)

/**
 * The date must be in the same year and month as now. Then the same day gives the time, one day
 * earlier gives the yesterday string, and two to six days earlier gives the weekday. Anything else
 * gets a date with flags 0. For example, with now on the 1st and a date on the 31st of the
 * previous month, the month check fails, so a date is shown, not yesterday.
 */
fun getTimeString(ctx: Context, date: Date):String{
    val now = Calendar.getInstance()
    val neededTime = Calendar.getInstance()
    neededTime.time = date
    return if (neededTime[Calendar.YEAR] == now[Calendar.YEAR]){
        if (neededTime[Calendar.MONTH] == now[Calendar.MONTH]){
            if (now[Calendar.DAY_OF_MONTH] == neededTime[Calendar.DAY_OF_MONTH]){
                DateUtils.formatDateTime(ctx, date.time, DateUtils.FORMAT_SHOW_TIME)
            } else if (now[Calendar.DAY_OF_MONTH] - neededTime[Calendar.DAY_OF_MONTH] == 1){
                ctx.getString(R.string.yesterday)
            } else if (now[Calendar.DAY_OF_MONTH] - neededTime[Calendar.DAY_OF_MONTH] in 2..6){
                DateUtils.formatDateTime(ctx, date.time, DateUtils.FORMAT_SHOW_WEEKDAY)
            } else {
                DateUtils.formatDateTime(ctx, date.time, 0)
            }
        } else {
            DateUtils.formatDateTime(ctx, date.time, 0)
        }
    } else {
        DateUtils.formatDateTime(ctx, date.time, 0)
    }
}
