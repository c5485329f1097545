/*
 * Extends TaskHandler with a start step and redeclares each chaining method to return this type,
 * so a fluent chain can still end in start. onPause and onResume are not redeclared, so calling
 * them returns a plain TaskHandler that has no start.
 */
package com.valvania.cotask.base

@Suppress("RedundantSamConstructor")
interface StartableTaskHandler<Result, Progress> : TaskHandler<Result, Progress> {

    override fun onProgress(callback: (Progress) -> Unit): StartableTaskHandler<Result, Progress>

    override fun onResult(onResult: (Result) -> Unit): StartableTaskHandler<Result, Progress>

    override fun onCancelled(callback: () -> Unit): StartableTaskHandler<Result, Progress>

    override fun catch(onError: (Throwable) -> Unit): StartableTaskHandler<Result, Progress>

    override fun onEnd(onEnd: () -> Unit): StartableTaskHandler<Result, Progress>

    /**
     * then replaces the Result type with the runnable's return type, and Progress stays the same.
     */
    override fun <NextResult> then(runnable: suspend (Task<NextResult, Progress>, Result) -> NextResult): StartableTaskHandler<NextResult, Progress>

    fun onStart(onStart: () -> Unit): StartableTaskHandler<Result, Progress>

    fun start()

    fun start(callback: (Result) -> Unit)

    override fun cancel()
}
