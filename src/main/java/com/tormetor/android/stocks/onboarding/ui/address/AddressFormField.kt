/*
 * Describes one input of the address form: which AddressKey it fills, how its text is validated,
 * its hint, and the keyboard it opens. By default the keyboard uses ImeAction.Next, ALPHANUMERIC
 * input and word capitalization. The secondary constructor never sets the IME action, so fields
 * built through it always use Next.
 */
package com.tormetor.android.stocks.onboarding.ui.address

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.onboarding.KeyboardType
import com.tormetor.android.stocks.ui.text.TextValidator

@Suppress("MagicNumber")
data class AddressFormField(
    val key: AddressKey,
    val validator: TextValidator,
    val hint: BoxedString,
    val keyboardImeAction: ImeAction = ImeAction.Next,
    val keyboardType: KeyboardType = KeyboardType.ALPHANUMERIC,
    val keyboardCapitalization: KeyboardCapitalization = KeyboardCapitalization.Words
) {
    /** Java's form: a null keyboard type keeps ALPHANUMERIC, and capitalization is Words unless characters. */
    constructor(key: AddressKey, validator: TextValidator, hint: BoxedString, keyboardType: KeyboardType?, characters: Boolean) : this(
        key, validator, hint, keyboardType = keyboardType ?: KeyboardType.ALPHANUMERIC,
        keyboardCapitalization = if (characters) KeyboardCapitalization.Characters else KeyboardCapitalization.Words
    )
}
