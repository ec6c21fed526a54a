/*
 * Builds the sales price book change screen as a two-level document, with the change header block
 * on top and its item lines as a sub-block. The constructor first fixes the application home, then
 * builds both blocks, then wraps them in a Document and builds its view and menus from one loaded
 * config. The block builders read the applicationHome field, so it must be assigned before they
 * run. The item block shares a max-line-number calculator with its defaults applier so that new
 * lines get the next number. The action method routes open and add requests into the document.
 */
package com.solrolin.app.spbstkchgn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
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
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.SalepbChgItem;
import com.bririren.pst.entity.SalepbchgMas;
import com.bririren.pst.entity.Saletype;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.Properties;

import javax.swing.Action;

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

    /**
     * Passing null makes every setting of the application home come from the shared objects.
     */
    public SPBSTKCHGN() {
        this(null);
    }

    /**
     * @param sourceApplicationHome the application home to take settings from, or null to use
     * the shared objects
     */
    public SPBSTKCHGN(ApplicationHome sourceApplicationHome) {
        // Each of charset, location, organisation and user is chosen on its own between the source
        // home and the shared objects. The app code is always this class's simple name.
        this.applicationHome = new ApplicationHome(
                SPBSTKCHGN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Must come after the applicationHome assignment, because the header builder wraps that
        // field for its defaults applier and both builders use it for validator clauses.
        this.salepbchgMasBlock = createSalepbchgMasBlock();
        this.salepbChgItemBlock = createSalepbChgItemBlock();
        // Linking the item block under the header is what makes the document treat the lines as
        // children of the change header.
        this.salepbchgMasBlock.addSubBlock(this.salepbChgItemBlock);
        this.document = new Document(this.salepbchgMasBlock);
        // Registers this object for header-bean change callbacks, which topBlockBeanChanged
        // receives but ignores.
        this.document.addDocumentListener(this);
        // Makes the application home available as a value context to everything that works on the
        // document.
        this.document.addValueContext(applicationHome);
        this.document.setSecurityControl(new SpbstkchgnSecurityControl());

        // Loaded once and reused by the view builder and the push-import action below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // The int array picks which transition functions the menu offers; the order given is the
        // order passed in.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                this.documentView, new int[]{0, 1, 2, 3, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        final DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                this.documentView, new int[]{1, 10, 11, 12, 13, 14, 15, 16, 30});
        DocumentViewBuilder.installMenu(this.documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Shortcut actions go on the header block only; the item block gets its own actions below.
        DocumentViewBuilder.installComponents(this.documentView, this.salepbchgMasBlock, new DocumentShortcutFunctionGroup(this.documentView).getActions(), false);
        // Installed on the item block, but the header block and the SALEPBCHG_MAS name are passed
        // as its source, so imported lines are pushed into the current change document.
        DocumentViewBuilder.installComponent(this.documentView, this.salepbChgItemBlock, new PushImportDocumentLineAction(this.documentView, this.salepbchgMasBlock, appConfig, "SALEPBCHG_MAS", this.salepbchgMasBlock, this.salepbChgItemBlock));
        // One Action instance serves as both the item-block component and its menu item, so both
        // share the same enabled state and handler.
        final Action stockQuantityAction = new StockQuantityAction(this.documentView, this.salepbChgItemBlock);
        DocumentViewBuilder.installComponent(this.documentView, this.salepbChgItemBlock, stockQuantityAction);
        DocumentViewBuilder.installMenuItem(this.documentView, this.salepbChgItemBlock, new Action[]{stockQuantityAction});
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y"; null or any
        // other value turns it off.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(this.documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Returns a new array on each call, with the header first and then the item block.
     */
    public Block[] getBlocks() {
        return new Block[]{salepbchgMasBlock, salepbChgItemBlock};
    }

    /**
     * Returns 0 when cleanup succeeds and 1 when it throws; the error is logged, not rethrown.
     */
    public int close(int closeCondition) {
        // closeCondition is not consulted; every close attempts the same cleanup.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * Called because this object is a registered document listener; header changes trigger nothing
     * here.
     */
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
    }

    /**
     * Opens from the source compound view when one is set, else from sample beans; adds a
     * document for an add request. Always returns null.
     */
    public ValueContext action(ValueContext action) {
        // Any other kind of action value context is ignored.
        if (action instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentAction = (OpenDocumentActionValueContext) action;
            // When neither a compound view nor sample beans are set, the open request does nothing
            // and no error is raised.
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
        // The null second argument means the header block has no custom loading thread, unlike the
        // item block.
        final Block block = new Block(SalepbchgMas.class, null);
        // The wrapper is built over the applicationHome field, which is one reason the constructor
        // assigns that field before building blocks.
        block.setDefaultsApplier(new SalepbchgMasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosMcCode_CampaignName());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.registerLOVBean("campaignId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        // userId, locId and appCode are filled by SalepbchgMasDefaultsApplier and are read-only
        // here, so a new header keeps the home values; docId is also read-only.
        block.registerReadOnlyFieldName("docId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("appCode");
        // The defaults applier fills locId, docDate and currId, so a new header passes these
        // checks unless the home currency lookup returns nothing.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        // The header's campaignId is matched against PosMcCode's mcId, so the field names on the
        // two sides differ.
        block.addValidator(new ForeignDatabaseValidator(PosMcCode.class, new String[]{"mcId"}, new String[]{"campaignId"}, 2));
        // The extra clause is built from the same LOV mark as the employee pick list, so a typed
        // employee must satisfy the same filter as one picked from the list; the customer check
        // below works the same way.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMEREDIT()), 2));
        // Currency is checked as the pair orgId plus currId, so a currency must exist for the
        // header's own organisation.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Saletype.class, "saletypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.registerFormPair("currId", "currRate");
        return block;
    }

    private Block createSalepbChgItemBlock() {
        // Lines are loaded through SalepbChgItemDBT, which restricts them to the current header's
        // rec key.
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
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        // stkId and uom must be entered, while ratio, prices, discNum and costPrice are pre-filled
        // by SalepbChgItemDefaultsApplier, so the other required checks pass unless a value is
        // cleared.
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("uom", 2));
        block.addValidator(new NotNullValidator("ratio", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));
        block.addValidator(new NotNullValidator("costPrice", 2));
        // Stock is checked with the clause of the same STKMASSALESINPUT LOV used for the stkId
        // pick list.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        // Attributes 1 and 2 are validated per stock item (stkId plus value), while attributes 3
        // to 5 are validated by their attribute id plus value.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        // The four Customize automators are registered between the framework's stock and PLU
        // automators and the stock-flag and attribute automators.
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(AutomatorMarks.PluIdAutomator());
        block.addAutomator(new CustomizeUomAutomator());
        block.addAutomator(new CustomizeListPriceAutomator());
        block.addAutomator(new CustomizeDiscChrAutomator());
        block.addAutomator(new CustomizeNetPriceAutomator());
        block.addAutomator(AutomatorMarks.StkFlgAutomator());
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        // The generic currency automator is bound to the purchase currency fields, not to a line
        // currency.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        // Record keys and source-document fields cannot be edited on a line.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        // discNum and ratio are read-only yet required, so their values must come from the
        // defaults applier or the automators, never from typing.
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("ratio");
        block.registerReadOnlyFieldName("srcAppCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcOrgId");
        block.registerReadOnlyFieldName("srcRecKey");
        // The attribute ids are read-only, and attributes 3 to 5 are validated against them, so
        // they are set by the attribute automators.
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        return block;
    }
}
