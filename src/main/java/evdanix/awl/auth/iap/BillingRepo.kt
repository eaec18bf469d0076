/*
 * Builds a fixed in-memory catalogue of four subscription packages at construction and exposes it
 * as a list.
 */
package evdanix.awl.auth.iap

class BillingRepo{

    /**
     * The list is public and mutable, so callers can change the catalogue after construction.
     */
    val data: ArrayList<PackageModel> = arrayListOf<PackageModel>()

    init {
        data.add(PackageModel("CRAVE", 9.99f, "Includes Showtime, classic HBO, Originals like Letterkenny and hit series like the Handmaid’s Tale and Star Trek: Discovery. French and English content available." , "crave", 0, 0))
        data.add(PackageModel("HBO", 7.00f, "Add hit Hollywood movies plus the very latest from HBO including the newest seasons of Game of Thrones, Westworld, Veep and More." , "hbo", 2, 1))
        data.add(PackageModel("STARZ", 6.00f, "Add bold Originals including Now Apocalypse and Counterpart, plus movie favourites like Sherlock Holmes, Despicable Me and more." , "starz", 3, 2))
        // The last two arguments are displayOrder and then skuOrder; entries are added in skuOrder
        // 0–3, while displayOrder ranks them first, fourth, second, third.
        data.add(PackageModel("SE", 10.00f, "With SUPER ÉCRAN, access the best premium content in French. Hit movies, the most recent HBO and Showtime shows, exclusives series like Madame Lebrun, Vikings and much more." , "se", 1, 3))
    }
}
