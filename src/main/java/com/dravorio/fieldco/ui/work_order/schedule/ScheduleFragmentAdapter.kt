/*
 * Supplies pager pages from a fixed list of fragments, returning each by its index, and titles
 * page 0 as today and every other page as month.
 */
package com.dravorio.fieldco.ui.work_order.schedule

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dravorio.fieldco.R

class ScheduleFragmentAdapter(fm: FragmentManager, private val list: ArrayList<Fragment>, private val context: Context) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }


    override fun getPageTitle(position: Int): CharSequence {

        // Only position 0 gets the today string; any other index, even one past the list's end,
        // falls to the month string.
        return when (position) {
            0 -> {
                return context.resources.getString(R.string.today)
            }
            else -> {
                context.resources.getString(R.string.month)
            }
        }
    }

}
