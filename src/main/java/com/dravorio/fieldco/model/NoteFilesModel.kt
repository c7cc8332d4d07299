/*
 * Holds one file attached to a work order note as a Realm record, with JSON-named link, name and
 * description fields plus a local path and image bytes.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

open class NoteFilesModel(
    @Json(name = "FILEURL")
    fileLink: String? = null,
    @Json(name = "FILENAME")
    fileName: String? = null,
    @Json(name = "ACIKLAMA")
    fileDescription: String? = null,
    localPath: String? = null,
    localImage: ByteArray? = null,
    workOrderRecno: Int = 0,
    primaryKey: String = ""
): RealmObject(), Serializable {

    var fileLink: String? = fileLink
    var fileName: String? = fileName
    var fileDescription: String? = fileDescription
    var localPath: String? = localPath
    var localImage: ByteArray? = localImage
    var workOrderRecno: Int = workOrderRecno
    @PrimaryKey
    var primaryKey = primaryKey

    /**
     * Create primary key for Realm object
     */
    fun createPrimaryKey() {
        // Joins the work order number, the file link (empty when null) and a random number, so
        // workOrderRecno and fileLink must be set before this is called.
        primaryKey = "$workOrderRecno-${fileLink ?: ""}-${(0..10000000000).random().toInt()}"
    }

}
