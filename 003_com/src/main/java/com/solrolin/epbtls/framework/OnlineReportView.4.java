package com.solrolin.epbtls.framework;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epactivex.OutlookApp;
import com.bririren.epbutl.string.EpbStringUtil;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.MasterFileQuery;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.EpRpt;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.FtpUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Matcher;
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

public final class OnlineReportView extends View implements ListSelectionListener {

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

    private void emailReportWithAtt(EpRpt epRpt, Object clientDocumentBean, Character mailClientType, String email, String cc) {
        try {
            if (epRpt == null) {
                LOG.info("epRpt is empty"); 
                return;
            }
            
            String reportCode = epRpt.getRptCode(); 
            String rtpType = epRpt.getRptType();
            String templateFile = epRpt.getTemplateFile();
            Map<String,String> returnMap = new HashMap<String,String>();
            
            Map meta = PropertyUtils.describe(clientDocumentBean);
            // Document beans without org, location or record key properties fall back to the
            // application's own org and location and to a null key.
            String orgId = meta.containsKey("orgId") ? BeanUtils.getProperty(clientDocumentBean, "orgId") : clientApplicationHome.getOrgId();
            String locId = meta.containsKey("locId") ? BeanUtils.getProperty(clientDocumentBean, "locId") : clientApplicationHome.getLocId();
            String srcRecKey = meta.containsKey("recKey") ? BeanUtils.getProperty(clientDocumentBean, "recKey") : null;
            
            // The subject and attachment name are fetched per document, so every email in a batch
            // gets its own values.
            returnMap = getEmailSubjectAndAttachmentName(orgId, locId, clientApplicationHome.getAppCode(), srcRecKey, epRpt.getRptCode(),clientApplicationHome.getUserId());
            String suggestName = returnMap.get("ATTACHMENTNAME");
            String subject = returnMap.get("SUBJECT");
            
            java.util.List<EmailBean> clientEmailBeans = new ArrayList<>();
            java.util.List<Object> documentBeans = new ArrayList<>();
            
            documentBeans.add(clientDocumentBean); 

            LOG.info("docId:"+BeanUtils.getProperty(clientDocumentBean, "docId"));
            // eMail-type reports carry no printed output, so filling is skipped and printedObject
            // stays null. Any other type continues only if filling produced a File.
            Object printedObject = "eMail".equals(rtpType) ? null : fillReportAndGetPrintedObject(epRpt, documentBeans, "", true, false, null, 1, null, suggestName);
            
            if ("eMail".equals(rtpType) || printedObject instanceof File) {
                // When ATTACHCROSSDOC is "Y", attachments of every document linked through
                // EP_TRACE, both upstream and downstream from this record, are included. Otherwise
                // only this record's own attachments are used.
                String attachgrossdocSetting = BusinessUtility.getSetting("ATTACHCROSSDOC");
                
                BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(clientDocumentBean, "recKey");
                List<java.lang.Object> epAttachEntities = EPBRemoteFunctionCall.pullEntities(
                        "Y".equals(attachgrossdocSetting) ? ("SELECT * FROM EP_ATTACH WHERE SRC_REC_KEY = ? "
                                + "OR SRC_REC_KEY IN ("
                                + "select mas_rec_key from EP_TRACE start with MAS_REC_KEY = ? connect by prior MAS_REC_KEY=SRC_MAS_REC_KEY "
                                + "union "
                                + "select mas_rec_key from EP_TRACE start with MAS_REC_KEY = ? connect by prior SRC_MAS_REC_KEY=MAS_REC_KEY"
                                + ")") : "SELECT * FROM EP_ATTACH WHERE SRC_REC_KEY = ?",
                        "Y".equals(attachgrossdocSetting) ? new Object[]{recKey, recKey, recKey} : new Object[]{recKey},
                        EpAttach.class);
                List<File> files = new ArrayList<>();
                // Backend mail sends attachment record keys to the web service instead of files,
                // so nothing is downloaded for it. For other types, one failed download abandons
                // the whole email for this document.
                if (!epAttachEntities.isEmpty() && !EMAIL_BACKEND_MAIL.equals(mailClientType)) {
                    for (Object entity : epAttachEntities) {
                        EpAttach epAttach = (EpAttach) entity;
                        File file = FtpUtility.downloadFileToReportFolder(epAttach);
                        if (file == null) {
                            LOG.info("Failed to download " + epAttach.getName());
                            return;
                        } else {
                            files.add(file);
                        }
                    }
                }

                
                List<Object> keyList = new ArrayList<>();
                try {
                    // The print flag is updated before sending, and a failure here is only logged
                    // so that it never stops the email.
                    keyList.add(BeanUtils.getProperty(clientDocumentBean, "recKey"));
                    EPBRemoteFunctionCall.updatePrintFlg(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
                } catch (Throwable throwable) {
                    LOG.error("error", throwable);
                }

                if (EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType) || EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType)) {
                    try {
                        int i = 0;
                        String[] fileNameList;
                        if ("eMail".equals(rtpType)) {
                            // An eMail-type report produces no printed file, so the array holds
                            // only the downloaded attachments, filled from index 0.
                            fileNameList = new String[files.size()];
                            for (File file : files) {
                                fileNameList[i++] = file.getAbsolutePath();
                            }
                        } else {
                            // Non-eMail reports send the printed report as the first attachment,
                            // so the array is one longer than the attachment list and later
                            // entries are filled with pre-increment. With two attachments, index 0
                            // holds the report and indexes 1 and 2 hold the attachments.
                            fileNameList = new String[files.size() + 1];
                            fileNameList[i] = ((File) printedObject).getAbsolutePath();
                            for (File file : files) {
                                fileNameList[++i] = file.getAbsolutePath();
                            }
                        }
                        
                        // eMail reports and reports with a template file use the HTML email template
                        if ("eMail".equals(rtpType) || (templateFile != null && templateFile.length() != 0)) {
                           // The template name gains ".ftl.html" unless it already ends with it in
                           // any letter case, and is resolved under the "report" folder of the
                           // launch path.
                           String templateFilePath = EpbSharedObjects.getApplicationLaunchPath().getPath()+System.getProperty("file.separator")+ "report"+System.getProperty("file.separator")+(templateFile.toLowerCase().endsWith(".ftl.html") ? templateFile :(templateFile+".ftl.html"));
                           LOG.info("templateFilePath:"+templateFilePath);
                            
                           StringBuilder sb = new StringBuilder(); //read in 
                           File file = new File(templateFilePath); 
                           
                           Set<String> emailParameters=new HashSet<String>(); //paramlist 
                           if(file.exists()){//Read-in 
                                InputStream is = new FileInputStream(file.getAbsoluteFile());  
                                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                                for (String line = reader.readLine(); line!=null;line = reader.readLine())
                                { 
                                        sb.append(line);
                                        //extract the paramters like ${xxx}
                                        if(line.contains("${") && line.contains("}")) {
                                                int endIndex = 0;
                                                int startIndex;
                                                String val = ""; 
                                                do{ 
                                                        // Each pass resumes at the last closing brace, so
                                                        // several placeholders on one line are all
                                                        // collected. In "${a} ${b}", the first pass takes
                                                        // "${a}" and the second starts at its brace and
                                                        // finds "${b}". The loop stops when no further "${"
                                                        // or "}" follows.
                                                        startIndex = line.indexOf("${",endIndex);
                                                        endIndex = line.indexOf("}",startIndex);
                                                         val = "";
                                                         // endIndex is -1 when no brace follows the opening;
                                                         // in that case the pair is skipped and the loop
                                                         // ends.
                                                         if(startIndex >= 0 && endIndex > 0) {
                                                                  val = line.substring(startIndex,endIndex+1);
                                                                  emailParameters.add(val);
                                                          }
                                                       
                                                }while(val!=null && val.length() > 0 && (startIndex >= 0 && endIndex > 0)); 
                                        }
                                }
                                is.close(); 
                            }
                           
                           Map<String,String> map = getEmailTemplateParameterValue(clientApplicationHome.getAppCode(),keyList.isEmpty() ? null : (keyList.get(0) + ""),reportCode,emailParameters);
                           // An empty or missing template file leaves the body empty, and then no
                           // Outlook mail is sent at all.
                           if(sb.length()==0){
                                   LOG.info("Not found email template");
                           } else { //build the html msg 
                                   String body = sb.toString();
                                   for(String key : map.keySet()) {
                                           String quoteKey = EpbStringUtil.quoteReplacement(key);
                                           String value = map.get(key)==null ? "" : map.get(key);
                                           LOG.info("repalce items:"+ key + "," + value);
                                           // The key is made regex-literal and the value has its
                                           // replacement specials escaped, so a "$" or "\" in data
                                           // is inserted as written rather than read as a group
                                           // reference.
                                           body = body.replaceAll(quoteKey,Matcher.quoteReplacement(value));
                                   }
                                   // Only an address containing "@" after the first character is
                                   // passed to Outlook, with commas turned into semicolons as
                                   // Outlook separates recipients. The last argument makes Outlook
                                   // send at once only for the auto-send type.
                                   OutlookApp.outlookMail(email != null && email.indexOf("@") > 0 ? email.replaceAll(",", ";") : null, cc, subject, body, true, fileNameList, EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType));
                           }
			   
                        } else {
				OutlookApp.outlookMail(email != null && email.indexOf("@") > 0 ? email.replaceAll(",", ";") : null, cc, subject, epRpt.getEmailMsg(), false, fileNameList, EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType));   
			}
                    } catch (Throwable throwable) {
                        // Any Outlook failure is shown to the user and ends this document's email
                        // before the log call, so failed sends are not logged.
                        JOptionPane.showMessageDialog(this, throwable.getMessage(), (String)this.emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    // The logged address uses semicolons, matching what was handed to Outlook.
                    Properties responsePropeties = EPBRemoteFunctionCall.logEmail(clientApplicationHome.getCharset(), epRpt.getRptCode(), clientApplicationHome.getAppCode(), getDocumentInfoString(documentBeans, "docId", false), getDocumentInfoString(documentBeans, "recKey", false), clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), email.replaceAll(",", ";"), clientApplicationHome.getUserId());
                    LOG.debug("email logged: " + (EPBRemoteFunctionCall.isResponsive(responsePropeties, false) && EPBRemoteFunctionCall.isPositiveResponse(responsePropeties, false)));
                } else
                if (!EMAIL_BACKEND_MAIL.equals(mailClientType)) {
                    LOG.info("EPB Client mail");
                    
                    String body = epRpt.getEmailMsg();
                    
                    if (templateFile != null && templateFile.length() != 0){ 
                           String templateFilePath = EpbSharedObjects.getApplicationLaunchPath().getPath()+System.getProperty("file.separator")+ "report"+System.getProperty("file.separator")+(templateFile.toLowerCase().endsWith(".ftl.html") ? templateFile :(templateFile+".ftl.html"));
                           LOG.info("templateFilePath:"+templateFilePath);
                            
                           StringBuilder sb = new StringBuilder(); //read in 
                           File file = new File(templateFilePath);
                           
                           Set<String> emailParameters=new HashSet<String>(); //paramlist
                           
                           if(file.exists()){//Read-in 
                                InputStream is = new FileInputStream(file.getAbsoluteFile());  
                                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                                for (String line = reader.readLine(); line!=null;line = reader.readLine())
                                { 
                                        sb.append(line); 
                                        //extract the paramters like ${xxx}
                                        if(line.contains("${") && line.contains("}")) {
                                                int endIndex = 0;
                                                int startIndex;
                                                String val = ""; 
                                                do{ 
                                                        startIndex = line.indexOf("${",endIndex);
                                                        endIndex = line.indexOf("}",startIndex);
                                                         val = "";
                                                         if(startIndex >= 0 && endIndex > 0) {
                                                                  val = line.substring(startIndex,endIndex+1);
                                                                  emailParameters.add(val);
                                                          }
                                                       
                                                }while(val!=null && val.length() > 0 && (startIndex >= 0 && endIndex > 0)); 
                                        }
                                }
                                is.close(); 
                            }
                           
                           Map<String,String> map = getEmailTemplateParameterValue(clientApplicationHome.getAppCode(),keyList.isEmpty() ? null : (keyList.get(0) + ""),reportCode,emailParameters);
                           // If the template is missing or empty, the body stays as the report's
                           // configured email message.
                           if(sb.length()==0){
                                   LOG.info("Not found email template"); 
                           } else { //build the html msg 
                                   body = sb.toString();
                                   for(String key : map.keySet()) {
                                           String quoteKey = EpbStringUtil.quoteReplacement(key);
                                           String value = map.get(key)==null ? "" : map.get(key);
                                           LOG.info("repalce items:"+ key + "," + value);
                                           // Keys are made regex-literal and values escaped for
                                           // the same reason as in the Outlook branch, so data
                                           // holding "$" or "\" does not break the replacement.
                                           body = body.replaceAll(quoteKey,Matcher.quoteReplacement(value));
                                   }
                                  
                           } 
			
		    } 
                    
                    // The printed report always takes slot 0 and the attachments follow, so a
                    // report needs one slot more than there are attachments.
                    int i = 0;
                    File[] fileList = new File[files.size() + 1];
                    fileList[i] = (File) printedObject;
                    for (File attachmentFile : files) {
                        fileList[++i] = attachmentFile;
                    }
                    EmailBean emailBean = new EmailBean(fileList);
                    // The EPB client dialog takes comma-separated recipients, so semicolons are
                    // turned into commas, the reverse of the Outlook path.
                    emailBean.setRecipient(email != null && email.indexOf("@") > 0 ? email.replaceAll(";", ",") : null);
                    emailBean.setCc(cc);
                    emailBean.setSubject(subject);
                    emailBean.setMessage(body);
                    emailBean.setRptCode(epRpt.getRptCode());
                    emailBean.setDocIds(getDocumentInfoString(documentBeans, "docId", false));
                    emailBean.setDocRecKeys(getDocumentInfoString(documentBeans, "recKey", false));
                    clientEmailBeans.add(emailBean);
                    EmailView.showEmailDialog(this, (String) this.emailReportAction.getValue(Action.NAME), clientApplicationHome, clientEmailBeans);
                    // The list is cleared after the dialog, so the next document in a batch opens
                    // a dialog with only its own email.
                    clientEmailBeans.clear();
                } else {
                    JSONObject requestJSONObject = new JSONObject();
                    requestJSONObject.put("reportCode", epRpt.getRptCode());
                    requestJSONObject.put("appCode", clientApplicationHome.getAppCode());
                    requestJSONObject.put("orgId", clientApplicationHome.getOrgId());
                    requestJSONObject.put("locId", clientApplicationHome.getLocId());
                    requestJSONObject.put("templateCode", epRpt.getTemplateFile() == null ? "" : epRpt.getTemplateFile());
                    requestJSONObject.put("attachmentFlg", "Y");
                    requestJSONObject.put("pdpa", "N");
                    // Backend mail requests one PDF per document.
                    requestJSONObject.put("emailPdfFlg", SEPERATE_BY_DOCUMENT);
                    JSONArray bufJSONArray = new JSONArray();
                    JSONObject bufObject = new JSONObject();
                    // A document with no address adds no buffer entry, which is then reported as a
                    // failed send below.
                    if (email == null || email.length() == 0) {
                        LOG.info("email is empty");
                    } else {
                        bufObject.put("email", email);
                        bufObject.put("userId", clientApplicationHome.getUserId());
                        JSONArray bufdtlJSONArray = new JSONArray();
                        // Every attachment record key is repeated under each document in the
                        // request.
                        for (Object entity : documentBeans) {
                            JSONObject bufdtlObject = new JSONObject();
                            bufdtlObject.put("srcRecKey", BeanUtils.getProperty(entity, "recKey"));
                            bufdtlObject.put("srcDocId", BeanUtils.getProperty(entity, "docId"));
                            JSONArray bufdtlAttachJSONArray = new JSONArray();
                            for (Object epAttachEntity : epAttachEntities) {
                                JSONObject bufdtlAttachObject = new JSONObject();
                                bufdtlAttachObject.put("refTableName", "EP_ATTACH");
                                bufdtlAttachObject.put("refRecKey", BeanUtils.getProperty(epAttachEntity, "recKey"));
                                bufdtlAttachJSONArray.put(bufdtlAttachObject);
                            }
                            bufdtlObject.put("attachments", bufdtlAttachJSONArray);
                            bufdtlJSONArray.put(bufdtlObject);
                        }
                        bufObject.put("bufdtl", bufdtlJSONArray);
                        bufJSONArray.put(bufObject);
                    }
                    if (bufJSONArray == null || bufJSONArray.length() == 0) {
                        EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_EMAIL_SENT_FAILED"));
                        LOG.info(bundle.getString("MESSAGE_EMAIL_SENT_FAILED"));
                        return;
                    }
                    requestJSONObject.put("apGenFlg", "N");
                    requestJSONObject.put("buf", bufJSONArray);
                    LOG.info("EmailJasperReport Request data:" + requestJSONObject.toString());
                    ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeEmailJasperReport(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getUserId(), requestJSONObject.toString());
                    if (returnValueManager == null) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                        LOG.info("Error talking to web service");
                        return;
                    }
                    // Only a message ID of "OK" counts as success; any other reply is shown to the
                    // user in formatted form.
                    if ("OK".equals(returnValueManager.getMsgID())) {
                        LOG.info("Done");
                        return;
                    }
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    LOG.info(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error emailing report", throwable);
        }
    }

