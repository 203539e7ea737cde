/*
 * Checks b's a method on JSON arrays. Objects that each hold the key are expected to produce a
 * single element containing their values joined by commas, in array order. An object lacking the
 * key is expected to make the call throw JSONException.
 */
package com.startapp.sdk.g.a;

import static org.junit.Assert.assertEquals;

import com.startapp.sdk.adsbase.j.u;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class BTest {
    // The key stays hidden: it is whatever the SDK's decoder gives for b's codes.
    private static final String KEY = u.a(new int[]{101, -15, 2, 8, -10, 6, -2, -23, 19, 12, -8});

    @Test
    public void joinsTheKeyOfEveryObjectIntoOneElement() throws JSONException {
        JSONArray input = new JSONArray()
                .put(new JSONObject().put(KEY, "x1"))
                .put(new JSONObject().put(KEY, "y2"));

        JSONArray result = new b().a(input);

        // Two objects in, one element out: "x1" and "y2" become "x1,y2".
        assertEquals(1, result.length());
        assertEquals("x1,y2", result.getString(0));
    }

    @Test(expected = JSONException.class)
    public void anObjectWithoutTheKeyThrows() throws JSONException {
        new b().a(new JSONArray().put(new JSONObject().put("other", "x1")));
    }
}
