package com.tormetor.android.stocks.features.all.login.compose.social;

/**
 * These five instances carry no fields and override no equals, so only identity tells them apart;
 * compare with ==.
 */
public final class SocialLoginStateVariant extends SocialLoginState {
	public static final SocialLoginStateVariant stateOne = new SocialLoginStateVariant();
	public static final SocialLoginStateVariant stateTwo = new SocialLoginStateVariant();
	public static final SocialLoginStateVariant stateThree = new SocialLoginStateVariant();
	public static final SocialLoginStateVariant stateFour = new SocialLoginStateVariant();
	public static final SocialLoginStateVariant stateFive = new SocialLoginStateVariant();
}
