/*
 * Assembles the tax exemption application from a header block of HsExemption records and a
 * sub-block of HsExemptionLine records. Each block gets its query class, defaults applier,
 * duplicate resetter, display transforms, value lists, validators, read-only fields and form
 * groups. The constructor nests the line block under the header block and wraps the header in a
 * Master. It then registers the application home and security control on the Master and builds the
 * master view from the loaded configuration. close cleans up that view.
 */
package com.solrolin.app.taxexemption;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.HsExemption;
import com.bririren.pst.entity.HsExemptionLine;
import com.bririren.pst.entity.Stkhs;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TAXEXEMPTION extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(TAXEXEMPTION.class);
    /**
     * Supplies the form group titles used while the blocks are built.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("taxexemption", BundleControl.getAppBundleControl());
    //Obtain application home information
    private final ApplicationHome applicationHome = new ApplicationHome(TAXEXEMPTION.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    //Retrieve block architecture from database or from user defined logic
    private final Block hsExemptionBlock = createHsExemptionBlock();
    /**
     * Field initializers run in textual order, so bundle and applicationHome are already set when
     * the block factory methods read them. Moving those fields below these calls would pass null
     * to the factories.
     */
    private final Block hsExemptionLineBlock = createHsExemptionLineBlock();
    private final View masterView; //Root view
    private final Master master; //Root model

    public TAXEXEMPTION() {
        // Only the header block is handed to the Master; the line block reaches it through this
        // nesting.
        hsExemptionBlock.addSubBlock(hsExemptionLineBlock);

        master = new Master(hsExemptionBlock);
        //Register application home context
        master.addValueContext(applicationHome);
        //Set security control policy
        master.setSecurityControl(new DefaultSecurityControl());
        //Load view configuration
        Properties config = ConfigUtility.loadAppConfig(this, true);
        //build view
        masterView = MasterViewBuilder.buildMasterView(master, config);
        EnquiryViewBuilder.setSearchStyle(masterView, 1);
    }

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
        // Returns a new array on each call, with the header block first.
        return new Block[]{hsExemptionBlock, hsExemptionLineBlock};
    }

    @Override
    public int close(int mode) {
        // Returns 0 when the view cleans up and 1 after logging any failure.
        try {
            masterView.cleanup(); // pre-close related model objects, such as models and views
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    private Block createHsExemptionBlock() {
        // HsExemptionDBT builds the query that loads the header rows.
        Block block = new Block(HsExemption.class, HsExemptionDBT.class);

        // orgId is defaulted from the home organisation here and registered read-only below, so
        // users cannot change it.
        block.setDefaultsApplier(new HsExemptionDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new HsExemptionDuplicateResetter());
        
        //注册显示名称的支持
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(SystemConstantMarks.HsExemption_StatusFlg());
        //注册显示税务名称的支持
        block.addTransformSupport(PQMarks.EpTax_Name());


        //注册LOV
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        // Value lists for picking customer and tax ids; the user lists back the audit user fields.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXACTIVE());
        
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        
        //验证字段不能为空值
        block.addValidator(new NotNullValidator("exemptionNo", 2));
        // A header needs an exemption number, organisation, document date, start date and end
        // date.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("startDate", 2));
        block.addValidator(new NotNullValidator("endDate", 2));
        //验证唯一性
        block.addValidator(new UniqueDatabaseValidator(HsExemption.class, new String[]{"exemptionNo", "orgId"}, 1));
        //验证与外部表的关系
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // The customer is checked on custId within the same orgId, and taxId is checked against
        // EpTax through the same LOV bean that offers the choices.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId",}, block.getLOVBean("taxId"), 2));


        //禁止修改注册公司id
        block.registerReadOnlyFieldName("orgId");
        //注册所属字段的titleID
        block.registerFormGroup("taxexemptionGroup1", bundle.getString("TAXEXEMPTION_GROUP_1"));
        block.registerFormGroup("taxexemptionGroup2", bundle.getString("TAXEXEMPTION_GROUP_2"));
        
        return block;
    }

    private Block createHsExemptionLineBlock() {
        // HsExemptionLineDBT loads lines either as a search of their own or as the details of the
        // selected header.
        Block block = new Block(HsExemptionLine.class, HsExemptionLineDBT.class);

        // The line applier copies exemptionNo and orgId from the header context when one exists.
        block.setDefaultsApplier(new HsExemptionLineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Uses the same resetter class as the header; on lines it clears hsId.
        block.setDuplicateResetter(new HsExemptionDuplicateResetter());
        
        //注册显示名称的支持
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(SystemConstantMarks.HsExemptionLine_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._ImportFlg());
        
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        
        //验证字段不能为空值
        block.addValidator(new NotNullValidator("exemptionNo", 2));
        block.addValidator(new NotNullValidator("hsId", 2));
        // A line needs an exemption number, an hsId and an organisation.
        block.addValidator(new NotNullValidator("orgId", 2));
        //验证唯一性
        block.addValidator(new UniqueDatabaseValidator(HsExemptionLine.class, new String[]{"exemptionNo", "suppId", "orgId", "hsId"}, 1));
        //验证与外部表的关系
        block.addValidator(new ForeignDatabaseValidator(HsExemption.class, new String[]{"exemptionNo", "orgId"}, 2));
        // Each line must point to an existing header with the same exemptionNo and orgId. The
        // uniqueness check above covers exemptionNo, suppId, orgId and hsId together.
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, new String[]{"hsId"}, block.getLOVBean("hsId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // uomId is checked against Stkuom through the same LOV bean used for picking it, and the
        // supplier is checked within the same orgId.
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", block.getLOVBean("uomId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));

        //动态获取hsName
        block.addAutomator(new CustomizeHsIdAutomator());

        //禁止修改注册公司id
        block.registerReadOnlyFieldName("orgId");
        //禁止修改来源单号
        block.registerReadOnlyFieldName("exemptionNo");
        //注册所属字段的titleID
        block.registerFormGroup("taxexemptionGroup1", bundle.getString("TAXEXEMPTION_GROUP_1"));
        block.registerFormGroup("taxexemptionGroup2", bundle.getString("TAXEXEMPTION_GROUP_2"));
        // On lines, orgId and exemptionNo are both read-only and are filled by the defaults
        // applier. Picking an hsId makes CustomizeHsIdAutomator fill in the line's name.
        return block;
    }
}
