/*
 * Applies the same manual Hilt wiring as HiltBottomSheetDialogFragment to a subclass of k0_2.
 * Attaching builds a FragmentComponentContext around the host context once, then inject() fills a
 * BaseDialogFragment's DialogSupport, IdlingResourceHolder and AlertHandler from providers on the
 * application component. A single FragmentComponentManager, created lazily under
 * componentManagerLock, backs both generatedComponent() and componentManager(). getContext() and
 * onGetLayoutInflater() return context wrappers, and the default view-model factory is routed
 * through DefaultViewModelFactories.
 */
package com.tormetor.android.stocks.common.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tormetor.android.stocks.app.FragmentComponentImpl;
import com.tormetor.android.stocks.app.AppComponentImpl;
import com.tormetor.android.stocks.common.app.alert.AlertHandler;
import com.tormetor.android.stocks.common.test.idling.IdlingResourceHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.wrapper.k0_2;

import support.DialogSupport;

public abstract class HiltComponentActivity extends k0_2 implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public FragmentComponentContext componentManager;

  /**
   * When true, getContext() returns the wrapper even while super.getContext() is null.
   */
  public boolean contextInjected;

  /**
   * Volatile so the double-checked creation in generatedComponent() and componentManager() hands other threads a fully built
   * instance.
   */
  public volatile FragmentComponentManager generatedComponentManager;
  public final Object componentManagerLock = new Object();

  /**
   * Makes inject() run its body once per instance, although both onAttach overloads call it on
   * every attach.
   */
  public boolean injected = false;

  public HiltComponentActivity() {}

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public Context getContext() {
    // With no host context and contextInjected false, null is returned instead of building a
    // wrapper around a null context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a fresh FragmentComponentContext from the inflater and this instance; it is
    // not the cached componentManager.
    return inflater.cloneInContext(new FragmentComponentContext(inflater, this));
  }

  /**
   * Builds componentManager only on the first call. contextInjected is read from
   * FragmentGetContextFix.isFragmentGetContextFixDisabled at that point and never updated.
   */
  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager =
          new FragmentComponentContext(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public HiltComponentActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Called when the fragment is attached.
   */
  public void inject() {
    if (!injected) {
      // Set ahead of the casts and provider lookups, so a throw from any of them is not retried on
      // the next attach.
      injected = true;
      // generatedComponent() must return something that is both ActivityComponentEntryPoint and
      // FragmentComponentImpl, or these casts throw.
      ActivityComponentEntryPoint entryPoint = (ActivityComponentEntryPoint) generatedComponent();
      // This cast requires the concrete subclass to be a BaseDialogFragment; any other subclass
      // fails here with ClassCastException.
      BaseDialogFragment fragment = (BaseDialogFragment) this;
      AppComponentImpl singletonComponent = ((FragmentComponentImpl) entryPoint).applicationComponent;
      // Three fields are filled here, one more than in the bottom-sheet variant: dialogSupport
      // comes first, then the idling holder and the alert handler.
      fragment.dialogSupport = (DialogSupport) singletonComponent.dialogSupportProvider.get();
      fragment.idlingResourceHolder = (IdlingResourceHolder) singletonComponent.idlingResourceHolderProvider.get();
      fragment.alertHandler = (AlertHandler) singletonComponent.alertHandlerProvider.get();
    }
  }

  @Override
  public final Object generatedComponent() {
    // The unsynchronized check avoids the lock once the manager exists, and the repeated check
    // under componentManagerLock stops two threads from both creating one. componentManager()
    // repeats the same pattern on the same field.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Once componentManager exists, the condition given to checkState holds only if it was built for
   * this same activity.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentComponentContext componentManager = this.componentManager;
    // Throws IllegalStateException if the instance is re-attached to a different activity than the
    // one its wrapper was built from, because componentManager is never rebuilt.
    Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }
}
