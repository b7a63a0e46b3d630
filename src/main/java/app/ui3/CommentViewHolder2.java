/*
 * Fills one comment row from a CommentItem. bind loads the author thumbnail through Glide, renders
 * the comment's HTML into a text view fixed at two lines, shortens it with trimToTwoLines, formats
 * the like count with locale-aware short suffixes, shows how long ago it was posted, and wires the
 * click, long-click and thumbnail listeners. The full HTML stays in contentHtml, and toggleContent
 * switches between the full and the trimmed text by comparing what is shown with that source. Each
 * time the text is replaced, applyLinks must run again to turn web addresses and timestamps into
 * link spans, and the movement method is then chosen to match.
 */
package app.ui3;

import android.content.Context;
import android.os.Build.VERSION;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.time.Instant;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.schabi.newpipe.extractor.InfoItem;

import actions.ActionClickListener;
import clicks.CommentClickListener;
import bs.CommentItem;
import dates.UploadDate;
import app.core.LongClickHandler;
import app.image.ImageRequest;
import app.image.ImageRequestManager;
import androidx.core.text.util.LinkifyCompat;
import com.bumptech.glide.Glide;
import crash.CrashReporter;
import strings.StringDecoder;
import tasks.UpdateRunnable;

public abstract class CommentViewHolder2 extends BaseCommentViewHolder {
    /**
     * Full HTML of the bound comment; the shown text may be a trimmed copy, so expanding and the
     * expanded-state check both rebuild from this.
     */
    public String contentHtml;
    public final RelativeLayout rootLayout;
    public final ImageView thumbnailView;
    public final TextView likeCountView;
    public final TextView publishedTimeView;
    public final TextView contentView;
    /**
     * Pixel size read once from comments_vertical_padding, truncated to int, and applied to all
     * four sides of the row in bind.
     */
    public final int verticalPadding;
    /**
     * Set from the item on each bind.
     */
    public String url;
    /** The link again, under the name that the long press reads. */
    public String payload;

    static {
        StringDecoder.prefetch(-1698493539748980L);
    }

    public CommentViewHolder2(ContextHolder contextHolder, ViewGroup viewGroup) {
        super(contextHolder, viewGroup);
        // Views are looked up once here so every later bind reuses them instead of searching the
        // layout again.
        View view = this.itemView;
        RelativeLayout rootLayout = (RelativeLayout) view.findViewById(R.id.itemRoot);
        this.rootLayout = rootLayout;
        this.thumbnailView = (ImageView) view.findViewById(R.id.itemThumbnailView);
        this.likeCountView = (TextView) view.findViewById(R.id.detail_thumbs_up_count_view);
        this.publishedTimeView = (TextView) view.findViewById(R.id.itemPublishedTime);
        TextView contentView = (TextView) view.findViewById(R.id.itemCommentContentView);
        Context context = contextHolder.context;
        context.getResources().getDimension(R.dimen.comments_horizontal_padding);
        this.verticalPadding = (int) context.getResources().getDimension(R.dimen.comments_vertical_padding);
        this.contentView = contentView;
    }

    // Expands the full comment, or collapses it back to two lines when it is already expanded
    public static void toggleContent(CommentViewHolder viewHolder) {
        TextView contentView = viewHolder.contentView;
        boolean longContent = false;
        // The displayed text matches the rendered source only when the full comment is shown. So
        // this branch is reached for an expanded comment, and it collapses a long text back to
        // two lines.
        String source = viewHolder.contentHtml;
        if (source != null && contentView.getText().toString().equals((VERSION.SDK_INT >= 24
                ? Html.fromHtml(source, 63) : Html.fromHtml(source)).toString())) {
            // An expanded comment of two lines or fewer needs no cut, so nothing changes for it.
            if (contentView.getLineCount() > 2) {
                longContent = true;
            }

            if (longContent) {
                viewHolder.trimToTwoLines();
            }
        } else {
            // Raises only the line maximum; the minimum of two that bind set through setLines
            // stays, so a short comment keeps its two-line height.
            contentView.setMaxLines(1000);
            Spanned html;
            // A parse failure is recorded and the old text stays on screen, but links and the
            // movement method are still refreshed below.
            try {
                int sdkInt = VERSION.SDK_INT;
                if (sdkInt >= 24) {
                    html = Html.fromHtml(source, 63);
                } else {
                    html = Html.fromHtml(source);
                }

                contentView.setText((CharSequence) html, BufferType.SPANNABLE);
            } catch (Exception ex) {
                CrashReporter.getInstance().record(ex);
            }

            // The new Spanned from fromHtml carries none of the spans that applyLinks added
            // before, so links are added again, and only then can updateMovementMethod count them.
            viewHolder.applyLinks();
            viewHolder.updateMovementMethod();
        }
    }

