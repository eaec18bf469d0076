package awl.application.row.continuewatching;

import ca.zenvazo.lib.vidi.player.cast.CastListener;
import ca.zenvazo.lib.vidi.player.metadata.CastBreakInfo;
import ca.zenvazo.lib.vidi.player.upnext.CastUpNextInfo;
import ca.zenvazo.lib.vidi.player.utils.Language;

/**
 * Reloads the continue-watching row when cast playback finishes. It reacts only to play, buffering
 * and finish; every other callback is ignored.
 */
public class ContinueWatchingCastListener implements CastListener
{
	private ContinueWatchingContentItemPresenter presenter;
	/**
	 * Finish callbacks received since the last play or buffering event; reset to 0 by those two
	 * callbacks.
	 */
	private int playerFinishCallbackCount;

	/**
	 * @param presenter The presenter in charge of refreshing the view when content is done playing on chrome cast.
	 */
	public ContinueWatchingCastListener(ContinueWatchingContentItemPresenter presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public void onSkipBreak(CastBreakInfo castBreakInfo)
	{
		// Unused on purpose
	}

	@Override
	public void onAdStart()
	{
		// Unused on purpose
	}

	@Override
	public void onUpNext(CastUpNextInfo castUpNextInfo)
	{
		// Unused on purpose
	}

	@Override
	public void onPlayerIdle()
	{
		// Unused on purpose
	}

	@Override
	public void onPlayerLoading()
	{
		// Unused on purpose
	}

	@Override
	public void onPlayerBuffering()
	{
		playerFinishCallbackCount = 0;
	}

	@Override
	public void onPlayerPlay()
	{
		playerFinishCallbackCount = 0;
	}

	@Override
	public void onPlayerPause()
	{
		// Unused on purpose
	}

	@Override
	public void onPlayerFinish()
	{
		// Only the first finish after a play or buffering event restarts the presenter, so
		// repeated finish callbacks for one playback reload the row once. Nothing happens after
		// the presenter is destroyed.
		if (++playerFinishCallbackCount == 1 && (!presenter.isDestroyed()))
		{
			presenter.start();
		}
	}

	@Override
	public void onPlayerPositionUpdated(long position)
	{
		// Unused on purpose
	}

	@Override
	public void onPlayerError(String error)
	{
		// Unused on purpose
	}

	@Override
	public void onAdComplete()
	{
		// Unused on purpose
	}

	@Override
	public void onMute(boolean mute)
	{
		// Unused on purpose
	}

	@Override
	public void onContentLanguageChanged(Language language)
	{
		// Unused on purpose
	}
}
