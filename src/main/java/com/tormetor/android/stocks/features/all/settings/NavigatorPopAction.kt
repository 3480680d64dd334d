/*
 * Builds a no-argument action that calls pop() on the given navigator each time it runs.
 */
package com.tormetor.android.stocks.features.all.settings

import cafe.adriel.voyager.navigator.Navigator

val NavigatorPopAction: (Navigator) -> () -> Unit = { navigator -> { navigator.pop() } }
