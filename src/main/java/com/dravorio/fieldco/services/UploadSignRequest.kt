/*
 * Uploads a signature file with the contact name on the IO dispatcher; the reference's element
 * must hold a File, or the cast throws.
 */
package com.dravorio.fieldco.services

import com.dravorio.fieldco.network.NetworkRepository
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun uploadSignFile(url: String, file: Ref.ObjectRef<Any?>, customerContactName: String) = withContext(Dispatchers.IO) { NetworkRepository.uploadSignRequest(url, file.element as File, customerContactName)
}
