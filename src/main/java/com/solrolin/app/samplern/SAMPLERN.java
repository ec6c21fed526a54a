package com.solrolin.app.samplern;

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
import com.bririren.pst.entity.Samplerline;
import com.bririren.pst.entity.Samplermas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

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
        this(null);
    }

    public SAMPLERN(ApplicationHome sourceApplicationHome) {
        applicationHome = new ApplicationHome(
                SAMPLERN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        samplermasBlock = createSamplermasBlock();
        samplerlineBlock = createSamplerlineBlock();
        samplermasBlock.addSubBlock(samplerlineBlock);

        document = new Document(samplermasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        Properties appConfig = ConfigUtility.loadAppConfig(SAMPLERN.this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 3, 10, 11, 12, 13, 14, 15});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentViewBuilder.installComponents(documentView, samplermasBlock, (new DocumentShortcutFunctionGroup(documentView)).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, samplerlineBlock, new PushImportDocumentLineAction(documentView, samplermasBlock, appConfig, "SAMPLERMAS", samplermasBlock, samplerlineBlock));
        DocumentViewBuilder.installComponent(documentView, samplermasBlock, new TransferFromSoAction(documentView, samplermasBlock, appConfig), true);
        DocumentViewBuilder.installComponent(documentView, samplermasBlock, new TransferFromWomatAction(documentView, samplermasBlock, appConfig), true);
        DocumentViewBuilder.installComponent(documentView, samplermasBlock, new TransferFromHandholdAction(documentView, appConfig), true);
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    private Block createSamplermasBlock() {
        Block block = new Block(Samplermas.class, null);
        block.setDefaultsApplier(new SamplermasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        return block;
    }

    private Block createSamplerlineBlock() {
        Block block = new Block(Samplerline.class, SamplerlineDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SamplerlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new SamplerlineDuplicateResetter());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.registerReadOnlyFieldName("mainRecKey");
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
        return new Block[]{samplermasBlock, samplerlineBlock};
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

    @Override
    public ValueContext action(ValueContext actionContext) {
        if (actionContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) actionContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (actionContext instanceof AddDocumentActionValueContext) {
            document.addDocument(((AddDocumentActionValueContext) actionContext).getSourceCompoundView());
        }
        return null;
    }
}
