package com.tormetor.android.stocks.features.all.portfolio.overview;

import com.tormetor.android.stocks.R;
import java.util.Arrays;

import java.util.List;

public abstract class AccountDetailsDefaults {
    /**
     * Fixed sample rows in display order with literal value strings, not computed from account
     * data; none has a description and none is expanded.
     */
    public static final List accountDetailsEntries = Arrays.asList(new AccountDetailsEntry[]{new AccountDetailsEntry(AccountDetailsEntryType.TODAY, R.string.account_details_values_portfolio_today_change, "+3,16€\t\t\t\t\t+0,63%", null, false), new AccountDetailsEntry(AccountDetailsEntryType.ALL_TIME, R.string.account_details_values_all_time, "+€1,31", null, false), new AccountDetailsEntry(AccountDetailsEntryType.PORTFOLIO, R.string.account_details_values_portfolio_value, "€504,27", null, false), new AccountDetailsEntry(AccountDetailsEntryType.AVAILABLE_CASH, R.string.account_details_values_available_cash, "€0,37", null, false), new AccountDetailsEntry(AccountDetailsEntryType.RESERVED_CASH, R.string.account_details_values_reserved, "€0", null, false), new AccountDetailsEntry(AccountDetailsEntryType.UNPAID_FEES, R.string.account_details_values_unpaid_fees, "€0", null, false)});
}
