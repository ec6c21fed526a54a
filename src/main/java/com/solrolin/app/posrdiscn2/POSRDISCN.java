/*
 * Builds a document-editing application for PosMcMas master records with two detail blocks:
 * PosMcHead lines and PosMcHeadException lines. The constructor first builds an ApplicationHome,
 * because the block factory methods read it. It then creates the three blocks, nests both detail
 * blocks under the master and wraps them in a Document. Finally it builds the view from the
 * application config and installs the transition, helper and shortcut actions. action routes open
 * and add requests to the document, and close cleans up the view.
 */
package com.solrolin.app.posrdiscn2;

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
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.PosMcGrp;
import com.bririren.pst.entity.PosMcHead;
import com.bririren.pst.entity.PosMcHeadException;
import com.bririren.pst.entity.PosMcMas;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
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
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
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
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class POSRDISCN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(POSRDISCN.class);
    /**
     * Field initializers run before the constructor body, so the bundle is ready when the block
     * factories read POSRDISCN_GROUP_1 and CALCULATOR_TOTAL_AMT; getBundle throws
     * MissingResourceException if the bundle cannot be found.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "posrdiscn", //NOI18N
            BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block posrdiscmasBlock;
    private final Block posMcHeadBlock;
    private final Block posMcHeadExceptionBlock;
    private final Document document;
    private final View documentView;

    /** Creates a new instance of POSRDISCN */
    public POSRDISCN() {

        // Passing null makes charset, location, organisation and user all come from
        // EpbSharedObjects.
        this(null);
    }

    /**
     * Creates a new instance of POSRDISCN
     */
    public POSRDISCN(ApplicationHome sourceApplicationHome) {
        // Each identity value comes from the caller's home when one is given, otherwise from
        // EpbSharedObjects; this must run before the create methods below, which read
        // applicationHome and would see null if called earlier.
        applicationHome = new ApplicationHome(
                POSRDISCN.class.getSimpleName(),
                (sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset()),
                (sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId()));
        posrdiscmasBlock = createPosrdiscmasBlock();
        posMcHeadBlock = createPosMcHeadBlock();
        posMcHeadExceptionBlock = createPosMcHeadExceptionBlock();
        // The detail blocks hang under the master, and PosMcHeadDBT narrows its lines by turning a
        // recKey criterion into a masRecKey filter.
        posrdiscmasBlock.addSubBlock(posMcHeadBlock);
        posrdiscmasBlock.addSubBlock(posMcHeadExceptionBlock);
        document = new Document(posrdiscmasBlock);
        // Puts the application home among the document's value contexts alongside the blocks.
        document.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // A DefaultSecurityControl is attached before the view is built from this document.
        document.setSecurityControl(securityControl);

        // The loaded properties are handed to the view builder, so view settings come from the
        // per-application config.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // Each function group is built around the finished view, so the view must exist before
        // these menus are installed.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
                    0, 1, 2, 3, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
                    1, 9, 10, 11, 12, 13, 14});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Shortcut actions are installed as components rather than as a named menu like the two
        // groups above.
        DocumentShortcutFunctionGroup documentShortcutFunctionGroup = new DocumentShortcutFunctionGroup(documentView);
        DocumentViewBuilder.installComponents(documentView, -1, documentShortcutFunctionGroup.getActions(), false);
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

        // Master first, then the two detail blocks in the order they were added as sub-blocks; the
        // trailing comma is allowed in Java array initializers.
        return new Block[]{
                    posrdiscmasBlock,
                    posMcHeadBlock,
                    posMcHeadExceptionBlock,};
    }

    /**
     * closeCondition is not consulted; 0 means the view cleaned up, 1 means cleanup threw and the
     * error was logged instead of propagated.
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

    @Override
    public ValueContext action(ValueContext actionContext) {
        // A source compound view wins over sample beans; if both are null, or the context is of
        // another type, nothing is opened. The method returns null in every case.
        if (actionContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) actionContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(
                        openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(
                        openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (actionContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) actionContext;
            // Adding works only from a compound view; sample beans on an add context are not read.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Unlike the two detail blocks, the master block is created with null as its second argument
     * instead of a DBT class.
     */
    private Block createPosrdiscmasBlock() {
        Block block = new Block(PosMcMas.class, null);
        // The variable is filled with the home's organisation, location, charset, user and app
        // code before being given to the master's defaults applier.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());

        block.setDefaultsApplier(new PosrdiscmasDefaultsApplier(applicationHomeVariable));
        // Name transforms for location, organisation, user, employee, code, group and payment
        // method, plus system-constant transforms for the status and flag fields.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosMcGrp_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(SystemConstantMarks.PosMcMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._VipBirthdayFlg());
        block.addTransformSupport(SystemConstantMarks._MaxPromoFlg());
        block.addTransformSupport(SystemConstantMarks._RecureFlg());
        // Each list-of-values lookup is bound by property name, so these strings must match
        // PosMcMas property names.
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("mcgrpId", LOVBeanMarks.POSMCGRP());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        // The identity fields cannot be edited in the form.
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("appCode");
        // All required fields fail at level 2; dateFrom and dateTo are required here because
        // CustomizeDateToValidator lets missing dates through.
        block.addValidator(new NotNullValidator("locId", 2)); //NOI18N
        block.addValidator(new NotNullValidator("orgId", 2)); //NOI18N
        block.addValidator(new NotNullValidator("docDate", 2)); //NOI18N
        block.addValidator(new NotNullValidator("mcId", 2)); //NOI18N
        block.addValidator(new NotNullValidator("dateFrom", 2)); //NOI18N
        block.addValidator(new NotNullValidator("dateTo", 2)); //NOI18N
        block.addValidator(new NotNullValidator("timeFrom", 2)); //NOI18N
        block.addValidator(new NotNullValidator("appCode", 2)); //NOI18N
        block.addValidator(new NotNullValidator("timeTo", 2)); //NOI18N
        block.addValidator(new NotNullValidator("statusFlg", 2)); //NOI18N
        // Each reference is checked against its entity using both listed fields, the code together
        // with orgId.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2)); //NOI18N
        block.addValidator(new ForeignDatabaseValidator(PosMcCode.class, new String[]{"mcId", "orgId"}, 2)); //NOI18N
        block.addValidator(new ForeignDatabaseValidator(PosPayMethod.class, new String[]{"pmId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(PosMcGrp.class, new String[]{"mcgrpId", "orgId"}, 2));
        // Added after the NotNull checks; it compares the two dates only when both are present.
        block.addValidator(new CustomizeDateToValidator());

        // getString throws MissingResourceException if the key is absent from the posrdiscn
        // bundle.
        final String groupName1 = bundle.getString("POSRDISCN_GROUP_1");

        block.registerFormGroup("posrdiscnGroup1", groupName1);

        //Customize field pairs to check the constraint between fields.
        block.registerFormPair("timeFrom", "timeTo");

        return block;
    }

    private Block createPosMcHeadBlock() {
        // PosMcHeadDBT supplies the query that loads the lines of the current master, filtered by
        // masRecKey and ordered by lineNo, recKey unless order items are given.
        Block block = new Block(PosMcHead.class, PosMcHeadDBT.class);
        // This variable is built straight from the home, without the
        // initializeApplicationHomeVariable call used for the master block.
        block.setDefaultsApplier(new PosMcHeadDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // A transform-support pool is set up for the lineMsg and colorMap fields.
        block.setupTransformSupportPool(
                TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.PosMcHead_EachFlg());
        block.addTransformSupport(SystemConstantMarks._PtsFlg());
        // Locked in the form; PosMcHeadDefaultsApplier starts them at 0, 100, the system default
        // discount number and 1.
        block.registerReadOnlyFieldName("discFrom");
        block.registerReadOnlyFieldName("discTo");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("ptsRatio");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // The automator is given discChr and discNum, the same pair the defaults applier fills
        // from EpbCommonSysUtility.
        block.addAutomator(AutomatorMarks.DefDiscChrAutomator("discChr", "discNum"));
        // Field calculator on totalAmt, labelled from the bundle key CALCULATOR_TOTAL_AMT.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalAmt", bundle.getString("CALCULATOR_TOTAL_AMT")));
        return block;
    }

    private Block createPosMcHeadExceptionBlock() {
        // The exception lines load through PosMcHeadExceptionDBT instead of the framework default.
        Block block = new Block(PosMcHeadException.class, PosMcHeadExceptionDBT.class);
        // Name transforms cover stock, the eight category levels, brand, group and the five stock
        // attributes, matching the lookups registered below.
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.PosMcGrp_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());

        // The PLU lookup and PluIdValidator both use the PLUMASSALECUST key, so lookup and
        // validation use the same key.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("mcgrpId", LOVBeanMarks.POSMCGRP());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());


        // Key fields that link a line to its master cannot be edited.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        PluIdValidator pluIdValidator = new PluIdValidator("PLUMASSALECUST"); //NOI18N
        block.addValidator(pluIdValidator);
        // The group code is checked together with orgId, while brand, categories and stock are
        // each checked by a single field.
        block.addValidator(new ForeignDatabaseValidator(PosMcGrp.class, new String[]{"mcgrpId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        // Attributes 1 and 2 are checked with stkId, so an attribute value must exist for that
        // stock item.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        // Attributes 3 to 5 are checked with their own stkattrNId fields instead of stkId.
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        // Automators for stock, PLU and the five attributes.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());


        return block;
    }
}
