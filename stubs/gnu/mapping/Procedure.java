package gnu.mapping;

/** Stand-in for the old Kawa runtime's Procedure: anything the blocks runtime can apply to arguments. */
public abstract class Procedure {
    public abstract Object applyN(Object[] args) throws Throwable;
}
