package relay;

/**
 * One bookable date of a window and the start times offered on it, from the businessTimeList of
 * the window's available-check reply.
 */
public class BusinessTime {
    public String date;
    public String[] timeList;
}
