/*
 * Builds a master-detail enquiry screen for sales price-book records: one master block over
 * SalepbMas with seven sub-blocks, for discount item lines and for customer, customer-group,
 * customer-category, location, VIP-class and employee scopes. The constructor first creates every
 * block and links the sub-blocks under the master. It then wraps the master in an Enquiry with
 * cost-price privileges, and only after that builds the View from app config, because the view and
 * all later settings act on that enquiry. Preloaded search criteria come from the session location
 * plus the USERCONT and DEFDATE settings. Toolbar components add line import and scope assignment,
 * and the framework reaches the home, view and blocks through the getters and calls close to
 * release the view.
 */
package com.solrolin.app.spbcatdisc;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.SalepbCatdiscItem;
import com.bririren.pst.entity.SalepbCustScope;
import com.bririren.pst.entity.SalepbCustcatScope;
import com.bririren.pst.entity.SalepbCustgroupScope;
import com.bririren.pst.entity.SalepbEmpScope;
import com.bririren.pst.entity.SalepbLocScope;
import com.bririren.pst.entity.SalepbMas;
import com.bririren.pst.entity.SalepbVipclassScope;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.PbAssignAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.spbstk.SalepbEmpScopeDBT;
import com.solrolin.app.spbcat.SalepbCustgroupScopeDBT;
import com.solrolin.app.spbcat.SalepbMasDBT;
import com.solrolin.app.spbcat.SalepbLocScopeDBT;
import com.solrolin.app.spbcat.SalepbVipclassScopeDBT;

public class SPBCATDISC extends AbstractApplication {
    private static final Log LOG = LogFactory.getLog(SPBCATDISC.class);
    //fields:
    private final ApplicationHome applicationHome;
    /**
     * Each block is created once in the constructor, and all of them except salepbMasBlock become
     * sub-blocks of it. The detail DBT classes shown here load their rows by the master row's
     * recKey.
     */
    private final Block salepbMasBlock
            ,salepbCatdiscItemBlock
            ,salepbCustScopeBlock
            ,salepbCustomergroupScopeBlock
            ,salepbCustomercatScopeBlock
            ,salepbLocScopeBlock
            ,salepbVipclassScopeBlock
            ,salepbEmpScopeBlock;
    private final Enquiry enquiry;
    private final View enquiryView;

