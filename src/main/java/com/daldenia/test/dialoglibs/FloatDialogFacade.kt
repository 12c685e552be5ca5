package com.daldenia.test.dialoglibs

import android.content.Context
import android.view.View

/**
 * A [DialogFacade] implementation for a floating dialog.
 */
class FloatDialogFacade
/**
 * Keep this (Context, DialogParameters) signature; the reflective fallback in DialogFactory looks
 * up exactly this constructor.
 */
constructor(appContext: Context, dialogParameters: DialogParameters) :
    DialogFacade(appContext, dialogParameters) {
    override fun getViewId(): Int {
        TODO("Not yet implemented")
    }

    override fun createView(view: View) {
        TODO("Not yet implemented")
    }
}
