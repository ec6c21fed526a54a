/*
 * Sends one HTML email with optional file attachments over SMTP. The sender credentials come from
 * the current user's EP_USER row, and the server address, port, auth and SSL flags come from the
 * SMTP_SERVER_* settings. Both public entry points create a fresh instance and delegate to
 * doEmailByLine, which loads and validates those values, builds a multipart message and calls
 * Transport.send. The outcome is reported only as a boolean: true after the send returns, false
 * when a value is missing or anything throws.
 */
package com.bririren.tls.util;

import com.bririren.framework.ApplicationHome;
import com.bririren.pst.entity.EpUser;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.validator.routines.EmailValidator;

public class MailByLineUtl {

    /**
     * Wraps the single attachment in a list; a null file gives an empty list, so the message
     * carries only the HTML body part.
     */
    public static boolean emailByLine(ApplicationHome clientApplicationHome, String toEmailAddr, String cc, String subject, String body, File attachmentFile) {
        List<File> attachmentFiles = new ArrayList<>();
        if (attachmentFile != null) {
            attachmentFiles.add(attachmentFile);
        }
        return new MailByLineUtl().doEmailByLine(clientApplicationHome, toEmailAddr, cc, subject, body, attachmentFiles);
    }

    /**
     * A null or empty list sends no attachments, and null or nonexistent entries in it are skipped
     * one by one.
     */
    public static boolean emailByLine(ApplicationHome clientApplicationHome, String toEmailAddr, String cc, String subject, String body, List<File> attachmentFiles) {
        return new MailByLineUtl().doEmailByLine(clientApplicationHome, toEmailAddr, cc, subject, body, attachmentFiles);
    }

    /**
     * Every failure inside the try, such as a failed user lookup, a bad port or a rejected send,
     * ends in the catch, is logged by message only and returns false.
     */
    private boolean doEmailByLine(ApplicationHome clientApplicationHome, String toEmailAddr, String cc, String subject, String body, List<File> attachmentFiles) {
        try {

            EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", Arrays.asList(new Object[]{clientApplicationHome.getUserId()}));
            // The credentials go into instance fields so the anonymous Authenticator below can
            // read them. Each public call builds its own instance, so two sends never share these
            // fields.
            emailUserName = epUser.getEmailUserName();
            emailPassword = epUser.getEmailPassword();
            String emailAddress = epUser.getEmailAddr();
            String smtpServerAddr = EpbCommonQueryUtility.getSetting("SMTP_SERVER_ADDR");
            String smtpServerPort = EpbCommonQueryUtility.getSetting("SMTP_SERVER_PORT");
            String smtpServerAuth = EpbCommonQueryUtility.getSetting("SMTP_SERVER_AUTH");
            String smtpServerSSL = EpbCommonQueryUtility.getSetting("SMTP_SERVER_SSL");

            // If any credential or SMTP setting is null or empty, or the sender address fails
            // EmailValidator, the method returns false without logging anything.
            if (emailUserName == null || emailUserName.isEmpty() ||
                    emailPassword == null || emailPassword.isEmpty() ||
                    emailAddress == null || emailAddress.isEmpty() || !EmailValidator.getInstance().isValid(emailAddress) ||
                    smtpServerAddr == null || smtpServerAddr.isEmpty() ||
                    smtpServerPort == null || smtpServerPort.isEmpty() ||
                    smtpServerAuth == null || smtpServerAuth.isEmpty() ||
                    smtpServerSSL == null || smtpServerSSL.isEmpty()) {
                return false;
            }

            Properties properties = System.getProperties();
            properties.put("mail.smtp.host", smtpServerAddr);
            // The port must be an integer string; a value such as "25a" throws
            // NumberFormatException, which the catch turns into false.
            properties.put("mail.smtp.port", Integer.parseInt(smtpServerPort));
            // Only an exact "Y" enables authentication or SSL; "y", "N" and "YES" all store false.
            properties.put("mail.smtp.auth", "Y".equals(smtpServerAuth));
            properties.put("mail.smtp.ssl.enable", "Y".equals(smtpServerSSL));

            Authenticator authenticator = new javax.mail.Authenticator() {
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(emailUserName, emailPassword);
                }
            };

            Session session = Session.getInstance(properties, authenticator);
            MimeMessage mimeMessage = new MimeMessage(session);

            if (EmailValidator.getInstance().isValid(emailAddress)) {
                mimeMessage.setFrom(new InternetAddress(emailAddress));
            }

            mimeMessage.setRecipients(Message.RecipientType.TO, InternetAddress.parse(toEmailAddr));

            // The split only decides whether a CC header is set, and the header itself gets the
            // whole cc string, which is parsed as a comma-separated address list. A cc made only
            // of commas, such as ",,", splits to an empty array, so no CC header is set.
            String[] emails = cc == null || cc.length() == 0 ? null : cc.split(",");
            if (emails != null && emails.length > 0) {
                mimeMessage.setRecipients(Message.RecipientType.CC, cc);
            }

            // The subject is B-encoded as UTF-8 so that non-ASCII text survives in the header; a
            // null or empty subject is set as an empty string.
            mimeMessage.setSubject(subject == null || subject.length() == 0 ? EMPTY : MimeUtility.encodeText(subject, "UTF-8", "B"));
            // A null or empty body yields an empty part rather than an empty html shell.
            String html = body == null || body.length() == 0 ? EMPTY : "<html><head></head>\r\n\r\n <body>"+body+"</body></html>";
            MimeBodyPart mimeBodyPart = new MimeBodyPart();
            mimeBodyPart.setContent(html, "text/html; charset=utf-8");

            Multipart multipart = new MimeMultipart();
            multipart.addBodyPart(mimeBodyPart);

            if (attachmentFiles != null && !attachmentFiles.isEmpty()) {
                for (File attachmentFile : attachmentFiles) {
                    if (attachmentFile != null && attachmentFile.exists()) {
                        MimeBodyPart fileMimeBodyPart = new MimeBodyPart();
                        fileMimeBodyPart.attachFile(attachmentFile);
                        // File names are B-encoded in UTF-8 as well, so names with non-ASCII
                        // characters keep their text in the part headers.
                        fileMimeBodyPart.setFileName(MimeUtility.encodeText(attachmentFile.getName(), "UTF-8", "B"));
                        multipart.addBodyPart(fileMimeBodyPart);
                    }
                }
            }

            mimeMessage.setContent(multipart);
            mimeMessage.setSentDate(new Date());
            Transport.send(mimeMessage);

            return true;
        } catch (Throwable throwable) {
            LOG.error("----" + throwable.getMessage());
            return false;
        }
    }

    private String emailUserName;
    private String emailPassword;
    private final static Log LOG = LogFactory.getLog(MailByLineUtl.class);
    private final static String EMPTY = "";
}
