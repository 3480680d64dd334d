/*
 * Builds a table once, when the class loads, that maps each FollowStatus ordinal to a case number:
 * NOT_FOLLOWING is 1, FOLLOWING is 2 and LOADING is 3. Any other constant keeps 0, which matches
 * none of these cases.
 */
package com.tormetor.android.stocks.features.all.search.results;

import com.tormetor.android.stocks.ui.button.FollowStatus;

public abstract class FollowStatusSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$ui$button$FollowStatus;

    static {
        int[] map = new int[FollowStatus.values().length];
        // Each write has its own guard, so a constant missing at runtime leaves its slot at 0 and
        // does not stop the class from loading.
        try {
            map[FollowStatus.NOT_FOLLOWING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FollowStatus.FOLLOWING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FollowStatus.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$ui$button$FollowStatus = map;
    }
}
