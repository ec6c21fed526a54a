/*
 * Builds a customer statement screen made of a Statmas header block with Statline detail rows
 * nested beneath it, and passes open and add requests from the framework on to that document. The
 * constructor fixes the session identity first, then builds both blocks from it, nests the line
 * block under the header block, wraps them in a Document and builds the view and its menus from
 * the app config. The header block carries pick lists, validators and automators, including three
 * custom automators that keep totalNet in step with totalInv, totalDrn and totalCrn. The line
 * block is mostly read-only reference fields plus a calculator over totalCurrAmt.
 */
package com.solrolin.app.custstatn2;

import com.bririren.beans.Csaccmas;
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
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Statline;
import com.bririren.pst.entity.Statmas;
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
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**customer statement
 */
public class CUSTSTATN extends AbstractApplication {

    /**
     * Returns the identity built in the constructor, the same object that is added to the document
     * as a value context.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the one view built in the constructor; every call gives the same instance.
     */
    public View getApplicationView() {
        return documentView;
    }

    /**
     * A fresh array on each call, with the header block first and the line block second, matching
     * the parent-child nesting set up in the constructor.
     */
    public Block[] getBlocks() {
        return new Block[]{statmasBlock, statlineBlock};
    }

    /**
     * Cleans up the view whatever closeCondition is. It returns 0 on success and 1 if cleanup
     * throws anything, after logging it, so a failed teardown is reported without an exception
     * escaping.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }

        return 0;
    }

    /**
     * Always returns null. An open request prefers the source compound view and falls back to
     * sample beans only when no view is given; if both are null, nothing is opened. An add request
     * seeds the new document from the source compound view, and any other context type is ignored.
     */
    public ValueContext action(ValueContext actionContext) {
        if (actionContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionContext = ((OpenDocumentActionValueContext) actionContext);
            if (openDocumentActionContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionContext.getSourceCompoundView(), openDocumentActionContext.getSourcePosition(), openDocumentActionContext.isOpenForEdit());
            } else if (openDocumentActionContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionContext.getSourceSampleBeans(), openDocumentActionContext.getSourcePosition(), openDocumentActionContext.isOpenForEdit());
            }

        } else if (actionContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionContext = (AddDocumentActionValueContext) actionContext;
            document.addDocument(addDocumentActionContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Reads applicationHome and bundle, so it must run after both are set. This holds because
     * bundle is a field initializer and the constructor assigns applicationHome before calling
     * this method.
     */
    private Block createStatmasBlock() {
        Block block = new Block(Statmas.class, null);
        // The defaults applier gets its own variable holder, filled from the session's org,
        // location, charset, user and app code.
        ApplicationHomeVariable ahVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(ahVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new StatmasDefaultsApplier(ahVariable));

        // Transform supports for the header's code fields, one per looked-up entity, with six for
        // the three debit and three credit account positions.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.Csaccmas_CrAccName());
        block.addTransformSupport(PQMarks.Csaccmas_CrAccName2());
        block.addTransformSupport(PQMarks.Csaccmas_CrAccName3());
        block.addTransformSupport(PQMarks.Csaccmas_DrAccName());
        block.addTransformSupport(PQMarks.Csaccmas_DrAccName2());
        block.addTransformSupport(PQMarks.Csaccmas_DrAccName3());
        // System-constant transforms for the status flag and for the account-type fields of the
        // three debit and credit positions.
        block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_DrAccType());
        block.addTransformSupport(SystemConstantMarks.Nrinmas_CrAccType());
        block.addTransformSupport(SystemConstantMarks.Statmas_CrAccType2());
        block.addTransformSupport(SystemConstantMarks.Statmas_CrAccType3());
        block.addTransformSupport(SystemConstantMarks.Statmas_DrAccType2());
        block.addTransformSupport(SystemConstantMarks.Statmas_DrAccType3());

        // Binds each header field name to its pick list; the account fields get the debit or
        // credit list matching their position, 1 to 3.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("addrName", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("drAccId", LOVBeanMarks.CSACCMASDRTYPE());
        block.registerLOVBean("crAccId", LOVBeanMarks.CSACCMASCRTYPE());
        block.registerLOVBean("drAccId2", LOVBeanMarks.CSACCMASDRTYPE2());
        block.registerLOVBean("crAccId2", LOVBeanMarks.CSACCMASCRTYPE2());
        block.registerLOVBean("drAccId3", LOVBeanMarks.CSACCMASDRTYPE3());
        block.registerLOVBean("crAccId3", LOVBeanMarks.CSACCMASCRTYPE3());



        // These header fields are shown but cannot be edited by the user.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("amtSpell");
        block.registerReadOnlyFieldName("activeFax");
        block.registerReadOnlyFieldName("vouPostKey");


        // Location, organisation and document date must all be filled for the header to pass.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));

        // Each code field must exist in its master table. Most lookups are also keyed by orgId,
        // while project, vessel and the city, state, country and zone codes are checked on their
        // id alone.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // Csaccmas is checked six times, once for each debit and credit account field, matching
        // the field and orgId against the Csaccmas key columns csId and orgId.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId", "orgId"}, new String[]{"drAccId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId", "orgId"}, new String[]{"drAccId2", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId", "orgId"}, new String[]{"drAccId3", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId", "orgId"}, new String[]{"crAccId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId", "orgId"}, new String[]{"crAccId2", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId", "orgId"}, new String[]{"crAccId3", "orgId"}, 2));

        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));

        // The three custom automators each report one of totalInv, totalDrn or totalCrn as their
        // source and totalNet as their target, so all three feed the same net figure.
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.AddrNameAutomatorForPurDocument());
        block.addAutomator(new CustomizeTotalCrnAutomator());
        block.addAutomator(new CustomizeTotalDrnAutomator());
        block.addAutomator(new CustomizeTotalInvAutomator());
        
        // For each of the six account id fields, the account-type field in the same position is
        // named as the target.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("crAccId", "null", "crAccType"));
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("drAccId", "null", "drAccType"));
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("crAccId2", "null", "crAccType2"));
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("drAccId2", "null", "drAccType2"));
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("crAccId3", "null", "crAccType3"));
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("drAccId3", "null", "drAccType3"));
        
        


        // Group titles come from the custstatn bundle. ResourceBundle.getString throws
        // MissingResourceException when a key is absent, which would abort construction.
        block.registerFormGroup("custstatnGroup1", bundle.getString("CUSTSTATN_GROUP_1"));
        block.registerFormGroup("custstatnGroup2", bundle.getString("CUSTSTATN_GROUP_2"));
        block.registerFormGroup("custstatnGroup3", bundle.getString("CUSTSTATN_GROUP_3"));
        block.registerFormGroup("custstatnGroup4", bundle.getString("CUSTSTATN_GROUP_4"));
        block.registerFormPair("custId", "name");

        return block;
    }

    /**
     * Unlike the header, the detail block gets no validators, pick lists or automators; its src
     * and record-key fields are made read-only.
     */
    private Block createStatlineBlock() {
        Block block = new Block(Statline.class, StatlineDBT.class);
        block.setDefaultsApplier(new StatlineDefaultsApplier());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // Sets up the transform-support pool over the lineMsg and colorMap fields.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks._CommFlg());
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("arapRecKey");
        block.registerReadOnlyFieldName("refRecKey");

        block.addCalculator(CalculatorMarks.FieldCalculator("totalCurrAmt", bundle.getString("CALCULATOR_TOTAL_CURR_AMT")));


        return block;
    }


    private static final Log LOG = LogFactory.getLog(CUSTSTATN.class);
    /**
     * Initialised per instance before the constructor body runs, so it is ready when the block
     * builders call getString.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("custstatn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block statmasBlock;
    private final Block statlineBlock;
    private final Document document;
    private final View documentView;

    /**
     * With no source home, the session values come from EpbSharedObjects.
     */
    public CUSTSTATN() {
        this(null);
    }

    public CUSTSTATN(ApplicationHome sourceApplicationHome) {
        // Charset, location, org and user each come from the source home when one is given, and
        // otherwise from the shared session values. The app code is always the class simple name.
        applicationHome = new ApplicationHome(CUSTSTATN.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Order matters here: both block builders read applicationHome, and the line block must
        // exist before it is nested under the header.
        statmasBlock = createStatmasBlock();
        statlineBlock = createStatlineBlock();

        statmasBlock.addSubBlock(statlineBlock);
        // The document is rooted at the header block only; the lines reach it through the
        // sub-block link added just above.
        document = new Document( statmasBlock);
        document.addValueContext(applicationHome);
        DefaultSecurityControl secCon = new DefaultSecurityControl();
        document.setSecurityControl(secCon);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built from the loaded app config, so the config must be loaded first.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 12, 13, 4, 5, 11});
        // Menus and shortcut components are installed on the finished view, so these steps must
        // follow buildDocumentView.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 4, 8, 10, 11, 13, 12, 14, 9});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentViewBuilder.installComponents(documentView, -1, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
    }


}
