/*
 * Checks the layers below the screens, one test at a time under Robolectric. It covers the login
 * flag kept in Realm, the URLs Constants builds on the server address stored in Realm or on a
 * default, the session values LoggedInfo keeps across instances, and the NetworkRepository request
 * path. The decoding test starts an in-process HTTP server on a free local port and sends a real
 * request to it. This lets it check that the JSON reply becomes a ServiceModel and read back the
 * Authorization header the app sent. A request that cannot connect is checked to come back as a
 * String rather than a Response.
 */
package com.dravorio.fieldco

import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.URLModel
import com.dravorio.fieldco.model.isLoggedFromRealm
import com.dravorio.fieldco.model.writeLoginStatusToRealm
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import com.sun.net.httpserver.HttpServer
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class LowerLayersTest {

    @Test
    fun loginStatusIsStoredInRealmAndReadBack() {
        // This starts false only while the Realm holds no login status from an earlier write.
        assertFalse(isLoggedFromRealm())
        writeLoginStatusToRealm(true)
        assertTrue(isLoggedFromRealm())
        writeLoginStatusToRealm(false)
        assertFalse(isLoggedFromRealm())
    }

    @Test
    fun constantsBuildUrlsOnTheStoredServerOrTheDefault() {
        // With no URLModel stored, the default server address is the base.
        assertEquals("http://app-server.example:3001/api/work-orders", Constants().getWorkOrders())
        // Realm instances must be closed, so use closes this one once the insert transaction has
        // run.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.insert(URLModel().apply { url = "http://tenant-one.example:3001" }) }
        }
        // A stored URLModel replaces the host and port, and the path stays the same.
        assertEquals("http://tenant-one.example:3001/api/work-orders", Constants().getWorkOrders())
    }

    @Test
    fun loggedInfoKeepsTheSessionAcrossInstances() {
        val context = FieldCoApp.applicationContext()
        // baseURL already has a value before anything is written.
        assertEquals("https://api.example", LoggedInfo(context).baseURL)
        LoggedInfo(context).apply {
            tokenAccess = "t0k"
            setLoggedDomain("demo")
            logged = true
        }
        // A new LoggedInfo on the same context reads back what the first one set, so the values do
        // not live only in the instance.
        val again = LoggedInfo(context)
        assertEquals("t0k", again.getTokenAccess())
        assertEquals("demo", again.loggedDomain)
        assertTrue(again.logged)
    }

    @Test
    fun workOrdersDecodeThroughTheAppsRetrofitAndMoshi() {
        val reply = """[{"RECNO": 41, "MUSTERI_UNVANI": "Acme", "SERVIS_DURUMU": 9,
            "buttonList": [{"text": "note", "count": 2}]}]"""
        var headers: List<String>? = null
        // Port 0 lets the system choose a free port, which is read back later from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Keeps the Authorization header list the handler received, so the test can check that
            // the token went out with the Bearer prefix.
            createContext("/api/work-orders") { exchange ->
                headers = exchange.requestHeaders["Authorization"]
                val body = reply.toByteArray()
                // The exact body length is sent, so the client reads a body of fixed size.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            // The request below must carry this token as "Bearer abc".
            LoggedInfo(FieldCoApp.applicationContext()).tokenAccess = "abc"
            val url = "http://127.0.0.1:${server.address.port}/api/work-orders"
            // getRequest does not return a Response type, so the success case is cast to Response.
            val response = runBlocking { NetworkRepository.getRequest(url, GetRequest.WORK_ORDERS) } as Response<*>
            // The reply's keys RECNO and MUSTERI_UNVANI land in recno and customerName, and the
            // nested buttonList decodes as well.
            val model = (response.body() as List<*>).single() as ServiceModel
            assertEquals(41, model.recno)
            assertEquals("Acme", model.customerName)
            assertEquals("note", model.buttonList!!.single().text)
            assertEquals(listOf("Bearer abc"), headers)
        } finally {
            // stop(0) shuts the server down without a grace period, and it also runs when an
            // assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun aFailedRequestBecomesTheErrorString() {
        // Port 1 on the loopback address normally has no listener, so the connection is refused.
        val result = runBlocking { NetworkRepository.getRequest("http://127.0.0.1:1/api/x", GetRequest.WORK_ORDERS) }
        // The failure comes back as a String with this prefix rather than as a thrown exception.
        assertTrue((result as String).startsWith("Request error. Error: "))
    }
}
