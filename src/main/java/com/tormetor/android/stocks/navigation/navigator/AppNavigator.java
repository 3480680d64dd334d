package com.tormetor.android.stocks.navigation.navigator;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen;
import com.tormetor.android.stocks.common.domain.model.raltatec.DraftPlan;
import com.tormetor.android.stocks.common.domain.model.raltatec.create.CreatePlanConfiguration;
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController$PaymentPath;

import kotlin.coroutines.Continuation;

/**
 * Screen-level navigation calls. It also inherits the intent builders and the settings and help
 * actions from AppNavigator2, so an implementation has to supply both sets.
 */
public interface AppNavigator extends AppNavigator2 {
    void closeScreen();

    void showAccount();

    void showAccountClosure();

    /**
     * Returns a raw LiveData, so observers have to cast the values it emits.
     */
    LiveData observeResult();

    void openPaymentPath(DeeplinkController$PaymentPath paymentPath);

    void showCalendar();

    void openCreatePlan(CreatePlanConfiguration configuration);

    void openDocument(String id, String title, String url);

    void showCompliance();

    void openUrl(String url);

    void showCookieSettings();

    void showCountries();

    void showAlert(String alertId);

    void showDashboard();

    void showArticle(String articleId);

    void showDeposit();

    void showCountryDetail(String countryId);

    void showFeedback();

    void setBottomBarVisible(boolean visible);

    void showHelp();

    void showHistory();

    void showBottomSheet(FragmentManager fm);

    void showHome();

    void showInstrument(String symbol);

    void showNews(String newsId);

    void showInbox();

    void showPortfolioDetail(String portfolioId);

    void showLegal();

    void showLogin();

    void showRegion(String region);

    void showLogout();

    void showMarkets();

    void showSearch(String query);

    void showMenu();

    void showNotifications();

    void showOnboarding();

    void showPrivacy();

    void showProfile();

    /**
     * This is a suspending call as seen from Java. The caller passes a Continuation and gets back
     * either the result or the coroutine suspension marker.
     */
    Object awaitLogin(Continuation continuation);

    void showPromotions();

    void showReferral();

    void showRewards();

    void showSecurity();

    void openDraftPlan(DraftPlan draftPlan);

    void showSettingsHub();

    void showStatements();

    void showSearchResults(String query);

    void showContentScreen(ContentScreen contentScreen, String contentString, FragmentManager fragmentManager);

    void showSupport();

    void showTaxes();

    void showStock(String symbol);

    void showTerms();

    void openDeeplink(String deeplink);

    void showTransfers();

    void showWatchlist();

    void showWithdrawal();
}
