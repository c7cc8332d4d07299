/*
 * Small static helpers: percent-escaping a link, and checks for connectivity, GPS and email
 * format.
 */
package com.dravorio.fieldco.utils

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager

/**
 * Replaces space, &, + and = with %20, %26, %2B and %3D, so "a b+c" becomes "a%20b%2Bc". A null
 * link returns null.
 */
fun fixFileName(link:String?):String?{
    val check1 = link?.replace(" ","%20")
    val check2 = check1?.replace("&","%26")
    val check3 = check2?.replace("+","%2B")
    val check4 = check3?.replace("=","%3D")
    return check4
}

fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A missing active network gives null, which compares unequal to true, so the result is false.
    return manager.activeNetworkInfo?.isConnected == true
}

fun checkGpsEnabled(context: Context): Boolean {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Only the GPS provider is checked. Network-based location does not count.
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

/**
 * Exposes the String extension of the same name as a plain function.
 */
fun isEmailValid(email: String): Boolean = email.isEmailValid()
