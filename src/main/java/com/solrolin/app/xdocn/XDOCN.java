/*
 * Builds a two-level document editor in which a header block over Xdocmas records holds a
 * sub-block of Xdocline lines, wrapped in a Document and shown through a view built from the app
 * config. The constructor resolves the user and location context, reads the settings, builds both
 * blocks, nests the line block under the header, and only then builds the view and installs menus
 * and actions on it. Each block gets defaults, LOV beans, validators, automators, read-only fields
 * and calculators, and some of these depend on system settings read once at construction. action()
 * opens or adds a document from an incoming context, and close() cleans up the view.
 */
package com.solrolin.app.xdocn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.EnquiryViewBuilder;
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
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Xdocline;
import com.bririren.pst.entity.Xdocmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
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
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.validator.CustomizeUomForeignDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.son.CustomizeDattnToAutomator;

public class XDOCN extends AbstractApplication {
    
    /**
     * Logger used only by close() to record a failed view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(XDOCN.class);
    /**
     * Field initializers run before the constructor body, so the bundle is already loaded when the
     * block builders read form group titles and total labels from it; a missing key makes
     * ResourceBundle.getString throw MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("xdocn", BundleControl.getAppBundleControl());
    /**
     * Assigned first in the constructor because both block builders read its org, location,
     * charset, user and app code.
     */
    private final ApplicationHome applicationHome;
    private final Block xdocmasBlock;
    private final Block xdoclineBlock;
    private final Document document;
    private final View documentView;
    /**
     * Read once and used by both block builders to decide whether "remark" gets an LOV; it must be
     * set before they run, or they would see null and skip the remark LOV.
     */
    private final String remarklovSetting;
    
    public XDOCN() {
        // Passing null makes every context value fall back to EpbSharedObjects.
        this(null);
    }
    
    public XDOCN(ApplicationHome sourceApplicationHome) {
        super();
        // Charset, location, org and user each come from the source home when one is given, and
        // from the shared objects otherwise; the app code is always the simple class name "XDOCN".
        applicationHome = new ApplicationHome(XDOCN.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        // The header is built before the lines and then given them as a sub-block, so the Document
        // rooted at the header covers both levels.
        xdocmasBlock = createXdocmasBlock();
        xdoclineBlock = createXdoclineBlock();
        xdocmasBlock.addSubBlock(xdoclineBlock);
        document = new Document(xdocmasBlock);
        // Registers the application home as a value context so document-level logic can read the
        // same org, location and user.
        document.addValueContext(applicationHome);
        // set up Security Control
        XdocnSecurityControl securityControl = new XdocnSecurityControl();
        // Security control is attached before the view is built, so the view is created over a
        // document that already has it.
        document.setSecurityControl(securityControl);
        // create view
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view needs the finished document, so it is built only after both blocks, their
        // nesting and the value context are in place.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // document transition
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 19, 11, 12});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        // document helper
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 10, 11, 12, 14, 18, 19, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // document components(actions)
        DocumentViewBuilder.installComponents(documentView, xdocmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);

        // installing chat room action
        DocumentViewBuilder.installComponent(documentView, xdocmasBlock, new OpenChatRoomAction(documentView, xdocmasBlock, applicationHome.getAppCode()), false);

        // Installed on the line block but also given the header block twice, the app config and
        // "XDOCMAS", so imported lines can be tied to the current header record.
        DocumentViewBuilder.installComponent(documentView, xdoclineBlock, new PushImportDocumentLineAction(documentView, xdocmasBlock, appConfig, "XDOCMAS", xdocmasBlock, xdoclineBlock));
    
