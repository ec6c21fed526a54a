/*
 * Builds a master-detail document application: a master block over Srmas records plus up to four
 * detail blocks over SrmasUser, SrmsgInternal, SrUnit and SrmasAssign records, each set up with
 * lookups, transforms, validators, automators and read-only fields. The constructor resolves the
 * application home, reads per-application display settings, and builds all five blocks. It then
 * attaches the enabled detail blocks to the master in a setting-driven order and wraps the master
 * in a Document and View with menus. The block builders read the bundle, applicationHome and
 * remarklovSetting fields, so those must be set before the builders run. action forwards open and
 * add requests into that Document, and close tears down its View.
 */
package com.solrolin.app.srn;

import com.bririren.beans.Csaccmas;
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
import com.bririren.pst.entity.Csractivity;
import com.bririren.pst.entity.Csrchecklist;
import com.bririren.pst.entity.Csrclaim;
import com.bririren.pst.entity.Csrrate;
import com.bririren.pst.entity.Csrtype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.SrUnit;
import com.bririren.pst.entity.Srmas;
import com.bririren.pst.entity.SrmasAssign;
import com.bririren.pst.entity.SrmasUser;
import com.bririren.pst.entity.SrmsgInternal;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application entry for the document, exposing its home, view and blocks to the framework through
 * the AbstractApplication overrides.
 */
