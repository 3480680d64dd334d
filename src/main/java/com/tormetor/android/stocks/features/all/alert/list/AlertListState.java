/*
 * Declares an empty interface; AlertListDependencies implements it without gaining any methods.
 */
package com.tormetor.android.stocks.features.all.alert.list;

public interface AlertListState {}
