/*
 * Shared base for many screens: each subclass passes a fixed index, and that index picks which
 * screen's setup every method performs, across 29 numbered branches (0–28) plus a default. The
 * constructor stores the index and then calls setupInjection, which registers a hook to run once a
 * context exists. For indexes 0–27 that hook goes through InjectableKt.injectWhenContextAvailable;
 * 28 and above register a RecurringDepositContextListener instead. Injection runs through inject,
 * then injectMembers, then generatedComponent, then getComponentManager, which lazily builds one
 * ActivityComponentManager per instance under componentLock. injectMembers then copies app-level
 * and activity-level objects into the subclass fields, and the injected flag stops it from running
 * a second time.
 */
package com.tormetor.android.stocks.features.all.order.review;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import com.tormetor.android.stocks.analytics.manager.AnalyticsManager;
import com.tormetor.android.stocks.app.ActivityComponentImpl;
import com.tormetor.android.stocks.app.AppComponentImpl;
import com.tormetor.android.stocks.common.app.AppUpdateLifecycleObserver;
import com.tormetor.android.stocks.common.app.StocksBaseActivity;
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager;
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler;
import com.tormetor.android.stocks.common.fennotia.ExAntePdfProvider;
import com.tormetor.android.stocks.common.pin.PinCodeDataController;
import com.tormetor.android.stocks.common.pin.PinEntryCallback;
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource;
import com.tormetor.android.stocks.features.all.pdf.PdfCallback;
import com.tormetor.android.stocks.features.all.pdf.PdfViewActivity;
import com.tormetor.android.stocks.features.all.pin.PinMarker;
import com.tormetor.android.stocks.features.all.portfolio.overview.AccountDetailsMarker;
import com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsActivity;
import com.tormetor.android.stocks.features.all.portfolio.position.PositionListener;
import com.tormetor.android.stocks.features.all.product.ProductProfileCallback;
import com.tormetor.android.stocks.features.all.product.chart.ChartFullscreenActivity;
import com.tormetor.android.stocks.features.all.product.chart.ChartMarker;
import com.tormetor.android.stocks.features.all.product.order.details.OrderDetailsListener;
import com.tormetor.android.stocks.features.all.product.order.details.OrderDetailsMarker;
import com.tormetor.android.stocks.features.all.product.usstocks.UsStocksMarker;
import com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsContract;
import com.tormetor.android.stocks.features.all.renravo.RenravoCallbacks;
import com.tormetor.android.stocks.features.all.renravo.RenravoListener;
import com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashListener;
import com.tormetor.android.stocks.features.all.search.contentcarousel.ContentCarouselListener;
import com.tormetor.android.stocks.features.all.search.results.SearchResultsListener;
import com.tormetor.android.stocks.features.all.search.stocks.StocksBrowserListener;
import com.tormetor.android.stocks.features.all.settings.closure.AccountClosureStep;
import com.tormetor.android.stocks.features.all.settings.communication.notification.NotificationSettingsItem;
import com.tormetor.android.stocks.features.all.tabbar.TabBarItem;
import com.tormetor.android.stocks.features.all.transfer.connect.ConnectListener;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.DirectDepositCallbacks;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyCallback;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent.ConsentCallback;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.iban.IbanListener;
import com.tormetor.android.stocks.features.all.transfer.deposit.info.DepositInfoActivity;
import com.tormetor.android.stocks.features.all.transfer.deposit.info.DepositInfoListener;
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingListener;
import com.tormetor.android.stocks.features.all.transfer.deposit.manual.DepositManualContract;
import com.tormetor.android.stocks.features.all.transfer.deposit.recurring.RecurringDepositListener;
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.ReminderDepositContract;
import com.tormetor.android.stocks.navigation.navigator.AppNavigator;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.money.format.LocalizedFormatter;
import app.money.format.MoneyFormatter;
import com.tormetor.android.stocks.user.core.UserSession;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import progress.state.UserProgressStore;
import resource.refcount.ResourceCounter;
import com.tormetor.android.stocks.analytics.tracking.TrackingPermissionHelper;
import com.tormetor.android.stocks.features.all.portfolio.overview.AccountDetailsActivity;
import com.tormetor.android.stocks.features.all.product.ProductProfileActivity;
import com.tormetor.android.stocks.features.all.product.order.details.ExecutionDetailsActivity;
import com.tormetor.android.stocks.features.all.product.order.details.OrderDetailsActivity;
import com.tormetor.android.stocks.features.all.product.order.details.OrderDetailsDataController;
import com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsActivity;
import com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashActivity;
import com.tormetor.android.stocks.features.all.search.results.SearchResultsActivity;
import com.tormetor.android.stocks.features.all.settings.closure.AccountClosureActivity;
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.DirectDepositActivity;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent.YapilyConsentActivity;
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity;
import com.tormetor.android.stocks.features.all.transfer.deposit.recurring.RecurringDepositActivity;
import com.tormetor.android.stocks.features.all.transfer.deposit.recurring.RecurringDepositContextListener;
import com.tormetor.android.stocks.features.all.pin.AskPinActivity;
import com.tormetor.android.stocks.features.all.product.usstocks.AgreementInfoActivity;
import com.tormetor.android.stocks.features.all.renravo.ConfirmAccountInfoActivity;
import com.tormetor.android.stocks.features.all.renravo.KycConfirmationActivity;
import com.tormetor.android.stocks.features.all.search.contentcarousel.ContentCarouselActivity;
import com.tormetor.android.stocks.features.all.search.stocks.StocksBrowserActivity;
import com.tormetor.android.stocks.features.all.settings.communication.notification.NotificationSettingsActivity;
import com.tormetor.android.stocks.features.all.transfer.connect.ConnectBankAccountActivity;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyBankSelectionActivity;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.iban.YapilyIbanInputActivity;
import com.tormetor.android.stocks.features.all.transfer.deposit.manual.BankTransferActivity;
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.DepositReminderLandingActivity;
import injection.InjectableKt;

