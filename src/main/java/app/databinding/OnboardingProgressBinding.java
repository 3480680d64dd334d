/*
 * Abstract binding that only stores the views of an onboarding progress layout: a button, a
 * checkpoint view, title and subtitle text, a toolbar and an icon. Each is assigned once in the
 * constructor. It declares no view model variable, and none of its fields is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tormetor.android.stocks.onboarding.widget.progress.ProgressCheckpointView;
import com.google.android.material.button.MaterialButton;

public abstract class OnboardingProgressBinding extends androidx.databinding.ViewDataBinding {
	public final MaterialButton button;

	public final ProgressCheckpointView checkpointView;

	public final TextView titleView, subtitleView;

	public final androidx.appcompat.widget.Toolbar toolbar;

	public final ImageView icon;

	public OnboardingProgressBinding(Object component,
			View view,
			MaterialButton button,
			ProgressCheckpointView checkpointView,
			TextView titleView,
			TextView subtitleView,
			Toolbar toolbar,
			ImageView icon) {
		// Passes 0 here; the other bindings pass the number of local fields their subclass's onFieldChange()
		// handles.
		super(component, view, 0);
		this.button = button;
		this.checkpointView = checkpointView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.toolbar = toolbar;
		this.icon = icon;
	}
}
