package app.prefs

import prefs.UserFlag

/** Set once the guest-mode rules of onboarding are over: the user may leave onboarding again. */
object GuestModeControlKey : UserFlag("GuestModeControlKey")
