/*
 * Holds the settings for a network client: base URI, three timeouts each paired with its own
 * TimeUnit, cache directory and size, required headers, global cookies, a logging tag and an SSL
 * flag. Both constructors are private, so instances come only from the nested Builder. The Builder
 * owns one private NetworkConfig that its setters change in place, and build() returns a new
 * instance made by the copy constructor rather than that object. Equality and hashing cover all
 * thirteen fields.
 */
package zenvazo.network;

import android.net.Uri;

import zenvazo.log.Log;
import zenvazo.util.AppCompatUtil;
import zenvazo.util.DefensiveUtil;

import java.io.File;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@Deprecated
public class NetworkConfig
{
	//region ======================================== Fields ========================================

	private Uri uri;
	/**
	 * Each timeout counts only together with its paired TimeUnit, and every Builder path sets or
	 * copies the two together.
	 */
	private int connectTimeout;
	private TimeUnit connectTimeUnit;
	private int readTimeout;
	private TimeUnit readTimeUnit;
	private int writeTimeout;
	private TimeUnit writeTimeUnit;
	/**
	 * The no-argument Builder leaves this field and all below it at Java defaults: null for the
	 * directory, the sets and the tag, 0 for cacheSize, false for the SSL flag; uri also starts
	 * null.
	 */
	private File cacheDirectory;
	private int cacheSize;
	/**
	 * Either set may be null rather than empty until something is added, and equals, hashCode and
	 * toString all allow for that.
	 */
	private Set<NetworkHeader> requiredHeaders;
	private Set<NetworkCookie> globalNetworkCookies;
	private String loggingTag;
	private boolean isSslDisabled;

	//endregion

	//region ==================================== Constructors ====================================

	private NetworkConfig()
	{
	}

	/**
	 * Used by Builder(NetworkConfig) to seed a Builder and by build() to snapshot one; scalars are
	 * assigned directly, the two sets go through DefensiveUtil.copySet.
	 */
	private NetworkConfig(NetworkConfig source)
	{
		uri = source.uri;

		connectTimeout = source.connectTimeout;
		connectTimeUnit = source.connectTimeUnit;
		readTimeout = source.readTimeout;
		readTimeUnit = source.readTimeUnit;
		writeTimeout = source.writeTimeout;
		writeTimeUnit = source.writeTimeUnit;

		cacheDirectory = source.cacheDirectory;

		cacheSize = source.cacheSize;

		requiredHeaders = DefensiveUtil.copySet(source.requiredHeaders);
		globalNetworkCookies = DefensiveUtil.copySet(source.globalNetworkCookies);

		loggingTag = source.loggingTag;

		isSslDisabled = source.isSslDisabled;
	}

	//endregion

	//region ==================================== Object methods =================================

	@Override public String toString()
	{
		return "NetworkConfig{" +
				   "uri=" + uri +
				   ", connectTimeout=" + connectTimeout +
				   ", connectTimeUnit=" + connectTimeUnit +
				   ", readTimeout=" + readTimeout +
				   ", readTimeUnit=" + readTimeUnit +
				   ", writeTimeout=" + writeTimeout +
				   ", writeTimeUnit=" + writeTimeUnit +
				   ", cacheDirectory=" + cacheDirectory +
				   ", cacheSize=" + cacheSize +
				   ", requiredHeaders=" + requiredHeaders +
				   ", globalNetworkCookies=" + globalNetworkCookies +
				   ", loggingTag='" + loggingTag + '\'' +
				   ", isSslDisabled=" + isSslDisabled +
				   '}';
	}

	/**
	 * Primitives are compared first as cheap early exits, TimeUnits by identity because they are
	 * enum constants, then object fields with null-safe equals; sets compare by Set.equals, so
	 * element order does not matter.
	 */
	@Override public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		NetworkConfig that = (NetworkConfig) o;

