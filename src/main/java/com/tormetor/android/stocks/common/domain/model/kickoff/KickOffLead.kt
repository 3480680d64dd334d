/*
 * Holds a social link, which may be null, and a contest score rank, decoded from snake_case JSON
 * keys and passable as a Parcelable.
 */
package com.tormetor.android.stocks.common.domain.model.kickoff

import kotlinx.serialization.SerialName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class KickOffLead(
    @SerialName("social_url") val socialUrl: String?,
    @SerialName("contest_score_rank") val contestScoreRank: Int
) : Parcelable
