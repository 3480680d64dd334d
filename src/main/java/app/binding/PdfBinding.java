/*
 * Holds the PDF screen's RecyclerView and toolbar plus a view model field. It reserves one
 * observed local field through ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetor.android.stocks.features.all.pdf.PdfObservableState;

public abstract class PdfBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public PdfObservableState viewModel;

    public PdfBinding(Object o, View view, RecyclerView pdfRecyclerView, Toolbar toolbar) {
        super(o, view, 1);

        this.recyclerView = pdfRecyclerView;
        this.toolbar = toolbar;
    }
}
