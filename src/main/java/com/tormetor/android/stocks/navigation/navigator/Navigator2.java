package com.tormetor.android.stocks.navigation.navigator;

/**
 * Declares no members. AppNavigatorProvider expects every instance to also be an AppNavigatorFactory.
 */
public interface Navigator2 {
}
