/*
 * Holds one WorkDay per weekday as public fields, with no logic of its own.
 */
package lt.solderel.android.coffeeinn.models;

public class WorkSchedule {
    public WorkDay monday;
    public WorkDay tuesday;
    public WorkDay wednesday;
    public WorkDay thursday;
    public WorkDay friday;
    public WorkDay saturday;
    public WorkDay sunday;

}
