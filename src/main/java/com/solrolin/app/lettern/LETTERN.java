/*
 * Builds the letter document editor, whose data has three levels: the master record, its lines,
 * and each line's details. The constructor first fixes the user context. It then builds the three
 * blocks and nests detail under line under master. Next it wraps the master in a Document, builds
 * the view from the application config, and installs menus, import actions and customer and
 * supplier transfer actions. Once built, callers drive the editor through action(), which opens or
 * adds documents, and through close(), which tears the view down.
 */
package com.solrolin.app.lettern;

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
import com.bririren.pst.entity.Csmas;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Letterline;
import com.bririren.pst.entity.LetterlineDtl;
import com.bririren.pst.entity.Lettermas;
import com.bririren.pst.entity.Lettertype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LETTERN extends AbstractApplication {

    /**
     * Holds the charset, location, organisation and user for this session; createLettermasBlock
     * reads it, so it must be assigned before any block is created.
     */
    private final ApplicationHome applicationHome;
    private final Block lettermasBlock;
    private final Block letterlineBlock;
    private final Block letterlineDtlBlock;
    private final Document document;
    private final View documentView;

    public LETTERN() {
        // Passing null makes every context value come from EpbSharedObjects instead of a calling
        // application.
        this(null);
    }

    public LETTERN(ApplicationHome sourceApplicationHome) {
        // The choice is all-or-nothing: a non-null source supplies all four values, otherwise all
        // four come from the shared objects, so they never mix.
        this.applicationHome = new ApplicationHome(
                LETTERN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Must follow the applicationHome assignment because the master block builds its defaults
        // from it; the bundle field used there is already set, since instance field initializers
        // run before the constructor body whatever their textual position.
        this.lettermasBlock = this.createLettermasBlock();
        this.letterlineBlock = this.createLetterlineBlock();
        this.letterlineDtlBlock = this.createLetterlineDtlBlock();
        // Nesting makes each child block load against its parent's current record; the line and
        // detail loaders turn the parent's recKey criterion into a masRecKey filter.
        this.lettermasBlock.addSubBlock(this.letterlineBlock);
        this.letterlineBlock.addSubBlock(this.letterlineDtlBlock);

        this.document = new Document(this.lettermasBlock);
        // Registers the session context on the document.
        this.document.addValueContext(this.applicationHome);

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.document.setSecurityControl(securityControl);

        // The same config object feeds the view builder, both import actions and both transfer
        // actions, so all of them read identical settings.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);
        // Each function group receives its own list of integer selectors, and the menu is
        // installed under the group's name with the actions that group builds.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.documentView, new int[]{
            0,
            1,
            2,
            3,
            12,
            13,
            4,
            5,
            11
        });
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(this.documentView, new int[]{
            1,
            4,
            9,
            11,
            12,
            14,
            13,
            15,
            10
        });
        DocumentViewBuilder.installMenu(this.documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // The line import works under the master; the detail import takes the line block as its
        // parent but still receives the master block and the "LETTERMAS" code.
        DocumentViewBuilder.installComponent(this.documentView, this.letterlineBlock, new PushImportDocumentLineAction(this.documentView, this.lettermasBlock, appConfig, "LETTERMAS", this.lettermasBlock, this.letterlineBlock));
        DocumentViewBuilder.installComponent(this.documentView, this.letterlineDtlBlock, new PushImportDocumentLineAction(this.documentView, this.letterlineBlock, appConfig, "LETTERMAS", this.lettermasBlock, this.letterlineDtlBlock));
        // Shortcut actions are installed with false, while both transfer actions below are
        // installed with true.
        DocumentViewBuilder.installComponents(this.documentView, this.lettermasBlock, new DocumentShortcutFunctionGroup(this.documentView).getActions(), false);
        DocumentViewBuilder.installComponent(this.documentView, this.lettermasBlock, new TransferFromCustomerAction(this.documentView, appConfig), true);
        DocumentViewBuilder.installComponent(this.documentView, this.lettermasBlock, new TransferFromSupplierAction(this.documentView, appConfig), true);
        // Editing during approval is enabled only when the APPROVINGEDIT setting is exactly "Y"; a
        // missing (null) or any other value leaves it off, because the constant is the receiver of
        // equals.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(this.documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.documentView;
    }

    @Override
    public Block[] getBlocks() {
        // A fresh array is returned on each call, always ordered master, line, detail.
        return new Block[]{this.lettermasBlock,this.letterlineBlock,this.letterlineDtlBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            this.documentView.cleanup();
            return JOptionPane.YES_OPTION;
        } catch(Throwable throwable) {
            LOG.error(this, throwable);
            return JOptionPane.NO_OPTION;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        if(valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            if(openDocumentActionValueContext.getSourceCompoundView()!=null) {
                this.document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if(openDocumentActionValueContext.getSourceSampleBeans()!=null) {
                this.document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if(valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            this.document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    private Block createLettermasBlock() {
        // No loader class is given for the master block, unlike the line and detail blocks.
        Block block = new Block(Lettermas.class, null);

        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        // The variable is filled from the same five context values so that
        // LettermasDefaultsApplier can copy home organisation, location, employee, department and
        // user onto new records.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, this.applicationHome.getOrgId(), this.applicationHome.getLocId(), this.applicationHome.getCharset(), this.applicationHome.getUserId(), this.applicationHome.getAppCode());
        block.setDefaultsApplier(new LettermasDefaultsApplier(applicationHomeVariable));

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(SystemConstantMarks.Mallsetmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Lettertype_LetterType());

        block.registerLOVBean("letterId", LOVBeanMarks.LETTERTYPE());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());

        // These fields are filled by the defaults applier or by the system and cannot be edited in
        // the form.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("vouPostKey");

        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new ForeignDatabaseValidator(Lettertype.class, "letterId", 2));
        // Employee and department are checked together with orgId, so an id is accepted only if it
        // exists for the record's own organisation.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));

        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(new CustomizeLetterIdAutomator());

        // Reads the bundle field; the label key must exist in the lettern bundle or getString
        // throws.
        block.registerFormGroup("letternGroup1", bundle.getString("LETTERN_GROUP_1"));

        return block;
    }

    private Block createLetterlineBlock() {
        // Line records are loaded through LetterlineDBT, which filters them by the master's key.
        Block block = new Block(Letterline.class, LetterlineDBT.class);
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        // The pool is set up for the lineMsg and colorMap fields.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));

        block.registerLOVBean("accId", LOVBeanMarks.CSMAS());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        // The line's accId is matched against csId in Csmas, paired with orgId, so the customer or
        // supplier must exist in the same organisation.
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"csId", "orgId"}, new String[]{"accId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));

        block.addAutomator(new CustomizeAccIdAutomator());

        return block;
    }

    private Block createLetterlineDtlBlock() {
        // Detail records are loaded through LetterlineDtlDBT against the selected line.
        Block block = new Block(LetterlineDtl.class, LetterlineDtlDBT.class);

        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());

        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // The source fields describe where an imported detail came from, so they stay read-only.
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocId");

        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));

        // Two currency-id automators are registered: the default one, and one bound to the currId,
        // currRate, currOpenAmt and openAmt fields.
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currOpenAmt", "openAmt"));
        block.addAutomator(AutomatorMarks.CurrDrAutomator());
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        // Ties currOpenAmt and currRate to openAmt, so changing either input field updates the
        // amount.
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currOpenAmt", "currRate", "openAmt"));

        return block;
    }

    /**
     * Used only by close() to log a failed cleanup.
     */
    private static final Log LOG = LogFactory.getLog(LETTERN.class);
    /**
     * Loaded at construction, before the constructor body runs, which is why createLettermasBlock
     * can already read labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("lettern", BundleControl.getAppBundleControl());

}
