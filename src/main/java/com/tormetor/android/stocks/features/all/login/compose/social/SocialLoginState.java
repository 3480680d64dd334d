/*
 * Empty abstract base type that SocialLoginStateVariant extends, declaring no members.
 */
package com.tormetor.android.stocks.features.all.login.compose.social;

public abstract class SocialLoginState {}
