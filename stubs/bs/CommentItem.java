package bs;

import org.schabi.newpipe.extractor.InfoItem;

import dates.UploadDate;

/**
 * Replacement for the NewPipe extractor's comment item (not served here): one comment's page URL,
 * author avatar, title line, HTML text, like count, upload date (parsed and as the page gives it)
 * and whether the uploader hearted it, as the comment rows read them. It extracts nothing.
 */
public final class CommentItem extends InfoItem {
    public String url;
    public String thumbnailUrl;
    public String text;
    public final CommentText commentText = new CommentText();
    /** Below 0 when the page gives no count. */
    public long likeCount = -1;
    public UploadDate uploadDate;
    public String textualUploadDate;
    public boolean hearted;

    public CommentItem() {
        super(InfoType.COMMENT);
    }

    /** The comment's text in HTML. */
    public static final class CommentText {
        public String content;

        public String getContent() {
            return content;
        }
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getText() {
        return text;
    }

    public CommentText getCommentText() {
        return commentText;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public UploadDate getUploadDate() {
        return uploadDate;
    }

    public String getTextualUploadDate() {
        return textualUploadDate;
    }

    public boolean isHearted() {
        return hearted;
    }
}
