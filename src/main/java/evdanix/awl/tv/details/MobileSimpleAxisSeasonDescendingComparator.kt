/*
 * Orders seasons by number, highest first, by swapping the operands of compareTo.
 */
package evdanix.awl.tv.details

import bond.raace.model.MobileSimpleAxisSeason

class MobileSimpleAxisSeasonDescendingComparator : Comparator<MobileSimpleAxisSeason> {
    override fun compare(o1: MobileSimpleAxisSeason, o2: MobileSimpleAxisSeason): Int {
        return o2.number.compareTo(o1.number)
    }

}
