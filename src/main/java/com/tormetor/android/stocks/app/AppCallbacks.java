/*
 * Declares one abstract type that gathers many callback, listener and entry-point interfaces under
 * a single supertype, together with Hilt's fragment view-model entry point and its
 * GeneratedComponent marker. It adds no fields or methods of its own, so a concrete subclass must
 * supply every abstract method those interfaces declare. The inject methods of
 * HiltBottomSheetDialogFragment and HiltComponentActivity cast generatedComponent() to
 * FragmentComponentEntryPoint or to ActivityComponentEntryPoint, and this type implements both.
 */
package com.tormetor.android.stocks.app;

import com.tormetor.android.stocks.analytics.tracking.HiltFragmentEntryPoint;
import com.tormetor.android.stocks.common.app.ActivityComponentEntryPoint;
import com.tormetor.android.stocks.common.app.FragmentComponentEntryPoint;
import com.tormetor.android.stocks.common.app.loading.LoadingCallback;
import com.tormetor.android.stocks.features.all.common.FragmentEntryPoint;
import com.tormetor.android.stocks.features.all.crypto.proptest.ProptestDialogState;
import com.tormetor.android.stocks.features.all.crypto.proptest.ProptestResult;
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.StepContent;
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.StepEvents;
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.StepNavigator;
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.StepProgressListener;
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.StepState;
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.StepVisibility;
import com.tormetor.android.stocks.features.all.delayedtin.DelayedTinCallback;
import com.tormetor.android.stocks.features.all.delayedtin.DelayedTinListener;
import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestListener;
import com.tormetor.android.stocks.features.all.login.LoginEventSink;
import com.tormetor.android.stocks.features.all.login.LoginInputListener;
import com.tormetor.android.stocks.features.all.transfer.withdraw.loading.WithdrawLoadingContract;
import com.tormetor.android.stocks.features.raltatec.confirmation.ConfirmationScreenCallbacks;
import com.tormetor.android.stocks.features.raltatec.confirmation.ConfirmationScreenEvents;
import com.tormetor.android.stocks.features.raltatec.delete.DeletePlanCallbacks;
import com.tormetor.android.stocks.features.raltatec.draft.SaveDraftCallbacks;
import com.tormetor.android.stocks.features.raltatec.paymentmethods.iban.BankAccountCallbacks;
import com.tormetor.android.stocks.features.raltatec.paymentmethods.iban.ChangeIbanCallbacks;
import com.tormetor.android.stocks.features.raltatec.paymentmethods.landing.PaymentMethodLandingCallbacks;
import com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate.MandateCallbacks;
import com.tormetor.android.stocks.features.raltatec.paymentmethods.selector.PaymentMethodSelectorCallbacks;
import com.tormetor.android.stocks.features.raltatec.review.SavingsPlanReviewCallbacks;
import com.tormetor.android.stocks.features.raltatec.search.SavingsPlanSearchCallbacks;
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanSetupCallbacks;
import com.tormetor.android.stocks.onboarding.dialog.OnboardingDialogCallback;
import com.tormetor.android.stocks.onboarding.taxnumber.TaxNumberCallbacks;

/**
 * The class is abstract and its body is empty, so it only fixes the set of interfaces. An instance
 * of a concrete subclass passes a cast or instanceof check against any one of them, which lets a
 * single component object satisfy both the bottom-sheet and the dialog inject paths. Adding an
 * interface here obliges each concrete subclass to implement its abstract methods. Removing
 * FragmentComponentEntryPoint or ActivityComponentEntryPoint would make the matching cast in
 * inject() throw ClassCastException for any object that gets that interface only through this
 * type.
 */
public abstract class AppCallbacks implements FragmentComponentEntryPoint, ActivityComponentEntryPoint,
        LoadingCallback, FragmentEntryPoint, HiltFragmentEntryPoint,
        ProptestDialogState, ProptestResult, StepProgressListener, StepNavigator, StepContent,
        StepState, StepVisibility, StepEvents, DelayedTinCallback, DelayedTinListener,
        EtfRiskTestListener, LoginInputListener, LoginEventSink,
        WithdrawLoadingContract, ConfirmationScreenCallbacks, ConfirmationScreenEvents,
        DeletePlanCallbacks, SaveDraftCallbacks, BankAccountCallbacks, ChangeIbanCallbacks,
        PaymentMethodLandingCallbacks, MandateCallbacks, PaymentMethodSelectorCallbacks,
        SavingsPlanReviewCallbacks, SavingsPlanSearchCallbacks, SavingsPlanSetupCallbacks,
        OnboardingDialogCallback, TaxNumberCallbacks,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
