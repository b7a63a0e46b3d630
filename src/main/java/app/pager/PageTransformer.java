/*
 * Contract for adjusting a page view according to its float position.
 */
package app.pager;

import android.view.View;

public interface PageTransformer {

  void transformPage(View page, float position);

}
