/*
 * Callback through which an edited event is reported back to the calendar.
 */
package com.dravorio.fieldco.ui.calendar

import com.dravorio.fieldco.model.EventModel

interface EventUpdateListener {
    fun updated(event: EventModel)
}
