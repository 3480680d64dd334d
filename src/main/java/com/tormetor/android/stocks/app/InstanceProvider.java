package com.tormetor.android.stocks.app;

public final class InstanceProvider implements vj.a {
  @Override
  public final Object get() {
    // Returns a new object on every call; nothing is kept between calls.
    return new hj.i_2();
  }
}
