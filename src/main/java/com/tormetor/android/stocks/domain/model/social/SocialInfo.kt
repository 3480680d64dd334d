/*
 * Pairs a follower count with a following flag, and is parcelable so it can be passed through
 * Android bundles.
 */
package com.tormetor.android.stocks.domain.model.social

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialInfo(val followers: Int, val following: Boolean) : Parcelable
