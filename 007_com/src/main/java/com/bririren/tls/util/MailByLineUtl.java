/*
 * Sends one plain-text e-mail, with an optional file attachment, through the SMTP account stored
 * on the current user's EP_USER row and the SMTP_SERVER_* settings. The static emailByLine builds
 * a fresh instance for each call, so the credential fields that the anonymous Authenticator reads
 * belong to that one send only. doEmailByLine loads the user, checks every value it needs, builds
 * the session and the MIME message, and sends it. The result is a boolean: any missing setting or
 * thrown error is logged or ignored and becomes false, never an exception to the caller.
 */
package com.bririren.tls.util;

import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpUser;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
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

/**
 * This class is used to send an E-Mail through the current user's mail account.
 */
public class MailByLineUtl {

    private static final Log LOG = LogFactory.getLog(MailByLineUtl.class);
    /**
     * Kept as fields rather than locals so the anonymous Authenticator can read them when the
     * session asks for credentials; doEmailByLine sets them once per send.
     */
    private String emailUserName;
    private String emailPassword;

    /**
     * Returns true only when Transport.send finished without throwing; blank settings, bad
     * addresses and every other failure give false.
     */
    public static boolean emailByLine(ApplicationHome clientApplicationHome, String toEmailAddr, String subject, String body, File attachmentFile) {
        return new MailByLineUtl().doEmailByLine(clientApplicationHome, toEmailAddr, subject, body, attachmentFile);
    }
    
    private boolean doEmailByLine(ApplicationHome clientApplicationHome, String toEmailAddr, String subject, String body, File attachmentFile) {
        try {
            // Looks the user up by the current user id; should the lookup yield null, the
            // dereference on the next line throws and the catch below turns it into false.
            final EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", Arrays.asList(new Object[]{clientApplicationHome.getUserId()}));

            emailUserName = epUser.getEmailUserName();
            emailPassword = epUser.getEmailPassword();
            final String emailAddress = epUser.getEmailAddr();
            final String smtpServerAddr = EpbCommonQueryUtility.getSetting("SMTP_SERVER_ADDR");
            final String smtpServerPort = EpbCommonQueryUtility.getSetting("SMTP_SERVER_PORT");
            final String smtpServerAuth = EpbCommonQueryUtility.getSetting("SMTP_SERVER_AUTH");
            final String smtpServerSSL = EpbCommonQueryUtility.getSetting("SMTP_SERVER_SSL");

            // Any blank credential, a blank or malformed sender address, or any blank SMTP setting
            // stops the send before a session is built, returning false without logging.
            if (emailUserName == null || emailUserName.isEmpty() || emailPassword == null || emailPassword.isEmpty() || emailAddress == null || emailAddress.isEmpty() || !EmailValidator.getInstance().isValid(emailAddress) || smtpServerAddr == null || smtpServerAddr.isEmpty() || smtpServerPort == null || smtpServerPort.isEmpty() || smtpServerAuth == null || smtpServerAuth.isEmpty() || smtpServerSSL == null || smtpServerSSL.isEmpty()) {
                return false;
            }

            // These are the JVM-wide system properties, so the SMTP keys written below stay set
            // for the rest of the process and are overwritten by the next send.
            Properties properties = System.getProperties();

            properties.put("mail.smtp.host", smtpServerAddr);
            // SMTP_SERVER_PORT must be numeric: "587" becomes 587, while "abc" throws
            // NumberFormatException, which the catch turns into false.
            properties.put("mail.smtp.port", Integer.parseInt(smtpServerPort));
            // Only exactly "Y" switches the flag on; "y" or "Yes" gives false, and the same rule
            // holds for SSL on the next line.
            properties.put("mail.smtp.auth", "Y".equals(smtpServerAuth));
            properties.put("mail.smtp.ssl.enable", "Y".equals(smtpServerSSL));

            final Authenticator authenticator = new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(emailUserName, emailPassword);
                }
            };

            Session session = Session.getInstance(properties, authenticator);
            MimeMessage mimeMessage = new MimeMessage(session);
            if (EmailValidator.getInstance().isValid(emailAddress)) {
                mimeMessage.setFrom(new InternetAddress(emailAddress));
            }
            // toEmailAddr may hold several comma-separated addresses; a malformed list makes
            // InternetAddress.parse throw, ending in false.
            mimeMessage.setRecipients(Message.RecipientType.TO, InternetAddress.parse(toEmailAddr));
            // When this setting is "Y", the sender's own address is added as CC, trimmed first.
            if ("Y".equals(BusinessUtility.getSetting("SMTP_CC_SENDER"))) {
                mimeMessage.setRecipients(Message.RecipientType.CC, InternetAddress.parse(emailAddress.trim()));
            }
            mimeMessage.setSubject(subject);
            // Create the message body part
            final MimeBodyPart mimeBodyPart = new MimeBodyPart();
            // Fill the message
            mimeBodyPart.setText(body);
            // Create a multipart message for attachment
            final Multipart multipart = new MimeMultipart();
            // Set text message part
            multipart.addBodyPart(mimeBodyPart);
            // A null or non-existent attachment is skipped silently, and the message still goes
            // out with only the text part.
            if (attachmentFile != null && attachmentFile.exists()) {
                // Create an attachment part
                final MimeBodyPart fileMimeBodyPart = new MimeBodyPart();
                // Part two is attachment
                fileMimeBodyPart.attachFile(attachmentFile);
                fileMimeBodyPart.setFileName(MimeUtility.encodeWord(attachmentFile.getName(), "UTF-8", "Q"));
                multipart.addBodyPart(fileMimeBodyPart);
            }
            mimeMessage.setContent(multipart);
            mimeMessage.setSentDate(new Date());
            // Sends over a connection built from the session properties, calling the Authenticator
            // for credentials when auth is on.
            Transport.send(mimeMessage);

            return true;
        } catch (Throwable ex) {
            LOG.error("----" + ex.getMessage());
        }
        return false;

    }

}
