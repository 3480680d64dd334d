/*
 * StepAction with no fields, shared through its static INSTANCE.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest;

public final class IntroStepAction implements StepAction {
   public static final IntroStepAction INSTANCE = new IntroStepAction();
}
