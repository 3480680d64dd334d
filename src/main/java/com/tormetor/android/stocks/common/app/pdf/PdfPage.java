/*
 * Identifies a PDF page purely by its index: getId is the index as text, and equals and hashCode
 * both use only the index. For example, PdfPage(3) has id "3", hash 3, and equals any other
 * PdfPage(3).
 */
package com.tormetor.android.stocks.common.app.pdf;

import identity.Identifiable;

public final class PdfPage implements Identifiable {
    public final int index;

    public PdfPage(int index) {
        this.index = index;
    }

    @Override
    public final String getId() {
        return String.valueOf(this.index);
    }

    @Override
    public final String toString() {
        return "PdfPage(index=" + this.index + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfPage)) {
            return false;
        }
        return this.index == ((PdfPage) obj).index;
    }

    @Override
    public final int hashCode() {
        return this.index;
    }
}
