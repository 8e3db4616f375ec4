/*
 * Empty callback used as the first observe argument for the product list.
 */
package com.example.lincebao.activity.pay

object NoOpCallback : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
