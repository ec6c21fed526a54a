package com.solrolin.epbtls.framework;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epactivex.OutlookApp;
import com.bririren.epbutl.string.EpbStringUtil;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.MasterFileQuery;
import com.bririren.pst.entity.EpRpt;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONObject;

final public class OnlineReportView extends View implements ListSelectionListener {

    private static final Log LOG = LogFactory.getLog(OnlineReportView.class);
    private static final Character EMAIL_OUTLOOKMAILMANAUL = 'Y';
    private static final Character EMAIL_OUTLOOKMAILAUTOSEND = 'A';
    private static final Character EMAIL_EPB_CLIENT = 'E';
    private static final Character EMAIL_BACKEND_MAIL = 'N';
    private static final Character SEPERATE_BY_DOCUMENT = 'S';
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final ApplicationHome clientApplicationHome;
    private final List<Object> clientDocumentBeans;
    private final boolean customerInformationApplicable;
    private final boolean supplierInformationApplicable;
    private final List<EpRpt> epRpts = new ArrayList<>();
    private final DefaultListSelectionModel reportTableSelectionModel;
    private final Action emailReportAction;
    private boolean printingReport = false;
    private JComboBox mailClientTypeComboBox;

    /**
     * Emails the currently selected report for the passed-in document beans.
     * 
     * 
     * @param withAttachment if true, applications that are emailed by line
     *                       are skipped
     */
    private void emailReport(boolean withAttachment) {
        try {
            // printingReport stops a second email run from starting while one is still filling or
            // sending. The finally block always clears it, even on an early return.
            if (printingReport) {
                return;
            }
            // These applications are emailed one line at a time through emailReportByLine, and the
            // report selected in the table is not used. A call asking for an attachment returns
            // here without sending anything.
            if ("APPAYBH".equals(this.clientApplicationHome.getAppCode()) || "APPAYBHN".equals(this.clientApplicationHome.getAppCode()) || "ARSTAT".equals(this.clientApplicationHome.getAppCode()) || "PROJNOTE".equals(this.clientApplicationHome.getAppCode()) || "CUSTOMER".equals(this.clientApplicationHome.getAppCode()) || "SUPPLIER".equals(this.clientApplicationHome.getAppCode()) || "POSVIP".equals(this.clientApplicationHome.getAppCode()) || "LETTERN".equals(this.clientApplicationHome.getAppCode()) || "LETTER".equals(this.clientApplicationHome.getAppCode())) {
                if (withAttachment) {
                    OnlineReportView.LOG.debug("Early return, it does not support");
                    return;
                }
                this.emailReportByLine();
                return;
            }
            int index = this.reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, this.bundle.getString("MESSAGE_SELECT_REPORT_TO_EMAIL"), (String) this.emailReportAction.getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            this.printingReport = true;
            this.adjustProgressBar(true, this.bundle.getString("STRING_REPORT_FILLING"));
            this.resetEnablements(false);
            // Setting printingReport before this lookup means an early return from here on still
            // passes through the finally block, which clears the flag, stops the progress bar and
            // re-enables the controls.
            EpRpt epRpt = this.epRpts.get(index);
            if (epRpt == null) {
                OnlineReportView.LOG.info("epRpt is empty");
                return;
            }
            String reportCode = epRpt.getRptCode();
            String rtpType = epRpt.getRptType();
            String templateFile = epRpt.getTemplateFile();
            Character emailPdfFlg = epRpt.getEmailPdfFlg();
            // Only the first character of the selected combo text is used as the client type, so
            // items must start with Y, A, E or N. With nothing selected, manual Outlook mail is
            // used.
            Character mailClientType = this.mailClientTypeComboBox.getSelectedItem() == null ? null : ((String) this.mailClientTypeComboBox.getSelectedItem()).charAt(0);
            mailClientType = mailClientType == null ? OnlineReportView.EMAIL_OUTLOOKMAILMANAUL : mailClientType;
            //CC home
            String emailSenderInCc = "Y".equals(BusinessUtility.getSetting("SMTP_CC_SENDER")) ? MasterFileQuery.getHomeEmail(this.clientApplicationHome.getOrgId(), this.clientApplicationHome.getUserId()) : null;
            //CC user
            String ccEmailTo = MasterFileQuery.getCcEmail(this.clientApplicationHome.getOrgId(), this.clientApplicationHome.getUserId());
            //不同时存在时，取存在的
            String cc = (emailSenderInCc != null && emailSenderInCc.trim().length() != 0 && ccEmailTo != null && ccEmailTo.trim().length() != 0) ? (emailSenderInCc + "," + ccEmailTo) : ((emailSenderInCc != null && emailSenderInCc.trim().length() != 0) ? emailSenderInCc : ((ccEmailTo != null && ccEmailTo.trim().length() != 0) ? ccEmailTo : null));
            // When the duplicate check fails, nothing is sent, and the finally block resets the
            // view.
            if (this.chkMailDuplicate(this.clientDocumentBeans)) {
            } else {
                return;
            }
            boolean mrgDoc = "Y".equals(BusinessUtility.getSetting("MRG_DOC_FOR_RPT_ATT"));
            String osName = System.getProperty("os.name");
            // On macOS both Outlook modes are switched to the built-in client. The backend mode
            // and the built-in client are left as they are.
            if (osName.indexOf("Mac OS X") >= 0) {
                mailClientType = OnlineReportView.EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType) || OnlineReportView.EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType) ? OnlineReportView.EMAIL_EPB_CLIENT : mailClientType;
            }
            boolean combinedById = true;
            Map<String, List<Object>> emailToDocumentBeansMap = this.buildEmailToDocumentBeansMap(combinedById);
            // Backend mode sends one JSON request to the web service and returns, so the per-email
            // file filling below is skipped entirely.
            if (OnlineReportView.EMAIL_BACKEND_MAIL.equals(mailClientType)) {
                JSONObject requestJSONObject = new JSONObject();
                requestJSONObject.put("reportCode", epRpt.getRptCode());
                requestJSONObject.put("appCode", this.clientApplicationHome.getAppCode());
                requestJSONObject.put("orgId", this.clientApplicationHome.getOrgId());
                requestJSONObject.put("locId", this.clientApplicationHome.getLocId());
                requestJSONObject.put("templateCode", epRpt.getTemplateFile() == null ? "" : epRpt.getTemplateFile());
                requestJSONObject.put("pdpa", "N");
                requestJSONObject.put("emailPdfFlg", emailPdfFlg);
                
                JSONArray bufJSONArray = new JSONArray();
                JSONObject bufObject;
                String appCode = this.clientApplicationHome.getAppCode();
                Map meta = null;
                if (this.chkMailDuplicate(this.clientDocumentBeans)) {
                } else {
                    LOG.info("Failed to chkMailDuplicate");
                    return ;
                }
                // For these applications the recipient comes from each line's account. Credit-side
                // fields are used for NRIN and NRINN, debit-side fields for NPOUT and NPOUTN, and
                // only accounts of type C or S are kept.
                if ("NRIN".equals(appCode) || "NRINN".equals(appCode) || "NPOUT".equals(appCode) || "NPOUTN".equals(appCode)) {
                    for (Object documentLine : this.clientDocumentBeans) {
                        if (meta == null) {
                            meta = PropertyUtils.describe(documentLine);
                        }
                        String accIdProperty = "NRIN".equals(appCode) || "NRINN".equals(appCode) ? "crAccId" : "drAccId";
                        String accTypeProperty = "NRIN".equals(appCode) || "NRINN".equals(appCode) ? "crAccType" : "drAccType";
                        
                        String accId = BeanUtils.getProperty(documentLine, accIdProperty);
                        // Appending "" turns a null property into the text "null", so a missing
                        // account type falls through to the skip branch and does not fail.
                        String accType = BeanUtils.getProperty(documentLine, accTypeProperty) + "";
                        if ("C".equals(accType) || "S".equals(accType)) {
                        } else {
                            LOG.info("it is not customer or supplier, continue");
                            continue;
                        }

                        Object customerOrSupplier = ("C".equals(accType) ? MasterFileQuery.getCustomer(this.clientApplicationHome.getOrgId(), accId) : MasterFileQuery.getSupplier(this.clientApplicationHome.getOrgId(), accId));
                        if (customerOrSupplier == null) {
                            LOG.info("Customer or supplier does not exists, continue");
                            continue;
                        }
                        String emailAcc = BeanUtils.getProperty(customerOrSupplier, "emailAddrAcc");
                        // The account email is preferred, and the general emailAddr is used only
                        // when the account email is blank.
                        String email = emailAcc == null || emailAcc.trim().length() == 0 ? BeanUtils.getProperty(customerOrSupplier, "emailAddr") : emailAcc;
                        if (email == null || email.isEmpty()) {
                            LOG.info("email is empty, continue");
                            continue;
                        }
                        email = email.trim();
                        if (email == null || email.trim().length() == 0) {
                            if (meta.containsKey("docId")) {
                                LOG.info("srcDocId is " + BeanUtils.getProperty(documentLine, "docId") + ", email is null, next email!");
                            } else {
                                LOG.info("srcDocId is " + BeanUtils.getProperty(documentLine, "docId") + ", email is null");
                            }
                            continue;
                        }
                        email = email.replaceAll(";", ",");
                        bufObject = new JSONObject();
                        bufObject.put("srcRecKey", BeanUtils.getProperty(documentLine, "recKey"));
                        bufObject.put("srcDocId", BeanUtils.getProperty(documentLine, "docId"));
                        bufObject.put("email", email);
                        bufObject.put("userId", this.clientApplicationHome.getUserId());
                        bufJSONArray.put(bufObject);
                    }
                    // When no line produced a recipient, the user is told the send failed and no
                    // request is made.
                    if (bufJSONArray == null || bufJSONArray.length() == 0) {
                        EpbSimpleMessenger.showSimpleMessage(this.bundle.getString("MESSAGE_EMAIL_SENT_FAILED"));
                        LOG.info(this.bundle.getString("MESSAGE_EMAIL_SENT_FAILED"));
                        return;
                    }
                    requestJSONObject.put("apGenFlg", "N");
                    requestJSONObject.put("buf", bufJSONArray);
                } else {
                    for (String emailKey : emailToDocumentBeansMap.keySet()) {
                        // The map keys can carry extra parts joined by the backspace character;
                        // only the first part is used as the address. The -1 limit keeps trailing
                        // empty parts, so a key with no separator still yields its whole text at
                        // index 0.
                        String[] emailList = emailKey.split("\b", -1);
                        //同一个email， 修正
                        String email = emailList[0];
                        // The address is kept only when "@" comes after at least one character, so
                        // "@x" or an empty key both become null. Semicolons become commas, so
                        // "a@x;b@y" is sent as "a@x,b@y".
                        email = email != null && email.indexOf("@") > 0 ? email.replaceAll(";", ",") : null;
                        List<Object> mappedDocumentBeans = emailToDocumentBeansMap.get(emailKey);
                        // A group with several documents becomes one buf entry with a bufdtl list
                        // of its documents, addressed to the key's email. A group with one
                        // document gets a flat entry whose email is looked up again.
                        if (mappedDocumentBeans != null && mappedDocumentBeans.size() > 1) {
                            bufObject = new JSONObject();
                            bufObject.put("email", email);
                            bufObject.put("userId", this.clientApplicationHome.getUserId());
                            JSONArray bufdtlJSONArray = new JSONArray();
                            for (Object entity : mappedDocumentBeans) {
                                JSONObject bufdtlObject = new JSONObject();
                                bufdtlObject.put("srcRecKey", BeanUtils.getProperty(entity, "recKey"));
                                bufdtlObject.put("srcDocId", BeanUtils.getProperty(entity, "docId"));
                                bufdtlJSONArray.put(bufdtlObject);
                            }
                            bufObject.put("bufdtl", bufdtlJSONArray);
                            bufJSONArray.put(bufObject);
                        } else if (mappedDocumentBeans != null && mappedDocumentBeans.size() == 1) {
                            if (meta == null) {
                                meta = PropertyUtils.describe(mappedDocumentBeans.get(0));
                            }
                            //先看entity上有没有email
                            String documentEmailAddr = meta.containsKey("emailAddr") ? BeanUtils.getProperty(mappedDocumentBeans.get(0), "emailAddr") : null;
                            if (documentEmailAddr == null || documentEmailAddr.length() == 0) {
                                //如果有，则不再需要customer信息，如果没有，再去customer中取邮件
                                Object customerOrSupplier;
                                if (this.customerInformationApplicable) {
                                    customerOrSupplier = meta.containsKey("custId") ? MasterFileQuery.getCustomer(this.clientApplicationHome.getOrgId(), BeanUtils.getProperty(mappedDocumentBeans.get(0), "custId")) : null;
                                } else if (this.supplierInformationApplicable) {
                                    customerOrSupplier = meta.containsKey("suppId") ? MasterFileQuery.getSupplier(this.clientApplicationHome.getOrgId(), BeanUtils.getProperty(mappedDocumentBeans.get(0), "suppId")) : null;
                                } else {
                                    customerOrSupplier = null;
                                }
                                if (customerOrSupplier == null) {
                                    LOG.info("it is not customer or supplier, continue");
                                    continue;
                                }
                                email = BeanUtils.getProperty(customerOrSupplier, "emailAddr");
                            } else {
                                email = documentEmailAddr;
                            }
                            if (email == null || email.trim().length() == 0) {
                                if (meta.containsKey("docId")) {
                                    LOG.info("srcDocId is " + BeanUtils.getProperty(mappedDocumentBeans.get(0), "docId") + ", email is null, next email!");
                                } else {
                                    LOG.info("srcDocId is " + BeanUtils.getProperty(mappedDocumentBeans.get(0), "docId") + ", email is null");
                                }
                                continue;
                            }
                            email = email.replaceAll(";", ",");
                            bufObject = new JSONObject();
                            bufObject.put("srcRecKey", BeanUtils.getProperty(mappedDocumentBeans.get(0), "recKey"));
                            bufObject.put("srcDocId", BeanUtils.getProperty(mappedDocumentBeans.get(0), "docId"));
                            bufObject.put("email", email);
                            bufObject.put("userId", this.clientApplicationHome.getUserId());
                            bufJSONArray.put(bufObject);
                        }
                    }
                    // Same rule as for the account-based path: no entries means no web service
                    // call.
                    if (bufJSONArray == null || bufJSONArray.length() == 0) {
                        EpbSimpleMessenger.showSimpleMessage(this.bundle.getString("MESSAGE_EMAIL_SENT_FAILED"));
                        LOG.info(this.bundle.getString("MESSAGE_EMAIL_SENT_FAILED"));
                        return;
                    }
                    requestJSONObject.put("apGenFlg", "N");
                    requestJSONObject.put("buf", bufJSONArray);
                }
                OnlineReportView.LOG.info("EmailJasperReport Request data:" + requestJSONObject.toString());
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeEmailJasperReport(this.clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), this.clientApplicationHome.getUserId(), requestJSONObject.toString());
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    LOG.info("Error talking to web service");
                    return;
                }
                // Only the reply message ID "OK" counts as success. Any other reply is formatted
                // and shown to the user.
                if ("OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage("Done");
                    return;
                } else {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    LOG.info(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
            }
            List<EmailBean> clientEmailBeans = new ArrayList<>();
            for (String emailKey : emailToDocumentBeansMap.keySet()) {
                String[] emailList = emailKey.split("\b", -1);
                String email = emailList[0];
                List<Object> mappedDocumentBeans = emailToDocumentBeansMap.get(emailKey);
                Map<String, String> returnMap = new HashMap<>();
                String srcRecKeyList = "";
                // orgId, locId and the property list come from the first bean of the group. A
                // group is assumed to be non-empty and to have one bean type.
                Map meta = PropertyUtils.describe(mappedDocumentBeans.get(0));
                String orgId = meta.containsKey("orgId") ? BeanUtils.getProperty(mappedDocumentBeans.get(0), "orgId") : this.clientApplicationHome.getOrgId();
                String locId = meta.containsKey("locId") ? BeanUtils.getProperty(mappedDocumentBeans.get(0), "locId") : this.clientApplicationHome.getLocId();
                for (Object bean : mappedDocumentBeans) {
                    // This builds a comma-joined recKey list, for example "101,102,103", so
                    // subject and attachment name are resolved for the whole group at once.
                    if (srcRecKeyList == null || srcRecKeyList.length() == 0) {
                        srcRecKeyList = meta.containsKey("recKey") ? BeanUtils.getProperty(bean, "recKey") : null;
                    } else {
                        srcRecKeyList += ("," + (meta.containsKey("recKey") ? BeanUtils.getProperty(bean, "recKey") : null));
                    }
                }
                returnMap = this.getEmailSubjectAndAttachmentName(orgId, locId, this.clientApplicationHome.getAppCode(), srcRecKeyList, epRpt.getRptCode(), this.clientApplicationHome.getUserId());
                String suggestName = (String) returnMap.get("ATTACHMENTNAME");
                String subject = (String) returnMap.get("SUBJECT");
                List<Object> printedObjectList = new ArrayList<>();
                // With flag 'S', each document is filled into its own file, and the attachment
                // name is resolved again from that document's recKey.
                if (OnlineReportView.SEPERATE_BY_DOCUMENT.equals(emailPdfFlg)) {
                    for (Object obj : mappedDocumentBeans) {
                        String xRecKey = BeanUtils.getProperty(obj, "recKey");
                        returnMap = this.getEmailSubjectAndAttachmentName(orgId, locId, this.clientApplicationHome.getAppCode(), xRecKey, epRpt.getRptCode(), this.clientApplicationHome.getUserId());
                        suggestName = (String) returnMap.get("ATTACHMENTNAME");
                        List<Object> xDocumentBeans = new ArrayList<>();
                        xDocumentBeans.add(obj);
                        // Reports of type "eMail" are not filled, so no attachment is made. For
                        // any other type, a fill that does not return a File ends the whole run at
                        // once, including groups not yet processed.
                        Object printedObject = "eMail".equals(rtpType) ? null : this.fillReportAndGetPrintedObject(epRpt, xDocumentBeans, "", true, false, null, 1, null, suggestName);
                        if (!"eMail".equals(rtpType)) {
                            if (printedObject instanceof File) {
                                printedObjectList.add(printedObject);
                            } else {
                                return;
                            }
                        }
                    }
                } else {
                    Object printedObject = "eMail".equals(rtpType) ? null : this.fillReportAndGetPrintedObject(epRpt, mappedDocumentBeans, "", true, false, null, 1, null, suggestName);
                    if (!"eMail".equals(rtpType)) {
                        if (printedObject instanceof File) {
                            printedObjectList.add(printedObject);
                        } else {
                            return;
                        }
                    }
                }
                List<Object> keyList = new ArrayList<>();
                // A failure while updating the print flag is only logged, so the email for this
                // group is still prepared.
                try {
                    for (int i = 0; i < mappedDocumentBeans.size(); i++) {
                        keyList.add(BeanUtils.getProperty(mappedDocumentBeans.get(i), "recKey"));
                    }
                    EPBRemoteFunctionCall.updatePrintFlg(this.clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), this.clientApplicationHome.getAppCode(), this.clientApplicationHome.getLocId(), this.clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
                } catch (Throwable throwable) {
                    OnlineReportView.LOG.error("error", throwable);
                }
                // Any mode other than the two Outlook modes builds an EmailBean, and these beans
                // are shown only when the built-in client is chosen.
                if (!OnlineReportView.EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType) && !OnlineReportView.EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType)) {
                    File[] fileList = new File[printedObjectList.size()];
                    for (int k = 0; k < printedObjectList.size(); k++) {
                        if (printedObjectList.get(k) instanceof File) {
                            fileList[k] = (File) printedObjectList.get(k);
                        }
                    }
                    EmailBean emailBean = new EmailBean(fileList);
                    emailBean.setRecipient((email != null && email.indexOf("@") > 0 ? email.replaceAll(";", ",") : null));
                    emailBean.setCc(cc);
                    emailBean.setSubject(subject);
                    String emailBody;
                    // the body comes from the local template, with its ${...} placeholders filled in
                    if (templateFile == null || templateFile.length() == 0) {
                        emailBody = epRpt.getEmailMsg();
                    } else {

                        // The template is read from the "report" folder under the launch path. The
                        // ".ftl.html" suffix is added when it is not already there, so "inv"
                        // becomes "inv.ftl.html".
                        String templateFilePath = EpbSharedObjects.getApplicationLaunchPath().getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator") + (templateFile.toLowerCase().endsWith(".ftl.html") ? templateFile : templateFile + ".ftl.html");
                        LOG.info("templateFilePath:" + templateFilePath);
                        StringBuilder sb = new StringBuilder();

                        File file = new File(templateFilePath);
                        Set<String> emailParameters = new HashSet<>();
                        if (file.exists()) {
                            InputStream is = new FileInputStream(file.getAbsoluteFile());
                            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                            String s;

                            // Lines are joined without line breaks. Each "${...}" token, braces
                            // included, is collected as a parameter name to look up.
                            for (s = reader.readLine(); s != null; s = reader.readLine()) {
                                sb.append(s);

                                if (s.contains("${") && s.contains("}")) {
                                    int endIndex = 0;
                                    int startIndex;
                                    String val;

                                    do {
                                        // The search resumes from the last closing brace. Once no
                                        // further "${" is found, startIndex is -1 and the loop
                                        // stops.
                                        startIndex = s.indexOf("${", endIndex);
                                        endIndex = s.indexOf("}", startIndex);
                                        val = "";
                                        if (startIndex >= 0 && endIndex > 0) {
                                            val = s.substring(startIndex, endIndex + 1);
                                            emailParameters.add(val);
                                        }
                                    } while (val != null && val.length() > 0 && startIndex >= 0 && endIndex > 0);
                                }
                            }
                            is.close();
                        }

                        // Parameter values are fetched using only the first document's recKey, or
                        // null when the group has no keys.
                        Map<String, String> map = this.getEmailTemplateParameterValue(this.clientApplicationHome.getAppCode(), keyList.isEmpty() ? null : keyList.get(0) + "", reportCode, emailParameters);
                        // When the template file is missing or empty, the report's plain email
                        // message is used as the body.
                        if (sb.length() == 0) {
                            emailBody = epRpt.getEmailMsg();
                        } else {
                            String[] potentialKeys;
                            potentialKeys = new String[map.keySet().size()];
                            potentialKeys = map.keySet().toArray(potentialKeys);
                            String body = sb.toString();
                            for (String key : potentialKeys) {
                                // The key is quoted before replaceAll because "${" and "}" are
                                // regex metacharacters. A null value replaces the placeholder with
                                // an empty string.
                                String quoteKey = EpbStringUtil.quoteReplacement(key);
                                String value = map.get(key) == null ? "" : map.get(key);
                                LOG.info("repalce items:" + key + "," + value);
                                body = body.replaceAll(quoteKey, value);
                            }
                            emailBody = body;
                        }
                    }
                    emailBean.setMessage(emailBody);
                    
                    emailBean.setRptCode(epRpt.getRptCode());
                    emailBean.setDocIds(getDocumentInfoString(mappedDocumentBeans, "docId", false));
                    emailBean.setDocRecKeys(getDocumentInfoString(mappedDocumentBeans, "recKey", false));
                    clientEmailBeans.add(emailBean);
                } else {
                    try {
                        String[] fileNameList;
                        int i;
                        // Without a template, Outlook gets the report's plain message and
                        // attachments, with the HTML flag off. Outlook takes recipients separated
                        // by semicolons, so commas are switched back.
                        if (!"eMail".equals(rtpType) && (templateFile == null || templateFile.length() == 0)) {
                            fileNameList = new String[printedObjectList.size()];
                            for (i = 0; i < printedObjectList.size(); i++) {
                                if (printedObjectList.get(i) instanceof File) {
                                    fileNameList[i] = ((File) printedObjectList.get(i)).getAbsolutePath();
                                }
                            }
                            OutlookApp.outlookMail(email != null && email.indexOf("@") > 0 ? email.replaceAll(",", ";") : null, cc, subject, epRpt.getEmailMsg(), false, fileNameList, OnlineReportView.EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType));
                        } else {
                            String templateFilePath = EpbSharedObjects.getApplicationLaunchPath().getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator") + (templateFile.toLowerCase().endsWith(".ftl.html") ? templateFile : templateFile + ".ftl.html");
                            LOG.info("templateFilePath:" + templateFilePath);
                            StringBuilder sb = new StringBuilder();

                            File file = new File(templateFilePath);
                            Set<String> emailParameters = new HashSet<>();
                            if (file.exists()) {
                                InputStream is = new FileInputStream(file.getAbsoluteFile());
                                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                                String s;

                                for (s = reader.readLine(); s != null; s = reader.readLine()) {
                                    sb.append(s);

                                    if (s.contains("${") && s.contains("}")) {
                                        int endIndex = 0;
                                        int startIndex;
                                        String val;

                                        do {
                                            startIndex = s.indexOf("${", endIndex);
                                            endIndex = s.indexOf("}", startIndex);
                                            val = "";
                                            if (startIndex >= 0 && endIndex > 0) {
                                                val = s.substring(startIndex, endIndex + 1);
                                                emailParameters.add(val);
                                            }
                                        } while (val != null && val.length() > 0 && startIndex >= 0 && endIndex > 0);
                                    }
                                }
                                is.close();
                            }

                            Map<String, String> map = this.getEmailTemplateParameterValue(this.clientApplicationHome.getAppCode(), keyList.isEmpty() ? null : keyList.get(0) + "", reportCode, emailParameters);
                            // In the Outlook template path, a missing template only logs, and no
                            // Outlook mail is created for this group.
                            if (sb.length() == 0) {
                                LOG.info("Not found email template");
                            } else {
                                String[] potentialKeys;
                                potentialKeys = new String[map.keySet().size()];
                                potentialKeys = map.keySet().toArray(potentialKeys);
                                String body = sb.toString();
                                for (String key : potentialKeys) {
                                    String quoteKey = EpbStringUtil.quoteReplacement(key);
                                    String value = map.get(key) == null ? "" : map.get(key);
                                    LOG.info("repalce items:" + key + "," + value);
                                    body = body.replaceAll(quoteKey, value);
                                }
                                fileNameList = new String[printedObjectList.size()];
                                for (i = 0; i < printedObjectList.size(); i++) {
                                    if (printedObjectList.get(i) instanceof File) {
                                        fileNameList[i] = ((File) printedObjectList.get(i)).getAbsolutePath();
                                    }
                                }
                                OutlookApp.outlookMail(email != null && email.indexOf("@") > 0 ? email.replaceAll(",", ";") : null, cc, subject, body, true, fileNameList, OnlineReportView.EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType));
                            }
                        }
                    } catch (Throwable throwable) {
                        // An Outlook failure is shown to the user and ends the whole run, so the
                        // remaining groups are not emailed or logged.
                        JOptionPane.showMessageDialog(this, throwable.getMessage(), (String) this.emailReportAction.getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    // The send is logged for each group after the Outlook call. This assumes email
                    // is not null, since replaceAll is called on it directly.
                    Properties responsePropeties = EPBRemoteFunctionCall.logEmail(this.clientApplicationHome.getCharset(), epRpt.getRptCode(), this.clientApplicationHome.getAppCode(), getDocumentInfoString(mappedDocumentBeans, "docId", false), getDocumentInfoString(mappedDocumentBeans, "recKey", false), this.clientApplicationHome.getOrgId(), this.clientApplicationHome.getLocId(), email.replaceAll(",", ";"), this.clientApplicationHome.getUserId());
                    OnlineReportView.LOG.debug("email logged: " + (EPBRemoteFunctionCall.isResponsive(responsePropeties, false) && EPBRemoteFunctionCall.isPositiveResponse(responsePropeties, false)));
                }
            }
            emailToDocumentBeansMap.clear();
            //select emailsender
            if (OnlineReportView.EMAIL_EPB_CLIENT.equals(mailClientType)) {
                EmailView.showEmailDialog(this, (String) this.emailReportAction.getValue("Name"), this.clientApplicationHome, clientEmailBeans);
            }
            clientEmailBeans.clear();
        } catch (Throwable throwable) {
            OnlineReportView.LOG.error("error emailing report", throwable);
        } finally {
            this.printingReport = false;
            this.adjustProgressBar(false, null);
            this.resetEnablements(true);
        }
    }
}
