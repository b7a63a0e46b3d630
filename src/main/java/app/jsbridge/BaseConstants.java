/*
 * Computes baseName once, in the static initializer, from StringDecoder, and then passes a run of
 * further keys to StringDecoder.warm. The class carries only this static state.
 */
package app.jsbridge;

import strings.StringDecoder;

public abstract class BaseConstants {

  public static final String baseName;

  static {
    var table = StringDecoder.table;
    var str = StringDecoder.decode(-2683849231764596L, table);
    baseName = StringDecoder.decode(-2683909361306740L, table);
    // These calls finish during class initialization, so they have all run before any reader can
    // see baseName.
    StringDecoder.warm(-2683986670718068L);
    StringDecoder.warm(-2684059685162100L);
    StringDecoder.warm(-2684175649279092L);
    StringDecoder.warm(-2684248663723124L);
    StringDecoder.warm(-2684313088232564L);
    StringDecoder.warm(-2684368922807412L);
    StringDecoder.warm(-2684420462414964L);
    StringDecoder.warm(-2684472002022516L);
    StringDecoder.warm(-2684502066793588L);
  }
}
