/*
 * Initializes DialogManager when the provider is created, passing the application context and a
 * fresh default ConfigurationInfo. Every data method is a no-op: queries, type and insert return
 * null, and delete and update report zero rows.
 */
package com.daldenia.test.dialoglibs

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

class DialogLibProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // DialogManagerImpl.initialize throws if an instance already exists, so initializing
        // manually as well fails on whichever call runs second.
        DialogManager.initialize(context!!.applicationContext, ConfigurationInfo())
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
