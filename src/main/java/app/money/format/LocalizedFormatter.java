package app.money.format;

import com.tormetor.android.stocks.common.domain.model.money.BigMoney;
import com.tormetor.android.stocks.common.utils.format.currency.CurrencyFormatter;
import com.tormetor.android.stocks.common.utils.format.date.DateFormatter;
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormatter;
import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormatter;
import com.tormetor.android.stocks.common.utils.format.ordinal.OrdinalFormatter;
import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatter;

import java.math.BigDecimal;

import kotlinx.coroutines.flow.StateFlow;
import money.exchange.CurrencySettings;

/**
 * Combines every formatter interface with setLocale, so a single object can serve all formatting
 * kinds.
 */
public interface LocalizedFormatter extends LocaleAware, CurrencyFormatter, NoCurrencyFormatter, DecimalFormatter, PercentageFormatter, OrdinalFormatter, DateFormatter {
    /** The separator and currency position of the current locale; changes with setLocale. */
    StateFlow<CurrencySettings> getFormatStateView();

    /** Reads user input in the current locale as money of the given scale and currency. */
    BigMoney parseBigMoney(int scale, String inputPrice, String currency);

    default BigDecimal parseDecimal(String text) {
        return parse(text);
    }

    default String currencySymbol(String currencyCode) {
        return formatRaw(currencyCode);
    }
}
