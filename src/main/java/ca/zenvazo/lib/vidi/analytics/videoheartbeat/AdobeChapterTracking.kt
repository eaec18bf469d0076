/*
 * Reports chapter start, complete and skip events to an Adobe MediaHeartbeat session by matching
 * the playhead against chapters built from ad cue points. setAdCuePoints builds the chapter list.
 * With no chapters, onPlayerPlaying opens a single chapter 1 spanning the content on first play,
 * and a heartbeat closes it near the end. With chapters, heartbeats open, skip and complete
 * chapters as the playhead moves. onPlayerEnded closes whatever is still open, and
 * chapterInProgress carries that state between calls.
 */
package ca.zenvazo.lib.vidi.analytics.videoheartbeat

import android.os.Bundle
import zenvazo.log.Log
import com.adobe.primetime.va.simple.MediaHeartbeat

class AdobeChapterTracking(
    private val mediaHeartbeat: MediaHeartbeat,
    private val contentDuration: Int
) {
    private val log = Log.getInstance(this::class.simpleName)
    private val chapterList = mutableListOf<Chapter>()
    /**
     * first is the current chapter number, or -1 for none; second is true while that chapter is
     * started and not yet ended or skipped.
     */
    private var chapterInProgress: Pair<Int, Boolean> = Pair(-1, false)

    fun setAdCuePoints(adCuePoints: List<Float>) {
        chapterList.clear()
        adCuePoints.forEachIndexed { index, cuePoint ->
            val start = index + 1
            val startCuePoint = cuePoint.toInt()

            // Chapters are numbered from 1. For example, cue points [0, 600] with contentDuration
            // 1800 give chapter 1 as 0..598 and chapter 2 as 600..1799.
            val endCuePoint = if(index < adCuePoints.size-1)
                adCuePoints[start].toInt()-2 // ends shortly before the next cue point
            else
                contentDuration-1
            chapterList.add(Chapter(start, startCuePoint, endCuePoint))
        }
    }

    fun onPlayerPlaying(extras: Bundle) {
        log.d("onPlayerPlaying, isFirstPlay: ${extras.isFirstPlay()}, chapterList size: ${chapterList.size}")
        // Only the case with no cue points starts a chapter here; with chapters, the next
        // heartbeat starts the one holding the playhead.
        if(extras.isFirstPlay() && chapterList.isEmpty()) {
            extras.let {
                startChapter(
                    it.getChapterName(1),
                    1,
                    contentDuration.toDouble(),
                    extras.getPlayHeadPosition().toDouble()
                )
            }
            chapterInProgress = Pair(1, true)
        }
    }

    fun onPlayerHeartbeat(extras: Bundle) {
        if (chapterList.isEmpty()) {
            val playHeadPosition = extras.getPlayHeadPosition()
            // Exact equality: the chapter is only completed if a heartbeat reports exactly
            // contentDuration-1.
            if (playHeadPosition == contentDuration-1 && chapterInProgress.second) {
                endChapter()
                chapterInProgress = Pair(chapterInProgress.first, false)
            }
        } else {
            checkChapterSegment(extras)
        }
    }

    fun onPlayerEnded() {
        if(chapterInProgress.first != -1 && chapterInProgress.second) {
            endChapter()
        }
        // Reset even when nothing was open, so a later play starts with no chapter in progress.
        chapterInProgress = Pair(-1, false)
    }

    private fun checkChapterSegment(extras: Bundle) {
        val playHeadPosition = extras.getPlayHeadPosition()
        // A playhead in a gap between chapters (599 in the example above) or outside all of them
        // matches nothing and leaves state unchanged.
        chapterList.firstOrNull { playHeadPosition in it.start..it.end }?.let { chapter ->
            if (chapterInProgress.first != chapter.number) {
                // A chapter still open when the playhead enters another is reported as skipped
                // before the new one starts.
                if(chapterInProgress.second)
                    skipChapter()
                startChapter(
                    extras.getChapterName(chapter.number),
                    chapter.number.toLong(),
                    (chapter.end-chapter.start).toDouble(),
                    playHeadPosition.toDouble()
                )
                chapterInProgress = Pair(chapter.number, true)
            } else {
                // Completion needs a heartbeat exactly at chapter.end; otherwise the chapter stays
                // open until a skip or onPlayerEnded.
                if (playHeadPosition == chapter.end) {
                    if(chapterInProgress.first == chapter.number) {
                        endChapter()
                        chapterInProgress = Pair(chapterInProgress.first, false)
                    }
                }
            }
        }
    }

    private fun startChapter(
        chapterName: String,
        chapterPosition: Long,
        chapterLength: Double,
        playheadPosition: Double
    ) {
        log.d("Chapter $chapterPosition Started")
        val mediaObject = MediaHeartbeat.createChapterObject(
            chapterName,
            chapterPosition,
            chapterLength,
            playheadPosition
        )
        mediaHeartbeat.trackEvent(MediaHeartbeat.Event.ChapterStart, mediaObject, null)
    }

    private fun endChapter() {
        log.d("Chapter $chapterInProgress Ended")
        mediaHeartbeat.trackEvent(MediaHeartbeat.Event.ChapterComplete, null, null)
    }

    private fun skipChapter() {
        log.d("Chapter $chapterInProgress Skipped")
        mediaHeartbeat.trackEvent(MediaHeartbeat.Event.ChapterSkip, null, null)
    }
}
