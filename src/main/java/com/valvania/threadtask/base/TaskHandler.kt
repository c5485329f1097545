/*
 * Declares a fluent handler for a task, where each callback-registering method returns a
 * TaskHandler so calls can chain.
 */
package com.valvania.threadtask.base

interface TaskHandler<Result, Progress> {
    /**
     * Cancels the task.
     */
    fun cancel()

    /**
     * The runnable receives a Task and the current Result; the returned handler is typed by
     * NextResult, while Progress stays the same.
     */
    fun <NextResult> then(runnable: (task: Task<NextResult, Progress>, result: Result) -> NextResult)
        : TaskHandler<NextResult, Progress>

    fun onCancelled(callback: () -> Unit): TaskHandler<Result, Progress>

    fun onResult(onResult: (result: Result) -> Unit): TaskHandler<Result, Progress>

    fun onProgress(callback: (progress: Progress) -> Unit): TaskHandler<Result, Progress>

    /**
     * Catches error thrown by task thread
     */
    fun catch(onError: (e: Throwable) -> Unit): TaskHandler<Result, Progress>

    fun onEnd(onEnd: () -> Unit): TaskHandler<Result, Progress>

}
