/*
 * Empty callback used as the first observe argument for order creation.
 */
package com.example.lincebao.activity.pay

object NoOpLoadCallback : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
