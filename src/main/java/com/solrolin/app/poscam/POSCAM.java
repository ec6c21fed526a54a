/*
 * Builds an enquiry application over the PosMcMas master table and three detail tables (PosMcItem,
 * PosMcScope, PosMcScopeVip). Each table is a Block paired with its own DatabaseBufferingThread
 * subclass, which builds that block's query. The field initializers create the four blocks, and
 * the constructor nests the detail blocks under the master. It then wraps the master in an Enquiry
 * that carries the ApplicationHome and a DefaultSecurityControl, builds the view from the app
 * config, preloads search criteria, and installs panels, menu items and actions.
 * getApplicationView hands out the view, and close cleans it up.
 */
package com.solrolin.app.poscam;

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
import com.bririren.pst.entity.PosMcItem;
import com.bririren.pst.entity.PosMcMas;
import com.bririren.pst.entity.PosMcScope;
import com.bririren.pst.entity.PosMcScopeVip;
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

public class POSCAM extends AbstractApplication {

    /**
     * Used only by close, to log a failed cleanup.
     */
    private static final Log LOG = LogFactory.getLog(POSCAM.class);
    private final ApplicationHome applicationHome;
    /**
     * Field initializers run before the constructor body, so the blocks already exist when the
     * constructor links them; none of the create methods reads applicationHome, which is still
     * unassigned at that point.
     */
    private final Block posMcMasBlock = createPosMcMasBlock();
    private final Block posMcItemBlock = createPosMcItemBlock();
    private final Block posMcScopeBlock = createPosMcScopeBlock();
    private final Block posMcScopeVipBlock = createPosMcScopeVipBlock();
    private final Enquiry enquiry;
    private final View enquiryView;

    public POSCAM() {
        // Charset, location, organisation and user come from EpbSharedObjects; the same userId and
        // locId become preloaded criteria below.
        applicationHome = new ApplicationHome(POSCAM.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        posMcMasBlock.addSubBlock(posMcItemBlock);
        posMcMasBlock.addSubBlock(posMcScopeBlock);
        posMcMasBlock.addSubBlock(posMcScopeVipBlock);
        // Only the master block is handed to the Enquiry, and the detail blocks are tied to it
        // only through the addSubBlock calls above, so those calls must come first.
        enquiry = new Enquiry(posMcMasBlock);
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        // The same appConfig feeds the view builder and every action installed below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // A separate ApplicationHomeVariable built from the home, with its home app code set to
        // POSCAMN, is used only for the DEFDATE lookup; applicationHome keeps the class's simple
        // name.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("POSCAMN");

        // The search opens filtered to the current user and location with equality criteria.
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);

        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // DEFDATE picks the date filter: A gives docDate >= today, B gives docDate <= today, C
        // gives docDate BETWEEN today and today; any other value, null included, adds no date
        // criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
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
            // BETWEEN takes two values, added with addValue rather than setValue; both are today,
            // so the range covers only the current date.
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, -1, true);
        
        // The standard function panel has two of its functions switched off before it is
        // installed.
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, -1, documentStandardFunctionPanel);

        // The transition actions go into the menu, while the import and assign actions below are
        // installed as components at positions 0, 1 and 2.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView);

        EnquiryViewBuilder.installMenuItem(enquiryView, -1, documentTransitionFunctionGroup.getActions());
        // The import action gets the POS_MC_MAS name together with the master and item blocks, but
        // neither scope block.
        EnquiryViewBuilder.installComponent(enquiryView, 0, new PushImportDocumentLineAction(enquiryView, -1, appConfig, "POS_MC_MAS", posMcMasBlock, posMcItemBlock));
        
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        // Each assign action targets one scope entity and one field, using the same LOV that the
        // scope block factories register for that field: shopId with POSSHOP here, classId with
        // POSCLASS next.
        EnquiryViewBuilder.installComponent(enquiryView, 1, new PbAssignAction(enquiryView, -1, appConfig, PosMcScope.class, new String[]{"shopId"}, LOVBeanMarks.POSSHOP()));
        
        EnquiryViewBuilder.installComponent(enquiryView, 2, new PbAssignAction(enquiryView, -1, appConfig, PosMcScopeVip.class, new String[]{"classId"}, LOVBeanMarks.POSCLASS()));
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns 0 when the view cleans up and 1 when cleanup throws; any Throwable, errors included,
     * is logged and not rethrown.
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
     * Gives the master first, then the detail blocks in the order they were added as sub-blocks;
     * each call builds a new array.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{posMcMasBlock, posMcItemBlock, posMcScopeBlock, posMcScopeVipBlock};
    }

    /**
     * Pairs PosMcMas with PosMcMasDBT, then adds PQMarks and SystemConstantMarks transform
     * supports and registers LOV beans by field name; the one USER list serves userId,
     * createUserId and lastupdateUserId alike.
     */
    private Block createPosMcMasBlock() {
        Block block = new Block(PosMcMas.class, PosMcMasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosMcGrp_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());

        block.addTransformSupport(SystemConstantMarks.PosMcMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._VipBirthdayFlg());
        block.addTransformSupport(SystemConstantMarks._MaxPromoFlg());
        block.addTransformSupport(SystemConstantMarks._RecureFlg());

        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("mcgrpId", LOVBeanMarks.POSMCGRP());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        return block;
    }

    /**
     * Item lines get transform supports only, with no LOV beans and no read-only fields, unlike
     * the master and scope blocks.
     */
    private Block createPosMcItemBlock() {
        Block block = new Block(PosMcItem.class, PosMcItemDBT.class);
        block.addTransformSupport(PQMarks.PosMcCode_SubMcName());

        block.addTransformSupport(SystemConstantMarks.PosMcItem_SubType());
        block.addTransformSupport(SystemConstantMarks.PosMcItem_SubType1());
        block.addTransformSupport(SystemConstantMarks.PosMcItem_TotalType());

        block.addTransformSupport(SystemConstantMarks._HeadFlg());
        block.addTransformSupport(SystemConstantMarks._PtsFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());

        return block;
    }

    /**
     * Shop scope rows pair PosMcScope with PosMcScopeDBT; shopId uses the POSSHOP LOV, and the key
     * fields masRecKey and mainRecKey are registered read-only.
     */
    private Block createPosMcScopeBlock() {
        Block block = new Block(PosMcScope.class, PosMcScopeDBT.class);
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());

        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    /**
     * VIP class scope rows pair PosMcScopeVip with PosMcScopeVipDBT; classId uses the POSCLASS
     * LOV, and masRecKey and mainRecKey are registered read-only.
     */
    private Block createPosMcScopeVipBlock() {
        Block block = new Block(PosMcScopeVip.class, PosMcScopeVipDBT.class);
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }
}
