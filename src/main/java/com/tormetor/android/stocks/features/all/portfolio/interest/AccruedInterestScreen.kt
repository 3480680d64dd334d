/*
 * Shows interest-on-cash details for one Interest. It draws a title, then label/value rows for
 * balance, rate and accrued interest, then a disclaimer filled in with the maximum amount and the
 * rate. A wide button at the end opens the deposit landing activity. Content builds the layout
 * from the held Interest, and ItemRow draws each row. The screen is also Parcelable and writes
 * only that Interest.
 */
package com.tormetor.android.stocks.features.all.portfolio.interest

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.calendar.CalendarParcelCreator
import com.tormetor.android.stocks.features.all.portfolio.model.Interest
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

/**
 * The held Interest is the screen's whole parcelled state: writeToParcel writes only it, so the
 * shared CREATOR must read back exactly what Interest writes.
 */
class AccruedInterestScreen(
    private val interest: Interest,
) : UniqueScreen(), Parcelable {

    @Composable
    override fun Content() {
        // Read during composition because the click lambda runs later, outside composition, where
        // LocalContext cannot be read.
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.spacingExtraLarge, vertical = Dimens.spacingMedium),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.portfolio_interest_on_cash_title),
                style = boldTextStyle(20, 0, 0L, 6),
            )
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            ItemRow(
                label = stringResource(R.string.portfolio_interest_on_cash_balance),
                value = interest.cashBalance,
            )
            ItemRow(
                label = stringResource(R.string.portfolio_interest_on_cash_interest_rate),
                value = interest.rate,
            )
            ItemRow(
                label = stringResource(R.string.portfolio_interest_on_cash_accrued_interest),
                value = interest.accruedInterest,
            )
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            // The format arguments go in as maxAmount and then rate, so the resource's
            // placeholders must follow that order.
            Text(
                text = stringResource(R.string.portfolio_interest_on_cash_disclaimer, interest.maxAmount, interest.rate),
                style = regularTextStyle(14, 0, 0L, 6),
            )
            Spacer(modifier = Modifier.height(Dimens.spacingLarge))
            primaryButtonWide(
                text = stringResource(R.string.portfolio_interest_on_cash_button_text),
                onClick = { context.startActivity(DepositLandingActivity.createIntent(context, false)) },
            )
        }
    }

    /**
     * The caller's modifier comes first and this row's vertical padding is appended to it; by
     * default a row gets only that padding.
     */
    @Composable
    private fun ItemRow(
        label: String,
        value: String,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier.padding(vertical = Dimens.spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
            verticalAlignment = Alignment.Top,
        ) {
            // Weight 1f gives the label all the width the value leaves, so the value stays at the
            // row's end and a long label wraps instead of pushing it out. Top alignment keeps the
            // value beside the label's first line.
            Text(text = label, modifier = Modifier.weight(1f), style = regularTextStyle(16, 0, 0L, 6))
            Text(
                text = value,
                style = boldTextStyle(16, 0, 0L, 6),
            )
        }
    }

    companion object {
        // Shared creator; the index selects this screen's type.
        @JvmField
        @Suppress("unused")
        val CREATOR = CalendarParcelCreator<AccruedInterestScreen>(16)
    }

    override fun describeContents() = 0
    /**
     * Delegates to Interest, so the parcel holds only what Interest writes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = interest.writeToParcel(out, flags)
}
