/*
 * Empty interface that HiltInjectedFragment.inject() casts the generated component to for variant
 * 0.
 */
package com.tormetor.android.stocks.analytics.tracking;

public interface HiltFragmentEntryPoint {
}
