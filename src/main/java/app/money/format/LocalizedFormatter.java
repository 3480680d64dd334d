package app.money.format;

import com.tormetor.android.stocks.common.utils.format.currency.CurrencyFormatter;
import com.tormetor.android.stocks.common.utils.format.date.DateFormatter;
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormatter;
import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormatter;
import com.tormetor.android.stocks.common.utils.format.ordinal.OrdinalFormatter;
import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatter;

/**
 * Combines every formatter interface with setLocale, so a single object can serve all formatting
 * kinds.
 */
public interface LocalizedFormatter extends LocaleAware, CurrencyFormatter, NoCurrencyFormatter, DecimalFormatter, PercentageFormatter, OrdinalFormatter, DateFormatter {
}
