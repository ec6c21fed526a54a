/*
 * Configures the action that lets a user pick DPN documents and transfer them into a PKLN
 * document. The setup methods each build one piece of configuration: fixed search criteria,
 * display transforms, lookup lists, field privileges and a selection control. The constructor
 * hands the source and target document types and a multi-transfer flag to DefaultTransferAction,
 * then labels the action from the pkln bundle. Two setup methods read context values:
 * destinationBean supplies a customer filter and destinationLineBean supplies a record key. Both
 * methods log and fall back rather than throw when those reads fail.
 */
package com.solrolin.app.pkln;

import com.bririren.beans.TrnPklFromDp;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SecurityControl;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * A transfer-from action supporting DPN to PKLN transfer.
 */
class TransferFromDpAction extends DefaultTransferAction {

    /**
     * Builds the fixed search filter for candidate DPN documents: the current location from the
     * application home, status flag 'E' and a document date no later than today. Six more string
     * fields get a LIKE keyword but no value here. A customer filter is added only when the
     * destination has a customer.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        CriteriaItem criteriaItem;

        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("statusFlg", Character.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord("<=");
        criteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("name", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("custRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("ourRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("remark", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("stkId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        // Reading the destination customer can fail on reflection or on the cast. The error is
        // then logged and the criteria built so far are still returned, just without the custId
        // filter.
        try {
            Object destinationBean = getContextValue("destinationBean");
            String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            // Null and empty customer ids both skip this item, so no customer restriction is added
            // for a destination without a customer.
            if (custId != null && custId.length() != 0) {
                criteriaItem = new CriteriaItem("custId", String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(custId);
                preloadedCriteriaItems.add(criteriaItem);
            }
        } catch (Throwable t) {
            LOG.error("error setting up", t);
        }

        return preloadedCriteriaItems;
    }

    /**
     * Returns the status, tax-flag and name lookups used to render source rows. The linetypesd
     * line-type and unit-weight constants are instead registered straight on the inherited block,
     * so they do not appear in the returned list.
     */
    public List<TransformSupport> setupTransformSupports() {

        List<TransformSupport> customizeTransformSupports = new ArrayList();

        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg()); // $SystemConstant(enqdoc.statusFlg)
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg()); // $SystemConstant(taxFlg)
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType()); // $SystemConstant(linetypesd.lineType)
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom()); // $SystemConstant(stkmas.unitWeightUom)
        customizeTransformSupports.add(PQMarks.EpLoc_Name()); // $PQ(epLoc.name)
        customizeTransformSupports.add(PQMarks.EpUser_Name()); // $PQ(epUser.name)
        customizeTransformSupports.add(PQMarks.EpOrg_Name()); // $PQ(epOrg.name)
        customizeTransformSupports.add(PQMarks.EpEmp_Name()); // $PQ(epEmp.name)
        customizeTransformSupports.add(PQMarks.Projmas_Name()); // $PQ(projmas.name)
        customizeTransformSupports.add(PQMarks.EpDept_Name()); // $PQ(epDept.name)
        customizeTransformSupports.add(PQMarks.Storemas_Name()); // $PQ(storemas.name)
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name()); // $PQ(stkmas.attr1.name)
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name()); // $PQ(stkmas.attr2.name)
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name()); // $PQ(stkattr3Dtl.name)
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name()); // $PQ(stkattr4Dtl.name)
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name()); // $PQ(stkattr5Dtl.name)
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());      // $PQ(stkuom.uomId.name)
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());      // $PQ(stkuom.uom.name)

        return customizeTransformSupports;
    }

    /**
     * Maps each source field name to the lookup list offered for it. uom and uomId share the same
     * stock-unit list. Each stkattrNId key gets the attribute list, while the bare stkattrN key
     * gets the matching detail list.
     */
    public Map<String, LOVBean> setupLOVBeans() {

        Map<String, LOVBean> customizeLOVBeans = new HashMap();

        customizeLOVBeans.put("locId", LOVBeanMarks.LOC()); // $LOV(loc)
        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER()); // $LOV(customer)
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP()); // $LOV(emp)
        customizeLOVBeans.put("userId", LOVBeanMarks.USER()); // $LOV(user)
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS()); // $LOV(projmas)
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT()); // $LOV(dept)
        customizeLOVBeans.put("taxId", LOVBeanMarks.OUTPUTTAX()); // $LOV(outputtax)
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR()); // $LOV(curr)
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST()); // $LOV(pluMasSaleCust)
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASSALESINPUT()); // $LOV(stkMasSalesInput)
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM()); // $LOV(stkUom)
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM()); // $LOV(stkUom)
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS()); // $LOV(storemas)
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF()); // $LOV(orgSelf)
        customizeLOVBeans.put("stkattr1Id", LOVBeanMarks.STKATTR1()); // $LOV(stkattr1)
        customizeLOVBeans.put("stkattr2Id", LOVBeanMarks.STKATTR2()); // $LOV(stkattr2)
        customizeLOVBeans.put("stkattr3Id", LOVBeanMarks.STKATTR3()); // $LOV(stkattr3)
        customizeLOVBeans.put("stkattr4Id", LOVBeanMarks.STKATTR4()); // $LOV(stkattr4)
        customizeLOVBeans.put("stkattr5Id", LOVBeanMarks.STKATTR5()); // $LOV(stkattr5)
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL()); // $LOV(stkattr1Dtl.all)
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL()); // $LOV(stkattr2Dtl.all)
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL()); // $LOV(stkattr3Dtl.all)
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL()); // $LOV(stkattr4Dtl.all)
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL()); // $LOV(stkattr5Dtl.all)
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS()); // $LOV(skuMas)

        return customizeLOVBeans;
    }

    /**
     * Defers to the inherited check. Any throwable from it is logged and the result is treated as
     * false.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            if (super.furtherCheckEnabled(bean)) {
                return true;
            }
            return false;
        } catch (Throwable t) {
            LOG.error("error checking", t);
        }
        return false;
    }

    /**
     * Ties the price fields of source rows to privilege codes: both discount fields and the net
     * price fall under SALEPRICE, and the list price falls under LISTPRICE.
     */
    public SecurityControl setupSecurityControl() {
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        return securityControl;
    }

    private static final Log LOG = LogFactory.getLog(TransferFromDpAction.class);
    /**
     * Instance initialisers run only after the superclass constructor returns. That is why the
     * action name is set in postInit from the constructor body and not during super().
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pkln", BundleControl.getAppBundleControl());

    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_REC_KEY = "recKey";

    private static final String YES = "Y";

    /**
     * Kept because setupSelectionControl passes the raw setting on to
     * TransferFromSelectionControl; the superclass receives only the 1 or 0 derived from it.
     */
    private final String multrnSetting;

    /**
     * Passes the DPN source and PKLN target document types along with the two bean classes. The
     * flag test is null-safe because the constant is on the left: "Y" gives 1, while "y", "N" or
     * null give 0.
     */
    public TransferFromDpAction(View compoundView, Block block, Properties clientConfig, String multrnSetting) {
        // multiple transfer is enabled when the setting is Y
        super(compoundView, block,clientConfig,
                TrnPklFromDp.class,
                TrnPklFromDpDBT.class,
                "DPN",
                "PKLN",
                YES.equals(multrnSetting) ? 1 : 0);
        this.multrnSetting = multrnSetting;
        postInit();
    }

    /**
     * Sets the action's display name from the ACTION_TRANSFER_FROM_DP key. A missing key makes
     * getString throw MissingResourceException, which would fail the constructor.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_DP"));
    }

    /**
     * Builds the selection control from the record key of the current destination line and the raw
     * multi-transfer setting. If reading recKey fails (including a null line bean or a
     * non-BigDecimal value), the error is logged and null is returned instead of a control.
     */
    public SelectionControl setupSelectionControl() {
        try {
            Object destinationLineBean = getContextValue("destinationLineBean");
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_REC_KEY);
            return new TransferFromSelectionControl("DPN", recKey, multrnSetting);
        } catch (Throwable t) {
            LOG.error("error setting up selection control", t);
            return null;
        }
    }

}
