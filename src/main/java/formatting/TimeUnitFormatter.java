package formatting;

import java.util.Locale;

import org.ocpsoft.prettytime.impl.ResourcesTimeFormat;
import org.ocpsoft.prettytime.impl.ResourcesTimeUnit;

import timeformat.CacheValue;
import timeformat.LocaleAware;

/**
 * The text of one time unit in the current locale, from PrettyTime's resource bundles.
 */
public final class TimeUnitFormatter extends ResourcesTimeFormat
        implements CacheValue, LocaleAware<ResourcesTimeFormat> {

    public TimeUnitFormatter(ResourcesTimeUnit unit) {
        super(unit);
    }

    @Override
    public ResourcesTimeFormat setLocale(Locale locale) {
        return super.setLocale(locale);
    }
}
