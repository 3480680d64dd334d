/*
 * Names each address field; AddressFormField.key holds one of these seven values.
 */
package com.tormetor.android.stocks.onboarding.ui.address

@Suppress("kotlin:S1192")
enum class AddressKey { Street, Number, Postcode, Province, Addition, Building, City }
