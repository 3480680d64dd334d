package com.tormetor.android.stocks.features.all.search.results.usecase;

import com.tormetor.android.stocks.ui.button.FollowStatus;

import kotlinx.coroutines.flow.Flow;

import api.SecurityProfileApi;

public final class FollowStockUseCaseImpl implements FollowStockUseCase {
    public final SecurityProfileApi repository;

    public FollowStockUseCaseImpl(SecurityProfileApi repository) {
        this.repository = repository;
    }

    /**
     * Each call returns a new cold flow; the request runs when it is collected.
     */
    @Override
    public final Flow<FollowEvent> follow(
            String securityId,
            FollowStatus status
    ) {
        return FollowingStockUseCaseFollow2Kt.followFlow(repository, securityId, status);
    }
}
