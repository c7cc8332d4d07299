/*
 * Turns a schedule record into a calendar event for the WeekView library. toWeekViewEvent builds
 * start and end Calendars from the stored times, titles the event with recno and serviceProvider,
 * and applies the optional colour as its background.
 */
package com.dravorio.fieldco.model

import android.graphics.Color

import com.alamkanak.weekview.WeekViewDisplayable
import com.alamkanak.weekview.WeekViewEvent

import java.util.Calendar
import java.util.Date

data class EventModel(
    val color: String?,
    val recno: Int,
    var scheduleDate: Long,
    var scheduleEndDate: Long?,
    val serviceProvider: String?,
    val deviceName: String?,
    val customer: String?,
    val customerProvince: String?,
    val customerDistrict: String?,
    val brandName: String?,
    val personnelRecno: Int?

) : WeekViewDisplayable<EventModel> {
    override fun toWeekViewEvent(): WeekViewEvent<EventModel> {

        // scheduleDate is stored in seconds
        val startDateTime = Date(scheduleDate * 1000)

        // The end value goes to Date unchanged, so Date reads it as milliseconds since the epoch.
        val endDateTime = if (scheduleEndDate != null) {
            Date(scheduleEndDate!!)
        } else {
            null
        }

        val startCalendar = Calendar.getInstance()
        startCalendar.time = startDateTime

        val endCalendar = Calendar.getInstance()

        // With no end, the code sets minute plus 30 on a lenient Calendar, so a 10:45 start rolls
        // over to an 11:15 end.
        if (endDateTime != null) {
            endCalendar.time = endDateTime
        } else {
            // Without an end date the event lasts 30 minutes
            endCalendar[startCalendar[Calendar.YEAR], startCalendar[Calendar.MONTH], startCalendar[Calendar.DATE], startCalendar[Calendar.HOUR_OF_DAY]] =
                startCalendar[Calendar.MINUTE] + 30
        }

        val styleBuilder = WeekViewEvent.Style.Builder()
        // A null or empty colour keeps the default background; any other value must be a format
        // Color.parseColor accepts, such as #RRGGBB, or it throws.
        if (color != null && color.isNotEmpty()) {
            styleBuilder.setBackgroundColor(Color.parseColor(color))
        }

        val style = styleBuilder.build()
        // The title joins both values, so recno 42 with no provider reads "42 - null".
        return WeekViewEvent.Builder<EventModel>(this)
            .setId(recno)
            .setTitle("$recno - $serviceProvider")
            .setStartTime(startCalendar)
            .setEndTime(endCalendar)
            .setLocation("")
            .setAllDay(false)
            .setStyle(style)
            .build()
    }
}
