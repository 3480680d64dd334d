/*
 * Empty interface with no members, so implementing it adds no obligations.
 */
package com.tormetor.android.stocks.analytics.tracking;

public interface FragmentComponentBuilder {
}
