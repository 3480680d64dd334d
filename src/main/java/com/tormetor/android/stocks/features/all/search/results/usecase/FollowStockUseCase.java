package com.tormetor.android.stocks.features.all.search.results.usecase;

import com.tormetor.android.stocks.ui.button.FollowStatus;
import kotlinx.coroutines.flow.Flow;

/**
 * Follows or unfollows a security, emitting each follow state on the way.
 */
public interface FollowStockUseCase {
    Flow<FollowEvent> follow(String securityId, FollowStatus status);
}
