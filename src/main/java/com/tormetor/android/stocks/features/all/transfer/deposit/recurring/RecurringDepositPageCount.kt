package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

/**
 * Page count of the pager in [RecurringDepositContent].
 *
 * @property items data.
 * */
internal class RecurringDepositPageCount(
    private val items: List<RecurringDepositEducationalItem>,
) : () -> Int {
    /**
     * Read on each call, so an empty list yields zero pages.
     */
    override fun invoke(): Int =
        items.size
}
