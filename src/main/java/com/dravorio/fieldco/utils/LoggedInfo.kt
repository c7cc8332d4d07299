/*
 * Keeps the login session, tokens, remembered credentials and a few app settings in one private
 * SharedPreferences file. Each value has a key constant, a getter that reads it with a fallback
 * default, and a setter that writes it straight away. The properties at the end wrap those
 * getter/setter pairs. Every instance opened on the same file name shares the same stored values,
 * so one part of the app can write a value and another can read it without passing an object. No
 * call order is enforced: a getter used before any setter simply returns its default.
 */
package com.dravorio.fieldco.utils

import android.content.Context
import android.content.SharedPreferences

class LoggedInfo(context: Context) {

    /**
     * All keys below live in the file named here, so renaming it makes every getter fall back to
     * its default until the values are written again.
     */
    private val PREFERENCE_NAME : String = "tokens"
    private val TOKEN_DOMAIN = "token_domain"
    private val TOKEN_ACCESS = "token_access"
    private val TOKEN_REFRESH = "token_refresh"

    private val LOGGED = "logged"
    private val LOGGED_DOMAIN = "logged_domain"
    private val LOGGED_USERNAME = "logged_username"
    private val LOGGED_USERFULLNAME = "logged_userfullname"
    private val LOGGED_REGION = "logged_region"
    private val LOGGED_RECNO = "logged_recno"
    private val LOGGED_USER_RECNO = "logged_user_recno"
    private val LOGGED_CATEGORY = "logged_category"

    private val REMEMBER_PASSWORD = "remember_password"
    private val PASSWORD = "password"

    private val GPS = "gps"
    private val BASE_URL = "base_url"
    private val IS_OFFLINE_ENABLED = "is_offline_enabled"


