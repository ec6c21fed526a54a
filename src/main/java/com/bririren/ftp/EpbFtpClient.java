/*
 * Wraps one commons-net FTPClient that stays open across calls. connect parses the URL, opens the
 * control connection, logs in and moves to the URL's folder. After that, uploadFile or
 * downloadFile streams one file between fileName and remoteFileName through copy. copy reports the
 * running byte count to fireProgress, which sends an FtpEvent to each listener. Both transfers
 * connect on their own when no connection is open, and disconnect ends the session.
 */
package com.bririren.ftp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
 * An FTP connection (commons-net) that uploads or downloads one file at a time and tells its
 * {@link FtpListener}s how many bytes have been moved. The server is given as a URL such as
 * "ftp://host:21/folder/" or "//host/folder/" (the scheme may be left out); after connect the
 * folder of the URL is the working folder, made when missing. Transfer mode: 'A' active, anything
 * else passive.
 */
public class EpbFtpClient {

    private static final Log LOG = LogFactory.getLog(EpbFtpClient.class);

    /**
     * Only an upper-case 'A' selects active mode; null, 'a' or any other character leaves the
     * client passive.
     */
    private static final Character ACTIVE = Character.valueOf('A');
    private static final int BUFFER_SIZE = 8192;
    /**
     * Thirty seconds, used both for opening the connection and as the default socket timeout.
     */
    private static final int TIMEOUT = 30 * 1000;
    private static final String SEPARATOR = "/";

    private final FTPClient ftpClient = new FTPClient();
    private final List<FtpListener> ftpListeners = new ArrayList<FtpListener>();

    private String userName;
    private String passWord;
    private String url;
    private Character ftpMode;
    private String fileName;
    private String remoteFileName;

    public EpbFtpClient() {
    }

    public EpbFtpClient(String userName, String passWord, String url, Character ftpMode) {
        this.userName = userName;
        this.passWord = passWord;
        this.url = url;
        this.ftpMode = ftpMode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setURL(String url) {
        this.url = url;
    }

    public void setFtpMode(Character ftpMode) {
        this.ftpMode = ftpMode;
    }

    /**
     * The local file (full path) to upload, or to download into.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The file on the server, relative to the folder of the URL.
     */
    public void setRemoteFileName(String remoteFileName) {
        this.remoteFileName = remoteFileName;
    }

    public void addFtpListener(FtpListener ftpListener) {
        if (ftpListener != null && !ftpListeners.contains(ftpListener)) {
            ftpListeners.add(ftpListener);
        }
    }

    public void removeFtpListener(FtpListener ftpListener) {
        ftpListeners.remove(ftpListener);
    }

    /**
     * Connects, logs in, sets binary transfers and the transfer mode and changes to the folder of
     * the URL; false (after disconnecting) when any step fails.
     */
    public boolean connect() {
        try {
            // An open connection is reused as is, without checking the login or the folder again,
            // so changes made through the setters wait for the next connect.
            if (ftpClient.isConnected()) {
                return true;
            }
            final String[] hostPortPath = parseUrl(url);
            final String host = hostPortPath[0];
            // parseUrl gives an empty host for a null or empty URL, so this catches an unset
            // server.
            if (host == null || host.length() == 0) {
                LOG.info("no FTP server given");
                return false;
            }
            ftpClient.setConnectTimeout(TIMEOUT);
            ftpClient.setDefaultTimeout(TIMEOUT);
            if (hostPortPath[1] == null) {
                ftpClient.connect(host);
            } else {
                // A port that is not a number throws NumberFormatException here, which the catch
                // below turns into false.
                ftpClient.connect(host, Integer.parseInt(hostPortPath[1]));
            }
            // The reply code of the greeting after connect tells whether the server accepted the
            // session.
            if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                LOG.info("FTP server refused connection: " + ftpClient.getReplyString());
                disconnect();
                return false;
            }
            // A null user or password is sent as an empty string.
            if (!ftpClient.login(userName == null ? "" : userName, passWord == null ? "" : passWord)) {
                LOG.info("FTP login failed: " + ftpClient.getReplyString());
                disconnect();
                return false;
            }
            // Binary type keeps the bytes of the file unchanged, where FTP's default ASCII type
            // may rewrite line ends.
            if (!ftpClient.setFileType(FTP.BINARY_FILE_TYPE)) {
                LOG.info("FTP binary mode failed: " + ftpClient.getReplyString());
                disconnect();
                return false;
            }
            if (ACTIVE.equals(ftpMode)) {
                ftpClient.enterLocalActiveMode();
            } else {
                ftpClient.enterLocalPassiveMode();
            }
            // The folder can only be entered or made after login. A failure here also drops the
            // connection, so the next call starts over.
            if (!changeToFolder(hostPortPath[2])) {
                LOG.info("FTP folder not available: " + hostPortPath[2]);
                disconnect();
                return false;
            }
            return true;
        } catch (Throwable thrl) {
            LOG.error("error connecting to FTP server", thrl);
            disconnect();
            return false;
        }
    }

