/*
 * Extends TaskHandler with start and onStart, and re-declares the inherited builder methods so
 * each returns StartableTaskHandler; a chain built through them keeps access to start.
 */
package com.valvania.threadtask.base

interface StartableTaskHandler<Result, Progress> : TaskHandler<Result, Progress> {

    override fun onCancelled(callback: () -> Unit): StartableTaskHandler<Result, Progress>

    override fun onResult(onResult: (Result) -> Unit): StartableTaskHandler<Result, Progress>

    override fun onProgress(callback: (Progress) -> Unit): StartableTaskHandler<Result, Progress>

    override fun cancel()

    fun start(callback: (Result) -> Unit)

    fun start()

    /**
     * then narrows its return type the same way, so the handler for the next result can still be
     * started.
     */
    override fun <NextResult> then(
        runnable: (Task<NextResult, Progress>, Result) -> NextResult
    ): StartableTaskHandler<NextResult, Progress>

    fun onStart(onStart: () -> Unit): StartableTaskHandler<Result, Progress>

    override fun catch(onError: (Throwable) -> Unit): StartableTaskHandler<Result, Progress>

    override fun onEnd(onEnd: () -> Unit): StartableTaskHandler<Result, Progress>

}
