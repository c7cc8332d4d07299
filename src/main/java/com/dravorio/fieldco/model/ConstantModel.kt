/*
 * Stores a named string value in Realm, keyed by its name, so each name holds one value.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class ConstantModel(
    @Json(name = "VARIABLE")
    @PrimaryKey
    var constant: String? = "",
    @Json(name = "VALUE")
    var value: String? = ""
) : RealmObject()