public class SRN extends AbstractApplication {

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
        // Returns all five blocks, including detail blocks the constructor left unattached because
        // their display setting was "N".
        return new Block[] {
            srmasBlock,
            srmasUserBlock,
            srmsgInternalBlock,
            srUnitBlock,
            srmasAssignBlock
        };
    }

    @Override
    public int close(int closeCondition) {
        // Any Throwable from cleanup, Errors included, is logged and reported as 1; a clean
        // cleanup returns 0.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // An open request uses the source compound view when one is present and falls back to the
        // source sample beans only when it is null. If both are null nothing is opened. Any other
        // context type is ignored, and the method always returns null.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(
                    openDocumentActionValueContext.getSourceCompoundView(),
                    openDocumentActionValueContext.getSourcePosition(),
                    openDocumentActionValueContext.isOpenForEdit(),
                    todoType
                );
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(
                    openDocumentActionValueContext.getSourceSampleBeans(),
                    openDocumentActionValueContext.getSourcePosition(),
                    openDocumentActionValueContext.isOpenForEdit(),
                    todoType
                );
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());

        }
        return null;
    }

    /**
     * Builds the master block. It passes null as the second Block argument, where every detail
     * block passes its own DBT class. It reads the applicationHome, bundle and remarklovSetting
     * fields, so it is only called from the constructor after those are set.
     */
    private Block createSrmasBlock() {
        Block block = new Block(Srmas.class, null);
        // A variable holder filled from the resolved home's org, location, charset, user and app
        // code, then handed to the defaults applier so new master records start from the same
        // context.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode()
        );

        block.setDefaultsApplier(new SrmasDefaultsApplier(applicationHomeVariable));


        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Csrtype_Name());
        block.addTransformSupport(PQMarks.Csrclaim_Name());
        block.addTransformSupport(PQMarks.Csrrate_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_AssignUserName());
        block.addTransformSupport(SystemConstantMarks.Csrmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("csrtypeId", LOVBeanMarks.CSRTYPE());
        block.registerLOVBean("csrclaimId", LOVBeanMarks.CSRCLAIM());
        block.registerLOVBean("csrrateId", LOVBeanMarks.CSRRATE());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        // When UOMLOV is exactly "N", the unit lookup uses the stock-referenced list. A null
        // setting or any other value falls to the plain unit list in the else branch.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && NO.equals(uomlovSetting)) {
            block.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());
        } else {
            
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("termId", LOVBeanMarks.TERMCSTYPE());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("assignUserId", LOVBeanMarks.USER());
        // The remark lookup is registered only when REMARKLOV is exactly "Y"; null or any other
        // value leaves remark without a lookup. The same check appears in every block builder.
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("taxRate");
        
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("csrclaimId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        
        block.addValidator(new ForeignDatabaseValidator(Csrtype.class, "csrtypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrrate.class, "csrrateId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrclaim.class, "csrclaimId", 2));
        // The extra clause for the stock check comes from the same STKMAS mark that backs the
        // stkId lookup, so lookup and validation use matching conditions.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // Checks the account against Csaccmas, passing the entity fields csId and orgId together
        // with the block fields accId and orgId, restricted by the clause tied to the CSACCMAS2
        // lookup.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId", "orgId"}, new String[]{"accId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CSACCMAS2()), 2));
        block.addValidator(new AssignTimeValidator());

        // This check is keyed on UOMREFSTK, not the UOMLOV setting used for the lookup above. The
        // unit is validated against Stkuom only when UOMREFSTK is exactly "N"; otherwise no unit
        // check is added to the master.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        if (uomRefStkSetting != null && NO.equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
        }
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId",}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAXACTIVE()), 2));

        // Account automators are registered in this order: the framework account-type automator,
        // the custom one, then the account-id automator.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(new CustomizeAccTypeAutomator());
        block.addAutomator(AutomatorMarks.AccIdAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.DeptIdAutomator());
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(new CustomizeAssignTimeAutomator());

        // The postal-code automator needs POSTALCONT to be exactly "Y" and a POSTALURL longer than
        // eight characters. For example, a null or five-character URL skips it silently.
        if (YES.equals(BusinessUtility.getSetting("POSTALCONT"))) {
            String postalUrlSetting = BusinessUtility.getSetting("POSTALURL");
            if (postalUrlSetting != null && postalUrlSetting.length() > 8) {
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "postalcode", "address1"));
            }
        }

        // Group labels come from the srn bundle. ResourceBundle.getString throws
        // MissingResourceException for an absent key, which would abort construction.
        block.registerFormGroup("srmasnGroup1", bundle.getString("SRMASN_GROUP_1"));
        block.registerFormGroup("srmasnGroup2", bundle.getString("SRMASN_GROUP_2"));
        block.registerFormGroup("srmasnGroup4", bundle.getString("SRMASN_GROUP_4"));

        // Pairs each code field with the field shown beside it in the form, such as the account id
        // with its name and the currency with its rate.
        block.registerFormPair("accId", "accName");
        block.registerFormPair("stkId", "stkName");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("taxId", "taxRate");

        // With STKNAMEUOM set to "Y", stock names get the dedicated tooltip switch; any other
        // value shows the raw stkName column value.
        if (YES.equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("stkName"));
        }

        return block;
    }

    /**
     * Detail block for internal messages, keyed back to the master through the read-only
     * mainRecKey and masRecKey fields.
     */
    private Block createSrmsgInternalBlock() {
        Block block = new Block(SrmsgInternal.class, SrmsgInternalDBT.class);
        block.setDefaultsApplier(new SrmsgInternalDefaultsApplier());
        block.addTransformSupport(PQMarks.Csractivity_Name());
        
        block.registerLOVBean("csractivityId", LOVBeanMarks.CSRACTIVITY());
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.addValidator(new ForeignDatabaseValidator(Csractivity.class, "csractivityId", 2));

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("recKey");

        return block;
    }

    /**
     * Detail block for unit lines, which tracks the largest lineNo.
     */
    private Block createSrUnitBlock() {
        Block block = new Block(SrUnit.class, SrUnitDBT.class);

        // One MaxCalculator instance is both added to the block and passed to the defaults
        // applier, so the applier reads the same maximum the block computes rather than a separate
        // copy.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);

        block.setDefaultsApplier(new SrUnitDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        block.addTransformSupport(PQMarks.Csrchecklist_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        
        block.registerLOVBean("csrchkId", LOVBeanMarks.CSRCHKLIST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        // Unlike the master, this block always uses the plain unit lookup and always validates the
        // unit against Stkuom, whatever UOMLOV or UOMREFSTK say.
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.addValidator(new ForeignDatabaseValidator(Csrchecklist.class, new String[]{"csrchkId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, new String[]{"uomId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMAS()), 2));

        block.addAutomator(new CustomizeStkIdAutomator());

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("oriRecKey");


        return block;

    }

    /**
     * Detail block listing users on the master record; the userId column is checked against
     * EpUser.
     */
    private Block createSrmasUserBlock() {
        Block block = new Block(SrmasUser.class, SrmasUserDBT.class);

        block.addTransformSupport(PQMarks.EpUser_Name());
        
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("recKey");

        return block;
    }

    /**
     * Detail block for assignments. It reuses the master's assign-time validator and automator, so
     * assignment timing is checked the same way at both levels.
     */
    private Block createSrmasAssignBlock() {
        Block block = new Block(SrmasAssign.class, SrmasAssignDBT.class);

        block.setDefaultsApplier(new SrmasAssignDefaultsApplier());
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.addValidator(new AssignTimeValidator());

        block.addAutomator(new CustomizeAssignTimeAutomator());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("recKey");


        return block;
    }

    private static final Log LOG = LogFactory.getLog(SRN.class);
    /**
     * Loaded during instance initialisation, before the constructor body, so createSrmasBlock can
     * already read group labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("srn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block srmasBlock;
    private final Block srmasUserBlock;
    private final Block srmsgInternalBlock;
    private final Block srUnitBlock;
    private final Block srmasAssignBlock;
    private final Document document;
    private final View documentView;
    private static final String YES = "Y";
    private static final String NO = "N";
    /**
     * Read once in the constructor before any block is built, and consulted by every builder to
     * decide on the remark lookup.
     */
    private final String remarklovSetting;


    /**
     * Without a source home, every context value falls back to EpbSharedObjects.
     */
    public SRN() {
        this(null);
    }

    public SRN(ApplicationHome sourceApplicationHome) {
        // Each of charset, location, org and user is taken from the source home when one is given,
        // else from the shared objects; the application name is always the simple class name.
        applicationHome = new ApplicationHome(
                SRN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId()
        );
        // A value of "N" hides the matching detail block. Any other value, null included, shows
        // the block and also serves as its sort key below.
        String csrmasUserSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCSRUSER");
        String internalSetting = BusinessUtility.getAppSetting(applicationHome, "DISPINTERNAL");
        String csrunitSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCSRUNIT");
        String srmasAssignSetting = BusinessUtility.getAppSetting(applicationHome, "DISPASSIGN");
        // Must be assigned before the builder calls below. A builder running earlier would see
        // null and register no remark lookups.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");

        srmasBlock = createSrmasBlock();
        srmsgInternalBlock = createSrmsgInternalBlock();
        srUnitBlock = createSrUnitBlock();
        srmasUserBlock = createSrmasUserBlock();
        srmasAssignBlock = createSrmasAssignBlock();
        // Collects every enabled detail block so that none is lost when the sort map drops an
        // entry.
        Set<Block> allSubBlocks = new HashSet<Block>();
        if (!NO.equals(csrmasUserSetting)) {
            allSubBlocks.add(srmasUserBlock);
        }
        if (!NO.equals(internalSetting)) {
            allSubBlocks.add(srmsgInternalBlock);
        }
        if (!NO.equals(csrunitSetting)) {
            allSubBlocks.add(srUnitBlock);
        }
        if (!NO.equals(srmasAssignSetting)) {
            allSubBlocks.add(srmasAssignBlock);
        }

        // Maps each enabled block's setting value to the block. Equal values collide and the later
        // put wins. For example, if DISPCSRUSER and DISPINTERNAL are both "1", only the internal
        // block stays in the map. Null settings likewise collapse into one null key.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!NO.equals(csrmasUserSetting)) {
            sortNoSettingToBlockMapping.put(csrmasUserSetting, srmasUserBlock);
        }
        if (!NO.equals(internalSetting)) {
            sortNoSettingToBlockMapping.put(internalSetting, srmsgInternalBlock);
        }
        if (!NO.equals(csrunitSetting)) {
            sortNoSettingToBlockMapping.put(csrunitSetting, srUnitBlock);
        }
        if (!NO.equals(srmasAssignSetting)) {
            sortNoSettingToBlockMapping.put(srmasAssignSetting, srmasAssignBlock);
        }
        // The blocks in this returned list are attached first, in list order.
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        for (Block block : subBlockBySortSet) {
            srmasBlock.addSubBlock(block);
        }
        // Attaches enabled blocks missing from the sorted list, such as those lost to key
        // collisions, after the sorted ones. Their relative order follows HashSet iteration and is
        // not fixed.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            srmasBlock.addSubBlock(block);
        }

        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // The Document is created on the master only after all detail blocks are attached, and the
        // resolved home is registered as a value context.
        document = new Document(srmasBlock);
        document.addValueContext(applicationHome);
        SrnSecurityControl securityControl = new SrnSecurityControl();
        document.setSecurityControl(securityControl);

        // The same loaded config feeds both the view builder and the push-import action below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // Installs the transition and helper function groups as menus, passing the integer arrays
        // to the group constructors as given.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
                    0, 1, 2, 3, 4, 5, 19, 11
                });
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
                    1, 11, 12, 14, 10, 16, 30
                });
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        // The null test is redundant with the "N" test. This installs the push-import action
        // exactly when the user block was attached above, importing from SRMAS into that block.
        if (csrmasUserSetting == null || !NO.equals(csrmasUserSetting)) {
            DocumentViewBuilder.installComponent(documentView, srmasUserBlock, new PushImportDocumentLineAction(documentView, srmasBlock, appConfig, "SRMAS", srmasBlock, srmasUserBlock));
        }

        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y"; null or any
        // other value disables it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, YES.equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
