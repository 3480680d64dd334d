/*
 * Abstract binding for one proof-of-id option: title and subtitle TextViews fixed at construction
 * and a public ProofOfIdOption field named adapter, which ProofOfIdBinding reads when it binds; no
 * observable slots are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.onboarding.proofofid.adapter.ProofOfIdOption;

public abstract class ProofOfIdBaseBinding extends ViewDataBinding {
    public static final int layoutVersion;

    public ProofOfIdOption adapter;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        layoutVersion = 0;
    }

    public ProofOfIdBaseBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
