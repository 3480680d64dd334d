/*
 * Creates a ViewModel by class name. Each create call fills the ComponentDependencies holder with
 * that call's SavedStateHandle and a new CloseableRegistry, and gets a ViewModelComponent from
 * Hilt's EntryPoints. That component is built from the holder's app and retained components. A map
 * from fully qualified class name to that component's providers is then filled, and the provider
 * matching modelClass supplies the instance. HiltViewModelFactory routes only names from its set
 * here, so a name in that set but absent from the map throws IllegalStateException. The component
 * and the map are rebuilt on every call.
 */
package app.viewmodel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k0_2;

import app.component.ViewModelComponentHolderProvider;
import app.inject.Provider2;
import app.work2.ComponentDependencies;
import com.tormetor.android.stocks.app.ActivityRetainedComponentImpl;
import com.tormetor.android.stocks.app.AppComponentImpl;
import com.tormetor.android.stocks.app.AssetListProviders;
import com.tormetor.android.stocks.app.SwitchingProvider;
import dagger.hilt.EntryPoints;

import java.util.Map;
import java.util.Objects;

/**
 * Only the three-argument create is overridden here; the androidx base class builds the
 * SavedStateHandle and key it passes in.
 */
public final class ViewModelMapFactory extends AbstractSavedStateViewModelFactory {
    /**
     * Declared as the interface type, but create casts it to ComponentDependencies, so any other
     * implementation fails with ClassCastException on every create call;
     * HiltViewModelFactory.createFactory passes a ComponentDependencies.
     */
    public final ViewModelComponentHolderProvider component;

