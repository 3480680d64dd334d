/*
 * An adapter item that marks a separator of a given type.
 */
package com.ixsafen.android.sdk.capture.ui.country_selection

data class CountrySelectionSeparator(val type: CountrySelectionSeparatorType) : BaseAdapterItem()
