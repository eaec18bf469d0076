package zenvazo.capi.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Object that identifies if the content has geographic boundaries.
 *
 */
public class CapiGeo implements Serializable {
	/**
	 * Indicates the the content has geographic boundaries.
	 */
	@SerializedName("Allowed")
	public final boolean isAllowed;
	
	/**
	 * isAllowed reads false when the Allowed key is missing.
	 */
	public CapiGeo() {
		isAllowed = false;
	}
}
