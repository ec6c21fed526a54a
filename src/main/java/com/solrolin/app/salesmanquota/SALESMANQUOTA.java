/*
 * Sets up a two-level data-entry application for salesman quotas. A header block is keyed by org,
 * employee, fiscal year and period, and a detail block sits beneath it. The constructor first
 * creates the application home from shared session values. It then builds both blocks, nests the
 * detail under the header, and wraps the header in a Master that carries the home as a value
 * context and a default security control. Finally it builds the view from the loaded app config.
 * close releases the view and reports 1 on any throwable, or 0 otherwise.
 */
package com.solrolin.app.salesmanquota;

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
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.SalesmanQuota;
import com.bririren.pst.entity.SalesmanQuotaDtl;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SALESMANQUOTA extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SALESMANQUOTA.class);
    /**
     * Assigned during field initialization, before the constructor body runs, so both block
     * factories can read calculator and form-group labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("salesmanquota", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block salesmanQuotaBlock;
    private final Block salesmanQuotaDtlBlock;
    private final Master master;
    private final View masterView;

    public SALESMANQUOTA() {
        // Must be assigned before the block factories run, because each factory wraps this home in
        // an ApplicationHomeVariable for its defaults applier.
        this.applicationHome = new ApplicationHome(SALESMANQUOTA.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId());
        this.salesmanQuotaBlock = createSalesmanQuotaBlock();
        this.salesmanQuotaDtlBlock = createSalesmanQuotaDtlBlock();
        // The detail block becomes a sub-block of the header, so the Master built on the header
        // alone covers both blocks.
        this.salesmanQuotaBlock.addSubBlock(salesmanQuotaDtlBlock);
        this.master = new Master(salesmanQuotaBlock);
        this.master.addValueContext(applicationHome);
        this.master.setSecurityControl(new DefaultSecurityControl());
        // The view is built last because it needs the fully assembled master, with its value
        // context and security control already attached.
        this.masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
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
        // The header block comes first and the detail block second, matching the nesting set up in
        // the constructor.
        return new Block[]{salesmanQuotaBlock, salesmanQuotaDtlBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
        return 0;
    }

    /**
     * Configures the header block: defaults, duplicate reset, name transforms for org and
     * employee, lookups, validators, calculators and form groups. orgId is read-only here because
     * the defaults applier fills it from the home org.
     */
    private Block createSalesmanQuotaBlock() {
        // block
        Block block = new Block(SalesmanQuota.class, SalesmanQuotaDBT.class);
        // defaults applier
        block.setDefaultsApplier(new SalesmanQuotaDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // duplicate resetter
        block.setDuplicateResetter(new SalesmasQuotaDuplicateResetter());
        // transform support
        block.addTransformSupport(PQMarks.EpOrg_Name());
        // These transforms let the org and employee ids be shown with their names.
        block.addTransformSupport(PQMarks.EpEmp_Name());
        // lov beans
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        // The create and last-update user fields share the same user lookup.
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        // validation setup
        block.addValidator(new NotNullValidator("orgId", 2));
        // fyear and fperiod are required together with org and employee, because all four make up
        // the header key checked just below.
        block.addValidator(new NotNullValidator("empId", 2));
        block.addValidator(new NotNullValidator("fyear", 2));
        block.addValidator(new NotNullValidator("fperiod", 2));
        // This allows one header per org, employee, fiscal year and period. For example, saving a
        // second row with org A, employee E, year 2 and period 3 when such a row already exists is
        // rejected.
        block.addValidator(new UniqueDatabaseValidator(SalesmanQuota.class, new String[]{
                    "orgId",
                    "empId",
                    "fyear",
                    "fperiod",}, 1));

        // orgId must match an existing EpOrg row.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class,
                "orgId",
                2));
        // The employee check reuses the LOV bean registered above for empId, so that registration
        // must happen before this getLOVBean call.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,
                new String[]{"empId"},
                block.getLOVBean("empId"), 2));
        // read only fields
        block.registerReadOnlyFieldName("orgId");
        // value calculators
        block.addCalculator(CalculatorMarks.FieldCalculator("quotaA", bundle.getString("CALCULATOR_MAS_QUOTA_A")));
        // The header's quotaA and quotaB calculators take their labels from the CALCULATOR_MAS_*
        // bundle keys.
        block.addCalculator(CalculatorMarks.FieldCalculator("quotaB", bundle.getString("CALCULATOR_MAS_QUOTA_B")));
        // form group
        block.registerFormGroup("salesmanquotaGroup1", bundle.getString("SALESMANQUOTA_GROUP_1"));
        // These two form-group labels are registered again, identically, on the detail block.
        block.registerFormGroup("salesmanquotaGroup2", bundle.getString("SALESMANQUOTA_GROUP_2"));
        return block;
    }

    /**
     * Configures the detail block. Each detail row repeats the header's four key fields and
     * narrows the quota by customer, item, brand and eight category levels.
     */
    private Block createSalesmanQuotaDtlBlock() {
        // block
        Block block = new Block(SalesmanQuotaDtl.class, SalesmanQuotaDtlDBT.class);
        // defaults applier
        block.setDefaultsApplier(new SalesmanQuotaDtlDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // duplicate resetter
        block.setDuplicateResetter(new SalesmasQuotaDuplicateResetter());
        // transform support
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        // Each optional dimension gets a name transform; the item master gets two, one for the
        // model and one for the name.
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        // lov beans
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        // Each optional dimension id gets its own lookup bean.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        // validation setup
        block.addValidator(new NotNullValidator("orgId", 2));
        // The detail requires the same four header key fields, and all four are read-only and
        // copied from the header by the detail defaults applier.
        block.addValidator(new NotNullValidator("empId", 2));
        block.addValidator(new NotNullValidator("fyear", 2));
        block.addValidator(new NotNullValidator("fperiod", 2));
        // Uniqueness covers 15 fields: the four header keys plus customer, item, brand and cat1 to
        // cat8. Two lines for the same employee and period that differ only in brand are allowed;
        // lines identical in all 15 fields are rejected.
        block.addValidator(new UniqueDatabaseValidator(SalesmanQuotaDtl.class, new String[]{
                    "orgId",
                    "empId",
                    "fyear",
                    "fperiod",
                    "custId",
                    "stkId",
                    "brandId",
                    "cat1Id",
                    "cat2Id",
                    "cat3Id",
                    "cat4Id",
                    "cat5Id",
                    "cat6Id",
                    "cat7Id",
                    "cat8Id"
                }, 1));
        // A detail row is accepted only if a SalesmanQuota header with the same org, employee,
        // year and period already exists.
        block.addValidator(new ForeignDatabaseValidator(SalesmanQuota.class,
                new String[]{
                    "orgId",
                    "empId",
                    "fyear",
                    "fperiod"
                }, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class,
                "orgId",
                2));
        // As on the header block, the employee check goes through the empId LOV bean registered
        // above.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,
                new String[]{"empId"},
                block.getLOVBean("empId"), 2));
        // Each optional dimension id is checked against its own master table.
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class,
                "brandId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class,
                "cat1Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class,
                "cat2Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class,
                "cat3Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class,
                "cat4Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class,
                "cat5Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class,
                "cat6Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class,
                "cat7Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class,
                "cat8Id",
                2));
        // Customer and item ids are checked against their master tables in the same way as the
        // categories.
        block.addValidator(new ForeignDatabaseValidator(Customer.class,
                "custId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class,
                "stkId",
                2));
        // read only fields
        block.registerReadOnlyFieldName("orgId");
        // All four header key fields are read-only on detail rows, so a line cannot be moved to
        // another header by editing it.
        block.registerReadOnlyFieldName("empId");
        block.registerReadOnlyFieldName("fperiod");
        block.registerReadOnlyFieldName("fyear");
        // value calculator
        block.addCalculator(CalculatorMarks.FieldCalculator("quotaA", bundle.getString("CALCULATOR_QUOTA_A")));
        // Detail calculators use the CALCULATOR_QUOTA_* keys, which differ from the header's
        // CALCULATOR_MAS_* keys.
        block.addCalculator(CalculatorMarks.FieldCalculator("quotaB", bundle.getString("CALCULATOR_QUOTA_B")));
        // form group
        block.registerFormGroup("salesmanquotaGroup1", bundle.getString("SALESMANQUOTA_GROUP_1"));
        block.registerFormGroup("salesmanquotaGroup2", bundle.getString("SALESMANQUOTA_GROUP_2"));
        return block;
    }
}
