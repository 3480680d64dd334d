/*
 * Declares an empty abstract class that cannot be instantiated directly; EtfAboutDefault extends
 * it.
 */
package com.tormetor.android.stocks.features.all.etf.about;

public abstract class EtfAboutBase {
}
