/*
 * Supplies five shared SocialLoginState instances as static constants; with no fields and no
 * equals override in this class, they are told apart only by reference identity.
 */
package com.tormetor.android.stocks.features.all.login.compose.social;

public final class SocialLoginStateVariant extends SocialLoginState {
	public static final SocialLoginStateVariant OpenEmailApp = new SocialLoginStateVariant();
	public static final SocialLoginStateVariant AccountDeleted = new SocialLoginStateVariant();
	public static final SocialLoginStateVariant OpenSupportChat = new SocialLoginStateVariant();
	public static final SocialLoginStateVariant LaunchNextScreen = new SocialLoginStateVariant();
	public static final SocialLoginStateVariant LoginSucceeded = new SocialLoginStateVariant();
}
