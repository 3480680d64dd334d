package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The component manager of the application (built from its component supplier) or of a fragment
 * (the fragment component, built from its activity's component).
 */
@SuppressWarnings("unused")
public final class g_2 implements GeneratedComponentManager<Object> {
    private final GeneratedComponentManager<Object> delegate;

    public g_2(ComponentSupplier componentSupplier) {
        this.delegate = new ApplicationComponentManager(componentSupplier);
    }

    public g_2(Fragment fragment) {
        this.delegate = new FragmentComponentManager(fragment);
    }

    @Override
    public Object generatedComponent() {
        return delegate.generatedComponent();
    }

    /** The activity that [context] wraps. */
    public static Context b(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
