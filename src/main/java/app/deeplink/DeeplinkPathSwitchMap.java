/*
 * Builds a table once, at class initialization, that turns each DeeplinkController.DeeplinkPath
 * constant into a small case number, so a switch over a path can branch on table[path.ordinal()]
 * rather than on the constant itself. The static block fills a fresh array and only then stores it
 * in the public field. Each of the thirty-five assignments sits in its own try block, so one
 * failing entry leaves the others intact.
 */
package app.deeplink;

import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController;

// Maps each deeplink path to its case index for switch statements.
public abstract class DeeplinkPathSwitchMap {
    /**
     * Indexed by ordinal, it holds case numbers 1 through 35 for the listed paths and 0 for any
     * path that is not listed or not resolved.
     */
    public static final int[] $SwitchMap$com$tormetor$android$stocks$navigation$deeplinks$DeeplinkController$DeeplinkPath;

    static {
        // The array is sized from values().length, so every ordinal of the loaded enum is a valid
        // index. Java zero-fills it, and since numbering starts at 1, a 0 entry marks a path that
        // no case covers.
        int[] map = new int[DeeplinkController.DeeplinkPath.values().length];
        // A NoSuchFieldError here means the named constant is absent from the enum loaded at
        // runtime; catching it skips just that entry, leaves its slot at 0 and moves on to the
        // next.
        try {
            map[DeeplinkController.DeeplinkPath.PORTFOLIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.LOGBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.ORDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.HISTORY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers follow the order of this block, not the enum's ordinals: if DEPOSIT had
            // ordinal 7, map[7] would become 5, and a switch reading map[path.ordinal()] would
            // take case 5.
            map[DeeplinkController.DeeplinkPath.DEPOSIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.SAVINGS_PLAN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.DISCOVERY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.RENRAVO.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.ONBOARDING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.UPDATE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.PRODUCT_PROFILE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.REFERRAL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.SUPPORT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.GETTING_STARTED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.CONTENTFUL_PREVIEW.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.EDITORIALS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.NEWS.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.FINANCIAL_CALENDAR.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.PAYMENT.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.EMAIL_VERIFIED.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.ACCOUNT_DETAILS.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.ACCOUNT_CLOSURE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.WITHDRAW.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.FOLLOWING.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.INBOX.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.TIKKIE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.TIKKIE_DEPOSIT.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.SEARCH_QUERY.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.RESET_PIN.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.YAPILY_DEPOSIT.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.DELAYED_TIN.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.PRICE_ALERT.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.LOGIN.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeeplinkController.DeeplinkPath.CURATED_PLANS_LIST.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            // This is the last and highest case number, and all 35 values are distinct, so no two
            // paths share a branch.
            map[DeeplinkController.DeeplinkPath.WHATS_NEW.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry is written, so code that reads it after
        // class initialization sees the complete table.
        $SwitchMap$com$tormetor$android$stocks$navigation$deeplinks$DeeplinkController$DeeplinkPath = map;
    }
}
