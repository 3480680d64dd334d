package com.tormetor.android.stocks.contentful.services.marketindices;

/**
 * Has no members, so it declares no calls of its own.
 */
public interface MarketIndicesService2 {
}
