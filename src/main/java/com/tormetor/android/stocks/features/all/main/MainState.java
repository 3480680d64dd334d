/*
 * Empty abstract base type that MainStateVariant extends, declaring no members.
 */
package com.tormetor.android.stocks.features.all.main;

public abstract class MainState {}
