/*
 * Empty abstract class with no members, usable only as a supertype.
 */
package com.tormetor.android.stocks.onboarding.ui.welcome;

public abstract class WelcomeStoryBase {
}
