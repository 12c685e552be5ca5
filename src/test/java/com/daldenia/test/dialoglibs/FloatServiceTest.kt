/*
 * Runs FloatService the way Android would. show() posts a request through DialogManager, reads the
 * service intent that call started, and starts the service with it. The shadow window manager then
 * shows which floating windows were added or removed. The tests cover default layout, repeated
 * starts, the close button, a custom factory, and intents that name no loadable class.
 */
package com.daldenia.test.dialoglibs

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class FloatServiceTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * This shadow's views list holds every window the service has added and not yet removed.
     */
    private val windowManager =
        Shadow.extract<ShadowWindowManagerImpl>(context.getSystemService(Context.WINDOW_SERVICE))

    @Before
    fun reset() {
        DialogManagerImpl.defaultInstance = null
    }

    /** Shows a FloatDialogFacade and runs FloatService with the intent that show() sent, as Android would. */
    private fun show(): ServiceController<FloatService> {
        DialogManager.getInstance(context).show(FloatDialogRequestBuilder<FloatDialogFacade>().build())
        // create() then startCommand(0, 1) matches the system calling onCreate and onStartCommand
        // with start id 1.
        return Robolectric.buildService(FloatService::class.java, shadowOf(context).nextStartedService)
            .create().startCommand(0, 1)
    }

    /**
     * single() also checks that exactly one window is showing.
     */
    private fun windowParams() = windowManager.views.single().layoutParams as WindowManager.LayoutParams

    @Test
    fun eachShowAddsAFloatingWindow() {
        Robolectric.setupContentProvider(DialogLibProvider::class.java)
        val service = show()
        assertNotNull(windowManager.views.single().findViewById<View>(R.id.close))
        val parameters = DialogParameters()
        // The window's size and gravity come from the DialogParameters defaults, and the window is
        // an application overlay.
        assertEquals(parameters.width, windowParams().width)
        assertEquals(parameters.height, windowParams().height)
        assertEquals(parameters.gravity, windowParams().gravity)
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, windowParams().type)

        DialogManager.getInstance(context).show(FloatDialogRequestBuilder<FloatDialogFacade>().build())
        // The running service gets a new intent and start id 2, and adds a second window beside
        // the first.
        service.withIntent(shadowOf(context).nextStartedService).startCommand(0, 2)
        assertEquals(2, windowManager.views.size)
    }

    @Test
    fun closeRemovesWindowAndStopsService() {
        DialogManager.initialize(context, ConfigurationInfo())
        show()
        windowManager.views.single().findViewById<View>(R.id.close)!!.performClick()
        assertTrue(windowManager.views.isEmpty())
        // Close removes the window and stops the service, and a later show starts it again.
        assertEquals(FloatService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)

        show()
        assertEquals(1, windowManager.views.size)
    }

    @Test
    fun customFactoryFacadeIsShown() {
        val configurationInfo = ConfigurationInfo()
        configurationInfo.dialogFactory = object : DialogFactory() {
            override fun createDialog(context: Context, dialogParameters: DialogParameters, dialogFacadeClassName: String) =
                FloatDialogFacade(context, DialogParameters(width = 300, gravity = Gravity.TOP))
        }
        DialogManager.initialize(context, configurationInfo)
        show()
        assertEquals(300, windowParams().width)
        assertEquals(Gravity.TOP, windowParams().gravity)
    }

    @Test
    fun startWithoutKnownClassShowsNothing() {
        DialogManager.initialize(context, ConfigurationInfo())
        // An intent without className and one naming a missing class both show no window; the
        // missing class is logged under the factory's tag.
        for (intent in listOf(Intent(), Intent().putExtra("className", "com.example.Missing"))) {
            Robolectric.buildService(FloatService::class.java, intent).create().startCommand(0, 1)
        }
        assertTrue(windowManager.views.isEmpty())
        assertTrue(ShadowLog.getLogsForTag(DialogFactory.LOG_TAG).any { it.msg == "Class not found: com.example.Missing" })
    }
}
