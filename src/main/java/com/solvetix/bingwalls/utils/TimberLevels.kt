package com.solvetix.bingwalls.utils

import timber.log.Timber

/** Timber's logging calls under the short names UpdaterWorker uses: a() logs at debug level. */
internal fun Timber.Forest.a(message: String, vararg args: Any?) = d(message, *args)

/** b() logs at info level. */
internal fun Timber.Forest.b(message: String, vararg args: Any?) = i(message, *args)
