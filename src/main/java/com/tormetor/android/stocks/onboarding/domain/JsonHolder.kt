/*
 * Wraps one Json instance so it can be handed around as a single value.
 */
package com.tormetor.android.stocks.onboarding.domain

import kotlinx.serialization.json.Json

class JsonHolder(
    val json: Json,
)
