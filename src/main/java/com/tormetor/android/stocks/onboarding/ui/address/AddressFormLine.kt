/*
 * One line of the address form, holding its fields in order.
 */
package com.tormetor.android.stocks.onboarding.ui.address

data class AddressFormLine(val fields: List<AddressFormField>)
