/*
 * Declares an empty class with no members, state or behavior.
 */
package com.daldenia.test.dialoglibs

class DialogFacadeWrapper
