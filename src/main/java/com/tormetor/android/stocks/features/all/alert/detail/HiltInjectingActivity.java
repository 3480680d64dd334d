/*
 * Gives thirty activity classes one shared Hilt injection base, and a number each subclass passes
 * to the constructor decides which concrete activity the code treats it as. The constructor stores
 * that number, creates the lock, clears the injected flag and registers a context-available hook.
 * When injection runs, injectActivity gets the activity component from generatedComponent, which
 * goes through a lazily created, double-checked ActivityComponentManager. It then copies values
 * from the application component, and in some variants the activity component, into the activity's
 * fields. getDefaultViewModelProviderFactory and componentManager hand the same manager to
 * androidx and Hilt, and the lock the constructor creates must exist before any component lookup.
 */
package com.tormetor.android.stocks.features.all.alert.detail;

import android.app.Activity;

import injection.InjectableKt;
import androidx.lifecycle.ViewModelProvider;

import com.tormetor.android.stocks.analytics.manager.AnalyticsManager;
import com.tormetor.android.stocks.app.ActivityComponentImpl;
import com.tormetor.android.stocks.app.AppComponentImpl;
import com.tormetor.android.stocks.common.app.AppUpdateLifecycleObserver;
import com.tormetor.android.stocks.common.app.StocksBaseActivity;
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler;
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService;
import com.tormetor.android.stocks.features.all.news.NewsTag;
import com.tormetor.android.stocks.navigation.navigator.Navigator;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import api.UserApi;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;


import retrofit2.Retrofit;

import com.tormetor.android.stocks.user.core.UserSession;

import app.logging2.LogConfigurator;
import com.tormetor.android.stocks.features.all.alert.list.AlertsListActivity;
import com.tormetor.android.stocks.features.all.assetlist.AssetListActivity;
import com.tormetor.android.stocks.features.all.calendar.SelraLixActivity;
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoAgreementsActivity;
import com.tormetor.android.stocks.features.all.debug.DebugActivity;
import com.tormetor.android.stocks.features.all.debug.FeaturesToggleActivity;
import com.tormetor.android.stocks.features.all.debug.MockDepositActivity;
import com.tormetor.android.stocks.features.all.debug.localisation.LocalisationTagsActivity;
import com.tormetor.android.stocks.features.all.debug.palette.ColorPaletteActivity;
import com.tormetor.android.stocks.features.all.delayedtin.input.DelayedTinInputActivity;
import com.tormetor.android.stocks.features.all.delayedtin.input.confirmation.DelayedTinConfirmationActivity;
import com.tormetor.android.stocks.features.all.delayedtin.input.secondary.DelayedTinCountryQuestionActivity;
import com.tormetor.android.stocks.features.all.etf.about.AboutEtpsActivity;
import com.tormetor.android.stocks.features.all.experimental.OrderAnimationActivity;
import com.tormetor.android.stocks.features.all.glossary.settings.SettingsGlossaryActivity;
import com.tormetor.android.stocks.features.all.guide.GettingStartedActivity;
import com.tormetor.android.stocks.features.all.inbox.InboxActivity;
import com.tormetor.android.stocks.features.all.logbook.LogbookActivity;
import com.tormetor.android.stocks.features.all.logbook.details.LogbookDetailsActivity;
import com.tormetor.android.stocks.features.all.login.LoginActivity;
import com.tormetor.android.stocks.features.all.main.DeeplinkControllerActivity;
import com.tormetor.android.stocks.features.all.main.MainActivity;
import com.tormetor.android.stocks.features.all.maintenance.MaintenanceActivity;
import com.tormetor.android.stocks.features.all.news.NewsWebViewActivity;
import com.tormetor.android.stocks.features.all.news.editorials.EditorialsActivity;
import com.tormetor.android.stocks.features.all.news.external.ExternalNewsActivity;
import com.tormetor.android.stocks.features.all.news.widget.NewsYoutubeActivity;
import com.tormetor.android.stocks.features.all.order.confirmation.OrderConfirmationActivity;


/**
 * Shared Hilt base for many activities; {@code variantId} selects which concrete activity is injected.
 */
public abstract class HiltInjectingActivity extends StocksBaseActivity implements GeneratedComponentManagerHolder, injection.Injectable {
    /**
     * Implements injection.Injectable by forwarding to injectActivity, so anything that calls
     * inject through that interface gets the variant-specific field injection below.
     * injectActivity returns at once when the injected flag is already set, so a second call to
     * inject leaves the fields as the first call set them. Because the method is final, a subclass
     * can't put its own injection in place of this one while keeping this base.
     */
    @Override
    public final void inject() {
        // inject and injectActivity are both public and do the same work, so either entry runs the
        // injection at most once per instance.
        injectActivity();
    }

