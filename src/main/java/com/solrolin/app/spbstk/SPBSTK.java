/*
 * Builds an enquiry screen over SalepbMas records, with one item block and six scope blocks
 * (SalepbCustScope, SalepbCustgroupScope, SalepbCustcatScope, SalepbLocScope, SalepbVipclassScope,
 * SalepbEmpScope) nested under the master. Field initializers create the ApplicationHome from the
 * shared session values and then each Block. The constructor links the sub-blocks, wraps the
 * master in an Enquiry and builds the view from the loaded app config. It then seeds the view's
 * search criteria from app settings and the session user and location, and installs document,
 * import and scope-assignment actions. close tears down only the view built here.
 */
package com.solrolin.app.spbstk;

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
import com.bririren.pst.entity.Itemmas;
import com.bririren.pst.entity.SalepbCustScope;
import com.bririren.pst.entity.SalepbCustcatScope;
import com.bririren.pst.entity.SalepbCustgroupScope;
import com.bririren.pst.entity.SalepbEmpScope;
import com.bririren.pst.entity.SalepbItem;
import com.bririren.pst.entity.SalepbLocScope;
import com.bririren.pst.entity.SalepbMas;
import com.bririren.pst.entity.SalepbVipclassScope;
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
import com.solrolin.app.spbcat.SalepbMasDBT;
import com.solrolin.app.spbcat.SalepbLocScopeDBT;
import com.solrolin.app.spbcat.SalepbVipclassScopeDBT;

/**
 * Each Block pairs an entity class with the buffering class that loads its rows; the master is the
 * root, and the others are attached to it as sub-blocks.
 */
