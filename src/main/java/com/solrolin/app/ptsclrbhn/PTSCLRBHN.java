/*
 * Assembles a master–detail document screen whose header rows are Ptsclrmas entities and whose
 * line rows are Ptsclrline entities, and answers the framework's open, add and close requests for
 * it. The constructor does all the wiring once. It resolves the session identity into an
 * ApplicationHome, builds the two blocks, nests the line block under the header block, and wraps
 * them in a Document and a View. It then installs menus, a line-import action, shortcuts and a VIP
 * transfer action. Every field is final and set only during construction, so later calls all share
 * one document and view.
 */
package com.solrolin.app.ptsclrbhn;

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
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Pointadjtype;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Ptsclrline;
import com.bririren.pst.entity.Ptsclrmas;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PTSCLRBHN extends AbstractApplication {
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return documentView;
    }
    
    /**
     * Returns a new array on each call, header block first and line block second, matching the
     * parent–child nesting set up in the constructor.
     */
    public Block[] getBlocks() {
        return new Block[] {
            ptsclrmasBlock,
            ptsclrlineBlock
        };
    }
    
    /**
     * Ignores closeCondition. Returns 0 when the view cleanup finishes and 1 when it throws
     * anything, logging the throwable instead of passing it on.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }
    
    /**
     * Dispatches on the runtime type of the context and always returns null. An open request
     * prefers the source compound view and falls back to sample beans; if both are null, nothing
     * is opened. Any other context type is ignored.
     */
    public ValueContext action(ValueContext actionContext) {
        if (actionContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocmentActionValueContext = (OpenDocumentActionValueContext) actionContext;
            if (openDocmentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocmentActionValueContext.getSourceCompoundView(), openDocmentActionValueContext.getSourcePosition(), openDocmentActionValueContext.isOpenForEdit());
            }
            else if (openDocmentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocmentActionValueContext.getSourceSampleBeans(), openDocmentActionValueContext.getSourcePosition(), openDocmentActionValueContext.isOpenForEdit());
            }
        } else if (actionContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) actionContext;
            // An add request passes only the source compound view; no position or edit flag
            // applies here.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }
    
    /**
     * The no-argument form takes its identity from the shared session objects instead of from a
     * caller's home.
     */
    public PTSCLRBHN() {
        this(null);
    }
    
    public PTSCLRBHN(ApplicationHome sourceApplicationHome) {
        // Each of charset, location, organisation and user id comes from the caller's
        // ApplicationHome when one is given, else from EpbSharedObjects; the simple class name is
        // passed first. This must be assigned before the blocks are built because
        // createPtsclrmasBlock reads it.
        applicationHome = new ApplicationHome(
                PTSCLRBHN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        
        // The bundle field is already set here, because instance field initializers run before the
        // constructor body, so the header block can read its form-group label.
        ptsclrmasBlock = createPtsclrmasBlock();
        ptsclrlineBlock = createPtsclrlineBlock();
        // Nesting makes the line block a child of the header block; the Document is then built
        // from the header block alone.
        ptsclrmasBlock.addSubBlock(ptsclrlineBlock);
        
        document = new Document(ptsclrmasBlock);
        document.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        document.setSecurityControl(securityControl);
        
        // The same appConfig feeds the view builder, the line-import action and the transfer
        // action.
        Properties appConfig = ConfigUtility.loadAppConfig(PTSCLRBHN.this, true);
        documentView = DocumentViewBuilder.buildDocumentView(
                document,
                appConfig);
        // Each function group is built for this view and installed as a menu under the group's own
        // name.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                documentView,
                new int[] {0, 1, 2, 3, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(),
            documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView,
                new int[] {1, 3, 10, 11, 12, 13, 14, 15});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(),
            documentHelperFunctionGroup.getActions());
        // The line-import action is installed on the line block and is given both blocks and the
        // header entity code PTSCLRMAS.
        DocumentViewBuilder.installComponent(
            documentView,
            ptsclrlineBlock,
            new PushImportDocumentLineAction(
                documentView,
                ptsclrmasBlock,
                appConfig,
                "PTSCLRMAS",
                ptsclrmasBlock,
                ptsclrlineBlock));
        DocumentViewBuilder.installComponents(documentView, ptsclrmasBlock,
            (new DocumentShortcutFunctionGroup(documentView)).getActions(), false);
        
        TransferFromPosvipAction transferFromPosvipAction = new TransferFromPosvipAction(documentView, appConfig);
        DocumentViewBuilder.installComponent(
            documentView,
            ptsclrmasBlock, transferFromPosvipAction,
            true);
        
        // Editing during approval is enabled only when the APPROVINGEDIT setting equals Y exactly;
        // a null or other value disables it, and the constant-first equals avoids a
        // NullPointerException on null.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
    
    /**
     * Builds the header block with no loader class of its own. Defaults come from an
     * ApplicationHomeVariable filled from this application's home. locId, orgId and userId are
     * read-only, and locId, orgId and docDate must be non-null. deptId and empId must each exist
     * together with orgId, while adjtypeId must exist on its own.
     */
    private Block createPtsclrmasBlock() {        
        Block b = new Block(Ptsclrmas.class, null);
        ApplicationHomeVariable appHomeVar = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
            appHomeVar,
            applicationHome.getOrgId(),
            applicationHome.getLocId(),
            applicationHome.getCharset(),
            applicationHome.getUserId(),
            applicationHome.getAppCode());
        b.setDefaultsApplier(new PtsclrmasDefaultsApplier(appHomeVar));
        b.addTransformSupport(PQMarks.EpLoc_Name());
        b.addTransformSupport(PQMarks.EpOrg_Name());
        b.addTransformSupport(PQMarks.EpDept_Name());
        b.addTransformSupport(PQMarks.EpEmp_Name());
        b.addTransformSupport(PQMarks.EpUser_Name());
        b.addTransformSupport(PQMarks.Pointadjtype_Name());
        b.addTransformSupport(SystemConstantMarks.Ptsclrmas_StatusFlg());
        b.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        b.registerLOVBean("adjtypeId", LOVBeanMarks.POINTADJTYPE());
        b.registerLOVBean("empId", LOVBeanMarks.EMP());
        b.registerReadOnlyFieldName("locId");
        b.registerReadOnlyFieldName("orgId");
        b.registerReadOnlyFieldName("userId");
        b.addValidator(new NotNullValidator("locId", 2));
        b.addValidator(new NotNullValidator("orgId", 2));
        b.addValidator(new NotNullValidator("docDate", 2));
        b.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] {"deptId", "orgId"}, 2));
        b.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] {"empId", "orgId"}, 2));
        b.addValidator(new ForeignDatabaseValidator(Pointadjtype.class, "adjtypeId", 2));
        b.addAutomator(AutomatorMarks.EmpIdAutomator());
        // The label comes from bundle key PTSCLRBHN_GROUP_1; a missing key makes getString throw
        // MissingResourceException and construction fail.
        b.registerFormGroup("ptsclrbhnGroup1", bundle.getString("PTSCLRBHN_GROUP_1"));
        return b;
    }
    
    /**
     * Builds the line block, which loads its rows through PtsclrlineDBT. mainRecKey and masRecKey
     * are read-only, and classId and expireDate are required. vipId and classId must each exist in
     * their own entity, and the transform-support pool is given the lineMsg and colorMap field
     * names.
     */
    private Block createPtsclrlineBlock() {        
        Block b = new Block(Ptsclrline.class, PtsclrlineDBT.class);
        b.addTransformSupport(PQMarks.PosVipClass_ClassName());
        b.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] {"lineMsg", "colorMap"}));
        b.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        b.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        b.registerReadOnlyFieldName("mainRecKey");
        b.registerReadOnlyFieldName("masRecKey");
        b.addValidator(new NotNullValidator("classId", 2));
        b.addValidator(new NotNullValidator("expireDate", 2));
        b.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", 2));
        b.addValidator(new ForeignDatabaseValidator(PosVipClass.class, "classId", 2));
        b.addAutomator(new CustomizeVipIdAutomator());
        return b;
    }
    
    private final static Log LOG = LogFactory.getLog(PTSCLRBHN.class);
    
    /**
     * Loaded with the app bundle control as each instance is created; a missing bundle makes
     * construction throw MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ptsclrbhn", BundleControl.getAppBundleControl());
    
    private final ApplicationHome applicationHome;
    
    private final Block ptsclrmasBlock;
    
    private final Block ptsclrlineBlock;
    
    private final Document document;
    
    private final View documentView;
}
