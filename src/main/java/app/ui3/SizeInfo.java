/*
 * Immutable value holding a width, a height and a visibility flag, with value-based equals and
 * hashCode and a readable toString.
 */
package app.ui3;

import strings.StringDecoder;

public final class SizeInfo {
    public final float width;
    public final float height;
    public final boolean visible;

    public SizeInfo(float width, float height, boolean visible) {
        this.width = width;
        this.height = height;
        this.visible = visible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeInfo)) {
            return false;
        }
        SizeInfo sizeInfo = (SizeInfo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the floatToIntBits hash below.
        return Float.compare(this.width, sizeInfo.width) == 0 && Float.compare(this.height, sizeInfo.height) == 0 && this.visible == sizeInfo.visible;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination: width bits times 31 plus height bits, all times 31,
        // plus 1 when visible.
        return ((Float.floatToIntBits(this.height) + (Float.floatToIntBits(this.width) * 31)) * 31) + (this.visible ? 1 : 0);
    }

    @Override
    public String toString() {
        return StringDecoder.decode(-1488147516427380L, StringDecoder.table) + this.width + StringDecoder.decode(-1488246300675188L, StringDecoder.table) + this.height + StringDecoder.decode(-1488310725184628L, StringDecoder.table) + this.visible + StringDecoder.decode(-1488409509432436L, StringDecoder.table);
    }
}
