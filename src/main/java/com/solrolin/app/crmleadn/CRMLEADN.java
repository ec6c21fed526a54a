/*
 * Builds the CRM lead editing application: a lead header block with contact and message
 * sub-blocks, wrapped in a Document and a View built from the app's configuration. The constructor
 * wires things in a fixed order. The home comes first because the header block's defaults read it.
 * The sub-blocks are linked before the Document is made from the header. Menus and actions are
 * installed only once the view exists. Afterwards action() opens or adds documents, and close()
 * cleans up the view.
 */
package com.solrolin.app.crmleadn;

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
import com.bririren.pst.entity.Crmlead;
import com.bririren.pst.entity.CrmleadContact;
import com.bririren.pst.entity.CrmleadMsg;
import com.bririren.pst.entity.Crmleadsource;
import com.bririren.pst.entity.Crmleadstage;
import com.bririren.pst.entity.EpEmp;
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

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * CRM lead (CRMLEADN): the lead header with its contacts and messages. The subject fills the
 * company name, an address id fills the lead name, and a lead can create a customer from its
 * details.
 */
public class CRMLEADN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CRMLEADN.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("crmleadn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block crmleadBlock;
    private final Block crmleadContactBlock;
    private final Block crmleadMsgBlock;
    private final Document document;
    private final View documentView;

    /**
     * With no source home, every value comes from the session's shared objects.
     */
    public CRMLEADN() {
        this(null);
    }

    /**
     * Without a source home the session's values are used; otherwise the caller's.
     */
    public CRMLEADN(ApplicationHome sourceApplicationHome) {
        // All four values come from one source, either the session or the caller's home, never a
        // mix.
        this.applicationHome = new ApplicationHome(CRMLEADN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // All three blocks are built and linked before the Document is created from the header
        // block.
        this.crmleadBlock = createCrmleadBlock();
        this.crmleadContactBlock = createCrmleadContactBlock();
        this.crmleadMsgBlock = createCrmleadMsgBlock();
        this.crmleadBlock.addSubBlock(this.crmleadContactBlock);
        this.crmleadBlock.addSubBlock(this.crmleadMsgBlock);

        this.document = new Document(this.crmleadBlock);
        // The home is added as a value context, so code running under the document can find this
        // app's organisation, location and user.
        this.document.addValueContext(this.applicationHome);
        this.document.setSecurityControl(new DefaultSecurityControl());
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);

        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.documentView, new int[]{0, 2, 3, 12, 19, 11});
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        final DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(this.documentView, new int[]{1, 11, 12, 14, 10, 30});
        DocumentViewBuilder.installMenu(this.documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentViewBuilder.installComponents(this.documentView, this.crmleadBlock, new DocumentShortcutFunctionGroup(this.documentView).getActions(), false);
        DocumentViewBuilder.installComponent(this.documentView, this.crmleadBlock, new CrmleadCreateCustAction(this.documentView, this.crmleadBlock), true);
        // Line duplication is turned off only for messages; contact lines keep the view's default.
        DocumentViewBuilder.setDuplicateLineActionAvailable(this.documentView, this.crmleadMsgBlock, false);
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y".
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
        // A new array on each call: the header first, then contacts and messages in the order they
        // were linked.
        return new Block[]{this.crmleadBlock, this.crmleadContactBlock, this.crmleadMsgBlock};
    }

    /**
     * Returns 0 when the view cleaned up and 1 when cleanup threw; the error is logged.
     */
    @Override
    public int close(int closeCondition) {
        // closeCondition is not consulted; every close attempts the view cleanup.
        try {
            this.documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the leads another application asks for (by compound view or by sample beans), or
     * adds a new one; always returns null.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // A context of any other type, or an open request with neither a compound view nor sample
        // beans, changes nothing.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            final OpenDocumentActionValueContext context = (OpenDocumentActionValueContext) valueContext;
            if (context.getSourceCompoundView() != null) {
                // When both are set, the compound view is used and the sample beans are ignored.
                this.document.openDocument(context.getSourceCompoundView(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
            } else if (context.getSourceSampleBeans() != null) {
                this.document.openDocument(context.getSourceSampleBeans(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            this.document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    private Block createCrmleadBlock() {
        // The header block has no loader class, unlike the two line blocks, which load through
        // their DBT classes.
        final Block block = new Block(Crmlead.class, null);
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        // The header's ApplicationHomeVariable is filled with the organisation, location, charset,
        // user and app code before its defaults applier gets it.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, this.applicationHome.getOrgId(), this.applicationHome.getLocId(),
                this.applicationHome.getCharset(), this.applicationHome.getUserId(), this.applicationHome.getAppCode());
        block.setDefaultsApplier(new CrmleadDefaultsApplier(applicationHomeVariable));
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("leadsourceId", LOVBeanMarks.CRMLEADSOURCE());
        block.registerLOVBean("leadstageId", LOVBeanMarks.CRMLEADSTAGE());
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("statusFlg");
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("subject", 2));
        // The employee is checked together with the organisation, so an employee id from another
        // organisation fails. The lead source and stage are checked by id alone.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Crmleadsource.class, "leadsourceId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmleadstage.class, "leadstageId", 2));
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(new CustomizeSubjectAutomator());
        block.addAutomator(new CustomizeAddrIdAutomator());
        return block;
    }

    private Block createCrmleadContactBlock() {
        // Contacts load through CrmleadContactDBT, which selects them by the header's recKey.
        // Their key columns are read-only, so a line stays tied to its header.
        final Block block = new Block(CrmleadContact.class, CrmleadContactDBT.class);
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    private Block createCrmleadMsgBlock() {
        // Messages get their own ApplicationHomeVariable. Unlike the header's, it is not passed
        // through initializeApplicationHomeVariable.
        final Block block = new Block(CrmleadMsg.class, CrmleadMsgDBT.class);
        block.setDefaultsApplier(new CrmleadMsgDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // A message needs a subject, just as the header does.
        block.addValidator(new NotNullValidator("subject", 2));
        return block;
    }
}
