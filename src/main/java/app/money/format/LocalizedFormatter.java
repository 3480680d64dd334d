package app.money.format;

import com.tormetor.android.stocks.common.utils.format.currency.CurrencyFormatter;
import com.tormetor.android.stocks.common.utils.format.date.DateFormatter;
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormatter2;
import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormatter2;
import com.tormetor.android.stocks.common.utils.format.ordinal.OrdinalFormatter;
import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatter;

/**
 * Combines every formatter interface with setLocale, so a single object can serve all formatting
 * kinds.
 */
public interface LocalizedFormatter extends LocaleAware, CurrencyFormatter, NoCurrencyFormatter2, DecimalFormatter2, PercentageFormatter, OrdinalFormatter, DateFormatter {
}
