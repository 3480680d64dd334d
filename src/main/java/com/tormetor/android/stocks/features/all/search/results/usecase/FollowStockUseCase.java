package com.tormetor.android.stocks.features.all.search.results.usecase;

/**
 * Declares no members, so implementing it adds nothing to satisfy.
 */
public interface FollowStockUseCase {
}
