// Stand-in for com.alamkanak.weekview.WeekViewEvent<T> (the generic week-view API of the thellmund fork, not served
// by any registry; the served alamkanak 1.2.6 is not generic): one event of WeekView, built with Builder<T>(data),
// which WeekView hands back to the click listener.
package com.alamkanak.weekview

import java.util.Calendar

class WeekViewEvent<T> private constructor(
    internal val id: Long,
    internal val title: CharSequence,
    internal val startTime: Calendar,
    internal val endTime: Calendar,
    internal val location: CharSequence?,
    internal val isAllDay: Boolean,
    internal val style: Style,
    internal val data: T
) {
    class Builder<T>(private val data: T) {
        private var id = 0L
        private var title: CharSequence = ""
        private var startTime: Calendar? = null
        private var endTime: Calendar? = null
        private var location: CharSequence? = null
        private var allDay = false
        private var style: Style = Style.Builder().build()

        fun setId(id: Long): Builder<T> = apply { this.id = id }

        fun setId(id: Int): Builder<T> = setId(id.toLong())

        fun setTitle(title: CharSequence): Builder<T> = apply { this.title = title }

        fun setStartTime(startTime: Calendar): Builder<T> = apply { this.startTime = startTime.clone() as Calendar }

        fun setEndTime(endTime: Calendar): Builder<T> = apply { this.endTime = endTime.clone() as Calendar }

        fun setLocation(location: CharSequence): Builder<T> = apply { this.location = location }

        fun setAllDay(allDay: Boolean): Builder<T> = apply { this.allDay = allDay }

        fun setStyle(style: Style): Builder<T> = apply { this.style = style }

        fun build(): WeekViewEvent<T> {
            val start = checkNotNull(startTime) { "startTime is not set" }
            val end = checkNotNull(endTime) { "endTime is not set" }
            return WeekViewEvent(id, title, start, end, location, allDay, style, data)
        }
    }

    /** How an event is drawn; a null colour means WeekView's default event colour. */
    class Style private constructor(internal val backgroundColor: Int?) {
        class Builder {
            private var backgroundColor: Int? = null

            fun setBackgroundColor(color: Int): Builder = apply { backgroundColor = color }

            fun build(): Style = Style(backgroundColor)
        }
    }
}
