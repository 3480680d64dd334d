/*
 * An empty interface: it declares no methods for implementers to provide.
 */
package com.tormetor.android.stocks.features.raltatec.usecase;

public interface SavingsPlanUseCase2 {
}