    /**
     * Mode 0 is Context.MODE_PRIVATE. The preferences object is fetched once here, and every
     * accessor reads it live, so a value that was just set shows up in the next get.
     */
    val preference : SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME,0)

    fun getTokenDomain():String{
        return preference.getString(TOKEN_DOMAIN,"")
    }
    fun setTokenDomain(tokenDomain:String){
        // Every setter follows the same pattern: a fresh editor, one put, then apply(). apply()
        // updates memory at once and writes to disk in the background without reporting failure.
        val editor = preference.edit()
        editor.putString(TOKEN_DOMAIN,tokenDomain)
        editor.apply()
    }

    fun getTokenAccess():String{
        return preference.getString(TOKEN_ACCESS,"")
    }
    fun setTokenAccess(tokenAccess:String){
        val editor = preference.edit()
        editor.putString(TOKEN_ACCESS,tokenAccess)
        editor.apply()
    }

    fun getTokenRefresh():String{
        return preference.getString(TOKEN_REFRESH,"")
    }
    fun setTokenRefresh(tokenRefresh:String){
        val editor = preference.edit()
        editor.putString(TOKEN_REFRESH,tokenRefresh)
        editor.apply()
    }

    /**
     * Every boolean here defaults to false, so on a fresh install the user reads as logged out,
     * with remember-password, GPS and offline all off.
     */
    fun getLogged():Boolean{
        return preference.getBoolean(LOGGED,false)
    }
    fun setLogged(loggedIn:Boolean){
        val editor = preference.edit()
        editor.putBoolean(LOGGED,loggedIn)
        editor.apply()
    }

    fun getLoggedUsername():String?{
        return preference.getString(LOGGED_USERNAME,"")
    }
    /**
     * Passing null to putString removes the key, so after setLoggedUsername(null) the getter
     * returns the "" default again.
     */
    fun setLoggedUsername(username:String?){
        val editor = preference.edit()
        editor.putString(LOGGED_USERNAME,username)
        editor.apply()
    }

    fun getLoggedUserfullname():String?{
        return preference.getString(LOGGED_USERFULLNAME,"")
    }
    fun setLoggedUserfullname(userfullname:String?){
        val editor = preference.edit()
        editor.putString(LOGGED_USERFULLNAME,userfullname)
        editor.apply()
    }

    fun getLoggedDomain():String?{
        return preference.getString(LOGGED_DOMAIN,"")
    }
    fun setLoggedDomain(domain:String?){
        val editor = preference.edit()
        editor.putString(LOGGED_DOMAIN,domain)
        editor.apply()
    }

    fun getLoggedRegion():String?{
        return preference.getString(LOGGED_REGION,"")
    }
    fun setLoggedRegion(region:String?){
        val editor = preference.edit()
        editor.putString(LOGGED_REGION,region)
        editor.apply()
    }

    fun getLoggedRecno():String?{
        return preference.getString(LOGGED_RECNO,"")
    }
    fun setLoggedRecno(recno:String?){
        val editor = preference.edit()
        editor.putString(LOGGED_RECNO,recno)
        editor.apply()
    }

    fun getLoggedUserRecno():String?{
        // Unlike the other string getters this one defaults to "0", so after
        // setLoggedUserRecno(null) or before any login it returns "0" rather than "".
        return preference.getString(LOGGED_USER_RECNO,"0")
    }
    fun setLoggedUserRecno(recno:String?){
        val editor = preference.edit()
        editor.putString(LOGGED_USER_RECNO,recno)
        editor.apply()
    }

    fun getLoggedCategory():String?{
        return preference.getString(LOGGED_CATEGORY,"")
    }
    fun setLoggedCategory(category:String){
        val editor = preference.edit()
        editor.putString(LOGGED_CATEGORY,category)
        editor.apply()
    }

    fun getPassword():String{
        // The stored value is returned exactly as it was saved, and "" comes back if nothing was
        // saved.
        return preference.getString(PASSWORD,"")
    }
    fun setPassword(password:String){
        val editor = preference.edit()
        editor.putString(PASSWORD,password)
        editor.apply()
    }

    fun getRememberPassword():Boolean{
        return preference.getBoolean(REMEMBER_PASSWORD,false)
    }
    fun setRememberPassword(remember:Boolean){
        val editor = preference.edit()
        editor.putBoolean(REMEMBER_PASSWORD,remember)
        editor.apply()
    }

    /**
     * This is only a stored flag: nothing here asks the location service, unlike checkGpsEnabled.
     */
    fun getGPS():Boolean{
        return preference.getBoolean(GPS,false)
    }
    fun setGPS(gps:Boolean){
        val editor = preference.edit()
        editor.putBoolean(GPS,gps)
        editor.apply()
    }

    fun getBaseURL():String{
        // With no saved entry a fixed default URL is returned. Once setBaseURL stores a value,
        // that value is returned instead until the key is removed.
        return preference.getString(BASE_URL,"https://api.example")
    }
    fun setBaseURL(url:String){
        val editor = preference.edit()
        editor.putString(BASE_URL,url)
        editor.apply()
    }

    fun getIsOfflineEnabled(): Boolean {
        return preference.getBoolean(IS_OFFLINE_ENABLED, false)
    }

    fun setIsOfflineEnabled(isEnabled: Boolean) {
        val editor = preference.edit()
        editor.putBoolean(IS_OFFLINE_ENABLED, isEnabled)
        editor.apply()
    }

    // The property form that callers use for the accessors above; the JVM names keep clear of them.
    val loggedDomain @JvmName("loggedDomain") get() = getLoggedDomain()
    /**
     * The read-only properties have no setter. Their values can still change through the matching
     * set… methods above.
     */
    val loggedCategory @JvmName("loggedCategory") get() = getLoggedCategory()
    val loggedUsername @JvmName("loggedUsername") get() = getLoggedUsername()
    val password @JvmName("password") get() = getPassword()
    val rememberPassword @JvmName("rememberPassword") get() = getRememberPassword()
    /**
     * Each property re-reads or re-writes the preference on every access with no caching, so
     * logged = true does exactly what setLogged(true) does.
     */
    var logged
        @JvmName("logged") get() = getLogged()
        @JvmName("logged") set(value) = setLogged(value)
    var loggedUserfullname
        @JvmName("loggedUserfullname") get() = getLoggedUserfullname()
        @JvmName("loggedUserfullname") set(value) = setLoggedUserfullname(value)
    var loggedRecno
        @JvmName("loggedRecno") get() = getLoggedRecno()
        @JvmName("loggedRecno") set(value) = setLoggedRecno(value)
    var loggedUserRecno
        @JvmName("loggedUserRecno") get() = getLoggedUserRecno()
        @JvmName("loggedUserRecno") set(value) = setLoggedUserRecno(value)
    var loggedRegion
        @JvmName("loggedRegion") get() = getLoggedRegion()
        @JvmName("loggedRegion") set(value) = setLoggedRegion(value)
    var tokenAccess
        @JvmName("tokenAccess") get() = getTokenAccess()
        @JvmName("tokenAccess") set(value) = setTokenAccess(value)
    var tokenDomain
        @JvmName("tokenDomain") get() = getTokenDomain()
        @JvmName("tokenDomain") set(value) = setTokenDomain(value)
    var tokenRefresh
        @JvmName("tokenRefresh") get() = getTokenRefresh()
        @JvmName("tokenRefresh") set(value) = setTokenRefresh(value)
    var baseURL
        @JvmName("baseURL") get() = getBaseURL()
        @JvmName("baseURL") set(value) = setBaseURL(value)
    var isOfflineEnabled
        @JvmName("isOfflineEnabled") get() = getIsOfflineEnabled()
        @JvmName("isOfflineEnabled") set(value) = setIsOfflineEnabled(value)
}
