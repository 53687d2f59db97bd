package relay;

/**
 * A bookable day of a support window and its start times.
 */
public class BusinessTime {
    public String date;
    public String[] timeList;
}
