/*
 * Realm-stored record whose one flag tells whether a login is active.
 */
package com.dravorio.fieldco.model

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class RealmLoginModel : RealmModel {

    var isLogged: Boolean = false

}
