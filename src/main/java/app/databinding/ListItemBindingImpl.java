/*
 * Binds a CountryItemBinding to a row's title, image and root click listener. setVariable and
 * onFieldChange only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears the bits and updates only the views whose mask matches. invalidateAll sets bit 0x10,
 * which is in every mask, to force a full pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.onboarding.countries.CountryItemBinding;

import com.tormetor.android.stocks.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ListItemBindingImpl extends ListItemBinding {

	// Bit flags of the bindings that still need to be executed.
	public long dirtyFlags = -1L;

	public final ConstraintLayout rootLayout;

	public ListItemBindingImpl(View view) {
		// 3 is the number of tagged views: index 0 is the root layout, 1 the image and 2 the
		// title.
		this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, null));
	}

	private ListItemBindingImpl(View view, Object[] bindings) {
		super(view, (ImageView) bindings[1], (TextView) bindings[2], null);

		this.titleText.setTag(null);
		this.image.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);

		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean setVariable(int variableId, Object observable) {
		CountryItemBinding binding = (CountryItemBinding) observable;
		// Registers the model as local field 0 so its property changes reach onFieldChange.
		updateRegistration(0, binding);
		this.viewModel = binding;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(179);
		requestRebind();
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object observed, int fieldId) {
		if (localFieldId != 0) {
			return false;
		}

		CountryItemBinding binding = (CountryItemBinding) observed;
		// fieldId 0 stands for all properties. Each other id maps to one view: 104 to the click
		// listener (mask 0x13), 35 to the image (0x15) and 36 to the title (0x19).
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		} else if (fieldId == 104) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}
			return true;
		} else if (fieldId == 35) {
			synchronized (this) {
				this.dirtyFlags |= 4L;
			}
			return true;
		} else if (fieldId != 36) {
			return false;
		}

		synchronized (this) {
			this.dirtyFlags |= 8L;
		}
		return true;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Taking and clearing the bits under the lock lets a change made during binding set
			// fresh bits for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		CountryItemBinding viewModel = this.viewModel;
		String countryName = null;
		Drawable countryIcon;
		View.OnClickListener onClickListener;
		if ((0x1fL & dirtyFlags) != 0L) {
			onClickListener = (dirtyFlags & 0x13L) != 0L && viewModel != null
					? (View.OnClickListener) viewModel.getOnClickListener()
					: null;
			countryName = (dirtyFlags & 0x19L) != 0L && viewModel != null
					? (String) viewModel.getCountryName()
					: null;
			countryIcon = (dirtyFlags & 0x15L) != 0L && viewModel != null
					? (Drawable) viewModel.getCountryIcon()
					: null;
		} else {
			countryIcon = null;
			onClickListener = null;
		}

		// Example: after fieldId 35 only bit 4 is set, so only 0x15 matches and only the image is
		// updated.
		if ((0x19L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, countryName);
		}
		if ((0x15L & dirtyFlags) != 0L) {
			this.image.setImageDrawable(countryIcon);
		}
		if ((dirtyFlags & 0x13L) != 0L) {
			this.rootLayout.setOnClickListener(onClickListener);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 16L;
		}
		requestRebind();
	}
}
