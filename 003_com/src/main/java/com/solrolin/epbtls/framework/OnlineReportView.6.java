package com.solrolin.epbtls.framework;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epactivex.OutlookApp;
import com.bririren.epbutl.string.EpbStringUtil;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.MasterFileQuery;
import com.bririren.pst.entity.Appaydtl;
import com.bririren.pst.entity.CustStatementSum;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpRpt;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Projnote;
import com.bririren.pst.entity.Supplier;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.tls.util.MailByLineUtl;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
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

public final class OnlineReportView
        extends View
        implements ListSelectionListener {

    private final static Log LOG = LogFactory.getLog(OnlineReportView.class);

    private final static Character EMAIL_OUTLOOKMAILMANAUL = 'Y';
    private final static Character EMAIL_OUTLOOKMAILAUTOSEND = 'A';
    private final static Character EMAIL_EPB_CLIENT = 'E';
    private final static Character EMAIL_BACKEND_MAIL = 'N';

    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final ApplicationHome clientApplicationHome;
    private final List<Object> clientDocumentBeans;
    private final String clientReportWhereClauseSQL;
    private final Object[] clientReportWhereClauseParameters;
    private final List<EpRpt> epRpts = new ArrayList<EpRpt>();

    private final DefaultListSelectionModel reportTableSelectionModel;

    private final Action emailReportAction;

    private boolean printingReport = false;

    private JComboBox mailClientTypeComboBox;

    private void emailReportByLine() {
        try {
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_EMAIL"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);

            EpRpt epRpt = epRpts.get(index);
            if (epRpt == null) {
                LOG.info("epRpt is empty");
                return;
            } else {
                String reportCode = epRpt.getRptCode();
                String templateFile = epRpt.getTemplateFile();
                // The combo items are strings whose first character is the mail client code ('Y',
                // 'A', 'E' or 'N'). Only that first character is read, so the rest of each item's
                // text is free to change.
                Character mailClientType = mailClientTypeComboBox.getSelectedItem() == null
                        ? null
                        : Character.valueOf(((String) mailClientTypeComboBox.getSelectedItem()).charAt(0));
                // No selection falls back to manual Outlook mail ('Y'). That is also the one mode
                // that later allows a blank recipient.
                mailClientType = mailClientType == null
                        ? EMAIL_OUTLOOKMAILMANAUL
                        : mailClientType;
                String osName = System.getProperty("os.name");
                // Outlook automation is not used on Mac OS X. Both Outlook modes are switched to
                // the client mailer ('E') here, before the Windows-only check below would reject
                // them.
                if (osName.indexOf("Mac OS X") >= 0) {
                    mailClientType = EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType)
                            || EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType)
                            ? EMAIL_EPB_CLIENT
                            : mailClientType;
                }
                // After the Mac remap, any Outlook mode still selected must run on Windows. Other
                // systems stop here with a message.
                if (EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType)
                        || EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType)) {
                    if (!System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_WINDOWS_ONLY"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
                printingReport = true;
                // Backend mail ('N') only builds a JSON request and hands it to the web service,
                // which does the filling and sending. This branch always returns before the local
                // fill-and-mail loop further down.
                if (EMAIL_BACKEND_MAIL.equals(mailClientType)) {
                    List<Object> documentLines = new ArrayList<Object>();
                    JSONObject requestJSONObject = new JSONObject();
                    requestJSONObject.put("reportCode", epRpt.getRptCode());
                    requestJSONObject.put("appCode", clientApplicationHome.getAppCode());
                    requestJSONObject.put("orgId", clientApplicationHome.getOrgId());
                    requestJSONObject.put("locId", clientApplicationHome.getLocId());

                    // An absent template file is sent as an empty string rather than omitted, so
                    // the request always carries the "templateCode" key.
                    requestJSONObject.put("templateCode", epRpt.getTemplateFile() == null ? "" : epRpt.getTemplateFile());
                    requestJSONObject.put("pdpa", "N");

                    JSONArray bufJSONArray = new JSONArray();
                    // For ARSTAT, beans passed in by the caller take priority. The where clause is
                    // queried only when no beans were given.
                    if ("ARSTAT".equals(clientApplicationHome.getAppCode())) {
                        List<Object> entities = new ArrayList<Object>();
                        if (clientDocumentBeans == null || clientDocumentBeans.isEmpty()) {
                            entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CUST_STATEMENT_SUM " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, CustStatementSum.class);
                        } else {
                            entities.addAll(clientDocumentBeans);
                        }
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                documentLines.add(entity);
                            }
                        }
                        entities.clear();

                        if (documentLines == null || documentLines.isEmpty()) {
                            LOG.info("documentLines is empty");
                            return;
                        } else {
                            // The bean is described once, from the first line only. Every line is
                            // assumed to share that line's property set when "emailAddr" is
                            // checked below.
                            Map<String, Object> describedBean = null;
                            for (Object documentLine : documentLines) {
                                describedBean = describedBean == null
                                        ? PropertyUtils.describe(documentLine)
                                        : describedBean;
                                String id = (String) BeanUtils.getProperty(documentLine, "custId");
                                // A line that carries its own "emailAddr" property is mailed
                                // there. Otherwise the customer's account address is used, and its
                                // general address only when the account address is null or blank.
                                String email = describedBean.containsKey("emailAddr")
                                        ? (String) BeanUtils.getProperty(documentLine, "emailAddr")
                                        : null;
                                if (!describedBean.containsKey("emailAddr")) {
                                    Customer customer = MasterFileQuery
                                            .getCustomer(clientApplicationHome.getOrgId(), id);
                                    email = (customer == null) ? null
                                            : customer.getEmailAddrAcc() != null
                                                    && customer.getEmailAddrAcc().trim().length() != 0
                                                            ? customer.getEmailAddrAcc()
                                                            : customer.getEmailAddr();
                                }
                                if (email == null || email.length() == 0) {
                                    LOG.info("email is empty.-->ID:" + id);
                                } else {
                                    // Semicolon-separated address lists are sent to the web
                                    // service with commas. For example, "a@x;b@y" becomes
                                    // "a@x,b@y".
                                    email = email.replaceAll(";", ",");
                                    JSONObject bufObject = new JSONObject();
                                    // Lines with no usable address are only logged and left out of
                                    // "buf", so the request can go out with an empty "buf" array.
                                    bufObject.put("srcRecKey", (String) BeanUtils.getProperty(documentLine, "recKey"));
                                    bufObject.put("srcDocId", "");
                                    bufObject.put("email", email);
                                    bufObject.put("userId", clientApplicationHome.getUserId());
                                    bufJSONArray.put(bufObject);
                                }
                            }
                        }
                        requestJSONObject.put("apGenFlg", "Y");
                        requestJSONObject.put("buf", bufJSONArray);
                    } else {
                        if ("APPAYBH".equals(clientApplicationHome.getAppCode())
                                || "APPAYBHN".equals(clientApplicationHome.getAppCode())) {
                            // Only the first caller bean is read. Its record key must parse as a
                            // BigDecimal, because its detail lines are fetched by MAIN_REC_KEY.
                            Object documentBean = clientDocumentBeans.get(0);
                            String drAccType = (String) BeanUtils.getProperty(documentBean, "drAccType");
                            String recKey = (String) BeanUtils.getProperty(documentBean, "recKey");
                            String accType;
                            // In the backend path, employee ('E'), supplier ('S') and customer
                            // ('C') payees are accepted. Any other debit account type stops with a
                            // message.
                            if ("E".equals(drAccType)) {
                                accType = "E";
                            } else if ("S".equals(drAccType)) {
                                accType = "S";
                            } else if ("C".equals(drAccType)) {
                                accType = "C";
                            } else {
                                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                                return;
                            }
                            List<Appaydtl> appaydtls = new ArrayList<Appaydtl>();
                            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM APPAYDTL WHERE MAIN_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{new BigDecimal(recKey)}, Appaydtl.class);
                            if (entities != null && !entities.isEmpty()) {
                                for (Object entity : entities) {
                                    appaydtls.add((Appaydtl) entity);
                                }
                            }
                            entities.clear();
                            if (appaydtls == null || appaydtls.isEmpty()) {
                                LOG.info("appaydtls is empty");
                                return;
                            } else {
                                // Detail lines with a null or empty debit account id are skipped,
                                // because there is no master record to look up an address from.
                                for (Appaydtl appaydtl : appaydtls) {
                                    if (appaydtl.getDrAccId() != null
                                            && appaydtl.getDrAccId().length() != 0) {
                                        documentLines.add(appaydtl);
                                    }
                                }
                                if (documentLines == null || documentLines.isEmpty()) {
                                    LOG.info("documentLines is empty");
                                    return;
                                } else {
                                    Map<String, Object> describedBean = null;
                                    for (Object documentLine : documentLines) {
                                        describedBean = describedBean == null
                                                ? PropertyUtils.describe(documentLine)
                                                : describedBean;
                                        String id = ((Appaydtl) documentLine).getDrAccId();
                                        String email = null;
                                        if ("S".equals(accType)) {
                                            Supplier supplier = MasterFileQuery
                                                    .getSupplier(clientApplicationHome.getOrgId(), id);
                                            email = (supplier == null) ? null
                                                    : supplier.getEmailAddrAcc() != null
                                                            && supplier.getEmailAddrAcc().trim().length() != 0
                                                                    ? supplier.getEmailAddrAcc()
                                                                    : supplier.getEmailAddr();
                                        } else if ("C".equals(accType)) {
                                            Customer customer = MasterFileQuery
                                                    .getCustomer(clientApplicationHome.getOrgId(), id);
                                            email = (customer == null) ? null
                                                    : customer.getEmailAddrAcc() != null
                                                            && customer.getEmailAddrAcc().trim().length() != 0
                                                                    ? customer.getEmailAddrAcc()
                                                                    : customer.getEmailAddr();
                                        } else {
                                            // Here accType can only be 'E', so the address comes
                                            // from the employee record, which has no separate
                                            // account address.
                                            EpEmp epEmp = MasterFileQuery.getEpEmp(clientApplicationHome.getOrgId(), id);
                                            email = (epEmp == null) ? null : epEmp.getEmailAddr();
                                        }
                                        if (email == null || email.length() == 0) {
                                            LOG.info("email is empty.-->ID:" + id);
                                        } else {
                                            email = email.replaceAll(";", ",");
                                            JSONObject bufObject = new JSONObject();
                                            bufObject.put("srcRecKey", (String) BeanUtils.getProperty(documentLine, "recKey"));
                                            bufObject.put("srcDocId", "");
                                            bufObject.put("email", email);
                                            bufObject.put("userId", clientApplicationHome.getUserId());
                                            bufJSONArray.put(bufObject);
                                        }
                                    }
                                }
                            }
                            requestJSONObject.put("apGenFlg", "Y");
                            requestJSONObject.put("buf", bufJSONArray);
                        } else if ("PROJNOTE".equals(clientApplicationHome.getAppCode())) {
                            List<Projnote> projnotes = new ArrayList<Projnote>();
                            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM PROJNOTE " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, Projnote.class);
                            if (entities != null && !entities.isEmpty()) {
                                for (Object entity : entities) {
                                    projnotes.add((Projnote) entity);
                                }
                            }
                            entities.clear();
                            if (projnotes == null || projnotes.isEmpty()) {
                                LOG.info("projnotes is empty");
                                return;
                            } else {
                                Map<String, Object> describedBean = null;
                                for (Projnote documentLine : projnotes) {
                                    describedBean = describedBean == null
                                            ? PropertyUtils.describe(documentLine)
                                            : describedBean;
                                    // Project notes are always mailed to the customer named on the
                                    // note.
                                    String id = documentLine.getCustId();
                                    String email = null;
                                    Customer customer = MasterFileQuery
                                            .getCustomer(clientApplicationHome.getOrgId(), id);
                                    email = (customer == null) ? null
                                            : customer.getEmailAddrAcc() != null
                                                    && customer.getEmailAddrAcc().trim().length() != 0
                                                            ? customer.getEmailAddrAcc()
                                                            : customer.getEmailAddr();
                                    if (email == null || email.length() == 0) {
                                        LOG.info("email is empty.-->ID:" + id);
                                    } else {
                                        email = email.replaceAll(";", ",");
                                        JSONObject bufObject = new JSONObject();
                                        bufObject.put("srcRecKey", (String) BeanUtils.getProperty(documentLine, "recKey"));
                                        bufObject.put("srcDocId", "");
                                        bufObject.put("email", email);
                                        bufObject.put("userId", clientApplicationHome.getUserId());
                                        bufJSONArray.put(bufObject);
                                    }
                                }
                            }
                            requestJSONObject.put("apGenFlg", "Y");
                            requestJSONObject.put("buf", bufJSONArray);
                        } else if ("CUSTOMER".equals(clientApplicationHome.getAppCode())) {
                            List<Customer> customerList = new ArrayList<Customer>();
                            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CUSTOMER " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, Customer.class);
                            if (entities != null && !entities.isEmpty()) {
                                for (Object entity : entities) {
                                    customerList.add((Customer) entity);
                                }
                            }
                            entities.clear();
                            if (customerList == null || customerList.isEmpty()) {
                                LOG.info("customer list is empty");
                                return;
                            } else {
                                for (Customer customer : customerList) {
                                    String id = customer.getCustId();
                                    String email = (customer.getEmailAddrAcc() != null
                                            && customer.getEmailAddrAcc().trim().length() != 0)
                                                    ? customer.getEmailAddrAcc()
                                                    : customer.getEmailAddr();
                                    if (email == null || email.length() == 0) {
                                        LOG.info("email is empty.-->ID:" + id);
                                    } else {
                                        email = email.replaceAll(";", ",");
                                        JSONObject bufObject = new JSONObject();
                                        bufObject.put("srcRecKey", (customer.getRecKey() + ""));
                                        bufObject.put("srcDocId", "");
                                        bufObject.put("email", email);
                                        bufObject.put("userId", clientApplicationHome.getUserId());
                                        bufJSONArray.put(bufObject);
                                    }
                                }
                            }
                            requestJSONObject.put("apGenFlg", "Y");
                            requestJSONObject.put("buf", bufJSONArray);
                        } else if ("SUPPLIER".equals(clientApplicationHome.getAppCode())) {
                            List<Supplier> supplierList = new ArrayList<Supplier>();
                            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SUPPLIER " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, Supplier.class);
                            if (entities != null && !entities.isEmpty()) {
                                for (Object entity : entities) {
                                    supplierList.add((Supplier) entity);
                                }
                            }
                            entities.clear();
                            if (supplierList == null || supplierList.isEmpty()) {
                                LOG.info("supplier list is empty");
                                return;
                            } else {
                                for (Supplier supplier : supplierList) {
                                    String id = supplier.getSuppId();
                                    String email = (supplier.getEmailAddrAcc() != null && supplier.getEmailAddrAcc().trim().length() != 0)
                                            ? supplier.getEmailAddrAcc()
                                            : supplier.getEmailAddr();
                                    if (email == null || email.length() == 0) {
                                        LOG.info("email is empty.-->ID:" + id);
                                    } else {
                                        email = email.replaceAll(";", ",");
                                        JSONObject bufObject = new JSONObject();
                                        bufObject.put("srcRecKey", (supplier.getRecKey() + ""));
                                        bufObject.put("srcDocId", "");
                                        bufObject.put("email", email);
                                        bufObject.put("userId", clientApplicationHome.getUserId());
                                        bufJSONArray.put(bufObject);
                                    }
                                }
                            }
                            requestJSONObject.put("apGenFlg", "Y");
                            requestJSONObject.put("buf", bufJSONArray);
                        } else if ("POSVIP".equals(clientApplicationHome.getAppCode())) {
                            List<PosVipMas> posVipMasList = new ArrayList<PosVipMas>();
                            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_VIP_MAS " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, PosVipMas.class);
                            if (entities != null && !entities.isEmpty()) {
                                for (Object entity : entities) {
                                    posVipMasList.add((PosVipMas) entity);
                                }
                            }
                            entities.clear();
                            if (posVipMasList == null || posVipMasList.isEmpty()) {
                                LOG.info("VIP list is empty");
                                return;
                            } else {
                                for (PosVipMas posVipMas : posVipMasList) {
                                    String id = posVipMas.getVipId();
                                    // A VIP has only one address field. A blank one becomes "" and
                                    // the record is skipped by the empty check below.
                                    String email = (posVipMas.getEmailAddr() != null && posVipMas.getEmailAddr().trim().length() != 0)
                                            ? posVipMas.getEmailAddr()
                                            : "";
                                    if (email == null || email.length() == 0) {
                                        LOG.info("email is empty.-->ID:" + id);
                                    } else {
                                        email = email.replaceAll(";", ",");
                                        JSONObject bufObject = new JSONObject();
                                        bufObject.put("srcRecKey", posVipMas.getRecKey() + "");
                                        bufObject.put("srcDocId", "");
                                        bufObject.put("email", email);
                                        bufObject.put("userId", clientApplicationHome.getUserId());
                                        bufJSONArray.put(bufObject);
                                    }
                                }
                            }
                            requestJSONObject.put("apGenFlg", "Y");
                            requestJSONObject.put("buf", bufJSONArray);
                        } else if ("LETTER".equals(clientApplicationHome.getAppCode()) || "LETTERN".equals(clientApplicationHome.getAppCode())) {
                            // Letters are checked with chkMailDuplicate before anything is sent,
                            // and a false result stops the whole request.
                            if (!chkMailDuplicate(clientDocumentBeans)) {
                                LOG.info("Failed to chkMailDuplicate");
                                return;
                            }
                            for (Object documentLine : clientDocumentBeans) {
                                // Letters carry the document id and an empty address, with
                                // apGenFlg "N". All other app codes send apGenFlg "Y" and resolve
                                // the address on the client.
                                String email = "";
                                JSONObject bufObject = new JSONObject();
                                bufObject.put("srcRecKey", (String) BeanUtils.getProperty(documentLine, "recKey"));
                                bufObject.put("srcDocId", (String) BeanUtils.getProperty(documentLine, "docId"));
                                bufObject.put("email", email);
                                bufObject.put("userId", clientApplicationHome.getUserId());
                                bufJSONArray.put(bufObject);
                            }
                            requestJSONObject.put("apGenFlg", "N");
                            requestJSONObject.put("buf", bufJSONArray);
                        } else {
                            LOG.info("Early return, Not implement");
                            EpbSimpleMessenger.showSimpleMessage("Early return, Not implement");
                            return;
                        }
                    }
                    LOG.info("EmailJasperReport Request data:" + requestJSONObject.toString());
                    ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeEmailJasperReport(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getUserId(), requestJSONObject.toString());
                    // A null return means the service could not be reached. Any message id other
                    // than "OK" is shown to the user as formatted by ReturnValueManagerFormatter.
                    if (returnValueManager == null) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                        LOG.info("Error talking to web service");
                        return;
                    } else if (!"OK".equals(returnValueManager.getMsgID())) {
                        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        LOG.info(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        return;
                    } else {
                        EpbSimpleMessenger.showSimpleMessage("Done");
                        return;
                    }
                } else if ("LETTER".equals(clientApplicationHome.getAppCode()) || "LETTERN".equals(clientApplicationHome.getAppCode())) {
                    LOG.info("Only support backend mail");
                    return;
                }
                // Each record key maps to a one-element list. That single bean is the data source
                // for one filled report and one email.
                Map<BigDecimal, List<Object>> idToDocumentBeansMap = new HashMap<BigDecimal, List<Object>>();
                String accType;
                List<CustStatementSum> custStatementSums = new ArrayList<CustStatementSum>();
                if ("APPAYBH".equals(clientApplicationHome.getAppCode())
                        || "APPAYBHN".equals(clientApplicationHome.getAppCode())) {
                    Object documentBean = clientDocumentBeans.get(0);
                    String drAccType = (String) BeanUtils.getProperty(documentBean, "drAccType");
                    String recKey = (String) BeanUtils.getProperty(documentBean, "recKey");
                    // Unlike the backend path, the local path accepts only employee or supplier
                    // payees. Customer payees ('C') get the not-available message here.
                    if ("E".equals(drAccType)) {
                        accType = "E";
                    } else if ("S".equals(drAccType)) {
                        accType = "S";
                    } else {
                        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    List<Appaydtl> appaydtls = new ArrayList<Appaydtl>();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM APPAYDTL WHERE MAIN_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{new BigDecimal(recKey)}, Appaydtl.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            appaydtls.add((Appaydtl) entity);
                        }
                    }
                    entities.clear();
                    if (appaydtls == null || appaydtls.isEmpty()) {
                        LOG.info("appaydtls is empty");
                        return;
                    } else {
                        for (Appaydtl appaydtl : appaydtls) {
                            if (appaydtl.getDrAccId() != null
                                    && appaydtl.getDrAccId().length() != 0) {
                                List<Object> documentLines = new ArrayList<Object>();
                                documentLines.add(appaydtl);
                                // Keys are the detail line record keys, so each qualifying payment
                                // line produces its own report and email.
                                idToDocumentBeansMap.put(appaydtl.getRecKey(), documentLines);
                            }
                        }
                    }
                } else if ("ARSTAT".equals(clientApplicationHome.getAppCode())) {
                    accType = "C";
                    List<Object> entities = new ArrayList<Object>();
                    // Inside this branch the app code is always ARSTAT, so the choice depends only
                    // on whether the caller supplied beans.
                    if (!"ARSTAT".equals(clientApplicationHome.getAppCode())
                            || clientDocumentBeans == null
                            || clientDocumentBeans.isEmpty()) {
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CUST_STATEMENT_SUM " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, CustStatementSum.class);
                    } else {
                        entities.addAll(clientDocumentBeans);
                    }
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            // Every entity is cast to CustStatementSum, so caller-supplied beans
                            // must be of that type.
                            custStatementSums.add((CustStatementSum) entity);
                        }
                    }
                    entities.clear();
                    if (custStatementSums == null || custStatementSums.isEmpty()) {
                        LOG.info("custStatementSums is empty");
                        return;
                    } else {
                        for (CustStatementSum custStatementSum : custStatementSums) {
                            List<Object> documentLines = new ArrayList<Object>();
                            documentLines.add(custStatementSum);
                            idToDocumentBeansMap.put(custStatementSum.getRecKey(), documentLines);
                        }
                    }
                } else if ("PROJNOTE".equals(clientApplicationHome.getAppCode())) {
                    accType = "C";
                    List<Projnote> projnotes = new ArrayList<Projnote>();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM PROJNOTE " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, Projnote.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            projnotes.add((Projnote) entity);
                        }
                    }
                    entities.clear();
                    if (projnotes == null || projnotes.isEmpty()) {
                        LOG.info("projnotes is empty");
                        return;
                    } else {
                        for (Projnote projnote : projnotes) {
                            List<Object> documentLines = new ArrayList<Object>();
                            documentLines.add(projnote);
                            idToDocumentBeansMap.put(projnote.getRecKey(), documentLines);
                        }
                    }
                } else if ("CUSTOMER".equals(clientApplicationHome.getAppCode())) {
                    accType = "C";
                    List<Customer> customerList = new ArrayList<Customer>();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CUSTOMER " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, Customer.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            customerList.add((Customer) entity);
                        }
                    }
                    entities.clear();
                    if (customerList == null || customerList.isEmpty()) {
                        LOG.info("customer list is empty");
                        return;
                    } else {
                        for (Customer customer : customerList) {
                            List<Object> documentLines = new ArrayList<Object>();
                            documentLines.add(customer);
                            idToDocumentBeansMap.put(customer.getRecKey(), documentLines);
                        }
                    }
                } else if ("SUPPLIER".equals(clientApplicationHome.getAppCode())) {
                    accType = "S";
                    List<Supplier> supplierList = new ArrayList<Supplier>();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SUPPLIER " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, Supplier.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            supplierList.add((Supplier) entity);
                        }
                    }
                    entities.clear();
                    if (supplierList == null || supplierList.isEmpty()) {
                        LOG.info("supplier list is empty");
                        return;
                    } else {
                        for (Supplier supplier : supplierList) {
                            List<Object> documentLines = new ArrayList<Object>();
                            documentLines.add(supplier);
                            idToDocumentBeansMap.put(supplier.getRecKey(), documentLines);
                        }
                    }
                } else if ("POSVIP".equals(clientApplicationHome.getAppCode())) {
                    // 'V' selects the VIP lookup below. Any accType other than S, C or V falls
                    // through to the employee lookup.
                    accType = "V";
                    List<PosVipMas> vipList = new ArrayList<PosVipMas>();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_VIP_MAS " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, PosVipMas.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            vipList.add((PosVipMas) entity);
                        }
                    }
                    entities.clear();
                    if (vipList == null || vipList.isEmpty()) {
                        LOG.info("VIP list is empty");
                        return;
                    } else {
                        for (PosVipMas posVipMas : vipList) {
                            List<Object> documentLines = new ArrayList<Object>();
                            documentLines.add(posVipMas);
                            idToDocumentBeansMap.put(posVipMas.getRecKey(), documentLines);
                        }
                    }
                } else {
                    LOG.info("early return");
                    return;
                }
                // Reached only when no detail line had a debit account id, since every other empty
                // case has already returned.
                if (idToDocumentBeansMap == null || idToDocumentBeansMap.isEmpty()) {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }

                int sendEmailCount = 0;
                String errEmailList = "";
                // This counter is used only to number the Outlook calls in the log.
                int i = 0;
                // Keys are sorted ascending, so emails go out in record key order regardless of
                // the HashMap's own ordering.
                Object[] keyList = idToDocumentBeansMap.keySet().toArray();
                Arrays.sort(keyList);
                for (int j = 0; j < keyList.length; j++) {
                    BigDecimal key = (BigDecimal) keyList[j];
                    if (key == null) {
                        LOG.info("key is null, continue");
                        continue;
                    }
                    // The "as at" suffix exists only for ARSTAT. For every other app code
                    // custStatementSums is empty, so the suffix stays "". If several statements
                    // share a key, the last one wins.
                    String asat = "";
                    for (CustStatementSum custStatementSum : custStatementSums) {
                        if (key.compareTo(custStatementSum.getRecKey()) == 0) {
                            asat = "as at " + Formatting.getDateFormatInstance().format(custStatementSum.getDocDate());
                        }
                    }
                    List<Object> documentBeans = idToDocumentBeansMap.get(key);
                    // The account id is taken from the bean's entity type. A type not listed gives
                    // null, and that key is skipped below.
                    String id = documentBeans.get(0) instanceof Appaydtl
                            ? ((Appaydtl) documentBeans.get(0)).getDrAccId()
                            : documentBeans.get(0) instanceof CustStatementSum
                                    ? ((CustStatementSum) documentBeans.get(0)).getCustId()
                                    : documentBeans.get(0) instanceof Projnote
                                            ? ((Projnote) documentBeans.get(0)).getCustId()
                                            : documentBeans.get(0) instanceof Customer
                                                    ? ((Customer) documentBeans.get(0)).getCustId()
                                                    : documentBeans.get(0) instanceof Supplier
                                                            ? ((Supplier) documentBeans.get(0)).getSuppId()
                                                            : documentBeans.get(0) instanceof PosVipMas
                                                                    ? ((PosVipMas) documentBeans.get(0)).getVipId()
                                                                    : null;
                    if (id == null || id.length() == 0) {
                        LOG.info("ID is empty, continue");
                        continue;
                    }
                    // One report is filled per key, for that key's bean and account id.
                    Object printedObject = fillReportAndGetPrintedObject(epRpt, documentBeans, id, true, false, null, 0);
                    // A fill that does not produce a File stops the whole run. The remaining keys
                    // are not mailed, and no summary message is shown.
                    if (!(printedObject instanceof File)) {
                        LOG.info("printedObject is not file, early return");
                        return;
                    } else {
                        String email = null;
                        String accName = null;
                        if ("S".equals(accType)) {
                            Supplier supplier = MasterFileQuery.getSupplier(clientApplicationHome.getOrgId(), id);
                            // Suppliers and customers prefer their account address and fall back
                            // to the general address only when the account address is null or
                            // blank.
                            email = (supplier == null) ? null : supplier.getEmailAddrAcc() != null && supplier.getEmailAddrAcc().trim().length() != 0 ? supplier.getEmailAddrAcc() : supplier.getEmailAddr();
                            accName = (supplier == null) ? null : supplier.getName();
                        } else if ("C".equals(accType)) {
                            Customer customer = MasterFileQuery.getCustomer(clientApplicationHome.getOrgId(), id);
                            email = (customer == null) ? null : customer.getEmailAddrAcc() != null && customer.getEmailAddrAcc().trim().length() != 0 ? customer.getEmailAddrAcc() : customer.getEmailAddr();
                            accName = (customer == null) ? null : customer.getName();
                        } else if ("V".equals(accType)) {
                            PosVipMas posVipMas = MasterFileQuery.getPosVipMas(clientApplicationHome.getOrgId(), id);
                            email = (posVipMas == null) ? null : posVipMas.getEmailAddr() != null && posVipMas.getEmailAddr().trim().length() != 0 ? posVipMas.getEmailAddr() : "";
                            accName = (posVipMas == null) ? null : posVipMas.getName();
                        } else {
                            EpEmp epEmp = MasterFileQuery.getEpEmp(clientApplicationHome.getOrgId(), id);
                            email = (epEmp == null) ? null : epEmp.getEmailAddr();
                            accName = (epEmp == null) ? null : epEmp.getName();
                        }
                        // Manual Outlook opens an editable draft, so a missing address becomes ""
                        // and the user can fill it in. Every other mode skips that account.
                        if (EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType)) {
                            email = email == null ? "" : email;
                        } else if (email == null || email.length() == 0) {
                            LOG.info("email is empty, continue");
                            continue;
                        }
                        // Outlook expects ";" as address separator, other clients expect ","
                        email = email.replaceAll(
                                EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType) || EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType) ? "," : ";",
                                EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType) || EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType) ? ";" : ",");
                        // "".contains(s) is true only when s is empty, so this tests for a blank
                        // subject. With app code ARSTAT, no subject and no statement date, the
                        // result is "ARSTAT  [Name]" with two spaces, and "[null]" when the
                        // account record was not found.
                        String subject = epRpt.getEmailSubject() == null || "".contains(epRpt.getEmailSubject().trim())
                                ? clientApplicationHome.getAppCode() + " " + asat + " " + "[" + accName + "]"
                                : epRpt.getEmailSubject() + " " + asat + " " + "[" + accName + "]";
                        // A blank or missing message body falls back to the app code, unless a
                        // template file is found below.
                        String body = epRpt.getEmailMsg() == null || "".contains(epRpt.getEmailMsg().trim())
                                ? clientApplicationHome.getAppCode()
                                : epRpt.getEmailMsg();
                        // The sender's home address is copied only when the SMTP_CC_SENDER setting
                        // is "Y". The user's own CC address is always looked up.
                        String senderEmail = "Y".equals(BusinessUtility.getSetting("SMTP_CC_SENDER")) ? MasterFileQuery.getHomeEmail(clientApplicationHome.getOrgId(), clientApplicationHome.getUserId()) : null;
                        String userCcEmail = MasterFileQuery.getCcEmail(clientApplicationHome.getOrgId(), clientApplicationHome.getUserId());
                        String cc = null;
                        if ((senderEmail != null && senderEmail.trim().length() != 0)
                                && (userCcEmail != null && userCcEmail.trim().length() != 0)) {
                            // Both CC sources are joined with the separator the chosen client
                            // expects. For example, "s@x" and "c@y" become "s@x;c@y" for Outlook
                            // and "s@x,c@y" otherwise.
                            cc = senderEmail + (EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType) || EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType) ? ";" : ",") + userCcEmail;
                        } else if (senderEmail != null && senderEmail.trim().length() != 0) {
                            cc = senderEmail;
                        } else if (userCcEmail != null && userCcEmail.trim().length() != 0) {
                            cc = userCcEmail;
                        }
                        // This normalises separators inside each CC value too. For example,
                        // "c@y;d@z" becomes "c@y,d@z" for the client mailer and backend modes.
                        cc = cc == null ? null : cc.replaceAll(
                                EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType) || EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType) ? "," : ";",
                                EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType) || EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType) ? ";" : ",");
                        if (epRpt.getTemplateFile() != null && epRpt.getTemplateFile().length() != 0) {
                            // Templates live under the launch path in "report". The ".ftl.html"
                            // suffix is added when missing, so "stmt" and "stmt.ftl.html" both
                            // resolve to report/stmt.ftl.html.
                            String templateFilePath = EpbSharedObjects.getApplicationLaunchPath().getPath() + System.getProperty("file.separator")
                                    + "report" + System.getProperty("file.separator")
                                    + (templateFile.toLowerCase().endsWith(".ftl.html") ? templateFile : templateFile + ".ftl.html");
                            LOG.info("templateFilePath:" + templateFilePath);
                            StringBuilder sb = new StringBuilder();
                            File file = new File(templateFilePath);
                            Set<String> emailParameters = new HashSet<String>();
                            // A missing template file leaves sb empty, and the subject and body
                            // built above are kept.
                            if (file.exists()) {
                                InputStream is = new FileInputStream(file.getAbsoluteFile());
                                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                                String line = reader.readLine();
                                while (line != null) {
                                    // Lines are appended without their line breaks. Only the HTML
                                    // markup separates them in the body.
                                    sb.append(line);
                                    // collect every ${...} placeholder on this line
                                    if (line.contains("${") && line.contains("}")) {
                                        int startIndex = 0, endIndex = 0;
                                        String val = "";
                                        // The next search starts at the previous '}'. For example,
                                        // "${a} and ${b}" yields "${a}" and "${b}", and the loop
                                        // ends once no further "${" is found.
                                        do {
                                            startIndex = line.indexOf("${", endIndex);
                                            endIndex = line.indexOf("}", startIndex);
                                            val = "";
                                            // Each collected name keeps its "${" and "}" wrapper,
                                            // so the map keys returned below match the template
                                            // text exactly.
                                            if (startIndex >= 0 && endIndex > 0) {
                                                val = line.substring(startIndex, endIndex + 1);
                                                emailParameters.add(val);
                                            }

                                        } while (val != null && val.length() > 0 && startIndex >= 0 && endIndex > 0);
                                    }
                                    // read next line
                                    line = reader.readLine();
                                }
                                is.close();
                            }
                            // Parameter values are looked up per key, using the record key as a
                            // string together with the app and report codes.
                            Map<String, String> map = getEmailTemplateParameterValue(clientApplicationHome.getAppCode(), key + "", reportCode, emailParameters);
                            if (sb.length() == 0) {
                                LOG.info("Not found email template");
                            } else {
                                body = sb.toString();
                                for (String templateKey : map.keySet()) {
                                    // The key is used as the replaceAll pattern, so it is quoted
                                    // first. Otherwise "$", "{" and "}" would be read as regex
                                    // syntax.
                                    String quoteKey = EpbStringUtil.quoteReplacement(templateKey);
                                    // A null parameter value replaces its placeholder with "", so
                                    // no "${...}" text is left in the mail.
                                    String value = map.get(templateKey) == null ? "" : map.get(templateKey);
                                    LOG.info("repalce items:" + templateKey + "," + value);
                                    body = body.replaceAll(quoteKey, value);
                                }
                            }
                        }
                        boolean isSuccess;
                        if (EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType) || EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType)) {
                            try {
                                LOG.info("ready exec outlookMail, index is " + ++i);
                                // The final flag sends immediately in auto-send mode ('A'). In
                                // manual mode ('Y') the message is left open for the user.
                                isSuccess = OutlookApp.outlookMail(email, cc, subject, body, false, new String[]{((File) printedObject).getAbsolutePath()}, EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType));
                                // Waits one second after each Outlook call before the next key is
                                // processed.
                                Thread.sleep(1000);
                            } catch (Throwable ex) {
                                LOG.error("Failed to exec emailReportByLine, key is " + key + ", file name is " + ((File) printedObject).getAbsolutePath(), ex);
                                JOptionPane.showMessageDialog(this, ex.getMessage(), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                                continue;
                            }
                        } else {
                            LOG.info("ready exec emailByLine");
                            // The client mailer ('E') sends through MailByLineUtl, with the filled
                            // report file as the attachment.
                            isSuccess = MailByLineUtl.emailByLine(clientApplicationHome, email, cc, subject, body, (File) printedObject);
                        }
                        if (isSuccess) {
                            sendEmailCount++;
                        } else {
                            // Failed recipients are collected as a comma-separated list for the
                            // summary message.
                            errEmailList = errEmailList != null
                                    && errEmailList.length() != 0
                                    ? errEmailList + "," + email
                                    : email;
                        }
                    }
                }
                // The summary is success when all sent, partial with the failed addresses when
                // some sent, and failed when nothing was sent. Nothing sent includes the case
                // where every account was skipped.
                if (sendEmailCount > 0
                        && (errEmailList == null
                        || errEmailList.length() == 0)) {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMAIL_SENT"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                } else if (sendEmailCount > 0) {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMAIL_NOT_SENT") + " " + errEmailList, (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    LOG.error("error email list:" + errEmailList);
                } else {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMAIL_SENT_FAILED"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                }
                // The container is disposed only after the local mail loop ends normally. Every
                // earlier return leaves it open.
                super.cleanUpAndDisposeContainer();
            }

        } catch (Throwable throwable) {
            // Any failure, including bean property access and remote queries, is only logged. The
            // user sees no message for it.
            LOG.error("error emailing report", throwable);
        }

    }

}
