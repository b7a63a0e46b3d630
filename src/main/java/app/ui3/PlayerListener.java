/*
 * Forwards playback callbacks from a PlayerFloatingView to its PlayerViewUpdater listeners. Start,
 * range and rate events go to secondaryListener, and refresh events go to primaryListener; each
 * event is skipped when that listener is null. The kind value does not change routing, since every
 * switch runs the same code in its default and numbered branches. The static initState separately
 * reads a preference and creates HomeActivity.sharedHelper when it is missing.
 */
package app.ui3;

import android.view.View;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlayerFloatingView;
import java.util.Map;

import helpers.SharedHelper;
import strings.StringDecoder;

public final class PlayerListener implements RefreshCallback, ProgressCallback {

	public final int kind;

	public final PlayerFloatingView playerView;

	/** The view's players by type. */
	public final Map<PlayerType, PlayerControls4> players;

	public PlayerListener(PlayerFloatingView playerView, int mode) {
		this.kind = mode;
		this.playerView = playerView;
		// The map is the view's own players object, cast without copying it.
		this.players = (Map) playerView.players;
	}

	public static void initState() {
		String[] keys_ = StringDecoder.keys;
		try
		{
			StartupConfig inst = StartupConfig.getInstance();

			String key1 = StringDecoder.decode(-1822167123037300L, keys_);
			String key = StringDecoder.decode(-1822184302906484L, keys_);
			String k0 = StringDecoder.decode(-1822214367677556L, keys_);
			String key0 = AppUtils.getPref(key, k0);
			boolean eq = key1.equals(key0);
			inst.getClass();

			// The null check keeps the first SharedHelper across repeated calls; any exception in
			// this setup is printed and swallowed.
			if (HomeActivity.sharedHelper == null) {
				StringDecoder.decode(-1804566347058292L, keys_);
				HomeActivity.sharedHelper = new SharedHelper(27);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		switch (kind) {
			default: {
				PlayerViewUpdater playerViewUpdater = this.playerView.secondaryListener;
				if (playerViewUpdater != null) {
					// A start event hides the progress bar of the secondary listener's view.
					playerViewUpdater.view.progressBar.setVisibility(View.GONE);
				}
			}
			break;
			case 1: {
				PlayerViewUpdater playerViewUpdater = this.playerView.secondaryListener;
				if (playerViewUpdater != null) {
					playerViewUpdater.view.progressBar.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void onRange(long param1Long1, long param1Long2, boolean param1Boolean) {
		switch (kind) {
			default : {
				PlayerViewUpdater playerViewUpdater = this.playerView.secondaryListener;
				// The range values and flag are passed through unchanged to updatePlayState.
				if (playerViewUpdater != null)
					playerViewUpdater.updatePlayState(param1Long1, param1Long2, param1Boolean);
			}
			break;
			case 1 : {
				PlayerViewUpdater playerViewUpdater = this.playerView.secondaryListener;
				if (playerViewUpdater != null)
					playerViewUpdater.updatePlayState(param1Long1, param1Long2, param1Boolean);
			}
			break;
		}
	}

	@Override
	public void onRate(long ms, long progress, float speed) {
		switch (kind) {
			default: {
				PlayerViewUpdater playerViewUpdater = this.playerView.secondaryListener;
				// Time, progress and speed are passed through unchanged to onProgressUpdate.
				if (playerViewUpdater != null)
					playerViewUpdater.onProgressUpdate(ms, progress, speed);
			}
			break;
			case 1: {
			PlayerViewUpdater playerViewUpdater = this.playerView.secondaryListener;
			if (playerViewUpdater != null)
				playerViewUpdater.onProgressUpdate(ms, progress, speed);
			}
		}
	}

	@Override
	public void onRefresh() {
		switch (kind) {
			default: {
				PlayerViewUpdater rv = this.playerView.primaryListener;
				// A refresh goes to the primary listener, unlike the other callbacks, which go to
				// the secondary one.
				if (rv != null) {
					rv.notifyListeners();
				}
			}
			break;
			case 0: {
				PlayerViewUpdater rv = this.playerView.primaryListener;
				if (rv != null) {
					rv.notifyListeners();
				}
			}
		}
	}
}
