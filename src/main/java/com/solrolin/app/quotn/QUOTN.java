/*
 * Builds and runs the quotation document screen. The constructor reads global settings, app
 * settings and user privileges, creates a head block and seven child blocks, attaches the optional
 * children according to those settings, wraps the head in a framework Document, maps price and
 * cost fields to privileges, then builds the view and installs its menus and actions. Each
 * create*Block method configures one block with its defaults applier, lookups, LOVs, read-only
 * fields, validators, automators and calculators. Some of the settings those methods read are
 * stored in fields, so the fields must be assigned before the first create call. After
 * construction, callers reach the screen through getBlocks, getApplicationView and
 * getApplicationHome, send open and add requests to action, rerun the customer check through
 * topBlockBeanChanged, and release the view with close.
 */
package com.solrolin.app.quotn;

import com.bririren.beans.DocComment;
import com.bririren.beans.Enqquotpur;
import com.bririren.beans.Enqsopur;
import com.bririren.beans.Hisgr;
import com.bririren.beans.Hisinv;
import com.bririren.beans.Hispo;
import com.bririren.beans.Hisquot;
import com.bririren.beans.Hisso;
import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnFromCsrmas;
import com.bririren.beans.TrnFromHandhold;
import com.bririren.beans.TrnFromInvqty;
import com.bririren.beans.TrnFromKit;
import com.bririren.beans.TrnFromRfp;
import com.bririren.beans.TrnQuotFromQuot;
import com.bririren.beans.TrnQuotFromSo;
import com.bririren.beans.TrnSalesFromStkmas;
import com.bririren.beans.TrnSoFromSamplei;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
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
import com.bririren.pst.entity.Crmactivity;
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
import com.bririren.pst.entity.HsExemptionLine;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Quotline;
import com.bririren.pst.entity.QuotlineBatch;
import com.bririren.pst.entity.QuotlineKit;
import com.bririren.pst.entity.QuotlineSbom;
import com.bririren.pst.entity.QuotlineSupp;
import com.bririren.pst.entity.Quotmas;
import com.bririren.pst.entity.Quotref;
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
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.TmpGinput;
import com.bririren.pst.entity.TmpGinputb;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.app.quotn.ginputb2b.QuotnB2bInputAction;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentB2BFunctionGroup;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DefaultCartAction;
import com.solrolin.epbtls.framework.action.DefaultGenerateAction;
import com.solrolin.epbtls.framework.action.DefaultInputAction;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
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
import com.solrolin.epbtls.framework.validator.CustomizeBinIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeSaletypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeTimeslotIdOnlineValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomForeignDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.CustomizeWhIdValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;
import com.solrolin.epbtls.internal.customize.RestmenuInputAction;
import com.solrolin.app.quotn2.QuotlineKitDBT;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves as both the application and a listener on the document it creates; the constructor
 * registers this same instance with that document. Each instance owns its own home, blocks,
 * document and view. Only the log and the string constants are static.
 */
public class QUOTN extends AbstractApplication implements DocumentListener{
    /**
     * Written to only in close, when cleaning up the view throws.
     */
    private static final Log LOG = LogFactory.getLog(QUOTN.class);
    /**
     * Holds the form group titles and the labels for the linked total calculators. A missing key
     * makes getString throw MissingResourceException while the blocks are being built.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("quotn", BundleControl.getAppBundleControl());
    /**
     * Built once in the constructor. Every setting lookup that takes the home, every privilege
     * check and every defaults applier reads org, location, user or app code from it. The
     * constructor also adds it to the document as a value context, and getApplicationHome returns
     * it.
     */
    private final ApplicationHome applicationHome;
    /**
     * B2BCONT app setting. Any value other than "N", including unset, installs the B2B menu and
     * the generate action.
     */
    private final String b2bContSetting;
    /**
     * B2BCONTINT app setting. Any value other than "N", including unset, installs the B2B input
     * action.
     */
    private final String b2bContintSetting;
    /**
     * MARGIN app setting. "C" puts the margin fields under PURPRICE. Any other value puts them
     * under COSTPRICE or TRNCOSTPRICE.
     */
    private final String marginAppSetting;
    /**
     * Settings are compared as YES.equals(x) or NO.equals(x), so an unset (null) setting never
     * throws. YES.equals treats null as off, while !NO.equals treats null as on.
     */
    private static final String YES = "Y";
    private static final String NO = "N";
    /**
     * Field name of the customer validator that topBlockBeanChanged reruns. It is also set as the
     * head block's focus field.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    /**
     * Root of the document. It holds the head validators that topBlockBeanChanged scans, carries
     * the line, reference and comment blocks as sub-blocks, and hosts most header-level actions.
     */
    private final Block quotmasBlock;
    /**
     * Always a sub-block of the head, and the parent of the kit, supplier, SBOM and batch blocks
     * when their settings allow. Input, B2B input, generate and every line action are given this
     * block.
     */
    private final Block quotlineBlock;
    /**
     * Built on every construction but attached under the line block only when KITITEM is unset or
     * not "N". Its import and stock actions are installed under the same test.
     */
    private final Block quotlineKitBlock;
    /**
     * Attached under the line block unless MASLINESUPP is "N". The generate action is given this
     * block whether or not it was attached.
     */
    private final Block quotlineSuppBlock;
    /**
     * Attached under the line block unless SBOM is "N"; its import action follows the same test.
     */
    private final Block quotlineSbomBlock;
    /**
     * Attached under the line block unless MASBATCH is "N"; only then does it get its import and
     * scan actions.
     */
    private final Block quotlineBatchBlock;
    /**
     * Attached under the head unless MASREF is "N". It is the only optional block directly under
     * the head.
     */
    private final Block quotrefBlock;
    /**
     * Always attached under the head, after the reference block. Comments reach it only through
     * the head's comment action.
     */
    private final Block docCommentBlock;
    /**
     * Created from the head block only after every sub-block has been attached. action opens or
     * adds documents through it, and it carries the security control and this instance as
     * listener.
     */
    private final com.bririren.framework.Document document;
    /**
     * Built by DocumentViewBuilder from the document and the app config, then given every menu and
     * component. close cleans it up and getApplicationView returns it.
     */
    private final com.bririren.framework.View documentView;
    /**
     * REMARKLOV setting. Only "Y" adds the remark LOV to every block that offers one.
     */
    private final String remarklovSetting;
    /**
     * DISABLESTKQTY setting. Only "Y" makes stkQty and purStkQty read-only in the line and kit
     * blocks.
     */
    private final String disableStkQty;
    /**
     * Result of the QUOT/CHANGETAX privilege check. Without it, taxId is read-only in the head and
     * line blocks.
     */
    private final boolean changeTaxId;
    /**
     * MODIFYTAXRATE setting. Any value other than "Y", including unset, makes taxRate read-only in
     * the head and line blocks.
     */
    private final String taxRateModifySetting;
    /**
     * With no source home, the other constructor takes charset, location, organisation and user
     * from EpbSharedObjects.
     */
    public QUOTN() {
        this(null);
        
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        // Returns the view built in the constructor; it is never rebuilt, so repeated calls return
        // the same instance that close cleans up.
        return documentView;
    }

    /**
     * Returns a new array on every call. The first eight entries are the blocks built in the
     * constructor. They are listed even when a setting kept them off the document. The remaining
     * entries are fresh blocks with no database class, one for each transfer, input, history and
     * enquiry bean type this application handles.
     */
    @Override
    public Block[] getBlocks() {
        // The eight built blocks are listed in the order the constructor creates them, head first.
        return new Block[]{
                    quotmasBlock,
                    quotlineBlock,
                    quotrefBlock,
                    quotlineKitBlock,
                    quotlineSuppBlock,
                    quotlineSbomBlock,
                    quotlineBatchBlock,
                    docCommentBlock,
                    new Block(TrnFromHandhold.class, null),
                    new Block(TrnFromKit.class, null),
                    new Block(TrnQuotFromQuot.class, null),
                    new Block(TrnFromRfp.class, null),
                    new Block(TrnSoFromSamplei.class, null),
                    new Block(TrnQuotFromSo.class, null),
                    new Block(TrnSalesFromStkmas.class, null),
                    new Block(TmpGinput.class, null),
                    new Block(TmpGinputb.class, null),
                    new Block(TrnFromInvqty.class, null),
                    new Block(Hispo.class, null),
                    new Block(Hisinv.class, null),
                    new Block(Hisso.class, null),
                    new Block(Hisquot.class, null),
                    new Block(InvStoreAttr.class, null),
                    new Block(Hisgr.class, null),
                    new Block(Enqquotpur.class, null),
                    new Block(Enqsopur.class, null),
                    new Block(TrnFromCsrmas.class, null)
                };
    }

