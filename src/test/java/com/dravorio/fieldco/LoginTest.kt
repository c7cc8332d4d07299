/*
 * Logs in through the shared test helper, then checks that Realm reports a login and that
 * LoggedInfo holds record number 101.
 */
package com.dravorio.fieldco

import com.dravorio.fieldco.model.isLoggedFromRealm
import com.dravorio.fieldco.utils.LoggedInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : AppTest() {
    @Test
    fun loginStoresTheSession() {
        login()
        assertTrue(isLoggedFromRealm())
        assertEquals("101", LoggedInfo(app).loggedRecno)
    }
}
