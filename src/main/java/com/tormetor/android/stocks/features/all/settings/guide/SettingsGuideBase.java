/*
 * Declares an empty abstract class with no members, serving only as a common supertype.
 */
package com.tormetor.android.stocks.features.all.settings.guide;

public abstract class SettingsGuideBase {}
