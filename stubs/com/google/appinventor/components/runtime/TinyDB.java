package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the app framework's TinyDB: values stored by tag, in memory for the app's run. */
public class TinyDB {
    /**
     * Memory only here; App Inventor's TinyDB persists values on the device across runs.
     */
    private final Map<String, Object> values = new HashMap<>();

    public TinyDB(Form form, String name) {
        form.components.put(name, this);
    }

    public void StoreValue(String tag, Object value) {
        values.put(tag, value);
    }

    public Object GetValue(String tag, Object valueIfTagNotThere) {
        return values.getOrDefault(tag, valueIfTagNotThere);
    }
}
