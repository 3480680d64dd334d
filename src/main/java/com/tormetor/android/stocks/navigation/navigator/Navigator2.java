package com.tormetor.android.stocks.navigation.navigator;

/**
 * Declares no members. AppNavigatorProvider expects every instance to also be a NavigatorFactory.
 */
public interface Navigator2 {
}
