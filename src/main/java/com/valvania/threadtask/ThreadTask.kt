package com.valvania.threadtask

import android.os.Handler
import android.os.Looper

object ThreadTask {
    /**
     * Posts runnable to the main thread's queue.
     */
    fun onMainThread(runnable: () -> Unit) {
        Handler(Looper.getMainLooper()).post(runnable)
    }
}
