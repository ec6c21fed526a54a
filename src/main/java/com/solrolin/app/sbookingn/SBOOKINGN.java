/*
 * Builds an editing screen for Sbookingmas records, each with a sub-list of Sbookingline records.
 * The constructor makes both blocks, nests the line block under the header block, wraps them in a
 * Document and builds the view from the app config. It then installs menus, toolbar actions and
 * shortcuts on that view. Settings read through BusinessUtility choose LOV beans, read-only
 * fields, validators and tooltips for each block. action() forwards open and add requests from
 * elsewhere to the shared Document, and close() tears down the view.
 */
package com.solrolin.app.sbookingn;

import com.bririren.beans.SbookstkView;
import com.bririren.beans.StkmasGinput;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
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
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Sbookingline;
import com.bririren.pst.entity.Sbookingmas;
import com.bririren.pst.entity.Sbookmas;
import com.bririren.pst.entity.Shopcuststoremas;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.TmpGinput;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DefaultInputAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.CustomizeSaletypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomForeignDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;
import com.solrolin.app.sbookingn2.SbookinglineDBT;
import com.solrolin.app.sbookingn2.SbookingmasDefaultsApplier;
import com.solrolin.app.sbookingn2.CustomizeNameAutomator;
import com.solrolin.app.sbookingn2.CustomizeCustshopIdAutomator;
import com.solrolin.app.sbookingn2.CustomizeBookIdAutomator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application entry point for SBOOKINGN. All blocks, the document and the view are built once in
 * the constructor and kept in final fields, so later calls such as getApplicationView and action
 * reuse the same instances.
 */
