/*
 * Defines a copy action that searches goods-receipt headers and copies the chosen header and its
 * lines, passing the codes "GR" and "SINV" to the DefaultCopyAction base class.
 * setupPreloadedCriteriaItems builds the default search filters, reading its app settings under
 * the code "GRN". setupHeadBlock and setupLineBlock describe the header (GrmasView) and line
 * (Grline) data, with their transform supports, value lists and price-field privileges.
 * adviseCopyDate can replace the base class's copy date with the receipt's own document date. The
 * constructor sets the action's label from the "sinv" resource bundle once the instance fields are
 * initialised.
 */
package com.solrolin.app.sinv;

import com.bririren.beans.GrmasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Grline;
import com.solrolin.app.gr.GrmasViewDBT;
import com.solrolin.app.grn.GrlineDBT;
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

/**
 * Only the constructor and postInit are called inside this class; the overridden setup and advise
 * methods are hooks left for DefaultCopyAction to call.
 */
public class CopyFromGrAction extends DefaultCopyAction{

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // A fresh set is built on every call, so criteria values such as today's date are taken at
        // the time of the call.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        ApplicationHome applicationHome = super.getApplicationHome();
        
        // The settings are read through a copy of the home variable whose app code is changed to
        // "GRN", so the current application's settings are not used.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("GRN");
        
