/*
 * Shows the dialog for a shared URL while URL extraction runs in the background. showDialog stores
 * the URL in preferences, queues a StreamFetchTask with a UrlExtractor listener on the
 * multi-thread executor, inflates and binds the layout, applies theme colors, wires the buttons
 * and starts ThumbnailLoader. ThumbnailLoader and SuspendContinuation call back into
 * loadThumbnail, which switches the bound views from their loading state to their loaded state.
 * DialogClickAction reads the public fields url, result, isVideo, host and settings.
 */
package app.browser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.common.helper.RoundCornerImageView;
import com.rennolix.mp4mp3.videodownloader.R;

import androidx.core.content.ContextCompat;

import tasks.DeliveryTask;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.jsbridge.StorageHelper;
import app.jsbridge.SwitchAction;
import app.media3.ExecutorPools;
import app.media3.HttpClient2;
import app.media3.StreamFetchTask;
import app.media4.VideoInfo;
import app.ui3.AppContainer;
import app.ui3.AppContext;
import app.ui3.PreferenceStore;
import app.ui3.AppServices;
import app.ui3.ThemeColors;
import app.util.AppInitializer;
import app.wrap.PreferenceHolder;

import callbacks.ActionCallback;

import extraction.UrlExtractor;

import strings.StringDecoder;

import androidx.viewbinding.ViewBindings;

public final class ShareDialogController
{
	/**
	 * Main dialog, created anew on each showDialog call.
	 */
	public Dialog dialog;
	/**
	 * Shown instead of dialog when isVideo is false.
	 */
	public Dialog fallbackDialog;
	public boolean isLoading;
	/**
	 * Picks which dialog showDialog shows, and in DialogClickAction where the result is sent.
	 */
	public boolean isVideo;
	/**
	 * Bindings for the inflated layout, set in showDialog before either dialog is shown.
	 */
	public SearchController viewBinding;
	public FragmentActivity host;
	/**
	 * Shared URL: stored, fetched and displayed by showDialog, and parsed by ThumbnailLoader.
	 */
	public String url;
	/**
	 * DialogClickAction calls getClass on it after each dismiss, which throws NullPointerException
	 * if it is unset.
	 */
	public AppServices settings;
	/**
	 * Extracted video read by DialogClickAction; no code in this class assigns it.
	 */
	public VideoInfo result;

	/**
	 * Hides config and viewState and shows displayMode and historyFilter, switching the dialog to
	 * its loaded state. continuation may be a SuspendContinuation that carries a resume label and
	 * a result; every path that returns gives SwitchAction.ASYNC.
	 */
	public final Object loadThumbnail(SearchController binding,AsyncBackgroundTask
			continuation)
	{
		SwitchAction obj=SwitchAction.ASYNC;
		if(continuation instanceof SuspendContinuation)
		{
			SuspendContinuation nestedContinuation=(SuspendContinuation)continuation;
			int flags=nestedContinuation.label;
			// The top bit marks a continuation resumed by SuspendContinuation.runInBackground.
			// Subtracting Integer.MIN_VALUE clears it: a flags value of MIN_VALUE plus 1 gives
			// label 1.
			if((flags & -2147483648)!=0)
			{
				int label=flags-Integer.MIN_VALUE;
				nestedContinuation.label=label;
				Object o=nestedContinuation.result;
				Object obj1=CoroutineSingletons.COROUTINE_SUSPENDED;
				// A nonzero label first rethrows any failure stored in the result, then applies
				// the visibility switch.
				if(label!=0)
				{
					ResultKt.throwOnFailure(o);
					((RoundCornerImageView)binding.config).setVisibility(View.GONE);
					((FrameLayout)binding.viewState).setVisibility(View.GONE);
					((FrameLayout)binding.displayMode).setVisibility(View.VISIBLE);
					((AppCompatImageView)binding.historyFilter).setVisibility(View.VISIBLE);
					return obj;
				}
				if(label==1)
				{
					ResultKt.throwOnFailure(o);
					throw null;
				}
				throw new IllegalStateException(StringDecoder.decode(-2244366703201396L,StringDecoder.TABLE));
			}
		}
		// Without the resume flag, the same visibility switch is applied directly.
		new SuspendContinuation(this);
		Object obj1=CoroutineSingletons.COROUTINE_SUSPENDED;
		((RoundCornerImageView)binding.config).setVisibility(View.GONE);
		((FrameLayout)binding.viewState).setVisibility(View.GONE);
		((FrameLayout)binding.displayMode).setVisibility(View.VISIBLE);
		((AppCompatImageView)binding.historyFilter).setVisibility(View.VISIBLE);
		return obj;
	}

