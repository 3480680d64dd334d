package com.tormetor.android.stocks.navigation.navigator

import android.app.Activity
import android.content.Context
import com.tormetor.android.stocks.app.navigation.AppDefaultNavigatorDependencies
import com.tormetor.android.stocks.app.navigation.AppNavigatorFactoryImpl

/** Builds the app navigator of an activity; [wrap] lets a screen put its own navigator around it. */
interface AppNavigatorFactory : Navigator {
    fun create(activity: Activity, wrap: (AppNavigator) -> AppNavigator): AppNavigator
}

/** The activity's app navigator, wrapped as it is by nothing of the screen's own. */
fun AppNavigatorFactory.createAppNavigator(activity: Activity): AppNavigator =
    create(activity, AppNavigatorFactoryCreateNavigator1)

/** The app navigator of the activity that [context] is, built from the navigator's dependencies. */
fun createAppNavigator(dependencies: AppDefaultNavigatorDependencies, context: Context): AppNavigator =
    AppNavigatorFactoryImpl(dependencies).createAppNavigator(context as Activity)
