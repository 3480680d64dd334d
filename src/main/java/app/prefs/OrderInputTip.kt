package app.prefs

import prefs.UserFlag

/** The buying-power tip has not been shown at order input yet: it shows once, then this is cleared. */
object OrderInputTip : UserFlag("OrderInputTipNotShown", true)