    @Override
    public void bind(InfoItem commentsInfoItem) {
        // Any other InfoItem returns at once, so the row keeps whatever it showed before.
        if (!(commentsInfoItem instanceof CommentItem)) {
            return;
        }

        CommentItem commentsInfoItem1 = (CommentItem) commentsInfoItem;
        // The Glide request is made with the home activity rather than this row, so it follows
        // that activity's lifecycle; the result goes into the thumbnail, which is then made
        // visible.
        ImageRequest request = ((ImageRequestManager) Glide.with(HomeActivity.instance)).load(commentsInfoItem1.getThumbnailUrl());
        request.into(this.thumbnailView);
        this.thumbnailView.setVisibility(View.VISIBLE);
        this.rootLayout.setPadding(this.verticalPadding, this.verticalPadding, this.verticalPadding, this.verticalPadding);
        // Every concrete subclass must be a CommentViewHolder or this cast throws; the listeners
        // and the posted task all receive this narrowed reference.
        CommentViewHolder viewHolder = (CommentViewHolder) this;
        this.thumbnailView.setOnClickListener(new ActionClickListener(8, viewHolder, commentsInfoItem1));
        this.url = commentsInfoItem1.url;
        this.payload = this.url;
        // setLines pins both the minimum and maximum to two, so each bind starts collapsed even
        // when the recycled row had been expanded.
        this.contentView.setLines(2);

        // If reading the text throws, the stack trace is printed and contentHtml keeps the value
        // from the previous bind.
        try {
            this.contentHtml = commentsInfoItem1.getCommentText().getContent();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Spanned html;
        try {
            int sdkInt = VERSION.SDK_INT;
            String source = this.contentHtml;
            if (sdkInt >= 24) {
                html = Html.fromHtml(source, 63);
            } else {
                html = Html.fromHtml(source);
            }

            // BufferType.SPANNABLE keeps the text a Spannable, which the pre-28 path of applyLinks
            // can add link spans to in place.
            this.contentView.setText((CharSequence) html, BufferType.SPANNABLE);
        } catch (Exception ex) {
            CrashReporter.getInstance().record(ex);
        }

        this.contentView.setOnTouchListener(LinkTouchListener.instance);

        // Before the first layout the line count is 0 and trimming, which reads the layout's line
        // ends, cannot run; an UpdateRunnable is posted to the view's queue instead.
        if (this.contentView.getLineCount() == 0) {
            this.contentView.post(new UpdateRunnable(viewHolder, 4));
        } else {
            this.trimToTwoLines();
        }

        StringBuilder builder;
        // A negative count is not formatted; a fixed string from the decoder table is shown
        // instead.
        if (commentsInfoItem1.getLikeCount() >= 0) {
            Context context = this.holderContext.context;
            long likeCount = commentsInfoItem1.getLikeCount();
            double count = (double) likeCount;
            String formattedCount;
            // Large counts are divided by their unit, rounded half-up to one decimal and formatted
            // in the app locale with a unit suffix. Example: 1,250 gives 1.25, which rounds to 1.3
            // plus short_thousand; 999,990 gives 999.99, which rounds to 1000.0 and still takes
            // the thousand suffix.
            if (likeCount >= 1000000000L) {
                builder = new StringBuilder();
                BigDecimal bd = new BigDecimal(count / 1.0E9D);
                formattedCount = NumberFormat.getInstance(AppUtils2.getAppLocale(context)).format(bd.setScale(1, RoundingMode.HALF_UP).doubleValue());
                formattedCount = builder.append(formattedCount).append(context.getString(R.string.short_billion)).toString();
            } else if (likeCount >= 1000000L) {
                builder = new StringBuilder();
                BigDecimal bd = new BigDecimal(count / 1000000.0D);
                formattedCount = NumberFormat.getInstance(AppUtils2.getAppLocale(context)).format(bd.setScale(1, RoundingMode.HALF_UP).doubleValue());
                formattedCount = builder.append(formattedCount).append(context.getString(R.string.short_million)).toString();
            } else if (likeCount >= 1000L) {
                builder = new StringBuilder();
                BigDecimal bd = new BigDecimal(count / 1000.0D);
                formattedCount = NumberFormat.getInstance(AppUtils2.getAppLocale(context)).format(bd.setScale(1, RoundingMode.HALF_UP).doubleValue());
                formattedCount = builder.append(formattedCount).append(context.getString(R.string.short_thousand)).toString();
            } else {
                // Below 1,000 the count is shown whole with no suffix, so 42 stays 42, with digits
                // following the app locale.
                formattedCount = NumberFormat.getInstance(AppUtils2.getAppLocale(context)).format(count);
            }

            this.likeCountView.setText(formattedCount);
        } else {
            this.likeCountView.setText(StringDecoder.decode(-1698145647398004L, StringDecoder.table));
        }

        UploadDate uploadDate = commentsInfoItem1.getUploadDate();
        // Without a parsed upload date the item's own textual date is shown as it is.
        if (uploadDate != null) {
            Instant date = commentsInfoItem1.getUploadDate().toInstant();
            String timeAgo = AppUtils2.sessionStore.timeAgo(date);
            // One leading minus sign from timeAgo is removed before display.
            if (timeAgo.startsWith("-")) {
                timeAgo = timeAgo.substring(1);
            }

            this.publishedTimeView.setText(timeAgo);
        } else {
            this.publishedTimeView.setText(commentsInfoItem1.getTextualUploadDate());
        }

        // Both listeners receive the holder and the item, so they act on this row's data at click
        // time.
        this.itemView.setOnClickListener(new CommentClickListener(viewHolder, commentsInfoItem1));
        View itemView = this.itemView;
        itemView.setOnLongClickListener(new LongClickHandler(viewHolder, commentsInfoItem1));
    }

    public final void updateMovementMethod() {
        boolean isInTouchMode = this.itemView.isInTouchMode();
        TextView textView = this.contentView;
        MovementMethod movementMethod;
        // In touch mode no movement method is set; otherwise LinkMovementMethod is set only when
        // the text holds at least one URLSpan, so focus from keys can move through links, and it
        // is cleared when there are none.
        if (isInTouchMode) {
            movementMethod = null;
        } else {
            URLSpan[] urls = textView.getUrls();
            int urlCount;
            // A null array counts as zero links.
            if (urls == null) {
                urlCount = 0;
            } else {
                urlCount = urls.length;
            }

            if (urlCount <= 0) {
                movementMethod = null;
            } else {
                movementMethod = LinkMovementMethod.getInstance();
            }
        }

        textView.setMovementMethod(movementMethod);
    }

    public final void trimToTwoLines() {
        Spanned html;
        TextView textView = this.contentView;

        // Cuts the shown text back to about two lines at a word boundary and appends a fixed
        // suffix from the decoder table.
        boolean needToTrim = textView.getLineCount() > 2;
        if (needToTrim) {
            // getLineEnd(1) is the end offset of the second line. Example: if line two ends at 80,
            // the search runs back from 78 for a space; a space at 73 keeps characters 0 to 72 and
            // appends the suffix.
            int end = this.contentView.getLayout().getLineEnd(1);
            String text = this.contentView.getText().toString();
            int searchEnd = end - 2;
            int lastSpace = text.lastIndexOf(32, searchEnd);
            int cutIndex = lastSpace;
            // With no space before searchEnd the cut falls at searchEnd itself, clamped to 0 when
            // line two ends before offset 2.
            if (lastSpace == -1) {
                cutIndex = Math.max(searchEnd, 0);
            }

            // The kept part is plain characters, so its earlier spans are dropped; it is parsed as
            // HTML again together with the suffix.
            String trimmed = this.contentView.getText().subSequence(0, cutIndex) + StringDecoder.decode(-1698154237332596L, StringDecoder.table);

            try {
                int sdkInt = VERSION.SDK_INT;
                if (sdkInt >= 24) {
                    html = Html.fromHtml(trimmed, 63);
                } else {
                    html = Html.fromHtml(trimmed);
                }

                this.contentView.setText((CharSequence) html, BufferType.SPANNABLE);
            } catch (Exception ex) {
                CrashReporter.getInstance().record(ex);
            }
        }

        // Link spans are added before the movement method is decided; a trimmed comment then gets
        // a null method, which also clears any LinkMovementMethod that applyLinks just set on
        // older versions.
        this.applyLinks();
        if (needToTrim) {
            this.contentView.setMovementMethod(null);
        } else {
            this.updateMovementMethod();
        }
    }

    public final void applyLinks() {
        // On API 28 and later Linkify works on the TextView directly; older versions go through
        // LinkifyCompat on a Spannable and set LinkMovementMethod when any link was found.
        if (VERSION.SDK_INT >= 28) {
            Linkify.addLinks(this.contentView, Linkify.WEB_URLS);
        } else {
            CharSequence text = this.contentView.getText();
            if (text instanceof Spannable) {
                if (LinkifyCompat.addLinks((Spannable) text, Linkify.WEB_URLS)) {
                    this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
                }

            } else {
                // Text that is not Spannable is copied into a SpannableString, and the copy is put
                // back only if links were added to it.
                SpannableString spannableString = SpannableString.valueOf(text);
                if (LinkifyCompat.addLinks(spannableString, Linkify.WEB_URLS)) {
                    this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    this.contentView.setText(spannableString);
                }
            }

        }

        // Links the timestamps found in the comment text
        Pattern pattern = TimeParser.TIMESTAMP_PATTERN;
        // The filter is given this holder, and each timestamp match is turned into the URL it
        // returns.
        LinkTransformFilter transformFilter = new LinkTransformFilter(this);
        TextView textView = this.contentView;
        if (VERSION.SDK_INT >= 28) {
            Linkify.addLinks(textView, pattern, null, null, transformFilter);
        } else if (VERSION.SDK_INT >= 28) {
            Linkify.addLinks(textView, pattern, null, null, null, transformFilter);
        } else {
            // SpannableString.valueOf reuses the text when it already is a SpannableString and
            // otherwise copies it with its spans, so web links added above are kept.
            SpannableString patternLinks = SpannableString.valueOf(textView.getText());
            boolean hasLinks;
            if (VERSION.SDK_INT >= 28) {
                hasLinks = Linkify.addLinks(patternLinks, pattern, null, null, null, transformFilter);
            } else {
                // This is a single empty prefix, so a match gets no scheme prefix: its link is the
                // transform filter's URL.
                String lowerCaseText = "".toLowerCase(Locale.ROOT);
                String[] prefixes = {lowerCaseText};
                Matcher match = pattern.matcher(patternLinks);
                hasLinks = false;

                // Each match gets its own URLSpan over exactly its characters; a match whose group
                // is null is skipped.
                while (match.find()) {
                    int start = match.start();
                    int end = match.end();
                    String matchedUrl = match.group(0);
                    if (matchedUrl != null) {
                        String replaced = transformFilter.transformUrl(match, matchedUrl);
                        patternLinks.setSpan(new URLSpan(replaced), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        hasLinks = true;
                    }
                }
            }

            // The text is set back, with a link movement method, only when at least one timestamp
            // was linked.
            if (hasLinks) {
                textView.setText(patternLinks);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

    }

}
