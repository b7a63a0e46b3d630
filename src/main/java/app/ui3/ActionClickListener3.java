/*
 * Handles a click on a card's action button, and the action code fixed at construction picks one
 * of two behaviors. Code 0 shuffles the names of the fragment's presenter items and hands them to
 * the shared comments controller, or shows a toast when there are no items. Any other code turns
 * the home list's feed container into a full list of those items. It clears search state and tabs,
 * converts each MediaItem2 to a list entry and shows the entries, then switches the header, screen
 * state and bottom bar to the extra view. Both paths reach the activity through the static
 * HomeActivity.instance, so that activity must exist when the click arrives.
 */
package app.ui3;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import app.ui.HomeFeedLayout;
import app.ui.LoadListTask;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.MainBottomBar;
import com.rennolix.mp4mp3.videodownloader.R;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class ActionClickListener3 implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 shuffles, and every other value opens the full list.
     */
    public final int action;
    public final VideoCardsView fragment;

    public ActionClickListener3(VideoCardsView fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.action) {
            case 0: {
                {
                    StartupConfig.getInstance().appendLog(StringDecoder.decode(-1915651381202036L, StringDecoder.table));
                    final NamedItemList presenter = this.fragment.presenter;
                    // getClass() here only forces a NullPointerException if the presenter is null,
                    // before any other work is done.
                    presenter.getClass();
                    // Copies the items, so the shuffle or the list build below works on a snapshot
                    // rather than on the presenter's live list.
                    final ArrayList items = new ArrayList<>(presenter.items);
                    if (items.isEmpty()) {
                        // Duration 0 is Toast.LENGTH_SHORT; an empty snapshot stops here, so the
                        // controller never receives an empty list.
                        Toast toast = Toast.makeText(this.fragment.getContext(), R.string.view_horizontals_shuffle_loading, 0);
                        toast.show();
                    } else {
                        AppState.current.getClass();
                        CommentsController controller = (CommentsController) AppServices.sharedService().stash;
                        ArrayList names = AppUtils2.extractNames(items);
                        ArrayList shuffled = AppUtils2.toArrayList(names);
                        // Shuffles the copy made by toArrayList in place; names [a, b, c] may
                        // reach the controller as [c, a, b].
                        Collections.shuffle(shuffled);
                        controller.handleList(shuffled);
                    }
                    break;
                }
            }
            default: {
                {
                    StartupConfig.getInstance().appendLog(StringDecoder.decode(-1915685740940404L, StringDecoder.table));
                    final NamedItemList presenter = this.fragment.presenter;
                    presenter.getClass();
                    final ArrayList items = new ArrayList<>(presenter.items);
                    this.fragment.getContext();
                    final NamedItemList currentPresenter = this.fragment.presenter;
                    currentPresenter.getClass();
                    final HomeVideoListView listView = HomeActivity.instance
                            .getContentLayout().homeList;
                    listView.getClass();
                    StartupConfig.getInstance().appendLog(StringDecoder.decode(-1795065879399540L, StringDecoder.table));
                    // Search mode is left first; at the end of this branch the container is shown
                    // and the search list is hidden.
                    listView.isSearching = false;

                    try {
                        HomeActivity.instance.getContentLayout().animate().translationY(0.0F)
                                .setInterpolator(new DecelerateInterpolator(2.0F)).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    listView.ensureContainer();
                    AppState.backStack.push(2);
                    final HomeFeedLayout fc = listView.container;
                    // The container is reset, given fresh empty entry and item lists and no
                    // selection (-1) before the new results are loaded into it.
                    fc.reset();
                    fc.selectedIndex = -1;
                    fc.entries = new ArrayList<>();
                    fc.items = new ArrayList<>();
                    fc.ensureTabLayout();
                    fc.tabLayout.removeAllTabs();
                    try {
                        // Hiding the tab strip is wrapped, so a failure there does not stop the
                        // list from being shown.
                        fc.tabLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HomeFeedLayout.syncAdapter(fc);
                    fc.progressBar.setVisibility(View.VISIBLE);
                    HomeActivity.instance.getListHeader().setVisibility(View.VISIBLE);
                    HomeActivity.instance.getContentLayout().bottomBar.defaultView.setVisibility(View.GONE);
                    final ArrayList entries = new ArrayList<>();
                    final Iterator iterator = items.iterator();

                    // Builds one list entry per item in snapshot order, so the shown list matches
                    // the presenter's order at click time.
                    while (iterator.hasNext()) {
                        final MediaItem2 item = (MediaItem2) iterator.next();
                        entries.add(HomeActivity.toListEntry(item));
                    }

                    HomeActivity.instance.setHeaderTitle(StringDecoder.decode(-2118622945676404L, StringDecoder.table));
                    // Screen state becomes EXTRA before the results are shown and the bottom bar
                    // switches to its extra view.
                    ScreenState.currentScreen = Screen.EXTRA;
                    LoadListTask.showResults(fc, entries);
                    listView.progressBar.setVisibility(View.GONE);
                    listView.swipeRefresh.setVisibility(View.GONE);
                    MainBottomBar.resetToHome(true);
                    listView.container.setVisibility(View.VISIBLE);
                    listView.searchList.setVisibility(View.GONE);
                    HomeActivity.instance.getMainHeader().setVisibility(View.GONE);
                    MainBottomBar mb1 = HomeActivity.instance.getContentLayout().bottomBar;
                    mb1.extraView.setVisibility(View.VISIBLE);

                    break;
                }
            }
        }
    }
}