        // Reads srcCode, srcRecKey and srcLocId from the header; these fields are registered
        // read-only in createXdocmasBlock, so users cannot alter the link this action follows.
        Action viewSourceAction = new ViewSourceAction(documentView, xdocmasBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action stockQuantityAction = new StockQuantityAction(documentView, xdoclineBlock);
        // Each enquiry action is installed both as a block component and as a menu item on the
        // same block.
        EnquiryViewBuilder.installComponent(documentView, xdocmasBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(documentView, xdoclineBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(documentView, xdocmasBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(documentView, xdoclineBlock, new Action[]{stockQuantityAction});

        // set approving edit allowed for document
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
                
    }
    
    /**
     * Configures the header block, which is the Document's root.
     */
    private Block createXdocmasBlock() {
        // The header passes null as the second Block argument, while the line block passes
        // XdoclineDBT.class.
        final Block block = new Block(Xdocmas.class, null);
        //create application home variable
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // Fills the variable from the same application home so the defaults applier uses the
        // document's org, location, charset, user and app code.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        // create default applier
        block.setDefaultsApplier(new XdocmasDefaultsApplier(applicationHomeVariable));
        
        //Prepare all foreign key name to transform
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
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
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        
        // add transform support for column status Flag
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        // add transform support for column Tax Flag
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        
        //Register LOV Bean for Parent/Child 
                
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        // Delivery country reuses the plain COUNTRY LOV, while delivery city, state and zone each
        // use their own D-prefixed LOV.
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.DCITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.DSTATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.DZONE());
        
        // Only an exact "Y" for REMARKLOV attaches the remark LOV; null or any other value leaves
        // remark as free text.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
                 
        // validators for Parent/Child block
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        // Department, employee, marking, term and tax checks pass their registered LOV bean, so
        // lookups follow the same filter as the pick list.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        // The plain form checks cityId, stateId, countryId and zoneId against their tables; the
        // three-argument form below checks the delivery fields against those same tables.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking"}, block.getLOVBean("marking"), 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId"}, block.getLOVBean("termId"), 2));
        // Currency is checked on the pair orgId and currId, so a currency id is accepted only
        // together with the header's organisation.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        // Adds the dedicated document-date check on top of the docDate not-null check.
        block.addValidator(new DocDateValidator());
           
        // Automator for parent/child table
               
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.DeptIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());

        // Custom automator for the delivery attention field, from the son application package.
        block.addAutomator(new CustomizeDattnToAutomator());
        // The delivery postal code LOV is registered next to its automator, which uses dpostalcode
        // to fill daddress1.
        block.registerLOVBean("dpostalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("dpostalcode", "daddress1"));
               
        // Fields that need to be disabled from UI
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("statusFlg");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("accId");
        block.registerReadOnlyFieldName("name");
        block.registerReadOnlyFieldName("fromEpbId");
        block.registerReadOnlyFieldName("toEpbId");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeGrandTotal");
                              
        // Form group titles are localized through the xdocn bundle.
        block.registerFormGroup("xdocnGroup1", bundle.getString("XDOCN_GROUP_1"));
        block.registerFormGroup("xdocnGroup2", bundle.getString("XDOCN_GROUP_2"));
        block.registerFormGroup("xdocnGroup4", bundle.getString("XDOCN_GROUP_4"));
        block.registerFormGroup("xdocnGroup5", bundle.getString("XDOCN_GROUP_5"));
        
        // Each pair places the second field beside the first on the form, such as currency with
        // its rate and tax with its rate.
        block.registerFormPair("accId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        
        // HEADCOLFOCUS is trimmed before use, so " docDate " sets focus on "docDate"; null or
        // blank leaves the default focus.
        String fieldName = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
        if (fieldName != null && fieldName.trim().length() != 0) {
            block.setRequestFocusFieldName(fieldName.trim());
        }

        return block;
    }
    
    /**
     * Configures the line block nested under the header block.
     */
    private Block createXdoclineBlock() {
        final Block block = new Block(Xdocline.class, XdoclineDBT.class);
        // create calculator
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        // create defaults applier
        block.setDefaultsApplier(new XdoclineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        //create duplicate resetter
        block.setDuplicateResetter(new XdoclineDuplicateResetter());
        // add transform support for foreign key
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        //Register LOV Bean for Parent/Child 
                
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        // check uom is using  lov or not
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        // UOMLOV "N" selects the SALESUOMREFSTK LOV for uom; any other value, including null,
        // selects STKUOM.
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        
        // Same REMARKLOV rule as the header: only an exact "Y" gives line remarks an LOV.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
     
        // check system setting for uom,stkqty enable/disable
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        String disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");
        //disable uomratio field
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
        }
        // disable stk qty
        if ("Y".equals(disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
        }
        // UOMREFSTK decides below whether any UOM validators are added at all.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // Required line fields, followed by a stock id check that uses the stkId LOV bean.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
               
        // UOM validation is added only when UOMREFSTK is "N" or "S": UOMLOV "N" adds
        // CustomizeUomValidator, any other UOMLOV adds the "uom" foreign check, and both cases add
        // the no-argument foreign check. Other values, including null, add no UOM validators.
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            if ("N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
            } else {
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
            }
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
        }
       
        // Automator for remaining columns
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

        // Fields that need to be disabled from UI
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("timeStamp");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("homeLineTax");
        block.registerReadOnlyFieldName("homeLineTotalNet");
        block.registerReadOnlyFieldName("homeLineTotalWithTax");
        
        // STKNAMEUOM "Y" adds a stock-name tooltip plus a tooltip comparing uom with uomId, with
        // Color.RED passed in; otherwise the tooltip shows just the name column.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));             
        }     
        // Remark always gets its own value tooltip, whichever branch ran above.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        // link line totals to header totals
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Xdocmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Xdocmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Xdocmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        
     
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
        // Returns a new array on each call, header block first and line block second.
        return new Block[]{xdocmasBlock, xdoclineBlock};
    }
    
    /**
     * Returns 0 after a clean view cleanup, or 1 when cleanup throws anything; the throwable is
     * logged, not rethrown.
     */
    @Override
    public int close(int closeCondition) {
        int result = 0;
        try {
            // perform cleanup
            documentView.cleanup();
        } catch (Throwable ex) {
            result = 1;
            LOG.error(this, ex);
            
        }
        return result;
    }
    
    /**
     * Dispatches on the context type; any other context type is ignored, and the method always
     * returns null.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            // A source compound view takes precedence over source sample beans; when both are null
            // nothing is opened.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            // Adding a document uses only the source compound view from the context.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }
}
