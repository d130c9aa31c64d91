package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Stand-in for the old Kawa runtime's ModuleBody: a module whose procedures are told apart by
 * selector. The defaults refuse every selector; a module overrides them for its own.
 */
public class ModuleBody {
    public Object apply0(ModuleMethod method) throws Throwable {
        throw refuse(method);
    }

    public Object apply1(ModuleMethod method, Object arg) throws Throwable {
        throw refuse(method);
    }

    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        throw refuse(method);
    }

    public int match0(ModuleMethod method, CallContext ctx) {
        return -1;
    }

    public int match1(ModuleMethod method, Object arg, CallContext ctx) {
        return -1;
    }

    RuntimeException refuse(ModuleMethod method) {
        return new IllegalArgumentException("No procedure " + method.selector + " taking these arguments in " + getClass().getName());
    }
}
