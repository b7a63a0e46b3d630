/*
 * Click handler for the share dialog's buttons, chosen by kind: 0 only closes the dialog, and any
 * other value passes the controller's extracted VideoInfo on. Videos go to HomeActivity.instance.
 * Other results go to a ShareReceiverActivity host's holder, or are saved from their first stream
 * and followed by an analytics event.
 */
package app.browser;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.ShareReceiverActivity;

import java.util.List;

import app.media4.MediaFile;
import app.ui3.AppContext;
import app.util3.MediaHelper;

import app.ui3.Analytics;

import strings.StringDecoder;

public final class DialogClickAction implements View.OnClickListener
{
	/**
	 * 0 is the close action; showDialog passes 1 for the download button.
	 */
	public final int kind;
	public final ShareDialogController controller;
	public final Dialog dialog;

	public DialogClickAction(final ShareDialogController controller,Dialog dialog,final int kind)
	{
		this.kind=kind;
		this.controller=controller;
		this.dialog=dialog;
	}

	@Override
	public final void onClick(View v)
	{
		switch(kind)
		{
			case 0:
				StringDecoder.decode(-2244078940392564L,StringDecoder.TABLE);
				dialog.dismiss();
				controller.settings.getClass();
				break;
			default:
				if(controller.isVideo)
				{
					HomeActivity.instance.addVideo(controller.result,false);
					dialog.dismiss();
				}
				else
				{
					FragmentActivity host=controller.host;
					if(host instanceof ShareReceiverActivity)
						((ShareReceiverActivity)host).dialogHolder.addVideo(controller.result,false);
					else
					{
						try
						{
							String result=controller.url;
							List streams=controller.result.streams;
							// Takes the first stream; an empty or null list throws here and is
							// handled by the outer catch.
							MediaFile mediaFile=(MediaFile)streams.get(0);
							String origin=mediaFile.url;
							try
							{
								AppContext.save(mediaFile,controller.result);
							}
							catch(Exception e)
							{
								e.printStackTrace();
							}
							// Saving runs whatever the url is, but the analytics event needs a
							// non-null controller url.
							if(result!=null)
								Analytics.logEvent(StringDecoder.decode(-2244018810850420L,StringDecoder.TABLE),new MediaHelper(result,controller));
						}
						catch(Exception e)
						{
							e.printStackTrace();
							// On failure the dialog stays open, because break skips the dismiss
							// below.
							break;
						}
						dialog.dismiss();
						controller.settings.getClass();
					}
				}
		}
	}
}
