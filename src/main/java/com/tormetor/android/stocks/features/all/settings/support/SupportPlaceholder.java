/*
 * Declares a final class with no members and no behavior.
 */
package com.tormetor.android.stocks.features.all.settings.support;

public final class SupportPlaceholder {}
