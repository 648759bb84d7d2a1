// Stand-in for the Facebook SDK's Request: no network; answers from an in-memory graph (GRAPH)
// that a run or a test fills in Facebook's place. Answers arrive on the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.model.GraphObject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Request {
    private static final String TAG = "Facebook";

    /**
     * The stand-in graph: graph path (e.g. "me", "me/friends") to the object found there. GET
     * reads it; POST replaces the object at its path.
     */
    public static final Map<String, JSONObject> GRAPH = new HashMap<String, JSONObject>();

    public interface Callback {
        void onCompleted(Response response);
    }

    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod,
                   Callback callback) {
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    /**
     * Reads or writes GRAPH now and posts the answer to the callback on the main looper.
     */
    public void executeAsync() {
        final Response response;
        if (httpMethod == HttpMethod.POST) {
            JSONObject posted = new JSONObject();
            if (parameters != null) {
                for (String key : parameters.keySet()) {
                    try {
                        // getString gives null for a value that is not a String and put(key, null)
                        // stores nothing, so such parameters are dropped; Facebook's Request also
                        // sends numbers and booleans.
                        posted.put(key, parameters.getString(key));
                    } catch (JSONException e) {
                        throw new FacebookException("bad parameter " + key);
                    }
                }
            }
            Log.i(TAG, "POST " + graphPath + " " + posted);
            GRAPH.put(graphPath, posted);
            // The answer echoes the posted parameters; Facebook answers a feed POST with the new
            // post's id instead.
            response = new Response(new GraphObject(posted), null);
        } else {
            Log.i(TAG, "GET " + graphPath);
            JSONObject found = GRAPH.get(graphPath);
            if (found != null) {
                response = new Response(new GraphObject(found), null);
            } else {
                response = new Response(null, new FacebookException("nothing at graph path " + graphPath));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }
}
