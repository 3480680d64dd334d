/*
 * Backs the invite-friends screen: it builds a fixed view state from CRM texts with
 * string-resource fallbacks, records analytics, and fetches a share link on demand. Results reach
 * the UI as loading LiveData and as SharedFlows of HttpError values and messages. Fetches run in
 * viewModelScope and are tracked by the idling resource.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.toBoxedString
import com.tormetor.android.stocks.navigation.navigator.Navigator2
import app.onboarding3.ConfigKeys
import app.onboarding3.CrmVar
import app.onboarding3.MgmScreen2Vars
import app.onboarding3.MgmScreenVars
import app.analytics.events.FreeShareScreen
import app.analytics.events.InviteTap
import app.analytics.events.MgmHeaderTap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import com.tormetor.android.stocks.user.core.UserSession

class InviteFriendsViewModel constructor(
    private val useCase: InviteFriendsUseCase,
    private val jobIdlingResource: JobIdlingResource,
    private val analyticsManager: AnalyticsManager,
    private val crmManager: CrmEventListener,
    val userSession: UserSession,
    val navigator: Navigator2
              ) : ViewModel() {

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * With default settings there is no replay or buffer, so emit suspends until collectors take
     * the value, and values emitted while nobody collects are lost.
     */
    private val mutableErrors = MutableSharedFlow<HttpError>()
    val errors: SharedFlow<HttpError> = mutableErrors.asSharedFlow()

    /**
     * Carries both the header link, as Plain, and the share text, as Multiple.
     */
    private val mutableMessages = MutableSharedFlow<BoxedString>()
    val messages: SharedFlow<BoxedString> = mutableMessages.asSharedFlow()

    /**
     * Resolved once at construction. The casts throw if the CRM returns a non-string, and
     * mgmTermsText's cast also throws on null.
     */
    val mgmHeaderText = crmManager.resolveValue(MgmScreen2Vars.actionDeeplink) as String?
    val mgmTermsText = crmManager.resolveValue(ConfigKeys.freeShareTermsLink) as String

  /**
   * Passes the resource as a Simple fallback for when the CRM variable has no value.
   */
  fun createBoxedString(crmVar: CrmVar<*>, stringRes: Int): BoxedString =
      crmManager.toBoxedString(crmVar, BoxedString.Simple(stringRes))

  /**
   * Built once during construction, so later CRM changes need a new view model. Only termsTitle
   * skips the CRM.
   */
  val content =
        MgmViewState(
            headerTitle = createBoxedString(MgmScreen2Vars.headerTitle, R.string.mgm2_header_title),
            headerSubtitle =
            createBoxedString(
                MgmScreen2Vars.headerSubtitle, R.string.mgm2_header_subtitle),
            description =
            createBoxedString(MgmScreen2Vars.description, R.string.mgm2_description),
            items =
            listOf(
                MgmItemViewState(
                    title =
                    createBoxedString(
                        MgmScreen2Vars.item1Title, R.string.mgm2_item_1_title,
                                     ),
                    icon = R.drawable.ic_mgm_item_1
                                ),
                MgmItemViewState(
                    title =
                    createBoxedString(
                        MgmScreen2Vars.item2Title, R.string.mgm2_item_2_title,
                                     ),
                    icon = R.drawable.ic_mgm_item_2
                                ),
                MgmItemViewState(
                    title =
                    createBoxedString(
                        MgmScreen2Vars.item3Title, R.string.mgm2_item_3_title,
                                     ),
                    icon = R.drawable.ic_mgm_item_3
                                )
                    ),
            actionTitle =
            createBoxedString(MgmScreen2Vars.action, R.string.mgm2_action_title,
                                                     ),
            termsTitle = BoxedString.Simple(R.string.mgm2_terms_title))

    /**
     * Runs once per view model instance, so configuration changes don't repeat the screen event.
     */
    init {
        analyticsManager.setEventListener(FreeShareScreen())
    }

  /**
   * The header leads to the CRM's link for the campaign, when one is set: the screen opens it in
   * place of a share.
   */
  fun onHeaderClick() {
    analyticsManager.setScreenListener(MgmHeaderTap())
    // With a null or empty link, only the tap is recorded.
    if (!mgmHeaderText.isNullOrEmpty()) {
      viewModelScope.launch { mutableMessages.emit(BoxedString.Plain(mgmHeaderText)) }
    }
  }

  fun onMgmShareClick() {
    // Set before the coroutine starts so the UI shows loading at once; LiveData's value setter
    // needs the main thread.
    mutableLoading.value = (true)
    val job = viewModelScope.launch {
      try {
        // HttpError is reported on the errors flow; other failures only clear loading.
        val sharingLink: String = useCase.fetchShareLink()
        val shareMessage: BoxedString =
            crmManager.toBoxedString(
                MgmScreenVars.shareMessage,
                BoxedString.Simple(R.string.mgm_invite_friends_share_message),
            )
        val joinedString: BoxedString =
            BoxedString.Multiple(
                arrayOf(shareMessage, BoxedString.Plain(sharingLink)),
                " "
          )

        // Emitted before loading is cleared; because emit waits for collectors, loading can stay
        // true until the message is taken.
        mutableMessages.emit(joinedString)
        analyticsManager.setScreenListener(InviteTap())
        mutableLoading.value = (false)
      } catch (error: HttpError) {
        mutableLoading.value = (false)
        mutableErrors.emit(error)
      } catch (error: CancellationException) {
        // Rethrown so that cancelling viewModelScope ends the coroutine rather than being
        // swallowed by the Exception catch below.
        throw error
      } catch (error: Exception) {
        mutableLoading.value = (false)
      }
    }
    jobIdlingResource.track(job)

  }
}
