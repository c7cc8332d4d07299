/*
 * Realm class declared by annotation rather than by subclassing RealmObject, storing one url
 * string as its primary key.
 */
package com.dravorio.fieldco.model

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class URLModel : RealmModel {
        @PrimaryKey var url: String = ""
}
