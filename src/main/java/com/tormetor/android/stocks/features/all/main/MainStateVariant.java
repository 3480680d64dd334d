package com.tormetor.android.stocks.features.all.main;

/**
 * Stateless shared instances, distinguishable only by identity, since no equals is overridden.
 */
public final class MainStateVariant extends MainState {
	public static final MainStateVariant variantOne = new MainStateVariant();
	public static final MainStateVariant variantTwo = new MainStateVariant();
	public static final MainStateVariant variantThree = new MainStateVariant();
	public static final MainStateVariant variantFour = new MainStateVariant();
	public static final MainStateVariant variantFive = new MainStateVariant();
}
