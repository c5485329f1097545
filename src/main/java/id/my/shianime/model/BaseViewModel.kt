/*
 * Gives subclasses one Shianime instance and exposes loading and error state as read-only LiveData
 * backed by private mutable fields.
 */
package id.my.shianime.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import id.my.shianime.core.Shianime

open class BaseViewModel (private val applicationContext: Application):
    AndroidViewModel(applicationContext) {
    protected val shianime = Shianime(applicationContext)
    /**
     * Starts true, so observers first see loading.
     */
    private val _loading = MutableLiveData(true)
    /**
     * Null means no error.
     */
    private val _error = MutableLiveData<String?>(null)

    val loading: LiveData<Boolean>
        get() = _loading

    fun toggleLoading() {
        _loading.value = _loading.value != true
    }

    fun setLoading(newState: Boolean) {
        // Assigning value requires the main thread.
        _loading.value = newState
    }

    val error: LiveData<String?>
        get() = _error

    fun setError(message: String?) {
        _error.value = message
    }
}
