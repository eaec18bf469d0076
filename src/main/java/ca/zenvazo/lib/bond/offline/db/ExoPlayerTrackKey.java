/*
 * Stores one chosen player track for a piece of content. There is at most one row per content id
 * and track type, because those two columns form the primary key. The StreamKey constructor copies
 * the key's period, group and track indexes into the period, adaptation set and representation
 * columns. The two-argument constructor leaves the indexes at zero for setters to fill, which is
 * how the DAO builds rows it reads back.
 */
package ca.zenvazo.lib.bond.offline.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.android.exoplayer2.offline.StreamKey;

/**
 * Track selection key stored per content id and track type
 */
@Entity(tableName = "exoplayer_track_key", primaryKeys = {"content_id", "type"})
public class ExoPlayerTrackKey {
    // Values for the type column; with the composite key, a content id can hold one audio key and
    // one video key.
    public final static int TYPE_AUDIO = 1;
    public final static int TYPE_VIDEO = 2;

    @ColumnInfo(name = "content_id")
    private int contentId;
    private int type;
    @ColumnInfo(name = "period_index")
    private int periodIndex;
    @ColumnInfo(name = "adaptation_set_index")
    private int adaptationSetIndex;
    @ColumnInfo(name = "representation_index")
    private int representationIndex;

    // The three indexes stay at zero until their setters are called.
    public ExoPlayerTrackKey(final int contentId, final int type) {
        this.contentId = contentId;
        this.type = type;
    }

    // The StreamKey's groupIndex goes to adaptationSetIndex and its trackIndex goes to
    // representationIndex.
    public ExoPlayerTrackKey(final StreamKey trackKey, final int contentId, final int type) {
        this.contentId = contentId;
        this.type = type;
        this.periodIndex = trackKey.periodIndex;
        this.adaptationSetIndex = trackKey.groupIndex;
        this.representationIndex = trackKey.trackIndex;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ExoPlayerTrackKey{");
        sb.append("contentId=").append(contentId);
        sb.append(", type=").append(type);
        sb.append(", periodIndex=").append(periodIndex);
        sb.append(", adaptationSetIndex=").append(adaptationSetIndex);
        sb.append(", representationIndex=").append(representationIndex);
        sb.append('}');
        return sb.toString();
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(final int contentId) {
        this.contentId = contentId;
    }

    public int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public int getPeriodIndex() {
        return periodIndex;
    }

    public void setPeriodIndex(final int periodIndex) {
        this.periodIndex = periodIndex;
    }

    public int getAdaptationSetIndex() {
        return adaptationSetIndex;
    }

    public void setAdaptationSetIndex(final int adaptationSetIndex) {
        this.adaptationSetIndex = adaptationSetIndex;
    }

    public int getRepresentationIndex() {
        return representationIndex;
    }

    public void setRepresentationIndex(final int representationIndex) {
        this.representationIndex = representationIndex;
    }
}
