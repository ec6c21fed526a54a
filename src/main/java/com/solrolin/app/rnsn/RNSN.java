package com.solrolin.app.rnsn;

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
import com.bririren.pst.entity.Rnsline;
import com.bririren.pst.entity.RnslineBatch;
import com.bririren.pst.entity.RnslineKit;
import com.bririren.pst.entity.Rnsmas;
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
 * The RNSN document: its header (Rnsmas) with Rnsline rows, RnslineBatch rows, RnslineKit rows. New
 * documents take the home organisation, location and user; lines are numbered in order, and lines
 * can be brought in from other documents (TransferFromWgrAction).
 */
public class RNSN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(RNSN.class);
    private final ApplicationHome applicationHome;
    private final Block rnsmasBlock;
    private final Block rnslineBlock;
    private final Block rnslineBatchBlock;
    private final Block rnslineKitBlock;
    private final Document document;
    private final View documentView;

    public RNSN() {
        this(null);
    }

    public RNSN(ApplicationHome sourceApplicationHome) {
        applicationHome = new ApplicationHome(
                RNSN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        rnsmasBlock = createRnsmasBlock();
        rnslineBlock = createRnslineBlock();
        rnslineBatchBlock = createRnslineBatchBlock();
        rnslineKitBlock = createRnslineKitBlock();
        rnsmasBlock.addSubBlock(rnslineBlock);
        rnslineBlock.addSubBlock(rnslineBatchBlock);
        rnslineBlock.addSubBlock(rnslineKitBlock);

        document = new Document(rnsmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        Properties appConfig = ConfigUtility.loadAppConfig(RNSN.this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 3, 10, 11, 12, 13, 14, 15});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentViewBuilder.installComponents(documentView, rnsmasBlock, (new DocumentShortcutFunctionGroup(documentView)).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, rnslineBlock, new PushImportDocumentLineAction(documentView, rnsmasBlock, appConfig, "RNSMAS", rnsmasBlock, rnslineBlock));
        DocumentViewBuilder.installComponent(documentView, rnslineBatchBlock, new PushImportDocumentLineAction(documentView, rnslineBlock, appConfig, "RNSMAS", rnsmasBlock, rnslineBatchBlock));
        DocumentViewBuilder.installComponent(documentView, rnslineKitBlock, new PushImportDocumentLineAction(documentView, rnslineBlock, appConfig, "RNSMAS", rnsmasBlock, rnslineKitBlock));
        DocumentViewBuilder.installComponent(documentView, rnsmasBlock, new TransferFromWgrAction(documentView, appConfig), true);
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    private Block createRnsmasBlock() {
        Block block = new Block(Rnsmas.class, null);
        block.setDefaultsApplier(new RnsmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        return block;
    }

    private Block createRnslineBlock() {
        Block block = new Block(Rnsline.class, RnslineDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RnslineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new RnslineDuplicateResetter());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    private Block createRnslineBatchBlock() {
        Block block = new Block(RnslineBatch.class, RnslineBatchDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RnslineBatchDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new RnslineBatchDuplicateResetter());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    private Block createRnslineKitBlock() {
        Block block = new Block(RnslineKit.class, RnslineKitDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RnslineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new RnslineKitDuplicateResetter());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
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
        return new Block[]{rnsmasBlock, rnslineBlock, rnslineBatchBlock, rnslineKitBlock};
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
