/*
 * Checks for a connected active network before every request and throws NoConnectivityException
 * instead of passing the request down the chain when there is none.
 */
package com.dravorio.fieldco.network

import android.content.Context
import android.net.ConnectivityManager

import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(context: Context) : Interceptor {

    /**
     * Keeping the application context means no Activity passed in is held.
     */
    private val appContext: Context = context.applicationContext

    // True when an active network connection is present
    private val isOffline: Boolean
        get() {
            val connectivityManager =
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // A null activeNetworkInfo counts as not connected.
            return networkInfo?.isConnected == true
        }


    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isOffline)
            throw NoConnectivityException()
        return chain.proceed(chain.request())
    }
}
