package com.valvania.crashhandler

import android.app.Application

/**
 * An Application that can install a crash handler, see util.installCrashHandler.
 */
open class CrashHandlerApplication : Application()