    /**
     * The holder is stored as given and not read until create runs, so a holder passed in here is
     * shared by every ViewModel this factory creates.
     */
    public ViewModelMapFactory(ViewModelComponentHolderProvider component) {
        this.component = component;
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        // A new registry is made for each ViewModel, so ViewModels created by one factory never
        // share a set of closeables.
        final CloseableRegistry closeRegistry = new CloseableRegistry();
        // The holder is shared across calls and is mutated below, so two create calls running at
        // once on different threads could see each other's handle and registry.
        final ComponentDependencies componentHodler = (ComponentDependencies)component;
        // A null handle throws NullPointerException here, before the shared holder is changed.
        Objects.requireNonNull(handle);
        // Both holder fields are overwritten on each call, so after several create calls the
        // holder holds only the latest handle and registry.
        componentHodler.savedStateHandle = handle;
        componentHodler.closeRegistry = closeRegistry;
        // The component gets the app and retained components from the holder plus this call's
        // handle. The cast on the next line requires EntryPoints.get to return an AssetListProviders.
        ViewModelComponent viewModelComponent = (ViewModelComponent) EntryPoints.get(
                new AssetListProviders((AppComponentImpl) componentHodler.appComponent,
                        (ActivityRetainedComponentImpl) componentHodler.retainedComponent,
                        new retrofit2.a(), handle), ViewModelComponent.class);
        // The cast succeeds only because the entry-point object passed to EntryPoints.get above is
        // itself an AssetListProviders; the numbered provider fields are read from it.
        AssetListProviders viewModelComponentImpl = (AssetListProviders)viewModelComponent;
        // The puts below fill mapBuilder.b, while the lookup further down reads mapBuilder.a()
        // instead of b.
        k0_2 mapBuilder = new k0_2(94);
        // The first provider goes through a local variable; every later entry reads its provider
        // field inline, with the index rising by one per line from provider1 to provider93.
        SwitchingProvider aboutEtfViewModel = viewModelComponentImpl.provider0;
        // Keys must be the exact string that Class.getName() returns for each ViewModel class,
        // because the lookup compares modelClass.getName() against them with a plain map get; a
        // renamed or moved class stops matching silently and fails at the lookup.
        Map builder = mapBuilder.b;
        // Putting the same key twice into a standard Map would keep only the later provider, so
        // each class name should appear once in this list.
        builder.put("com.tormetor.android.stocks.features.all.etf.about.AboutEtfViewModel", aboutEtfViewModel);
        // The value is a provider field and not an instance, so filling the map creates no
        // ViewModel; only the one provider picked below is asked for an object.
        builder.put("com.tormetor.android.stocks.features.all.settings.about.AboutViewModel", viewModelComponentImpl.provider1);
        builder.put("com.tormetor.android.stocks.features.all.settings.closure.AccountClosureViewModel", viewModelComponentImpl.provider2);
        builder.put("com.tormetor.android.stocks.features.all.portfolio.overview.AccountDetailsViewModel", viewModelComponentImpl.provider3);
        builder.put("com.tormetor.android.stocks.features.all.news.aggregated.AggregatedNewsViewModel", viewModelComponentImpl.provider4);
        builder.put("com.tormetor.android.stocks.features.all.product.usstocks.AgreementUsViewModel", viewModelComponentImpl.provider5);
        builder.put("com.tormetor.android.stocks.onboarding.ui.agreements.AgreementsViewModel", viewModelComponentImpl.provider6);
        builder.put("com.tormetor.android.stocks.features.all.alert.detail.AlertViewModel", viewModelComponentImpl.provider7);
        builder.put("com.tormetor.android.stocks.features.all.alert.list.AlertsListViewModel", viewModelComponentImpl.provider8);
        builder.put("com.tormetor.android.stocks.features.all.settings.apptheme.AppThemeViewModel", viewModelComponentImpl.provider9);
        builder.put("com.tormetor.android.stocks.features.all.assetlist.filter.AssetListFilterViewModel", viewModelComponentImpl.provider10);
        builder.put("com.tormetor.android.stocks.features.all.assetlist.AssetListViewModel", viewModelComponentImpl.provider11);
        builder.put("com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashViewModel", viewModelComponentImpl.provider12);
        builder.put("com.tormetor.android.stocks.features.all.transfer.deposit.manual.BankTransferViewModel", viewModelComponentImpl.provider13);
        builder.put("com.tormetor.android.stocks.features.all.settings.biometric.BiometricAuthViewModel", viewModelComponentImpl.provider14);
        builder.put("com.tormetor.android.stocks.onboarding.dialog.CloseDisclaimerDialogViewModel", viewModelComponentImpl.provider15);
        // Each key pairs a class name with one provider index; swapping two provider fields would
        // hand back a ViewModel of the wrong type and fail at the caller's cast instead of here.
        builder.put("com.tormetor.android.stocks.features.all.settings.communication.CommunicationViewModel", viewModelComponentImpl.provider16);
        builder.put("com.tormetor.android.stocks.features.all.transfer.connect.ConnectBankAccountViewModel", viewModelComponentImpl.provider17);
        builder.put("com.tormetor.android.stocks.features.all.search.contentcarousel.ContentCarouselViewModel", viewModelComponentImpl.provider18);
        builder.put("com.tormetor.android.stocks.onboarding.ui.personalDetails.residence.CountryOfResidenceViewModel", viewModelComponentImpl.provider19);
        builder.put("com.tormetor.android.stocks.features.all.crypto.proptest.CryptoAdditionalAgreementViewModel", viewModelComponentImpl.provider20);
        builder.put("com.tormetor.android.stocks.features.all.crypto.proptest.CryptoAgreementsViewModel", viewModelComponentImpl.provider21);
        builder.put("com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel", viewModelComponentImpl.provider22);
        builder.put("com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth.DateBirthViewModel", viewModelComponentImpl.provider23);
        builder.put("com.tormetor.android.stocks.features.all.debug.userflags.DebugUserFlagsViewModel", viewModelComponentImpl.provider24);
        builder.put("com.tormetor.android.stocks.features.all.delayedtin.input.secondary.DelayedTinCountryQuestionViewModel", viewModelComponentImpl.provider25);
        builder.put("com.tormetor.android.stocks.features.all.delayedtin.input.DelayedTinInputViewModel", viewModelComponentImpl.provider26);
        builder.put("com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingViewModel", viewModelComponentImpl.provider27);
        builder.put("com.tormetor.android.stocks.features.all.search.DiscoverViewModel", viewModelComponentImpl.provider28);
        builder.put("com.tormetor.android.stocks.onboarding.ui.personalDetails.dualNationality.DualNationalityViewModel", viewModelComponentImpl.provider29);
        builder.put("com.tormetor.android.stocks.features.all.news.editorials.EditorialsViewModel", viewModelComponentImpl.provider30);
        builder.put("com.tormetor.android.stocks.onboarding.ui.email.confirmation.EmailConfirmationViewModel", viewModelComponentImpl.provider31);
        builder.put("com.tormetor.android.stocks.onboarding.ui.email.submission.EmailSubmissionFlagCheckerViewModel", viewModelComponentImpl.provider32);
        builder.put("com.tormetor.android.stocks.onboarding.ui.email.submission.EmailSubmissionViewModel", viewModelComponentImpl.provider33);
        builder.put("com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestViewModel", viewModelComponentImpl.provider34);
        builder.put("com.tormetor.android.stocks.features.all.news.external.ExternalNewsViewModel", viewModelComponentImpl.provider35);
        builder.put("com.tormetor.android.stocks.features.all.debug.FeaturesToggleViewModel", viewModelComponentImpl.provider36);
        // Order in this list has no effect on the lookup result, only the key-to-provider pairing
        // does.
        builder.put("com.tormetor.android.stocks.features.all.settings.legal.FeesLegalViewModel", viewModelComponentImpl.provider37);
        builder.put("com.tormetor.android.stocks.features.all.calendar.SelraLixViewModel", viewModelComponentImpl.provider38);
        builder.put("com.tormetor.android.stocks.onboarding.ui.personalDetails.gender.GenderViewModel", viewModelComponentImpl.provider39);
        builder.put("com.tormetor.android.stocks.features.all.guide.GettingStartedViewModel", viewModelComponentImpl.provider40);
        builder.put("com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryViewModel", viewModelComponentImpl.provider41);
        builder.put("com.tormetor.android.stocks.features.all.product.usstocks.GuestUsViewModel", viewModelComponentImpl.provider42);
        builder.put("com.tormetor.android.stocks.onboarding.ui.address.HomeAddressViewModel", viewModelComponentImpl.provider43);
        builder.put("com.tormetor.android.stocks.features.all.inbox.InboxViewModel", viewModelComponentImpl.provider44);
        builder.put("com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsViewModel", viewModelComponentImpl.provider45);
        builder.put("com.tormetor.android.stocks.features.all.renravo.KycConfirmationViewModel", viewModelComponentImpl.provider46);
        builder.put("com.tormetor.android.stocks.features.all.logbook.details.LogbookDetailsViewModel", viewModelComponentImpl.provider47);
        builder.put("com.tormetor.android.stocks.features.all.logbook.LogbookViewModel", viewModelComponentImpl.provider48);
        builder.put("com.tormetor.android.stocks.features.all.main.MainViewModel", viewModelComponentImpl.provider49);
        builder.put("com.tormetor.android.stocks.onboarding.ui.personalDetails.nationality.NationalityViewModel", viewModelComponentImpl.provider50);
        builder.put("com.tormetor.android.stocks.features.all.news.NewsWebViewViewModel", viewModelComponentImpl.provider51);
        builder.put("com.tormetor.android.stocks.features.all.settings.communication.notification.NotificationSettingsViewModel", viewModelComponentImpl.provider52);
        builder.put("com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainViewModel", viewModelComponentImpl.provider53);
        builder.put("com.tormetor.android.stocks.onboarding.ui.main.OnboardingNavHostViewModel", viewModelComponentImpl.provider54);
        builder.put("com.tormetor.android.stocks.onboarding.debugtool.OnboardingToolViewModel", viewModelComponentImpl.provider55);
        // Adding a ViewModel means adding its class name to HiltViewModelFactory's set, which
        // comes from the activity component, and adding a matching put here with the component's
        // provider for it.
        builder.put("com.tormetor.android.stocks.features.all.order.input.OrderInputViewModel", viewModelComponentImpl.provider56);
        builder.put("com.tormetor.android.stocks.features.all.order.review.OrderReviewViewModel", viewModelComponentImpl.provider57);
        builder.put("com.tormetor.android.stocks.features.all.order.typeselector.OrderTypeSelectorViewModel", viewModelComponentImpl.provider58);
        builder.put("com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate.PaymentMethodMandateViewModel", viewModelComponentImpl.provider59);
        builder.put("com.tormetor.android.stocks.features.raltatec.paymentmethods.selector.PaymentMethodSelectorViewModel", viewModelComponentImpl.provider60);
        builder.put("com.tormetor.android.stocks.onboarding.ui.personalDetails.placeOfBirth.PlaceOfBirthViewModel", viewModelComponentImpl.provider61);
        builder.put("com.tormetor.android.stocks.features.raltatec.explore.category.details.PlansCategoryDetailsViewModel", viewModelComponentImpl.provider62);
        builder.put("com.tormetor.android.stocks.features.raltatec.explore.category.list.PlansCategoryListViewModel", viewModelComponentImpl.provider63);
        builder.put("com.tormetor.android.stocks.features.all.tabbar.plans.PlansViewModel", viewModelComponentImpl.provider64);
        builder.put("com.tormetor.android.stocks.features.all.portfolio.PortfolioViewModel", viewModelComponentImpl.provider65);
        builder.put("com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsViewModel", viewModelComponentImpl.provider66);
        builder.put("com.tormetor.android.stocks.features.all.product.ProductProfileViewModel", viewModelComponentImpl.provider67);
        builder.put("com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOdIdReminderViewModel", viewModelComponentImpl.provider68);
        builder.put("com.tormetor.android.stocks.features.all.transfer.deposit.recurring.RecurringDepositViewModel", viewModelComponentImpl.provider69);
        builder.put("com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.ReminderSetupViewModel", viewModelComponentImpl.provider70);
        builder.put("com.tormetor.android.stocks.features.all.logbook.export.request.RequestLogbookExportViewModel", viewModelComponentImpl.provider71);
        builder.put("com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanMainViewModel", viewModelComponentImpl.provider72);
        builder.put("com.tormetor.android.stocks.features.raltatec.review.SavingsPlanReviewViewModel", viewModelComponentImpl.provider73);
        builder.put("com.tormetor.android.stocks.features.raltatec.search.SavingsPlanSearchViewModel", viewModelComponentImpl.provider74);
        builder.put("com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanSetupViewModel", viewModelComponentImpl.provider75);
        builder.put("com.tormetor.android.stocks.features.raltatec.start.SavingsPlanStartViewModel", viewModelComponentImpl.provider76);
        builder.put("com.tormetor.android.stocks.features.all.search.results.SearchResultsViewModel", viewModelComponentImpl.provider77);
        builder.put("com.tormetor.android.stocks.features.all.glossary.settings.SettingsGlossaryViewModel", viewModelComponentImpl.provider78);
        builder.put("com.tormetor.android.stocks.features.all.settings.guide.SettingsGuideViewModel", viewModelComponentImpl.provider79);
        builder.put("com.tormetor.android.stocks.features.all.settings.SettingsViewModel", viewModelComponentImpl.provider80);
        builder.put("com.tormetor.android.stocks.onboarding.ui.email.social.SocialEmailSubmissionViewModel", viewModelComponentImpl.provider81);
        builder.put("com.tormetor.android.stocks.features.all.login.compose.social.SocialLoginViewModel", viewModelComponentImpl.provider82);
        builder.put("com.tormetor.android.stocks.features.all.search.stocks.StocksBrowserViewModel", viewModelComponentImpl.provider83);
        builder.put("com.tormetor.android.stocks.features.all.settings.support.SupportViewModel", viewModelComponentImpl.provider84);
        builder.put("com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel", viewModelComponentImpl.provider85);
        builder.put("com.tormetor.android.stocks.onboarding.ui.personalDetails.username.UsernameViewModel", viewModelComponentImpl.provider86);
        builder.put("com.tormetor.android.stocks.features.all.watchlist.WatchlistViewModel", viewModelComponentImpl.provider87);
        builder.put("com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryViewModel", viewModelComponentImpl.provider88);
        builder.put("com.tormetor.android.stocks.features.all.whatsnew.WhatsNewViewModel", viewModelComponentImpl.provider89);
        builder.put("com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawViewModel", viewModelComponentImpl.provider90);
        builder.put("com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent.YapilyConsentViewModel", viewModelComponentImpl.provider91);
        builder.put("com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.iban.YapilyIbanInputViewModel", viewModelComponentImpl.provider92);
        // The last entry uses provider93, giving 94 entries in total, provider0 through
        // provider93.
        builder.put("com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyViewModel", viewModelComponentImpl.provider93);

        // The cast to Provider2 requires every value put above to be a Provider2; a lookup miss
        // returns null and falls through to the exception below.
        Provider2 provider = (Provider2)mapBuilder.a().get(modelClass.getName());
        // A miss means the class was routed here by HiltViewModelFactory's name set but has no
        // entry in this map, for example a name present in the activity component's set with no
        // put above.
        if (provider == null) {
            throw
                    new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName() +
                    "' to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    ;
        } else {
            // The provider's result is cast to ViewModel; what get() returns on repeated calls, a
            // fresh or a shared object, is decided by the provider.
            ViewModel result = (ViewModel)provider.get();
            // ViewModel.addCloseable runs the given AutoCloseable when the ViewModel is cleared,
            // so closeAll runs then and throws IllegalStateException if the clearing happens off
            // the main thread.
            result.addCloseable(closeRegistry::closeAll);
            // The returned ViewModel is tied to this call's registry only; the holder may already
            // point at a newer registry by the time it is cleared.
            return result;
        }
    }
}
