/*
 * Chat user that exposes decoded JSON fields through ChatKit's IUser; isSelected carries
 * Firestore's Exclude, and the no-argument constructor fills uid, username and avatarUrl with
 * empty strings.
 */
package com.dravorio.fieldco.model

import com.google.firebase.firestore.Exclude
import com.squareup.moshi.Json
import com.stfalcon.chatkit.commons.models.IUser

class UserModel constructor(
    @Json(name = "RECNO") var uid: String?,
    @Json(name = "NAME") var username: String?,
    @Json(name = "PROFILE_PIC_URL") private var avatarUrl: String?,
    @Exclude var isSelected: Boolean = false
) : IUser {
    constructor() : this("", "", "")

    override fun getId(): String {
        // Throws if uid is null, while getName and getAvatar return empty strings for null.
        return uid!!;
    }

    override fun getName(): String {
        return username ?: ""
    }

    override fun getAvatar(): String {
        return avatarUrl ?: ""
    }
}
