package zenvazo.capi.collections;

import zenvazo.capi.AbstractCapiItem;
import zenvazo.capi.common.CapiAuthentication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Collection content class.
 * Its child class: {@link CapiTagItem}
 *
 */
public class CapiCollectionContent extends AbstractCapiItem {

	/**
	 * Authentication object. Exists only when content is authenticated.
	 */
	public static final String AUTHENTICATION = "Authentication";
	
	/**
	 * List of {@link CapiTagItem} elements.
	 */
	public static final String TAGS = "Tags";

	/**
	 * {@value #AUTHENTICATION}.
	 */
	@SerializedName(AUTHENTICATION)
	public final CapiAuthentication authentication = null;
	
	/**
	 * {@value #TAGS}.
	 */
	@SerializedName(TAGS)
	public final List<CapiTagItem> tags = null;
	
	/**
	 * Gson calls this reflectively. The authentication and tags fields stay null when their keys
	 * are absent, so check them before use.
	 */
	@SuppressWarnings("unused")
	private CapiCollectionContent() {
	}
}
