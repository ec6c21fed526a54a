/*
 * Assembles a maintenance screen for Excel report definitions. Four data blocks are created, each
 * pairing an entity with its buffering-thread class and setting its defaults applier, lookups,
 * read-only fields, validators and form groups. They are linked into a tree under the report
 * block. A Master is built on that tree, with the application home as a value context and default
 * security, and is turned into the view. Two actions are then installed on that view: one on the
 * report block and one on the automail block. The framework reaches these pieces through the
 * getters, and close releases the view.
 */
package com.solrolin.app.excelrpt;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.ExcelAutomail;
import com.bririren.pst.entity.ExcelAutomailDtl;
import com.bririren.pst.entity.ExcelRpt;
import com.bririren.pst.entity.ExcelRptParam;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.delegate.HiddenFieldEditorDelegate;
import com.solrolin.epbtls.framework.delegate.HiddenFieldRendererDelegate;

import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EXCELRPT extends AbstractApplication {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return masterView;
    }

    @Override
    public Block[] getBlocks() {
        // Returns only the report and parameter blocks; the automail and automail detail blocks
        // are not in this array and are linked in only as sub-blocks in the constructor.
        return new Block[]{excelRptBlock, excelRptParamBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 once the view has been cleaned up. If cleanup throws anything, including an
        // Error, it is logged rather than propagated and 1 is returned, so closing always yields a
        // status code.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable exception) {
            LOG.error(this, exception);
            return 1;
        }
    }

    /**
     * Builds the top block over report headers. Uniqueness is checked on the pair reportCode plus
     * orgId, so the same code can exist under another organization. orgId is read-only in the
     * form, and the defaults applier gets the application home wrapped in an
     * ApplicationHomeVariable.
     */
    private Block createExcelRptBlock() {
        Block block = new Block(ExcelRpt.class, ExcelRptDBT.class);

        block.setDefaultsApplier(new ExcelRptDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new ExcelRptDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(SystemConstantMarks._MacroFlg());
        block.addValidator(new NotNullValidator("reportCode", 2));
        block.addValidator(new NotNullValidator("reportName", 2));
        block.addValidator(new UniqueDatabaseValidator(ExcelRpt.class, new String[]{"reportCode", "orgId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerReadOnlyFieldName("orgId");
        // Every block registers the same two form group names, with captions read from the bundle,
        // so bundle must already be set when any create method runs.
        block.registerFormGroup(GROUP_NAME_EXCELRPT_GROUP_1, bundle.getString("EXCELRPT_GROUP_1"));
        block.registerFormGroup(GROUP_NAME_EXCELRPT_GROUP_2, bundle.getString("EXCELRPT_GROUP_2"));                
        return block;
    }    

    /**
     * Builds the parameter block. Each parameter must point at an existing report through the
     * composite key reportCode plus orgId. Both of those key fields are read-only here, and
     * paramCode, datatype and title are required.
     */
    private Block createExcelRptParamBlock() {
        Block block = new Block(ExcelRptParam.class, ExcelRptParamDBT.class);
        
        block.setDefaultsApplier(new ExcelRptParamDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(SystemConstantMarks._ParamIsnull());
        block.addTransformSupport(SystemConstantMarks.ExcelFinanceParam_ParamDatatype());
        block.addTransformSupport(SystemConstantMarks.ExcelRptParam_ParamCondition());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpSysLov_LovName());
        block.addValidator(new NotNullValidator("reportCode", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("paramCode", 2));
        block.addValidator(new NotNullValidator("paramDatatype", 2));
        block.addValidator(new NotNullValidator("paramTitle", 2));
        block.addValidator(new ForeignDatabaseValidator(ExcelRpt.class, new String[]{"reportCode", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.registerLOVBean("lovId", LOVBeanMarks.LOVMAS());
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("reportCode");
        block.registerFormGroup(GROUP_NAME_EXCELRPT_GROUP_1, bundle.getString("EXCELRPT_GROUP_1"));
        block.registerFormGroup(GROUP_NAME_EXCELRPT_GROUP_2, bundle.getString("EXCELRPT_GROUP_2"));                
        return block;
    }

    /**
     * Builds the automail block. It requires a report, organization, template code, sender address
     * and sender password, and it checks the report, organization and location against the
     * database. Its orgId and locId lookups differ from the report block's organization lookup.
     */
    private Block createExcelAutomailBlock() {
        Block block = new Block(ExcelAutomail.class, ExcelAutomailDBT.class);
        
        block.setDefaultsApplier(new ExcelAutomailDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(SystemConstantMarks.ExcelAutomail_RptType());
        block.addTransformSupport(SystemConstantMarks.ExcelAutomail_StatusFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addValidator(new NotNullValidator("reportCode", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("templateCode", 2));
        block.addValidator(new NotNullValidator("senderEmailAddr", 2));
        block.addValidator(new NotNullValidator("senderEmailPwd", 2));
        block.addValidator(new ForeignDatabaseValidator(ExcelRpt.class, new String[]{"reportCode", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("reportCode");
        // The password column is drawn and edited through hidden-field renderer and editor
        // delegates instead of the block's defaults.
        block.registerRendererDelegate("senderEmailPwd", new HiddenFieldRendererDelegate("senderEmailPwd"));
        block.registerEditorDelegate("senderEmailPwd", new HiddenFieldEditorDelegate("senderEmailPwd"));
        block.registerFormGroup(GROUP_NAME_EXCELRPT_GROUP_1, bundle.getString("EXCELRPT_GROUP_1"));
        block.registerFormGroup(GROUP_NAME_EXCELRPT_GROUP_2, bundle.getString("EXCELRPT_GROUP_2"));                
        return block;
    }
    
    /**
     * Builds the automail detail block. It has no validators, and its masRecKey, which ties a row
     * to its automail parent, is read-only and filled in by the detail defaults applier.
     */
    private Block createExcelAutomailDtlBlock() {
        Block block = new Block(ExcelAutomailDtl.class, ExcelAutomailDtlDBT.class);        
        block.setDefaultsApplier(new ExcelAutomailDtlDefaultsApplier(new ApplicationHomeVariable(applicationHome)));                                   
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerReadOnlyFieldName("masRecKey");                
        block.registerFormGroup(GROUP_NAME_EXCELRPT_GROUP_1, bundle.getString("EXCELRPT_GROUP_1"));
        block.registerFormGroup(GROUP_NAME_EXCELRPT_GROUP_2, bundle.getString("EXCELRPT_GROUP_2"));                
        return block;
    }

    private static final Log LOG = LogFactory.getLog(EXCELRPT.class);
    private static final String GROUP_NAME_EXCELRPT_GROUP_1 = "excelrptGroup1";
    private static final String GROUP_NAME_EXCELRPT_GROUP_2 = "excelrptGroup2";    
    /**
     * Field initializers run in textual order before the constructor body. bundle and
     * applicationHome must therefore stay declared above the block fields: the create methods read
     * both, and moving them below would leave them null while the blocks are built.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("excelrpt", BundleControl.getAppBundleControl());
    /**
     * The home is built once from the shared session charset, location, organization and user. It
     * is handed to every defaults applier and also added to the master as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
    EXCELRPT.class.getSimpleName(),
    EpbSharedObjects.getCharset(),
    EpbSharedObjects.getLocId(),
    EpbSharedObjects.getOrgId(),
    EpbSharedObjects.getUserId());
    private final Block excelRptBlock = createExcelRptBlock();    
    private final Block excelRptParamBlock = createExcelRptParamBlock();
    /**
     * Declared without an initializer and assigned at the start of the constructor, after every
     * field initializer has already run.
     */
    private final Block excelExcelAutomailDtlBlock;
    private final Block excelExcelAutomailBlock = createExcelAutomailBlock();
     
    private final Master master;
    private final View masterView;

    /**
     * Order matters here. Sub-blocks are linked before the Master is created on the report block.
     * The view is built from the finished master, and only then can actions be installed on it.
     * The resulting tree is the report block, then its parameters and automails, then each
     * automail's detail rows.
     */
    public EXCELRPT() {
        excelExcelAutomailDtlBlock = createExcelAutomailDtlBlock();
        excelRptBlock.addSubBlock(excelRptParamBlock);
        excelRptBlock.addSubBlock(excelExcelAutomailBlock);
        excelExcelAutomailBlock.addSubBlock(excelExcelAutomailDtlBlock);
        master = new Master(excelRptBlock) ;
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));        
        // The open action is installed as a component and as a menu item on the report block. The
        // run action gets the same on the automail block, with an extra false flag on its
        // component install.
        Action OpenXlsReportAction1 = new OpenXlsReportAction(masterView, excelRptBlock);
        MasterViewBuilder.installComponent(masterView, excelRptBlock, OpenXlsReportAction1);
        MasterViewBuilder.installMenuItem(masterView, excelRptBlock, new Action[]{OpenXlsReportAction1});
        Action runAction = new ExcelAutomailRunAction(masterView, excelExcelAutomailBlock);
        MasterViewBuilder.installComponent(masterView, excelExcelAutomailBlock, runAction, false);
        MasterViewBuilder.installMenuItem(masterView, excelExcelAutomailBlock, new Action[]{runAction});        
     }
}
