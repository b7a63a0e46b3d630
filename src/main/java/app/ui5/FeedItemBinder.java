/*
 * Binds a media item to a video row, keeps that row's colors in step with the theme and opens the
 * row's item menu; with other constructors the same class builds a TokenResult or holds the parts
 * of a tooltip window. In the row role, onAttach registers the listener created by the kind-5
 * constructor with the preference store and colors the row, and onDetach removes that same
 * listener. onItemsChanged must run before onRefresh3, onClear or releaseResources, since it
 * stores the item and the title list they read. In the builder role, setRegistrationStatus and
 * direct field writes fill the slots, and build checks that the required ones are set.
 */
package app.ui5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;


import app.bind.ViewBinder;
import androidx.core.content.ContextCompat;
import app.image.ImageRequestManager;
import media.StreamType;
import ai.ObserverRegistry;
import app.registration.RegistrationStatus;
import app.registration.TokenResult;
import app.text.MediaUtils;
import app.ui3.ActionRunnable3;
import app.ui3.AppContainer;
import app.ui3.AppContext;
import app.ui3.AppUtils2;
import app.ui3.CommentsController;
import app.ui3.Marker;
import app.ui3.MediaItem2;
import app.ui3.PlaybackBridge;
import app.ui3.PreferenceStore;
import app.ui3.ResultListener;
import app.ui3.AppServices;
import app.ui3.TagInterface;
import app.ui3.ThemeColors;
import app.ui3.VideoRowView;
import strings.StringDecoder;
import text2.TextBuilder;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds seven untyped slots whose meaning depends on which constructor ran; kind records that
 * choice. Casts in each method assume the matching constructor.
 */
public final class FeedItemBinder implements ViewBinder, ResultListener {
    /**
     * Set once per constructor: 0 for the tooltip parts, 4 for the builder, 5 for the row binder.
     */
    public final int kind;
    public Object model;
    public Object listener;
    public Object dataSink;
    public Object items;
    public Object context;
    public Object item;
    public Object holder;

    public FeedItemBinder() {
        this.kind = 4;
    }

    /**
     * Theme colors hold color resource ids, which ContextCompat.getColor turns into color ints for
     * the row's context before they are set.
     */
    public static void bindColors(FeedItemBinder feedItemBinder) {
        ThemeColors themeColors = ((PreferenceStore) ((TagInterface) feedItemBinder.model)).getThemeColors();
        int titleColor = themeColors.titleColor;
        int subtitleColor = themeColors.subtitleColor;
        VideoRowView videoRowView = (VideoRowView) ((PlaybackBridge) feedItemBinder.holder).target;
        videoRowView.title.setTextColor(ContextCompat.getColor(videoRowView.getContext(), titleColor));
        videoRowView.subtitle.setTextColor(ContextCompat.getColor(videoRowView.getContext(), subtitleColor));
        View separator = videoRowView.separator;
        int color = ContextCompat.getColor(videoRowView.getContext(), subtitleColor);
        // The separator uses the subtitle color at 30% of its alpha
        float alpha = Color.alpha(color) * 0.3f;
        if (Float.isNaN(alpha)) {
            throw new IllegalArgumentException(StringDecoder.decode(-1914766617939060L, StringDecoder.table));
        }
        // Example: an opaque subtitle color has alpha 255, so 255 * 0.3 = 76.5 rounds to 77, while
        // red, green and blue stay unchanged.
        separator.setBackgroundColor(Color.argb(Math.round(alpha), Color.red(color), Color.green(color), Color.blue(color)));
    }

    @Override
    public final void onAttach() {
        ((PreferenceStore) ((TagInterface) this.model)).addListener((ActionRunnable3) this.context);
        bindColors(this);
    }

    @Override
    public final void onDetach() {
        ((PreferenceStore) ((TagInterface) this.model)).removeListener((ActionRunnable3) this.context);
    }

    @Override
    public final void onRefresh3() {
        MediaItem2 mediaItem2 = (MediaItem2) this.item;
        mediaItem2.getClass();
        // Uses the item stored by the last onItemsChanged; the getClass() call above throws
        // NullPointerException if no item has been set yet.
        HomeActivity.instance.showItem(mediaItem2.title, mediaItem2);
    }

    @Override
    public final void onClear() {
        MediaItem2 mediaItem2 = (MediaItem2) this.item;
        mediaItem2.getClass();
        ((PlaybackBridge) this.listener).addToQueue(mediaItem2.title);
    }

