/*
 * Builds a document-entry screen whose header block holds Rncmas rows and whose sub-blocks hold
 * lines, references, tax rows, kit, batch and distribution rows, clearing rows and "other" rows.
 * The constructor reads settings and privileges first, builds every block through the create
 * methods, attaches only the sub-blocks the settings allow, then wraps the header block in a
 * Document with a security control and builds the view with its menus and actions. The create
 * methods share three fields (remarklovSetting, disableStkQty and changeTaxId), which the
 * constructor must assign before calling them. At run time the document calls topBlockBeanChanged
 * whenever the header bean changes, action opens or adds documents passed in from elsewhere, and
 * close tears down the view.
 */
package com.solrolin.app.rncn;

import com.bririren.beans.Csaccmas;
import com.bririren.beans.Csmas;
import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnFromArapdtl;
import com.bririren.beans.TrnFromOinvmas;
import com.bririren.beans.TrnRncFromDo;
import com.bririren.beans.TrnRncFromInv;
import com.bririren.beans.TrnRncFromRncr;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.LinkedValueCalculator;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.Crmcampaign;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Dlycode;
import com.bririren.pst.entity.Dlytype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Qc;
import com.bririren.pst.entity.Rncclr;
import com.bririren.pst.entity.Rncline;
import com.bririren.pst.entity.RnclineBatch;
import com.bririren.pst.entity.RnclineDist;
import com.bririren.pst.entity.RnclineKit;
import com.bririren.pst.entity.Rncmas;
import com.bririren.pst.entity.Rncother;
import com.bririren.pst.entity.Rncref;
import com.bririren.pst.entity.Rnctax;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Sbookmas;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkhs;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.TmpGinput;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.bririren.pst.entity.Whbinmas;
import com.bririren.pst.entity.Whmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DefaultInputAction;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.DocumentScanAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSastAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeSaletypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomForeignDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements DocumentListener so that the constructor can register this instance on its own
 * Document; topBlockBeanChanged below is the callback that registration enables. The class keeps
 * no mutable state after construction apart from what the blocks, document and view hold.
 */
public class RNCN extends AbstractApplication implements DocumentListener {

    /**
     * Shared by every instance. In the code shown it is used only by close, to record a cleanup
     * failure before returning 1.
     */
    private static final Log LOG = LogFactory.getLog(RNCN.class);
    /**
     * The "rncn" bundle is loaded when each instance is created, before the constructor body runs.
     * It supplies the form group labels and calculator captions read in the create methods, so a
     * key missing from the bundle makes getString throw MissingResourceException while the screen
     * is being built.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("rncn", BundleControl.getAppBundleControl());
    /**
     * Built once in the constructor and read by every create method for org, location, user,
     * charset and app code. It is also added to the document as a value context, so the same
     * object serves both build time and run time.
     */
    private final ApplicationHome applicationHome;
    /**
     * The header's LegacyDocumentHeadRelatedInformationValidator is registered with this name, and
     * topBlockBeanChanged looks for the same name. Using one constant for both keeps the
     * registration and the lookup matched.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    /**
     * The nine block fields are final and each is assigned once in the constructor. Every block is
     * built whether or not the settings later attach it to the document, so a field is never null
     * after construction.
     */
    private final Block rncmasBlock;
    private final Block rnclineBlock;
    private final Block rncrefBlock;
    private final Block rnctaxBlock;
    private final Block rnclineKitBlock;
    private final Block rnclineBatchBlock;
    private final Block rnclineDistBlock;
    private final Block rncclrBlock;
    private final Block rncotherBlock;
    /**
     * The Document is created from rncmasBlock alone. It is assigned only after every sub-block
     * has been added, and action uses it to open or add documents.
     */
    private final Document document;
    /**
     * Built by DocumentViewBuilder from the document and the app config. getApplicationView
     * returns it, and close cleans it up.
     */
    private final View documentView;
    /**
     * This is the raw REMARKLOV setting value, and it may be null. Each create method compares it
     * with "Y" to decide whether the remark field gets the EPREMARK LOV, so null behaves the same
     * as any value other than "Y".
     */
    private final String remarklovSetting;
    /**
     * This is the raw DISABLESTKQTY value. When it is exactly "Y", stkQty is locked in the line,
     * kit and batch blocks; the distribution block locks stkQty regardless of this value.
     */
    private final String disableStkQty;
    /**
     * This holds the result of the RNC CHANGETAX privilege check for the current user and
     * location. False locks taxId in the header, line, tax and "other" blocks, but not in the kit
     * block.
     */
    private final boolean changeTaxId;

    /**
     * Returns the ApplicationHome built in the constructor, not one supplied by a caller. Its app
     * code is always the simple class name "RNCN", even when the caller's ApplicationHome carried
     * another code.
     */
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    /**
     * Returns the same view instance on every call; it is fixed when the constructor finishes.
     */
    public View getApplicationView() {
        return this.documentView;
    }

    /**
     * A new array is built on every call. The six transfer and temporary blocks at the end are
     * new, unconfigured Block instances each time, with no DBT class. They are never the same
     * objects as the configured blocks.
     */
    public Block[] getBlocks() {
        // The configured blocks come first, in the order header, line, ref, tax, kit, batch,
        // distribution, clearing, other. Blocks that a setting kept out of the document are still
        // in the array; for example, with MASREF set to "N", rncrefBlock is returned even though
        // the header does not contain it.
        return new Block[]{
                    this.rncmasBlock,
                    this.rnclineBlock,
                    this.rncrefBlock,
                    this.rnctaxBlock,
                    this.rnclineKitBlock,
                    this.rnclineBatchBlock,
                    this.rnclineDistBlock,
                    this.rncclrBlock,
                    this.rncotherBlock,
                    new Block(TrnRncFromDo.class, null),
                    new Block(TrnRncFromInv.class, null),
                    new Block(TrnFromArapdtl.class, null),
                    new Block(TrnFromOinvmas.class, null),
                    new Block(TrnRncFromRncr.class, null),
                    new Block(TmpGinput.class, null)
                };
    }

    /**
     * closeCondition is ignored. The method returns 1 if cleanup throws anything, after logging
     * it, and 0 otherwise. A failed cleanup is reported to the caller, never rethrown.
     */
    public int close(final int closeCondition) {
        // The catch takes Throwable, so Errors thrown during view cleanup are also turned into the
        // return code 1 instead of propagating.
        try {
            // Only the view is cleaned up here. The blocks, document and settings fields are left
            // as they are, so nothing else is released by close.
            documentView.cleanup();
        } catch (final Throwable throwable) {
            // Logs the application instance itself as the message, with the throwable attached,
            // before returning 1.
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }

    /**
     * This runs whenever the header bean changes. It re-runs only the customer-related head
     * validator, picked by its first associated field being custId. Line validators are not
     * touched.
     */
    public void topBlockBeanChanged(final Object topBlockBeanCopy) {
        // It assumes that validator has at least one associated field name, because index 0 is
        // read with no length check.
        for (final Validator validator : rncmasBlock.getValidators()) {
            // The instanceof test comes first, and && short-circuits, so getAssociatedFieldNames
            // is called only on LegacyDocumentHeadRelatedInformationValidator instances. If
            // several matching validators were registered, each one would be re-run in turn.
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator
                    && PROPERTY_CUST_ID.equals(validator.getAssociatedFieldNames()[0])) {
                // Each run is bracketed by initialize and cleanup, so the validator holds no state
                // between header changes. The second validate argument is null, meaning no value
                // context beyond the block's own.
                validator.initialize(rncmasBlock.getValueContexts());
                // The copy handed in by the document is what gets validated, so the live header
                // bean is not passed to the validator here.
                validator.validate(topBlockBeanCopy, null);
                validator.cleanup();
            }
        }
    }

