/*
 * Logs an uncaught exception, relaunches the app's launch activity as a fresh task, and then kills
 * the current process.
 */
package com.valvania.crashhandler.callback

import android.app.Application
import android.content.Intent
import android.os.Process
import android.util.Log

/**
 * Starts the app's launch activity again as a new task, then ends the crashed process.
 */
class RestartAppCallback(private val application: Application) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e(TAG, "Uncaught exception on ${thread.name}", throwable)
        // With no launch intent for the package, nothing is started, but the process is still
        // killed.
        application.packageManager.getLaunchIntentForPackage(application.packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            application.startActivity(it)
        }
        Process.killProcess(Process.myPid())
    }

    companion object {
        val TAG = this::class.java.canonicalName
    }
}
