/*
 * Gives WebViewActivity the shared AppNavigatorBase navigation and adds no behavior of its own.
 */
package com.tormetor.android.stocks.app.webview

import navigation.AppNavigatorBase
import navigation.NavigatorDependencies

internal class AppNavigator(
    activity: WebViewActivity,
    navigatorDependencies: NavigatorDependencies
) : AppNavigatorBase(activity, navigatorDependencies)
