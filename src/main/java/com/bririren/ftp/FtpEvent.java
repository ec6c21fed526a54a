/*
 * Carries one progress value as a decimal string. EpbFtpClient sets exactly one of the two fields
 * and leaves the other null, so a listener reads the getter that matches the callback it got.
 */
package com.bririren.ftp;

import java.util.EventObject;

/**
 * Progress of a transfer of an {@link EpbFtpClient}: the number of bytes moved so far, as text
 * (the upload value during an upload, the download value during a download).
 */
public class FtpEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private final String uploadProgressValue;
    private final String downloadProgressValue;

    public FtpEvent(Object source, String uploadProgressValue, String downloadProgressValue) {
        super(source);
        this.uploadProgressValue = uploadProgressValue;
        this.downloadProgressValue = downloadProgressValue;
    }

    public String getUploadProgressValue() {
        return uploadProgressValue;
    }

    public String getDownloadProgressValue() {
        return downloadProgressValue;
    }
}
