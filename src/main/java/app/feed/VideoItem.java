/*
 * Mutable record of one listed video's fields: text, ids, counts, badges, a nested ResultPage2, an
 * author Snapshot and two Sections. equals compares every field by value, and the nested objects
 * are compared deeply through their own equals. So the result can depend on Session.equals inside
 * the navigation page, which may parse JSON as a side effect. hashCode folds the same fields in
 * the same order and toString prints them all. Because every field is public and mutable, changing
 * any of them after the item is put into a hash-based collection changes its hash and can hide it
 * from lookups there.
 */
package app.feed;

import crypt.StringCipher;
import java.util.List;

public final class VideoItem {
   public String title;
   public String subtitle;
   public String videoId;
   /**
    * Raw List compared with List.equals, so badge order counts.
    */
   public List badges;
   public ResultPage2 navigation;
   /**
    * Boxed, so a null view count is distinct from 0 in both equals and hashCode.
    */
   public Integer viewCount;
   /**
    * Primitive, so it defaults to 0 and is compared with != rather than equals.
    */
   public int lengthSeconds;
   public String durationText;
   public String shortDesc;
   /**
    * Primitive long; it defaults to 0 and is folded into the hash by xoring its high and low
    * halves.
    */
   public long timestamp;
   public String thumbnailUrl;
   public String channelId;
   public Snapshot author;
   public Section secondaryInfo;
   public Section primaryInfo;
   public String publishedText;

