package com.tormetor.android.stocks.features.all.debug.userflags;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt activity base: the component manager is built lazily on first request and then shared by
 * generatedComponent and componentManager.
 */
public abstract class UserFlagsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
   /**
    * volatile is required by the double-checked locking below; without it, another thread could
    * observe a partly constructed manager.
    */
   public volatile ActivityComponentManager hiltComponentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public UserFlagsActivity() {
      // Registered in the constructor so the listener is already in place when a context first
      // becomes available.
      this.addOnContextAvailableListener(context -> {
         if (!injected) {
            injected = true;
            generatedComponent();
         }
      });
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
   }

   @Override
   public final Object generatedComponent() {
      // Lazily create the component manager (double-checked locking)
      if (this.hiltComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.hiltComponentManager == null) {
               this.hiltComponentManager = new ActivityComponentManager((Activity) this);
            }
         }
      }
      return this.hiltComponentManager.generatedComponent();
   }

   @Override
   public final GeneratedComponentManager<?> componentManager() {
      // Same lazy creation as generatedComponent; whichever method runs first builds the manager, and the other
      // reuses it.
      if (this.hiltComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.hiltComponentManager == null) {
               this.hiltComponentManager = new ActivityComponentManager((Activity) this);
            }
         }
      }
      return this.hiltComponentManager;
   }
}
