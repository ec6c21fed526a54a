/*
 * Keeps one JSch session and one SFTP channel in fields. login opens both, and upload, download
 * and delete first change into the folder and then act on the file name. logout closes both and
 * clears the fields. The current remote folder persists between calls, so a relative name given to
 * fileExist resolves against whatever folder the previous operation left. All calls share the one
 * channel and its folder.
 */
package com.bririren.sftp;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * An SFTP connection (through JSch) for attachments and exported files: log in, then upload,
 * download or delete files in a folder, check that a file exists in the current folder, log out.
 * Host key checking follows the system property sftp.strictHostKeyChecking ("no" when unset);
 * known hosts are read from ~/.ssh/known_hosts when there is one.
 */
public class SFTPUtil {

    private static final Log LOG = LogFactory.getLog(SFTPUtil.class);

    private static final int DEFAULT_PORT = 22;
    /**
     * 30000 ms, used as the socket timeout and for both the session and the channel connect.
     */
    private static final int TIMEOUT = 30 * 1000;
    private static final String SEPARATOR = "/";

    private final String username;
    private final String password;
    private final String host;
    private final int port;

    private Session session;
    private ChannelSftp sftp;

    public SFTPUtil(String username, String password, String host, int port) {
        this.username = username;
        this.password = password;
        this.host = host;
        // A port of 0 or less, such as -1, becomes 22.
        this.port = port <= 0 ? DEFAULT_PORT : port;
    }

    /**
     * Opens the SSH session (password authentication) and the SFTP channel.
     */
    public void login() throws JSchException {
        final JSch jsch = new JSch();
        // Builds the path ~/.ssh/known_hosts; a missing file just leaves JSch without known hosts.
        final File knownHosts = new File(System.getProperty("user.home"), ".ssh" + File.separator + "known_hosts");
        if (knownHosts.isFile()) {
            jsch.setKnownHosts(knownHosts.getPath());
        }
        session = jsch.getSession(username, host, port);
        // With a null password, no password is set on the session.
        if (password != null) {
            session.setPassword(password);
        }
        final Properties config = new Properties();
        // The property value is handed unchanged to JSch's StrictHostKeyChecking option.
        config.put("StrictHostKeyChecking", System.getProperty("sftp.strictHostKeyChecking", "no"));
        session.setConfig(config);
        session.setTimeout(TIMEOUT);
        // Blocks for up to 30 seconds; failure throws JSchException and leaves sftp unset.
        session.connect(TIMEOUT);
        // The channel can only be opened once the session is connected.
        sftp = (ChannelSftp) session.openChannel("sftp");
        sftp.connect(TIMEOUT);
        LOG.debug("sftp connected to " + host + ":" + port);
    }

    /**
     * Closes the channel and the session; calling it again (or before login) does nothing.
     */
    public void logout() {
        // The null checks and the clearing make repeat calls do nothing.
        if (sftp != null) {
            if (sftp.isConnected()) {
                sftp.disconnect();
            }
            sftp = null;
        }
        if (session != null) {
            if (session.isConnected()) {
                session.disconnect();
            }
            session = null;
        }
    }

    /**
     * Stores the stream as fileName in directory (created when missing); the directory stays the
     * current one afterwards.
     */
    public void upload(String directory, String fileName, InputStream input) throws SftpException {
        // create is true, so missing folders along the path are made before the put.
        changeDirectory(directory, true);
        // Writes relative to the folder just entered.
        sftp.put(input, fileName);
    }

    /**
     * Copies fileName of directory to the local file saveFile.
     */
    public void download(String directory, String fileName, String saveFile) throws SftpException {
        // create is false, so a missing folder throws the original SftpException.
        changeDirectory(directory, false);
        sftp.get(fileName, saveFile);
    }

    /**
     * Removes fileName from directory.
     */
    public void delete(String directory, String fileName) throws SftpException {
        changeDirectory(directory, false);
        sftp.rm(fileName);
    }

    /**
     * Whether fileName (relative to the current folder, or absolute) exists on the server.
     */
    public boolean fileExist(String fileName) {
        // Returns false without contacting the server when not logged in or the name is empty.
        if (sftp == null || fileName == null || fileName.length() == 0) {
            return false;
        }
        try {
            sftp.stat(fileName);
            return true;
        } catch (SftpException ex) {
            // Only "no such file" is silent; other errors are logged but also return false, so
            // false does not prove the file is absent.
            if (ex.id != ChannelSftp.SSH_FX_NO_SUCH_FILE) {
                LOG.error("error checking " + fileName, ex);
            }
            return false;
        }
    }

    /**
     * Enters directory, building it folder by folder when create is true; throws when not logged
     * in.
     */
    private void changeDirectory(String directory, boolean create) throws SftpException {
        if (sftp == null) {
            throw new SftpException(ChannelSftp.SSH_FX_FAILURE, "not logged in");
        }
        // A null or empty directory stays in the current folder.
        if (directory == null || directory.length() == 0) {
            return;
        }
        try {
            // First tries the whole path in one step, which succeeds whenever it already exists.
            sftp.cd(directory);
            return;
        } catch (SftpException ex) {
            if (!create) {
                throw ex;
            }
        }
        // An absolute path starts from the root; a relative one is built under the current folder.
        if (directory.startsWith(SEPARATOR)) {
            sftp.cd(SEPARATOR);
        }
        // Example: "/data/a" splits into "", "data" and "a"; the empty part is skipped, so the
        // code changes into "data" and then "a", making each folder that is missing.
        for (String folder : directory.split(SEPARATOR)) {
            if (folder.length() == 0) {
                continue;
            }
            try {
                sftp.cd(folder);
            } catch (SftpException ex) {
                // Any failed change, not just a missing folder, leads to mkdir; a failing mkdir
                // propagates its exception.
                sftp.mkdir(folder);
                sftp.cd(folder);
            }
        }
    }
}
