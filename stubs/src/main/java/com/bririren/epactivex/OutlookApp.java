// Stand-in for the Windows-only ActiveX (COM) bridge that drives Microsoft Outlook to compose or
// send a mail. Off Windows there is no Outlook: the mail is handed to the desktop mail program.
package com.bririren.epactivex;

import java.awt.Desktop;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Opens a new mail in the desktop's mail program (a mailto: link) with the recipients, subject and
 * body. A mailto: link cannot carry attachments or send on its own, so attachments are only
 * logged and the user sends the mail.
 */
public class OutlookApp {

    private static final Log LOG = LogFactory.getLog(OutlookApp.class);

    /**
     * Returns true when the desktop mail program was started.
     */
    public static boolean outlookMail(String toEmailAddr, String ccEmailAddr, String subject, String message, boolean htmlMessage, String[] attachfilePaths, boolean autoSend) {
        try {
            if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.MAIL)) {
                LOG.info("no desktop mail program to open the mail in");
                return false;
            }
            final StringBuilder uri = new StringBuilder("mailto:");
            uri.append(encode(toEmailAddr == null ? "" : toEmailAddr.replace(';', ',')));
            char separator = '?';
            if (ccEmailAddr != null && ccEmailAddr.trim().length() != 0) {
                uri.append(separator).append("cc=").append(encode(ccEmailAddr.replace(';', ',')));
                separator = '&';
            }
            if (subject != null) {
                uri.append(separator).append("subject=").append(encode(subject));
                separator = '&';
            }
            if (message != null) {
                uri.append(separator).append("body=").append(encode(message));
            }
            if (attachfilePaths != null) {
                for (String attachfilePath : attachfilePaths) {
                    if (attachfilePath != null) {
                        LOG.info("attachment to add by hand: " + attachfilePath);
                    }
                }
            }
            Desktop.getDesktop().mail(new URI(uri.toString()));
            return true;
        } catch (Throwable throwable) {
            LOG.error("error opening mail", throwable);
            return false;
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
