/*
 * Binds the views of several layouts behind one class, with a kind code recording which layout was
 * built. inflate and inflatePreview inflate a layout, look up each required child by id through
 * ErrorLogger.findChildView, and throw NullPointerException naming the first missing id. The other
 * two constructors take views that were already found. Whatever the layout, the found views go
 * into the same four fields, and getRoot casts rootView according to kind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import logging.ErrorLogger;

import com.rennolix.mp4mp3.app.MainBottomBar;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.jetradarmobile.snowfall.SnowfallView;
import com.rennolix.mp4mp3.videodownloader.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import androidx.viewbinding.ViewBinding;

public final class MainBinding implements ViewBinding {

  public final View rootView;
  /**
   * Typed Object because different kinds keep different views here: a BottomNavigationView for
   * kind 11, an AppCompatImageView for kind 14, and a MaterialTextView for kind 6. Callers must
   * cast to match the kind.
   */
  public final Object secondaryView;
  /**
   * Holds the player FrameLayout for kind 11, but a MaterialTextView for kinds 14 and 6 and a
   * SnowfallView for kind 7.
   */
  public final View playerContainer;
  /**
   * Also typed Object: kind 11 stores the sliding panel FrameLayout here, kind 14 a
   * MaterialTextView, and kinds 6 and 7 a MaterialToolbar.
   */
  public final Object toolbar;
  public final int kind;
  public MainBinding(View rootView, Object secondaryView, View playerContainer, Object toolbar, int kind) {
    this.kind=kind;

    this.rootView = rootView;
    this.secondaryView = secondaryView;
    this.playerContainer = playerContainer;
    this.toolbar = toolbar;
  }

  public static MainBinding inflate(LayoutInflater layoutInflater) {
    // Inflates with no parent and without attaching, so the new view tree is not yet part of any
    // hierarchy.
    View view=layoutInflater.inflate(R.layout.home_activity,null,false);
    // id is set to each view just before it is checked. When a lookup returns null, control leaves
    // the nesting with id still naming that view. For example, a missing R.id.mainContent produces
    // "Missing required view with ID: " followed by its resource name.
    int id = R.id.activity_home_bottom_bar1;
    // Only three of the checked views, together with the root, are passed to the binding; the rest
    // are tested for presence alone.
    if ((MainBottomBar) ErrorLogger.findChildView(R.id.activity_home_bottom_bar1, view) != null) {
      id = R.id.activity_home_sliding_up_panel_layout;
      if ((SlidingUpPanelLayout) ErrorLogger.findChildView(R.id.activity_home_sliding_up_panel_layout, view) != null) {
        id = R.id.activity_home_sliding_up_panel_layout_generi;
        if ((SlidingUpPanelLayout) ErrorLogger.findChildView(R.id.activity_home_sliding_up_panel_layout_generi, view) != null) {
          id = R.id.activity_home_sliding_up_panel_layout_playlist;
          if ((SlidingUpPanelLayout) ErrorLogger.findChildView(R.id.activity_home_sliding_up_panel_layout_playlist, view) != null) {
            id = R.id.fragment_container;
            if ((FragmentContainerView) ErrorLogger.findChildView(R.id.fragment_container, view) != null) {
              id = R.id.home_view_container;
              if ((RelativeLayout) ErrorLogger.findChildView(R.id.home_view_container, view) != null) {
                id = R.id.mainContent;
                if ((CoordinatorLayout) ErrorLogger.findChildView(R.id.mainContent, view) != null) {
                  id = R.id.miniPlayerFragment;
                  if ((FrameLayout) ErrorLogger.findChildView(R.id.miniPlayerFragment, view) != null) {
                    // The root is cast only after all earlier children were found, so a root that
                    // is not a DrawerLayout throws ClassCastException here rather than the
                    // missing-view exception.
                    DrawerLayout dl=(DrawerLayout)view;
                    id = R.id.navigationView;
                    BottomNavigationView navigationView =
                        (BottomNavigationView) ErrorLogger.findChildView(R.id.navigationView, view);
                    if (navigationView != null) {
                      id = R.id.navnav;
                      if ((NavigationView) ErrorLogger.findChildView(R.id.navnav, view) != null) {
                        id = R.id.playerFragmentContainer;
                        FrameLayout playerFragmentContainer =
                            (FrameLayout) ErrorLogger.findChildView(R.id.playerFragmentContainer, view);
                        if (playerFragmentContainer != null) {
                          id = R.id.playlists_slidingparent;
                          if ((FrameLayout) ErrorLogger.findChildView(R.id.playlists_slidingparent, view) != null) {
                            id = R.id.rootHolder;
                            if ((FrameLayout) ErrorLogger.findChildView(R.id.rootHolder, view) != null) {
                              id = R.id.rootStub;
                              if ((ViewStub) ErrorLogger.findChildView(R.id.rootStub, view) != null) {
                                id = R.id.slidingPanel;
                                FrameLayout slidingPanel =
                                    (FrameLayout) ErrorLogger.findChildView(R.id.slidingPanel, view);
                                if (slidingPanel != null) {
                                  id = R.id.slidingStub;
                                  if ((ViewStub) ErrorLogger.findChildView(R.id.slidingStub, view) != null) {
                                    // Kind 11 makes getRoot cast the root back to DrawerLayout.
                                    return new MainBinding(dl, navigationView, playerFragmentContainer, slidingPanel, 11);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
        .getResourceName(id)));
  }

  public static MainBinding inflatePreview(LayoutInflater layoutInflater,
      ViewPager viewPager) {
    // The ViewPager is passed as parent so the inflated root gets layout params from it.
    // attachToRoot is false, and the view is attached by the addView call that follows.
    View view=layoutInflater.inflate(R.layout.preference_now_playing_screen_item,viewPager,false);
    viewPager.addView(view);
    // Same pattern as inflate: id tracks the view under check, so the thrown message names the
    // first of image, pro_text or title that is missing.
    int id=R.id.image;
    AppCompatImageView img = (AppCompatImageView) ErrorLogger.findChildView(R.id.image, view);
    if (img != null) {
      id = R.id.pro_text;
      MaterialTextView proText = (MaterialTextView) ErrorLogger.findChildView(R.id.pro_text, view);
      if (proText != null) {
        id = R.id.title;
        MaterialTextView title = (MaterialTextView) ErrorLogger.findChildView(R.id.title, view);
        if (title != null) {
          // The root is cast to ConstraintLayout; kind 14 has no case of its own in getRoot, so
          // the default branch casts it to ConstraintLayout again.
          return new MainBinding((ConstraintLayout) view, img, proText, title, 14);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
        .getResourceName(id)));
  }

  @Override
  public View getRoot() {
    // Each case casts rootView to the container expected for that kind, so a mismatched root
    // throws ClassCastException when called. Kinds 6, 7 and 8 return the root uncast, and values
    // past 13, such as 14, use the default ConstraintLayout branch.
    switch (kind) {
      case 0:
        return (CoordinatorLayout) rootView;

      case 1:
        return (CoordinatorLayout) rootView;

      case 2:
        return (ConstraintLayout) rootView;

      case 3:
        return (LinearLayout) rootView;

      case 4:
        return (FrameLayout) rootView;

      case 5:
        return (CoordinatorLayout) rootView;

      case 6:
        return (View) rootView;

      case 7:
        return (View) rootView;

      case 8:
        return (View) rootView;

      case 9:
        return (ConstraintLayout) rootView;

      case 10:
        return (CoordinatorLayout) rootView;

      case 11:
        return (DrawerLayout) rootView;

      case 12:
        return (LinearLayout) rootView;

      case 13:
        return (LinearLayout) rootView;

      default:
        return (ConstraintLayout) rootView;

    }
  }

  public MainBinding(
      View rootView,
      MaterialToolbar toolbar,
      MaterialTextView secondaryView,
      MaterialTextView playerContainer
) {
    // With kind 6, getRoot returns the root without a cast, so any View is accepted as the root.
    this.kind=6;

    this.rootView = rootView;
    this.toolbar = toolbar;
    this.secondaryView = secondaryView;
    this.playerContainer = playerContainer;
  }

  public MainBinding(
      View rootView,
      View secondaryView,
      MaterialToolbar toolbar,
      SnowfallView snowfallView
) {
    // Kind 7 also returns the root uncast; the SnowfallView is kept in playerContainer rather than
    // in a field of its own.
    this.kind=7;

    this.rootView = rootView;
    this.secondaryView = secondaryView;
    this.toolbar = toolbar;
    this.playerContainer = snowfallView;
  }

}
