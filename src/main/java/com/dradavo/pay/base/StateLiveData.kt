package com.dradavo.pay.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * LiveData of a request's state (START, SUCCESS, ERROR with code and message); the payload of the
 * last success is kept in [data]. Setters may be called from any thread.
 */
class StateLiveData<T> : MutableLiveData<LiveDataStatus>() {

    @Volatile
    var data: T? = null
        private set

    fun setStart() {
        postValue(LiveDataStatus.START)
    }

    fun setSuccess(data: T) {
        this.data = data
        postValue(LiveDataStatus.SUCCESS)
    }

    /** No arguments: a network failure, code -1 and no message. */
    fun setError(code: Int = -1, msg: String? = "") {
        postValue(LiveDataStatus.ERROR.setMessage(code, msg ?: ""))
    }

    fun observe(owner: LifecycleOwner, onStart: () -> Unit, onSuccess: (T) -> Unit, onError: (Int, String) -> Unit) {
        observe(owner) { status ->
            when (status) {
                LiveDataStatus.START -> onStart()
                LiveDataStatus.SUCCESS -> @Suppress("UNCHECKED_CAST") onSuccess(data as T)
                LiveDataStatus.ERROR -> onError(status.state.code, status.state.msg)
                else -> {}
            }
        }
    }

    @JvmName("observeState")
    fun observe(owner: LifecycleOwner, stateLoading: () -> Unit, stateSuccess: (T) -> Unit, stateError: (Int, String?) -> Unit) {
        observe(owner, onStart = stateLoading, onSuccess = stateSuccess, onError = { code, msg -> stateError(code, msg) })
    }
}