/**
 * Implements GeneratedComponentManagerHolder through componentManager() and injection.Injectable
 * through inject(). Every branch of injectMembers casts this to one concrete subclass, so a
 * subclass must pass the index that matches its own type. For example, AskPinActivity has to pass
 * 2. Passing 3 would send it down the AccountDetailsActivity branch, and that cast would throw
 * ClassCastException.
 */
public abstract class HiltInjectingActivity extends StocksBaseActivity implements GeneratedComponentManagerHolder, injection.Injectable {
    /**
     * Entry point for the Injectable contract, reached once the context-available hook fires. All
     * the work is done in injectMembers, and its injected flag makes every call after the first
     * return without touching any field.
     */
    @Override
    public final void inject() {
        injectMembers();
    }


    // Selects which of the activities sharing this base class is being set up.
    public final int activityIndex;
    /**
     * Null until the first lazy getter runs. It is read once outside the lock and once inside it,
     * the double-checked pattern, and volatile makes sure a thread that sees a non-null value also
     * sees the fully constructed manager. All the lazy getters below write this single field, so
     * every index ends up sharing one manager per instance.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Monitor used only by the lazy getters while they create componentManager. It is assigned in
     * the constructor before setupInjection runs, so it already exists if the registered hook
     * leads to getComponentManager early.
     */
    public final Object componentLock;
    /**
     * Guards injectMembers so that only the first call assigns fields. It is set to true before
     * any provider is read, so if a provider throws part-way, later calls still see true and skip
     * the branch.
     */
    public boolean injected;

    /**
     * The idx value must be one of the indexes injectMembers and getComponentManager expect. Any
     * value other than 0–28 falls into the default branches, which treat the instance as
     * DepositReminderLandingActivity.
     */
    public HiltInjectingActivity(int idx) {
        super();
        // Must be assigned before setupInjection, because that method switches on it. If the call
        // came first, a final int field would still read 0, and the screen would register with
        // argument 2 meant for index 0.
        activityIndex = idx;
        // Creating the lock here, before setupInjection, means no code path can reach a
        // synchronized block on a null monitor, which would throw NullPointerException.
        componentLock = new Object();
        injected = false;
        // Runs last in construction, so the index, lock and flag are all set before any hook is
        // registered. The hook itself runs later, when the platform reports the context as
        // available, not during this call.
        setupInjection();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        // All branches here are identical, so the result does not depend on activityIndex.
        // Changing one case on its own would make that screen's holder return a different manager
        // from the one getComponentManager builds.
        switch (activityIndex) {
            case 0: return getComponentManager();
            case 1: return getComponentManager();
            case 2: return getComponentManager();
            case 3: return getComponentManager();
            case 4: return getComponentManager();
            case 5: return getComponentManager();
            case 6: return getComponentManager();
            case 7: return getComponentManager();
            case 8: return getComponentManager();
            case 9: return getComponentManager();
            case 10: return getComponentManager();
            case 11: return getComponentManager();
            case 12: return getComponentManager();
            case 13: return getComponentManager();
            case 14: return getComponentManager();
            case 15: return getComponentManager();
            case 16: return getComponentManager();
            case 17: return getComponentManager();
            case 18: return getComponentManager();
            case 19: return getComponentManager();
            case 20: return getComponentManager();
            case 21: return getComponentManager();
            case 22: return getComponentManager();
            case 23: return getComponentManager();
            case 24: return getComponentManager();
            case 25: return getComponentManager();
            case 26: return getComponentManager();
            case 27: return getComponentManager();
            case 28: return getComponentManager();
            default: return getComponentManager();
        }
    }

