package evdanix.awl.auth.repository

/**
 * Interface to get IAP (In-App Purchase) metadata for AWL authentication.
 */
interface AwlAuthIapModel {

    /**
     * Provider for AwlAuthIapModel
     */
    interface Provider {
        /**
         * Implementations supply the AwlAuthIapModel; the contract does not say whether each call
         * returns a new or a shared instance.
         */
        fun provideAwlAuthIapModel(): AwlAuthIapModel
    }

    /**
     * Gets front door metadata asynchronously
     * @return FrontDoorMetadata containing images and text for auth flows
     */
    suspend fun getFrontDoorMetadata(): FrontDoorMetadata

    /**
     * Data class holding front door metadata
     */
    data class FrontDoorMetadata(
        val promotionalOneLiner: String? = null,
        val summary: String? = null,
        val mainImageUrl: String? = null,
        val mobileImageUrl: String? = null
    )
}
