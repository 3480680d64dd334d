/*
 * Keeps the agreements list in a StateFlow for the screen and emits one-shot events for the
 * activity. Clicks go to reference objects that receive this view model. selectedAgreement links
 * an opened agreement to the later acceptance.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import app.ui.inputfilter.OnceValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CryptoAgreementsViewModel(handle: SavedStateHandle) : ViewModel() {
   /**
    * The !! throws when the saved state has no list under AGREEMENT_ITEMS_KEY, so the view model
    * cannot be built without it.
    */
   private val mutableAgreements = MutableStateFlow(
      CryptoAgreementsState(agreements = handle.get<List<IdentifiableAgreement>>("AGREEMENT_ITEMS_KEY")!!)
   )

   val agreements = mutableAgreements.asStateFlow()

   internal val mutableEvents = MutableLiveData<OnceValue<ProptestEvent>>()
   val events: LiveData<OnceValue<ProptestEvent>> = mutableEvents
   var selectedAgreement: IdentifiableAgreement? = null

   /** Opens an agreement's document to accept it. */
   fun openAgreement(agreement: IdentifiableAgreement) = OpenAgreementReference(this).invoke(agreement)

   /** The opened agreement was accepted: its row shows it. */
   fun onAgreementAccepted() {
      val accepted = selectedAgreement ?: return
      // Rows are matched by type. For rows [X false, Y false] and an accepted X, the result is [X
      // true, Y false].
      mutableAgreements.value = mutableAgreements.value.let { state ->
         state.copy(agreements = state.agreements.map { if (it.type == accepted.type) it.copyWithAccepted(true) else it })
      }
      // Cleared so that a repeated OK result without a new selection changes nothing.
      selectedAgreement = null
   }

   /** Done: the agreements are to be sent. */
   fun onDoneClick() = FooterClickReference(this).invoke()

   /** Back: nothing is sent. */
   fun onBackClick() = BackClickReference(this).invoke()
}
