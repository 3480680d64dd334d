/*
 * Wraps one of three dialog fragments in a platform Dialog so that the back key is routed to that
 * fragment rather than closing the window directly. Each constructor records which fragment it got
 * in type and picks the theme: the loading fragment gets the loading theme, while the alert and
 * ETF risk test fragments get the pop-up theme. onBackPressed switches on type, casts the stored
 * fragment back and closes it in that fragment's own way. It does this only when the fragment
 * reports itself cancelable.
 */
package com.tormetor.android.stocks.common.app.loading;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.crm.fragment.CrmAlertResult;
import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestFragment;

import crm.alert.AlertDialogFragment;

import kotlin.Pair;

import app.onboarding3.ComposeUtils;

public final class CancelableDialog extends Dialog {
    public final DialogFragment dialog;
    // 0: loading fragment, 1: alert dialog fragment, otherwise ETF risk test fragment
    public final int type;

    public CancelableDialog(AlertDialogFragment alertDialogFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity, R.style.Base_ThemeOverlay_MyTheme_DialogPopUp);
        this.type = 1;
        this.dialog = alertDialogFragment;
    }

    public CancelableDialog(EtfRiskTestFragment etfRiskTestFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity, R.style.Base_ThemeOverlay_MyTheme_DialogPopUp);
        this.type = 2;
        this.dialog = etfRiskTestFragment;
    }

    @Override
    public final void onBackPressed() {
        int dialogType = this.type;
        DialogFragment owner = this.dialog;
        switch (dialogType) {
            case 0:
                FullLoadingFragment fullLoadingFragment = (FullLoadingFragment) owner;
                if (fullLoadingFragment.isCancelable()) {
                    fullLoadingFragment.onCloseClick();
                    return;
                }
                return;
            case 1:
                AlertDialogFragment alertDialogFragment = (AlertDialogFragment) owner;
                if (alertDialogFragment.isCancelable()) {
                    // The CANCEL result is set before dismissing, so a listener registered for
                    // this request key receives it as the fragment goes away.
                    FragmentKt.setFragmentResult(alertDialogFragment, "LEANPLUM_DIALOG_REQUEST", ComposeUtils.toBundle(new Pair[]{new Pair("DIALOG_RESULT_BUNDLE_KEY", CrmAlertResult.CANCEL)}));
                    alertDialogFragment.dismissAllowingStateLoss();
                    return;
                }
                return;
            default:
                EtfRiskTestFragment etfRiskTestFragment = (EtfRiskTestFragment) owner;
                if (etfRiskTestFragment.isCancelable()) {
                    etfRiskTestFragment.dismissAllowingStateLoss();
                    return;
                }
                return;
        }
    }

    public CancelableDialog(FullLoadingFragment fullLoadingFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity, R.style.LoadingDialogTheme);
        this.type = 0;
        this.dialog = fullLoadingFragment;
    }
}
