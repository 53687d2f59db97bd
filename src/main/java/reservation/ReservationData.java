package reservation;

import relay.BusinessTime;

/**
 * One support window of the relay's window list, as SupportGateway fills it in from the gateway's
 * replies: the list entry, its request URLs, its waiting state and its bookable times.
 */
public class ReservationData {
    public String windowName;
    public String windowDescription;
    public String windowId;
    public String windowKey;
    public String businessTime;
    public int windowStatus;
    public int reservationPossible;

    public String urlSupportRequestSave;
    public String urlSupportRequestCancel;
    public String urlSupportRequestAvailableCheck;
    public String urlSupportRequestReservationSave;
    public String urlSupportRequestStatus;
    public String urlSupportRequestCheckViewerReady;
    public String uriClientMediaViewerUpload;
    public String uriSupportRequestReject;

    public int connectTryMaxMinute;
    public int waitNumber;
    public int waitMinute;
    public BusinessTime[] businessTimeList;
}
