package com.valvania.crashhandler.util

import com.valvania.crashhandler.CrashHandlerApplication

/**
 * Every uncaught exception, on any thread, goes to callback.
 */
fun CrashHandlerApplication.installCrashHandler(callback: Thread.UncaughtExceptionHandler) {
    Thread.setDefaultUncaughtExceptionHandler(callback)
}
