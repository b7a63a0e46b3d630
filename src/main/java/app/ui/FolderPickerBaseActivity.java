/*
 * Sets up the folder picker screen: inflates its layout, adjusts the window's status bar and
 * cutout handling by device brand, ROM and API level, then finds the recycler views and toolbar.
 * The toolbar navigation and the cancel, create-folder and OK buttons all get one listener class,
 * told apart by an action code. The activity casts itself to FolderPickerActivity, so it only
 * works as that subclass's base. Finally it hands the activity and a task handler to the home
 * activity's callback runner.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.FolderPickerActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import app.zennobex.MultiTaskHandler;


public abstract class FolderPickerBaseActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_folder_picker);
        String[] boardNames = SystemInfo.modelNames;
        Window window = getWindow();
        // All window adjustments are skipped on devices whose brand contains essential when
        // running below API 26.
        if (!SystemInfo.brand.contains("essential") || Build.VERSION.SDK_INT >= 26) {
            if (Build.VERSION.SDK_INT >= 28) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Cutout mode needs an attached decor view; if the view is not yet attached, a
                    // listener applies the mode once it is.
                    if (decorView.isAttachedToWindow()) {
                        SystemInfo.enableCutoutMode(window, decorView);
                    } else {
                        decorView.addOnAttachStateChangeListener(new AttachStateListener(window, 0));
                    }
                }
            }
            String[] knownBoards = SystemInfo.modelNames;
            String board = Build.BOARD;
            if (board != null) {
                // The board lookup has no effect on the result.
                for (int i = 0; i < 4 && !board.equals(knownBoards[i]); i++) {
                }
            }
            String displayId = SystemInfo.romDisplayId;
            // Flyme ROMs, or ROMs with a version name below API 23, get the window flag set
            // directly; all other devices take the system UI visibility path below.
            if (!TextUtils.isEmpty(displayId) && displayId.contains("flyme") || !TextUtils.isEmpty(SystemInfo.romVersionName) && Build.VERSION.SDK_INT < 23) {
                window.setFlags(67108864, 67108864);
            } else {
                int i = Build.VERSION.SDK_INT;
                window.getDecorView().setSystemUiVisibility(1280);
                if (i >= 23) {
                    String model = Build.MODEL;
                    if (model != null) {
                        model.toLowerCase().contains("zuk z1");
                    }
                }
                // This clears the same flag the other branch sets, then the status bar is coloured
                // directly.
                window.clearFlags(67108864);
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(1073741824);
            }
        }
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The cast throws ClassCastException if any other subclass extends this base.
        final FolderPickerActivity folderPickerActivity = (FolderPickerActivity) this;
        folderPickerActivity.folderRecycler = (RecyclerView) folderPickerActivity.findViewById(R.id.rv_folder);
        folderPickerActivity.pathRecycler = (RecyclerView) folderPickerActivity.findViewById(R.id.rv_path);
        folderPickerActivity.toolbar = (Toolbar) folderPickerActivity.findViewById(R.id.tool_bar);
        // Codes 1, 2 and 3 tell cancel, create-folder and OK apart in the shared listener class;
        // code 0 is used for toolbar navigation below.
        folderPickerActivity.findViewById(R.id.tv_cancel).setOnClickListener(new FolderPickerClickListener(folderPickerActivity, 1));
        folderPickerActivity.findViewById(R.id.iv_create_folder).setOnClickListener(new FolderPickerClickListener(folderPickerActivity, 2));
        folderPickerActivity.findViewById(R.id.tv_ok).setOnClickListener(new FolderPickerClickListener(folderPickerActivity, 3));
        // The toolbar must be installed as the action bar before getSupportActionBar is called on
        // the next line.
        folderPickerActivity.setSupportActionBar(folderPickerActivity.toolbar);
        folderPickerActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        folderPickerActivity.toolbar.setNavigationOnClickListener(new FolderPickerClickListener(folderPickerActivity, 0));
        HomeActivity.runWithCallback(folderPickerActivity, new MultiTaskHandler(15, folderPickerActivity), HomeActivity.callbackConfig);
    }
}
