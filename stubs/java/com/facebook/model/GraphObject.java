// Stand-in for the Facebook SDK's GraphObject: a thin wrapper around one JSONObject of the
// stand-in's in-memory graph; no typed views or proxies.
package com.facebook.model;

import org.json.JSONObject;

public class GraphObject {
    private final JSONObject json;

    public GraphObject(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the JSON value as stored (a JSON array stays a JSONArray), or null when absent.
     */
    public Object getProperty(String name) {
        // Facebook's version wraps nested objects and arrays as graph objects.
        return json.opt(name);
    }

    public JSONObject getInnerJSONObject() {
        return json;
    }
}