    /**
     * Fixed once per instance by the constructor and read by every method below to choose its
     * branch. It must match the concrete subclass, because injectActivity casts this to the class
     * tied to the number. For example, an InboxActivity that passed 18 would be cast to
     * LogbookActivity and throw ClassCastException. Negative values and anything above 28 fall
     * into the default branches: injectActivity treats the activity as OrderInputActivity, and
     * registerContextListener adds a ConfirmationContextListener with 1.
     */
    public final int variantId;
    /**
     * Each subclass calls this with its variant number. The switch has cases 1 to 29 plus a
     * default, and every one of them runs the same three steps, so the number matters only to the
     * methods below. Variant 0, and any number outside 1 to 29, takes the default branch with the
     * same effect.
     */
    public HiltInjectingActivity(int i) {
        // super() runs the StocksBaseActivity constructor before variantId is assigned. Anything
        // reached from that constructor that read variantId would see the int default 0 and take
        // the variant 0 branches.
        super();
        // Assigned before the switch because registerContextListener, called from inside it,
        // switches on this field. If this line came after the switch, registerContextListener
        // would read 0 and register variant 0's hook, passing 1, whatever number the subclass
        // gave.
        this.variantId = i;
        // componentLock is a final field, so Java requires every path out of the constructor to
        // assign it exactly once. Each case returns straight after assigning it, so a new case
        // written without that assignment would not compile.
        switch (i) {
            // Variant 1 is AlertsListActivity. Cases 1 to 29 repeat this body word for word, so a
            // change made to one case alone would make only that variant behave differently from
            // the rest.
            case 1:
                // A fresh monitor per activity instance, so two activities never contend for the
                // same lock when creating their component managers. It is set before
                // registerContextListener, so any component lookup that follows synchronizes on a
                // non-null object and doesn't throw NullPointerException at the synchronized
                // block.
                this.componentLock = new Object();
                // Matches the field default. injectActivity turns it to true the first time it
                // runs for this instance.
                this.injected = false;
                // Comes last in the case, once the lock and flag are ready. Nothing is injected
                // while the constructor runs; only the hook is registered here.
                registerContextListener();
                return;
            case 2:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 3:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 4:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 5:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 6:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 7:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 8:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 9:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 10:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 11:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 12:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 13:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 14:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 15:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 16:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 17:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 18:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 19:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 20:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 21:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 22:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 23:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 24:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 25:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 26:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 27:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 28:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            case 29:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
            // Variant 0, negative numbers and anything above 29 arrive here.
            default:
                this.componentLock = new Object();
                this.injected = false;
                registerContextListener();
                return;
        }
    }

    /**
     * Created on first use by getComponentManager and then reused for the life of the activity. It
     * is volatile so that the unlocked null check in the double-checked lookup sees a fully
     * constructed manager written by another thread. Without volatile, a reader could see a
     * reference published before construction finished.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * The monitor for the double-checked creation of componentManager. Each constructor path
     * assigns it before registering the context hook.
     */
    public final Object componentLock;
    /**
     * Set to true at the start of the first injectActivity call, before any field is assigned. If
     * a cast or provider throws partway through, the flag stays true, later calls skip injection,
     * and the fields not yet reached stay unset.
     */
    public boolean injected;

    /**
     * Builds a Hilt ActivityComponentManager bound to this activity. Every branch, default
     * included, returns the same construction, so the variant number changes nothing here. In this
     * class it is reached only through getComponentManager and its Slot helpers, which call it
     * under componentLock after a second null check, so it runs at most once per instance.
     */
    public final ActivityComponentManager createComponentManager() {
        switch (this.variantId) {
            case 0:
                // The (Activity) cast widens this to Activity, which is the parameter type of the
                // ActivityComponentManager constructor.
                return new ActivityComponentManager((Activity) this);
            case 1:
                return new ActivityComponentManager((Activity) this);
            case 2:
                return new ActivityComponentManager((Activity) this);
            case 3:
                return new ActivityComponentManager((Activity) this);
            case 4:
                return new ActivityComponentManager((Activity) this);
            case 5:
                return new ActivityComponentManager((Activity) this);
            case 6:
                return new ActivityComponentManager((Activity) this);
            case 7:
                return new ActivityComponentManager((Activity) this);
            case 8:
                return new ActivityComponentManager((Activity) this);
            case 9:
                return new ActivityComponentManager((Activity) this);
            case 10:
                return new ActivityComponentManager((Activity) this);
            case 11:
                return new ActivityComponentManager((Activity) this);
            case 12:
                return new ActivityComponentManager((Activity) this);
            case 13:
                return new ActivityComponentManager((Activity) this);
            case 14:
                return new ActivityComponentManager((Activity) this);
            case 15:
                return new ActivityComponentManager((Activity) this);
            case 16:
                return new ActivityComponentManager((Activity) this);
            case 17:
                return new ActivityComponentManager((Activity) this);
            case 18:
                return new ActivityComponentManager((Activity) this);
            case 19:
                return new ActivityComponentManager((Activity) this);
            case 20:
                return new ActivityComponentManager((Activity) this);
            case 21:
                return new ActivityComponentManager((Activity) this);
            case 22:
                return new ActivityComponentManager((Activity) this);
            case 23:
                return new ActivityComponentManager((Activity) this);
            case 24:
                return new ActivityComponentManager((Activity) this);
            case 25:
                return new ActivityComponentManager((Activity) this);
            case 26:
                return new ActivityComponentManager((Activity) this);
            case 27:
                return new ActivityComponentManager((Activity) this);
            case 28:
                return new ActivityComponentManager((Activity) this);
            // Numbers outside 0 to 28, including 29, come here with the same result as every
            // numbered case.
            default:
                return new ActivityComponentManager((Activity) this);
        }
    }

