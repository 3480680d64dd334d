package com.tormetor.android.stocks.navigation.navigator;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen;
import com.tormetor.android.stocks.common.domain.model.raltatec.DraftPlan;
import com.tormetor.android.stocks.common.domain.model.raltatec.create.CreatePlanConfiguration;
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController;
import com.tormetor.android.stocks.onboarding.OnboardingNavigator;

/**
 * Screen-level navigation calls, made against the current activity.
 */
public interface AppNavigator extends OnboardingNavigator {
    void closeCurrentScreen();

    void openAccountDetails();

    void openAccountClosure();

    /**
     * Returns a raw LiveData, so observers have to cast the values it emits.
     */
    LiveData observeResult();

    void showPaymentStatus(DeeplinkController.PaymentPath paymentPath);

    void openSelraLix();

    void openAlerts();

    void openSavingsPlanMain(CreatePlanConfiguration configuration);

    void openSavingsPlanMainWithId(String savingsPlanId);

    void openPdf(String documentUrl);

    void openUrl(String url);

    void openDepositLanding();

    void openReminderSetup();

    void openRecurringDeposit();

    void showRecurringDepositPaymentScreen(String paymentMethod, String amount, String currency);

    void openPlansTab(boolean appReview);

    void openDiscoverTab();

    void openNewsroomTab();

    void openPortfolioTab();

    void openWatchlist();

    void showProductProfile(String productId);

    void openInbox();

    void showLogbookDetails(String logbookId);

    void openLoginScreen();

    /**
     * The PIN entry after a login that brought no PIN: the user sets one.
     */
    Intent getDeepLinkEntryIntent();

    /**
     * The PIN entry of a confirmed PIN reset: the user sets a new PIN.
     */
    Intent getResetPinEntryInitIntent();

    void startResetPinFlow(String token);

    void showOnboardingAsync();

    /**
     * Suspends (a Kotlin suspend function) until the next onboarding screen is open.
     */
    Object showOnboarding(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    void openBankAccountLinking();

    void openWelcomeOrInvite();

    void openSearchResults(String topic);

    void openSearchResultsByTag(String topic);

    void openStocksBrowser();

    void openNewlyAddedAssetList();

    void openCryptoAssetList();

    void openEtfOrAssetList();

    void openEtcOrAssetList();

    void openRiskTest(FragmentManager manager);

    void openFreshchat();

    void showLatestSavingsPlanDraft();

    void openSavingsPlanStartWithCategory(String categoryId);

    void openSavingsPlanStartCategories();

    void openSavingsPlanStartUncategorized();

    void openSavingsPlanDraft(DraftPlan draftPlan);

    /** After a savings plan is confirmed: a new plan shows the Plans tab; an edited one just closes. */
    void navigateAfterSavingsPlanConfirmation(boolean isNewPlan);


    void showYapilyToast();

    void showYapilyErrorToast();

    void openGetInspiredCarousel();

    void showTikkieProcessingToast();

    void startTikkieDeposit(String amount);

    void toggleDiscoverEnabled();

    void registerActivityResultLaunchers();

    void openWithdraw();

    void showConfirmAccountInfo();

    void openGettingStarted();

    void openWhatsNewDetail(String itemId);

    void openDelayedTinInput();

    void showGlossary(ContentScreen contentScreen, String slug, FragmentManager manager);

    void openEditorials();

    void showCuratedList(String listId);
}
