package com.tormetor.android.stocks.ui.theme;

/**
 * Shared spacing sizes, with the medium value twice the small one.
 */
public abstract class Spacing {

    public static final float smallSpacing = (float) 4;
    public static final float mediumSpacing = (float) 8;
}
