/*
 * Declares an end hook and a progress sink, typed by Progress.
 */
package com.valvania.threadtask.base

interface InterfaceProvider<Progress> {
    fun invokeOnEnd()
    fun publishProgress(progress: Progress)
}
