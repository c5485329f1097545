/*
 * Installs the crash handler as soon as the application object is built, passing it a
 * RestartAppCallback bound to this application.
 */
package id.my.shianime

import com.valvania.crashhandler.CrashHandlerApplication
import com.valvania.crashhandler.callback.RestartAppCallback
import com.valvania.crashhandler.util.installCrashHandler

@Suppress("unused")
class ShianimeApplication : CrashHandlerApplication() {
    init {
        installCrashHandler(
            callback = RestartAppCallback(this)
        )
    }
}
