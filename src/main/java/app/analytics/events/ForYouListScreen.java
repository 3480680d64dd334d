/*
 * Screen event for_you_list whose bundle always holds list_name set to the fixed value
 * StocksBasedOnAvailableCash.
 */
package app.analytics.events;

import app.onboarding3.ComposeUtils;
import kotlin.Pair;

public final class ForYouListScreen extends ScreenEvent {
    
    public ForYouListScreen() {
        super("for_you_list", ComposeUtils.bundleOf(new Pair<>("list_name", "StocksBasedOnAvailableCash")));
    }
}
