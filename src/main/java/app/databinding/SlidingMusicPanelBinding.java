/*
 * Binds the views of several layouts through four shared View fields plus a ViewGroup root, with
 * kind recording which layout was built. inflate builds the sliding music panel layout, checks its
 * required children through ErrorLogger.findChildView, and throws NullPointerException naming the
 * first one missing. The two fixed-kind constructors take views already found and spread them over
 * the same fields. getRoot casts root according to kind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import logging.ErrorLogger;

import code.neon.app.musicplayer.views.BaselineGridTextView;
import code.neon.app.musicplayer.views.PermissionItem;
import code.neon.app.musicplayer.views.insets.InsetsRecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.rennolix.mp4mp3.videodownloader.R;

import androidx.viewbinding.ViewBinding;

public final class SlidingMusicPanelBinding implements ViewBinding {
  public final View coordinatorLayout;
  public final View playerFragmentContainer;
  public final View navigationView;
  public final View slidingPanel;
  public final int kind;
  public final ViewGroup root;

  public SlidingMusicPanelBinding(
      ViewGroup root,
      View coordinatorLayout,
      View navigationView,
      View playerFragmentContainer,
      View slidingPanel,
      int kind
  ) {
    this.kind=kind;
    this.root = root;
    this.coordinatorLayout = coordinatorLayout;
    this.navigationView = navigationView;
    this.playerFragmentContainer = playerFragmentContainer;
    this.slidingPanel = slidingPanel;
  }

  public static SlidingMusicPanelBinding inflate(LayoutInflater layoutInflater) {
    View view=layoutInflater.inflate(R.layout.sliding_music_panel_layout,null,false);
    // id is updated before each lookup, so if only slidingPanel is absent, the message names
    // R.id.slidingPanel.
    int id = R.id.fragment_container;
    if ((FragmentContainerView) ErrorLogger.findChildView(R.id.fragment_container, view) != null) {
      // The inflated root must be a CoordinatorLayout. The cast runs after the fragment container
      // check, so a wrong root type throws ClassCastException rather than the missing-view
      // message.
      CoordinatorLayout cl=(CoordinatorLayout)view;
      id = R.id.navigationView;
      BottomNavigationView navigationView =
          (BottomNavigationView) ErrorLogger.findChildView(R.id.navigationView, view);
      if (navigationView != null) {
        id = R.id.playerFragmentContainer;
        FrameLayout playerFragmentContainer =
            (FrameLayout) ErrorLogger.findChildView(R.id.playerFragmentContainer, view);
        if (playerFragmentContainer != null) {
          id = R.id.slidingPanel;
          FrameLayout slidingPanel = (FrameLayout) ErrorLogger.findChildView(R.id.slidingPanel, view);
          if (slidingPanel != null) {
            // The root is passed twice, as root and as coordinatorLayout. Kind 6 reaches getRoot's
            // default branch, which casts it back to CoordinatorLayout.
            return new SlidingMusicPanelBinding(cl, cl, navigationView, playerFragmentContainer, slidingPanel, 6);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
        .getResourceName(id)));
  }

  @Override
  public View getRoot() {
    // Kinds 0, 1 and 3 cast to ConstraintLayout, 2 to LinearLayout, 4 and 5 to FrameLayout, and
    // anything else to CoordinatorLayout. A root of another class throws ClassCastException here.
    switch (kind) {
      case 0:
        return (ConstraintLayout) root;

      case 1:
        return (ConstraintLayout) root;

      case 2:
        return (LinearLayout) root;

      case 3:
        return (ConstraintLayout) root;

      case 4:
        return (FrameLayout) root;

      case 5:
        return (FrameLayout) root;

      default:
        return (CoordinatorLayout) root;

    }
  }

  /**
   * Kind 1 reuses the fields for other views: the text view goes in navigationView, the button in
   * coordinatorLayout and the PermissionItem in slidingPanel, so the field names do not describe
   * their contents.
   */
  public SlidingMusicPanelBinding(ConstraintLayout root, BaselineGridTextView titleView, View view,
      MaterialButton button, PermissionItem permissionItem) {
    kind = 1;
    this.root = root;
    this.navigationView = titleView;
    this.playerFragmentContainer = view;
    this.coordinatorLayout = button;
    this.slidingPanel = permissionItem;
  }

  /**
   * Kind 3 maps differently again: the recycler view goes in playerFragmentContainer, the text
   * view in slidingPanel, and the two buttons in coordinatorLayout and navigationView, in that
   * order.
   */
  public SlidingMusicPanelBinding(ConstraintLayout root, InsetsRecyclerView recyclerView, TextView textView,
      MaterialButton firstButton, MaterialButton secondButton) {
    kind = 3;
    this.root = root;
    this.playerFragmentContainer = recyclerView;
    this.slidingPanel = textView;
    this.coordinatorLayout = firstButton;
    this.navigationView = secondButton;
  }
}
