/*
 * Gives a family of fragment subclasses Hilt injection, with the int variant fixed at construction
 * choosing which subclass's fields are filled. On attach, onAttach runs the superclass attach,
 * wraps the host context once in a Hilt context wrapper kept in fragmentComponentManager, and then
 * calls injectFragment. injectFragment asks generatedComponent() for the component and copies
 * provider values into the concrete subclass's fields. generatedComponent() and componentManager()
 * both go through getComponentManager, which creates one FragmentComponentManager per instance by
 * double-checked locking on componentLock and caches it in the volatile componentManager field.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory hand out Hilt-aware
 * versions of the context, inflater and ViewModel factory. The injected flag limits injection to
 * once per instance, so subclasses can rely on their injected fields only after onAttach has
 * returned.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.steps;

import dagger.hilt.android.flags.FragmentGetContextFix;
import com.tormetor.android.stocks.common.app.BaseAlertFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base fragment shared by several fragments; {@code variant} selects which subclass gets injected.
 */
public abstract class HiltInjectedFragment extends BaseAlertFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Fixed at construction and read by every override to pick a branch. Only injectFragment and
     * getComponentManager act differently per value; in the other methods every branch does the
     * same thing. It must match the concrete subclass. Variant 14, for example, makes
     * injectFragment cast this to SavingsPlanSearchFragment, so passing 14 from any other subclass
     * fails on the first attach.
     */
    public final int variant;
    /**
     * Cached Hilt component manager, null until the first call to getComponentManager. It is
     * volatile, so a thread that sees a non-null value outside the lock also sees a fully built
     * manager; the unsynchronized first check in each lazy getter relies on this. Nothing in this
     * class sets it back to null, so generatedComponent() and componentManager() keep working from
     * the same instance for the life of the fragment.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Monitor that guards creation of componentManager. It is final and assigned on every
     * constructor path. Each lazy getter synchronizes on this same object, so two threads calling
     * different getters still cannot create two managers.
     */
    public final java.lang.Object componentLock;
    /**
     * Once-only guard for injectFragment. Each branch sets it to true before touching any field,
     * so a second call returns without resolving anything. That includes the calls made by
     * onAttach(Context) after onAttach(Activity) has already injected. It starts false in both
     * constructors and nothing in this class sets it false again, so re-attaching the same
     * instance keeps the first set of injected objects.
     */
    public boolean injected;
    /**
     * Context wrapper built by initializeComponentManager from the host context and this fragment;
     * it is null until the first successful initialization. getContext returns it in place of the
     * raw context. onAttach(Activity) compares the activity found inside it with the new activity
     * to reject attaching to a different one.
     */
    public android.content.ContextWrapper fragmentComponentManager;
    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context,
     * recorded at the same moment as the wrapper. In getContext, false means a detached fragment
     * (super.getContext() null) reports a null context. True means it keeps returning the wrapper
     * saved from the earlier attach.
     */
    public boolean disableGetContextFallback;

    /**
     * Any variant value is accepted here, because every branch does the same work. A value that
     * does not match the subclass only fails later, in injectFragment, when the fragment first
     * attaches.
     */
    public HiltInjectedFragment(int variant) {
        super();
        this.variant = variant;
        // componentLock is final, so each path through this switch, default included, must assign
        // it exactly once or the class will not compile. Keep an assignment in any branch that is
        // added or changed.
        switch (variant) {
            case 0:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
            case 1:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
            case 2:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
            case 3:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
            case 4:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
            case 5:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
            case 6:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
            case 7:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
            case 8:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
            case 9:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
            case 10:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
            case 11:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
            case 12:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
            case 13:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
            case 14:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
            case 15:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
            case 16:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
            default:
                this.componentLock = new java.lang.Object();
                this.injected = false;
                break;
        }
    }

    /**
     * Leaves the fragment in the same state as the one-argument constructor, but passes layoutId
     * to BaseAlertFragment and sets the fields without a switch. This class never reads the layout
     * id itself.
     */
    public HiltInjectedFragment(int layoutId, int variant) {
        super(layoutId);
        this.variant = variant;
        this.componentLock = new java.lang.Object();
        this.injected = false;
    }

    /**
     * Double-checked lazy creation that getComponentManager uses for variant 14. The first null
     * check skips the lock once the manager exists. The second check, inside the lock, stops a
     * thread that waited on the lock from replacing a manager another thread has just created.
     * Like every other lazy helper, it writes the shared componentManager field.
     */
    private final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManagerForSearch() {
        if (this.componentManager == null) {
            java.lang.Object localLock = this.componentLock;
            synchronized (localLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached from getComponentManager for variant 15. The body is the same double-checked
     * creation as the other helpers, so the manager it returns is the one every later call sees,
     * whichever helper created it.
     */
    private final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManagerForNavHolder() {
        if (this.componentManager == null) {
            java.lang.Object localLock = this.componentLock;
            synchronized (localLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached from getComponentManager for every variant outside 0 to 15, including 16 and
     * negative values. It uses the same double-checked creation on componentLock as the other
     * helpers.
     */
    private final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManagerForSetup() {
        if (this.componentManager == null) {
            java.lang.Object localLock = this.componentLock;
            synchronized (localLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached from getComponentManager for variant 1. Through this path createComponentManager
     * runs at most once per fragment, because the inner check sees the field as soon as any thread
     * has set it under the lock.
     */
    private final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManagerForPendingAgreements() {
        if (this.componentManager == null) {
            java.lang.Object localLock = this.componentLock;
            synchronized (localLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached for variant 2. If createComponentManager throws, nothing is stored, the field stays
     * null, and the next call tries again.
     */
    private final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManagerForTestIntro() {
        if (this.componentManager == null) {
            java.lang.Object localLock = this.componentLock;
            synchronized (localLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached for variant 3. localLock copies the final componentLock, so synchronizing on the
     * copy locks the same object as synchronizing on the field.
     */
    private final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManagerForTermsConditionsIntro() {
        if (this.componentManager == null) {
            java.lang.Object localLock = this.componentLock;
            synchronized (localLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached for variant 4. The field is read again after the lock is released. Because it is
     * volatile, that read sees the value written inside the lock by this thread or any other.
     */
    private final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManagerForRiskTest() {
        if (this.componentManager == null) {
            java.lang.Object localLock = this.componentLock;
            synchronized (localLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached for variant 5. Once the manager exists, calls take only the unsynchronized first
     * check and never wait on componentLock.
     */
    private final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManagerForRiskTestFailed() {
        if (this.componentManager == null) {
            java.lang.Object localLock = this.componentLock;
            synchronized (localLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached for variant 6, whose injectFragment branch casts the component produced through this
     * manager to LoginInputListener and to ViewModelComponentImpl.
     */
    private final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManagerForEmailConfirmation() {
        if (this.componentManager == null) {
            java.lang.Object localLock = this.componentLock;
            synchronized (localLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached for variant 7. The component from this manager supplies the LoginEventSink cast in
     * injectFragment, including the user session used to build a new LoginDataController.
     */
    private final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManagerForMagicLinkEmail() {
        if (this.componentManager == null) {
            java.lang.Object localLock = this.componentLock;
            synchronized (localLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached for variant 8. createComponentManager matches 8 in its outer switch, so on this path
     * the manager is built without entering the inner switch.
     */
    private final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManagerForAutomaticConfirmation() {
        if (this.componentManager == null) {
            java.lang.Object localLock = this.componentLock;
            synchronized (localLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached for variant 9. The manager's component must reach activityComponent for the
     * AppNavigator that injectFragment reads for that variant.
     */
    private final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManagerForManualConfirmation() {
        if (this.componentManager == null) {
            java.lang.Object localLock = this.componentLock;
            synchronized (localLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached for variant 10, which, like 8, is matched by the outer switch of
     * createComponentManager.
     */
    private final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManagerForBankAccount() {
        if (this.componentManager == null) {
            java.lang.Object localLock = this.componentLock;
            synchronized (localLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached for variant 11. It uses the same double-checked creation, and the result is the
     * shared cached manager.
     */
    private final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManagerForPaymentLanding() {
        if (this.componentManager == null) {
            java.lang.Object localLock = this.componentLock;
            synchronized (localLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached for variant 12, whose injection needs only the application component's alert
     * manager.
     */
    private final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManagerForMandate() {
        if (this.componentManager == null) {
            java.lang.Object localLock = this.componentLock;
            synchronized (localLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached for variant 13. For that variant, injectFragment reads both the application
     * component and the activity component through this manager's component.
     */
    private final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManagerForReview() {
        if (this.componentManager == null) {
            java.lang.Object localLock = this.componentLock;
            synchronized (localLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Returns a new manager on every call, whatever the variant. Only getComponentManager keeps
     * one. A manager obtained by calling this directly is not the one behind generatedComponent() and componentManager().
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        // Variants 8 and 10 are matched here, and every other value goes to the inner switch.
        // Every branch passes this fragment to a new FragmentComponentManager, so the variant does
        // not change what is built.
        switch (this.variant) {
            case 8:
                return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            case 10:
                return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            default:
                switch (this.variant) {
                    case 0:
                        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                    case 1:
                        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                    case 2:
                        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                    case 3:
                        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                    case 4:
                        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                    case 5:
                        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                    case 6:
                        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                    case 7:
                        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                    case 8:
                        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                    case 9:
                        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                    case 10:
                        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                    case 11:
                        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                    case 12:
                        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                    case 13:
                        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                    case 14:
                        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                    case 15:
                        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                    default:
                        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
        }
    }

    /**
     * Creates the context wrapper once and records the context fix flag. Both steps read
     * super.getContext(), so this must run only while the fragment has a host context. onAttach
     * calls it right after super.onAttach, and getContext calls it only after checking the base
     * context or the flag. Later calls find the wrapper already set and return at once, so
     * repeated attaches to the same activity reuse the first wrapper.
     */
    public final void initializeComponentManager() {
        // Every branch is the same; the variant does not affect how the wrapper is built.
        switch (this.variant) {
            case 0:
                if (this.fragmentComponentManager == null) {
                    // Built from the host context and this fragment. getContext hands out this
                    // object instead of the host context.
                    this.fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    // This is set in the same step that creates the wrapper, so the flag can be
                    // true only once a wrapper exists. getContext relies on this when the base
                    // context is gone.
                    this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    return;
                }
                // Already initialized: the existing wrapper and flag are kept even if the host
                // context has changed since. onAttach(Activity) checks for that case before
                // calling here.
                return;
            case 1:
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    return;
                }
                return;
            case 2:
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    return;
                }
                return;
            case 3:
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    return;
                }
                return;
            case 4:
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    return;
                }
                return;
            case 5:
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    return;
                }
                return;
            case 6:
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    return;
                }
                return;
            case 7:
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    return;
                }
                return;
            case 8:
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    return;
                }
                return;
            case 9:
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    return;
                }
                return;
            case 10:
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    return;
                }
                return;
            case 11:
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    return;
                }
                return;
            case 12:
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    return;
                }
                return;
            case 13:
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    return;
                }
                return;
            case 14:
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    return;
                }
                return;
            case 15:
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    return;
                }
                return;
            // Values outside 0 to 15 take the same path as every numbered case.
            default:
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                    return;
                }
                return;
        }
    }

    /**
     * Fills the subclass's injected fields once per instance. The variant picks both the concrete
     * class this is cast to and the interface that generatedComponent() is cast to. A variant that does not match
     * the real subclass throws ClassCastException on the first attach. Values 0 to 15 have their
     * own cases; every other value, 16 included, is treated as SavingsPlanSetupFragment.
     */
    public final void injectFragment() {
        // Each branch follows one pattern. It casts generatedComponent() to the screen's interface
        // and to ViewModelComponentImpl, takes providers from its applicationComponent (and, for
        // some screens, its activityComponent), and assigns the results to fields of the concrete
        // subclass. A branch that finds the instance already injected falls through to break and
        // leaves every field as it is.
        switch (this.variant) {
            // Variant 0: CryptoPropRiskTestFailedFragment, with the component first cast to
            // StepEvents.
            case 0:
                if (!this.injected) {
                    // The flag is set before the lookup, so if a cast below throws, it stays true
                    // and a later attach does not attempt the injection again.
                    this.injected = true;
                    ((com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropRiskTestFailedFragment) this).errorAlertManager = (com.tormetor.android.stocks.common.app.alert.ErrorAlertManager) ((com.tormetor.android.stocks.app.ViewModelComponentImpl) ((com.tormetor.android.stocks.features.all.crypto.proptest.steps.StepEvents) generatedComponent())).applicationComponent.alertManagerProvider.get();
                    return;
                }
                // Reached only when the instance was already injected; the method then ends
                // without changes.
                break;
            // Variant 1: CryptoPropRiskTestFragment, with the component cast to StepVisibility.
            // Only errorAlertManager is filled.
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    ((com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropRiskTestFragment) this).errorAlertManager = (com.tormetor.android.stocks.common.app.alert.ErrorAlertManager) ((com.tormetor.android.stocks.app.ViewModelComponentImpl) ((com.tormetor.android.stocks.features.all.crypto.proptest.steps.StepVisibility) generatedComponent())).applicationComponent.alertManagerProvider.get();
                    return;
                }
                break;
            // Variant 2: CryptoPropTermsConditionsIntroFragment, via StepState; again only the
            // alert manager from the application component is filled.
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    ((com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTermsConditionsIntroFragment) this).errorAlertManager = (com.tormetor.android.stocks.common.app.alert.ErrorAlertManager) ((com.tormetor.android.stocks.app.ViewModelComponentImpl) ((com.tormetor.android.stocks.features.all.crypto.proptest.steps.StepState) generatedComponent())).applicationComponent.alertManagerProvider.get();
                    return;
                }
                break;
            // Variant 3: CryptoPropTestIntroFragment, via StepContent.
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    ((com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestIntroFragment) this).errorAlertManager = (com.tormetor.android.stocks.common.app.alert.ErrorAlertManager) ((com.tormetor.android.stocks.app.ViewModelComponentImpl) ((com.tormetor.android.stocks.features.all.crypto.proptest.steps.StepContent) generatedComponent())).applicationComponent.alertManagerProvider.get();
                    return;
                }
                break;
            // Variant 4: CryptoPropTestPendingAgreementsFragment, via StepNavigator.
            case 4:
                if (!this.injected) {
                    this.injected = true;
                    ((com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestPendingAgreementsFragment) this).errorAlertManager = (com.tormetor.android.stocks.common.app.alert.ErrorAlertManager) ((com.tormetor.android.stocks.app.ViewModelComponentImpl) ((com.tormetor.android.stocks.features.all.crypto.proptest.steps.StepNavigator) generatedComponent())).applicationComponent.alertManagerProvider.get();
                    return;
                }
                break;
            // Variant 5: CryptoPropTestRiskDisclosureFragment, via StepProgressListener. Variants
            // 0 through 5 fill only errorAlertManager, taken from alertManagerProvider and cast to
            // ErrorAlertManager.
            case 5:
                if (!this.injected) {
                    this.injected = true;
                    ((com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestRiskDisclosureFragment) this).errorAlertManager = (com.tormetor.android.stocks.common.app.alert.ErrorAlertManager) ((com.tormetor.android.stocks.app.ViewModelComponentImpl) ((com.tormetor.android.stocks.features.all.crypto.proptest.steps.StepProgressListener) generatedComponent())).applicationComponent.alertManagerProvider.get();
                    return;
                }
                break;
            // Variant 6: LoginMagicLinkEmailConfirmationFragment, which gets an alert manager and
            // an analytics manager.
            case 6:
                if (!this.injected) {
                    this.injected = true;
                    // The object from generatedComponent() is cast both to the screen's interface and to
                    // ViewModelComponentImpl, so it must be an instance of both. If either cast
                    // fails, the exception surfaces from onAttach.
                    com.tormetor.android.stocks.features.all.login.LoginInputListener inputListener = (com.tormetor.android.stocks.features.all.login.LoginInputListener) generatedComponent();
                    com.tormetor.android.stocks.features.all.login.LoginMagicLinkEmailConfirmationFragment fragment = (com.tormetor.android.stocks.features.all.login.LoginMagicLinkEmailConfirmationFragment) this;
                    // applicationComponent is read from the view-model component, so
                    // application-wide providers are reached through the screen's own component.
                    com.tormetor.android.stocks.app.AppComponentImpl appComponent = ((com.tormetor.android.stocks.app.ViewModelComponentImpl) inputListener).applicationComponent;
                    // Unlike most branches, this one reads errorAlertManagerProvider and assigns
                    // its value without a cast.
                    fragment.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    // analyticsManager comes from the same application component and is cast to
                    // AnalyticsManager.
                    fragment.analyticsManager = (com.tormetor.android.stocks.analytics.manager.AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    return;
                }
                break;
            // Variant 7: LoginMagicLinkEmailFragment, reached through LoginEventSink.
            case 7:
                if (!this.injected) {
                    this.injected = true;
                    com.tormetor.android.stocks.features.all.login.LoginEventSink eventSink = (com.tormetor.android.stocks.features.all.login.LoginEventSink) generatedComponent();
                    com.tormetor.android.stocks.features.all.login.LoginMagicLinkEmailFragment fragment2 = (com.tormetor.android.stocks.features.all.login.LoginMagicLinkEmailFragment) this;
                    com.tormetor.android.stocks.app.AppComponentImpl appComponent2 = ((com.tormetor.android.stocks.app.ViewModelComponentImpl) eventSink).applicationComponent;
                    fragment2.errorAlertManager = appComponent2.errorAlertManagerProvider.get();
                    // The data controller does not come from a provider. A new LoginDataController
                    // is built here around the current value of userSessionProvider, and the
                    // injected flag keeps this to one controller per instance.
                    fragment2.dataController = new com.tormetor.android.stocks.features.all.login.LoginDataController(appComponent2.userSessionProvider.get());
                    // jobIdlingResource also comes from the application component.
                    fragment2.jobIdlingResource = appComponent2.jobIdlingResourceProvider.get();
                    return;
                }
                break;
            // Variant 8: SavingsPlanAutomaticConfirmationFragment, via
            // ConfirmationScreenCallbacks. The ViewModelComponentImpl cast is kept in a local
            // because this branch reads both applicationComponent and activityComponent.
            case 8:
                if (!this.injected) {
                    this.injected = true;
                    com.tormetor.android.stocks.features.raltatec.confirmation.ConfirmationScreenCallbacks callbacks = (com.tormetor.android.stocks.features.raltatec.confirmation.ConfirmationScreenCallbacks) generatedComponent();
                    com.tormetor.android.stocks.features.raltatec.confirmation.SavingsPlanAutomaticConfirmationFragment fragment3 = (com.tormetor.android.stocks.features.raltatec.confirmation.SavingsPlanAutomaticConfirmationFragment) this;
                    com.tormetor.android.stocks.app.ViewModelComponentImpl viewModelComponent = (com.tormetor.android.stocks.app.ViewModelComponentImpl) callbacks;
                    com.tormetor.android.stocks.app.AppComponentImpl appComponent3 = viewModelComponent.applicationComponent;
                    fragment3.errorAlertManager = (com.tormetor.android.stocks.common.app.alert.ErrorAlertManager) appComponent3.alertManagerProvider.get();
                    // AppNavigator comes from factoryProviderOne on the activity component held by
                    // the view-model component, not from the application component.
                    fragment3.appNavigator = (com.tormetor.android.stocks.navigation.navigator.AppNavigator) viewModelComponent.activityComponent.factoryProviderOne.get();
                    fragment3.analyticsManager = (com.tormetor.android.stocks.analytics.manager.AnalyticsManager) appComponent3.analyticsManagerProvider.get();
                    return;
                }
                break;
            // Variant 9: SavingsPlanManualConfirmationFragment, via ConfirmationScreenEvents. It
            // fills four fields: the alert and analytics managers, a CRM manager and a navigator.
            case 9:
                if (!this.injected) {
                    this.injected = true;
                    com.tormetor.android.stocks.features.raltatec.confirmation.ConfirmationScreenEvents events = (com.tormetor.android.stocks.features.raltatec.confirmation.ConfirmationScreenEvents) generatedComponent();
                    com.tormetor.android.stocks.features.raltatec.confirmation.SavingsPlanManualConfirmationFragment fragment4 = (com.tormetor.android.stocks.features.raltatec.confirmation.SavingsPlanManualConfirmationFragment) this;
                    com.tormetor.android.stocks.app.ViewModelComponentImpl viewModelComponent2 = (com.tormetor.android.stocks.app.ViewModelComponentImpl) events;
                    com.tormetor.android.stocks.app.AppComponentImpl appComponent4 = viewModelComponent2.applicationComponent;
                    fragment4.errorAlertManager = (com.tormetor.android.stocks.common.app.alert.ErrorAlertManager) appComponent4.alertManagerProvider.get();
                    fragment4.analyticsManager = (com.tormetor.android.stocks.analytics.manager.AnalyticsManager) appComponent4.analyticsManagerProvider.get();
                    // crmManager is produced by calling createCrmManager on the application
                    // component rather than through a provider's get().
                    fragment4.crmManager = appComponent4.createCrmManager();
                    fragment4.appNavigator = (com.tormetor.android.stocks.navigation.navigator.AppNavigator) viewModelComponent2.activityComponent.factoryProviderOne.get();
                    return;
                }
                break;
            // Variant 10: PaymentMethodBankAccountFragment, via BankAccountCallbacks. All four of
            // its fields come from the application component.
            case 10:
                if (!this.injected) {
                    this.injected = true;
                    com.tormetor.android.stocks.features.raltatec.paymentmethods.iban.BankAccountCallbacks bankAccountCallbacks = (com.tormetor.android.stocks.features.raltatec.paymentmethods.iban.BankAccountCallbacks) generatedComponent();
                    com.tormetor.android.stocks.features.raltatec.paymentmethods.iban.PaymentMethodBankAccountFragment fragment5 = (com.tormetor.android.stocks.features.raltatec.paymentmethods.iban.PaymentMethodBankAccountFragment) this;
                    com.tormetor.android.stocks.app.AppComponentImpl appComponent5 = ((com.tormetor.android.stocks.app.ViewModelComponentImpl) bankAccountCallbacks).applicationComponent;
                    fragment5.errorAlertManager = (com.tormetor.android.stocks.common.app.alert.ErrorAlertManager) appComponent5.alertManagerProvider.get();
                    fragment5.crmManager = appComponent5.createCrmManager();
                    fragment5.analyticsManager = (com.tormetor.android.stocks.analytics.manager.AnalyticsManager) appComponent5.analyticsManagerProvider.get();
                    fragment5.numberFormatter = (app.money.format.LocalizedFormatter) appComponent5.analyticsProvider.get();
                    return;
                }
                break;
            // Variant 11: PaymentMethodLandingFragment, via PaymentMethodLandingCallbacks.
            case 11:
                if (!this.injected) {
                    this.injected = true;
                    com.tormetor.android.stocks.features.raltatec.paymentmethods.landing.PaymentMethodLandingCallbacks landingCallbacks = (com.tormetor.android.stocks.features.raltatec.paymentmethods.landing.PaymentMethodLandingCallbacks) generatedComponent();
                    com.tormetor.android.stocks.features.raltatec.paymentmethods.landing.PaymentMethodLandingFragment fragment6 = (com.tormetor.android.stocks.features.raltatec.paymentmethods.landing.PaymentMethodLandingFragment) this;
                    com.tormetor.android.stocks.app.AppComponentImpl appComponent6 = ((com.tormetor.android.stocks.app.ViewModelComponentImpl) landingCallbacks).applicationComponent;
                    fragment6.errorAlertManager = (com.tormetor.android.stocks.common.app.alert.ErrorAlertManager) appComponent6.alertManagerProvider.get();
                    fragment6.analyticsManager = (com.tormetor.android.stocks.analytics.manager.AnalyticsManager) appComponent6.analyticsManagerProvider.get();
                    appComponent6.createCrmManager();
                    fragment6.numberFormatter = (app.money.format.LocalizedFormatter) appComponent6.analyticsProvider.get();
                    return;
                }
                break;
            // Variant 12: PaymentMethodMandateFragment, via MandateCallbacks, filling only
            // errorAlertManager.
            case 12:
                if (!this.injected) {
                    this.injected = true;
                    ((com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate.PaymentMethodMandateFragment) this).errorAlertManager = (com.tormetor.android.stocks.common.app.alert.ErrorAlertManager) ((com.tormetor.android.stocks.app.ViewModelComponentImpl) ((com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate.MandateCallbacks) generatedComponent())).applicationComponent.alertManagerProvider.get();
                    return;
                }
                break;
            // Variant 13: SavingsPlanReviewFragment, via SavingsPlanReviewCallbacks. It pulls from
            // both the application component and the activity component.
            case 13:
                if (!this.injected) {
                    this.injected = true;
                    com.tormetor.android.stocks.features.raltatec.review.SavingsPlanReviewCallbacks reviewCallbacks = (com.tormetor.android.stocks.features.raltatec.review.SavingsPlanReviewCallbacks) generatedComponent();
                    com.tormetor.android.stocks.features.raltatec.review.SavingsPlanReviewFragment fragment7 = (com.tormetor.android.stocks.features.raltatec.review.SavingsPlanReviewFragment) this;
                    com.tormetor.android.stocks.app.ViewModelComponentImpl viewModelComponent3 = (com.tormetor.android.stocks.app.ViewModelComponentImpl) reviewCallbacks;
                    com.tormetor.android.stocks.app.AppComponentImpl appComponent7 = viewModelComponent3.applicationComponent;
                    fragment7.errorAlertManager = (com.tormetor.android.stocks.common.app.alert.ErrorAlertManager) appComponent7.alertManagerProvider.get();
                    fragment7.analyticsManager = (com.tormetor.android.stocks.analytics.manager.AnalyticsManager) appComponent7.analyticsManagerProvider.get();
                    // Two fields come from the activity component, so it is read once into a
                    // local.
                    com.tormetor.android.stocks.app.ActivityComponentImpl activityComponent = viewModelComponent3.activityComponent;
                    // exAntePdfProvider comes from the activity component's
                    // exAntePdfProviderProvider, cast to ExAntePdfProvider.
                    fragment7.exAntePdfProvider = (com.tormetor.android.stocks.common.fennotia.ExAntePdfProvider) activityComponent.exAntePdfProviderProvider.get();
                    fragment7.appNavigator = (com.tormetor.android.stocks.navigation.navigator.AppNavigator) activityComponent.factoryProviderOne.get();
                    return;
                }
                break;
            // Variant 14: SavingsPlanSearchFragment, via SavingsPlanSearchCallbacks.
            case 14:
                if (!this.injected) {
                    this.injected = true;
                    com.tormetor.android.stocks.features.raltatec.search.SavingsPlanSearchCallbacks searchCallbacks = (com.tormetor.android.stocks.features.raltatec.search.SavingsPlanSearchCallbacks) generatedComponent();
                    com.tormetor.android.stocks.features.raltatec.search.SavingsPlanSearchFragment fragment8 = (com.tormetor.android.stocks.features.raltatec.search.SavingsPlanSearchFragment) this;
                    com.tormetor.android.stocks.app.ViewModelComponentImpl viewModelComponent4 = (com.tormetor.android.stocks.app.ViewModelComponentImpl) searchCallbacks;
                    com.tormetor.android.stocks.app.AppComponentImpl appComponent8 = viewModelComponent4.applicationComponent;
                    fragment8.errorAlertManager = (com.tormetor.android.stocks.common.app.alert.ErrorAlertManager) appComponent8.alertManagerProvider.get();
                    fragment8.analyticsManager = (com.tormetor.android.stocks.analytics.manager.AnalyticsManager) appComponent8.analyticsManagerProvider.get();
                    // productProfileIntentBuilder is constructed directly and comes from neither
                    // component.
                    fragment8.productProfileIntentBuilder = new intents.ProductProfileIntentBuilder();
                    fragment8.appNavigator = (com.tormetor.android.stocks.navigation.navigator.AppNavigator) viewModelComponent4.activityComponent.factoryProviderOne.get();
                    return;
                }
                break;
            // Variant 15: SavingsPlanNavHolderFragment. This branch casts generatedComponent()
            // straight to ViewModelComponentImpl with no screen interface, so only that one cast
            // has to hold.
            case 15:
                if (!this.injected) {
                    this.injected = true;
                    ((com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanNavHolderFragment) this).errorAlertManager = (com.tormetor.android.stocks.common.app.alert.ErrorAlertManager) ((com.tormetor.android.stocks.app.ViewModelComponentImpl) generatedComponent()).applicationComponent.alertManagerProvider.get();
                    return;
                }
                break;
            default:
                if (!this.injected) {
                    this.injected = true;
                    // The default branch covers 16 and every value outside 0 to 15. A fragment
                    // given such a variant must be a SavingsPlanSetupFragment, and generatedComponent() must
                    // return a SavingsPlanSetupCallbacks.
                    com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanSetupCallbacks setupCallbacks = (com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanSetupCallbacks) generatedComponent();
                    com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanSetupFragment fragment9 = (com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanSetupFragment) this;
                    com.tormetor.android.stocks.app.ViewModelComponentImpl viewModelComponent5 = (com.tormetor.android.stocks.app.ViewModelComponentImpl) setupCallbacks;
                    com.tormetor.android.stocks.app.AppComponentImpl appComponent9 = viewModelComponent5.applicationComponent;
                    fragment9.errorAlertManager = (com.tormetor.android.stocks.common.app.alert.ErrorAlertManager) appComponent9.alertManagerProvider.get();
                    fragment9.analyticsManager = (com.tormetor.android.stocks.analytics.manager.AnalyticsManager) appComponent9.analyticsManagerProvider.get();
                    // As in variants 8, 9, 13 and 14, the navigator comes from the activity
                    // component's factoryProviderOne.
                    fragment9.appNavigator = (com.tormetor.android.stocks.navigation.navigator.AppNavigator) viewModelComponent5.activityComponent.factoryProviderOne.get();
                    return;
                }
                break;
        }
    }

    @Override
    public final android.content.Context getContext() {
        // Every branch is the same. While the fragment has a host context, it makes sure the
        // wrapper exists and returns it, so callers get the Hilt wrapper rather than the host
        // context. After detach, super.getContext() is null. If disableGetContextFallback is
        // false, the method returns null. If it is true, initializeComponentManager finds the
        // wrapper already set, and the wrapper from the last attach is returned.
        switch (this.variant) {
            case 0:
                // Null is returned only when both conditions hold: the base context is gone and
                // the fix flag is off.
                if (super.getContext() == null && !this.disableGetContextFallback) {
                    return null;
                }
                // Does work only when no wrapper exists yet. If getContext runs before onAttach
                // has created the wrapper, this call creates it.
                initializeComponentManager();
                // This may wrap an older host context if the fragment has since been detached with
                // the flag set.
                return this.fragmentComponentManager;
            case 1:
                if (super.getContext() == null && !this.disableGetContextFallback) {
                    return null;
                }
                initializeComponentManager();
                return this.fragmentComponentManager;
            case 2:
                if (super.getContext() == null && !this.disableGetContextFallback) {
                    return null;
                }
                initializeComponentManager();
                return this.fragmentComponentManager;
            case 3:
                if (super.getContext() == null && !this.disableGetContextFallback) {
                    return null;
                }
                initializeComponentManager();
                return this.fragmentComponentManager;
            case 4:
                if (super.getContext() == null && !this.disableGetContextFallback) {
                    return null;
                }
                initializeComponentManager();
                return this.fragmentComponentManager;
            case 5:
                if (super.getContext() == null && !this.disableGetContextFallback) {
                    return null;
                }
                initializeComponentManager();
                return this.fragmentComponentManager;
            case 6:
                if (super.getContext() == null && !this.disableGetContextFallback) {
                    return null;
                }
                initializeComponentManager();
                return this.fragmentComponentManager;
            case 7:
                if (super.getContext() == null && !this.disableGetContextFallback) {
                    return null;
                }
                initializeComponentManager();
                return this.fragmentComponentManager;
            case 8:
                if (super.getContext() == null && !this.disableGetContextFallback) {
                    return null;
                }
                initializeComponentManager();
                return this.fragmentComponentManager;
            case 9:
                if (super.getContext() == null && !this.disableGetContextFallback) {
                    return null;
                }
                initializeComponentManager();
                return this.fragmentComponentManager;
            case 10:
                if (super.getContext() == null && !this.disableGetContextFallback) {
                    return null;
                }
                initializeComponentManager();
                return this.fragmentComponentManager;
            case 11:
                if (super.getContext() == null && !this.disableGetContextFallback) {
                    return null;
                }
                initializeComponentManager();
                return this.fragmentComponentManager;
            case 12:
                if (super.getContext() == null && !this.disableGetContextFallback) {
                    return null;
                }
                initializeComponentManager();
                return this.fragmentComponentManager;
            case 13:
                if (super.getContext() == null && !this.disableGetContextFallback) {
                    return null;
                }
                initializeComponentManager();
                return this.fragmentComponentManager;
            case 14:
                if (super.getContext() == null && !this.disableGetContextFallback) {
                    return null;
                }
                initializeComponentManager();
                return this.fragmentComponentManager;
            case 15:
                if (super.getContext() == null && !this.disableGetContextFallback) {
                    return null;
                }
                initializeComponentManager();
                return this.fragmentComponentManager;
            default:
                if (super.getContext() == null && !this.disableGetContextFallback) {
                    return null;
                }
                initializeComponentManager();
                return this.fragmentComponentManager;
        }
    }

    /**
     * The superclass's default factory and this fragment are passed to DefaultViewModelFactories.getFragmentFactory. The variant makes
     * no difference to the result.
     */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Variants 8 and 10 return from the outer switch and all others return from the inner one,
        // with the same call in every branch.
        switch (this.variant) {
            case 8:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 10:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                switch (this.variant) {
                    case 0:
                        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                    case 1:
                        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                    case 2:
                        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                    case 3:
                        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                    case 4:
                        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                    case 5:
                        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                    case 6:
                        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                    case 7:
                        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                    case 8:
                        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                    case 9:
                        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                    case 10:
                        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                    case 11:
                        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                    case 12:
                        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                    case 13:
                        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                    case 14:
                        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                    case 15:
                        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                    default:
                        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
                }
        }
    }

    /**
     * Delegates to generatedComponent() on the cached component manager, creating that manager on first use.
     * injectFragment casts the result to a different interface for each variant.
     */
    @Override
    public final java.lang.Object generatedComponent() {
        // Every branch goes through getComponentManager, so all calls on one instance use the same
        // cached manager, whichever branch runs.
        switch (this.variant) {
            case 0:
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
            default:
                return getComponentManager().generatedComponent();
        }
    }

    /**
     * Returns the same cached FragmentComponentManager as getComponentManager, typed as
     * GeneratedComponentManager<?> for the GeneratedComponentManagerHolder interface. Every branch
     * is identical, so code outside this class sees the manager that generatedComponent() uses.
     */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        switch (this.variant) {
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
            default:
                return getComponentManager();
        }
    }

    /**
     * Single entry point to the cached manager; generatedComponent() and componentManager() both
     * call it. Variant 0 runs the double-checked creation inline, while 1 to 15 and the default
     * each go to their own lazy helper. All paths read and write the same componentManager field
     * under the same lock. The first call therefore creates the manager and every later call
     * returns it, whatever the fragment's variant.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        switch (this.variant) {
            case 0:
                if (this.componentManager == null) {
                    // Synchronizes on the field directly. The lazy helpers copy it to a local
                    // first, which locks the same object.
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            case 1:
                return lazyComponentManagerForPendingAgreements();
            case 2:
                return lazyComponentManagerForTestIntro();
            case 3:
                return lazyComponentManagerForTermsConditionsIntro();
            case 4:
                return lazyComponentManagerForRiskTest();
            case 5:
                return lazyComponentManagerForRiskTestFailed();
            case 6:
                return lazyComponentManagerForEmailConfirmation();
            case 7:
                return lazyComponentManagerForMagicLinkEmail();
            case 8:
                return lazyComponentManagerForAutomaticConfirmation();
            case 9:
                return lazyComponentManagerForManualConfirmation();
            case 10:
                return lazyComponentManagerForBankAccount();
            case 11:
                return lazyComponentManagerForPaymentLanding();
            case 12:
                return lazyComponentManagerForMandate();
            case 13:
                return lazyComponentManagerForReview();
            case 14:
                return lazyComponentManagerForSearch();
            case 15:
                return lazyComponentManagerForNavHolder();
            default:
                return lazyComponentManagerForSetup();
        }
    }

    /**
     * A subclass that overrides this must call super. Otherwise neither this setup nor
     * onAttach(Activity), which is reached through Fragment.onAttach(Context), runs, and the
     * injected fields stay null. super.onAttach comes first so the base context exists before the
     * wrapper wraps it. Injection comes after it because generatedComponent() builds the component from this
     * fragment, which must be attached by then.
     */
    @Override
    public void onAttach(android.content.Context context) {
        // All branches are the same. If super.onAttach already led to onAttach(Activity), the two
        // calls that follow find the wrapper set and injected true and do nothing. Otherwise the
        // setup happens here.
        switch (this.variant) {
            case 0:
                super.onAttach(context);
                initializeComponentManager();
                injectFragment();
                break;
            case 1:
                super.onAttach(context);
                initializeComponentManager();
                injectFragment();
                break;
            case 2:
                super.onAttach(context);
                initializeComponentManager();
                injectFragment();
                break;
            case 3:
                super.onAttach(context);
                initializeComponentManager();
                injectFragment();
                break;
            case 4:
                super.onAttach(context);
                initializeComponentManager();
                injectFragment();
                break;
            case 5:
                super.onAttach(context);
                initializeComponentManager();
                injectFragment();
                break;
            case 6:
                super.onAttach(context);
                initializeComponentManager();
                injectFragment();
                break;
            case 7:
                super.onAttach(context);
                initializeComponentManager();
                injectFragment();
                break;
            case 8:
                super.onAttach(context);
                initializeComponentManager();
                injectFragment();
                break;
            case 9:
                super.onAttach(context);
                initializeComponentManager();
                injectFragment();
                break;
            case 10:
                super.onAttach(context);
                initializeComponentManager();
                injectFragment();
                break;
            case 11:
                super.onAttach(context);
                initializeComponentManager();
                injectFragment();
                break;
            case 12:
                super.onAttach(context);
                initializeComponentManager();
                injectFragment();
                break;
            case 13:
                super.onAttach(context);
                initializeComponentManager();
                injectFragment();
                break;
            case 14:
                super.onAttach(context);
                initializeComponentManager();
                injectFragment();
                break;
            case 15:
                super.onAttach(context);
                initializeComponentManager();
                injectFragment();
                break;
            // Values outside 0 to 15 follow the same sequence; only injectFragment handles them
            // differently.
            default:
                super.onAttach(context);
                initializeComponentManager();
                injectFragment();
                break;
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        // Every branch is the same. It takes the inflater from the superclass and clones it into a
        // context wrapper built from that inflater and this fragment, so views inflated through
        // the result get a context tied to this fragment. Each call makes a new wrapper and a new
        // inflater, and neither is stored in a field, unlike the wrapper in
        // fragmentComponentManager.
        switch (this.variant) {
            case 0:
                android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                // cloneInContext leaves the superclass's inflater unchanged and returns a new
                // inflater bound to the wrapper.
                return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
            case 1:
                android.view.LayoutInflater inflater2 = super.onGetLayoutInflater(savedInstanceState);
                return inflater2.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater2, this));
            case 2:
                android.view.LayoutInflater inflater3 = super.onGetLayoutInflater(savedInstanceState);
                return inflater3.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater3, this));
            case 3:
                android.view.LayoutInflater inflater4 = super.onGetLayoutInflater(savedInstanceState);
                return inflater4.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater4, this));
            case 4:
                android.view.LayoutInflater inflater5 = super.onGetLayoutInflater(savedInstanceState);
                return inflater5.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater5, this));
            case 5:
                android.view.LayoutInflater inflater6 = super.onGetLayoutInflater(savedInstanceState);
                return inflater6.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater6, this));
            case 6:
                android.view.LayoutInflater inflater7 = super.onGetLayoutInflater(savedInstanceState);
                return inflater7.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater7, this));
            case 7:
                android.view.LayoutInflater inflater8 = super.onGetLayoutInflater(savedInstanceState);
                return inflater8.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater8, this));
            case 8:
                android.view.LayoutInflater inflater9 = super.onGetLayoutInflater(savedInstanceState);
                return inflater9.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater9, this));
            case 9:
                android.view.LayoutInflater inflater10 = super.onGetLayoutInflater(savedInstanceState);
                return inflater10.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater10, this));
            case 10:
                android.view.LayoutInflater inflater11 = super.onGetLayoutInflater(savedInstanceState);
                return inflater11.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater11, this));
            case 11:
                android.view.LayoutInflater inflater12 = super.onGetLayoutInflater(savedInstanceState);
                return inflater12.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater12, this));
            case 12:
                android.view.LayoutInflater inflater13 = super.onGetLayoutInflater(savedInstanceState);
                return inflater13.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater13, this));
            case 13:
                android.view.LayoutInflater inflater14 = super.onGetLayoutInflater(savedInstanceState);
                return inflater14.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater14, this));
            case 14:
                android.view.LayoutInflater inflater15 = super.onGetLayoutInflater(savedInstanceState);
                return inflater15.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater15, this));
            case 15:
                android.view.LayoutInflater inflater16 = super.onGetLayoutInflater(savedInstanceState);
                return inflater16.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater16, this));
            default:
                android.view.LayoutInflater inflater17 = super.onGetLayoutInflater(savedInstanceState);
                return inflater17.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater17, this));
        }
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        // Runs the superclass attach first, then rejects attaching this instance to a different
        // activity, then does the same initialize-and-inject pair as onAttach(Context).
        switch (this.variant) {
            case 0:
                super.onAttach(activity);
                // Null on the first attach, so the check passes. Otherwise it is the wrapper kept
                // from an earlier attach.
                android.content.ContextWrapper wrapper = this.fragmentComponentManager;
                // Example: the fragment is attached to activity A, detached, then attached to
                // activity B. The wrapper still wraps A, so findActivity returns A, A differs from
                // B, and checkState throws with this message before the objects injected for A can
                // be used with B. Re-attaching to A passes, and because the wrapper and injected
                // flag are kept, nothing is rebuilt.
                Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // On a re-attach that passed the check, both calls find their work already done
                // and return without changes.
                initializeComponentManager();
                injectFragment();
                break;
            case 1:
                super.onAttach(activity);
                android.content.ContextWrapper wrapper2 = this.fragmentComponentManager;
                Preconditions.checkState(wrapper2 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentManager();
                injectFragment();
                break;
            case 2:
                super.onAttach(activity);
                android.content.ContextWrapper wrapper3 = this.fragmentComponentManager;
                Preconditions.checkState(wrapper3 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentManager();
                injectFragment();
                break;
            case 3:
                super.onAttach(activity);
                android.content.ContextWrapper wrapper4 = this.fragmentComponentManager;
                Preconditions.checkState(wrapper4 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper4) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentManager();
                injectFragment();
                break;
            case 4:
                super.onAttach(activity);
                android.content.ContextWrapper wrapper5 = this.fragmentComponentManager;
                Preconditions.checkState(wrapper5 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper5) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentManager();
                injectFragment();
                break;
            case 5:
                super.onAttach(activity);
                android.content.ContextWrapper wrapper6 = this.fragmentComponentManager;
                Preconditions.checkState(wrapper6 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper6) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentManager();
                injectFragment();
                break;
            case 6:
                super.onAttach(activity);
                android.content.ContextWrapper wrapper7 = this.fragmentComponentManager;
                Preconditions.checkState(wrapper7 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper7) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentManager();
                injectFragment();
                break;
            case 7:
                super.onAttach(activity);
                android.content.ContextWrapper wrapper8 = this.fragmentComponentManager;
                Preconditions.checkState(wrapper8 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper8) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentManager();
                injectFragment();
                break;
            case 8:
                super.onAttach(activity);
                android.content.ContextWrapper wrapper9 = this.fragmentComponentManager;
                Preconditions.checkState(wrapper9 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper9) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentManager();
                injectFragment();
                break;
            case 9:
                super.onAttach(activity);
                android.content.ContextWrapper wrapper10 = this.fragmentComponentManager;
                Preconditions.checkState(wrapper10 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper10) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentManager();
                injectFragment();
                break;
            case 10:
                super.onAttach(activity);
                android.content.ContextWrapper wrapper11 = this.fragmentComponentManager;
                Preconditions.checkState(wrapper11 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper11) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentManager();
                injectFragment();
                break;
            case 11:
                super.onAttach(activity);
                android.content.ContextWrapper wrapper12 = this.fragmentComponentManager;
                Preconditions.checkState(wrapper12 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper12) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentManager();
                injectFragment();
                break;
            case 12:
                super.onAttach(activity);
                android.content.ContextWrapper wrapper13 = this.fragmentComponentManager;
                Preconditions.checkState(wrapper13 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper13) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentManager();
                injectFragment();
                break;
            case 13:
                super.onAttach(activity);
                android.content.ContextWrapper wrapper14 = this.fragmentComponentManager;
                Preconditions.checkState(wrapper14 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper14) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentManager();
                injectFragment();
                break;
            case 14:
                super.onAttach(activity);
                android.content.ContextWrapper wrapper15 = this.fragmentComponentManager;
                Preconditions.checkState(wrapper15 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper15) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentManager();
                injectFragment();
                break;
            case 15:
                super.onAttach(activity);
                android.content.ContextWrapper wrapper16 = this.fragmentComponentManager;
                Preconditions.checkState(wrapper16 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper16) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentManager();
                injectFragment();
                break;
            // Values outside 0 to 15 take the same steps, including the same-activity check.
            default:
                super.onAttach(activity);
                android.content.ContextWrapper wrapper17 = this.fragmentComponentManager;
                // The check runs before initializeComponentManager, so it compares against the
                // wrapper from the previous attach, not one built from the new activity.
                Preconditions.checkState(wrapper17 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper17) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentManager();
                injectFragment();
                break;
        }
    }
}
