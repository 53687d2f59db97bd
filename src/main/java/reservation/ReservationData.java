package reservation;

import relay.BusinessTime;

/**
 * One counsel window of relay/mobile_window_list. SupportGateway fills it in steps: the list
 * entry, the window's eight URLs from support_request_inputs, the available-check reply (status,
 * queue, booking dates) and the support request save reply.
 */
public class ReservationData {
    public String windowName;
    public String windowDescription;
    public String windowId;
    public String windowKey;
    public String businessTime;
    public int windowStatus;
    /** 1 when the window takes bookings. */
    public int reservationPossible;
    public int waitNumber;
    public int waitMinute;
    public int connectTryMaxMinute;
    /** Bookable dates with their start times; rebuilt only while reservationPossible is 1. */
    public BusinessTime[] businessTimeList;

    public String urlSupportRequestSave;
    public String urlSupportRequestCancel;
    public String urlSupportRequestAvailableCheck;
    public String urlSupportRequestReservationSave;
    public String urlSupportRequestStatus;
    public String urlSupportRequestCheckViewerReady;
    public String uriClientMediaViewerUpload;
    public String uriSupportRequestReject;
}
