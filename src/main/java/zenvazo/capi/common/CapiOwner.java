/*
 * Owner id and name bound by Gson to the Id and Name keys.
 */
package zenvazo.capi.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Owner class.
 *
 */
public class CapiOwner implements Serializable {

	/**
	 * Owner id.
	 */
	@SerializedName("Id")
	public final int ownerId;
	
	/**
	 * Owner name.
	 */
	@SerializedName("Name")
	public final String ownerName;

	@SuppressWarnings("unused")
	private CapiOwner() {
		// -1 stays when the JSON has no Id key.
		ownerId = -1;
		ownerName = null;
	}
}
