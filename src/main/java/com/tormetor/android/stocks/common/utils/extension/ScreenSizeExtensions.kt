package com.tormetor.android.stocks.common.utils.extension

import android.app.Activity
import android.content.res.Configuration

/** True on a tablet: a screen of the large size class or more. */
fun Activity.isTablet(): Boolean =
    (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
        Configuration.SCREENLAYOUT_SIZE_LARGE
