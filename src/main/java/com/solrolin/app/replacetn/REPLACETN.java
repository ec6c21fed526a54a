/*
 * Assembles the editable REPLACETN document: a Replacetmas header block holding Replacetline and
 * Replacetref blocks. Each block has its own defaults and rules, and each child block has a
 * max-lineNo calculator shared with its defaults applier. The constructor resolves the home
 * context first, because every block factory and the document read it. It then builds the view
 * from the app config and installs menus, shortcuts, per-block import actions and a transfer
 * action. action() lets another application open or add a document here through value contexts.
 */
package com.solrolin.app.replacetn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Replacetline;
import com.bririren.pst.entity.Replacetmas;
import com.bririren.pst.entity.Replacetref;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The REPLACETN document: its header (Replacetmas) with Replacetline rows, Replacetref rows. New
 * documents take the home organisation, location and user; lines are numbered in order, and lines
 * can be brought in from other documents (TransferFromReplaceiAction).
 */
public class REPLACETN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(REPLACETN.class);
    /**
     * Assigned in the constructor before any block is created, because the block factories pass it
     * into defaults appliers and validator clauses.
     */
    private final ApplicationHome applicationHome;
    private final Block replacetmasBlock;
    private final Block replacetlineBlock;
    private final Block replacetrefBlock;
    private final Document document;
    private final View documentView;

    public REPLACETN() {
        // With no source home, every home value comes from the shared session objects.
        this(null);
    }

    public REPLACETN(ApplicationHome sourceApplicationHome) {
        // Each home value comes from the calling application when one is given, so a document
        // opened from another screen keeps that screen's location, organisation, user and charset.
        // The name is always this class's simple name.
        applicationHome = new ApplicationHome(
                REPLACETN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // The three blocks are built first and then linked, with both children added directly to
        // the header, so they sit side by side under it.
        replacetmasBlock = createReplacetmasBlock();
        replacetlineBlock = createReplacetlineBlock();
        replacetrefBlock = createReplacetrefBlock();
        replacetmasBlock.addSubBlock(replacetlineBlock);
        replacetmasBlock.addSubBlock(replacetrefBlock);

        // The document is rooted at the header block and reaches the child blocks through it.
        document = new Document(replacetmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // REPLACETN.this is the same object as this here. The config feeds the view builder and
        // also the import and transfer actions below.
        Properties appConfig = ConfigUtility.loadAppConfig(REPLACETN.this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // The function indices are passed as given and select which transition and helper
        // functions each group offers. Each group is installed as a menu under its own name.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 3, 10, 11, 12, 13, 14, 15});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // The shortcut actions are attached to the header block.
        DocumentViewBuilder.installComponents(documentView, replacetmasBlock, (new DocumentShortcutFunctionGroup(documentView)).getActions(), false);
        // Each child block gets its own PushImportDocumentLineAction. Both receive the REPLACETMAS
        // name and the header block, and each is given its own target block, so lines and refs are
        // imported separately.
        DocumentViewBuilder.installComponent(documentView, replacetlineBlock, new PushImportDocumentLineAction(documentView, replacetmasBlock, appConfig, "REPLACETMAS", replacetmasBlock, replacetlineBlock));
        DocumentViewBuilder.installComponent(documentView, replacetrefBlock, new PushImportDocumentLineAction(documentView, replacetmasBlock, appConfig, "REPLACETMAS", replacetmasBlock, replacetrefBlock));
        // The transfer action is installed on the header block, with a trailing true argument that
        // the import actions do not receive.
        DocumentViewBuilder.installComponent(documentView, replacetmasBlock, new TransferFromReplaceiAction(documentView, replacetmasBlock, appConfig), true);
        // Editing while approving is allowed only when the APPROVINGEDIT setting is exactly Y.
        // Because the check is written as "Y".equals, a missing (null) setting or any other value
        // disallows it without throwing.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    private Block createReplacetmasBlock() {
        // The header passes null where the child blocks pass their DBT classes.
        Block block = new Block(Replacetmas.class, null);
        // A new header is defaulted by ReplacetmasDefaultsApplier, which receives this
        // application's home wrapped in an ApplicationHomeVariable.
        block.setDefaultsApplier(new ReplacetmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        // The same LOV marks used for these pick lists are reused below to get the extra clause
        // for the customer and supplier validators.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        // orgId, locId and statusFlg cannot be edited, yet orgId and locId are still required by
        // the not-null validators below.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("statusFlg");
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        // Customer and supplier codes are checked against Customer and Supplier as the pairs
        // custId, orgId and suppId, orgId.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        block.addValidator(new DocDateValidator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        return block;
    }

    private Block createReplacetlineBlock() {
        Block block = new Block(Replacetline.class, ReplacetlineDBT.class);
        // The same calculator instance is registered on the block and handed to the defaults
        // applier, so new lines are numbered from the maximum this block tracks.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new ReplacetlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // Copied lines go through ReplacetlineDuplicateResetter.
        block.setDuplicateResetter(new ReplacetlineDuplicateResetter());
        // masRecKey is the parent link that ReplacetlineDBT filters on, and it is read-only
        // together with mainRecKey and uomId.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        // This validator takes the LOV bean registered for stkId above, which is why
        // registerLOVBean has to come before this line.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        return block;
    }

    /**
     * Follows the line block's calculator and defaults pattern, but adds no validators, LOVs or
     * automators; only masRecKey is read-only.
     */
    private Block createReplacetrefBlock() {
        Block block = new Block(Replacetref.class, ReplacetrefDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        // The calculator registered on this block is the one its defaults applier reads.
        block.setDefaultsApplier(new ReplacetrefDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new ReplacetrefDuplicateResetter());
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    @Override
    public Block[] getBlocks() {
        // The same instances are returned on every call, header first.
        return new Block[]{replacetmasBlock, replacetlineBlock, replacetrefBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Only the open and add context types are handled; any other context is ignored, and the
     * method always returns null.
     */
    @Override
    public ValueContext action(ValueContext actionContext) {
        if (actionContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) actionContext;
            // A source compound view takes precedence. Sample beans are used only when no view is
            // given, and if both are null nothing is opened.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (actionContext instanceof AddDocumentActionValueContext) {
            // Adding a document uses only the source compound view from the context.
            document.addDocument(((AddDocumentActionValueContext) actionContext).getSourceCompoundView());
        }
        return null;
    }
}
