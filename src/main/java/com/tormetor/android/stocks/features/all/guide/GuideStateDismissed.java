/*
 * Guide state with no data, exposed as one shared static instance.
 */
package com.tormetor.android.stocks.features.all.guide;

public final class GuideStateDismissed extends GuideState {
    public static final GuideStateDismissed instance = new GuideStateDismissed();
}
