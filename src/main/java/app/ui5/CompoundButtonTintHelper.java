/*
 * Reapplies a compound button's tint to its button drawable and reads the button drawable, tint
 * list and tint mode from XML attributes. loadFromAttributes sets the drawable first and then
 * passes the tint values to CompoundButtonCompat. applyButtonTint wraps whatever drawable the
 * button holds at that moment and applies the tint list and mode kept in this helper's fields,
 * gated by the mHasTint and mHasTintMode flags.
 */
package app.ui5;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;

import app.button.CompoundButtonCompat;
import app.core.StreamDao;
import app.drawable.DrawableWrapper;
import app.layout.Preferences;
import app.style.ViewStyleHelper;
import app.tint.TintCompat;
import app.util4.ErrorLogger;

public final class CompoundButtonTintHelper {
    public final CompoundButton mView;
    public boolean mHasPendingTint;
    /**
     * Applied by applyButtonTint only while mHasTint is true; tintMode is gated the same way by
     * mHasTintMode, so a null value with its flag set is still passed on.
     */
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    public boolean mHasTint = false;
    public boolean mHasTintMode = false;

    public CompoundButtonTintHelper(CompoundButton compoundButton) {
        this.mView = compoundButton;
    }

    /**
     * Does nothing when the button has no drawable or when neither flag is set, so an untinted
     * button keeps its original drawable instance.
     */
    public final void applyButtonTint() {
        CompoundButton compoundButton = this.mView;
        Drawable buttonDrawable = ErrorLogger.getButtonDrawable(compoundButton);
        if (buttonDrawable != null) {
            if (this.mHasTint || this.mHasTintMode) {
                // mutate() gives the wrapped drawable its own state, so the tint does not spread
                // to other drawables loaded from the same resource.
                buttonDrawable = DrawableWrapper.wrap(buttonDrawable).mutate();
                if (this.mHasTint) {
                    TintCompat.setTintList(buttonDrawable, this.tintList);
                }
                if (this.mHasTintMode) {
                    TintCompat.setTintMode(buttonDrawable, this.tintMode);
                }
                // A newly wrapped drawable does not yet know the button's checked or pressed
                // state; copying getDrawableState() makes it show the right frame before the next
                // state change.
                if (buttonDrawable.isStateful()) {
                    buttonDrawable.setState(compoundButton.getDrawableState());
                }
                compoundButton.setButtonDrawable(buttonDrawable);
            }
        }
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        CompoundButton compoundButton = this.mView;
        Context context = compoundButton.getContext();
        int[] iArr = R.styleable.CompoundButton;
        // The styled attributes must be recycled, and the finally block does this even when
        // loading a drawable throws.
        StreamDao obtainStyled = StreamDao.obtainStyled(context, attributeSet, iArr, defStyleAttr);
        TypedArray typedArray = (TypedArray) obtainStyled.typedArray;
        ViewStyleHelper.saveAttributes(compoundButton, compoundButton.getContext(), iArr, attributeSet, (TypedArray) obtainStyled.typedArray, defStyleAttr);
        try {
            // Fall back to android:button when buttonCompat is missing or cannot be loaded
            boolean buttonLoaded = false;
            int buttonCompatIndex = R.styleable.CompoundButton_buttonCompat;
            if (typedArray.hasValue(buttonCompatIndex)) {
                int resourceId = typedArray.getResourceId(buttonCompatIndex, 0);
                if (resourceId != 0) {
                    // A Resources.NotFoundException is swallowed and leaves buttonLoaded false, so
                    // the android:button value below is tried instead; a resource id of 0 means no
                    // resource and falls through the same way.
                    try {
                        compoundButton.setButtonDrawable(Preferences.getDrawable(compoundButton.getContext(), resourceId));
                        buttonLoaded = true;
                    } catch (Resources.NotFoundException e) {
                    }
                }
            }
            if (!buttonLoaded) {
                int buttonIndex = R.styleable.CompoundButton_android_button;
                if (typedArray.hasValue(buttonIndex)) {
                    int resourceId = typedArray.getResourceId(buttonIndex, 0);
                    if (resourceId != 0) {
                        compoundButton.setButtonDrawable(Preferences.getDrawable(compoundButton.getContext(), resourceId));
                    }
                }
            }
            int tintIndex = R.styleable.CompoundButton_buttonTint;
            if (typedArray.hasValue(tintIndex)) {
                CompoundButtonCompat.setButtonTintList(compoundButton, obtainStyled.getColorStateList(tintIndex));
            }
            int tintModeIndex = R.styleable.CompoundButton_buttonTintMode;
            if (typedArray.hasValue(tintModeIndex)) {
                // -1 is the default when the attribute holds no integer, and null is the fallback
                // mode handed to parseTintMode.
                CompoundButtonCompat.setButtonTintMode(compoundButton, PorterDuffCompat.parseTintMode(typedArray.getInt(tintModeIndex, -1), null));
            }
        } finally {
            obtainStyled.recycle();
        }
    }
}
