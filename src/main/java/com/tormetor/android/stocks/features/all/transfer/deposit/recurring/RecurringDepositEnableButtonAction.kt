/*
 * Copies the view model's slide list, enables the last item's button, and publishes the copy as
 * the new slides value.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

/**
 * Action used by [RecurringDepositScreen].
 *
 * Enables the button of the last educational item.
 *
 * @property viewModel with data.
 * */
internal class RecurringDepositEnableButtonAction(
    private val viewModel: RecurringDepositViewModel,
) : () -> Unit {

    override fun invoke() {
        // Does nothing while the value is null; an empty list makes lastIndex -1, so the lookup
        // below throws.
        viewModel.slidesData.value?.let { items ->
            val updatedItems = items.toMutableList()
            // With three items, last is 2, so only the third item changes.
            val last = updatedItems.lastIndex
            val updatedLast = updatedItems[last].let { item ->
                val localState = item.buttonState.run {
                    // Keeps visibility; only enabled is forced to true.
                    RecurringDepositEducationalButtonState(
                        visible = visible,
                        enabled = true
                    )
                }
                item.run {
                    RecurringDepositEducationalItem(
                        id = id,
                        title = title,
                        description = description,
                        animation = animation,
                        buttonState = localState
                    )
                }
            }
            updatedItems[last] = updatedLast
            viewModel.slides.value = updatedItems
        }
    }
}
