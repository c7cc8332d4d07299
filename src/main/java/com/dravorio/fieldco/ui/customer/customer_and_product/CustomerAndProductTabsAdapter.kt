/*
 * Gives a view pager fragments in the order of the caller's list and titles each page by its
 * position. Positions 0 and 1 get fixed titles, and any position past 2 gets a generic one.
 */
package com.dravorio.fieldco.ui.customer.customer_and_product

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dravorio.fieldco.R
import com.dravorio.fieldco.ui.customer.location.LocationsFragment

class CustomerAndProductTabsAdapter(
    fm: FragmentManager,
    private val list: ArrayList<Fragment>,
    private val context: Context
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.resources.getString(R.string.active)
            1 -> context.resources.getString(R.string.closed)
            // The third title depends on the fragment placed there, so the same adapter can serve
            // a list holding either a locations tab or a products tab.
            2 -> if (list[position] is LocationsFragment) context.resources.getString(R.string.locations) else context.resources.getString(
                R.string.products
            )
            else -> context.resources.getString(R.string.other)
        }
    }

}
