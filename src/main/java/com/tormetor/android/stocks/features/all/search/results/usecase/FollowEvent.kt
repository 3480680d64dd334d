/*
 * Pairs a security id with the follow status that emitFollowStatus reports for it.
 */
package com.tormetor.android.stocks.features.all.search.results.usecase

import com.tormetor.android.stocks.ui.button.FollowStatus

data class FollowEvent(val securityId: String, val status: FollowStatus)
