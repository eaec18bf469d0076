package bond.raace;

import bond.raace.model.Alias;

/**
 * This util class contains methods to handle the cumbersome Shoehorn / RAACE Alias model.
 */
public class ShoehornUtil {
	private ShoehornUtil() { }

	/**
	 * Turns a sqlID, that we use for Shoehorn, into a {@link Alias}, a RAACE data
	 * model. If the sqlId is improperly formatted a null value will be returned.
	 * @param sqlId The sqlId that contains both the namespace and the actual alias
	 *              in a single string, separated by a slash.
	 * @return The {@link Alias} that was parsed from the sqlId or null if the
	 *         sqlId object isn't formatted correctly.
	 */
	public static Alias sqlIdToAlias(String sqlId) {
		// if sqlID is in unexpected format, don't return Alias
		if (sqlId == null || sqlId.isEmpty()) {
			return null;
		}

		// String.split drops trailing empty parts, so "contentid/" yields one part and returns
		// null.
		String[] split = sqlId.split("/");
		if (split.length < 2) {
			return null;
		}

		// Parts after the second are ignored; "a/b/c" gives Alias("a", "b").
		return new Alias(split[0], split[1]);
	}

	/**
	 * For example, 42 gives "contentid/axis-content-42", which sqlIdToAlias parses to
	 * ("contentid", "axis-content-42"). A null id gives "...-null".
	 */
	public static String axisIdToSqlId(Integer axis_id) {
		return "contentid/axis-content-" + axis_id;
	}
}
