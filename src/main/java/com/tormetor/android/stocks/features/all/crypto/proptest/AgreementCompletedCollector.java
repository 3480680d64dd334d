/*
 * Watches user-update responses on behalf of CryptoAgreementsViewModel2 and acts only when a
 * response reports the crypto agreement as accepted. In that case it calls b(null) on the view
 * model's subscription job, hands a notification built by the view model's NotificationHandler to
 * a d1_2, and then calls b(null) on the refresh job. Null responses and responses where the flag
 * is false leave everything untouched.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest;

import android.content.Context;

import androidx.core.app.d1_2;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.common.domain.BoxedString;
import com.tormetor.android.stocks.common.domain.model.user.UpdateUserResponse;
import com.tormetor.android.stocks.common.utils.extension.ContextExtensionKt;
import com.tormetor.android.stocks.features.all.notifications.NotificationHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.l1_2;

public final class AgreementCompletedCollector implements FlowCollector {
   /**
    * View model whose two jobs and notification handler emit reads on each accepted response.
    */
   public final CryptoAgreementsViewModel2 viewModel;

   public AgreementCompletedCollector(CryptoAgreementsViewModel2 viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // A value of any other type throws ClassCastException here; null passes the cast and falls
      // through to the not-accepted branch.
      UpdateUserResponse response = (UpdateUserResponse) value;
      // Holds 1 for an accepted response and 0 otherwise, so the check below is the only place
      // that decides what happens.
      byte accepted;
      if (response != null && response.cryptoAgreementAccepted) {
         accepted = 1;
      } else {
         accepted = 0;
      }

      // Once the crypto agreements are accepted, cancel both jobs and notify the user
      if (accepted != 0) {
         CryptoAgreementsViewModel2 viewModel = this.viewModel;
         // The job may not have been set yet, so it is only touched when non-null; the refresh job
         // below is handled the same way.
         l1_2 subscriptionJob = viewModel.subscriptionJob;
         if (subscriptionJob != null) {
            subscriptionJob.b(null);
         }

         BoxedString.Simple title = new BoxedString.Simple(R.string.crypto_toast_agreements_completed_title);
         BoxedString.Simple subtitle = new BoxedString.Simple(R.string.crypto_toast_agreements_completed_subtitle);
         NotificationHandler notificationHandler = viewModel.notificationHandler;
         Context context = notificationHandler.context;
         // The title and subtitle resource strings are resolved against the handler's own context
         // before building the notification for "TRADING_CHANNEL_ID", with null passed as the
         // third builder argument.
         new d1_2(context).b(null, notificationHandler.buildNotification(ContextExtensionKt.unbox(context, title), ContextExtensionKt.unbox(context, subtitle), null, "TRADING_CHANNEL_ID"));
         l1_2 refreshJob = viewModel.refreshJob;
         if (refreshJob != null) {
            refreshJob.b(null);
         }
      }

      // Returns Unit straight away, so the collector never suspends, whichever branch ran.
      return Unit.INSTANCE;
   }
}