    @Override
    public final void onSelect() {
        PlaybackBridge playbackBridge = (PlaybackBridge) this.holder;
        // The menu follows the row's current item: whether its title is in the favorites list and
        // whether it is in the history store decide which menu ids AppContainer.region returns.
        VideoRowView videoRowView = (VideoRowView) playbackBridge.target;
        new ObserverRegistry(videoRowView.getContext(), videoRowView.moreButton, 8388613);
        String title = videoRowView.item != null ? videoRowView.item.title : StringDecoder.decode(-1914891171990644L, StringDecoder.table);
        boolean contains;
        if (videoRowView.item != null) {
            AppContext.Companion.getClass();
            contains = ((CopyOnWriteArrayList) ((ObserverRegistry) AppServices.sharedService().favorites).primary).contains(title);
        } else {
            contains = false;
        }
        boolean inHistory = videoRowView.item != null && AppContainer.getInstance().getHistoryStore().history.contains(title);
        if (videoRowView.item != null) {
            AppContainer.getInstance().getOfflineRepository().isAllowed();
        }
        MediaItem2 currentItem = videoRowView.item;
        if (currentItem != null) {
            currentItem.isExplicit();
        }
        AppContainer.getInstance().getClass();
        ArrayList buildMenuIds = AppContainer.region(contains, inHistory);
        // Failures while showing the menu are printed and swallowed, so a tap cannot crash the
        // row.
        try {
            HomeActivity.instance.showItemMenu(buildMenuIds, videoRowView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void releaseResources() {
        ((CommentsController) this.dataSink).handleList((ArrayList) this.items);
    }

    /**
     * Each missing required slot appends its property name with a leading space; for example, with
     * item and dataSink null the message is "Missing required properties: registrationStatus
     * tokenCreationEpochInSecs". The slots context, holder, model and items may stay null.
     */
    public final TokenResult build() {
        String concat = this.item == null ? " registrationStatus" : "";
        if (this.listener == null) {
            concat = concat.concat(" expiresInSecs");
        }
        if (this.dataSink == null) {
            concat = TextBuilder.concat(concat, " tokenCreationEpochInSecs");
        }
        if (concat.isEmpty()) {
            // Slots map in order to the TokenResult constructor: context, item as the status,
            // holder, model, listener and dataSink as the two Long values, then items.
            return new TokenResult((String) this.context, (RegistrationStatus) this.item, (String) this.holder, (String) this.model, (Long) this.listener, (Long) this.dataSink, (String) this.items);
        }
        throw new IllegalStateException("Missing required properties:".concat(concat));
    }

    public final void setRegistrationStatus(RegistrationStatus registrationStatus) {
        if (registrationStatus == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.item = registrationStatus;
    }

    @Override
    public final void onItemsChanged(MediaItem2 mediaItem2, ArrayList arrayList) {
        ArrayList titles;
        String[] table = StringDecoder.table;
        VideoRowView videoRowView = (VideoRowView) ((PlaybackBridge) this.holder).target;
        // Copies the titles of the new list into items, which releaseResources later hands to the
        // comments controller.
        ArrayList collected = new ArrayList();
        Iterator it = arrayList.iterator();
        while (true) {
            titles = collected;
            if (!it.hasNext()) {
                break;
            }
            collected = titles;
            collected.add(((MediaItem2) it.next()).title);
        }
        this.items = titles;
        this.item = mediaItem2;
        // The row title comes from the subtitle field and the detail line starts as path; only MIX
        // items keep path as the detail.
        String titleText = mediaItem2.subtitle;
        String detailText = mediaItem2.path;
        if (mediaItem2.type != StreamType.MIX.ordinal()) {
            long duration = mediaItem2.duration;
            String albumOrDefault = mediaItem2.albumOrDefault();
            detailText = albumOrDefault;
            // duration is used as a view count here: it picks the x_views plural form and is
            // formatted by AppUtils2.formatCount; a negative value leaves the album text as the
            // detail.
            if (duration >= 0) {
                String formatCount = AppUtils2.formatCount(duration);
                String quantityString = videoRowView.getContext().getResources().getQuantityString(R.plurals.x_views, (int) duration, formatCount);
                // Trim leading and trailing whitespace
                int end = albumOrDefault.length() - 1;
                boolean startFound = false;
                int start = 0;
                while (start <= end) {
                    // Characters up to code 32 count as space. Example: "  ab " starts with end 4;
                    // start moves past two spaces to 2, then end drops to 3 and the loop stops at
                    // 'b', giving "ab".
                    boolean isSpace = albumOrDefault.charAt(!startFound ? start : end) <= 32;
                    if (!startFound) {
                        if (isSpace) {
                            start++;
                        } else {
                            startFound = true;
                        }
                    } else if (!isSpace) {
                        break;
                    } else {
                        end--;
                    }
                }
                detailText = quantityString;
                // When the trimmed album text differs from the decoded comparison string, the
                // detail becomes the quality (if any), a separator and the view count, then a
                // separator and the untrimmed album text; otherwise it is the view count alone.
                if (!AppUtils2.equalsSafe(albumOrDefault.subSequence(start, end + 1).toString(), StringDecoder.decode(-1915612726496372L, table))) {
                    if (!TextUtils.isEmpty(mediaItem2.quality)) {
                        detailText = MediaUtils.appendTwo(new StringBuilder().append(mediaItem2.quality), StringDecoder.decode(-1915617021463668L, table), detailText);
                    }
                    detailText = MediaUtils.appendTwo(TextBuilder.newBuilder(detailText), StringDecoder.decode(-1915634201332852L, table), albumOrDefault);
                }
            }
        }
        int placeholderRes = ((PreferenceStore) ((TagInterface) this.model)).getThemeColors().placeholderRes;
        videoRowView.title.setText(titleText);
        videoRowView.subtitle.setText(detailText);
        videoRowView.item = mediaItem2;
        ImageView imageView = videoRowView.channelImage;
        TextView textView = videoRowView.duration;
        Activity activity = HomeActivity.instance;
        // The channel image is hidden when the home activity is finishing or destroyed, or when
        // the item has no mixTitle URL; otherwise Glide loads that URL into it.
        if ((activity != null && (activity.isDestroyed() || activity.isFinishing())) || TextUtils.isEmpty(mediaItem2.mixTitle)) {
            imageView.setVisibility(View.GONE);
        } else {
            // 0 is View.VISIBLE; a recycled row may have hidden the image for an earlier item.
            imageView.setVisibility(View.VISIBLE);
            ((ImageRequestManager) com.bumptech.glide.Glide.with(videoRowView.getContext())).loadUrl(mediaItem2.mixTitle).centerCrop().into(imageView);
        }
        // Explicit items show a fixed label with the live icon; other items show the artist and
        // clear any icon a recycled row still carried.
        if (mediaItem2.isExplicit()) {
            textView.setText(StringDecoder.decode(-1914869697154164L, table));
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_row_video_live, 0, 0, 0);
        } else {
            textView.setText(mediaItem2.artist);
            textView.setCompoundDrawablesRelative(null, null, null, null);
        }
        ((ImageRequestManager) com.bumptech.glide.Glide.with(videoRowView.getContext())).loadUrl(mediaItem2.displayName()).centerCrop().placeholder(placeholderRes).into(videoRowView.thumbnail);
    }

    public FeedItemBinder(PlaybackBridge playbackBridge, PreferenceStore preferenceStore, PlaybackBridge playbackBridge2, Marker marker) {
        this.kind = 5;
        // holder's target must be a VideoRowView and model a PreferenceStore, since every row
        // method casts them that way.
        this.context = new ActionRunnable3(this, 21);
        this.holder = playbackBridge;
        this.model = preferenceStore;
        this.listener = playbackBridge2;
        this.dataSink = marker;
    }

    /**
     * Builds the parts of a tooltip window: the inflated abc_tooltip view in item, its message
     * TextView in holder, and the window layout params in model.
     */
    public FeedItemBinder(Context context) {
        this.kind = 0;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        this.model = layoutParams;
        this.listener = new Rect();
        this.dataSink = new int[2];
        this.items = new int[2];
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(androidx.appcompat.R.layout.abc_tooltip, null);
        this.item = inflate;
        this.holder = (TextView) inflate.findViewById(androidx.appcompat.R.id.message);
        layoutParams.setTitle(getClass().getSimpleName());
        layoutParams.packageName = context.getPackageName();
        layoutParams.type = 1002;
        // -2 is WRAP_CONTENT, so the window sizes itself to the tooltip's content.
        layoutParams.width = -2;
        layoutParams.height = -2;
        layoutParams.format = -3;
        layoutParams.windowAnimations = androidx.appcompat.R.style.Animation_AppCompat_Tooltip;
        // 24 combines FLAG_NOT_FOCUSABLE (8) and FLAG_NOT_TOUCHABLE (16), so the tooltip window
        // neither takes focus nor receives touches.
        layoutParams.flags = 24;
    }
}
