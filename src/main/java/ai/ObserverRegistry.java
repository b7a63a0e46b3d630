/*
 * Acts as a shared holder of six untyped slots, which different groups of methods read as
 * different types, so its behaviour depends on how an instance was filled. The no-argument
 * constructor stores appcompat drawable id arrays that getTintList matches against. create fills
 * the slots with a crash report pipeline that reportCrash walks from writer to persistence. The
 * three-argument constructor builds a popup menu for showMenu and inflateMenu. Other methods treat
 * the same slots as a playlist map or list, listener lists, a thread helper and player state; they
 * persist through SharedPreferences or a Room database and push updates back to activities on the
 * helper's thread. A method that casts a slot to a type it was not filled with fails with
 * ClassCastException, so each instance must only be used through the methods that match how it was
 * built.
 */
package ai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import android.support.v4.media.MediaBrowserCompat;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import bh.c1_2;
import bh.c2_2;
import bh.d1_2;
import bh.f0_2;
import bh.f1;
import bh.g1_2;
import bh.j2_2;
import bh.o0_2;
import bh.p0_2;
import bh.q0_2;
import bh.r0_2;
import bh.t0_2;
import bh.u0_2;
import bh.v0_2;
import bh.z0_2;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.MainTopBar;
import com.rennolix.mp4mp3.app.PlayerView;
import com.rennolix.mp4mp3.app.PlaylistDatabase_Impl;
import com.rennolix.mp4mp3.app.PlaylistsAddActivity;
import com.rennolix.mp4mp3.app.VideoPlayerActivity;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.rennolix.mp4mp3.videodownloader.R;

import app.menu.DefaultHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicMarkableReference;

import app.ui5.d2;

import config.Features;

import app.ui3.ActionTask;
import app.ui3.ActivityRef;
import app.ui3.AppContext;
import app.ui3.AppServices;
import app.ui3.AppUtils2;
import app.ui3.CacheRefreshTask;
import app.ui3.Marker2;
import app.ui3.DatabaseWriteTask;
import app.ui3.PlaylistRepository;
import app.ui3.ListenerRegistry;
import app.ui3.DownloadState;
import app.ui3.HomeActionRunnable;
import app.ui3.HomeDataTask;
import app.ui3.Wrapper;
import app.ui3.ActionCallback3;
import app.ui3.MultiTaskHandler;
import app.ui3.NamedList;
import app.ui3.ScreenState;
import app.ui3.NullableIntHolder;
import app.ui3.CommentsController;
import app.ui3.ActivityHolder;
import app.ui3.PlayerControls2;
import app.ui3.PlayerListener;
import app.ui3.StartupConfig;
import core.PlayerState;
import app.ui3.PlayerType;
import app.ui3.VideoPlayerPresenter;
import app.ui3.ViewCallback;
import app.ui3.FlagConfig;
import app.ui3.MediaStreamHelper;
import core.PlayerSettings;
import app.ui3.Screen;
import app.ui3.AppUtils;
import app.ui3.ThemeColors;
import app.ui3.SimpleAction;
import app.ui3.PreferenceStore;
import app.ui3.TopBarHolder;

import strings.Decoder;
import helpers.SharedHelper;
import theme.ColorTask;
import app.ui.PlaylistAdapter;
import app.webview.MultiTaskRunnable;
import app.worker.DispatchTask;

/**
 * The interface callbacks here (onShow, onHide, onBegin, onEnd, play, pause3, skip, clear,
 * isActive, getQueue, setTitle) read the slots as listeners, flag stores and player state, so an
 * instance used through them must already hold those types.
 */
public final class ObserverRegistry implements ViewCallback, ActionCallback3, PlayerControls2 {

