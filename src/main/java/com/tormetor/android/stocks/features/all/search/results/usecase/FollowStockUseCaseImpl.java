package com.tormetor.android.stocks.features.all.search.results.usecase;

import com.tormetor.android.stocks.ui.button.FollowStatus;

import kotlinx.coroutines.flow.g2_2;

import api.SecurityProfileApi;

public final class FollowStockUseCaseImpl implements FollowStockUseCase {
    public final SecurityProfileApi repository;

    public FollowStockUseCaseImpl(SecurityProfileApi repository) {
        this.repository = repository;
    }

    /**
     * Each call returns a new g2_2. The block receives this, which gives it repository.
     */
    public final g2_2 follow(
            String securityId,
            FollowStatus status
    ) {
        FollowingStockUseCase$follow$2 block = new FollowingStockUseCase$follow$2(securityId, status, this, null);
        return new g2_2(block);
    }
}