    /**
     * Uploads the local file to the remote file name, telling the listeners the bytes sent.
     */
    public boolean uploadFile() {
        if (!ftpClient.isConnected() && !connect()) {
            return false;
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            final File localFile = new File(fileName);
            inputStream = new BufferedInputStream(new FileInputStream(localFile), BUFFER_SIZE);
            // null means the server refused the store command; the local stream is still closed in
            // finally.
            outputStream = ftpClient.storeFileStream(remoteFileName);
            if (outputStream == null) {
                LOG.info("FTP store refused: " + ftpClient.getReplyString());
                return false;
            }
            outputStream = new BufferedOutputStream(outputStream, BUFFER_SIZE);
            copy(inputStream, outputStream, true);
            // The data stream must be closed before completePendingCommand, which waits for the
            // server's final reply to the transfer.
            outputStream.close();
            // Set to null so finally does not close it a second time.
            outputStream = null;
            final boolean done = ftpClient.completePendingCommand();
            if (!done) {
                LOG.info("FTP store failed: " + ftpClient.getReplyString());
            }
            return done;
        } catch (Throwable thrl) {
            LOG.error("error uploading " + fileName, thrl);
            return false;
        } finally {
            close(inputStream);
            close(outputStream);
        }
    }

    /**
     * Downloads the remote file into the local file, telling the listeners the bytes received.
     */
    public boolean downloadFile() {
        if (!ftpClient.isConnected() && !connect()) {
            return false;
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = ftpClient.retrieveFileStream(remoteFileName);
            if (inputStream == null) {
                LOG.info("FTP retrieve refused: " + ftpClient.getReplyString());
                return false;
            }
            inputStream = new BufferedInputStream(inputStream, BUFFER_SIZE);
            // false opens the local file for overwrite, so an existing file is replaced, not
            // appended to.
            outputStream = new BufferedOutputStream(new FileOutputStream(new File(fileName), false), BUFFER_SIZE);
            copy(inputStream, outputStream, false);
            outputStream.close();
            outputStream = null;
            // Both streams are closed and set to null before completePendingCommand, so finally
            // sees null and skips its own completion.
            inputStream.close();
            inputStream = null;
            final boolean done = ftpClient.completePendingCommand();
            if (!done) {
                LOG.info("FTP retrieve failed: " + ftpClient.getReplyString());
            }
            return done;
        } catch (Throwable thrl) {
            LOG.error("error downloading " + remoteFileName, thrl);
            return false;
        } finally {
            close(outputStream);
            // inputStream is still non-null only when the transfer broke off after the server
            // accepted it. Completing the pending command then reads the server's closing reply
            // before the connection is used again.
            if (inputStream != null) {
                close(inputStream);
                try {
                    ftpClient.completePendingCommand();
                } catch (Throwable thrl) {
                    LOG.debug("error completing transfer", thrl);
                }
            }
        }
    }

    /**
     * The size of the remote file in bytes, -1 when it is not known.
     */
    public long getRemoteFileSize() {
        try {
            final String size = ftpClient.getSize(remoteFileName);
            // The SIZE reply is trimmed before parsing. A refused command gives a null reply and
            // so -1, and a non-numeric reply also ends in -1.
            return size == null ? -1 : Long.parseLong(size.trim());
        } catch (Throwable thrl) {
            return -1;
        }
    }

