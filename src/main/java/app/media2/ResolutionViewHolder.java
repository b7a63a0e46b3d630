/*
 * Binds header rows of a list. The constructor finds the label and icon views, then tints both
 * with one theme text color from a preference store it creates on first use. bind fills the label
 * from the item's string resource and the icon from its image resource.
 */
package app.media2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.ui3.AppContainer;
import app.ui3.PreferenceStore;
import app.wrap.PreferenceHolder;

import com.rennolix.mp4mp3.videodownloader.R;

import strings.StringDecoder;

/**
 * ViewHolder for a header item: a text label and an icon,
 * both tinted with a color taken from the stored preferences.
 */
public final class ResolutionViewHolder extends ItemViewHolder2 {

  public final TextView textView;
  public final ImageView iconView;

  public ResolutionViewHolder(ItemAdapter2 globalState, View itemView) {
    super(itemView);

    textView = itemView.findViewById(R.id.bem);

    AppContainer container = AppContainer.getInstance();
    PreferenceHolder preferenceHolder = container.preferenceHolder;
    // The preference store is created on first use.
    if (preferenceHolder.value == null) {
      // The holder's target is cast to the app container, whose application context opens the
      // preferences file in private mode (0).
      Context context = ((AppContainer) preferenceHolder.target).appContext;
      SharedPreferences sharedPreferences = context.getSharedPreferences(
          StringDecoder.decode(-1903037062253684L, StringDecoder.table), 0);
      preferenceHolder.value = new PreferenceStore(sharedPreferences);
    }
    int color = ((PreferenceStore) preferenceHolder.value).getThemeColors().textColorRes;
    // textColorRes is a color resource id; ContextCompat resolves it through the fragment view's
    // context, so that fragment must have a view when a holder is made.
    int color2 = ContextCompat.getColor(globalState.fragmentAdt.getView().getContext(), color);
    textView.setTextColor(color2);

    iconView = itemView.findViewById(R.id.bel);
    iconView.setColorFilter(color2);
  }

  @Override public final void bind(ListItem item) {
    // The adapter must send only HeaderItem rows here; any other item type throws
    // ClassCastException.
    HeaderItem headerItem = (HeaderItem) item;
    String titleString =  itemView.getResources().getString(headerItem.labelRes);
    textView.setText(titleString);
    app.core.PreferenceStore.setTintedImageResource(iconView, headerItem.iconRes);
  }
}
