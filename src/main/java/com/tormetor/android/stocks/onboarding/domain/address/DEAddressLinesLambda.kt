package com.tormetor.android.stocks.onboarding.domain.address

import androidx.compose.ui.text.input.ImeAction

/**
 * Builds the address lines for German addresses.
 *
 * @property [config]The field arguments used to represent an address
 */
@Suppress("MaxLineLength")
internal class DEAddressLinesLambda(private val config: DEAddressLineConfig) : (AddressFieldsBuilder) -> Unit {
    /**
     * Fields are added top to bottom, and only the last one, city, gets ImeAction.Done to end
     * input.
     */
    override fun invoke(
        lineBuilder: AddressFieldsBuilder,
    ) {
        lineBuilder.addField(field = config.street)
        lineBuilder.addFields(config.number, config.postcode)
        lineBuilder.addField(
            field = config.city.copy(imeAction = ImeAction.Done),
        )
    }
}
