package com.tormetor.android.stocks.features.all.tabbar.widget;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar's drag callback: the bar itself can't be dragged, it moves only with the content.
 */
public final class TabBarAppBarBehavior extends AppBarLayout.Behavior.DragCallback {
    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return false;
    }
}
