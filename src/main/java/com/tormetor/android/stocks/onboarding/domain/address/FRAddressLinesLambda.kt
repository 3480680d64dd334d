/*
 * Adds the French address fields to an AddressFieldsBuilder when invoked: street, then number with
 * addition, then building, then postcode with city.
 */
package com.tormetor.android.stocks.onboarding.domain.address

import androidx.compose.ui.text.input.ImeAction

internal class FRAddressLinesLambda(private val config: FRAddressLineConfig) : (AddressFieldsBuilder) -> Unit {
    override fun invoke(
        lineBuilder: AddressFieldsBuilder,
    ) {
        lineBuilder.addField(field = config.street)
        lineBuilder.addFields(config.number, config.addition)
        lineBuilder.addField(field = config.building)
        // City is the last field entered, so only its copy sets ImeAction.Done.
        lineBuilder.addFields(
            config.postcode,
            config.city.copy(imeAction = ImeAction.Done),
        )
    }
}
