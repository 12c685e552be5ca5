/*
 * Runs as a started service that handles each start carrying a facade class name. It builds that
 * DialogFacade through the configured DialogFactory, inflates the facade's layout, lets the facade
 * wire the view, and adds the view as a non-focusable overlay window. The DialogManagerImpl is
 * looked up lazily on first use.
 */
package com.daldenia.test.dialoglibs

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.LayoutInflater
import android.view.WindowManager

class FloatService : Service() {

    private val dialogManagerImpl: DialogManagerImpl by lazy {
        // Throws IllegalStateException if DialogManager was never initialized and the application
        // does not implement ConfigurationInfo.Provide.
        DialogManager.getInstance(applicationContext) as DialogManagerImpl
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start reads its class name, so each show() request adds its own dialog.
        val className = intent?.getStringExtra("className")
        handleStart(className)
        return super.onStartCommand(intent, flags, startId)
    }

    private fun handleStart(className: String?) {
        // A start without the extra, such as one with a null intent, adds no window.
        if (className == null) {
            return
        }
        val facade = dialogManagerImpl.configurationInfo.dialogFactory
            .createDialogWithDefaultFallback(applicationContext, DialogParameters(), className) ?: return
        // The view is inflated without a parent, so its size comes from the LayoutParams below,
        // which are built from the facade's DialogParameters.
        val view = LayoutInflater.from(applicationContext).inflate(facade.getViewId(), null)
        facade.createView(view)
        val layoutParams = WindowManager.LayoutParams(
            facade.dialogParameters.width,
            facade.dialogParameters.height,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        layoutParams.gravity = facade.dialogParameters.gravity
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, layoutParams)
    }
}
