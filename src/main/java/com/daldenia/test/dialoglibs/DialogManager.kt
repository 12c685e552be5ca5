package com.daldenia.test.dialoglibs

import android.content.Context

/**
 * DialogManager shows dialogs.
 */
abstract class DialogManager {

    /**
     * Show the dialog described by [dialogRequest].
     */
    abstract fun show(dialogRequest: DialogRequest)


    /**
     * Entry points for initializing and obtaining the [DialogManager].
     */
    companion object {
        // Runs once per process; a second call throws IllegalStateException.
        fun initialize(context: Context, configurationInfo: ConfigurationInfo) {
            DialogManagerImpl.initialize(context, configurationInfo)
        }

        // Initializes on first use when the application Context implements
        // ConfigurationInfo.Provide; otherwise throws IllegalStateException.
        fun getInstance(context: Context): DialogManager {
            return DialogManagerImpl.getInstance(context)
        }
    }
}
