/*
 * Assembles the inventory closing document: an Invclosemas master block with an Invcloseline
 * sub-block, each given name transforms, lookup lists, read-only fields, validators and helpers.
 * The constructor builds the application home, either from a source home or, when none is given,
 * from EpbSharedObjects. It then creates and links the blocks, wraps the master in a Document,
 * loads the app config, builds the view from it, and installs menus, shortcuts and the
 * line-generation and enquiry actions. action routes open and add requests to the document, and
 * close cleans up the view.
 */
package com.solrolin.app.invclosen2;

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
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Csmas;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Invcloseline;
import com.bririren.pst.entity.Invclosemas;
import com.bririren.pst.entity.Invmove;
import com.bririren.pst.entity.Projmas;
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

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class INVCLOSEN extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * The master block comes first and the line block second; the line block is also attached to
     * the master as a sub-block.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    invclosemasBlock,       
                    invcloselineBlock
                };
    }

    /**
     * Returns 0 after the view is cleaned up and 1 if cleanup throws; condition is not read.
     */
    public int close(int condition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable e) {
            LOG.error(this, e);
        }
        return 1;
    }

    /**
     * For an open request, a source compound view takes priority over sample beans. Any other
     * context type is ignored, and the method always returns null.
     */
    public ValueContext action(ValueContext actionContext) {
        if (actionContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext odavc = (OpenDocumentActionValueContext) actionContext;
            if (odavc.getSourceCompoundView() != null) {
                document.openDocument(odavc.getSourceCompoundView(), odavc.getSourcePosition(), odavc.isOpenForEdit());
            } else if (odavc.getSourceSampleBeans() != null) {
                document.openDocument(odavc.getSourceSampleBeans(), odavc.getSourcePosition(), odavc.isOpenForEdit());
            }
        } else if (actionContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addavc = (AddDocumentActionValueContext) actionContext;
            document.addDocument(addavc.getSourceCompoundView());
        }
                
        return null;
    }

    /**
     * Reads applicationHome, so it runs only after the constructor has assigned that field.
     */
    private Block createInvclosemasBlock() {
        Block b = new Block(Invclosemas.class, null);
        
        ApplicationHomeVariable v = new ApplicationHomeVariable(applicationHome);
        // The variable is filled with the home's organisation, location, charset, user and app
        // code before the defaults applier receives it.
        EpbApplicationUtility.initializeApplicationHomeVariable(v, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        
        b.setDefaultsApplier(new InvclosemasDefaultsApplier(v));
        
        b.addTransformSupport(PQMarks.EpLoc_Name());
        b.addTransformSupport(PQMarks.EpOrg_Name());
        b.addTransformSupport(PQMarks.EpUser_Name());
        b.addTransformSupport(PQMarks.EpEmp_Name());
        b.addTransformSupport(PQMarks.Voutype_Name());
        b.addTransformSupport(SystemConstantMarks.Invclosemas_StatusFlg());
        b.addTransformSupport(SystemConstantMarks.Invclosemas_CloseType());
        
        b.registerLOVBean("empId", LOVBeanMarks.EMP());
        b.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        
        b.registerReadOnlyFieldName("locId");
        b.registerReadOnlyFieldName("orgId");
        b.registerReadOnlyFieldName("userId");
        b.registerReadOnlyFieldName("invPostKey");
        b.registerReadOnlyFieldName("vouPostKey");
        b.registerReadOnlyFieldName("fyear");
        b.registerReadOnlyFieldName("fperiod");
        
        // These are the header fields that must be filled: location, organisation, document date,
        // voucher type, year and period.
        b.addValidator(new NotNullValidator("locId", 2));
        b.addValidator(new NotNullValidator("orgId", 2));
        b.addValidator(new NotNullValidator("docDate", 2));
        b.addValidator(new NotNullValidator("vouType", 2));
        b.addValidator(new NotNullValidator("fyear", 2));
        b.addValidator(new NotNullValidator("fperiod", 2));
        
        // The voucher type and the employee must each exist for the same organisation, checked on
        // the field together with orgId.
        b.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[]{"vouType", "orgId"}, 2));
        b.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        
        b.addAutomator(AutomatorMarks.DocDateAutomator());
        
        b.registerFormGroup("invclosenGroup1", bundle.getString("INVCLOSEN_GROUP_1"));
        // fyear and fperiod share a row on the form; both are also read-only and required.
        b.registerFormPair("fyear", "fperiod");
        
        return b;
    }

    private Block createInvcloselineBlock() {
        // InvcloselineDBT is given as the second class argument, where the master block passes
        // null.
        Block b = new Block(Invcloseline.class, InvcloselineDBT.class);

        b.addTransformSupport(PQMarks.Invmove_Name());
        b.addTransformSupport(PQMarks.Projmas_Name());
        b.addTransformSupport(PQMarks.Csmas_Name());
        b.addTransformSupport(PQMarks.EpDept_Name());
        
        // The TmpQtydtl pool is set up with the fields lineMsg and colorMap.
        b.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg","colorMap"}));
 
        // invmoveId gets a lookup list but is also registered as read-only below.
        b.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVEALL());
        b.registerLOVBean("stkAccId", LOVBeanMarks.ACCMAS());
        b.registerLOVBean("costAccId", LOVBeanMarks.ACCMAS());
        
        b.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        b.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        b.registerLOVBean("csId", LOVBeanMarks.CSMAS());
        
        b.registerReadOnlyFieldName("invmoveId");
        b.registerReadOnlyFieldName("srcCode");
        b.registerReadOnlyFieldName("stkglId");
        b.registerReadOnlyFieldName("stkglName");
        b.registerReadOnlyFieldName("name");
        b.registerReadOnlyFieldName("prType");
        b.registerReadOnlyFieldName("amt");
        b.registerReadOnlyFieldName("srcDocId");
        b.registerReadOnlyFieldName("mainRecKey");
        b.registerReadOnlyFieldName("masRecKey");
        b.registerReadOnlyFieldName("stkAccName");
        b.registerReadOnlyFieldName("costAccName");
        
        b.addValidator(new ForeignDatabaseValidator(Invmove.class, "invmoveId", 2));
        // This form maps the entity's accId and orgId onto the line's stkAccId and orgId; the next
        // line does the same for costAccId.
        b.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"stkAccId", "orgId"}, 2));
        b.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"costAccId", "orgId"}, 2));
        // The department is checked together with the organisation, while project and customer are
        // checked by id alone.
        b.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
        b.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
        b.addValidator(new ForeignDatabaseValidator(Csmas.class, "csId", 2));
        
        // totalAmt is calculated, and the calculator's label comes from the bundle.
        b.addCalculator(CalculatorMarks.FieldCalculator("totalAmt", bundle.getString("CALCULATOR_TOTAL_AMT")));
        
        return b;
    }
    private static final Log LOG = LogFactory.getLog(INVCLOSEN.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("invclosen",  BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block invclosemasBlock;
    private final Block invcloselineBlock;
    private final Document document;
    private final View documentView;

    public INVCLOSEN() {
        // Without a source home, charset, location, organisation and user come from
        // EpbSharedObjects.
        this(null);
    }

    public INVCLOSEN(ApplicationHome sourceApplicationHome) {
        // The home is named after this class's simple name, and its other values come from one
        // source chosen by the null check.
        applicationHome = new ApplicationHome(
                INVCLOSEN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());

        // The blocks are created after the home, because the master block's defaults applier is
        // built from it.
        invclosemasBlock = createInvclosemasBlock();
        
        invcloselineBlock = createInvcloselineBlock();

        // The sub-block link is made before the Document is created, so the document receives the
        // master block with its line block already attached.
        invclosemasBlock.addSubBlock(invcloselineBlock);
        
        document = new Document(invclosemasBlock);
        document.addValueContext(applicationHome);

        DefaultSecurityControl dsc = new DefaultSecurityControl();
        document.setSecurityControl(dsc);

        // The config is loaded for this application and then used to build the view.
        Properties p = ConfigUtility.loadAppConfig(this, true); 
        documentView = DocumentViewBuilder.buildDocumentView(document, p);

        DocumentTransitionFunctionGroup dtfg = new DocumentTransitionFunctionGroup(documentView, new int[]{
                    0, 1, 2, 3, 12, 13, 11
                });
        // Each function group receives its own int selection array and is installed as a menu
        // under the group's name.
        DocumentViewBuilder.installMenu(documentView, dtfg.getName(), dtfg.getActions());

        DocumentHelperFunctionGroup dhfg = new DocumentHelperFunctionGroup(documentView, new int[]{
                    1, 3, 4, 8, 10, 11, 13, 12, 14, 9
                });
        DocumentViewBuilder.installMenu(documentView, dhfg.getName(), dhfg.getActions());

        DocumentViewBuilder.installComponents(documentView, -1, new DocumentShortcutFunctionGroup(documentView).getActions(), false);

        // The line-generation action is installed at position -1 with true, while the shortcut
        // actions above use false.
        DocumentViewBuilder.installComponent(documentView, -1, new InvcloselineGenerateAction(documentView), true);
        // Two separate GotoEnquiryAction instances are created, one for the component and one for
        // the menu item, and each is bound to position 0 of the document view.
        DocumentViewBuilder.installComponent(documentView, 0, new GotoEnquiryAction(documentView, 0));
        DocumentViewBuilder.installMenuItem(documentView, 0, new Action[]{
                    new GotoEnquiryAction(documentView, 0)
                });
    }
}
