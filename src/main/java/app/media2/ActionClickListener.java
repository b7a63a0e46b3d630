/*
 * Handles clicks for several controls on an AllFragment, with the branch chosen by the action code
 * fixed at construction. Action 0 confirms: with a single item it closes the parent's
 * MediaViewModel at once. With several items it gathers the selected entries from the list adapter
 * and closes the model only if at least one index was valid. Action 1 asks the fragment to refresh
 * its selection. Any other code empties the selection and notifies its observers.
 */
package app.media2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.adapter2.ItemsHolder;
import app.jsbridge.ObserverGroup;
import app.media4.VideoInfo;
import app.resolver.HttpResponse;
import com.common.helper.ext.AllFragment;
import com.common.helper.ext.BaseFragment2;
import strings.StringDecoder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActionClickListener implements android.view.View.OnClickListener {
    /**
     * Branch selector for onClick: 0 confirms, 1 refreshes the selection, and any other value
     * clears the selection.
     */
    public final int action;
    public final AllFragment fragment;

    public ActionClickListener(AllFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                String[] table = StringDecoder.table;
                AllFragment frag = this.fragment;
                // Confirm does nothing when the fragment is detached from its activity or has no
                // VideoInfo loaded.
                if (frag.getActivity() == null) break;
                VideoInfo order = frag.videoInfo;
                if (order == null) break;
                List items = order.items;
                if (items != null && !items.isEmpty()) {
                    // With exactly one item there is nothing to choose, so the parent's model is
                    // closed directly.
                    if (items.size() == 1) {
                        Bundle args = frag.getArguments();
                        if (args != null) {
                            Serializable ser = args.getSerializable(StringDecoder.decode(-2370359568829556L, table));
                            if (ser instanceof Map) {
                                Map map = (Map) ser;
                            }
                        }
                        MediaViewModel vm = null;
                        // The model is reached through the parent fragment's presenter. If the
                        // parent is not a BaseFragment2, or its presenter is not a MediaViewModel,
                        // nothing is closed.
                        Fragment p = frag.getParentFragment();
                        if (p instanceof BaseFragment2) {
                            ObserverGroup o = ((BaseFragment2) p).getOrCreatePresenter();
                            if (o instanceof MediaViewModel) vm = (MediaViewModel) o;
                        }
                        if (vm != null) vm.dismissOrClose();
                        break;
                    }
                    ItemsHolder menu = frag.listAdapter;
                    if (menu == null) break;
                    // getHost is read as the full item list, and selection.value as a set of
                    // indices into that list.
                    ArrayList list = (ArrayList) menu.getHost();
                    ArrayList sel = new ArrayList();
                    AllFragment f = (AllFragment) menu.getData();
                    for (Integer idx : (Set<Integer>) f.selection.value) {
                        int index = idx;
                        // Indices outside the list are skipped, so a selection of {0, 5} over a
                        // three-item list picks only item 0.
                        if (index >= 0 && index < list.size()) {
                            sel.add(list.get(index));
                        }
                    }
                    // If no index was valid, the click is ignored and the model stays open.
                    if (sel.isEmpty()) break;
                    Bundle args = f.getArguments();
                    if (args != null) {
                        Serializable ser = args.getSerializable(StringDecoder.decode(-2370359568829556L, table));
                        if (ser instanceof Map) {
                            Map map = (Map) ser;
                        }
                    }
                    sel.size();
                    ArrayList idxList = new ArrayList();
                    for (int i2 = 0; i2 < sel.size(); i2++) {
                        PlaylistEntry e = (PlaylistEntry) sel.get(i2);
                    }
                    MediaViewModel model = null;
                    Fragment pFrag = f.getParentFragment();
                    if (pFrag instanceof BaseFragment2) {
                        ObserverGroup group = ((BaseFragment2) pFrag).getOrCreatePresenter();
                        if (group instanceof MediaViewModel) model = (MediaViewModel) group;
                    }
                    if (model != null) model.dismissOrClose();
                    break;
                }
                break;
            }
            case 1: {
                AllFragment f = this.fragment;
                // Action 1 delegates entirely to the fragment's refreshSelection.
                f.refreshSelection();
                break;
            }
            default: {
                HttpResponse sel = this.fragment.selection;
                ((Collection) sel.value).clear();
                // notifyChanged follows the clear so observers of the selection learn that it is
                // now empty.
                sel.notifyChanged();
                break;
            }
        }
    }
}
