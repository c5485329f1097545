/*
 * Lets running task code publish progress, signal its end, and check for pause or cancellation.
 */
package com.valvania.cotask.base

interface InterfaceProvider<Progress> {

    fun publishProgress(progress: Progress)

    fun invokeOnEnd()

    suspend fun ensureActive(ensurePause: Boolean, ensureCancel: Boolean)

}
