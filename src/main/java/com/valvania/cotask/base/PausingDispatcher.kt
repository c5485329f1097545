/*
 * Runs each block on the dispatcher found in the given context, but while the shared queue reports
 * that it is paused, it passes the block and that dispatcher to the queue to run later.
 */
package com.valvania.cotask.base

import com.valvania.cotask.getDispatcher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import java.lang.Runnable

internal class PausingDispatcher(
    internal val queue: PausingDispatchQueue,
    private val coroutineContext: CoroutineContext
) :
    CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        val dispatcher = coroutineContext.getDispatcher()
        if (queue.isPaused()) queue.queue(context, block, dispatcher)
        else dispatcher.dispatch(context, block)
    }

}
