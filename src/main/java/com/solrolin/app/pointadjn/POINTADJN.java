/*
 * Assembles a master-detail document screen from a Pointadjmas master block with a Pointadjline
 * sub-block, a Document over them, and a View built from the app config. The constructor runs in a
 * fixed order. It sets the identity in applicationHome first, because createPointadjmasBlock reads
 * it. It then builds the blocks, the document and the view, and finally the menus and actions that
 * need the view. action() sends open and add requests from other screens into the document, and
 * close() tears the view down. Line rows are loaded through PointadjlineDBT, and
 * TransferFromPosvipAction imports TrnFromPosvip data into the screen.
 */
package com.solrolin.app.pointadjn;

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
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Pointadjline;
import com.bririren.pst.entity.Pointadjmas;
import com.bririren.pst.entity.Pointadjtype;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.PosVipMas;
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
import com.solrolin.epbtls.framework.delegate.HiddenFieldEditorDelegate;
import com.solrolin.epbtls.framework.delegate.HiddenFieldRendererDelegate;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class POINTADJN extends AbstractApplication {

    public POINTADJN() {
        // Passing null makes the other constructor take charset, location, org and user from
        // EpbSharedObjects instead of from a calling application.
        this(null);
    }

    public POINTADJN(ApplicationHome sourceApplicationHome) {
        // Each of charset, locId, orgId and userId comes from the source home when one is given,
        // and otherwise from EpbSharedObjects. This must run before createPointadjmasBlock, which
        // reads applicationHome; if the order were swapped, it would see the final field still
        // null.
        applicationHome = new ApplicationHome(POINTADJN.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        pointadjmasBlock = createPointadjmasBlock();
        pointadjlineBlock = createPointadjlineBlock();
        // Nesting the line block under the master lets the master's recKey criterion reach
        // PointadjlineDBT, which turns it into a masRecKey filter.
        pointadjmasBlock.addSubBlock(pointadjlineBlock);
        document = new Document(pointadjmasBlock);
        // Registers the application identity as a value context of the document.
        document.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        document.setSecurityControl(securityControl);
        // The same appConfig is later handed to the view builder, the push-import action and the
        // transfer action, so all three see one configuration.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // Both function groups and installMenu take documentView, so the menus can only be
        // installed after buildDocumentView has returned.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 12, 13, 11});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 11, 12, 14, 13, 15, 10});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // The push-import action is attached to the line block and receives the "POINTADJMAS" code
        // together with both blocks.
        DocumentViewBuilder.installComponent(documentView, pointadjlineBlock, new PushImportDocumentLineAction(documentView, pointadjmasBlock, appConfig, "POINTADJMAS", pointadjmasBlock, pointadjlineBlock));
        DocumentViewBuilder.installComponents(documentView, pointadjmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // The transfer action is installed on the master block. It carries a trailing true flag,
        // whereas the shortcut actions above pass false.
        DocumentViewBuilder.installComponent(documentView, pointadjmasBlock, new TransferFromPosvipAction(documentView, appConfig), true);
        // Editing while approving is turned on only when the APPROVINGEDIT setting is exactly "Y".
        // Any other value, including null, gives false, because the literal is the receiver of
        // equals.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Returns a new array on each call, with the master block first and the line block second.
     */
    public Block[] getBlocks() {
        return new Block[]{pointadjmasBlock, pointadjlineBlock};
    }

    /**
     * closeCondition is not used. The method returns 0 when cleanup succeeds, and 1 when cleanup
     * throws anything, including an Error, after logging it.
     */
    public int close(final int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * For an open request, a source compound view takes precedence and sample beans are used only
     * when there is no view. If both are null, nothing is opened. An add request uses the compound
     * view. Any other context is ignored, and the result is always null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Configures the master block in stages: defaults, display transforms, LOV lookups, read-only
     * fields, validators, automators and form layout.
     */
    private Block createPointadjmasBlock() {
        Block block = new Block(Pointadjmas.class, null);
        // The variable is filled from the same org, location, charset, user and app code as
        // applicationHome, and is then used by PointadjmasDefaultsApplier.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new PointadjmasDefaultsApplier(applicationHomeVariable));

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Pointadjtype_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.EpEmp_Name1());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(SystemConstantMarks.Pointadjmas_StatusFlg());

        // empId, empId1 and empId2 all share the EMP lookup.
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("empId1", LOVBeanMarks.EMP());
        block.registerLOVBean("empId2", LOVBeanMarks.EMP());
        block.registerLOVBean("adjtypeId", LOVBeanMarks.POINTADJTYPE());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());

        // These fields are read-only here, including the two evoucher fields.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("evoucherId");
        block.registerReadOnlyFieldName("evoucherPassCode");

        // locId, orgId and docDate must be non-null on the master.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));

        //VipId
        block.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", 2));
        //EmpId, EmpId2, EmpId1
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        // The two-array form pairs the block fields empId2 and orgId with EpEmp's empId and orgId.
        // The same is done for empId1 below, so all three employee fields are checked within the
        // record's org.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, new String[]{"empId2", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, new String[]{"empId1", "orgId"}, 2));
        //ShopId
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        //ClassId
        block.addValidator(new ForeignDatabaseValidator(PosVipClass.class, "classId", 2));
        //adjTypeId
        block.addValidator(new ForeignDatabaseValidator(Pointadjtype.class, "adjtypeId", 2));

        // Both automators are attached to the master block. CustomizeVipIdAutomator is attached
        // again, as a separate instance, to the line block.
        block.addAutomator(new CustomizeVipIdAutomator());
        block.addAutomator(new CustomizeShopIdAutomator());

        // The group captions come from bundle. Its field initializer runs before the constructor
        // body, so bundle is already loaded when this method is called.
        block.registerFormGroup("pointadjnGroup1", bundle.getString("POINTADJN_GROUP_1"));
        block.registerFormGroup("pointadjnGroup2", bundle.getString("POINTADJN_GROUP_2"));
        // Places the name field beside vipId and shopName beside shopId on the form.
        block.registerFormPair("vipId", "name");
        block.registerFormPair("shopId", "shopName");
        // evoucherPassCode uses hidden renderer and editor delegates, in the same way as in the
        // line block.
        block.registerRendererDelegate("evoucherPassCode", new HiddenFieldRendererDelegate(("evoucherPassCode")));
        block.registerEditorDelegate("evoucherPassCode", new HiddenFieldEditorDelegate(("evoucherPassCode")));
        return block;
    }

    /**
     * The second argument names PointadjlineDBT as the class that builds the query for this
     * block's rows.
     */
    private Block createPointadjlineBlock() {
        Block block = new Block(Pointadjline.class, PointadjlineDBT.class);
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        // Sets up the transform-support pool from TmpQtydtl with the lineMsg and colorMap names.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.PosVipMas_Gender());

        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());

        // Key fields and the totalPoint and totalEvoucher totals cannot be edited on lines.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("totalPoint");
        block.registerReadOnlyFieldName("totalEvoucher");

        // Each line needs classId, validDate and expireDate.
        block.addValidator(new NotNullValidator("classId", 2));
        block.addValidator(new NotNullValidator("validDate", 2));
        block.addValidator(new NotNullValidator("expireDate", 2));

        block.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosVipClass.class, "classId", 2));

        // Three automators run on line edits, covering vipId, validDate and classId.
        block.addAutomator(new CustomizeVipIdAutomator());
        block.addAutomator(new CustomizeValidDateAutomator());
        block.addAutomator(new CustomizeClassIdAutomator());

        block.registerRendererDelegate("evoucherPassCode", new HiddenFieldRendererDelegate(("evoucherPassCode")));
        block.registerEditorDelegate("evoucherPassCode", new HiddenFieldEditorDelegate(("evoucherPassCode")));
        return block;
    }
    private static final Log LOG = LogFactory.getLog(POINTADJN.class);
    /**
     * This field is initialized before the constructor body runs, which createPointadjmasBlock
     * relies on.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pointadjn", BundleControl.getAppBundleControl());
    /**
     * These fields are assigned once in the constructor and then shared by all methods.
     */
    private final ApplicationHome applicationHome;
    private final Block pointadjmasBlock;
    private final Block pointadjlineBlock;
    private final Document document;
    private final View documentView;
}