	/**
	 * Must be called with host and url set. It returns early for a host that
	 * AppInitializer.isAlive rejects, and otherwise throws NullPointerException if the layout
	 * lacks any required view.
	 */
	public final void showDialog()
	{
		String[] table=StringDecoder.TABLE;
		Activity activity=host;
		// Nothing is saved, fetched or shown unless AppInitializer.isAlive accepts the host.
		if(!AppInitializer.isAlive(activity))
			return;
		// A null or empty url is not stored, but the fetch below still starts with it.
		if(!TextUtils.isEmpty(url))
		{
			StringDecoder.preload(-2242206334651508L);
			StorageHelper.getPrefs().edit().putString(StringDecoder.decode(-2366807630875764L,table),url).apply();
		}
		// Extraction is queued before the dialog is built; ActionCallback gets this controller
		// with kind 4.
		ActionCallback callback=new ActionCallback(this,4);
		StreamFetchTask fetchTask=new StreamFetchTask(AppContext.getState(),url);
		fetchTask.listener=new UrlExtractor(callback,fetchTask);
		Void[] params=new Void[0];
		ExecutorPools.multiThreadExecutor.execute(new DeliveryTask(fetchTask,params,28,false));
		StringDecoder.decode(-2244641581108340L,table);
		dialog=new Dialog(activity,R.style.a5n);
		// Back presses and outside taps do not close it; the close button dismisses it through
		// DialogClickAction kind 0.
		dialog.setCancelable(false);
		View view=activity.getLayoutInflater().inflate(R.layout.v7,null,false);
		// j always holds the id of the current lookup, so the exception at the end can name the
		// first missing view.
		int j=R.id.nc;
		FrameLayout emptyView;
		LinearLayout downloadButton;
		LottieAnimationView loadingAnimation;
		ImageView closeButton;
		ImageView iconView;
		AppCompatImageView filterView;
		RoundCornerImageView thumbnailView;
		TextView hostText;
		TextView textView;
		TextView titleText;
		FrameLayout contentFrame;
		// Each lookup runs only if every earlier one succeeded. Five of the views are checked for
		// presence only and are not kept.
		if((emptyView=(FrameLayout)ViewBindings.findChildViewById(view,j))!=null
				&& (downloadButton=(LinearLayout)ViewBindings.findChildViewById(view,j=R.id.rl))!=null
				&& (loadingAnimation=(LottieAnimationView)ViewBindings.findChildViewById(view,j=R.id.ug))!=null
				&& (closeButton=(ImageView)ViewBindings.findChildViewById(view,j=R.id.zn))!=null
				&& (FrameLayout)ViewBindings.findChildViewById(view,j=R.id.icon)!=null
				&& (iconView=(ImageView)ViewBindings.findChildViewById(view,j=R.id.a5a))!=null
				&& (RoundCornerImageView)ViewBindings.findChildViewById(view,j=R.id.a5t)!=null
				&& (RoundCornerImageView)ViewBindings.findChildViewById(view,j=R.id.a5u)!=null
				&& (RoundCornerImageView)ViewBindings.findChildViewById(view,j=R.id.a5v)!=null
				&& (ImageView)ViewBindings.findChildViewById(view,j=R.id.a5x)!=null
				&& (filterView=(AppCompatImageView)ViewBindings.findChildViewById(view,j=R.id.ap_))!=null
				&& (thumbnailView=(RoundCornerImageView)ViewBindings.findChildViewById(view,j=R.id.ayk))!=null
				&& (hostText=(TextView)ViewBindings.findChildViewById(view,j=R.id.ba0))!=null
				&& (textView=(TextView)ViewBindings.findChildViewById(view,j=R.id.baq))!=null
				&& (titleText=(TextView)ViewBindings.findChildViewById(view,j=R.id.bdr))!=null
				&& (contentFrame=(FrameLayout)ViewBindings.findChildViewById(view,j=R.id.biq))!=null)
		{
			// The cast requires the layout root to be a FrameLayout.
			FrameLayout root=(FrameLayout)view;
			SearchController binding=new SearchController(root,emptyView,downloadButton,loadingAnimation,
					closeButton,iconView,filterView,thumbnailView,hostText,textView,titleText,contentFrame);
			viewBinding=binding;
			AppContainer container=AppContainer.getInstance();
			PreferenceHolder holder=container.preferenceHolder;
			// Creates the PreferenceStore on first use and caches it in the shared holder, so
			// later calls reuse it.
			if(holder.value==null)
			{
				Context context=((AppContainer) holder.target).appContext;
				SharedPreferences sharedPreferences=context.getSharedPreferences(StringDecoder.decode(-1903037062253684L,
						table),0);
				holder.value=new PreferenceStore(sharedPreferences);
			}
			ThemeColors theme=((PreferenceStore)holder.value).getThemeColors();
			dialog.setContentView(root);
			// Theme color resources are resolved against the activity; textColor is resolved once
			// and reused for three views.
			int textColor=ContextCompat.getColor(activity,theme.textColor);
			((TextView)viewBinding.sortOrder).setTextColor(textColor);
			((TextView)viewBinding.listeners).setTextColor(ContextCompat.getColor(activity,theme.subTextColor));
			((FrameLayout)viewBinding.loadingState).setBackgroundColor(ContextCompat.getColor(activity,theme.backgroundColor));
			((ImageView)viewBinding.prefs).setColorFilter(textColor);
			((TextView)viewBinding.history).setTextColor(textColor);
			textView.setText(url);
			String currentUrl;
			// The host line is set only for a non-null url, while the line above is given url as
			// it is.
			if((currentUrl=url)!=null)
				hostText.setText(HttpClient2.formatHost(currentUrl,StringDecoder.decode(-2244663055944820L,table)));
			downloadButton.setOnClickListener(new DialogClickAction(this,dialog,1));
			closeButton.setOnClickListener(new DialogClickAction(this,dialog,0));
			// The dismiss listener is attached to the main dialog only, not to fallbackDialog.
			dialog.setOnDismissListener(new DismissListener(this,0));
			// For a video, decoded text is appended to the sortOrder view and the main dialog is
			// shown. Otherwise the main dialog is built but not shown, and an untitled dialog with
			// a transparent background is shown instead.
			if(isVideo)
			{
				((TextView)viewBinding.sortOrder).setText(((TextView)viewBinding.sortOrder).getText()+StringDecoder.decode(-2244667350912116L,table));
				dialog.show();
			}
			else
			{
				fallbackDialog=new Dialog(activity,R.style.a5n);
				fallbackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				fallbackDialog.setContentView(R.layout.nd);
				fallbackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				fallbackDialog.show();
			}
			// Starts in both branches, after the views and listeners are in place.
			new ThumbnailLoader(binding,this).execute();
			return;
		}
		// Reached when any lookup returns null; the message ends with the resource name of id j,
		// the first view missing.
		throw new NullPointerException(StringDecoder.decode(-2246058920316020L,table)
				.concat(view.getResources().getResourceName(j)));
	}
}
