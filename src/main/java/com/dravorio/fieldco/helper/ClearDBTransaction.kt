/*
 * Empties eleven Realm tables in one write and leaves every other model type, such as currencies,
 * storages and stored constants, as it was. Each table is queried with findAll and its results are
 * then deleted. When this runs through executeTransaction, an exception cancels the whole write,
 * so a failure leaves no table half cleared.
 */
package com.dravorio.fieldco.helper

import android.util.Log

import com.dravorio.fieldco.model.ButtonModel
import com.dravorio.fieldco.model.CheckListModel
import com.dravorio.fieldco.model.CounterModel
import com.dravorio.fieldco.model.LaborModel
import com.dravorio.fieldco.model.LineItemsModel
import com.dravorio.fieldco.model.NoteFilesModel
import com.dravorio.fieldco.model.PreparedNotesModel
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.model.ReportedDefectModel
import com.dravorio.fieldco.model.SaleTypeModel
import com.dravorio.fieldco.model.StatusLogModel

import io.realm.Realm

internal object ClearDBTransaction : Realm.Transaction {
    /**
     * Must run inside a write transaction, because deleteAllFromRealm throws outside one.
     */
    override fun execute(realm: Realm) {
        val counter = realm.where(CounterModel::class.java).findAll()
        val lineItem = realm.where(LineItemsModel::class.java).findAll()
        val labor = realm.where(LaborModel::class.java).findAll()
        val notesFile = realm.where(NoteFilesModel::class.java).findAll()
        val statusLog = realm.where(StatusLogModel::class.java).findAll()
        val checklist = realm.where(CheckListModel::class.java).findAll()
        val buttonList = realm.where(ButtonModel::class.java).findAll()
        val preparedNotesList = realm.where(PreparedNotesModel::class.java).findAll()
        val saleTypeList = realm.where(SaleTypeModel::class.java).findAll()
        val reportedDefectList = realm.where(ReportedDefectModel::class.java).findAll()
        val productList = realm.where(ProductModel::class.java).findAll()

        // A type with no rows gives empty results, and deleting them does nothing.
        counter.deleteAllFromRealm()
        lineItem.deleteAllFromRealm()
        labor.deleteAllFromRealm()
        notesFile.deleteAllFromRealm()
        statusLog.deleteAllFromRealm()
        checklist.deleteAllFromRealm()
        buttonList.deleteAllFromRealm()
        preparedNotesList.deleteAllFromRealm()
        saleTypeList.deleteAllFromRealm()
        reportedDefectList.deleteAllFromRealm()
        productList.deleteAllFromRealm()

        // Reached only if every delete above ran without throwing; Realm commits after execute
        // returns.
        Log.d("----->", "all db elements cleared")
    }
}
