/*
 * Starts a local API server on port 3001 before each test and stops it after each, then sends
 * requests through the app's NetworkRepository under Robolectric. Each request is made inside
 * runBlocking, and its untyped result is cast to a Retrofit Response. signIn stores the token from
 * a successful login in LoggedInfo, and the customer and call tests call it before their requests.
 */
package com.dravorio.fieldco.network

import com.dravorio.fieldco.FieldCoApp
import com.dravorio.fieldco.model.CallModel
import com.dravorio.fieldco.model.CustomerModelContainer
import com.dravorio.fieldco.model.LoginResponseModel
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import com.google.gson.JsonObject
import fieldco.server.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/** The app's own NetworkRepository against the API server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class ApiServerTest {
    /**
     * Set in start. If start threw, stop reads an uninitialized lateinit and throws as well.
     */
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = ApiServer.start(3001)
    }

    @After
    fun stop() = server.stop()

    /**
     * runBlocking makes the test wait for the repository call. The cast throws if anything other
     * than a Response comes back.
     */
    private fun login(password: String): Response<*> = runBlocking {
        val body = JsonObject().apply {
            addProperty("domain", "demo")
            addProperty("username", "teknisyen")
            addProperty("password", password)
        }
        NetworkRepository.postRequest(Constants().postLogin(), body, PostRequest.LOGIN) as Response<*>
    }

    private fun signIn() {
        // Both the cast and the !! fail the test if the login returns no model or no token.
        val token = (login("Servis.123").body() as LoginResponseModel).authToken!!
        LoggedInfo(FieldCoApp.applicationContext()).tokenAccess = token
    }

    @Test
    fun loginChecksThePassword() {
        // A wrong password gets HTTP 400 rather than a body. The same helper then succeeds with
        // the right password.
        assertEquals(400, login("wrong").code())
        val model = login("Servis.123").body() as LoginResponseModel
        assertTrue(model.authToken!!.isNotEmpty())
        assertEquals(101, model.personnel!!.recno)
    }

    @Test
    fun customerSearchFiltersTheList() = runBlocking {
        signIn()
        val all = NetworkRepository.getRequest(Constants().getCustomers() + "?page=1", GetRequest.CUSTOMERS) as Response<*>
        // This is the same endpoint as the call above, plus searchText. The filtered list must be
        // strictly shorter than the full one and hold exactly one name.
        val found = NetworkRepository.getRequest(Constants().getCustomers() + "?searchText=Otel&page=1", GetRequest.CUSTOMERS) as Response<*>
        val names = (found.body() as CustomerModelContainer).data!!.map { it.customerName }
        assertTrue((all.body() as CustomerModelContainer).data!!.size > names.size)
        assertEquals(listOf("Boğaziçi Otel"), names)
    }

    @Test
    fun aPostedCallIsReadBack() = runBlocking {
        signIn()
        val body = JsonObject().apply {
            addProperty("question", "Cihaz çalışıyor mu?")
            addProperty("answer", "Evet")
        }
        val posted = NetworkRepository.postRequest(Constants().postCalls(3001), body, PostRequest.GENERIC) as Response<*>
        // 201 means the server created the call.
        assertEquals(201, posted.code())
        val calls = NetworkRepository.getRequest(Constants().getCalls(3001), GetRequest.CALLS) as Response<*>
        // any() finds the posted answer among every returned call, so other calls on the server
        // don't affect the result.
        assertTrue((calls.body() as List<*>).any { (it as CallModel).answer == "Evet" })
    }
}
