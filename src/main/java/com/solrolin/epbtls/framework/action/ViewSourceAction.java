/*
 * Provides a Swing action that opens the source document, voucher or dynamically referenced
 * document of the single selected bean in its own application. When fired, act dispatches on the
 * type fixed at construction to one of three open routines. Each routine reads a record key and an
 * optional location from the bean by bean-property reflection, builds a home variable with that
 * location, and runs two privilege checks before launching the target application with a REC_KEY
 * parameter. canViewApp checks access to the application; canViewAppDoc checks access to the
 * single record, running a row query on the document's main table for non-admins when category
 * clauses or the access-control rewrite restrict it. postInit, reached from every constructor,
 * sets the label, tooltips and icon from the type.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ViewSourceAction extends SingleSelectAction {

    /**
     * Action kinds passed as type to the constructors; act, furtherCheckEnabled and postInit
     * branch on them, and a value outside 0 to 3 gives an action with no name or icon that does
     * nothing when fired.
     */
    public static final int TYPE_DOCUMENT = 0;
    public static final int TYPE_VOUCHER = 1;
    public static final int TYPE_STCOK_VOUCHER = 2;
    public static final int TYPE_DYNAMIC_DOCUMENT = 3;
    
    /**
     * Opens the target for the selected bean, doing nothing when the bean or the application home
     * is null.
     */
    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        // The home supplies the organisation, location, user and charset from which each open
        // routine builds its own home variable.
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        if (TYPE_DYNAMIC_DOCUMENT == type) {
            doDynamicDocument(bean, applicationHome);
        } else if (TYPE_DOCUMENT == type) {
            doDocument(bean, applicationHome);
        } else if (TYPE_STCOK_VOUCHER == type) {
            // stock vouchers are not opened by this action
        } else if (TYPE_VOUCHER == type) {
            doVoucherDocument(bean, applicationHome);
        }
    }

    /**
     * Enables the action only when the bean's key property is non-null. A bean lacking the
     * property makes BeanUtils throw, which is caught and turned into false, so a misnamed key
     * field disables the action rather than failing. Stock voucher and unknown types are always
     * enabled.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            if (TYPE_DYNAMIC_DOCUMENT == type) {
                // Unlike doDynamicDocument, this check does not fall back to srcRecKey when the
                // bean lacks the configured property; the lookup throws and the action is
                // disabled.
                return BeanUtils.getProperty(bean, srcRecKeyFieldName == null ? PROPERTY_SRC_REC_KEY : srcRecKeyFieldName) != null;
            } else if (TYPE_DOCUMENT == type) {
                return BeanUtils.getProperty(bean, srcRecKeyFieldName == null ? PROPERTY_REC_KEY : srcRecKeyFieldName) != null;
            } else if (TYPE_VOUCHER == type) {
                // The voucher key property name is fixed and cannot be overridden by constructor
                // arguments.
                return BeanUtils.getProperty(bean, PROPERTY_VOU_REC_KEY) != null;
            } else {
                return true;
            }
        } catch (Throwable t) {
            LOG.error("error further checking enabled", t);
            return false;
        }
    }
    
    /**
     * Sets the Swing action name, both descriptions and the small icon from the type. A suggested
     * name replaces the bundle label only for the document and dynamic-document types, and an
     * empty suggested name counts as absent. It reads the instance BUNDLE, which is ready because
     * field initialisers run before the constructor body calls this method.
     */
    private void postInit() {
        String name;
        Icon icon;
        if (TYPE_DOCUMENT == type) {
            name = (suggestedName != null && suggestedName.length() != 0) ? suggestedName : BUNDLE.getString("ACTION_VIEW_DOCUMENT");
            icon = DOCUMENT_ICON;
        } else if (TYPE_DYNAMIC_DOCUMENT == type) {
            name = (suggestedName != null && suggestedName.length() != 0) ? suggestedName : BUNDLE.getString("ACTION_VIEW_SOURCE");
            icon = DOCUMENT_ICON;
        } else if (TYPE_VOUCHER == type) {
            name = BUNDLE.getString("ACTION_VIEW_VOUCHER");
            icon = VOUCHER_ICON;
        } else if (TYPE_STCOK_VOUCHER == type) {
            name = BUNDLE.getString("ACTION_VIEW_STOCK_VOUCHER");
            icon = STOCK_VOUCHER_ICON;
        } else {
            name = null;
            icon = null;
        }
        // "Name" is the value of Action.NAME, so the two description lines below copy the name
        // just chosen, including null.
        putValue("Name", name);
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.SMALL_ICON, icon);
    }
    
    /**
     * Opens a document whose application code is read from the bean itself. Code, key and location
     * are each looked up under the configured field name when the bean has such a property, and
     * otherwise under the default srcCode, srcRecKey or srcLocId. A missing or null key, or a key
     * that is not a number, throws inside the try, is logged, and nothing is opened.
     */
    private void doDynamicDocument(Object bean, ApplicationHome applicationHome) {
        String srcCode;
        BigDecimal recKey;
        String locId;
        try {
            String srcCodePropertyName = srcCodeFieldName == null ? PROPERTY_SRC_CODE : srcCodeFieldName;
            srcCode = ((PropertyUtils.getPropertyDescriptor(bean, srcCodePropertyName)) == null ? BeanUtils.getProperty(bean, PROPERTY_SRC_CODE) : BeanUtils.getProperty(bean, srcCodePropertyName));
            String recKeyPropertyName = srcRecKeyFieldName == null ? PROPERTY_SRC_REC_KEY : srcRecKeyFieldName;
            // BeanUtils returns the property as a String; a null key fails on toString and a value
            // such as "12A" fails in the BigDecimal constructor, and both end in the catch below.
            recKey = (PropertyUtils.getPropertyDescriptor(bean, recKeyPropertyName)) == null ? new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_SRC_REC_KEY).toString()) : new BigDecimal(BeanUtils.getProperty(bean, recKeyPropertyName).toString());
            String locIdPropertyName = srcLocIdFieldName == null ? PROPERTY_SRC_LOC_ID : srcLocIdFieldName;
            // The location is optional: if neither the configured nor the default location
            // property exists, locId stays null and the home location is kept.
            locId = (PropertyUtils.getPropertyDescriptor(bean, locIdPropertyName)) == null ? (PropertyUtils.getPropertyDescriptor(bean, PROPERTY_SRC_LOC_ID) == null ? null : BeanUtils.getProperty(bean, PROPERTY_SRC_LOC_ID)) : BeanUtils.getProperty(bean, locIdPropertyName);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(PARAMETER_REC_KEY, recKey);
        // A new home variable is built from the home so the location can be replaced for this
        // launch; the privilege checks and the launched application then use the document's
        // location.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        if (locId != null) {
            applicationHomeVariable.setHomeLocId(locId);
        }
        // The application-level check uses the code as read from the bean, before the POS mapping
        // below.
        if (!canViewApp(applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), srcCode)) {
            JOptionPane.showMessageDialog(null, BUNDLE.getString("MESSAGE_NO_PRIVILEGE_VIEW_APP"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // Re-initialises the variable from its own current values, including the replaced
        // location, and runs before the record check, which reads organisation, location and user
        // from it.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeAppCode());
        // POS documents are opened with their viewer application
        String alteredAppCode;
        // Example: a srcCode of "POSN" becomes "POSNX"; canViewAppDoc then drops the last letter
        // and looks up the main table registered for "POSN".
        if (POS.equals(srcCode) || POSN.equals(srcCode)) {
            alteredAppCode = POSNX;
        } else if (RPOS.equals(srcCode) || RPOSN.equals(srcCode)) {
            alteredAppCode = RPOSNX;
        } else {
            alteredAppCode = srcCode;
        }
        // The record-level check uses the mapped code, so the table looked up is the one
        // registered for the viewer application's code.
        if (!canViewAppDoc(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), alteredAppCode, recKey)) {
            JOptionPane.showMessageDialog(null, BUNDLE.getString("MESSAGE_NO_PRIVILEGE_VIEW_APP"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // Legacy parameters go into the same map that already holds REC_KEY, with the key passed
        // as a string; the map is then handed to the launched application.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, alteredAppCode, recKey.toString(), false);
        EpbApplicationUtility.callEpbApplication(alteredAppCode, parameters, applicationHomeVariable);
    }
    
    /**
     * Opens a document in the fixed sourceAppCode given at construction. The key is read from the
     * configured field or recKey with no fallback, so a bean lacking the configured property ends
     * in the catch. The steps follow doDynamicDocument: replace the location, check the
     * application, initialise the home, check the record, then launch.
     */
    private void doDocument(Object bean, ApplicationHome applicationHome) {
        BigDecimal recKey;
        String locId;
        try {
            String recKeyPropertyName = srcRecKeyFieldName == null ? PROPERTY_REC_KEY : srcRecKeyFieldName;
            recKey = new BigDecimal(BeanUtils.getProperty(bean, recKeyPropertyName).toString());
            // The location is optional here: a bean without the location property keeps the home
            // location.
            String locIdPropertyName = srcLocIdFieldName == null ? PROPERTY_LOC_ID : srcLocIdFieldName;
            locId = (PropertyUtils.getPropertyDescriptor(bean, locIdPropertyName)) == null ? null : BeanUtils.getProperty(bean, locIdPropertyName);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(PARAMETER_REC_KEY, recKey);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        if (locId != null) {
            applicationHomeVariable.setHomeLocId(locId);
        }
        if (!canViewApp(applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), sourceAppCode)) {
            JOptionPane.showMessageDialog(null, BUNDLE.getString("MESSAGE_NO_PRIVILEGE_VIEW_APP"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeAppCode());
        // With a null sourceAppCode, as the array constructor gives for a null or empty array,
        // canViewAppDoc throws inside its try for a non-admin and returns false, so the
        // no-privilege message is shown if this point is reached.
        if (!canViewAppDoc(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), sourceAppCode, recKey)) {
            JOptionPane.showMessageDialog(null, BUNDLE.getString("MESSAGE_NO_PRIVILEGE_VIEW_APP"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, sourceAppCode, recKey.toString(), false);
        EpbApplicationUtility.callEpbApplication(sourceAppCode, parameters, applicationHomeVariable);
    }
    
    /**
     * Opens the voucher referenced by the bean's vouRecKey in the VOUN application, taking the
     * location from locId when the bean has that property. Key and location names are fixed here,
     * so the field-name constructor arguments have no effect for this type.
     */
    private void doVoucherDocument(Object bean, ApplicationHome applicationHome) {
        BigDecimal recKey;
        String locId;
        try {
            recKey = new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_VOU_REC_KEY).toString());
            locId = (PropertyUtils.getPropertyDescriptor(bean, PROPERTY_LOC_ID)) == null ? null : BeanUtils.getProperty(bean, PROPERTY_LOC_ID);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(PARAMETER_REC_KEY, recKey);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        if (locId != null) {
            applicationHomeVariable.setHomeLocId(locId);
        }
        if (!canViewApp(applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), VOUN)) {
            JOptionPane.showMessageDialog(null, BUNDLE.getString("MESSAGE_NO_PRIVILEGE_VIEW_APP"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeAppCode());
        // Here the legacy parameters are prepared before the record check; on denial the map is
        // dropped, so the order does not change what is launched.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, VOUN, recKey.toString(), false);
        if (!canViewAppDoc(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), VOUN, recKey)) {
            JOptionPane.showMessageDialog(null, BUNDLE.getString("MESSAGE_NO_PRIVILEGE_VIEW_APP"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        EpbApplicationUtility.callEpbApplication(VOUN, parameters, applicationHomeVariable);
    }

    /**
     * Maps the code with BusinessUtility.getPotentialAppCode before asking whether the user may
     * view the application at the given location, so the check is made against the mapped code,
     * not the code that is launched.
     */
    private boolean canViewApp(String locId, String userId, String appCode) {
        String potentialAppCode = BusinessUtility.getPotentialAppCode(appCode);
        if (!BusinessUtility.canViewApp(locId, userId, potentialAppCode)) {
            return false;
        }
        return true;
    }
    
    /**
     * Decides whether the user may see one record. Admins pass at once. Otherwise the document's
     * main table is found in DOC_TABLE and the query "SELECT 1 FROM table WHERE REC_KEY = key" is
     * built, extended by category clauses for customer, sample and supplier codes and passed
     * through the access-control rewrite. The query runs only when some restriction was added, and
     * access is granted when it returns a row. Any exception, including a null or empty code for a
     * non-admin, is logged and denies access.
     */
    private boolean canViewAppDoc(String orgId, String locId, String userId, String documentAppCode, BigDecimal recKey) {
        try {
            if (BusinessUtility.isAdmin(userId)) {
                return true;
            } else {
                // Example: "SON" gives "SO" and "INVN" gives "INV", while "PRNN" gives "PR" rather
                // than "PRN".
                String shorterAppCode = PRNN.equals(documentAppCode) ? PR : documentAppCode.substring(0, documentAppCode.length() - 1);
                List<Object> tableParams = Arrays.asList(new Object[]{shorterAppCode, YES});
                // The code and flag are bound as parameters; only the first row's first column is
                // used, and no row or a null or empty table name denies access.
                List<Vector> result = EpbApplicationUtility.getResultList("SELECT TABLE_NAME FROM DOC_TABLE WHERE APP_CODE = ? AND MAIN_FLG = ?", tableParams);
                if (result == null || result.isEmpty()) {
                    return false;
                } else {
                    String tableName = (String) result.remove(0).get(0);
                    if (tableName == null || tableName.isEmpty()) {
                        return false;
                    }
                    // The key is inlined as text; for table T and key 1024 this yields "SELECT 1
                    // FROM T WHERE REC_KEY = 1024".
                    String basicSql = "SELECT 1 FROM " + tableName + " WHERE REC_KEY = " + recKey;
                    // Customer-side documents: the customer category clause is appended to the
                    // query as returned, with no AND written here.
                    if ("QUOTN".equals(documentAppCode)
                            || "QUOTCHGN".equals(documentAppCode)
                            || "SOCHGN".equals(documentAppCode)
                            || "SON".equals(documentAppCode)
                            || "DPN".equals(documentAppCode)
                            || "DNN".equals(documentAppCode)
                            || "INVN".equals(documentAppCode)
                            || "RNCRN".equals(documentAppCode)
                            || "RNCN".equals(documentAppCode)
                            || "CINVN".equals(documentAppCode)
                            || "CRNRN".equals(documentAppCode)
                            || "CRNN".equals(documentAppCode)
                            || "DRNRN".equals(documentAppCode)
                            || "DRNN".equals(documentAppCode)) {
                        // A fresh variable carries the document's own code with the given
                        // organisation, location and user, so the clause and rewrite below are
                        // built for the document application.
                        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
                        applicationHomeVariable.setHomeAppCode(documentAppCode);
                        applicationHomeVariable.setHomeOrgId(orgId);
                        applicationHomeVariable.setHomeLocId(locId);
                        applicationHomeVariable.setHomeUserId(userId);
                        String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(applicationHomeVariable, tableName);
                        if (userControlSQL != null && userControlSQL.length() != 0) {
                            basicSql = basicSql + userControlSQL;
                        }
                        String restrictedSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(basicSql, applicationHomeVariable);
                        // The row query runs only if a category clause was added or the
                        // access-control rewrite changed the SQL; with neither, the record is
                        // visible without a database round trip.
                        if ((userControlSQL != null && userControlSQL.length() != 0) || !basicSql.equals(restrictedSQL)) {
                            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(restrictedSQL);
                            // Visible only when exactly one row set comes back and it has at least
                            // one row.
                            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            return true;
                        }
                    } else if ("SAMPLEIN".equals(documentAppCode)
                            || "SAMPLERN".equals(documentAppCode)
                            || "SAMPLETRN".equals(documentAppCode)
                            || "SAMPLETN".equals(documentAppCode)) {
                        // Sample documents can be tied to a customer or a supplier, so four
                        // settings are read and, if any is "Y", both category clauses are built
                        // and combined.
                        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
                        applicationHomeVariable.setHomeAppCode(documentAppCode);
                        applicationHomeVariable.setHomeOrgId(orgId);
                        applicationHomeVariable.setHomeLocId(locId);
                        applicationHomeVariable.setHomeUserId(userId);
                        String usercontSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "USERCATCONT");
                        String groupusercontSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "USERGROUPCONT");
                        String suppUsercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "USERCATCONT");
                        String suppGroupusercontSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "USERGROUPCONT");
                        boolean userControl = false;
                        if ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)) {
                            String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(applicationHomeVariable, tableName);
                            String userControlSQL2 = EpbCommonQueryUtility.getUserControlSupplierCatRefSupplierClause(applicationHomeVariable, tableName);
                            if (userControlSQL != null && userControlSQL.length() != 0) {
                                // The first "AND " is removed so the clause can be wrapped in
                                // parentheses and joined below with an AND written here.
                                userControlSQL = userControlSQL.replaceFirst("AND ", "");
                            }
                            if (userControlSQL2 != null && userControlSQL2.length() != 0) {
                                // The supplier clause is rewritten so that both clauses test the
                                // table's CUST_ID column.
                                userControlSQL2 = userControlSQL2.replaceFirst("AND ", "").replaceAll(tableName + ".SUPP_ID", tableName + ".CUST_ID");
                            }

                            // Example with clauses c1 and c2 on key 5: "SELECT 1 FROM T WHERE
                            // REC_KEY = 5 AND ((c1) OR (c2))", so a record passes if either the
                            // customer or the supplier rule admits it; with only one clause it is
                            // appended alone.
                            if (userControlSQL != null && userControlSQL.length() != 0 && userControlSQL2 != null && userControlSQL2.length() != 0) {
                                basicSql = basicSql + " AND " + "((" + userControlSQL + ") OR (" + userControlSQL2 + "))";
                                userControl = true;
                            } else if (userControlSQL != null && userControlSQL.length() != 0) {
                                basicSql = basicSql + " AND " + userControlSQL;
                                userControl = true;
                            } else if (userControlSQL2 != null && userControlSQL2.length() != 0) {
                                basicSql = basicSql + " AND " + userControlSQL2;
                                userControl = true;
                            }
                        }
                        String restrictedSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(basicSql, applicationHomeVariable);

                        // The userControl flag takes the place of the clause test used in the
                        // other branches: with no clause added and no rewrite, access is granted
                        // without a query.
                        if (!userControl && basicSql.equals(restrictedSQL)) {
                            return true;
                        } else {
                            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(restrictedSQL);
                            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    } else if ("RFQN".equals(documentAppCode)
                            || "PON".equals(documentAppCode)
                            || "POCHGN".equals(documentAppCode)
                            || "SPN".equals(documentAppCode)
                            || "GRN".equals(documentAppCode)
                            || "SINVN".equals(documentAppCode)
                            || "RNSRN".equals(documentAppCode)
                            || "RNSN".equals(documentAppCode)
                            || "SCRNRN".equals(documentAppCode)
                            || "SCRNN".equals(documentAppCode)
                            || "SDRNRN".equals(documentAppCode)
                            || "SDRNN".equals(documentAppCode)) {
                        // Supplier-side documents follow the customer flow, with the supplier
                        // category clause appended as returned.
                        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
                        applicationHomeVariable.setHomeAppCode(documentAppCode);
                        applicationHomeVariable.setHomeOrgId(orgId);
                        applicationHomeVariable.setHomeLocId(locId);
                        applicationHomeVariable.setHomeUserId(userId);
                        String userControlSQL = EpbCommonQueryUtility.getUserControlSupplierCatRefSupplierClause(applicationHomeVariable, tableName);
                        if (userControlSQL != null && userControlSQL.length() != 0) {
                            basicSql = basicSql + userControlSQL;
                        }
                        String restrictedSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(basicSql, applicationHomeVariable);
                        if ((userControlSQL != null && userControlSQL.length() != 0) || !basicSql.equals(restrictedSQL)) {
                            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(restrictedSQL);
                            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            return true;
                        }
                    } else {
                        // Any other code gets only the generic access-control rewrite; unchanged
                        // SQL means no restriction applies and access is granted.
                        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
                        applicationHomeVariable.setHomeAppCode(documentAppCode);
                        applicationHomeVariable.setHomeOrgId(orgId);
                        applicationHomeVariable.setHomeLocId(locId);
                        applicationHomeVariable.setHomeUserId(userId);
                        String restrictedSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(basicSql, applicationHomeVariable);
                        if (basicSql.equals(restrictedSQL)) {
                            return true;
                        } else {
                            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(restrictedSQL);
                            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The exception is logged and access denied, so a failing lookup or query never lets
            // the document open.
            LOG.error("error viewing document", e);
            return false;
        }
    }

    /**
     * Logger for property-reading, enabling and access-check failures.
     */
    private static final Log LOG = LogFactory.getLog(ViewSourceAction.class);
    /**
     * Icons are loaded from the classpath once, when the class is initialised; postInit picks one
     * by type.
     */
    private static final Icon DOCUMENT_ICON = new ImageIcon(ViewSourceAction.class.getResource("/com/solrolin/epbtls/internal/resources/document16.png"));
    private static final Icon VOUCHER_ICON = new ImageIcon(ViewSourceAction.class.getResource("/com/solrolin/epbtls/internal/resources/voucher16.png"));
    private static final Icon STOCK_VOUCHER_ICON = new ImageIcon(ViewSourceAction.class.getResource("/com/solrolin/epbtls/internal/resources/stockvoucher16.png"));
    /**
     * Default bean property names used when no field name is configured.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_SRC_CODE = "srcCode";
    private static final String PROPERTY_SRC_REC_KEY = "srcRecKey";
    private static final String PROPERTY_SRC_LOC_ID = "srcLocId";
    /**
     * Application code that opens vouchers, used for both privilege checks and the launch.
     */
    private static final String VOUN = "VOUN";
    private static final String PROPERTY_VOU_REC_KEY = "vouRecKey";
    /**
     * POS and RPOS codes, with or without the trailing N, are redirected to the NX viewer codes by
     * doDynamicDocument.
     */
    private static final String POS = "POS";
    private static final String RPOS = "RPOS";
    private static final String POSN = "POSN";
    private static final String RPOSN = "RPOSN";
    private static final String POSNX = "POSNX";
    private static final String RPOSNX = "RPOSNX";
    /**
     * PRNN is the one code whose main table is looked up under PR instead of the code minus its
     * last letter.
     */
    private static final String PR = "PR";
    private static final String PRNN = "PRNN";
    /**
     * Value of MAIN_FLG that marks the main table in DOC_TABLE.
     */
    private final static String YES = "Y";
    /**
     * Key under which the record key is placed in the launch parameters.
     */
    private static final String PARAMETER_REC_KEY = "REC_KEY";
    /**
     * Labels and messages, loaded per instance with the library bundle control.
     */
    private final ResourceBundle BUNDLE = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * One of the TYPE_ constants, fixed for the life of the action.
     */
    private final int type;
    /**
     * Application opened by the document type; null for the field-name constructors and for a null
     * or empty code array.
     */
    private final String sourceAppCode;
    /**
     * Bean property names that override the defaults; null selects the default name.
     */
    private final String srcCodeFieldName;
    private final String srcRecKeyFieldName;
    private final String srcLocIdFieldName;
    /**
     * Label that replaces the bundle label for the document types; null or empty keeps the bundle
     * label.
     */
    private final String suggestedName;

    /**
     * Takes the block by view index and uses only default property names, so the bean must expose
     * recKey, srcRecKey or vouRecKey as the type requires.
     */
    @Deprecated
    public ViewSourceAction(View compoundView, int blockViewIndex, int type, String sourceAppCode) {
        super(compoundView, blockViewIndex);
        this.type = type;
        this.sourceAppCode = sourceAppCode;
        this.srcCodeFieldName = null;
        this.srcRecKeyFieldName = null;
        this.srcLocIdFieldName = null;
        this.suggestedName = null;
        postInit();
    }
    
    /**
     * Same as the index form but takes the block itself; all property names stay at their
     * defaults.
     */
    public ViewSourceAction(View compoundView, Block block, int type, String sourceAppCode) {
        super(compoundView, block);
        this.type = type;
        this.sourceAppCode = sourceAppCode;
        this.srcCodeFieldName = null;
        this.srcRecKeyFieldName = null;
        this.srcLocIdFieldName = null;
        this.suggestedName = null;
        postInit();
    }
    
    /**
     * Takes the source application codes as an array; the first one opens the source.
     */
    public ViewSourceAction(View compoundView, Block block, int type, String[] sourceAppCodes) {
        // A null or empty array gives a null source code, and elements after the first are
        // ignored.
        this(compoundView, block, type, sourceAppCodes == null || sourceAppCodes.length == 0 ? null : sourceAppCodes[0]);
    }
    
    /**
     * Adds configurable key and location field names and a suggested label; the source code field
     * stays at its default.
     */
    @Deprecated
    public ViewSourceAction(View compoundView, int blockViewIndex, int type, String sourceAppCode, String srcRecKeyFieldName, String srcLocIdFieldName, String suggestedName) {
        super(compoundView, blockViewIndex);
        this.type = type;
        this.sourceAppCode = sourceAppCode;
        this.srcCodeFieldName = null;
        this.srcRecKeyFieldName = srcRecKeyFieldName;
        this.srcLocIdFieldName = srcLocIdFieldName;
        this.suggestedName = suggestedName;
        postInit();
    }
    
    /**
     * Block form of the configurable constructor; any null field name selects the default.
     */
    public ViewSourceAction(View compoundView, Block block, int type, String sourceAppCode, String srcRecKeyFieldName, String srcLocIdFieldName, String suggestedName) {
        super(compoundView, block);
        this.type = type;
        this.sourceAppCode = sourceAppCode;
        this.srcCodeFieldName = null;
        this.srcRecKeyFieldName = srcRecKeyFieldName;
        this.srcLocIdFieldName = srcLocIdFieldName;
        this.suggestedName = suggestedName;
        postInit();
    }
    
    /**
     * Intended for dynamic documents, whose application code comes from the bean, so sourceAppCode
     * is null; any null field name selects the default.
     */
    @Deprecated
    public ViewSourceAction(View compoundView, int blockViewIndex, int type, String srcCodeFieldName, String srcRecKeyFieldName, String srcLocIdFieldName) {
        super(compoundView, blockViewIndex);
        this.type = type;
        this.sourceAppCode = null;
        this.srcCodeFieldName = srcCodeFieldName;
        this.srcRecKeyFieldName = srcRecKeyFieldName;
        this.srcLocIdFieldName = srcLocIdFieldName;
        this.suggestedName = null;
        postInit();
    }
    
    /**
     * Block form of the dynamic-document constructor; the suggested name is null, so the bundle
     * label is used.
     */
    public ViewSourceAction(View compoundView, Block block, int type, String srcCodeFieldName, String srcRecKeyFieldName, String srcLocIdFieldName) {
        super(compoundView, block);
        this.type = type;
        this.sourceAppCode = null;
        this.srcCodeFieldName = srcCodeFieldName;
        this.srcRecKeyFieldName = srcRecKeyFieldName;
        this.srcLocIdFieldName = srcLocIdFieldName;
        this.suggestedName = null;
        postInit();
    }
    
}
