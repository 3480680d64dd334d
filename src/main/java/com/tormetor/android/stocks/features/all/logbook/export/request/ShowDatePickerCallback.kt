package com.tormetor.android.stocks.features.all.logbook.export.request

/**
 * Forwards the picked date to [onDatePicked]; the selection must not be null.
 */
internal class ShowDatePickerCallback(
    private val onDatePicked: (Long) -> Unit,
) : (Long?) -> Unit {
    override fun invoke(selection: Long?) {
        // A null selection throws NullPointerException here instead of being skipped.
        onDatePicked(selection!!)
    }
}
