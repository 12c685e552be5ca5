package com.daldenia.test.dialoglibs

/**
 * Configuration for [DialogManager].
 */
class ConfigurationInfo {

    /**
     * Custom dialog factory.
     */
    var dialogFactory: DialogFactory = DialogFactory.defaultDialogFactory

    /**
     * The application Context can implement this so DialogManager.getInstance can initialize on
     * first use instead of throwing.
     */
    interface Provide {
        val dialogLibsConfiguration: ConfigurationInfo
    }
}
