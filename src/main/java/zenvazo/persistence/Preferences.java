/*
 * Wraps one private SharedPreferences file named by the caller with typed get and put pairs. Every
 * put opens its own editor and calls apply(), which updates memory at once and writes to disk in
 * the background. Getters return fixed fallbacks when a key is missing, and byte arrays are stored
 * as Base64 strings, so getString on such a key returns the encoded text.
 */
package zenvazo.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import zenvazo.util.AppCompatUtil;
import zenvazo.util.StringUtil;

import java.util.Set;

public class Preferences
{
	//region ======================================= Fields =======================================

	private final SharedPreferences sharedPreferences;

	//endregion

	//region ======================================= Constructor =======================================

	public Preferences(Context context, String preferenceName)
	{
		sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
	}

	//endregion

	//region ======================================= Getters =======================================

	public SharedPreferences getSharedPreferences()
	{
		return sharedPreferences;
	}

	//endregion

	//region ===================================== Public methods =====================================

	public void clear()
	{
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear();
		// Removes every key in this preferences file, not only ones written through this class.
		editor.apply();
	}

	public String getString(String key)
	{
		return sharedPreferences.getString(key, null);
	}

	public void putString(String key, String value)
	{
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.apply();
	}

	public boolean getBoolean(String key)
	{
		return sharedPreferences.getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value)
	{
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.apply();
	}

	public float getFloat(String key)
	{
		// The fallbacks -1.0f here, and -1 and -1L in getInt and getLong, cannot be told apart
		// from a stored -1; use getSharedPreferences().contains when that matters.
		return sharedPreferences.getFloat(key, -1.0f);
	}

	public void putFloat(String key, float value)
	{
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putFloat(key, value);
		editor.apply();
	}

	public int getInt(String key)
	{
		return sharedPreferences.getInt(key, -1);
	}

	public void putInt(String key, int value)
	{
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		editor.apply();
	}

	public long getLong(String key)
	{
		return sharedPreferences.getLong(key, -1L);
	}

	public void putLong(String key, long value)
	{
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong(key, value);
		editor.apply();
	}

	public Set<String> getStringSet(String key)
	{
		// A new empty set is made on each call and returned when the key is absent.
		Set<String> defaultSet = AppCompatUtil.createSet();
		return sharedPreferences.getStringSet(key, defaultSet);
	}

	public void putStringSet(String key, Set<String> value)
	{
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putStringSet(key, value);
		editor.apply();
	}

	public byte[] getByteArray(String key)
	{
		// A missing key, or any string whose conversion yields null, ends up as an empty array
		// rather than null.
		byte[] value = StringUtil.base64ToBytes(sharedPreferences.getString(key, null));
		return value != null ? value : new byte[0];
	}

	public void putByteArray(String key, byte[] value)
	{
		SharedPreferences.Editor editor = sharedPreferences.edit();
		String base64Value = StringUtil.bytesToBase64(value);
		editor.putString(key, base64Value);
		editor.apply();
	}

	//endregion
}
