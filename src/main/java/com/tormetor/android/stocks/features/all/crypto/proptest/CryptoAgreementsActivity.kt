/*
 * Hosts the crypto agreements screen: a Compose UI drawn from CryptoAgreementsViewModel, plus an
 * observer that turns the view model's one-shot events into navigation. An OpenAgreementEvent
 * starts the PDF reader through agreementsLauncher, and the reader's OK result goes back to
 * viewModel.onAgreementAccepted. The two other events close this activity and return RESULT_OK or
 * RESULT_CANCELED to its caller.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import app.analytics.events.CryptoPropTermsAndConditionsListScreen
import app.analytics.events.CuratedListEvent
import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.onboarding.AgreementType
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import android.content.Intent
import com.tormetor.android.stocks.onboarding.signedagreements.reader.SignedAgreementsPdfViewActivity
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import javax.inject.Inject

class CryptoAgreementsActivity : HiltInjectingActivity(4) {
   private val viewModel: CryptoAgreementsViewModel by viewModels()

   /**
    * Registered as a field initializer, so it exists before the activity starts, which the result
    * API requires.
    */
   private val agreementsLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
         // The reader answers OK once the agreement is accepted.
         if (result.resultCode == Activity.RESULT_OK) viewModel.onAgreementAccepted()
      }

   @Inject
   lateinit var analyticsManager: AnalyticsManager

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      setContent {
         BuxTheme {
            val systemUiController = rememberSystemUiController()
            val useDarkIcons = MaterialTheme.colors.isLight
            // SideEffect runs after every successful composition, so the icon shade of the
            // transparent system bars follows the theme's light flag.
            SideEffect {
               systemUiController.setSystemBarsColor(Color.Transparent, darkIcons = useDarkIcons)
            }

            CryptoAgreementScreen(viewModel)
         }
      }

      // Sends the list screen's analytics event before any event is handled. Opening an agreement
      // later sends a CuratedListEvent with that agreement's id.
      analyticsManager.setEventListener(CryptoPropTermsAndConditionsListScreen())

      viewModel.events.observe(this) { onceValue ->
         onceValue?.take()?.let {
            when (it) {
               is OpenAgreementEvent -> {
                  val agreement = it.agreement
                  val id = agreement.id
                  analyticsManager.setEventListener(CuratedListEvent(id))

                  // The reader gets the agreement's URL, a fixed title and a one-item list. That
                  // item's type is always CRYPTO_ABN_CLIENT_AGREEMENT and its accepted flag starts
                  // false, whatever the opened agreement's own type.
                  val intent = Intent(this, SignedAgreementsPdfViewActivity::class.java)
                     .putExtra("EXTRA_DOCUMENT_URL", agreement.url)
                     .putExtra("EXTRA_TITLE", getString(R.string.crypto_signed_agreements_list_title))
                     .putParcelableArrayListExtra(
                        "EXTRA_AGREEMENTS",
                        arrayListOf(IdentifiableAgreement(AgreementType.CRYPTO_ABN_CLIENT_AGREEMENT, url = agreement.url, accepted = false)),
                     )
                  agreementsLauncher.launch(intent)
               }
               is ProptestEventObject -> {
                  // Both exits set the result before finish(), so the caller reads it when this
                  // activity closes.
                  setResult(Activity.RESULT_OK)
                  finish()
               }
               is PendingAgreementEvent -> {
                  setResult(Activity.RESULT_CANCELED)
                  finish()
               }
            }
         }
      }
   }
}
