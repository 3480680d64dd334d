/*
 * Six address format variants that an AddressConfig can select.
 */
package com.tormetor.android.onboarding.domain.step.address

enum class AddressType {
    IT_BASED,
    NL_BASED,
    GB_BASED,
    FR_BASED,
    DE_BASED,
    IE_BASED
}
