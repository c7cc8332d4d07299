/*
 * A callback that receives a JsonObject body, which may be null.
 */
package com.dravorio.fieldco.utils

import com.google.gson.JsonObject

interface OnCountersChange {
    fun changed(body: JsonObject?)
}
