/*
 * Pager adapter that keeps one saved fragment state and one live fragment per page position, in
 * two parallel lists. destroyItem records the leaving fragment's state and queues the fragment on
 * a transaction created on first need, and finishUpdate commits that batch. setPrimaryItem moves
 * menu visibility and the user-visible hint to the page being shown. saveState writes both lists
 * into a Bundle, and restoreState rebuilds them from one by looking each fragment up again by the
 * id stored under its key.
 */
package app.ui.media;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n_2;
import androidx.fragment.app.y_2;
import androidx.viewpager.widget.ViewPager;

import app.menu.BackgroundWorker;

import fragments.SavedFragmentState;

import java.util.ArrayList;

import strings.StringDecoder;

import text2.TextBuilder;

public abstract class StatefulFragmentPagerAdapter extends BackgroundWorker {
    public final y_2 fragmentManager;
    public androidx.fragment.app.a_2 currentTransaction = null;
    public final ArrayList savedStates = new ArrayList<>();
    public final ArrayList fragments = new ArrayList<>();
    public n_2 currentPrimary = null;

    public StatefulFragmentPagerAdapter(y_2 fragmentManager) {
        super(1);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void startUpdate(ViewGroup container) {
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        n_2 fragment = (n_2) object;
        // One transaction collects every removal between updates; finishUpdate commits it and
        // resets this field.
        if (currentTransaction == null) {
            currentTransaction = new androidx.fragment.app.a_2(fragmentManager);
        }
        // Pads with nulls so that set(position) is valid; for example, size 2 and position 4
        // appends three nulls to reach size 5.
        while (savedStates.size() <= position) {
            savedStates.add(null);
        }
        savedStates.set(position, fragmentManager.c0(fragment));
        fragments.set(position, null);
        currentTransaction.j(fragment);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        androidx.fragment.app.a_2 transaction = currentTransaction;
        if (transaction != null) {
            transaction.g(true);
            // Clearing the field makes the next destroyItem start a new transaction.
            currentTransaction = null;
            fragmentManager.C();
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity check: a page view belongs to the fragment whose root view is that exact
        // object.
        return ((n_2) object).getView() == view;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        String[] table = StringDecoder.table;
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] parcelableArray = bundle.getParcelableArray(StringDecoder.decode(-336353251757172L, table));
            // Both lists are cleared before refilling, so entries from an earlier layout never
            // survive a restore.
            savedStates.clear();
            fragments.clear();
            if (parcelableArray != null) {
                for (Parcelable parcelable : parcelableArray) {
                    savedStates.add((SavedFragmentState) parcelable);
                }
            }
            for (String key : bundle.keySet()) {
                if (key.startsWith(StringDecoder.decode(-336383316528244L, table))) {
                    // The text after the one-character prefix is the page position; a remainder
                    // that is not a number makes parseInt throw NumberFormatException.
                    int parseInt = Integer.parseInt(key.substring(1));
                    y_2 manager = fragmentManager;
                    String string = bundle.getString(key);
                    n_2 fragment;
                    if (string == null) {
                        fragment = null;
                    } else {
                        fragment = manager.c.b(string);
                        // A stored id with no matching fragment is reported as an
                        // IllegalStateException naming the key and the id, and restoring goes no
                        // further.
                        if (fragment == null) {
                            manager.i0(new IllegalStateException(TextBuilder.concat("Fragment no longer exists for key ", key, ": unique id ", string)));
                            throw null;
                        }
                    }
                    if (fragment != null) {
                        // Same null padding as in destroyItem; for example, a fragment at position
                        // 3 in an empty list is set after padding to size 4.
                        while (fragments.size() <= parseInt) {
                            fragments.add(null);
                        }
                        fragment.setMenuVisibility(false);
                        fragments.set(parseInt, fragment);
                    } else {
                        StringDecoder.decode(-336391906462836L, table);
                    }
                }
            }
        }
    }

    @Override
    public final Parcelable saveState() {
        String[] table = StringDecoder.table;
        Bundle bundle = null;
        // The state array is written only when at least one state exists; the method returns null
        // if nothing at all was written.
        if (savedStates.size() > 0) {
            bundle = new Bundle();
            SavedFragmentState[] states = new SavedFragmentState[savedStates.size()];
            savedStates.toArray(states);
            bundle.putParcelableArray(StringDecoder.decode(-336314597051508L, table), states);
        }
        for (int i = 0; i < fragments.size(); i++) {
            n_2 fragment = (n_2) fragments.get(i);
            // Only fragments still added to the manager are saved, each under a key built from its
            // position.
            if (fragment != null && fragment.isAdded()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String key = TextBuilder.build(new StringBuilder(), i, StringDecoder.decode(-336344661822580L, table));
                fragmentManager.X(bundle, key, fragment);
            }
        }
        return bundle;
    }

    @Override
    public final void setPrimaryItem(ViewPager pager, int position, Object object) {
        n_2 fragment = (n_2) object;
        n_2 previous = currentPrimary;
        // Calling again with the current primary changes nothing; otherwise the old page loses its
        // menu and hint before the new one gains them.
        if (fragment != previous) {
            if (previous != null) {
                previous.setMenuVisibility(false);
                currentPrimary.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentPrimary = fragment;
        }
    }
}