public class SPBSTK extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SPBSTK.class);
    /**
     * Holds the session location and user ids, which the constructor reads to preload the locId
     * and userId criteria.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SPBSTK.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * The blocks are built by private factories during field initialisation, before the
     * constructor body runs, so the constructor can link them at once.
     */
    private final Block salepbMasBlock = createSalepbMasBlock();
    private final Block salepbItemBlock = createSalepbItemBlock();
    private final Block salepbCustScopeBlock = createSalepbCustScopeBlock();
    private final Block salepbCustomergroupScopeBlock = createSalepbCustomergroupScopeBlock();
    private final Block salepbCustomercatScopeBlock = createSalepbCustomercatScopeBlock();
    private final Block salepbLocScopeBlock = createSalepbLocScopeBlock();
    private final Block salepbVipclassScopeBlock = createSalepbVipclassScopeBlock();
    private final Block salepbEmpScopeBlock = createSalepbEmpScopeBlock();
    /**
     * Both are final and assigned once in the constructor, only after every sub-block is attached
     * to the master block.
     */
    private final Enquiry enquiry;
    private final View enquiryView;

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on each call, master first, then the item block and the six scope
     * blocks; the scope order here differs from the order they are attached in the constructor.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    salepbMasBlock, salepbItemBlock, salepbCustScopeBlock, salepbCustomercatScopeBlock, salepbCustomergroupScopeBlock, salepbEmpScopeBlock, salepbLocScopeBlock, salepbVipclassScopeBlock
                };
    }

    /**
     * Returns 0 when the view's cleanup finishes and 1 when it throws; any Throwable is logged and
     * not rethrown, so the caller gets a status code instead of an exception.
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
     * The master block is buffered by SalepbMasDBT from the spbcat package; the transform supports
     * add display values for its id and flag fields, and each LOV bean backs the lookup for the
     * named field. locId uses the LOCASSIGN lookup here, while the location scope block uses LOC,
     * and userId, createUserId and lastupdateUserId share the USER lookup.
     */
    private Block createSalepbMasBlock() {
        Block block = new Block(SalepbMas.class, SalepbMasDBT.class);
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
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        return block;
    }

    /**
     * Item lines are loaded per master record by SalepbItemDBT, and the validator checks stkId
     * against Itemmas records.
     */
    private Block createSalepbItemBlock() {
        Block block = new Block(SalepbItem.class, SalepbItemDBT.class);
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(SystemConstantMarks.SalepbItem_StkFlg());
        block.addValidator(new ForeignDatabaseValidator(Itemmas.class, "stkId", 2));
        return block;
    }

    /**
     * Every scope block follows one pattern: a name transform and a lookup on its key field, with
     * masRecKey and mainRecKey read-only. The scope DBTs filter on masRecKey against the master's
     * recKey, so a row whose masRecKey changed would no longer load under that master.
     */
    private Block createSalepbCustScopeBlock() {
        Block block = new Block(SalepbCustScope.class, SalepbCustScopeDBT.class);
        block.addTransformSupport(PQMarks.Customer_Name());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");

        return block;
    }

    private Block createSalepbCustomergroupScopeBlock() {
        Block block = new Block(SalepbCustgroupScope.class, SalepbCustgroupScopeDBT.class);
        block.addTransformSupport(PQMarks.Customergroup_Name());
        block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createSalepbCustomercatScopeBlock() {
        Block block = new Block(SalepbCustcatScope.class, SalepbCustcatScopeDBT.class);
        block.addTransformSupport(PQMarks.Customercat_Name());
        block.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCAT());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    /**
     * The location and Vipclass scope blocks use DBT classes from the spbcat package; the other
     * scope blocks use this package's.
     */
    private Block createSalepbLocScopeBlock() {
        Block block = new Block(SalepbLocScope.class, SalepbLocScopeDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createSalepbVipclassScopeBlock() {
        Block block = new Block(SalepbVipclassScope.class, SalepbVipclassScopeDBT.class);
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createSalepbEmpScopeBlock() {
        Block block = new Block(SalepbEmpScope.class, SalepbEmpScopeDBT.class);
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    /**
     * Order matters here: the sub-blocks are attached before the Enquiry is built on the master,
     * the security control is set before the view is built from the enquiry, and the view must
     * exist before any criteria, menu items or components are installed on it.
     */
    public SPBSTK() {
        salepbMasBlock.addSubBlock(salepbItemBlock);
        salepbMasBlock.addSubBlock(salepbCustScopeBlock);
        salepbMasBlock.addSubBlock(salepbCustomergroupScopeBlock);
        salepbMasBlock.addSubBlock(salepbCustomercatScopeBlock);
        salepbMasBlock.addSubBlock(salepbLocScopeBlock);
        salepbMasBlock.addSubBlock(salepbVipclassScopeBlock);
        salepbMasBlock.addSubBlock(salepbEmpScopeBlock);
        this.enquiry = new Enquiry(salepbMasBlock);
        this.enquiry.addValueContext(applicationHome);
        // Maps the costPrice and trnCostPrice field names to privilege codes on the enquiry,
        // before the view is built from it.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        this.enquiry.setSecurityControl(securityControl);
        // The same config is passed to the import and assign actions installed below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes the search style and hides the control for switching it.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);

        //預載條件
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // App settings are read under the app code SPBSTKN, through a separate
        // ApplicationHomeVariable built from applicationHome.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SPBSTKN");

        //USERCONT
        String usercont = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "USERCONT");
        // Only the exact value Y adds a userId = current user filter; null or any other value adds
        // no user filter.
        if ("Y".equals(usercont)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }

        //locId
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        // Unlike the user and date filters, this one does not depend on a setting, so the session
        // location is preloaded on every start.
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        //defdate
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // A preloads docDate >= today, B preloads docDate <= today, and C preloads BETWEEN today
        // and today, which matches today's date only. Null or any other value adds no date filter.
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
            // BETWEEN takes two values, the lower bound first and then the upper; both are today.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // Example: with USERCONT Y and DEFDATE C, three items are handed over: userId, locId and
        // docDate.
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, -1, true);

        // The standard document functions go in as a component and the transition actions as menu
        // items. Panel function 1 is then turned off.
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        EnquiryViewBuilder.installComponent(this.enquiryView, -1, documentStandardFunctionPanel);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.enquiryView);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, -1, documentTransitionFunctionGroup.getActions());
        // The import action sits at position 0 and is given the SALEPB_MAS name together with the
        // master and item blocks.
        EnquiryViewBuilder.installComponent(this.enquiryView, 0, new PushImportDocumentLineAction(this.enquiryView, -1, appConfig, "SALEPB_MAS", salepbMasBlock, salepbItemBlock));
        {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        {
            // Positions 1 to 6 each get an assign action for one scope entity, with the key field
            // it fills and the same lookup its block registers for that field. Keep these in step
            // with the matching create...Block methods.
            EnquiryViewBuilder.installComponent(this.enquiryView, 1, new PbAssignAction(this.enquiryView, -1, appConfig, SalepbCustScope.class, new String[]{
                        "custId"
                    }, LOVBeanMarks.CUSTOMER()));
        }
        {
            EnquiryViewBuilder.installComponent(this.enquiryView, 2, new PbAssignAction(this.enquiryView, -1, appConfig, SalepbCustgroupScope.class, new String[]{
                        "customergroupId"
                    }, LOVBeanMarks.CUSTOMERGROUP()));
        }
        {
            EnquiryViewBuilder.installComponent(this.enquiryView, 3, new PbAssignAction(this.enquiryView, -1, appConfig, SalepbCustcatScope.class, new String[]{
                        "customercatId"
                    }, LOVBeanMarks.CUSTOMERCAT()));
        }
        {
            EnquiryViewBuilder.installComponent(this.enquiryView, 4, new PbAssignAction(this.enquiryView, -1, appConfig, SalepbLocScope.class, new String[]{
                        "locId"
                    }, LOVBeanMarks.LOC()));
        }
        {
            EnquiryViewBuilder.installComponent(this.enquiryView, 5, new PbAssignAction(this.enquiryView, -1, appConfig, SalepbVipclassScope.class, new String[]{
                        "classId"
                    }, LOVBeanMarks.POSCLASS()));
        }
        {
            EnquiryViewBuilder.installComponent(this.enquiryView, 6, new PbAssignAction(this.enquiryView, -1, appConfig, SalepbEmpScope.class, new String[]{
                        "empId"
                    }, LOVBeanMarks.EMP()));
        }
    }
}