    /**
     * Returns 0 when the view cleanup finishes and 1 if it throws anything, errors included. The
     * throwable is logged and not rethrown.
     */
    @Override
    public int close(int closeCondition) {
        try {
            // closeCondition is not read, so every close request runs the same cleanup.
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // The application object itself is passed as the log message, with the throwable as
            // the second argument.
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Called with a copy of the head bean. It reruns only the customer-related head validator.
     * That validator is matched by type and by custId being its first associated field, so the
     * vslId and marking validators of the same type are skipped. Each run initializes against the
     * head block's value contexts, validates with a null second argument, and then calls cleanup,
     * keeping initialize and cleanup paired. The match reads getAssociatedFieldNames()[0], so
     * every validator of this type on the head block needs at least one associated field name,
     * otherwise the loop throws ArrayIndexOutOfBoundsException.
     */
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        // getValidators returns every head validator, including the optional wizard and analysis
        // ones; the test below narrows the run to the one whose first field is custId.
        for (Validator validator : quotmasBlock.getValidators()) {
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator && PROPERTY_CUST_ID.equals(validator.getAssociatedFieldNames()[0])) {
                // Each matching validator is initialized just before use and cleaned up right
                // after, so it holds the head's value contexts only for this one call.
                validator.initialize(quotmasBlock.getValueContexts());
                // The copy handed to this method is what gets validated.
                validator.validate(topBlockBeanCopy, null);
                validator.cleanup();
            }
        }
    }

