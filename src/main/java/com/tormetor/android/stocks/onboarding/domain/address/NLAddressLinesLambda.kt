package com.tormetor.android.stocks.onboarding.domain.address

import androidx.compose.ui.text.input.ImeAction

/**
 * Builds the address lines for Dutch addresses.
 *
 * @property [config]The field arguments used to represent an address
 */
@Suppress("MaxLineLength")
internal class NLAddressLinesLambda(private val config: NLAddressLineConfig) : (AddressFieldsBuilder) -> Unit {
    /**
     * Number and addition are passed in one addFields call; city is last and is the only field
     * given ImeAction.Done.
     */
    override fun invoke(
        lineBuilder: AddressFieldsBuilder,
    ) {
        lineBuilder.addField(field = config.street)
        lineBuilder.addFields(config.number, config.addition)
        lineBuilder.addField(field = config.postcode)
        lineBuilder.addField(
            field = config.city.copy(imeAction = ImeAction.Done),
        )
    }
}