    /**
     * In this mode only secondary, store and reporter are read, by getTintList through containsId;
     * primary, tertiary and manager keep their arrays, but no method here reads them as int
     * arrays.
     */
    public ObserverRegistry() {
        primary = new int[]{androidx.appcompat.R.drawable.abc_textfield_search_default_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_textfield_default_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_ab_share_pack_mtrl_alpha};
        tertiary = new int[]{androidx.appcompat.R.drawable.abc_textfield_activated_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_textfield_search_activated_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_cab_background_top_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_text_cursor_material,
                androidx.appcompat.R.drawable.abc_text_select_handle_left_mtrl,
                androidx.appcompat.R.drawable.abc_text_select_handle_middle_mtrl,
                androidx.appcompat.R.drawable.abc_text_select_handle_right_mtrl};
        store = new int[]{
                androidx.appcompat.R.drawable.abc_tab_indicator_material,
                androidx.appcompat.R.drawable.abc_textfield_search_material};
        reporter = new int[]{androidx.appcompat.R.drawable.abc_btn_check_material,
                androidx.appcompat.R.drawable.abc_btn_radio_material,
                androidx.appcompat.R.drawable.abc_btn_check_material_anim,
                androidx.appcompat.R.drawable.abc_btn_radio_material_anim};
        secondary = new int[]{androidx.appcompat.R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_seekbar_tick_mark_material,
                androidx.appcompat.R.drawable.abc_ic_menu_share_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                androidx.appcompat.R.drawable.abc_ic_menu_cut_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        manager = new int[]{androidx.appcompat.R.drawable.abc_popup_background_mtrl_mult,
                androidx.appcompat.R.drawable.abc_cab_background_internal_bg,
                androidx.appcompat.R.drawable.abc_menu_hardkey_panel_mtrl_mult};
    }

    /**
     * Each slot's type depends on how the instance was built. For example, primary is an int array
     * after the no-argument constructor, a report writer after create, a Context after the menu
     * constructor, and a HashMap or CopyOnWriteArrayList in the playlist methods.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object manager;
    public Object store;
    public Object reporter;

    /**
     * Mutating first keeps the filter off other drawables that share the same constant state. A
     * null mode falls back to PorterDuff.Mode.SRC_IN.
     */
    public static void applyColorFilter(Drawable drawable, int i, PorterDuff.Mode mode) {
        Drawable mutate = drawable.mutate();
        if (mode == null) {
            mode = PorterDuff.Mode.SRC_IN;
        }
        mutate.setColorFilter(ResourceManagerInternal.getPorterDuffColorFilter(i, mode));
    }

    /**
     * Builds a new event through the old event's builder draft. It adds the installation id when
     * one exists and, when either key map is non-empty, adds a rebuilt application part that holds
     * both sorted lists.
     */
    public static p0_2 addSessionInfo(p0_2 event, ah.e_2 appInfo, eh.c_2 metadata) {
        o0_2 draft = event.a();
        String installationId = ((ah.c_2) appInfo.b).g();
        // A null installation id leaves draft.e untouched; only the loggability check runs in that
        // case.
        if (installationId != null) {
            draft.e = new c1_2(installationId);
        } else {
            Log.isLoggable("FirebaseCrashlytics", 2);
        }

        // Both maps are read through the AtomicMarkableReference without its mark; sortedEntries
        // turns each into an immutable sorted list and throws NullPointerException on any null key
        // or value.
        List sortedKeysAndRolloutsState = sortedEntries(
                ((ah.d_2) ((AtomicMarkableReference) ((a7.a_2) metadata.k).c).getReference())
                        .a());
        List sortedKeysAndRolloutsState2 = sortedEntries(
                ((ah.d_2) ((AtomicMarkableReference) ((a7.a_2) metadata.l).c).getReference())
                        .a());

        // With both lists empty the application part is left as it was; otherwise fields a, d, e,
        // f and g of the current q0_2 are carried into a new one whose second and third arguments
        // are the two lists.
        if (!sortedKeysAndRolloutsState.isEmpty() || !sortedKeysAndRolloutsState2.isEmpty()) {
            q0_2 setApplicationInfo = (q0_2) event.c;
            draft.c = new q0_2(setApplicationInfo.a, sortedKeysAndRolloutsState,
                    sortedKeysAndRolloutsState2, setApplicationInfo.d, setApplicationInfo.e,
                    setApplicationInfo.f, setApplicationInfo.g);
        }
        return draft.a();
    }

    /**
     * Converts every rollout assignment from metadata.m into an immutable entry and attaches them
     * to the event as one list.
     */
    public static j2_2 withRolloutAssignments(p0_2 event, eh.c_2 metadata) {
        List rolloutsStateSubscribers = ((ah.m_2) metadata.m).d();

        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < rolloutsStateSubscribers.size(); i++) {
            ah.o_2 rolloutAssignment = (ah.o_2) rolloutsStateSubscribers.get(i);
            d1_2 BuilderContext = new d1_2();

            ah.b_2 buildingRollout = (ah.b_2) rolloutAssignment;
            String variantId = buildingRollout.e;
            // Each of the four string fields is required, and the first null one throws a
            // NullPointerException naming it, so one incomplete assignment makes the whole call
            // throw rather than skipping that entry.
            if (variantId == null) {
                throw new NullPointerException("Null variantId");
            }
            String rolloutId = buildingRollout.b;
            if (rolloutId == null) {
                throw new NullPointerException("Null rolloutId");
            }
            BuilderContext.a = new f1(rolloutId, variantId);
            String parameterKey = buildingRollout.c;
            if (parameterKey == null) {
                throw new NullPointerException("Null parameterKey");
            }
            BuilderContext.b = parameterKey;
            String parameterValue = buildingRollout.d;
            if (parameterValue == null) {
                throw new NullPointerException("Null parameterValue");
            }
            BuilderContext.c = parameterValue;
            BuilderContext.d = buildingRollout.f;
            // Bit 0 of the builder's flag byte e is set after d takes buildingRollout.f.
            BuilderContext.e |= (byte) 1;

            arrayList.add(BuilderContext.a());
        }

        // Example: zero assignments leave the list empty and the very same event object is
        // returned; two assignments give a g1_2 of two entries, set as field f of a newly built
        // event.
        if (arrayList.isEmpty()) {
            return event;
        }
        o0_2 draft = event.a();
        draft.f = new g1_2(arrayList);
        return draft.a();
    }

