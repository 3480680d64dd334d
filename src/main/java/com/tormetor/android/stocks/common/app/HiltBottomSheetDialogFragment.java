/*
 * Wires a bottom-sheet fragment into Hilt by hand. On attach it wraps the host context in a
 * FragmentComponentContext, then injects an IdlingResourceHolder and an AlertHandler into the
 * BaseBottomSheetFragment subclass from the application component. The fragment's component comes
 * from a FragmentComponentManager that is created lazily under a lock and shared by
 * generatedComponent() and componentManager(). getContext() and onGetLayoutInflater() hand out
 * wrapping contexts instead of the raw one, and the view-model factory is routed through Hilt's
 * DefaultViewModelFactories.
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

public abstract class HiltBottomSheetDialogFragment extends be.e_2 implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context; ensureComponentManager() creates it once and it is then kept
   * across any later attach.
   */
  public FragmentComponentContext componentManager;

  /**
   * When true, getContext() keeps returning the wrapper after super.getContext() has become null.
   */
  public boolean contextInjected;

  /**
   * Volatile so the double-checked creation in generatedComponent() and componentManager() hands other threads a fully built
   * instance.
   */
  public volatile FragmentComponentManager generatedComponentManager;
  public final Object componentManagerLock = new Object();

  /**
   * Guards inject() so the providers are read once per fragment instance, however many onAttach
   * calls arrive.
   */
  public boolean injected = false;

  public HiltBottomSheetDialogFragment() {}

  public HiltBottomSheetDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Once componentManager exists, the condition given to checkState holds only if it was built for
   * this same activity.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentComponentContext componentManager = this.componentManager;
    Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  /**
   * Unlike the Activity overload, this path does not compare the new host with the one
   * componentManager was built for.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public Context getContext() {
    // If there is no host context and contextInjected is false, the method returns null. Otherwise
    // it returns the wrapper, which is created on demand if no attach has run yet.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  /**
   * The returned inflater's context is a new FragmentComponentContext built from the inflater and this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new FragmentComponentContext(inflater, this));
  }

  /**
   * Builds componentManager once from the host context. contextInjected is fixed at that same
   * moment from FragmentGetContextFix.isFragmentGetContextFixDisabled.
   */
  private void ensureComponentManager() {
    if (componentManager == null) {
      componentManager =
          new FragmentComponentContext(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Called when the fragment is attached.
   */
  public void inject() {
    // The flag is set before the casts and provider calls, so if one of them throws, a later
    // attach will not retry injection.
    if (!injected) {
      injected = true;
      // generatedComponent() must return something that is both FragmentComponentEntryPoint and
      // FragmentComponentImpl, or these casts throw.
      FragmentComponentEntryPoint entryPoint = (FragmentComponentEntryPoint) generatedComponent();
      BaseBottomSheetFragment fragment = (BaseBottomSheetFragment) this;
      AppComponentImpl singletonComponent = ((FragmentComponentImpl) entryPoint).applicationComponent;
      // Both values come from providers on the application component, which is reached through the
      // fragment component's applicationComponent field.
      fragment.idlingResourceHolder = (IdlingResourceHolder) singletonComponent.idlingResourceHolderProvider.get();
      fragment.alertHandler = (AlertHandler) singletonComponent.alertHandlerProvider.get();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unsynchronized read skips the lock once the manager exists, and
    // the second read inside the lock stops two threads from each creating one.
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
    // Wraps the superclass factory so view models requested from this fragment go through Hilt's
    // factory, with the superclass factory passed along as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
