package ca.zenvazo.jasper.player.models.tracks

/**
 * Represents the type of subtitles
 * */
enum class JasperPlayerSubtitleType {
    
    // Subtitle type is none
    NONE,

    //  Subtitle type is closed captions
    CLOSED_CAPTIONS,

    //  Subtitle type is forced-narrative
    FORCED_NARRATIVES
}
