package com.google.android.gms.internal.mlkit_vision_barcode;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's default view-model factories of activities and fragments. */
@SuppressWarnings("unused")
public final class e6_2 {
    private e6_2() {
    }

    /** The activity's factory: Hilt view models first, then [delegateFactory]. */
    public static ViewModelProvider.Factory c(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }

    /** The fragment's factory: Hilt view models first, then [delegateFactory]. */
    public static ViewModelProvider.Factory d(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }
}
