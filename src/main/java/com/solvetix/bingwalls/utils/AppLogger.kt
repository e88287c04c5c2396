package com.solvetix.bingwalls.utils

import timber.log.Timber

/**
 * Timber under the name SecondUpdateWorker calls: info logs at info level, debug at debug level,
 * under the tag when one is given.
 */
class AppLogger {
    fun info(message: String) = Timber.i(message)

    fun debug(message: String) = Timber.d(message)

    fun debug(tag: String, message: String) = Timber.tag(tag).d(message)

    companion object {
        val instance = AppLogger()
    }
}
