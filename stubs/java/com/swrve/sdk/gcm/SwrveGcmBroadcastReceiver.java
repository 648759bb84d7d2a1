// Stand-in for the Swrve SDK's GCM broadcast receiver: hands each received push, with its extras,
// to the service class it was built with.
package com.swrve.sdk.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SwrveGcmBroadcastReceiver extends BroadcastReceiver {
    private final Class<?> serviceClass;

    public SwrveGcmBroadcastReceiver(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, serviceClass);
        service.putExtras(intent);
        context.startService(service);
    }
}
