/*
 * Wraps another AppNavigator so that five tab-opening calls change the selected tab inside the
 * current activity. Each override reads the view model from the activity at call time and selects
 * a newly created tab object. Calls that are not overridden here follow whatever
 * DelegatingAppNavigator does with the navigator passed to the constructor.
 */
package com.tormetor.android.stocks.features.all.tabbar;

import com.tormetor.android.stocks.features.all.tabbar.widget.DiscoverTab;
import com.tormetor.android.stocks.features.all.tabbar.widget.NewsroomTab;
import com.tormetor.android.stocks.features.all.tabbar.widget.PlansTab;
import com.tormetor.android.stocks.features.all.tabbar.widget.PortfolioTab;
import com.tormetor.android.stocks.features.all.tabbar.widget.WatchlistTab;
import com.tormetor.android.stocks.navigation.navigator.AppNavigator;
import com.tormetor.android.stocks.navigation.navigator.DelegatingAppNavigator;

public final class TabBarNavigator extends DelegatingAppNavigator {
    /**
     * The activity whose view model receives every tab selection made here.
     */
    public final TabBarActivity activity;

    public TabBarNavigator(AppNavigator appNavigator, TabBarActivity tabBarActivity) {
        super(appNavigator);
        this.activity = tabBarActivity;
    }

    @Override
    public final void openWatchlist() {
        activity.getViewModel().selectTab(new WatchlistTab());
    }

    @Override
    public final void openPlansTab(boolean appReview) {
        activity.getViewModel().selectTab(new PlansTab());
    }

    @Override
    public final void openPortfolioTab() {
        activity.getViewModel().selectTab(new PortfolioTab());
    }

    @Override
    public final void openDiscoverTab() {
        activity.getViewModel().selectTab(new DiscoverTab());
    }

    @Override
    public final void openNewsroomTab() {
        activity.getViewModel().selectTab(new NewsroomTab());
    }
}
