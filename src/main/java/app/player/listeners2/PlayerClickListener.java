/*
 * Click handler for a FullPlayerFragment: action 0 triggers the activity's back press, and any
 * other value calls ActivityHelper.launch with the fragment's host activity.
 */
package app.player.listeners2;

import android.view.View;

import code.neon.app.musicplayer.fragments.player.full.FullPlayerFragment;

import util.ActivityHelper;

public final class PlayerClickListener implements View.OnClickListener {
  public final FullPlayerFragment fragment;
  public final int action;

  public PlayerClickListener(FullPlayerFragment fr, int i) {
    action = i;
    fragment = fr;
  }

  @Override
  public final void onClick(View view) {
    int marker;
    FullPlayerFragment fr = fragment;
    switch (action) {
      default:
        marker = FullPlayerFragment.marker;
        ActivityHelper.launch(fr.getHostActivity());
        break;

      case 0:
        marker = FullPlayerFragment.marker;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        fr.requireActivity().onBackPressed();
        break;

    }
  }
}
