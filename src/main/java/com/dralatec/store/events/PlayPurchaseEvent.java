package com.dralatec.store.events;

import com.dralatec.billing.Purchase;
import com.dralatec.store.domain.PurchasableVirtualItem;

/**
 * Event describing a purchase requested from the Google Play market.
 */
public class PlayPurchaseEvent {

    /**
     * Assigned only in the constructor and never changed, so an event keeps the values it was
     * built with.
     */
    private PurchasableVirtualItem mPurchasableVirtualItem;
    private String mPayload;
    private Purchase mPurchase;

    /**
     * C'tor
     *
     * @param purchasableVirtualItem item requested to be bought
     * @param payload developer payload
     * @param purchase purchase that was requested
     */
    public PlayPurchaseEvent(PurchasableVirtualItem purchasableVirtualItem,
                             String payload,
                             Purchase purchase) {
        // Arguments are stored as given, with no null checks, so any getter can return null.
        mPurchasableVirtualItem = purchasableVirtualItem;
        mPayload = payload;
        mPurchase = purchase;
    }

    public PurchasableVirtualItem getPurchasableVirtualItem() {
        return mPurchasableVirtualItem;
    }

    public String getPayload() {
        return mPayload;
    }

    public Purchase getPurchase() {
        return mPurchase;
    }
}