    /**
     * Logs out and closes the connection; does nothing when not connected.
     */
    public void disconnect() {
        // Does nothing when the connection is already closed, so connect can call it on every
        // failure path.
        if (!ftpClient.isConnected()) {
            return;
        }
        try {
            // Logout and disconnect are tried separately, so a failed logout still closes the
            // socket.
            ftpClient.logout();
        } catch (Throwable thrl) {
            LOG.debug("error logging out", thrl);
        }
        try {
            ftpClient.disconnect();
        } catch (Throwable thrl) {
            LOG.debug("error disconnecting", thrl);
        }
    }

    public FTPClient getFTPClient() {
        return ftpClient;
    }

    private boolean changeToFolder(String path) throws IOException {
        // Null, empty or a lone "/" leave the client in the folder it has after login.
        if (path == null || path.length() == 0 || SEPARATOR.equals(path)) {
            return true;
        }
        if (ftpClient.changeWorkingDirectory(path)) {
            return true;
        }
        // An absolute path is walked from the root, a relative one from the login folder.
        if (path.startsWith(SEPARATOR) && !ftpClient.changeWorkingDirectory(SEPARATOR)) {
            return false;
        }
        // Each part is entered, or made and then entered; for "/a/b" that is cd a (or mkd a, cd
        // a), then the same for b. Empty parts from doubled slashes are skipped.
        for (String folder : path.split(SEPARATOR)) {
            if (folder.length() == 0) {
                continue;
            }
            if (!ftpClient.changeWorkingDirectory(folder)
                    && !(ftpClient.makeDirectory(folder) && ftpClient.changeWorkingDirectory(folder))) {
                return false;
            }
        }
        return true;
    }

    private void copy(InputStream inputStream, OutputStream outputStream, boolean upload) throws IOException {
        final byte[] buffer = new byte[BUFFER_SIZE];
        long total = 0;
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
            total += length;
            // Listeners get the total so far, not the size of this chunk: after two full reads
            // they get 8192 and then 16384.
            fireProgress(total, upload);
        }
        outputStream.flush();
    }

    private void fireProgress(long total, boolean upload) {
        // Capped at Integer.MAX_VALUE so listeners can parse the text as an int.
        final String value = String.valueOf(total > Integer.MAX_VALUE ? Integer.MAX_VALUE : total);
        // Only the value for the running direction is set; the other stays null.
        final FtpEvent ftpEvent = upload ? new FtpEvent(this, value, null) : new FtpEvent(this, null, value);
        // Iterates over a copy, so a listener can add or remove listeners during the call; an
        // exception in one listener does not stop the others.
        for (FtpListener ftpListener : new ArrayList<FtpListener>(ftpListeners)) {
            try {
                if (upload) {
                    ftpListener.uploadProgressValueChanged(ftpEvent);
                } else {
                    ftpListener.downloadProgressValueChanged(ftpEvent);
                }
            } catch (Throwable thrl) {
                LOG.debug("error telling progress", thrl);
            }
        }
    }

    /**
     * Host, port (null when none) and path of an FTP URL; the scheme and leading slashes are
     * optional.
     */
    static String[] parseUrl(String url) {
        String rest = url == null ? "" : url.trim();
        final int schemeEnd = rest.indexOf("://");
        if (schemeEnd >= 0) {
            rest = rest.substring(schemeEnd + 3);
        } else if (rest.toLowerCase().startsWith("ftp:")) {
            rest = rest.substring(4);
        }
        // Leading slashes are dropped, so "//host/folder/" and "host/folder/" parse alike.
        while (rest.startsWith(SEPARATOR)) {
            rest = rest.substring(1);
        }
        final int pathStart = rest.indexOf(SEPARATOR);
        final String hostPort = pathStart < 0 ? rest : rest.substring(0, pathStart);
        final String path = pathStart < 0 ? "" : rest.substring(pathStart);
        final int at = hostPort.lastIndexOf('@');
        final String hostAndPort = at < 0 ? hostPort : hostPort.substring(at + 1);
        final int colon = hostAndPort.lastIndexOf(':');
        // A port is taken only when the colon has text on both sides. "host:" gives host "host"
        // and no port, while ":21" is kept whole as the host.
        if (colon > 0 && colon < hostAndPort.length() - 1) {
            return new String[]{hostAndPort.substring(0, colon), hostAndPort.substring(colon + 1), path};
        }
        return new String[]{colon > 0 ? hostAndPort.substring(0, colon) : hostAndPort, null, path};
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ex) {
            LOG.debug("error closing", ex);
        }
    }
}
