package com.solrolin.epbtls.framework;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.MasterFileQuery;
import com.bririren.pst.entity.Appaydtl;
import com.bririren.pst.entity.CustStatementSum;
import com.bririren.pst.entity.EpRpt;
import com.bririren.pst.entity.Projnote;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class OnlineReportView extends View implements ListSelectionListener {

    private static final Log LOG = LogFactory.getLog(OnlineReportView.class);

    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    private final ApplicationHome clientApplicationHome;
    private final Class clientDocumentTemplateClass;
    private final List<Object> clientDocumentBeans;
    private final String clientReportWhereClauseSQL;
    private final Object[] clientReportWhereClauseParameters;

    private final boolean customerInformationApplicable;
    private final boolean supplierInformationApplicable;

    private final List<EpRpt> epRpts = new ArrayList<EpRpt>();

    private final DefaultListSelectionModel reportTableSelectionModel;

    private final Action emailReportAction;
    private final Action savePDFAction;

    private boolean printingReport = false;
    
    private void savePDFByLine() {
        try {
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_PRINT"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);

            String accType = "";
            EpRpt epRpt = epRpts.get(index);
            if (epRpt == null) {
                LOG.info("epRpt is empty");
                return;
            }

            Map<BigDecimal, List<Object>> idToDocumentBeansMap = new HashMap<BigDecimal, List<Object>>();
            List<CustStatementSum> custStatementSums = new ArrayList<>();

            // Only the three application codes below produce per-line PDFs. Any other code returns
            // early without a message, and the busy state set above is not reset.
            if ("APPAYBH".equals(clientApplicationHome.getAppCode()) || "APPAYBHN".equals(clientApplicationHome.getAppCode())) {
                Object documentBean = clientDocumentBeans.get(0);
                String drAccType = BeanUtils.getProperty(documentBean, "drAccType");
                String recKey = BeanUtils.getProperty(documentBean, "recKey");
                if ("E".equals(drAccType)) {
                    accType = "E";
                } else if ("S".equals(drAccType)) {
                    accType = "S";
                } else {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }

                
                List<Appaydtl> appaydtls = new ArrayList<>();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM APPAYDTL WHERE MAIN_REC_KEY = ? ORDER BY LINE_NO ASC",
                        new Object[]{new BigDecimal(recKey)},
                        Appaydtl.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        appaydtls.add((Appaydtl) entity);
                    }
                }
                // When pullEntities returns null, this line throws a NullPointerException before
                // the emptiness check below, and the catch at the end of the method only logs it.
                entities.clear();
                
                if (appaydtls == null || appaydtls.isEmpty()) {
                    LOG.info("appaydtls is empty");
                    return;
                }
                for (Appaydtl appaydtl : appaydtls) {
                    // Detail lines without a debit account id get no entry, so they produce no
                    // PDF. The map is keyed by each line's own record key, so every remaining line
                    // becomes its own file.
                    if (appaydtl.getDrAccId()==null || appaydtl.getDrAccId().length()==0) {
                        continue;
                    }
                    List<Object> documentLines = new ArrayList<Object>();
                    documentLines.add(appaydtl);
                    idToDocumentBeansMap.put(appaydtl.getRecKey(), documentLines);
                }
            }else if ("ARSTAT".equals(clientApplicationHome.getAppCode())) {
                accType = "C";
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM CUST_STATEMENT_SUM " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC",
                        clientReportWhereClauseParameters,
                        CustStatementSum.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        custStatementSums.add((CustStatementSum) entity);
                    }
                }
                entities.clear();
                if (custStatementSums == null || custStatementSums.isEmpty()) {
                    LOG.info("custStatementSums is empty");
                    return;
                }
                for(CustStatementSum custStatementSum : custStatementSums){
                    List<Object> documentLines = new ArrayList<Object>();
                    documentLines.add(custStatementSum);
                    idToDocumentBeansMap.put(custStatementSum.getRecKey(), documentLines);
                }
                 
            }else if ("PROJNOTE".equals(clientApplicationHome.getAppCode())) {
                accType = "C";
                
                List<Projnote> projnotes = new ArrayList<>();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM PROJNOTE " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC",
                        clientReportWhereClauseParameters,
                        Projnote.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        projnotes.add((Projnote) entity);
                    }
                }
                entities.clear();
                
                if (projnotes == null || projnotes.isEmpty()) {
                    LOG.info("projnotes is empty");
                    return;
                }
                for(Projnote projnote : projnotes){
                    List<Object> documentLines = new ArrayList<Object>();
                    documentLines.add(projnote);
                    idToDocumentBeansMap.put(projnote.getRecKey(), documentLines);
                }
                
            }else {
                LOG.info("early return");
                return;
            }
            
            if (idToDocumentBeansMap == null || idToDocumentBeansMap.isEmpty()) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            // The keys are sorted so files are written in ascending record-key order, regardless
            // of HashMap iteration order.
            Object[] keyList = idToDocumentBeansMap.keySet().toArray();
            Arrays.sort(keyList);
            if (keyList.length == 0) {
                LOG.info("keyList is empty");
                return;
            }

            File fileDirectory = getFileDirectory();
            if (fileDirectory == null) {
                LOG.info("fileDirectory is empty");
                return;
            }
            for (int j = 0; j < keyList.length; j++) {
                BigDecimal key = (BigDecimal) keyList[j];
                if (key == null) {
                    LOG.info("key is null, continue");
                    continue;
                }
                List<Object> documentBeans = idToDocumentBeansMap.get(key);

                String id = null;
                if (documentBeans.get(0) instanceof Appaydtl) {
                    id = ((Appaydtl) documentBeans.get(0)).getDrAccId();
                } else if (documentBeans.get(0) instanceof CustStatementSum) {
                    id = ((CustStatementSum) documentBeans.get(0)).getCustId();
                } else if (documentBeans.get(0) instanceof Projnote) {
                    id = ((Projnote) documentBeans.get(0)).getCustId();
                }
                if (id == null || id.length() == 0) {
                    LOG.info("ID is empty, continue");
                    continue;
                }
                // Each key yields one saved report, named with the customer or debit account id.
                // The first result that is not a File stops the loop, so files written before it
                // remain while later keys are skipped.
                Object printedObject = saveReportAndGetPrintedObject(epRpt, documentBeans, id, null, 0, fileDirectory);
                if (!(printedObject instanceof File)) {
                    LOG.info("printedObject is not file, early return");
                    return;
                }
            }

            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // The container is disposed only after every key was saved. Early returns leave the
            // view open.
            super.cleanUpAndDisposeContainer();
        } catch (Throwable ex) {
            LOG.error("error emailing report", ex);
        }
    }
    
    
    /**
     * Returns null on any exception, so callers must handle a null map as well as an empty one.
     */
    private Map<String, List<Object>> customBuildEmailToDocumentBeansMap() {
        try {
            Map<String, List<Object>> emailToDocumentBeansMap = new HashMap<String, List<Object>>();
            if (clientDocumentBeans == null) {
                return emailToDocumentBeansMap;
            }

            String appCode = clientApplicationHome.getAppCode();
            if (("NRIN".equals(appCode) || "NRINN".equals(appCode) || "NPOUT".equals(appCode) || "NPOUTN".equals(appCode))) {

            } else {

                // For every application code other than the four handled here, all beans go under
                // the empty-string key, which callers treat as having no specific recipient.
                emailToDocumentBeansMap.put("", clientDocumentBeans);
                return emailToDocumentBeansMap;
            }
            Map<String, List<Object>> idToDocumentBeansMap = new HashMap<String, List<Object>>();

            String accIdProperty;
            String accTypeProperty;

            if (("NRIN".equals(appCode) || "NRINN".equals(appCode))) {
                accIdProperty = "crAccId";
                accTypeProperty = "crAccType";
            } else {
                accIdProperty = "drAccId";
                accTypeProperty = "drAccType";
            }

            for (Object clientDocumentBean : clientDocumentBeans) {
                String id = BeanUtils.getProperty(clientDocumentBean, accIdProperty);
                if (id == null || id.isEmpty()) {
                    continue;
                }
                // Beans are grouped by the credit account (NRIN, NRINN) or debit account (NPOUT,
                // NPOUTN), keeping their original order within each group.
                List<Object> documentBeans = idToDocumentBeansMap.containsKey(id) ? idToDocumentBeansMap.get(id) : new ArrayList<Object>();
                documentBeans.add(clientDocumentBean);
                idToDocumentBeansMap.put(id, documentBeans);
            }

            // This map was just created, so it is never null here and this branch never runs.
            if (idToDocumentBeansMap == null) {
                emailToDocumentBeansMap.put("", clientDocumentBeans);
                return emailToDocumentBeansMap;
            }

            List<Object> documentBeansCopy = new ArrayList<Object>(clientDocumentBeans);

            for (String id : idToDocumentBeansMap.keySet()) {
                // The account type is read from the first bean of each group, so all beans sharing
                // an id are assumed to share a type. The concatenation turns a null property into
                // the text "null", which then fails the C/S test.
                String accType = BeanUtils.getProperty(idToDocumentBeansMap.get(id).get(0), accTypeProperty) + "";
                if (!("C".equals(accType) || "S".equals(accType))) {
                    continue;
                }
                Object customerOrSupplier = "C".equals(accType)
                        ? MasterFileQuery.getCustomer(clientApplicationHome.getOrgId(), id)
                        : MasterFileQuery.getSupplier(clientApplicationHome.getOrgId(), id);

                if (customerOrSupplier == null) {
                    continue;
                }

                String email;
                // The accounting email address takes precedence. The general address is used only
                // when the accounting one is null or blank.
                String emailAcc = BeanUtils.getProperty(customerOrSupplier, "emailAddrAcc");
                if (emailAcc == null || emailAcc.trim().length() == 0) {
                    email = BeanUtils.getProperty(customerOrSupplier, "emailAddr");
                } else {
                    email = emailAcc;
                }
                if (email == null || email.isEmpty()) {
                    continue;
                }
                String smoothedEmail = email.trim();
                List<Object> documentBeans = emailToDocumentBeansMap.containsKey(smoothedEmail) ? emailToDocumentBeansMap.get(smoothedEmail) : new ArrayList<Object>();
                // Removing before adding keeps a bean from being listed twice when two ids resolve
                // to the same email address.
                documentBeans.removeAll(idToDocumentBeansMap.get(id));
                documentBeans.addAll(idToDocumentBeansMap.get(id));
                emailToDocumentBeansMap.put(smoothedEmail, documentBeans);
                // Whatever is still in the copy at the end had no resolvable address and is
                // collected under the empty-string key.
                documentBeansCopy.removeAll(documentBeans);
            }
            idToDocumentBeansMap.clear();
            if (!documentBeansCopy.isEmpty()) {
                emailToDocumentBeansMap.put("", documentBeansCopy);
            }
            return emailToDocumentBeansMap;
        } catch (Throwable ex) {
            LOG.error("error building email to document beans map", ex);
            return null;
        }
    }

    /**
     * Returns a map from recipient key to the beans for that recipient. The empty-string key holds
     * the beans with no recipient. Null means the build failed.
     */
    private Map<String, List<Object>> buildEmailToDocumentBeansMap(boolean combinedByID) {
        try {
            String appCode = clientApplicationHome.getAppCode();
            if (("NRIN".equals(appCode) || "NRINN".equals(appCode) || "NPOUT".equals(appCode) || "NPOUTN".equals(appCode))) {
                return customBuildEmailToDocumentBeansMap();
            }
            Map<String, List<Object>> emailToDocumentBeansMap = new HashMap<String, List<Object>>();
            if (clientDocumentBeans == null) {
                return emailToDocumentBeansMap;
            }

            boolean forCustomer;
            if (customerInformationApplicable) {
                forCustomer = true;
            } else if (supplierInformationApplicable) {
                forCustomer = false;
            } else {
                emailToDocumentBeansMap.put("", clientDocumentBeans);
                return emailToDocumentBeansMap;
            }
            Map<String, List<Object>> idToDocumentBeansMap = buildIdToDocumentBeansMap(forCustomer);
            if (idToDocumentBeansMap == null) {
                emailToDocumentBeansMap.put("", clientDocumentBeans);
                return emailToDocumentBeansMap;
            }
            List<Object> documentBeansCopy = new ArrayList<Object>(clientDocumentBeans);
            for (String id : idToDocumentBeansMap.keySet()) {
                Object customerOrSupplier = forCustomer ? MasterFileQuery.getCustomer(clientApplicationHome.getOrgId(), id) : MasterFileQuery.getSupplier(clientApplicationHome.getOrgId(), id);
                if (customerOrSupplier == null) {
                    continue;
                }
                String email = BeanUtils.getProperty(customerOrSupplier, "emailAddr");
                if (email == null || email.isEmpty()) {
                    // When the master record has no email address, the id itself stands in as the
                    // address part of the key.
                    email = id;
                }
                String smoothedEmail = email.trim();
                // When combinedByID is false, no bean is assigned to a recipient, so every bean
                // ends up under the empty-string key.
                if (combinedByID) {

                    List<Object> documentBeans = new ArrayList<Object>();
                    documentBeans.removeAll(idToDocumentBeansMap.get(id));
                    documentBeans.addAll(idToDocumentBeansMap.get(id));

                    // A non-blank emailAddr on a document overrides the master-file address.
                    // Because smoothedEmail is not reset between iterations, that override also
                    // carries over to the later documents of the same id.
                    for (Object documentBean : documentBeans) {
                        Map meta = PropertyUtils.describe(documentBean);
                        if (meta.containsKey("emailAddr")) {
                            String documentEmailAddr = BeanUtils.getProperty(documentBean, "emailAddr");
                            if (documentEmailAddr != null && documentEmailAddr.trim().length() != 0) {
                                smoothedEmail = documentEmailAddr.trim();
                            }
                        }
                        String documentLocId = meta.containsKey("locId") ? BeanUtils.getProperty(documentBean, "locId") : "";
                        String userKey = smoothedEmail + "\b" + id + "\b" + documentLocId;
                        if(emailToDocumentBeansMap.containsKey(userKey)){
                            List<Object> updateDocumentBeans = emailToDocumentBeansMap.get(userKey);
                            updateDocumentBeans.add(documentBean);
                            emailToDocumentBeansMap.put(userKey, updateDocumentBeans);
                        }else{
                            List<Object> updateDocumentBeans = new ArrayList<Object>();
                            updateDocumentBeans.add(documentBean);
                            emailToDocumentBeansMap.put(userKey, updateDocumentBeans);
                        }
                    }
                    documentBeansCopy.removeAll(documentBeans);
                }
            }
            idToDocumentBeansMap.clear();
            if (!documentBeansCopy.isEmpty()) {
                emailToDocumentBeansMap.put("", documentBeansCopy);
            }
            return emailToDocumentBeansMap;
        } catch (Throwable ex) {
            LOG.error("error building email to document beans map", ex);
            return null;
        }
    }

    

    /**
     * Groups the client beans by custId or suppId. Beans with a null or empty id are left out.
     * Returns null when the requested side is not applicable or when reading a property fails.
     */
    private Map<String, List<Object>> buildIdToDocumentBeansMap(boolean forCustomer) {
        try {
            if (clientDocumentBeans == null) {
                return null;
            }

            if (forCustomer) {
                if (!customerInformationApplicable) {
                    return null;
                }
            } else {
                if (!supplierInformationApplicable) {
                    return null;
                }
            }

            Map<String, List<Object>> idToDocumentBeansMap = new HashMap<String, List<Object>>();
            String property = forCustomer ? "custId" : "suppId";
            for (Object clientDocumentBean : clientDocumentBeans) {
                String id = BeanUtils.getProperty(clientDocumentBean, property);
                if (id == null || id.isEmpty()) {
                    continue;
                }
                List<Object> documentBeans = idToDocumentBeansMap.containsKey(id) ? idToDocumentBeansMap.get(id) : new ArrayList<Object>();
                documentBeans.add(clientDocumentBean);
                idToDocumentBeansMap.put(id, documentBeans);
            }

            return idToDocumentBeansMap;
        } catch (Throwable ex) {
            LOG.error("error building id to document beans map", ex);
            return null;
        }
    }

    private Map<String, String> getEmailSubjectAndAttachmentName(String orgId, String locId, String srcAppCode, String srcRecKey, String reportCode, String userId) {
        Map<String, String> mapping = new HashMap<String, String>();
        String charset = clientApplicationHome.getCharset();
        // The parameter string uses caret-separated name^=^value pairs, e.g.
        // "REC_KEY^=^123^REPORT_CODE^=^R01".
        String parameter = "REC_KEY^=^" + srcRecKey + "^REPORT_CODE^=^" + reportCode;
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(
                charset,
                "commonWsAction",
                "GETEMAILSUBJECTANDNAME", srcAppCode, EpbSharedObjects.getSiteNum(), orgId, locId, userId, parameter,
                null, null, null, null, null, null, null, null, null);

        // On a web-service failure the user sees a message and an empty map is returned, so the
        // SUBJECT and ATTACHMENTNAME entries are absent rather than null.
        if (returnValueManager == null) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");

            return mapping;
        }
        if (!"OK".equals(returnValueManager.getMsgID())) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));

            return mapping;
        }
        String returnMsg = returnValueManager.getMsg();
        mapping.put("SUBJECT", BusinessUtility.getReportParamterValue(returnMsg, "SUBJECT"));
        mapping.put("ATTACHMENTNAME", BusinessUtility.getReportParamterValue(returnMsg, "ATTACHMENTNAME"));
        return mapping;
    }

    private Map<String, String> getEmailTemplateParameterValue(String appCode, String recKey, String reportCode, Set<String> parameters) {
        Map<String, String> map = new HashMap<String, String>();

        try {

            StringBuilder sb = new StringBuilder();
            sb.append("SELECT * FROM (");
            // Builds one SELECT FROM DUAL per template parameter and joins them with UNION, so all
            // values come back in a single round trip.
            Object[] array = parameters.toArray();
            int size = array.length;
            // With no parameters the query would be "SELECT * FROM ()", so the method returns
            // before it is sent.
            if (size == 0) {
                return map;
            }

            // single quotes are doubled so values stay inside their SQL string literals
            String quotedAppCode = String.valueOf(appCode).replace("'", "''");
            String quotedRecKey = String.valueOf(recKey).replace("'", "''");
            String quotedReportCode = String.valueOf(reportCode).replace("'", "''");
            for (int i = 0; i < size; i++) {
                String key = (String) array[i];
                String quotedKey = String.valueOf(key).replace("'", "''");
                sb.append("SELECT ");
                sb.append("'").append(quotedKey).append("'").append(" AS ").append("PARAM_ID, ");
                sb.append("ep_pingutl.get_rpt_template_para('").append(quotedAppCode).append("','").append(quotedRecKey).append("','").append(quotedReportCode).append("','").append(quotedKey).append("') AS ").append("PARAM_VAL ");
                sb.append(" FROM DUAL");
                // No UNION follows the last branch.
                if (i < size - 1) {
                    sb.append(" UNION ");
                }
            }
            sb.append(")");

            String sql = sb.toString();

            LOG.info("SQL:" + sql);

            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            if (rowSets != null && !rowSets.isEmpty()) {
                for (RowSet rowSet : rowSets) {
                    while (rowSet.next()) {
                        Object paramId = rowSet.getObject("PARAM_ID");
                        Object paramVal = rowSet.getObject("PARAM_VAL");
                        // Each row maps a parameter id to the value returned by
                        // ep_pingutl.get_rpt_template_para. A null value is stored as a null
                        // entry.
                        map.put((String) paramId, (String) paramVal);
                    }
                }
            }

            return map;
        } catch (Throwable ex) {
            LOG.error("error getEmailTemplateParameterValue", ex);
        }
        return map;
    }

    /**
     * Returns true when mailing may proceed. It returns false for an empty list, when the user
     * declines, or on any error.
     */
    private boolean chkMailDuplicate(List<Object> documentBeans) {
        try {
            if (documentBeans == null || documentBeans.isEmpty()) {
                return false;
            }
            // Only purchase-order applications check for earlier emails. Every other application
            // code proceeds without asking.
            if ("PO".equals(clientApplicationHome.getAppCode())
                    || "PON".equals(clientApplicationHome.getAppCode())
                    || "WPO".equals(clientApplicationHome.getAppCode())
                    || "WPON".equals(clientApplicationHome.getAppCode())) {

            } else {
                return true;
            }

            Object obj = documentBeans.get(0);
            Class masClass = obj.getClass();
            // The table name is derived from the bean's class name in database style, so all beans
            // in the list are assumed to be of the first bean's type.
            String tableName = StyleConvertor.toDatabaseStyle(masClass.getSimpleName());
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SELECT * FROM ");
            stringBuilder.append(tableName);
            stringBuilder.append(" WHERE REC_KEY IN (");
            for (int i = 0; i < documentBeans.size(); i++) {
                if (i != 0) {
                    stringBuilder.append(", ");
                }
                Object object = documentBeans.get(i);
                // Record keys are written unquoted into the IN list, so they must be numeric. An
                // empty list never reaches this point.
                stringBuilder.append(BeanUtils.getProperty(object, "recKey"));
            }
            // Any listed record with a positive EMAIL_COUNT has already been mailed, and finding
            // one triggers the confirmation dialog.
            stringBuilder.append(") AND EMAIL_COUNT > 0");

            String sql = stringBuilder.toString();

            List<Object> beans = EPBRemoteFunctionCall.pullEntities(sql, clientDocumentTemplateClass);

            if (beans == null || beans.isEmpty()) {
                return true;
            }
            beans.clear();
            int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_CONFIRM_DUPLICATE_MAIL"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION == decision) {
                return true;
            }
            return false;
        } catch (Throwable ex) {
            LOG.error("error checking mail duplicate control", ex);
        }
        return false;
    }
}
