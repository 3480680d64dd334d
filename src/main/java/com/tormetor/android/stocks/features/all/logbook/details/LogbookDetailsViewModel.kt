package com.tormetor.android.stocks.features.all.logbook.details

import androidx.lifecycle.ViewModel
import app.money.format.LocalizedFormatter
import app.onboarding3.directionOf
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.logbook.FeeEntry
import com.tormetor.android.stocks.common.domain.model.logbook.LogbookEntry

/**
 * Builds the detail rows shown for a [LogbookEntry].
 *
 * @property numberFormatter formatter for dates and amounts.
 */
class LogbookDetailsViewModel(
    val numberFormatter: LocalizedFormatter
) : ViewModel() {

    /**
     * Date item for [LogbookEntry]
     *
     * @param entry Logbook entry
     *
     * @return [Details], containing logbook info.
     */
    fun dateItem(entry: LogbookEntry): Details {
        // Formatted with seconds, so entries within the same minute still show distinct times.
        return Details(
            label = BoxedString.Simple(R.string.user_account_logbook_label_date),
            value = BoxedString.Plain(
                text = numberFormatter
                    .timeWithSeconds()
                    .print(entry.creationDate)
            )
        )
    }

    /**
     * Amount and account items for a promo [FeeEntry]
     *
     * @param entry Fee entry
     *
     * @return List of [Details], containing logbook info.
     */
    fun promoItems(entry: FeeEntry) : List<Details> {
        // Multiplying by this integer sets the shown sign, so a factor of -1 turns 5.00 into
        // -5.00. PromoItemFormat then prefixes positive results with a plus sign.
        val direction = entry.directionOf()

        // Rows come out in insertion order: the amount first, then the account.
        return buildList {

            add(Details(
                label = BoxedString.Simple(R.string.user_account_logbook_label_amount),
                value = BoxedString.Plain(
                    text = numberFormatter.format(
                        entry.cashCorrection.amount
                            .multiplyByInt(direction),
                        PromoItemFormat
                    )
                )
            ))

            // The account is shown as stored, with no formatting applied.
            add(Details(
                label = BoxedString.Simple(R.string.logbook_withdraw_deposit_account),
                value = BoxedString.Plain(
                    text = entry.cashCorrection.account
                )
            ))

        }
    }
}
