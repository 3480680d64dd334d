/*
 * An address field's current text paired with an optional validator.
 */
package com.tormetor.android.stocks.onboarding.ui.address

import com.tormetor.android.stocks.ui.text.TextValidator

data class AddressFormViewState(val value: String, val validator: TextValidator?)
