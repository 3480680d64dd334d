/*
 * Listener that calls inject on the held activity once a context becomes available, tying
 * injection to that point in the activity's setup.
 */
package com.tormetor.android.stocks.onboarding.debugtool;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity;

public final class DepositReminderSetupListener implements OnContextAvailableListener {
    public final BaseActivity reminderSetup;

    public DepositReminderSetupListener(BaseActivity reminderSetup) {
        this.reminderSetup = reminderSetup;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The supplied context is not used; only the held activity is.
        this.reminderSetup.inject();
    }
}