        String userContSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "USERCONT");
        // With USERCONT set to "Y", the search is limited to documents of the logged-in user; any
        // other value, or no setting, adds no user filter.
        if(userContSetting != null && "Y".equals(userContSetting)){
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        
        // Location is always filtered, unlike the user, and is matched exactly against the current
        // home location.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        // The LIKE criteria below carry no value, so they only offer blank pattern fields (docId,
        // suppRef, ourRef, name, remark) for the user to fill.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        CriteriaItem suppRefCriteriaItem = new CriteriaItem("suppRef", String.class);
        suppRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(suppRefCriteriaItem);
        
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        
        
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        // DEFDATE chooses the preset date filter on docDate. "A" keeps dates on or after today and
        // "B" dates on or before today. "C" uses BETWEEN with today as both bounds, so only
        // today's receipts match. Any other value, including null, adds no date filter.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if("A".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }else if("B".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }else if ("C".equals(defdateAppSetting)) {
           CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            // BETWEEN takes two values, added in order as the lower bound and then the upper
            // bound; setValue is not used for this case.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        
        // Only receipts whose statusFlg equals 'E' are offered by default; the criterion is typed
        // as Character, so its value is a Character and not a String.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character( 'E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        
        
        return preloadedCriteriaItems;
    }

    public CopyFromGrAction(View clientEnquiryView, Properties clientConfig) {
        // "GR" and "SINV" are handed to the base copy action as the source code and the target
        // code.
        super(clientEnquiryView, clientConfig, "GR", "SINV");
         // The bundle field is already set here. Instance field initialisers run right after the
         // super call returns, so postInit can read it even though the field is declared at the
         // end of the class.
         postInit();
    }

    @Override
    public Block setupHeadBlock() {
        Block block;
        // GrmasView is the header bean and GrmasViewDBT is paired with it as the block's second
        // class argument.
        block = new Block(GrmasView.class, GrmasViewDBT.class);
        // Each PQMarks or SystemConstantMarks entry registers a transform support on the header
        // block, such as the name lookups for location, supplier-side codes and the address
        // fields.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        // The "D" variants (DcityName, DcountryName, DstateName, DzoneName) are separate transform
        // supports next to the plain city, country, state and zone names.
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(SystemConstantMarks.Grmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        // Each registerLOVBean call links a header field to a value list. One list may serve
        // several fields: COUNTRY, CITY, STATE and ZONE each serve a plain field and its "d" twin,
        // and USER serves userId, createUserId and lastupdateUserId.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
         block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        // The ten analysis fields anaId1 to anaId10 each get their own list, GLANAID01 to
        // GLANAID10.
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        // The header block's indication is driven by a CopyCountIndicationSwitch. The line block
        // sets no switch.
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        // Each registered header field is tied to one privilege code. Discount, net, tax and total
        // fields use PURPRICE, cost and charge totals use COSTPRICE, and totalRetail uses
        // RETAILPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("beforeDisc", "PURPRICE");
        securityControl.registerPrivilege("totalDisc", "PURPRICE");
        securityControl.registerPrivilege("lumpsumDisc", "PURPRICE");
        securityControl.registerPrivilege("totalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("totalNet", "PURPRICE");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("totalCharge", "COSTPRICE");
        securityControl.registerPrivilege("totalTax", "PURPRICE");
        // The property is registered under the name "grantTotal", and it must match the bean's
        // property name exactly for the privilege to apply.
        securityControl.registerPrivilege("grantTotal", "PURPRICE");
        securityControl.registerPrivilege("homeTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeTotalTax", "PURPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "PURPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("homeTotalCharge", "COSTPRICE");
        securityControl.registerPrivilege("homeTotalCost", "COSTPRICE");
        block.setSecurityControl(securityControl);
        
        return block;
    }

    @Override
    public Block setupLineBlock() {
        // The line block works on Grline entities together with GrlineDBT, just as the header
        // block pairs a view with its DBT class.
        Block block = new Block(Grline.class, GrlineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_BrandId());
        block.addTransformSupport(PQMarks.Stkmas_Cat1Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat2Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat3Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat4Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat5Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat6Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat7Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat8Id());
        // These ten property names are passed to the TmpQtydtl transform support pool. They cover
        // the quantity columns, lineMsg and colorMap, and the pool is set up between the PQMarks
        // and SystemConstantMarks registrations.
        String [] propertyNames = {"atpQty", "atdQty", "onhandQty", "incomingQty", "inqcQty", "packQty", "minOrderQty", "minTrigerQty", "lineMsg","colorMap"};
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(propertyNames));
        block.addTransformSupport(SystemConstantMarks.Grline_LineType());
        block.addTransformSupport(SystemConstantMarks.Grline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        
        // The line block gets its own security control. Here listPrice and pbPrice need LISTPRICE,
        // retailNetPrice needs RETAILPRICE, and the other price and total fields need PURPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("lineTax", "PURPRICE");
        block.setSecurityControl(securityControl);
        return block;
    }
    
    @Override
    public Date adviseCopyDate(Object  bean) {
        // Only a GrmasView bean can supply its own date; any other bean type goes straight to the
        // base class's choice.
        if (bean instanceof GrmasView) {
             // Unlike the GRN lookups above, this one builds a new ApplicationHome carrying over
             // the charset, location, organisation and user, and reads the setting with
             // BusinessUtility.
             ApplicationHome applicationHome = super.getApplicationHome();
            // read the setting under the SINVN application code
            ApplicationHome modifiedApplicationHome  = new ApplicationHome("SINVN", applicationHome.getCharset(), 
                                                applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());
            String setting = BusinessUtility.getAppSetting(modifiedApplicationHome, "COPYGRDATE");
            // The receipt date is used only when COPYGRDATE is "Y" and the receipt has a docDate.
            // For example, with "Y" and a null docDate, or with any other setting, the base
            // class's date is returned.
            if ("Y".equals(setting)) {
                Date grDocDate = ((GrmasView) bean).getDocDate();
                if (grDocDate != null) {
                    return grDocDate;
                }
            }            
        }
        // Shared fallback for non-GrmasView beans and for every case where the receipt date was
        // not chosen.
        return super.adviseCopyDate(bean);
    }

    private void postInit() {
        // The action's display name comes from the ACTION_COPY_FROM_GR key in the "sinv" bundle.
        this.putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_GR"));
    }
    /**
     * Each instance loads the "sinv" bundle through the application's bundle control, which
     * decides how the bundle is found and which locale is used.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sinv",BundleControl.getAppBundleControl());
}
