/*
 * Holds the views of a paged screen for a concrete subclass to bind: back and next image buttons,
 * a progress bar and a ViewPager2. It also keeps a CryptoPropTestViewModel slot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel;

public abstract class CryptoPropTestBinding5 extends ViewDataBinding {

    public final ImageView backButton;

    public final ViewPager2 pager;

    public final ProgressBar progressBar;

    public final ImageView nextButton;

    public CryptoPropTestViewModel viewModel;

    public static final int DEFAULT_PAGE = 0;

    /**
     * Passes one as the observable-field count. The second ImageView argument becomes nextButton,
     * not the first.
     */
    public CryptoPropTestBinding5(Object obj, View view, ImageView imageView, ImageView imageView2, ProgressBar progressBar, ViewPager2 viewPager2) {
        super(obj, view, 1);
        this.backButton = imageView;
        this.nextButton = imageView2;
        this.progressBar = progressBar;
        this.pager = viewPager2;
    }
}
