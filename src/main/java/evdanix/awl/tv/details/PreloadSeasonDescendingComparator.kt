/*
 * Sorts preload season entries from highest to lowest seasonNumber. Equal numbers compare as 0, so
 * a stable sort keeps their order.
 */
package evdanix.awl.tv.details

class PreloadSeasonDescendingComparator : Comparator<MediaDetailsRepo.MediaSeason.Preload.Data> {

    override fun compare(o1: MediaDetailsRepo.MediaSeason.Preload.Data, o2: MediaDetailsRepo.MediaSeason.Preload.Data): Int {
        return o2.seasonNumber.compareTo(o1.seasonNumber)
    }

}
