// Stand-in for cocos2d-x's Cocos2dxActivity (the engine's Java library, not served): it keeps the
// activity for getContext() and shows the view that onCreateView() builds. It runs no GL renderer.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        // Sets the view alone as content; cocos2d-x instead wraps it in a layout with a text-entry
        // field.
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
