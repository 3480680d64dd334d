package app.view.root;

import android.view.View;

/** Provides access to a root View. */
public interface RootViewProvider {
	/**
	 * Returns the View this provider treats as its root; whether it may be null is not specified
	 * here.
	 */
	View getRoot();
}
