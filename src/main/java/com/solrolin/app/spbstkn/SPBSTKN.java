/*
 * Builds a document-editing application in which a SalepbMas header block owns a sub-block of
 * SalepbItem lines, both bound to one Document and one View. The constructor fixes the
 * ApplicationHome first, because both block builders read it. It then reads the REMARKLOV setting,
 * builds the two blocks, nests the item block under the header, wraps them in a Document with
 * field-level privileges, and builds the view, its menus and its actions from one loaded app
 * config. Global settings and app settings read through BusinessUtility decide which LOVs are
 * used, which fields are read-only, which validators apply and which transfer actions appear. Once
 * built, action() opens or adds documents from incoming value contexts, getBlocks() reports the
 * blocks, and close() tears the view down.
 */
package com.solrolin.app.spbstkn;

import com.bririren.beans.TrnPbFromStkmas;
import com.bririren.beans.TrnRfpFromQuot;
import com.bririren.beans.TrnSpbFromPpb;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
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
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.SalepbItem;
import com.bririren.pst.entity.SalepbMas;
import com.bririren.pst.entity.Saletype;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Each instance owns its own blocks, document and view, so two instances never share editing
 * state.
 */
public class SPBSTKN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SPBSTKN.class);
    
    /**
     * Field initializers run before the constructor body, so the bundle is already loaded when
     * createSpbstkmasBlock reads the SPBSTKN_GROUP_1 label from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("spbstkn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block spbstkmasBlock;
    private final Block salepbItemBlock;
    private final Document document;
    private final View documentView;
    
    /**
     * Read once and used by both block builders, so the header and the lines always agree on
     * whether remark uses an LOV; it must be assigned before the builders run.
     */
    private final String remarklovSetting;
    
    public SPBSTKN() {
        // Passing null makes every ApplicationHome value come from EpbSharedObjects instead of
        // from a calling application.
        this(null);
    }

    public SPBSTKN(ApplicationHome sourceApplicationHome) {
        // Each of the four values uses the same null test, so a source home supplies all of them
        // or none; the app code is always the simple class name, "SPBSTKN".
        this.applicationHome = new ApplicationHome(SPBSTKN.class.getSimpleName(),
            sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
            sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
            sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
            sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        
        // Must come before the block builders, since both read this field while registering the
        // remark LOV.
        this.remarklovSetting =BusinessUtility.getSetting("REMARKLOV");
        this.spbstkmasBlock = createSpbstkmasBlock();
        this.salepbItemBlock = createSalepbItemBlock();

        // The item block is attached before the Document is created, so the Document built from
        // the header block covers the lines too.
        this.spbstkmasBlock.addSubBlock(this.salepbItemBlock);

        this.document = new Document(this.spbstkmasBlock);
        // Registers the application home as a value context of the document, next to the blocks
        // that were built from it.
        this.document.addValueContext(this.applicationHome);
        // Maps field names to privilege codes; margin is guarded by the same COSTPRICE code as
        // costPrice, and trnMargin by the same TRNCOSTPRICE code as trnCostPrice, so a user who
        // cannot see a cost also cannot see the margin derived from it.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        this.document.setSecurityControl(securityControl);
        
        // Loaded once and shared by the view builder, the transfer actions and the line import
        // action, so they all read the same configuration.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);
        // function ids of the document transition menu
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
            this.documentView,
            new int[]{0, 1, 2, 3, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup
            .getActions());
        // function ids of the document helper menu
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
            this.documentView,
            new int[]{1, 10, 11, 12, 13, 14, 15, 16, 30});
        DocumentViewBuilder.installMenu(
            this.documentView,
            documentHelperFunctionGroup.getName(),
            documentHelperFunctionGroup.getActions());

        // The batch menu gets a single function id, 8, unlike the longer lists in the menus above.
        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(this.documentView, new int[]{8});
        DocumentViewBuilder.installMenu(this.documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        
        
        // Shortcut actions go on the header block with a final false, while the header actions
        // that follow pass true.
        DocumentViewBuilder.installComponents(this.documentView, this.spbstkmasBlock, new DocumentShortcutFunctionGroup(this.documentView).getActions(), false);
        // The two stock master transfer actions are always installed; the next two depend on app
        // settings.
        DocumentViewBuilder.installComponent(this.documentView, this.spbstkmasBlock, new TransferFromStkmasAction(this.documentView, appConfig), true);
        DocumentViewBuilder.installComponent(this.documentView, this.spbstkmasBlock, new TransferFromStkmasrAction(this.documentView, appConfig), true);
        
        // Setting TRANSFER at index 1 must be exactly "Y"; null or any other value leaves the
        // quotation transfer out.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(1)))) {
            DocumentViewBuilder.installComponent(this.documentView, this.spbstkmasBlock, new TransferFromQuotationAction(this.documentView, appConfig), true);
        }
        
        // Same test as above but at index 2, which controls the Ppbstk transfer action.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(2)))) {
            DocumentViewBuilder.installComponent(this.documentView, this.spbstkmasBlock, new TransferFromPpbstkAction(this.documentView, appConfig), true);
        }
        
        DocumentViewBuilder.installComponent(this.documentView, this.spbstkmasBlock, null, true);
        
        // The batch price calculator is bound to the header block, while the per-line calculator
        // below is bound to the item block.
        DocumentViewBuilder.installComponent(this.documentView, this.spbstkmasBlock, new SalepbBatchPriceCalculatorAction(this.documentView, this.spbstkmasBlock), true);
        // The import action gets the header block twice, once as its target and once next to
        // "SALEPB_MAS" and the item block that receives the imported lines.
        DocumentViewBuilder.installComponent(this.documentView, this.salepbItemBlock, new PushImportDocumentLineAction(this.documentView, this.spbstkmasBlock, appConfig, "SALEPB_MAS", this.spbstkmasBlock, this.salepbItemBlock));
       
        // Each action is created once and given to both the component and the menu item below, so
        // both controls share one Action instance and its enabled state.
        Action salepbItemPriceCalculatorAction = new SalepbItemPriceCalculatorAction(this.documentView, this.salepbItemBlock);
        Action stockQuantityActionForItem = new StockQuantityAction(this.documentView, this.salepbItemBlock);
        
        DocumentViewBuilder.installComponent(this.documentView, this.salepbItemBlock, salepbItemPriceCalculatorAction);
        DocumentViewBuilder.installComponent(this.documentView, this.salepbItemBlock, stockQuantityActionForItem);
        
        DocumentViewBuilder.installMenuItem(this.documentView, this.salepbItemBlock, new Action[]{salepbItemPriceCalculatorAction});
        DocumentViewBuilder.installMenuItem(this.documentView, this.salepbItemBlock, new Action[]{stockQuantityActionForItem});
       
        // "Y".equals returns false on a null setting, so editing during approval is allowed only
        // when APPROVINGEDIT is present and exactly "Y".
        DocumentViewBuilder.setModifyWhileApprovingAllowed(
                this.documentView,
                "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
    
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.documentView;
    }

    @Override
    public Block[] getBlocks() {
        // Builds a new array on every call; the three transfer bean blocks are new Block objects
        // each time, while the first two entries are the fields used by the document.
        return new Block[]{this.spbstkmasBlock, this.salepbItemBlock, new Block(TrnSpbFromPpb.class, null), new Block(TrnRfpFromQuot.class, null), new Block(TrnPbFromStkmas.class, null)};
    }

    @Override
    public int close(int closeCondition){
        // closeCondition is not used; any Throwable from cleanup, Errors included, is logged and
        // turned into a return value of 1 instead of 0.
        try{
            documentView.cleanup();
            return 0;
        }catch(Throwable throwable){
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Open requests prefer a source compound view over sample beans; if both are null the call
        // does nothing. Other context types are ignored, and the method always returns null.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext)valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                this.document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                this.document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        }else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext)valueContext;
            // Add requests pass only the source compound view on to the document.
            this.document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    private Block createSpbstkmasBlock() {
        // Unlike the item block, no second class is given here; null is passed instead.
        Block block = new Block(SalepbMas.class, null);
        
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        
        // The variable is filled from the application home before it reaches the defaults applier,
        // so new headers get defaults for this org, location, charset, user and app code.
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                this.applicationHome.getOrgId(),
                this.applicationHome.getLocId(),
                this.applicationHome.getCharset(),
                this.applicationHome.getUserId(),
                this.applicationHome.getAppCode());
        
        block.setDefaultsApplier(new SpbstkmasDefaultsApplier(applicationHomeVariable));

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosMcCode_CampaignName());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.EpCurr_CurrRate());
        block.addTransformSupport(PQMarks.Customer_Name());
        
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.SalepbMas_PbPriority());
        block.addTransformSupport(SystemConstantMarks._RecureFlg());
        block.addTransformSupport(SystemConstantMarks._HeadFlg());
        block.addTransformSupport(SystemConstantMarks._PtsFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        block.addTransformSupport(SystemConstantMarks._NoDiscFlg());
        block.addTransformSupport(SystemConstantMarks._LocLimit());

        block.registerLOVBean("campaignId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        // The remark LOV is registered only when REMARKLOV is exactly "Y"; otherwise remark keeps
        // no LOV.
        if("Y".equals(this.remarklovSetting)){
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        String docdateSetting =BusinessUtility.getSetting("DOCDATE");
        // When DOCDATE is "Y", users cannot edit the document date; any other value, null
        // included, leaves it editable.
        if("Y".equals(docdateSetting)){
            block.registerReadOnlyFieldName("docDate");
        }
        
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("appCode");

        // locId, docDate and currId are all required at the same level 2 used by every validator
        // in this block.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        
        String orgId = this.applicationHome.getOrgId();
        // The strict clause accepts only rows of this org; the shared clause also accepts rows
        // whose ORG_ID is null or empty. For org id 01 they read ORG_ID = '01' and (ORG_ID IS NULL
        // OR ORG_ID = '' OR ORG_ID = '01').
        String additionalClause = "ORG_ID = '" + orgId +"'";
        String additionalShareOrgClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId +"')";
        // The two arrays pair by position, so the block field campaignId is checked against the
        // mcId of PosMcCode, with org-shared rows allowed.
        block.addValidator(new ForeignDatabaseValidator(PosMcCode.class, new String[]{"mcId"}, new String[]{"campaignId"},additionalShareOrgClause, 2));
        // Employee and customer checks take their extra clause from the same LOV marks registered
        // for empId and custId above.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.EMPEDIT()),2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.CUSTOMEREDIT()),2));
        // Currencies are checked with the strict clause, so a currency with no org, or one from
        // another org, fails validation.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId"}, additionalClause, 2));

        block.addValidator(new ForeignDatabaseValidator(Saletype.class, "saletypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());

        block.registerFormGroup("spbstknGroup1", this.bundle.getString("SPBSTKN_GROUP_1"));

        // Pairs the currency with its rate on the form.
        block.registerFormPair("currId", "currRate");
        return block;
    }

    private Block createSalepbItemBlock() {
        // Unlike the header block, this block also gets the SalepbItemDBT class.
        Block block = new Block(SalepbItem.class, SalepbItemDBT.class);
        
        // One calculator instance is added to the block and handed to the defaults applier, so the
        // applier works from the same lineNo maximum that the block maintains.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SalepbItemDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        // Duplicated lines pass through this resetter.
        block.setDuplicateResetter(new SalepbItemDuplicateResetter());

        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        // The pool draws lineMsg and colorMap from the TmpQtydtl bean.
        block.setupTransformSupportPool(
            TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg",
                    "colorMap"}));
        
        block.addTransformSupport(SystemConstantMarks.SalepbItem_StkFlg());

        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        // UOMLOV decides the uom lookup: exactly "N" selects UOMREFSTK, while "Y", null or
        // anything else selects STKUOM. Its value is used again when choosing validators below.
        String uomlovSetting =BusinessUtility.getSetting("UOMLOV");
        if(uomlovSetting!=null&&"N".equals(uomlovSetting)){
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        }else{
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        if("Y".equals(this.remarklovSetting)){
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Keys, source-document fields, attribute ids, uomId, ratio, trnCostPrice and both margins
        // are always read-only here.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("discNum");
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
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("ratio");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("trnMargin");
        block.registerReadOnlyFieldName("margin");
        
        // The privilege is checked under app code "SPBSTK" for the current user and location;
        // without PURPRICE, every purchase cost and markup field below becomes read-only.
        boolean editPurpricePri =BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(), "SPBSTK", "PURPRICE");
        if(!editPurpricePri){
            block.registerReadOnlyFieldName("purCurrId");
            block.registerReadOnlyFieldName("purCurrRate");
            block.registerReadOnlyFieldName("purPrice");
            block.registerReadOnlyFieldName("purAccId");
            block.registerReadOnlyFieldName("freightCharge");
            block.registerReadOnlyFieldName("otherCost1");
            block.registerReadOnlyFieldName("otherCost2");
            block.registerReadOnlyFieldName("otherCost3");
            block.registerReadOnlyFieldName("otherCost4");
            block.registerReadOnlyFieldName("otherCost5");
            block.registerReadOnlyFieldName("otherCost6");
            block.registerReadOnlyFieldName("otherCost7");
            block.registerReadOnlyFieldName("otherCost8");
            block.registerReadOnlyFieldName("landedCost");
            block.registerReadOnlyFieldName("markup");
            block.registerReadOnlyFieldName("roundUp");
        }

        // Only an UPDATE app setting of exactly "N" locks the four price fields; null or any other
        // value leaves them editable.
        String priceUpdateSetting=BusinessUtility.getAppSetting(applicationHome, "UPDATE");
        if(priceUpdateSetting!=null&&"N".equals(priceUpdateSetting)){
            block.registerReadOnlyFieldName("listPrice");
            block.registerReadOnlyFieldName("discChr");
            block.registerReadOnlyFieldName("netPrice");
            block.registerReadOnlyFieldName("minPrice");
        }
        
        // Read here but used only to choose the uom validators below.
        String uomRefStkSetting =BusinessUtility.getSetting("UOMREFSTK");
        
        // Every line needs a stock id, uom, ratio, the prices, discNum and costPrice; discNum and
        // ratio are read-only, so they must be filled by defaults or automators.
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("uom", 2));
        block.addValidator(new NotNullValidator("ratio", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));
        block.addValidator(new NotNullValidator("costPrice", 2));
        // The stock id is checked against Stkmas using the clause of the same LOV that feeds
        // stkId.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.STKMASSALESINPUT()),2));
        // Uom checks apply only when UOMREFSTK is "N". With UOMLOV also "N", the custom validator
        // checks uom; otherwise Stkuom checks uom. In both cases Stkuom also checks uomId. When
        // UOMREFSTK is "Y" or null, neither uom nor uomId is checked against Stkuom.
        if(uomRefStkSetting!=null&&"N".equals(uomRefStkSetting)){
            if(uomlovSetting!=null&&"N".equals(uomlovSetting)){
                block.addValidator(new CustomizeUomValidator());
            }else{
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.STKUOM()),2));
            }
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.STKUOM()),2));
        }
        // Attributes 1 and 2 are checked per stock item by stkId; attributes 3 to 5 are checked
        // within their attribute id. The five single-field checks below then check each attribute
        // id on its own.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        
        // The two custom automators are added before the shared ones from AutomatorMarks.
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(new CustomizePluIdAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.StkFlgAutomator());
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        // The purchase currency automator names purCurrId and purCurrRate, the purchase
        // counterparts of the header's currId and currRate pair.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        // Adds a column-value tooltip switch for remark on the lines.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        return block;
    }
}
