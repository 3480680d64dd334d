package com.tormetor.android.stocks.features.all.portfolio.overview;

/**
 * Abstract class with no members; it only supplies a base type.
 */
public abstract class AccountDetailsContent {
}
