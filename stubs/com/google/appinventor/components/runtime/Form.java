package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app framework's Form, the base of a screen: it keeps the screen's components and
 * globals by name, is the current form from its creation on, and is handed its components' events.
 */
public class Form {
    private static Form activeForm;
    public final Map<Object, Object> components = new HashMap<>();
    public final Map<Object, Object> globals = new HashMap<>();

    public Form() {
        activeForm = this;
    }

    public static Form getActiveForm() {
        return activeForm;
    }

    /** Runs the screen's handler of the event, if it has one; true when it had. */
    public boolean dispatchEvent(Object component, String componentName, String eventName, Object[] args) throws Throwable {
        return false;
    }
}
