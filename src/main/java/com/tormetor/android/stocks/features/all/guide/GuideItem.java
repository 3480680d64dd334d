/*
 * Interface with no methods, used to type guide entries.
 */
package com.tormetor.android.stocks.features.all.guide;

public interface GuideItem {
}
