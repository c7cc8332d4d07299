/*
 * Per-menu create and update permission flags read from JSON by Moshi and persisted as a Realm
 * object.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import io.realm.RealmObject

/**
 * Open with default values for every field, as Realm requires.
 */
@Suppress("MemberVisibilityCanBePrivate")
open class AuthorizationModel constructor(
    @Json(name = "RECNO") var recno: Int = 0,
    @Json(name = "MENU_ID") var menuId: Int = 0,
    @Json(name = "YENI") var create: Int = 0,
    @Json(name = "DEGISTIR") var update: Int = 0
) : RealmObject()
