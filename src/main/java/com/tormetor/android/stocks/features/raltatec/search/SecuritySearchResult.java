/*
 * A search result variant that also reports which security type it covers.
 */
package com.tormetor.android.stocks.features.raltatec.search;

import com.tormetor.android.stocks.common.domain.model.security.SecurityType;

public abstract class SecuritySearchResult extends SavingsPlanSearchResult {
    public abstract SecurityType getSecurityType();
}
