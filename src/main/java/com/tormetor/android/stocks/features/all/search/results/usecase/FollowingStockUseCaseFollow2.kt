/*
 * Runs a follow or unfollow request for one security and reports its progress as FollowEvent
 * values. followFlow wraps emitFollowStatus in a cold flow, so each collection sends a new
 * request. Collectors first see LOADING and then the new status. On an HttpError they see the
 * status that was passed in, and the error is then rethrown. Other exceptions skip that restoring
 * emit.
 */
package com.tormetor.android.stocks.features.all.search.results.usecase

import api.SecurityProfileApi
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.ui.button.FollowStatus
import com.tormetor.android.stocks.ui.button.FollowStatus.FOLLOWING
import com.tormetor.android.stocks.ui.button.FollowStatus.LOADING
import com.tormetor.android.stocks.ui.button.FollowStatus.NOT_FOLLOWING
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<FollowEvent>.emitFollowStatus(
	repository: SecurityProfileApi,
	securityId: String,
	followStatus: FollowStatus,
) {
	try {
		emit(FollowEvent(securityId, LOADING))
		// Any status other than NOT_FOLLOWING, LOADING included, leads to an unfollow.
		if (followStatus == NOT_FOLLOWING) {
			repository.followStock(securityId)
			emit(FollowEvent(securityId, FOLLOWING))
		} else {
			repository.unfollowStock(securityId)
			emit(FollowEvent(securityId, NOT_FOLLOWING))
		}
	} catch (error: HttpError) {
		// Restore the previous status before propagating the failure
		emit(FollowEvent(securityId, followStatus))
		throw error
	}
}

/**
 * The follow request for [securityId] as a cold flow of its states.
 */
fun followFlow(repository: SecurityProfileApi, securityId: String, followStatus: FollowStatus): Flow<FollowEvent> =
	flow { emitFollowStatus(repository, securityId, followStatus) }
