/*
 * Builds a single-block document application for Custcrmas records and wires it to the framework's
 * menus and components. The constructor takes charset, location, organisation and user either from
 * a source ApplicationHome or from EpbSharedObjects. It then creates the block with its defaults,
 * transforms, lists of values, validators, automators, read-only fields and form groups. It wraps
 * the block in a Document, builds the view from it and installs the menus on that view. At
 * runtime, action routes open and add requests to the document, and close releases the view.
 */
package com.solrolin.app.custcrn;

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
import com.bririren.pst.entity.Custcrmas;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTerm;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CUSTCRN extends AbstractApplication {

    /**
     * Gives the home assembled in the constructor; the same instance is registered on the document
     * and passed into the block's defaults applier and validator clauses.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * The Custcrmas block is the only block, so the array always has exactly one element.
     */
    public Block[] getBlocks() {
        return new Block[]{custcrmasBlock};
    }

    /**
     * Returns 0 when view cleanup succeeds and 1 when it throws; catching Throwable means even
     * Errors are logged and turned into the result code instead of propagating.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Dispatches on the concrete context type and always returns null. Any other context type, or
     * an open context carrying neither a compound view nor sample beans, leaves the document
     * untouched.
     */
    public ValueContext action(final ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            final OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // When both sources are set, the compound view wins and the sample beans are ignored.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            final AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Passing null makes every one of charset, location, organisation and user come from
     * EpbSharedObjects.
     */
    public CUSTCRN() {
        this(null);
    }

    public CUSTCRN(ApplicationHome sourceApplicationHome) {
        // Each of the four values is chosen independently by the same null test, so a non-null
        // source home supplies all of them; the home is named after the class's simple name.
        applicationHome = new ApplicationHome(CUSTCRN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId()
        );
        // Must come after applicationHome is assigned, because createCustcrmasBlock reads it; the
        // bundle it also uses is ready because field initializers run before the constructor body.
        custcrmasBlock = createCustcrmasBlock();
        document = new Document(custcrmasBlock);
        // Registers the home as a value context so the document can resolve the same location,
        // organisation and user the block was built with.
        document.addValueContext(applicationHome);
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        document.setSecurityControl(securityControl);
        final java.util.Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view exists only after this call, so both menus and the components below must be
        // installed afterwards.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // function ids offered in the transition menu
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
            0, 1, 2, 3, 6, 7, 13, 11, 12
        });
        // Each menu is keyed by its function group's own name and filled with the actions built
        // for the id list above.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        // function ids offered in the helper menu
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
            1, 11, 12, 13, 14, 15, 10
        });
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Installs the block's components on the view together with the shortcut actions; this is
        // the last setup step.
        DocumentViewBuilder.installComponents(
                documentView,
                custcrmasBlock,
                new DocumentShortcutFunctionGroup(documentView).getActions(),
                false);
    }

    private Block createCustcrmasBlock() {
        final Block block = new Block(Custcrmas.class, null);
        // Defaults come from a wrapper around the document's home, so new records start with the
        // same context values the document was opened with.
        block.setDefaultsApplier(new CustcrmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Nine transform supports are registered for this block: seven name lookups from PQMarks,
        // one for new term names and a status flag from SystemConstantMarks.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpTerm_NewTermName());
        block.addTransformSupport(SystemConstantMarks.Ssmas_StatusFlg());
        // Lists of values are keyed by field name; termId and newTermId share the TERM list.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("newTermId", LOVBeanMarks.TERM());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        // locId, orgId and docDate must be non-null before the record passes validation.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        // Checks custId with orgId against Customer, using an extra clause derived from the same
        // CUSTOMEREDIT mark as the custId list, so validation and the list agree on acceptable
        // values.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMP()), 2));
        // A second EpEmp check also receives a list naming empId2 with orgId, alongside the same
        // EMP clause as the check above.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, new String[]{"empId2", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMP()), 2));
        // Unlike the other foreign checks, the termId check is built without an additional clause.
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        // Attaches the head-related information check keyed on custId, with the other two
        // arguments left null.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));
        // Registers four automators, for term, customer, employee and department ids.
        block.addAutomator(AutomatorMarks.TermIdAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.DeptIdAutomator());
        // userId, locId, orgId and termId, plus the credit, payment, quotation, sales-order and
        // year-to-date figures below, are display-only in this block.
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("termId");
        block.registerReadOnlyFieldName("creditLimit");
        block.registerReadOnlyFieldName("creditLimitCont");
        block.registerReadOnlyFieldName("termGracePeriod");
        block.registerReadOnlyFieldName("daysNoquot");
        block.registerReadOnlyFieldName("daysNoorder");
        block.registerReadOnlyFieldName("ytdQuota");
        block.registerReadOnlyFieldName("ytdSales");
        block.registerReadOnlyFieldName("ytdRate");
        block.registerReadOnlyFieldName("ar");
        block.registerReadOnlyFieldName("crLimitBal");
        block.registerReadOnlyFieldName("lastPaymentDate");
        block.registerReadOnlyFieldName("lastPayment");
        block.registerReadOnlyFieldName("avgPaymentDay");
        block.registerReadOnlyFieldName("maxOverdue");
        block.registerReadOnlyFieldName("lastQuotDate");
        block.registerReadOnlyFieldName("lastQuot");
        block.registerReadOnlyFieldName("lastQuotAmt");
        block.registerReadOnlyFieldName("lastQuotQty");
        block.registerReadOnlyFieldName("lastSoDate");
        block.registerReadOnlyFieldName("lastSoAmt");
        block.registerReadOnlyFieldName("lastSoQty");
        block.registerReadOnlyFieldName("ytdQuotNum");
        block.registerReadOnlyFieldName("ytdSoNum");
        block.registerReadOnlyFieldName("ytdNumHitRate");
        block.registerReadOnlyFieldName("ytdQuotAmt");
        block.registerReadOnlyFieldName("ytdSoAmt");
        block.registerReadOnlyFieldName("ytdAmtHitRate");
        block.registerReadOnlyFieldName("ytdRncNum");
        block.registerReadOnlyFieldName("ytdRncAmt");
        block.registerReadOnlyFieldName("ytdAvgOrderAmt");
        block.registerReadOnlyFieldName("ytdAvgOrderQty");
        block.registerReadOnlyFieldName("outstandingSo");
        block.registerReadOnlyFieldName("outstandingDp");
        block.registerReadOnlyFieldName("outstandingDo");
        block.registerReadOnlyFieldName("outstandingRnc");
        // Both group labels are read from the bundle; ResourceBundle.getString throws
        // MissingResourceException if either key is absent, which would abort construction.
        block.registerFormGroup("custcrnGroup1", bundle.getString("CUSTCRN_GROUP_1"));
        block.registerFormGroup("custcrnGroup2", bundle.getString("CUSTCRN_GROUP_2"));
        return block;
    }
    private final static Log LOG = LogFactory.getLog(CUSTCRN.class);
    /**
     * Initialized at declaration, so it is already available when the constructor calls
     * createCustcrmasBlock.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("custcrn", BundleControl.getAppBundleControl());
    /**
     * Assigned first in the constructor, before the block is created, since block setup depends on
     * it.
     */
    private final ApplicationHome applicationHome;
    private final Block custcrmasBlock;
    private final Document document;
    private final View documentView;
}
