/*
 * Gives view models helpers that launch a block in viewModelScope on the IO dispatcher, the main
 * dispatcher or the scope's own dispatcher, and the jobs are cancelled when the view model is
 * cleared.
 */
package com.dradavo.pay.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    protected fun executeIO(block: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            block()
        }
    }

    protected fun executeMain(block: () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            block()
        }
    }

    protected fun executeSuspend(block: suspend () -> Unit) {
        viewModelScope.launch { block() }
    }

}
