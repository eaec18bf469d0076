/*
 * Describes one content package as Gson maps it from JSON. Top-level fields cover text, images,
 * timing, captions, manifest host, revenue share and ad rules, and nested classes hold breaks,
 * constraints and ad timelines. The string constants name properties a caller may ask to have
 * included, grouped under the source-only Include marker. The classes declare no methods beyond
 * constructors, so each field holds whatever the response carried, or its default when a key is
 * absent.
 */
package zenvazo.capi.packages;

import zenvazo.capi.AbstractCapiItem;
import zenvazo.capi.common.CapiAuthentication;
import zenvazo.capi.common.CapiBlackout;
import zenvazo.capi.common.CapiGeo;
import zenvazo.capi.common.CapiImage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Content package info.
 */
public class CapiContentPackage extends AbstractCapiItem
{
    /**
     * Manifest host URL.
     * <p>
     * See {@link Include}
     */
    public static final String MANIFEST_HOST = "Stacks.ManifestHost.mpd";

    /**
     * Ad rules.
     * <p>
     * See {@link Include}
     */
    public static final String AD_RULES = "AdRules";

    /**
     * Closed-caption support.
     * <p>
     * See {@link Include}
     */
    public static final String HAS_CLOSED_CAPTIONS = "HasClosedCaptions";

    /**
     * Revenue share data.
     * <p>
     * See {@link Include}
     */
    public static final String REVSHARE = "revshare";

    /**
     * Valid release properties.
     * <p>
     * The following <i>release properties</i> can be requested as includes, however this list may be incomplete:
     * {@value #MANIFEST_HOST} {@value #AD_RULES} {@value #HAS_CLOSED_CAPTIONS} {@value #REVSHARE}
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Include
    {
    }

    @SerializedName("Desc")
    public final String desc = null;

    @SerializedName("Images")
    public final List<CapiImage> images = null;

    /**
     * If the JSON has no Duration key, this stays at the 0.0 the constructor assigns.
     */
    @SerializedName("Duration")
    public final double duration;

    @SerializedName("Constraints")
    public final Constraints constraints;

    /**
     * The JSON key matches the HAS_CLOSED_CAPTIONS include name; it reads false when the key is
     * absent.
     */
    @SerializedName("HasClosedCaptions")
    public final boolean has_closed_captions;

    /**
     * The JSON key here is ManifestHost, while the matching include name is the longer
     * MANIFEST_HOST value.
     */
    @SerializedName("ManifestHost")
    public final String manifestHost;

    @SerializedName("RevShare")
    public final List<RevShare> revShare;

    /**
     * PromptTime, EndCreditOffset and PromptLength are ints, so a missing key reads as 0 rather
     * than null and cannot be told apart from an explicit zero.
     */
    @SerializedName("PromptTime")
    public final int promptTime;

    @SerializedName("EndCreditOffset")
    public final int endCreditOffset;

    @SerializedName("PromptLength")
    public final int promptLength;

    @SerializedName("AdRules")
    public final AdRules adRules;

    /**
     * Stays null when the response has no Breaks key, so callers must null-check it before
     * iterating.
     */
    @SerializedName("Breaks")
    public final List<Break> capiBreaks = null;

    public static class Break implements Serializable
    {
        @SerializedName("Type")
        public String breakType;

        @SerializedName("BreakTimes")
        public BreakTimes breakTimes;
    }

    public static class BreakTimes implements Serializable
    {
        /**
         * Boxed Integer, so an absent Start or End stays null instead of turning into 0.
         */
        @SerializedName("Start")
        public Integer start;

        @SerializedName("End")
        public Integer end;
    }

    public static class Security implements Serializable
    {
        @SerializedName("Type")
        public String type;
    }

    private CapiContentPackage()
    {
        // Assigned here rather than inline so the values set by Gson are not replaced by compile-time constants
        duration = 0.0;
        constraints = null;
        has_closed_captions = false;
        manifestHost = null;
        revShare = null;
        promptTime = 0;
        endCreditOffset = 0;
        promptLength = 0;
        adRules = null;
    }
    
    public static class RevShare implements Serializable
    {
        @SerializedName("RevShareCode")
        public String revShareCode;

        /**
         * A missing IsExclusive key reads as false.
         */
        @SerializedName("IsExclusive")
        public boolean isExclusive;

        @SerializedName("Tags")
        public List<String> tags;
    }

    public static class AdRules implements Serializable
    {
        @SerializedName("TimeLine")
        public List<TimeLine> timeLines;
    }

    public static class TimeLine implements Serializable
    {
        @SerializedName("Type")
        public String type;
        
        /**
         * Count and Duration are primitives and read as 0 when their keys are absent.
         */
        @SerializedName("Count")
        public int count;

        @SerializedName("Duration")
        public double duration;
    }

    /**
     * Groups a package's access limits: authentication, geography, blackouts and security type.
     * Each one is null when its key is absent.
     */
    public static class Constraints implements Serializable
    {
        @SerializedName("Authentication")
        public final CapiAuthentication auth = null;

        @SerializedName("Geo")
        public final CapiGeo geo = null;

        @SerializedName("Blackouts")
        public final CapiBlackout blackout = null;

        @SerializedName("Security")
        public final Security security = null;

        private Constraints()
        {
        }
    }
}
