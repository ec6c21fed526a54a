/*
 * Builds a two-level document editor. A header block over Ncrmas beans has a sub-block over
 * Ncrline beans, and both are wrapped in a Document whose View is built from the application
 * config. The constructor must resolve applicationHome and two settings before the block factories
 * run, because those factories read them. Settings read through BusinessUtility decide which LOVs,
 * read-only fields, validators, tooltips and toolbar actions are installed. Once constructed,
 * action() sends open and add requests to the document, close() cleans up the view, and
 * getBlocks() reports the two blocks plus two blocks for the transfer beans.
 */
package com.solrolin.app.ncrn;

import com.bririren.beans.Csmas;
import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnFromDo;
import com.bririren.beans.TrnFromGr;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.LinkedValueCalculator;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Invtrntype;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Ncrline;
import com.bririren.pst.entity.Ncrmas;
import com.bririren.pst.entity.Ncrtype;
import com.bririren.pst.entity.Projmas;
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
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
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

public class NCRN 
        extends AbstractApplication
{

    /**
     * Used only by close(), to record a failure during view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(NCRN.class);    
    /**
     * Field initializers run before the constructor body, so this bundle is already loaded when
     * the block factories read form-group labels and calculator captions from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ncrn", BundleControl.getAppBundleControl());
    /**
     * Assigned first in the constructor because createNcrmasBlock and createNcrlineBlock both read
     * it to build their ApplicationHomeVariable objects and app settings.
     */
    private final ApplicationHome applicationHome;
    /**
     * Passed to the header's LegacyDocumentHeadRelatedInformationValidator as the customer field
     * name, matching the "csId" field that has its own LOV and validator.
     */
    private static final String PROPERTY_CS_ID = "csId";
    /**
     * Root block of the document; the line block is attached beneath it as a sub-block.
     */
    private final Block ncrmasBlock;
    private final Block ncrlineBlock; 
    /**
     * Built on the header block after both blocks are fully configured; the view, actions and
     * calculators all reach the data through it.
     */
    private final Document document;
    private final View documentView;
    /**
     * Value of the REMARKLOV setting; only an exact "Y" registers the EPREMARK LOV on the "remark"
     * field, in both the header and line blocks.
     */
    private final String remarklovSetting;
    /**
     * Value of the MODIFYTAXRATE setting; any value other than exact "Y", including null, makes
     * the header "taxRate" field read-only.
     */
    private final String taxRateModifySetting;
    
    /**
     * Passes null so that charset, location, organisation and user all come from EpbSharedObjects
     * rather than from a calling application.
     */
    public NCRN() {
        this(null);
    }

    /**
     * Order matters here: home, then settings, then blocks, then document, then view, then
     * actions. Each step reads what the previous one set.
     */
    public NCRN(ApplicationHome sourceApplicationHome) {
        // Each of charset, location, organisation and user comes from the source home when one is
        // given and from EpbSharedObjects otherwise. The app code is always the simple class name
        // "NCRN".
        applicationHome = new ApplicationHome(
                NCRN.class.getSimpleName(), 
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId(): sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId(): sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId(): sourceApplicationHome.getUserId());
        // These two reads must stay ahead of the block factories. A blank final field read through
        // a method before assignment yields null, so "Y".equals(null) would be false: the remark
        // LOV would never be registered and taxRate would always be read-only.
        remarklovSetting=BusinessUtility.getSetting("REMARKLOV");
        taxRateModifySetting=BusinessUtility.getSetting("MODIFYTAXRATE");
        // The header is created before the line block, and addSubBlock links the line block under
        // it so that line rows belong to a header row.
        this.ncrmasBlock = createNcrmasBlock();
        this.ncrlineBlock = createNcrlineBlock();
        ncrmasBlock.addSubBlock(ncrlineBlock);
        document = new Document(ncrmasBlock);        
        // Registers the home as a value context of the document, alongside the header block's
        // defaults applier, which gets its own ApplicationHomeVariable.
        document.addValueContext(applicationHome);
        
        //Add Security Control for ncrn
        RcrnSecurityControl securityControl = new RcrnSecurityControl();
        // Installed before the view is built, so the view is created from a document that already
        // carries its security control.
        document.setSecurityControl(securityControl);
        
        // The same config object feeds the view builder, both transfer actions and the line import
        // action.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // Building happens only after the document is complete; the menus and components below are
        // then installed on the finished view.
        this.documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);  
        // The index arrays are passed through as given to select each function group's actions.
        // Transition actions are installed as a menu before the helper actions.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0,1,2,3,4,5,19,11,12,13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[] {1, 10, 11, 12, 13, 14, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Shortcut actions go onto the header block with the flag false, as the chat-room action
        // does; the transfer components below pass true instead.
        DocumentViewBuilder.installComponents(documentView, ncrmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        
        // The chat-room action is bound to the header block and keyed by this application's code,
        // "NCRN".
        DocumentViewBuilder.installComponent(documentView, ncrmasBlock, new OpenChatRoomAction(documentView, ncrmasBlock, applicationHome.getAppCode()), false);
        // TRANSFER index 1 governs the transfer-from-GR action and index 2 the transfer-from-DO
        // action, looked up per app code, location and organisation.
        String trans1=BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER",1);
        String trans2=BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER",2);
        // A null component is installed unless both settings are exactly "N". For trans1 "Y" and
        // trans2 "N", the null goes in followed by the GR action only. For trans1 null and trans2
        // "N", the null goes in but no transfer action follows.
        if (!("N".equals(trans1) && "N".equals(trans2))){
           DocumentViewBuilder.installComponent(documentView, ncrmasBlock, null, true);
        }
        // Only an exact "Y" installs an action; "N", null or any other value installs nothing for
        // that transfer.
        if ("Y".equals(trans1))
           DocumentViewBuilder.installComponent(documentView, ncrmasBlock, new TransferFromGrAction(documentView, appConfig), true);
        if ("Y".equals(trans2))
           DocumentViewBuilder.installComponent(documentView, ncrmasBlock, new TransferFromDoAction(documentView, appConfig), true);
        // The import action is installed on the line block but receives both blocks and the
        // "NCRMAS" name, so imported lines are tied to the current header.
        DocumentViewBuilder.installComponent(documentView, ncrlineBlock, new PushImportDocumentLineAction(documentView, ncrmasBlock, appConfig, "NCRMAS", ncrmasBlock, ncrlineBlock));               
        // One action instance is installed both as a line-block component and as a line-block menu
        // item, so the two entries invoke the same object.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, ncrlineBlock);
        DocumentViewBuilder.installComponent(documentView, ncrlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, ncrlineBlock, new Action[] {stockQuantityActionForLine});
        // APPROVINGEDIT must be exactly "Y" to allow edits while a document is being approved;
        // null or any other value disallows them.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(this.documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));

    }   

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.documentView;
    }

    /**
     * The two transfer blocks are created afresh on every call and are not attached to the
     * document, so each call returns distinct Block instances for them.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[] {
                    ncrmasBlock,
                    ncrlineBlock,
                    new Block(TrnFromGr.class, null),
                    new Block(TrnFromDo.class, null)
               };
    }    
    
    /**
     * closeCondition is not consulted. The method returns 0 after a successful cleanup and 1 if
     * cleanup throws anything, including Errors, which are logged rather than rethrown.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    

    /**
     * Returns null on every path. Context types other than the open and add contexts are ignored.
     */
    @Override
    public ValueContext action(ValueContext actionValueContext) {
        
        if (actionValueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) actionValueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            // A source compound view takes precedence over sample beans when both are present. If
            // neither is set, the open request does nothing.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                this.document.openDocument(
                    openDocumentActionValueContext.getSourceCompoundView(), 
                    openDocumentActionValueContext.getSourcePosition(), 
                    openDocumentActionValueContext.isOpenForEdit(),
                    todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                this.document.openDocument(
                    openDocumentActionValueContext.getSourceSampleBeans(), 
                    openDocumentActionValueContext.getSourcePosition(), 
                    openDocumentActionValueContext.isOpenForEdit(),
                    todoType);
            }
        } else if (actionValueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) actionValueContext;
            // Adds a new document seeded from the source compound view of the add context.
            this.document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }    
    

    
    
    /**
     * Reads applicationHome, bundle, remarklovSetting and taxRateModifySetting, so it may only be
     * called after the constructor has assigned them.
     */
    private Block createNcrmasBlock() {
        // The second constructor argument is null here, whereas the line block passes
        // NcrlineDBT.class.
        Block block = new Block(Ncrmas.class, null);
        // Prepare the home variable used by the defaults applier
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The home variable is filled with org, location, charset, user and app code before the
        // defaults applier receives it, so new header rows get defaults from these values.
        EpbApplicationUtility.initializeApplicationHomeVariable(
            applicationHomeVariable, 
            applicationHome.getOrgId(), applicationHome.getLocId(), 
            applicationHome.getCharset(), applicationHome.getUserId(), 
            applicationHome.getAppCode());          
        block.setDefaultsApplier(new RcrmasDefaultsApplier(applicationHomeVariable));
        // Define which column supports transform function
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Ncrtype_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());        
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Storemas_StoreName1());
        block.addTransformSupport(PQMarks.Storemas_StoreName2());
        block.addTransformSupport(PQMarks.Invtrntype_Name());
        block.addTransformSupport(SystemConstantMarks.Miscmas_CsType());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        // Define which column supports which LOV
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());

        // LOVs are keyed by bean field name. storeId1 and storeId2 share the same STOREMAS LOV.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        // The csId, projId, deptId, empId, taxId and marking LOVs are fetched again with
        // getLOVBean by the validators below, so these registrations must stay ahead of those
        // validators.
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS2());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("ncrtypeId", LOVBeanMarks.NCRTYPE());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXALLACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCSTYPE());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());        
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGEDIT());
         block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
          block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());

        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
       block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
       block.registerLOVBean("invtrntypeId", LOVBeanMarks.INVTRNTYPE());
       block.registerLOVBean("storeId1", LOVBeanMarks.STOREMAS());
       block.registerLOVBean("storeId2", LOVBeanMarks.STOREMAS());
       // Registered only under the REMARKLOV setting read in the constructor; the line block
       // repeats the same check.
       if("Y".equals(remarklovSetting)){
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        // Define which column should be read only
        block.registerReadOnlyFieldName("orgId");
        // Totals, source-document fields and counters below are read-only. The header totals are
        // filled by the line block's LinkedValueCalculators.
        block.registerReadOnlyFieldName("userId");

        block.registerReadOnlyFieldName("locId");  
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("discNum");
        // Only this one statement is governed by the if; the registrations that follow are
        // unconditional.
        if (!"Y".equals(taxRateModifySetting))
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("attachCounts");
        block.registerReadOnlyFieldName("copyCounts");
        // BILLADDR must be exactly "Y" to leave the billing address fields editable. A null
        // setting makes all thirteen fields read-only.
        String billAddrSetting=BusinessUtility.getSetting("BILLADDR");
        if (!"Y".equals(billAddrSetting)){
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
        // Define which column should be validated as not null 
        block.addValidator(new NotNullValidator("locId", 2));
        // locId, orgId and docDate must be filled before a header row passes validation.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        // Some foreign checks receive the registered LOV bean and others only field names. The
        // String[] form lists one or more fields checked together.
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"csId"}, block.getLOVBean("csId"), 2));  
        block.addValidator(new ForeignDatabaseValidator(Projmas.class,"projId", block.getLOVBean("projId"), 2));
        
         block.addValidator(new ForeignDatabaseValidator(EpDept.class,new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class,new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class,new String[]{"marking"}, block.getLOVBean("marking"), 2));
         block.addValidator(new ForeignDatabaseValidator(Mlvessel.class,"vslId", 2));
        // Term and currency are checked on composite keys that include orgId, so the same termId
        // or currId is validated per organisation.
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class,new String[]{"termId","orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class,"cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class,"stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class,"countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class,"zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class,new String[]{"orgId","currId"}, 2));
        // Both store fields are checked against Storemas through its storeId column, one validator
        // per field.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class,"storeId","storeId1", 2));
          block.addValidator(new ForeignDatabaseValidator(Storemas.class,"storeId","storeId2", 2));
        block.addValidator(new ForeignDatabaseValidator(Ncrtype.class,"ncrtypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Invtrntype.class,"invtrntypeId", 2));
        block.addValidator(new DocDateValidator());        
        // The head validator gets the csId field name and two null arguments.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator(PROPERTY_CS_ID, null, null));
        // Define which column should apply auto-completion 
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        // Automators fill dependent fields when a source field changes; this block adds them for
        // currency, tax, dates, discount, customer, employee, marking, address and postal code.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        // Two custom automators are registered on the same csId, name and csType fields, in this
        // order.
        block.addAutomator(new CustomizeCsIdAutomator("csId", "name", "csType"));
        block.addAutomator(new CustomizeAccTypeAutomator("csId", "name", "csType"));
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        // This LOV is registered after the main LOV list but before the postal-code automator that
        // fills address1 from postalcode.
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));    
        // Labels come from the bundle; a missing key makes ResourceBundle.getString throw
        // MissingResourceException, so NCRN construction fails.
        block.registerFormGroup("ncrnGroup1", bundle.getString("NCRN_GROUP_1"));
        block.registerFormGroup("ncrnGroup2", bundle.getString("NCRN_GROUP_2"));
        block.registerFormGroup("ncrnGroup3", bundle.getString("NCRN_GROUP_3"));
        block.registerFormGroup("ncrnGroup4", bundle.getString("NCRN_GROUP_4"));
        block.registerFormGroup("ncrnGroup5", bundle.getString("NCRN_GROUP_5"));        
        // Each pair places a code field next to its companion value on the form, for example
        // currId beside currRate.
        block.registerFormPair("csId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("taxId", "taxRate");   
        block.registerFormPair("billAddrKey", "addrName");   
        String fieldName = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
        // A HEADCOLFOCUS value of "  csId " is trimmed to "csId"; null or all-space values are
        // skipped.
        if (fieldName != null && fieldName.trim().length() != 0) {
            block.setRequestFocusFieldName(fieldName.trim());
        }        
        block.setRequestFocusFieldName("csId");
        return block;
    }

    
    /**
     * Pairs Ncrline with NcrlineDBT. The block reads applicationHome, bundle and remarklovSetting,
     * so it must run after those are set.
     */
    private Block createNcrlineBlock() {
        Block block = new Block(Ncrline.class, NcrlineDBT.class);
        // A single MaxCalculator instance over lineNo is registered on the block and also handed
        // to the defaults applier, so both refer to the same calculator.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);            
        block.setDefaultsApplier(new NcrlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // Resets fields on rows produced by duplicating a line.
        block.setDuplicateResetter(new NcrlineDuplicateResetter());
        // Define which column supports transform function
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
         block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        // Sets up a transform pool with the column names "lineMsg" and "colorMap".
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String [] {"lineMsg","colorMap"} ));
        block.addTransformSupport(SystemConstantMarks.Linetypesda_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Ncrline_NcrAction());
        block.addTransformSupport(SystemConstantMarks.Ncrline_NcrType());
         // Define which column supports which LOV       
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        // Only UOMLOV exactly "N" selects the UOMREFSTK LOV for "uom"; null or any other value
        // selects STKUOM.
        String uomlovSetting=BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting!=null && "N".equals(uomlovSetting))
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        else
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        if("Y".equals(remarklovSetting)){
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Any non-null DISABLEUOMRATIO other than "N" makes uomRatio read-only, while null leaves
        // it editable. stkQty becomes read-only only for exact "Y".
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        String disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");
        if (disableUomRatio != null && !"N".equals(disableUomRatio))
            block.registerReadOnlyFieldName("uomRatio");
        if ("Y".equals(disableStkQty))
            block.registerReadOnlyFieldName("stkQty");
         // A separate home variable with app code STKMAS reads SLISTPRICE as the stock-master
         // application's setting rather than this application's.
         ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting=EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        // listPrice becomes read-only only when SLISTPRICE is present and not "Y". For example,
        // "N" locks the field, while null or "Y" leaves it editable.
        if (listpricechgSetting!=null && !"Y".equals(listpricechgSetting))
        block.registerReadOnlyFieldName("listPrice");
       block.registerReadOnlyFieldName("uomId");
       block.registerReadOnlyFieldName("lastPrice");       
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
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("homeLineTax");
        block.registerReadOnlyFieldName("homeLineTotalNet");
        block.registerReadOnlyFieldName("homeLineTotalWithTax");
        block.registerReadOnlyFieldName("skuId");
         // UOMREFSTK and STKMASCUST are read here only to choose which UOM and customer-stock
         // validators are added below.
         String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        // These numeric and name fields must be filled before a line row passes validation.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
       block.addValidator(new NotNullValidator("stkQty", 2));
         block.addValidator(new NotNullValidator("listPrice", 2));
         block.addValidator(new NotNullValidator("discNum", 2));
         block.addValidator(new NotNullValidator("netPrice", 2));
         block.addValidator(new NotNullValidator("unitWeight", 2));
        // The PLU validator is given the same name as the PLUMASSALECUST LOV registered for pluId.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));         
        // The stkId and storeId checks reuse the LOV beans registered above, so those
        // registrations must precede these lines.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", block.getLOVBean("storeId"), 2));     
         // UOM validators are added only when UOMREFSTK is "N" or "S". UOMLOV "N" adds
         // CustomizeUomValidator, otherwise CustomizeUomForeignDatabaseValidator("uom"); the
         // no-argument validator is added in both cases. For example, "S" with UOMLOV null adds
         // the "uom" and no-argument validators.
         if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)){
        if (uomlovSetting!=null && "N".equals(uomlovSetting))
         block.addValidator(new CustomizeUomValidator());
        else
        block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
        block.addValidator(new CustomizeUomForeignDatabaseValidator());
        }
        // Attribute values are checked in pairs: attributes 1 and 2 against the stock item,
        // attributes 3 to 5 against their attribute-id detail tables.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        // Each attribute id is then checked on its own against its master table.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
          // The refStkId check against StkmasCust runs only when STKMASCUST is exactly "N".
          if (stkMasCustSetting != null && "N".equals(stkMasCustSetting))
       block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust","refStkId", 2));
         // The pluId and stkId checks pass two true flags, while the storeId check uses the
         // shorter form.
         block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ncrmas.class, "pluId", true, true));
         block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ncrmas.class, "stkId", true, true));
         block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ncrmas.class,"storeId"));
         // The generic stkId automator is registered before the custom one, then the PLU, price,
         // UOM, quantity, line-type, name and attribute automators follow.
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
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        // With STKNAMEUOM exactly "Y", lines get a stock-name tooltip plus a red tooltip comparing
        // uom with uomId; otherwise a plain name tooltip. The remark tooltip is added in both
        // cases.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name")); 
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Each line total is linked to a header total, so totalNet, totalTax and grantTotal, which
        // are read-only in the header, get their values from the lines. Captions come from the
        // bundle.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Ncrmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Ncrmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Ncrmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
         // COLFOCUS is passed exactly as read, without the trim-and-blank check used for
         // HEADCOLFOCUS in the header block.
         block.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS"));
        return block;
    }

}
