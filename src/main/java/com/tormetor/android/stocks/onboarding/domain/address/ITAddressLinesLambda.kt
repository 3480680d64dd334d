/*
 * Adds the Italian address fields to an AddressFieldsBuilder when invoked, in this order: street,
 * number, postcode, city and province. Each field goes through its own addField call, and no
 * addFields call is used.
 */
package com.tormetor.android.stocks.onboarding.domain.address

import androidx.compose.ui.text.input.ImeAction
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString

internal class ITAddressLinesLambda(private val config: ITAddressLineConfig) : (AddressFieldsBuilder) -> Unit {
    @Suppress("MaxLineLength")
    override fun invoke(
        lineBuilder: AddressFieldsBuilder,
    ) {
        lineBuilder.addField(field = config.street)
        // The number field keeps its config values but gets the house-number label.
        lineBuilder.addField(
            field = config.number.copy(
                label =
                    BoxedString.Simple(resId = R.string.onboarding_address_field_house_number),
            ),
        )
        lineBuilder.addField(field = config.postcode)
        lineBuilder.addField(
            field = config.city,
        )
        // Province comes last, so only its copy sets ImeAction.Done.
        lineBuilder.addField(
            field = config.province.copy(imeAction = ImeAction.Done),
        )
    }
}
