/* Stand-in for the 2012 libGDX Json: the JSON work is handed on to Gson. */
package com.badlogic.gdx.utils;

import com.google.gson.Gson;

public class Json {
    private final Gson gson = new Gson();

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
