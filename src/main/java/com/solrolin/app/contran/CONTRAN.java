/*
 * Builds a master/detail document editor with a Contramas header block that owns a Contraline
 * sub-block, wrapped in a Document with security control and an application view built from the
 * loaded app config. The constructor must run in a fixed order: it resolves the application home,
 * then both blocks (which read it and the resource bundle), then the document, then the view, and
 * only then installs menus and actions on that view. Once built, the framework calls action to
 * open or add documents and close to release the view. Every field is assigned once in the
 * constructor and never replaced.
 */
package com.solrolin.app.contran;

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
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Contraline;
import com.bririren.pst.entity.Contramas;
import com.bririren.pst.entity.Csmas;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Voutype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("CallToThreadDumpStack")
public class CONTRAN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CONTRAN.class);
    /**
     * Instance field initializers run before the constructor body, so the bundle is already loaded
     * when createContramasBlock and createContralineBlock read form-group and calculator labels
     * from it; a missing key makes getString throw MissingResourceException and aborts
     * construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("contran", BundleControl.getAppBundleControl());
    /**
     * Assigned first in the constructor because both block factory methods read it; moving block
     * creation above this assignment would hand them a null home.
     */
    private final ApplicationHome applicationHome;
    private final Block contramasBlock;
    private final Block contralineBlock;
    private final Document document;
    private final View documentView;

    
    /**
     * A standalone launch: passing null makes every identity value come from EpbSharedObjects
     * instead of a caller's home.
     */
    public CONTRAN() {
        this(null);
    }

    
    /**
     * Each of charset, location, organisation and user is taken from the caller's home when one is
     * given, otherwise from EpbSharedObjects. The home is named after this class's simple name.
     */
    public CONTRAN(ApplicationHome sourceApplicationHome) {
        applicationHome = new ApplicationHome(CONTRAN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Both blocks are built before the document exists, and the line block is attached under
        // the header so the document sees one tree rooted at contramasBlock.
        contramasBlock = createContramasBlock();
        contralineBlock = createContralineBlock();
        contramasBlock.addSubBlock(contralineBlock);
        document = new Document(contramasBlock);
        // Registering the home as a value context makes its identity values available to the
        // document's defaults appliers, validators and actions through the value-context arrays
        // they receive.
        document.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        document.setSecurityControl(securityControl);
        // The config is loaded once and shared by the view builder and TransferFromArapdtlAction,
        // so both see the same settings.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // The int array is passed through unchanged to select which functions of the group are
        // offered; its values are read by DocumentTransitionFunctionGroup, not here.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 4, 9, 10, 11, 12, 13, 14, 15});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Shortcut actions go on the header block; the trailing false here and true on the next
        // call are the only difference in how the two are installed.
        DocumentViewBuilder.installComponents(documentView, contramasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, contramasBlock, new TransferFromArapdtlAction(documentView, appConfig), true);
        // The comparison is written as "Y".equals(...) so a null or missing APPROVINGEDIT setting
        // yields false instead of an exception; any value other than exactly "Y", including "y",
        // also disables editing while approving.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    
    @Override
    public View getApplicationView() {
        return documentView;
    }

    /**
     * A new array is built on each call, header block first and line block second, matching the
     * parent/child order set up in the constructor.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{contramasBlock, contralineBlock};
    }    

    /**
     * Returns 0 when the view cleans up normally and 1 when anything is thrown, including Errors,
     * after logging it, so a failing cleanup never propagates to the caller.
     */
    @Override
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * An open request prefers the source compound view and falls back to sample beans only when
     * the view is null; if both are null nothing is opened. Context types other than open and add
     * are passed over, and the method returns null in every case.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }    

    /**
     * Reads applicationHome and bundle, so it is only valid after both are set. Configuration is
     * applied in stages: defaults, transform supports for display names, LOV lookups, read-only
     * fields, validators, automators and form groups.
     */
    private Block createContramasBlock() {
        Block block = new Block(Contramas.class, null);
        // The variable wraps the same home and is then filled with its org, location, charset,
        // user and app code, so the defaults applier works from the identity this editor was
        // opened with.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());
        block.setDefaultsApplier(new ContramasDefaultsApplier(applicationHomeVariable));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Accmas_CustContAccName());
        block.addTransformSupport(PQMarks.Accmas_SuppContAccName());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.EpCurr_CurrRate());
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
        // Adds a status-flag transform beside the name lookups so the header's status can be shown
        // through a system constant.
        block.addTransformSupport(SystemConstantMarks.Contramas_StatusFlg());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        // The customer and supplier control-account fields share one ACCMASCONT list, so both
        // offer the same set of accounts.
        block.registerLOVBean("custContAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("suppContAcc", LOVBeanMarks.ACCMASCONT());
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
        // These header fields cannot be edited in the form; they carry identity, source-document
        // and posting keys set elsewhere.
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        // Five header fields must be non-null before the record is accepted: location,
        // organisation, document date, currency and voucher type.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("vouType", 2));
        // Most header foreign-key checks pair the field with orgId, so a code is accepted only if
        // it exists for the same organisation; projId is checked on its own.
        block.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[]{"vouType", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        // The first array names the Accmas key (accId, orgId) and the second the header fields
        // matched to it by position, so custContAcc is looked up as an accId within the header's
        // orgId; the next line does the same for suppContAcc.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"custContAcc", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"suppContAcc", "orgId"}, 2));        
        // Automators fill dependent fields when a source field changes: the stock employee
        // automator and this package's own customer automator.
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(new CustomizeCustIdAutomator());
        // Three form groups are registered with labels from the bundle; a missing key fails
        // construction here.
        block.registerFormGroup("contranGroup1", bundle.getString("CONTRAN_GROUP_1"));
        block.registerFormGroup("contranGroup2", bundle.getString("CONTRAN_GROUP_2"));
        block.registerFormGroup("contranGroup3", bundle.getString("CONTRAN_GROUP_3"));
        return block;
    }

    /**
     * Like the header factory this reads applicationHome and bundle. Rows are loaded through
     * ContralineDBT, which restricts the query to lines of the current header.
     */
    private Block createContralineBlock() {
        Block block = new Block(Contraline.class, ContralineDBT.class);
        // Gets its own ApplicationHomeVariable over the same home, used only to look up the home
        // currency for new lines.
        block.setDefaultsApplier(new ContralineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // When a line is duplicated the resetter clears its line number so the copy does not carry
        // over the source line's number.
        block.setDuplicateResetter(new com.solrolin.app.contran.ContralineDuplicateResetter());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Accmas_RefName());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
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
        // The pooled TmpQtydtl transform supplies the lineMsg and colorMap values for each line.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.registerLOVBean("refId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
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
        // Account, currency and every amount column are read-only, so users change them only
        // through the automators and source transfer, never by typing.
        block.registerReadOnlyFieldName("accId");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        block.registerReadOnlyFieldName("currDr");
        block.registerReadOnlyFieldName("currCr");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("currOpenAmt");
        block.registerReadOnlyFieldName("openAmt");
        block.registerReadOnlyFieldName("clrOpenAmt");
        block.registerReadOnlyFieldName("refId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("dtlRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("arClrCurrAmt");
        block.registerReadOnlyFieldName("arClrAmt");
        block.registerReadOnlyFieldName("apClrCurrAmt");
        block.registerReadOnlyFieldName("apClrAmt");
        block.registerReadOnlyFieldName("clrAmt");
        // A line must carry an account and a currency rate; the rate is defaulted to one by
        // ContralineDefaultsApplier.
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
        // Here orgId is listed first in both key arrays and in the matching field arrays, so the
        // positional pairing still lines orgId up with orgId.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"orgId", "deptId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"orgId", "empId"}, 2));
        // Checks the line's accId against Csmas.csId within the same organisation, in addition to
        // the Accmas check on contAcc further down.
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"orgId", "csId"}, new String[]{"orgId", "accId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"orgId", "accId"}, new String[]{"orgId", "contAcc"}, 2));
        // Four foreign/home amount pairs (currCr/cr, currDr/dr, currOpenAmt/openAmt,
        // clrCurrOpenAmt/clrOpenAmt) are each wired to react to a rate change here, a currency
        // change below, and, for the open amounts, an amount change, so each home-currency column
        // stays tied to its foreign-currency column through currRate.
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currCr", "currRate", "cr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currDr", "currRate", "dr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currOpenAmt", "currRate", "openAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("clrCurrOpenAmt", "currRate", "clrOpenAmt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currCr", "cr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currDr", "dr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currOpenAmt", "openAmt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "clrCurrOpenAmt", "clrOpenAmt"));
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(AutomatorMarks.CurrDrAutomator());
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currOpenAmt", "currRate", "openAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("clrCurrOpenAmt", "currRate", "clrOpenAmt"));
        // These five names were already registered as read-only above; the calculators below total
        // exactly these clearing columns.
        block.registerReadOnlyFieldName("arClrCurrAmt");
        block.registerReadOnlyFieldName("arClrAmt");
        block.registerReadOnlyFieldName("apClrCurrAmt");
        block.registerReadOnlyFieldName("apClrAmt");
        block.registerReadOnlyFieldName("clrAmt");
        // Each calculator totals one clearing column across the lines and labels the total from
        // the bundle; a missing key aborts block creation.
        block.addCalculator(CalculatorMarks.FieldCalculator("arClrCurrAmt", bundle.getString("CALCULATOR_TOTAL_ARCLRCURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("arClrAmt", bundle.getString("CALCULATOR_TOTAL_ARCLR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("apClrCurrAmt", bundle.getString("CALCULATOR_TOTAL_APCLRCURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("apClrAmt", bundle.getString("CALCULATOR_TOTAL_APCLR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("clrAmt", bundle.getString("CALCULATOR_TOTAL_CLR_AMT")));
        return block;
    }
}
