package app.service.work

import app.ui.Prefs

/** The market doBackgroundWork fetches for: the user's region. */
val Prefs.location: String
    get() = region
