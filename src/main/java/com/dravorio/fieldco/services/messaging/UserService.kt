/*
 * Builds a UserModel for the signed-in user from LoggedInfo values, pairing the user's record
 * number and full name with a storage-bucket avatar URL.
 */
package com.dravorio.fieldco.services.messaging

import android.content.Context

import com.dravorio.fieldco.model.UserModel
import com.dravorio.fieldco.utils.LoggedInfo

fun getCurrentUser(ctx : Context): UserModel{
    // Random query parameter forces the avatar image to bypass caches
    val avatarUrl = "https://storage.googleapis.com/" + LoggedInfo(ctx).getLoggedDomain() + "-mbm-bucket/personel/" + LoggedInfo(ctx).getLoggedRecno() + ".jpg?v=" + (3719..838228127).random()
    // The !! operators throw if no user record number or full name is stored.
    return UserModel(
        LoggedInfo(ctx).getLoggedUserRecno()!!,
        LoggedInfo(ctx).getLoggedUserfullname()!!,
        avatarUrl
    )
}
