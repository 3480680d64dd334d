package app.onboarding4;

import androidx.camera.camera2.internal.h1_2;
import androidx.compose.ui.semantics.s_2;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * The view model for the city step. It holds the two click callbacks as given plus one bindable
 * holder per entry of delegatedProperties.
 */
public final class OnboardingCityViewModel extends androidx.databinding.a {

    // property references for the bindable holders below, in the same order
    public static final KProperty[] delegatedProperties = {
            s_2.u(OnboardingCityViewModel.class, "title", "getTitle()Ljava/lang/String;", 0),
            s_2.u(OnboardingCityViewModel.class, "isLoading", "isLoading()Z", 0),
            s_2.u(OnboardingCityViewModel.class, "stepProgress",
            "getStepProgress()Lcom/tormetor/android/stocks/onboarding/widget/OnboardingStepProgressViewBinder;", 0),
            s_2.u(OnboardingCityViewModel.class, "cityEditTextViewBinder",
            "getCityEditTextViewBinder()Lcom/tormetor/android/stocks/ui/text/edittext/ErrorEditTextViewBinder;", 0),
            s_2.u(OnboardingCityViewModel.class, "showNext", "getShowNext()Z", 0),
            s_2.u(OnboardingCityViewModel.class, "selectedCountry", "getSelectedCountry()Ljava/lang/String;", 0),
            s_2.u(OnboardingCityViewModel.class, "selectedCountryIcon", "getSelectedCountryIcon()Landroid/graphics/drawable/Drawable;", 0),
            s_2.u(OnboardingCityViewModel.class, "isButtonLoading", "isButtonLoading()Z", 0)};

    public final Function0 onBackClick;
    public final Function0 onNextClick;
    public final h1_2 titleProperty;
    public final BindableProperty isLoadingProperty;
    public final h1_2 stepProgressProperty;
    public final h1_2 cityEditTextProperty;
    public final BindableProperty showNextProperty;
    public final h1_2 selectedCountryProperty;
    public final h1_2 selectedCountryIconProperty;
    public final BindableProperty isButtonLoadingProperty;

    public OnboardingCityViewModel(
            Function0 onBackClick,
            Function0 onNextClick) {
        this.onBackClick = onBackClick;
        this.onNextClick = onNextClick;
        // Each holder receives this view model and a fixed int. Keep each int paired with its own
        // property when adding or moving holders.
        titleProperty = OrderInputScreenKt.createIndexedHolder(this, 166);
        // Only the three boolean holders get an explicit initial value, Boolean.FALSE. The other
        // holders are created without an initial value argument.
        isLoadingProperty = OrderInputScreenKt.createBindingHolder(this, 88, Boolean.FALSE, null);
        stepProgressProperty =
                OrderInputScreenKt.createIndexedHolder(this, 152);
        cityEditTextProperty = OrderInputScreenKt.createIndexedHolder(this, 28);
        showNextProperty =
                OrderInputScreenKt.createBindingHolder(this, 143, Boolean.FALSE, null);
        selectedCountryProperty = OrderInputScreenKt.createIndexedHolder(this, 133);
        selectedCountryIconProperty = OrderInputScreenKt.createIndexedHolder(this, 134);
        isButtonLoadingProperty =
                OrderInputScreenKt.createBindingHolder(this, 22, Boolean.FALSE, null);
    }
}
