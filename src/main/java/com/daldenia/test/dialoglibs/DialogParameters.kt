package com.daldenia.test.dialoglibs

import android.view.Gravity
import android.view.WindowManager

/**
 * Parameters needed to set up the Dialog.
 */
data class DialogParameters(
    val width: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    val height: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    val gravity: Int = Gravity.CENTER_HORIZONTAL
)
