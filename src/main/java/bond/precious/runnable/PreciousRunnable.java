package bond.precious.runnable;

import android.os.Handler;

import zenvazo.log.Log;

import bond.BondApiClientProvider;
import bond.core.BondProvider;
import bond.precious.model.content.ContentRowItem;
import bond.precious.model.content.ContentRowItemJsonDeserializer;
import bond.raace.model.BaseRaaceContent;
import bond.raace.model.BaseRaaceContentDeserializer;
import bond.raace.model.BaseScreenCollection;
import bond.reco.model.Bookmark;
import bond.reco.model.BookmarkDeserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

/**
 * Base for worker tasks. It holds the shared providers, a Gson set up with custom deserializers,
 * and the callback that subclasses post results to through the handler.
 */
public class PreciousRunnable<T> implements Runnable {

	private final Log log;
	private final BondProvider bondProvider;
	private final T callback;
	private final Handler handler;
	private final Gson gson;
	private final BondApiClientProvider bondApiClientProvider;
	/** Set by doNotifyAll, taken by doWait. */
	private boolean notified;

	public PreciousRunnable(BondProvider bondProvider, BondApiClientProvider bondApiClientProvider, T callback, Handler handler) {
		this.bondProvider = bondProvider;
		this.bondApiClientProvider  =bondApiClientProvider;
		this.callback = callback;
		this.handler = handler;
		// Every subclass parses through getGson(), so an adapter registered here applies to all of
		// them.
		this.gson = new GsonBuilder()
				.registerTypeAdapter(new TypeToken<BaseRaaceContent>() {}.getType(), new BaseRaaceContentDeserializer())
				.registerTypeAdapter(new TypeToken<BaseScreenCollection>() {}.getType(), new BaseRaaceContentDeserializer())
				.registerTypeAdapter(new TypeToken<ContentRowItem>() {}.getType(), new ContentRowItemJsonDeserializer())
				.registerTypeAdapter(new TypeToken<Bookmark>() {}.getType(), new BookmarkDeserializer())
				.create();
		this.log = Log.Companion.getInstance("Bond");
	}

	@Override
	public void run() {

		// Subclasses call super.run() first so the worker runs at lowest priority under a readable
		// name. The "Runnable" suffix is dropped, so EmailExistsRunnable's thread becomes
		// "Precious [EmailExists]".
		final Thread currentThread = Thread.currentThread();
		currentThread.setPriority(Thread.MIN_PRIORITY);
		currentThread.setName("Precious [" + getClass().getSimpleName().replace("Runnable", "") + "]");

	}

	/**
	 * Use this to have the runnable wait until it is notified.
	 *
	 * @see #doNotifyAll()
	 *
	 * @return true if notified, false if an {@link InterruptedException} was thrown.
	 */
	protected boolean doWait() {

		// wait() must hold this object's monitor, or it throws IllegalMonitorStateException.
		synchronized (this) {

			try {

				// A notification that came before this wait is not lost.
				while (!notified) {
					wait();
				}
				notified = false;

			} catch (InterruptedException e) {

				log.w("Thread interrupted while waiting.");
				// Catching InterruptedException clears the flag, so it is set again for code
				// further up the thread.
				Thread.currentThread().interrupt();
				return false;
			}
		}

		return true;
	}

	/**
	 * This NEEDS to be called at some point if you use {@link #doWait()} or
	 * your Runnable will not properly close the worker thread it runs in.
	 */
	public void doNotifyAll() {

		// Uses the same monitor as doWait, and wakes every thread waiting on this runnable.
		synchronized (this) {
			notified = true;
			notifyAll();
		}
	}

	protected Log getLog() {
		return log;
	}

	protected final BondProvider getBondProvider() {

		return bondProvider;
	}

	protected BondApiClientProvider getBondApiClientProvider(){
		return bondApiClientProvider;
	}

	protected final T getCallback() {

		return callback;
	}

	protected final Handler getHandler() {

		return handler;
	}

	protected final Gson getGson() {

		return gson;
	}

}