    /**
     * A source compound view takes priority over sample beans. If both are null, nothing is
     * opened. Every branch returns null, so callers get no result context back.
     */
    public ValueContext action(final ValueContext valueContext) {
        // Any ValueContext that is neither an open nor an add context falls through both branches
        // and is ignored.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            final OpenDocumentActionValueContext openDocumentActionValueContext =
                    (OpenDocumentActionValueContext) valueContext;
            final Character todoType = openDocumentActionValueContext.getTodoType();
            // The compound-view form is chosen whenever a source compound view exists, even if
            // sample beans are also present.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(
                        openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(),
                        todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(
                        openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(),
                        todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            final AddDocumentActionValueContext addDocumentActionValueContext =
                    (AddDocumentActionValueContext) valueContext;
            // Only the source compound view is passed to addDocument, with no null check here;
            // whatever the AddDocumentActionValueContext holds goes straight through.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        // Both handled branches and the ignored case end here with null.
        return null;
    }

    /**
     * This builds the header block with defaults, lookups, read-only rules, validators and
     * automators. Several rules depend on app settings or user privileges read at build time. A
     * change to those settings only takes effect when the screen is built again.
     */
    private Block createRncmasBlock() {
        // Unlike every other configured block, the header block is built with null as its second
        // argument, so it has no DBT class.
        final Block block = new Block(Rncmas.class, null);
        // The defaults applier gets its own ApplicationHomeVariable, filled from the current org,
        // location, charset, user and app code.
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());
        // The defaults applier receives the ApplicationHomeVariable filled just above, so new
        // header rows take their defaults from the current org, location, user and app code.
        block.setDefaultsApplier(new RncmasDefaultsApplier(applicationHomeVariable));
        // The PQMarks entries registered from here to the Whmas one belong to the header block
        // only. The line, kit and other blocks each register their own set later.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Storemas_ConsignmentStoreName());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        // Here Accmas_ContAccName is given "contAccId" as an argument. The clearing and "other"
        // blocks call the no-argument form instead, matching their own contAcc field.
        block.addTransformSupport(PQMarks.Accmas_ContAccName("contAccId"));
        block.addTransformSupport(PQMarks.Whmas_Name());
        // The SystemConstantMarks entries are registered after all the PQMarks entries.
        // Crnmas_CrnType is used here as it stands, even though this block's entity is Rncmas.
        block.addTransformSupport(SystemConstantMarks.Docstatusqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Crnmas_CrnType());
        block.addTransformSupport(SystemConstantMarks._TransactionFlg());
        // Several validators later in this method fetch LOV beans back with block.getLOVBean, so
        // each field's LOV must be registered before the validator that uses it is built. Moving a
        // registerLOVBean call below its validator would hand that validator a different result.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        block.registerLOVBean("consignmentStoreId", LOVBeanMarks.STORECONSIGNMENTCUST());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1EDIT());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2EDIT());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3EDIT());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        // Billing and delivery geography fields share some LOVs but not others: countryId and
        // dcountryId both use COUNTRY, and zoneId and dzoneId both use ZONE. cityId and dcityId
        // use CITY and DCITY, and stateId and dstateId use STATE and DSTATE.
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.DCITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.DSTATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        // The delivery and billing address keys share the CUSTOMERADDR LOV. The DlyAddrKey and
        // BillAddrKey automators below fill the address fields from whichever key changes.
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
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
        // empId2 reuses the EMPEDIT LOV of empId, and its validator below maps empId2 onto EpEmp's
        // empId key.
        block.registerLOVBean("empId2", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        block.registerLOVBean("contAccId", LOVBeanMarks.ACCMASCONTEDIT());
        block.registerLOVBean("dattnTo", LOVBeanMarks.CUSTCONTACTDETAIL());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        // The remark LOV is registered only when REMARKLOV is exactly "Y". Every block repeats
        // this same test.
        if ("Y".equals(this.remarklovSetting)) {
            // Registered only when REMARKLOV is "Y"; otherwise remark stays free text with no LOV
            // in this block.
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Without the RNC CHANGETERM privilege, the header term is locked. The same check is
        // repeated for the "other" block.
        final boolean changeTermId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "RNC", "CHANGETERM");
        // The privilege is checked with the current user and location under the RNC code. A false
        // result only makes termId read-only; it does not remove the term LOV or its validator.
        if (!changeTermId) {
            block.registerReadOnlyFieldName("termId");
        }
        // changeTaxId was read in the constructor from the RNC CHANGETAX privilege. It locks taxId
        // here and again in the line, tax and "other" blocks.
        if (!this.changeTaxId) {
            block.registerReadOnlyFieldName("taxId");
        }
        // These fields are locked regardless of settings or privileges. orgId and locId are also
        // required by the NotNull validators below, so the defaults applier must fill them.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("postDate");
        block.registerReadOnlyFieldName("ttCompletFlg");
        block.registerReadOnlyFieldName("ttCompletDate");
        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("invPostKey");
        // The totals are locked because the line block's linked calculators write totalNet,
        // totalTax and grantTotal. The other totals here are locked as well, without any
        // calculator on this block writing them.
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("completeDocDate");
        block.registerReadOnlyFieldName("completeDocId");
        block.registerReadOnlyFieldName("completeSrcCode");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("amtSpell");
        // CUSTNAME locks the customer name for any value except "N". A null value leaves it
        // editable, unless the EDITCURRRATE rule below locks it anyway.
        String custname = BusinessUtility.getAppSetting(applicationHome,"CUSTNAME");
        // Example: CUSTNAME "Y" locks name; "N" leaves it open; null also leaves it open, unless
        // EDITCURRRATE below is not "Y".
        if (custname!=null && !"N".equals(custname)) {
            block.registerReadOnlyFieldName("name");
        }
        // Bill-to address fields are only editable when BILLADDR is exactly "Y". A null setting
        // locks them.
        String billAddrSetting=BusinessUtility.getSetting("BILLADDR"); 
        // BILLADDR is read with getSetting, not with the per-application getAppSetting used for
        // CUSTNAME, so it is not looked up per application.
        if(!"Y".equals(billAddrSetting)){
            block.registerReadOnlyFieldName("billAddrKey");
            block.registerReadOnlyFieldName("addrName");
            block.registerReadOnlyFieldName("address1");
            block.registerReadOnlyFieldName("address2");
            block.registerReadOnlyFieldName("address3");
            block.registerReadOnlyFieldName("address4");
            block.registerReadOnlyFieldName("phone");
            block.registerReadOnlyFieldName("cityId");
            block.registerReadOnlyFieldName("stateId");
            block.registerReadOnlyFieldName("countryId");
            block.registerReadOnlyFieldName("zoneId");
            block.registerReadOnlyFieldName("postalcode");
            block.registerReadOnlyFieldName("fax");
        }
        // The price lock only applies when CHANGEPRICE is "Y" and the user lacks the RNC
        // CHANGEPRICE privilege. Any other setting leaves the discount fields open.
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        // On the header, this rule locks only discChr and lumpsumDisc. The line and kit blocks
        // lock listPrice, discChr and netPrice under the same setting and privilege test.
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            // The privilege is looked up only inside this branch, so with CHANGEPRICE unset or not
            // "Y", no CHANGEPRICE privilege check runs at all.
            final boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "RNC", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("lumpsumDisc");
            }
         }
        // Unless EDITCURRRATE is exactly "Y", customer, currency and tax fields are all locked
        // together. This overlaps the taxId and name rules above, and a field locked by any rule
        // stays locked.
        String currRateSetting = BusinessUtility.getAppSetting(applicationHome, "EDITCURRRATE");
        // Example: EDITCURRRATE null or "N" locks all seven fields listed below; only "Y" leaves
        // them to the other rules. taxId, for instance, can then still be locked by the CHANGETAX
        // check above.
        if (!"Y".equals(currRateSetting)) {
            block.registerReadOnlyFieldName("currId");
            block.registerReadOnlyFieldName("currRate");
            block.registerReadOnlyFieldName("custId");
            block.registerReadOnlyFieldName("name");                 
            block.registerReadOnlyFieldName("taxId");
            block.registerReadOnlyFieldName("taxFlg");
            block.registerReadOnlyFieldName("taxRate");
        }