		if (connectTimeout != that.connectTimeout)
		{
			return false;
		}
		if (readTimeout != that.readTimeout)
		{
			return false;
		}
		if (writeTimeout != that.writeTimeout)
		{
			return false;
		}
		if (cacheSize != that.cacheSize)
		{
			return false;
		}
		if (isSslDisabled != that.isSslDisabled)
		{
			return false;
		}
		if (uri != null ? !uri.equals(that.uri) : that.uri != null)
		{
			return false;
		}
		if (connectTimeUnit != that.connectTimeUnit)
		{
			return false;
		}
		if (readTimeUnit != that.readTimeUnit)
		{
			return false;
		}
		if (writeTimeUnit != that.writeTimeUnit)
		{
			return false;
		}
		if (cacheDirectory != null ? !cacheDirectory.equals(that.cacheDirectory) : that.cacheDirectory != null)
		{
			return false;
		}
		if (requiredHeaders != null ? !requiredHeaders.equals(that.requiredHeaders) : that.requiredHeaders != null)
		{
			return false;
		}
		if (globalNetworkCookies != null ? !globalNetworkCookies.equals(that.globalNetworkCookies) : that.globalNetworkCookies != null)
		{
			return false;
		}
		return loggingTag != null ? loggingTag.equals(that.loggingTag) : that.loggingTag == null;
	}

	/**
	 * Folds the same fields that equals compares, in declaration order, so equal configs hash
	 * alike; a null field adds 0. With a null uri and connectTimeout 20, the running result goes
	 * 0, then 31 * 0 + 20 = 20.
	 */
	@Override public int hashCode()
	{
		int result = uri != null ? uri.hashCode() : 0;
		result = 31 * result + connectTimeout;
		result = 31 * result + (connectTimeUnit != null ? connectTimeUnit.hashCode() : 0);
		result = 31 * result + readTimeout;
		result = 31 * result + (readTimeUnit != null ? readTimeUnit.hashCode() : 0);
		result = 31 * result + writeTimeout;
		result = 31 * result + (writeTimeUnit != null ? writeTimeUnit.hashCode() : 0);
		result = 31 * result + (cacheDirectory != null ? cacheDirectory.hashCode() : 0);
		result = 31 * result + cacheSize;
		result = 31 * result + (requiredHeaders != null ? requiredHeaders.hashCode() : 0);
		result = 31 * result + (globalNetworkCookies != null ? globalNetworkCookies.hashCode() : 0);
		result = 31 * result + (loggingTag != null ? loggingTag.hashCode() : 0);
		result = 31 * result + (isSslDisabled ? 1 : 0);
		return result;
	}

	//endregion

	//region ================================= Getters =================================

	public Uri getBaseUri()
	{
		return uri;
	}

	public int getConnectTimeout()
	{
		return connectTimeout;
	}

	public TimeUnit getConnectTimeUnit()
	{
		return connectTimeUnit;
	}

	public int getReadTimeout()
	{
		return readTimeout;
	}

	public TimeUnit getReadTimeUnit()
	{
		return readTimeUnit;
	}

	public int getWriteTimeout()
	{
		return writeTimeout;
	}

	public TimeUnit getWriteTimeUnit()
	{
		return writeTimeUnit;
	}

	public File getCacheDirectory()
	{
		return cacheDirectory;
	}

	public int getCacheSize()
	{
		return cacheSize;
	}

	public Set<NetworkHeader> getRequiredHeaders()
	{
		// Goes through DefensiveUtil.copySet instead of returning the field, matching how the copy
		// constructor treats the sets.
		return DefensiveUtil.copySet(requiredHeaders);
	}

	public Set<NetworkCookie> getGlobalCookies()
	{
		return DefensiveUtil.copySet(globalNetworkCookies);
	}

	public String getLoggingTag()
	{
		return loggingTag;
	}

	public boolean isSslDisabled()
	{
		return isSslDisabled;
	}

	//endregion

	//region ======================================= Builder =======================================

	public static class Builder
	{
		/**
		 * Applied only by the no-argument Builder, giving 20 seconds each; the copying Builder
		 * keeps the source's timeouts.
		 */
		public static final int DEFAULT_CONNECT_TIMEOUT = 20;
		public static final int DEFAULT_READ_TIMEOUT = 20;
		public static final int DEFAULT_WRITE_TIMEOUT = 20;
		public static final TimeUnit DEFAULT_TIME_UNIT = TimeUnit.SECONDS;

		//region ================================= Fields =================================

		private final NetworkConfig networkConfig;

		//endregion

		//region ============================== Constructor ===============================

		public Builder()
		{
			networkConfig = new NetworkConfig();

			networkConfig.connectTimeout = DEFAULT_CONNECT_TIMEOUT;
			networkConfig.connectTimeUnit = DEFAULT_TIME_UNIT;
			networkConfig.readTimeout = DEFAULT_READ_TIMEOUT;
			networkConfig.readTimeUnit = DEFAULT_TIME_UNIT;
			networkConfig.writeTimeout = DEFAULT_WRITE_TIMEOUT;
			networkConfig.writeTimeUnit = DEFAULT_TIME_UNIT;
		}

		public Builder(NetworkConfig source)
		{
			networkConfig = new NetworkConfig(source);
		}

		//endregion

		//region ================================== Object methods ============================================

		@Override public String toString()
		{
			return "NetworkConfig.Builder{" + "networkConfig=" + networkConfig + '}';
		}

		//endregion

		//region ================================= Setters ================================

		public Builder setBaseUri(Uri value)
		{
			networkConfig.uri = value;
			return this;
		}

		public Builder setCacheDirectory(File value)
		{
			networkConfig.cacheDirectory = value;
			return this;
		}

		public Builder setCacheSize(int value)
		{
			networkConfig.cacheSize = value;
			return this;
		}

		/**
		 * Value and unit are kept as given, so (30, SECONDS) and (30000, MILLISECONDS) mean the
		 * same wait yet make two configs unequal.
		 */
		public Builder setConnectionTimeout(int value, TimeUnit unit)
		{
			networkConfig.connectTimeout = value;
			networkConfig.connectTimeUnit = unit;
			return this;
		}

		public Builder setReadTimeout(int value, TimeUnit unit)
		{
			networkConfig.readTimeout = value;
			networkConfig.readTimeUnit = unit;
			return this;
		}

		public Builder setWriteTimeout(int value, TimeUnit unit)
		{
			networkConfig.writeTimeout = value;
			networkConfig.writeTimeUnit = unit;
			return this;
		}

		public Builder setRequiredHeader(NetworkHeader value)
		{
			if (value == null)
			{
				throw new IllegalArgumentException("value can not be null.");
			}

			// Created lazily on the first single add.
			if (networkConfig.requiredHeaders == null)
			{
				networkConfig.requiredHeaders = AppCompatUtil.createSet();
			}

			// Set.add keeps an existing equal element, so the equal entry is removed first to make
			// the newest instance the one stored; equality is whatever NetworkHeader.equals
			// decides.
			if (networkConfig.requiredHeaders.contains(value))
			{
				networkConfig.requiredHeaders.remove(value);
			}

			networkConfig.requiredHeaders.add(value);

			return this;
		}

		public Builder setRequiredHeaders(Set<NetworkHeader> value)
		{
			// Stores the caller's set itself, so later changes through it or setRequiredHeader act
			// on that same set; null resets the field.
			networkConfig.requiredHeaders = value;
			return this;
		}

		public Builder setGlobalCookie(NetworkCookie value)
		{
			if (value == null)
			{
				throw new IllegalArgumentException("value can not be null.");
			}

			if (networkConfig.globalNetworkCookies == null)
			{
				networkConfig.globalNetworkCookies = AppCompatUtil.createSet();
			}

			// Same remove-then-add step as setRequiredHeader, so the latest equal cookie wins.
			if (networkConfig.globalNetworkCookies.contains(value))
			{
				networkConfig.globalNetworkCookies.remove(value);
			}

			networkConfig.globalNetworkCookies.add(value);

			return this;
		}

		public Builder setNetworkLoggingTag(String value)
		{
			networkConfig.loggingTag = value;
			return this;
		}

		public Builder setIsSslDisabled(boolean value)
		{
			networkConfig.isSslDisabled = value;
			return this;
		}

		//endregion

		//region ================================= Building =================================

		public NetworkConfig build()
		{
			// Each call makes a new instance, so one Builder can yield several configs reflecting
			// the setters called so far.
			NetworkConfig result = new NetworkConfig(networkConfig);

			Log.Companion.getInstance().v("NetworkConfig.Builder building " + result.toString());

			return result;
		}

		//endregion
	}

	//endregion
}
