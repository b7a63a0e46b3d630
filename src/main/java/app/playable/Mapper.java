/*
 * Packs many one-step conversions into a single Function class, chosen by the mode given at
 * construction, so one type can be passed to Optional.map or stream operations. Most modes cast
 * the input and read a field or call one method. Modes 3 and 8 ignore the input and return a new
 * empty map, and mode 20 nests a Mapper of mode 4.
 */
package app.playable;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.google.android.exoplayer2.MediaItem;

import app.http.ClassRef;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Function;

import loading.LoadResult;

import app.menu.LifecycleOwner;

import org.apache.commons.io.serialization.ValidatingObjectInputStream;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.typedarrays.NativeArrayBuffer;
import org.mozilla.javascript.typedarrays.NativeDataView;
import org.ocpsoft.prettytime.impl.ResourcesTimeUnit;

import parsing.Parser;

import app.player.PlayerEvent;

import source.MediaEntry;

import state.LoadState;

import stream.AudioTrack2;
import stream.VideoStream;

import util.StringUtils;

public final class Mapper implements Function {
    /**
     * Fixed for each instance. Any value outside 0 to 28 uses the default branch, which casts to
     * LifecycleOwner.
     */
    public final int mode;

    public Mapper(int mode) {
        this.mode = mode;
    }

    @Override // java.util.function.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }

    // Each mode selects one small mapping used by the Optional and stream pipelines.
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        boolean z;
        switch (this.mode) {
            case 0:
                return ((MediaItem.LocalConfiguration) obj).tag;
            case 1:
                return (Playable) Playable.class.cast(obj);
            case 2:
                return ((ClassRef) obj).resolve();
            case 3:
                return new WeakHashMap();
            case 4:
                return ((LoadState) obj).data.value;
            case 5:
                // The long literal makes the product a long, so 3 maps to 3000 and a large
                // duration cannot wrap at int range.
                return ((AudioTrack2) obj).getDuration() * 1000L;
            case 6:
                return ((MediaEntry) obj).getContent();
            case 7:
                return ((MediaEntry) obj).getSource();
            case 8:
                return new LinkedHashMap();
            case 9:
                return ((Playable) obj).getThumbnail();
            case 10:
                return ValidatingObjectInputStream.c((Class) obj);
            case 11:
                return ValidatingObjectInputStream.a((Class) obj);
            case 12:
                return NativeArrayBuffer.i((Scriptable) obj);
            case 13:
                return NativeDataView.t((Scriptable) obj);
            case 14:
                return NativeDataView.l((Scriptable) obj);
            case 15:
                return NativeDataView.j((Scriptable) obj);
            case 16:
                return (String) String.class.cast(obj);
            case 17:
                // Splits on every equals sign, so "a=b=c" yields three parts and modes 18 and 19
                // use only the first two. Trailing empty parts are dropped, so "a=" yields just
                // one part.
                return ((String) obj).split("=");
            case 18:
                // Index 0 always exists after a split, even for input with no equals sign.
                return ((String[]) obj)[0];
            case 19:
                // Index 1 throws ArrayIndexOutOfBoundsException when the split gave one part, as
                // for "a" or "a=".
                return StringUtils.decode(((String[]) obj)[1]);
            case 20:
                // A null state gives an empty Optional. Otherwise mode 4 maps it to
                // state.data.value, and a null value there also ends empty.
                return Optional.ofNullable(((LoadResult) obj).state).map(new Mapper(4));
            case 21:
                return ((ResourcesTimeUnit) obj).c;
            case 22:
                return Parser.parse((String) obj);
            case 23:
                return ((Field) obj).getName();
            case 24:
                IndexedList indexedList = (IndexedList) obj;
                ArrayList items = indexedList.items;
                int index = indexedList.index;
                // The bounds check returns null for an index out of range, such as 3 with three
                // items or -1, instead of throwing.
                return index >= 0 && index < items.size() ? (VideoStream) items.get(index) : null;
            case 25:
                return Boolean.valueOf(((PlayerEvent) obj).ready);
            case 26:
                PlayerEvent playerEvent = (PlayerEvent) obj;
                Fragment currentFragment = HomeActivity.activeFragment;
                // True only when the event is ready and not released; ready with released both
                // true gives false.
                if (!playerEvent.ready || playerEvent.released) {
                    z = false;
                } else {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 27:
                return ((AudioTrack2) obj).getPosition();
            case 28:
                return ((ViewGroup) obj).getContext();
            default:
                // Throws ClassCastException when the context does not implement LifecycleOwner.
                return (LifecycleOwner) LifecycleOwner.class.cast((Context) obj);
        }
    }

    @Override // java.util.function.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }
}
