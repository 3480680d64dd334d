/*
 * ProptestState with no data, shared through its static INSTANCE.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest;

public final class LoadingProptestState implements ProptestState {
   public static final LoadingProptestState INSTANCE = new LoadingProptestState();
}