    /**
     * Emails the selected report for every client document, one email per document, using the
     * chosen mail client.
     */
    private void batchEmailReportWithAtt() {
        try {
            // This guard stops a second batch from starting while one is running. The flag is
            // cleared in finally whatever the outcome.
            if (printingReport) {
                return;
            }
            // These applications are excluded from batch email, and the method returns before any
            // state changes.
            if ("APPAYBH".equals(clientApplicationHome.getAppCode()) || 
                    "APPAYBHN".equals(clientApplicationHome.getAppCode()) || 
                    "ARSTAT".equals(clientApplicationHome.getAppCode()) || 
                    "PROJNOTE".equals(clientApplicationHome.getAppCode()) || 
                    "CUSTOMER".equals(clientApplicationHome.getAppCode()) || 
                    "SUPPLIER".equals(clientApplicationHome.getAppCode()) ||
                    "POSVIP".equals(clientApplicationHome.getAppCode())) {
                LOG.debug("Early return, it does not support");
                return;
            }
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_EMAIL"), (String)this.emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // From here on, the finally block restores the flag, the progress bar and the
            // enablements, even on the early return below.
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);
            if (epRpt == null) {
                LOG.info("epRpt is empty");
                return;
            }
            // The mail client type is the first character of the selected combo entry. If nothing
            // is selected, manual Outlook is used.
            Character mailClientType = mailClientTypeComboBox.getSelectedItem() == null ? null : Character.valueOf(((String) mailClientTypeComboBox.getSelectedItem()).charAt(0));
            mailClientType = mailClientType == null ? EMAIL_OUTLOOKMAILMANAUL : mailClientType;
            String senderEmail = "Y".equals(BusinessUtility.getSetting("SMTP_CC_SENDER")) ? MasterFileQuery.getHomeEmail(clientApplicationHome.getOrgId(), clientApplicationHome.getUserId()) : null;
            String userCcEmail = MasterFileQuery.getCcEmail(clientApplicationHome.getOrgId(), clientApplicationHome.getUserId());
            String cc = null;
            // The cc list joins the sender's home address, when SMTP_CC_SENDER is "Y", with the
            // user's own cc address. Blank values are dropped. Both present gives "sender,usercc".
            if (senderEmail != null && senderEmail.trim().length() != 0 && userCcEmail != null && userCcEmail.trim().length() != 0) {
                cc = senderEmail + "," + userCcEmail;
            } else if (senderEmail != null && senderEmail.trim().length() != 0) {
                cc = senderEmail;
            } else if (userCcEmail != null && userCcEmail.trim().length() != 0) {
                cc = userCcEmail;
            }

            // If the duplicate check declines, the batch stops before any email is sent.
            if (!chkMailDuplicate(clientDocumentBeans)) {
                return;
            }
            String osName = System.getProperty("os.name");
            // On macOS, both Outlook modes are switched to the EPB client mail dialog.
            if (osName.indexOf("Mac OS X") >= 0) {
                mailClientType = (EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType) || EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType)) ? EMAIL_EPB_CLIENT : mailClientType;
            }
            for (Object clientDocumentBean : clientDocumentBeans) {
                Object customerOrSupplier;
                String id;
                // The recipient comes from the customer or the supplier master, whichever applies.
                // If neither applies, the lookup is made on a null bean.
                if (customerInformationApplicable) {
                    id = BeanUtils.getProperty(clientDocumentBean, "custId");
                    customerOrSupplier = MasterFileQuery.getCustomer(clientApplicationHome.getOrgId(), id);
                } else if (supplierInformationApplicable) {
                    id = BeanUtils.getProperty(clientDocumentBean, "suppId");
                    customerOrSupplier = MasterFileQuery.getSupplier(clientApplicationHome.getOrgId(), id);
                } else {
                    id = "";
                    customerOrSupplier = null;
                }
                String email = BeanUtils.getProperty(customerOrSupplier, "emailAddr");

                Map meta = PropertyUtils.describe(clientDocumentBean);
                String documentEmailAddr;
                if (meta.containsKey("emailAddr")) {
                    documentEmailAddr = BeanUtils.getProperty(clientDocumentBean, "emailAddr");
                } else {
                    documentEmailAddr = null;
                }
                // A non-blank address on the document itself overrides the master-file address.
                if (documentEmailAddr != null && documentEmailAddr.trim().length() != 0) {
                    email = documentEmailAddr;
                }
                // The address is trimmed and never passed on as null, so later calls such as
                // replaceAll in the email log receive a string.
                String smoothedEmail = email == null ? "" : email.trim();
                // Each document is emailed on its own. Failures inside are caught and logged
                // there, so one failed document does not stop the rest of the batch.
                emailReportWithAtt(epRpt, clientDocumentBean, mailClientType, smoothedEmail, cc);
            }

        } catch (Throwable throwable) {
            LOG.error("error emailing report", throwable);
        } finally {
            printingReport = false;
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }
}
