package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

/**
 * Stand-in for the old Kawa runtime's ModuleMethod: procedure number selector of its module. A call
 * is first matched by the module (match0/match1), then applied (apply0/apply1); more arguments go
 * to applyN.
 */
public class ModuleMethod extends Procedure {
    public final ModuleBody module;
    public final int selector;

    /**
     * name and numArgs are dropped here; Kawa's ModuleMethod keeps them as its name and arity.
     */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
    }

    public Object applyN(Object[] args) throws Throwable {
        CallContext ctx = new CallContext();
        if (args.length > 1) {
            return module.applyN(this, args);
        }
        if (args.length == 0 ? module.match0(this, ctx) != 0 : module.match1(this, args[0], ctx) != 0) {
            throw module.refuse(this);
        }
        return args.length == 0 ? module.apply0(this) : module.apply1(this, ctx.value1);
    }
}
