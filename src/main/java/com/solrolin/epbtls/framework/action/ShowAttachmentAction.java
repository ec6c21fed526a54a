/*
 * Gathers the attachment records for a selected row and opens them in the attachment dialog.
 * furtherCheckEnabled lets the action run only when the bean's recKey is zero or positive. act
 * then takes an app code, a document ID and a record key from the bean and builds WHERE clauses.
 * These match on the source record key, on records linked through EP_TRACE, and, when the
 * master-document setting is "Y", on a master-data ID. It pulls EpAttach entities through a remote
 * call, merges them without duplicate record keys, and shows them under either a client
 * ApplicationHome for the bean's own app code or the current one.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Doline;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.Somas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.AttachmentView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation of an action for either showing attachments by key or by Mas criteria.
 * 
 */
public class ShowAttachmentAction extends SingleSelectAction {

    //Log
    private static final Log LOG = LogFactory.getLog(ShowAttachmentAction.class);
    //Properties
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_NAME = "name";
    private static final String PROPERTY_CREATE_DATE = "createDate";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_PROJ_ID = "projId";
    //Strings
    private static final String YES = "Y";
    private static final String UNION = " UNION ";
    private static final String EMPTY = "";
    private static final String OR = " OR ";
    //Arguments
    private final String appCodeFieldName;
    private final String docIdFieldName;
    private final String recKeyFieldName;
    //Instance Variable
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    /**
     * Deprecated in favour of the other constructor.
     *
     * @param compoundView compound view.
     * @param blockViewIndex block view index.
     *
     * @deprecated
     */
    @Deprecated
    public ShowAttachmentAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        // With all three field names null, act never takes the source-document branch and reads
        // recKey straight from the bean.
        appCodeFieldName = null;
        docIdFieldName = null;
        recKeyFieldName = null;
        postInit();
    }

    /**
     * Constructs a action for either showing attachments by key or by Mas criteria
     * for current block.
     *
     * @param compoundView compound view.
     * @param block block.
     */
    public ShowAttachmentAction(View compoundView, Block block) {
        super(compoundView, block);
        appCodeFieldName = null;
        docIdFieldName = null;
        recKeyFieldName = null;
        postInit();
    }

    /**
     * Constructs a action for either showing attachments by key or by Mas criteria
     * for external block.
     *
     * @param compoundView compound view.
     * @param block block.
     * @param appCodeFieldName app code field name.
     * @param docIdFieldName document ID field name.
     * @param recKeyFieldName record key field name.
     */
    public ShowAttachmentAction(View compoundView, Block block, String appCodeFieldName, String docIdFieldName, String recKeyFieldName) {
        super(compoundView, block);
        // All three names must be non-null for act to use them; if any is null, act falls back to
        // the bean's own recKey.
        this.appCodeFieldName = appCodeFieldName;
        this.docIdFieldName = docIdFieldName;
        this.recKeyFieldName = recKeyFieldName;
        postInit();
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // The key may be held as a BigInteger or a BigDecimal, and a BigInteger is widened so
            // that one comparison covers both. Any other type fails the cast and lands in the
            // catch below.
            BigDecimal recKey = (PropertyUtils.getProperty(bean, PROPERTY_REC_KEY) instanceof BigInteger) ? new BigDecimal((BigInteger) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY)) : (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            //disabled when the key is missing or negative
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            // A bean without a readable recKey is logged and the action is disabled.
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    @Override
    public void act(Object beanCopyToActOn) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            String keyRecKey = null;
            String appCode;
            String docId;
            String recKey;
            boolean viewSourceDoc;
            // Doline rows keep the current app code and also take mainRecKey, so the later query
            // matches on both the main record and the line.
            if (beanCopyToActOn instanceof Doline) {
                appCode = applicationHome.getAppCode();
                docId = null;
                recKey = BeanUtils.getProperty(beanCopyToActOn, PROPERTY_REC_KEY);
                keyRecKey = BeanUtils.getProperty(beanCopyToActOn, PROPERTY_MAIN_REC_KEY);
                viewSourceDoc = false;
            } else if (appCodeFieldName != null && docIdFieldName != null && recKeyFieldName != null) {
                appCode = BeanUtils.getProperty(beanCopyToActOn, appCodeFieldName);
                docId = BeanUtils.getProperty(beanCopyToActOn, docIdFieldName);
                recKey = BeanUtils.getProperty(beanCopyToActOn, recKeyFieldName);
                viewSourceDoc = true;
            } else {
                appCode = applicationHome.getAppCode();
                docId = null;
                recKey = BeanUtils.getProperty(beanCopyToActOn, PROPERTY_REC_KEY);
                viewSourceDoc = false;
            }
            // Only the exact value "Y" switches these on: ATTACHCROSSDOC selects the two-query
            // path, and ATTACHMASDOC adds the master-data ID clause.
            String attachgrossdocSetting = BusinessUtility.getSetting("ATTACHCROSSDOC");
            String attachmasdocSetting = BusinessUtility.getSetting("ATTACHMASDOC");
            String basic1WhereClause =  "SRC_REC_KEY = " + recKey;
            // Matches attachments of every record whose EP_TRACE origin is shared with this one.
            // For example, if record 100 traces back to origin 7, attachments of all records
            // traced from origin 7 qualify.
            String basic2WhereClause = "SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = " + recKey + ")) ";
            String criteriaFieldName;
            String beanPropertyName;
            // Maps the app code to an attachment column and a bean property. For CUSTOMER, the
            // bean's custId value is matched against the accId column, while unlisted codes get no
            // master-data criterion.
            if ("STKMAS".equals(appCode)) {
                criteriaFieldName = PROPERTY_STK_ID;
                beanPropertyName = PROPERTY_STK_ID;
            } else if ("CUSTOMER".equals(appCode)) {
                criteriaFieldName = PROPERTY_ACC_ID;
                beanPropertyName = PROPERTY_CUST_ID;
            } else if ("SUPPLIER".equals(appCode)) {
                criteriaFieldName = PROPERTY_ACC_ID;
                beanPropertyName = PROPERTY_SUPP_ID;
            } else if ("NCUST".equals(appCode) || "NCUSTN".equals(appCode)) {
                criteriaFieldName = PROPERTY_ACC_ID;
                beanPropertyName = PROPERTY_CUST_ID;
            } else if ("NSUPP".equals(appCode) || "NSUPPN".equals(appCode)) {
                criteriaFieldName = PROPERTY_ACC_ID;
                beanPropertyName = PROPERTY_SUPP_ID;
            } else if ("NSTK".equals(appCode) || "NSTKN".equals(appCode)) {
                criteriaFieldName = PROPERTY_STK_ID;
                beanPropertyName = PROPERTY_STK_ID;
            } else if ("ACCMAS".equals(appCode)) {
                criteriaFieldName = PROPERTY_ACC_ID;
                beanPropertyName = PROPERTY_ACC_ID;
            } else if ("PROJMAS".equals(appCode)) {
                criteriaFieldName = PROPERTY_PROJ_ID;
                beanPropertyName = PROPERTY_PROJ_ID;
            } else if ("BULLETIN".equals(appCode) || "START".equals(appCode)) {
                criteriaFieldName = PROPERTY_REC_KEY;
                beanPropertyName = PROPERTY_REC_KEY;
            } else if ("MYCRM".equals(appCode)) {
                criteriaFieldName = PROPERTY_ACC_ID;
                beanPropertyName = PROPERTY_CUST_ID;
            } else {
                criteriaFieldName = null;
                beanPropertyName = null;
            }
            CriteriaItem criteriaItem;
            if (criteriaFieldName != null) {
                // The ID is read as a string through BeanUtils, so a missing property throws and
                // ends the action in the outer catch.
                String id = BeanUtils.getProperty(beanCopyToActOn, beanPropertyName);
                criteriaItem = new CriteriaItem(criteriaFieldName, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(id);
            } else {
                criteriaItem = null;
            }
            String addOnWhereClause = "";
            // When the setting is off, the add-on clause stays empty. For STKMAS with stkId A1, it
            // becomes the database-style name of stkId followed by ='A1'.
            if (YES.equals(attachmasdocSetting)) {
                if (criteriaItem != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                    stringBuilder.append(criteriaItem.getKeyWord());
                    stringBuilder.append("'");
                    // quotes inside the value are doubled to keep the literal intact
                    stringBuilder.append(String.valueOf((Object) criteriaItem.getValue()).replace("'", "''"));
                    stringBuilder.append("'");
                    addOnWhereClause = stringBuilder.toString();
                } else {
                    addOnWhereClause = EMPTY;
                }
            }
            String fullWhere1Clause;
            // Only these master-data codes OR the ID clause into sql1; ACCMAS, PROJMAS, BULLETIN
            // and START still build the add-on clause but leave it out here.
            if (YES.equals(attachmasdocSetting) && ("STKMAS".equals(appCode) || "CUSTOMER".equals(appCode) || "SUPPLIER".equals(appCode) || "NCUST".equals(appCode) || "NCUSTN".equals(appCode) || "NSUPP".equals(appCode) || "NSUPPN".equals(appCode) || "NSTK".equals(appCode) || "NSTKN".equals(appCode) || "MYCRM".equals(appCode))) {
                fullWhere1Clause = SQLUtility.connectClausesWithOrs(new String[]{basic1WhereClause, addOnWhereClause});
            } else {
               fullWhere1Clause = SQLUtility.connectClausesWithOrs(new String[]{basic1WhereClause});
            }
            // Sorted on createDate and then name, with the boolean array giving the direction of
            // each column in turn.
            String sql1 = SQLUtility.toSQL(EpAttach.class, null, fullWhere1Clause) + SQLUtility.toOrderBy(new String[]{PROPERTY_CREATE_DATE, PROPERTY_NAME}, new boolean[]{false, true});
            String fullWhere2Clause;
            if (YES.equals(attachmasdocSetting) && ("STKMAS".equals(appCode) || "CUSTOMER".equals(appCode) || "SUPPLIER".equals(appCode) || "NCUST".equals(appCode) || "NCUSTN".equals(appCode) || "NSUPP".equals(appCode) || "NSUPPN".equals(appCode) || "NSTK".equals(appCode) || "NSTKN".equals(appCode) || "MYCRM".equals(appCode))) {
                fullWhere2Clause = SQLUtility.connectClausesWithOrs(new String[]{basic2WhereClause, addOnWhereClause});
            } else {
                fullWhere2Clause = SQLUtility.connectClausesWithOrs(new String[]{basic2WhereClause});
            }
            String sql2 = SQLUtility.toSQL(EpAttach.class, null, fullWhere2Clause) + SQLUtility.toOrderBy(new String[]{PROPERTY_CREATE_DATE, PROPERTY_NAME}, new boolean[]{false, true});
            // Filled by exactly one of the three branches below.
            List<Object> entities = new ArrayList<Object>();
            if (keyRecKey != null) {
                // Bound parameters put the main record key in SRC_REC_KEY and the line key in
                // SRC_LINE_REC_KEY. On this path both settings are ignored.
                String sql = "SELECT * FROM EP_ATTACH WHERE SRC_REC_KEY = ? AND SRC_LINE_REC_KEY = ? ORDER BY CREATE_DATE DESC, NAME";
                LOG.debug("SQL 0: " + sql);
                List<Object> list = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{keyRecKey, recKey}, EpAttach.class);
                if (!list.isEmpty()) {
                    entities.addAll(list);
                }
            } else if (YES.equals(attachgrossdocSetting) && !viewSourceDoc) {
                LOG.debug("SQL1: " + sql1);
                List<Object> list = EPBRemoteFunctionCall.pullEntities(sql1, Collections.EMPTY_LIST.toArray(), EpAttach.class);
                if (!list.isEmpty()) {
                    entities.addAll(list);
                }
                LOG.debug("SQL2: " + sql2);
                list = EPBRemoteFunctionCall.pullEntities(sql2, Collections.EMPTY_LIST.toArray(), EpAttach.class);
                if (!list.isEmpty()) {
                    // Rows from sql2 are added only if no row already collected has the same
                    // recKey. compareTo is used, so 5 and 5.0 count as equal. Rows from sql1
                    // therefore stay first, in their own order.
                    for (Object xEntity : list) {
                        boolean find = false;
                        for (Object entity : entities) {
                            if (((EpAttach) entity).getRecKey().compareTo(((EpAttach) xEntity).getRecKey()) == 0) {
                                find = true;
                                break;
                            }
                        }
                        if (!find) {
                            entities.add(xEntity);
                        }
                    }
                }
            } else {
                // Unlike sql1 and sql2, this query ORs in the add-on clause for any app code
                // whenever it is non-empty.
                String fullWhereClause;
                if (addOnWhereClause == null || addOnWhereClause.length() == 0) {
                    fullWhereClause = basic1WhereClause;
                } else {
                    fullWhereClause = SQLUtility.connectClausesWithOrs(new String[]{basic1WhereClause, addOnWhereClause});
                }
                String sql = SQLUtility.toSQL(EpAttach.class, null, fullWhereClause) + SQLUtility.toOrderBy(new String[]{PROPERTY_CREATE_DATE, PROPERTY_NAME}, new boolean[]{false, true});
                LOG.debug("SQL3: " + sql);
                List<Object> list = EPBRemoteFunctionCall.pullEntities(sql, Collections.EMPTY_LIST.toArray(), EpAttach.class);
                if (!list.isEmpty()) {
                    entities.addAll(list);
                }
                LOG.debug("end SQL3");
            }
            if (entities == null) {
                return;
            }
            if (viewSourceDoc) {
                // The dialog gets a Somas that carries the organisation, location, document ID and
                // key, together with an ApplicationHome for the bean's app code. A null or
                // non-numeric recKey makes the BigDecimal constructor throw, and the outer catch
                // takes it.
                Somas bean = new Somas();
                bean.setOrgId(applicationHome.getOrgId());
                bean.setLocId(applicationHome.getLocId());
                bean.setDocId(docId);
                bean.setRecKey(new BigDecimal(recKey));
                ApplicationHome clientApplicationHome = new ApplicationHome(appCode, applicationHome.getCharset(), applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());
                AttachmentView.showAttachmentDialog(clientApplicationHome, bean, entities, false, false);
            } else {
                AttachmentView.showAttachmentDialog(applicationHome, beanCopyToActOn, entities, false, false);
                if (beanCopyToActOn instanceof Doline) {
                    // Only Doline rows are reselected once the dialog call returns.
                    super.reselect();
                }
            }
        } catch (Throwable throwable) {
            // Throwable is caught, so errors as well as exceptions are only logged and no dialog
            // appears.
            LOG.error("error acting", throwable);
        }
    }

    private void postInit() {
        // bundle.getString throws MissingResourceException if the key is absent, which fails
        // construction.
        putValue(Action.NAME, bundle.getString("ACTION_SHOW_ATTACHMENT"));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/attachment16.png")));
    }

}
