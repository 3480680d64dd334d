/*
 * Builds and drives the onboarding welcome stories. The constructor reads the user state and
 * guest-mode setting into LiveData and turns a CRM value into the auto-advance delay. It then
 * launches a coroutine that fetches the first page's image and publishes four pages to the pages
 * flow. Until that coroutine finishes, the page list is empty, so every navigation method clamps
 * the index against a list that may be empty. Page position lives in the pageIndex StateFlow.
 * Button taps and closing are posted as OnceValue-wrapped WelcomePageState values on pageStatus
 * for the screen to observe.
 */
package com.tormetor.android.stocks.onboarding.ui.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.crm.toBoxedString
import com.tormetor.android.stocks.user.contract.UserState
import app.ui.inputfilter.OnceValue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.money.format.LocalizedFormatter
import app.money.format.MoneyFormatter
import app.onboarding3.WelcomeCopy
import com.tormetor.android.stocks.user.core.UserSession

class WelcomeStoryViewModel(
  private val guestModeHandler: GuestModeHandler,
  userSession: UserSession,
  private val analyticsManager: AnalyticsManager,
  leanplumManager: LeanplumManagerImpl,
  formatter: LocalizedFormatter,
) : ViewModel() {

  /**
   * Holds the same manager under the listener type; init casts it back to the concrete manager
   * type to call downloadImage.
   */
  private val crmProvider: CrmEventListener = leanplumManager

  /**
   * Current story position, starting at 0; the navigation methods keep it between 0 and the last
   * page index, or at 0 while no pages are loaded.
   */
  private val mutablePageIndex = MutableStateFlow(0)
  val pageIndex = mutablePageIndex.asStateFlow()
  val guestModeFullyDisabled = MutableLiveData<Boolean>()
  val isFullGuestEnabled = MutableLiveData<Boolean>()
  /**
   * Every write wraps its target state in a fresh OnceValue.
   */
  private val mutablePageStatus = MutableLiveData<OnceValue<WelcomePageState>>()
  val pageStatus = mutablePageStatus
  val primaryButtonText = MutableLiveData<BoxedString>()

  // The CRM delivers the page duration in seconds.
  val autoAdvanceDelayMillis: Int =
    TimeUnit.SECONDS.toMillis((leanplumManager.resolveValue(WelcomeCopy.pageDuration) as Number).toInt().toLong())
      .toInt()

  /**
   * Placeholder tokens paired with the strings that the second page passes as stringReplacements
   * alongside its raw animation; the page 3 and page 4 lists have the same shape.
   */
  private val page2Replacements = listOf(
    "[TITLE]" to BoxedString.Simple(R.string.vertical_search_title),
    "[SEARCH_TITLE]" to BoxedString.Simple(R.string.search_results_search_bar_placeholder),
    "[STOCKS_TITLE]" to BoxedString.Simple(R.string.search_results_header_results),
    "[ETF_TITLE]" to BoxedString.Simple(R.string.search_results_header_etfs),
    "[CRYPTO_TITLE]" to BoxedString.Simple(R.string.search_results_header_cryptos),
    "[SUBTITLE_1]" to BoxedString.Simple(R.string.discover_hero_carousel_title),
    "[SUBTITLE_2]" to BoxedString.Simple(R.string.onboarding_welcome_stories_page_2_screenshot_subtitle_2),
    "[DESCRIPTION_2]" to BoxedString.Simple(R.string.onboarding_welcome_stories_page_2_screenshot_description_2),
    "[SUBTITLE_3]" to BoxedString.Simple(R.string.onboarding_welcome_stories_page_2_screenshot_subtitle_3),
    "[DESCRIPTION_3]" to BoxedString.Simple(R.string.onboarding_welcome_stories_page_2_screenshot_description_3),
  )

  private val page3Replacements = listOf(
    "[TITLE]" to BoxedString.Simple(R.string.editorials_title),
    "[SUBTITLE_1]" to BoxedString.Simple(R.string.onboarding_welcome_stories_page_3_screenshot_subtitle_1),
    "[DESCRIPTION_1]" to BoxedString.Simple(R.string.onboarding_welcome_stories_page_3_screenshot_description_1),
    "[SUBTITLE_2]" to BoxedString.Simple(R.string.onboarding_welcome_stories_page_3_screenshot_subtitle_2),
    "[DESCRIPTION_2]" to BoxedString.Simple(R.string.onboarding_welcome_stories_page_3_screenshot_description_2),
  )

  /**
   * Besides the fixed strings, this list spreads in two arrays of price entries built by run
   * blocks, so each price text is formatted only once and then shared by several placeholders.
   */
  private val page4Replacements = listOf(
    "[TITLE]" to BoxedString.Simple(R.string.auto_invest_setup_header_text),
    "[SUBTITLE]" to BoxedString.Simple(R.string.onboarding_welcome_stories_page_4_subtitle),
    "[STOCKS_TITLE]" to BoxedString.Simple(R.string.auto_invest_search_results_header_results),
    "[STOCKS_1]" to BoxedString.Simple(R.string.onboarding_welcome_stories_page_4_stocks_1_title),
    "[STOCKS_2]" to BoxedString.Simple(R.string.onboarding_welcome_stories_page_4_stocks_2_title),
    "[STOCKS_3]" to BoxedString.Simple(R.string.onboarding_welcome_stories_page_4_stocks_3_title),
    "[STOCKS_4]" to BoxedString.Simple(R.string.onboarding_welcome_stories_page_4_stocks_4_title),
    "[ETFS_TITLE]" to BoxedString.Simple(R.string.auto_invest_search_results_header_etfs),
    "[ETFS_1]" to BoxedString.Simple(R.string.onboarding_welcome_stories_page_4_etfs_1_title),
    "[ETFS_2]" to BoxedString.Simple(R.string.onboarding_welcome_stories_page_4_etfs_2_title),
    *run {
      // Formats the 10 EUR amount in the UserValue style; the cast throws ClassCastException if
      // the injected formatter is not a MoneyFormatter.
      val sharePrice = BoxedString.Plain(
        BigMoney(
          "EUR",
          2,
          10.toBigDecimal(),
        ).let {
          (formatter as MoneyFormatter).format(it) {
            applyStyle(FormatStyle.UserValue)
          }
        },
      )
      // PRICE_1 through PRICE_8 all show the same 10 EUR text.
      arrayOf(
        "[PRICE_1]" to sharePrice,
        "[PRICE_2]" to sharePrice,
        "[PRICE_3]" to sharePrice,
        "[PRICE_4]" to sharePrice,
        "[PRICE_5]" to sharePrice,
        "[PRICE_6]" to sharePrice,
        "[PRICE_7]" to sharePrice,
        "[PRICE_8]" to sharePrice,
      )
    },
    *run {
      // Same construction with 30 instead of 10, shared by PRICE_9 through PRICE_12.
      val sharePrice = BoxedString.Plain(
        BigMoney(
          "EUR",
          2,
          30.toBigDecimal(),
        ).let {
          (formatter as MoneyFormatter).format(it) {
            applyStyle(FormatStyle.UserValue)
          }
        },
      )
      arrayOf(
        "[PRICE_9]" to sharePrice,
        "[PRICE_10]" to sharePrice,
        "[PRICE_11]" to sharePrice,
        "[PRICE_12]" to sharePrice,
      )
    },
  )

  /**
   * Empty until the init coroutine assigns all pages in a single assignment.
   */
  private val mutablePages = MutableStateFlow(emptyList<WelcomeStoryBase>())
  val pages = mutablePages.asStateFlow()

  init {
    // computeUserState is called here and again below, so each check reads the session state at
    // the moment it runs.
    isFullGuestEnabled.value = userSession.computeUserState() == UserState.GUEST
    this.guestModeFullyDisabled.value = guestModeHandler.isGuestModeFullyDisabled()
    // Only ONBOARDING users get the continue-onboarding label; every other state, guest included,
    // gets the create-account label.
    primaryButtonText.value =
      if (userSession.computeUserState() == UserState.ONBOARDING) {
        BoxedString.Simple(R.string.guest_continue_onboarding_button_title)
      } else {
        BoxedString.Simple(R.string.onboarding_welcome_stories_create_account_button_title)
      }

    // The page list is assigned only after downloadImage returns, so observers of pages see an
    // empty list until then.
    viewModelScope.launch {
      // Passes the CRM image variable together with a bundled drawable as fallbackResourceId; the
      // result becomes the first page's illustration.
      val welcomePage1Image = (crmProvider as LeanplumManagerImpl).downloadImage(
        crmVar = WelcomeCopy.page1Image,
        fallbackResourceId = R.drawable.onboarding_welcome_page_1_illustration,
      )

      // Page order is one illustration page, whose title and description come from CRM with
      // bundled defaults, then three animation pages. The raw animation numbered 1 serves page 2,
      // 2 serves page 3 and 3 serves page 4.
      mutablePages.value = listOf(
        WelcomeStoryPageIllustration(
          title = crmProvider.toBoxedString(
            crmVar = WelcomeCopy.page1Title,
            default = BoxedString.Simple(R.string.onboarding_welcome_stories_page_1_title),
          ),
          description = crmProvider.toBoxedString(
            crmVar = WelcomeCopy.page1Description,
            default = BoxedString.Simple(R.string.onboarding_welcome_stories_page_1_description),
          ),
          illustration = welcomePage1Image,
        ),
        WelcomeStoryPageAnimation(
          title = BoxedString.Simple(R.string.onboarding_welcome_stories_page_2_title),
          rawAnimation = R.raw.onboarding_welcome_story_page_1,
          stringReplacements = page2Replacements,
        ),
        WelcomeStoryPageAnimation(
          title = BoxedString.Simple(R.string.onboarding_welcome_stories_page_3_title),
          rawAnimation = R.raw.onboarding_welcome_story_page_2,
          stringReplacements = page3Replacements,
        ),
        WelcomeStoryPageAnimation(
          title = BoxedString.Simple(R.string.onboarding_welcome_stories_page_4_title),
          rawAnimation = R.raw.onboarding_welcome_story_page_3,
          stringReplacements = page4Replacements,
        ),
      )
    }
  }

  /** Create account (or continue the onboarding). */
  fun onPrimaryClick() {
    // The three button handlers each post a different WelcomePageState for the screen to act on,
    // without touching pageIndex.
    mutablePageStatus.value = OnceValue(WelcomePageState.second)
  }

  fun onLoginClick() {
    mutablePageStatus.value = OnceValue(WelcomePageState.third)
  }

  fun onTermsClick() {
    mutablePageStatus.value = OnceValue(WelcomePageState.fourth)
  }

  /** The story before; on the first one, close the stories. */
  fun navigateBack() {
    // Example: at index 2 the index drops to 1. At index 0 the index stays as it is, and the first
    // state is posted instead.
    if (pageIndex.value > 0) {
      mutablePageIndex.value = pageIndex.value - 1
    } else {
      mutablePageStatus.value = OnceValue(WelcomePageState.first)
    }
  }

  /** Moves [step] stories on (or back), within the stories there are. */
  fun onPageChanged(step: Int) {
    // coerceAtLeast(0) stops the upper bound from becoming -1 while pages is empty, because
    // coerceIn throws when the maximum is below the minimum. Example with four pages at index 3:
    // step 2 gives 5, clamped to 3. At index 1, step -5 gives -4, clamped to 0.
    mutablePageIndex.value = (pageIndex.value + step).coerceIn(0, (pages.value.size - 1).coerceAtLeast(0))
  }

  /** The next story, once the current one has run its time or is tapped; the last one stays. */
  fun onNextClick() {
    // Only the upper bound is clamped, since adding 1 to an index of at least 0 cannot go
    // negative. Example with four pages: index 3 plus 1 is clamped back to 3. With no pages
    // loaded, the result is 0.
    mutablePageIndex.value = (pageIndex.value + 1).coerceAtMost((pages.value.size - 1).coerceAtLeast(0))
  }

  /** Straight to the last story. */
  fun onSkipClick() {
    // With four pages this sets index 3; with none loaded yet it sets 0.
    mutablePageIndex.value = (pages.value.size - 1).coerceAtLeast(0)
  }
}
