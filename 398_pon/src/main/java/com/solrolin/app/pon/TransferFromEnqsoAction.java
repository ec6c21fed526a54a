/*
 * Configures a transfer action that hands DefaultTransferAction the TrnFromEnqso and
 * TrnFromEnqsoDBT classes and the codes "SON" and "PON", then supplies it, through three setup
 * overrides, with preset search criteria, display transforms and value-list lookups. The criteria
 * fix the location to the home location and the status to 'E', and leave the other filters as LIKE
 * items with no value. postInit() runs once from the constructor to set the action's label and
 * attach a separate security control that ties price and discount fields to privilege codes.
 */
package com.solrolin.app.pon;

import com.bririren.beans.TrnFromEnqso;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.Action;

class TransferFromEnqsoAction extends DefaultTransferAction {

    /**
     * As an instance field this is initialised after super() returns but before the constructor
     * body, so it is ready when postInit() reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pon", BundleControl.getAppBundleControl());

    public TransferFromEnqsoAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromEnqso.class, TrnFromEnqsoDBT.class, "SON", "PON");
        // Runs once per instance, after the base class and the bundle are set up, so the label and
        // security control exist before the action is used.
        postInit();
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The home supplies the location value, so searches start pinned to the user's current
        // location.
        final ApplicationHome applicationHome = super.getApplicationHome();
        // A HashSet keeps no insertion order, so the order of the adds below is not carried into
        // the returned set.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Location is the only criterion besides status that gets a value here, and it is matched
        // exactly with "=".
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // Each LIKE criterion, for docId, name, custRef, ourRef, remark and stkId, gets only its
        // keyword, written with spaces around it, and no value.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem nameCritriaItem = new CriteriaItem("name", String.class);
        nameCritriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCritriaItem);
        CriteriaItem custRefCritriaItem = new CriteriaItem("custRef", String.class);
        custRefCritriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custRefCritriaItem);
        CriteriaItem ourRefCritriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCritriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCritriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        // The status criterion is built with "=" and the value 'E', and it is added to the
        // returned set.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // A new list is built on every call; ArrayList keeps the order of the adds below.
        List<TransformSupport> customizeTransformSupports =
                new ArrayList<TransformSupport>();
        // The first six entries come from SystemConstantMarks and the rest from PQMarks; each is
        // added as returned, with no check for repeats.
        customizeTransformSupports.add(SystemConstantMarks.Somas_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_LineType());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(SystemConstantMarks.Kitmas_KitPriceFlg());
        customizeTransformSupports.add(SystemConstantMarks.Kitmas_KitQtyFlg());
        customizeTransformSupports.add(SystemConstantMarks.Stkmas_UnitWeightUom());
        customizeTransformSupports.add(PQMarks.Sbookmas_Name());
        customizeTransformSupports.add(PQMarks.Crmcampaign_Name());
        customizeTransformSupports.add(PQMarks.Stkhs_Name());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Accmas_PurAccName());
        // PurUomName and PurUomIdName are separate transforms, mirrored later by UomIdName and
        // UomName.
        customizeTransformSupports.add(PQMarks.Stkuom_PurUomName());
        customizeTransformSupports.add(PQMarks.Stkuom_PurUomIdName());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Saletype_Name());
        customizeTransformSupports.add(PQMarks.Salescat1_Name());
        customizeTransformSupports.add(PQMarks.Salescat2_Name());
        customizeTransformSupports.add(PQMarks.Salescat3_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.Epappcharset_SrcCodeName());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Trade_Name());
        customizeTransformSupports.add(PQMarks.Transport_Name());
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Stkbrand_Name());
        customizeTransformSupports.add(PQMarks.Stkcat1_Name());
        customizeTransformSupports.add(PQMarks.Stkcat2_Name());
        customizeTransformSupports.add(PQMarks.Stkcat3_Name());
        customizeTransformSupports.add(PQMarks.Stkcat4_Name());
        customizeTransformSupports.add(PQMarks.Stkcat5_Name());
        customizeTransformSupports.add(PQMarks.Stkcat6_Name());
        customizeTransformSupports.add(PQMarks.Stkcat7_Name());
        customizeTransformSupports.add(PQMarks.Stkcat8_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are field names of the row bean and values the list used to pick them; a new map is
        // built per call, and all 50 keys put below are distinct, so none overwrites another.
        final Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();

        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("hsId", LOVBeanMarks.STKHS());
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        customizeLOVBeans.put("purAccId", LOVBeanMarks.ACCMAS());
        customizeLOVBeans.put("purCurrId", LOVBeanMarks.CURR());
        // purUom and purUomId share the STKUOM list, as do uom and uomId further down, and
        // purCurrId uses the same CURR list as currId.
        customizeLOVBeans.put("purUom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("purUomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
        customizeLOVBeans.put("saletypeId", LOVBeanMarks.SALETYPE());
        customizeLOVBeans.put("salescat1Id", LOVBeanMarks.SALESCAT1());
        customizeLOVBeans.put("salescat2Id", LOVBeanMarks.SALESCAT2());
        customizeLOVBeans.put("salescat3Id", LOVBeanMarks.SALESCAT3());
        customizeLOVBeans.put("tradeId", LOVBeanMarks.TRADE());
        customizeLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());
        customizeLOVBeans.put("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        customizeLOVBeans.put("bookId", LOVBeanMarks.SBOOKMAS());

        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());

        customizeLOVBeans.put("brandId", LOVBeanMarks.STKBRAND());
        customizeLOVBeans.put("cat1Id", LOVBeanMarks.STKCAT1());
        customizeLOVBeans.put("cat2Id", LOVBeanMarks.STKCAT2());
        // refStkId uses STKMASSALESINPUT, a different list from the STKMAS one used for stkId.
        customizeLOVBeans.put("refStkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("cat3Id", LOVBeanMarks.STKCAT3());
        customizeLOVBeans.put("cat4Id", LOVBeanMarks.STKCAT4());
        customizeLOVBeans.put("cat5Id", LOVBeanMarks.STKCAT5());
        customizeLOVBeans.put("cat6Id", LOVBeanMarks.STKCAT6());
        customizeLOVBeans.put("cat7Id", LOVBeanMarks.STKCAT7());
        customizeLOVBeans.put("cat8Id", LOVBeanMarks.STKCAT8());

        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());

        // The stkattr1 to stkattr5 fields use the DTLALL lists, while the matching Id fields use
        // the plain STKATTR lists.
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        customizeLOVBeans.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        customizeLOVBeans.put("stkattr3Id", LOVBeanMarks.STKATTR3());
        customizeLOVBeans.put("stkattr4Id", LOVBeanMarks.STKATTR4());
        customizeLOVBeans.put("stkattr5Id", LOVBeanMarks.STKATTR5());
        // Tax ids are picked from the OUTPUTTAX list.
        customizeLOVBeans.put("taxId", LOVBeanMarks.OUTPUTTAX());

        return customizeLOVBeans;
    }
    
    private void postInit() {
        // ResourceBundle.getString throws MissingResourceException when ACTION_TRANSFER_FROM_SO is
        // absent, which would make the constructor fail.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_SO"));
        // A plain DefaultSecurityControl is used, not PonSecurityControl, so the row-removal and
        // name rules of that class do not apply to the transfer.
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // lineDiscNum, lineDiscChr, purDiscNum, purDiscChr, netPrice, purNetPrice and purPrice map
        // to PURPRICE; listPrice alone maps to LISTPRICE.
        securityControl.registerPrivilege("lineDiscNum","PURPRICE");
        securityControl.registerPrivilege("lineDiscChr","PURPRICE");
        securityControl.registerPrivilege("purDiscNum","PURPRICE");
        securityControl.registerPrivilege("purDiscChr","PURPRICE");
        securityControl.registerPrivilege("listPrice","LISTPRICE"); 
        securityControl.registerPrivilege("netPrice","PURPRICE"); 
        securityControl.registerPrivilege("purNetPrice","PURPRICE"); 
        securityControl.registerPrivilege("purPrice","PURPRICE"); 
        // Handed to the base class only after every privilege is registered, so it is complete
        // when attached.
        super.setTransferSecurityControl(securityControl);
    }
}
