/*
 * Defines a copy action that copies from POPAY documents into NPOUTR, searching Pomaspayment heads
 * and ClrdtlArapdtl lines. The constructor passes both codes to DefaultCopyAction and then labels
 * the action from the npoutr bundle. setupPreloadedCriteriaItems supplies the starting search
 * filter. setupHeadBlock and setupLineBlock describe the two blocks with their transforms and LOV
 * beans. The line block relies on ClrdtlArapdtlDBT, which loads lines for whatever apRecKey
 * criterion it is given. Heads are selected by default.
 */
package com.solrolin.app.npoutr;

import com.bririren.beans.Pomaspayment;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.ClrdtlArapdtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

public class CopyFromPopayAction extends DefaultCopyAction {
    
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Collects every preset filter; docId and remark are added with a keyword but no value,
        // and docDate is added only for some DEFDATE settings.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        ApplicationHome applicationHome = super.getApplicationHome();
        // Built from the current home with app code PON and used only to read the DEFDATE app
        // setting; user and location still come from the unmodified applicationHome.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PON");
        
        // User
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        // Limits the search to documents of the logged-in user id.
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);

        // Location
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        // Limits the search to the home's current location id.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        //DocId
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // docId gets the LIKE keyword with no value, so it starts without a pattern; remark below
        // works the same way.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        //Remark
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        //Default date
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE picks the preset date filter. "A" gives docDate >= today and "B" gives docDate
        // <= today. "C" gives docDate BETWEEN today and today. Any other value, including null,
        // adds no date filter, because the literal is the receiver of equals.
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
            // BETWEEN takes two bounds, so addValue is called twice here, where the single-bound
            // cases use setValue.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        
        // Payment Status Flag
        CriteriaItem paystatusFlgCriteriaItem = new CriteriaItem("payStatusFlg", Character.class);
        paystatusFlgCriteriaItem.setKeyWord("=");
        // Only heads whose payStatusFlg is 'A' are offered.
        paystatusFlgCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(paystatusFlgCriteriaItem);

        return preloadedCriteriaItems;
    }

    @Override
    public Block setupHeadBlock() {
        // The head block reads Pomaspayment through PomaspaymentDBT. The transforms below add name
        // lookups for code fields, and the LOV registrations attach value lists to the named
        // fields.
        Block block = new Block(Pomaspayment.class, PomaspaymentDBT.class);
        
        //== Value Display Support ==
        // Employee, user, location, organization, project, department, term
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        // application charset code
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // Purchase Category
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        // Purchase Type
        block.addTransformSupport(PQMarks.Purtype_Name());
        // Trade
        block.addTransformSupport(PQMarks.Trade_Name());
        //transport
        block.addTransformSupport(PQMarks.Transport_Name());
        //Pay Type
        block.addTransformSupport(PQMarks.Paytype_PayMethodName());
        // These three SystemConstantMarks transforms cover the document status flag and the
        // payment and line status flags of Pomaspayment.
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Pomaspayment_PayStatusFlg());
        block.addTransformSupport(SystemConstantMarks.Pomaspayment_LineStatusFlg());
        
        //== LOV Support ==
        // Supplier
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        // Payment Type
        block.registerLOVBean("payMethod", LOVBeanMarks.PAYTYPE());
        // User
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        // Location
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        // Term
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        // Employee
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        // Department
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        // Project
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        // Currency
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // Sales Type
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        // Sales Category 1
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        // Sales Category 2
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        // Sales Category 3
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        // Sales Campaign
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        // Trade
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        //Transport
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        return block;
    }

    @Override
    public Block setupLineBlock() {
        // Lines come from ClrdtlArapdtl through ClrdtlArapdtlDBT, which filters on clrRecKey using
        // the apRecKey value it finds in its criteria.
        Block block = new Block(ClrdtlArapdtl.class, ClrdtlArapdtlDBT.class);
        block.addTransformSupport(PQMarks.Csmas_AccName());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.EpApp_ClrSrcCodeName());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ClrContAccName());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(SystemConstantMarks.Vouline_AccType());
        block.addTransformSupport(SystemConstantMarks._OpenFlg());
        return block;
    }
    
    @Override
    protected boolean isHeadSelectionByDefault() {
        // Returning true tells DefaultCopyAction that heads start out selected.
        return true;
    }
    
    private void postInit() {
        // Reads the label key ACTION_COPY_FROM_POPAY; it must run after super(...) so that bundle
        // is already initialized.
        putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_POPAY"));
    }
    
    /**
     * Instance field initializers run only after the superclass constructor returns, so bundle is
     * null during super(...) and usable from postInit onward.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("npoutr", BundleControl.getAppBundleControl());
    
    public CopyFromPopayAction(View clientEnquiryView, Properties clientConfig) {
        // POPAY and NPOUTR are handed to DefaultCopyAction; postInit has to follow this call.
        super(clientEnquiryView, clientConfig, "POPAY", "NPOUTR");
        postInit();
    }
    
}
