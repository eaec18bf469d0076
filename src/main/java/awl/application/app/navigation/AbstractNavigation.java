/*
 * Holds two argument bags, one for the screen being shown and one for the screen about to be
 * opened, so navigation subclasses can pass values forward. Each bag is a NavigationData wrapping
 * its own Bundle, with typed put and get methods that forward straight to the matching Bundle
 * calls. In ActivityNavigation, current is seeded from the launching intent's extras, while next
 * is copied into the outgoing intent and cleared after the start, so next must be filled before
 * each navigate call. Neither bag is copied on read; callers see and change the stored values
 * directly.
 */
package awl.application.app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds data for current and next navigation.
 */
public abstract class AbstractNavigation {
    /**
     * The reference is set once per navigation object and only its contents change, so current()
     * always hands back this same instance.
     */
    protected final NavigationData current = new NavigationData();
    /**
     * Callers fill this before a navigation and the subclass empties it afterward; values left
     * here would ride along on the following navigation.
     */
    protected final NavigationData next = new NavigationData();

    /**
     * @return current navigator data
     */
    public NavigationData current() {
        return current;
    }

    /**
     * @return next navigator data
     */
    public NavigationData next() {
        // Returns the live object, not a snapshot, so puts made through it are exactly what the
        // next navigation carries.
        return next;
    }

    /**
     * Data is propagated from current to next navigation, and specified when entering next navigation for further
     * propagation to subsequent navigation.
     */
    public static final class NavigationData {
        /**
         * Single backing store for this NavigationData; every put and get goes through it, and a
         * put under an existing key replaces the earlier value whatever its type.
         */
        private final Bundle args = new Bundle();

        public void putExtra(String key, String value) {
            args.putString(key, value);
        }

        public void putExtra(String key, int value) {
            args.putInt(key, value);
        }

        public void putBoolean(String key, boolean value) {
            args.putBoolean(key, value);
        }

        public void putByte(String key, byte value) {
            args.putByte(key, value);
        }

        /**
         * A null bundle is ignored; otherwise each entry is merged in, overwriting keys already
         * present.
         */
        public void putAll(Bundle args) {
            if (args != null) {
                this.args.putAll(args);
            }
        }

        public String getStringExtra(String key, String defaultValue) {
            return args.getString(key, defaultValue);
        }

        public void putStringArrayListExtra(String key, ArrayList<String> list) {
            args.putStringArrayList(key, list);
        }

        public ArrayList<String> getStringArrayListExtra(String key) {
            return args.getStringArrayList(key);
        }

        /**
         * With no default, Bundle returns 0 when the key is absent or holds a value of another
         * type.
         */
        public byte getByteExtra(String key) {
            return args.getByte(key);
        }

        public byte getByteExtra(String key, byte defaultValue) {
            return args.getByte(key, defaultValue);
        }

        /**
         * Returns false for a missing key, the same result as getBooleanExtra(key).
         */
        public boolean getBoolean(String key) {
            return args.getBoolean(key);
        }

        public boolean getBooleanExtra(String key, boolean defaultValue) {
            return args.getBoolean(key, defaultValue);
        }

        public void putExtra(String key, CharSequence value) {
            args.putCharSequence(key, value);
        }

        public void putExtra(String key, Serializable value) {
            args.putSerializable(key, value);
        }

        public void putExtra(String key, Parcelable value) {
            args.putParcelable(key, value);
        }

        public void putParcelableExtra(String key, ArrayList<? extends Parcelable> value) {
            args.putParcelableArrayList(key, value);
        }

        public void putExtra(String key, boolean value) {
            args.putBoolean(key, value);
        }

        public void putExtra(String key, char value) {
            args.putChar(key, value);
        }

        public void putExtra(String key, byte value) {
            args.putByte(key, value);
        }

        public void putExtra(String key, short value) {
            args.putShort(key, value);
        }

        public void putExtra(String key, long value) {
            args.putLong(key, value);
        }

        public void putExtra(String key, float value) {
            args.putFloat(key, value);
        }

        public void putExtra(String key, double value) {
            args.putDouble(key, value);
        }

        public void putExtra(String key, byte[] value) {
            args.putByteArray(key, value);
        }

        public void putExtra(String key, char[] value) {
            args.putCharArray(key, value);
        }

        public void putExtra(String key, long[] value) {
            args.putLongArray(key, value);
        }

        public void putExtra(String key, CharSequence[] value) {
            args.putCharSequenceArray(key, value);
        }

        /**
         * A null or empty bundle is skipped entirely, so any value already stored under the key
         * stays, and readers cannot tell an empty bundle from no bundle.
         */
        public void putExtras(String key, Bundle bundle) {
            if (bundle != null && bundle.size() > 0) {
                args.putBundle(key, bundle);
            }
        }

        /**
         * Delegates with a null default, so a missing key yields null.
         */
        public String getStringExtra(String key) {
            return getStringExtra(key, null);
        }

        public CharSequence getCharSequenceExtra(String key) {
            return getCharSequenceExtra(key, null);
        }

        public CharSequence getCharSequenceExtra(String key, CharSequence defaultValue) {
            return args.getCharSequence(key, defaultValue);
        }

        /**
         * The result is cast to whatever T the caller expects, so a stored Parcelable of another
         * type surfaces as a ClassCastException at the caller.
         */
        public <T extends Parcelable> T getParcelableExtra(String key) {
            return args.getParcelable(key);
        }

        public Parcelable[] getParcelableArrayExtra(String key) {
            return args.getParcelableArray(key);
        }

        public ArrayList<? extends Parcelable> getParcelableListExtra(String key) {
            return args.getParcelableArrayList(key);
        }

        public boolean getBooleanExtra(String key) {
            return args.getBoolean(key);
        }

        public char getCharExtra(String key) {
            return args.getChar(key);
        }

        public char getCharExtra(String key, char defaultValue) {
            return args.getChar(key, defaultValue);
        }

        public short getShortExtra(String key) {
            return args.getShort(key);
        }

        public short getShortExtra(String key, short defaultValue) {
            return args.getShort(key, defaultValue);
        }

        /**
         * Returns 0 for a missing key; use the two-argument form when 0 is a meaningful value.
         */
        public int getIntExtra(String key) {
            return args.getInt(key);
        }

        public int getIntExtra(String key, int defaultValue) {
            return args.getInt(key, defaultValue);
        }

        public long getLongExtra(String key) {
            return args.getLong(key);
        }

        public long getLongExtra(String key, long defaultValue) {
            return args.getLong(key, defaultValue);
        }

        public float getFloatExtra(String key) {
            return args.getFloat(key);
        }

        public float getFloatExtra(String key, float defaultValue) {
            return args.getFloat(key, defaultValue);
        }

        public double getDoubleExtra(String key) {
            return args.getDouble(key);
        }

        public double getDoubleExtra(String key, double defaultValue) {
            return args.getDouble(key, defaultValue);
        }

        public Serializable getSerializable(String key) {
            return args.getSerializable(key);
        }

        /**
         * Returns the backing Bundle itself; ActivityNavigation passes it to Intent.putExtras, and
         * changes made through this reference alter the stored data.
         */
        public Bundle getAll() {
            return args;
        }

        /**
         * Removes every entry but keeps the same Bundle object, so references obtained from
         * getAll() now see it empty.
         */
        public void clear() {
            args.clear();
        }
    }
}
