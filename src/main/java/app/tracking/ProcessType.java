/*
 * Three process kinds with fixed priority numbers of 6, 5 and 4, in declaration order.
 */
package app.tracking;

public enum ProcessType
{
    FULL_PROCESS(6),
    UPDATE(5),
    TIC_REPORT(4);

    public final int priority;

    private ProcessType (int priority)
    {
        this.priority = priority;
    }
}