        // Severity 2 is passed to every validator in this class. It is used as-is throughout, and
        // mixing in another level would change how failures are reported.
        block.addValidator(new NotNullValidator("locId",2));
        block.addValidator(new NotNullValidator("orgId",2));
        block.addValidator(new NotNullValidator("docDate",2));
        block.addValidator(new NotNullValidator("taxId",2));
        block.addValidator(new NotNullValidator("taxRate",2));
        block.addValidator(new NotNullValidator("currId",2));
        block.addValidator(new NotNullValidator("currRate",2));
        block.addValidator(new NotNullValidator("discNum",2));
        // The customer id is checked against Customer using the custId LOV registered above. The
        // array form of the key allows composite keys elsewhere in this method, such as marking
        // with orgId.
        block.addValidator(new ForeignDatabaseValidator(
                Customer.class,
                new String[]{"custId"},
                block.getLOVBean("custId"),2));
        // projId, bookId and the other single-key validators pass the key as one string rather
        // than as an array. Some take an LOV bean and some do not, as written.
        block.addValidator(new ForeignDatabaseValidator(
                Projmas.class,
                "projId",
                block.getLOVBean("projId"),2));
        // Sbookmas is checked without an LOV bean, although bookId has the SBOOKMAS LOV registered
        // above.
        block.addValidator(new ForeignDatabaseValidator(
                Sbookmas.class, "bookId",2));
        block.addValidator(new ForeignDatabaseValidator(
                EpDept.class,
                new String[]{"deptId"},
                block.getLOVBean("deptId"),2));
        block.addValidator(new ForeignDatabaseValidator(
                EpEmp.class,
                new String[]{"empId"},
                block.getLOVBean("empId"),2));
        // empId2 is checked against the same employee table as empId, through the empId key.
        block.addValidator(new ForeignDatabaseValidator(
                EpEmp.class,
                new String[]{"empId"},
                new String[]{"empId2"},
                block.getLOVBean("empId2"),2));
        block.addValidator(new ForeignDatabaseValidator(
                EpTax.class,
                new String[]{"taxId"},
                block.getLOVBean("taxId"),2));
        // marking is validated together with orgId, so a marking code is accepted only when a row
        // with the same organisation exists.
        block.addValidator(new ForeignDatabaseValidator(
                Marking.class,
                new String[]{"marking", "orgId"},
                block.getLOVBean("marking"),2));
        block.addValidator(new ForeignDatabaseValidator(
                Mlvessel.class, "vslId",2));
        block.addValidator(new ForeignDatabaseValidator(
                EpTerm.class,
                new String[]{"termId"},
                block.getLOVBean("termId"),2));
        block.addValidator(new ForeignDatabaseValidator(
                Crmcampaign.class, "campaignId",2));
        block.addValidator(new ForeignDatabaseValidator(
                Trade.class, "tradeId",2));
        block.addValidator(new ForeignDatabaseValidator(
                Transport.class, "transportId",2));
        // This is the only header validator built with no arguments besides DocDateValidator, so
        // its field and severity come from the class itself.
        block.addValidator(new CustomizeSaletypeIdValidator());
        block.addValidator(new ForeignDatabaseValidator(
                Salescat1.class,
                "salescat1Id",
                block.getLOVBean("salescat1Id"),2));
        block.addValidator(new ForeignDatabaseValidator(
                Salescat2.class,
                "salescat2Id",
                block.getLOVBean("salescat2Id"),2));
        block.addValidator(new ForeignDatabaseValidator(
                Salescat3.class,
                "salescat3Id",
                block.getLOVBean("salescat3Id"),2));
        block.addValidator(new ForeignDatabaseValidator(
                EpCity.class, "cityId",2));
        block.addValidator(new ForeignDatabaseValidator(
                EpState.class, "stateId",2));
        block.addValidator(new ForeignDatabaseValidator(
                EpCountry.class, "countryId",2));
        block.addValidator(new ForeignDatabaseValidator(
                EpZone.class, "zoneId",2));
        // Delivery city, state, country and zone reuse the same master tables as the billing
        // fields, matched on the base key names.
        block.addValidator(new ForeignDatabaseValidator(
                EpCity.class, "cityId", "dcityId",2));
        block.addValidator(new ForeignDatabaseValidator(
                EpState.class, "stateId", "dstateId",2));
        block.addValidator(new ForeignDatabaseValidator(
                EpCountry.class, "countryId", "dcountryId",2));
        block.addValidator(new ForeignDatabaseValidator(
                EpZone.class,
                "zoneId", "dzoneId",2));
        // consignmentStoreId is mapped onto Storemas's storeId key, following the same two-name
        // pattern as the delivery address validators.
        block.addValidator(new ForeignDatabaseValidator(
                Storemas.class,
                "storeId",
                "consignmentStoreId",2));
        // Currency is validated per organisation, so a currency code that is valid in another org
        // fails here.
        block.addValidator(new ForeignDatabaseValidator(
                EpCurr.class,
                new String[]{"orgId", "currId"},2));
        block.addValidator(new ForeignDatabaseValidator(
                Whmas.class, "whId",2));
        // contAccId is mapped onto Accmas's accId key and uses the ACCMASCONTEDIT LOV registered
        // above.
        block.addValidator(new ForeignDatabaseValidator(
                Accmas.class,
                new String[] { "accId" },
                new String[] { "contAccId" },
                block.getLOVBean("contAccId"),2));
        // Analysis codes 1 to 9 are checked against GlanaDtl for this org only when VALIDATEANA is
        // exactly "Y". anaId10 is checked against CashflowCode instead.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            // For AnalysisCodeDatabaseValidator the severity 2 comes second, after the entity
            // class. It is followed by the code name and the current org id, so each check is
            // scoped to this organisation.
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            // anaId10 takes its LOV from GLANAID10, registered above, while its value is checked
            // against CashflowCode's code key.
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        // DocDateValidator is added with no arguments, so its field and severity come from the
        // class itself, unlike the other validators in this method.
        block.addValidator(new DocDateValidator());
        // This is the validator that topBlockBeanChanged finds and re-runs. If its field name
        // changes from PROPERTY_CUST_ID, that lookup stops matching.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator(PROPERTY_CUST_ID, null, null));
        // The header uses CurrIdAutomatorForSalesDocument. The line block uses the plain
        // CurrIdAutomator, and the "other" block uses CustomizeCurrIdAutomator, so currency
        // changes are handled differently in each block.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        block.addAutomator(AutomatorMarks.TermIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        // CustomizeDattnToAutomator is the one customised automator on the header. It is added
        // unconditionally, after the standard address and geography automators.
        block.addAutomator(new CustomizeDattnToAutomator());
        // Postal code automators are added only when POSTALCONT is "Y" and POSTALURL is longer
        // than 8 characters. One fills the billing address and one fills the delivery address.
        if("Y".equals(BusinessUtility.getSetting("POSTALCONT"))) {
            String postalUrlSetting = BusinessUtility.getSetting("POSTALURL");
            // Example: a POSTALURL of exactly 8 characters adds no automator, while 9 or more adds
            // both. When POSTALCONT is anything but "Y", POSTALURL is not read at all.
            if(postalUrlSetting!=null&& postalUrlSetting.length()>8){
            block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "postalcode", "address1"));
            block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "dpostalcode", "daddress1"));
            }
        }
        // Form group labels are taken from the bundle by key. The group names rncnGroup1 to
        // rncnGroup7 must match the names used by the view configuration.
        block.registerFormGroup("rncnGroup1", bundle.getString("RNCN_GROUP_1"));
        block.registerFormGroup("rncnGroup2", bundle.getString("RNCN_GROUP_2"));
        block.registerFormGroup("rncnGroup3", bundle.getString("RNCN_GROUP_3"));
        block.registerFormGroup("rncnGroup4", bundle.getString("RNCN_GROUP_4"));
        block.registerFormGroup("rncnGroup5", bundle.getString("RNCN_GROUP_5"));
        block.registerFormGroup("rncnGroup6", bundle.getString("RNCN_GROUP_6"));
        block.registerFormGroup("rncnGroup7", bundle.getString("RNCN_GROUP_7"));
        // Each pair puts a code field beside its companion, for example currId with currRate and
        // taxId with taxRate. These are the same fields the EDITCURRRATE rule above locks
        // together.
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        // HEADCOLFOCUS is trimmed, and a blank value is ignored.
        String fieldName = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
        if(fieldName != null && fieldName.trim().length()!=0){
            block.setRequestFocusFieldName(fieldName.trim());
        }
        // This call comes after the HEADCOLFOCUS branch. If the setter keeps a single field,
        // custId always wins.
        block.setRequestFocusFieldName("custId");
        // The block is returned fully configured. The constructor attaches sub-blocks to it later,
        // and none are added here.
        return block;
    }

    /**
     * This builds the line block. Its running totals feed the header totals through the linked
     * calculators at the end.
     */
    private Block createRnclineBlock() {
        // Unlike the header, the line block gets a DBT class, RnclineDBT, as its second argument.
        final Block block = new Block(Rncline.class, RnclineDBT.class);
        // The same MaxCalculator instance is registered on the block and handed to the defaults
        // applier. New rows can then take their line number from the highest lineNo already
        // present.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        // Example: if the highest lineNo already on the block is 30, the shared MaxCalculator
        // reports 30, which the defaults applier can use when numbering a new row.
        block.setDefaultsApplier(new RnclineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // RnclineDuplicateResetter is used when a line row is duplicated. Each child block below
        // sets its own resetter class.
        block.setDuplicateResetter(new RnclineDuplicateResetter());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Iqc_Name());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosDiscMas_DiscName());
        // These pooled columns (atpQty, onhandQty, colorMap and the others) are display values
        // looked up per row, not stored fields of Rncline.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
                    "atpQty", "atdQty", "onhandQty", "incomingQty", "inqcQty", "lineMsg", "colorMap", "packQty"}));
        // The SystemConstantMarks entries for line type, weight unit and kit flags come after the
        // pooled quantity columns, and the kit block repeats the first two.
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMASEDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        // The pluId LOV key PLUMASSALECUST matches the argument given to PluIdValidator below, so
        // picking and validating use the same PLU source.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        // UOMLOV chooses the UOM list. Exactly "N" gives the stock-referenced sales UOM list; any
        // other value, including null, gives the plain STKUOM list. The UOM validators below
        // follow the same test.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        // Example: UOMLOV "N" registers SALESUOMREFSTK; "Y", "S" or null register STKUOM. The same
        // uomlovSetting later chooses between CustomizeUomValidator and the "uom" form of
        // CustomizeUomForeignDatabaseValidator.
        if (uomlovSetting!=null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        // storeId picks from the STOREMASLOC LOV and is validated against StoremasLocView, so both
        // the list and the check use the location-scoped store view.
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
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
        // The refStkId LOV is registered whatever STKMASCUST says, but the StkmasCust validator
        // below is added only when that setting is "N".
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());
        block.registerLOVBean("iqcId", LOVBeanMarks.QC());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("discId", LOVBeanMarks.POSDISCMAS());
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // DISABLEUOMRATIO locks uomRatio for any value except "N". A null value leaves it
        // editable.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
        }
        // When DISABLESTKQTY is exactly "Y", stkQty is locked here; the kit and batch blocks
        // repeat the same test.
        if ("Y".equals(this.disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
        }
        //get the AppSetting SLISTPRICE of STKMAS
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // A separate ApplicationHomeVariable is used so that SLISTPRICE is read under the STKMAS
        // app code. The variable given to the defaults applier keeps the RNCN code.
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable,"SLISTPRICE");
        // listPrice is locked when SLISTPRICE is set to anything other than "Y". A null value
        // leaves it editable. CHANGEPRICE below can still lock it.
        if (listpricechgSetting !=null && !"Y".equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        // The CHANGEPRICE rule can lock listPrice again after the SLISTPRICE rule; registering the
        // same read-only field twice leaves it locked either way.
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            final boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "RNC", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
         }
        // Line taxId follows the same CHANGETAX privilege as the header. The kit block has no such
        // check.
        if (!this.changeTaxId) {
            block.registerReadOnlyFieldName("taxId");
        }
        // The fields locked from here on are record keys, stock attribute ids, computed line
        // totals, source-document links and cost values, none of which depend on settings or
        // privileges.
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("crnQty");
        block.registerReadOnlyFieldName("crnrQty");
        // Line taxRate is always read-only, while the header taxRate is locked only through the
        // EDITCURRRATE rule.
        block.registerReadOnlyFieldName("taxRate");
        // srcCode, srcLocId, srcRecKey, srcLineRecKey and srcDocId are locked against typing.
        // CustomizeStkIdAutomator, added below, sets them to null with PropertyUtils when a
        // non-empty stkId arrives.
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("refRecKey");
        // oriRecKey is one of the targets CustomizeStkIdAutomator clears. srcQty and traceRecKey
        // are the others handled there beyond the src fields.
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("timeStamp");
        block.registerReadOnlyFieldName("invQty");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("doDate");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("pbRemark");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("RQty");
        block.registerReadOnlyFieldName("srcQty");
        block.registerReadOnlyFieldName("homeLineTax");
        block.registerReadOnlyFieldName("homeLineTotalNet");
        block.registerReadOnlyFieldName("homeLineTotalWithTax");
        block.registerReadOnlyFieldName("lineCost");
        block.registerReadOnlyFieldName("lineTrnCost");
        block.registerReadOnlyFieldName("qcDefectQty");
        block.registerReadOnlyFieldName("skuId");
        // These two settings are read once here and only used by the conditional validators
        // further down.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // The raw values are kept so the UOM and StkmasCust validators below can test them without
        // reading the settings again.
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        // name, uomQty, stkQty, listPrice, discNum, netPrice and unitWeight must all be non-null
        // on each line, so the automators that fill them from stkId have to succeed before a line
        // can pass validation.
        block.addValidator(new NotNullValidator("name",2));
        block.addValidator(new NotNullValidator("uomQty",2));
        block.addValidator(new NotNullValidator("stkQty",2));
        block.addValidator(new NotNullValidator("listPrice",2));
        block.addValidator(new NotNullValidator("discNum",2));
        block.addValidator(new NotNullValidator("netPrice",2));
        block.addValidator(new NotNullValidator("unitWeight",2));
        // PluIdValidator is given the same PLUMASSALECUST key as the pluId LOV above.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        // stkId is checked against Stkmas through its STKMASSALESINPUT LOV.
        block.addValidator(new ForeignDatabaseValidator(
                Stkmas.class,
                "stkId",
                block.getLOVBean("stkId"),2));
        block.addValidator(new ForeignDatabaseValidator(
                Projmas.class,
                "projId",
                block.getLOVBean("projId"),2));
        block.addValidator(new ForeignDatabaseValidator(
                EpDept.class, new String[] {"deptId" },
                block.getLOVBean("deptId"),2));
        block.addValidator(new ForeignDatabaseValidator(
                EpEmp.class,
                new String[]{"empId"},
                block.getLOVBean("empId"),2));
        block.addValidator(new ForeignDatabaseValidator(
                Stkhs.class, "hsId",2));
        // iqcId is checked against Qc's qcId key, and the QC LOV is registered above for iqcId.
        block.addValidator(new ForeignDatabaseValidator(
                Qc.class, "qcId", "iqcId",2));
        block.addValidator(new ForeignDatabaseValidator(
                PosMcCode.class, "mcId",2));
        block.addValidator(new ForeignDatabaseValidator(
                PosDiscMas.class, "discId",2));
        block.addValidator(new ForeignDatabaseValidator(
                StoremasLocView.class,
                "storeId",
                block.getLOVBean("storeId"),2));
        // UOM validation happens only when UOMREFSTK is "N" or "S". For any other value, the line
        // UOM is not checked against a master.
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            // Example: UOMREFSTK "S" with UOMLOV "N" adds CustomizeUomValidator plus the
            // no-argument CustomizeUomForeignDatabaseValidator; with UOMLOV null it adds the "uom"
            // form of CustomizeUomForeignDatabaseValidator plus the no-argument form instead.
            if (uomlovSetting!=null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
            } else {
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
            }
            // The no-argument CustomizeUomForeignDatabaseValidator is added in both branches, so
            // every UOM-checked line gets two UOM validators.
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
        }
        block.addValidator(new ForeignDatabaseValidator(
                Accmas.class, new String[]{"accId"},
                block.getLOVBean("accId"),2));
        block.addValidator(new ForeignDatabaseValidator(
                EpTax.class, new String[] { "taxId" },
                block.getLOVBean("taxId"),2));
        block.addValidator(new ForeignDatabaseValidator(
                Dlytype.class, "dlytypeId",2));
        // dlyzoneId is mapped onto EpZone's zoneId key, using the ZONE LOV registered for
        // dlyzoneId above.
        block.addValidator(new ForeignDatabaseValidator(
                EpZone.class, "zoneId", "dlyzoneId",2));
        block.addValidator(new ForeignDatabaseValidator(
                Dlycode.class, "dlycodeId",2));
        // Stock attributes 1 and 2 are checked per stock item. Attributes 3 to 5 are checked
        // against their own detail tables, keyed by attribute id.
        block.addValidator(new ForeignDatabaseValidator(
                StkmasAttr1.class, new String[]{"stkId","stkattr1"},2));
        block.addValidator(new ForeignDatabaseValidator(
                StkmasAttr2.class, new String[]{"stkId", "stkattr2"},2));
        block.addValidator(new ForeignDatabaseValidator(
                Stkattr3Dtl.class, new String[]{
                    "stkattr3Id","stkattr3"},2));
        block.addValidator(new ForeignDatabaseValidator(
                Stkattr4Dtl.class, new String[]{
                    "stkattr4Id","stkattr4"},2));
        block.addValidator(new ForeignDatabaseValidator(
                Stkattr5Dtl.class, new String[]{
                    "stkattr5Id", "stkattr5"},2));
        // The attribute master ids are checked on their own as well, in addition to the detail
        // checks that pair each with its value.
        block.addValidator(new ForeignDatabaseValidator(
                Stkattr1.class, "stkattr1Id",2));
        block.addValidator(new ForeignDatabaseValidator(
                Stkattr2.class, "stkattr2Id",2));
        block.addValidator(new ForeignDatabaseValidator(
                Stkattr3.class, "stkattr3Id",2));
        block.addValidator(new ForeignDatabaseValidator(
                Stkattr4.class, "stkattr4Id",2));
        block.addValidator(new ForeignDatabaseValidator(
                Stkattr5.class, "stkattr5Id",2));
        // When STKMASCUST is exactly "N", refStkId must exist as a customer stock code.
        if(stkMasCustSetting!=null && "N".equals(stkMasCustSetting)){
            block.addValidator(new ForeignDatabaseValidator(
                StkmasCust.class,
                "stkIdCust",
                "refStkId",2));
        }
        // VALIDATEANA is read again for each block. A setting change between two create calls
        // could therefore give the blocks different analysis-code validation.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        // The two true flags are passed for pluId and stkId but not for storeId. These validators
        // compare line values with the header entity Rncmas.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rncmas.class, "pluId", true, true));
        // The stkId check mirrors the pluId one with both flags true, while the storeId form below
        // passes neither flag.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rncmas.class, "stkId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rncmas.class, "storeId"));
        // The standard stock automator is registered first. CustomizeStkIdAutomator follows it and
        // only clears source links, without filling stock values.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        // The customised stock automator is added right after the standard one and only on this
        // block. Kit rows do not get it.
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        // ListPriceAutomator, DiscChrAutomator and NetPriceAutomator handle the pricing chain.
        // CHANGEPRICE can lock their fields, but the automators are still registered.
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        // The four UOM and quantity automators use the ForDocument variants here. The batch block
        // uses the plain variants instead.
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // The line block uses the plain CurrIdAutomator. CustomizeCurrIdAutomator, which looks up
        // a rate and can reprice a row that has a stkId, is registered only on the "other" block.
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        // With STKNAMEUOM set to "Y", the tooltip shows stock name details and turns red when uom
        // differs from uomId. Otherwise it just shows the name.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            // Under STKNAMEUOM "Y", two tooltip switches are added; otherwise one name switch is
            // added. The remark switch after the branch is added in both cases.
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        // The remark tooltip is added after the setting-driven switches, so it is always the last
        // tooltip switch on the line block.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // These linked calculators sum line values into header totals: lineTotalNet into totalNet,
        // lineTax into totalTax and lineTotalWithTax into grantTotal. That is why those header
        // fields are read-only.
        block.addCalculator(new LinkedValueCalculator(
                "lineTotalNet", Rncmas.class,
                "totalNet",
                bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator(
                "lineTax", Rncmas.class,
                "totalTax",
                bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator(
                "lineTotalWithTax", Rncmas.class,
                "grantTotal",
                bundle.getString("STRING_GRAND_TOTAL")));
        // COLFOCUS may be null. In that case the block gets no requested focus field.
        block.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS"));
        // The block returns with its sub-blocks still unset. Kit, batch and distribution are
        // attached by the constructor.
        return block;
    }

    /**
     * Reference rows get line numbers from their own MaxCalculator. Only the two record keys are
     * read-only.
     */
    private Block createRncrefBlock() {
        // Reference rows have their own DBT class and MaxCalculator, separate from the line
        // block's lineNo sequence.
        final Block block = new Block(Rncref.class, RncrefDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RncrefDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new RncrefDuplicateResetter());
        // docrefId gets the DOCREFMAS LOV, but this block has no validator at all, so docrefId is
        // not checked against a master here.
        block.registerLOVBean("docrefId", LOVBeanMarks.DOCREFMAS());
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // CustomizeDocrefIdAutomator is the only automator on this block. It is added before the
        // read-only rules, which does not affect it.
        block.addAutomator(new CustomizeDocrefIdAutomator());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    /**
     * Tax rows carry both the base and the source amounts, each in document currency and home
     * currency. The automators keep each pair in step through currRate.
     */
    private Block createRnctaxBlock() {
        // Tax rows use RnctaxDBT but no MaxCalculator. RnctaxDefaultsApplier takes only the
        // ApplicationHomeVariable, so tax rows get no lineNo from a running maximum.
        final Block block = new Block(Rnctax.class, RnctaxDBT.class);
        block.setDefaultsApplier(new RnctaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        // On this block, the accId field holds a customer id. That is why its LOV is CUSTOMER and
        // the validator below maps accId to custId.
        block.registerLOVBean("accId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Besides the keys, taxRate, qrRandom and printFlg are locked on every tax row; taxId is
        // added below only without CHANGETAX.
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oinvRecKey");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("qrRandom");
        block.registerReadOnlyFieldName("printFlg");
        if (!this.changeTaxId) {
            block.registerReadOnlyFieldName("taxId");
        }
        // taxId, refDate and taxSign are required on each tax row. taxSign has its
        // SystemConstantMarks transform support registered above.
        block.addValidator(new NotNullValidator("taxId",2));
        block.addValidator(new NotNullValidator("refDate",2));
        block.addValidator(new NotNullValidator("taxSign",2));
        block.addValidator(new ForeignDatabaseValidator(
                EpTax.class,
                new String[]{"taxId"},
                block.getLOVBean("taxId"),2));
        // Currency is validated per organisation, just as on the header.
        block.addValidator(new ForeignDatabaseValidator(
                EpCurr.class,
                new String[]{"orgId", "currId"},2));
        block.addValidator(new ForeignDatabaseValidator(
                Customer.class,
                new String[]{"custId"},
                new String[]{"accId"},
                block.getLOVBean("accId"),2));
        // The customised accId automator is added before the standard TaxIdAutomator, so it comes
        // first in this block's automator list.
        block.addAutomator(new CustomizeAccIdForCustIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // Currency automators are registered once for amt and once for srcAmt, so a rate change
        // updates both amount pairs.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        // CurrRateAutomator takes amount, rate and home-amount field names in that order. Example:
        // currAmt is converted through currRate into amt, and srcCurrAmt into srcAmt.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        // CurrAmtAutomator receives the same three names for each pair. Changes to the currency
        // amount therefore reach the home amount as well as rate changes do.
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        // TaxXAutomator is attached to currId, currRate, taxId, taxRate and srcCurrAmt. A change
        // to any of these triggers it.
        block.addAutomator(AutomatorMarks.TaxXAutomator("currId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("currRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("srcCurrAmt"));
        // Four FieldCalculators total the amount columns, each captioned from the bundle. Their
        // order matches the field pairs above.
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", this.bundle.getString("CALCULATOR_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("amt", this.bundle.getString("CALCULATOR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcCurrAmt", this.bundle.getString("CALCULATOR_SRC_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcAmt", this.bundle.getString("CALCULATOR_SRC_AMT")));
        // The two custom calculators hang on recKey and currRate but report currTotalAmt and
        // homeTotalAmt.
        block.addCalculator(new CustomCalculator("recKey", this.bundle.getString("CALCULATOR_TOTAL_INV_CURRAMT"), "currTotalAmt"));
        block.addCalculator(new CustomCalculator("currRate", this.bundle.getString("CALCULATOR_TOTAL_INV_HOMEAMT"), "homeTotalAmt"));
        // The tax block returns with no tooltip switches, unlike the line, kit and clearing
        // blocks.
        return block;
    }

    /**
     * The kit block mostly mirrors the line block. It differs in three ways: storeId is mandatory,
     * there are no tax, currency or customised-stock automators, and there are no links to header
     * totals.
     */
    private Block createRnclineKitBlock() {
        // Kit rows have their own DBT class, lineNo sequence and duplicate resetter, separate from
        // the parent line block.
        final Block block = new Block(RnclineKit.class, RnclineKitDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RnclineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new RnclineKitDuplicateResetter());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        // Epappcharset_SrcCodeName is registered on kit rows but not on the line block. The
        // distribution and clearing blocks register it too.
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
                    "atpQty", "atdQty", "onhandQty", "incomingQty", "inqcQty", "lineMsg", "colorMap", "packQty"}));
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        // UOMLOV is read again here rather than taken from the line block, so both blocks apply
        // the same "N" test independently.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting!=null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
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
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // The DISABLEUOMRATIO, DISABLESTKQTY, SLISTPRICE and CHANGEPRICE rules repeat the line
        // block's tests exactly. The CHANGETAX lock on taxId does not appear in this block.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
        }
        if ("Y".equals(this.disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
        }
        //get the AppSetting SLISTPRICE of STKMAS
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // As in the line block, a separate variable carries the STKMAS app code so SLISTPRICE is
        // read for that application.
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable,"SLISTPRICE");
        if (listpricechgSetting !=null && !"Y".equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            final boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "RNC", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
         }
        // The kit block locks the same key, attribute, source and total fields as the line block
        // but leaves out recKey, timeStamp, invQty and the home totals. Those fields are not
        // locked here.
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("pbRemark");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcQty");
        block.registerReadOnlyFieldName("skuId");
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        // The required fields match the line block's list; storeId is added on the next line.
        block.addValidator(new NotNullValidator("name",2));
        block.addValidator(new NotNullValidator("uomQty",2));
        block.addValidator(new NotNullValidator("stkQty",2));
        block.addValidator(new NotNullValidator("listPrice",2));
        block.addValidator(new NotNullValidator("discNum",2));
        block.addValidator(new NotNullValidator("netPrice",2));
        block.addValidator(new NotNullValidator("unitWeight",2));
        // Kit rows require storeId, while parent lines only validate it when it is present.
        block.addValidator(new NotNullValidator("storeId",2));
        // PluIdValidator uses the same PLUMASSALECUST key as the kit pluId LOV.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(
                Stkmas.class,
                "stkId",
                block.getLOVBean("stkId"),2));
        block.addValidator(new ForeignDatabaseValidator(
                Stkhs.class, "hsId",2));
        block.addValidator(new ForeignDatabaseValidator(
                StoremasLocView.class,
                "storeId",
                block.getLOVBean("storeId"),2));
        block.addValidator(new ForeignDatabaseValidator(
                EpDept.class, new String[] {"deptId" },
                block.getLOVBean("deptId"),2));
        // The UOM validator choice follows the line block's rules. It uses this block's own
        // uomlovSetting and uomRefStkSetting reads.
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            if (uomlovSetting!=null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
            }else{
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
            }
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
        }
        block.addValidator(new ForeignDatabaseValidator(
                StkmasAttr1.class, new String[]{"stkId","stkattr1"},2));
        block.addValidator(new ForeignDatabaseValidator(
                StkmasAttr2.class, new String[]{"stkId", "stkattr2"},2));
        block.addValidator(new ForeignDatabaseValidator(
                Stkattr3Dtl.class, new String[]{
                    "stkattr3Id","stkattr3"},2));
        block.addValidator(new ForeignDatabaseValidator(
                Stkattr4Dtl.class, new String[]{
                    "stkattr4Id","stkattr4"},2));
        block.addValidator(new ForeignDatabaseValidator(
                Stkattr5Dtl.class, new String[]{
                    "stkattr5Id", "stkattr5"},2));
        block.addValidator(new ForeignDatabaseValidator(
                Stkattr1.class, "stkattr1Id",2));
        block.addValidator(new ForeignDatabaseValidator(
                Stkattr2.class, "stkattr2Id",2));
        block.addValidator(new ForeignDatabaseValidator(
                Stkattr3.class, "stkattr3Id",2));
        block.addValidator(new ForeignDatabaseValidator(
                Stkattr4.class, "stkattr4Id",2));
        block.addValidator(new ForeignDatabaseValidator(
                Stkattr5.class, "stkattr5Id",2));
        if(stkMasCustSetting!=null && "N".equals(stkMasCustSetting)){
            block.addValidator(new ForeignDatabaseValidator(
                StkmasCust.class,
                "stkIdCust",
                "refStkId",2));
        }
           // The analysis-code validators are the same nine GlanaDtl checks plus the CashflowCode
           // check used on the other blocks.
           if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
                 block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
                 block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
                 block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
                 block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
                 block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
                 block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
                 block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
                 block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
                 block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
                 block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
           }

        // The three line-related validators are added with the same arguments as in the line
        // block, so kit rows are compared with the Rncmas header in the same way.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rncmas.class, "pluId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rncmas.class, "stkId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rncmas.class, "storeId"));
        // The kit automator list matches the line block's, except that the customised stock, tax
        // and currency automators are left out.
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
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        // The tooltip setup repeats the line block's STKNAMEUOM branch and then adds the remark
        // tooltip.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // No LinkedValueCalculator is added here, so kit row totals do not feed the header totals.
        return block;
    }

    /**
     * Batch rows validate UOM only when UOMREFSTK is exactly "N". Line rows also accept "S".
     */
    private Block createRnclineBatchBlock() {
        // Batch rows have their own DBT class, lineNo sequence and duplicate resetter.
        final Block block = new Block(RnclineBatch.class, RnclineBatchDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RnclineBatchDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new RnclineBatchDuplicateResetter());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        // Whmas_Name is registered for the warehouse column, matching the whId LOV and validator
        // below.
        block.addTransformSupport(PQMarks.Whmas_Name());
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        // The UOM LOV follows the same UOMLOV test as the line and kit blocks.
        if (uomlovSetting!=null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("binId", LOVBeanMarks.WHBINMAS());
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
        }
        // DISABLESTKQTY "Y" locks batch stkQty too, as in the line and kit blocks.
        if ("Y".equals(this.disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
        }
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // Only uomQty and stkQty are required on batch rows; whId and binId are checked only when
        // present.
        block.addValidator(new NotNullValidator("uomQty",2));
        block.addValidator(new NotNullValidator("stkQty",2));
        block.addValidator(new ForeignDatabaseValidator(
                Whmas.class, "whId",2));
        // binId is checked against the warehouse bin master through its whbinId key.
        block.addValidator(new ForeignDatabaseValidator(
                Whbinmas.class,
                "whbinId",
                "binId",2));
        // Example: UOMREFSTK "S" adds UOM checks on line and kit rows but not here, while "N" adds
        // them in all three blocks.
        if (uomRefStkSetting!=null && "N".equals(uomRefStkSetting)) {
            // uom is checked against Stkuom's uomId key with the uom LOV. The next validator
            // checks uomId itself against the same table.
            block.addValidator(new ForeignDatabaseValidator(
                Stkuom.class,
                "uomId",
                "uom",
                block.getLOVBean("uom"),2));
            block.addValidator(new ForeignDatabaseValidator(
                Stkuom.class,
                "uomId",
                block.getLOVBean("uomId"),2));
        }
        // Batch rows use the plain UOM and quantity automators rather than the ForDocument
        // variants used on line and kit rows.
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        return block;
    }

    /**
     * Distribution rows keep stkQty and all source references read-only, so only store, project
     * and remark can be edited.
     */
    private Block createRnclineDistBlock() {
        // Distribution rows have their own DBT class, lineNo sequence and duplicate resetter.
        final Block block = new Block(RnclineDist.class, RnclineDistDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RnclineDistDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new RnclineDistDuplicateResetter());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // Only storeId and projId have LOVs here, matching the two validators at the end of the
        // method.
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // stkQty is locked here regardless of DISABLESTKQTY. srcDistRecKey joins the usual
        // source-link fields as read-only.
        block.registerReadOnlyFieldName("stkQty");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDistRecKey");
        // Store and project are the only validated fields. Distribution rows have no NotNull
        // validators.
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", block.getLOVBean("storeId"),2));
        block.addValidator(new ForeignDatabaseValidator(
                Projmas.class, "projId", block.getLOVBean("projId"),2));
        return block;
    }

    /**
     * The clearing block has no defaults applier, because rows are not entered by hand. Almost
     * every column is read-only, and insert and duplicate are disabled in the constructor.
     */
    private Block createRncclrBlock() {
        // The clearing block has a DBT class and a duplicate resetter but no MaxCalculator and no
        // defaults applier.
        final Block block = new Block(Rncclr.class, RncclrDBT.class);
        block.setDuplicateResetter(new RncclrDuplicateResetter());
        // The Csaccmas_AccNamenoflg transform support is used here, while the "other" block
        // registers Csaccmas_AccName instead.
        block.addTransformSupport(PQMarks.Csaccmas_AccNamenoflg());
        block.addTransformSupport(PQMarks.Accmas_RefName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        // The no-argument ContAccName form is used here. The header passes "contAccId" instead.
        block.addTransformSupport(PQMarks.Accmas_ContAccName()); 
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // The read-only list covers every account, currency, amount, analysis and source column
        // shown. Of the amount columns named in this block, clrCurrOpenAmt is left unlocked.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("dtlRecKey");
        block.registerReadOnlyFieldName("itemDate");
        block.registerReadOnlyFieldName("accId");
        block.registerReadOnlyFieldName("description");
        block.registerReadOnlyFieldName("itemRef");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        block.registerReadOnlyFieldName("currCr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("currDr");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("clrOpenAmt");
        block.registerReadOnlyFieldName("currOpenAmt");
        block.registerReadOnlyFieldName("openAmt");
        block.registerReadOnlyFieldName("gainlossAmt");
        block.registerReadOnlyFieldName("refId");
        block.registerReadOnlyFieldName("empId");
        block.registerReadOnlyFieldName("projId");
        block.registerReadOnlyFieldName("deptId");
        block.registerReadOnlyFieldName("anaId1");
        block.registerReadOnlyFieldName("anaId2");
        block.registerReadOnlyFieldName("anaId3");
        block.registerReadOnlyFieldName("anaId4");
        block.registerReadOnlyFieldName("anaId5");
        block.registerReadOnlyFieldName("anaId6");
        block.registerReadOnlyFieldName("anaId7");
        block.registerReadOnlyFieldName("anaId8");
        block.registerReadOnlyFieldName("anaId9");
        block.registerReadOnlyFieldName("anaId10");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("contAcc");
        block.registerReadOnlyFieldName("clrCurrRate");
        // accId and currRate are required even though both are read-only. They must arrive already
        // filled on rows brought in by transfer.
        block.addValidator(new NotNullValidator("accId",2));
        block.addValidator(new NotNullValidator("currRate",2));
        // accId is checked together with orgId, so an account that exists only in another
        // organisation fails here.
        block.addValidator(new ForeignDatabaseValidator(
                Accmas.class,
                new String[]{"accId", "orgId"},2));
        block.addValidator(new ForeignDatabaseValidator(
                EpDept.class,
                new String[]{"deptId"},
                block.getLOVBean("deptId"),2));
        block.addValidator(new ForeignDatabaseValidator(
                EpEmp.class,
                new String[]{"empId"},
                block.getLOVBean("empId"),2));
        // projId is validated without an LOV bean, and no project LOV is registered in this block.
        block.addValidator(new ForeignDatabaseValidator(
                Projmas.class, "projId",2));
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
                 block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        // Open amounts are converted with currRate in both currency pairs. The two field
        // calculators then total the clearing amounts.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("clrCurrOpenAmt", "currRate", "clrOpenAmt"));
        // clrCurrOpenAmt is the amount column this block leaves editable, so changing it drives
        // clrOpenAmt through currRate. currOpenAmt and openAmt are both locked.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currOpenAmt", "currRate", "openAmt"));
        // The clearing block gets name and remark tooltips but none of the STKNAMEUOM-dependent
        // switches.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        block.addCalculator(CalculatorMarks.FieldCalculator("clrCurrOpenAmt", this.bundle.getString("CALCULATOR_TOTAL_CLR_CURR_OPEN_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("clrOpenAmt", this.bundle.getString("CALCULATOR_TOTAL_CLR_OPEN_AMT")));
        // The block is attached only when BYPASSCRN is not "N". The constructor then also disables
        // insert and duplicate on it.
        return block;
    }

    /**
     * The "other" block uses customised automators for tax and currency. Debit and credit home
     * amounts are derived from currDr and currCr, so dr, cr and srcAmt are read-only.
     */
    private Block createRncotherBlock() {
        // The "other" rows have their own DBT class, lineNo sequence and duplicate resetter.
        final Block block = new Block(Rncother.class, RncotherDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RncotherDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new RncotherDuplicateResetter());
        block.addTransformSupport(PQMarks.Csaccmas_AccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        // Nrinother_AccType is the transform support for accType, which
        // AccTypeAutomatorForDocument fills from accId below.
        block.addTransformSupport(SystemConstantMarks.Nrinother_AccType());
        // accId picks from the CSACCMAS2 LOV, while contAcc picks from ACCMASCONTEDIT. The two
        // accounts come from different masters.
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONTEDIT());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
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
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // The CHANGETERM privilege is checked again here rather than reusing the header's result,
        // so the two blocks could disagree if the privilege changed between the two calls.
        boolean changeTermId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "RNC", "CHANGETERM");
        if (!changeTermId) {
            block.registerReadOnlyFieldName("termId");
        }
        if (!this.changeTaxId) {
            block.registerReadOnlyFieldName("taxId");
        }
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // dr, cr and srcAmt are targets of CustomizeCurrRateAutomator and the CurrRate and CurrAmt
        // automators below. taxRate is locked as well.
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("taxRate");
        // accType, accId, description and currRate are required on every "other" row.
        block.addValidator(new NotNullValidator("accType",2));
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("description",2));
        block.addValidator(new NotNullValidator("currRate",2));
        block.addValidator(new ForeignDatabaseValidator(
                Projmas.class,
                "projId",
                block.getLOVBean("projId"),2));
        block.addValidator(new ForeignDatabaseValidator(
                EpDept.class,
                new String[]{"deptId"},
                block.getLOVBean("deptId"),2));
        block.addValidator(new ForeignDatabaseValidator(
                EpEmp.class,
                new String[]{"empId"},
                block.getLOVBean("empId"),2));
        // accId here is a customer or supplier account id, checked against Csaccmas through its
        // csId key. contAcc is checked against the general ledger accounts.
        block.addValidator(new ForeignDatabaseValidator(
                Csaccmas.class, new String[]{"csId"},
                new String[]{"accId"},
                block.getLOVBean("accId"),2));
        block.addValidator(new ForeignDatabaseValidator(
                Accmas.class, new String[]{"accId"},
                new String[]{"contAcc"},
                block.getLOVBean("contAcc"),2));
        // The currency is checked per organisation, as in the header and tax blocks.
        block.addValidator(new ForeignDatabaseValidator(
                EpCurr.class,
                new String[]{"orgId", "currId"},2));
        block.addValidator(new ForeignDatabaseValidator(
                EpTerm.class,
                new String[]{"termId"},
                block.getLOVBean("termId"),2));
        // payId is checked against Paytype with no LOV bean passed, although the PAYTYPE LOV is
        // registered above.
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        // csId is validated with orgId, so the customer or supplier master must belong to the
        // current organisation.
        block.addValidator(new ForeignDatabaseValidator(
                Csmas.class,
                new String[]{"csId", "orgId"},2));
        block.addValidator(new ForeignDatabaseValidator(
                EpTax.class,
                new String[]{"taxId"},
                block.getLOVBean("taxId"),2));
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        // The tax automators come first, followed by CustomizeTaxRateAutomator; all three are
        // customised classes specific to this block.
        block.addAutomator(new CustomizeTaxIdAutomator());
        block.addAutomator(new CustomizeOtherTaxIdAutomator());
        block.addAutomator(new CustomizeTaxRateAutomator());
        // CustomizeCurrIdAutomator captures the header orgId, docDate, empId and custId in
        // initialize. On a currId change it looks up a rate under the header org and writes
        // currRate, and goes on to prices only when the row has a non-empty stkId.
        block.addAutomator(new CustomizeCurrIdAutomator());
        // CustomizeCurrRateAutomator recomputes dr and cr as currDr and currCr times the rate,
        // rounded to home currency. It then derives currSrcAmt and srcAmt from the tax rate,
        // unless EP_TAX holds a different account for the row's taxId.
        block.addAutomator(new CustomizeCurrRateAutomator());
        // One CustomizeCurrAmtAutomator instance is registered for each amount pair: currDr with
        // dr, and currCr with cr, both through currRate.
        block.addAutomator(new CustomizeCurrAmtAutomator("currDr", "currRate", "dr"));
        block.addAutomator(new CustomizeCurrAmtAutomator("currCr", "currRate", "cr"));
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(AutomatorMarks.CurrDrAutomator());
        // Both CustomizeCurrRateAutomator and this standard CurrRateAutomator write srcAmt when
        // currRate changes, so srcAmt gets updates from two automators.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt", "currRate", "srcAmt"));
        // accType is filled from accId with an empty middle argument. NotNullValidator requires
        // accType, so this automator must keep running.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "", "accType"));
        // These FieldCalculators have no captions, unlike the tax and clearing blocks, which pass
        // bundle strings.
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr"));
        return block;
    }

    /**
     * A null ApplicationHome makes the main constructor take charset, location, org and user from
     * EpbSharedObjects.
     */
    public RNCN() {
        this(null);
    }

    /**
     * Only charset, location, org and user are copied from a caller's ApplicationHome. The app
     * code is always replaced by "RNCN".
     */
    public RNCN(final ApplicationHome sourceApplicationHome) {
        // The context for this screen comes from the caller's ApplicationHome when one is given.
        // Otherwise it comes from the shared session values in EpbSharedObjects. The arguments are
        // passed as app code, charset, location, org and user. Keep that order if the constructor
        // signature changes.
        this.applicationHome = new ApplicationHome(RNCN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // KITITEM, DISTRIBUTION, MASTAX, MASREF and MASBATCH are read once as local values. Each
        // one is used both to attach its block and to install that block's actions.
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        String distributionSetting = BusinessUtility.getSetting("DISTRIBUTION");
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        String refSetting = BusinessUtility.getSetting("MASREF");
        String batchSetting = BusinessUtility.getSetting("MASBATCH");
        this.remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        this.disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");
        // BYPASSCRN is read per application with getAppSetting. Unlike the settings above, its
        // value can differ by app code.
        String bypasscrnSetting = BusinessUtility.getAppSetting(applicationHome, "BYPASSCRN");
        // The CHANGETAX check runs here, once, for every block. CHANGETERM, by contrast, is
        // checked inside the create methods.
        this.changeTaxId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "RNC", "CHANGETAX");
        // The create methods read remarklovSetting, disableStkQty and changeTaxId, so those fields
        // must be assigned before any block is built. If a block were built first, it would see
        // null and false. Every setting-driven LOV and read-only rule would then silently drop
        // out.
        this.rncmasBlock = this.createRncmasBlock();
        // The remaining create calls do not depend on each other's results. Each one builds its
        // block only from the shared fields and settings.
        this.rnclineBlock = this.createRnclineBlock();
        this.rncrefBlock = this.createRncrefBlock();
        this.rnctaxBlock = this.createRnctaxBlock();
        this.rnclineKitBlock = this.createRnclineKitBlock();
        this.rnclineBatchBlock = this.createRnclineBatchBlock();
        this.rnclineDistBlock = this.createRnclineDistBlock();
        this.rncclrBlock = this.createRncclrBlock();
        this.rncotherBlock = this.createRncotherBlock();
        // The line block is always a sub-block of the header. The other sub-blocks depend on
        // settings, and each of those is on by default. Only a setting that is exactly "N" turns
        // one off, so a missing (null) setting keeps the block.
        this.rncmasBlock.addSubBlock(this.rnclineBlock);
        // Example: MASREF "Y" or null attaches rncrefBlock; only "N" leaves it out, though the
        // block object still exists.
        if (refSetting == null || !"N".equals(refSetting)) {
            this.rncmasBlock.addSubBlock(this.rncrefBlock);
        }
        if (taxSetting == null || !"N".equals(taxSetting)) {
            this.rncmasBlock.addSubBlock(this.rnctaxBlock);
        }
        // BYPASSCRN controls the clearing and "other" blocks as a pair. Both are attached unless
        // the setting is exactly "N". A null setting counts as enabled here, unlike the transfer
        // action below, which needs an explicit "Y".
        if (null == bypasscrnSetting || !"N".equals(bypasscrnSetting)) {
            // The clearing block is attached before the "other" block, and both sit after the ref
            // and tax blocks, so sub-blocks are attached in this order.
            this.rncmasBlock.addSubBlock(this.rncclrBlock);
            this.rncmasBlock.addSubBlock(this.rncotherBlock);
        }
        // Kit, batch and distribution blocks hang off the line block, not the header. Any action
        // that works on their rows must therefore be given rnclineBlock as its parent.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // Kit, batch and distribution each follow their own setting. With KITITEM "N" and
            // MASBATCH null, only the batch block hangs under the lines.
            this.rnclineBlock.addSubBlock(this.rnclineKitBlock);
        }
        if (batchSetting == null || !"N".equals(batchSetting)) {
            this.rnclineBlock.addSubBlock(this.rnclineBatchBlock);
        }
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            this.rnclineBlock.addSubBlock(this.rnclineDistBlock);
        }
        // The document is built from the header block alone. Sub-blocks reach it only through the
        // addSubBlock calls above, so they must all run before this line.
        this.document = new Document(this.rncmasBlock);
        // This registration is what makes topBlockBeanChanged run when the header bean changes.
        this.document.addDocumentListener(this);
        // applicationHome is added as a value context. Validators and automators that look up org,
        // location or user can then find it at run time.
        this.document.addValueContext(applicationHome);
        // Each field is tied to the privilege code that governs it. Prices, totals and taxes use
        // SALEPRICE; listPrice and pbPrice use LISTPRICE. Cost fields use COSTPRICE or
        // TRNCOSTPRICE. A new money field left out of this list gets no privilege check.
        final RncnSecurityControl securityControl = new RncnSecurityControl();
        // Each registerPrivilege call pairs a field name with a privilege code. The control is
        // filled fully before being set on the document.
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        // retailNetPrice and totalRetail use RETAILPRICE; costPrice and lineCost use COSTPRICE;
        // minPrice uses MINPRICE; and trnCostPrice and lineTrnCost use TRNCOSTPRICE.
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE"); 
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("amtSpell", "SALEPRICE");
        securityControl.registerPrivilege("lineCost", "COSTPRICE");
        securityControl.registerPrivilege("lineTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("homeLineTax", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "SALEPRICE");
        // The security control is set before the view is built, so the view is created with these
        // privileges already in place.
        this.document.setSecurityControl(securityControl);
        // The app config is loaded once. It is shared by the view builder and by every action
        // below that accepts appConfig.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built only after the document has its sub-blocks, listener, value context
        // and security control.
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
                new DocumentTransitionFunctionGroup(this.documentView, new int[]{0, 1, 2, 3, 4, 5, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        final DocumentHelperFunctionGroup documentHelperFunctionGroup =
                new DocumentHelperFunctionGroup(this.documentView, new int[]{1, 3, 4, 9, 10, 11, 12, 13, 14, 16, 18, 19, 20, 30});
        DocumentViewBuilder.installMenu(this.documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        final DocumentBatchFunctionGroup documentBatchFunctionGroup =
                new DocumentBatchFunctionGroup(this.documentView, new int[]{0, 8, 3, 14});
        DocumentViewBuilder.installMenu(this.documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        // The shortcut actions are installed on the header block with the flag false, as is the
        // chat-room action after them.
        DocumentViewBuilder.installComponents(this.documentView, this.rncmasBlock, new DocumentShortcutFunctionGroup(
            this.documentView).getActions(), false);
        // The chat-room action gets the app code from applicationHome, which is always "RNCN"
        // because of how the constructor builds it.
        DocumentViewBuilder.installComponent(this.documentView, this.rncmasBlock, new OpenChatRoomAction(this.documentView, this.rncmasBlock,
            this.applicationHome.getAppCode()), false);
        // DefaultInputAction is installed on the header but is given rnclineBlock to work on,
        // together with the app config and the literal code "RNCN".
        DocumentViewBuilder.installComponent(this.documentView, this.rncmasBlock, new DefaultInputAction(this.documentView, this.rnclineBlock,
            appConfig, "RNCN"), true);
        DocumentViewBuilder.installComponent(this.documentView, this.rncmasBlock, new DocumentScanAction(this.documentView, appConfig), true);
        // Each TRANSFER slot is read by app code, location, org and slot number, so slots 1 to 4
        // are separate settings.
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(),applicationHome.getLocId(),applicationHome.getOrgId(),"TRANSFER",1);
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(),applicationHome.getLocId(),applicationHome.getOrgId(),"TRANSFER",2);
        String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(),applicationHome.getLocId(),applicationHome.getOrgId(),"TRANSFER",3);
        String trans4 = BusinessUtility.getAppSetting(applicationHome.getAppCode(),applicationHome.getLocId(),applicationHome.getOrgId(),"TRANSFER",4);
       // The four TRANSFER settings and BYPASSCRN are compared with "N" only. A null value counts
       // as "not N", so this null entry is installed whenever any of them is missing, even if no
       // transfer action is added afterwards.
       if (!"N".equals(trans1) || !"N".equals(trans2) || !"N".equals(trans3) || !"N".equals(trans4)||!"N".equals(bypasscrnSetting)) {
        // Example: TRANSFER 1 "Y", slots 2 to 4 "N" and BYPASSCRN "N" install this null entry,
        // followed by the DO transfer action. With every value exactly "N", neither is installed.
        DocumentViewBuilder.installComponent(this.documentView, this.rncmasBlock, null, true);
       }
       // Each transfer action needs its TRANSFER slot set to exactly "Y". Slot 1 gives transfer
       // from DO, slot 2 from RNCR, slot 3 from invoice and slot 4 from OINVMAS.
       if ("Y".equals(trans1)) {
        // The DO, RNCR and invoice transfer actions receive the header block and app config. The
        // AR/AP and OINVMAS actions below take only the view and config.
        DocumentViewBuilder.installComponent(this.documentView, this.rncmasBlock, new TransferFromDoAction(this.documentView, rncmasBlock, appConfig), true);
       }
       if ("Y".equals(trans2)) {
        DocumentViewBuilder.installComponent(this.documentView, this.rncmasBlock, new TransferFromRncrAction(this.documentView, rncmasBlock, appConfig), true);
       }
       if ("Y".equals(trans3)) {
        DocumentViewBuilder.installComponent(this.documentView, this.rncmasBlock, new TransferFromInvAction(this.documentView, rncmasBlock, appConfig), true);
       }
       // The AR/AP detail transfer needs an explicit "Y" for BYPASSCRN. The clearing and "other"
       // blocks above only need BYPASSCRN to be anything other than "N". A null setting therefore
       // shows those blocks without this action.
       if ("Y".equals(bypasscrnSetting)) {
        // This action is added after the invoice transfer and before the OINVMAS one, so the
        // component order follows the order of these tests.
        DocumentViewBuilder.installComponent(this.documentView, this.rncmasBlock, new TransferFromArapdtlAction(this.documentView, appConfig), true);
       }
       if ("Y".equals(trans4)) {
        // An extra null entry goes just before the OINVMAS transfer action, so that action sits
        // apart from the others in the component bar.
        DocumentViewBuilder.installComponent(this.documentView, this.rncmasBlock, null, true);
        DocumentViewBuilder.installComponent(this.documentView, this.rncmasBlock, new TransferFromOinvmasAction(this.documentView, appConfig), true);
       }
        // The line push-import action is installed unconditionally, with rncmasBlock as parent,
        // "RNCMAS" as the code, and the header and line blocks as its last two arguments.
        DocumentViewBuilder.installComponent(this.documentView, this.rnclineBlock, new PushImportDocumentLineAction(this.documentView,
                this.rncmasBlock, appConfig, "RNCMAS", this.rncmasBlock, this.rnclineBlock));
        // The tax import and invoice print actions are installed under the same MASTAX test that
        // attached rnctaxBlock. Keep the two tests identical, so that no action is bound to a
        // block the document does not contain.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            // The tax push-import action uses the header as parent, because tax rows hang directly
            // under the header.
            DocumentViewBuilder.installComponent(this.documentView, this.rnctaxBlock, new PushImportDocumentLineAction(this.documentView,
                    this.rncmasBlock, appConfig, "RNCMAS", this.rncmasBlock, this.rnctaxBlock));
            // The e-invoice print action is read with the literal app code "RNCN" and the current
            // location and org. It is only offered when that setting is exactly "Y".
            if("Y".equals(BusinessUtility.getAppSetting("RNCN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(),"EINVTW"))) {
                   // CustomizePrintInvoiceAction is installed on the tax block without the boolean
                   // flag that most other installComponent calls here pass.
                   DocumentViewBuilder.installComponent(this.documentView, this.rnctaxBlock, new CustomizePrintInvoiceAction(this.documentView, this.rnctaxBlock));
            }
        }
        // Each of these component installs repeats the test that attached its sub-block in the
        // constructor. If a setting test changes, change it in both places.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // The kit, batch and distribution push-import actions are given rnclineBlock as the
            // parent, because these blocks hang under the lines.
            DocumentViewBuilder.installComponent(this.documentView, this.rnclineKitBlock, new PushImportDocumentLineAction(this.documentView,
                    this.rnclineBlock, appConfig, "RNCMAS", this.rncmasBlock, this.rnclineKitBlock));
        }
        if (batchSetting == null || !"N".equals(batchSetting)) {
            DocumentViewBuilder.installComponent(this.documentView, this.rnclineBatchBlock, new PushImportDocumentLineAction(this.documentView,
                    this.rnclineBlock, appConfig, "RNCMAS", this.rncmasBlock, this.rnclineBatchBlock));
            // Batch scanning needs both the parent line block and the batch block. It sees the
            // selected line and fills in batch rows under it.
            DocumentViewBuilder.installComponent(this.documentView, this.rnclineBatchBlock, new ScanRnclineBatchAction(this.documentView,
                    this.rnclineBlock, this.rnclineBatchBlock, appConfig), true);
        }
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            DocumentViewBuilder.installComponent(this.documentView, this.rnclineDistBlock, new PushImportDocumentLineAction(this.documentView,
                    this.rnclineBlock, appConfig, "RNCMAS", this.rncmasBlock, this.rnclineDistBlock));
        }

        // The stock actions work on the currently selected line row. Each one is installed twice,
        // as a toolbar component and as a context-menu item, using the same Action instance.
        final Action stockQuantityActionForLine = new StockQuantityAction(this.documentView, this.rnclineBlock);
        // The three line actions are created once each; the same instances are then installed as
        // components and as menu items.
        final Action viewSastAction = new ViewSastAction(this.documentView, this.rnclineBlock);
        final Action displayStockInfoAction = new DisplayStockInfoAction(this.documentView, this.rnclineBlock);
        DocumentViewBuilder.installComponent(this.documentView, this.rnclineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installComponent(this.documentView, this.rnclineBlock, viewSastAction);
        DocumentViewBuilder.installComponent(this.documentView, this.rnclineBlock, displayStockInfoAction);
        // Each menu item array holds one action, so each action becomes its own menu entry.
        DocumentViewBuilder.installMenuItem(this.documentView, this.rnclineBlock, new Action[]{stockQuantityActionForLine});
        DocumentViewBuilder.installMenuItem(this.documentView, this.rnclineBlock, new Action[]{viewSastAction});
        DocumentViewBuilder.installMenuItem(this.documentView, this.rnclineBlock, new Action[]{displayStockInfoAction});
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // Kit rows get stock quantity and stock info actions but no ViewSastAction, unlike
            // line rows.
            final Action stockQuantityActionForKit = new StockQuantityAction(this.documentView, this.rnclineKitBlock);
            final Action displayStockInfoActionForKit = new DisplayStockInfoAction(this.documentView, this.rnclineKitBlock);
            DocumentViewBuilder.installComponent(this.documentView, this.rnclineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installComponent(this.documentView, this.rnclineKitBlock, displayStockInfoActionForKit);
            DocumentViewBuilder.installMenuItem(this.documentView, this.rnclineKitBlock,
                    new Action[]{stockQuantityActionForKit});
            DocumentViewBuilder.installMenuItem(this.documentView, this.rnclineKitBlock,
                    new Action[]{displayStockInfoActionForKit});
        }
        // The kit-transfer action is installed even when KITITEM is "N". Unlike the kit block's
        // own actions, it is not tied to that setting.
        final Action rnclineTransferFromKitAction = new TransferFromKitAction(this.documentView, this.rnclineBlock, appConfig);
        // TransferFromKitAction works on rnclineBlock with the app config. It is installed as a
        // component and a menu item whatever KITITEM says.
        DocumentViewBuilder.installComponent(this.documentView, this.rnclineBlock, rnclineTransferFromKitAction);
        DocumentViewBuilder.installMenuItem(this.documentView, this.rnclineBlock,
                new Action[]{rnclineTransferFromKitAction});
        // Clearing rows cannot be inserted or duplicated by hand. They are only filled by
        // transfer, which is why their amount and account columns are also read-only.
        if (null == bypasscrnSetting || !"N".equals(bypasscrnSetting)) {
            // This runs under the same BYPASSCRN test that attached rncclrBlock, so insert and
            // duplicate are switched off only on a block the document contains.
            DocumentViewBuilder.setInsertLineActionAvailable(this.documentView, this.rncclrBlock, false);
            DocumentViewBuilder.setDuplicateLineActionAvailable(this.documentView, this.rncclrBlock, false);
            
            // This is the one push-import action given "DOMAS" as its code; all the others in the
            // constructor pass "RNCMAS".
            DocumentViewBuilder.installComponent(this.documentView, this.rncotherBlock, new PushImportDocumentLineAction(this.documentView,
                    this.rncmasBlock, appConfig, "DOMAS", this.rncmasBlock, this.rncotherBlock));
            // This calculate action recomputes the "other" rows. It is shown both as a button and
            // in the block's menu.
            final Action invotherCalculateAction = new RncotherCalculateAction(this.documentView, this.rncotherBlock);
            // The calculate action is installed with the flag true and added as a single-entry
            // menu item on the "other" block.
            DocumentViewBuilder.installComponent(this.documentView, this.rncotherBlock, invotherCalculateAction, true);
            DocumentViewBuilder.installMenuItem(this.documentView, this.rncotherBlock,
                    new Action[]{invotherCalculateAction});
        }
        // Editing while a document is being approved is allowed only when APPROVINGEDIT is exactly
        // "Y". A null setting disallows it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(this.documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
