package formatting;

import java.util.Locale;

import org.ocpsoft.prettytime.impl.ResourcesTimeFormat;
import org.ocpsoft.prettytime.impl.ResourcesTimeUnit;

import timeformat.CacheValue;
import timeformat.DurationHolder;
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

    @Override
    public String decorate(DurationHolder duration, String time) {
        return super.decorate(duration, time);
    }

    @Override
    public String decorateUnrounded(DurationHolder duration, String time) {
        return super.decorateUnrounded(duration, time);
    }

    @Override
    public String format(DurationHolder duration) {
        return super.format(duration);
    }

    @Override
    public String formatUnrounded(DurationHolder duration) {
        return super.formatUnrounded(duration);
    }
}
