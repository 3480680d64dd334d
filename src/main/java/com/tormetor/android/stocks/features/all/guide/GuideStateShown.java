/*
 * Guide state with no data, exposed as one shared static instance.
 */
package com.tormetor.android.stocks.features.all.guide;

public final class GuideStateShown extends GuideState {
    public static final GuideStateShown instance = new GuideStateShown();
}
