/*
 * Keeps an Android Context and a CRM event listener given at construction, plus a MediaPlayer
 * field the constructor leaves null.
 */
package com.tormetor.android.stocks.onboarding.stepcompletion;

import android.content.Context;
import android.media.MediaPlayer;

import com.tormetor.android.stocks.crm.CrmEventListener;
import com.tormetor.android.stocks.crm.LeanplumManagerImpl;

public final class OnboardingStepSoundPlayer {
    public final Context context;
    public final CrmEventListener crmTracker;
    public MediaPlayer mediaPlayer;

    /**
     * Accepts the concrete tracker class but stores it under the CrmEventListener type.
     */
    public OnboardingStepSoundPlayer(Context context, LeanplumManagerImpl crmTracker) {
        this.crmTracker = crmTracker;
        this.context = context;
    }
}
