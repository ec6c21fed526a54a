/*
 * Emails a generated XML report for one record to that record's customer through the Outlook
 * bridge, reporting results in Swing dialogs. The public method reads the customer id from the
 * bean and obtains the attachment. It then resolves the recipient from the customer master and the
 * CC list from the current user's record, and sends. The three private helpers each run one lookup
 * scoped by the session organisation. The method returns true only when the send call reports
 * success.
 */
package com.solrolin.epbtls.internal.customize;

import com.bririren.epactivex.OutlookApp;
import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpUser;

import java.io.File;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SinwaXmlRpt {

    private final static Log LOG = LogFactory.getLog(SplitLineTableView.class);
    private final static String OK = "OK";
    private final static String SMTP_CC_SENDER = "SMTP_CC_SENDER";
    /**
     * Address lists are passed on with semicolon separators, and commas are rewritten to these.
     */
    private final static String EMAIL_ADDRESS_COMMA = ",";
    private final static String EMAIL_ADDRESS_SEMICOLONS = ";";
    private final static String EMPTY_STRING = "";
    private final static String SPACE = " ";


    /**
     * The bean must expose a custId property readable by PropertyUtils. When multi is true the
     * final Done dialog is skipped, so a caller sending many reports is not stopped once per item;
     * error dialogs still appear.
     */
    public static boolean emailXml(ApplicationHome clientApplicationHome, Object bean, boolean multi) {
        try {

            String custId = (String) PropertyUtils.getProperty(bean, "custId");

            // A null attachment ends the call with false before any customer lookup or dialog.
            File xmlFile = CustomizeSinwaXmlRpt.getEmailXml(clientApplicationHome, bean);
            
            if(xmlFile == null){
                return false;
            }


            try {
                Customer customer = getCustomer(custId, clientApplicationHome.getOrgId());
                // The customer's accounts address is preferred. When it is null or blank, the
                // general address is used. A missing customer gives null, which stops at the check
                // below with a dialog.
                String email = customer == null
                        ? null
                        : customer.getEmailAddrAcc() == null || customer.getEmailAddrAcc().trim().length() == 0
                        ? customer.getEmailAddr()
                        : customer.getEmailAddrAcc();
                String accName = customer == null
                        ? null
                        : customer.getName();
                
                if(email == null || email.isEmpty()){
                    LOG.error("Email is null");
                    JOptionPane.showMessageDialog(null, "email is null");
                    return false;
                }

                // Comma-separated addresses become semicolon-separated, so two addresses joined by
                // a comma are passed as one semicolon list.
                email = email.replaceAll(EMAIL_ADDRESS_COMMA, EMAIL_ADDRESS_SEMICOLONS);
                // The subject is the application code followed by a space and the customer name in
                // brackets. The body is the application code alone.
                String subject = clientApplicationHome.getAppCode()
                        + SPACE
                        + "["
                        + accName
                        + "]"
                        ;
                String body = clientApplicationHome.getAppCode();

                // The user's own address is added to CC only when the SMTP_CC_SENDER setting is
                // exactly Y.
                String senderEmail = "Y".equals(BusinessUtility.getSetting(SMTP_CC_SENDER))
                        ? getHomeEmail(clientApplicationHome)
                        : null;
                String userCcEmail = getCcEmail(clientApplicationHome);
                // Blank values are dropped. With both addresses present, cc is the sender address,
                // a semicolon, then the user CC address. With only one present, cc is that one;
                // with neither, it is null.
                String cc;
                if (senderEmail == null || senderEmail.trim().length() == 0) {
                    if (userCcEmail == null || userCcEmail.trim().length() == 0) {
                        cc = null;
                    } else {
                        cc = userCcEmail;
                    }
                } else {
                    if (userCcEmail == null || userCcEmail.trim().length() == 0) {
                        cc = senderEmail;
                    } else {
                        cc = senderEmail + EMAIL_ADDRESS_SEMICOLONS + userCcEmail;
                    }
                }
                cc = cc == null
                        ? null
                        : cc.replaceAll(EMAIL_ADDRESS_COMMA, EMAIL_ADDRESS_SEMICOLONS);

                LOG.info("ready exec outlookMail");

                // The XML file is attached by its absolute path.
                boolean isSuccess = OutlookApp.outlookMail(email, cc, subject, body, false, new String[]{xmlFile.getAbsolutePath()}, false);
                
                LOG.info("Success");

                if(isSuccess && !multi){
                    JOptionPane.showMessageDialog(null, "Done");
                }
                return isSuccess;

            } catch (Throwable throwable) {
                JOptionPane.showMessageDialog(null, throwable.getMessage());
                LOG.error("Failed to emailXml", throwable);
                return false;
            }
        } catch (Throwable throwable) {
            LOG.error("Failed to emailXml", throwable);
            return false;
        }
    }

    private static Customer getCustomer(String custId, String orgId) {
        // Returns the first customer matching both id and organisation, or null when none matches.
        final List<Object> entities = LocalPersistence.getResultList(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", new Object[]{custId, orgId});
        return entities.isEmpty()
                ? null
                : (Customer) entities.get(0);
    }

    private static String getHomeEmail(ApplicationHome clientApplicationHome) {
        final String orgId = clientApplicationHome.getOrgId();
        final String userId = clientApplicationHome.getUserId();
        // Matches the user's row for the current organisation or a row with no organisation. The
        // ORDER BY ranks the exact organisation first, so its address wins when both exist.
        // Returns null when no row matches.
        final List<Object> entities = LocalPersistence.getResultList(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ORDER BY (CASE WHEN ORG_ID = ? THEN 1 ELSE 2 END) ASC", new Object[]{userId, orgId, orgId});
        return entities.isEmpty()
                ? null
                : ((EpUser) entities.get(0)).getEmailAddr();
    }

    private static String getCcEmail(ApplicationHome clientApplicationHome) {
        final String orgId = clientApplicationHome.getOrgId();
        final String userId = clientApplicationHome.getUserId();
        // Uses the same lookup and precedence as getHomeEmail, but returns the row's CC address
        // field instead.
        final List<Object> entities = LocalPersistence.getResultList(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ORDER BY (CASE WHEN ORG_ID = ? THEN 1 ELSE 2 END) ASC", new Object[]{userId, orgId, orgId});
        return entities.isEmpty()
                ? null
                : ((EpUser) entities.get(0)).getEmailAddrCc();
    }
}
