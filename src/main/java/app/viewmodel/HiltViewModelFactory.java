package app.viewmodel;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider$Factory;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.component.ViewModelComponentHolderProvider;
import app.work2.ComponentDependencies;
import com.tormetor.android.stocks.app.ActivityComponentImpl;
import dagger.hilt.EntryPoints;

import java.util.Set;

/**
 * ViewModelProvider$Factory implementation that creates the classes whose names are in the given set
 * through the internal view model map factory, and all others through the delegate factory
 * (provided on construction time).
 */
public final class HiltViewModelFactory implements ViewModelProvider$Factory {
    public final Set viewModelClasses;
    public final ViewModelProvider$Factory delegate;
    public final ViewModelMapFactory mapFactory;

    public HiltViewModelFactory(Set viewModelClasses, ViewModelProvider$Factory delegate, ViewModelComponentHolderProvider component) {
        this.viewModelClasses = viewModelClasses;
        this.delegate = delegate;
        this.mapFactory = new ViewModelMapFactory(component);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // Routing uses the class name string, so the set must hold names in getName() form. A
        // class missing from the set goes to the delegate even if the map factory has an entry for
        // it.
        if (viewModelClasses.contains(modelClass.getName()))
            return mapFactory.create(modelClass, extras);
        else return delegate.create(modelClass, extras);
    }
    @Override
    public final ViewModel create(Class modelClass) {
        // Uses the same name-based routing as the CreationExtras overload, for callers that pass
        // no extras.
        if (viewModelClasses.contains(modelClass.getName()))
            return mapFactory.create(modelClass);
        else return delegate.create(modelClass);
    }
    /**
     * Builds factory by getting hilt's activity component.
     *
     * @param activity activity
     * @param delegate factory used for classes not found in the activity component's set
     * @return ViewModel factory
     */
    public static HiltViewModelFactory createFactory(Activity activity, f1_2 delegate) {
        // EntryPoints.get must return an ActivityEntryPoint for this activity that is also an
        // ActivityComponentImpl, or one of these casts throws.
        final ActivityEntryPoint component = (ActivityEntryPoint) EntryPoints.get(activity, ActivityEntryPoint.class);
        final ActivityComponentImpl impl = (ActivityComponentImpl)component;
        // Each factory gets its own ComponentDependencies holder. ViewModelMapFactory writes a
        // handle and a registry into it on every create, so factories never share one.
        return new HiltViewModelFactory(
                impl.viewModelClassNames(),
                delegate,
                new ComponentDependencies(impl.applicationComponent, impl.activityRetainedComponent)
        );
    }
}
