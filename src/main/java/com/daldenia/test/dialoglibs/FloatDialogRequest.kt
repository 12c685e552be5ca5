/*
 * Adds a floating-dialog request whose builder creates a FloatDialogRequest carrying the builder's
 * id and DialogSpec.
 */
package com.daldenia.test.dialoglibs

/**
 * A [DialogRequest] for a floating dialog.
 */
class FloatDialogRequest
constructor(builder: Builder) : DialogRequest(builder.mId,builder.dialogSpec) {

    class Builder(clazz: Class<out DialogFacade>) : DialogRequest.Builder<FloatDialogRequest>(clazz) {

        override fun buildInternal(): FloatDialogRequest {
            return FloatDialogRequest(this)
        }
    }
}
