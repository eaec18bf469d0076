package zenvazo.capi.affiliates;

import zenvazo.capi.AbstractCapiItem;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Affiliate class.
 *
 */
public class CapiChannelAffiliate extends AbstractCapiItem {
	public static final String CONTENT = "Content";
	
	public static final String CODE = "Code";
	
	public static final String CHANNEL = "Channel";
	
	public static final String TIME_ZONE_NAME = "TimeZoneName";
	
	public static final String TIME_ZONE_OFFSET = "TimeZoneOffset";
	
	/**
	 * Short name for this offered content (ie: 'ottawa'). This is a totally different id than the one assigned to the offered content
	 * at the root level of the Affiliate Object (think "Local ID" vs "Global ID
	 * for lack of a better description) and is used by Client Apps and the rest of the Xapi 
	 * infrastructure to identify offered content for purpose such as calling the Schedule API.
	 */
	@SerializedName(CODE)
	public final String code = null;

	/**
	 * Network surfacing the content, being one of CTV, CP24, BNN, BNNBloom, CTVNews, ESPNHD, SPORTSNET, SPORTSNETPACIFIC, RDS, QUB, HELEN,
	 * TVA, CPAC, CTVSPORTS, TSN, TSN2, RDSINFO, TSN3, TSN4, TSN5, MMTV, CFTO, CTV/G, CTVracing, TVAintl, ESPNHD3, TELETOON, TMN, TELETOONPLUS1,
	 * ONTARIO, DISCVRAKA, TELETOON2, DISCVRR, INTERNET, OLPC, OLL, OLC.
	 */
	@SerializedName(CHANNEL)
	public final String channel = null;
	/**
	 * The Time Zone name for the Affiliate 
         * (ie: Eastern Standard Time for Toronto where EQ 6PM in London is 1PM)
         */
	@SerializedName(TIME_ZONE_NAME)
	public final String timeZoneName = null;
	
	/**
	 * Time Zone offset for the Affiliate
         * (ie: -5 for Toronto where EQ 6PM in London is 1PM)
         */
	@SerializedName(TIME_ZONE_OFFSET)
	public final String timeZoneOffset = null;
	
	/**
	 * the program associated with the affiliate station
	 */
	@SerializedName(CONTENT)
	public final Content content = null;
	
	
	/**
	 * Gson calls this private no-arg constructor reflectively. Every field then stays null unless
	 * its key appears in the JSON.
	 */
	@SuppressWarnings("unused")
	private CapiChannelAffiliate() {
	}
	
	/**
	 * The output includes the inherited id and name, but content is left out.
	 */
	@SuppressWarnings("StringBufferReplaceableByString")
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("CapiChannelAffiliate");
		sb.append("{id='").append(id).append('\'');
		sb.append(", name='").append(name).append('\'');
		sb.append(", code='").append(code).append('\'');
		sb.append(", channel='").append(channel).append('\'');
		sb.append(", timeZoneName='").append(timeZoneName).append('\'');
		sb.append(", timeZoneOffset='").append(timeZoneOffset).append('\'');
		sb.append('}');
		// The parent's text is appended directly after the closing brace, with no separator
		// between them.
		sb.append(super.toString());
		return sb.toString();
	}
	
	
	
	/**
	 * Represents the content embedded in an affiliate item
	 */
	public static class Content {
		
		/**
		 * Content carries only its Id. Any other keys in the embedded object are ignored.
		 */
		@SerializedName("Id")
		public final String id = null;
		
		@SuppressWarnings("unused")
		private Content() { }
		
		@SuppressWarnings("StringBufferReplaceableByString")
		@Override
		public String toString() {
			final StringBuilder sb = new StringBuilder();
			sb.append("Content");
			sb.append("{id='").append(id).append('\'');
			sb.append('}');
			return sb.toString();
		}
	}
	
	/**
	 * This marker has SOURCE retention, so it is gone from the class file and can't be found by
	 * reflection at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Include {}
}