    /**
     * Linear scan of the array; an empty array or an absent id gives false, and duplicates make no
     * difference. getTintList uses it to test membership in an id group.
     */
    public static boolean containsId(int[] iArr, int i) {
        for (int i2 : iArr) {
            if (i2 == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slot order is fixed. primary is the report writer, secondary the persistence layer, tertiary
     * the sender, manager the app info, store the metadata and reporter the id provider.
     * reportCrash casts by exactly these positions.
     */
    public static ObserverRegistry create(Context context, zg.y_2 dataTransportCrashlyticsReportSender, eh.c_2 metadata, zg.a_2 backgroundEventMarker, ah.e_2 appInfo, eh.c_2 metadata2, rh.e_2 settingsProvider, gh.d_2 crashlyticsCore, MediaStreamHelper counter, zg.i_2 settingsClient) {

        // reportCrash later reads this writer's fields a (the context) and d (the settings
        // provider) and calls its methods a and b.
        zg.t_2 reportWriter =
                new zg.t_2(context, dataTransportCrashlyticsReportSender, backgroundEventMarker,
                        settingsProvider, crashlyticsCore);

        // The persistence layer receives the metadata, the core and the settings client;
        // reportCrash hands the finished event to its d method.
        eh.a_2 persistence = new eh.a_2(metadata, crashlyticsCore, settingsClient);

        ch.c_2 reportEncoder = fh.a_2.b;
        // TransportRuntime.getInstance throws IllegalStateException until initialize has run, so
        // this call must come before the transport lookup below.
        TransportRuntime.initialize(context);
        // The transport is named "FIREBASE_CRASHLYTICS_REPORT". It carries bh.b0_2 payloads
        // encoded as json through the fh.a_2.e transformer and targets a CCT destination built
        // from fh.a_2.c and fh.a_2.d.
        Transport mediaTransport =
                TransportRuntime.getInstance().newFactory(new CCTDestination(fh.a_2.c, fh.a_2.d)).getTransport("FIREBASE_CRASHLYTICS_REPORT",
                        bh.b0_2.class, Encoding.of(
                                "json"), fh.a_2.e);

        // The queue wraps the transport together with crashlyticsCore.b() and the counter; the
        // sender then wraps the queue and goes into the tertiary slot.
        fh.c_2 reportQueue = new fh.c_2(mediaTransport, crashlyticsCore.b(), counter);

        fh.a_2 sender = new fh.a_2(reportQueue);

        // The int constructor leaves all six slots null instead of filling them with drawable id
        // arrays. Each slot is then set once, in the position reportCrash casts it to.
        ObserverRegistry registry = new ObserverRegistry(0);
        registry.primary = reportWriter;
        registry.secondary = persistence;
        registry.tertiary = sender;
        registry.manager = appInfo;
        registry.store = metadata2;
        registry.reporter = dataTransportCrashlyticsReportSender;
        return registry;
    }

    /**
     * Builds a four-state list for the states d2.b, d2.d, d2.c and d2.f. The first colour comes
     * from colorButtonNormal, the middle two are the theme's colorControlHighlight composited over
     * i, and the last is i itself. Example: with i = 0 (fully transparent), compositing the
     * highlight over it yields the highlight unchanged, so the middle states show the highlight
     * and the last state stays transparent.
     */
    public static ColorStateList createTintList(int i, Context context) {
        int[] iArr = new int[4];
        int c2 = d2.c(androidx.appcompat.R.attr.colorControlHighlight, context);

        iArr[0] = d2.b(androidx.appcompat.R.attr.colorButtonNormal, context);
        iArr[1] = ColorUtils.compositeColors(c2, i);
        iArr[2] = ColorUtils.compositeColors(c2, i);
        iArr[3] = i;

        return new ColorStateList(new int[][]{d2.b, d2.d, d2.c, d2.f}, iArr);
    }

    /**
     * Builds the three-layer drawable that a rating bar draws, from the full and half star at the
     * size read from dimension resource i. Each star is reused when it is already a BitmapDrawable
     * of exactly that size; otherwise it is drawn into a new square ARGB_8888 bitmap. Example: a
     * 48x48 star with a dimension of 16 px fails the size check and is drawn scaled into a 16x16
     * bitmap.
     */
    public static LayerDrawable createRatingDrawable(ResourceManagerInternal drawableManager, Context context, int i) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(i);
        Drawable drawable = drawableManager.getDrawable(context, androidx.appcompat.R.drawable.abc_star_black_48dp);
        Drawable drawable2 = drawableManager.getDrawable(context, androidx.appcompat.R.drawable.abc_star_half_black_48dp);
        BitmapDrawable starDrawable;
        BitmapDrawable tiledDrawable;
        if (drawable instanceof BitmapDrawable && drawable.getIntrinsicWidth() == dimensionPixelSize
                && drawable.getIntrinsicHeight() == dimensionPixelSize) {
            starDrawable = (BitmapDrawable) drawable;
            // Wrapping the same bitmap in a second BitmapDrawable lets the repeat tile mode below
            // apply only to the progress layer. The drawable returned by the manager, which also
            // serves as the background layer, keeps its own tiling.
            tiledDrawable = new BitmapDrawable(starDrawable.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            drawable.draw(canvas);
            starDrawable = new BitmapDrawable(bitmap);
            tiledDrawable = new BitmapDrawable(bitmap);
        }
        // Repeating along x makes the progress layer draw the star again and again across the
        // width of its bounds.
        tiledDrawable.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable halfStarDrawable;
        if (drawable2 instanceof BitmapDrawable && drawable2.getIntrinsicWidth() == dimensionPixelSize
                && drawable2.getIntrinsicHeight() == dimensionPixelSize) {
            halfStarDrawable = (BitmapDrawable) drawable2;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable2.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            drawable2.draw(canvas);
            halfStarDrawable = new BitmapDrawable(bitmap);
        }

        // Layer order and ids must match. ProgressBar and RatingBar find their layers by
        // android.R.id.background, secondaryProgress and progress, so the full star is the
        // background, the half star the secondary progress and the tiled star the progress.
        LayerDrawable layerDrawable =
                new LayerDrawable(new Drawable[]{starDrawable, halfStarDrawable, tiledDrawable});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * Copies each map entry into an f0_2 pair, sorts the pairs with be.a_2(16) and returns an
     * unmodifiable list. An empty map gives an empty list, and a null key or value throws
     * NullPointerException with "Null key" or "Null value" before any sorting. ensureCapacity
     * sizes the list once for all entries.
     */
    public static List sortedEntries(Map map) {
        ArrayList arrayList = new ArrayList();
        arrayList.ensureCapacity(map.size());

        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();

            String str = (String) entry.getKey();
            if (str == null) {
                throw new NullPointerException("Null key");
            }
            String str2 = (String) entry.getValue();
            if (str2 == null) {
                throw new NullPointerException("Null value");
            }
            arrayList.add(new f0_2(str, str2));
        }

        Collections.sort(arrayList, new be.a_2(16));
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * In the playlist mode primary is a HashMap from playlist name to NamedList; an unknown name
     * returns null.
     */
    public NamedList getPlaylist(String str) {
        return (NamedList) ((HashMap) this.primary).get(str);
    }

    /**
     * Adds a track id to a named playlist without editing the stored NamedList. The items are
     * copied, the id is appended only if missing, and a new NamedList replaces the old one through
     * savePlaylist. Example: items [a, b] plus c saves [a, b, c]; plus b saves [a, b] again. An
     * unknown playlist name does nothing.
     */
    public void addTrackToPlaylist(String str, String str2) {
        NamedList playlist = getPlaylist(str);
        if (playlist != null) {
            ArrayList arrayList = new ArrayList(playlist.items);
            if (!arrayList.contains(str2)) {
                arrayList.add(str2);
            }
            savePlaylist(new NamedList(playlist.name, playlist.label, arrayList));
        }
    }

    /**
     * Builds a crash event from the throwable and the thread and passes it to the persistence
     * layer, so it needs an instance built by create. str is passed on unchanged, str2 becomes the
     * event type, and only the exact value "crash" sets the boolean handed to persistence.
     */
    public void reportCrash(Throwable th, Thread thread, String str, String str2, long j, boolean z) {
        boolean equals = str2.equals("crash");
        zg.t_2 appReportWriter = (zg.t_2) this.primary;
        Context context = appReportWriter.a;
        // The orientation is read once here and used for both the application part and the device
        // part.
        int i = context.getResources().getConfiguration().orientation;
        rh.e_2 d = appReportWriter.d;
        Stack stack = new Stack();

        // th must not be null: with no throwable, trimmed stays null and reading its frames below
        // throws. The cause chain is pushed so that popping starts at the deepest cause and each
        // z_2 wraps the one built before it. Example: th caused by c1, caused by c2, builds z(c2),
        // then z(c1, z(c2)), then z(th, z(c1, z(c2))).
        Throwable th2 = th;
        while (th2 != null) {
            stack.push(th2);
            th2 = th2.getCause();
        }
        z_2 trimmed = null;
        while (!stack.isEmpty()) {
            Throwable th3 = (Throwable) stack.pop();
            trimmed = new z_2(th3.getLocalizedMessage(), th3.getClass().getName(),
                    d.o(th3.getStackTrace()), trimmed);
        }

        o0_2 BuilderContext = new o0_2();
        BuilderContext.b = str2;
        BuilderContext.a = j;
        // Bit 0 of the builder's flag byte g is set after field a takes the timestamp j.
        BuilderContext.g = (byte) (1 | BuilderContext.g);

        c2_2 processDetails = wg.d_2.a.b(context);
        int i2 = ((z0_2) processDetails).c;
        // Example: an importance of 100 gives false, 200 gives true, and 0 or less gives null.
        Boolean valueOf = i2 > 0 ? Boolean.valueOf(i2 != 100) : null;
        ArrayList processes = wg.d_2.a(context);
        byte b = (byte) 1;

        ArrayList threads = new ArrayList();
        StackTraceElement[] frames = (StackTraceElement[]) trimmed.j;
        String name = thread.getName();
        if (name == null) {
            throw new NullPointerException("Null name");
        }

        byte b2 = (byte) 1;
        // The crashing thread is recorded with importance 4 and its trimmed frames; the other
        // threads added below use importance 0.
        List d2 = zg.t_2.d(frames, 4);
        if (d2 == null) {
            throw new NullPointerException("Null frames");
        }

        if (b2 == 1) {
            threads.add(new v0_2(name, 4, d2));
            // With z true, every other live thread's stack trace is added after being trimmed by
            // the settings object. The crashing thread is skipped by equality, so it appears only
            // once.
            if (z) {
                for (Map.Entry entry : Thread.getAllStackTraces().entrySet()) {
                    Thread thread2 = (Thread) entry.getKey();
                    if (!thread2.equals(thread)) {
                        StackTraceElement[] elements = d.o((StackTraceElement[]) entry.getValue());
                        String name2 = thread2.getName();
                        if (name2 == null) {
                            throw new NullPointerException("Null name");
                        }

                        List d3 = zg.t_2.d(elements, 0);
                        if (d3 == null) {
                            throw new NullPointerException("Null frames");
                        }
                        if (b2 != 1) {
                            StringBuilder sb = new StringBuilder();
                            if (b2 == 0) {
                                sb.append(" importance");
                            }
                            throw new IllegalStateException(
                                    p0.a_2.o(sb, "Missing required properties:"));
                        }
                        threads.add(new v0_2(name2, 0, d3));
                    }
                }
            }
            List unmodifiableList = Collections.unmodifiableList(threads);
            // The exception part is built from the trimmed chain starting at depth 0 and the
            // signal from zg.t_2.e(). The binaries list comes from the writer and must not be
            // null.
            t0_2 exception = zg.t_2.c(trimmed, 0);
            u0_2 signal = zg.t_2.e();

            List a3 = appReportWriter.a();
            if (a3 == null) {
                throw new NullPointerException("Null binaries");
            }

            r0_2 execution = new r0_2(unmodifiableList, exception, null, signal, a3);

            if (b == 1) {
                // The application part carries the execution, the background flag, the process
                // details and list, and orientation i; the device part comes from the writer for
                // the same orientation.
                BuilderContext.c = new q0_2(execution, null, null, valueOf, processDetails, processes, i);
                BuilderContext.d = appReportWriter.b(i);

                p0_2 h = BuilderContext.a();

                eh.a_2 reportingCoordinator = (eh.a_2) this.secondary;
                ah.e_2 appInfo = (ah.e_2) this.manager;
                eh.c_2 metadata = (eh.c_2) this.store;

                // Session info is added first and rollouts second. The result is written with str
                // and the crash flag.
                reportingCoordinator.d(withRolloutAssignments(addSessionInfo(h, appInfo, metadata), metadata),
                        str, equals);
                return;
            }

            StringBuilder sb2 = new StringBuilder();
            if (b == 0) {
                sb2.append(" uiOrientation");
            }
            throw new IllegalStateException(
                    p0.a_2.o(sb2, "Missing required properties:"));
        }

        StringBuilder sb3 = new StringBuilder();
        if (b2 == 0) {
            sb3.append(" importance");
        }
        throw new IllegalStateException(p0.a_2.o(sb3, "Missing required properties:"));
    }

    /**
     * Removes the first entry equal to str from the list in primary, which does nothing when it is
     * absent. The stored list is then rewritten and the open video players refreshed in either
     * case.
     */
    public void removeItem(String str) {
        ((CopyOnWriteArrayList) this.primary).remove(str);
        persistPlaylists();
        notifyVideoPlayers();
    }

    /**
     * Fills the request bundle for a messaging RPC: scope from str2, sender and subtype both from
     * str, then the app id, version fields, a hash of the app name, an auth token and heartbeat
     * headers.
     */
    public void addRequestParams(String str, String str2, Bundle bundle)
            throws InterruptedException, ExecutionException {
        bundle.putString("scope", str2);
        bundle.putString("sender", str);
        bundle.putString("subtype", str);
        mg.h_2 app = (mg.h_2) this.primary;
        app.a();
        bundle.putString("gmp_app_id", app.c.b);
        u_2 metadata = (u_2) this.secondary;
        int gmsVersion;
        // The version lookup is cached in metadata.e under the metadata lock, where 0 means not
        // yet known. When the package is missing the field stays 0, "0" is sent, and the lookup
        // runs again on the next call.
        synchronized (metadata) {
            if (metadata.e == 0) {
                PackageInfo packageInfo;
                try {
                    packageInfo = metadata.b.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.toString();
                    packageInfo = null;
                }
                if (packageInfo != null) {
                    metadata.e = packageInfo.versionCode;
                }
            }
            gmsVersion = metadata.e;
        }
        bundle.putString("gmsv", Integer.toString(gmsVersion));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", ((u_2) this.secondary).a());
        bundle.putString("app_ver_name", ((u_2) this.secondary).d());
        mg.h_2 firebaseApp = (mg.h_2) this.primary;
        firebaseApp.a();
        String str3 = firebaseApp.b;
        try {
            // The name is hashed with SHA-1 and Base64-encoded with flags 11, which is URL_SAFE
            // (8) plus NO_WRAP (2) plus NO_PADDING (1). Without SHA-1 the literal "[HASH-ERROR]"
            // is sent instead.
            str3 = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(str3.getBytes()), 11);
        } catch (NoSuchAlgorithmException unused) {
            str3 = "[HASH-ERROR]";
        }
        bundle.putString("firebase-app-name-hash", str3);
        // A failed or interrupted token fetch is only logged and the header is left out, as it is
        // for an empty token. The app id await below has no such catch, so its failure propagates
        // to the caller.
        try {
            String a2 = ((uh.a_2) Tasks.await(((uh.d_2) this.reporter).e())).a;
            if (!TextUtils.isEmpty(a2)) {
                bundle.putString("Goog-Firebase-Installations-Auth", a2);
            }
        } catch (ExecutionException | InterruptedException e) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e);
        }
        bundle.putString("appid", (String) Tasks.await(((uh.d_2) this.reporter).d()));
        bundle.putString("cliv", "fcm-24.0.1");

        // Heartbeat headers are added only when both providers return a value and the heartbeat
        // log type is not NONE; the log type is sent as its numeric code.
        qh.g_2 heartBeatInfo = (qh.g_2) ((th.b_2) this.store).get();
        qi.b_2 userAgent = (qi.b_2) ((th.b_2) this.manager).get();
        if (!(heartBeatInfo == null || userAgent == null)) {
            qh.f_2 logType = ((qh.c_2) heartBeatInfo).a();
            if (logType != qh.f_2.NONE) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(logType.getCode()));
                bundle.putString("Firebase-Client", userAgent.a());
            }
        }
    }

    /**
     * Detaches the two listeners that onShow attaches, so the two calls must pair.
     */
    @Override
    public void onHide() {
        ((ArrayList) ((MultiTaskHandler) this.manager).target).remove((Marker2) this.primary);
        ((FlagConfig) this.store).removeListener((Marker2) this.secondary);
    }

    /**
     * A popup that is already showing is left alone, so repeated calls do nothing more.
     */
    public void showMenu() {
        MenuPopupHelper helper = (MenuPopupHelper) this.manager;
        if (!helper.isShowing()) {
            // show() throws "MenuPopupHelper cannot be used without an anchor" when none is set.
            helper.show();
        }
    }

    /**
     * Failures while filling the bundle come back as a failed Task instead of an exception, and
     * only then does the RPC in tertiary send it. Tasks.await blocks and throws
     * IllegalStateException on the main thread, which is not caught here, so this must be called
     * off the main thread.
     */
    public Task sendMessage(String str, String str2, Bundle bundle) {
        try {
            addRequestParams(str, str2, bundle);
            return ((Rpc) this.tertiary).send(bundle);
        } catch (InterruptedException | ExecutionException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * The result is whether the player registered under the current type in primary is active; a
     * type missing from the players map ends in NullPointerException. The try block has a lasting
     * effect only when HomeActivity.sharedHelper is still null.
     */
    @Override
    public boolean isActive() {
        PlayerListener listener = (PlayerListener) this.secondary;
        PlayerType type = (PlayerType) this.primary;
        String[] table = Decoder.table;
        // Failures here are ignored; the home task is created only once
        try {
            StartupConfig.getInstance();
            Decoder.decode(-1822218662644852L, table)
                    .equals(AppUtils.getPref(Decoder.decode(-1822235842514036L, table), Decoder.decode(-1822265907285108L, table)));
            if (HomeActivity.sharedHelper == null) {
                Decoder.decode(-1804566347058292L, table);
                HomeActivity.sharedHelper = new SharedHelper(27);
            }
        } catch (Exception e) {
        }
        return listener.players.get(type).isActive();
    }

    /**
     * The first marker joins the handler's list only if it is absent, and the second is added to
     * the flag config. Each Integer in reporter is then wrapped as an enabled NullableIntHolder,
     * and the batch is posted as a kind-21 DispatchTask to the view's handler. View.getHandler
     * returns one only while the view is attached.
     */
    @Override
    public void onShow() {
        ((MultiTaskHandler) this.manager).addIfAbsent((Marker2) this.primary);

        ((FlagConfig) this.store).addListener((Marker2) this.secondary);

        MultiTaskHandler handler = (MultiTaskHandler) this.manager;
        handler.refresh();

        ArrayList arrayList = new ArrayList();
        Iterator it = ((ArrayList) this.reporter).iterator();
        while (it.hasNext()) {
            Integer intValue = (Integer) it.next();
            NullableIntHolder holder = new NullableIntHolder();
            holder.value = intValue;
            holder.enabled = true;

            arrayList.add(holder);
        }

        Wrapper poster = (Wrapper) this.tertiary;
        poster.value.getHandler().post(new DispatchTask(poster, arrayList, 21, false));
    }

    /**
     * Only lasting effect is creating HomeActivity.sharedHelper when it is still null. Every exception
     * is swallowed.
     */
    @Override
    public void clear() {
        String[] table = Decoder.table;
        try {
            StartupConfig.getInstance();
            Decoder.decode(-1822270202252404L, table)
                    .equals(AppUtils.getPref(Decoder.decode(-1822287382121588L, table), Decoder.decode(-1822317446892660L, table)));
            if (HomeActivity.sharedHelper == null) {
                Decoder.decode(-1804566347058292L, table);
                HomeActivity.sharedHelper = new SharedHelper(27);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the player type last chosen by setTitle, read straight from primary.
     */
    @Override
    public PlayerType getQueue() {
        return (PlayerType) this.primary;
    }

    /**
     * Keeps each entry at most once and puts str first. Example: [a, b, c] with c gives [c, a, b];
     * with d it gives [d, a, b, c]. The list is then persisted and the players refreshed.
     */
    public void moveToFront(String str) {
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.primary;
        if (copyOnWriteArrayList.contains(str)) {
            copyOnWriteArrayList.remove(str);
        }
        copyOnWriteArrayList.add(0, str);
        persistPlaylists();
        notifyVideoPlayers();
    }

    /**
     * Pairs with onEnd. The flag posted with MultiTaskRunnable kind 4 is true when Features.forced
     * is set or either of two FlagConfig flags is true, and false only when all three are off.
     */
    @Override
    public void onBegin() {
        FlagConfig settings = (FlagConfig) this.store;
        settings.addListener((Marker2) this.primary);
        ((PreferenceStore) this.reporter).addListener((SimpleAction) this.secondary);
        String[] table = Decoder.table;
        TopBarHolder topBarHolder = (TopBarHolder) this.tertiary;
        boolean z;
        if (!Features.forced) {
            if (!FlagConfig.getBoolean(Decoder.decode(-1844419348597876L, table))) {
                boolean enabled = FlagConfig.getBoolean(Decoder.decode(-1844505247943796L, table));
                if (!enabled) {
                    z = false;
                } else {
                    z = true;
                }
            } else {
                z = true;
            }
        } else {
            z = true;
        }
        AppContext.post(new MultiTaskRunnable(4, topBarHolder, z));

        updateTopBarColor();

        String string;
        // The title follows ScreenState.currentScreen. If reading the string fails, for example
        // while HomeActivity.instance is null, the title falls back to a stored preference whose
        // default is the string flag when present, else a fixed default.
        try {
            if (ScreenState.currentScreen == Screen.SUBSCRIPTION) {
                string = HomeActivity.instance.getString(R.string.home_bottom_bar_subscriptions);
            } else if (ScreenState.currentScreen == Screen.DOWNLOAD) {
                string = HomeActivity.instance.getString(R.string.home_bottom_bar_download);
            } else {
                string = HomeActivity.instance.getString(R.string.home_bottom_bar_home);
            }
        } catch (Exception e) {
            e.printStackTrace();
            string = null;
        }
        if (string == null) {
            String key = Decoder.decode(-1842125836061812L, table);
            String stored = (String) ((Map) FlagConfig.stringFlags).get(key);
            string = AppUtils.getPref(key, stored == null ? Decoder.decode(-1841893907827828L, table) : stored);
        }
        AppContext.post(new HomeActionRunnable(string, 1));
        FlagConfig.getBoolean(Decoder.decode(-1844148765658228L, table));
        AppContext.post(new HomeActionRunnable(5));
    }

    /**
     * Removes exactly the two listeners that onBegin adds, so the two calls must pair or the
     * listeners pile up.
     */
    @Override
    public void onEnd() {
        ((FlagConfig) this.store).removeListener((Marker2) this.primary);
        ((PreferenceStore) this.reporter).removeListener((SimpleAction) this.secondary);
    }

    @Override
    public void pause3() {
        String[] table = Decoder.table;
        try {
            StartupConfig.getInstance();
            Decoder.decode(-1822076928724084L, table)
                    .equals(AppUtils.getPref(Decoder.decode(-1822094108593268L, table), Decoder.decode(-1822124173364340L, table)));
            if (HomeActivity.sharedHelper == null) {
                Decoder.decode(-1804566347058292L, table);
                HomeActivity.sharedHelper = new SharedHelper(27);
            }
        } catch (Exception e) {
        }
        // The floating player's config: its active player pauses.
        ((PlayerListener) this.secondary).playerView.getActivePlayer((PlayerType) this.primary).setPlaying(false);
    }

    /**
     * Chains a continuation that runs on the q2.b_2(0) executor, with r_2 kind 0 bound to this
     * instance; the returned task completes with that continuation's result.
     */
    public Task addResultHandler(Task task) {
        return task.continueWith(new q2.b_2(0), new r_2(this, 0));
    }

    /**
     * Disconnects the media browser before finishing the pending broadcast result.
     * PendingResult.finish may be called only once per broadcast, so this method must run once for
     * each.
     */
    public void disconnect() {
        ((MediaBrowserCompat) this.reporter).disconnect();
        ((BroadcastReceiver.PendingResult) this.store).finish();
    }

    /**
     * Maps a drawable id to its tint, or to null for no tint. Single ids are checked first, then
     * the three id groups set by the no-argument constructor. Because secondary, store and
     * reporter are read as int arrays, this needs an instance from that constructor.
     */
    public ColorStateList getTintList(int i, Context context) {
        if (i == androidx.appcompat.R.drawable.abc_edit_text_material) {
            return ContextCompat.getColorStateList(context, androidx.appcompat.R.color.abc_tint_edittext);
        }
        if (i == androidx.appcompat.R.drawable.abc_switch_track_mtrl_alpha) {
            return ContextCompat.getColorStateList(context, androidx.appcompat.R.color.abc_tint_switch_track);
        }
        if (i == androidx.appcompat.R.drawable.abc_switch_thumb_material) {
            int i2 = androidx.appcompat.R.attr.colorSwitchThumbNormal;
            // When the theme's colorSwitchThumbNormal is not a stateful list, all three colours
            // come from theme attributes. Otherwise the first colour is that list's colour for
            // state d2.b and the last is its default colour. The middle state always uses
            // colorControlActivated.
            int[][] states = new int[3][];
            int[] iArr = new int[3];
            ColorStateList d3 = d2.d(i2, context);
            if (d3 == null || !d3.isStateful()) {
                states[0] = d2.b;
                iArr[0] = d2.b(i2, context);
                states[1] = d2.e;
                iArr[1] = d2.c(androidx.appcompat.R.attr.colorControlActivated, context);
                states[2] = d2.f;
                iArr[2] = d2.c(i2, context);
            } else {
                states[0] = d2.b;
                iArr[0] = d3.getColorForState(states[0], 0);
                states[1] = d2.e;
                iArr[1] = d2.c(androidx.appcompat.R.attr.colorControlActivated, context);
                states[2] = d2.f;
                iArr[2] = d3.getDefaultColor();
            }
            return new ColorStateList(states, iArr);
        } else if (i == androidx.appcompat.R.drawable.abc_btn_default_mtrl_shape) {
            return createTintList(d2.c(androidx.appcompat.R.attr.colorButtonNormal, context), context);
        } else if (i == androidx.appcompat.R.drawable.abc_btn_borderless_material) {
            // Passing 0 makes the borderless button transparent except in the two highlight
            // states, as in the worked case at createTintList.
            return createTintList(0, context);
        } else {
            if (i == androidx.appcompat.R.drawable.abc_btn_colored_material) {
                return createTintList(d2.c(androidx.appcompat.R.attr.colorAccent, context), context);
            }
            if (i == androidx.appcompat.R.drawable.abc_spinner_mtrl_am_alpha
                    || i == androidx.appcompat.R.drawable.abc_spinner_textfield_background_material) {
                return ContextCompat.getColorStateList(context, androidx.appcompat.R.color.abc_tint_spinner);
            }
            if (containsId((int[]) this.secondary, i)) {
                return d2.d(androidx.appcompat.R.attr.colorControlNormal, context);
            }
            if (containsId((int[]) this.store, i)) {

                return ContextCompat.getColorStateList(context, androidx.appcompat.R.color.abc_tint_default);
            }
            if (containsId((int[]) this.reporter, i)) {
                return ContextCompat.getColorStateList(context, androidx.appcompat.R.color.abc_tint_btn_checkable);
            }
            if (i == androidx.appcompat.R.drawable.abc_seekbar_thumb_material) {
                return ContextCompat.getColorStateList(context, androidx.appcompat.R.color.abc_tint_seek_thumb);
            }
            return null;
        }
    }

    /**
     * Needs the menu constructor: primary must be the Context and secondary the MenuBuilder that
     * showMenu displays.
     */
    public void inflateMenu(int i) {
        new SupportMenuInflater((Context) this.primary).inflate(i, (MenuBuilder) this.secondary);
    }

    @Override
    public void play() {
        String[] table = Decoder.table;
        try {
            StartupConfig.getInstance();
            Decoder.decode(-1822025389116532L, table)
                    .equals(AppUtils.getPref(Decoder.decode(-1822042568985716L, table), Decoder.decode(-1822072633756788L, table)));
            if (HomeActivity.sharedHelper == null) {
                Decoder.decode(-1804566347058292L, table);
                HomeActivity.sharedHelper = new SharedHelper(27);
            }
        } catch (Exception e) {
        }
        // The floating player's config: its active player plays.
        ((PlayerListener) this.secondary).playerView.getActivePlayer((PlayerType) this.primary).setPlaying(true);
    }

    /**
     * The text colour is a colour resource resolved here against the top bar's context; the
     * background colour is handed to a ColorTask through AppContext.post.
     */
    public void updateTopBarColor() {

        ThemeColors colors = ((PreferenceStore) this.reporter).getColors();
        TopBarHolder holder = (TopBarHolder) this.tertiary;
        int textColor = colors.textColor;
        MainTopBar topBar = holder.topBar;
        topBar.title.setTextColor(ContextCompat.getColor(topBar.getContext(), textColor));
        int backgroundColor = colors.backgroundColor;
        AppContext.post(new ColorTask(holder, backgroundColor, 8));
    }

    /**
     * Runs the stored playlist query with no bind arguments and turns each row into a NamedList
     * from its id, name and parsed items; a missing column throws. The cursor is closed and the
     * query released in finally even when parsing fails, and an empty table gives an empty list.
     */
    public ArrayList loadPlaylists() {
        VideoPlayerPresenter dao = (VideoPlayerPresenter) this.manager;
        String[] table = Decoder.table;

        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(Decoder.decode(-1833535901469812L, table), 0);
        RoomDatabase database = (PlaylistDatabase_Impl) dao.listeners;

        // Room's assertNotSuspendingTransaction rejects this blocking read inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        ArrayList arrayList;
        try {

            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, Decoder.decode(-1833716290096244L, table));
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, Decoder.decode(-1833729174998132L, table));
            int itemsIndex = CursorUtil.getColumnIndexOrThrow(cursor, Decoder.decode(-1833750649834612L, table));
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(idIndex);
                String string2 = cursor.getString(nameIndex);
                ArrayList items = AppUtils2.parseItems(cursor.getString(itemsIndex));
                arrayList.add(new NamedList(string, string2, items));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return new ArrayList(arrayList);
    }

    @Override
    public void skip() {
        String[] table = Decoder.table;
        try {
            StartupConfig.getInstance();
            Decoder.decode(-1822321741859956L, table)
                    .equals(AppUtils.getPref(Decoder.decode(-1822338921729140L, table), Decoder.decode(-1822368986500212L, table)));
            if (HomeActivity.sharedHelper == null) {
                Decoder.decode(-1804566347058292L, table);
                HomeActivity.sharedHelper = new SharedHelper(27);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Adapters are touched only on the tertiary helper's thread; from any other thread the work is
     * reposted there as CacheRefreshTask kind 1. Each adapter gets a fresh copy of the playlist
     * map held by the shared service, which can be a different instance from this one. A HashMap
     * gives its values no fixed order.
     */
    public void refreshPlaylistAdapters() {
        if (((MediaStreamHelper) this.tertiary).isCurrentThread()) {
            for (ActivityRef ref : (ArrayList<ActivityRef>) this.secondary) {
                PlaylistsAddActivity activity = ref.activity;
                PlaylistAdapter adapter = activity.adapter;
                ObserverRegistry registry =
                        ((ObserverRegistry) AppServices.sharedService().playlists);
                ArrayList values = new ArrayList(
                        ((HashMap) registry.primary).values());
                adapter.items = new ArrayList(values);
                adapter.notifyDataSetChanged();
            }
            return;
        }
        AppUtils2.postToHandler((MediaStreamHelper) this.tertiary,
                new CacheRefreshTask(this, 1));
    }

    /**
     * The map entry is replaced at once, keyed by name, while the database write runs later on the
     * store executor, so readers of the map see the new playlist before it is stored.
     */
    public void savePlaylist(NamedList playlist) {
        ((HashMap) this.primary).put(playlist.name, playlist);
        ((Executor) this.store).execute(new DatabaseWriteTask(this, playlist, 1));
    }

    /** After a playlist write (DatabaseWriteTask): the playlist adapters show the map again. */
    public void notifyChanges() {
        refreshPlaylistAdapters();
    }

    /** After a playlist write: the map is read back from the database (CacheRefreshTask kind 0). */
    public void refresh() {
        // Runs on the calling thread rather than being posted.
        new CacheRefreshTask(this, 0).run();
    }

    /**
     * Copies the database file named by state.value to MediaStreamHelper.backupFile, but only when
     * state.extra is enabled and the file exists. The whole file goes through the channels in one
     * transferFrom, and any failure ends the copy without being reported to the caller.
     */
    public void copyDatabase() {
        MultiTaskHandler mediaManager = (MultiTaskHandler) this.reporter;
        MediaStreamHelper state = (MediaStreamHelper) mediaManager.target;
        Context context = (AppContext) mediaManager.owner;
        String str = (String) state.value;
        if (((MediaStreamHelper) state.extra).isEnabled()) {

            File databasePath = context.getDatabasePath(str);
            if (databasePath.exists()) {
                File exportDb = MediaStreamHelper.backupFile(str);

                try {
                    FileInputStream fileInputStream = new FileInputStream(databasePath);
                    FileChannel channel = fileInputStream.getChannel();
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(exportDb);
                        FileChannel dst = fileOutputStream.getChannel();
                        if (dst == null) {
                            throw null;
                        } else if (channel == null) {
                            throw null;
                        } else {
                            try {
                                dst.transferFrom(channel, 0, channel.size());
                                channel.close();
                                dst.close();
                            } catch (Throwable th2) {
                                throw th2;
                            }
                        }
                    } catch (Throwable th3) {
                        throw th3;
                    }
                } catch (Throwable th) {
                }
            }
        }
    }

    public void flushPending() {
        if (((MediaStreamHelper) this.manager).isEnabled()) {
            synchronized (((CopyOnWriteArrayList) this.primary)) {
            }
        }
    }

    /**
     * Chooses the player type in primary from the download state and the comment mode. A
     * downloaded item uses EXO_PLAYER; a mode other than 1 uses WEB_VIEW and loads str there; mode
     * 1 uses EXO_PLAYER and resolves the stream on a separate thread. findById must find str, or
     * getStatus throws NullPointerException.
     */
    @Override
    public void setTitle(String str) {
        String[] table = Decoder.table;
        if (((ListenerRegistry) this.tertiary).dao.findById(str).getStatus() == DownloadState.DOWNLOADED) {
            this.primary = PlayerType.EXO_PLAYER;
            PlayerSettings storageHelper = (PlayerSettings) this.manager;
            File filesDir = storageHelper.context.getFilesDir();
            String folder = Decoder.decode(-1711670499413108L, table);
            File file = new File(filesDir, folder);
            String fileName = str.concat(Decoder.decode(-1711790758497396L, table));
            File file1 = new File(file, fileName);
            if (file1.exists()) {
                file1.getAbsolutePath();
            } else {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                new StringBuilder().append(externalStorageDirectory).append(Decoder.decode(-1711704859151476L, table));
                Decoder.decode(-1711812233333876L, table);
            }
            PlayerListener.initState();
            return;
        }

        if (((CommentsController) this.store).mode != 1) {
            this.primary = PlayerType.WEB_VIEW;
            PlayerListener.initState();
            // The web player plays the video.
            ((PlayerView) ((PlayerListener) this.secondary).players.get(PlayerType.WEB_VIEW)).loadVideo(str);
            return;
        }

        this.primary = PlayerType.EXO_PLAYER;
        PlaylistRepository provider = (PlaylistRepository) this.reporter;
        PlayerState state = provider.state;
        DispatchTask task = new DispatchTask(provider, str, 26, false);
        Object holder = ((PlayerState) ((MediaStreamHelper) state.holder).value).holder;
        String threadName = Decoder.decode(-2004239376649332L, table);
        // Each call starts its own HandlerThread, whose looper runs the kind-26 DispatchTask built
        // from the repository and str.
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        Looper looper = thread.getLooper();
        new Handler(looper).post(task);
        // The thread runs the posted task, then its looper ends.
        thread.quitSafely();
    }

    /**
     * Activities are updated only on the tertiary helper's thread; from any other thread an
     * ActionTask kind 3 is posted to run this there. The loop holds the list's monitor, so code
     * synchronising on the same list cannot change it meanwhile.
     */
    public void notifyVideoPlayers() {
        if (((MediaStreamHelper) this.tertiary).isCurrentThread()) {
            synchronized (((ArrayList) this.secondary)) {
                for (ActivityHolder ref : (ArrayList<ActivityHolder>) this.secondary) {
                    VideoPlayerActivity.updateFavoriteIcon(ref.activity);
                }
            }
            return;
        }
        AppUtils2.postToHandler((MediaStreamHelper) this.tertiary, new ActionTask(this, 3));
    }

    /**
     * Serialises the list to a JSON array under its monitor and stores it with apply, which
     * updates memory at once and writes to disk in the background. When manager is enabled, a
     * HomeDataTask is also started. Two persist calls on the same list run one after the other.
     */
    public void persistPlaylists() {
        synchronized (((CopyOnWriteArrayList) this.primary)) {
            SharedPreferences.Editor edit = ((SharedPreferences) this.store).edit();
            String joined = AppUtils2.toJsonArray((CopyOnWriteArrayList) this.primary);
            String fieldValue = Decoder.decode(-1712211665292404L, Decoder.table);
            edit.putString(fieldValue, joined);
            edit.apply();
            if (((MediaStreamHelper) this.manager).isEnabled()) {
                HomeDataTask task = new HomeDataTask(0);
                task.execute();
            }
        }
    }

    /**
     * Builds the popup menu mode. primary holds the Context, tertiary the anchor, and secondary
     * the MenuBuilder whose selections go to DefaultHandler kind 4. manager holds the
     * MenuPopupHelper, which is not overflow-only, is styled by popupMenuStyle and has the given
     * gravity.
     */
    public ObserverRegistry(Context context, View anchor, int gravity) {
        int popupMenuStyle = androidx.appcompat.R.attr.popupMenuStyle;
        primary = context;
        tertiary = anchor;
        MenuBuilder menu = new MenuBuilder(context);
        secondary = menu;
        menu.setCallback(new DefaultHandler(this, 4));
        MenuPopupHelper popup = new MenuPopupHelper(context, menu, anchor, false, popupMenuStyle, 0);
        manager = popup;
        popup.setGravity(gravity);
    }

    /**
     * Leaves all six slots null; create uses it before filling them.
     */
    public ObserverRegistry(int i) {}
}
