/*
 * Turns a MarketState into an icon resource id and a display label. Both methods split the states
 * the same way: the three closed states share one result, pre-market and post-market opened each
 * get their own, and MARKET_OPENED gives the same result as null input. Any value outside the
 * listed cases throws NoWhenBranchMatchedException, so adding a state needs a new case in both
 * switches.
 */
package app.marketstate;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.common.domain.BoxedString;
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState;

import kotlin.NoWhenBranchMatchedException;

public abstract class MarketStateMapper {
    public static final int marketStateIcon(MarketState marketState) {
        // Null returns 0, the same value as MARKET_OPENED, so a 0 result cannot tell the two
        // apart.
        if (marketState == null) {
            return 0;
        }
        // For example, PRE_MARKET_CLOSED falls through with MARKET_CLOSED to ic_market_closed,
        // while PRE_MARKET_OPENED returns ic_sun.
        switch (marketState) {
            case MARKET_CLOSED:
            case PRE_MARKET_CLOSED:
            case POST_MARKET_CLOSED:
                return R.drawable.ic_market_closed;
            case MARKET_OPENED:
                return 0;
            case POST_MARKET_OPENED:
                return R.drawable.ic_moon;
            case PRE_MARKET_OPENED:
                return R.drawable.ic_sun;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final BoxedString marketStateLabel(MarketState marketState) {
        if (marketState == null) {
            return new BoxedString.Plain("");
        }
        // Same grouping as marketStateIcon: POST_MARKET_CLOSED gives the closed label, and
        // POST_MARKET_OPENED gives the post-market extended-hours label.
        switch (marketState) {
            case MARKET_CLOSED:
            case PRE_MARKET_CLOSED:
            case POST_MARKET_CLOSED:
                return new BoxedString.Simple(R.string.market_closed_label);
            case MARKET_OPENED:
                return new BoxedString.Plain("");
            case POST_MARKET_OPENED:
                return new BoxedString.Simple(R.string.extended_hours_post_market_label);
            case PRE_MARKET_OPENED:
                return new BoxedString.Simple(R.string.extended_hours_pre_market_label);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
