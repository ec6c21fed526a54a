/*
 * Sets up a copy action that takes GORDER records as the source for a DN document, by overriding
 * three setup hooks of DefaultCopyAction. setupPreloadedCriteriaItems builds the starting search
 * filter. setupHeadBlock and setupLineBlock describe the master view and its lines, each with name
 * lookups, LOV beans and privilege-gated amount fields. The constructor hands the source and
 * target codes "GORDER" and "DN" to the superclass, then names the action from the "dn" resource
 * bundle.
 */
package com.solrolin.app.dn;

import com.bririren.beans.GordermasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Gorderline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.Action;

public class CopyFromGorderAction extends DefaultCopyAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        ApplicationHome applicationHome = super.getApplicationHome();
        
        // Wraps the application home with its app code set to GORDERN. It is used only for the
        // DEFDATE lookup, so the date default comes from that app's setting and not from the
        // current one.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("GORDERN");
        
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        // This is the only criterion besides statusFlg that starts with a value. It limits the
        // search to the location held by the application home.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // Only the operator is set here. The LIKE items for docId, custRef, ourRef, remark and
        // name stay without a value.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        CriteriaItem custRefCriteriaItem = new CriteriaItem("custRef", String.class);
        custRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custRefCriteriaItem);
        
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        // default document date criteria follow the DEFDATE setting of the GORDERN app
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // Maps the setting to a date filter. "A" gives docDate >= today, "B" gives docDate <=
        // today, and "C" gives a BETWEEN whose two bounds are both today, which matches today
        // only. Any other value, including null, adds no docDate item, because "A".equals(null) is
        // false.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            // BETWEEN needs two values. The first addValue is the lower bound and the second is
            // the upper bound, so both must stay in this order.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);

        }
        // Added whatever DEFDATE holds, so the preloaded set always filters on statusFlg = 'E'.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(  new Character('E'));

        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public Block setupHeadBlock() {
        // The head block pairs GordermasView with GordermasViewDBT. The transform supports below
        // attach display names to the ID fields, covering location, organisation, user, address
        // parts, sales categories, trade, transport and term.
        Block block = new Block(GordermasView.class, GordermasViewDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());

        // Adds system-constant transforms for the document status flag and the tax flag.
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());

        // Registers pick lists per field. Several fields share one LOV: userId, createUserId and
        // lastupdateUserId all use USER, and each address field and its d-prefixed twin use the
        // same COUNTRY, CITY, STATE or ZONE list.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());

        // Puts a CopyCountIndicationSwitch on the head block only. setupLineBlock sets no
        // indication switch.
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        
        // Gates head fields by privilege. Discounts, totals, tax and net amounts need SALEPRICE.
        // costPrice, totalCost, totalProfit and grossMargin need COSTPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("grandTotal", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("grossMargin", "COSTPRICE");
        block.setSecurityControl(securityControl);

        

        return block;
    }

    @Override
    public Block setupLineBlock() {
        // The line block pairs the Gorderline entity with GorderlineDBT.
        Block block = new Block(Gorderline.class, GorderlineDBT.class);

        // Supplies a value context named "linkAppCode". getContextValue ignores the name it is
        // given and returns "GORDER" for any argument.
        ValueContext valueContext = new ValueContext() {
            @Override
            public String getConextName() {
                return VALUE_ID_LINK_APP_ID;
            }

            @Override
            public Object getContextValue(String contextName) {
                return SOURCE_APP_CODE;
            }
        };
        block.addValueContext(valueContext);
        
        // Name lookups for store, UOM, the three stock attributes and the app charset source code.
        block.addTransformSupport(PQMarks.Storemas_Name());

        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkattr1_Name());
        block.addTransformSupport(PQMarks.Stkattr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // Sets up a TmpQtydtl transform pool for eleven derived line fields, from atpQty through
        // packQty. These names must match the line fields the pool fills.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "lineMsg", "colorMap", "packQty"}));

        // Adds system-constant transforms for the line type and the complete flag.
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        
        // Works like the head rules, but listPrice needs its own LISTPRICE privilege. lineCost and
        // costPrice need COSTPRICE, and the other price and total fields need SALEPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineCost", "COSTPRICE");
        securityControl.registerPrivilege("homeLineTax", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "SALEPRICE");   
        block.setSecurityControl(securityControl);     
        

        return block;
    }

    //<editor-fold defaultstate="collapsed" desc="i18n">
    private void postInit(){
        // Sets the Swing Action.NAME from the ACTION_COPY_FROM_GORDER key.
        // ResourceBundle.getString throws MissingResourceException if the "dn" bundle lacks that
        // key.
        putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_GORDER"));
    }
    
    /**
     * Loaded through the app bundle control. Field initializers run after the super constructor
     * returns and before the rest of the constructor body, so this field is set before postInit
     * reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("dn", BundleControl.getAppBundleControl()); 
    //</editor-fold>
    
    private static final String VALUE_ID_LINK_APP_ID = "linkAppCode";
    /**
     * Returned by the line block's value context. It holds the same code that the constructor
     * passes to the superclass as its first code argument.
     */
    private static final String SOURCE_APP_CODE = "GORDER";
    public CopyFromGorderAction(View clientEnquiryView, Properties clientConfig) {
        // Passes the enquiry view, the config and the codes "GORDER" and "DN" to
        // DefaultCopyAction.
        super(clientEnquiryView, clientConfig, "GORDER", "DN");
        // Runs after super, so the superclass is fully built when the action name is set.
        postInit();
    }
}