public class SBOOKINGN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SBOOKINGN.class);
    /**
     * Labels for the header form groups come from the "sbookingn" bundle under the framework's
     * application bundle control. getString throws MissingResourceException if a SBOOKINGN_GROUP_n
     * key is absent, which would abort construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sbookingn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block sbookingmasBlock;
    private final Block sbookinglineBlock;
    private final Document document;
    private final View documentView;
    /**
     * Read once here and used by both block builders, so changing REMARKLOV takes effect only for
     * applications built afterwards.
     */
    private final String remarklovSetting;
    
    /**
     * Passes null, so the charset, location, organisation and user all come from EpbSharedObjects
     * rather than from a calling application.
     */
    public SBOOKINGN() {
        this(null);
    }
    
    /**
     * The numbered steps below must stay in this order. The block builders read applicationHome
     * and remarklovSetting, and these are final fields, so they must be assigned first or the
     * builders would see null. The view can only be built once the document exists, and menus and
     * components only once the view exists.
     */
    public SBOOKINGN(ApplicationHome sourceApplicationHome) {
        // The app code is always the simple class name "SBOOKINGN". Each of the four identity
        // values is copied from the source home when one is given; otherwise it is taken from
        // EpbSharedObjects. For example, opening from another application keeps that application's
        // org and user rather than the shared ones.
        applicationHome = new ApplicationHome(
                SBOOKINGN.class.getSimpleName(),
                sourceApplicationHome==null?EpbSharedObjects.getCharset():sourceApplicationHome.getCharset(),
                sourceApplicationHome==null?EpbSharedObjects.getLocId():sourceApplicationHome.getLocId(),
                sourceApplicationHome==null?EpbSharedObjects.getOrgId():sourceApplicationHome.getOrgId(),
                sourceApplicationHome==null?EpbSharedObjects.getUserId():sourceApplicationHome.getUserId());
        // A global setting, as opposed to the application-scoped QTYONLY read later through
        // getAppSetting.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        
        sbookingmasBlock = createSbookingmasBlock();
        sbookinglineBlock = createSbookinglineBlock();
        // The line block becomes a child of the header block, and the Document is rooted at the
        // header block, so lines travel with their header.
        sbookingmasBlock.addSubBlock(sbookinglineBlock);
        
        document = new Document(sbookingmasBlock);
        // Registers applicationHome as a value context on the document, alongside its use by the
        // defaults appliers and the LOV and validator setup.
        document.addValueContext(applicationHome);
        SbookingnSecurityControl securityControl = new SbookingnSecurityControl();
        document.setSecurityControl(securityControl);
        
        // The same Properties object feeds the view builder, DefaultInputAction and
        // PushImportDocumentLineAction, so all three see one configuration.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // The int array is passed to the group as given. The resulting actions are installed as a
        // menu named after the group.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                documentView,
                new int[] {0, 1, 4, 5, 2, 3, 13, 19, 11, 12});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        // Built the same way as the transition group, with its own index list, and installed as a
        // second menu.
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView, 
                new int[]{1, 11, 12, 14, 13, 10, 16, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        
        // The shortcut actions are attached to the header block with false as the last flag, the
        // same flag used for the chat room action below.
        DocumentShortcutFunctionGroup sharedShortcutFunctionGroup = new DocumentShortcutFunctionGroup(documentView);
        DocumentViewBuilder.installComponents(documentView, sbookingmasBlock, sharedShortcutFunctionGroup.getActions(), false);

        DocumentViewBuilder.installComponent(documentView, sbookingmasBlock, new OpenChatRoomAction(documentView, sbookingmasBlock, applicationHome.getAppCode()), false);

        // The default input action works on the line block but is placed on the header block's
        // components with the flag set to true. It receives appConfig and the "SBOOKINGN" key.
        DocumentViewBuilder.installComponent(
                documentView, 
                sbookingmasBlock, 
                new DefaultInputAction(documentView, sbookinglineBlock, appConfig, "SBOOKINGN"),
                true);
        
        // Both actions are kept in locals because each single instance is installed twice: once as
        // a component and once as a menu item. Both entry points therefore share the same Action
        // object and its enabled state.
        final Action sbookingCopyQtyAction = new SbookingCopyQtyAction(documentView, sbookingmasBlock);
        final Action stockQuantityActionForLine = new StockQuantityAction(documentView,sbookinglineBlock);
        DocumentViewBuilder.installComponent(
                documentView, 
                sbookingmasBlock, 
                sbookingCopyQtyAction, 
                true);
        // The import action is shown on the line block but is given both blocks and the
        // "SBOOKINGMAS" key, so it can read the header while pushing lines.
        DocumentViewBuilder.installComponent(
                documentView, 
                sbookinglineBlock, 
                new PushImportDocumentLineAction(
                    documentView, 
                    sbookingmasBlock,
                    appConfig,
                    "SBOOKINGMAS",
                    sbookingmasBlock, sbookinglineBlock));
        DocumentViewBuilder.installComponent(
                documentView,
                sbookinglineBlock,
                stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(
                documentView,
                sbookingmasBlock,
                new Action[]{sbookingCopyQtyAction});
        
        DocumentViewBuilder.installMenuItem(
                documentView,
                sbookinglineBlock,
                new Action[]{stockQuantityActionForLine});

        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y". A missing
        // setting or any other value, such as "y" or "N", disables it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
      
    }

    /**
     * Returns the home built in the constructor, not the source home passed in.
     */
    @Override
    public com.bririren.framework.ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    /**
     * Returns the single view built in the constructor. close() calls cleanup on this same view.
     */
    @Override
    public com.bririren.framework.View getApplicationView() {
        return documentView;
    }
    
    /**
     * A new array is built on each call. The two Ginput blocks are fresh instances each time, with
     * null as the second Block argument, and are not attached to the document.
     */
    @Override
    public com.bririren.framework.Block[] getBlocks() {
        return new com.bririren.framework.Block[]{
            sbookingmasBlock,
            sbookinglineBlock,new Block(TmpGinput.class, null),new Block(StkmasGinput.class, null)
        };
    }
    
    /**
     * closeCondition is not consulted. The result is YES_OPTION when cleanup finishes and
     * NO_OPTION when it throws anything, including Errors, which are logged rather than rethrown.
     */
    @Override
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return JOptionPane.YES_OPTION;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return JOptionPane.NO_OPTION;
        }
    }
    
    /**
     * Only two context types are handled; any other type is ignored. The method always returns
     * null, whatever it handles.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            // A source compound view takes precedence over sample beans. If both are null, an open
            // request does nothing at all.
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
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }
    
    /**
     * Configures the header block: defaults, display transforms, LOV beans, read-only fields,
     * validators, automators and form layout. It reads the applicationHome and remarklovSetting
     * fields, so it must run after both are set.
     */
    private Block createSbookingmasBlock() {
        Block block = new Block(Sbookingmas.class, null);
        
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The variable is filled from the home's org, location, charset, user and app code before
        // the defaults applier receives it.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new SbookingmasDefaultsApplier(applicationHomeVariable));
        
        // Display-name transforms for the location, org, user, employee, Sbookmas, sale type and
        // store codes, plus system-constant decoding for bookType and statusFlg.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(SystemConstantMarks.Sbookingmas_BookType());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("custshopId", LOVBeanMarks.SHOPCUSTSTOREMAS());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTSHOPCONTACT());
        // The remark LOV is registered only when REMARKLOV is exactly "Y"; otherwise remark has no
        // LOV. The line block applies the same rule.
        if ("Y".equals(remarklovSetting)) {block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());}
        
        // These fields cannot be edited on the form.
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("qtyQuota");
        block.registerReadOnlyFieldName("amtQuota");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("grantTotal");
        

        // Every NotNullValidator and ForeignDatabaseValidator in this class passes the same
        // trailing argument, 2.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        
        // Uses the empId LOV bean registered above. Keep the registerLOVBean call before this
        // getLOVBean call.
        block.addValidator(
                new ForeignDatabaseValidator(
                    EpEmp.class,
                    new String[]{
                        "empId"}, 
                    block.getLOVBean("empId"),
                    2));
        // The currency is looked up by the header's orgId and currId together, so the same currId
        // can be valid in one org and invalid in another.
        block.addValidator(
                new ForeignDatabaseValidator(
                    EpCurr.class,
                    new String[]{
                        "orgId", 
                        "currId"}, 
                    2));
        // The first array lists the Shopcuststoremas fields and the second the matching header
        // fields, paired by position: csId to custshopId, and orgId to orgId.
        block.addValidator(
                new ForeignDatabaseValidator(
                    Shopcuststoremas.class,
                    new String[]{"csId", "orgId"},
                    new String[]{"custshopId", "orgId"},
                    2));
        block.addValidator(new ForeignDatabaseValidator(
                Sbookmas.class,
                "bookId",
                2));
        block.addValidator(new CustomizeSaletypeIdValidator());
        // The store check reuses the STOREMASALL LOV bean registered for storeId.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", block.getLOVBean("storeId"),2));
        block.addValidator(new DocDateValidator());
        
        // The account-type automator is driven by custshopId and writes name and bookType. The two
        // custom automators are added after it.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("custshopId", "name", "bookType"));
        block.addAutomator(new CustomizeCustshopIdAutomator());
        block.addAutomator(new CustomizeBookIdAutomator());
        
        // Three labelled form groups, and a pairing of custshopId with name on the form.
        block.registerFormGroup("sbookingnGroup1", bundle.getString("SBOOKINGN_GROUP_1"));
        block.registerFormGroup("sbookingnGroup2", bundle.getString("SBOOKINGN_GROUP_2"));
        block.registerFormGroup("sbookingnGroup3", bundle.getString("SBOOKINGN_GROUP_3"));
        block.registerFormPair("custshopId", "name");
        
        return block;
    }
    
    /**
     * Configures the line block in the same order as the header block. It also adds a database
     * helper class, a duplicate resetter, a transform support pool, a dynamic title and tooltips.
     * Several of its choices depend on global settings and on the app-level QTYONLY setting.
     */
    private Block createSbookinglineBlock() {
        Block block = new Block(Sbookingline.class, SbookinglineDBT.class);
        
        // A new ApplicationHomeVariable built from applicationHome, separate from the one used for
        // the header. It is not passed through initializeApplicationHomeVariable here.
        block.setDefaultsApplier(new SbookinglineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // A duplicated line is handed to this resetter.
        block.setDuplicateResetter(new SbookinglineDuplicateResetter());
        
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        
        // The pool is set up with the TmpQtydtl pool bean for the lineMsg and colorMap fields. It
        // sits between the stock-name transforms and the system-constant ones.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        
        block.addTransformSupport(SystemConstantMarks.Sbookingline_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        

        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASBOOK());
        // UOMLOV selects the uom LOV. "N" gives UOMREFSTK, while null or any other value gives
        // STKUOM. The same choice is repeated in the UOM validators below.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting!=null && "N".equals(uomlovSetting)){
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        }else{
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        if ("Y".equals(remarklovSetting)) {block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());}
        
        //  > Qtyonly
        final String qtyOnlySetting = BusinessUtility.getAppSetting(applicationHome, "QTYONLY");
        // When QTYONLY is "Y", the item identity, price, attribute, reference, brand and category
        // fields are all locked. uomQty is not in this list.
        if (qtyOnlySetting!=null && "Y".equals(qtyOnlySetting)){
            block.registerReadOnlyFieldName("lineNo");
            block.registerReadOnlyFieldName("pluId");
            block.registerReadOnlyFieldName("lineType");
            block.registerReadOnlyFieldName("lineRef");
            block.registerReadOnlyFieldName("name");
            block.registerReadOnlyFieldName("listPrice");
            block.registerReadOnlyFieldName("discChr");
            block.registerReadOnlyFieldName("model");
            block.registerReadOnlyFieldName("remark");
            block.registerReadOnlyFieldName("stkId");
            block.registerReadOnlyFieldName("uom");
            block.registerReadOnlyFieldName("comUomQty");
            block.registerReadOnlyFieldName("comStkQty");
            block.registerReadOnlyFieldName("stkattr1");
            block.registerReadOnlyFieldName("stkattr2");
            block.registerReadOnlyFieldName("stkattr3");
            block.registerReadOnlyFieldName("stkattr4");
            block.registerReadOnlyFieldName("stkattr5");
            block.registerReadOnlyFieldName("ref1");
            block.registerReadOnlyFieldName("ref2");
            block.registerReadOnlyFieldName("ref3");
            block.registerReadOnlyFieldName("ref4");
            block.registerReadOnlyFieldName("sugStkQty");
            block.registerReadOnlyFieldName("statusFlg");
            block.registerReadOnlyFieldName("brandId");
            block.registerReadOnlyFieldName("cat1Id");
            block.registerReadOnlyFieldName("cat2Id");
            block.registerReadOnlyFieldName("cat3Id");
            block.registerReadOnlyFieldName("cat4Id");
            block.registerReadOnlyFieldName("cat5Id");
            block.registerReadOnlyFieldName("cat6Id");
            block.registerReadOnlyFieldName("cat7Id");
            block.registerReadOnlyFieldName("cat8Id");
        }
        // < Qtyonly
        
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("netPrice");
        block.registerReadOnlyFieldName("onhandQty");
        block.registerReadOnlyFieldName("onorderQty");
        block.registerReadOnlyFieldName("avgSellQtyPerMth");
        block.registerReadOnlyFieldName("mthL01SellQty");
        block.registerReadOnlyFieldName("mthL02SellQty");
        block.registerReadOnlyFieldName("mthL03SellQty");
        block.registerReadOnlyFieldName("mthL04SellQty");
        block.registerReadOnlyFieldName("mthL05SellQty");
        block.registerReadOnlyFieldName("mthL06SellQty");
        block.registerReadOnlyFieldName("mthL07SellQty");
        block.registerReadOnlyFieldName("mthL08SellQty");
        block.registerReadOnlyFieldName("mthL09SellQty");
        block.registerReadOnlyFieldName("mthL10SellQty");
        block.registerReadOnlyFieldName("mthL11SellQty");
        block.registerReadOnlyFieldName("mthL12SellQty");
        block.registerReadOnlyFieldName("grAllocateQty");
        block.registerReadOnlyFieldName("poAllocateQty");
        block.registerReadOnlyFieldName("ssAllocateQty");
        block.registerReadOnlyFieldName("soQty");
        block.registerReadOnlyFieldName("dpQty");
        block.registerReadOnlyFieldName("doQty");
        block.registerReadOnlyFieldName("invQty");
        block.registerReadOnlyFieldName("rncQty");
        block.registerReadOnlyFieldName("crnQty");
        block.registerReadOnlyFieldName("rncrQty");
        
        block.registerReadOnlyFieldName("invtrnrQty");
        block.registerReadOnlyFieldName("invtrniQty");
        block.registerReadOnlyFieldName("invtrnpQty");
        block.registerReadOnlyFieldName("invtrntQty");
        block.registerReadOnlyFieldName("moq");
        block.registerReadOnlyFieldName("sellMth");
        block.registerReadOnlyFieldName("firstInDate");
        
        final String disableUomRatio=BusinessUtility.getSetting("DISABLEUOMRATIO");
        final String disableStkQty=BusinessUtility.getSetting("DISABLESTKQTY");
        // The two settings differ. uomRatio is locked for any non-null value other than "N", so
        // "Y" or "X" lock it and a missing setting does not. stkQty and comStkQty are locked only
        // for exactly "Y". comStkQty may also have been registered in the QTYONLY list.
        if (disableUomRatio!=null && !"N".equals(disableUomRatio)){ block.registerReadOnlyFieldName("uomRatio");}
        if ("Y".equals(disableStkQty)) { block.registerReadOnlyFieldName("stkQty"); block.registerReadOnlyFieldName("comStkQty");}
        
        block.registerReadOnlyFieldName("monthToClear");
        block.registerReadOnlyFieldName("projMonthToClear");

        // Read here but only consulted by the UOM validator choice below.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        
        // These line fields must be present, and all use the same trailing argument 2 as the
        // header's validators.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("uomId", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("comUomQty", 2));
        block.addValidator(new NotNullValidator("comStkQty", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("sugStkQty", 2));

        
        // The PLU validator is given "PLUMASINV", the same name as the LOV mark registered for
        // pluId.
        block.addValidator(new PluIdValidator("PLUMASINV"));
        // stkId is checked against SbookstkView using the STKMASBOOK LOV bean registered above, so
        // that registration must come first.
        block.addValidator(
                new ForeignDatabaseValidator(
                SbookstkView.class,
                "stkId",
                block.getLOVBean("stkId"),
                2));

        // UOM validators are added only when UOMREFSTK is "N" or "S". For example, UOMREFSTK "S"
        // with UOMLOV unset adds CustomizeUomForeignDatabaseValidator("uom") and then the
        // no-argument one. UOMREFSTK unset adds none of the three.
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            if (uomlovSetting!=null && "N".equals(uomlovSetting)){
                block.addValidator(new CustomizeUomValidator());
            }else{
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
            }
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
        }
        // Attributes 1 and 2 are validated as pairs with stkId, so an attribute code is accepted
        // only together with that stock item.
        block.addValidator(
                new ForeignDatabaseValidator(
                    StkmasAttr1.class,
                    new String[]{
                        "stkId",
                        "stkattr1"},
                    2));
        block.addValidator(
                new ForeignDatabaseValidator(
                    StkmasAttr2.class,
                    new String[]{
                        "stkId",
                        "stkattr2"},
                    2));
        // Attributes 3 to 5 are validated as detail pairs with their own attribute ids instead of
        // with stkId.
        block.addValidator(
                new ForeignDatabaseValidator(
                    Stkattr3Dtl.class,
                    new String[]{"stkattr3Id", "stkattr3"}, 
                    2));
        block.addValidator(
                new ForeignDatabaseValidator(
                    Stkattr4Dtl.class,
                    new String[]{"stkattr4Id", "stkattr4"}, 
                    2));
        block.addValidator(
                new ForeignDatabaseValidator(
                    Stkattr5Dtl.class,
                    new String[]{"stkattr5Id", "stkattr5"}, 
                    2));
        
        // Each attribute id must also exist in its own master table.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        
        // Brand and the eight category codes each get a single-field lookup against their master
        // table.
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        
        // Both pluId and stkId are checked by the legacy line validator against Sbookingmas.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sbookingmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sbookingmas.class, "stkId"));
        
        // The stock and PLU automators come first, followed by name, price, quantity, uom and
        // attribute automators.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(new CustomizeNameAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        // The quantity, uom and ratio automators are each added twice: once with default fields
        // and once over comUomQty, uomRatio and comStkQty. This way the com fields get the same
        // treatment as the primary quantity fields.
        block.addAutomator(AutomatorMarks.UomQtyAutomator("comUomQty", "uomRatio", "comStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator("uom", "uomRatio", "uomId", "comUomQty", "comStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator("comUomQty", "uomRatio", "comStkQty"));
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        
        // Titles for the line block are produced by SbookinglineDynamicTitleBuilder.
        block.setDynamicTitleBuilder(new SbookinglineDynamicTitleBuilder());

        // With STKNAMEUOM "Y", the block gets a stock-name tooltip and a uom tooltip that compares
        // uom with uomId and shows Color.RED. Any other value gives a plain name tooltip instead.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        // The remark tooltip is added regardless of the STKNAMEUOM setting.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        return block;
    }
}
