/*
 * Supplies five shared MainState instances as static constants; with no fields and no equals
 * override, each is told apart only by reference identity.
 */
package com.tormetor.android.stocks.features.all.main;

public final class MainStateVariant extends MainState {
	public static final MainStateVariant ACCOUNT_CLOSED = new MainStateVariant();
	public static final MainStateVariant JUMIO_EMAIL_VERIFICATION = new MainStateVariant();
	public static final MainStateVariant DEEP_LINK_INITIALIZE = new MainStateVariant();
	public static final MainStateVariant TAB_BAR_INITIALIZE = new MainStateVariant();
	public static final MainStateVariant BIOMETRICS_INITIALIZE = new MainStateVariant();
}
