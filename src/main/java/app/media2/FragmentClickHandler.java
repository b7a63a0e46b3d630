/*
 * Click listener whose behaviour depends on kind. Kind 0 does nothing further. Any other kind runs
 * a selection path when a preference flag (default true) is on and the fragment's track differs
 * from FragmentUtils.currentTrack both by equality and by codecTag. That path records the track as
 * current, stores it in one slot of FragmentUtils.tripleQuad, persists tripleQuad as JSON and the
 * codecTag as lastUrl, then flags list items as playable by codecTag and posts event 1243.
 * Afterwards, whether or not the track changed, the fragment's track is prepared with its
 * arguments; on success the host is refreshed and event 1134 is posted.
 */
package app.media2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.helper.ext.AllViewsFragment;
import com.common.helper.ext.CustomizedFragment;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Triple;

import app.extractor.EventBus;
import strings.StringDecoder;

public final class FragmentClickHandler implements View.OnClickListener {
  /**
   * 0 selects the no-op branch; every other value runs the selection and prepare path.
   */
  public final int kind;
  public final CustomizedFragment fragment;

  public FragmentClickHandler(CustomizedFragment customizedFragment, int i) {
    kind = i;
    fragment = customizedFragment;
  }

  @Override
  public final void onClick(View view) {
    int i = kind;
    CustomizedFragment customizedFragment = fragment;
    switch (i) {
      // Only touches the fragment reference and has no further effect.
      case 0:
        customizedFragment.getClass();
        break;
      default:
        String[] strArr = StringDecoder.table;
        FragmentUtils.INSTANCE.getClass();
        SharedPreferences prefs = FragmentUtils.prefs;
        if (prefs.getBoolean(StringDecoder.decode(-2369547820010612L, strArr), true)) {
          TrackItem ct = customizedFragment.track;
          // A click on the track that is already current, or on one with the same codecTag, skips
          // the whole selection step but still reaches the prepare step below.
          if (ct != null
              && !java.util.Objects.equals(FragmentUtils.currentTrack, ct)
              && !TextUtils.equals(
                  FragmentUtils.currentTrack != null
                      ? FragmentUtils.currentTrack.codecTag
                      : null,
                  ct.codecTag)) {
            FragmentUtils.currentTrack = ct;
            if (prefs.getBoolean(StringDecoder.decode(-2369547820010612L, strArr), true)) {
              TripleQuad tripleQuad = FragmentUtils.tripleQuad;
              tripleQuad.getClass();
              String str = ct.codecTag;
              String str2 = ct.format.fileName;
              int i2 = ct.iconRes;
              // iconRes picks the slot: 1 fills second, 2 fills first, 3 fills third and 4 fills
              // fourth. Any other value changes no slot, yet tripleQuad is still saved.
              if (i2 == 1) {
                tripleQuad.second = new Triple(str, 1, str2);
              } else if (i2 == 2) {
                tripleQuad.first = new Triple(str, 2, str2);
              } else if (i2 == 3) {
                tripleQuad.third = new Triple(str, 3, str2);
              } else if (i2 == 4) {
                tripleQuad.fourth = new Triple(str, 4, str2);
              }
              // Both preference writes use apply, so they are queued asynchronously, and lastUrl
              // is updated in memory before its write.
              prefs
                  .edit()
                  .putString(
                      StringDecoder.decode(-2368336639233140L, strArr),
                      GsonHolder.GSON.toJson(tripleQuad))
                  .apply();
              FragmentUtils.lastUrl = ct.codecTag;
              prefs
                  .edit()
                  .putString(
                      StringDecoder.decode(-2368491258055796L, strArr),
                      FragmentUtils.lastUrl)
                  .apply();
            }
            // When a pending track exists it becomes the reference for matching and copying, while
            // currentTrack still holds the clicked track.
            TrackItem ct2 = FragmentUtils.pendingTrack;
            if (ct2 != null) {
              ct = ct2;
            }
            // Every TrackItem is set to playable or not, so an earlier selection is cleared; items
            // that match by isSameItem also receive data copied from the reference track.
            for (ListItem next : (ArrayList<ListItem>) FragmentUtils.items) {
              if (next instanceof TrackItem) {
                TrackItem callback = (TrackItem) next;
                FragmentUtils instance = FragmentUtils.INSTANCE;
                String str3 = callback.codecTag;
                String str4 = ct.codecTag;
                instance.getClass();
                if (FragmentUtils.isSameItem(str3, str4)) {
                  callback.isPlayable = true;
                  TrackItem.copyFrom(callback, ct, false);
                } else {
                  callback.isPlayable = false;
                }
              }
            }
            // Posted only after the list flags are updated, so listeners see the new playable
            // state.
            EventBus.instance.post(1243);
          }
        }
        StringDecoder.decode(-2373305916394612L, strArr);
        Objects.toString(
            customizedFragment.track != null
                ? customizedFragment.track.format
                : null);
        if (customizedFragment.getActivity() != null) {
          Context context = customizedFragment.getContext();
          AllViewsFragment allViewsFragment = (AllViewsFragment) customizedFragment.getParentFragment();
          TrackItem playableTrack = customizedFragment.track;
          if (playableTrack != null) {
            Bundle arguments = customizedFragment.getArguments();
            if (arguments != null) {
              // The value is written into the fragment's own arguments bundle, so it is still
              // there after prepare returns.
              arguments.putInt(StringDecoder.decode(-2373366045936756L, strArr), 1246);
              // The host refresh and event 1134 happen only when a context exists and prepare
              // returns true.
              if (context != null && playableTrack.prepare(context, arguments)) {
                Context2 context2 = customizedFragment.getTrackHost();
                if (context2 != null) {
                  context2.refresh();
                }
                EventBus.instance.post(1134);
              }
            }
          }
        }
        break;
    }
  }
}
