/*
 * Proto2 enum of result kinds numbered 1 to 5, with no constant for 0. Its adapter resolves wire
 * numbers through fromValue.
 */
package com.lzy.okgo.db;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum TypeFilter implements WireEnum {
  video(1),

  channel(2),

  playlist(3),

  movie(4),

  show(5);

  public static final ProtoAdapter<TypeFilter> ADAPTER = new ProtoAdapter_TypeFilter();

  private final int value;

  TypeFilter(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static TypeFilter fromValue(int value) {
    // Both 0 and any number above 5 give null.
    switch (value) {
      case 1: return video;
      case 2: return channel;
      case 3: return playlist;
      case 4: return movie;
      case 5: return show;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_TypeFilter extends EnumAdapter<TypeFilter> {
    public ProtoAdapter_TypeFilter() {
      // The identity is null because no constant is numbered 0, unlike SortOrder, which passes
      // relevance.
      super(TypeFilter.class, Syntax.PROTO_2, null);
    }

    @Override
    public TypeFilter fromValue(int value) {
      return TypeFilter.fromValue(value);
    }
  }
}
