/*
 * Builds a CRM opportunity entry screen from a header block and three child blocks for contacts,
 * messages and stock lines. Each block gets its own lookups, read-only fields, validators,
 * automators and defaults. The constructor fixes the order of work: identity values go into the
 * home, settings are read, the blocks are built, the children are attached, and a Document is made
 * from the header. The view is then built from the app config, and menus and actions are installed
 * on it. Several system settings switch LOVs, validators, read-only fields and tooltips, and they
 * are read only while the screen is being built. Afterwards, action passes open and add requests
 * to the document, and close tears the view down.
 */
package com.solrolin.app.crmoppn;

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
import com.bririren.pst.entity.Crmactivity;
import com.bririren.pst.entity.Crmcampaign;
import com.bririren.pst.entity.Crmcompetitor;
import com.bririren.pst.entity.Crmindustry;
import com.bririren.pst.entity.Crmleadclose;
import com.bririren.pst.entity.Crmleadsource;
import com.bririren.pst.entity.Crmleadstage;
import com.bririren.pst.entity.Crmopp;
import com.bririren.pst.entity.CrmoppContact;
import com.bririren.pst.entity.CrmoppMsg;
import com.bririren.pst.entity.CrmoppStk;
import com.bririren.pst.entity.Crmoppclose;
import com.bririren.pst.entity.Crmoppstage;
import com.bririren.pst.entity.Crmopptype;
import com.bririren.pst.entity.Crmownership;
import com.bririren.pst.entity.Crmsalesteam;
import com.bririren.pst.entity.Crmsubject;
import com.bririren.pst.entity.Crmtitle;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Customergroup;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.Prodmas;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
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
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.CustomizeSaletypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * CRM opportunity (CRMOPPN): the opportunity header with three child blocks for contacts, messages
 * and stock lines; an opportunity without a customer can create one. The opportunity change
 * document CRMOPPCHGN is built the same way.
 */
public class CRMOPPN extends AbstractApplication {

    /**
     * Only close writes to this log, when the view cleanup throws.
     */
    private static final Log LOG = LogFactory.getLog(CRMOPPN.class);
    /**
     * The bundle supplies the three form group captions, so a missing CRMOPPN_GROUP_* key makes
     * block creation throw.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("crmoppn", BundleControl.getAppBundleControl());
    /**
     * Built once in the constructor and shared in three ways: as a value context of the document,
     * as the source of each block's ApplicationHomeVariable, and as the argument to every
     * getValidatorAdditionalClause call.
     */
    private final ApplicationHome applicationHome;
    /**
     * The header block. The three child blocks below are attached to it, and getBlocks returns all
     * four in a fixed order.
     */
    private final Block crmoppBlock;
    private final Block crmoppContactBlock;
    private final Block crmoppMsgBlock;
    private final Block crmoppStkBlock;
    /**
     * Created from crmoppBlock only after the three children have been attached to it.
     */
    private final Document document;
    /**
     * The view from buildDocumentView. getApplicationView returns it, and close calls cleanup on
     * it.
     */
    private final View documentView;
    /**
     * REMARKLOV is read once here and reused by every block factory, so all four blocks agree on
     * whether "remark" gets a LOV. It must be assigned before any create*Block call runs.
     */
    private final String remarklovSetting;

    /**
     * With no source home, the identity values come from EpbSharedObjects.
     */
    public CRMOPPN() {
        // Passing null sends every identity value down the EpbSharedObjects branch of the next
        // constructor.
        this(null);
    }

