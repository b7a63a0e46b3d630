/*
 * Holds, in one static array, the aliases of eight codec entries ordered from 240p up to 8K, for
 * subclasses of the migrations base to read.
 */
package app.media2;

import app.data.DatabaseMigrations;
import app.response.Codec;

/** List of supported Resolutions **/
public abstract class ResolutionListBase extends DatabaseMigrations {

  public static final String[] supportedResolutions = new String[]{
      Codec.GP3_240P.getAlias(),
      Codec.MP4_360P.getAlias(),
      Codec.MP4_480P.getAlias(),
      Codec.MP4_720P.getAlias(),
      Codec.MP4_1080P.getAlias(),
      Codec.MP4_2K.getAlias(),
      Codec.MP4_4K.getAlias(),
      Codec.MP4_8K_VIDEO_MUX.getAlias(),
  };
}
