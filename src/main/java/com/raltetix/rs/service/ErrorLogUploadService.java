package com.raltetix.rs.service;

import com.raltetix.rscommon.errorlog.ELUploadJob;

/**
 * The app's error-log upload job: the JobScheduler job that ErrorLog2 schedules (named by
 * AppErrorLogConfig), sending the stored error items to the collector.
 */
public class ErrorLogUploadService extends ELUploadJob {
}
