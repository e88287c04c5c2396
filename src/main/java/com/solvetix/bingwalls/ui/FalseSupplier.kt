/*
 * A function object that takes no arguments and always returns false.
 */
package com.solvetix.bingwalls.ui

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
