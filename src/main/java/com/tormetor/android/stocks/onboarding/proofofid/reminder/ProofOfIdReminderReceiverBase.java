/*
 * Injects a reminder broadcast receiver's dependencies lazily, then passes each broadcast to the
 * base receiver. On the first onReceive it gets the Hilt component for the context and casts it to
 * AppComponentImpl. It then fills the subclass's notification builder, reminder use case and
 * analytics manager from that component's providers. A volatile flag checked twice around a lock
 * makes concurrent first calls inject once. The instance must be a ProofOfIdReminderReceiver,
 * because the code casts this to that type.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder;

import android.content.Context;
import android.content.Intent;

import app.ui2.BaseBroadcastReceiver;
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager;
import com.tormetor.android.stocks.app.AppComponentImpl;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import notification.NotificationBuilder;
import reminders.ProofOfIdReminderUseCaseImpl;

public abstract class ProofOfIdReminderReceiverBase extends BaseBroadcastReceiver {

    public volatile boolean initialized = false;
    public final Object lock = new Object();

    @Override // app.ui2.BaseBroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Dependencies are injected once, on the first broadcast received
        if (!this.initialized) {
            synchronized (this.lock) {
                // This second check stops a thread that waited on the lock from injecting again.
                if (!this.initialized) {
                    ProofOfIdReminderComponent proofOfIdReminderComponent = (ProofOfIdReminderComponent) BroadcastReceiverComponentManager.generatedComponent(context);
                    ProofOfIdReminderReceiver proofOfIdReminderReceiver = (ProofOfIdReminderReceiver) this;
                    AppComponentImpl appComponentImpl = (AppComponentImpl) proofOfIdReminderComponent;
                    proofOfIdReminderReceiver.notificationBuilder = (NotificationBuilder) appComponentImpl.dependencyTwoProvider.get();
                    proofOfIdReminderReceiver.reminderUseCase = new ProofOfIdReminderUseCaseImpl(appComponentImpl.proofOfIdReminderDataStoreProvider.get());
                    proofOfIdReminderReceiver.analyticsManager = (AnalyticsManager) appComponentImpl.analyticsManagerProvider.get();
                    // The flag is set last, so its volatile write publishes the assigned fields to
                    // threads that skip the lock.
                    this.initialized = true;
                }
            }
        }
        super.onReceive(context, intent);
    }
}
