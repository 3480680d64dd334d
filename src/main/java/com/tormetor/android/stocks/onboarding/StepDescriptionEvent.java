/*
 * An empty abstract base that StepContentEvent extends.
 */
package com.tormetor.android.stocks.onboarding;

public abstract class StepDescriptionEvent {
}
