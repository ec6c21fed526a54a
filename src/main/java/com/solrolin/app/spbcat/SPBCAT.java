/*
 * Sets up the sales price-book enquiry screen for category items and links a master block to seven
 * child blocks. Each block pairs an entity with a loader thread; the child loaders in this package
 * filter their rows on the master's recKey criterion. The constructor wires the blocks into an
 * Enquiry, then builds the view. It adds default search criteria taken from app settings, then
 * installs document, import and assign actions. getBlocks, getApplicationView and close give the
 * framework the built parts, and close releases the view.
 */
package com.solrolin.app.spbcat;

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
import com.bririren.pst.entity.SalepbCatItem;
import com.bririren.pst.entity.SalepbCustScope;
import com.bririren.pst.entity.SalepbCustcatScope;
import com.bririren.pst.entity.SalepbCustgroupScope;
import com.bririren.pst.entity.SalepbEmpScope;
import com.bririren.pst.entity.SalepbLocScope;
import com.bririren.pst.entity.SalepbMas;
import com.bririren.pst.entity.SalepbVipclassScope;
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

public class SPBCAT extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SPBCAT.class);
    /**
     * Built from the shared session charset, location, organisation and user, with "SPBCAT" (the
     * class's simple name) as the app code; it is the enquiry's value context and supplies the
     * user and location for the default criteria.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SPBCAT.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId()
    );
    /**
     * Field initializers run before the constructor body, so all eight blocks already exist when
     * the constructor links them as sub-blocks.
     */
    private final Block salepbMasBlock = createSalepbMasBlock();
    private final Block salepbCatItemBlock = createSalepbCatItemBlock();
    private final Block salepbCustScopeBlock = createSalepbCustScopeBlock();
    private final Block salepbCustomergroupScopeBlock = createSalepbCustomergroupScopeBlock();
    private final Block salepbCustomercatScopeBlock = createSalepbCustomercatScopeBlock();
    private final Block salepbLocScopeBlock = createSalepbLocScopeBlock();
    private final Block salepbVipclassScopeBlock = createSalepbVipclassScopeBlock();
    private final Block salepbEmpScopeBlock = createSalepbEmpScopeBlock();
    private final Enquiry enquiry;
    private final View enquiryView;

    public SPBCAT() {
        // The child blocks hang off the master, so selecting a master row drives their loads
        // through the master's recKey.
        salepbMasBlock.addSubBlock(salepbCatItemBlock);
        salepbMasBlock.addSubBlock(salepbCustScopeBlock);
        salepbMasBlock.addSubBlock(salepbCustomergroupScopeBlock);
        salepbMasBlock.addSubBlock(salepbCustomercatScopeBlock);
        salepbMasBlock.addSubBlock(salepbLocScopeBlock);
        salepbMasBlock.addSubBlock(salepbVipclassScopeBlock);
        salepbMasBlock.addSubBlock(salepbEmpScopeBlock);

        // The enquiry is rooted at the master block, so searches run against SalepbMas and the
        // children follow the chosen row.
        this.enquiry = new Enquiry(salepbMasBlock);
        enquiry.addValueContext(applicationHome);

        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);

        
        // Loaded once and shared by the view builder, the import action and every assign action
        // below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        // Search style is fixed to 1 and the control to switch it is hidden, so users cannot
        // change it.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);

        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // A copy of the home with app code "SPBCATN" is used so the USERCONT and DEFDATE settings
        // are read under that code rather than under "SPBCAT".
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SPBCATN"); //NOI18N

        final String usercont = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "USERCONT"); //NOI18N
        // Only "Y" adds the filter on the current user; any other value, null included, leaves
        // userId open, and calling equals on the literal keeps null from throwing.
        if ("Y".equals(usercont)) { //NOI18N
            final CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class); //NOI18N            
            userIdCriteriaItem.setKeyWord("="); //NOI18N            
            userIdCriteriaItem.setValue(applicationHome.getUserId());            
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // The location filter is always added, so the initial search is limited to documents of
        // the session's location.
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class); //NOI18N        
        locIdCriteriaItem.setKeyWord("="); //NOI18N        
        locIdCriteriaItem.setValue(applicationHome.getLocId());        
        preloadedCriteriaItems.add(locIdCriteriaItem);


        // DEFDATE picks the default docDate filter: "A" gives docDate >= today, "B" gives docDate
        // <= today, "C" gives BETWEEN today and today; any other value adds no date criterion.
        final String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE"); //NOI18N
        if ("A".equals(defdateAppSetting)) { //NOI18N
            final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class); //NOI18N            
            docDateCriteriaItem.setKeyWord(">="); //NOI18N            
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) { //NOI18N
            final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class); //NOI18N
            docDateCriteriaItem.setKeyWord("<="); //NOI18N            
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) { //NOI18N
            final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class); //NOI18N
            // Both BETWEEN bounds are today, so for "C" only documents dated today match.
            docDateCriteriaItem.setKeyWord(" BETWEEN "); //NOI18N            
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }

        // The set is handed to the view and then emptied.
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView,preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Position -1 is used here and for the panels below as well as the action hosts.
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, -1, true);


        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        EnquiryViewBuilder.installComponent(this.enquiryView, -1, documentStandardFunctionPanel);

        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.enquiryView);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, -1, documentTransitionFunctionGroup.getActions());
        
        // Installed at position 0, the import action works on the "SALEPB_MAS" document and pushes
        // imported lines from the master block into the category item block.
        EnquiryViewBuilder.installComponent(this.enquiryView, 0, new PushImportDocumentLineAction(this.enquiryView, -1, appConfig, "SALEPB_MAS", salepbMasBlock, salepbCatItemBlock));//NOI18N
        
        //*****  Assign & functional assign.
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        
        
        // Positions 1 to 6 each get an assign action for one scope entity, pairing the key field
        // to fill with the LOV that offers its values; the field and LOV match those registered on
        // the matching scope block.
        EnquiryViewBuilder.installComponent(this.enquiryView, 1, new PbAssignAction(this.enquiryView, -1,appConfig,  SalepbCustScope.class, new String[]{"custId"},LOVBeanMarks.CUSTOMER())); //NOI18N
        EnquiryViewBuilder.installComponent(this.enquiryView, 2, new PbAssignAction(this.enquiryView, -1,appConfig,  SalepbCustgroupScope.class, new String[]{"customergroupId"},LOVBeanMarks.CUSTOMERGROUP())); //NOI18N
        EnquiryViewBuilder.installComponent(this.enquiryView, 3, new PbAssignAction(this.enquiryView, -1,appConfig,  SalepbCustcatScope.class, new String[]{"customercatId"},LOVBeanMarks.CUSTOMERCAT())); //NOI18N
        EnquiryViewBuilder.installComponent(this.enquiryView, 4, new PbAssignAction(this.enquiryView, -1,appConfig,  SalepbLocScope.class, new String[]{"locId"},LOVBeanMarks.LOC())); //NOI18N        
        EnquiryViewBuilder.installComponent(this.enquiryView, 5, new PbAssignAction(this.enquiryView, -1,appConfig,  SalepbVipclassScope.class, new String[]{"classId"},LOVBeanMarks.POSCLASS())); //NOI18N
        EnquiryViewBuilder.installComponent(this.enquiryView, 6, new PbAssignAction(this.enquiryView, -1,appConfig,  SalepbEmpScope.class, new String[]{"empId"},LOVBeanMarks.EMP())); //NOI18N
    }

    public ApplicationHome getApplicationHome() {
        return this.applicationHome;

    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;

    }

    @Override
    public Block[] getBlocks() {
        // The order differs from the sub-block order: the customer category block comes before the
        // customer group block, and the employee block comes before the location and VIP class
        // blocks.
        return new Block[]{
                    salepbMasBlock,
                    salepbCatItemBlock,
                    salepbCustScopeBlock,
                    salepbCustomercatScopeBlock,
                    salepbCustomergroupScopeBlock,
                    salepbEmpScopeBlock,
                    salepbLocScopeBlock,
                    salepbVipclassScopeBlock
                };

    }

    /**
     * closeCondition is not read; 0 means the view was cleaned up, and 1 means some Throwable was
     * caught and logged.
     */
    @Override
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
     * Master block for SalepbMas loaded by SalepbMasDBT; the PQ transforms show names for
     * location, organisation, user, employee, campaign and sale type ids, and the system-constant
     * transforms turn the flag and priority codes into labels.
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


        

        // locId on the master uses the LOCASSIGN list, while the location scope block uses the
        // plain LOC list.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("campaignId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // The same USER list serves userId, createUserId and lastupdateUserId.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());


                
        

        return block;

    }

    /**
     * Line block for SalepbCatItem; the transforms show names for the eight stock category ids,
     * the unit of measure and the source app.
     */
    private Block createSalepbCatItemBlock() {
        final Block block = new Block(SalepbCatItem.class, SalepbCatItemDBT.class);

        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.EpApp_SrcAppName());

        // Each validator checks its field against the named entity, and each passes the same
        // argument 2; the two Stkuom validators also check uomId.
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2)); //NOI18N


        return block;

    }

    /**
     * Customer scope block; masRecKey and mainRecKey are read-only so the link to the master row
     * cannot be edited by hand.
     */
    private Block createSalepbCustScopeBlock() {
        final Block block = new Block(SalepbCustScope.class, SalepbCustScopeDBT.class);

        
        block.addTransformSupport(PQMarks.Customer_Name());


        

        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        

        return block;

    }

    /**
     * Customer group scope block, built the same way as the customer scope block with its own
     * transform and LOV.
     */
    private Block createSalepbCustomergroupScopeBlock() {
        final Block block = new Block(SalepbCustgroupScope.class, SalepbCustgroupScopeDBT.class);
        
        block.addTransformSupport(PQMarks.Customergroup_Name());


        
        block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        

        return block;

    }

    private Block createSalepbCustomercatScopeBlock() {
        final Block block = new Block(SalepbCustcatScope.class, SalepbCustcatScopeDBT.class);
        
        block.addTransformSupport(PQMarks.Customercat_Name());


        
        block.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCAT());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        

        return block;

    }

    /**
     * Location scope block; the loader class is in this package, like the other scope loaders
     * here.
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
     * VIP class scope block; classId draws from the POSCLASS list, which the assign action at
     * position 5 also uses.
     */
    private Block createSalepbVipclassScopeBlock() {
        final Block block = new Block(SalepbVipclassScope.class, SalepbVipclassScopeDBT.class);
        
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());


        
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        

        return block;

    }

    private Block createSalepbEmpScopeBlock() {
        // The employee scope loader is imported from the spbstk package, unlike the other loaders,
        // which are in this one.
        final Block block = new Block(SalepbEmpScope.class, SalepbEmpScopeDBT.class);
        
        block.addTransformSupport(PQMarks.EpEmp_Name());


        
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        

        return block;

    }

}
