package com.daldenia.test.dialoglibs

import android.content.Context
import android.util.Log

/**
 * Contains methods for instantiating a [DialogFacade] instance.
 */
abstract class DialogFactory {

    /**
     * Override this method to define your own DialogFacade factory, or call
     * [createDialogWithDefaultFallback] if you don't need custom behavior.
     *
     * @param context The application [Context]
     * @param dialogParameters The [DialogParameters] to give when constructing a [DialogFacade]
     * @param dialogFacadeClassName The fully-qualified class name of the [DialogFacade] to create
     * @return The [DialogFacade], or `null` if it cannot be created.
     */
    abstract fun createDialog(
        context: Context,
        dialogParameters: DialogParameters,
        dialogFacadeClassName: String
    ): DialogFacade?

    /**
     * Invokes [DialogFactory.createDialog] and returns the [DialogFacade] instance.
     *
     * If the normal invocation path returns `null`, this method attempts to instantiate the
     * [DialogFacade] directly by reflection, using [dialogFacadeClassName].
     *
     * If the class cannot be found or constructed, the error is logged and `null` is returned.
     *
     * @param appContext The application [Context]
     * @param dialogParameters The [DialogParameters] to give when constructing a [DialogFacade]
     * @param dialogFacadeClassName The fully-qualified class name of the [DialogFacade] to create
     * @return The [DialogFacade], or `null` if it cannot be created.
     */
    fun createDialogWithDefaultFallback(
        appContext: Context,
        dialogParameters: DialogParameters,
        dialogFacadeClassName: String
    ): DialogFacade? {

        // The configured factory always gets the first try; reflection runs only when it returns
        // null.
        var dialogFacade: DialogFacade? = createDialog(
            appContext,
            dialogParameters,
            dialogFacadeClassName
        )

        if (dialogFacade == null) {
            val facadeClass: Class<out DialogFacade>? = try {
                // asSubclass throws ClassCastException for a class that is not a DialogFacade;
                // only ClassNotFoundException is caught here, so that one reaches the caller.
                Class.forName(dialogFacadeClassName).asSubclass(DialogFacade::class.java)
            } catch (tr: ClassNotFoundException) {
                Log.e(LOG_TAG, "Class not found: $dialogFacadeClassName")
                null
            }
            if (facadeClass != null) {
                try {
                    val constructor =
                        facadeClass.getDeclaredConstructor(Context::class.java, DialogParameters::class.java)
                    dialogFacade = constructor.newInstance(appContext, dialogParameters)
                } catch (ex: Exception) {
                    Log.e(LOG_TAG, "Could not instantiate $dialogFacadeClassName", ex)
                }
            }
        }
        return dialogFacade
    }

    companion object {

        /**
         * Tag for the errors logged by the reflective fallback.
         */
        const val LOG_TAG = "DialogLibs"
        /**
         * An implementation of [DialogFactory] that returns `null`, forcing the
         * usage of the default fallback.
         */
        val defaultDialogFactory: DialogFactory
            get() = object : DialogFactory() {
                // Always returns null, so every dialog goes through the reflective fallback. The
                // getter builds a new factory object on each access.
                override fun createDialog(
                    context: Context,
                    dialogParameters: DialogParameters,
                    dialogFacadeClassName: String
                ): DialogFacade? {
                    return null
                }
            }
    }
}
