/*
 * Connect state with two distinct shared instances, told apart only by reference comparison.
 */
package com.tormetor.android.stocks.features.all.transfer.connect;

public final class ConnectResultState extends ConnectState {
   public static final ConnectResultState INSTANCE = new ConnectResultState();
   public static final ConnectResultState SECOND_INSTANCE = new ConnectResultState();
}
