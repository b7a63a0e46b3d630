/*
 * Drives a drawer arrow drawable and a description resource from drawer callbacks. The constructor
 * prefers the toggle delegate the activity provides and otherwise builds its own. It then builds
 * the arrow from the delegate's theme context and initializes the delegate. Slide events set the
 * arrow's progress, clamped to 0..1. Open and close events pin the progress to an end and swap the
 * description.
 */
package app.ui3;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.rennolix.mp4mp3.videodownloader.R;

final public class DrawerToggleHelper implements drawer.DrawerSlideListener {
    public final DrawerLayout drawerLayout;
    public boolean syncState = false;
    public final drawable.ArrowDrawable drawerArrowDrawable;
    public final int openDescRes;
    public final int closeDescRes;
    public final toggle.DrawerToggleDelegate toggleDelegate;

    public DrawerToggleHelper(Activity activity, DrawerLayout drawerLayout) {


        if (activity instanceof toggle.DrawerToggleDelegateProvider ) {
            toggleDelegate =  ((toggle.DrawerToggleDelegateProvider)activity).getDrawerToggleDelegate();
        } else {
            toggleDelegate = new support.Observer(activity, 16);

        }
        this.drawerLayout = drawerLayout;
        this.openDescRes = R.string.view_settings_video_open_start_pic_in_pic_label;
        this.closeDescRes = R.string.close;
        this.drawerArrowDrawable = new drawable.ArrowDrawable(toggleDelegate.getThemeContext());
        toggleDelegate.initialize();

    }


    @Override
    public final void onDrawerSlide(float slideOffset) {


        // Clamping keeps offsets that overshoot inside the arrow's range, for example 1.2 becomes
        // 1 and -0.1 becomes 0.
        setArrowProgress(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public final void onDrawerOpened(View drawerView) {

        setArrowProgress(1);
        // Once the drawer is open, the description switches to the close string; onDrawerClosed
        // restores the open string.
        int res = closeDescRes;
        toggleDelegate.setDescriptionRes(res);

    }

    @Override
    public final void onDrawerClosed(View drawerView) {

        setArrowProgress(0);
        int res = openDescRes;  toggleDelegate.setDescriptionRes(res);
    }

    public final void setArrowProgress(float value) {
        final drawable.ArrowDrawable arrow = drawerArrowDrawable;

        // The flipped flag changes only at the exact ends, with a redraw only when it actually
        // changes; values in between keep the last setting.
        if (value == 1) {

            if (!arrow.flipped) {
                arrow.flipped = true;
                arrow.invalidateSelf();
            }

        } else if (value == 0) {
            if (arrow.flipped) {
                arrow.flipped = false;

                arrow.invalidateSelf();
            }


        }
        arrow.setProgress(value);

    }


    }
