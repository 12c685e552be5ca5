package com.daldenia.test.dialoglibs

/**
 * Holds the [ConfigurationInfo] used for dialogs.
 */
class DialogWrapper
/**
 * Internal: only code in this module can create instances.
 */
internal constructor(
    val configurationInfo: ConfigurationInfo
) {
}
