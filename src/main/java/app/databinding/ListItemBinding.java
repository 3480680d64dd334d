/*
 * Abstract binding for a list row that holds its title TextView, its ImageView and the
 * CountryItemBinding view model the subclass observes as local field 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.onboarding.countries.CountryItemBinding;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {
	public CountryItemBinding viewModel;

	public final TextView titleText;

	public final ImageView image;

	public ListItemBinding(View root,
			ImageView image,
			TextView title,
			Object obj) {
		super(obj, root, 1);
		this.titleText = title;
		this.image = image;
	}
}
