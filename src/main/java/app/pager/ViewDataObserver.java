/*
 * Forwards adapter data-set notifications to a view chosen by kind: 0 a ViewPager, 1 a PopupHost,
 * 2 a DataSetView, 3 an InkPageIndicator, 4 a TabLayout. target is cast at each callback, so it
 * must have the class its kind expects or a ClassCastException follows.
 */
package app.pager;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.heinrichreimersoftware.materialintro.view.InkPageIndicator;

import popup.PopupHost;
import widget.DataSetView;

public final class ViewDataObserver extends DataSetObserver {
  public final Object target;
  public final int kind;

  public ViewDataObserver(
      Object target,
      int kind
  ) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onInvalidated() {
    // On invalidation, kind 1 dismisses the popup, while kind 3 and values above 4 get only the
    // base DataSetObserver behaviour.
    switch (kind) {
      case 0:
        ViewPager pager = (ViewPager) target;
        pager.f();
        break;

      case 1:
        PopupHost popupHost = (PopupHost) target;
        popupHost.dismiss();
        break;

      case 2:
        DataSetView dataSetView = (DataSetView) target;
        dataSetView.refresh();
        break;

      case 4:
        TabLayout tabLayout = (TabLayout) target;
        tabLayout.g();
        break;
      default:
        super.onInvalidated();
        break;

    }
  }

  @Override
  public void onChanged() {
    switch (kind) {
      case 0:
        ViewPager pager = (ViewPager) target;
        pager.f();
        break;

      case 1:
        PopupHost popupHost = (PopupHost) target;
        // The popup is shown again only if it is already visible, so a data change never opens a
        // hidden popup.
        if (popupHost.popupWindow.isShowing()) {
          popupHost.show();
        }
        break;

      case 2:
        DataSetView dataSetView = (DataSetView) target;
        dataSetView.refresh();
        break;

      case 3:
        InkPageIndicator inkPageIndicator = (InkPageIndicator) target;
        inkPageIndicator.r = inkPageIndicator.q.j().l();

        // Width and height are read at the moment of the change; requestLayout and invalidate then
        // ask for a new measure and redraw.
        inkPageIndicator.a(inkPageIndicator.getWidth(), inkPageIndicator.getHeight());
        inkPageIndicator.b();
        inkPageIndicator.requestLayout();
        inkPageIndicator.invalidate();
        break;

      // Kind 4 and every other unlisted value land here and cast target to TabLayout.
      default:
        TabLayout tabLayout = (TabLayout) target;
        tabLayout.g();
        break;

    }
  }
}
