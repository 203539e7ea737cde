// Stand-in for the StartApp SDK's base of its JSON array transforms.
package com.startapp.sdk.g.a;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class a {

    public abstract JSONArray a(JSONArray array) throws JSONException;
}