    /**
     * Registers this activity's setup with the index-specific argument. Indexes 0–27 pass
     * activityIndex + 2 to injectWhenContextAvailable, so index 0 passes 2, index 5 passes 7 and index 27 passes 29.
     * Indexes 28 and up do not use injectWhenContextAvailable at all.
     */
    public final void setupInjection() {
        switch (activityIndex) {
            case 0: InjectableKt.injectWhenContextAvailable(this, 2); return;
            case 1: InjectableKt.injectWhenContextAvailable(this, 3); return;
            case 2: InjectableKt.injectWhenContextAvailable(this, 4); return;
            case 3: InjectableKt.injectWhenContextAvailable(this, 5); return;
            case 4: InjectableKt.injectWhenContextAvailable(this, 6); return;
            case 5: InjectableKt.injectWhenContextAvailable(this, 7); return;
            case 6: InjectableKt.injectWhenContextAvailable(this, 8); return;
            case 7: InjectableKt.injectWhenContextAvailable(this, 9); return;
            case 8: InjectableKt.injectWhenContextAvailable(this, 10); return;
            case 9: InjectableKt.injectWhenContextAvailable(this, 11); return;
            case 10: InjectableKt.injectWhenContextAvailable(this, 12); return;
            case 11: InjectableKt.injectWhenContextAvailable(this, 13); return;
            case 12: InjectableKt.injectWhenContextAvailable(this, 14); return;
            case 13: InjectableKt.injectWhenContextAvailable(this, 15); return;
            case 14: InjectableKt.injectWhenContextAvailable(this, 16); return;
            case 15: InjectableKt.injectWhenContextAvailable(this, 17); return;
            case 16: InjectableKt.injectWhenContextAvailable(this, 18); return;
            case 17: InjectableKt.injectWhenContextAvailable(this, 19); return;
            case 18: InjectableKt.injectWhenContextAvailable(this, 20); return;
            case 19: InjectableKt.injectWhenContextAvailable(this, 21); return;
            case 20: InjectableKt.injectWhenContextAvailable(this, 22); return;
            case 21: InjectableKt.injectWhenContextAvailable(this, 23); return;
            case 22: InjectableKt.injectWhenContextAvailable(this, 24); return;
            case 23: InjectableKt.injectWhenContextAvailable(this, 25); return;
            case 24: InjectableKt.injectWhenContextAvailable(this, 26); return;
            case 25: InjectableKt.injectWhenContextAvailable(this, 27); return;
            case 26: InjectableKt.injectWhenContextAvailable(this, 28); return;
            case 27: InjectableKt.injectWhenContextAvailable(this, 29); return;
            // Index 28 does not call injectWhenContextAvailable; it adds a
            // RecurringDepositContextListener built with this activity and argument 0. The
            // listener's own code decides what happens when the context becomes available.
            case 28: addOnContextAvailableListener(new RecurringDepositContextListener(this, 0)); return;
            // Default covers every index not listed, such as 29, 30 or a negative value. Each one
            // registers the same listener type as index 28, but with argument 1 instead of 0.
            default: addOnContextAvailableListener(new RecurringDepositContextListener(this, 1)); return;
        }
    }

