/*
 * Configures a transfer action whose source records are of type TrnFromEnqso, read through
 * TrnFromEnqsoDBT, and passes the document codes "SON" and "PON" to the DefaultTransferAction
 * superclass along with them. Each setup method returns one piece of configuration. The starting
 * search criteria fix the current location and status 'E' and add open LIKE filters. Transform
 * supports and LOV beans give names and pick lists for the fields, and a security control ties
 * price and discount fields to privileges. The constructor passes the types and codes up first and
 * only then sets the action's label from the "pon" resource bundle.
 */
package com.solrolin.app.pon;

import com.bririren.beans.TrnFromEnqso;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * These suppressions cover the raw HashSet and the deprecated Character constructor used in the
 * criteria setup below.
 */
@SuppressWarnings({"serial", "deprecation", "unchecked", "rawtypes"})
class TransferFromEnqsoAction extends DefaultTransferAction {

    // Builds the criteria the search starts with: two items carry fixed values and six LIKE items
    // carry none. A HashSet keeps no insertion order, so the order of the additions below fixes no
    // order of the items.
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The application home must be non-null here, since its location id is read right away.
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();

        // Location is matched exactly against the current application home's location id.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // This and the following LIKE items get a keyword but no value, unlike the locId and
        // statusFlg items.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem custRefCriteriaItem = new CriteriaItem("custRef", String.class);
        custRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custRefCriteriaItem);

        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);

        // statusFlg is typed Character, not String, so its value must be a Character; here it is
        // fixed to 'E' with an exact match.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        return preloadedCriteriaItems;
    }

    // Returns the transform supports in an ArrayList, so the order of the additions below is kept:
    // the first seven come from SystemConstantMarks and the rest from PQMarks.
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<>();
        customizeTransformSupports.add(SystemConstantMarks.Docstatus_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_LineType());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(SystemConstantMarks.Kitmas_KitPriceFlg());
        customizeTransformSupports.add(SystemConstantMarks.Kitmas_KitQtyFlg());
        customizeTransformSupports.add(SystemConstantMarks.Stkmas_UnitWeightUom());
        customizeTransformSupports.add(SystemConstantMarks.Stkmas_Source());
        // Purchase and plain unit-of-measure fields each get two supports, one for the uom and one
        // for the uom id (Stkuom_PurUomName and Stkuom_PurUomIdName here, Stkuom_UomIdName and
        // Stkuom_UomName further down).
        customizeTransformSupports.add(PQMarks.Sbookmas_Name());
        customizeTransformSupports.add(PQMarks.Crmcampaign_Name());
        customizeTransformSupports.add(PQMarks.Stkhs_Name());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Supplier_PurAccName());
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
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        return customizeTransformSupports;
    }

    // Maps field names to the LOV bean that supplies their list of values. Each key appears once,
    // so no put overwrites an earlier one. Several keys share a bean: purUom, purUomId, uom and
    // uomId all use STKUOM, and purCurrId and currId both use CURR.
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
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
        customizeLOVBeans.put("purAccId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("purCurrId", LOVBeanMarks.CURR());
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
        // refStkId takes STKMASSALESINPUT rather than the STKMAS bean used for stkId.
        customizeLOVBeans.put("refStkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("cat3Id", LOVBeanMarks.STKCAT3());
        customizeLOVBeans.put("cat4Id", LOVBeanMarks.STKCAT4());
        customizeLOVBeans.put("cat5Id", LOVBeanMarks.STKCAT5());
        customizeLOVBeans.put("cat6Id", LOVBeanMarks.STKCAT6());
        customizeLOVBeans.put("cat7Id", LOVBeanMarks.STKCAT7());
        customizeLOVBeans.put("cat8Id", LOVBeanMarks.STKCAT8());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());

        // The five stkattrN fields take the STKATTRnDTLALL beans, while the stkattrNId fields
        // below take the STKATTRn beans.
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
        customizeLOVBeans.put("taxId", LOVBeanMarks.OUTPUTTAX());
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());
        return customizeLOVBeans;
    }

    // Builds a new DefaultSecurityControl on each call and registers which privilege guards which
    // field. Seven price and discount fields need PURPRICE, and listPrice alone needs LISTPRICE.
    @Override
    public SecurityControl setupSecurityControl() {
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        securityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        return securityControl;
    }


    // Sets the Swing Action.NAME value, which is the action's shown label, from the
    // ACTION_TRANSFER_FROM_SO key. A missing key makes getString throw MissingResourceException.
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_SO"));
    }

    // Loaded with the application's bundle control. As an instance field initializer it runs after
    // the superclass constructor returns and before postInit, so postInit can rely on it but code
    // run inside the superclass constructor could not.
    private final ResourceBundle bundle = ResourceBundle.getBundle("pon", BundleControl.getAppBundleControl());

    // Passes the source record type, its DBT type and the two document codes to the superclass,
    // then calls postInit. postInit must stay after super so that the bundle field is already set.
    public TransferFromEnqsoAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromEnqso.class, TrnFromEnqsoDBT.class, "SON", "PON");
        postInit();
    }
}
