/*
 * Takes an Int and ignores it; used for the order-status observer.
 */
package com.example.lincebao.activity.pay

object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // NOOP
    }
}