    /**
     * Handles two context types. For an open request, a source compound view takes precedence over
     * sample beans. If both are null, nothing is opened. Any other context type is ignored. The
     * method always returns null.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(
                        openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext
                        .getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document
                        .openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext
                        .getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the quotation head block: defaults, name lookups, LOVs, read-only fields, validators,
     * automators and form layout.
     */
    private Block createQuotmasBlock() {
        // The head block is created with null as its second argument, like the transient blocks
        // listed in getBlocks, while each sub-block is given its own DBT class.
        final Block block = new Block(Quotmas.class, null);
        // The defaults applier gets its own home variable, initialized with this home's org,
        // location, charset, user and app code.
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new QuotmasDefaultsApplier(applicationHomeVariable));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        // The d-prefixed name lookups serve the delivery address fields, which mirror the billing
        // city, country, state and zone fields and are validated against the same tables further
        // down.
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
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
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        block.addTransformSupport(PQMarks.Crmactivity_Name());
        block.addTransformSupport(PQMarks.DeliveryTimelot_DlyTimeframe());
        block.addTransformSupport(PQMarks.DeliveryTimelot_ReadyTimeframe());
        block.addTransformSupport(PQMarks.DeliveryTimelot_CollectionTimeframe());
        // Flag fields use system constant lookups rather than table lookups: document status lock,
        // print, consignment and tax flags.
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        // Only holders of CUSTOMER/NEW get the customer LOV tagged with the CUSTOMER creator app
        // code. Everyone else gets the plain LOV.
        boolean custNewPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(),	"CUSTOMER", "NEW");
	if(custNewPri){
            // Both branches register a custId LOV, so the customer validator added further down
            // always has one registered for getLOVBean to return.
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT().setCreatorAppCode("CUSTOMER"));
	}else{
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
	}
        // The LOVs for deptId, projId, empId, empId2, taxId, termId, campaignId, marking, anaId10
        // and the three sales categories are passed on to their validators further down. Each must
        // therefore be registered before its validator line.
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
        // vslId, bookId, tradeId and transportId have LOVs, but their validators further down are
        // built without an LOV argument.
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        // marking always carries the MARKING creator app code, with no privilege check, unlike
        // custId, whose tag depends on CUSTOMER/NEW.
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGEDIT().setCreatorAppCode("MARKING"));
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("empId2", LOVBeanMarks.EMPEDIT());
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
        // Both address keys use the customer address LOV. The billing key is locked when billing
        // address editing is off, while the delivery key stays editable in every case.
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.DCITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.DSTATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.DZONE());
        // Opportunity, contact and CRM activity LOVs. attnTo and dattnTo use different contact
        // LOVs, and dattnTo also has its own customized automator.
        block.registerLOVBean("oppDocId", LOVBeanMarks.CRMOPP_OL());
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        block.registerLOVBean("dattnTo", LOVBeanMarks.CUSTCONTACTDETAIL());
        block.registerLOVBean("activityId", LOVBeanMarks.CRMACTIVITY());
        block.registerLOVBean("dlyTime", LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("readyTime", LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("collectionTime", LOVBeanMarks.TIMESLOT());
        // Only "Y" gives remark an LOV. With any other value, remark has no LOV.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // "B" selects the postal timeslot LOV and adds its automator. Any other value, or unset,
        // uses the plain timeslot LOV. The online timeslot validator is added in both cases.
        String timeslotLov = BusinessUtility.getSetting("TIMESLOTLOV");
        if (timeslotLov != null && "B".equals(timeslotLov)) {
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOTPOSTAL_OL());
            block.addAutomator(AutomatorMarks.TimeslotIdAutomator());
        } else {
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        }
        block.addValidator(new CustomizeTimeslotIdOnlineValidator());
        block.registerLOVBean("dlyTime", LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("readyTime", LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("collectionTime", LOVBeanMarks.TIMESLOT());
        // Audit and ownership fields are read-only on every quotation, whatever the settings or
        // privileges.
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("reasonId");
        block.registerReadOnlyFieldName("reasonName");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("amtSpell");
        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("activeFax");
        // Every head total, from totalDisc through grossTrnMargin and the home-currency totals, is
        // read-only regardless of settings or privileges.
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName( "totalQty");
        block.registerReadOnlyFieldName( "totalVolumn");
        block.registerReadOnlyFieldName( "totalWeight");
        block.registerReadOnlyFieldName( "totalRetail");
        block.registerReadOnlyFieldName( "totalCost");
        block.registerReadOnlyFieldName( "totalProfit");
        block.registerReadOnlyFieldName( "grossMargin");
        block.registerReadOnlyFieldName( "totalTrnCost");
        block.registerReadOnlyFieldName( "totalTrnProfit");
        block.registerReadOnlyFieldName( "grossTrnMargin");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("printFlg");
        // discNum is locked for everyone, while discChr, its form pair partner, is locked only by
        // the CHANGEPRICE gate below.
        block.registerReadOnlyFieldName("discNum");
        // taxRate stays editable only when MODIFYTAXRATE is "Y".
        if (!"Y".equals(taxRateModifySetting)) {
            block.registerReadOnlyFieldName("taxRate");
        }
        // The privilege is checked only when CHANGEPRICE is "Y". With any other value, the head
        // discount fields stay editable for every user. Without the privilege, discChr and
        // lumpsumDisc are locked.
        final String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
       if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            // Example: with CHANGEPRICE "Y", a user without QUOT/CHANGEPRICE at this location gets
            // discChr and lumpsumDisc locked. With CHANGEPRICE unset, the privilege is never
            // checked.
            final boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "QUOT", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("lumpsumDisc");
            }
        }
        // Billing address is editable when either the global BILLADDR setting or the QUOTN app
        // setting for this location and org is "Y". Otherwise the bill address key and every
        // billing address field are locked together.
        String billAddrSetting = NO;
        // The app-level lookup names the QUOTN app code explicitly, with this home's location and
        // org. Example: global BILLADDR unset and the QUOTN BILLADDR "Y" gives YES, so the billing
        // fields stay editable.
        if (YES.equals(BusinessUtility.getSetting("BILLADDR")) || YES.equals(BusinessUtility.getAppSetting("QUOTN", applicationHome.getLocId(), applicationHome.getOrgId(), "BILLADDR"))) {
            billAddrSetting = YES;
        }
        if (!YES.equals(billAddrSetting)) {
            // Only billing fields are locked. The d-prefixed delivery address fields are not
            // affected by this setting.
            block.registerReadOnlyFieldName("billAddrKey");

            block.registerReadOnlyFieldName("addrName");
            block.registerReadOnlyFieldName("address1");
            block.registerReadOnlyFieldName("address2");
            block.registerReadOnlyFieldName("address3");
            block.registerReadOnlyFieldName("address4");
            block.registerReadOnlyFieldName("cityId");
            block.registerReadOnlyFieldName("stateId");
            block.registerReadOnlyFieldName("countryId");
            block.registerReadOnlyFieldName("postalcode");

            block.registerReadOnlyFieldName("phone");
            block.registerReadOnlyFieldName("fax");
            block.registerReadOnlyFieldName("zoneId");
        }
        // termId can be changed only with QUOT/CHANGETERM.
        final boolean changeTermId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(),   "QUOT", "CHANGETERM");
        if (!changeTermId) {
            block.registerReadOnlyFieldName("termId");
        }

        if (!changeTaxId) {
            block.registerReadOnlyFieldName("taxId");
        }
        // Head fields that must be filled in before the document is accepted.
        block.addValidator(new NotNullValidator("locId",2));
        block.addValidator(new NotNullValidator("orgId",2));
        block.addValidator(new NotNullValidator("docDate",2));
        block.addValidator(new NotNullValidator("taxId",2));
        block.addValidator(new NotNullValidator("taxRate",2));
        block.addValidator(new NotNullValidator("currId",2));
        block.addValidator(new NotNullValidator("currRate",2));
        block.addValidator(new NotNullValidator("discNum",2));
        // Several validators read block.getLOVBean for LOVs registered above, so these lines must
        // stay after the registrations they read.
        block.addValidator(new ForeignDatabaseValidator(Customer.class,new String[]{"custId"},block.getLOVBean("custId"),2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class,"projId",block.getLOVBean("projId"),2));
        // bookId, vslId, tradeId, transportId and the billing city, state, country and zone are
        // validated without an LOV argument.
        block.addValidator(new ForeignDatabaseValidator(Sbookmas.class,"bookId",2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class,new String[]{"deptId"},block.getLOVBean("deptId"),2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,new String[]{"empId"},block.getLOVBean("empId"),2));
        // empId2 is checked against EpEmp.empId. The second array maps the table column onto the
        // differently named field.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,new String[]{"empId"}, new String[]{"empId2"},block.getLOVBean("empId2"),2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class,new String[]{"taxId"},block.getLOVBean("taxId"),2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class,new String[]{"marking"},block.getLOVBean("marking"),2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class,"vslId",2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class,new String[]{"termId"},block.getLOVBean("termId"),2));
        block.addValidator(new ForeignDatabaseValidator(Crmcampaign.class,"campaignId",block.getLOVBean("campaignId"),2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class,"tradeId",2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class,"transportId",2));
        // saletypeId is checked by its own customized validator, not by a table check.
        block.addValidator(new CustomizeSaletypeIdValidator());
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class,"salescat1Id",block.getLOVBean("salescat1Id"),2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class,"salescat2Id",block.getLOVBean("salescat2Id"),2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class,"salescat3Id",block.getLOVBean("salescat3Id"),2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class,"cityId",2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class,"stateId",2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // Delivery address fields reuse the city, state, country and zone tables, each mapped from
        // its d-prefixed field onto the table's own id.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class,"stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        // consignmentStoreId is checked as a Storemas.storeId.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "consignmentStoreId", 2));
        // Currency rows are keyed by organisation and currency together, so a currency valid in
        // another org fails here.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // activityId is validated against Crmactivity without an LOV argument, although the
        // CRMACTIVITY LOV is registered above.
        block.addValidator(new ForeignDatabaseValidator(Crmactivity.class,"activityId",2));
        // Applies only when VALIDATEANA is "Y". anaId1 to anaId9 are checked as analysis codes for
        // this org, and anaId10 is checked against CashflowCode.code instead.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            // Each analysis validator is given its GLANAID code and this home's org, so a code
            // defined only for another org fails.
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID01",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID02",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID03",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID04",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID05",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID06",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID07",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID08",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID09",applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        block.addValidator(new DocDateValidator());
        // topBlockBeanChanged finds this validator through PROPERTY_CUST_ID. If its field name
        // changes here and not in the constant, that rerun stops matching and nothing reports it.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator(PROPERTY_CUST_ID, null, null));
        // vslId and marking use the same validator type as custId but pass "V". The rerun in
        // topBlockBeanChanged matches on the first field name, not on this argument.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("vslId", "V", null));
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("marking", "V", null));
        // Optional wizard checks on ourRef and custRef, each added only when its own app setting
        // is "Y".
        final String wizardourref = BusinessUtility.getAppSetting(applicationHome, "WIZARDOURREF");
        if (wizardourref != null && "Y".equals(wizardourref)) {
            // The wizard validators use the two-argument constructor, with "O" for ourRef and "C"
            // for custRef.
            block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("ourRef", "O"));
        }
        final String wizardcustref = BusinessUtility.getAppSetting(applicationHome, "WIZARDCUSTREF");
        if (wizardcustref != null && "Y".equals(wizardcustref)) {
            block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custRef", "C"));
        }
        // Head automators start with currency and tax, then document date, discount, customer,
        // staff, department, marking, the two address keys and their address parts.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        // Both the generic customer automator and the customized one are registered, generic
        // first.
        block.addAutomator(new CustomizeCustIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.DeptIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        block.addAutomator(new CustomizeDattnToAutomator());
        // Postal code LOVs for billing and delivery. Each automator pairs a postal code field with
        // address1 or daddress1 of the same address.
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        block.registerLOVBean("dpostalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("dpostalcode", "daddress1"));
        // Register form group
        block.registerFormGroup("quotnGroup1", bundle.getString("QUOTN_GROUP_1"));
        block.registerFormGroup("quotnGroup2", bundle.getString("QUOTN_GROUP_2"));
        block.registerFormGroup("quotnGroup3", bundle.getString("QUOTN_GROUP_3"));
        block.registerFormGroup("quotnGroup4", bundle.getString("QUOTN_GROUP_4"));
        block.registerFormGroup("quotnGroup5", bundle.getString("QUOTN_GROUP_5"));
        block.registerFormGroup("quotnGroup6", bundle.getString("QUOTN_GROUP_6"));
        block.registerFormGroup("quotnGroup7", bundle.getString("QUOTN_GROUP_7"));
        // Register form pair
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("reasonId","reasonName");
        block.registerFormPair("dlyAddrKey","daddrName");
        block.registerFormPair("billAddrKey","addrName");
        // HEADCOLFOCUS is trimmed first, and a blank value is ignored.
        final String fieldName = BusinessUtility.getAppSetting(applicationHome,"HEADCOLFOCUS");
        if(fieldName != null && fieldName.trim().length() != 0){
        	block.setRequestFocusFieldName(fieldName.trim());
        }
        block.setRequestFocusFieldName(PROPERTY_CUST_ID);
        return block;
    }

    /**
     * Builds the quotation line block. The kit block below largely mirrors it.
     */
    private Block createQuotlineBlock() {
        // Unlike the head, the line block is built with a DBT class, as is every other sub-block.
        final Block block = new Block(Quotline.class, QuotlineDBT.class);
        // The same calculator instance is registered on the block and handed to the defaults
        // applier, so the applier works from the lineNo maximum this block computes. The
        // reference, kit, SBOM and batch blocks use the same pattern.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new QuotlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // Every line-type block except the comment block gets its own duplicate resetter. The
        // comment block also has its duplicate action turned off in the constructor.
        block.setDuplicateResetter(new QuotlineDuplicateResetter());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        // Name lookups cover HS code, store, stock attributes, UOMs, account, supplier, delivery
        // type, code and zone, analysis codes and the stock name.
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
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
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        block.addTransformSupport(PQMarks.DeliveryTimelot_DlyTimeframe());
        block.addTransformSupport(PQMarks.DeliveryTimelot_ReadyTimeframe());
        block.addTransformSupport(PQMarks.DeliveryTimelot_CollectionTimeframe());
        // Quantity and message columns are filled from the TmpQtydtl pool. The kit block uses the
        // same list without balQty.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "colorMap", "lineMsg", "packQty", "balQty", "leadTime", "outerPackQty"}));
        // The Kitmas price and quantity flag lookups are registered only on the line block; the
        // kit block has the line type and unit weight lookups but not these two.
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        // The stock status flag is looked up from stkId.
        block.addTransformSupport(new CustomizedStkStautsDatabasePostQuery("stkId", "stkStatusFlg"));
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        // The stkId LOV is passed on to the Stkmas validator further down, just as the STOREMASLOC
        // LOV for storeId is passed to the StoremasLocView validator.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("dlyTime",LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("readyTime",LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("collectionTime",LOVBeanMarks.TIMESLOT());
       
         if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
         }
         // When UOMLOV is "N", the uom and purUom LOVs are limited to SALESUOMREFSTK. Anything
         // else, or unset, uses STKUOM. The same setting also selects the UOM validators further
         // down.
         String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
         if (uomlovSetting != null && "N".equals(uomlovSetting)) {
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
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        // purAccId uses the supplier LOV. Its validator maps Supplier.suppId onto purAccId and
        // receives this LOV.
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
         
         if (uomlovSetting != null && "N".equals(uomlovSetting)) {
             block.registerLOVBean("purUom", LOVBeanMarks.SALESUOMREFSTK());
         } else {
             block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
         }
        // Same active output tax LOV as the head, and passed to the line's EpTax validator.
        block.registerLOVBean(  "taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean(  "anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean(  "anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean(  "anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean(  "anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean(  "anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean(  "anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean(  "anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean(  "anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean(  "anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean(  "anaId10", LOVBeanMarks.GLANAID10());
        // refStkId always gets the STKMASCUST LOV, but it is validated against StkmasCust only
        // when STKMASCUST is "N".
        block.registerLOVBean(  "refStkId", LOVBeanMarks.STKMASCUST());
        // exemptionNo has an LOV only on the line block. The kit block has neither this LOV nor
        // the exemption validators.
        block.registerLOVBean(  "exemptionNo", LOVBeanMarks.EXEMPTIONINV_OL());
        // TIMESLOTLOV is read again here rather than shared with the head, so both blocks follow
        // the same value through separate lookups.
        String timeslotLov = BusinessUtility.getSetting("TIMESLOTLOV");
        if (timeslotLov != null && "B".equals(timeslotLov)) {
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOTPOSTAL_OL());
            block.addAutomator(AutomatorMarks.TimeslotIdAutomator());
        } else {
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        }
        block.addValidator(new CustomizeTimeslotIdOnlineValidator());
        block.registerLOVBean("dlyTime",LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("readyTime",LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("collectionTime",LOVBeanMarks.TIMESLOT());

        // Any value other than "N" locks both ratios, while unset leaves them editable. This
        // differs from DISABLESTKQTY, which needs "Y".
        final String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("purUomRatio");
        }
        // disableStkQty was read in the constructor. The kit block applies the same lock from the
        // same field, so both lock or neither does.
        if ("Y".equals(disableStkQty)) {  
            block.registerReadOnlyFieldName("stkQty");  
            block.registerReadOnlyFieldName("purStkQty");
        }
        // SLISTPRICE is an STKMAS setting, so it is read through a separate home variable whose
        // app code is set to STKMAS.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // A separate home variable is used so the shared applicationHome keeps its own app code
        // for every other lookup.
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        final String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        // Unset leaves listPrice editable, and any value other than "Y" locks it.
        if (listpricechgSetting != null && !"Y".equals(listpricechgSetting)) {
            // Example: SLISTPRICE "N" locks listPrice, while "Y" or unset leaves it editable. The
            // CHANGEPRICE gate below can still lock it.
            block.registerReadOnlyFieldName("listPrice");
        }
        // Same gate as in the head block. listPrice, discChr and netPrice are locked only when
        // CHANGEPRICE is "Y" and the user lacks QUOT/CHANGEPRICE.
        final String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            final boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "QUOT", "CHANGEPRICE");
            // Unlike the head gate, which locks discChr and lumpsumDisc, the line gate locks the
            // three sale price fields.
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }
        // Follows the QUOT/CHANGETAX privilege read in the constructor.
        if (!changeTaxId) {
            block.registerReadOnlyFieldName("taxId");
        }
        // Keys, follow-on quantities, costs, line totals and source-document links are registered
        // read-only, so they cannot be edited on screen.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName( "masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("uomId"); 
        // discNum is locked as on the head. discChr stays editable unless the CHANGEPRICE gate
        // locks it.
        block.registerReadOnlyFieldName("discNum");
        // costPrice and minPrice are read-only here, and the constructor also registers them with
        // the COSTPRICE and MINPRICE privileges.
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName( "stkattr1Id");
        block.registerReadOnlyFieldName( "stkattr2Id");
        block.registerReadOnlyFieldName( "stkattr3Id");
        block.registerReadOnlyFieldName( "stkattr4Id");
        block.registerReadOnlyFieldName( "stkattr5Id");
        block.registerReadOnlyFieldName( "completeFlg");
        // The follow-on quantities soQty, dpQty, doQty, invQty, rncQty, crnQty and cinvQty are
        // never editable on a quotation line.
        block.registerReadOnlyFieldName("soQty");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("timeStamp");
        block.registerReadOnlyFieldName("dpQty");
        block.registerReadOnlyFieldName("doQty");
        block.registerReadOnlyFieldName("invQty");
        block.registerReadOnlyFieldName("rncQty");
        block.registerReadOnlyFieldName("crnQty");
        block.registerReadOnlyFieldName("cinvQty");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("margin");
        block.registerReadOnlyFieldName("trnMargin");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("stdCost");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        // Same MODIFYTAXRATE rule as the head, so head and line taxRate are locked or editable
        // together.
        if (!"Y".equals(taxRateModifySetting)) {
            block.registerReadOnlyFieldName("taxRate");
        }
        block.registerReadOnlyFieldName("srcQty");
        block.registerReadOnlyFieldName("homeLineTax");
        block.registerReadOnlyFieldName("homeLineTotalNet");
        block.registerReadOnlyFieldName("homeLineTotalWithTax");
        block.registerReadOnlyFieldName("lineCost");
        block.registerReadOnlyFieldName("lineTrnCost");
        block.registerReadOnlyFieldName("sipStkId");
        block.registerReadOnlyFieldName("sipName");
        block.registerReadOnlyFieldName("sipUom");
        block.registerReadOnlyFieldName("skuId");
        block.registerReadOnlyFieldName("doDate");
        block.registerReadOnlyFieldName( "lastSoPrice");

        // UOMREFSTK and STKMASCUST each switch on optional validators below.
        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        
        // Required line fields. purStkQty is required even when DISABLESTKQTY has made it
        // read-only, so its value then has to come from something other than on-screen entry.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        // pluId is validated against the same PLUMASSALECUST list that its LOV uses.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        // The stkId and storeId validators receive the LOVs registered above for the same fields.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class,"stkId",block.getLOVBean("stkId"),2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class,"projId",block.getLOVBean( "projId"),2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class,new String[]{"deptId"},block.getLOVBean("deptId"),2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,new String[]{"empId"},block.getLOVBean("empId"),2));
        // hsId is checked against Stkhs without an LOV argument, although its STKHS LOV is
        // registered above.
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class,"hsId",2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", block.getLOVBean("storeId"), 2));
        // exemptionNo is checked on its own and then together with hsId, so the exemption must
        // also exist for the line's HS code.
        block.addValidator(new ForeignDatabaseValidator(HsExemptionLine.class, new String[]{"exemptionNo"}, 2));
        block.addValidator(new ForeignDatabaseValidator(HsExemptionLine.class, new String[]{"exemptionNo", "hsId"}, 2));
        // UOM checks run only when UOMREFSTK is "N" or "S". Under UOMLOV "N", uom and purUom use
        // the customized UOM validator, and otherwise a database check. uomId and purUomId are
        // checked whenever this branch runs.
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            // Example: UOMREFSTK "S" with UOMLOV "N" adds the two CustomizeUomValidator instances
            // plus the uomId and purUomId checks. UOMREFSTK "Y" or unset adds no UOM validator at
            // all.
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
                block.addValidator(new CustomizeUomValidator("stkId", "purUom"));
            } else {
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
                block.addValidator(new CustomizeUomForeignDatabaseValidator("purUom"));
            }            
            block.addValidator(new CustomizeUomForeignDatabaseValidator());            
            block.addValidator(new CustomizeUomForeignDatabaseValidator("purUomId"));
        }
        // Account, tax and supplier checks. accId and taxId receive their LOVs, and purAccId is
        // mapped onto Supplier.suppId.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class,new String[]{"accId"},block.getLOVBean("accId"),2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class,new String[]{"taxId"},block.getLOVBean("taxId"),2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class,new String[]{"suppId"}, new String[]{"purAccId"},block.getLOVBean("purAccId"),2));
        // Example: a purCurrId defined only for another org fails, because the lookup uses orgId
        // and purCurrId mapped onto orgId and currId.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class,new String[]{"orgId","currId"}, new String[]{"orgId", "purCurrId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class,"dlytypeId",2));
        // dlyzoneId is mapped onto EpZone.zoneId, the same zone table the head uses for its
        // addresses.
        block.addValidator(new ForeignDatabaseValidator(EpZone.class,"zoneId","dlyzoneId",2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class,"dlycodeId",2));
        // Attribute values 1 and 2 are checked per stock item, and 3 to 5 per attribute id. The
        // attribute ids themselves are checked after.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class,new String[]{"stkId","stkattr1"},2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class,new String[]{"stkId","stkattr2"},2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class,new String[]{"stkattr3Id","stkattr3"},2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class,new String[]{"stkattr4Id","stkattr4"},2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class,new String[]{"stkattr5Id","stkattr5"},2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class,"stkattr1Id",2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class,"stkattr2Id",2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class,"stkattr3Id",2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class,"stkattr4Id",2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class,"stkattr5Id",2));
        // With STKMASCUST "N", refStkId must exist as a customer stock code in StkmasCust.
        if(stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class,"stkIdCust","refStkId",2));
        }
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID01",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID02",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID03",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID04",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID05",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID06",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID07",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID08",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID09",applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
                // pluId, stkId and storeId on the line are each checked against head information.
                block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Quotmas.class,"pluId",true,true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Quotmas.class,"stkId",true,true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Quotmas.class,"storeId"));
        // Stock and PLU automators come first, then sale price, sale UOM and quantity, tax,
        // currency, line type, name and the five attributes.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        // The customized stock automator is registered right after the generic
        // StkIdAutomatorForDocument, so both are present on this block.
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        // The line block carries its own tax and currency automators in addition to the head ones.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        // Attributes 1 and 2 use the document variants here, while the kit block uses the plain
        // Stkattr1Automator and Stkattr2Automator.
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        // The sale price automators are reused for the purchase side by passing the purchase field
        // names.
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        
        // Purchase UOM uses customized automators here, while the kit block uses the generic
        // AutomatorMarks ones for the same fields. The second qty instance takes purUomRatio as
        // its first argument.
        block.addAutomator(new CustomizePurUomQtyAutomatorForDocument("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(new CustomizePurUomAutomatorForDocument("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(new CustomizePurUomQtyAutomatorForDocument("purUomRatio", "purUomQty", "purUomRatio", "purStkQty"));
        
        // Ratio and stock quantity on the purchase side use the generic automators, unlike the
        // customized qty and UOM ones above.
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.StkQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        // SuppIdAutomator is given purAccId, purAccName, purCurrId and purCurrRate. The purchase
        // CurrIdAutomator is given purCurrId and purCurrRate.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        // ExemptionNoAutomator is registered only on the line block, matching the exemptionNo LOV
        // and validators that only this block has.
        block.addAutomator(AutomatorMarks.ExemptionNoAutomator());


        // One automator for each field that feeds it: the sale price fields, the purchase price
        // fields, and the supplier and purchase currency fields.
        block.addAutomator(new CustomizeXMarginAutomator("listPrice")); 
        block.addAutomator(new CustomizeXMarginAutomator("discChr"));
        block.addAutomator(new CustomizeXMarginAutomator("netPrice"));
        
        block.addAutomator(new CustomizeXMarginAutomator("purPrice")); 
        block.addAutomator(new CustomizeXMarginAutomator("purDiscChr"));
        block.addAutomator(new CustomizeXMarginAutomator("purNetPrice"));
        
        block.addAutomator(new CustomizeXMarginAutomator("purAccId")); 
        block.addAutomator(new CustomizeXMarginAutomator("purCurrId"));
        block.addAutomator(new CustomizeXMarginAutomator("purCurrRate"));

        // STKCAT8PB "Y" also installs the GoToStkcat8pb action on this block in the constructor.
        if ("Y".equals(BusinessUtility.getSetting("STKCAT8PB"))) {
            block.addAutomator(AutomatorMarks.DlytypeIdAutomatorForDocument());
        }
        // With STKNAMEUOM "Y", stock name tooltips are shown and uom is compared with uomId,
        // highlighted in red. Otherwise name gets a plain value tooltip.
        String stkNameUom = BusinessUtility.getSetting("STKNAMEUOM");
        if (stkNameUom != null && "Y".equals(stkNameUom)) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        // The remark tooltip is added whatever STKNAMEUOM says.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // This StkQty calculator exists only on the line block. Apart from the lineNo maximum, the
        // kit block has no calculator.
        block.addCalculator(CalculatorMarks.StkQty("stkQty"));
        // Line totals are linked to the head's totalNet, totalTax and grantTotal, which
        // createQuotmasBlock registers read-only.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Quotmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Quotmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Quotmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        // COLFOCUS is passed as read, without the trim or blank check used for HEADCOLFOCUS.
        String fieldName = BusinessUtility.getAppSetting(applicationHome, "COLFOCUS");
        block.setRequestFocusFieldName(fieldName);
        return block;
    }

    /**
     * Builds the reference-line block that sits under the head.
     */
    private Block createQuotrefBlock() {
        // Reference lines have no validators and no transform supports. Only the LOVs, one
        // automator and two read-only keys shape them.
        final Block block = new Block(Quotref.class, QuotrefDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new QuotrefDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new QuotrefDuplicateResetter());
        // docrefId is the only field with a fixed LOV here; remark gets one only under REMARKLOV
        // "Y".
        block.registerLOVBean("docrefId", LOVBeanMarks.DOCREFMAS());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Fills reference-line values when docrefId changes.
        block.addAutomator(new CustomizeDocrefIdAutomator());
        // recKey is not registered read-only here, unlike in the line and supplier blocks.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName( "masRecKey");
        return block;
    }

    /**
     * Builds kit lines under a quotation line. Unlike the line block, storeId is required, purUom
     * always uses the STKUOM LOV, and there are no exemption or total-link settings.
     */
    private Block createQuotlineKitBlock() {
        // The kit DBT class is imported from the quotn2 package, while every other DBT class is
        // referenced without an import.
        final Block block = new Block(QuotlineKit.class, QuotlineKitDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new QuotlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new QuotlineKitDuplicateResetter());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        // The source-code name lookup is registered only on the kit block.
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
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
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "colorMap", "lineMsg", "packQty","leadTime", "outerPackQty"}));
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(new CustomizedStkStautsDatabasePostQuery("stkId", "stkStatusFlg"));
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        // The stock, PLU, UOM, attribute and store LOVs match the line block's, including the
        // UOMLOV switch for uom.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
         String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
         if (uomlovSetting != null && "N".equals(uomlovSetting)) {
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
        // refStkId always has the LOV; its StkmasCust check still depends on STKMASCUST.
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        // This LOV ignores UOMLOV, although the validators below still follow it.
        block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        // projId and deptId both have LOVs, but only deptId is validated on kit lines.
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
         if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
         }

        // pbRemark and linePurTotal are locked only on kit lines. The record keys are not
        // registered read-only here.
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName( "stkattr1Id");
        block.registerReadOnlyFieldName( "stkattr2Id");
        block.registerReadOnlyFieldName( "stkattr3Id");
        block.registerReadOnlyFieldName( "stkattr4Id");
        block.registerReadOnlyFieldName( "stkattr5Id");
        block.registerReadOnlyFieldName( "completeFlg");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("pbRemark");
        block.registerReadOnlyFieldName("stdCost");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("margin");
        block.registerReadOnlyFieldName("trnMargin");
        block.registerReadOnlyFieldName("srcQty");
        block.registerReadOnlyFieldName("soQty");
        block.registerReadOnlyFieldName("timeStamp");
        block.registerReadOnlyFieldName("dpQty");
        block.registerReadOnlyFieldName("doQty");
        block.registerReadOnlyFieldName("invQty");
        block.registerReadOnlyFieldName("rncQty");
        block.registerReadOnlyFieldName("crnQty");
        block.registerReadOnlyFieldName("cinvQty");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("linePurTotal");
        block.registerReadOnlyFieldName("skuId");
        // Same DISABLEUOMRATIO rule as the line block, read again for this block.
        final String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("purUomRatio");
        }
        if ("Y".equals(disableStkQty)) {  
            block.registerReadOnlyFieldName("stkQty");  
            block.registerReadOnlyFieldName("purStkQty");
        }
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        // Same STKMAS-coded SLISTPRICE lookup as the line block, through its own home variable.
        final String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        if (listpricechgSetting != null && !"Y".equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }
        final String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        // Same CHANGEPRICE gate as the line block. taxId and taxRate get no locks on kit lines.
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            final boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "QUOT", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }

        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        final String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // storeId is required on kit lines, which the main line block does not require.
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        // Kit lines get no project, employee, account, tax, delivery or exemption checks. The
        // stock, store, department, HS, UOM, supplier, currency, attribute and analysis checks
        // mirror the line block.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class,"stkId",block.getLOVBean("stkId"),2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", block.getLOVBean("storeId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class,new String[]{"deptId"},block.getLOVBean("deptId"),2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class,"hsId",2));
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
                block.addValidator(new CustomizeUomValidator("stkId", "purUom"));
            } else {
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
                block.addValidator(new CustomizeUomForeignDatabaseValidator("purUom"));
            }            
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
            block.addValidator(new CustomizeUomForeignDatabaseValidator("purUomId"));
        }
        block.addValidator(new ForeignDatabaseValidator(Supplier.class,new String[]{"suppId"}, new String[]{"purAccId"},block.getLOVBean("purAccId"),2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class,new String[]{"orgId","currId"}, new String[]{"orgId", "purCurrId"},2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class,new String[]{"stkId","stkattr1"},2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class,new String[]{"stkId","stkattr2"},2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class,new String[]{"stkattr3Id","stkattr3"},2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class,new String[]{"stkattr4Id","stkattr4"},2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class,new String[]{"stkattr5Id","stkattr5"},2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class,"stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class,"stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class,"stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class,"stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class,"stkattr5Id", 2));
        if(stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class,"stkIdCust","refStkId",2));
        }
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID01",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID02",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID03",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID04",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID05",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID06",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID07",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID08",applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,2,"GLANAID09",applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
                // Kit lines are checked against the Quotmas head for pluId, stkId and storeId, in
                // the same way as quotation lines.
                block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Quotmas.class,"pluId",true,true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Quotmas.class,"stkId",true,true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Quotmas.class,"storeId"));
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        // Purchase UOM handling uses the generic automators given the purchase field names,
        // including a StkQtyAutomator for purStkQty.
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom","purUomRatio","purUomId","purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.StkQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        // The kit automator list ends at RefStkIdAutomatorForDocument; there is no
        // ExemptionNoAutomator.
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        // The same nine margin automators as the line block: three for sale prices, three for
        // purchase prices and three for supplier and currency.
        block.addAutomator(new CustomizeXMarginAutomator("listPrice")); 
        block.addAutomator(new CustomizeXMarginAutomator("discChr"));
        block.addAutomator(new CustomizeXMarginAutomator("netPrice"));
        
        block.addAutomator(new CustomizeXMarginAutomator("purPrice")); 
        block.addAutomator(new CustomizeXMarginAutomator("purDiscChr"));
        block.addAutomator(new CustomizeXMarginAutomator("purNetPrice"));
        
        block.addAutomator(new CustomizeXMarginAutomator("purAccId")); 
        block.addAutomator(new CustomizeXMarginAutomator("purCurrId"));
        block.addAutomator(new CustomizeXMarginAutomator("purCurrRate"));

        // STKNAMEUOM is read again for the kit tooltips, with the same two outcomes as on the line
        // block.
        String stkNameUom = BusinessUtility.getSetting("STKNAMEUOM");
        if (stkNameUom != null && "Y".equals(stkNameUom)) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // No StkQty calculator and no focus field are set on kit lines.
        return block;
    }    

    /**
     * Builds supplier lines. There is no lineNo calculator, so the defaults applier receives only
     * the home variable.
     */
    private Block createQuotlineSuppBlock() {
        final Block block = new Block(QuotlineSupp.class, QuotlineSuppDBT.class);
        block.setDefaultsApplier(new QuotlineSuppDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new QuotlineSuppDuplicateResetter());
        // Supplier lines have lookups for the supplier and purchase UOM names, plus select-flag
        // and unit weight lookups.
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
        block.addTransformSupport(SystemConstantMarks._SelectFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        // purUom always uses STKUOM here, whatever UOMLOV is.
        block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // The record keys, purchase discount number, purchase UOM id, purchase stock quantity and
        // source links are read-only.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName( "masRecKey");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("purStkQty");
        block.registerReadOnlyFieldName("purStkQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // purStkQty is required even though it is always read-only here, so it must be filled by
        // something other than on-screen entry.
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        // The supplier and purchase currency checks are the same as in the line and kit blocks.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class,new String[]{"suppId"}, new String[]{"purAccId"},block.getLOVBean("purAccId"),2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class,new String[]{"orgId","currId"}, new String[]{"orgId", "purCurrId"},2));
        // Only UOMREFSTK "N" adds UOM checks here. "S" does not, unlike the line and kit blocks.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class,"uomId","purUom",block.getLOVBean("purUom"),2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class,"uomId","purUomId",block.getLOVBean("purUomId"),2));
        }
        // Purchase price, UOM, supplier and currency automators. Unlike the kit block, there is no
        // StkQtyAutomator and no margin automator.
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom","purUomRatio","purUomId","purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        return block;
    }

    /**
     * Builds SBOM lines under a quotation line.
     */
    private Block createQuotlineSbomBlock() {
        // SBOM lines have only three lookups: UOM id name, line type and option flag. They get no
        // validators unless UOMREFSTK is "N".
        final Block block = new Block(QuotlineSbom.class, QuotlineSbomDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new QuotlineSbomDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new QuotlineSbomDuplicateResetter());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks._OptionFlg());
        // uomId is read-only but still gets an LOV below.
        block.registerReadOnlyFieldName("uomId");

        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // Only UOMREFSTK "N" adds the uomId check.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class,"uomId",block.getLOVBean("uomId"),2));
        }

        // On SBOM lines, stkIdMat, not stkId, takes the stock LOV, and its automator is
        // StkIdMatAutomatorForDocument.
        block.registerLOVBean("stkIdMat", LOVBeanMarks.STKMASSALESINPUT());
         String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
         if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            // With UOMLOV "N", this block uses the UOMREFSTK LOV, not the SALESUOMREFSTK LOV that
            // the line, kit and batch blocks use.
            block.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());
         } else {
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
         } 
         if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
         }
        block.addAutomator(AutomatorMarks.StkIdMatAutomatorForDocument());
        // One automator for each of otherCost1 to otherCost20.
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost1"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost2"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost3"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost4"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost5"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost6"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost7"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost8"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost9"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost10"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost11"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost12"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost13"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost14"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost15"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost16"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost17"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost18"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost19"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost20"));
        return block;
    }

    /**
     * Builds batch lines. The warehouse and bin LOVs are limited to the store.
     */
    private Block createQuotlineBatchBlock() {
        final Block block = new Block(QuotlineBatch.class, QuotlineBatchDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new QuotlineBatchDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new QuotlineBatchDuplicateResetter());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        // Warehouse names are looked up only on batch lines.
        block.addTransformSupport(PQMarks.Whmas_Name());
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
         if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
         } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
         } 
        block.registerLOVBean("whId", LOVBeanMarks.WHMASOFSTORE());
        block.registerLOVBean("binId", LOVBeanMarks.WHBINOFSTORE());
         if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
         }

        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName( "masRecKey");

        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // uomQty and stkQty are required. whId and binId each have their own customized validator.
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new CustomizeWhIdValidator());
        block.addValidator(new CustomizeBinIdValidator());
        // Only UOMREFSTK "N" adds the uom and uomId checks.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class,"uomId","uom",block.getLOVBean("uom"),2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class,"uomId",block.getLOVBean("uomId"),2));
        }
        // These UOM and quantity automators take no field names, unlike the purchase-side variants
        // in the other blocks.
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        // BinIdAutomator is registered only on batch lines.
        block.addAutomator(AutomatorMarks.BinIdAutomator());
        return block;
    }

    /**
     * Builds the doc comment block. The constructor makes it read-only and removes its line
     * actions.
     */
    private Block createDocCommentBlock() {
        // Only two lookups, for the source app name and the creating user name. No LOVs,
        // validators or automators are registered.
        final Block block = new Block(DocComment.class, DocCommentDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        return block;
    }

    /**
     * This constructor builds the whole screen. The settings and the privilege assigned to fields
     * just below must be set before the create*Block calls, because those methods read
     * remarklovSetting, disableStkQty, taxRateModifySetting and changeTaxId. A blank final field
     * read through a method call before it is assigned is still null, or false for the boolean. If
     * an assignment moved below the block creation, every block would be built as if the setting
     * were unset.
     */
    public QUOTN(ApplicationHome sourceApplicationHome) {
        // Each of the four session values comes from the source home when there is one, and from
        // EpbSharedObjects otherwise. The first argument is always the simple class name.
        applicationHome = new ApplicationHome(QUOTN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Each of these five settings decides whether a block is attached. KITITEM, SBOM,
        // MASLINESUPP and MASBATCH are tested again before that block's actions are installed.
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        String sbomSetting = BusinessUtility.getSetting("SBOM");
        String refSetting = BusinessUtility.getSetting("MASREF");
        String linesuppSetting = BusinessUtility.getSetting("MASLINESUPP");
        String batchSetting = BusinessUtility.getSetting("MASBATCH");
        // These three settings are read inside every create*Block method, so they are assigned
        // here, ahead of those calls.
        this.remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        this.disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");
        this.taxRateModifySetting = BusinessUtility.getSetting("MODIFYTAXRATE");
        // These three are app settings read with the home, unlike the getSetting calls above,
        // which take only the setting name.
        b2bContSetting = BusinessUtility.getAppSetting(applicationHome, "B2BCONT");
        b2bContintSetting = BusinessUtility.getAppSetting(applicationHome, "B2BCONTINT");
        marginAppSetting = BusinessUtility.getAppSetting(applicationHome, "MARGIN");
        // Assigned before the blocks are built. If it were read earlier it would still be false,
        // and taxId would be registered read-only in both the head and line blocks for every user.
        changeTaxId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(),"QUOT", "CHANGETAX");
        // Every block is created whatever the settings say; the settings only decide which blocks
        // are attached below.
        quotmasBlock = createQuotmasBlock();
        quotlineBlock = createQuotlineBlock();
        quotrefBlock = createQuotrefBlock();
        quotlineKitBlock = createQuotlineKitBlock();
        quotlineSuppBlock = createQuotlineSuppBlock();
        quotlineSbomBlock = createQuotlineSbomBlock();
        quotlineBatchBlock = createQuotlineBatchBlock();
        docCommentBlock = createDocCommentBlock();
        // The line block and the doc comment block are always attached to the head. Only the
        // reference block depends on a setting.
        quotmasBlock.addSubBlock(quotlineBlock);
        // An unset value, or any value other than "N", keeps the reference block; only an explicit
        // "N" removes it. KITITEM, MASLINESUPP, SBOM and MASBATCH below follow the same default-on
        // rule. The import and action installs further down repeat these exact tests, so a change
        // to one test must be mirrored in the other.
        if (refSetting == null || !"N".equals(refSetting)) {
            quotmasBlock.addSubBlock(quotrefBlock);
        }
        quotmasBlock.addSubBlock(docCommentBlock);

        // The kit, supplier, SBOM and batch blocks are added under the line block, not the head,
        // so their rows sit below a single quotation line.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            quotlineBlock.addSubBlock(quotlineKitBlock);
        }
        if (linesuppSetting == null || !"N".equals(linesuppSetting)) {
            quotlineBlock.addSubBlock(quotlineSuppBlock);
        }
        if (sbomSetting == null || !"N".equals(sbomSetting)) {
            quotlineBlock.addSubBlock(quotlineSbomBlock);
        }
        if (batchSetting == null || !"N".equals(batchSetting)) {
            quotlineBlock.addSubBlock(quotlineBatchBlock);
        }
        // The document is created from the head block after all sub-blocks have been attached.
        document = new com.bririren.framework.Document(quotmasBlock);
        // This instance listens to its own document, and it is the only listener the constructor
        // adds.
        document.addDocumentListener(this);
        document.addValueContext(applicationHome);
        // Maps each price, cost, margin and total field to the privilege that governs it. Head and
        // line totals share SALEPRICE with the prices they come from.
        final QuotnSecurityControl securityControl = new QuotnSecurityControl();
        // Each field is mapped to one privilege name. Head and line totals share SALEPRICE with
        // the sale prices, and purchase fields share PURPRICE.
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("lastPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("otherCost1", "COSTPRICE");
        securityControl.registerPrivilege("otherCost2", "COSTPRICE");
        securityControl.registerPrivilege("otherCost3", "COSTPRICE");
        securityControl.registerPrivilege("otherCost4", "COSTPRICE");
        securityControl.registerPrivilege("otherCost5", "COSTPRICE");
        securityControl.registerPrivilege("otherCost6", "COSTPRICE");
        securityControl.registerPrivilege("otherCost7", "COSTPRICE");
        securityControl.registerPrivilege("otherCost8", "COSTPRICE");
        // stdCost and refCost each have a privilege of their own, while pbPrice and lastPrice
        // share LISTPRICE with listPrice.
        securityControl.registerPrivilege("stdCost", "STDCOST");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("refCost", "REFCOST");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");
        securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("totalTrnProfit", "TRNCOSTPRICE");
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("amtSpell", "SALEPRICE");
        securityControl.registerPrivilege("linePurTotal", "PURPRICE");
        securityControl.registerPrivilege("lineCost", "COSTPRICE");
        securityControl.registerPrivilege("lineTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("homeLineTax", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "SALEPRICE");
        // Margin fields follow purchase price when MARGIN is "C". Otherwise they follow cost, or
        // transfer cost for the trn fields.
        if ("C".equals(marginAppSetting)) {
            securityControl.registerPrivilege("margin", "PURPRICE");
            securityControl.registerPrivilege("trnMargin", "PURPRICE");
            securityControl.registerPrivilege("grossMargin", "PURPRICE");
            securityControl.registerPrivilege("grossTrnMargin", "PURPRICE");
        } else {
            securityControl.registerPrivilege("margin", "COSTPRICE");
            securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
            securityControl.registerPrivilege("grossMargin", "COSTPRICE");
            securityControl.registerPrivilege("grossTrnMargin", "TRNCOSTPRICE");
        }
        // Security is set on the document before the view is built from it.
        document.setSecurityControl(securityControl);
        // This one app config is shared by the view and by the input, scan, B2B, generate, cart,
        // transfer, import and batch-scan actions.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built once here; every menu and component below is installed onto it.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // Each function group is given an int array chosen here and is then installed as one menu
        // under the group's own name.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
                        0, 1, 2, 3, 6, 7, 4, 5, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        final DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
                        1, 6, 10, 11, 12, 13, 14, 16, 18, 19, 20, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Assigned in exactly one of the two branches, so the final local is always set before
        // installMenu reads it.
        final DocumentBatchFunctionGroup documentBatchFunctionGroup;
        // The two lists differ only by the extra 12, which is included when BATCHMARKUP7 is "Y".
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "BATCHMARKUP7"))) {
            documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{
                        0, 1, 2, 8, 3, 15, 12, 11
                    });
        } else {
            documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{
                        0, 1, 2, 8, 3, 15, 11
                    });
        }
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        // Unlike the transfer checks, the B2B menu appears unless B2BCONT is exactly "N". An unset
        // setting turns it on.
        if (!NO.equals(b2bContSetting)) {
            final DocumentB2BFunctionGroup documentB2BFunctionGroup;
            // When GENPO is "Y", entries 2 and 3 are added to the B2B group. Otherwise only 0, 1,
            // 4 and 5 are listed.
            if (YES.equals(BusinessUtility.getAppSetting(applicationHome, "GENPO"))) {
                documentB2BFunctionGroup = new DocumentB2BFunctionGroup(documentView, new int[]{
                        0, 1, 2, 3, 4, 5
                    });
            } else {
                documentB2BFunctionGroup = new DocumentB2BFunctionGroup(documentView, new int[]{
                        0, 1, 4, 5
                    });
            }
            DocumentViewBuilder.installMenu(documentView, documentB2BFunctionGroup.getName(), documentB2BFunctionGroup.getActions());
        }

        // Shortcuts, chat, input, scan and cart are installed on the head block without any
        // setting. Input and B2B input both write into the line block.
        DocumentViewBuilder.installComponents(documentView, quotmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // The chat action is given this home's app code.
        DocumentViewBuilder.installComponent(documentView, quotmasBlock, new OpenChatRoomAction(documentView, quotmasBlock, applicationHome.getAppCode()), false);
        // The input, B2B input and cart actions are all given "QUOTN" as their last argument.
        DocumentViewBuilder.installComponent(documentView, quotmasBlock, new DefaultInputAction(documentView, quotlineBlock, appConfig, "QUOTN"), true);
        DocumentViewBuilder.installComponent(documentView, quotmasBlock, new DocumentScanAction(documentView, appConfig), true);
        // B2BCONTINT follows the same rule: anything other than "N", including unset, installs the
        // B2B input action.
        if (!NO.equals(b2bContintSetting)) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new QuotnB2bInputAction(documentView, quotlineBlock, appConfig, "QUOTN"), true);
        }
        if (!NO.equals(b2bContSetting)) {
            // The generate action follows the same default-on B2BCONT test as the B2B menu. It is
            // given both the line block and the supplier block.
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new DefaultGenerateAction(documentView, quotlineBlock, quotlineSuppBlock, appConfig), true);
        }
        // The cart action is given the head block, while input is given the line block.
        DocumentViewBuilder.installComponent(documentView, quotmasBlock, new DefaultCartAction(documentView, quotmasBlock, appConfig, "QUOTN"), true);
        // TRANSFER is read by index. The checks below pair index 1 with
        // TransferFromQuotationAction, 2 with TransferFromSoAction, 3 with TransferFromRfpAction,
        // 4 with TransferFromStkmasAction, 5 with TransferFromSampleiAction and 6 with
        // TransferFromCsrmasAction.
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        // TRANSFERHANDHOLD is read through the home overload, not the indexed TRANSFER form.
        String transferhandhold = BusinessUtility.getAppSetting(applicationHome, "TRANSFERHANDHOLD");
        String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 3);
        String trans4 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 4);
        String trans5 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 5);
        String trans6 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 6);
        // This null entry is installed when any transfer setting is unset or anything other than
        // "N". Each transfer action below, however, needs exactly "Y". So the entry can be
        // installed even when none of those actions is.
        if (!NO.equals(trans1) || !NO.equals(trans2) || !NO.equals(trans3) ||!NO.equals(trans4)|| !NO.equals(trans5)||!NO.equals(trans6) || !NO.equals(transferhandhold)) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, null, true);
        }
        // Each transfer source has its own setting, and only "Y" installs it. An unset setting
        // leaves the action out, which is the opposite of the B2B default.
        if (YES.equals(trans1)) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new TransferFromQuotationAction(documentView,appConfig) , true);
        }
        if (YES.equals(trans2)) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new TransferFromSoAction(documentView,appConfig) , true);
        }
        if (YES.equals(transferhandhold)) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new TransferFromHandholdAction(documentView,appConfig) , true);
        }
        if (YES.equals(trans3)) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new TransferFromRfpAction(documentView,appConfig) , true);
        }
        if (YES.equals(trans4)) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new TransferFromStkmasAction(documentView,appConfig) , true);
        }
        if (YES.equals(trans5)) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new TransferFromSampleiAction(documentView,appConfig) , true);
        }
        if (YES.equals(trans6)) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new TransferFromCsrmasAction(documentView,appConfig) , true);
        }
        // A null entry is always installed ahead of the batch discount update and copy-to-SO
        // actions.
        DocumentViewBuilder.installComponent(documentView, quotmasBlock, null, true);
        // The batch discount update is installed for every user and setting.
        DocumentViewBuilder.installComponent(documentView, quotmasBlock, new QuotmasBatchUpdateDiscAction(documentView, quotmasBlock), true);
        // Installed only when CUSTOMIZECONT is "Y". Unlike its neighbours, this call passes no
        // trailing flag.
        if (YES.equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "CUSTOMIZECONT"))) {
            DocumentViewBuilder.installComponent(documentView, quotmasBlock, new QuotmasCustomizeUpdateAction(documentView, quotmasBlock));
        }
        // Copy-to-SO is installed for every user and setting, after the optional customize action.
        DocumentViewBuilder.installComponent(documentView, quotmasBlock, new QuotmasCopyToSoAction(documentView, quotmasBlock), true);
        // The second argument of each import action is the installed block's parent: the head
        // here, and the line block for the kit, supplier, SBOM and batch imports. The last
        // argument is the block itself.
        DocumentViewBuilder.installComponent(documentView, quotlineBlock, new PushImportDocumentLineAction(documentView, quotmasBlock, appConfig, "QUOTMAS", quotmasBlock, quotlineBlock));
        // Uses the same KITITEM test that decided whether the kit block was attached, so the
        // import action is only installed for a block that is on the document. The supplier, SBOM
        // and batch installs below pair with their attach tests in the same way.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            DocumentViewBuilder.installComponent(documentView, quotlineKitBlock, new PushImportDocumentLineAction(documentView, quotlineBlock, appConfig, "QUOTMAS", quotmasBlock, quotlineKitBlock));
        }
        if (linesuppSetting == null || !"N".equals(linesuppSetting)) {
            DocumentViewBuilder.installComponent(documentView, quotlineSuppBlock, new PushImportDocumentLineAction(documentView, quotlineBlock, appConfig, "QUOTMAS", quotmasBlock, quotlineSuppBlock));
        }

        if (sbomSetting == null || !"N".equals(sbomSetting)) {
            DocumentViewBuilder.installComponent(documentView, quotlineSbomBlock, new PushImportDocumentLineAction(documentView, quotlineBlock, appConfig, "QUOTMAS", quotmasBlock, quotlineSbomBlock));
        }
        if (batchSetting == null || !"N".equals(batchSetting)) {
            DocumentViewBuilder.installComponent(documentView, quotlineBatchBlock, new PushImportDocumentLineAction(documentView, quotlineBlock, appConfig, "QUOTMAS", quotmasBlock, quotlineBatchBlock));
            // Batch-line scanning is installed only when the batch block is attached.
            DocumentViewBuilder.installComponent(documentView, quotlineBatchBlock, new ScanQuotlineBatchAction(documentView, quotlineBlock, quotlineBatchBlock, appConfig), true);
        }
        // Each line action here is created once and shared by the component install and the
        // menu-item install. The STKCAT8PB and COMBO actions are the exception: each install
        // builds its own instance.
        final Action stockQuantityAction = new StockQuantityAction(documentView, quotlineBlock);
        final Action viewSastAction = new ViewSastAction(documentView, quotlineBlock);
        final Action quotlinePriceCalculatorAction = new QuotlinePriceCalculatorAction(documentView, quotlineBlock);
        final Action quotlineTransferSBomAction = new QuotlineTransferSBomAction(documentView, quotlineBlock);
        final Action transferFromKitAction = new TransferFromKitAction(documentView, quotlineBlock, appConfig);
        final Action displayStockInfoAction = new DisplayStockInfoAction(documentView, quotlineBlock);
        final Action transferFromInvqtyBatchAction = new TransferFromInvqtyBatchAction(documentView, quotlineBlock, appConfig);
        // Components and menu items are installed in the same order. Among these, only the invqty
        // batch transfer component gets the trailing true flag.
        DocumentViewBuilder.installComponent(documentView, quotlineBlock, transferFromKitAction);
       
        DocumentViewBuilder.installComponent(documentView, quotlineBlock, stockQuantityAction);
        DocumentViewBuilder.installComponent(documentView, quotlineBlock, viewSastAction);
        DocumentViewBuilder.installComponent(documentView, quotlineBlock, quotlinePriceCalculatorAction);
        DocumentViewBuilder.installComponent(documentView, quotlineBlock, quotlineTransferSBomAction);
        DocumentViewBuilder.installComponent(documentView, quotlineBlock, transferFromInvqtyBatchAction, true);
        DocumentViewBuilder.installComponent(documentView, quotlineBlock, displayStockInfoAction);
        if ("Y".equals(BusinessUtility.getSetting("STKCAT8PB"))) {
            DocumentViewBuilder.installComponent(documentView, quotlineBlock, new GoToStkcat8pbAction(documentView, quotlineBlock));
        }if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "COMBO"))) {
            final Action restmenuAction = new RestmenuInputAction(documentView, quotlineBlock);
            DocumentViewBuilder.installComponent(documentView, quotlineBlock, restmenuAction);
        }

        // Each menu item is installed as its own one-element array, reusing the action instance
        // from the component install above.
        DocumentViewBuilder.installMenuItem(documentView, quotlineBlock, new Action[]{transferFromKitAction});
        DocumentViewBuilder.installMenuItem(documentView, quotlineBlock, new Action[]{stockQuantityAction});
        DocumentViewBuilder.installMenuItem(documentView, quotlineBlock, new Action[]{viewSastAction});
        DocumentViewBuilder.installMenuItem(documentView, quotlineBlock, new Action[]{quotlinePriceCalculatorAction});
        DocumentViewBuilder.installMenuItem(documentView, quotlineBlock, new Action[]{quotlineTransferSBomAction});
        DocumentViewBuilder.installMenuItem(documentView, quotlineBlock, new Action[]{transferFromInvqtyBatchAction});
        DocumentViewBuilder.installMenuItem(documentView, quotlineBlock, new Action[]{displayStockInfoAction});
        // STKCAT8PB is read a second time here, and the menu item gets a new action instance.
        if ("Y".equals(BusinessUtility.getSetting("STKCAT8PB"))) {
            DocumentViewBuilder.installMenuItem(documentView, quotlineBlock, new Action[]{new GoToStkcat8pbAction(documentView, quotlineBlock)});
        }
        // COMBO is also read again, and a second RestmenuInputAction is built for the menu.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "COMBO"))) {
            final Action restmenuAction = new RestmenuInputAction(documentView, quotlineBlock);
            DocumentViewBuilder.installMenuItem(documentView, quotlineBlock, new Action[]{restmenuAction});
        }
        // Kit stock actions are installed only when the kit block is attached.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // The kit block gets its own StockQuantityAction and DisplayStockInfoAction, bound to
            // the kit block rather than the line block.
            final Action stockQuantityActionForKit = new StockQuantityAction(documentView, quotlineKitBlock);
            final Action displayStockInfoActionForKit = new DisplayStockInfoAction(documentView, quotlineKitBlock);
            DocumentViewBuilder.installComponent(documentView, quotlineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installComponent(documentView, quotlineKitBlock, displayStockInfoActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, quotlineKitBlock, new Action[]{stockQuantityActionForKit});
            DocumentViewBuilder.installMenuItem(documentView, quotlineKitBlock, new Action[]{displayStockInfoActionForKit});
        }
        // APPROVINGEDIT "Y" allows editing while a document is being approved. Editing after lock
        // is always turned off.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, YES.equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        DocumentViewBuilder.setModifyAfterLockAllowed(documentView, false);
        // Comments are entered through the head's comment action. The comment block itself is
        // read-only and offers no insert, remove or duplicate line action.
        DocumentViewBuilder.installComponent(documentView, docCommentBlock, new DocumentCommentAction(documentView, quotmasBlock), false);
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setRemoveLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, docCommentBlock, false);
        // This is the only block listed as read-only; every other line block stays editable,
        // subject to its own field locks.
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{docCommentBlock});
    }
}
