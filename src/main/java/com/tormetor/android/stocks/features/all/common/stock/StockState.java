/*
 * Abstract base type with no members; StockEmpty and StockLoaded extend it.
 */
package com.tormetor.android.stocks.features.all.common.stock;

public abstract class StockState {
}
