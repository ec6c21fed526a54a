/*
 * Builds the maintenance screen for import setups: a header block of Epbimpsetup records with two
 * sub-blocks, one for its column rows and one for its per-organisation rows. Each block gets a
 * defaults applier, display transforms, lookup (LOV) bindings, validators and two form groups, and
 * loads its rows through its own buffering-thread class. Field initializers run in declaration
 * order before the constructor body, so the bundle and application home exist before the three
 * blocks are created. The constructor then links the sub-blocks under the header, wraps the header
 * in a Master and builds the view that close() later cleans up.
 */
package com.solrolin.app.epbimpsetup;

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
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Ecshop;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Epbimpsetup;
import com.bririren.pst.entity.EpbimpsetupCol;
import com.bririren.pst.entity.EpbimpsetupOrg;
import com.bririren.pst.entity.PosPayMethod;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EPBIMPSETUP extends AbstractApplication {

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.masterView;
    }

    /**
     * Lists the header block first, then the column and organisation sub-blocks.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[] {
            this.epbimpsetupBlock,
            this.epbimpsetupColBlock,
            this.epbimpsetupOrgBlock,};
    }

    /**
     * Returns 0 when the view cleans up normally and 1 when cleanup throws anything; the error is
     * logged rather than passed on, and closeCondition does not change the outcome.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.masterView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * The header block needs impId, name and type on every record, and impId must be unique among
     * Epbimpsetup rows.
     */
    private Block createEpbimpsetupBlock() {
        Block epbimpsetupBlock = new Block(Epbimpsetup.class, EpbimpsetupDBT.class);
        epbimpsetupBlock.setDefaultsApplier(new EpbimpsetupDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        epbimpsetupBlock.addTransformSupport(SystemConstantMarks.Epbimpsetup_Type());
        epbimpsetupBlock.addTransformSupport(PQMarks.Epbimpsetup_RefImpName());
        epbimpsetupBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        epbimpsetupBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        epbimpsetupBlock.registerLOVBean("refImpId", LOVBeanMarks.EPBIMPSETUP());
        epbimpsetupBlock.addValidator(new NotNullValidator("impId", 2));
        epbimpsetupBlock.addValidator(new NotNullValidator("name", 2));
        epbimpsetupBlock.addValidator(new NotNullValidator("type", 2));
        epbimpsetupBlock.addValidator(new UniqueDatabaseValidator(Epbimpsetup.class, new String[] {"impId"}, 1));
        // refImpId points back into the same Epbimpsetup table, so a setup may reference another
        // setup by its impId.
        epbimpsetupBlock.addValidator(new ForeignDatabaseValidator(Epbimpsetup.class, new String[] {"impId"}, new String[] {"refImpId"}, 2));
        // The same two group keys and bundle labels are registered on all three blocks.
        epbimpsetupBlock.registerFormGroup("epbimpsetupGroup1", this.bundle.getString("EPBIMPSETUP_GROUP_1"));
        epbimpsetupBlock.registerFormGroup("epbimpsetupGroup2", this.bundle.getString("EPBIMPSETUP_GROUP_2"));
        return epbimpsetupBlock;
    }

    private Block createEpbimpsetupColBlock() {
        Block epbimpsetupColBlock = new Block(EpbimpsetupCol.class, EpbimpsetupColDBT.class);
        // One calculator instance is both added to the block, which feeds it colSeqNo values, and
        // handed to the defaults applier, which reads its current maximum to number each new row.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("colSeqNo");
        epbimpsetupColBlock.addCalculator(maxLineNoCalculator);
        epbimpsetupColBlock.setDefaultsApplier(new EpbimpsetupColDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        epbimpsetupColBlock.addTransformSupport(SystemConstantMarks.EpbimpsetupCol_ColStatusFlg());
        epbimpsetupColBlock.addValidator(new NotNullValidator("impId", 2));
        epbimpsetupColBlock.addValidator(new NotNullValidator("colSeqNo", 2));
        epbimpsetupColBlock.addValidator(new NotNullValidator("colName", 2));
        // Column rows are unique per (impId, colSeqNo) pair, so two rows of one setup cannot share
        // a sequence number.
        epbimpsetupColBlock.addValidator(new UniqueDatabaseValidator(EpbimpsetupCol.class, new String[] {"impId", "colSeqNo"}, 1));
        epbimpsetupColBlock.addValidator(new ForeignDatabaseValidator(Epbimpsetup.class, "impId", 2));
        epbimpsetupColBlock.registerLOVBean("colName", LOVBeanMarks.EPBEXGTABCOLNAME());
        // impId is read-only here because the defaults applier copies it from the parent header.
        epbimpsetupColBlock.registerReadOnlyFieldName("impId");
        epbimpsetupColBlock.registerFormGroup("epbimpsetupGroup1", this.bundle.getString("EPBIMPSETUP_GROUP_1"));
        epbimpsetupColBlock.registerFormGroup("epbimpsetupGroup2", this.bundle.getString("EPBIMPSETUP_GROUP_2"));
        return epbimpsetupColBlock;
    }

    /**
     * The organisation block links a setup to an organisation together with its shop, input tax,
     * payment method and a set of accounts, each shown by name through the PQ transforms.
     */
    private Block createEpbimpsetupOrgBlock() {
        Block epbimpsetupOrgBlock = new Block(EpbimpsetupOrg.class, EpbimpsetupOrgDBT.class);
        epbimpsetupOrgBlock.setDefaultsApplier(new EpbimpsetupOrgDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        epbimpsetupOrgBlock.addTransformSupport(SystemConstantMarks._InTaxFlg());
        epbimpsetupOrgBlock.addTransformSupport(SystemConstantMarks.Ecrevmas_EcrevType());
        epbimpsetupOrgBlock.addTransformSupport(PQMarks.EpOrg_Name());
        epbimpsetupOrgBlock.addTransformSupport(PQMarks.Ecshop_Name());
        epbimpsetupOrgBlock.addTransformSupport(PQMarks.EpTax_InTaxName());
        epbimpsetupOrgBlock.addTransformSupport(PQMarks.Accmas_CommAccName());
        epbimpsetupOrgBlock.addTransformSupport(PQMarks.Accmas_AdjAccName());
        epbimpsetupOrgBlock.addTransformSupport(PQMarks.Accmas_OtherAccName());
        epbimpsetupOrgBlock.addTransformSupport(PQMarks.Accmas_RevenueAccName());
        epbimpsetupOrgBlock.addTransformSupport(PQMarks.Accmas_DiscAccName());
        epbimpsetupOrgBlock.addTransformSupport(PQMarks.PosPayMethod_Name());
        epbimpsetupOrgBlock.addTransformSupport(PQMarks.Accmas_BankAccName());
        epbimpsetupOrgBlock.addTransformSupport(PQMarks.Accmas_SuspendAccName());
        epbimpsetupOrgBlock.registerLOVBean("orgId",LOVBeanMarks.ORGVIEW());
        epbimpsetupOrgBlock.registerLOVBean("ecshopId",LOVBeanMarks.ECSHOPACTIVE());
        epbimpsetupOrgBlock.registerLOVBean("inTaxId",LOVBeanMarks.INPUTTAXORGACTIVE());
        epbimpsetupOrgBlock.registerLOVBean("commAccId",LOVBeanMarks.ACCMASORG());
        epbimpsetupOrgBlock.registerLOVBean("adjAccId",LOVBeanMarks.ACCMASORG());
        epbimpsetupOrgBlock.registerLOVBean("otherAccId",LOVBeanMarks.ACCMASORG());
        epbimpsetupOrgBlock.registerLOVBean("revenueAccId",LOVBeanMarks.ACCMASORG());
        epbimpsetupOrgBlock.registerLOVBean("discAccId",LOVBeanMarks.ACCMASORG());
        epbimpsetupOrgBlock.registerLOVBean("suspendAccId",LOVBeanMarks.ACCMASORG());
        epbimpsetupOrgBlock.registerLOVBean("bankAccId",LOVBeanMarks.ACCMASORG());
        epbimpsetupOrgBlock.registerLOVBean("pmId",LOVBeanMarks.POSPM());
        epbimpsetupOrgBlock.addValidator(new NotNullValidator("impId", 2));
        epbimpsetupOrgBlock.addValidator(new NotNullValidator("orgId", 2));
        // Uniqueness is checked over the three fields impId, orgId and bankAcc together.
        epbimpsetupOrgBlock.addValidator(new UniqueDatabaseValidator(EpbimpsetupOrg.class, new String[] {"impId", "orgId","bankAcc"}, 1));
        epbimpsetupOrgBlock.addValidator(new ForeignDatabaseValidator(Epbimpsetup.class, "impId", 2));
        epbimpsetupOrgBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        epbimpsetupOrgBlock.addValidator(new ForeignDatabaseValidator(Ecshop.class, new String[] {"ecshopId", "orgId"}, 2));
        // Each account field is checked against Accmas with the row's orgId as the second key, so
        // an account must exist under the same organisation as the row; the same pattern repeats
        // for every account field below.
        epbimpsetupOrgBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId", "orgId"}, new String[] {"commAccId","orgId"},2));
        epbimpsetupOrgBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId", "orgId"}, new String[] {"adjAccId","orgId"},2));
        epbimpsetupOrgBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId", "orgId"}, new String[] {"otherAccId","orgId"},2));
        epbimpsetupOrgBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId", "orgId"}, new String[] {"revenueAccId","orgId"},2));
        epbimpsetupOrgBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId", "orgId"}, new String[] {"discAccId","orgId"},2));
        epbimpsetupOrgBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId", "orgId"}, new String[] {"bankAccId","orgId"},2));
        epbimpsetupOrgBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId", "orgId"}, new String[] {"suspendAccId","orgId"},2));
        // The input tax is matched on taxId with the row's orgId in the same way.
        epbimpsetupOrgBlock.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[] {"taxId", "orgId"}, new String[] {"inTaxId","orgId"},2));
        // The payment method must exist for the pair (pmId, orgId).
        epbimpsetupOrgBlock.addValidator(new ForeignDatabaseValidator(PosPayMethod.class, new String[] {"pmId", "orgId"}, 2));
        epbimpsetupOrgBlock.registerReadOnlyFieldName("impId");
        epbimpsetupOrgBlock.registerFormGroup("epbimpsetupGroup1", this.bundle.getString("EPBIMPSETUP_GROUP_1"));
        epbimpsetupOrgBlock.registerFormGroup("epbimpsetupGroup2", this.bundle.getString("EPBIMPSETUP_GROUP_2"));
        return epbimpsetupOrgBlock;
    }

    /** Creates new instance of EPBIMPSETUP */
    public EPBIMPSETUP() {
        // The three blocks already exist at this point because the field initializers ran first;
        // sub-blocks are attached before the Master is built from the header block.
        this.epbimpsetupBlock.addSubBlock(this.epbimpsetupColBlock);
        this.epbimpsetupBlock.addSubBlock(this.epbimpsetupOrgBlock);
        this.master = new Master(this.epbimpsetupBlock);
        // Registers the application home as a value context of the master, so lookups that search
        // the master's contexts can find it.
        this.master.addValueContext(this.applicationHome);
        this.master.setSecurityControl(new DefaultSecurityControl());
        // The view is built only after the master has its value context and security control,
        // since both are set on the master it is built from.
        this.masterView = MasterViewBuilder.buildMasterView(this.master, ConfigUtility.loadAppConfig(this, true));
    }

    private static final Log LOG = LogFactory.getLog(EPBIMPSETUP.class);
    /**
     * The bundle and application home must stay declared above the block fields: moving them below
     * would make the create methods read them while still null.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbimpsetup", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(EPBIMPSETUP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block epbimpsetupBlock = this.createEpbimpsetupBlock();
    private final Block epbimpsetupColBlock = this.createEpbimpsetupColBlock();
    private final Block epbimpsetupOrgBlock = this.createEpbimpsetupOrgBlock();
    /**
     * Assigned once in the constructor, after the block hierarchy is wired.
     */
    private final Master master;
    private final View masterView;

}
