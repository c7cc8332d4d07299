/*
 * Loads the days on which the one selected staff member already has work between two date strings,
 * and marks them for the calendar. The fetch runs on the IO dispatcher. A Response fills
 * scheduledTimes and _dotDays, and any other result is shown as error text, with _isLoading set
 * around the call.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

import com.dravorio.fieldco.model.PersonnelWorkOrderDayModel
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.sdfFull
import com.prolificinteractive.materialcalendarview.CalendarDay
import retrofit2.Response
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateWorkOrderActivityViewModel.loadDaysOfWork(firstDate: String, lastDate: String) {
    // With no staff or several staff selected, it returns at once, before _isLoading is touched.
    if (_selectedPersonnelList.size != 1)
        return
    _isLoading.value = true
    val constants = Constants()
    val staffId = _selectedPersonnelList[0].recno ?: -1
    val baseUrl = constants.getPersonnelWorkDays(staffId)
    val url = "$baseUrl?firstDate=$firstDate&lastDate=$lastDate"
    val result = withContext(Dispatchers.IO) {
        fetchDaysOfWork(repository, url)
    }
    if (result is Response<*>) {
        // A non-200 response leaves _dotDays and _errorText unchanged.
        if (result.code() == 200) {
            val body = result.body() as List<PersonnelWorkOrderDayModel>
            var dotList = listOf<CalendarDay>()
            body.forEach {
                if (it.day != null) {
                    val scheduledTimesDate = sdfFull.format(Date(it.day!!))
                    val timeList = scheduledTimesDate.split(" ")
                    // year, month, day of the formatted date part
                    val dateList = timeList[0].split("-")
                    // scheduledTimes is only appended to here, so each call adds to the entries of
                    // earlier calls.
                    scheduledTimes = scheduledTimes.plus(listOf(scheduledTimesDate))
                    // The month is lowered by one, so a formatted month part of 03 gives
                    // CalendarDay month 2.
                    val day = CalendarDay(dateList[0].toInt(), dateList[1].toInt() - 1, dateList[2].toInt())
                    // Several entries on the same day yield a single dot.
                    if (!dotList.contains(day))
                        dotList = dotList.plus(listOf(day))
                }
            }
            _dotDays.value = dotList
        }
    } else {
        _errorText.value = result as String
    }
    _isLoading.value = false
}
