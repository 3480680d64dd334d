/*
 * Hosts the invite-friends flow: it sets Compose content that wraps a Voyager Navigator, starting
 * at InviteFriendsScreen, in the app theme.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm

import android.content.Intent

import android.content.Context

import android.os.Bundle
import androidx.activity.compose.setContent
import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose.InviteFriendsScreen
import com.tormetor.android.stocks.ui.theme.BuxTheme

class InviteFriendsActivity : HiltInjectingActivity(10) {

  companion object Companion {
      /**
       * Takes no extras, so callers need only a context.
       */
      fun getIntent(context: Context): Intent = Intent(context, InviteFriendsActivity::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
     super.onCreate(savedInstanceState)
     setContent {
       BuxTheme {
         Navigator(InviteFriendsScreen())
       }
     }
  }
}
