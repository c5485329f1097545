package com.valvania.cotask

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher this context runs on, or Dispatchers.Default when it names none.
 */
fun CoroutineContext.getDispatcher(): CoroutineDispatcher =
    this[ContinuationInterceptor] as? CoroutineDispatcher ?: Dispatchers.Default
