/*
 * Builds a form-setup screen from five data blocks: a FormMeta header, its FormFieldMeta lines,
 * and three child blocks under each line (constants, edit entries and view entries). Each create
 * method configures one block with its query class, defaults applier, display transforms,
 * validators, pick lists, read-only fields and two titled form groups. Field initializers run
 * before the constructor body, so the bundle and all five blocks already exist when the
 * constructor links the block tree, wraps it in a Master and builds the view. close tears the view
 * down and reports 0 or 1.
 */
package com.solrolin.app.formsetup;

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
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.FormFieldMeta;
import com.bririren.pst.entity.FormFieldMetaConstant;
import com.bririren.pst.entity.FormFieldMetaEdit;
import com.bririren.pst.entity.FormFieldMetaView;
import com.bririren.pst.entity.FormMeta;
import com.bririren.pst.entity.Wfmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FORMSETUP extends AbstractApplication {

    /**
     * The same home object is also added to the master as a value context in the constructor, so
     * the screen and its blocks see one set of charset, location, organisation and user values.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return masterView;
    }

    /**
     * A new array on each call, with the root block first and then its descendants in the order
     * they are linked in the constructor.
     */
    public Block[] getBlocks() {
        return new Block[]{formMetaBlock, formFieldMetaBlock, formFieldMetaConstantBlock, formFieldMetaEditBlock, formFieldMetaViewBlock};
    }

    /**
     * The result depends only on whether cleanup throws: 0 when it returns normally, 1 after
     * logging any Throwable, so the exception never reaches the caller.
     */
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
    
    /**
     * Root block over FormMeta rows, queried through FormMetaDBT; it adds not-null checks on
     * formId and formName, a uniqueness check on formId alone and a foreign check of wfId against
     * Wfmas.
     */
    private Block createFormMetaBlock() {
        Block block = new Block(FormMeta.class, FormMetaDBT.class);
        block.setDefaultsApplier(new FormMetaDefaultsApplier());
        block.setDuplicateResetter(new FormMetaDuplicateResetter());
        block.addTransformSupport(PQMarks.Wfmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_AppName());
        block.addTransformSupport(SystemConstantMarks._SysFlg());
        block.addTransformSupport(SystemConstantMarks.FormMeta_formType());
        //validators:
        block.addValidator(new NotNullValidator("formId", 2));
        block.addValidator(new NotNullValidator("formName", 2));
        block.addValidator(new UniqueDatabaseValidator(FormMeta.class, new String[]{"formId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Wfmas.class, "wfId", 2));
        //LOVBeans:
        block.registerLOVBean("wfId", LOVBeanMarks.WFMAS());
        block.registerLOVBean("appCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        //formGroup
        block.registerFormGroup("formGroup1", bundle.getString("FORM_GROUP_1"));
        block.registerFormGroup("formGroup2", bundle.getString("FORM_GROUP_2"));
        //done:
        return block;
    }

    /**
     * Line block over FormFieldMeta; formId is checked against FormMeta and is read-only, since
     * FormFieldMetaDefaultsApplier fills it from the parent form row.
     */
    private Block createFormFieldMetaBlock() {
        Block block = new Block(FormFieldMeta.class, FormFieldMetaDBT.class);
        block.setDefaultsApplier(new FormFieldMetaDefaultsApplier());
        block.setDuplicateResetter(new FormMetaDuplicateResetter());
        //transform support:
        block.addTransformSupport(SystemConstantMarks._SysFlg());
        block.addTransformSupport(SystemConstantMarks._ExtFlg());
        block.addTransformSupport(SystemConstantMarks._RequireFlg());
        block.addTransformSupport(SystemConstantMarks._Selected());
        block.addTransformSupport(SystemConstantMarks._PlaceHolder());
        block.addTransformSupport(SystemConstantMarks._DomainFlg());
        block.addTransformSupport(SystemConstantMarks.FormFieldMeta_ComponentType());
        block.addTransformSupport(SystemConstantMarks.FormFieldMeta_TableName());
        block.addTransformSupport(SystemConstantMarks.FormFieldMeta_LovType());
        block.addTransformSupport(SystemConstantMarks._ViewContFlg());
        block.addTransformSupport(SystemConstantMarks._EditContFlg());
        //validators:
        block.addValidator(new NotNullValidator("formId", 2));
        block.addValidator(new NotNullValidator("fieldLabel", 2));
        block.addValidator(new ForeignDatabaseValidator(FormMeta.class, "formId", 2));
        // The key formId, tableName, columnName is the same one the constant, edit and view blocks
        // use in their foreign checks and read-only fields, so changing it means changing all four
        // blocks and the detail query in FormFieldMetaConstantDBT.
        block.addValidator(new UniqueDatabaseValidator(FormFieldMeta.class, new String[]{"formId", "tableName", "columnName"}, 1));
        //readOnlyFieldName:
        block.registerReadOnlyFieldName("formId");
        block.registerReadOnlyFieldName("sysFlg");
        //formGroup
        block.registerFormGroup("formGroup1", bundle.getString("FORM_GROUP_1"));
        block.registerFormGroup("formGroup2", bundle.getString("FORM_GROUP_2"));
        //done:
        return block;
    }

    /**
     * Constant block: its uniqueness key is the parent line's three fields plus constantValue, and
     * those three parent fields are read-only because FormFieldMetaConstantDefaultsApplier copies
     * them from the selected line.
     */
    private Block createFormFieldMetaConstantBlock() {
        Block block = new Block(FormFieldMetaConstant.class, FormFieldMetaConstantDBT.class);
        block.setDefaultsApplier(new FormFieldMetaConstantDefaultsApplier());
        block.setDuplicateResetter(new FormMetaDuplicateResetter());
        //transform support:
        block.addTransformSupport(SystemConstantMarks.FormFieldMeta_TableName());
        //validators:
        block.addValidator(new NotNullValidator("constantValue", 2));
        block.addValidator(new NotNullValidator("constantLabel", 2));
        block.addValidator(new UniqueDatabaseValidator(FormFieldMetaConstant.class, new String[]{"formId", "tableName", "columnName", "constantValue"}, 1));
        block.addValidator(new ForeignDatabaseValidator(FormFieldMeta.class, new String[]{"formId", "tableName", "columnName"}, 2));
        //readOnlyFieldName:
        block.registerReadOnlyFieldName("formId");
        block.registerReadOnlyFieldName("tableName");
        block.registerReadOnlyFieldName("columnName");
        //formGroup
        block.registerFormGroup("formGroup1", bundle.getString("FORM_GROUP_1"));
        block.registerFormGroup("formGroup2", bundle.getString("FORM_GROUP_2"));
        //done:
        return block;
    }

    /**
     * Edit block keyed by the parent line plus userId; userId is checked against EpUser, picked
     * from the USER list and shown through the EpUser_Name transform.
     */
    private Block createFormFieldMetaEditBlock() {
        Block block = new Block(FormFieldMetaEdit.class, FormFieldMetaEditDBT.class);
        block.setDefaultsApplier(new FormFieldMetaEditDefaultsApplier());
        block.setDuplicateResetter(new FormMetaDuplicateResetter());
        //transform support:
        block.addTransformSupport(SystemConstantMarks.FormFieldMeta_TableName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        //validators:
        block.addValidator(new NotNullValidator("userId", 2));
        block.addValidator(new UniqueDatabaseValidator(FormFieldMetaEdit.class, new String[]{"formId", "tableName", "columnName", "userId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(FormFieldMeta.class, new String[]{"formId", "tableName", "columnName"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        //LOVBeans:
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        //readOnlyFieldName:
        block.registerReadOnlyFieldName("formId");
        block.registerReadOnlyFieldName("tableName");
        block.registerReadOnlyFieldName("columnName");
        //formGroup
        block.registerFormGroup("formGroup1", bundle.getString("FORM_GROUP_1"));
        block.registerFormGroup("formGroup2", bundle.getString("FORM_GROUP_2"));
        //done:
        return block;
    }
    
    /**
     * Built the same way as the edit block, but over FormFieldMetaView rows with
     * FormFieldMetaViewDBT as the query class.
     */
    private Block createFormFieldMetaViewBlock() {
        Block block = new Block(FormFieldMetaView.class, FormFieldMetaViewDBT.class);
        block.setDefaultsApplier(new FormFieldMetaViewDefaultsApplier());
        block.setDuplicateResetter(new FormMetaDuplicateResetter());
        //transform support:
        block.addTransformSupport(SystemConstantMarks.FormFieldMeta_TableName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        //validators:
        block.addValidator(new NotNullValidator("userId", 2));
        block.addValidator(new UniqueDatabaseValidator(FormFieldMetaView.class, new String[]{"formId", "tableName", "columnName", "userId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(FormFieldMeta.class, new String[]{"formId", "tableName", "columnName"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        //LOVBeans:
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        //readOnlyFieldName:
        block.registerReadOnlyFieldName("formId");
        block.registerReadOnlyFieldName("tableName");
        block.registerReadOnlyFieldName("columnName");
        //formGroup
        block.registerFormGroup("formGroup1", bundle.getString("FORM_GROUP_1"));
        block.registerFormGroup("formGroup2", bundle.getString("FORM_GROUP_2"));
        //done:
        return block;
    }

    /**
     * The tree is finished before the Master is created from its root and the view is built from
     * that Master: one header, one line block under it, and three children under the line block.
     */
    public FORMSETUP() {
        //block buildup:
        formMetaBlock.addSubBlock(formFieldMetaBlock);
        formFieldMetaBlock.addSubBlock(formFieldMetaConstantBlock);
        formFieldMetaBlock.addSubBlock(formFieldMetaEditBlock);
        formFieldMetaBlock.addSubBlock(formFieldMetaViewBlock);
        //master:
        master = new Master(formMetaBlock);
        //value context:
        master.addValueContext(applicationHome);
        //security control:
        master.setSecurityControl(new DefaultSecurityControl());
        //view construction:
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
    }
    private final static Log LOG = LogFactory.getLog(FORMSETUP.class);
    /**
     * Must stay above the block fields: instance initializers run in textual order and every
     * create method reads bundle, so moving it below them would leave it null and throw a
     * NullPointerException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("formsetup", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(FORMSETUP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Each block is created once per instance here; the constructor only links them and does not
     * create any of its own.
     */
    private final Block formMetaBlock = createFormMetaBlock();
    private final Block formFieldMetaBlock = createFormFieldMetaBlock();
    private final Block formFieldMetaConstantBlock = createFormFieldMetaConstantBlock();
    private final Block formFieldMetaEditBlock = createFormFieldMetaEditBlock();
    private final Block formFieldMetaViewBlock = createFormFieldMetaViewBlock();
    /**
     * Both final fields are assigned exactly once, in the constructor, after all field
     * initializers have run.
     */
    private final Master master;
    private final View masterView;
}
