/*
 * Sets up the value-adjustment enquiry. It builds a master block and two detail blocks (lines and
 * stores), each with name lookups, value lists and validators, and nests the details under the
 * master. It then wraps the master in an Enquiry and builds its view from the app configuration.
 * The constructor preloads search criteria for the current user, location and, depending on the
 * DEFDATE app setting, document date. It then installs the document function panel, transition
 * menu items and two import actions. Instance fields initialise in declaration order before the
 * constructor body runs, so the blocks exist when the constructor nests them.
 */
package com.solrolin.app.valueadj;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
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
import com.bririren.pst.entity.Invvalueline;
import com.bririren.pst.entity.Invvaluemas;
import com.bririren.pst.entity.InvvaluemasStore;
import com.bririren.pst.entity.Itemmas;
import com.bririren.pst.entity.Plumasall;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Valarea;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.valueadjn2.InvvaluelineDBT;

public class VALUEADJ extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{
                    invvaluemasBlock,
                    invvaluelineBlock,
                    invvaluemasStoreBlock
                };
    }

    /**
     * The closeCondition argument is not consulted. 0 means the view cleaned up; any Throwable is
     * logged and reported as 1.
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
     * Attaches name transforms for the header reference fields and the status flag, value lists
     * for each header id including the ten analysis ids, and a field calculator on totalAdjValue.
     * The calculator's label comes from the bundle.
     */
    private Block createInvvaluemasBlock() {
        Block block = new Block(Invvaluemas.class, InvvaluemasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Valarea_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(SystemConstantMarks.Invvaluemas_StatusFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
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
        block.addCalculator(CalculatorMarks.FieldCalculator("totalAdjValue", bundle.getString("CALCULATOR_TOTAL_ADJ_VALUE")));
        return block;
    }

    /**
     * Line rows load through InvvaluelineDBT from the valueadjn2 package. Stock, PLU and unit ids
     * are checked against Itemmas, Plumasall and Stkuom. uomId has two Stkuom validators, one also
     * naming the uom field.
     */
    private Block createInvvaluelineBlock() {
        Block block = new Block(Invvalueline.class, InvvaluelineDBT.class);
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addValidator(new ForeignDatabaseValidator(Itemmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Plumasall.class, "pluId", 1));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        return block;
    }

    /**
     * Store rows load through InvvaluemasStoreDBT, and their value-area id is validated against
     * Valarea.
     */
    private Block createInvvaluemasStoreBlock() {
        Block block = new Block(InvvaluemasStore.class, InvvaluemasStoreDBT.class);
        block.addTransformSupport(PQMarks.Valarea_Name());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        block.addValidator(new ForeignDatabaseValidator(Valarea.class, "valareaId", 2));
        return block;
    }

    private static final Log LOG = LogFactory.getLog(VALUEADJ.class);
    /**
     * Must stay declared above invvaluemasBlock: createInvvaluemasBlock reads bundle during field
     * initialisation and would find it null if it were declared later.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("valueadj", BundleControl.getAppBundleControl());
    /**
     * Takes the charset, location, organisation and user from EpbSharedObjects once, when the
     * application is constructed.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(VALUEADJ.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block invvaluemasBlock = createInvvaluemasBlock();
    private final Block invvaluelineBlock = createInvvaluelineBlock();
    private final Block invvaluemasStoreBlock = createInvvaluemasStoreBlock();
    private final Enquiry enquiry;
    private final View enquiryView;

    public VALUEADJ() {
        // Both detail blocks are attached before the Enquiry is built from the master block.
        invvaluemasBlock.addSubBlock(invvaluelineBlock);
        invvaluemasBlock.addSubBlock(invvaluemasStoreBlock);
        enquiry = new Enquiry(invvaluemasBlock);
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes search style 1 and hides the control for switching styles.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        //Pre-load Criteria Items
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("VALUEADJN");
        // DEFDATE is read under the VALUEADJN app code, matching the code the query thread uses
        // for access control.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // A gives docDate >= today, and B gives docDate <= today. C gives BETWEEN today and today,
        // so only today's documents match. Any other value, including null, adds no date
        // criterion.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, -1, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Functions 0 and 1 of the standard document panel are turned off for this application.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, -1, documentStandardFunctionPanel);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView);
        EnquiryViewBuilder.installMenuItem(enquiryView, -1, documentTransitionFunctionGroup.getActions());
        // Both import actions use the INVVALUEMAS document type and the master block. The one at
        // position 0 imports into the line block and the one at position 1 into the store block.
        EnquiryViewBuilder.installComponent(enquiryView, 0, new PushImportDocumentLineAction(enquiryView, -1, appConfig, "INVVALUEMAS", invvaluemasBlock, invvaluelineBlock));
        EnquiryViewBuilder.installComponent(enquiryView, 1, new PushImportDocumentLineAction(enquiryView, -1, appConfig, "INVVALUEMAS", invvaluemasBlock, invvaluemasStoreBlock));
    }
}
