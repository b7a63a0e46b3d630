/*
 * Holds raw JSON text, a token and an extras map, and turns the text into a SessionInfo on demand
 * through getInfo, which caches the result in info. equals, hashCode and toString all call getInfo
 * on every session involved, so comparing, hashing or printing a Session can parse JSON and fill
 * info. The cache is never cleared, so rawJson must be set before the first such call; later
 * changes to rawJson have no effect once info is filled. Assigning info directly skips parsing
 * altogether.
 */
package app.feed;

import crypt.StringCipher;
import app.media2.GsonHolder;
import java.util.HashMap;
import com.google.gson.JsonParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import jsoninternal.ClassRegistry;

public final class Session {
   /**
    * Cache filled by getInfo; once non-null it is returned as is, whatever rawJson holds.
    */
   public SessionInfo info;
   public String rawJson;
   public String token;
   /**
    * Raw HashMap; compared with HashMap.equals, so entry order doesn't matter but every key and
    * value must match.
    */
   public HashMap extras;

   // Built lazily from rawJson: a JSON object is deserialized, any other text becomes the label.
   public final SessionInfo getInfo() {
      if (this.info == null) {
         // Without raw text the result is a SessionInfo with both fields null, cached so later
         // calls skip parsing.
         if (this.rawJson == null) {
            SessionInfo defaultInfo;
            (defaultInfo = new SessionInfo()).label = null;
            defaultInfo.payload = null;
            this.info = defaultInfo;
         } else {
            JsonElement jsonElement;
            // Only a JSON object is bound to fields through Gson; any other element, such as an
            // array, takes the else branch.
            if ((jsonElement = JsonParser.parseString(this.rawJson)) instanceof JsonObject) {
               Object parsed = GsonHolder.GSON.fromJson(jsonElement, SessionInfo.class);
               // If ClassRegistry maps SessionInfo.class to a class, the parsed value is cast
               // through that class, otherwise through SessionInfo.class itself; Class.cast throws
               // ClassCastException when the value isn't an instance.
               Class wrapperClass = (Class) ClassRegistry.instances.get(SessionInfo.class);
               this.info = (SessionInfo) (wrapperClass != null ? wrapperClass : SessionInfo.class).cast(parsed);
            } else {
               (this.info = new SessionInfo()).label = this.rawJson;
               this.info.payload = null;
            }
         }
      }

      return this.info;
   }

   /**
    * Runs getInfo on both sessions first, so either one may parse its JSON here. It compares the
    * labels, then token, then extras, and last the whole SessionInfo through SessionInfo.equals,
    * which checks the label again along with the payload.
    */
   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof Session)) {
         return false;
      } else {
         Session session = (Session) object;
         String label = this.getInfo().label;
         String otherLabel = session.getInfo().label;
         if (label != null) {
            if (!label.equals(otherLabel)) {
               return false;
            }
         } else if (otherLabel != null) {
            return false;
         }

         if (this.token != null) {
            if (!this.token.equals(session.token)) {
               return false;
            }
         } else if (session.token != null) {
            return false;
         }

         if (this.extras != null) {
            if (!this.extras.equals(session.extras)) {
               return false;
            }
         } else if (session.extras != null) {
            return false;
         }

         SessionInfo info = this.getInfo();
         SessionInfo otherInfo = session.getInfo();
         if (info != null) {
            return info.equals(otherInfo);
         }

         return otherInfo == null;
      }
   }

   /**
    * Folds the label, token, extras and the whole SessionInfo in the same order equals checks
    * them; getInfo runs twice, but only the first call can parse.
    */
   @Override
   public final int hashCode() {
      int result = 1;
      String label = this.getInfo().label;
      result = result * 59 + (label == null ? 43 : label.hashCode());
      String token = this.token;
      result = result * 59 + (token == null ? 43 : token.hashCode());
      HashMap extras = this.extras;
      result = result * 59 + (extras == null ? 43 : extras.hashCode());
      SessionInfo info = this.getInfo();
      return result * 59 + (info != null ? info.hashCode() : 43);
   }

   /**
    * Calls getInfo, so printing a session can trigger parsing; prints the label separately and
    * again inside the SessionInfo text.
    */
   @Override
   public final String toString() {
      String[] table = StringCipher.table;
      return StringCipher.decode(-2755583775542388L, table) + this.getInfo().label + StringCipher.decode(-2755669674888308L, table) + this.token
            + StringCipher.decode(-2755768459136116L, table) + this.extras + StringCipher.decode(-2755832883645556L, table) + this.getInfo()
            + StringCipher.decode(-2755871538351220L, table);
   }
}
