/*
 * Drives the login activity's forms, and the login and sign-up view models directly, against the
 * server held in the base class. The stored session is then checked through isLoggedFromRealm and
 * LoggedInfo. Screen tests type into form fields and press a button, then read the next started
 * activity, snackbars or dialogs. View-model tests set the LiveData fields and read the message
 * resource. One test stops the server and starts it again on port 3001 before it ends, so later
 * tests find it running.
 */
package com.dravorio.fieldco.start_area

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.isLoggedFromRealm
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.login.LoginActivity
import com.dravorio.fieldco.ui.login.loginf.LoginFragment
import com.dravorio.fieldco.ui.login.loginf.LoginFragmentViewModel
import com.dravorio.fieldco.ui.login.signup.SignupFragmetViewModel
import com.dravorio.fieldco.ui.logout.LogoutActivity
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.ui.profile.ProfileActivity
import com.dravorio.fieldco.utils.LoggedInfo
import cn.pedant.SweetAlert.SweetAlertDialog
import fieldco.server.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** /152: the login screen, its forgotten-password and sign-up forms, auto-login, log out. */
class LoginScreensTest : StartArea() {

    /**
     * Sets each given field id to its text. Fields not named keep their text, which the
     * failing-login test relies on when it types only the password.
     */
    private fun LoginActivity.type(vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }

    /**
     * Clicks the view with this id, the login button by default; the sign-up test also presses
     * this default id to send its request.
     */
    private fun LoginActivity.press(id: Int = R.id.btnLoginActivity) = findViewById<View>(id).performClick()

    /**
     * Builds the login view model through its factory outside any screen, so its forgot-password
     * checks run without UI.
     */
    private fun loginViewModel() = LoginFragmentViewModel.Factory(LoggedInfo(app), NetworkRepository).create(LoginFragmentViewModel::class.java)

