package tags;

import java.lang.annotation.Annotation;

import annotations.FieldTag;

/**
 * Builds a FieldTag value for a field number set in tag.
 */
public final class TagSpecBuilder {
    public int tag;

    public static TagSpecBuilder create() {
        return new TagSpecBuilder();
    }

    public final FieldTag build() {
        final int number = this.tag;
        return new FieldTag() {
            @Override
            public int tag() {
                return number;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return FieldTag.class;
            }

            @Override
            public boolean equals(Object other) {
                return other instanceof FieldTag && ((FieldTag) other).tag() == number;
            }

            @Override
            public int hashCode() {
                // As Annotation.hashCode defines it for one int member named "tag".
                return (127 * "tag".hashCode()) ^ number;
            }

            @Override
            public String toString() {
                return "@annotations.FieldTag(tag=" + number + ")";
            }
        };
    }
}
