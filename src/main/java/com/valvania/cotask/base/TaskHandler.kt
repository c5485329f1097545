/*
 * Fluent contract for a task's callbacks: each registration returns a handler, so calls can be
 * chained. isPaused, pause and resume come from PausingHandle.
 */
package com.valvania.cotask.base

@Suppress("RedundantSamConstructor")
interface TaskHandler<Result, Progress> : PausingHandle {

    fun onProgress(callback: (Progress) -> Unit): TaskHandler<Result, Progress>

    fun onResult(onResult: (Result) -> Unit): TaskHandler<Result, Progress>

    fun onCancelled(callback: () -> Unit): TaskHandler<Result, Progress>

    fun catch(onError: (Throwable) -> Unit): TaskHandler<Result, Progress>

    /**
     * The runnable receives a Task typed with the next result and the same Progress, together with
     * the previous Result, and its return value becomes the next result.
     */
    fun <NextResult> then(
        runnable: suspend (Task<NextResult, Progress>, Result) -> NextResult
    ): TaskHandler<NextResult, Progress>

    fun onEnd(onEnd: () -> Unit): TaskHandler<Result, Progress>

    fun cancel()

    fun onPause(callback: () -> Unit): TaskHandler<Result, Progress>

    fun onResume(callback: () -> Unit): TaskHandler<Result, Progress>
}
