/*
 * Background task that returns its input unchanged. Its main-thread step shows the loading
 * animation and tries to pull a nested URL from the controller's url. That URL must be a network
 * URL whose host matches one of two decoded hosts and which equals neither of two decoded URLs. A
 * decoded query parameter is then read from the URL itself when its path matches, or else from its
 * fragment parsed as a URI. A value found passes control to loadThumbnail; otherwise viewState is
 * shown and historyFilter hidden.
 */
package app.browser;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;


import strings.StringDecoder;

import app.util6.CollectionUtils2;
import kotlin.ResultKt;

public final class ThumbnailLoader extends AsyncBackgroundTask
{
	public final SearchController binding;

	/**
	 * 0 on the first run; set to 1 before handing off to loadThumbnail.
	 */
	public int label;

	public final ShareDialogController session;

	public ThumbnailLoader(final SearchController binding,ShareDialogController session)
	{
		this.binding=binding;
		this.session=session;
	}

	@Override
	public final Object runInBackground(Object result)
	{
		return result;
	}

	@Override
	public final void onPostExecute(Object result)
	{
		String[] table=StringDecoder.TABLE;
		int label=this.label;
		// The first run rethrows any failure in the result before touching the views.
		if(label==0)
		{
			ResultKt.throwOnFailure(result);
			SearchController binding=this.binding;
			((LottieAnimationView)binding.host).setVisibility(View.VISIBLE);
			ShareDialogController controller=session;
			String url=controller.url;
			String expectedPath=StringDecoder.decode(-2245315890973812L,table);
			if(URLUtil.isNetworkUrl(url) && !TextUtils.isEmpty(url))
			{
				Uri uri=Uri.parse(url);
				if(uri!=null)
				{
					String host=uri.getHost();
					if(CollectionUtils2.hostMatches(host,StringDecoder.decode(-2245204221824116L,table))
							|| CollectionUtils2.hostMatches(host,StringDecoder.decode(-2245255761431668L,table)))
					{
						if(!TextUtils.equals(url,StringDecoder.decode(-2245625128619124L,table))
								&& !TextUtils.equals(url,StringDecoder.decode(-2245775452474484L,table)))
						{
							Uri parsed=Uri.parse(url);
							// url is reassigned inside the condition, so a nonempty parameter on a
							// matching path ends the search with that value.
							if(!TextUtils.equals(parsed.getPath(),expectedPath)
									|| TextUtils.isEmpty(url=parsed.getQueryParameter(StringDecoder.decode(-2245912891427956L,table))))
							{
								String fragment=parsed.getFragment();
								Uri fragmentUri;
								// Fragment fallback: the fragment must parse to the same path and
								// carry a nonempty parameter, or url becomes null.
								if(TextUtils.isEmpty(fragment)
										|| !TextUtils.equals((fragmentUri=Uri.parse(fragment)).getPath(),expectedPath)
										|| TextUtils.isEmpty(url=fragmentUri.getQueryParameter(StringDecoder.decode(-2245934366264436L,table))))
									url=null;
							}
						}
						else url=null;
					}
					else url=null;
				}
				else url=null;
			}
			else url=null;
			if(url!=null)
			{
				this.label=1;
				controller.loadThumbnail(binding,this);
				return;
			}
			((FrameLayout)binding.viewState).setVisibility(View.VISIBLE);
			((AppCompatImageView)binding.historyFilter).setVisibility(View.GONE);
			return;
		}
		// Labels 1 and 2 only rethrow a stored failure; any other label throws
		// IllegalStateException.
		if(label!=1 && label!=2)
			throw new IllegalStateException(StringDecoder.decode(-2243705278237812L,table));
		ResultKt.throwOnFailure(result);
	}
}
