/*
 * Realm-stored status record decoded from JSON through the Moshi names shown; statusName is the
 * primary key, so statuses with equal names map to one row.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StatusModel(
        @Json(name = "STATUS_NAME") @PrimaryKey var statusName: String? = null,
        @Json(name = "STATUS_NO") var statusNo: Int = 0,
        @Json(name = "COLOR") var color: String? = null,
        @Json(name = "CLOSE_WITHOUT_QUESTION") var closeWithoutQuestion: Int = 0
) : RealmObject()
