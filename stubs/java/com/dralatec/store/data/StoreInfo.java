// Stand-in for the store library's StoreInfo: the catalogue of items by id. The store fills it
// from the game's assets; here whoever runs the app saves the items.
package com.dralatec.store.data;

import com.dralatec.store.domain.PurchasableVirtualItem;

import java.util.HashMap;
import java.util.Map;

public final class StoreInfo {
    private static final Map<String, PurchasableVirtualItem> ITEMS = new HashMap<String, PurchasableVirtualItem>();

    public static void save(PurchasableVirtualItem item) {
        ITEMS.put(item.getItemId(), item);
    }

    public static long getMarketPriceInMicros(String itemId) {
        return getItem(itemId).getMarketPriceMicros();
    }

    public static String getMarketPriceCurrencyCode(String itemId) {
        return getItem(itemId).getMarketCurrencyCode();
    }

    private static PurchasableVirtualItem getItem(String itemId) {
        PurchasableVirtualItem item = ITEMS.get(itemId);
        if (item == null) {
            throw new IllegalArgumentException("No item with id " + itemId + " in the store");
        }
        return item;
    }

    private StoreInfo() {
    }
}