    /**
     * Builds a fresh ActivityComponentManager around this activity each time it is called, and
     * every branch does the same thing. The lazy getters call it only inside the lock after a
     * second null check, so they store at most one manager per instance. A direct call from
     * elsewhere returns a new manager that is not stored in componentManager.
     */
    public final ActivityComponentManager createComponentManager() {
        switch (activityIndex) {
            case 0: return new ActivityComponentManager((Activity) this);
            case 1: return new ActivityComponentManager((Activity) this);
            case 2: return new ActivityComponentManager((Activity) this);
            case 3: return new ActivityComponentManager((Activity) this);
            case 4: return new ActivityComponentManager((Activity) this);
            case 5: return new ActivityComponentManager((Activity) this);
            case 6: return new ActivityComponentManager((Activity) this);
            case 7: return new ActivityComponentManager((Activity) this);
            case 8: return new ActivityComponentManager((Activity) this);
            case 9: return new ActivityComponentManager((Activity) this);
            case 10: return new ActivityComponentManager((Activity) this);
            case 11: return new ActivityComponentManager((Activity) this);
            case 12: return new ActivityComponentManager((Activity) this);
            case 13: return new ActivityComponentManager((Activity) this);
            case 14: return new ActivityComponentManager((Activity) this);
            case 15: return new ActivityComponentManager((Activity) this);
            case 16: return new ActivityComponentManager((Activity) this);
            case 17: return new ActivityComponentManager((Activity) this);
            case 18: return new ActivityComponentManager((Activity) this);
            case 19: return new ActivityComponentManager((Activity) this);
            case 20: return new ActivityComponentManager((Activity) this);
            case 21: return new ActivityComponentManager((Activity) this);
            case 22: return new ActivityComponentManager((Activity) this);
            case 23: return new ActivityComponentManager((Activity) this);
            case 24: return new ActivityComponentManager((Activity) this);
            case 25: return new ActivityComponentManager((Activity) this);
            case 26: return new ActivityComponentManager((Activity) this);
            case 27: return new ActivityComponentManager((Activity) this);
            case 28: return new ActivityComponentManager((Activity) this);
            default: return new ActivityComponentManager((Activity) this);
        }
    }

