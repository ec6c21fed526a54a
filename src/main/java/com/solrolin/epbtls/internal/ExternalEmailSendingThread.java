/*
 * Sends one stored mail record over SMTP on its own thread, using server and login values from a
 * stored mail setting. The constructor only keeps both records, and all the work happens in run
 * once start is called. run builds session properties and an authenticator from the setting, and
 * fills sender, TO, CC and subject from the record. It adds the text body, then one part for each
 * attachment row's file, before handing the message to Transport. Any failure is only logged, so
 * the caller is never told whether the mail went out.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.EpMail;
import com.bririren.pst.entity.EpMailAttach;
import com.bririren.pst.entity.EpMailSetting;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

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

public class ExternalEmailSendingThread extends Thread {

    @Override
    public void run() {
        try {
            String host = this.epMailSetting.getSmtp();
            boolean auth = new Character('Y').equals(this.epMailSetting.getSmtpAuth());
            boolean ssl = new Character('Y').equals(this.epMailSetting.getSmtpSsl());
            // A missing port becomes -1.
            int port = this.epMailSetting.getSmtpPort() == null ? -1 : this.epMailSetting.getSmtpPort().intValue();
            // The login name is the text before the first '@' of the stored address, so
            // name@domain gives name. It is null when the address is null, has no '@', or starts
            // with '@'.
            final String userName = this.epMailSetting.getEmailAddr() == null ? null : (this.epMailSetting.getEmailAddr().contains("@") ? (this.epMailSetting.getEmailAddr().indexOf("@") == 0 ? null : this.epMailSetting.getEmailAddr().substring(0, this.epMailSetting.getEmailAddr().indexOf("@"))) : null);
            final String password = this.epMailSetting.getEmailPwd();
            // These are a copy of the JVM-wide system properties, so the host, port, auth and SSL
            // values apply to this session only.
            Properties properties = new Properties();
            properties.putAll(System.getProperties());
            properties.put("mail.smtp.host", host);
            properties.put("mail.smtp.auth", auth);
            properties.put("mail.smtp.port", port);
            properties.put("mail.smtp.ssl.enable", ssl);
            
            // The session calls this when it needs to log in, and gets the derived name with the
            // stored password.
            Authenticator authenticator = new Authenticator() {
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(userName, password);
                }
            };
            
            // getInstance builds a new session from these properties instead of the shared default
            // session.
            Session session = Session.getInstance(properties, authenticator);
            // Turns on JavaMail protocol tracing for this session.
            session.setDebug(true);
            
            MimeMessage mimeMessage = new MimeMessage(session);
            
            String from = this.epMail.getFromUserId();
            mimeMessage.setFrom(new InternetAddress(from));
            
            // The lists are split on commas without trimming, and each piece is parsed separately.
            // A piece InternetAddress rejects throws and stops the send, and a null list sets no
            // header.
            String[] toList = this.epMail.getToList() == null ? null : this.epMail.getToList().split(",");
            InternetAddress[] toAddresses = toList == null ? null : new InternetAddress[toList.length];
            if (toAddresses != null) {
                for (int i = 0; i < toList.length; i ++) {
                    String to = toList[i];
                    toAddresses[i] = new InternetAddress(to);
                }
                mimeMessage.setRecipients(Message.RecipientType.TO, toAddresses);
            }
            
            String[] ccList = this.epMail.getCcList() == null ? null : this.epMail.getCcList().split(",");
            InternetAddress[] ccAddresses = ccList == null ? null : new InternetAddress[ccList.length];
            if (ccAddresses != null) {
                for (int i = 0; i < ccList.length; i ++) {
                    String cc = ccList[i];
                    ccAddresses[i] = new InternetAddress(cc);
                }
                mimeMessage.setRecipients(Message.RecipientType.CC, ccAddresses);
            }

            String subject = this.epMail.getSubject();
            mimeMessage.setSubject(subject);

            String text = this.epMail.getMessage();
            // The body text is always the first part; attachments follow in the order of the query
            // below.
            MimeBodyPart mimeBodyPart = new MimeBodyPart();
            mimeBodyPart.setText(text);

            Multipart multipart = new MimeMultipart();
            multipart.addBodyPart(mimeBodyPart);
            
            List<EpMailAttach> epMailAttachs = EpbApplicationUtility.getEntityBeanResultList(EpMailAttach.class, "SELECT * FROM EP_MAIL_ATTACH WHERE MAS_REC_KEY = ? ORDER BY DISP_FILE_NAME, FILE_NAME, ABSOLUTE_PATH", Arrays.asList(new Object[]{this.epMail.getRecKey().toBigInteger()}));
            if ((epMailAttachs != null) && (epMailAttachs.size() > 0)) {
                for (EpMailAttach epMailAttach : epMailAttachs) {
                    // Each file is read from its absolute path when the mail is built; a file that
                    // cannot be read makes attachFile throw and nothing is sent.
                    File file = new File(epMailAttach.getAbsolutePath());
                    MimeBodyPart fileMimeBodyPart = new MimeBodyPart();
                    fileMimeBodyPart.attachFile(file);
                    multipart.addBodyPart(fileMimeBodyPart);
                }
            }
            mimeMessage.setContent(multipart);
            mimeMessage.setSentDate(new Date());
            
            // Connects with the session's host, port, SSL and auth settings, logging in through
            // the authenticator.
            Transport.send(mimeMessage);
            
        } catch (Throwable throwable) {
            // Errors end the thread after logging; nothing is retried.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        }
    }

    private final EpMail epMail;
    private final EpMailSetting epMailSetting;

    /**
     * Stores the references only; no connection or lookup happens until the thread is started.
     */
    public ExternalEmailSendingThread(EpMail epMail, EpMailSetting epMailSetting) {
        this.epMail = epMail;
        this.epMailSetting = epMailSetting;
    }
}
