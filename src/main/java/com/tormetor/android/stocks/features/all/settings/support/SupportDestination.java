/*
 * Declares an empty abstract class that the destination types extend.
 */
package com.tormetor.android.stocks.features.all.settings.support;

public abstract class SupportDestination {}
