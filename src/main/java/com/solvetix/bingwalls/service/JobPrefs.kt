package com.solvetix.bingwalls.service

import app.ui.Prefs

/** The stored version code ChangeJobService checks: the app's last version that Prefs keeps. */
fun Prefs.getLastVersionCode(): Int = appLastVersion

/** The market ChangeJobService asks Bing's archive for: the user's region, as the workers pass it. */
fun Prefs.getCategory(): String = region
