package com.valvania.threadtask.base

import com.valvania.threadtask.ThreadTask

/**
 * The fundamental ThreadItem used to create task.
 * @param Result The type of result to be returned
 * @param Progress The type of progress used to publishes progress updates
 */
interface Task<Result, Progress> {
    /**
     * Checks that the task is still active.
     */
    fun ensureActive()

    /**
     * Cancels the ongoing task.
     */
    fun cancel()

    /**
     * Get the current thread on which the task is running
     * @return `Thread` Thread on which this task currently runs
     */
    fun currentThread(): Thread = Thread.currentThread()

    /**
     * Serves the same purpose as `Thread.sleep(long millis)`.
     * @param millis Time to delay in milliseconds.
     */
    @Throws(InterruptedException::class)
    fun delay(millis: Long) {
        // Blocks the calling thread and throws InterruptedException if that thread is interrupted.
        // Implementers need only supply ensureActive, cancel and publishProgress, since delay,
        // currentThread and withMain have defaults.
        Thread.sleep(millis)
    }

    /**
     * Runs the `runnable` on the main thread.
     */
    fun withMain(runnable: () -> Unit) {
        ThreadTask.onMainThread { runnable() }
    }

    /**
     * Used to publish progress of the task
     * @param progress The progress to be published
     */
    fun publishProgress(progress: Progress)
}
