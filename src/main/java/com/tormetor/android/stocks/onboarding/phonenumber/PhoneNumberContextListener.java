/*
 * Runs a member-injection call on an activity once its context becomes available, choosing the
 * call by a case number fixed at construction. Cases 0, 1, 2 and 5 cast the activity to the
 * deposit reminder setup BaseActivity and call inject(). Cases 3, 4, 6 and 9 cast it to
 * AppropriatenessLandingInjector and call inject(). Every other value calls injectActivity() on
 * ProofOfIdReminderSummaryHiltBase. The listener holds only the activity and the case, so one
 * class serves several activity types, and each case must match the class of the activity passed
 * in.
 */
package com.tormetor.android.stocks.onboarding.phonenumber;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tormetor.android.stocks.common.app.StocksBaseActivity;

public final class PhoneNumberContextListener implements OnContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable. Cases 7, 8, 10 and above, and any negative value,
     * all reach the proof-of-ID injection.
     */
    public final int dispatchCase;
    /**
     * Stored as the common StocksBaseActivity type and cast down in each case. If the case and the
     * activity class do not match, a ClassCastException is thrown when the context arrives.
     */
    public final StocksBaseActivity target;

    /**
     * The argument order differs from the field order: the activity comes first and the case
     * second.
     */
    public PhoneNumberContextListener(StocksBaseActivity stocksBaseActivity, int i) {
        this.dispatchCase = i;
        this.target = stocksBaseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // The context argument is unused, and only the case number decides which injection runs.
        // Each case returns right after its single call.
        switch (this.dispatchCase) {
            // For example, a listener built with case 2 casts its target to the deposit reminder
            // setup BaseActivity and calls that activity's inject().
            case 0:
                ((com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity) this.target).inject();
                return;
            case 1:
                ((com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity) this.target).inject();
                return;
            case 2:
                ((com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity) this.target).inject();
                return;
            // Case 3 is the first of the four AppropriatenessLandingInjector cases: 3, 4, 6 and 9.
            case 3:
                ((com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingInjector) this.target).inject();
                return;
            case 4:
                ((com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingInjector) this.target).inject();
                return;
            case 5:
                ((com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity) this.target).inject();
                return;
            case 6:
                ((com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingInjector) this.target).inject();
                return;
            // From case 7 onward, except case 9, the target is a ProofOfIdReminderSummaryHiltBase
            // and the call is injectActivity() rather than inject().
            case 7:
                ((com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase) this.target).injectActivity();
                return;
            case 8:
                ((com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase) this.target).injectActivity();
                return;
            case 9:
                ((com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingInjector) this.target).inject();
                return;
            case 10:
                ((com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase) this.target).injectActivity();
                return;
            case 11:
                ((com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase) this.target).injectActivity();
                return;
            case 12:
                ((com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase) this.target).injectActivity();
                return;
            case 13:
                ((com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase) this.target).injectActivity();
                return;
            case 14:
                ((com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase) this.target).injectActivity();
                return;
            case 15:
                ((com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase) this.target).injectActivity();
                return;
            case 16:
                ((com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase) this.target).injectActivity();
                return;
            case 17:
                ((com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase) this.target).injectActivity();
                return;
            // Catches 18 and above and any negative case, and makes the same call as cases 10 to
            // 17.
            default:
                ((com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase) this.target).injectActivity();
                return;
        }
    }
}
