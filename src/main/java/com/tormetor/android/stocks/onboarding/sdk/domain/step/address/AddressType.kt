/*
 * Lists the address formats an AddressConfig can select through its type.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.address

enum class AddressType {
    IT_BASED,
    NL_BASED,
    GB_BASED,
    FR_BASED,
    DE_BASED,
    IE_BASED,
}
