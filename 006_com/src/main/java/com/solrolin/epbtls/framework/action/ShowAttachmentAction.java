/*
 * Loads the attachment records (EpAttach) tied to the selected row and shows them in the
 * attachment dialog. act reads the row's recKey and, when the running application is one of six
 * master-data apps, adds an id criterion. It then builds the SQL, pulls the entities remotely and
 * hands them, together with the row, to AttachmentView. The ATTACHCROSSDOC setting decides whether
 * attachments of documents traced to the same origin are added by UNION. furtherCheckEnabled
 * limits the action to rows with a non-negative recKey, and postInit sets the label and icon once
 * either constructor has run.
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
import com.bririren.pst.entity.EpAttach;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.AttachmentView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ShowAttachmentAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(ShowAttachmentAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_PROJ_ID = "projId";
    private static final String YES = "Y";
    private static final String UNION = " UNION ";
    private static final String EMPTY = "";
    private static final String OR = " OR ";
    
    /**
     * Labels come from the epbtls bundle, loaded through the shared lib bundle control; each
     * action instance looks it up once.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    
    @Override
    public void act(final Object beanCopyToActOn) {
        try {
            final ApplicationHome applicationHome = this.getApplicationHome();
            final String appCode = applicationHome.getAppCode();
            final String recKey = BeanUtils.getProperty(beanCopyToActOn, PROPERTY_REC_KEY);
            // Only the exact value "Y" turns on cross-document attachments; any other value keeps
            // the query to this record and its master id.
            final String attachgrossdocSetting = BusinessUtility.getSetting("ATTACHCROSSDOC");
            final String basic1WhereClause = "SRC_REC_KEY = " + recKey;
            // Selects attachments whose source is any master record that shares an ORI_REC_KEY in
            // EP_TRACE with this record, so documents traced from the same origin are found as
            // well.
            final String basic2WhereClause = "SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = "
                    + recKey + ")) ";
            // The criteria field and the bean property differ for the customer, supplier and CRM
            // screens: those rows carry custId or suppId, but the attachment criterion is accId.
            // Any other app code leaves both null, and no id criterion is added.
            final String criteriaFieldName; 
            final String beanPropertyName;
            if ("STKMAS".equals(appCode)) {
                criteriaFieldName = PROPERTY_STK_ID;
                beanPropertyName = PROPERTY_STK_ID;
            } else if ("CUSTOMER".equals(appCode)) {
                criteriaFieldName = PROPERTY_ACC_ID;
                beanPropertyName = PROPERTY_CUST_ID;
            } else if ("SUPPLIER".equals(appCode)) {
                criteriaFieldName = PROPERTY_ACC_ID;
                beanPropertyName = PROPERTY_SUPP_ID;
            } else if ("ACCMAS".equals(appCode)) {
                criteriaFieldName = PROPERTY_ACC_ID;
                beanPropertyName = PROPERTY_ACC_ID;
            } else if ("PROJMAS".equals(appCode)) {
                criteriaFieldName = PROPERTY_PROJ_ID;
                beanPropertyName = PROPERTY_PROJ_ID;
            } else if ("MYCRM".equals(appCode)) {
                criteriaFieldName = PROPERTY_ACC_ID;
                beanPropertyName = PROPERTY_CUST_ID;
            } else {
                criteriaFieldName = null;
                beanPropertyName = null;
            }
            final CriteriaItem criteriaItem;
            if (criteriaFieldName != null) {
                // Example: in CUSTOMER with custId "C01" the criterion becomes accId = "C01".
                final String id = BeanUtils.getProperty(beanCopyToActOn, beanPropertyName);
                criteriaItem = new CriteriaItem(criteriaFieldName, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(id);
            } else {
                criteriaItem = null;
            }
            final List<Object> feedBackParameters = new ArrayList<Object>();
            final String addOnWhereClause;
            if (criteriaItem != null) {
                final StringBuilder stringBuilder = new StringBuilder();
                // Builds the criterion as database column, then "=", then the quoted value; a
                // value O'B is written as 'O''B'.
                stringBuilder.append(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                stringBuilder.append(criteriaItem.getKeyWord());
                stringBuilder.append("'");
                // quotes inside the value are doubled to keep the SQL literal intact
                stringBuilder.append(String.valueOf(criteriaItem.getValue()).replace("'", "''"));
                stringBuilder.append("'");
                addOnWhereClause = stringBuilder.toString();
            } else {
                addOnWhereClause = EMPTY;
            }
            // Attachments match either by source record key or by the master id criterion.
            final String fullWhere1Clause = SQLUtility.connectClausesWithOrs(new String[]{
                basic1WhereClause,
                addOnWhereClause
            });
            final String sql1 = SQLUtility.toSQL(EpAttach.class, null, fullWhere1Clause);
            final String fullWhere2Clause = SQLUtility.connectClausesWithOrs(new String[]{
                basic2WhereClause,
                addOnWhereClause
            });
            final String sql2 = SQLUtility.toSQL(EpAttach.class, null, fullWhere2Clause);
            final String sql;
            // With the setting on, the direct and traced queries are joined by UNION, which also
            // drops duplicate rows; without it only the direct query runs, ordered by recKey.
            if (YES.equals(attachgrossdocSetting)) {
                sql = sql1 + UNION + sql2;
            } else {
                final String fullWhereClause = SQLUtility.connectClausesWithOrs(new String[]{
                    basic1WhereClause,
                    addOnWhereClause
                });
                sql = SQLUtility.toSQL(EpAttach.class, null, fullWhereClause) +
                        SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{});
            }
            LOG.debug("SQL: " + sql);
            LOG.debug("parameters: " + feedBackParameters);
            final List attachments = EPBRemoteFunctionCall.pullEntities(sql, feedBackParameters.toArray(), EpAttach.class);
            
            feedBackParameters.clear();
            
            // A null result ends the action without a dialog, while an empty list still opens it.
            if (attachments == null) {
                return;
            }
            
            AttachmentView.showAttachmentDialog(applicationHome, beanCopyToActOn, attachments, false, false);
        } catch (Throwable t) {
            LOG.error("error acting", t);
        }
    }
    
    @Override
    public boolean furtherCheckEnabled(final Object bean) {
        try {
            final BigDecimal recKey;
            // The key may arrive as BigInteger or BigDecimal; a BigInteger is widened, and any
            // other type fails the cast, so the catch disables the action.
            if (PropertyUtils.getProperty(bean, PROPERTY_REC_KEY) instanceof BigInteger)
                recKey = new BigDecimal((BigInteger) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY));
            else 
                recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // Example: a key of -1 disables the action, while 0 and 1 enable it; a null key also
            // disables it.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0)
                return false;
            return true;
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }
    
    /**
     * Called by both constructors after super; sets the menu text from the bundle and the
     * attachment icon from the classpath.
     */
    private void postInit () {
        this.putValue(Action.NAME, bundle.getString("ACTION_SHOW_ATTACHMENT"));
        this.putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/attachment16.png")));
    }
    
    /**
     * Deprecated form that locates the block by its view index; the Block constructor does the
     * same setup.
     */
    @Deprecated
    public ShowAttachmentAction(final View compoundView, final int blockViewIndex) {
        super(compoundView, blockViewIndex);
        this.postInit();
    }
    
    public ShowAttachmentAction(final View compoundView, final Block block) {
        super(compoundView, block);
        this.postInit();
    }
}
