/*
 * Collects the string stored under a fixed key in each object of a JSON array, passes that list to
 * b_2.a, and returns a new JSON array whose only element is what b_2.a returns.
 */
package com.startapp.sdk.g.a;

import com.b.a.a.a.b_2;
import com.startapp.sdk.adsbase.j.u;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class b extends a {
    private static final String a = u.a(new int[]{101, -15, 2, 8, -10, 6, -2, -23, 19, 12, -8});

    // Takes one string from each object and puts the combined result into a new array.
    @Override
    public final JSONArray a(JSONArray array) throws JSONException {
        JSONArray result = new JSONArray();
        // Sized to the input length so the list does not have to grow while it is filled.
        List<String> list = new ArrayList<>(array.length());
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            if (jsonObject != null) {
                // getString throws JSONException when the key is absent or its value cannot be
                // turned into a string, so one bad element stops the whole conversion.
                list.add(jsonObject.getString(a));
            }
        }
        // Exactly one value is added even when the input is empty; in that case b_2.a receives an
        // empty list.
        result.put(b_2.a(list));
        return result;
    }
}
