package com.valvania.cotask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts as soon as it is created: block runs on an IO thread, and its result or its error reaches
 * the registered callback on the main thread. Callbacks registered on the main thread right after
 * creation are always in place before either arrives.
 */
class CoTask<Result>(block: suspend () -> Result) {
    private var onResult: ((Result) -> Unit)? = null
    private var onError: ((Throwable) -> Unit)? = null

    init {
        CoroutineScope(Dispatchers.Main).launch {
            runCatching { withContext(Dispatchers.IO) { block() } }
                .onSuccess { onResult?.invoke(it) }
                .onFailure { onError?.invoke(it) }
        }
    }

    fun onResult(onResult: (Result) -> Unit): CoTask<Result> {
        this.onResult = onResult
        return this
    }

    fun catch(onError: (Throwable) -> Unit): CoTask<Result> {
        this.onError = onError
        return this
    }
}
