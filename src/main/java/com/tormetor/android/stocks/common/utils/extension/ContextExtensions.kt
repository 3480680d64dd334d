package com.tormetor.android.stocks.common.utils.extension

import android.content.Context

/** The installed app's version name, as the user sees it in the store. */
fun Context.getAppVersion(): String = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
