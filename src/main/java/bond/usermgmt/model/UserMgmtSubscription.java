/*
 * Holds a subscription's store, name, id and price, and the billing items under it. Prices and
 * dates are kept as the strings the server sends and are not parsed here.
 */
package bond.usermgmt.model;

import java.util.List;

/**
 * A subscription of the account, with the store that sold it and its billing items.
 */
public class UserMgmtSubscription {
    public final String storeName = null;
    public final String displayName = null;
    public final String subscriptionId = null;
    public final String price = null;
    public final List<SubscriptionItem> subscriptionItems = null;

    /**
     * One billing entry of the subscription. Each of its seven fields is a String that starts as
     * null.
     */
    public static class SubscriptionItem {
        public final String chargeAmount = null;
        public final String expirationDate = null;
        public final String productSku = null;
        public final String purchaseDate = null;
        public final String billingCycleType = null;
        public final String orderNumber = null;
        public final String orderTypeName = null;

        /**
         * Prints only the SKU, amount and the two dates. The billing cycle type, order number and
         * order type name are not printed.
         */
        @Override
        public String toString() {
            return "SubscriptionItem{" +
                    "productSku='" + productSku + '\'' +
                    ", chargeAmount='" + chargeAmount + '\'' +
                    ", purchaseDate='" + purchaseDate + '\'' +
                    ", expirationDate='" + expirationDate + '\'' +
                    '}';
        }
    }

    /**
     * subscriptionItems is printed through the List's toString, which calls each
     * SubscriptionItem's toString in turn. A null list prints as "null".
     */
    @Override
    public String toString() {
        return "UserMgmtSubscription{" +
                "storeName='" + storeName + '\'' +
                ", displayName='" + displayName + '\'' +
                ", subscriptionId='" + subscriptionId + '\'' +
                ", price='" + price + '\'' +
                ", subscriptionItems=" + subscriptionItems +
                '}';
    }
}
