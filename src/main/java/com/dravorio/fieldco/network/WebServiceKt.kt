/*
 * Builds the OkHttp clients that WebService hands to Retrofit. Each client runs a
 * ConnectivityInterceptor first, then an interceptor that adds Authorization, Domain and Lang
 * headers, because application interceptors run in the order they were added. The two builders
 * differ only in whether an explicit SSL socket factory is installed. JvmName fixes the facade
 * class name seen by Java callers.
 */
@file:JvmName("WebServiceKt")

package com.dravorio.fieldco.network

import com.dravorio.fieldco.FieldCoApp
import com.dravorio.fieldco.utils.LoggedInfo

import java.security.KeyStore
import java.security.SecureRandom
import java.util.Locale

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient

private fun getRequestInterceptor(): Interceptor {
    val applicationContext = FieldCoApp.applicationContext()
    // Lang is EN unless the default locale is exactly tr_TR or fr_FR, so "tr" or "fr_CA" still
    // give EN.
    var lang = "EN"
    if (Locale.getDefault().toString() == "tr_TR") {
        lang = "TR"
    } else if (Locale.getDefault().toString() == "fr_FR") {
        lang = "FR"
    }
    // The token and domain are read once here, so a client keeps sending the values present when
    // it was built.
    val token = "Bearer ${LoggedInfo(applicationContext).tokenAccess}"
    val domain = LoggedInfo(applicationContext).tokenDomain
    return Interceptor { chain ->
        val url = chain.request().url().newBuilder().build()
        val request = chain.request()
                .newBuilder()
                .addHeader("Authorization", token)
                .addHeader("Domain", domain)
                .addHeader("Lang", lang)
                .url(url)
                .build()
        chain.proceed(request)
    }
}

private fun getConnectivityInterceptor(): Interceptor {
    return ConnectivityInterceptor(FieldCoApp.applicationContext())
}

internal fun getUnsafeOkHttpClient(): OkHttpClient {
    try {
        // Use the platform's default trust manager to validate certificate chains
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the system's default trust store.
        trustManagerFactory.init(null as KeyStore?)
        // first throws if no X509TrustManager exists, and the catch below rethrows that wrapped in
        // a RuntimeException.
        val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager

        // Install the default trust manager
        val sslContext = SSLContext.getInstance("SSL")

        sslContext.init(null, arrayOf(trustManager), SecureRandom())

        // Create an ssl socket factory with the default trust manager
        val sslSocketFactory = sslContext.socketFactory

        val builder = OkHttpClient.Builder()
        builder.sslSocketFactory(sslSocketFactory, trustManager)

        return builder
                .addInterceptor(getConnectivityInterceptor())
                .addInterceptor(getRequestInterceptor())
                .build()
    } catch (e: Exception) {
        throw RuntimeException(e)
    }
}

/**
 * Leaves OkHttp's platform TLS defaults in place.
 */
internal fun getSafeOkHttpClient(): OkHttpClient {
    return OkHttpClient.Builder()
            .addInterceptor(getConnectivityInterceptor())
            .addInterceptor(getRequestInterceptor())
            .build()
}
