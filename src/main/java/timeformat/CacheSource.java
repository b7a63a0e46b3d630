/*
 * Turns an instant into relative-time text by measuring its distance from now and picking a time
 * unit. The constructor registers a fixed set of units, each paired with a TimeUnitFormatter in a
 * concurrent map, and then applies the chosen locale. format sorts the units by milliseconds per
 * unit on first use, caches that order until the next register call, fills a MutableDuration and
 * passes it to the unit's formatter.
 */
package timeformat;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.ocpsoft.prettytime.TimeUnit;
import org.ocpsoft.prettytime.impl.ResourcesTimeUnit;
import org.ocpsoft.prettytime.units.Century;
import org.ocpsoft.prettytime.units.Day;
import org.ocpsoft.prettytime.units.Decade;
import org.ocpsoft.prettytime.units.Hour;
import org.ocpsoft.prettytime.units.JustNow;
import org.ocpsoft.prettytime.units.Millennium;
import org.ocpsoft.prettytime.units.Millisecond;
import org.ocpsoft.prettytime.units.Minute;
import org.ocpsoft.prettytime.units.Month;
import org.ocpsoft.prettytime.units.Second;
import org.ocpsoft.prettytime.units.Week;
import org.ocpsoft.prettytime.units.Year;

import formatting.MutableDuration;
import formatting.TimeUnitFormatter;

public final class CacheSource
{
    public volatile Locale locale;
    /**
     * Keyed by unit; registering an equal unit again replaces its formatter.
     */
    public final ConcurrentHashMap<TimeUnit, CacheValue> formatters;
    /**
     * Null means stale; format rebuilds it in ascending milliseconds per unit.
     */
    public volatile List<TimeUnit> sortedUnits;
    
    public CacheSource(Locale locale) {
        // The default must be set before the register calls, because register passes this.locale
        // to each new formatter; the argument replaces it below.
        this.locale = Locale.getDefault();
        this.formatters = new ConcurrentHashMap<TimeUnit, CacheValue>();
        this.register(new JustNow());
        this.register(new Millisecond());
        this.register(new Second());
        this.register(new Minute());
        this.register(new Hour());
        this.register(new Day());
        this.register(new Week());
        this.register(new Month());
        this.register(new Year());
        this.register(new Decade());
        this.register(new Century());
        this.register(new Millennium());
        if (locale == null) {
            locale = Locale.getDefault();
        }
        this.locale = locale;
        // Units and formatters were set up under the default locale, so those implementing
        // LocaleAware switch to the chosen one here.
        for (final TimeUnit cacheKey : this.formatters.keySet()) {
            if (cacheKey instanceof LocaleAware) {
                ((LocaleAware)cacheKey).setLocale(locale);
            }
        }
        for (final CacheValue cacheValue : this.formatters.values()) {
            if (cacheValue instanceof LocaleAware) {
                ((LocaleAware)cacheValue).setLocale(locale);
            }
        }
        this.sortedUnits = null;
    }
    
    public final void register(final ResourcesTimeUnit resourcesTimeUnit) {
        final TimeUnitFormatter timeUnitFormatter = new TimeUnitFormatter(resourcesTimeUnit);
        // Clearing the cached order makes the next format call re-sort with this unit included.
        this.sortedUnits = null;
        this.formatters.put(resourcesTimeUnit, timeUnitFormatter);
        if (resourcesTimeUnit instanceof LocaleAware) {
            ((LocaleAware)resourcesTimeUnit).setLocale(this.locale);
        }
        timeUnitFormatter.setLocale(this.locale);
    }
    
    /** The comment rows' name for format. */
    public final String timeAgo(final Instant instant) {
        return format(instant);
    }

