/*
 * Combines a coroutine Deferred with a pause/resume handle into one object, so a caller holding a
 * task's result can both await it and pause or resume it. Every Job and Deferred member is
 * forwarded straight to the wrapped deferred, while isPaused, pause and resume come from the
 * pausing handle through interface delegation. The file-level suppression and the internal-API
 * opt-in allow overriding members such as attachChild, which kotlinx marks as internal or as
 * deprecated at error level.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.valvania.cotask.base

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.sequences.Sequence
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.selects.SelectClause0
import kotlinx.coroutines.selects.SelectClause1

/**
 * Holds no state of its own: cancel, join and await act only on the wrapped deferred, and pause or
 * resume act only on the handle, and this class tells neither of them about the other.
 */
@OptIn(InternalCoroutinesApi::class)
internal class PausingDeferred<T>(
    private val deferred: Deferred<T>,
    private val pausingHandle: PausingHandle
) : Deferred<T> by deferred, PausingHandle by pausingHandle {

    override val onAwait: SelectClause1<T>
        get() = deferred.onAwait

    override suspend fun await(): T {
        return deferred.await()
    }

    override fun getCompleted(): T {
        return deferred.getCompleted()
    }

    override fun getCompletionExceptionOrNull(): Throwable? {
        return deferred.getCompletionExceptionOrNull()
    }

    override val isActive: Boolean
        get() = deferred.isActive
    override val isCancelled: Boolean
        get() = deferred.isCancelled
    override val isCompleted: Boolean
        get() = deferred.isCompleted

    override val key: CoroutineContext.Key<*>
        get() = deferred.key

    override val onJoin: SelectClause0
        get() = deferred.onJoin
    override val parent: Job?
        get() = deferred.parent
    override val children: Sequence<Job>
        get() = deferred.children

    override fun attachChild(child: ChildJob): ChildHandle {
        return deferred.attachChild(child)
    }

    /**
     * Cancellation reaches only the wrapped deferred; the pausing handle is neither resumed nor
     * told about it here.
     */
    override fun cancel(cause: CancellationException?) {
        deferred.cancel(cause)
    }

    override fun getCancellationException(): CancellationException {
        return deferred.getCancellationException()
    }

    override fun invokeOnCompletion(handler: CompletionHandler): DisposableHandle {
        return deferred.invokeOnCompletion(handler)
    }

    override fun invokeOnCompletion(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: CompletionHandler
    ): DisposableHandle {
        return deferred.invokeOnCompletion(onCancelling, invokeImmediately, handler)
    }

    override suspend fun join() {
        return deferred.join()
    }

    override fun start(): Boolean {
        return deferred.start()
    }

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return deferred[key]
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return deferred.minusKey(key)
    }
}
