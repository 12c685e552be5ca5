package com.daldenia.test.dialoglibs

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager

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
        return R.layout.float_dialog
    }

    override fun createView(view: View) {
        // Close removes the window and stops FloatService, so the next show() starts it afresh.
        view.findViewById<View>(R.id.close)!!.setOnClickListener {
            (appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(view)
            appContext.stopService(Intent(appContext, FloatService::class.java))
        }
    }
}