   /**
    * Walks all sixteen fields in declaration order and returns at the first mismatch. For
    * reference fields a null matches only a null, and primitives are compared with !=.
    */
   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof VideoItem)) {
         return false;
      } else {
         VideoItem videoItem = (VideoItem) object;
         if (this.title != null) {
            if (!this.title.equals(videoItem.title)) {
               return false;
            }
         } else if (videoItem.title != null) {
            return false;
         }

         if (this.subtitle != null) {
            if (!this.subtitle.equals(videoItem.subtitle)) {
               return false;
            }
         } else if (videoItem.subtitle != null) {
            return false;
         }

         if (this.videoId != null) {
            if (!this.videoId.equals(videoItem.videoId)) {
               return false;
            }
         } else if (videoItem.videoId != null) {
            return false;
         }

         if (this.badges != null) {
            if (!this.badges.equals(videoItem.badges)) {
               return false;
            }
         } else if (videoItem.badges != null) {
            return false;
         }

         // Deep comparison: the pages' entry lists and their sessions must also be equal.
         if (this.navigation != null) {
            if (!this.navigation.equals(videoItem.navigation)) {
               return false;
            }
         } else if (videoItem.navigation != null) {
            return false;
         }

         if (this.viewCount != null) {
            if (!this.viewCount.equals(videoItem.viewCount)) {
               return false;
            }
         } else if (videoItem.viewCount != null) {
            return false;
         }

         // Primitive int compared directly; two items differing only in length are unequal.
         if (this.lengthSeconds != videoItem.lengthSeconds) {
            return false;
         }

         if (this.durationText != null) {
            if (!this.durationText.equals(videoItem.durationText)) {
               return false;
            }
         } else if (videoItem.durationText != null) {
            return false;
         }

         if (this.shortDesc != null) {
            if (!this.shortDesc.equals(videoItem.shortDesc)) {
               return false;
            }
         } else if (videoItem.shortDesc != null) {
            return false;
         }

         // Compared as a long, so values differing only in their high 32 bits still count as
         // different.
         if (this.timestamp != videoItem.timestamp) {
            return false;
         }

         if (this.thumbnailUrl != null) {
            if (!this.thumbnailUrl.equals(videoItem.thumbnailUrl)) {
               return false;
            }
         } else if (videoItem.thumbnailUrl != null) {
            return false;
         }

         if (this.channelId != null) {
            if (!this.channelId.equals(videoItem.channelId)) {
               return false;
            }
         } else if (videoItem.channelId != null) {
            return false;
         }

         // Delegates to Snapshot.equals, whose rule lives with that type.
         if (this.author != null) {
            if (!this.author.equals(videoItem.author)) {
               return false;
            }
         } else if (videoItem.author != null) {
            return false;
         }

         // Each Section comparison covers all six of its fields, including its items list.
         if (this.secondaryInfo != null) {
            if (!this.secondaryInfo.equals(videoItem.secondaryInfo)) {
               return false;
            }
         } else if (videoItem.secondaryInfo != null) {
            return false;
         }

         if (this.primaryInfo != null) {
            if (!this.primaryInfo.equals(videoItem.primaryInfo)) {
               return false;
            }
         } else if (videoItem.primaryInfo != null) {
            return false;
         }

         if (this.publishedText != null) {
            return this.publishedText.equals(videoItem.publishedText);
         }

         return videoItem.publishedText == null;
      }
   }

   /**
    * Starts at 1 and multiplies by 59 before each term; null references add 43 and primitives add
    * their value.
    */
   @Override
   public final int hashCode() {
      int result = 1;
      String title = this.title;
      result = result * 59 + (title == null ? 43 : title.hashCode());
      String subtitle = this.subtitle;
      result = result * 59 + (subtitle == null ? 43 : subtitle.hashCode());
      String videoId = this.videoId;
      result = result * 59 + (videoId == null ? 43 : videoId.hashCode());
      List badges = this.badges;
      result = result * 59 + (badges == null ? 43 : badges.hashCode());
      ResultPage2 navigation = this.navigation;
      result = result * 59 + (navigation == null ? 43 : navigation.hashCode());
      Integer viewCount = this.viewCount;
      // viewCount adds 43 when null; lengthSeconds is added directly, so a 300-second item
      // contributes 300 in that step.
      result = (result * 59 + (viewCount == null ? 43 : viewCount.hashCode())) * 59 + this.lengthSeconds;
      String durationText = this.durationText;
      result = result * 59 + (durationText == null ? 43 : durationText.hashCode());
      String shortDesc = this.shortDesc;
      result = result * 59 + (shortDesc == null ? 43 : shortDesc.hashCode());
      long timestamp = this.timestamp;
      // Same fold as Long.hashCode: for a timestamp of 2^32 + 5, the halves are 1 and 5, and 1 xor
      // 5 gives 4.
      result = result * 59 + (int) (timestamp ^ timestamp >>> 32);
      String thumbnailUrl = this.thumbnailUrl;
      result = result * 59 + (thumbnailUrl == null ? 43 : thumbnailUrl.hashCode());
      String channelId = this.channelId;
      result = result * 59 + (channelId == null ? 43 : channelId.hashCode());
      Snapshot author = this.author;
      result = result * 59 + (author == null ? 43 : author.hashCode());
      Section secondaryInfo = this.secondaryInfo;
      result = result * 59 + (secondaryInfo == null ? 43 : secondaryInfo.hashCode());
      Section primaryInfo = this.primaryInfo;
      result = result * 59 + (primaryInfo == null ? 43 : primaryInfo.hashCode());
      String publishedText = this.publishedText;
      // The final multiplication by 59 adds a zero term after publishedText, so two items equal
      // under equals still hash alike.
      return (result * 59 + (publishedText == null ? 43 : publishedText.hashCode())) * 59;
   }

   /**
    * Prints all sixteen fields after labels decoded from the shared StringCipher table, then a
    * literal 0 before the closing label; nested objects print through their own toString.
    */
   @Override
   public final String toString() {
      String[] table = StringCipher.table;
      return StringCipher.decode(-2759303217220724L, table) + this.title + StringCipher.decode(-2759393411533940L, table) + this.subtitle
            + StringCipher.decode(-2759432066239604L, table) + this.videoId + StringCipher.decode(-2759496490749044L, table) + this.badges
            + StringCipher.decode(-2759556620291188L, table) + this.navigation + StringCipher.decode(-2759599569964148L, table) + this.viewCount
            + StringCipher.decode(-2759694059244660L, table) + this.lengthSeconds + StringCipher.decode(-2759758483754100L, table) + this.durationText
            + StringCipher.decode(-2759840088132724L, table) + this.shortDesc + StringCipher.decode(-2759938872380532L, table) + this.timestamp
            + StringCipher.decode(-2759999001922676L, table) + this.thumbnailUrl + StringCipher.decode(-2760076311334004L, table) + this.channelId
            + StringCipher.decode(-2760136440876148L, table) + this.author + StringCipher.decode(-2760179390549108L, table) + this.secondaryInfo
            + StringCipher.decode(-2760260994927732L, table) + this.primaryInfo + StringCipher.decode(-2760338304339060L, table) + this.publishedText
            + StringCipher.decode(-2760389843946612L, table) + "0" + StringCipher.decode(-2760449973488756L, table);
   }
}
