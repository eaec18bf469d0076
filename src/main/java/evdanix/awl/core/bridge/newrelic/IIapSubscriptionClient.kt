/*
 * Defines a client with one callback per subscription purchase stage, each taking a
 * SubscriptionPayload. A payload can only be built through the companion's started, success, abort
 * and error factories. Each factory fills a fixed subset of fields and leaves the rest null, so
 * which fields are set shows the stage that produced the payload. Callers build a payload with the
 * matching factory and pass it to the matching subscription method.
 */
package evdanix.awl.core.bridge.newrelic

interface IIapSubscriptionClient {
    /**
     * The constructor is private, so every instance comes from a factory below; any field a
     * factory does not pass keeps its null default.
     */
    class SubscriptionPayload private constructor(
        val isManageSubscriptionFlow: Boolean,

        val productId: String? = null,
        val price: Double? = null,
        val isEligibleForIntroOffer: Boolean? = null,
        val iapTransactionId: String? = null,
        val error: Error? = null,
    ) {
        /**
         * Failure details for abort and error payloads; as a data class its toString prints code,
         * message and domain, which the payload's toString then embeds.
         */
        data class Error(
            val code: Int,
            val message: String,
            val domain: String,
        )

        companion object {
            /**
             * Key strings named after the payload fields, with the error split into separate code
             * and message keys.
             */
            const val PAYLOAD_IS_MANAGE_SUBSCRIPTION_FLOW: String = "Is_Manage_Subscription_Flow"
            const val PAYLOAD_PRODUCT_IDENTIFIER = "Product_Identifier"
            const val PAYLOAD_PRICE = "Price"
            const val PAYLOAD_IS_ELIGIBLE_FOR_INTRO_OFFER = "Is_Eligible_For_Intro_Offer"

            const val PAYLOAD_IAP_TRANSACTION_ID = "IAP_Transaction_ID"
            const val PAYLOAD_ERROR_CODE = "ErrorCode"
            const val PAYLOAD_ERROR_MESSAGE = "ErrorMessage"

            /**
             * Start payload: carries product, price and intro-offer data, but no transaction id or
             * error.
             */
            fun started(
                isManageSubscriptionFlow: Boolean,
                productId: String?,
                price: Double?,
                isEligibleForIntroOffer: Boolean?,
            ): SubscriptionPayload {
                return SubscriptionPayload(
                    isManageSubscriptionFlow = isManageSubscriptionFlow,
                    productId = productId,
                    price = price,
                    isEligibleForIntroOffer = isEligibleForIntroOffer,
                )
            }

            /**
             * Success is the only stage that carries both the price data and a transaction id.
             */
            fun success(
                isManageSubscriptionFlow: Boolean,
                productId: String?,
                price: Double?,
                isEligibleForIntroOffer: Boolean?,
                iapTransactionId: String?,
            ): SubscriptionPayload {
                return SubscriptionPayload(
                    isManageSubscriptionFlow = isManageSubscriptionFlow,
                    productId = productId,
                    price = price,
                    isEligibleForIntroOffer = isEligibleForIntroOffer,
                    iapTransactionId = iapTransactionId,
                )
            }

            /**
             * Abort keeps only the flow flag, product and error; error defaults to null, so an
             * abort can be reported without a reason.
             */
            fun abort(
                isManageSubscriptionFlow: Boolean,
                productId: String?,
                error: Error? = null,
            ): SubscriptionPayload {
                return SubscriptionPayload(
                    isManageSubscriptionFlow = isManageSubscriptionFlow,
                    productId = productId,
                    error = error,
                )
            }

            /**
             * Unlike abort, error keeps the transaction id, but it still has no price or
             * intro-offer flag.
             */
            fun error(
                isManageSubscriptionFlow: Boolean,
                productId: String?,
                iapTransactionId: String?,
                error: Error? = null,
            ): SubscriptionPayload {
                return SubscriptionPayload(
                    isManageSubscriptionFlow = isManageSubscriptionFlow,
                    productId = productId,
                    iapTransactionId = iapTransactionId,
                    error = error,
                )
            }
        }

        /**
         * Prints every field in a fixed order, including unset ones; an abort payload, for
         * example, shows "price: null" and "iapTransactionId: null".
         */
        override fun toString(): String {
            return "isManageSubscriptionFlow: $isManageSubscriptionFlow, " +
                "productId: $productId, " +
                "price: $price, " +
                "isEligibleForIntroOffer: $isEligibleForIntroOffer, " +
                "iapTransactionId: $iapTransactionId, " +
                "error: $error"
        }
    }

    fun subscriptionStarted(payload: SubscriptionPayload)
    fun subscriptionSuccess(payload: SubscriptionPayload)
    fun subscriptionAbort(payload: SubscriptionPayload)
    fun subscriptionError(payload: SubscriptionPayload)
}
