/*
 * Receives a bundle and key through c and forwards them, with the screen, the host activity and
 * the target event, to a static handler on ProductProfileScreen. Type 0 casts target to
 * ProductProfileResultEvent and calls onResultEvent. Any other type casts it to
 * ProductProfileActionEvent and calls onActionEvent. In either case a target of the wrong class
 * throws ClassCastException.
 */
package com.tormetor.android.stocks.features.all.product;

import android.os.Bundle;

public final class ProductProfileResultListener implements androidx.fragment.app.b1_2 {
    
    public final ProductProfileScreen screen;
    public final com.tormetor.android.stocks.common.app.StocksBaseActivity host;
    public final ProductProfileEvent target;
    public final int type;
    
    public ProductProfileResultListener(ProductProfileScreen screen, com.tormetor.android.stocks.common.app.StocksBaseActivity host, ProductProfileEvent target, int type) {
        super();
        this.screen = screen;
        this.host = host;
        this.target = target;
        this.type = type;
    }
    
    @Override
    public final void c(Bundle bundle, java.lang.String key) {
        switch (type) {
            case 0:
                ProductProfileScreen.onResultEvent(screen, host, (ProductProfileResultEvent) target, key, bundle);
                return;
            default:
                ProductProfileScreen.onActionEvent(screen, host, (ProductProfileActionEvent) target, key, bundle);
                return;
        }
    }
}