    public final String format(final Instant obj) {
        Date date;
        // A null instant becomes the current time.
        if (obj != null) {
            date = Date.from(obj);
        }
        else {
            date = null;
        }
        Date target;
        if (date == null) {
            target = new Date();
        }
        else {
            target = date;
        }
        // Positive means the instant is in the future, negative in the past, in milliseconds.
        final long rawDifference = target.getTime() - Instant.now().toEpochMilli();
        long difference = rawDifference;
        // Exactly zero counts as 1 ms ahead, so the sign check below yields +1.
        if (rawDifference == 0L) {
            difference = 1L;
        }
        final long absDifference = Math.abs(difference);
        if (this.sortedUnits == null) {
            final ArrayList<TimeUnit> list = new ArrayList<TimeUnit>((Collection<? extends TimeUnit>)this.formatters.keySet());
            Collections.sort(list, Comparator.comparing(TimeUnit::getMillisPerUnit));
            this.sortedUnits = Collections.unmodifiableList((List<? extends TimeUnit>)list);
        }
        final List<TimeUnit> sortedUnits = this.sortedUnits;
        final MutableDuration duration = new MutableDuration();
        int index = 0;
        // Pick the first unit whose span covers the difference, or the last unit.
        while (index < sortedUnits.size()) {
            final TimeUnit cacheKey = sortedUnits.get(index);
            final ResourcesTimeUnit resourcesTimeUnit = (ResourcesTimeUnit)cacheKey;
            final long unitMillis = Math.abs(resourcesTimeUnit.getMillisPerUnit());
            long unitLimit = Math.abs(resourcesTimeUnit.getMaxQuantity());
            final boolean isLast = index == sortedUnits.size() - 1;
            // A limit of 0 is derived from the next unit. For example, 1000 ms a unit and a next unit of
            // 60000 ms give a limit of 60.
            if (0L == unitLimit && !isLast) {
                unitLimit = sortedUnits.get(index + 1).getMillisPerUnit() / resourcesTimeUnit.getMillisPerUnit();
            }
            // A unit is skipped while its full span is at most the difference; the last unit
            // always stops the walk. For example, at 90000 ms a 1000 ms unit with limit 60 is
            // skipped (60000 ≤ 90000). A 60000 ms unit with limit 60 then stops the walk (3600000
            // > 90000).
            if (unitMillis * unitLimit <= absDifference && !isLast) {
                index++;
                continue;
            }
            duration.unit = cacheKey;
            // Under one unit, the quantity is 1 or -1 by sign: -500 ms against a 1000 ms unit
            // gives -1 with remainder 0.
            if (unitMillis > absDifference) {
                duration.quantity = ((0L > difference) ? -1L : 1L);
                duration.remainder = 0L;
                break;
            }
            // Division truncates toward zero and the remainder keeps the sign: -90000 ms with a
            // 60000 ms unit gives quantity -1 and remainder -30000.
            duration.quantity = difference / unitMillis;
            duration.remainder = difference - duration.quantity * unitMillis;
            break;
        }
        final TimeUnit resultUnit = duration.unit;
        final ConcurrentHashMap<TimeUnit, CacheValue> formatters = this.formatters;
        CacheValue cacheValue;
        if (resultUnit == null) {
            cacheValue = null;
        }
        else if (formatters.get(resultUnit) != null) {
            cacheValue = formatters.get(resultUnit);
        }
        else {
            // When no key equals the chosen unit, formatters are matched by the unit's toString
            // text.
            final ConcurrentHashMap<String, CacheValue> formattersByName = new ConcurrentHashMap<String, CacheValue>();
            formatters.forEach((unit, value) -> formattersByName.put(unit.toString(), value));
            cacheValue = formattersByName.get(resultUnit.toString());
        }
        // The text from formatUnrounded goes, with the same duration, to decorateUnrounded, which
        // builds the returned string.
        return cacheValue.decorateUnrounded(duration, cacheValue.formatUnrounded(duration));
    }
    
    @Override
    public final String toString() {
        // The reference is always reported as null, next to the current locale.
        return "PrettyTime [reference=null, locale=" + this.locale + "]";
    }
}
