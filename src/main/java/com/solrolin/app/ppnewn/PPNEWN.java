/*
 * Assembles the PPNEWN program: a master block over Ppnewmas with a sub-block over Ppnewline,
 * wrapped in a Document whose view gets transition, helper, shortcut, line-import and
 * stock-quantity actions. The constructor builds everything in a fixed order. The ApplicationHome
 * comes first because both block factories read it, then the blocks, the document and the view,
 * and last the menus and components attached to that view. After construction the object only
 * answers framework calls: it returns its fixed parts, routes open and add requests to the
 * document, and cleans up the view on close.
 */
package com.solrolin.app.ppnewn;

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
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Ppnewline;
import com.bririren.pst.entity.Ppnewmas;
import com.bririren.pst.entity.Pptype;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Vipcard;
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
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PPNEWN extends AbstractApplication {

    /**
     * Gets the application home of this program.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Gets the application view of this program.
     */
    @Override
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Gets the blocks of this program.
     */
    @Override
    public Block[] getBlocks() {
        // Returns the master block first, then its line sub-block.
        return new Block[]{ppnewmasBlock, ppnewlineBlock};
    }

    /**
     * Closes this program and cleans up the document view.
     * @return 0 on success, 1 on failure
     */
    @Override
    public int close(int code) {
        // Any failure in cleanup is logged and reported as 1 instead of being thrown.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * Handles the action request represented by the value context.
     */
    @Override
    public ValueContext action(ValueContext vc) {
        // Open requests prefer a source compound view over sample beans. If neither is present, or
        // the context is of any other type, nothing happens, and null is returned in every case.
        if (vc instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext odvc = (OpenDocumentActionValueContext) vc;
            if (odvc.getSourceCompoundView() != null) {
                document.openDocument(odvc.getSourceCompoundView(), odvc.getSourcePosition(), odvc.isOpenForEdit());
            } else if (odvc.getSourceSampleBeans() != null) {
                document.openDocument(odvc.getSourceSampleBeans(), odvc.getSourcePosition(), odvc.isOpenForEdit());
            }
        } else if (vc instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext advc = (AddDocumentActionValueContext) vc;
            document.addDocument(advc.getSourceCompoundView());
        }
        return null;
    }
    ////////////////////////////////////////////////////////////////////////////
    // private properties
    private static final Log LOG = LogFactory.getLog(PPNEWN.class);
    /**
     * This is a field initializer, so the bundle is loaded before the constructor body calls
     * createPpnewmasBlock, which reads PPNEWN_GROUP_1 and PPNEWN_GROUP_2. getString throws
     * MissingResourceException if either key is absent.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ppnewn", BundleControl.getAppBundleControl());
    /**
     * Built once in the constructor, with the class simple name PPNEWN as its app code.
     */
    private final ApplicationHome applicationHome;
    private final Block ppnewmasBlock;
    private final Block ppnewlineBlock;
    private final Document document;
    private final View documentView;

    /** Creates a new instance of PPNEWN */
    public PPNEWN() {
        // With no source home, charset, location, organisation and user all come from
        // EpbSharedObjects.
        this(null);
    }

    /** Creates a new instance of PPNEWN */
    public PPNEWN(ApplicationHome sourceApplicationHome) {
        // Each of the four values is copied from the caller's home when one is given and from
        // EpbSharedObjects otherwise, so an existing ApplicationHome passes its context on to this
        // program.
        applicationHome = new ApplicationHome(PPNEWN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // create the blocks here
        ppnewmasBlock = createPpnewmasBlock();
        // Both blocks must exist before the master can take the line block as its sub-block and
        // before the document can be rooted at the master.
        ppnewlineBlock = createPpnewlineBlock();
        ppnewmasBlock.addSubBlock(ppnewlineBlock); // set up the subblocks here
        document = new Document(ppnewmasBlock);
        // ApplicationHome is added as a value context, the kind that
        // CustomizeValidDateAutomator.initialize looks up through
        // ValueContextUtility.findApplicationHome.
        document.addValueContext(applicationHome);  // install the application home to the document
        DefaultSecurityControl securityControl = new DefaultSecurityControl();  // security control for this program
        document.setSecurityControl(securityControl);
        // The same config drives both the view build and the line-import action below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // Everything after this line attaches to documentView, so the view must be built before
        // any group or action.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // setup the document transition function group
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView,
                new int[] {0, 1, 2, 3, 12, 13, 11});
        // The transition and helper groups each take documentView and an id list, and their
        // actions go into menus named after each group.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        // setup the document helper function group
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView,
                new int[] {1, 4, 9, 11, 12, 14, 13, 15, 10});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentViewBuilder.installComponent(documentView, ppnewlineBlock, new PushImportDocumentLineAction(documentView, ppnewmasBlock, appConfig, "PPNEWMAS", ppnewmasBlock, ppnewlineBlock));
        DocumentViewBuilder.installComponents(documentView, ppnewmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // One StockQuantityAction instance serves as both a component and a menu item of the line
        // block.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, ppnewlineBlock);
        DocumentViewBuilder.installComponent(documentView, ppnewlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, ppnewlineBlock, new Action[]{stockQuantityActionForLine});
        // Editing during approval is enabled only when the APPROVINGEDIT setting is exactly Y. A
        // null or any other value disables it, because the comparison starts from the literal.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    private Block createPpnewmasBlock() {
        // The master block gets null as its second argument, where the line block passes
        // PpnewlineDBT.class.
        Block block = new Block(Ppnewmas.class, null);
        ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
        // The variable is filled from applicationHome before the defaults applier receives it, so
        // PpnewmasDefaultsApplier gets this program's org, location, charset, user and app code.
        EpbApplicationUtility.initializeApplicationHomeVariable(ahv, applicationHome.getOrgId(), applicationHome.getLocId(),
                applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new PpnewmasDefaultsApplier(ahv));
        // add code for block init here
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.Pptype_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(SystemConstantMarks.Ppnewmas_PpType());
        block.addTransformSupport(SystemConstantMarks.Ppnewmas_StatusFlg());
        // These are lookup lists for fields chosen from other records, and the line block
        // registers the same eight field names.
        block.registerLOVBean("ppId", LOVBeanMarks.PPNEWCARD_OL());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("pptypeId", LOVBeanMarks.PPTYPE());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        // setup the read only field name here
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        // cardNo is read-only, yet it is checked below against Vipcard together with ppId.
        block.registerReadOnlyFieldName("cardNo");
        block.registerReadOnlyFieldName("vouPostKey");
        // uomId is read-only, paired with stkQty on the form, and checked against Stkuom.
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("srcLocId");
        // setup the mandatory field here
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        // validDate and expireDate are both mandatory. CustomizeValidDateAutomator fills
        // expireDate from validDate, but when it finds no usable VALIDMTH setting, expireDate
        // keeps whatever value it had.
        block.addValidator(new NotNullValidator("validDate", 2));
        block.addValidator(new NotNullValidator("expireDate", 2));
        block.addValidator(new NotNullValidator("ppId", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        //Vipcard
        block.addValidator(new ForeignDatabaseValidator(Vipcard.class, "cardNo", "ppId", 2));
        //Posshopmas
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        //Epcurr
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        //Posvipmas
        block.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", 2));
        //Epemp
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        //Epdept
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
        //Stkmas
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        //Stkuom
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        //Pptype
        block.addValidator(new ForeignDatabaseValidator(Pptype.class, "pptypeId", 2));
        // add the automators here
        block.addAutomator(new CustomizePpAmtAutomator());
        // Automators are added in this order: the two custom ones, then the shared StkId and EmpId
        // automators. The custom pair reads ppAmt, validDate and pptypeId and writes ppVal and
        // expireDate.
        block.addAutomator(new CustomizeValidDateAutomator());
        
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        // register the form groups here
        block.registerFormGroup("ppnewnGroup1", bundle.getString("PPNEWN_GROUP_1"));
        block.registerFormGroup("ppnewnGroup2", bundle.getString("PPNEWN_GROUP_2"));
        // setup the form pair here
        block.registerFormPair("stkQty", "uomId");
        return block;
    }

    private Block createPpnewlineBlock() {
        // Unlike the master, the line block is given PpnewlineDBT.class, whose setup loads lines
        // by the master's recKey.
        Block block = new Block(Ppnewline.class, PpnewlineDBT.class);
        // The ApplicationHomeVariable passed here skips the initializeApplicationHomeVariable call
        // that the master's gets.
        block.setDefaultsApplier(new PpnewlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // add code for block init here
        block.addTransformSupport(PQMarks.Pptype_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        // Sets up a pool of TmpQtydtl transform support carrying the lineMsg and colorMap fields.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Ppnewmas_PpType());
        block.registerLOVBean("ppId", LOVBeanMarks.PPNEWCARD_OL());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("pptypeId", LOVBeanMarks.PPTYPE());
        // setup the read only field name here 
        block.registerReadOnlyFieldName("cardNo");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        // setup the mandatory field here
        block.addValidator(new NotNullValidator("validDate", 2));
        block.addValidator(new NotNullValidator("expireDate", 2));
        block.addValidator(new NotNullValidator("ppId", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        //Posshopmas
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        //Epcurr
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        //Posvipmas
        block.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", 2));
        //Epemp
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        //Epdept
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
        //Stkmas
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        //Stkuom
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        //Pptype
        block.addValidator(new ForeignDatabaseValidator(Pptype.class, "pptypeId", 2));
        // add the automators here
        block.addAutomator(new CustomizePpAmtAutomator());
        // The line block uses the same custom automators as the master, but only StkIdAutomator
        // follows, so lines get no EmpIdAutomator.
        block.addAutomator(new CustomizeValidDateAutomator());
        
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        return block;
    }
}
