/*
 * Holds three attribute resource ids in one shared int array.
 */
package com.tormetor.android.stocks.onboarding;

public abstract class OnboardingAttrs {
    public static final int[] attributeIds = {2130968592, 2130968615, 2130969660};
}
