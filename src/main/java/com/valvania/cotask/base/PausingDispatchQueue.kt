package com.valvania.cotask.base

import java.lang.Runnable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Keeps the blocks dispatched while paused, each with the dispatcher that is to run it later.
 */
internal class PausingDispatchQueue {
    @Volatile
    var paused = false
    private val blocks = ArrayDeque<Triple<CoroutineContext, Runnable, CoroutineDispatcher>>()

    fun isPaused(): Boolean = paused

    fun queue(context: CoroutineContext, block: Runnable, dispatcher: CoroutineDispatcher) {
        synchronized(blocks) { blocks.addLast(Triple(context, block, dispatcher)) }
    }
}
