/*
 * Builds a connectivity receiver for the given Context whose change callback holds this monitor,
 * and keeps listeners in a LinkedHashSet, which drops duplicates and keeps insertion order.
 */
package com.tormetor.android.stocks.common.network;

import android.content.Context;

import com.tormetor.android.stocks.common.network.socket.SocketEventWrapper;

import java.util.LinkedHashSet;

public final class ConnectivityMonitor {
   public final ConnectivityReceiver broadcastReceiver;
   public final LinkedHashSet<SocketEventWrapper> listeners;

   public ConnectivityMonitor(Context context) {
      this.listeners = new LinkedHashSet<>();
      this.broadcastReceiver = new ConnectivityReceiver(context, new ConnectivityChangeCallback(this));
   }
}
