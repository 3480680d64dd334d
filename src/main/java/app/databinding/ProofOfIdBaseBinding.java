package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.w_2;

import com.tormetor.android.stocks.onboarding.proofofid.adapter.ProofOfIdOption;

public abstract class ProofOfIdBaseBinding extends w_2 {
    public static final int layoutVersion;

    public ProofOfIdOption adapter;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        layoutVersion = 0;
    }

    public ProofOfIdBaseBinding(Object obj, View view, TextView textView, TextView textView2) {
        // Passes 0 up. ProofOfIdBinding observes nothing, and adapter has no setter, so assigning
        // it schedules no rebind.
        super(0, view, obj);
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
