package com.tormetor.android.stocks.features.all.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestViewModel;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.viewpager.NonSwipeableViewPager;

/**
 * The views of layout_etf_risk_test_fragment: the next-step button, the close image and the pager of
 * the test's steps, bound to the test's view model.
 */
public abstract class LayoutEtfRiskTestFragmentBinding extends ViewDataBinding {
    public final SpinnerButton button;
    public final ScrollView scrollView;
    public final ImageView imageView;
    public final NonSwipeableViewPager viewPager;
    public EtfRiskTestViewModel viewModel;

    public LayoutEtfRiskTestFragmentBinding(Object bindingComponent, View root, SpinnerButton button,
            ScrollView scrollView, ImageView imageView, NonSwipeableViewPager viewPager) {
        super(bindingComponent, root, 3);
        this.button = button;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.viewPager = viewPager;
    }

    /** The binding of an inflated layout_etf_risk_test_fragment. */
    public static LayoutEtfRiskTestFragmentBinding bind(View view) {
        return (LayoutEtfRiskTestFragmentBinding) ViewDataBinding.bind(null, view, R.layout.layout_etf_risk_test_fragment);
    }
}
