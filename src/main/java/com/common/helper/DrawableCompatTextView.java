/*
 * Reads up to five drawables from XML attributes and applies them as the relative compound
 * drawables and the background of an AppCompat text view. It does this once, in the constructor,
 * and keeps each drawable in a public field.
 */
package com.common.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.rennolix.mp4mp3.videodownloader.R;

public class DrawableCompatTextView extends AppCompatTextView {
    public Drawable mBottom = null;
    public Drawable mBg = null;
    public Drawable mStart = null;
    public Drawable mEnd = null;
    public Drawable mTop = null;

    public DrawableCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // The index passed to getDrawable is the position in this array, not the attribute id.
            // So index 0 is the first entry and index 4 is the last.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                    R.attr.attrResourceAo,
                    R.attr.attrResourceI9,
                    R.attr.attrResourceIa,
                    R.attr.attrResourceIe,
                    R.attr.attrResourceIi});
            // The positions are read out of order: 3 is start, 2 is end, 1 is bottom, 4 is top and
            // 0 is the background. Any absent attribute yields null, which leaves that side with
            // no drawable.
            mStart = a.getDrawable(3);
            mEnd = a.getDrawable(2);
            mBottom = a.getDrawable(1);
            mTop = a.getDrawable(4);
            mBg = a.getDrawable(0);
            // The relative form puts mStart on the leading edge and mEnd on the trailing edge, so
            // the two swap sides in right-to-left layouts.
            setCompoundDrawablesRelativeWithIntrinsicBounds(mStart, mTop, mEnd, mBottom);
            // The check keeps the theme or style background when no background attribute is given.
            if (mBg != null) {
                setBackground(mBg);
            }
            a.recycle();
        }
    }
}
