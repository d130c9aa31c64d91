package gnu.kawa.functions;

import gnu.mapping.Procedure;

/** Stand-in for the old Kawa runtime's AddOp: $Pl adds numbers, whole while all of them are whole. */
public class AddOp extends Procedure {
    public static final AddOp $Pl = new AddOp();

    public Object applyN(Object[] args) {
        long whole = 0;
        double sum = 0;
        boolean allWhole = true;
        for (Object arg : args) {
            Number number = (Number) arg;
            allWhole &= number instanceof Integer || number instanceof Long;
            whole += number.longValue();
            sum += number.doubleValue();
        }
        return allWhole ? (Object) whole : sum;
    }
}
