/*
 * Builds a rental charge document editor: one header block of Rachgmas records, with charge lines,
 * bill lines and document comments as sub-blocks. The constructor must run in a set order:
 * settings first, then the blocks (whose builders read those settings and the bundle), then
 * sub-block links, the Document, listener registration and finally the view with its menus and
 * actions. At run time the Document calls topBlockBeanChanged when the header record changes. That
 * method reruns the customer-related validator and copies the header's rachgType onto untyped
 * editable lines. action routes open and add requests to the shared Document, and close releases
 * the view.
 */
package com.solrolin.app.rachgn;

import com.bririren.beans.Csmas;
import com.bririren.beans.DocComment;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Foodtype;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Propertymas;
import com.bririren.pst.entity.Rachgbill;
import com.bririren.pst.entity.Rachgline;
import com.bririren.pst.entity.Rachgmas;
import com.bririren.pst.entity.Rentalchgmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RACHGN  extends AbstractApplication implements DocumentListener{
    /**
     * Only close writes to this logger, when view cleanup throws.
     */
    private final static Log LOG = LogFactory.getLog(RACHGN.class);
    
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
        // The header comes first, followed by the three blocks the constructor attaches to it as
        // sub-blocks, in the same order.
        return new Block[] {rachgmasBlock, rachglineBlock, rachgbillBlock, docCommentBlock};
    }
    
    @Override
    public int close(int closeCondition) {
        // closeCondition is ignored; the result is 0 when cleanup succeeds and 1 when any
        // Throwable is caught and logged.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }
    
    @Override
    public void topBlockBeanChanged(Object newTopBlockBean) {
        // Of the header validators, only the LegacyDocumentHeadRelatedInformationValidator whose
        // first field is custId is picked; createRachgmasBlock adds exactly one such validator. It
        // is initialized, run against the new header bean and cleaned up on each change, so no
        // state is carried from the previous header.
        for (Validator v: rachgmasBlock.getValidators()) {
            if (v instanceof LegacyDocumentHeadRelatedInformationValidator && 
                    (PROPERTY_CUST_ID.equals(v.getAssociatedFieldNames()[0]))) {
                v.initialize(rachgmasBlock.getValueContexts());
                v.validate(newTopBlockBean, null);
                v.cleanup();
            }
        }
        // Lines made without a type (a copy from RA) take the type given to the head, as new
        // lines do from RachglineDefaultsApplier.
        Character rachgType = ((Rachgmas) newTopBlockBean).getRachgType();
        // A null header type stops the loop before its first pass, so nothing is touched. Example:
        // header type 'A' and three rows, where rows 0 and 2 are editable with no type, gives 'A'
        // in rows 0 and 2 only.
        for (int i = 0; rachgType != null && i < rachglineBlock.getBlockSize(); i++) {
            // Rows that cannot be edited are skipped, and so are rows that already have a type, so
            // existing values are never overwritten.
            if (rachglineBlock.isEditableRow(i) && rachglineBlock.readObjectNow(i, "rachgType") == null) {
                // updateAt takes a field name plus a bean to read it from, so a throwaway
                // Rachgline carries the header's type.
                Rachgline typedRachgline = new Rachgline();
                typedRachgline.setRachgType(rachgType);
                rachglineBlock.updateAt(i, "rachgType", typedRachgline, true);
            }
        }
    }
    
    @Override
    public ValueContext action(ValueContext valueContext) {
        // An open request prefers the source compound view and falls back to the sample beans; if
        // both are null nothing opens. Other context types are ignored, and the method always
        // returns null.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext od = (OpenDocumentActionValueContext) valueContext;
            Character todoType = od.getTodoType();
            if ((od).getSourceCompoundView() != null) {
                document.openDocument(od.getSourceCompoundView(), od.getSourcePosition(), od.isOpenForEdit(), todoType);
            } else if ((od).getSourceSampleBeans() != null) {
                document.openDocument(od.getSourceSampleBeans(), od.getSourcePosition(), od.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext ad = (AddDocumentActionValueContext) valueContext;
            document.addDocument(ad.getSourceCompoundView());
        }
        return null;
    }
    
    /**
     * Reads applicationHome, bundle and both settings fields, so it can only run after the
     * constructor has assigned them.
     */
    private Block createRachgmasBlock() {
        final Block block = new Block(Rachgmas.class, null);
        ApplicationHomeVariable v = new ApplicationHomeVariable(applicationHome);
        // The defaults applier receives a variable filled with the home's org, location, charset,
        // user and app code.
        EpbApplicationUtility.initializeApplicationHomeVariable(v, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new RachgmasDefaultsApplier(v));
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Propertymas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Foodtype_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Ramas_RaType());
        block.addTransformSupport(SystemConstantMarks.Rachgmas_RachgType());
        block.addTransformSupport(SystemConstantMarks.Miscmas_CsType());
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS2());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("propertyId", LOVBeanMarks.PROPERTYMAS());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());   
        block.registerLOVBean("foodtypeId", LOVBeanMarks.FOODTYPE());   

        // Only the exact value "Y" gives remark a list of values; a null or any other setting
        // leaves it without one.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("attachCounts");
        
        // taxRate can be edited only when MODIFYTAXRATE is "Y"; a missing setting locks it.
        if (!"Y".equals(taxRateModifySetting)) {
            block.registerReadOnlyFieldName("taxRate");
        }
        
        //system fields
         block.registerReadOnlyFieldName("raRecKey");
        block.registerReadOnlyFieldName("raLocId");
        block.registerReadOnlyFieldName("raDocId");
        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("custName");
          block.registerReadOnlyFieldName("propertyId");
          block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("taxId");
        block.registerReadOnlyFieldName("taxFlg");
        block.registerReadOnlyFieldName("currRate");
        
        block.registerReadOnlyFieldName("oriFromDate");
        block.registerReadOnlyFieldName("oriToDate");
        
        block.registerReadOnlyFieldName("formRecKey");

        // Required header fields; every validator in this file passes the same 2.
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("propertyId", 2));
        block.addValidator(new NotNullValidator("fromDate", 2));
        block.addValidator(new NotNullValidator("toDate", 2));
        block.addValidator(new NotNullValidator("rachgType", 2));
        
        // block.getLOVBean reads beans registered above, so these validators must stay after the
        // registerLOVBean calls.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
         block.addValidator(new ForeignDatabaseValidator(Propertymas.class, "propertyId", 2));
      
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
       
        // Currency is checked as an orgId plus currId pair, so a code that exists only under
        // another org fails.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Foodtype.class, "foodtypeId", 2));
         
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"csId"}, block.getLOVBean("csId"), 2));

        
        block.addValidator(new DocDateValidator());
                    // topBlockBeanChanged finds this validator by the custId field name through
                    // PROPERTY_CUST_ID, so both must keep the same value.
                    block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));

        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(new CustomizeCustIdAutomator());
       
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(new CustomizePropertyIdAutomator());
         // The postal code list is registered right before the automator that maps postalcode to
         // address1.
         block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL()); 
               block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode","address1"));
        // Both customized automators work on the same csId, csName and csType fields.
        block.addAutomator(new CustomizeCsIdAutomator("csId", "csName", "csType"));
        block.addAutomator(new CustomizeAccTypeAutomator("csId", "csName", "csType"));
        
        block.registerExtendConstantFieldName("rachgType");
        
        // Group titles come from the rachgn bundle; a missing key makes ResourceBundle.getString
        // throw while the block is built.
        block.registerFormGroup("rachgnGroup1", bundle.getString("RACHGN_GROUP_1"));
        block.registerFormGroup("rachgnGroup2", bundle.getString("RACHGN_GROUP_2"));
        block.registerFormGroup("rachgnGroup4", bundle.getString("RACHGN_GROUP_4"));
       
       block.registerFormPair("custId", "custName");  
         block.registerFormPair("currId", "currRate");
         block.registerFormPair("taxId", "taxRate");
        
        
        // A HEADCOLFOCUS value is trimmed and used as the focus field; a null or blank value is
        // skipped.
        String el = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
        if (el != null && el.trim().length() != 0) {
            block.setRequestFocusFieldName(el.trim());
        }
           block.setRequestFocusFieldName("custId");
        return block;
    }
    
    /**
     * Charge lines have their own DBT class and their own lineNo maximum calculator.
     */
    private Block createRachglineBlock() {
        final Block block = new Block(Rachgline.class, RachglineDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);

        // The defaults applier gets the same calculator that was just added to the block, so it
        // sees that block's lineNo maximum.
        block.setDefaultsApplier(new RachglineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        
        block.addTransformSupport(PQMarks.Rentalchgmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // The transform support pool supplies the lineMsg and colorMap columns.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] {"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Rentalchgorg_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Rentalchgmas_ChgType());
         block.registerLOVBean("chgId", LOVBeanMarks.RENTALCHGMAS());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        // Users cannot edit rachgType on a line; topBlockBeanChanged sets it in code from the
        // header.
        block.registerReadOnlyFieldName("rachgType");
        
        block.addValidator(new NotNullValidator("chgId", 2));
        block.addValidator(new NotNullValidator("amount", 2));
        block.addValidator(new NotNullValidator("rachgType", 2));

        
        // chgId must exist in Rentalchgmas as well as being non-null.
        block.addValidator(new ForeignDatabaseValidator(Rentalchgmas.class, "chgId", 2));

   // Tooltips on this block show each row's remark value.
   block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
    
   block.addAutomator(new CustomizeChgIdAutomator());
       

        return block;
    }
    
    
    /**
     * Built like the charge line block, but oriAmount is also required and rachgType is not
     * locked. Its separate max calculator means bill lineNo values are tracked apart from charge
     * lines.
     */
    private Block createRachgbillBlock() {
        final Block block = new Block(Rachgbill.class, RachgbillDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);

        block.setDefaultsApplier(new RachgbillDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
           block.addTransformSupport(PQMarks.Rentalchgmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Rabill_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Rentalchgmas_ChgType());


         block.addValidator(new NotNullValidator("chgId", 2));
        block.addValidator(new NotNullValidator("amount", 2));
         block.addValidator(new NotNullValidator("rachgType", 2));
         block.addValidator(new NotNullValidator("oriAmount", 2));

        
        block.addValidator(new ForeignDatabaseValidator(Rentalchgmas.class, "chgId", 2));

              
                // Registered after the chgId validator; this works because that validator is not
                // given the LOV bean.
                block.registerLOVBean("chgId", LOVBeanMarks.RENTALCHGMAS());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.addAutomator(new CustomizeChgIdAutomator());
            block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        
        return block;
    }
    
   
   
   
    /**
     * Comment rows only get name transforms for the source app and the creating user; the
     * constructor makes the block read-only in the view.
     */
    private Block createDocCommentBlock() {
        Block block = new Block(DocComment.class, DocCommentDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
  
        return block;
    }
     /**
      * Field initializers run before the constructor body, so the bundle is loaded before
      * createRachgmasBlock reads group titles from it.
      */
     private final ResourceBundle bundle = ResourceBundle.getBundle("rachgn",
            BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    
    /**
     * Key used to find the customer validator in topBlockBeanChanged.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    
    private final Block rachgmasBlock;
    private final Block rachglineBlock;
      
    private final Block rachgbillBlock;
    private final Block docCommentBlock;
    
    private final Document document;
    private final View documentView;
    
    /**
     * Both settings are read once per instance; only "Y" turns each feature on.
     */
    private final String remarklovSetting;
    private final String taxRateModifySetting;
    
    /** Creates a new instance of RACHGN */
    public RACHGN() {
        // With no source home, every home value comes from EpbSharedObjects.
        this(null);
    }
    


    /** Creates a new instance of RACHGN with specified {@code ApplicationHome} instance */
    public RACHGN(ApplicationHome sourceApplicationHome) {
        // The home is named after this class; charset, location, org and user each come from the
        // source home, or from EpbSharedObjects when there is none.
        applicationHome
                = new ApplicationHome(
                    RACHGN.class.getSimpleName(),
                    sourceApplicationHome == null ?
                    EpbSharedObjects.getCharset() :
                    sourceApplicationHome.getCharset(),
                    sourceApplicationHome == null ?
                    EpbSharedObjects.getLocId() :
                    sourceApplicationHome.getLocId(),
                    sourceApplicationHome == null ?
                    EpbSharedObjects.getOrgId() :
                    sourceApplicationHome.getOrgId(),
                    sourceApplicationHome == null ?
                    EpbSharedObjects.getUserId() :
                    sourceApplicationHome.getUserId());

        // These reads must come before the block builders. If moved after them, the builders would
        // see null, so remark would get no list and taxRate would be locked.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        taxRateModifySetting = BusinessUtility.getSetting("MODIFYTAXRATE");
        
        // Create non-form specific blocks
        rachgmasBlock = createRachgmasBlock();
        // applicationHome is already set here, which the line and bill defaults appliers need.
        rachglineBlock = createRachglineBlock();
   
        rachgbillBlock = createRachgbillBlock();
        docCommentBlock = createDocCommentBlock();
        // Assign sub-blocks
        rachgmasBlock.addSubBlock(rachglineBlock);
        rachgmasBlock.addSubBlock(rachgbillBlock);
        rachgmasBlock.addSubBlock(docCommentBlock);
        //Create document constituted by rachgmas sub-blocks
        document = new Document(rachgmasBlock);
        // Registering this class is what routes header changes to topBlockBeanChanged.
        document.addDocumentListener(this);
        
        // Apply the global value context
        document.addValueContext(applicationHome);
        
        RachgnSecurityControl securityControl = new RachgnSecurityControl();
        document.setSecurityControl(securityControl);
        
        //Create document view with associated menu and components
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The same appConfig is reused by both push-import actions below.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // The numeric arrays choose the transition and helper functions to install, and are passed
        // through as given.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
                new DocumentTransitionFunctionGroup(
                    documentView,
                    new int[] {0, 1, 2, 3, 6, 7, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        
        DocumentHelperFunctionGroup documentHelperFunctionGroup =
                new DocumentHelperFunctionGroup(
                    documentView,
                    new int[] {1, 10, 11, 12, 14, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Shortcut actions are installed on the header block.
        DocumentViewBuilder.installComponents(
                documentView,
                rachgmasBlock,
                new DocumentShortcutFunctionGroup(documentView).getActions(),
                false);
        
        DocumentViewBuilder.installComponent(
                documentView,
                rachgmasBlock,
                new OpenChatRoomAction(documentView, rachgmasBlock, applicationHome.getAppCode()),
                false);
        // Charge lines and bill lines each get a push-import action with the header as source
        // under the RACHGMAS key, so lines can be pulled into either block.
        DocumentViewBuilder.installComponent(
                documentView,
                rachglineBlock,
                new PushImportDocumentLineAction(
                    documentView,
                    rachgmasBlock,
                    appConfig,
                    "RACHGMAS",
                    rachgmasBlock,
                    rachglineBlock));
        DocumentViewBuilder.installComponent(
                documentView,
                rachgbillBlock,
                new PushImportDocumentLineAction(
                    documentView,
                    rachgmasBlock,
                    appConfig,
                    "RACHGMAS",
                    rachgmasBlock,
                    rachgbillBlock));
       
        // The create action is hidden; documents still arrive through action() with open or add
        // contexts.
        DocumentViewBuilder.setCreateDocumentActionAvailable(documentView, false);
        // Lines and bills cannot be duplicated from the view.
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, rachgbillBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, rachglineBlock, false);
         DocumentViewBuilder.installComponent(
                documentView,
                docCommentBlock,
                new DocumentCommentAction(documentView, rachgmasBlock),
                 false
                );
         // Comment rows cannot be inserted, removed or duplicated from the grid; new ones are
         // entered only through DocumentCommentAction.
         DocumentViewBuilder.setInsertLineActionAvailable(documentView, docCommentBlock, false);
         DocumentViewBuilder.setRemoveLineActionAvailable(documentView, docCommentBlock, false);
         DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[] {docCommentBlock});
        // Editing while a document is being approved is allowed only when APPROVINGEDIT is "Y".
        DocumentViewBuilder.setModifyWhileApprovingAllowed(
                documentView,
                "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));

   
    }
    
}
