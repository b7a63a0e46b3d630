/*
 * Holds a header row. The constructor colours its title and icon with the theme text colour, and
 * bind shows the header's label and icon. The PreferenceStore is built from private
 * SharedPreferences only when the shared AppContainer holder has none, and it is then kept there
 * for later holders.
 */
package app.media2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rennolix.mp4mp3.videodownloader.R;

import app.text.StringPool;
import app.ui3.AppContainer;
import app.ui3.PreferenceStore;
import app.wrap.PreferenceHolder;

public final class StatusViewHolder extends BaseItemHolder {
    public final TextView titleView ;
    public final ImageView iconView;


    public StatusViewHolder(   ItemAdapter adapter, View group) {
        super(group);
        this.titleView = (TextView) group.findViewById(R.id.bem);

        AppContainer instance = AppContainer.getInstance();
        PreferenceHolder preferencesHolder = instance.preferenceHolder;
        PreferenceStore preferenceStore = (PreferenceStore)preferencesHolder.value;
        if (preferenceStore == null) {
            Context context = ((AppContainer)preferencesHolder.target).appContext;
            String str = StringPool.decode(-1903037062253684L, StringPool.table);
            SharedPreferences sharedPreferences = context.getSharedPreferences(str, 0);
            preferencesHolder.value=new PreferenceStore(sharedPreferences);
        }

        int textColor = ((PreferenceStore) preferencesHolder.value).getTheme().textColorRes;
        // The adapter's fragment must have a view when the holder is created. The resolved colour
        // is applied to both the text and the icon's colour filter.
        int color = ContextCompat.getColor(adapter.fragment.getView().getContext(), textColor);
        this.titleView.setTextColor(color);

        this.iconView =  (ImageView)group.findViewById(R.id.bel);
        this.iconView.setColorFilter(color);
    }

    @Override
    public final void bind(ListItem paramAbstractMediaItem) {
        // Because of this cast, the holder can only be bound to HeaderItem entries; any other
        // ListItem throws ClassCastException.
        HeaderItem localHeaderItem = (HeaderItem)paramAbstractMediaItem;
        View view = this.itemView;
        String label = view.getResources().getString(localHeaderItem.labelRes);
        this.titleView.setText((CharSequence)label);
        int j = localHeaderItem.iconRes;
        app.core.PreferenceStore.setTintedImageResource(this.iconView, j);
    }
}
