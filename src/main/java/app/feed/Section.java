/*
 * Value holder for a titled group of items with an id, a PageKind, a description and a
 * continuation. Every field except title is final, so title is the only part that can change after
 * construction. equals and hashCode cover all six fields, so the list's contents affect equality.
 */
package app.feed;

import crypt.StringCipher;
import java.util.List;

public final class Section {
   public final String id;
   /**
    * The only mutable field; reassigning it changes hashCode, so don't do it while the section is
    * a key in a hash map or set.
    */
   public String title;
   public final PageKind pageType;
   public final List items;
   public final String description;
   public final String continuation;

   /**
    * Stores every argument as given, with no null checks; the items list is kept by reference.
    */
   public Section(String id, String title, PageKind pageType, List items, String description, String continuation) {
      this.id = id;
      this.title = title;
      this.pageType = pageType;
      this.items = items;
      this.description = description;
      this.continuation = continuation;
   }

   /**
    * Compares the six fields in declaration order; items uses List.equals, element by element in
    * order.
    */
   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof Section)) {
         return false;
      } else {
         Section section = (Section) object;
         if (this.id != null) {
            if (!this.id.equals(section.id)) {
               return false;
            }
         } else if (section.id != null) {
            return false;
         }

         if (this.title != null) {
            if (!this.title.equals(section.title)) {
               return false;
            }
         } else if (section.title != null) {
            return false;
         }

         if (this.pageType != null) {
            if (!this.pageType.equals(section.pageType)) {
               return false;
            }
         } else if (section.pageType != null) {
            return false;
         }

         if (this.items != null) {
            if (!this.items.equals(section.items)) {
               return false;
            }
         } else if (section.items != null) {
            return false;
         }

         if (this.description != null) {
            if (!this.description.equals(section.description)) {
               return false;
            }
         } else if (section.description != null) {
            return false;
         }

         if (this.continuation != null) {
            return this.continuation.equals(section.continuation);
         }

         return section.continuation == null;
      }
   }

   /**
    * Seven terms, with a constant between items and description; removing or moving it changes
    * every hash that follows. With every field null the first four terms give 102, 6061, 357642,
    * then 21100921.
    */
   @Override
   public final int hashCode() {
      int result = 1;
      String id = this.id;
      result = result * 59 + (id == null ? 43 : id.hashCode());
      String title = this.title;
      result = result * 59 + (title == null ? 43 : title.hashCode());
      PageKind pageType = this.pageType;
      result = result * 59 + (pageType == null ? 43 : pageType.hashCode());
      List items = this.items;
      result = result * 59 + (items == null ? 43 : items.hashCode());
      // always-null part hashes as null
      result = result * 59 + 43;
      String description = this.description;
      result = result * 59 + (description == null ? 43 : description.hashCode());
      String continuation = this.continuation;
      return result * 59 + (continuation == null ? 43 : continuation.hashCode());
   }

   /**
    * The literal null between items and description keeps the printed slots lined up with the
    * seven hashed terms.
    */
   @Override
   public final String toString() {
      String[] table = StringCipher.table;
      return StringCipher.decode(-2757512215858292L, table) + this.id + StringCipher.decode(-2757623885007988L, table) + this.title
            + StringCipher.decode(-2757653949779060L, table) + this.pageType + StringCipher.decode(-2757688309517428L, table) + this.items
            + StringCipher.decode(-2757722669255796L, table) + null + StringCipher.decode(-2757774208863348L, table) + this.description
            + StringCipher.decode(-2757872993111156L, table) + this.continuation + StringCipher.decode(-2757920237751412L, table);
   }
}
