package com.tormetor.android.stocks.features.all.debug.userflags;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_barcode.e6_2;

import dagger.hilt.android.internal.managers.b_2;

import wrapper.ContextAvailableListener;

/**
 * Hilt activity base: the component manager is built lazily on first request and then shared by h0
 * and i0.
 */
public abstract class UserFlagsActivity extends AppCompatActivity implements jj.c_2 {
   /**
    * volatile is required by the double-checked locking below; without it, another thread could
    * observe a partly constructed manager.
    */
   public volatile b_2 hiltComponentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public UserFlagsActivity() {
      // Registered in the constructor so the listener is already in place when a context first
      // becomes available.
      this.addOnContextAvailableListener(new ContextAvailableListener(this, 11));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      return e6_2.c(this, defaultFactory);
   }

   @Override
   public final Object h0() {
      // Lazily create the component manager (double-checked locking)
      if (this.hiltComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.hiltComponentManager == null) {
               this.hiltComponentManager = new b_2((Activity) this);
            }
         }
      }
      return this.hiltComponentManager.h0();
   }

   @Override
   public final jj.b_2 i0() {
      // Same lazy creation as h0; whichever method runs first builds the manager, and the other
      // reuses it.
      if (this.hiltComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.hiltComponentManager == null) {
               this.hiltComponentManager = new b_2((Activity) this);
            }
         }
      }
      return this.hiltComponentManager;
   }
}
