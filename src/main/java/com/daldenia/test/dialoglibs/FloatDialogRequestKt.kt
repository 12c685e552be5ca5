@file:JvmName("FloatDialogRequestKt")

package com.daldenia.test.dialoglibs

/**
 * Creates an instance of a [FloatDialogRequest.Builder] with the specified [DialogFacade]
 * [Class].
 *
 * @param W The [DialogFacade] [Class] to show.
 */
inline fun <reified W : DialogFacade> FloatDialogRequestBuilder(): FloatDialogRequest.Builder {
    // reified lets the class come from the type argument, as in
    // FloatDialogRequestBuilder<FloatDialogFacade>().build().
    return FloatDialogRequest.Builder(W::class.java)
}
