package com.tormetor.android.stocks.navigation.voyager

import android.app.Activity
import cafe.adriel.voyager.navigator.Navigator

/** Goes back one screen, or closes [activity] when this navigator holds only one. */
fun Navigator.popOrFinish(activity: Activity) {
    if (canPop) pop() else activity.finish()
}
