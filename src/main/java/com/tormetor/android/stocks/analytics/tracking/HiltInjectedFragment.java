/*
 * Dialog-fragment base that performs Hilt field injection for a fixed set of subclasses, picking
 * the concrete subclass by the integer variant. Either onAttach overload calls super, lazily
 * builds one FragmentComponentContext around the base context, then calls inject(). inject() fills
 * the subclass's fragmentFactory, jobIdlingResource and errorAlertManager from the application
 * component reached through generatedComponent(), and runs its body at most once per instance,
 * guarded by injected. getContext() hands out the stored wrapper instead of the raw context, and
 * onGetLayoutInflater() returns an inflater bound to a fresh wrapper. Outside inject(), every
 * branch of each variant switch runs identical steps; only inject() needs variant to match the
 * runtime subclass, since its casts otherwise throw ClassCastException.
 */
package com.tormetor.android.stocks.analytics.tracking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.tormetor.android.stocks.app.AppComponentImpl;
import com.tormetor.android.stocks.app.ViewModelComponentImpl;
import com.tormetor.android.stocks.common.app.BaseDialogFragment;
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager;
import com.tormetor.android.stocks.common.app.loading.FullLoadingFragment;
import com.tormetor.android.stocks.common.app.loading.LoadingCallback;
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource;
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoAdditionalAgreementDialogFragment;
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestDialogFragment;
import com.tormetor.android.stocks.features.all.crypto.proptest.ProptestDialogState;
import com.tormetor.android.stocks.features.all.crypto.proptest.ProptestResult;
import com.tormetor.android.stocks.features.all.delayedtin.DelayedTinCallback;
import com.tormetor.android.stocks.features.all.delayedtin.DelayedTinListener;
import com.tormetor.android.stocks.features.all.delayedtin.TinAccountBlockedDialogFragment;
import com.tormetor.android.stocks.features.all.delayedtin.TinAccountSuspendedDialogFragment;
import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestFragment;
import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestListener;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.tormetor.android.stocks.features.all.transfer.withdraw.loading.WithdrawLoadingContract;
import com.tormetor.android.stocks.features.all.transfer.withdraw.loading.WithdrawLoadingFragment;
import com.tormetor.android.stocks.features.raltatec.delete.DeleteSavingsPlanDialogFragment;
import com.tormetor.android.stocks.features.raltatec.delete.DeletePlanCallbacks;
import com.tormetor.android.stocks.features.raltatec.draft.SaveDraftCallbacks;
import com.tormetor.android.stocks.features.raltatec.draft.SaveDraftDialogFragment;
import com.tormetor.android.stocks.onboarding.taxnumber.SkipTinConfirmationDialogFragment;
import com.tormetor.android.stocks.onboarding.taxnumber.TaxNumberCallbacks;

import app.ui2.ProvidingFragmentFactory;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import com.tormetor.android.stocks.common.app.FragmentComponentContext;

/**
 * Shared Hilt base for several dialog fragments; {@code variant} selects which subclass is injected.
 */
public abstract class HiltInjectedFragment extends BaseDialogFragment {
  /**
   * Context wrapper pairing the base context with this fragment; null until
   * ensureComponentManager() first runs, and this class never clears it, so getContext() keeps
   * returning the first wrapper built. onAttach(Activity) reads it to check that a later attach
   * uses the same activity.
   */
  public FragmentComponentContext componentManager;

  /**
   * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled() when the wrapper is first
   * built; while true, getContext() keeps returning a wrapper even after super.getContext() has
   * gone null. It stays false until the wrapper exists, so getContext() returns null in that state
   * whenever the base context is null.
   */
  public boolean injectedInViewModel;

  /**
   * Guards inject() so its body runs once per instance, even though each onAttach overload calls
   * it and a fragment may be attached more than once.
   */
  public boolean injected = false;

  /**
   * Fixed at construction. Only inject() branches on it in a way that differs: 0 to 9 name
   * specific subclasses and every other value, 10 included, takes the default branch; the other
   * switches run the same code in every branch.
   */
  public final int variant;

