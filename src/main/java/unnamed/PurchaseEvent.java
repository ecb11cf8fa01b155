/*
 * An analytics event named "purchase" with item id, name, type, price, currency and success, each
 * set by a setter that returns this. The price is stored as a long count of millionths of the
 * currency unit and the currency as its code string. Both are put only when validator.isNull
 * reports the argument as not null.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Currency;

public class PurchaseEvent extends AnalyticsEvent<PurchaseEvent> {

    static final String EVENT_NAME = "purchase";

    static final String KEY_ITEM_ID = "itemId";

    static final String KEY_ITEM_NAME = "itemName";

    static final String KEY_ITEM_TYPE  = "itemType";

    /**
     * The item price, stored in millionths of the currency unit.
     */
    static final String KEY_ITEM_PRICE = "itemPrice";

    /**
     * The currency in which the money was exchanged. This is an ISO 4217 currency code.
     */
    static final String KEY_CURRENCY = "currency";

    static final String KEY_SUCCESS = "success";

    static final BigDecimal MICROS_PER_UNIT = BigDecimal.valueOf(1000000);

    public PurchaseEvent setItemId(String itemId) {
        attributes.put(KEY_ITEM_ID, itemId);
        return this;
    }

    public PurchaseEvent setItemName(String itemName) {
        attributes.put(KEY_ITEM_NAME, itemName);
        return this;
    }

    public PurchaseEvent setItemType(String itemType) {
        attributes.put(KEY_ITEM_TYPE, itemType);
        return this;
    }

    public PurchaseEvent setItemPrice(BigDecimal itemPrice) {
        if(!validator.isNull(itemPrice, KEY_ITEM_PRICE))
            attributes.put(KEY_ITEM_PRICE, toMicros(itemPrice));
        return this;
    }

    public PurchaseEvent setCurrency(Currency currency) {
        if (!validator.isNull(currency, KEY_CURRENCY))
            attributes.put(KEY_CURRENCY, currency.getCurrencyCode());
        return this;
    }

    public PurchaseEvent setSuccess(boolean success) {
        attributes.put(KEY_SUCCESS, Boolean.toString(success));
        return this;
    }

    long toMicros(BigDecimal price) {
        // The multiplication is exact, then longValue drops any fraction below a millionth and
        // keeps only the low 64 bits if the result is too large. For example, 9.99 becomes 9990000
        // and 0.0000015 becomes 1.
        return MICROS_PER_UNIT.multiply(price).longValue();
    }

    @Override
    String getEventName() {
        return EVENT_NAME;
    }

}
