package gnu.mapping;

/** Stand-in for the old Kawa runtime's CallContext: what a module's match method accepted for the call. */
public class CallContext {
    public Object proc;
    public int pc;
    public Object value1;
}
