package com.tormetor.android.stocks.common.domain.model.kickoff

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both serializable and parcelable; socialUrl may be null, contestScoreRank never is.
 */
@Serializable
@Parcelize
data class KickOffLead(
    val socialUrl: String?,
    val contestScoreRank: Int
) : Parcelable
