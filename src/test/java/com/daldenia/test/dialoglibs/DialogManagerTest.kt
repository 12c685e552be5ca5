/*
 * Tests how the dialog library is set up under Robolectric. The shared DialogManagerImpl can be
 * set up by the content provider, by an application that implements ConfigurationInfo.Provide, or
 * by one explicit initialize call. Requests get unique ids, and the default factory builds a
 * facade by reflection. reset clears defaultInstance before every test, so each one starts
 * uninitialized.
 */
package com.daldenia.test.dialoglibs

import android.app.Application
import android.content.Context
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

class ProvideApplication : Application(), ConfigurationInfo.Provide {
    override val dialogLibsConfiguration = ConfigurationInfo()
}

@RunWith(RobolectricTestRunner::class)
class DialogManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Without this, the static instance would carry over from one test to the next, and later
     * initialize calls would throw "already initialized".
     */
    @Before
    fun reset() {
        DialogManagerImpl.defaultInstance = null
    }

    @Test
    fun providerInitializesOnceAndExposesNoData() {
        val provider = Robolectric.setupContentProvider(DialogLibProvider::class.java)
        assertSame(context, (DialogManager.getInstance(context) as DialogManagerImpl).context)
        // A second initialize throws IllegalStateException instead of replacing the configuration.
        val error = assertThrows(IllegalStateException::class.java) {
            DialogManager.initialize(context, ConfigurationInfo())
        }
        assertEquals("DialogLibs is already initialized.", error.message)

        // The provider serves no data: every query or change on its authority returns null or zero
        // rows.
        val uri = Uri.parse("content://com.daldenia.test.dialoglibs.DialogLibProvider")
        assertNull(provider.query(uri, null, null, null, null))
        assertNull(provider.getType(uri))
        assertNull(provider.insert(uri, null))
        assertEquals(0, provider.delete(uri, null, null))
        assertEquals(0, provider.update(uri, null, null, null))
    }

    @Test
    fun getInstanceNeedsInitialization() {
        assertThrows(IllegalStateException::class.java) { DialogManager.getInstance(context) }
        val configurationInfo = ConfigurationInfo()
        DialogManager.initialize(context, configurationInfo)
        assertSame(configurationInfo, (DialogManager.getInstance(context) as DialogManagerImpl).configurationInfo)
    }

    @Test
    @Config(application = ProvideApplication::class)
    fun getInstanceInitializesFromProvideApplication() {
        val manager = DialogManager.getInstance(context) as DialogManagerImpl
        assertSame((context as ProvideApplication).dialogLibsConfiguration, manager.configurationInfo)
    }

    @Test
    fun builderMakesRequestWithOwnId() {
        val request = FloatDialogRequestBuilder<FloatDialogFacade>().build()
        // The spec id is the request id as a string, and the spec records the facade class name.
        // The reified builder and Builder(Class) give distinct ids.
        assertEquals(request.id.toString(), request.dialogSpec.id)
        assertEquals(FloatDialogFacade::class.java.name, request.dialogSpec.className)
        assertNotEquals(request.id, FloatDialogRequest.Builder(FloatDialogFacade::class.java).build().id)
    }

    @Test
    fun factoryFallsBackToReflection() {
        val parameters = DialogParameters(width = 10)
        val facade = DialogFactory.defaultDialogFactory
            .createDialogWithDefaultFallback(context, parameters, FloatDialogFacade::class.java.name)
        assertTrue(facade is FloatDialogFacade)
        assertSame(parameters, facade!!.dialogParameters)
        // A class that loads but is not a DialogFacade makes the call throw ClassCastException
        // instead of returning null.
        assertThrows(ClassCastException::class.java) {
            DialogFactory.defaultDialogFactory.createDialogWithDefaultFallback(context, parameters, "java.lang.String")
        }
    }
}
