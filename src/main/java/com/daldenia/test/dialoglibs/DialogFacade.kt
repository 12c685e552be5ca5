package com.daldenia.test.dialoglibs

import android.content.Context
import android.view.View

/**
 * A dialog that [FloatService] shows; [DialogFactory] creates it.
 */
abstract class DialogFacade
/**
 * The reflective fallback in DialogFactory calls this (Context, DialogParameters) constructor.
 */
constructor(
    val appContext: Context,
    val dialogParameters: DialogParameters
) {

    /**
     * The layout resource to inflate for this dialog.
     */
    abstract fun getViewId(): Int

    /**
     * Binds the [view] inflated from [getViewId].
     */
    abstract fun createView(view: View)
}
