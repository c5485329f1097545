/*
 * Minimal contract for pausing and resuming work and for reading that state.
 */
package com.valvania.cotask.base

interface PausingHandle {

    val isPaused: Boolean

    fun pause()

    fun resume()

}
