// Stand-in for the store library's PurchasableVirtualItem: an item of the catalogue with its
// market price, in micros, and currency code.
package com.dralatec.store.domain;

public class PurchasableVirtualItem {
    private final String mItemId;
    private final long mMarketPriceMicros;
    private final String mMarketCurrencyCode;

    public PurchasableVirtualItem(String itemId, long marketPriceMicros, String marketCurrencyCode) {
        mItemId = itemId;
        mMarketPriceMicros = marketPriceMicros;
        mMarketCurrencyCode = marketCurrencyCode;
    }

    public String getItemId() {
        return mItemId;
    }

    public long getMarketPriceMicros() {
        return mMarketPriceMicros;
    }

    public String getMarketCurrencyCode() {
        return mMarketCurrencyCode;
    }
}
