/*
 * Configures an action that transfers data from a "WGRN" document into an "RNSN" document,
 * supplying the setup hooks that its parent transfer action overrides. The search over source rows
 * starts from fixed criteria: the current location, status flag 'E' and a positive balance
 * quantity, plus open LIKE filters on several text fields. Display transforms turn stored codes
 * and ids into names, list-of-values pickers are bound to id fields by field name, and four price
 * fields are tied to one privilege. The constructor hands the bean classes and the two document
 * codes to the parent, then sets the action's display name from the "rnsn" resource bundle.
 */
package com.solrolin.app.rnsn;

import com.bririren.beans.TrnRnsFromWgr;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SecurityControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Package-private, so only code in this package can construct the action directly.
 */
class TransferFromWgrAction extends DefaultTransferAction {

    /**
     * Returns a new set on each call. Three items carry fixed values and the remaining items only
     * declare a field, its type and a LIKE keyword, with no value set here.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final ApplicationHome applicationHome = super.getApplicationHome();
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        // The location filter takes its value from the application home at the moment this method
        // runs, so rows are limited to the current location.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        final CriteriaItem balQtyCriteriaItem = new CriteriaItem("balQty", BigInteger.class);
        // Combined with a value of zero this keeps only rows whose balance quantity is strictly
        // positive; a row with a balance of 0 fails the test and is left out.
        balQtyCriteriaItem.setKeyWord(">");
        balQtyCriteriaItem.setValue(BigInteger.ZERO);
        preloadedCriteriaItems.add(balQtyCriteriaItem);
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        final CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        final CriteriaItem suppRefCriteriaItem = new CriteriaItem("suppRef", String.class);
        suppRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(suppRefCriteriaItem);
        final CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        final CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        final CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Entries are kept in the order they are added, since the result is an ArrayList.
        final List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();

        // The first two entries come from system-constant marks, for the status flag and the tax
        // flag; every later entry comes from the PQ marks.
        customizeTransformSupports.add(SystemConstantMarks.Docstatusqc_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Purtype_Name());
        customizeTransformSupports.add(PQMarks.Purcat1_Name());
        customizeTransformSupports.add(PQMarks.Purcat2_Name());
        customizeTransformSupports.add(PQMarks.Purcat3_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Trade_Name());
        customizeTransformSupports.add(PQMarks.Transport_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        // Both the language-specific and the plain stock name transforms are registered.
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang()); 
        customizeTransformSupports.add(PQMarks.Stkmas_Name());

        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are field names and may share a bean. For example, refStkId and stkId both map to
        // the same stock picker, and uom and uomId both map to the unit-of-measure picker.
        final Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
        customizeLOVBeans.put("purtypeId", LOVBeanMarks.PURTYPE());
        customizeLOVBeans.put("purcat1Id", LOVBeanMarks.PURCAT1());
        customizeLOVBeans.put("purcat2Id", LOVBeanMarks.PURCAT2());
        customizeLOVBeans.put("purcat3Id", LOVBeanMarks.PURCAT3());
        customizeLOVBeans.put("tradeId", LOVBeanMarks.TRADE());
        customizeLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());
        customizeLOVBeans.put("refStkId", LOVBeanMarks.STKMASPURINPUT());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASPURINPUT());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        customizeLOVBeans.put("taxId", LOVBeanMarks.TAX());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        return customizeLOVBeans;
    }

    @Override
    public SecurityControl setupSecurityControl() {
        // Each of the four price and discount fields is registered under the same "PURPRICE"
        // privilege, so that one privilege covers all four.
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        securityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "PURPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        return securityControl;
    }

    private static final Log LOG = LogFactory.getLog(TransferFromWgrAction.class);
    /**
     * This instance field is assigned only after the parent constructor returns, so it is still
     * null during that call.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("rnsn", BundleControl.getAppBundleControl());

    private void postInit() {
        // ResourceBundle.getString throws MissingResourceException if the key
        // ACTION_TRANSFER_FROM_WGR is absent from the "rnsn" bundle.
        putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_WGR"));
    }

    public TransferFromWgrAction(View compoundView, Properties clientConfig) {
        // Passes the source bean class, its DBT class, the source document code "WGRN" and the
        // target document code "RNSN", in that order.
        super(compoundView, clientConfig, TrnRnsFromWgr.class, TrnRnsFromWgrDBT.class, "WGRN", "RNSN");
        // This call has to follow super(...), because the bundle it reads is set only once the
        // parent constructor has finished.
        postInit();
    }

}
