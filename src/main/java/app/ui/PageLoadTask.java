/*
 * Background task that fetches a home feed page through its owning layout and applies the result
 * on the UI thread. The mode picks one of two flows. Mode 0, set by the two-argument constructor,
 * loads the initial feed, adds a tab for each entry, shows the pager and installs a new page view
 * as the first item. Mode 1, set by the no-argument constructor, hands the fetched page to the
 * owner's onPageLoaded. That constructor leaves owner null and page 0, so both must be assigned
 * before execute.
 */
package app.ui;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import app.handler.ActionCallback;
import app.ui3.AppUtils;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;

public final class PageLoadTask extends AsyncTask {
    public final int mode;
    public HomeFeedLayout owner;
    public int page;

    public PageLoadTask() {
        super();
        this.mode = 1;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        PendingRequest fetchPage;
        // Mode 0 passes page as the first fetch argument along with the owner's pending index.
        // Mode 1 passes the selected index first, page second and the flag true.
        switch (this.mode) {
            case 0:
                // If fetchPage throws, the empty request created here is returned instead.
                fetchPage = new PendingRequest();
                try {
                    HomeFeedLayout homeFeedLayout = this.owner;
                    fetchPage = homeFeedLayout.fetchPage(this.page, homeFeedLayout.pendingIndex, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return fetchPage;
            default:
                fetchPage = new PendingRequest();
                try {
                    HomeFeedLayout homeFeedLayout2 = this.owner;
                    fetchPage = homeFeedLayout2.fetchPage(homeFeedLayout2.selectedIndex, this.page, true);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return fetchPage;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        Throwable error;
        String str;
        switch (this.mode) {
            case 0:
                try {
                    try {
                        this.owner.ensureTabLayout();
                        Iterator it = this.owner.entries.iterator();
                        while (it.hasNext()) {
                            StringHolder stringHolder = (StringHolder) it.next();
                            TabLayout tabLayout = this.owner.tabLayout;
                            TabLayout.Tab tab = tabLayout.newTab();
                            String upperCase = stringHolder.title.toUpperCase();
                            tab.setText(upperCase);
                            // Only the first tab added to an empty layout is selected.
                            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
                        }
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            error = e2;
                            str = StringDecoder.decode(-2114186244459636L, StringDecoder.table);
                            error.printStackTrace();
                            AppUtils.reportError(str, error);
                            return;
                        }
                    }
                    try {
                        ArrayList arrayList = this.owner.entries;
                        // The tab strip is shown only when there is at least one entry and the
                        // first entry has a non-empty title; otherwise it is removed from the
                        // layout.
                        if (arrayList != null && arrayList.size() > 0 && !TextUtils.isEmpty(((StringHolder) this.owner.entries.get(0)).title)) {
                            this.owner.tabLayout.setVisibility(View.VISIBLE);
                        } else {
                            this.owner.tabLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    this.owner.pager.setVisibility(View.VISIBLE);
                    this.owner.progressBar.setVisibility(View.GONE);
                    Inner inner = new Inner(this.owner.activity);
                    inner.callback = new ActionCallback(this, 20);
                    // The presenter only gets data when the result is a PendingRequest; otherwise
                    // no load is started.
                    if (obj instanceof PendingRequest) {
                        inner.getPresenter().load((PendingRequest) obj);
                    }
                    HomeFeedLayout homeFeedLayout = this.owner;
                    ArrayList arrayList2 = homeFeedLayout.items;
                    // Slot 0 must exist before set(0) below, so a null or empty list is replaced
                    // with a one-element list holding null.
                    if (arrayList2 == null || arrayList2.size() == 0) {
                        homeFeedLayout.items = new ArrayList();
                        this.owner.items.add(null);
                    }
                    this.owner.items.set(0, inner);
                    HomeFeedLayout.syncAdapter(this.owner);
                    return;
                } catch (Exception e4) {
                    error = e4;
                    str = StringDecoder.decode(-2114186244459636L, StringDecoder.table);
                    error.printStackTrace();
                    AppUtils.reportError(str, error);
                    return;
                }
            default:
                try {
                    // Mode 1 hands everything to the owner, passing the page number and the raw
                    // result.
                    this.owner.onPageLoaded(this.page, obj);
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    AppUtils.reportError(StringDecoder.decode(-2114207719296116L, StringDecoder.table), e5);
                    return;
                }
        }
    }

    public PageLoadTask(HomeFeedLayout homeFeedLayout, int i) {
        super();
        this.mode = 0;
        this.owner = homeFeedLayout;
        this.page = i;
    }
}