    @Test
    fun loggingInOnTheLoginScreenOpensTheWorkOrders() {
        val screen = open(LoginActivity::class.java).get()
        idle()
        // The fragment first shown in the login layout is the login form.
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.loginFragmentLayout) is LoginFragment)
        screen.type(R.id.txtDomain to "demo", R.id.txtUsername to "teknisyen", R.id.txtPassword to "Servis.123")
        screen.press()
        // A good login starts the main activity and finishes the login screen.
        assertEquals(MainActivity::class.java.name, next(screen).component!!.className)
        assertTrue(screen.isFinishing)
        assertTrue(isLoggedFromRealm())
        val info = LoggedInfo(app)
        // The stored session holds the user's full name, recno 101, the domain and a non-empty
        // access token.
        assertEquals("Ahmet Yılmaz", info.loggedUserfullname)
        assertEquals("101", info.loggedRecno)
        assertEquals("demo", info.loggedDomain)
        assertTrue(info.getTokenAccess().isNotEmpty())
    }

    @Test
    fun aLoginThatFailsKeepsTheLoginScreen() {
        val screen = open(LoginActivity::class.java).get()
        idle()
        // An empty field is refused before any request.
        screen.type(R.id.txtDomain to "demo", R.id.txtUsername to "teknisyen")
        // The password is empty, so the fill-areas snackbar appears.
        screen.press()
        idle()
        assertTrue(snackbars(screen).contains(app.getString(R.string.fill_areas)))
        // A wrong password: the login-failed alert, no session.
        screen.type(R.id.txtPassword to "yanlis")
        screen.press()
        await { shownDialogs().any { it is SweetAlertDialog } }
        // The failure is a SweetAlertDialog whose title and content are the two login-failed
        // strings.
        val alert = shownDialogs().last { it is SweetAlertDialog } as SweetAlertDialog
        assertEquals(listOf(app.getString(R.string.login_failed), app.getString(R.string.login_fail_info)), listOf(alert.titleText, alert.contentText))
        // The server unreachable: no session starts.
        server.stop()
        screen.type(R.id.txtPassword to "Servis.123")
        screen.press()
        val form = screen.supportFragmentManager.findFragmentById(R.id.loginFragmentLayout) as LoginFragment
        // The view model is taken from the form fragment's store, so it is the same instance the
        // form uses.
        val model = ViewModelProvider(form)[LoginFragmentViewModel::class.java]
        await { model.loginStatus.value == LoginFragmentViewModel.LoginStatus.NETWORK_ERROR }
        idle()
        // After the network error no activity is started and no session is stored.
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(isLoggedFromRealm())
        // The server is started again on port 3001 so that later tests find it running.
        server = ApiServer.start(3001)
    }

    @Test
    fun forgottenPasswordSendsTheMail() {
        val screen = open(LoginActivity::class.java).get()
        idle()
        screen.type(R.id.txtDomain to "demo", R.id.txtUsername to "teknisyen")
        // The forgot-password link uses the typed domain and username, and success shows the
        // email-sent snackbar.
        screen.press(R.id.txtForgotPassword)
        await { snackbars(screen).contains(app.getString(R.string.email_send)) }
    }

    @Test
    fun forgottenPasswordTellsWhatIsWrong() {
        val model = loginViewModel()
        model.domain.value = "demo"
        model.username.value = ""
        model.forgotPasswordClick()
        // An empty username is refused at once, so the message is asserted without waiting.
        assertEquals(R.string.fill_domain_username, model.snacbarText.value)
        // An unknown user and then an unknown domain each come back from the server with their own
        // message, and loading ends as false.
        model.username.value = "kimse"
        model.forgotPasswordClick()
        await { model.snacbarText.value == R.string.user_not_found }
        model.domain.value = "yokboyle"
        model.forgotPasswordClick()
        await { model.snacbarText.value == R.string.domain_not_found }
        assertEquals(false, model.isLoading.value)
    }

    @Test
    fun demoRequestFromTheSignUpForm() {
        val screen = open(LoginActivity::class.java).get()
        idle()
        // The top sign-up button swaps in the sign-up form, whose fields are typed before the
        // default id is pressed.
        screen.press(R.id.btnTopSignUp)
        idle()
        screen.type(R.id.txtCompany to "Kuzey Soğutma", R.id.txtName to "Ayşe Er", R.id.txtEmail to "ayse@kuzey.example",
            R.id.txtPhoneNumber to "0212 000 00 00")
        screen.press()
        await { snackbars(screen).contains(app.getString(R.string.request_accepted)) }
        // A demo request creates no session.
        assertFalse(isLoggedFromRealm())
    }

    @Test
    fun signUpChecksItsFields() {
        val model = SignupFragmetViewModel.Factory(RuntimeEnvironment.getApplication(), NetworkRepository).create(SignupFragmetViewModel::class.java)
        model.company.value = "Kuzey"
        model.name.value = "Ayşe"
        model.phoneNumber.value = ""
        model.email.value = "ayse@kuzey.example"
        model.signup()
        // An empty phone number gives the fill-areas text.
        assertEquals(app.getString(R.string.fill_areas), model.snackbarText.value)
        model.phoneNumber.value = "0212"
        model.email.value = "ayse.kuzey"
        model.signup()
        // With the phone filled, an email without an at sign gives the invalid-email text, and the
        // response stays null.
        assertEquals(app.getString(R.string.email_is_invalid), model.snackbarText.value)
        assertNull(model.response.value)
    }

    @Test
    fun aStoredSessionSkipsTheLoginScreen() {
        login()
        val screen = open(LoginActivity::class.java).get()
        // With a stored session the login screen starts the main activity at once and finishes.
        assertEquals(MainActivity::class.java.name, next(screen).component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun logOutFromTheProfileMenu() {
        login()
        ProfileActivity.canEditFields = true
        val profile = open(ProfileActivity::class.java).get()
        // Logging out goes through a confirmation activity, and its yes button clears the session
        // and starts the login screen.
        shadowOf(profile).clickMenuItem(R.id.logout)
        val logoutIntent = next(profile)
        assertEquals(LogoutActivity::class.java.name, logoutIntent.component!!.className)
        val logout = open(LogoutActivity::class.java, logoutIntent).get()
        logout.findViewById<View>(R.id.btnYes).performClick()
        val loginIntent = next(logout)
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)
        assertTrue(logout.isFinishing)
        assertFalse(isLoggedFromRealm())
        val info = LoggedInfo(app)
        // After the log out, LoggedInfo reports not logged in, with an empty token and recno.
        assertFalse(info.logged)
        assertEquals("", info.getTokenAccess())
        assertEquals("", info.loggedRecno)
        // Without "remember password" the form comes back empty.
        val again = open(LoginActivity::class.java, loginIntent).get()
        idle()
        assertEquals("", again.findViewById<EditText>(R.id.txtUsername).text.toString())
    }

    @Test
    fun logOutKeepsRememberedCredentialsAndNoKeepsTheSession() {
        val screen = open(LoginActivity::class.java).get()
        idle()
        screen.type(R.id.txtDomain to "demo", R.id.txtUsername to "teknisyen", R.id.txtPassword to "Servis.123")
        // Remember-password is checked before the login, so the domain, username and password
        // survive the later log out.
        screen.findViewById<CheckBox>(R.id.chkRememberPassword).isChecked = true
        screen.press()
        // The started main intent is only consumed; the session is what matters here.
        next(screen)
        // "No" closes the question and the session stays.
        val asked = open(LogoutActivity::class.java).get()
        asked.findViewById<View>(R.id.btnNo).performClick()
        assertTrue(asked.isFinishing)
        assertTrue(isLoggedFromRealm())
        // A second confirmation is answered yes. The login screen it starts comes back filled,
        // while the session is gone.
        val logout = open(LogoutActivity::class.java).get()
        logout.findViewById<View>(R.id.btnYes).performClick()
        val again = open(LoginActivity::class.java, next(logout)).get()
        idle()
        assertEquals("demo", again.findViewById<EditText>(R.id.txtDomain).text.toString())
        assertEquals("teknisyen", again.findViewById<EditText>(R.id.txtUsername).text.toString())
        assertEquals("Servis.123", again.findViewById<EditText>(R.id.txtPassword).text.toString())
        assertFalse(isLoggedFromRealm())
    }
}
