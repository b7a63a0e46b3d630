/*
 * Forwards a tap to the presenter of a SettingsRowView, cast to ActivityActions, passing the
 * stored Context cast to Activity. Action 0 calls launch and any other value calls cancel.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import kotlin.TypeCastException;

public final class ClickHandler3 implements View.OnClickListener {
    public final int action;
    public final SettingsRowView config;
    public final Context context;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                Context ctx = this.context;
                // A null context throws TypeCastException with a decoded message instead of
                // handing null to the presenter.
                if (ctx == null) {
                    throw new TypeCastException(
                            strings.StringDecoder.decode(-1887661079334004L, strings.StringDecoder.table));
                }
                ((ActivityActions) this.config.presenter).launch((Activity) ctx);
                return;
            }
            default: {
                Context ctx = this.context;
                if (ctx == null) {
                    throw new TypeCastException(
                            strings.StringDecoder.decode(-1887910187437172L, strings.StringDecoder.table));
                }
                ((ActivityActions) this.config.presenter).cancel((Activity) ctx);
                return;
            }
        }
    }

    public ClickHandler3(SettingsRowView navigationChildViewModelHolder, Context context, int action) {
        this.action = action;
        this.config = navigationChildViewModelHolder;
        this.context = context;
    }
}
