/*
 * Turns connectivity-change broadcasts into a single connected or disconnected flag passed to the
 * callback; broadcasts with any other action are ignored.
 */
package com.tormetor.android.stocks.common.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class ConnectivityReceiver(val context: Context, private val callback: (Boolean) -> Unit): BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE") {
            val cm = this.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            // A missing active network counts as disconnected, so the callback gets false.
            val isConnected = activeNetwork != null &&
                    activeNetwork.isConnected
            callback(isConnected)
        }
    }
}
