package com.tormetor.android.stocks.navigation.navigator;

/**
 * What view models and screens hold to navigate: an {@link AppNavigatorFactory}, which
 * {@link AppNavigatorProvider} turns into the app navigator of an activity.
 */
public interface Navigator extends Navigator2 {
}
