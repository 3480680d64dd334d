/*
 * Stores an AppSwitchingProvider and an integer id, both final and set once in the constructor.
 */
package com.tormetor.android.stocks.app;

public final class SwitchingProvider2 implements l2.b_2 {
  public final int id;

  public final AppSwitchingProvider switchingProvider;

  public SwitchingProvider2(AppSwitchingProvider switchingProvider, int id) {
    this.id = id;
    this.switchingProvider = switchingProvider;
  }
}
