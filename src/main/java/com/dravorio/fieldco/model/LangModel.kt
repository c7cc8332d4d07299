/*
 * Stores a lang string and an optional value as a Realm row without a primary key.
 */
package com.dravorio.fieldco.model

import io.realm.RealmObject

open class LangModel(
        var lang: String = "",
        var value: String? = null): RealmObject()
