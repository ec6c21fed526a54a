/*
 * Builds the SAMPLERN document editor: a Samplermas header block with a Samplerline sub-block, a
 * Document over them, and a view built from the application config with menus and actions. Both
 * blocks take their organisation, location and user from one ApplicationHome. That home is built
 * either from the shared session values or from the home of the application that opened this one.
 * After construction the framework reads the home, view and blocks through the getters, sends open
 * and add requests through action, and calls close to clean up the view.
 */
package com.solrolin.app.samplern;

import com.bririren.beans.StoremasLocView;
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
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Samplerline;
import com.bririren.pst.entity.Samplermas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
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
 * The SAMPLERN document: its header (Samplermas) with Samplerline rows. New documents take the home
 * organisation, location and user; lines are numbered in order, and lines can be brought in from
 * other documents (TransferFromSoAction, TransferFromWomatAction, TransferFromHandholdAction).
 */
public class SAMPLERN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SAMPLERN.class);
    private final ApplicationHome applicationHome;
    private final Block samplermasBlock;
    private final Block samplerlineBlock;
    private final Document document;
    private final View documentView;

    public SAMPLERN() {
        // No source home is given, so every value comes from EpbSharedObjects.
        this(null);
    }

    public SAMPLERN(ApplicationHome sourceApplicationHome) {
        // Charset, location, organisation and user are each taken from the source home when one is
        // given, otherwise from the shared session. The application name is always SAMPLERN.
        applicationHome = new ApplicationHome(
                SAMPLERN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // applicationHome must be assigned before the blocks are created, because both builders
        // pass it to their defaults appliers and the line block also uses it for its validator
        // clauses.
        samplermasBlock = createSamplermasBlock();
        samplerlineBlock = createSamplerlineBlock();
        samplermasBlock.addSubBlock(samplerlineBlock);

        // The document is rooted at the header block, so the line block is reached only through
        // the sub-block link made above.
        document = new Document(samplermasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The same appConfig feeds the view builder and the import and transfer actions below.
        Properties appConfig = ConfigUtility.loadAppConfig(SAMPLERN.this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 3, 10, 11, 12, 13, 14, 15});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentViewBuilder.installComponents(documentView, samplermasBlock, (new DocumentShortcutFunctionGroup(documentView)).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, samplerlineBlock, new PushImportDocumentLineAction(documentView, samplermasBlock, appConfig, "SAMPLERMAS", samplermasBlock, samplerlineBlock));
        // Each transfer action gets the view and the config. TransferFromHandholdAction is the
        // only one not given the header block.
        DocumentViewBuilder.installComponent(documentView, samplermasBlock, new TransferFromSoAction(documentView, samplermasBlock, appConfig), true);
        DocumentViewBuilder.installComponent(documentView, samplermasBlock, new TransferFromWomatAction(documentView, samplermasBlock, appConfig), true);
        DocumentViewBuilder.installComponent(documentView, samplermasBlock, new TransferFromHandholdAction(documentView, appConfig), true);
        // Editing while approving is allowed only when the APPROVINGEDIT setting is exactly "Y"; a
        // null value or any other value turns it off.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    private Block createSamplermasBlock() {
        Block block = new Block(Samplermas.class, null);
        // The defaults applier gets its own ApplicationHomeVariable over this application's home,
        // so new headers follow the source home when one was given.
        block.setDefaultsApplier(new SamplermasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        // orgId and locId cannot be edited in the block, and both must be non-null at validation,
        // at level 2 like the other checks.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new DocDateValidator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        return block;
    }

    private Block createSamplerlineBlock() {
        // Unlike the header block, the line block is loaded through SamplerlineDBT, the same class
        // the SAMPLER enquiry uses for its lines.
        Block block = new Block(Samplerline.class, SamplerlineDBT.class);
        // One MaxCalculator instance is both added to the block and handed to the line defaults
        // applier, so the applier works from the same lineNo maximum the block keeps. A separate
        // instance would not share that value.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SamplerlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new SamplerlineDuplicateResetter());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        // stkId and storeId must exist in Stkmas and StoremasLocView. Each check is limited by the
        // extra clause BusinessUtility builds from this home and the LOV registered for that
        // field.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        // Attributes 1 and 2 are checked as pairs with stkId against StkmasAttr1 and StkmasAttr2,
        // the rows that StkmasAttr1DBT and StkmasAttr2DBT load for each stock. Attributes 3 to 5
        // are checked against their detail tables by attribute id and value.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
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
        // Returns only the two blocks this document builds; the line block has no further
        // sub-blocks here.
        return new Block[]{samplermasBlock, samplerlineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 once the view is cleaned up, or logs the error and returns 1 if cleanup
        // throws; closeCondition is never read.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public ValueContext action(ValueContext actionContext) {
        // An open request uses the source compound view when there is one, and otherwise the
        // source sample beans, passing on the position and edit flag. With neither, nothing is
        // opened.
        if (actionContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) actionContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (actionContext instanceof AddDocumentActionValueContext) {
            // An add request passes only the source compound view to addDocument.
            document.addDocument(((AddDocumentActionValueContext) actionContext).getSourceCompoundView());
        }
        // The result is always null, whatever the request, and other context types are ignored.
        return null;
    }
}
