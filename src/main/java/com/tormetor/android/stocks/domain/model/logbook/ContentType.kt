/*
 * Lists the kinds of logbook entries and binds each to the string Gson uses for it on the wire,
 * through the aliased SerializedName annotation. It also maps each kind to the string resource
 * shown as its title.
 */
package com.tormetor.android.stocks.domain.model.logbook

import com.tormetor.android.stocks.R
import com.google.gson.annotations.SerializedName as WireName

/**
 * Types of logbook entries, with the names they are serialized under.
 */
enum class ContentType {

    /**
     * Gson matches these names when reading and writes them when serializing. Renaming a constant
     * keeps the wire format, while editing a name here changes which JSON value maps to it.
     */
    @WireName("order")
    ORDER,

    @WireName("account.deposit")
    DEPOSIT,

    @WireName("account.withdraw")
    WITHDRAW,

    @WireName("promo")
    PROMO,

    @WireName("to_user_correction")
    TO_USER_CORRECTION,

    @WireName("from_user_correction")
    FROM_USER_CORRECTION,

    @WireName("promo_rollback")
    PROMO_ROLLBACK,

    @WireName("dividend")
    DIVIDEND,

    @WireName("dividend_reversal")
    DIVIDEND_REVERSAL,

    @WireName("cash_deposit")
    CA_CASH_DEPOSIT,

    @WireName("cash_redeem")
    CA_CASH_REDEEM,

    @WireName("asset_deposit")
    CA_ASSET_DEPOSIT,

    @WireName("asset_redeem")
    CA_ASSET_REDEEM,

    @WireName("cash_tax_refund")
    CASH_TAX_REFUND,

    @WireName("auto_invest_fee")
    AUTO_INVEST_FEE;

    /**
     * Returns a nullable resource id, and ORDER yields null, so callers must handle a missing
     * title. The when is an expression body and must be exhaustive, so adding a constant without a
     * branch fails to compile.
     */
    val titleResId
        get() = when (this) {
            DEPOSIT -> R.string.user_account_logbook_label_deposit
            WITHDRAW -> R.string.user_account_logbook_label_withdrawal
            PROMO -> R.string.user_account_logbook_label_promo
            // Both correction directions share one cash label, so the title alone does not tell
            // them apart.
            TO_USER_CORRECTION,
            FROM_USER_CORRECTION -> R.string.user_account_logbook_label_cash
            PROMO_ROLLBACK -> R.string.user_account_logbook_label_promo_rollback
            DIVIDEND -> R.string.user_account_logbook_label_dividend
            DIVIDEND_REVERSAL -> R.string.user_account_logbook_label_dividend_reversal
            CA_CASH_DEPOSIT -> R.string.user_account_logbook_label_cash_corporate_action_deposit
            CA_CASH_REDEEM -> R.string.user_account_logbook_label_cash_corporate_action_redeem
            CA_ASSET_DEPOSIT -> R.string.user_account_logbook_label_asset_corporate_action_deposit
            CA_ASSET_REDEEM -> R.string.user_account_logbook_label_asset_corporate_action_redeem
            CASH_TAX_REFUND -> R.string.user_account_logbook_label_financial_transaction_tax
            AUTO_INVEST_FEE -> R.string.user_account_logbook_label_auto_invest
            ORDER -> null
        }
}