  /**
   * layoutId goes straight to BaseDialogFragment; variant must name the subclass actually being
   * built, or inject() fails on its cast.
   */
  public HiltInjectedFragment(int layoutId, int variant) {
    super(layoutId);
    this.variant = variant;
  }

  /**
   * Defaults variant to 9, which inject() treats as SaveDraftDialogFragment, so a subclass using
   * this constructor must be a SaveDraftDialogFragment or inject() throws on its cast at attach
   * time.
   */
  public HiltInjectedFragment() {
    super();
    this.variant = 9;
  }

  /**
   * Creates the wrapper only when none exists, so repeated calls do nothing and the first base
   * context is kept. It reads super.getContext() rather than getContext(), because the overridden
   * getContext() calls back into this method and would recurse without end while componentManager
   * is still null.
   */
  private void ensureComponentManager() {
    if (componentManager == null) {
      FragmentComponentContext contextWrapper = new FragmentComponentContext(super.getContext(), this);
      componentManager = contextWrapper;
      // The flag is read from the same base context the wrapper wraps, at the same moment, and is
      // not updated afterwards.
      injectedInViewModel = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Final, so subclasses always see the wrapper: each branch returns the FragmentComponentContext
   * from ensureComponentManager() unless the base context is absent and the flag is false, in
   * which case it returns null. The variant has no effect here.
   */
  @Override
  public final Context getContext() {
    switch (variant) {
      case 0:
          // Example: after detach the base context is null; with the flag false this returns null,
          // with it true it returns the existing wrapper, or builds one around the null base if
          // none exists yet.
          if (super.getContext() == null && !this.injectedInViewModel) {
              return null;
          }
          ensureComponentManager();
          return this.componentManager;
      case 1:
          if (super.getContext() == null && !this.injectedInViewModel) {
              return null;
          }
          ensureComponentManager();
          return this.componentManager;
      case 2:
          if (super.getContext() == null && !this.injectedInViewModel) {
              return null;
          }
          ensureComponentManager();
          return this.componentManager;
      case 3:
          if (super.getContext() == null && !this.injectedInViewModel) {
              return null;
          }
          ensureComponentManager();
          return this.componentManager;
      case 4:
          if (super.getContext() == null && !this.injectedInViewModel) {
              return null;
          }
          ensureComponentManager();
          return this.componentManager;
      case 5:
          if (super.getContext() == null && !this.injectedInViewModel) {
              return null;
          }
          ensureComponentManager();
          return this.componentManager;
      case 6:
          if (super.getContext() == null && !this.injectedInViewModel) {
              return null;
          }
          ensureComponentManager();
          return this.componentManager;
      case 7:
          if (super.getContext() == null && !this.injectedInViewModel) {
              return null;
          }
          ensureComponentManager();
          return this.componentManager;
      case 8:
          if (super.getContext() == null && !this.injectedInViewModel) {
              return null;
          }
          ensureComponentManager();
          return this.componentManager;
      case 9:
          if (super.getContext() == null && !this.injectedInViewModel) {
              return null;
          }
          ensureComponentManager();
          return this.componentManager;
      case 10:
          if (super.getContext() == null && !this.injectedInViewModel) {
              return null;
          }
          ensureComponentManager();
          return this.componentManager;
      default:
          if (super.getContext() == null && !this.injectedInViewModel) {
              return null;
          }
          ensureComponentManager();
          return this.componentManager;
    }
  }

  /**
   * Fills the subclass's injected fields from the application component. In each branch the object
   * from generatedComponent() is cast first to that variant's interface and then to
   * ViewModelComponentImpl to reach applicationComponent, so that object must be both types and
   * this must be the matching subclass, or a ClassCastException ends the call.
   */
  @Override
  public final void inject() {
    if (!injected) {
      // The flag is set before any cast or provider call, so if one of them throws, later calls
      // return at once and the fields stay unset.
      injected = true;
      switch (variant) {
        case 0:
          // Variant 0: this must be a TrackingPermissionDialog. Cases 1 to 7 repeat the same three
          // assignments, each for its own subclass and component interface.
          HiltFragmentEntryPoint entryPoint = (HiltFragmentEntryPoint) generatedComponent();
          TrackingPermissionDialog trackingPermissionDialog = (TrackingPermissionDialog) this;
          // Both casts apply to the same component object; only its applicationComponent is used
          // afterwards, and the same three providers are read from it in every branch.
          AppComponentImpl appComponent = ((ViewModelComponentImpl) entryPoint).applicationComponent;
          trackingPermissionDialog.fragmentFactory = (ProvidingFragmentFactory) appComponent.fragmentFactoryProvider.get();
          trackingPermissionDialog.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
          trackingPermissionDialog.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
          return;
        case 1:
          LoadingCallback entryPoint2 = (LoadingCallback) generatedComponent();
          FullLoadingFragment fullLoadingFragment = (FullLoadingFragment) this;
          AppComponentImpl appComponent2 = ((ViewModelComponentImpl) entryPoint2).applicationComponent;
          fullLoadingFragment.fragmentFactory = (ProvidingFragmentFactory) appComponent2.fragmentFactoryProvider.get();
          fullLoadingFragment.jobIdlingResource = (JobIdlingResource) appComponent2.idlingProvider.get();
          fullLoadingFragment.errorAlertManager = (ErrorAlertManager) appComponent2.alertManagerProvider.get();
          return;
        case 2:
          ProptestDialogState entryPoint3 = (ProptestDialogState) generatedComponent();
          CryptoAdditionalAgreementDialogFragment cryptoAdditionalAgreementDialogFragment = (CryptoAdditionalAgreementDialogFragment) this;
          AppComponentImpl appComponent3 = ((ViewModelComponentImpl) entryPoint3).applicationComponent;
          cryptoAdditionalAgreementDialogFragment.fragmentFactory = (ProvidingFragmentFactory) appComponent3.fragmentFactoryProvider.get();
          cryptoAdditionalAgreementDialogFragment.jobIdlingResource = (JobIdlingResource) appComponent3.idlingProvider.get();
          cryptoAdditionalAgreementDialogFragment.errorAlertManager = (ErrorAlertManager) appComponent3.alertManagerProvider.get();
          return;
        case 3:
          ProptestResult entryPoint4 = (ProptestResult) generatedComponent();
          CryptoPropTestDialogFragment cryptoPropTestDialogFragment = (CryptoPropTestDialogFragment) this;
          AppComponentImpl appComponent4 = ((ViewModelComponentImpl) entryPoint4).applicationComponent;
          cryptoPropTestDialogFragment.fragmentFactory = (ProvidingFragmentFactory) appComponent4.fragmentFactoryProvider.get();
          cryptoPropTestDialogFragment.jobIdlingResource = (JobIdlingResource) appComponent4.idlingProvider.get();
          cryptoPropTestDialogFragment.errorAlertManager = (ErrorAlertManager) appComponent4.alertManagerProvider.get();
          return;
        case 4:
          DelayedTinCallback entryPoint5 = (DelayedTinCallback) generatedComponent();
          TinAccountBlockedDialogFragment tinAccountBlockedDialogFragment = (TinAccountBlockedDialogFragment) this;
          AppComponentImpl appComponent5 = ((ViewModelComponentImpl) entryPoint5).applicationComponent;
          tinAccountBlockedDialogFragment.fragmentFactory = (ProvidingFragmentFactory) appComponent5.fragmentFactoryProvider.get();
          tinAccountBlockedDialogFragment.jobIdlingResource = (JobIdlingResource) appComponent5.idlingProvider.get();
          tinAccountBlockedDialogFragment.errorAlertManager = (ErrorAlertManager) appComponent5.alertManagerProvider.get();
          return;
        case 5:
          DelayedTinListener entryPoint6 = (DelayedTinListener) generatedComponent();
          TinAccountSuspendedDialogFragment tinAccountSuspendedDialogFragment = (TinAccountSuspendedDialogFragment) this;
          AppComponentImpl appComponent6 = ((ViewModelComponentImpl) entryPoint6).applicationComponent;
          tinAccountSuspendedDialogFragment.fragmentFactory = (ProvidingFragmentFactory) appComponent6.fragmentFactoryProvider.get();
          tinAccountSuspendedDialogFragment.jobIdlingResource = (JobIdlingResource) appComponent6.idlingProvider.get();
          tinAccountSuspendedDialogFragment.errorAlertManager = (ErrorAlertManager) appComponent6.alertManagerProvider.get();
          return;
        case 6:
          EtfRiskTestListener entryPoint7 = (EtfRiskTestListener) generatedComponent();
          EtfRiskTestFragment etfRiskTestFragment = (EtfRiskTestFragment) this;
          AppComponentImpl appComponent7 = ((ViewModelComponentImpl) entryPoint7).applicationComponent;
          etfRiskTestFragment.fragmentFactory = (ProvidingFragmentFactory) appComponent7.fragmentFactoryProvider.get();
          etfRiskTestFragment.jobIdlingResource = (JobIdlingResource) appComponent7.idlingProvider.get();
          etfRiskTestFragment.errorAlertManager = (ErrorAlertManager) appComponent7.alertManagerProvider.get();
          return;
        case 7:
          WithdrawLoadingContract entryPoint8 = (WithdrawLoadingContract) generatedComponent();
          WithdrawLoadingFragment withdrawLoadingFragment = (WithdrawLoadingFragment) this;
          AppComponentImpl appComponent8 = ((ViewModelComponentImpl) entryPoint8).applicationComponent;
          withdrawLoadingFragment.fragmentFactory = (ProvidingFragmentFactory) appComponent8.fragmentFactoryProvider.get();
          withdrawLoadingFragment.jobIdlingResource = (JobIdlingResource) appComponent8.idlingProvider.get();
          withdrawLoadingFragment.errorAlertManager = (ErrorAlertManager) appComponent8.alertManagerProvider.get();
          return;
        case 8:
          DeletePlanCallbacks entryPoint9 = (DeletePlanCallbacks) generatedComponent();
          DeleteSavingsPlanDialogFragment deleteSavingsPlanDialogFragment = (DeleteSavingsPlanDialogFragment) this;
          AppComponentImpl appComponent9 = ((ViewModelComponentImpl) entryPoint9).applicationComponent;
          deleteSavingsPlanDialogFragment.fragmentFactory = (ProvidingFragmentFactory) appComponent9.fragmentFactoryProvider.get();
          deleteSavingsPlanDialogFragment.jobIdlingResource = (JobIdlingResource) appComponent9.idlingProvider.get();
          deleteSavingsPlanDialogFragment.errorAlertManager = (ErrorAlertManager) appComponent9.alertManagerProvider.get();
          // Variants 8 and 9 also set crmManager, calling createCrmManager() on the application
          // component instead of reading a provider; no other branch assigns crmManager.
          deleteSavingsPlanDialogFragment.crmManager = appComponent9.createCrmManager();
          return;
        case 9:
          // Variant 9 is also the value the no-argument constructor picks.
          SaveDraftCallbacks entryPoint10 = (SaveDraftCallbacks) generatedComponent();
          SaveDraftDialogFragment saveDraftDialogFragment = (SaveDraftDialogFragment) this;
          AppComponentImpl appComponent10 = ((ViewModelComponentImpl) entryPoint10).applicationComponent;
          saveDraftDialogFragment.fragmentFactory = (ProvidingFragmentFactory) appComponent10.fragmentFactoryProvider.get();
          saveDraftDialogFragment.jobIdlingResource = (JobIdlingResource) appComponent10.idlingProvider.get();
          saveDraftDialogFragment.errorAlertManager = (ErrorAlertManager) appComponent10.alertManagerProvider.get();
          saveDraftDialogFragment.crmManager = appComponent10.createCrmManager();
          return;
        // Any variant outside 0 to 9 lands here and requires this to be a
        // SkipTinConfirmationDialogFragment.
        default:
          TaxNumberCallbacks entryPoint12 = (TaxNumberCallbacks) generatedComponent();
          SkipTinConfirmationDialogFragment skipTinConfirmationDialogFragment = (SkipTinConfirmationDialogFragment) this;
          // The default branch injects the same three fields as variants 0 to 7, without
          // crmManager.
          AppComponentImpl appComponent12 = ((ViewModelComponentImpl) entryPoint12).applicationComponent;
          skipTinConfirmationDialogFragment.fragmentFactory = (ProvidingFragmentFactory) appComponent12.fragmentFactoryProvider.get();
          skipTinConfirmationDialogFragment.jobIdlingResource = (JobIdlingResource) appComponent12.idlingProvider.get();
          skipTinConfirmationDialogFragment.errorAlertManager = (ErrorAlertManager) appComponent12.alertManagerProvider.get();
          return;
      }
    }
  }

  /**
   * Checks that a repeat attach reuses the same activity before building the wrapper and
   * injecting; each branch runs these same steps.
   */
  @Override
  public final void onAttach(Activity activity) {
    switch (variant) {
      case 0:
        super.onAttach(activity);
        FragmentComponentContext contextWrapper = componentManager;
        // componentManager is read before ensureComponentManager() runs, so on the first attach it
        // is null and the check passes. On a later attach the existing wrapper must resolve, via
        // FragmentComponentManager.findActivity, to this same activity, or checkState fails with
        // the message shown. Reattaching to the same activity passes, and inject() then does
        // nothing because injected is already true.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
        return;
      case 1:
        super.onAttach(activity);
        FragmentComponentContext contextWrapper2 = componentManager;
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
        return;
      case 2:
        super.onAttach(activity);
        FragmentComponentContext contextWrapper3 = componentManager;
        Preconditions.checkState(contextWrapper3 == null || FragmentComponentManager.findActivity(contextWrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
        return;
      case 3:
        super.onAttach(activity);
        FragmentComponentContext contextWrapper4 = componentManager;
        Preconditions.checkState(contextWrapper4 == null || FragmentComponentManager.findActivity(contextWrapper4) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
        return;
      case 4:
        super.onAttach(activity);
        FragmentComponentContext contextWrapper5 = componentManager;
        Preconditions.checkState(contextWrapper5 == null || FragmentComponentManager.findActivity(contextWrapper5) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
        return;
      case 5:
        super.onAttach(activity);
        FragmentComponentContext contextWrapper6 = componentManager;
        Preconditions.checkState(contextWrapper6 == null || FragmentComponentManager.findActivity(contextWrapper6) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
        return;
      case 6:
        super.onAttach(activity);
        FragmentComponentContext contextWrapper7 = componentManager;
        Preconditions.checkState(contextWrapper7 == null || FragmentComponentManager.findActivity(contextWrapper7) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
        return;
      case 7:
        super.onAttach(activity);
        FragmentComponentContext contextWrapper8 = componentManager;
        Preconditions.checkState(contextWrapper8 == null || FragmentComponentManager.findActivity(contextWrapper8) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
        return;
      case 8:
        super.onAttach(activity);
        FragmentComponentContext contextWrapper9 = componentManager;
        Preconditions.checkState(contextWrapper9 == null || FragmentComponentManager.findActivity(contextWrapper9) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
        return;
      case 9:
        super.onAttach(activity);
        FragmentComponentContext contextWrapper10 = componentManager;
        Preconditions.checkState(contextWrapper10 == null || FragmentComponentManager.findActivity(contextWrapper10) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
        return;
      case 10:
        super.onAttach(activity);
        FragmentComponentContext contextWrapper11 = componentManager;
        Preconditions.checkState(contextWrapper11 == null || FragmentComponentManager.findActivity(contextWrapper11) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
        return;
      default:
        super.onAttach(activity);
        FragmentComponentContext contextWrapper12 = componentManager;
        Preconditions.checkState(contextWrapper12 == null || FragmentComponentManager.findActivity(contextWrapper12) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
        return;
    }
  }

  /**
   * Same steps as the Activity overload without the activity check, so attaching through this path
   * to a different context is not rejected here and the wrapper built on the first attach is kept.
   */
  @Override
  public final void onAttach(Context context) {
    switch (variant) {
      case 0:
        super.onAttach(context);
        ensureComponentManager();
        // Injection runs after the wrapper exists; a second call through either overload finds
        // injected already true and returns.
        inject();
        return;
      case 1:
        super.onAttach(context);
        ensureComponentManager();
        inject();
        return;
      case 2:
        super.onAttach(context);
        ensureComponentManager();
        inject();
        return;
      case 3:
        super.onAttach(context);
        ensureComponentManager();
        inject();
        return;
      case 4:
        super.onAttach(context);
        ensureComponentManager();
        inject();
        return;
      case 5:
        super.onAttach(context);
        ensureComponentManager();
        inject();
        return;
      case 6:
        super.onAttach(context);
        ensureComponentManager();
        inject();
        return;
      case 7:
        super.onAttach(context);
        ensureComponentManager();
        inject();
        return;
      case 8:
        super.onAttach(context);
        ensureComponentManager();
        inject();
        return;
      case 9:
        super.onAttach(context);
        ensureComponentManager();
        inject();
        return;
      case 10:
        super.onAttach(context);
        ensureComponentManager();
        inject();
        return;
      default:
        super.onAttach(context);
        ensureComponentManager();
        inject();
        return;
    }
  }

  /** Hilt's view models first (through the fragment component's entry point), then super's factory. */
  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // super's factory is looked up on every call and nothing is cached here; the method is final,
    // so subclasses cannot replace this factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Builds a new FragmentComponentContext on each call instead of reusing componentManager. cloneInContext returns a
   * new inflater bound to that object, so views inflated for this fragment get it as their context
   * rather than the one super supplied.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    // Every branch runs the same two steps; the variant has no effect here.
    switch (variant) {
      case 0:
          // The inflater from super is both the argument to the new wrapper and the inflater that
          // is cloned, so super's own inflater keeps its original context. This wrapper is
          // separate from componentManager and does not change what getContext() returns.
          LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
          return onGetLayoutInflater.cloneInContext(new FragmentComponentContext(onGetLayoutInflater, this));
      case 1:
          LayoutInflater onGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
          return onGetLayoutInflater2.cloneInContext(new FragmentComponentContext(onGetLayoutInflater2, this));
      case 2:
          LayoutInflater onGetLayoutInflater3 = super.onGetLayoutInflater(bundle);
          return onGetLayoutInflater3.cloneInContext(new FragmentComponentContext(onGetLayoutInflater3, this));
      case 3:
          LayoutInflater onGetLayoutInflater4 = super.onGetLayoutInflater(bundle);
          return onGetLayoutInflater4.cloneInContext(new FragmentComponentContext(onGetLayoutInflater4, this));
      case 4:
          LayoutInflater onGetLayoutInflater5 = super.onGetLayoutInflater(bundle);
          return onGetLayoutInflater5.cloneInContext(new FragmentComponentContext(onGetLayoutInflater5, this));
      case 5:
          LayoutInflater onGetLayoutInflater6 = super.onGetLayoutInflater(bundle);
          return onGetLayoutInflater6.cloneInContext(new FragmentComponentContext(onGetLayoutInflater6, this));
      case 6:
          LayoutInflater onGetLayoutInflater7 = super.onGetLayoutInflater(bundle);
          return onGetLayoutInflater7.cloneInContext(new FragmentComponentContext(onGetLayoutInflater7, this));
      case 7:
          LayoutInflater onGetLayoutInflater8 = super.onGetLayoutInflater(bundle);
          return onGetLayoutInflater8.cloneInContext(new FragmentComponentContext(onGetLayoutInflater8, this));
      case 8:
          LayoutInflater onGetLayoutInflater9 = super.onGetLayoutInflater(bundle);
          return onGetLayoutInflater9.cloneInContext(new FragmentComponentContext(onGetLayoutInflater9, this));
      case 9:
          LayoutInflater onGetLayoutInflater10 = super.onGetLayoutInflater(bundle);
          return onGetLayoutInflater10.cloneInContext(new FragmentComponentContext(onGetLayoutInflater10, this));
      case 10:
          LayoutInflater onGetLayoutInflater11 = super.onGetLayoutInflater(bundle);
          return onGetLayoutInflater11.cloneInContext(new FragmentComponentContext(onGetLayoutInflater11, this));
      default:
          LayoutInflater onGetLayoutInflater12 = super.onGetLayoutInflater(bundle);
          return onGetLayoutInflater12.cloneInContext(new FragmentComponentContext(onGetLayoutInflater12, this));
    }
  }
}
