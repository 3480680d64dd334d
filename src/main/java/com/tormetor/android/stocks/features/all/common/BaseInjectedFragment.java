/*
 * Base bottom sheet fragment that wires Hilt dependency injection for two subclasses, picked by
 * kind: WelcomeCardFragment and PaymentMethodSelectorBottomSheetFragment. Attaching first calls
 * initializeComponentContext, which builds one FragmentComponentContext from the base context, and
 * then inject, which copies providers from the app component into the subclass's fields once.
 * getContext and the layout inflater hand out contexts wrapped around this fragment, so callers
 * and inflated views see the component context rather than the raw host context. Each kind branch
 * runs the same steps; only inject differs in which fields it fills.
 */
package com.tormetor.android.stocks.features.all.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager;
import com.tormetor.android.stocks.app.ViewModelComponentImpl;
import com.tormetor.android.stocks.app.AppComponentImpl;
import com.tormetor.android.stocks.common.app.BaseBottomSheetDialog;
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager;
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.tormetor.android.stocks.features.raltatec.paymentmethods.selector.PaymentMethodSelectorBottomSheetFragment;
import com.tormetor.android.stocks.features.raltatec.paymentmethods.selector.PaymentMethodSelectorCallbacks;
import com.tormetor.android.stocks.navigation.navigator.AppNavigator;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import com.tormetor.android.stocks.common.app.FragmentComponentContext;

import com.tormetor.android.stocks.user.core.UserSession;

public abstract class BaseInjectedFragment extends BaseBottomSheetDialog {
    /**
     * Built once by initializeComponentContext and kept for the fragment's lifetime; getContext
     * returns it, and the onAttach(Activity) check compares its activity with a new one.
     */
    public FragmentComponentContext componentContext;
    /**
     * Read from the base context when componentContext is built; when true, getContext returns the
     * component context even if the base context is null.
     */
    public boolean disableGetContextFix;
    // 0 serves WelcomeCardFragment, any other value PaymentMethodSelectorBottomSheetFragment
    public final int kind;
    /**
     * Set before any field is assigned, so inject fills the subclass fields only on its first
     * call, although both onAttach overloads call it.
     */
    public boolean injected = false;

    /**
     * Uses the base dialog's default constructor and selects kind 1, so the subclass must be
     * PaymentMethodSelectorBottomSheetFragment or the cast in inject throws ClassCastException.
     */
    public BaseInjectedFragment() {
        super();
        this.kind = 1;
    }

    /**
     * Passes the welcome card layout to the base dialog and selects kind 0, so the subclass must
     * be WelcomeCardFragment for the cast in inject to succeed.
     */
    public BaseInjectedFragment(int i) {
        super(R.layout.fragment_welcome_card);
        this.kind = 0;
    }

    /**
     * Returns null while the fragment has no base context, unless the fix is disabled; otherwise
     * it makes sure the component context exists and returns that instead of the host context.
     * Example: before attach with the flag false, super.getContext() is null, so the result is
     * null.
     */
    @Override
    public final Context getContext() {
        FragmentComponentContext context = null;
        switch (kind) {
            case 0:
                if (super.getContext() != null || disableGetContextFix) {
                    initializeComponentContext();
                    context = componentContext;
                }
                return context;
            default:
                if (super.getContext() != null || disableGetContextFix) {
                    initializeComponentContext();
                    context = componentContext;
                }
                return context;
        }
    }

    /**
     * Idempotent: builds the component context only while componentContext is null, and reads the
     * fix flag from the same base context at that moment, so the flag does not change after the
     * first build.
     */
    public final void initializeComponentContext() {
        switch (kind) {
            case 0:
                if (componentContext == null) {
                    componentContext = new FragmentComponentContext(super.getContext(), this);
                    disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;
            default:
                if (componentContext == null) {
                    componentContext = new FragmentComponentContext(super.getContext(), this);
                    disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
                return;
        }
    }

    /**
     * Reads dependencies from the generated component's providers into the subclass's fields. The
     * component is cast through its entry point interface to ViewModelComponentImpl to reach the
     * app component.
     */
    @Override
    public final void inject() {
        switch (kind) {
            case 0:
                if (!injected) {
                    injected = true;
                    FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
                    WelcomeCardFragment fragment = (WelcomeCardFragment) this;
                    AppComponentImpl appComponent = ((ViewModelComponentImpl) entryPoint).appComponent;
                    fragment.idlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    fragment.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    fragment.crmManager = appComponent.dependencySix();
                    fragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    // Only the welcome card receives the user session.
                    fragment.userSession = (UserSession) appComponent.userSessionProvider.get();
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    PaymentMethodSelectorCallbacks entryPoint = (PaymentMethodSelectorCallbacks) generatedComponent();
                    PaymentMethodSelectorBottomSheetFragment fragment = (PaymentMethodSelectorBottomSheetFragment) this;
                    ViewModelComponentImpl component = (ViewModelComponentImpl) entryPoint;
                    AppComponentImpl appComponent = component.appComponent;
                    fragment.idlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    fragment.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    fragment.crmManager = appComponent.dependencySix();
                    fragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    // Only the payment method selector receives a navigator, and it comes from the
                    // activity component, not the app component.
                    fragment.appNavigator = (AppNavigator) component.activityComponent.appNavigatorProvider.get();
                }
                return;
        }
    }

    /**
     * The base attach runs first so super.getContext() is available when the component context is
     * built; injection follows so the subclass fields are set once attach returns.
     */
    @Override
    public void onAttach(Context context) {
        switch (kind) {
            case 0:
                super.onAttach(context);
                initializeComponentContext();
                inject();
                return;
            default:
                super.onAttach(context);
                initializeComponentContext();
                inject();
                return;
        }
    }

    /**
     * Clones the inflater on each call with a new FragmentComponentContext wrapping it, so views
     * inflated for this fragment get a context tied to this fragment rather than the one the base
     * inflater carries.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (kind) {
            case 0: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new FragmentComponentContext(inflater, this));
            }
            default: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(new FragmentComponentContext(inflater, this));
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        switch (kind) {
            case 0: {
                super.onAttach(activity);
                FragmentComponentContext context = this.componentContext;
                // A first attach passes because the component context is still null; a later
                // attach fails this check if the context was built for a different activity, which
                // happens when one fragment instance is reused across activities.
                Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContext();
                inject();
                return;
            }
            default: {
                super.onAttach(activity);
                FragmentComponentContext context = this.componentContext;
                Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContext();
                inject();
                return;
            }
        }
    }
}
