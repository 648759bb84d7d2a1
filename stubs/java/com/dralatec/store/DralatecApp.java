// Stand-in for the store library's DralatecApp: keeps the application context that the store
// works with.
package com.dralatec.store;

import android.content.Context;

public final class DralatecApp {
    private static Context sContext;

    public static void setExternalContext(Context context) {
        sContext = context;
    }

    private DralatecApp() {
    }
}
