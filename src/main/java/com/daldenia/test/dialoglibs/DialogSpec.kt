package com.daldenia.test.dialoglibs

/**
 * Basic information about a [DialogFacade]: the request id and the class name.
 */
class DialogSpec(val id: String, val className: String) {

}
