/*
 * Keeps one process-wide DialogManager in a companion field and shows dialogs by starting
 * FloatService with the facade class name as an extra. The instance comes from initialize or,
 * lazily in getInstance, from an application object implementing ConfigurationInfo.Provide;
 * otherwise getInstance throws.
 */
package com.daldenia.test.dialoglibs

import android.content.Context
import android.content.Intent
import android.util.Log

class DialogManagerImpl
constructor(
    val context: Context,
    val configurationInfo: ConfigurationInfo,
) : DialogManager() {

    override fun show(dialogRequest: DialogRequest) {
        // FloatService reads the "className" extra, and the explicit component in this package
        // routes the intent to it.
        context.startService(Intent().apply {
            putExtra("className", dialogRequest.dialogSpec.className)
        }.setClassName(context.packageName, FloatService::class.java.name)
            .setAction("com.daldenia.test.dialoglibs.FloatService"))
    }

    companion object {
        var defaultInstance: DialogManagerImpl? = null

        fun initialize(context: Context, configurationInfo: ConfigurationInfo) {
            // A second call throws IllegalStateException, so the null check below always passes.
            check(defaultInstance == null) { "DialogLibs is already initialized." }

            if (defaultInstance == null) {
                defaultInstance = DialogManagerImpl(context.applicationContext, configurationInfo)
            }
            Log.d("DialogLibs", "DialogManagerImpl start context = $context, configurationInfo = $configurationInfo")
        }

        fun getInstance(context: Context): DialogManagerImpl {
            if (defaultInstance == null) {
                val appContext = context.applicationContext
                // The application object supplies the configuration when nothing initialized the
                // manager earlier.
                if (appContext is ConfigurationInfo.Provide) {
                    initialize(appContext, appContext.dialogLibsConfiguration)
                    // initialize has already set defaultInstance, so this nested call returns it
                    // at once.
                    defaultInstance = getInstance(context)
                } else {
                    throw IllegalStateException("DialogLibs is not initialized properly.")
                }
            }
            return defaultInstance!!
        }

    }
}
