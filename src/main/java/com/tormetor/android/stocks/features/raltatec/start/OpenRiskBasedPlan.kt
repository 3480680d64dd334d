package com.tormetor.android.stocks.features.raltatec.start

import androidx.camera.core.j0_2

/**
 * The slug is the plain string unwrapped from ContentSlug. Equality covers both the builder and
 * the slug.
 */
internal data class OpenRiskBasedPlan(
    val builder: j0_2,
    val slug: String,
) : SavingsPlanStartEvent()
