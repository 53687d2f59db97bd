// Stands in for the web gateway the app reaches through its server-address setting
// (UrlUtils.buildUrl): an HTTP server on 127.0.0.1 (a free port), form POST in, JSON out with
// "retcode" "100" on success and the gateway's own codes otherwise, as SupportGateway,
// ReverseDeviceApi, LocationTerms, UpdateWebClient and ErrorLogUploader read them. It keeps the
// state of support requests, devices registered for reverse connection, reverse codes, counsel
// windows with their queues and bookings, and what the app uploads; the agent side (tests, the
// start command) drives it through plain Java calls. Its MQTT messages go out through Paho to
// MqttBrokerStub. Everything the app is told comes from the request and this state.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GatewayStub implements AutoCloseable {

    /** Minutes the gateway reckons for each request waiting in a window's queue. */
    private static final int MINUTES_PER_REQUEST = 5;
    /** Days ahead, from tomorrow, that a window's bookable hours are listed for. */
    private static final int BOOKING_DAYS = 7;
    /** The topic of the app's will (ZViewerWaitTask): a reverse code to expire. */
    private static final String WILL_TOPIC = "/client/force_disconnect";
    private static final DateTimeFormatter BOOKING_DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    private final SecureRandom random = new SecureRandom();
    private final ExecutorService publishing = Executors.newSingleThreadExecutor(GatewayStub::daemon);
    private HttpServer http;
    private String relayHost;
    private int relayPort;
    private MqttBrokerStub broker;
    private MqttClient publisher;
    private File updateFile;

    private int sequence;
    private final List<SupportRequest> requests = new ArrayList<>();
    private final List<String> expiredCodes = new ArrayList<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, ReverseCode> reverseCodes = new HashMap<>();
    private final Map<String, Window> windows = new LinkedHashMap<>();
    private final Map<String, Reservation> reservations = new LinkedHashMap<>();
    private final List<String[]> terms = new ArrayList<>();
    private final List<Upload> errorLogs = new ArrayList<>();

    /** The relay (host, port) the gateway sends the app and the agent's viewer to. */
    public GatewayStub(String relayHost, int relayPort) {
        setRelay(relayHost, relayPort);
    }

    public GatewayStub start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(GatewayStub::daemon));
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What the app's server-address setting takes (with SSL off). */
    public String address() {
        return "127.0.0.1:" + port();
    }

    @Override
    public void close() {
        http.stop(0);
        publishing.shutdownNow();
        if (publisher != null) {
            try {
                publisher.disconnectForcibly(1000);
                publisher.close();
            } catch (MqttException ignored) {
            }
        }
    }

    public synchronized void setRelay(String host, int port) {
        relayHost = host;
        relayPort = port;
    }

    /**
     * The broker (started) that the gateway lists to devices and publishes to; the gateway also
     * listens there for the app's will, which expires a reverse code.
     */
    public void setBroker(MqttBrokerStub broker) throws MqttException {
        String token = hex(16);
        broker.allowToken(token);
        MqttClient client = new MqttClient("ssl://" + broker.address(), "gateway" + hex(4), new MemoryPersistence());
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                onWill(new String(message.getPayload(), StandardCharsets.UTF_8));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName("gateway");
        options.setPassword(token.toCharArray());
        client.connect(options);
        client.subscribe(WILL_TOPIC);
        synchronized (this) {
            this.broker = broker;
            this.publisher = client;
        }
    }

    /** The update list WebRelay/Gate3011 answers from; null (or no such file) means no update. */
    public synchronized void setUpdateFile(File file) {
        updateFile = file;
    }

    /** Location-service terms (HTML) for one locale ("ko_KR", "en"...), listed in the order put. */
    public synchronized void putLocationTerms(String localeCode, String html) {
        terms.add(new String[] {localeCode, "LN" + (terms.size() + 1), html});
    }

    // ---- The agent side ----

    /** Opens a support request as an agent does: a fresh access code for the customer. */
    public synchronized SupportRequest createSupportRequest(String viewerName, long configFunction, long configOption) {
        SupportRequest request = newRequest(null, null, null, null);
        take(request, newAccessCode(), viewerName, configFunction, configOption);
        return request;
    }

    /**
     * The agent connects with the code a waiting device shows: the request takes that code and the
     * device hears REVERSE_ZVIEWER_WAIT_CONNECT_OK with it on its topic.
     */
    public SupportRequest connectWithReverseCode(String accessCode, String viewerName, long configFunction,
                                                 long configOption) {
        SupportRequest request;
        Device device;
        synchronized (this) {
            ReverseCode code = reverseCodes.get(accessCode);
            if (code == null || !code.waiting) {
                throw new IllegalStateException("No device waits with code " + accessCode);
            }
            code.waiting = false;
            device = devices.get(code.deviceKey);
            request = newRequest(null, null, null, null);
            take(request, accessCode, viewerName, configFunction, configOption);
        }
        publish(device.topic(), "{\"action\":\"REVERSE_ZVIEWER_WAIT_CONNECT_OK\",\"body\":{\"accessCode\":\""
                + accessCode + "\"}}");
        return request;
    }

    /** Adds a counsel window to a company (the company key is what the app sends as uri); returns the window key. */
    public synchronized String addWindow(String companyKey, String name, String description, String businessHours,
                                         boolean takesBookings) {
        Window window = new Window(companyKey, "W" + (windows.size() + 1), hex(8), name, description, businessHours,
                takesBookings);
        windows.put(window.key, window);
        return window.key;
    }

    /** A closed window takes no requests (status 2). */
    public synchronized void setWindowOpen(String windowKey, boolean open) {
        windows.get(windowKey).open = open;
    }

    /** An agent takes the first request waiting at the window: it gets its access code. */
    public synchronized SupportRequest takeWaitingRequest(String windowKey, String viewerName, long configFunction,
                                                          long configOption) {
        List<SupportRequest> queue = windows.get(windowKey).queue;
        if (queue.isEmpty()) {
            return null;
        }
        SupportRequest request = queue.remove(0);
        take(request, newAccessCode(), viewerName, configFunction, configOption);
        return request;
    }

    /** The agent ends the session: its code stops working. */
    public synchronized void closeSupportRequest(SupportRequest request) {
        request.closed = true;
        if (request.accessCode != null) {
            expiredCodes.add(request.accessCode);
        }
    }

    public synchronized SupportRequest findSupportRequest(String guid) {
        for (SupportRequest request : requests) {
            if (request.guid.equals(guid)) {
                return request;
            }
        }
        return null;
    }

    /** The reverse codes devices show now, waiting for an agent (what the customer reads out). */
    public synchronized List<String> waitingReverseCodes() {
        List<String> codes = new ArrayList<>();
        for (ReverseCode code : reverseCodes.values()) {
            if (code.waiting) {
                codes.add(code.code);
            }
        }
        return codes;
    }

    public synchronized boolean isDeviceRegistered(String deviceKey) {
        Device device = devices.get(deviceKey);
        return device != null && device.registered;
    }

    public synchronized Reservation findReservation(String reservationId) {
        return reservations.get(reservationId);
    }

    /** The error reports collector/el has received, oldest first. */
    public synchronized List<Upload> errorLogs() {
        return new ArrayList<>(errorLogs);
    }

    private SupportRequest newRequest(String windowKey, String clientTel, String content, String clientKey) {
        SupportRequest request = new SupportRequest(++sequence, UUID.randomUUID().toString().toUpperCase(),
                relayHost, relayPort, windowKey, clientTel, content, clientKey);
        requests.add(request);
        return request;
    }

    private void take(SupportRequest request, String code, String viewerName, long function, long option) {
        request.accessCode = code;
        request.viewerName = viewerName;
        request.configFunction = function;
        request.configOption = option;
    }

    /** Six digits no live request or waiting device holds. */
    private String newAccessCode() {
        while (true) {
            String code = String.format("%06d", random.nextInt(1000000));
            if (byCode(code) == null && !reverseCodes.containsKey(code) && !expiredCodes.contains(code)) {
                return code;
            }
        }
    }

    private SupportRequest byCode(String code) {
        for (SupportRequest request : requests) {
            if (code.equals(request.accessCode) && !request.closed) {
                return request;
            }
        }
        return null;
    }

    private String hex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    /** Sends once a client listens on the topic (the app subscribes just after it connects). */
    private void publish(String topic, String payload) {
        MqttBrokerStub broker;
        MqttClient client;
        synchronized (this) {
            broker = this.broker;
            client = this.publisher;
        }
        if (client == null) {
            throw new IllegalStateException("No broker set");
        }
        publishing.execute(() -> {
            try {
                broker.awaitSubscriber(topic, 30000);
                client.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
            } catch (Exception e) {
                System.err.println("GatewayStub: publish to " + topic + " failed: " + e);
            }
        });
    }

    /** The app's will: {"url": ".../reverse_device/accesscode_expire?devicekey=..&accesscode=..&..."}. */
    private void onWill(String payload) {
        try {
            Map<String, String> form = new HashMap<>();
            parseForm(URI.create(new JSONObject(payload).getString("url")).getRawQuery(), form);
            expireCode(form);
        } catch (Exception e) {
            System.err.println("GatewayStub: will not understood: " + payload);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            String reply = route(request);
            byte[] body = (reply != null ? reply : "").getBytes(StandardCharsets.UTF_8);
            String type = request.path.equals("SupportApp/6/ConnRetry") ? "application/xml" : "application/json";
            exchange.getResponseHeaders().set("Content-Type", type + ";charset=UTF-8");
            exchange.sendResponseHeaders(reply != null ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** The reply body, or null for a path the gateway does not serve (404). */
    private String route(Request r) throws Exception {
        switch (r.path) {
            case "WebRelay/GATE100M": return gateInfo(r);
            case "SupportApp/retry_info": return retryInfo(r);
            case "SupportApp/6/ConnRetry": return connRetry(r);
            case "reverse_device/register": return register(r);
            case "reverse_device/accesscode": return reverseCode(r);
            case "reverse_device/accesscode_expire": return expireCode(r.form);
            case "reverse_device/push_server_save": return savePushServer(r);
            case "reverse_device/register_cancel": return cancelRegistration(r);
            case "location_service_notice/localeList": return localeList();
            case "location_service_notice/legalNoticeDetail": return legalNotice(r);
            case "WebRelay/Gate3011": return updateInfo(r);
            case "relay/mobile_window_list": return windowList(r);
            case "relay/support_request_inputs": return windowUrls(r);
            case "collector/el": return errorLog(r);
            default:
                if (r.path.startsWith("SupportApp/session/")) {
                    return sessionPage(r, r.path.substring("SupportApp/session/".length()));
                }
                if (r.path.startsWith("relay/support_request/")) {
                    return windowRequest(r, r.path.substring("relay/support_request/".length()));
                }
                return null;
        }
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("retcode", "100");
    }

    private static String refuse(int retcode, String message) throws JSONException {
        return new JSONObject().put("retcode", String.valueOf(retcode)).put("message", message).toString();
    }

    // ---- Access-code session ----

    /** The session for an access code (conn_no) or a window request's phone number (mobile_no). */
    private synchronized String gateInfo(Request r) throws JSONException {
        String code = r.form.get("conn_no");
        SupportRequest s = null;
        for (SupportRequest request : requests) {
            boolean match = code != null ? code.equals(request.accessCode)
                    : request.accessCode != null && request.clientTel != null && request.clientTel.equals(r.form.get("mobile_no"));
            if (match && !request.closed) {
                s = request;
            }
        }
        if (s == null) {
            // 991: no such code; 992: a code that was good and has expired.
            return code != null && expiredCodes.contains(code) ? refuse(992, "The access code has expired")
                    : refuse(991, "No support request has this access code");
        }
        s.gatewayAnswers++;
        s.customerOs = r.form.get("customeros");
        s.customerAddress = r.form.get("customerlocaladdr");
        s.appVersion = r.form.get("appVersion");
        String page = r.base + "/SupportApp/session/";
        // The app turns "%26" back into "&" in the Url_* addresses.
        String query = "?guid=" + s.guid + "%26room=" + s.roomId;
        return ok().put("Guid", s.guid).put("RoomId", s.roomId).put("AgentId", s.agentId)
                .put("ViewerID", s.viewerId).put("ViewerName", s.viewerName)
                // One relay here: the hub the channels connect to and the viewer's side are the same.
                .put("VhubAddr", s.relayHost).put("VhubPort", s.relayPort)
                .put("ViewerAddr", s.relayHost).put("ViewerIP", s.relayHost).put("ViewerPort", s.relayPort)
                .put("SessionSVR", s.relayHost).put("SessionPort", s.relayPort)
                .put("UpdateSVR", r.host).put("UpdatePort", port()).put("UpdateServerAddr", r.host)
                .put("UpdateServerPort", port()).put("UpdateSvrAddr", r.host).put("UpdateSvrPort", port())
                .put("UpdateSvrDir", "/WebRelay/Gate3011")
                .put("ApplicationType", s.applicationType()).put("ProductKey", s.productKey)
                .put("ctrlcode", s.ctrlCode)
                .put("URL_InitPage", page + "init").put("URL_ConnectPage", page + "connect")
                .put("URL_ReConnectPage", page + "reconnect")
                .put("Url_Endmsg", page + "end_message" + query).put("EndlinkURL", page + "end_link" + query)
                .put("Url_CloseSession", page + "close" + query).put("Url_CustomChat", page + "chat" + query)
                .put("Url_Reject", page + "reject" + query)
                .put("RealSSL", flag(s.realSsl)).put("UseSSL", flag(s.realSsl)).put("PeerToPeer", flag(s.peerToPeer))
                .put("BeforeAgree", flag(s.beforeAgree)).put("AfterAgree", flag(s.afterAgree))
                .put("LogCollect", flag(s.logCollect)).put("Uninstall", "0").put("LocalRecordClient", "0")
                .put("CamPictureResolution", String.valueOf(s.camPictureResolution))
                .put("ConfigFunction", s.configFunction).put("ConfigOption", s.configOption).toString();
    }

    private static String flag(boolean value) {
        return value ? "1" : "0";
    }

    /** The pages a session's addresses lead to (connect, reject, close...): each is noted on the request. */
    private synchronized String sessionPage(Request r, String page) throws JSONException {
        SupportRequest s = findSupportRequest(r.form.get("guid"));
        if (s == null) {
            return refuse(404, "No such session");
        }
        s.pages.add(page);
        if (page.equals("reject")) {
            s.rejected = true;
        } else if (page.equals("close")) {
            closeSupportRequest(s);
        }
        return ok().put("message", page).toString();
    }

    /** Where to reconnect a session that dropped: this gateway again. */
    private synchronized String retryInfo(Request r) throws JSONException {
        SupportRequest s = findSupportRequest(r.form.get("guid"));
        if (s == null || s.closed) {
            return refuse(404, "No such session");
        }
        return ok().put("guid", s.guid).put("gatewayServerAddress", r.host)
                .put("gatewayServerPort", port()).toString();
    }

    /** The app's manual reconnect (tag reply): the GUID to connect again with, found by room and agent. */
    private synchronized String connRetry(Request r) {
        for (SupportRequest s : requests) {
            if (s.roomId.equals(r.form.get("room_id")) && s.agentId.equals(r.form.get("encurid")) && !s.closed) {
                s.reconnects++;
                s.disconnectTime = r.form.get("disconnectTime");
                return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><RESULT><RETCODE>100</RETCODE><GUID>" + s.guid
                        + "</GUID></RESULT>";
            }
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><RESULT><RETCODE>404</RETCODE></RESULT>";
    }

    // ---- Reverse connection ----

    private JSONArray servers() {
        JSONArray list = new JSONArray();
        if (broker != null) {
            list.put(broker.address());
        }
        return list;
    }

    private JSONObject withPush(JSONObject reply, Device device, Request r) throws JSONException {
        reply.put("servers", servers());
        if ("true".equals(r.form.get("pnsAuthentication"))) {
            if (device.token == null) {
                device.token = hex(16);
                if (broker != null) {
                    broker.allowToken(device.token);
                }
            }
            reply.put("pnsAuth", new JSONObject().put("token", device.token).put("topicPrefix", device.topic()));
        }
        return reply;
    }

    /** A device number for the key; "register" tells whether the registration is already confirmed. */
    private synchronized String register(Request r) throws JSONException {
        String key = r.form.get("devicekey");
        if (key == null || key.isEmpty()) {
            return refuse(400, "No device key");
        }
        Device device = devices.computeIfAbsent(key, Device::new);
        if (device.deviceNo == null) {
            device.deviceNo = String.format("%08d", 10000000 + ++sequence);
        }
        return withPush(ok().put("deviceNo", device.deviceNo).put("register", device.registered), device, r).toString();
    }

    /** A reverse code for the device to show; it replaces any code the device was still waiting with. */
    private synchronized String reverseCode(Request r) throws JSONException {
        String key = r.form.get("devicekey");
        if (key == null || key.isEmpty()) {
            return refuse(400, "No device key");
        }
        Device device = devices.computeIfAbsent(key, Device::new);
        String number = r.form.get("deviceno");
        if (number != null && !(device.registered && number.equals(device.deviceNo))) {
            return refuse(404, "The device number is not registered");
        }
        for (ReverseCode old : reverseCodes.values()) {
            if (old.deviceKey.equals(key) && old.waiting) {
                old.waiting = false;
                expiredCodes.add(old.code);
            }
        }
        ReverseCode code = new ReverseCode(newAccessCode(), key);
        reverseCodes.put(code.code, code);
        return withPush(ok().put("accesscode", code.code).put("register", device.registered), device, r).toString();
    }

    /** Ends a device's wait with its code (also reached through the app's will). */
    private synchronized String expireCode(Map<String, String> form) throws JSONException {
        ReverseCode code = reverseCodes.get(form.get("accesscode"));
        if (code == null || !code.deviceKey.equals(form.get("devicekey"))) {
            return refuse(404, "No such code for this device");
        }
        // A code an agent has already connected with stays the session's code.
        if (code.waiting) {
            code.waiting = false;
            expiredCodes.add(code.code);
        }
        return ok().toString();
    }

    /** The app is subscribed: for "R" the registration is confirmed and the device told so. */
    private String savePushServer(Request r) throws JSONException {
        Device device;
        synchronized (this) {
            device = devices.get(r.form.get("devicekey"));
            if (device == null) {
                return refuse(404, "Unknown device");
            }
            String type = r.form.get("connectType");
            if ("A".equals(type)) {
                return ok().toString();
            }
            if (!"R".equals(type) || device.deviceNo == null) {
                return refuse(400, "Nothing to save for this device");
            }
            device.registered = true;
        }
        publish(device.topic(), "{\"action\":\"REVERSE_DEVICE_NUMBER_REGISTER_OK\"}");
        return ok().toString();
    }

    private synchronized String cancelRegistration(Request r) throws JSONException {
        Device device = devices.get(r.form.get("devicekey"));
        String number = r.form.get("deviceno");
        if (device == null || device.deviceNo == null || (number != null && !number.equals(device.deviceNo))) {
            return refuse(404, "No such registration");
        }
        device.registered = false;
        device.deviceNo = null;
        return ok().toString();
    }

    // ---- Location terms, update, error log ----

    private synchronized String localeList() throws JSONException {
        if (terms.isEmpty()) {
            return refuse(404, "No terms");
        }
        JSONArray children = new JSONArray();
        for (String[] entry : terms) {
            children.put(new JSONObject().put("localeCode", entry[0]).put("key", entry[1]));
        }
        return ok().put("children", children).toString();
    }

    private synchronized String legalNotice(Request r) throws JSONException {
        for (String[] entry : terms) {
            if (entry[1].equals(r.form.get("legalNoticeId"))) {
                return ok().put("contents", new JSONArray().put(new JSONObject().put("content", entry[2]))).toString();
            }
        }
        return refuse(404, "No such notice");
    }

    /**
     * The update file holds {"StartPackageName", "StartClassName", "InstallFiles": [{VersionCode,
     * VersionName, PackageName, DownUrl, MarketUri}], optional "DownDefaultAddress"}; without it the
     * answer lists no install file, which the app takes as "no update".
     */
    private String updateInfo(Request r) throws Exception {
        File file;
        synchronized (this) {
            file = updateFile;
        }
        JSONObject list = file != null && file.isFile()
                ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                : new JSONObject();
        JSONObject data = new JSONObject().put("Name", r.form.get("model_code")).put("OS", r.form.get("os_version"))
                .put("StartPackageName", list.optString("StartPackageName"))
                .put("StartClassName", list.optString("StartClassName"))
                .put("InstallFiles", String.valueOf(list.has("InstallFiles") ? list.getJSONArray("InstallFiles") : new JSONArray()));
        return ok().put("DownDefaultAddress", list.has("DownDefaultAddress") ? list.getString("DownDefaultAddress")
                : r.base + "/download").put("Data", data.toString()).toString();
    }

    private String errorLog(Request r) throws JSONException {
        Upload upload = new Upload(r.header("X-Client-Info"));
        for (Part part : r.parts) {
            if (part.fileName != null) {
                upload.fileName = part.fileName;
                upload.file = part.data;
            } else {
                upload.fields.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            }
        }
        synchronized (this) {
            errorLogs.add(upload);
        }
        return ok().toString();
    }

    // ---- Counsel windows (window list, queue, bookings) ----

    private synchronized String windowList(Request r) throws JSONException {
        JSONArray list = new JSONArray();
        for (Window w : windows.values()) {
            if (w.companyKey.equals(r.form.get("uri"))) {
                list.put(new JSONObject().put("windowName", w.name).put("windowDescription", w.description)
                        .put("windowId", w.id).put("windowKey", w.key).put("businessTime", w.businessHours)
                        .put("windowStatus", w.status()).put("windowReservationPossible", w.takesBookings ? 1 : 0));
            }
        }
        if (list.length() == 0) {
            return refuse(806, "No windows for this company");
        }
        return ok().put("distributionWay", 0).put("list", list.toString()).toString();
    }

    private synchronized String windowUrls(Request r) throws JSONException {
        if (!windows.containsKey(r.form.get("key"))) {
            return refuse(806, "No such window");
        }
        String base = r.base + "/relay/support_request/";
        JSONObject urls = new JSONObject().put("urlSupportRequestSave", base + "save")
                .put("urlSupportRequestCancel", base + "cancel")
                .put("urlSupportRequestAvailableCheck", base + "available_check")
                .put("urlSupportRequestReservationSave", base + "reservation_save")
                .put("urlSupportRequestStatus", base + "status")
                .put("urlSupportRequestCheckViewerReady", base + "check_viewer_ready")
                .put("uriClientMediaViewerUpload", base + "media_upload")
                .put("uriSupportRequestReject", base + "reject");
        return ok().put("urlInfo", urls.toString()).toString();
    }

    /** The window URLs handed out in urlInfo. */
    private synchronized String windowRequest(Request r, String operation) throws JSONException {
        switch (operation) {
            case "save": {
                Window w = windows.get(r.form.get("key"));
                if (w == null || w.status() != 1) {
                    return refuse(806, "The window takes no requests now");
                }
                SupportRequest s = newRequest(w.key, r.form.get("clientTel"), r.form.get("requestContent"),
                        r.form.get("clientKey"));
                w.queue.add(s);
                return ok().put("supportRequestId", s.guid)
                        .put("connectTryMaxMinute", w.queue.size() * MINUTES_PER_REQUEST)
                        .put("vhubInfo", new JSONObject().put("vhubAddr", s.relayHost).put("vhubPort", s.relayPort).toString())
                        .toString();
            }
            case "available_check": {
                Window w = windows.get(r.form.get("key"));
                if (w == null) {
                    return refuse(806, "No such window");
                }
                JSONArray days = new JSONArray();
                for (Map.Entry<String, List<String>> day : w.freeHours(reservations.values()).entrySet()) {
                    days.put(new JSONObject().put("date", day.getKey()).put("timeList", new JSONArray(day.getValue())));
                }
                return ok().put("status", w.status()).put("waitNumber", w.queue.size())
                        .put("waitMinute", w.queue.size() * MINUTES_PER_REQUEST).put("businessTimeList", days).toString();
            }
            case "reservation_save": {
                Window w = windows.get(r.form.get("relayWindowKey"));
                if (w == null || !w.takesBookings) {
                    return refuse(806, "The window takes no bookings");
                }
                // The app sends the date without its "/" and the hour as two digits.
                String date = r.form.get("reservationDate");
                String hour = r.form.get("reservationStartHour");
                List<String> free = null;
                for (Map.Entry<String, List<String>> day : w.freeHours(reservations.values()).entrySet()) {
                    if (day.getKey().replace("/", "").equals(date)) {
                        free = day.getValue();
                    }
                }
                if (free == null || hour == null || !free.contains(hour + ":00")) {
                    return refuse(409, "That time cannot be booked");
                }
                Reservation booking = new Reservation("RSV" + ++sequence, w.key, r.form.get("clientTel"),
                        r.form.get("requestContent"), date, hour);
                reservations.put(booking.id, booking);
                return ok().put("reservationId", booking.id).toString();
            }
            case "media_upload": {
                Reservation booking = null;
                for (Part part : r.parts) {
                    if ("id".equals(part.name)) {
                        booking = reservations.get(new String(part.data, StandardCharsets.UTF_8));
                    }
                }
                if (booking == null) {
                    return refuse(404, "No such booking");
                }
                for (Part part : r.parts) {
                    if (part.fileName != null) {
                        booking.media.put(part.fileName, part.data);
                    }
                }
                return ok().put("message", booking.media.size() + " files").toString();
            }
            case "check_viewer_ready": {
                SupportRequest s = findSupportRequest(r.form.get("supportRequestId"));
                if (s == null || s.closed) {
                    return refuse(404, "No such request");
                }
                if (s.accessCode == null) {
                    return refuse(201, "No agent has taken the request yet");
                }
                return ok().put("accessCode", s.accessCode).toString();
            }
            case "status": case "cancel": case "reject": {
                SupportRequest s = findSupportRequest(r.form.get("guid"));
                Window w = s != null ? windows.get(s.windowKey) : null;
                if (w == null || s.closed) {
                    return refuse(404, "No such request");
                }
                int place = w.queue.indexOf(s);
                if (operation.equals("status")) {
                    return ok().put("status", place >= 0 ? "waiting" : "taken").put("waitNumber", place)
                            .put("accessCode", s.accessCode != null ? s.accessCode : "").toString();
                }
                w.queue.remove(s);
                s.rejected = operation.equals("reject");
                closeSupportRequest(s);
                return ok().put("message", operation).toString();
            }
            default:
                return null;
        }
    }

    // ---- State records ----

    private static final class Device {
        final String key;
        String deviceNo;
        boolean registered;
        String token;

        Device(String key) {
            this.key = key;
        }

        /** The topic the app subscribes to when it is given no other (SubscribeThread). */
        String topic() {
            return "SERVICES/RC/" + key + "/REVERSE_SUPPORT";
        }
    }

    private static final class ReverseCode {
        final String code;
        final String deviceKey;
        boolean waiting = true;

        ReverseCode(String code, String deviceKey) {
            this.code = code;
            this.deviceKey = deviceKey;
        }
    }

    private static final class Window {
        final String companyKey;
        final String id;
        final String key;
        final String name;
        final String description;
        /** "HH:mm-HH:mm" */
        final String businessHours;
        final boolean takesBookings;
        boolean open = true;
        final List<SupportRequest> queue = new ArrayList<>();

        Window(String companyKey, String id, String key, String name, String description, String businessHours,
               boolean takesBookings) {
            this.companyKey = companyKey;
            this.id = id;
            this.key = key;
            this.name = name;
            this.description = description;
            this.businessHours = businessHours;
            this.takesBookings = takesBookings;
        }

        int openingHour() {
            return Integer.parseInt(businessHours.substring(0, 2));
        }

        int closingHour() {
            return Integer.parseInt(businessHours.substring(6, 8));
        }

        /** 1 open now, 2 taking no requests, 3 outside business hours. */
        int status() {
            int hour = LocalTime.now().getHour();
            return !open ? 2 : hour >= openingHour() && hour < closingHour() ? 1 : 3;
        }

        /** Bookable days ("yyyy/MM/dd") with their free start hours ("HH:00"); none when it takes no bookings. */
        Map<String, List<String>> freeHours(Iterable<Reservation> taken) {
            Map<String, List<String>> days = new LinkedHashMap<>();
            for (int d = 1; takesBookings && d <= BOOKING_DAYS; d++) {
                LocalDate date = LocalDate.now().plusDays(d);
                List<String> hours = new ArrayList<>();
                for (int h = openingHour(); h < closingHour(); h++) {
                    hours.add(String.format("%02d:00", h));
                }
                for (Reservation booking : taken) {
                    if (booking.windowKey.equals(key) && booking.date.equals(date.format(BOOKING_DATE).replace("/", ""))) {
                        hours.remove(booking.hour + ":00");
                    }
                }
                days.put(date.format(BOOKING_DATE), hours);
            }
            return days;
        }
    }

    /** A booked hour at a window, with the photos and video uploaded for it. */
    public static final class Reservation {
        public final String id;
        public final String windowKey;
        public final String clientTel;
        public final String requestContent;
        /** "yyyyMMdd" and "HH", as the app sent them. */
        public final String date;
        public final String hour;
        public final Map<String, byte[]> media = new LinkedHashMap<>();

        Reservation(String id, String windowKey, String clientTel, String requestContent, String date, String hour) {
            this.id = id;
            this.windowKey = windowKey;
            this.clientTel = clientTel;
            this.requestContent = requestContent;
            this.date = date;
            this.hour = hour;
        }
    }

    /** One error report received by collector/el. */
    public static final class Upload {
        public final String clientInfo;
        /** errorCode, errorMessage, timestamp, correlationId, errorDetail */
        public final Map<String, String> fields = new LinkedHashMap<>();
        public String fileName;
        public byte[] file;

        Upload(String clientInfo) {
            this.clientInfo = clientInfo;
        }
    }

    // ---- Request parsing ----

    private static final class Part {
        String name;
        String fileName;
        byte[] data;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** One request: its path (no leading "/"), the query and form fields, and multipart parts. */
    private static final class Request {
        final HttpExchange exchange;
        final String path;
        /** host:port as the app addressed this server, and the URL base on it. */
        final String host;
        final String base;
        final Map<String, String> form = new HashMap<>();
        final List<Part> parts = new ArrayList<>();

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            URI uri = exchange.getRequestURI();
            path = uri.getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            String hostHeader = header("Host");
            host = hostHeader != null ? hostHeader : "127.0.0.1:" + exchange.getLocalAddress().getPort();
            base = "http://" + host;
            parseForm(uri.getRawQuery(), form);
            byte[] body = readAll(exchange.getRequestBody());
            String type = header("Content-Type");
            Matcher boundary = type != null ? BOUNDARY.matcher(type) : null;
            if (boundary != null && type.startsWith("multipart/") && boundary.find()) {
                parseParts(body, boundary.group(1));
            } else {
                parseForm(new String(body, StandardCharsets.ISO_8859_1), form);
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        private void parseParts(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) {
                    break;
                }
                int next = indexOf(body, delimiter, start);
                if (next < 0) {
                    break;
                }
                byte[] content = Arrays.copyOfRange(body, start + 2, Math.max(start + 2, next - 2));
                int split = indexOf(content, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
                if (split >= 0) {
                    String headers = new String(content, 0, split, StandardCharsets.UTF_8);
                    Part part = new Part();
                    Matcher name = PART_NAME.matcher(headers);
                    part.name = name.find() ? name.group(1) : null;
                    Matcher file = FILE_NAME.matcher(headers);
                    part.fileName = file.find() ? file.group(1) : null;
                    part.data = Arrays.copyOfRange(content, split + 4, content.length);
                    parts.add(part);
                }
                at = next;
            }
        }
    }

    private static void parseForm(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            try {
                value = URLDecoder.decode(value, "UTF-8");
            } catch (Exception keptAsSent) {
                // A value with a bare "%" stays as it came.
            }
            form.put(name, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "gateway-stub");
        thread.setDaemon(true);
        return thread;
    }
}
