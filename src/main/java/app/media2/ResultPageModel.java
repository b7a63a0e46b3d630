/*
 * Builds the rows of a result page from a source list: two sections, each a header and two rows
 * that MediaTracks makes for sources named in a shared TripleQuad. onStart caches rows when the
 * source has entries and marks a notice as pending; the next activate clears the mark and notifies
 * the observer once. getItems rebuilds the rows on every call while a source exists.
 */
package app.media2;

import app.jsbridge.DecayInterpolator;
import observers.Observer;

import com.rennolix.mp4mp3.videodownloader.R;

import java.util.ArrayList;
import java.util.List;

public final class ResultPageModel extends MediaSection {
  /**
   * Set by onStart and cleared by the first activate after it, so each start gives at most one
   * notification.
   */
  public boolean pending;
  public final List source;
  public final List sourceTypes;
  public final List sourceFilters;
  public final Observer playbackCallback;

  /**
   * j goes to the section base; the three lists and the observer are kept as given.
   */
  public ResultPageModel(ArrayList list, List list2, List list3, long j, Observer observer) {
    super(j);
    this.source = list;
    this.sourceTypes = list2;
    this.sourceFilters = list3;
    this.playbackCallback = observer;
  }

  /**
   * Notifies the {@link #playbackCallback} once after {@link #onStart()} has run.
   */
  @Override public final void activate() {
    super.activate();
    if (pending) {
      pending = false;
      playbackCallback.notifyChanged();
    }
  }

  /**
   * Builds the rows from {@link #source} when it has entries.
   */
  @Override public final void onStart() {
    List list = source;
    if (list != null && !list.isEmpty()) {
      items = buildItems(list);
    }
    pending = true;
  }

  @Override public final List getItems() {
    List list = source;
    if (list != null) {
      return buildItems(list);
    }
    // With no source, returns the items left in place by the base.
    return items;
  }

  public final ArrayList buildItems(List list) {
    // The threshold is the decay end value unless groupId is higher, in which case groupId / 60 is
    // used; a groupId of 120 above the end value gives 2.0.
    float threshold = DecayInterpolator.endValue;
    float current = groupId;
    if (current > threshold) {
      threshold = current / 60.0F;
    }
    ArrayList rows = new ArrayList();
    rows.add(new HeaderItem(0, R.string.lib_asreal_ce));
    TripleQuad httpClient = FragmentUtils.tripleQuad;
    // Rows use the TripleQuad's second then first entry under the first header, and its third then
    // fourth under the second; each entry's first element is cast to String for getSource.
    StreamOption primarySource = MediaTracks.getSource((String) httpClient.second.getFirst());
    List sourceTypes = this.sourceTypes;
    List sourceFilters = this.sourceFilters;
    rows.add(MediaTracks.buildRow(primarySource, sourceTypes, sourceFilters, list, threshold));
    rows.add(MediaTracks.buildRow(MediaTracks.getSource((String) httpClient.first.getFirst()), sourceTypes,
        sourceFilters, list, threshold));
    rows.add(new HeaderItem(0, R.string.asrel2));
    rows.add(MediaTracks.buildRow(MediaTracks.getSource((String) httpClient.third.getFirst()), sourceTypes,
        sourceFilters, list, threshold));
    rows.add(MediaTracks.buildRow(MediaTracks.getSource((String) httpClient.fourth.getFirst()), sourceTypes,
        sourceFilters, list, threshold));
    return rows;
  }
}
