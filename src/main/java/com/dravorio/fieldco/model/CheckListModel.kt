/*
 * Holds one checklist question, mapped from JSON by Moshi and stored in Realm, along with local
 * form state that has no JSON mapping: spinner choice, radio buttons and captured image bytes. The
 * primary key combines the work order number and the question's RECNO, so createPrimaryKey is to
 * be called after both are set, or the key stays at its default.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CheckListModel(
    @Json(name = "RECNO")
    var recno: Int = 0,
    @Json(name = "SORU")
    var question: String? = null,
    @Json(name = "SORU_NO")
    var questionNo: Int? = null,
    @Json(name = "ALT_SORU")
    var subQuestion: Int? = null,
    @Json(name = "UST_SORU_REC")
    var topQuestion: String? = null,
    @Json(name = "BASLIK")
    var title: String? = null,
    @Json(name = "CEVAP")
    var answer: Int? = null,
    @Json(name = "ACIKLAMA")
    var description: String? = null,
    @Json(name = "deger")
    var value: Double? = null,
    @Json(name = "SORU_TIPI")
    var type: Int? = null,
    @Json(name = "DOSYA")
    var file: Int? = null,
    @Json(name = "DOSYA_ZORUNLU")
    var isFileRequired: Int? = null,
    @Json(name = "DOSYA_ADET")
    var fileAmount: Int? = null,
    @Json(name = "ZORUNLU")
    var required: Int? = null,
    @Json(name = "defaultCevap")
    var defaultAnswer: Int? = null,
    @Json(name = "CEVAP_GOS_TIP")
    var answerType: Int? = null,
    @Json(name = "MIN_DEGER")
    var minValue: Double? = null,
    @Json(name = "MAX_DEGER")
    var maxValue: Double? = null,
    var selectedSpinnerItem: String? = null,
    var selectedSpinnerItemPosition: Int? = null,
    var isRadioNoChecked: Boolean? = null,
    var isRadioYesChecked: Boolean? = null,
    var isRadioNotExistChecked: Boolean? = null,
    var isClickable: Boolean? = true,
    var localImages: RealmList<ByteArray>? = null,
    var workOrderRecno: Int = 0,
    @PrimaryKey
    var primaryKey: String = ""
) : RealmObject() {
    // For example, workOrderRecno 12 and recno 5 give "12-5", so the same question under another
    // work order gets its own row.
    fun createPrimaryKey() {
        primaryKey = "$workOrderRecno-$recno"
    }
}
