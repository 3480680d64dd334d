/*
 * Abstract base with only a no-argument constructor; WelcomePageState extends it.
 */
package com.tormetor.android.stocks.onboarding.ui.welcome;

public abstract class WelcomePageBase {
  public WelcomePageBase() {
  }
}
