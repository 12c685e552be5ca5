/*
 * Defines a base dialog request and its builder. The builder gives each request a random UUID and
 * a DialogSpec pairing that id with the facade class name, and subclasses produce the request in
 * buildInternal.
 */
package com.daldenia.test.dialoglibs

import java.util.UUID

/**
 * Represents a request to show a dialog.
 */
abstract class DialogRequest(
    val id: UUID,
    val dialogSpec: DialogSpec
) {

    /**
     * A builder for [DialogRequest].
     */
    abstract class Builder<W : DialogRequest>(facadeClass: Class<out DialogFacade>) {
        private var mFacadeClass: Class<out DialogFacade> = facadeClass

        internal var mId: UUID = UUID.randomUUID()
        /**
         * Built once from mId at construction, so a later change to mId does not reach it.
         */
        internal var dialogSpec = DialogSpec(mId.toString(), mFacadeClass.name)

        open fun build(): W {
            return buildInternal()
        }

        internal abstract fun buildInternal(): W
    }
}
