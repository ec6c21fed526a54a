package com.solrolin.app.spbstkchgn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.SalepbChgItem;
import com.bririren.pst.entity.SalepbchgMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sales price book change document: the change header (SALEPBCHG_MAS), whose document date is
 * locked once the document has an id when DOCDATE is "Y" ({@link SpbstkchgnSecurityControl}),
 * and its item lines (SALEPB_CHG_ITEM: the new prices of the items), whose unit gives the unit id
 * and ratio and whose list price and discount give the net price (the part's automators).
 */
public class SPBSTKCHGN extends AbstractApplication implements DocumentListener {

    private static final Log LOG = LogFactory.getLog(SPBSTKCHGN.class);

    private final ApplicationHome applicationHome;
    private final Block salepbchgMasBlock;
    private final Block salepbChgItemBlock;
    private final Document document;
    private final View documentView;

    public SPBSTKCHGN() {
        this(null);
    }

    /**
     * @param sourceApplicationHome the application home to take settings from, or null to use
     * the shared objects
     */
    public SPBSTKCHGN(ApplicationHome sourceApplicationHome) {
        this.applicationHome = new ApplicationHome(
                SPBSTKCHGN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        this.salepbchgMasBlock = createSalepbchgMasBlock();
        this.salepbChgItemBlock = createSalepbChgItemBlock();
        this.salepbchgMasBlock.addSubBlock(this.salepbChgItemBlock);
        this.document = new Document(this.salepbchgMasBlock);
        this.document.addDocumentListener(this);
        this.document.addValueContext(applicationHome);
        this.document.setSecurityControl(new SpbstkchgnSecurityControl());

        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                this.documentView, new int[]{0, 1, 2, 3, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    public Block[] getBlocks() {
        return new Block[]{salepbchgMasBlock, salepbChgItemBlock};
    }

    /**
     * Returns 0 when cleanup succeeds and 1 when it throws; the error is logged, not rethrown.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    public void topBlockBeanChanged(Object topBlockBeanCopy) {
    }

    /**
     * Opens from the source compound view when one is set, else from sample beans; adds a
     * document for an add request. Always returns null.
     */
    public ValueContext action(ValueContext action) {
        if (action instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentAction = (OpenDocumentActionValueContext) action;
            if (openDocumentAction.getSourceCompoundView() != null) {
                document.openDocument(openDocumentAction.getSourceCompoundView(), openDocumentAction.getSourcePosition(), openDocumentAction.isOpenForEdit());
            } else if (openDocumentAction.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentAction.getSourceSampleBeans(), openDocumentAction.getSourcePosition(), openDocumentAction.isOpenForEdit());
            }
        } else if (action instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentAction = (AddDocumentActionValueContext) action;
            document.addDocument(addDocumentAction.getSourceCompoundView());
        }
        return null;
    }

    private Block createSalepbchgMasBlock() {
        final Block block = new Block(SalepbchgMas.class, null);
        block.setDefaultsApplier(new SalepbchgMasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.registerReadOnlyFieldName("docId");
        return block;
    }

    private Block createSalepbChgItemBlock() {
        final Block block = new Block(SalepbChgItem.class, SalepbChgItemDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SalepbChgItemDefaultsApplier(maxLineNoCalculator));
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.SalepbItem_StkFlg());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.addAutomator(new CustomizeUomAutomator());
        block.addAutomator(new CustomizeListPriceAutomator());
        block.addAutomator(new CustomizeDiscChrAutomator());
        block.addAutomator(new CustomizeNetPriceAutomator());
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("ratio");
        block.registerReadOnlyFieldName("srcAppCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcOrgId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        return block;
    }
}