    // Field injection of the concrete activity, done at most once.
    public final void injectActivity() {
        // Each case casts this to the activity class tied to its number, gets the application
        // component from the activity component that generatedComponent returns, and stores
        // provider values in fields. Every case sets the four StocksBaseActivity fields first, in
        // the same order: jobIdlingResource, errorAlertManager, countingIdlingResource,
        // appUpdateLifecycleObserver. Class-specific fields come after them. Cases that set only
        // base fields hold the activity in a StocksBaseActivity variable, but the subclass cast
        // still runs and still throws if the variant doesn't match the class.
        switch (this.variantId) {
            case 0:
                // The check and the set both happen before generatedComponent is called, so a
                // nested call to inject made while the component is being built returns without
                // injecting a second time.
                if (!this.injected) {
                    // The flag is true while the fields below are still empty. Code that reads
                    // injected can't tell from it alone that every field has been filled.
                    this.injected = true;
                    // generatedComponent creates the component manager on first use. The object it
                    // returns must pass both this entry-point cast and the cast to
                    // ActivityComponentImpl two lines down. Variant 0 is AlertActivity, which also
                    // gets its number formatter from the singleton numberFormatsProvider.
                    AlertDetailListener entryPoint = (AlertDetailListener) generatedComponent();
                    // AlertActivity and AlertDetailListener are used without imports because they
                    // share this package. A subclass other than AlertActivity that passed 0 fails
                    // on this cast.
                    AlertActivity activity = (AlertActivity) this;
                    // applicationComponent is the singleton-level component held by the activity
                    // component. Every value in this case comes from it, and none from the
                    // activity component's own providers.
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    // The value is fetched by calling get() on the application component's
                    // provider at the moment injection runs. The same pattern fills the other
                    // three base fields in every case below.
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.numberFormatter = singletonComponent.numberFormatsProvider.get();
                    UserSession userSession = (UserSession) singletonComponent.userSessionProvider.get();
                }
                break;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 1, AlertsListActivity, receives only the four base fields. The
                    // entry-point cast is to AlertListMarker, and the application component is
                    // then reached through the ActivityComponentImpl cast.
                    com.tormetor.android.stocks.features.all.alert.list.AlertListMarker entryPoint = (com.tormetor.android.stocks.features.all.alert.list.AlertListMarker) generatedComponent();
                    StocksBaseActivity baseActivity = (AlertsListActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 2, AssetListActivity, also receives only the base fields, after an
                    // entry-point cast to AssetListOption.
                    com.tormetor.android.stocks.features.all.assetlist.AssetListOption entryPoint = (com.tormetor.android.stocks.features.all.assetlist.AssetListOption) generatedComponent();
                    StocksBaseActivity baseActivity = (AssetListActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 3 is SelraLixActivity, which also gets analyticsManager.
                    com.tormetor.android.stocks.features.all.calendar.CalendarViewState entryPoint = (com.tormetor.android.stocks.features.all.calendar.CalendarViewState) generatedComponent();
                    SelraLixActivity activity = (SelraLixActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    // The AnalyticsManager cast on the provider's result is checked at run time.
                    // If the provider yielded some other type, the failure would surface here as
                    // ClassCastException, after injected has already been set to true.
                    activity.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                    UserSession userSession = (UserSession) singletonComponent.userSessionProvider.get();
                }
                break;
            case 4:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 4, CryptoAgreementsActivity, gets the base fields plus
                    // analyticsManager, all from the application component.
                    com.tormetor.android.stocks.features.all.crypto.proptest.ProptestNavigation entryPoint = (com.tormetor.android.stocks.features.all.crypto.proptest.ProptestNavigation) generatedComponent();
                    CryptoAgreementsActivity activity = (CryptoAgreementsActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) entryPoint;
                    AppComponentImpl singletonComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                }
                break;
            case 5:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 5 is DebugActivity. Besides the base fields and app navigator, it gets
                    // the log configurator and userSession from singleton providers, and the
                    // device preferences and the CMS service from singleton accessor methods.
                    com.tormetor.android.stocks.features.all.debug.DebugMenuItem entryPoint = (com.tormetor.android.stocks.features.all.debug.DebugMenuItem) generatedComponent();
                    DebugActivity activity = (DebugActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) entryPoint;
                    AppComponentImpl singletonComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.logging = (LogConfigurator) singletonComponent.logConfiguratorProvider.get();
                    activity.userSession = (UserSession) singletonComponent.userSessionProvider.get();
                    // createUserRepository and contentfulService are called as methods on the
                    // application component instead of going through a provider field. Each call's
                    // result is therefore whatever those methods return on this one call.
                    activity.userDeviceStorage = singletonComponent.createUserRepository();
                    activity.contentfulService = singletonComponent.contentfulService();
                    // The navigator is the only value in this case taken from the activity
                    // component's own provider instead of the application component, so it is
                    // resolved in this activity's component.
                    activity.appNavigator = (com.tormetor.android.stocks.navigation.navigator.AppNavigator) activityComponent.appNavigatorProvider.get();
                }
                break;
            case 6:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 6, FeaturesToggleActivity, gets the base fields only, after an
                    // entry-point cast to DebugPreferences.
                    com.tormetor.android.stocks.features.all.debug.DebugPreferences entryPoint = (com.tormetor.android.stocks.features.all.debug.DebugPreferences) generatedComponent();
                    StocksBaseActivity baseActivity = (FeaturesToggleActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 7:
                if (!this.injected) {
                    this.injected = true;
                    com.tormetor.android.stocks.features.all.debug.DebugRoute entryPoint = (com.tormetor.android.stocks.features.all.debug.DebugRoute) generatedComponent();
                    MockDepositActivity activity = (MockDepositActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    // Fetching userApi into a local first means userApi() runs before
                    // createMockDepositApi(), even though the deposit API is the first argument of
                    // the constructor below.
                    UserApi userApi = singletonComponent.userApi();
                    // Built with new, so every MockDepositActivity instance gets its own handler.
                    // The handler's constructor takes the mock deposit API first and userApi second.
                    activity.mockDepositDataController = new com.tormetor.android.stocks.features.all.debug.MockDepositDataController(singletonComponent.createMockDepositApi(), userApi);
                    // depositLandingUseCase, like userApi above, comes from a method on the
                    // application component rather than from a provider field.
                    activity.depositLandingUseCase = singletonComponent.depositLandingUseCase();
                }
                break;
            case 8:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 8, LocalisationTagsActivity, gets the base fields only, after an
                    // entry-point cast to LocalisationKey.
                    com.tormetor.android.stocks.features.all.debug.localisation.LocalisationKey entryPoint = (com.tormetor.android.stocks.features.all.debug.localisation.LocalisationKey) generatedComponent();
                    StocksBaseActivity baseActivity = (LocalisationTagsActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 9:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 9, ColorPaletteActivity, gets the base fields only, after an
                    // entry-point cast to PaletteColor.
                    com.tormetor.android.stocks.features.all.debug.palette.PaletteColor entryPoint = (com.tormetor.android.stocks.features.all.debug.palette.PaletteColor) generatedComponent();
                    StocksBaseActivity baseActivity = (ColorPaletteActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 10:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 10, DelayedTinInputActivity, adds one field beyond the base four.
                    // Its crmManager comes from a method on the application component, not a
                    // provider field.
                    com.tormetor.android.stocks.features.all.delayedtin.input.DelayedTinInputListener entryPoint = (com.tormetor.android.stocks.features.all.delayedtin.input.DelayedTinInputListener) generatedComponent();
                    DelayedTinInputActivity activity = (DelayedTinInputActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.crmManager = singletonComponent.dependencySix();
                }
                break;
            case 11:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 11 is DelayedTinConfirmationActivity, base fields only.
                    Object entryPoint = generatedComponent();
                    StocksBaseActivity baseActivity = (DelayedTinConfirmationActivity) this;
                    // With no interface cast before it, the ActivityComponentImpl cast here is the
                    // only check on the component's type in this case.
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 12:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 12, DelayedTinCountryQuestionActivity, needs the activity component
                    // itself for appNavigatorProvider, so the cast result is kept in a local and
                    // used for both the application component and the navigator.
                    com.tormetor.android.stocks.features.all.delayedtin.input.secondary.SecondaryInputListener entryPoint = (com.tormetor.android.stocks.features.all.delayedtin.input.secondary.SecondaryInputListener) generatedComponent();
                    DelayedTinCountryQuestionActivity activity = (DelayedTinCountryQuestionActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) entryPoint;
                    AppComponentImpl singletonComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.appNavigator = (com.tormetor.android.stocks.navigation.navigator.AppNavigator) activityComponent.appNavigatorProvider.get();
                }
                break;
            case 13:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 13, AboutEtpsActivity: only the four base fields are stored on the
                    // activity.
                    com.tormetor.android.stocks.features.all.etf.about.EtfAboutListener entryPoint = (com.tormetor.android.stocks.features.all.etf.about.EtfAboutListener) generatedComponent();
                    StocksBaseActivity baseActivity = (AboutEtpsActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    AnalyticsManager analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                }
                break;
            case 14:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 14, OrderAnimationActivity: dataController is filled from
                    // createSearchUseCase, a method on the application component, after the base
                    // fields.
                    com.tormetor.android.stocks.features.all.experimental.OrderTagListener entryPoint = (com.tormetor.android.stocks.features.all.experimental.OrderTagListener) generatedComponent();
                    OrderAnimationActivity activity = (OrderAnimationActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.dataController = singletonComponent.createSearchUseCase();
                }
                break;
            case 15:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 15, SettingsGlossaryActivity, gets the base fields only, after an
                    // entry-point cast to SettingsGlossaryItem.
                    com.tormetor.android.stocks.features.all.glossary.settings.SettingsGlossaryItem entryPoint = (com.tormetor.android.stocks.features.all.glossary.settings.SettingsGlossaryItem) generatedComponent();
                    StocksBaseActivity baseActivity = (SettingsGlossaryActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 16:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 16, GettingStartedActivity, draws on both components:
                    // analyticsManager from the application component and appNavigator from the
                    // activity component's provider.
                    com.tormetor.android.stocks.features.all.guide.GuideItem entryPoint = (com.tormetor.android.stocks.features.all.guide.GuideItem) generatedComponent();
                    GettingStartedActivity activity = (GettingStartedActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) entryPoint;
                    AppComponentImpl singletonComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                    activity.appNavigator = (com.tormetor.android.stocks.navigation.navigator.AppNavigator) activityComponent.appNavigatorProvider.get();
                }
                break;
            case 17:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 17, InboxActivity, gets the base fields only, after an entry-point
                    // cast to InboxCallbacks.
                    com.tormetor.android.stocks.features.all.inbox.InboxCallbacks entryPoint = (com.tormetor.android.stocks.features.all.inbox.InboxCallbacks) generatedComponent();
                    StocksBaseActivity baseActivity = (InboxActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 18:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 18, LogbookActivity, gets the base fields only, after an entry-point
                    // cast to LogbookCallbacks.
                    com.tormetor.android.stocks.features.all.logbook.LogbookCallbacks entryPoint = (com.tormetor.android.stocks.features.all.logbook.LogbookCallbacks) generatedComponent();
                    StocksBaseActivity baseActivity = (LogbookActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 19:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 19, LogbookDetailsActivity, gets the base fields only, after an
                    // entry-point cast to LogbookDetailsCallbacks.
                    com.tormetor.android.stocks.features.all.logbook.details.LogbookDetailsCallbacks entryPoint = (com.tormetor.android.stocks.features.all.logbook.details.LogbookDetailsCallbacks) generatedComponent();
                    StocksBaseActivity baseActivity = (LogbookDetailsActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 20:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 20, LoginActivity, sets five fields beyond the base ones.
                    // guestModeHandler and userSession come from application component providers,
                    // and featureFlagProvider and freshChatHelper from application component
                    // methods. appNavigator comes from the activity component.
                    com.tormetor.android.stocks.features.all.login.LoginListener entryPoint = (com.tormetor.android.stocks.features.all.login.LoginListener) generatedComponent();
                    LoginActivity activity = (LoginActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) entryPoint;
                    AppComponentImpl singletonComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.guestModeHandler = (GuestModeHandler) singletonComponent.guestModeHandlerProvider.get();
                    activity.featureFlagProvider = singletonComponent.featureFlagProvider();
                    activity.freshChatHelper = singletonComponent.dependencySeven();
                    activity.userSession = (UserSession) singletonComponent.userSessionProvider.get();
                    activity.appNavigator = (com.tormetor.android.stocks.navigation.navigator.AppNavigator) activityComponent.appNavigatorProvider.get();
                }
                break;
            case 21:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 21, DeeplinkControllerActivity, gets the base fields only, after an
                    // entry-point cast to MainCallback.
                    com.tormetor.android.stocks.features.all.main.MainCallback entryPoint = (com.tormetor.android.stocks.features.all.main.MainCallback) generatedComponent();
                    StocksBaseActivity baseActivity = (DeeplinkControllerActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 22:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 22, MainActivity, adds userSession, pinCodeLifecycleListener,
                    // guestModeHandler and appNavigator. pinCodeLifecycleListener is filled from
                    // pinManagerProvider, so the field and provider names differ when tracing it.
                    com.tormetor.android.stocks.features.all.main.MainListener entryPoint = (com.tormetor.android.stocks.features.all.main.MainListener) generatedComponent();
                    MainActivity activity = (MainActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) entryPoint;
                    AppComponentImpl singletonComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.userSession = (UserSession) singletonComponent.userSessionProvider.get();
                    activity.pinCodeLifecycleListener = singletonComponent.pinManagerProvider.get();
                    activity.guestModeHandler = (GuestModeHandler) singletonComponent.guestModeHandlerProvider.get();
                    activity.appNavigator = (com.tormetor.android.stocks.navigation.navigator.AppNavigator) activityComponent.appNavigatorProvider.get();
                }
                break;
            case 23:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 23, MaintenanceActivity, uses the same dependencySeven method as
                    // LoginActivity (variant 20) for its freshChatHelper field, and it also gets
                    // userSession.
                    com.tormetor.android.stocks.features.all.maintenance.MaintenanceListener entryPoint = (com.tormetor.android.stocks.features.all.maintenance.MaintenanceListener) generatedComponent();
                    MaintenanceActivity activity = (MaintenanceActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.userSession = (UserSession) singletonComponent.userSessionProvider.get();
                    activity.freshChatHelper = singletonComponent.dependencySeven();
                }
                break;
            case 24:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 24, NewsWebViewActivity, stores the navigator in a field named
                    // navigator rather than appNavigator, unlike variants 5, 12, 16, 20 and 22,
                    // though the value comes from the same appNavigatorProvider.
                    NewsTag entryPoint = (NewsTag) generatedComponent();
                    NewsWebViewActivity activity = (NewsWebViewActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) entryPoint;
                    AppComponentImpl singletonComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                    activity.navigator = (com.tormetor.android.stocks.navigation.navigator.AppNavigator) activityComponent.appNavigatorProvider.get();
                }
                break;
            case 25:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 25, EditorialsActivity, gets the base fields plus analyticsManager
                    // from the application component.
                    com.tormetor.android.stocks.features.all.news.editorials.EditorialNews entryPoint = (com.tormetor.android.stocks.features.all.news.editorials.EditorialNews) generatedComponent();
                    EditorialsActivity activity = (EditorialsActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                }
                break;
            case 26:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 26, ExternalNewsActivity, gets the base fields plus
                    // analyticsManager, the same set as variant 25.
                    com.tormetor.android.stocks.features.all.news.external.ExternalNews entryPoint = (com.tormetor.android.stocks.features.all.news.external.ExternalNews) generatedComponent();
                    ExternalNewsActivity activity = (ExternalNewsActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                }
                break;
            case 27:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 27, NewsYoutubeActivity, gets the base fields only, after an
                    // entry-point cast to NewsWidgetItem.
                    com.tormetor.android.stocks.features.all.news.widget.NewsWidgetItem entryPoint = (com.tormetor.android.stocks.features.all.news.widget.NewsWidgetItem) generatedComponent();
                    StocksBaseActivity baseActivity = (NewsYoutubeActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 28:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 28, OrderConfirmationActivity, reads numberFormatsProvider like
                    // variant 0 but stores the value in a field named numberFormats instead of
                    // numberFormatter, then adds analyticsManager.
                    com.tormetor.android.stocks.features.all.order.confirmation.ConfirmationMarker entryPoint = (com.tormetor.android.stocks.features.all.order.confirmation.ConfirmationMarker) generatedComponent();
                    OrderConfirmationActivity activity = (OrderConfirmationActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.numberFormats = singletonComponent.numberFormatsProvider.get();
                    activity.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                }
                break;
            default:
                if (!this.injected) {
                    this.injected = true;
                    // Any variant outside 0 to 28 is treated as OrderInputActivity, which is
                    // written with its full name because it isn't imported. The constructor
                    // accepts such numbers too, so a subclass that passes 29 ends up here and must
                    // be an OrderInputActivity.
                    com.tormetor.android.stocks.features.all.order.input.OrderInputListener entryPoint = (com.tormetor.android.stocks.features.all.order.input.OrderInputListener) generatedComponent();
                    com.tormetor.android.stocks.features.all.order.input.OrderInputActivity activity = (com.tormetor.android.stocks.features.all.order.input.OrderInputActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                }
                break;
        }
    }

    /**
     * Returns the single ActivityComponentManager for this instance and creates it on the first
     * call. Variant 0 does the double-checked creation inline, and every other variant hands off
     * to an identical Slot helper, so the result doesn't depend on the variant. The first call
     * from any thread creates the manager, and every later call returns that same object.
     */
    public final ActivityComponentManager getComponentManager() {
        switch (this.variantId) {
            case 0:
                // The first check runs without the lock, so once the manager exists, callers
                // return it without synchronizing.
                if (this.componentManager == null) {
                    // Only one thread at a time gets past this point. The lock belongs to this
                    // instance and was assigned in the constructor before the context hook was
                    // registered.
                    synchronized (this.componentLock) {
                        // The second check, inside the lock, stops a thread that waited here from
                        // creating a second manager. Example: threads A and B both see null at the
                        // first check. A enters, creates the manager and leaves. B then enters,
                        // finds the field non-null and returns A's manager.
                        if (this.componentManager == null) {
                            // Writing the volatile field publishes the finished manager to threads
                            // doing the unlocked first check.
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            case 1:
                // Variants 1 to 28 each call the Slot helper with their own number. Every helper
                // reads and writes the same componentManager field under the same lock.
                return getComponentManagerSlot1();
            case 2:
                return getComponentManagerSlot2();
            case 3:
                return getComponentManagerSlot3();
            case 4:
                return getComponentManagerSlot4();
            case 5:
                return getComponentManagerSlot5();
            case 6:
                return getComponentManagerSlot6();
            case 7:
                return getComponentManagerSlot7();
            case 8:
                return getComponentManagerSlot8();
            case 9:
                return getComponentManagerSlot9();
            case 10:
                return getComponentManagerSlot10();
            case 11:
                return getComponentManagerSlot11();
            case 12:
                return getComponentManagerSlot12();
            case 13:
                return getComponentManagerSlot13();
            case 14:
                return getComponentManagerSlot14();
            case 15:
                return getComponentManagerSlot15();
            case 16:
                return getComponentManagerSlot16();
            case 17:
                return getComponentManagerSlot17();
            case 18:
                return getComponentManagerSlot18();
            case 19:
                return getComponentManagerSlot19();
            case 20:
                return getComponentManagerSlot20();
            case 21:
                return getComponentManagerSlot21();
            case 22:
                return getComponentManagerSlot22();
            case 23:
                return getComponentManagerSlot23();
            case 24:
                return getComponentManagerSlot24();
            case 25:
                return getComponentManagerSlot25();
            case 26:
                return getComponentManagerSlot26();
            case 27:
                return getComponentManagerSlot27();
            case 28:
                return getComponentManagerSlot28();
            default:
                // The default, for numbers outside 0 to 28, uses Slot29.
                return getComponentManagerSlot29();
        }
    }

    /**
     * Same double-checked creation as case 0 above, on the shared field; reached from
     * getComponentManager only when variantId is 1 (AlertsListActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot1() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 2 (AssetListActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot2() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 3 (SelraLixActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot3() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 4 (CryptoAgreementsActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot4() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 5 (DebugActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot5() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 6 (FeaturesToggleActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot6() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 7 (MockDepositActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot7() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 8 (LocalisationTagsActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot8() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 9 (ColorPaletteActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot9() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 10 (DelayedTinInputActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot10() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 11 (DelayedTinConfirmationActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot11() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 12 (DelayedTinCountryQuestionActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot12() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 13 (AboutEtpsActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot13() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 14 (OrderAnimationActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot14() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 15 (SettingsGlossaryActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot15() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 16 (GettingStartedActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot16() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 17 (InboxActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot17() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 18 (LogbookActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot18() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 19 (LogbookDetailsActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot19() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 20 (LoginActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot20() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 21 (DeeplinkControllerActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot21() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 22 (MainActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot22() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 23 (MaintenanceActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot23() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 24 (NewsWebViewActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot24() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 25 (EditorialsActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot25() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 26 (ExternalNewsActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot26() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 27 (NewsYoutubeActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot27() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only when variantId is 28 (OrderConfirmationActivity).
     */
    private final ActivityComponentManager getComponentManagerSlot28() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Serves the default branch, so variant 29 and every other number outside 0 to 28 create and
     * share the manager through here.
     */
    private final ActivityComponentManager getComponentManagerSlot29() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * androidx uses this factory when a ViewModelProvider is created for the activity without an
     * explicit factory. Every branch wraps super's factory with Hilt's
     * DefaultViewModelFactories.getActivityFactory. That factory builds Hilt view models from the
     * activity's component and passes other view model classes to the wrapped default, so the
     * variant makes no difference.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.variantId) {
            case 0:
                // super's factory is fetched on each call, so whatever the base class returns at
                // that moment becomes the fallback for view models Hilt doesn't handle.
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 7:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 8:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 9:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 10:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 11:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 12:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 13:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 14:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 15:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 16:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 17:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 18:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 19:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 20:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 21:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 22:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 23:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 24:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 25:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 26:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 27:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 28:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Implements the component lookup of GeneratedComponentManagerHolder, and it is the only path
     * injectActivity uses to reach the component. Every branch first gets the manager, creating it
     * if needed, and then asks it for the component. Hilt's ActivityComponentManager builds the
     * component on the first request and returns the same one afterwards. It needs the activity's
     * Application to do that, so calling this before the activity is attached throws instead of
     * returning.
     */
    @Override
    public final Object generatedComponent() {
        switch (this.variantId) {
            case 0:
                // getComponentManager is evaluated first and never returns null, because it
                // creates the manager under the lock when the field is still empty.
                return getComponentManager().generatedComponent();
            case 1:
                return getComponentManager().generatedComponent();
            case 2:
                return getComponentManager().generatedComponent();
            case 3:
                return getComponentManager().generatedComponent();
            case 4:
                return getComponentManager().generatedComponent();
            case 5:
                return getComponentManager().generatedComponent();
            case 6:
                return getComponentManager().generatedComponent();
            case 7:
                return getComponentManager().generatedComponent();
            case 8:
                return getComponentManager().generatedComponent();
            case 9:
                return getComponentManager().generatedComponent();
            case 10:
                return getComponentManager().generatedComponent();
            case 11:
                return getComponentManager().generatedComponent();
            case 12:
                return getComponentManager().generatedComponent();
            case 13:
                return getComponentManager().generatedComponent();
            case 14:
                return getComponentManager().generatedComponent();
            case 15:
                return getComponentManager().generatedComponent();
            case 16:
                return getComponentManager().generatedComponent();
            case 17:
                return getComponentManager().generatedComponent();
            case 18:
                return getComponentManager().generatedComponent();
            case 19:
                return getComponentManager().generatedComponent();
            case 20:
                return getComponentManager().generatedComponent();
            case 21:
                return getComponentManager().generatedComponent();
            case 22:
                return getComponentManager().generatedComponent();
            case 23:
                return getComponentManager().generatedComponent();
            case 24:
                return getComponentManager().generatedComponent();
            case 25:
                return getComponentManager().generatedComponent();
            case 26:
                return getComponentManager().generatedComponent();
            case 27:
                return getComponentManager().generatedComponent();
            case 28:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    /**
     * Hilt's holder-interface accessor. Every branch returns the same lazily created manager that
     * getComponentManager gives, so code reaching the manager through the interface shares the
     * instance used for injection and view model creation.
     */
    @Override
    public final GeneratedComponentManager<?> componentManager() {
        switch (this.variantId) {
            case 0:
                return getComponentManager();
            case 1:
                return getComponentManager();
            case 2:
                return getComponentManager();
            case 3:
                return getComponentManager();
            case 4:
                return getComponentManager();
            case 5:
                return getComponentManager();
            case 6:
                return getComponentManager();
            case 7:
                return getComponentManager();
            case 8:
                return getComponentManager();
            case 9:
                return getComponentManager();
            case 10:
                return getComponentManager();
            case 11:
                return getComponentManager();
            case 12:
                return getComponentManager();
            case 13:
                return getComponentManager();
            case 14:
                return getComponentManager();
            case 15:
                return getComponentManager();
            case 16:
                return getComponentManager();
            case 17:
                return getComponentManager();
            case 18:
                return getComponentManager();
            case 19:
                return getComponentManager();
            case 20:
                return getComponentManager();
            case 21:
                return getComponentManager();
            case 22:
                return getComponentManager();
            case 23:
                return getComponentManager();
            case 24:
                return getComponentManager();
            case 25:
                return getComponentManager();
            case 26:
                return getComponentManager();
            case 27:
                return getComponentManager();
            case 28:
                return getComponentManager();
            default:
                return getComponentManager();
        }
    }

    /**
     * Called from the constructor. At that point variantId is already assigned, but nothing set by
     * subclass constructors exists yet. Variants 0 to 9 pass variantId + 1 to injectWhenContextAvailable, and variants
     * 10 to 27 pass variantId + 2. For example, variant 9 passes 10 and variant 10 passes 12, so
     * 11 is never passed and 27 passes 29.
     */
    public final void registerContextListener() {
        // Variants 0 to 27 pass this activity and a number to
        // InjectableKt.injectWhenContextAvailable. The number is fixed per case and isn't
        // variantId, so renumbering a variant means updating its case here as well as in the
        // constructor, injectActivity and getComponentManager.
        switch (this.variantId) {
            case 0:
                // Variant 0 (AlertActivity) passes 1, and each case from here to 27 passes this
                // activity itself as the first argument.
                InjectableKt.injectWhenContextAvailable(this, 1);
                break;
            case 1:
                InjectableKt.injectWhenContextAvailable(this, 2);
                break;
            case 2:
                InjectableKt.injectWhenContextAvailable(this, 3);
                break;
            case 3:
                InjectableKt.injectWhenContextAvailable(this, 4);
                break;
            case 4:
                InjectableKt.injectWhenContextAvailable(this, 5);
                break;
            case 5:
                InjectableKt.injectWhenContextAvailable(this, 6);
                break;
            case 6:
                InjectableKt.injectWhenContextAvailable(this, 7);
                break;
            case 7:
                InjectableKt.injectWhenContextAvailable(this, 8);
                break;
            case 8:
                InjectableKt.injectWhenContextAvailable(this, 9);
                break;
            case 9:
                InjectableKt.injectWhenContextAvailable(this, 10);
                break;
            case 10:
                InjectableKt.injectWhenContextAvailable(this, 12);
                break;
            case 11:
                InjectableKt.injectWhenContextAvailable(this, 13);
                break;
            case 12:
                InjectableKt.injectWhenContextAvailable(this, 14);
                break;
            case 13:
                InjectableKt.injectWhenContextAvailable(this, 15);
                break;
            case 14:
                InjectableKt.injectWhenContextAvailable(this, 16);
                break;
            case 15:
                InjectableKt.injectWhenContextAvailable(this, 17);
                break;
            case 16:
                InjectableKt.injectWhenContextAvailable(this, 18);
                break;
            case 17:
                InjectableKt.injectWhenContextAvailable(this, 19);
                break;
            case 18:
                InjectableKt.injectWhenContextAvailable(this, 20);
                break;
            case 19:
                InjectableKt.injectWhenContextAvailable(this, 21);
                break;
            case 20:
                InjectableKt.injectWhenContextAvailable(this, 22);
                break;
            case 21:
                InjectableKt.injectWhenContextAvailable(this, 23);
                break;
            case 22:
                InjectableKt.injectWhenContextAvailable(this, 24);
                break;
            case 23:
                InjectableKt.injectWhenContextAvailable(this, 25);
                break;
            case 24:
                InjectableKt.injectWhenContextAvailable(this, 26);
                break;
            case 25:
                InjectableKt.injectWhenContextAvailable(this, 27);
                break;
            case 26:
                InjectableKt.injectWhenContextAvailable(this, 28);
                break;
            case 27:
                // Variant 27 (NewsYoutubeActivity) is the last variant routed through
                // injectWhenContextAvailable.
                InjectableKt.injectWhenContextAvailable(this, 29);
                break;
            // Variant 28 and default skip injectWhenContextAvailable and add a ConfirmationContextListener directly: 0
            // for variant 28, 1 for everything else. Because this runs in the constructor, the
            // listener is registered before onCreate, which is where androidx ComponentActivity
            // dispatches context-available listeners.
            case 28:
                addOnContextAvailableListener(new com.tormetor.android.stocks.features.all.order.confirmation.ConfirmationContextListener(this, 0));
                break;
            default:
                addOnContextAvailableListener(new com.tormetor.android.stocks.features.all.order.confirmation.ConfirmationContextListener(this, 1));
                break;
        }
    }
}
