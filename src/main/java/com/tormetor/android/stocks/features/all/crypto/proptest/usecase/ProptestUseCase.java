package com.tormetor.android.stocks.features.all.crypto.proptest.usecase;

/**
 * Marker interface with no members; use cases are identified by implementing type.
 */
public interface ProptestUseCase {
}
