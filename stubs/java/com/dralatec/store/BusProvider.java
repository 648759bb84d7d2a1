// Stand-in for the store library's BusProvider (the in-app store library is not in this
// repository): the one Otto bus of the process, on which the store posts its events.
package com.dralatec.store;

import com.squareup.otto.Bus;

public final class BusProvider {
    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }

    private BusProvider() {
    }
}
