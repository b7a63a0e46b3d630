/*
 * Packs many small tests into one Predicate class, with the int selector picking which test runs.
 * test casts its argument to the type that selector expects, then checks a JSON key, a string, a
 * type, a null or a track group. Calls with an argument of the wrong type throw
 * ClassCastException. and, negate and or fall back to the interface defaults for every selector,
 * so the composed predicates still call this test.
 */
package app.avatar;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import database.DatabaseMigrations;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;

import ion.AudioTrack2;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import model.ResponseItem;
import request.InfoItemRequest;
import ui.BaseActivity;
import util.StringUtils;

import java.io.Writer;
import java.util.function.Predicate;

public final class PredicateSwitch implements Predicate
{
    /**
     * Set once at construction. Values 0 to 24 pick a listed case, and any other value, including
     * a negative one, reaches the default case in test.
     */
    public final int selector;

    public PredicateSwitch(int selector)
    {
        this.selector = selector;
    }

    @Override
    public Predicate and(Predicate other)
    {
        // Only a default case exists here, so every selector composes exactly like a plain
        // Predicate.
        switch (selector)
        {
            default:
                return Predicate.super.and(other);
        }
    }

    @Override
    public Predicate negate()
    {
        switch (selector)
        {
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public Predicate or(Predicate other)
    {
        switch (selector)
        {
            default:
                return Predicate.super.or(other);
        }
    }

    @Override
    public final boolean test(Object arg)
    {
        // A null arg passes every cast, so cases 4, 5, 15 and 18 return false for null, and so do
        // 11, 13, 16, 20 and 21, while cases that call a method on arg throw NullPointerException.
        switch (selector)
        {
            case 0:
                return ((JsonObject) arg).containsKey("playlistSidebarPrimaryInfoRenderer");
            case 1:
                return ((JsonObject) arg).containsKey("continuationCommand");
            // Cases 3 and 7 run the same test, as do 8 and 9.
            case 2:
                return ((JsonObject) arg).containsKey("videoRenderer");
            case 3:
                return !StringUtils.isExcluded((JsonObject) arg);
            case 4:
                return ((InfoItemRequest) arg) != null;
            case 5:
                return ((HttpRequestExecutor) arg) != null;
            case 6:
                return ((String) arg).contains("Age-restricted");
            case 7:
                return !StringUtils.isExcluded((JsonObject) arg);
            case 8:
                return ((JsonObject) arg).containsKey("thumbnailOverlayTimeStatusRenderer");
            case 9:
                return ((JsonObject) arg).containsKey("thumbnailOverlayTimeStatusRenderer");
            case 10:
                return !StringUtils.isInvalid((String) arg);
            case 11:
                return JsonArray.class.isInstance(arg);
            case 12:
                return !StringUtils.isIgnored((String) arg);
            case 13:
                return ResponseItem.class.isInstance(arg);
            case 14:
                return !DatabaseMigrations.isMissing(((AudioTrack2) arg).getValue());
            case 15:
                return ((Writer) arg) != null;
            case 16:
                return String.class.isInstance(arg);
            case 17:
                // At least two elements are needed: {"a","b"} gives true, {"a"} gives false.
                return ((String[]) arg).length > 1;
            case 18:
                return ((String) arg) != null;
            case 19:
                return !TextUtils.isEmpty((String) arg);
            case 20:
                return BaseActivity.class.isInstance((Context) arg);
            case 21:
                return ViewGroup.class.isInstance((ViewParent) arg);
            case 22:
                return ((Tracks.Group) arg).isSelected();
            case 23:
                return ((Tracks.Group) arg).getMediaTrackGroup().length >= 1;
            case 24:
                // Only a type equal to exactly 3 passes.
                return 3 == ((Tracks.Group) arg).getType();
            default:
                // Any unlisted selector, such as 25, treats arg as a TrackGroup and passes when it
                // holds at least one track.
                return ((TrackGroup) arg).length > 0;
        }
    }
}
