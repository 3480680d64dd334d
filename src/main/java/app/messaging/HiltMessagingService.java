/*
 * A messaging service base that builds one Hilt component manager lazily. On the first onCreate it
 * fills the concrete service's storage, chat helper and messaging handler from the application
 * component, and only then lets the platform onCreate run.
 */
package app.messaging;


import android.content.Context;

import com.tormetor.android.stocks.app.AppComponentImpl;
import com.tormetor.android.stocks.app.AppWidgetComponentImpl;
import com.tormetor.android.stocks.features.all.firebase.ZeroMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
   public volatile ServiceComponentManager componentManager;
   public boolean injected;
   public final Object lock;

   public HiltMessagingService() {
      this.lock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets most calls skip the lock, and the second
      // check inside the lock stops two threads from each creating a manager.
      if (componentManager == null) {
         synchronized(lock) {
            if (componentManager == null) {
               componentManager = new ServiceComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

   @Override
   public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
      return this;
   }

   @Override
   public final void onCreate() {
      // The injected flag makes injection run only once, even if onCreate is called again.
      if (!this.injected) {
         this.injected = true;
         // The cast needs the runtime object to be a ZeroMessagingService; for any other subclass
         // it throws ClassCastException.
         ZeroMessagingService service = (ZeroMessagingService)this;
         AppComponentImpl component = ((AppWidgetComponentImpl)this.generatedComponent()).applicationComponent;
         service.userDeviceStorage = component.createUserRepository();
         service.freshChatHelper = component.dependencySeven();
         Context context = component.contextHolder.context;
         // The context is checked for null before the handler is built from it.
         dagger.internal.Preconditions.checkNotNullFromComponent(context);
         service.crmMessagingHandler = new crm.FirebaseServiceHandler(context);
      }

      super.onCreate();
   }
}
