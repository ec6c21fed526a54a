/*
 * Sends one HTML email per call from the signed-in user's own mailbox, optionally with file
 * attachments. Each public overload builds a fresh instance and calls doEmailByLine, which loads
 * the user's mail credentials and address, reads the SMTP settings and gives up early if required
 * ones are missing. It then builds a JavaMail session whose authenticator reads the credentials
 * that doEmailByLine stored in instance fields. Finally it assembles a multipart message and sends
 * it. Callers get true only when Transport.send returns; any exception is logged and turned into
 * false.
 */
package com.bririren.tls.util;

import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpUser;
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
     * Wraps a single file in a list so both overloads share one path; a null file gives an empty
     * list and a message with only the HTML body.
     */
    public static boolean emailByLine(ApplicationHome clientApplicationHome, String toEmailAddr, String cc, String subject, String body, File attachmentFile) {
        List<File> attachmentFiles = new ArrayList<>();
        if (attachmentFile != null) {
            attachmentFiles.add(attachmentFile);
        }
        // A new instance per call keeps the credential fields of one send apart from those of any
        // other send running at the same time.
        return new MailByLineUtl().doEmailByLine(clientApplicationHome, toEmailAddr, cc, subject, body, attachmentFiles);
    }
    
    public static boolean emailByLine(ApplicationHome clientApplicationHome, String toEmailAddr, String cc, String subject, String body, List<File> attachmentFiles) {
        return new MailByLineUtl().doEmailByLine(clientApplicationHome, toEmailAddr, cc, subject, body, attachmentFiles);
    }
    
    private boolean doEmailByLine(ApplicationHome clientApplicationHome, String toEmailAddr, String cc, String subject, String body, List<File> attachmentFiles) {
        try {
            // Any exception from this lookup onward, including a non-numeric port at parseInt or a
            // failed send, is caught by the Throwable handler below and turns into false.
            EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", Arrays.asList(new Object[]{clientApplicationHome.getUserId()}));
            emailUserName = epUser.getEmailUserName();
            emailPassword = epUser.getEmailPassword();
            String emailAddress = epUser.getEmailAddr();
            String smtpServerAddr = BusinessUtility.getSetting("SMTP_SERVER_ADDR");
            String smtpServerPort = BusinessUtility.getSetting("SMTP_SERVER_PORT");
            String smtpServerAuth = BusinessUtility.getSetting("SMTP_SERVER_AUTH");
            String smtpServerSSL = BusinessUtility.getSetting("SMTP_SERVER_SSL");
            String smtpServerTLS = BusinessUtility.getSetting("SMTP_SERVER_TLS");
            String mailDebug = BusinessUtility.getSetting("MAIL_SERVER_DEBUG");
            String smtpServerPro = BusinessUtility.getSetting("SMTP_SERVER_SSLPROTOCOLS");
            
            // SMTP_SERVER_TLS, MAIL_SERVER_DEBUG and SMTP_SERVER_SSLPROTOCOLS are not required
            // here; if one of them is missing it simply never equals "Y" or never passes the
            // length check.
            if (emailUserName == null || emailUserName.isEmpty() 
                    || emailPassword == null || emailPassword.isEmpty() 
                    || emailAddress == null || emailAddress.isEmpty() 
                    || !EmailValidator.getInstance().isValid(emailAddress) 
                    || smtpServerAddr == null || smtpServerAddr.isEmpty() 
                    || smtpServerPort == null || smtpServerPort.isEmpty() 
                    || smtpServerAuth == null || smtpServerAuth.isEmpty() 
                    || smtpServerSSL == null || smtpServerSSL.isEmpty()) {
                LOG.info("email setting error, early return");
                return false;
            }
            
            // SMTP info
            Properties properties = new Properties();
            properties.putAll(System.getProperties());
            // These go into a copy of the JVM-wide system properties, so they apply to this send
            // only.
            properties.put("mail.smtp.host", smtpServerAddr);
            properties.put("mail.smtp.port", Integer.parseInt(smtpServerPort));
            // Only the exact value "Y" enables a flag, so "y" or "Yes" count as off.
            properties.put("mail.smtp.auth", "Y".equals(smtpServerAuth));
            properties.put("mail.smtp.ssl.enable", "Y".equals(smtpServerSSL));
            properties.put("mail.smtp.starttls.enable", "Y".equals(smtpServerTLS));
            if ("Y".equals(smtpServerSSL) || "Y".equals(smtpServerTLS)) {
                // A protocols value of two characters or fewer is ignored and the JavaMail default
                // is kept.
                if (smtpServerPro != null && smtpServerPro.length() > 2) {
                    properties.put("mail.smtp.ssl.protocols", smtpServerPro);
                }
            }
            
            Authenticator authenticator = new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    // Reads the fields at call time, so they must be assigned (as done above)
                    // before Transport.send asks for authentication.
                    return new PasswordAuthentication(emailUserName, emailPassword);
                }
            };
            
            // create Session
            Session session = Session.getInstance(properties, authenticator);
            if ("Y".equals(mailDebug)) {
                session.setDebug(true);
            }
            
            MimeMessage mimeMessage = new MimeMessage(session);
            
            // from email
            if (EmailValidator.getInstance().isValid(emailAddress)) {
                mimeMessage.setFrom(new InternetAddress(emailAddress));
            }
            
            // to email
            mimeMessage.setRecipients(Message.RecipientType.TO, InternetAddress.parse(toEmailAddr));
            
            // cc email
            String[] emails = (cc == null || cc.length() == 0) ? null : cc.split(",");
            if (emails != null && emails.length > 0) {
                mimeMessage.setRecipients(Message.RecipientType.CC, cc);
            }
            
            // subject
            mimeMessage.setSubject(subject == null || subject.length() == 0 ? "" : MimeUtility.encodeText(subject, "UTF-8", "B"));
            
            // body
            String html = (body == null || body.length() == 0) ? "" : "<html><head></head><body>" + body.replaceAll("\n", "<br>") + "</body></html>";
            LOG.info("html:" + html);
            MimeBodyPart mimeBodyPart = new MimeBodyPart();
            mimeBodyPart.setContent(html, "text/html; charset=utf-8");
            
            // create the Multipart and add its parts to it
            Multipart multipart = new MimeMultipart();
            multipart.addBodyPart(mimeBodyPart);
            
            if (attachmentFiles != null && !attachmentFiles.isEmpty()) {
                for (File attachmentFile : attachmentFiles) {
                    // Null or non-existent files are skipped silently rather than failing the
                    // send.
                    if (attachmentFile != null && attachmentFile.exists()) {
                        MimeBodyPart fileMimeBodyPart = new MimeBodyPart();
                        fileMimeBodyPart.attachFile(attachmentFile);
                        // The file name is encoded the same way as the subject so non-ASCII names
                        // display correctly.
                        fileMimeBodyPart.setFileName(MimeUtility.encodeText(attachmentFile.getName(), "UTF-8", "B"));
                        multipart.addBodyPart(fileMimeBodyPart);
                    }
                }
            }
            
            // add the Multipart to the message
            mimeMessage.setContent(multipart);
            
            // set the send date
            mimeMessage.setSentDate(new Date());
            
            // Uses the session attached to the message, so the host, port, security and
            // authenticator set above all apply here.
            Transport.send(mimeMessage);
            
            return true;
            
        } catch (Throwable ex) {
            LOG.error("Failed to exce doEmailByLine", ex);
        }
        return false;
    }
    
    /**
     * Set by doEmailByLine and read later by the anonymous Authenticator.
     */
    private String emailUserName;
    private String emailPassword;
    
    private static final Log LOG = LogFactory.getLog(MailByLineUtl.class);
    private static final String EMPTY = "";
    
}
