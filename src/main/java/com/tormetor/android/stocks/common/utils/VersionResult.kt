package com.tormetor.android.stocks.common.utils

/** How the installed app version stands to a required one, decided by the first differing part. */
enum class VersionResult { Newer, Equal, Older }
