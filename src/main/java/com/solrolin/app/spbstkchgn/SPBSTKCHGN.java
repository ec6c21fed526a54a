package com.solrolin.app.spbstkchgn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.SalepbchgMas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sales price book change document (SALEPB_CHG): the change header, whose document date is locked
 * once the document has an id when DOCDATE is "Y" ({@link SpbstkchgnSecurityControl}). The part
 * holds no line table, so the document carries the header only.
 */
public class SPBSTKCHGN extends AbstractApplication implements DocumentListener {

    private static final Log LOG = LogFactory.getLog(SPBSTKCHGN.class);

    private final ApplicationHome applicationHome;
    private final Block salepbchgMasBlock;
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
        return new Block[]{salepbchgMasBlock};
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
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.registerReadOnlyFieldName("docId");
        return block;
    }
}
