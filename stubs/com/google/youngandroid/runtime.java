package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Stand-in for the blocks framework's runtime: the primitives, the delayed and/or, the loop and the
 * access to the current form's components and globals that the compiled screen calls. Lists are
 * Java lists; numbers are Java numbers; the null value is Java's null.
 */
public class runtime extends ModuleBody {
    static final runtime $instance = new runtime();
    public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 1, "yail-equal?", 8194);
    public static final ModuleMethod string$Mncontains = new ModuleMethod($instance, 2, "string-contains", 8194);
    public static final ModuleMethod string$Mnsplit = new ModuleMethod($instance, 3, "string-split", 8194);
    public static final ModuleMethod string$Mnsplit$Mnat$Mnfirst = new ModuleMethod($instance, 4, "string-split-at-first", 8194);
    public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 5, "yail-list-get-item", 8194);
    public static final ModuleMethod yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = new ModuleMethod($instance, 6, "yail-list-add-to-list!", 8194);
    public static final Object $Stthe$Mnnull$Mnvalue$St = null;

    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        Object first = args[0];
        Object second = args[1];
        switch (method.selector) {
            case 1:
                return first instanceof Number && second instanceof Number
                        ? new BigDecimal(first.toString()).compareTo(new BigDecimal(second.toString())) == 0
                        : String.valueOf(first).equals(String.valueOf(second));
            case 2:
                return first.toString().contains(second.toString()) ? Boolean.TRUE : Boolean.FALSE;
            case 3:
                return Arrays.asList(first.toString().split(Pattern.quote(second.toString()), -1));
            case 4:
                return Arrays.asList(first.toString().split(Pattern.quote(second.toString()), 2));
            case 5:
                List<?> list = (List<?>) first;
                int index = ((Number) second).intValue();
                if (index < 1 || index > list.size()) {
                    signalRuntimeError("Select list item: Attempt to get item number " + index + " of a list of length "
                            + list.size() + ": " + list, "Invalid list operation");
                }
                return list.get(index - 1);
            case 6:
                ((List<Object>) first).add(second);
                return null;
        }
        return super.applyN(method, args);
    }

    /**
     * Here types and name are ignored and args reach the procedure as they are, while App
     * Inventor's call-yail-primitive first coerces each argument to its listed type.
     */
    public static Object callYailPrimitive(Object proc, Object args, Object types, String name) {
        try {
            return ((Procedure) proc).applyN(((List<?>) args).toArray());
        } catch (Throwable e) {
            throw unchecked(e);
        }
    }

    /** Calls each procedure in turn; the first result that isn't false is the answer, else false. */
    public static Object processOrDelayed$V(Object[] procs) throws Throwable {
        for (Object proc : procs) {
            Object result = ((Procedure) proc).applyN(new Object[0]);
            if (result != Boolean.FALSE) {
                return result;
            }
        }
        return Boolean.FALSE;
    }

    /** Calls each procedure in turn while it answers true; false at the first false answer. */
    public static Object processAndDelayed$V(Object[] procs) throws Throwable {
        Object result = Boolean.TRUE;
        for (int i = 0; i < procs.length && result != Boolean.FALSE; i++) {
            result = ((Procedure) procs[i]).applyN(new Object[0]);
        }
        return result;
    }

    public static Object yailForEach(Object proc, Object list) throws Throwable {
        for (Object item : (List<?>) list) {
            ((Procedure) proc).applyN(new Object[]{item});
        }
        return null;
    }

    public static Object getProperty$1(Object component, Object property) {
        return invoke(component, property);
    }

    /**
     * The type is ignored here and value is passed uncoerced, unlike App Inventor, which coerces
     * it to that type before setting the property.
     */
    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
        return invoke(component, property, value);
    }

    /**
     * Here types is ignored and the arguments go uncoerced; App Inventor coerces them to the
     * listed types before calling the method.
     */
    public static Object callComponentMethod(Object component, Object method, Object args, Object types) {
        return invoke(component, method, ((List<?>) args).toArray());
    }

    /** Calls the public member of that name and number of arguments on the current form's component. */
    static Object invoke(Object componentName, Object member, Object... args) {
        Object component = Form.getActiveForm().components.get(componentName);
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals(member) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(component, args);
                } catch (InvocationTargetException e) {
                    throw unchecked(e.getCause());
                } catch (IllegalAccessException e) {
                    throw unchecked(e);
                }
            }
        }
        throw new IllegalArgumentException(componentName + " has no " + member + " taking " + args.length + " arguments");
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Object name, Object defaultValue) {
        return Form.getActiveForm().globals.getOrDefault(name, defaultValue);
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Object name, Object value) {
        Form.getActiveForm().globals.put(name, value);
        return null;
    }

    public static String getDisplayRepresentation(Object value) {
        return String.valueOf(value);
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new IllegalStateException(errorType + ": " + message);
    }

    static RuntimeException unchecked(Throwable e) {
        return e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
    }
}
