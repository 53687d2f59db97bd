package com.raltetix.rs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.database.Cursor;

import com.raltetix.rs.preferences.ServerSettings;
import com.raltetix.rs.service.ErrorLogUploadService;
import com.raltetix.rscommon.errorlog.ErrorLog2;
import com.raltetix.rscommon.errorlog.ErrorLogDatabase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowJobService;

import java.io.File;
import java.net.ServerSocket;
import java.util.List;

import stubserver.GatewayStub;

/**
 * The error log: a reported error is stored (SQLite row + logcat dump), the upload job is
 * scheduled, and the job, run as the system runs it, posts the report to collector/el on the stub
 * gateway and marks the row uploaded; a failed upload keeps the row and asks to be rescheduled.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {
    private final GatewayStub gateway = new GatewayStub("127.0.0.1", 0);
    private Application app;

    /** The error log as a fresh process sets it up (RCApplication), for this test's application. */
    @Before
    public void freshStart() throws Exception {
        gateway.start();
        app = RuntimeEnvironment.getApplication();
        ErrorLog2.Companion.setInstance(null);
        ErrorLogDatabase.setInstance(null);
        ErrorReporter.INSTANCE.initErrorLog(app);
    }

    @After
    public void reset() {
        ErrorLog2.Companion.setInstance(null);
        ErrorLogDatabase.setInstance(null);
        ServerSettings.getInstance().saveServerConfig("app.helpdesk.example", true);
        gateway.close();
    }

    @Test
    public void aReportedErrorIsUploadedToTheCollectorByTheScheduledJob() throws Exception {
        ServerSettings.getInstance().saveServerConfig(gateway.address(), false);
        // As SocketManager reports a connection it could not restore.
        ErrorReporter.INSTANCE.reportError("63903", "RC45 Error : ", "Failed to restore connection", true);

        ShadowJobService job = runUploadJob();
        assertTrue(job.getIsJobFinished());
        assertFalse(job.getIsRescheduleNeeded());
        List<GatewayStub.Upload> uploads = gateway.errorLogs();
        assertEquals(1, uploads.size());
        GatewayStub.Upload upload = uploads.get(0);
        assertEquals("63903", upload.fields.get("errorCode"));
        assertEquals("RC45 Error : ", upload.fields.get("errorMessage"));
        assertEquals("Failed to restore connection", new JSONObject(upload.fields.get("errorDetail")).getString("value"));
        assertEquals("", upload.fields.get("correlationId"));
        assertTrue(Long.parseLong(upload.fields.get("timestamp")) > 0);
        assertTrue(upload.fileName.endsWith(".log"));
        JSONObject client = new JSONObject(upload.clientInfo);
        assertEquals("RemoteCall_VP", client.getString("product_name"));
        assertEquals("7.6.2.290", client.getString("app_version"));
        assertEquals("Y", storedRow()[0]);
        assertFalse(new File(storedRow()[1]).exists());
    }

    @Test
    public void aFailedUploadKeepsTheRowAndItsDumpAndAsksToBeRescheduled() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            ServerSettings.getInstance().saveServerConfig("127.0.0.1:" + closed.getLocalPort(), false);
        }
        ErrorReporter.INSTANCE.reportError("63002", "Update Server Error : refused", "trace", true);

        ShadowJobService job = runUploadJob();
        assertTrue(job.getIsJobFinished());
        assertTrue(job.getIsRescheduleNeeded());
        assertEquals("N", storedRow()[0]);
        assertTrue(new File(storedRow()[1]).exists());
    }

    /** Runs the pending upload job as the system would, once the logcat dump has been written. */
    private ShadowJobService runUploadJob() throws Exception {
        File dump = new File(storedRow()[1]);
        for (int i = 0; i < 500 && !dump.exists(); i++) {
            Thread.sleep(10);
        }
        JobInfo info = app.getSystemService(JobScheduler.class).getPendingJob(100001234);
        assertEquals(ErrorLogUploadService.class.getName(), info.getService().getClassName());
        ErrorLogUploadService service = Robolectric.buildService(ErrorLogUploadService.class).create().get();
        service.onStartJob(new JobParameters(null, null, info.getId(), info.getExtras(), null, null, 0, false, false,
                false, null, null, null));
        return shadowOf(service);
    }

    /** uploadYN and file_path of the one stored error. */
    private static String[] storedRow() {
        try (Cursor row = ErrorLogDatabase.getInstance().getReadableDatabase()
                .rawQuery("SELECT uploadYN, file_path FROM ErrorLog", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            return new String[] {row.getString(0), row.getString(1)};
        }
    }
}
