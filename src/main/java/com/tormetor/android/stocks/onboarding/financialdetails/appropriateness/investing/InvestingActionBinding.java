/*
 * Observable data-binding holder for a click action; the stored Function0 is kept as given and is
 * never invoked in this class.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.investing;

import kotlin.jvm.functions.Function0;

public final class InvestingActionBinding extends androidx.databinding.BaseObservable {
    public final Function0 onClickAction;

    public InvestingActionBinding(Function0 function0) {
        this.onClickAction = function0;
    }
}
