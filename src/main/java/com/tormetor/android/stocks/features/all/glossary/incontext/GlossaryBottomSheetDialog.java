/*
 * A bottom sheet dialog with a fixed theme overlay that redirects back presses. When the owner
 * activity's back dispatcher has enabled callbacks, the back press goes to that dispatcher.
 * Otherwise the dialog's default back handling runs.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext;

import android.app.Activity;
import android.content.Context;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;

import com.tormetor.android.stocks.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class GlossaryBottomSheetDialog extends BottomSheetDialog {
    public GlossaryBottomSheetDialog(Context context) {
        super(context, R.style.Base_ThemeOverlay_MyTheme_BottomSheetDialog);
    }

    @Override
    public final void onBackPressed() {
        // The owner activity is null if none was set. Only an activity that implements
        // OnBackPressedDispatcherOwner can take over the back press; in every other case the flag
        // stays false.
        Activity ownerActivity = getOwnerActivity();
        OnBackPressedDispatcherOwner onBackPressedDispatcherOwner = null;
        if (ownerActivity instanceof OnBackPressedDispatcherOwner) {
            onBackPressedDispatcherOwner = (OnBackPressedDispatcherOwner) ownerActivity;
        }
        boolean hasEnabledCallbacks = false;
        if (onBackPressedDispatcherOwner != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = onBackPressedDispatcherOwner.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null && onBackPressedDispatcher.hasEnabledCallbacks()) {
                hasEnabledCallbacks = true;
            }
        }
        // Let the owner activity's dispatcher handle back when it has enabled callbacks
        if (hasEnabledCallbacks) {
            // On this path super.onBackPressed is not called, so the dialog's own back handling
            // does not run.
            onBackPressedDispatcherOwner.getOnBackPressedDispatcher().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
