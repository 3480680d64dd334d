/*
 * Handles back presses on the savings plan confirmation screen by closing the host activity and
 * then asking the navigator where to go, based on whether a plan id came with the launch intent.
 */
package com.tormetor.android.stocks.features.raltatec.confirmation;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import com.tormetor.android.stocks.navigation.navigator.AppNavigator;


public final class ConfirmationBackPressCallback extends OnBackPressedCallback {
    public final FragmentActivity activity;
    public final AppNavigator navigator;
    public final boolean noPlanId;

    public ConfirmationBackPressCallback(FragmentActivity fragmentActivity, AppNavigator appNavigator) {
        // Passing true enables the callback immediately, so it intercepts back once registered.
        super(true);

        String stringExtra;
        this.activity = fragmentActivity;
        this.navigator = appNavigator;
        Intent intent = fragmentActivity.getIntent();
        // A missing intent, a missing plan_id extra, or an empty or whitespace-only value all
        // count as having no plan id.
        this.noPlanId = (intent == null || (stringExtra = intent.getStringExtra("plan_id")) == null) ? true : kotlin.text.StringsKt.isBlank(stringExtra);
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        this.activity.finish();
        this.navigator.navigateAfterSavingsPlanConfirmation(this.noPlanId);
    }
}
