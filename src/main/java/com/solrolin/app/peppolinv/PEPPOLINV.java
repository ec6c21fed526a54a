/*
 * Builds an enquiry screen over PeppolArView header records, with their lines, attachments and
 * document trace as child grids. The four Blocks are created in field initializers, which run
 * before the constructor body nests the three children under the header block and wraps it in an
 * Enquiry that EnquiryViewBuilder turns into the view. The instance registers itself as a
 * ValueContext so that PeppolArViewDBT can find it and call getMandatoryCriteriaItems, which
 * restricts header queries to the current organisation. Extra buttons and menu items depend on the
 * organisation setting PEPPOLCONT, which is read once in the constructor: "Y" adds the add and
 * view sales invoice actions, "M" adds cancel, refresh-status, consolidate and undo-consolidate,
 * and any other value adds neither group.
 */
package com.solrolin.app.peppolinv;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.PeppolArView;
import com.bririren.beans.PeppolArline;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrintDocumentReportAction;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PEPPOLINV extends AbstractApplication implements ValueContext {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // Header first, then the children in the same order the constructor adds them as
        // sub-blocks.
        return new Block[]{peppolArViewBlock, peppolArlineBlock, epAttachBlock, documentTraceBlock};
    }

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

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // This is the only id answered here; every other id yields null, so lookups fall through
        // to the enquiry's other value contexts.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only goto-enquiry requests are routed; any other context gets null back.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Returns a new list on every call because PeppolArViewDBT clears the list after turning it
     * into SQL, so a cached list would be empty on the next query. The single item binds "ORG_ID
     * =?" to the home organisation, e.g. org "01" gives the clause ORG_ID =? with parameter "01".
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem(FIELD_CRITERNA_ORG_ID);
        orgIdCriteriaItem.addValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Configures the header grid: display transforms from PQMarks and SystemConstantMarks, pick
     * lists for nine fields, field calculators for the three total fields, and
     * PeppolinvIndicationSwitch for row colours.
     */
    private Block createPeppolArViewBlock() {
        Block block = new Block(PeppolArView.class, PeppolArViewDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(SystemConstantMarks.PeppolAr_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Debtor_DebtorStatusFlg());
        block.addTransformSupport(SystemConstantMarks._ConsolidateFlg());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXALL());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        // Both user-id fields share the same USER pick list.
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.addCalculator(CalculatorMarks.FieldCalculator(FIELD_NAME_TOTAL_NET));
        block.addCalculator(CalculatorMarks.FieldCalculator(FIELD_NAME_TOTAL_TAX));
        block.addCalculator(CalculatorMarks.FieldCalculator(FIELD_NAME_GRANT_TOTAL));
        block.setIndicationSwitch(new PeppolinvIndicationSwitch());
        return block;
    }

    private Block createPeppolArlineBlock() {
        Block block = new Block(PeppolArline.class, PeppolArlineDBT.class);
        block.addTransformSupport(PQMarks.EpTax_Name());
        // Only the lines block sets this flag; the other three blocks keep the Block default.
        block.setEnquiryModeAllowRectifyRecord(true);
        return block;
    }

    private Block createEpAttachBlock() {
        Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }

    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        context.getSrcLocId();
        context.getSrcDocId();
        return null;
    }

    private static final Log LOG = LogFactory.getLog(PEPPOLINV.class);
    // FIELD
    private static final String FIELD_CRITERNA_ORG_ID = "ORG_ID =?"; // NOI18N
    /**
     * Property names handed to the field calculators in createPeppolArViewBlock.
     */
    private static final String FIELD_NAME_TOTAL_NET = "totalNet"; // NOI18N
    private static final String FIELD_NAME_TOTAL_TAX = "totalTax"; // NOI18N
    private static final String FIELD_NAME_GRANT_TOTAL = "grantTotal"; // NOI18N

    /**
     * The charset, location, organisation and user come from EpbSharedObjects when the instance is
     * created, so a screen keeps the session values it started with. The constructor relies on the
     * org and location ids set here.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PEPPOLINV.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * These initializers run before the constructor body, so all four blocks exist when it links
     * them.
     */
    private final Block peppolArViewBlock = createPeppolArViewBlock();
    private final Block peppolArlineBlock = createPeppolArlineBlock();
    private final Block epAttachBlock = createEpAttachBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    private final Enquiry enquiry;
    private final View enquiryView;

    public PEPPOLINV() {
	// Nesting the children under the header makes the single Enquiry built from the header block
	// cover all four grids.
	peppolArViewBlock.addSubBlock(peppolArlineBlock);
	peppolArViewBlock.addSubBlock(epAttachBlock);
	peppolArViewBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(peppolArViewBlock);
        // Adding this instance as a value context is what lets PeppolArViewDBT locate it through
        // getValueContexts.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The search opens pre-filled with statusFlg = 'A' and orgId = the home organisation.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Users cannot switch the search style, and the header grid allows several rows to be
        // selected.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, Boolean.FALSE);
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, peppolArViewBlock, Boolean.TRUE);
        EnquiryViewBuilder.installComponent(enquiryView, peppolArViewBlock, new PrintDocumentReportAction(enquiryView, peppolArViewBlock), Boolean.FALSE);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, peppolArViewBlock);
        // Given the header's srcCode, srcRecKey and srcLocId field names; the document-trace
        // variant below uses srcAppCode instead.
        Action actionViewSourceAction = new ViewSourceAction(enquiryView, peppolArViewBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSalesInvAction = new ViewSalesInvAction(enquiryView, peppolArViewBlock);
        // PEPPOLCONT is read only here, so a changed setting only shows up on a newly built
        // screen.
        String peppolCont = BusinessUtility.getAppSetting("ORG", applicationHome.getLocId(), applicationHome.getOrgId(), "PEPPOLCONT");
        EnquiryViewBuilder.installComponent(enquiryView, peppolArViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, peppolArViewBlock, actionViewSourceAction);
        
        // The show-attachment and view-source action objects serve as both buttons and menu items.
        // BatchAdd, Cancel, BatchRefresh, Consolidate and UndoConsolidate get separate instances
        // for the menu and for the toolbar.
        EnquiryViewBuilder.installMenuItem(enquiryView, peppolArViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, peppolArViewBlock, new Action[]{actionViewSourceAction});
        // "Y" and "M" exclude each other; a null or any other value skips both blocks.
        if ("Y".equals(peppolCont) ){
            EnquiryViewBuilder.installMenuItem(enquiryView, peppolArViewBlock, new Action[]{new BatchAddSalesInvAction(enquiryView, peppolArViewBlock)});            
            EnquiryViewBuilder.installMenuItem(enquiryView, peppolArViewBlock, new Action[]{viewSalesInvAction});
        }
        if ("M".equals(peppolCont)){
            EnquiryViewBuilder.installMenuItem(enquiryView, peppolArViewBlock, new Action[]{new CancelSalesInvAction(enquiryView, peppolArViewBlock)});  
            EnquiryViewBuilder.installMenuItem(enquiryView, peppolArViewBlock, new Action[]{new BatchRefreshStatusAction(enquiryView, peppolArViewBlock)});
            EnquiryViewBuilder.installMenuItem(enquiryView, peppolArViewBlock, new Action[]{new ConsolidateAction(enquiryView, peppolArViewBlock)});
            EnquiryViewBuilder.installMenuItem(enquiryView, peppolArViewBlock, new Action[]{new UndoConsolidateAction(enquiryView, peppolArViewBlock)});
        }
        // Batch send is installed whatever PEPPOLCONT holds.
        EnquiryViewBuilder.installMenuItem(enquiryView, peppolArViewBlock, new Action[]{new BatchSendSalesInvAction(enquiryView, peppolArViewBlock)});
        // Double-clicking a header row runs the same view-source action as the button.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, peppolArViewBlock, actionViewSourceAction);
        if ("Y".equals(peppolCont) ){
            EnquiryViewBuilder.installComponent(enquiryView, peppolArViewBlock, new BatchAddSalesInvAction(enquiryView, peppolArViewBlock));
            EnquiryViewBuilder.installComponent(enquiryView, peppolArViewBlock, viewSalesInvAction);
        }
        if ("M".equals(peppolCont) ){
            EnquiryViewBuilder.installComponent(enquiryView, peppolArViewBlock, new CancelSalesInvAction(enquiryView, peppolArViewBlock));
            EnquiryViewBuilder.installComponent(enquiryView, peppolArViewBlock, new BatchRefreshStatusAction(enquiryView, peppolArViewBlock));
            EnquiryViewBuilder.installComponent(enquiryView, peppolArViewBlock, new ConsolidateAction(enquiryView, peppolArViewBlock));
            EnquiryViewBuilder.installComponent(enquiryView, peppolArViewBlock, new UndoConsolidateAction(enquiryView, peppolArViewBlock));
        }
        
        EnquiryViewBuilder.installComponent(enquiryView, peppolArViewBlock, new BatchSendSalesInvAction(enquiryView, peppolArViewBlock));
        
        // The attachment grid reuses the header's show-attachment action, which was constructed
        // with peppolArViewBlock rather than epAttachBlock.
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, Boolean.FALSE);
        
        
        
        // The document-trace grid gets its own view-source action, bound to documentTraceBlock,
        // for its button, menu and double-click.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
    }
}
