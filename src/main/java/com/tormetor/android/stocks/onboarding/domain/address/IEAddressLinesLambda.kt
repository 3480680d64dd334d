package com.tormetor.android.stocks.onboarding.domain.address

import androidx.compose.ui.text.input.ImeAction
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString

/**
 * Builds the address lines for Irish addresses. The street and building fields are labelled as
 * address lines one and two, and the postcode is labelled as Eircode.
 *
 * @property [config]The field arguments used to represent an address
 */
internal class IEAddressLinesLambda(private val config: IEAddressLineConfig) : (AddressFieldsBuilder) -> Unit {
    /**
     * Unlike the other countries, city comes before postcode here, so the postcode takes
     * ImeAction.Done.
     */
    override fun invoke(
        lineBuilder: AddressFieldsBuilder,
    ) {
        // Street and building keep their config but are relabelled as address lines one and two.
        lineBuilder.addField(
            field = config.street.copy(
                label =
                    BoxedString.Simple(resId = R.string.onboarding_address_field_address_line_one),
            ),
        )
        lineBuilder.addField(
            field = config.building.copy(
                label =
                    BoxedString.Simple(resId = R.string.onboarding_address_field_address_line_two),
            ),
        )
        lineBuilder.addField(field = config.city)
        // The Eircode label and Done replace the postcode's own values; if the order changes, move
        // Done to the new last field.
        lineBuilder.addField(
            field = config.postcode.copy(
                label = BoxedString.Simple(resId = R.string.onboarding_address_field_eircode),
                imeAction = ImeAction.Done,
            ),
        )
    }
}
