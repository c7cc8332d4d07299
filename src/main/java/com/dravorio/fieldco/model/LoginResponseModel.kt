/*
 * Holds the whole login reply: token, domain, user and personnel records, and constant,
 * authorization and language lists, all nullable.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

data class LoginResponseModel(
    val domain: String?,
    val authToken: String?,
    val user: LoginUserModel?,
    @Json(name = "personel") val personnel: LoginPersonnelModel?,
    val isGPSRequired: Boolean?,
    val constants: List<ConstantModel>?,
    val authorization: List<AuthorizationModel>?,
    val langObjects: List<LangModel>?
)
