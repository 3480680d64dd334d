/*
 * Empty interface; BaseInjectedFragment casts its generated component to it before reading
 * dependencies.
 */
package com.tormetor.android.stocks.features.all.common;

public interface FragmentEntryPoint {
}