    /**
     * Each identity value comes from the source home when one is given, otherwise from the shared
     * session values. The values are never mixed between the two sources.
     */
    public CRMOPPN(ApplicationHome sourceApplicationHome) {
        // The first argument is the simple class name, "CRMOPPN". The remaining four values are
        // charset, location, org and user, in that order.
        applicationHome = new ApplicationHome(
                CRMOPPN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Must stay ahead of the block factories below, which read this field. Only the exact
        // value "Y" enables the remark LOV; null or any other value leaves it off.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        // Each factory returns a fully configured block that is not yet attached to anything. No
        // factory reads another block field, so the four calls do not depend on each other's
        // order.
        crmoppBlock = createCrmoppBlock();
        crmoppContactBlock = createCrmoppContactBlock();
        crmoppMsgBlock = createCrmoppMsgBlock();
        crmoppStkBlock = createCrmoppStkBlock();
        // The child blocks are attached only after all four are built. The header block must exist
        // before a Document can be made from it.
        crmoppBlock.addSubBlock(crmoppContactBlock);
        crmoppBlock.addSubBlock(crmoppMsgBlock);
        crmoppBlock.addSubBlock(crmoppStkBlock);
        // The document wraps only the header block and reaches the three children through the
        // sub-block links added just above.
        document = new Document(crmoppBlock);
        // Adding the home as a value context lets validators and LOVs resolve org, location and
        // user from the document.
        document.addValueContext(applicationHome);
        // Every screen instance gets its own security control object.
        document.setSecurityControl(new CrmoppnSecurityControl());
        // The view is built from the app config, so any block setup must be finished before this
        // point or it will not appear in the built view.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // The integer codes pick which transition actions go into the menu. Their meaning is
        // defined by DocumentTransitionFunctionGroup, so keep the list in step with that class.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
                    0, 2, 3, 12, 19, 11});
        // The transition menu is installed first and the helper menu second. Each takes its
        // caption from the group's getName.
        DocumentViewBuilder.installMenu(documentView,
                documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        // The integer codes pick helper actions, as defined by DocumentHelperFunctionGroup.
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
                    1, 11, 12, 14, 10, 30});
        DocumentViewBuilder.installMenu(documentView,
                documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // The shortcut actions are installed on the header block with the last flag false. The
        // create-customer action below passes true instead.
        DocumentViewBuilder.installComponents(documentView, crmoppBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // An opportunity that has no customer yet can create one from its own details.
        DocumentViewBuilder.installComponent(documentView, crmoppBlock, new CrmoppCreateCustAction(documentView, crmoppBlock), true);
        // Duplicating lines is turned off for the contact and message blocks only. Stock lines can
        // still be duplicated, and CrmoppStkDuplicateResetter handles that case.
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, crmoppContactBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, crmoppMsgBlock, false);
        // A single action instance is shared by the line toolbar and the line menu, so both stay
        // in the same enabled state.
        Action stockQuantityActionLine = new StockQuantityAction(documentView, crmoppStkBlock);
        // The stock quantity action is tied to the stock line block only. The header, contact and
        // message blocks do not get it.
        DocumentViewBuilder.installComponent(documentView, crmoppStkBlock, stockQuantityActionLine);
        DocumentViewBuilder.installMenuItem(documentView, crmoppStkBlock, new Action[]{stockQuantityActionLine});
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y". Null or any
        // other value keeps it off.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    @Override
    public ApplicationHome getApplicationHome() {
        // Returns the same home instance every time, the one given to the document as a value
        // context.
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        // Returns the view built in the constructor, not a new one.
        return documentView;
    }

    /**
     * Returns the header block first, then its children in the order they were attached.
     */
    @Override
    public Block[] getBlocks() {
        // A new array is made on every call, so a caller that changes the array does not change
        // the block fields.
        return new Block[]{crmoppBlock, crmoppContactBlock, crmoppMsgBlock, crmoppStkBlock};
    }

    /**
     * Returns 0 when cleanup succeeds and 1 when it throws. Any Throwable is logged, not rethrown,
     * so a failed close never propagates to the caller.
     */
    @Override
    public int close(int closeCondition) {
        try {
            // This cleans up the same view that getApplicationView hands out.
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // The screen object is logged as the message, with the Throwable as the cause.
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Always returns null. An open context uses the compound view if one is present, otherwise the
     * sample beans. If both are null, nothing is opened. Any other context type is ignored.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // An open context is checked first. Only a context that is not an open context reaches the
        // add branch.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            // Example: if a context carries both a compound view and sample beans, only the
            // compound view is opened and the sample beans are ignored.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        // The result is null for every input, so callers get nothing back from this method.
        return null;
    }

    /**
     * Header block. It has no DBT class, unlike the three child blocks.
     */
    private Block createCrmoppBlock() {
        // The second constructor argument is null here, while each child block passes its own DBT
        // class.
        Block block = new Block(Crmopp.class, null);
        // This variable is initialised from the home's own values before being handed to the
        // defaults applier, so the applier sees org, location, user and app code filled in.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // Copies org, location, charset, user and app code from the home into the variable. The
        // message and stock appliers get a variable that skips this step.
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());
        // The applier keeps the variable built above, so any default that depends on the home uses
        // the values copied into it.
        block.setDefaultsApplier(new CrmoppDefaultsApplier(applicationHomeVariable));

        //Add transform supports
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Customergroup_Name());
        block.addTransformSupport(PQMarks.Crmsalesteam_Name());
        block.addTransformSupport(PQMarks.Crmopptype_Name());
        block.addTransformSupport(PQMarks.Crmleadsource_Name());
        block.addTransformSupport(PQMarks.Crmcompetitor_Name());
        block.addTransformSupport(PQMarks.Crmoppstage_Name());
        block.addTransformSupport(PQMarks.Crmoppclose_Name());
        block.addTransformSupport(PQMarks.EpUser_CloseUserName());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Wfmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Crmindustry_Name());
        block.addTransformSupport(PQMarks.Crmownership_Name());
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());

        //Add status flag transform support
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());

        // Register LOVs
        block.registerLOVBean("subject", LOVBeanMarks.CRMSUBJECT());
        // "campaignId" is registered again further down with the same LOV.
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        // The employee LOV is EMPEDIT. The employee validator below applies the clause of this
        // same LOV.
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("leadstageId", LOVBeanMarks.CRMLEADSTAGE());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("industryId", LOVBeanMarks.CRMINDUSTRY());
        block.registerLOVBean("ownershipId", LOVBeanMarks.CRMOWNERSHIP());
        block.registerLOVBean("leadsourceId", LOVBeanMarks.CRMLEADSOURCE());
        block.registerLOVBean("leadcloseId", LOVBeanMarks.CRMLEADCLOSE());
        // The CUSTOMER LOV's clause is reused by the customer validator, keyed by custId and
        // orgId.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerLOVBean("salesteamId", LOVBeanMarks.CRMSALESTEAM());
        block.registerLOVBean("opptypeId", LOVBeanMarks.CRMOPPTYPE());
        block.registerLOVBean("competitorId", LOVBeanMarks.CRMCOMPETITOR());
        block.registerLOVBean("oppstageId", LOVBeanMarks.CRMOPPSTAGE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("oppcloseId", LOVBeanMarks.CRMOPPCLOSE());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        // The sale type is checked by CustomizeSaletypeIdValidator, not by a
        // ForeignDatabaseValidator.
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());                       
        // All three sales category LOVs are the EDIT variants, and their clauses feed the second
        // set of sales category validators.
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1EDIT());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2EDIT());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3EDIT());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());        
        // On the header, uomId always uses the STKUOM LOV. UOMLOV only affects the stock block's
        // "uom" field.
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("prodId", LOVBeanMarks.PRODMAS());
        block.registerLOVBean("titleId", LOVBeanMarks.CRMTITLE());
        // The department LOV is DEPTEDIT, and its clause is reused by the department validator
        // keyed by deptId and orgId.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        // Only the exact value "Y" adds the remark LOV.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }        
        
        // Register read only field
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("closeUserId");
        
        // Add validator
        block.addValidator(new NotNullValidator("locId", 2));
        // The header requires location, org, document date and subject. All other fields may stay
        // empty as far as the not-null checks are concerned.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("subject", 2));
        // The form field "subject" is checked against the subjectId column of Crmsubject.
        block.addValidator(new ForeignDatabaseValidator(Crmsubject.class, "subjectId", "subject", 2));
        // The first campaign check, on campaignId alone. An identical check is added again further
        // down.
        block.addValidator(new ForeignDatabaseValidator(Crmcampaign.class, "campaignId", 2));
        // Employee, customer and department lookups are keyed by org as well. They also apply the
        // same extra clause as their LOV, so a value passes validation only if the LOV could have
        // offered it.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Crmleadstage.class, "leadstageId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmindustry.class, "industryId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmownership.class, "ownershipId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmleadsource.class, "leadsourceId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmleadclose.class, "leadcloseId", 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMER()), 2));
        block.addValidator(new ForeignDatabaseValidator(Customergroup.class, "customergroupId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmsalesteam.class, "salesteamId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmopptype.class, "opptypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmcompetitor.class, "competitorId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmoppstage.class, "oppstageId", 2));
        // The currency key is listed with orgId first, the reverse of the order used for the
        // employee, customer and term keys.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Crmoppclose.class, "oppcloseId", 2));
        // The campaign is validated a second time here.
        block.addValidator(new ForeignDatabaseValidator(Crmcampaign.class, "campaignId", 2));
        // The sale type validator takes no arguments. It is the only header check on saletypeId.
        block.addValidator(new CustomizeSaletypeIdValidator());
        // Each sales category is checked twice: once on its id alone, and once with the LOV's
        // extra clause applied.
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", "salescat1Id",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SALESCAT1EDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", "salescat2Id",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SALESCAT2EDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", "salescat3Id",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SALESCAT3EDIT()), 2));
        // Terms are limited to rows whose TYPE is 'A' or 'C', matching the customer term LOV.
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"},
                "TYPE IN ('A','C')", 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.addValidator(new ForeignDatabaseValidator(Prodmas.class, "prodId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmtitle.class, "titleId", 2));
        // The department is keyed by deptId and orgId, and the DEPTEDIT clause is applied on top.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        // The project is matched on projId alone, without orgId, but the PROJMAS LOV clause still
        // limits it.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));

        // Add automator
        block.addAutomator(new CustomizeSubjectAutomator());
        block.addAutomator(new CustomizeProdIdAutomator());
        block.addAutomator(new CustomizeQtyAutomator());
        block.addAutomator(new CustomizePriceAutomator());
        block.addAutomator(new CustomizeCustIdAutomatorForCrmopp());
        block.addAutomator(AutomatorMarks.CustIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());

        // Register form group
        block.registerFormGroup("crmoppnGroup1", bundle.getString("CRMOPPN_GROUP_1"));
        block.registerFormGroup("crmoppnGroup2", bundle.getString("CRMOPPN_GROUP_2"));
        block.registerFormGroup("crmoppnGroup3", bundle.getString("CRMOPPN_GROUP_3"));

        // Register form pair
        block.registerFormPair("custId", "custName");
        block.registerFormPair("prodId", "name");
        block.registerFormPair("currId", "currRate");
        return block;
    }

    private Block createCrmoppContactBlock() {
        // Unlike the message and stock blocks, the contact block sets no defaults applier,
        // calculator, automator or duplicate resetter.
        Block block = new Block(CrmoppContact.class, CrmoppContactDBT.class);
        // Add tranform support
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        // Sets up the pool for the lineMsg and colorMap columns using the TmpQtydtl marks.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
                    "lineMsg", "colorMap"}));

        block.addTransformSupport(SystemConstantMarks.CrmleadContact_StatusFlg());

        // Register LOVs
        block.registerLOVBean("titleId", LOVBeanMarks.CRMTITLE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        // Uses the same exact-"Y" rule as the header, based on the value read once in the
        // constructor.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }          
        
        // Register read only field
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("crmoppContactRecKey");
        
        // Add validator
        block.addValidator(new ForeignDatabaseValidator(Crmtitle.class, "titleId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        return block;
    }

    private Block createCrmoppMsgBlock() {
        // The message block passes a new ApplicationHomeVariable straight to its applier, without
        // the initializeApplicationHomeVariable call made for the header.
        Block block = new Block(CrmoppMsg.class, CrmoppMsgDBT.class);
        // Add defaults applier
        block.setDefaultsApplier(new CrmoppMsgDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        // Add tranform support
        block.addTransformSupport(PQMarks.Crmsubject_SubjectName());
        block.addTransformSupport(PQMarks.Crmactivity_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        
        // Register LOVs
        block.registerLOVBean("subject", LOVBeanMarks.CRMSUBJECT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("activityId", LOVBeanMarks.CRMACTIVITY());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }         

        // Register read only field
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        
        // Add validator
        block.addValidator(new ForeignDatabaseValidator(Crmsubject.class, "subjectId", "subject", 2));
        // The same employee check as the header: keyed by empId and orgId, with the EMPEDIT clause
        // applied.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Crmactivity.class, "activityId", 2));
        return block;
    }    
    
    /**
     * Stock line block. The stock settings are read when the block is built, so a change to them
     * takes effect only in a new instance of the screen.
     */
    private Block createCrmoppStkBlock() {
        // The stock line block is the only block with a calculator, a duplicate resetter,
        // automators from AutomatorMarks and tooltip switches.
        Block block = new Block(CrmoppStk.class, CrmoppStkDBT.class);
        // The same calculator instance is registered on the block and passed to the defaults
        // applier. The applier can then read the current maximum lineNo to number a new line.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new CrmoppStkDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // Because duplicating stock lines stays enabled in the constructor, this resetter is what
        // runs when a stock line is copied.
        block.setDuplicateResetter(new CrmoppStkDuplicateResetter());

        // Add tranform support
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        // The line type transform comes from SystemConstantMarks, like the status flags of the
        // other blocks.
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        
        // Register LOVs
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        // Only an explicit "N" switches the uom LOV to UOMREFSTK. Null or any other value uses
        // STKUOM.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        // Example: UOMLOV "N" selects UOMREFSTK. "n" or null selects STKUOM, because equals is
        // case-sensitive. The same uomlovSetting value is reused later to choose the uom
        // validator.
        if (null != uomlovSetting && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom",  LOVBeanMarks.UOMREFSTK());            
        } else {
            block.registerLOVBean("uom",  LOVBeanMarks.STKUOM());            
        }
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }         
                
        // Attributes 1 and 2 use the per-stock STKMASATTR LOVs, and attributes 3 to 5 use the DTL
        // LOVs, matching how their validators are keyed below.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());      
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());     
        // The store LOV is STOREMASLOC, and storeId is also required and checked against Storemas.
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        
        // Register read only field
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (null != disableUomRatio && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");        
        }
        // These fields are always read-only, whatever DISABLEUOMRATIO holds.
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        // Add validator
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // discNum is always read-only and stkQty may be, yet both are required, so they must be
        // filled without the user typing them.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        // The stock id must satisfy the STKMASSALESINPUT LOV clause, even though the field's LOV
        // is STKMAS.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId","stkId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        // The store id is first required by the not-null check above and is then matched against
        // Storemas.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        // Example: UOMREFSTK "N" with UOMLOV "N" adds CustomizeUomValidator and the uomId check.
        // UOMREFSTK "N" with any other UOMLOV adds two Stkuom checks, on uom and then on uomId.
        // Any other UOMREFSTK value adds no uom validator.
        if (uomRefStkSetting !=null && "N".equals(uomRefStkSetting)){
            // When UOMLOV is "N", the field "uom" is checked by CustomizeUomValidator. Otherwise
            // "uom" is matched against the uomId column of Stkuom with the STKUOM clause. In both
            // cases uomId is then checked as well.
            if (null != uomlovSetting && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
            }else{
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId","uom",
                        BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            }            
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId",
                        BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
        }
        // Attributes 1 and 2 are keyed by stock id. Attributes 3 to 5 are keyed by attribute id
        // plus value.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{
                    "stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{
                    "stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{
                    "stkattr3Id","stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{
                    "stkattr4Id","stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{
                    "stkattr5Id","stkattr5"}, 2));
        // The attribute ids themselves are then checked on their own tables. Together with the
        // five checks above, each attribute is validated twice.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // These compare line fields against the header Crmopp. The pluId and stkId checks pass
        // false and true as extra flags, which the storeId check does not.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Crmopp.class, "pluId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Crmopp.class, "stkId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Crmopp.class, "storeId"));
        
        // Add automator
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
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

        // When STKNAMEUOM is exactly "Y", the tooltip shows the stock name, and uom is shown in
        // red when it differs from uomId. Otherwise the tooltip shows the name column.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            // The two null arguments are passed as they are. Color.RED is the colour used when uom
            // and uomId differ.
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom","uomId",null,null,Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        // The remark tooltip is always added, whatever the setting.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));  
        
        // The finished block is returned unattached, and the constructor adds it to the header as
        // the third child.
        return block;
    }
}
