/*
 * Product profile state, not an event, that pairs a savings plan action with a plain string
 * security id.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanAction

internal data class SavingsPlan(
    val action: SavingsPlanAction,
    val securityId: String
) : ProductProfileState()
