// Stand-in for com.alamkanak.weekview.WeekViewDisplayable (the generic week-view API of the thellmund fork, not
// served by any registry; the served alamkanak 1.2.6 lacks it): an app object that WeekView can show as an event.
package com.alamkanak.weekview

interface WeekViewDisplayable<T> {
    fun toWeekViewEvent(): WeekViewEvent<T>
}
