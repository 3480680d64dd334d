/*
 * Defines four shared instances of a field-less subclass of WelcomePageBase; since neither class
 * overrides equals, callers can tell them apart only by reference.
 */
package com.tormetor.android.stocks.onboarding.ui.welcome;

public final class WelcomePageState extends WelcomePageBase {
  public static final WelcomePageState first = new WelcomePageState();
  public static final WelcomePageState second = new WelcomePageState();
  public static final WelcomePageState third = new WelcomePageState();
  public static final WelcomePageState fourth = new WelcomePageState();

  public WelcomePageState() {
  }
}
