/*
 * Sets up a maintenance screen for SmsTemplate records with two detail blocks, SmsTemplateParam
 * and SmsTemplateButton, and installs status, copy and attachment actions on it. Field
 * initializers build the resource bundle, the ApplicationHome and the three blocks in declaration
 * order. The constructor then links the detail blocks under the template block, wraps that block
 * in a Master, builds the view from the app config and adds the action buttons and menu items. The
 * framework reads these pieces back through getApplicationHome, getApplicationView and getBlocks,
 * and calls close to release the view.
 */
package com.solrolin.app.wabatemplate;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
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
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.SmsTemplate;
import com.bririren.pst.entity.SmsTemplateButton;
import com.bririren.pst.entity.SmsTemplateParam;
import com.bririren.pst.entity.SmtpMail;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WABATEMPLATE extends AbstractApplication {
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
        // The parent template block comes first, followed by its two detail blocks in the order
        // the constructor adds them as sub-blocks.
        return new Block[] {smsTemplateBlock, smsTemplateParamBlock, smsTemplateButtonBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Any Throwable from cleanup is logged rather than propagated, and the return value
        // reports the outcome: 0 after a clean cleanup, 1 after a failure.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Builds the header block, whose defaults come from the session values in applicationHome, so
     * that field must already be set when this runs. smsId and whatsappTemplateId must each be
     * unique in the database, and mcId and templateId must point to existing PosMcCode and
     * SmtpMail rows.
     */
    private Block createSmsTemplateBlock() {        
        Block block = new Block(SmsTemplate.class, SmsTemplateDBT.class);
        block.setDefaultsApplier(new SmsTemplateDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new SmsTemplateDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.SmsTemplate_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.SmsTemplate_TemplateType());
        block.addTransformSupport(PQMarks.SmtpMail_Name());
        // Each registered name is a property of SmsTemplate that gets a list-of-values lookup; the
        // two user fields share the same USER lookup.
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODEFORCOUPON());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("templateId", LOVBeanMarks.SMTPMAIL());
        block.addValidator(new NotNullValidator("smsId", 2));
        block.addValidator(new NotNullValidator("templateType", 2));
        block.addValidator(new UniqueDatabaseValidator(SmsTemplate.class, new String[] {"whatsappTemplateId"}, 1));
        block.addValidator(new UniqueDatabaseValidator(SmsTemplate.class, new String[] {"smsId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(PosMcCode.class, "mcId", 2));
        block.addValidator(new ForeignDatabaseValidator(SmtpMail.class, "templateId", 2));
        // Group labels come from the bundle field, so it must be initialized before the block
        // fields; the same two groups are registered on all three blocks.
        block.registerFormGroup("wabatemplateGroup1", bundle.getString("WABATEMPLATE_GROUP_1"));
        block.registerFormGroup("wabatemplateGroup2", bundle.getString("WABATEMPLATE_GROUP_2"));
        return block;
    }
    
    private Block createSmsTemplateParamBlock() {        
        Block block = new Block(SmsTemplateParam.class, SmsTemplateParamDBT.class);         
        // One MaxCalculator instance over lineNo is both registered on the block and passed to the
        // defaults applier, so the applier works with the calculator the block holds rather than a
        // separate one.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SmsTemplateParamDefaultsApplier(maxLineNoCalculator));
        block.setDuplicateResetter(new SmsTemplateDuplicateResetter());
        block.addValidator(new NotNullValidator("lineNo", 2));
        // Each parameter row needs an smsId that exists on SmsTemplate; smsId is registered
        // read-only in this detail block.
        block.addValidator(new ForeignDatabaseValidator(SmsTemplate.class, new String[] {"smsId"}, 2));
        block.registerReadOnlyFieldName("smsId");
        block.registerFormGroup("wabatemplateGroup1", bundle.getString("WABATEMPLATE_GROUP_1"));
        block.registerFormGroup("wabatemplateGroup2", bundle.getString("WABATEMPLATE_GROUP_2"));
        return block;
    }

    private Block createSmsTemplateButtonBlock() {        
        Block block = new Block(SmsTemplateButton.class, SmsTemplateButtonDBT.class);
        // Mirrors the parameter block, with a shared lineNo MaxCalculator feeding the defaults
        // applier; buttonType is both required and shown through its system-constant transform.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SmsTemplateButtonDefaultsApplier(maxLineNoCalculator));
        block.setDuplicateResetter(new SmsTemplateDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.SmsTemplateButton_ButtonType());
        block.addValidator(new NotNullValidator("lineNo", 2));
        block.addValidator(new NotNullValidator("buttonType", 2));
        block.addValidator(new ForeignDatabaseValidator(SmsTemplate.class, new String[] {"smsId"}, 2));
        block.registerReadOnlyFieldName("smsId");
        block.registerFormGroup("wabatemplateGroup1", bundle.getString("WABATEMPLATE_GROUP_1"));
        block.registerFormGroup("wabatemplateGroup2", bundle.getString("WABATEMPLATE_GROUP_2"));
        return block;

    }    
    
    private final static Log LOG = LogFactory.getLog(WABATEMPLATE.class);    
    /**
     * Field initializers run in textual order before the constructor body, so bundle and
     * applicationHome exist when the three create methods below are called. Moving these two lines
     * below the block fields would make the create methods see null.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wabatemplate", BundleControl.getAppBundleControl());
    /**
     * Captures the charset, loc id, org id and user id from EpbSharedObjects once, at
     * construction. The same object feeds the header defaults and is added as a value context on
     * the master.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(WABATEMPLATE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block smsTemplateBlock = createSmsTemplateBlock();    
    private final Block smsTemplateParamBlock = createSmsTemplateParamBlock();
    private final Block smsTemplateButtonBlock = createSmsTemplateButtonBlock();
    private final Master master;    
    private final View masterView;
   
    public WABATEMPLATE() {
        // Sub-blocks are attached before the Master and its view are built from the template
        // block.
        smsTemplateBlock.addSubBlock(smsTemplateParamBlock);
        smsTemplateBlock.addSubBlock(smsTemplateButtonBlock);
        master = new Master(smsTemplateBlock);
        master.addValueContext(applicationHome);
        WabatemplateSecurityControl securityControl = new WabatemplateSecurityControl();
        master.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view must exist before the actions, because every action below is constructed with
        // it.
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        // The four status actions share one class and differ only by the actionType constant; the
        // three attachment actions are told apart by the integers 0, 1 and 2.
        Action submitAction = new WabatemplateAction(masterView, smsTemplateBlock, WabatemplateAction.ACTION_SUBMIT);
        Action cancelAction = new WabatemplateAction(masterView, smsTemplateBlock, WabatemplateAction.ACTION_CANCEL);
        Action undocancelAction = new WabatemplateAction(masterView, smsTemplateBlock, WabatemplateAction.ACTION_UNDOCANCEL);
        Action withdrawAction = new WabatemplateAction(masterView, smsTemplateBlock, WabatemplateAction.ACTION_WITHDRAW);
        Action copyAction = new WabatemplateCopyAction(masterView, smsTemplateBlock);
        Action addAttachmentAction = new CustomizeAttachmentAction(masterView, smsTemplateBlock, 0);
        Action viewAttachmentAction = new CustomizeAttachmentAction(masterView, smsTemplateBlock, 1);
        Action removeAttachmentAction = new CustomizeAttachmentAction(masterView, smsTemplateBlock, 2);
        MasterViewBuilder.installComponent(masterView, smsTemplateBlock, submitAction);
        MasterViewBuilder.installComponent(masterView, smsTemplateBlock, cancelAction);
        MasterViewBuilder.installComponent(masterView, smsTemplateBlock, undocancelAction);
        MasterViewBuilder.installComponent(masterView, smsTemplateBlock, withdrawAction);
        MasterViewBuilder.installComponent(masterView, smsTemplateBlock, null, true);
        MasterViewBuilder.installComponent(masterView, smsTemplateBlock, copyAction);
        MasterViewBuilder.installComponent(masterView, smsTemplateBlock, null, true);
        MasterViewBuilder.installComponent(masterView, smsTemplateBlock, addAttachmentAction);
        MasterViewBuilder.installComponent(masterView, smsTemplateBlock, viewAttachmentAction);
        MasterViewBuilder.installComponent(masterView, smsTemplateBlock, removeAttachmentAction);
        // The menu lists the same eight actions, in the same order, as the installed components.
        MasterViewBuilder.installMenuItem(masterView, smsTemplateBlock, new Action[] { submitAction, cancelAction, undocancelAction, withdrawAction, copyAction, addAttachmentAction, viewAttachmentAction, removeAttachmentAction });
    }
}
