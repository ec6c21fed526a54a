/*
 * Both methods are called on the thread doing the transfer, once per buffer copied.
 */
package com.bririren.ftp;

import java.util.EventListener;

/**
 * Told of the progress of the transfers of an {@link EpbFtpClient}.
 */
public interface FtpListener extends EventListener {

    void uploadProgressValueChanged(FtpEvent ftpEvent);

    void downloadProgressValueChanged(FtpEvent ftpEvent);
}
