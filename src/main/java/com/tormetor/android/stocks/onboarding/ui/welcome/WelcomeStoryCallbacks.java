/*
 * Empty interface declaring no methods, so implementing it adds no obligations.
 */
package com.tormetor.android.stocks.onboarding.ui.welcome;

public interface WelcomeStoryCallbacks {
}
