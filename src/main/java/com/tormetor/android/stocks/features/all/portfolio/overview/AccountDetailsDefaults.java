package com.tormetor.android.stocks.features.all.portfolio.overview;

import com.tormetor.android.stocks.R;
import java.util.Arrays;

import java.util.List;

public abstract class AccountDetailsDefaults {
    /**
     * Fixed sample rows in display order with literal value strings, not computed from account
     * data; the first three pass 24 as the last argument and the three cash rows pass 16.
     */
    public static final List accountDetailsEntries = Arrays.asList(new AccountDetailsEntry[]{new AccountDetailsEntry(AccountDetailsEntryType.TODAY, R.string.account_details_values_portfolio_today_change, "+3,16€\t\t\t\t\t+0,63%", 24), new AccountDetailsEntry(AccountDetailsEntryType.ALL_TIME, R.string.account_details_values_all_time, "+€1,31", 24), new AccountDetailsEntry(AccountDetailsEntryType.PORTFOLIO, R.string.account_details_values_portfolio_value, "€504,27", 24), new AccountDetailsEntry(AccountDetailsEntryType.AVAILABLE_CASH, R.string.account_details_values_available_cash, "€0,37", 16), new AccountDetailsEntry(AccountDetailsEntryType.RESERVED_CASH, R.string.account_details_values_reserved, "€0", 16), new AccountDetailsEntry(AccountDetailsEntryType.UNPAID_FEES, R.string.account_details_values_unpaid_fees, "€0", 16)});
}
