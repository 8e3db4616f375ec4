/*
 * Empty callback used as an unused success handler for status queries.
 */
package com.example.lincebao.activity.pay

object NoOpEmptyCallback : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
