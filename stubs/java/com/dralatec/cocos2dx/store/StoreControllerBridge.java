// Stand-in for the store library's cocos2d-x bridge: keeps the game's GL view and, once, puts its
// store event handler on the bus. The handler logs purchases under the tag "Store"; the native
// store calls it would make belong to the game, which is not in this repository.
package com.dralatec.cocos2dx.store;

import android.opengl.GLSurfaceView;
import android.util.Log;

import com.dralatec.store.BusProvider;
import com.dralatec.store.events.PlayPurchaseEvent;
import com.squareup.otto.Subscribe;

public final class StoreControllerBridge {
    private static GLSurfaceView sGLView;
    private static EventHandler sEventHandler;

    public static void setGLView(GLSurfaceView view) {
        sGLView = view;
    }

    public static void initializeEventHandler() {
        if (sEventHandler == null) {
            sEventHandler = new EventHandler();
            BusProvider.getInstance().register(sEventHandler);
        }
    }

    public static class EventHandler {
        @Subscribe
        public void onPlayPurchase(PlayPurchaseEvent event) {
            Log.i("Store", "purchase " + event.getPurchasableVirtualItem().getItemId());
        }
    }

    private StoreControllerBridge() {
    }
}