    /**
     * Used only for index 6. It checks componentManager without the lock first, so later calls
     * skip synchronization. Only when the field is null does it enter componentLock and check
     * again, so two threads arriving together create just one manager. Whichever getter runs first
     * fills the shared field for all of them.
     */
    private final ActivityComponentManager chartFullscreenComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 7. It follows the same double-checked path as the index 6 getter on the
     * same shared field.
     */
    private final ActivityComponentManager executionDetailsComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 8. Once the field is non-null it returns without locking, so repeated
     * calls during injection and view model lookups cost only a volatile read.
     */
    private final ActivityComponentManager orderDetailsComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 9. The inner null check is what stops a second manager being built when
     * two callers pass the outer check together.
     */
    private final ActivityComponentManager agreementInfoComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 10. It writes the field while holding componentLock, so only one thread
     * at a time can run createComponentManager here.
     */
    private final ActivityComponentManager inviteFriendsComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 11. It returns the value of the shared field, which may already have
     * been filled by getComponentManager through any branch.
     */
    private final ActivityComponentManager confirmAccountInfoComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 12. Same lazy creation as the other getters; the first call triggers
     * createComponentManager and every later call reuses its result.
     */
    private final ActivityComponentManager kycConfirmationComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 13. It returns the shared manager that generatedComponent asks for when
     * injectMembers runs this screen's branch.
     */
    private final ActivityComponentManager availableCashComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 14. It follows the same locking order as the other getters: outer check,
     * lock, inner check, then creation.
     */
    private final ActivityComponentManager contentCarouselComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 15. If this is reached again after creation, it never calls
     * createComponentManager a second time.
     */
    private final ActivityComponentManager searchResultsComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 16. The manager it returns wraps this activity, as every branch of
     * createComponentManager does.
     */
    private final ActivityComponentManager stocksBrowserComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 17. It holds componentLock only while creating the manager, never while
     * the manager is being used.
     */
    private final ActivityComponentManager accountClosureComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 18. It shares both the field and the lock with every other getter in
     * this class.
     */
    private final ActivityComponentManager notificationSettingsComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 19, the screen whose injectMembers branch assigns the most fields. Its
     * component is obtained through this getter.
     */
    private final ActivityComponentManager tabBarComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 20. Same double-checked creation as the other getters.
     */
    private final ActivityComponentManager connectBankAccountComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 21. Its result backs the component that injectMembers casts to
     * DirectDepositCallbacks.
     */
    private final ActivityComponentManager directDepositComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 22. Same double-checked creation as the other getters.
     */
    private final ActivityComponentManager yapilyBankSelectionComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 23. Same double-checked creation as the other getters.
     */
    private final ActivityComponentManager yapilyConsentComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 24. Same double-checked creation as the other getters.
     */
    private final ActivityComponentManager yapilyIbanInputComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 25. Same double-checked creation as the other getters.
     */
    private final ActivityComponentManager depositInfoComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 26. Same double-checked creation as the other getters.
     */
    private final ActivityComponentManager depositLandingComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 27, the last index that registers through injectWhenContextAvailable,
     * here with argument 29.
     */
    private final ActivityComponentManager bankTransferComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 28, which registers a RecurringDepositContextListener with argument 0
     * instead of calling injectWhenContextAvailable.
     */
    private final ActivityComponentManager recurringDepositComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Reached from the default branch, so any index outside 0–28, for example 29, gets its manager
     * here.
     */
    private final ActivityComponentManager depositReminderComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 1, whose injectMembers branch then asks the activity component for a pdf
     * helper.
     */
    private final ActivityComponentManager pdfViewComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 2. The component it backs provides the app navigator that the PIN
     * screen's branch reads.
     */
    private final ActivityComponentManager askPinComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 3, a screen that receives only the four base fields.
     */
    private final ActivityComponentManager accountDetailsComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 4. Same double-checked creation as the other getters.
     */
    private final ActivityComponentManager positionDetailsComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Used only for index 5. Same double-checked creation as the other getters.
     */
    private final ActivityComponentManager productProfileComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    /**
     * Returns the one manager this instance uses, creating it on first call. Index 0 runs the
     * double-checked logic inline, and 1–28 and the default call the named getters. All paths
     * write and read the same field, so for index 6, for example, the first call builds the
     * manager through the chart fullscreen getter and the second call returns it unchanged.
     */
    public final ActivityComponentManager getComponentManager() {
        switch (activityIndex) {
            // Index 0 has no named getter, so the same outer check, lock and inner check appear
            // inline here.
            case 0:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) componentManager = createComponentManager();
                    }
                }
                return componentManager;
            case 1: return pdfViewComponentManager();
            case 2: return askPinComponentManager();
            case 3: return accountDetailsComponentManager();
            case 4: return positionDetailsComponentManager();
            case 5: return productProfileComponentManager();
            case 6: return chartFullscreenComponentManager();
            case 7: return executionDetailsComponentManager();
            case 8: return orderDetailsComponentManager();
            case 9: return agreementInfoComponentManager();
            case 10: return inviteFriendsComponentManager();
            case 11: return confirmAccountInfoComponentManager();
            case 12: return kycConfirmationComponentManager();
            case 13: return availableCashComponentManager();
            case 14: return contentCarouselComponentManager();
            case 15: return searchResultsComponentManager();
            case 16: return stocksBrowserComponentManager();
            case 17: return accountClosureComponentManager();
            case 18: return notificationSettingsComponentManager();
            case 19: return tabBarComponentManager();
            case 20: return connectBankAccountComponentManager();
            case 21: return directDepositComponentManager();
            case 22: return yapilyBankSelectionComponentManager();
            case 23: return yapilyConsentComponentManager();
            case 24: return yapilyIbanInputComponentManager();
            case 25: return depositInfoComponentManager();
            case 26: return depositLandingComponentManager();
            case 27: return bankTransferComponentManager();
            case 28: return recurringDepositComponentManager();
            // Every index outside 0–28 uses the deposit reminder getter, which matches the default
            // branch of injectMembers.
            default: return depositReminderComponentManager();
        }
    }

    @Override
    public final Object generatedComponent() {
        // All branches are identical; the index only matters inside getComponentManager.
        switch (activityIndex) {
            case 0: return getComponentManager().generatedComponent();
            case 1: return getComponentManager().generatedComponent();
            case 2: return getComponentManager().generatedComponent();
            case 3: return getComponentManager().generatedComponent();
            case 4: return getComponentManager().generatedComponent();
            case 5: return getComponentManager().generatedComponent();
            case 6: return getComponentManager().generatedComponent();
            case 7: return getComponentManager().generatedComponent();
            case 8: return getComponentManager().generatedComponent();
            case 9: return getComponentManager().generatedComponent();
            case 10: return getComponentManager().generatedComponent();
            case 11: return getComponentManager().generatedComponent();
            case 12: return getComponentManager().generatedComponent();
            case 13: return getComponentManager().generatedComponent();
            case 14: return getComponentManager().generatedComponent();
            case 15: return getComponentManager().generatedComponent();
            case 16: return getComponentManager().generatedComponent();
            case 17: return getComponentManager().generatedComponent();
            case 18: return getComponentManager().generatedComponent();
            case 19: return getComponentManager().generatedComponent();
            case 20: return getComponentManager().generatedComponent();
            case 21: return getComponentManager().generatedComponent();
            case 22: return getComponentManager().generatedComponent();
            case 23: return getComponentManager().generatedComponent();
            case 24: return getComponentManager().generatedComponent();
            case 25: return getComponentManager().generatedComponent();
            case 26: return getComponentManager().generatedComponent();
            case 27: return getComponentManager().generatedComponent();
            case 28: return getComponentManager().generatedComponent();
            default: return getComponentManager().generatedComponent();
        }
    }

    /**
     * Every index takes the same path: the platform default factory and this activity are handed
     * to DefaultViewModelFactories.getActivityFactory. The superclass factory is fetched again on each call.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (activityIndex) {
            case 0: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 4: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 5: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 6: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 7: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 8: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 9: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 10: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 11: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 12: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 13: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 14: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 15: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 16: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 17: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 18: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 19: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 20: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 21: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 22: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 23: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 24: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 25: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 26: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 27: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 28: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    public final void injectMembers() {
        // Each branch follows the same pattern. It checks and sets injected, gets the component,
        // casts this to the screen's type, and reads applicationComponent from
        // ActivityComponentImpl. It then assigns four base fields from app-level providers and any
        // screen-specific extras. For example, index 4 casts the component to PositionListener and
        // this to PositionDetailsActivity, sets the four base fields, then analyticsManager.
        switch (activityIndex) {
            case 0:
                if (!injected) {
                    injected = true;
                    // Index 0 casts the component to ReviewCallback and this to
                    // OrderReviewActivity. Either cast fails with ClassCastException if a subclass
                    // passes 0 without matching these types.
                    ReviewCallback injector = (ReviewCallback) generatedComponent();
                    OrderReviewActivity activity = (OrderReviewActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) injector;
                    // Most fields come from the application component reached through this
                    // reference. Only exAntePdfProvider in this branch, pdfHelper in index 1 and
                    // appNavigator in index 2 are taken from the activity component itself.
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    // These four assignments (job idling resource, error alert manager, counting
                    // idling resource and app update observer) appear in every branch in the same
                    // order. A new branch needs them too, or the base-class fields stay unset.
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    // Read from the activity component's provider, not the app component's, and
                    // cast to ExAntePdfProvider.
                    activity.exAntePdfProvider = (ExAntePdfProvider) activityComponent.exAntePdfProviderProvider.get();
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    PdfCallback injector = (PdfCallback) generatedComponent();
                    PdfViewActivity activity = (PdfViewActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) injector;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    // The pdf helper comes from the activity component's createPdfHelper method
                    // rather than from a provider field.
                    activity.pdfHelper = activityComponent.createPdfHelper();
                }
                return;
            case 2:
                if (!injected) {
                    injected = true;
                    PinMarker injector = (PinMarker) generatedComponent();
                    AskPinActivity activity = (AskPinActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) injector;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    // A new PinCodeDataController is made per injection, on the PIN API.
                    activity.dataController = new PinCodeDataController(appComponent.createPinApi(),
                            appComponent.userSessionProvider.get());
                    // The PIN screen also gets a pin manager, its own userSession read, a
                    // biometric helper from a static factory, a session storage, and an app
                    // navigator from the activity component.
                    activity.pinCodeLifeCycle = appComponent.pinManagerProvider.get();
                    activity.userSession = appComponent.userSessionProvider.get();
                    activity.biometricHelper = AppComponentImpl.createBiometricHelper(appComponent);
                    activity.userSessionStorage = appComponent.createUserSessionStorage();
                    // The only activity-component value in this branch; it is cast to
                    // AppNavigator.
                    activity.appNavigator = (AppNavigator) activityComponent.appNavigatorProvider.get();
                }
                return;
            case 3:
                if (!injected) {
                    injected = true;
                    AccountDetailsMarker injector = (AccountDetailsMarker) generatedComponent();
                    // The local is typed as StocksBaseActivity, so only the base fields are
                    // assigned. The cast to AccountDetailsActivity still checks that the instance
                    // is that subclass.
                    StocksBaseActivity activity = (AccountDetailsActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            case 4:
                if (!injected) {
                    injected = true;
                    PositionListener injector = (PositionListener) generatedComponent();
                    PositionDetailsActivity activity = (PositionDetailsActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    // Indexes 4, 17, 19, 21, 22, 23, 24, 26, 27 and the default all assign
                    // analyticsManager from this same provider, cast to AnalyticsManager.
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                return;
            case 5:
                if (!injected) {
                    injected = true;
                    ProductProfileCallback injector = (ProductProfileCallback) generatedComponent();
                    StocksBaseActivity activity = (ProductProfileActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            case 6:
                if (!injected) {
                    injected = true;
                    ChartMarker injector = (ChartMarker) generatedComponent();
                    StocksBaseActivity activity = (ChartFullscreenActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            case 7:
                if (!injected) {
                    injected = true;
                    OrderDetailsMarker injector = (OrderDetailsMarker) generatedComponent();
                    ExecutionDetailsActivity activity = (ExecutionDetailsActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    // numberFormats is filled from analyticsProvider cast to MoneyFormatter. Index
                    // 8 does the same, and index 21 casts the same provider to LocalizedFormatter
                    // instead.
                    activity.numberFormats = (MoneyFormatter) appComponent.analyticsProvider.get();
                }
                return;
            case 8:
                if (!injected) {
                    injected = true;
                    OrderDetailsListener injector = (OrderDetailsListener) generatedComponent();
                    OrderDetailsActivity activity = (OrderDetailsActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    // The controller is built with four app-component values: the withdraw API,
                    // the portfolio query API, the order change subscription helper and the quote
                    // store, passed in that order.
                    activity.dataController = new OrderDetailsDataController(appComponent.createWithdrawApi(), appComponent.createPortfolioQueryApi(),
                            appComponent.createOrderChangeSubscriptionHelper(), appComponent.createQuoteStore());
                    activity.numberFormats = (MoneyFormatter) appComponent.analyticsProvider.get();
                }
                return;
            case 9:
                if (!injected) {
                    injected = true;
                    UsStocksMarker injector = (UsStocksMarker) generatedComponent();
                    StocksBaseActivity activity = (AgreementInfoActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            case 10:
                if (!injected) {
                    injected = true;
                    InviteFriendsContract injector = (InviteFriendsContract) generatedComponent();
                    StocksBaseActivity activity = (InviteFriendsActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            case 11:
                if (!injected) {
                    injected = true;
                    RenravoCallbacks injector = (RenravoCallbacks) generatedComponent();
                    ConfirmAccountInfoActivity activity = (ConfirmAccountInfoActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.numberFormats = (MoneyFormatter) appComponent.analyticsProvider.get();
                    // freshChatHelper comes from dependencySeven(), which indexes 11, 12, 22 and
                    // 26 all call.
                    activity.freshChatHelper = appComponent.dependencySeven();
                }
                return;
            case 12:
                if (!injected) {
                    injected = true;
                    RenravoListener injector = (RenravoListener) generatedComponent();
                    KycConfirmationActivity activity = (KycConfirmationActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.freshChatHelper = appComponent.dependencySeven();
                }
                return;
            case 13:
                if (!injected) {
                    injected = true;
                    AvailableCashListener injector = (AvailableCashListener) generatedComponent();
                    // Typed as StocksBaseActivity, so this screen's fields past the four base ones
                    // are not assigned here.
                    StocksBaseActivity activity = (AvailableCashActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    UserSession session = (UserSession) appComponent.socketClientCache.get();
                }
                return;
            case 14:
                if (!injected) {
                    injected = true;
                    ContentCarouselListener injector = (ContentCarouselListener) generatedComponent();
                    StocksBaseActivity activity = (ContentCarouselActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            case 15:
                if (!injected) {
                    injected = true;
                    SearchResultsListener injector = (SearchResultsListener) generatedComponent();
                    StocksBaseActivity activity = (SearchResultsActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            case 16:
                if (!injected) {
                    injected = true;
                    StocksBrowserListener injector = (StocksBrowserListener) generatedComponent();
                    StocksBaseActivity activity = (StocksBrowserActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            case 17:
                if (!injected) {
                    injected = true;
                    AccountClosureStep injector = (AccountClosureStep) generatedComponent();
                    // Index 17 adds analyticsManager after the four base fields, and nothing else.
                    AccountClosureActivity activity = (AccountClosureActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                return;
            case 18:
                if (!injected) {
                    injected = true;
                    NotificationSettingsItem injector = (NotificationSettingsItem) generatedComponent();
                    StocksBaseActivity activity = (NotificationSettingsActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            case 19:
                if (!injected) {
                    injected = true;
                    TabBarItem injector = (TabBarItem) generatedComponent();
                    TabBarActivity activity = (TabBarActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    // userSession is taken from socketClientCache and cast to UserSession. Index
                    // 26 reads it the same way.
                    activity.userSession = (UserSession) appComponent.socketClientCache.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    // The navigator factory is built by a static method on AppComponentImpl that
                    // takes the app component, not by a provider get.
                    activity.appNavigatorFactory = AppComponentImpl.createAppNavigatorFactory(appComponent);
                    activity.checkpointHandler = appComponent.checkpointNavigatorProvider.get();
                    activity.userProgressDatastoreHandler = (UserProgressStore) appComponent.userProgressStoreProvider.get();
                    // A new TrackingPermissionHelper is created on each injection, around another
                    // socketClientCache read cast to UserSession.
                    activity.trackingDialogHandler = new TrackingPermissionHelper((UserSession) appComponent.socketClientCache.get());
                    // guestModeHandler is read from guestModeHandlerSource and cast, which
                    // finishes the widest set of fields any branch assigns.
                    activity.guestModeHandler = (GuestModeHandler) appComponent.guestModeHandlerSource.get();
                }
                return;
            case 20:
                if (!injected) {
                    injected = true;
                    ConnectListener injector = (ConnectListener) generatedComponent();
                    StocksBaseActivity activity = (ConnectBankAccountActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            case 21:
                if (!injected) {
                    injected = true;
                    DirectDepositCallbacks injector = (DirectDepositCallbacks) generatedComponent();
                    DirectDepositActivity activity = (DirectDepositActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    // The use case comes from a method on the app component, read before the
                    // formatter and the analytics manager.
                    activity.depositLandingUseCase = appComponent.depositLandingUseCase();
                    activity.formatter = (LocalizedFormatter) appComponent.analyticsProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                return;
            case 22:
                if (!injected) {
                    injected = true;
                    YapilyCallback injector = (YapilyCallback) generatedComponent();
                    YapilyBankSelectionActivity activity = (YapilyBankSelectionActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    // Bank selection needs both analytics and the chat helper, unlike the consent
                    // and IBAN screens, which take only analytics.
                    activity.freshChatHelper = appComponent.dependencySeven();
                }
                return;
            case 23:
                if (!injected) {
                    injected = true;
                    ConsentCallback injector = (ConsentCallback) generatedComponent();
                    YapilyConsentActivity activity = (YapilyConsentActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                return;
            case 24:
                if (!injected) {
                    injected = true;
                    IbanListener injector = (IbanListener) generatedComponent();
                    YapilyIbanInputActivity activity = (YapilyIbanInputActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                return;
            case 25:
                if (!injected) {
                    injected = true;
                    DepositInfoListener injector = (DepositInfoListener) generatedComponent();
                    StocksBaseActivity activity = (DepositInfoActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            case 26:
                if (!injected) {
                    injected = true;
                    DepositLandingListener injector = (DepositLandingListener) generatedComponent();
                    DepositLandingActivity activity = (DepositLandingActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.freshChatHelper = appComponent.dependencySeven();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    // The deposit landing screen takes the chat helper, analytics and the session,
                    // in that order.
                    activity.userSession = (UserSession) appComponent.socketClientCache.get();
                }
                return;
            case 27:
                if (!injected) {
                    injected = true;
                    DepositManualContract injector = (DepositManualContract) generatedComponent();
                    BankTransferActivity activity = (BankTransferActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    // The bank transfer screen adds only analyticsManager to the base fields.
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                return;
            case 28:
                if (!injected) {
                    injected = true;
                    RecurringDepositListener injector = (RecurringDepositListener) generatedComponent();
                    // Index 28 assigns only the base fields, through a StocksBaseActivity-typed
                    // local after the cast to RecurringDepositActivity.
                    StocksBaseActivity activity = (RecurringDepositActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            default:
                // Any index outside 0–28 reaches this branch, so such a subclass must be a
                // DepositReminderLandingActivity, or the cast below throws.
                if (!injected) {
                    injected = true;
                    ReminderDepositContract injector = (ReminderDepositContract) generatedComponent();
                    DepositReminderLandingActivity activity = (DepositReminderLandingActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    // This is the last assignment, after which the flag already set at entry keeps
                    // later calls out.
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                return;
        }
    }

}