    public SPBCATDISC() {
        // The home carries the app code and the shared session charset, location, org and user.
        // Its location and user ids later feed the preloaded search criteria.
        applicationHome = new ApplicationHome(SPBCATDISC.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        salepbMasBlock = createSalepbMasBlock();
        salepbCatdiscItemBlock = createSalepbCatdiscItemBlock();
        salepbCustScopeBlock = createSalepbCustScopeBlock();
        salepbCustomergroupScopeBlock = createSalepbCustomergroupScopeBlock();
        salepbCustomercatScopeBlock = createSalepbCustomercatScopeBlock();
        salepbLocScopeBlock = createSalepbLocScopeBlock();
        salepbVipclassScopeBlock = createSalepbVipclassScopeBlock();
        salepbEmpScopeBlock = createSalepbEmpScopeBlock();

        // All seven sub-blocks are attached to the master before the Enquiry is created, and the
        // Enquiry is handed only the master block.
        salepbMasBlock.addSubBlock(salepbCatdiscItemBlock);
        salepbMasBlock.addSubBlock(salepbCustScopeBlock);
        salepbMasBlock.addSubBlock(salepbCustomergroupScopeBlock);
        salepbMasBlock.addSubBlock(salepbCustomercatScopeBlock);
        salepbMasBlock.addSubBlock(salepbLocScopeBlock);
        salepbMasBlock.addSubBlock(salepbVipclassScopeBlock);
        salepbMasBlock.addSubBlock(salepbEmpScopeBlock);

        enquiry = new Enquiry(salepbMasBlock);
        enquiry.addValueContext(applicationHome);
        // Maps the fields costPrice and trnCostPrice to the privilege codes COSTPRICE and
        // TRNCOSTPRICE, and attaches this control to the enquiry.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        enquiry.setSecurityControl(securityControl);

        // The config is loaded once and then shared by the view builder, the push-import action
        // and every assign action.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes the search style and hides the control for switching it, so users cannot change
        // the style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        //app settings are read with the app code suffixed by N; USERCONT "Y" limits the search to the current user's records
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SPBCATDISCN");
        String usercont = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "USERCONT");
        if ("Y".equals(usercont)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // The location criterion is added on every run, whatever the settings say, so a search
        // always starts limited to the session's locId.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // DEFDATE picks the default document-date criterion. A gives docDate >= today, B gives
        // docDate <= today, and C gives docDate between today and today. Any other value, or no
        // value at all, adds no date criterion.
        final String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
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
            // The BETWEEN keyword takes two values through addValue instead of one through
            // setValue. Both values are today, so the range covers that single day.
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // The set holds one to three items. For example, with USERCONT "Y" and DEFDATE "B" it
        // holds userId = current user, locId = session location and docDate <= today. With neither
        // setting it holds only the locId item.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, -1, true);

        // The standard function panel and the transition menu are both built on the same view,
        // then installed on it.
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        EnquiryViewBuilder.installComponent(enquiryView, -1, documentStandardFunctionPanel);


        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView);
        EnquiryViewBuilder.installMenuItem(enquiryView, -1, documentTransitionFunctionGroup.getActions());
        
        //push import of document lines
        EnquiryViewBuilder.installComponent(enquiryView, 0, new PushImportDocumentLineAction(enquiryView, -1, appConfig, "SALEPB_MAS", salepbMasBlock, salepbCatdiscItemBlock));
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        // Each assign action targets one scope entity. It is given that entity's key field and the
        // same LOV that the matching scope block registers for that field, so values picked here
        // come from the same list the block uses.
        EnquiryViewBuilder.installComponent(enquiryView, 1, new PbAssignAction(enquiryView, -1, appConfig, SalepbCustScope.class, new String[] {"custId"} , LOVBeanMarks.CUSTOMER()));
        EnquiryViewBuilder.installComponent(enquiryView, 2, new PbAssignAction(enquiryView, -1, appConfig, SalepbCustgroupScope.class, new String[] {"customergroupId"} , LOVBeanMarks.CUSTOMERGROUP()));
        EnquiryViewBuilder.installComponent(enquiryView, 3, new PbAssignAction(enquiryView, -1, appConfig, SalepbCustcatScope.class, new String[] {"customercatId"} , LOVBeanMarks.CUSTOMERCAT()));
        EnquiryViewBuilder.installComponent(enquiryView, 4, new PbAssignAction(enquiryView, -1, appConfig, SalepbLocScope.class, new String[] {"locId"} , LOVBeanMarks.LOC()));
        EnquiryViewBuilder.installComponent(enquiryView, 5, new PbAssignAction(enquiryView, -1, appConfig, SalepbVipclassScope.class, new String[] {"classId"} , LOVBeanMarks.POSCLASS()));
        EnquiryViewBuilder.installComponent(enquiryView, 6, new PbAssignAction(enquiryView, -1, appConfig, SalepbEmpScope.class, new String[] {"empId"} , LOVBeanMarks.EMP()));
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new array on each call, with the master block first and then every sub-block, eight
     * blocks in all.
     */
    public Block[] getBlocks() {
        return new Block[] {salepbMasBlock
                ,salepbCatdiscItemBlock
                ,salepbCustScopeBlock
                ,salepbCustomercatScopeBlock
                ,salepbCustomergroupScopeBlock 
                ,salepbEmpScopeBlock
                ,salepbLocScopeBlock
                ,salepbVipclassScopeBlock
        };
    }

    /**
     * Any Throwable raised during view cleanup is logged and reported as 1; a clean close returns
     * 0.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * The transform supports turn stored ids into display names (location, org, user, employee,
     * campaign, sale type) and stored codes into their system-constant labels (status, priority
     * and several flags).
     */
    private Block createSalepbMasBlock() {
        final Block block = new Block(SalepbMas.class, SalepbMasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosMcCode_CampaignName());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(SystemConstantMarks.SalepbMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.SalepbMas_PbPriority());
        block.addTransformSupport(SystemConstantMarks._RecureFlg());
        block.addTransformSupport(SystemConstantMarks._HeadFlg());
        block.addTransformSupport(SystemConstantMarks._PtsFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        block.addTransformSupport(SystemConstantMarks._NoDiscFlg());
        block.addTransformSupport(SystemConstantMarks._LocLimit());

        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("campaignId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // The creating and last-updating user fields use the same USER lookup as userId.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        return block;
    }

    /**
     * The item block shows names for up to eight stock categories, the brand, the unit of measure
     * and the source app.
     */
    private Block createSalepbCatdiscItemBlock() {
        final Block block = new Block(SalepbCatdiscItem.class, SalepbCatdiscItemDBT.class);
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.EpApp_SrcAppName());

        // Each validator checks one field of a line against its stock entity. uomId is checked
        // twice, and the second check also names "uom".
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId" , "uom", 2));

        return block;
    }

    /**
     * Every scope block follows one pattern: a name transform for its key, a lookup on that key,
     * and read-only masRecKey and mainRecKey.
     */
    private Block createSalepbCustScopeBlock() {
        final Block block = new Block(SalepbCustScope.class, SalepbCustScopeDBT.class);
        block.addTransformSupport(PQMarks.Customer_Name());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        // masRecKey is the column the scope query filters on with the master's recKey, and it
        // cannot be edited here.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");

        return block;
    }

    /**
     * Customer-group scope rows are looked up and shown by customergroupId.
     */
    private Block createSalepbCustomergroupScopeBlock() {
        final Block block = new Block(SalepbCustgroupScope.class, SalepbCustgroupScopeDBT.class);
        block.addTransformSupport(PQMarks.Customergroup_Name());
        block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");

        return block;
    }

    /**
     * Customer-category scope rows are keyed by customercatId.
     */
    private Block createSalepbCustomercatScopeBlock() {
        final Block block = new Block(SalepbCustcatScope.class, SalepbCustcatScopeDBT.class);
        block.addTransformSupport(PQMarks.Customercat_Name());
        block.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCAT());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");

        return block;
    }

    /**
     * The location scope block uses the plain LOC lookup, while the master's locId uses LOCASSIGN.
     */
    private Block createSalepbLocScopeBlock() {
        final Block block = new Block(SalepbLocScope.class, SalepbLocScopeDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");

        return block;
    }

    /**
     * VIP-class scope rows use classId with the POSCLASS lookup.
     */
    private Block createSalepbVipclassScopeBlock() {
        final Block block = new Block(SalepbVipclassScope.class, SalepbVipclassScopeDBT.class);
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");

        return block;
    }

    /**
     * Employee scope rows use empId with the same EMP lookup as the master.
     */
    private Block createSalepbEmpScopeBlock() {
        final Block block = new Block(SalepbEmpScope.class, SalepbEmpScopeDBT.class);
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");

        return block;
    }

}
