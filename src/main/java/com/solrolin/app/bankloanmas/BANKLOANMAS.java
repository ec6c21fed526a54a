/*
 * Builds a master-detail maintenance screen for bank loan records. Field initializers create the
 * resource bundle, the ApplicationHome and the loan and interest-rate blocks, and then the
 * constructor creates the two remaining blocks. The constructor also hangs the three detail blocks
 * under the loan block, wraps that tree in a Master and builds the view from the application
 * config. The loan block and its rate block carry defaults, duplicate resetting, validators and
 * lookups. The transaction and item blocks only get display transforms, with standard modification
 * switched off and a view-source action installed on each. close tears the view down and reports
 * the outcome as 0 or 1.
 */
package com.solrolin.app.bankloanmas;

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
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Bankloan;
import com.bririren.pst.entity.BankloanItem;
import com.bririren.pst.entity.Bankloanmas;
import com.bririren.pst.entity.BankloanmasIntRate;
import com.bririren.pst.entity.Bankmas;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpOrg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BANKLOANMAS extends AbstractApplication {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Returns a new array on every call, with the loan block first and then the transaction,
     * interest-rate and item blocks; these are the same instances wired into the Master by the
     * constructor.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[] {
             bankloanmasBlock, bankloanBlock, bankloanmasIntRateBlock, bankloanItemBlock};
    }

    /**
     * closeCondition is not consulted. The result is 0 once masterView.cleanup() returns and 1 if
     * it throws anything, Errors included; the Throwable is logged rather than propagated.
     */
    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    /**
     * Configures the top-level loan block with display transforms for coded values and looked-up
     * names, validators, lookup lists for the key fields, read-only amounts and two form groups.
     * It runs from a field initializer, so it depends on bundle and applicationHome having been
     * assigned earlier.
     */
    private Block createBankloanmasBlock() {
        Block block = new Block(Bankloanmas.class, BankloanmasDBT.class);
        block.setDefaultsApplier(new BankloanmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new BankloanmasDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.Bankloanmas_LoanType());
        block.addTransformSupport(SystemConstantMarks.Bankloanmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Bankloanmas_LoanMethod());
        block.addTransformSupport(PQMarks.Bankmas_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Accmas_BankAccName());
        block.addTransformSupport(PQMarks.Accmas_LoanAccName());
        block.addTransformSupport(PQMarks.Accmas_IntAccName());
        block.addTransformSupport(PQMarks.Accmas_ExpIntAccName());
        block.addValidator(new NotNullValidator("loanId", 2));
        // loanId must not already exist in the Bankloanmas table, and the NotNullValidator above
        // also requires it to be present.
        block.addValidator(new UniqueDatabaseValidator(Bankloanmas.class, new String[] {"loanId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Bankmas.class, "bankId", 2));
        // The currency is checked as an (orgId, currId) pair, so the currency must exist for the
        // loan's own organisation.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[] {"orgId", "currId"}, 2));
        // Each of these four checks maps one account field of the loan plus orgId onto Accmas
        // (accId, orgId), so every account must belong to the loan's organisation.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId","orgId"}, new String[] {"bankAccId","orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId","orgId"}, new String[] {"loanAccId","orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId","orgId"}, new String[] {"intAccId","orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId","orgId"}, new String[] {"expIntAccId","orgId"}, 2));
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("currId", LOVBeanMarks.CURRORG());
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("bankAccId", LOVBeanMarks.ACCMASBANKORG());
        block.registerLOVBean("loanAccId", LOVBeanMarks.ACCMASORG());
        block.registerLOVBean("intAccId", LOVBeanMarks.ACCMASORG());
        block.registerLOVBean("expIntAccId", LOVBeanMarks.ACCMASORG());
        // These three amounts are read-only on screen and are cleared by
        // BankloanmasDuplicateResetter when a loan is duplicated.
        block.registerReadOnlyFieldName("usedAmt");
        block.registerReadOnlyFieldName("balanceAmt");
        block.registerReadOnlyFieldName("intAmt");
        block.registerFormGroup("bankloanmasGroup1", bundle.getString("BANKLOANMAS_GROUP_1"));
        block.registerFormGroup("bankloanmasGroup2", bundle.getString("BANKLOANMAS_GROUP_2"));
        return block;
    }

    /**
     * Configures the interest-rate detail block. A rate row is keyed by (loanId, eftDate), which
     * must be unique, and its loanId must name an existing loan. loanId is read-only because
     * BankloanmasIntRateDefaultsApplier copies it from the current loan.
     */
    private Block createBankloanmasIntRateBlock() {
        Block block = new Block(BankloanmasIntRate.class, BankloanmasIntRateDBT.class);
        block.setDefaultsApplier(new BankloanmasIntRateDefaultsApplier());
        // Uses the same resetter type as the loan block, which tells the two entity types apart by
        // instanceof.
        block.setDuplicateResetter(new BankloanmasDuplicateResetter());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addValidator(new NotNullValidator("loanId", 2));
        block.addValidator(new NotNullValidator("eftDate", 2));
        block.addValidator(new UniqueDatabaseValidator(BankloanmasIntRate.class, new String[] {"loanId","eftDate"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Bankloanmas.class, "loanId", 2));
        block.registerReadOnlyFieldName("loanId");
        block.registerFormGroup("bankloanmasGroup1", bundle.getString("BANKLOANMAS_GROUP_1"));
        block.registerFormGroup("bankloanmasGroup2", bundle.getString("BANKLOANMAS_GROUP_2"));
        return block;
    }
    
    /**
     * The transaction block gets display transforms only, with no defaults, validators or lookups;
     * the constructor disables standard modification for it.
     */
    private Block createBankloanBlock() {
        Block block = new Block(Bankloan.class, BankloanDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Accmas_DrAccName());
        block.addTransformSupport(PQMarks.Accmas_CrAccName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Bankmas_Name());
        block.addTransformSupport(SystemConstantMarks.Bankloan_Type());
        block.addTransformSupport(SystemConstantMarks.Bankloanmas_LoanType());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Bankloanmas_LoanMethod());
        return block;
    }
    
    /**
     * Like the transaction block, the item block only has display transforms; editing is switched
     * off in the constructor.
     */
    private Block createBankloanItemBlock() {
        Block block = new Block(BankloanItem.class, BankloanItemDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks._IntPaidFlg());
        block.addTransformSupport(SystemConstantMarks.MtMap_StatusFlg());
        return block;
    }
    
    private static final Log LOG = LogFactory.getLog(BANKLOANMAS.class);
    /**
     * Declared before the block initializers below, which read their form group titles from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("bankloanmas", BundleControl.getAppBundleControl());
    /**
     * Must stay above bankloanmasBlock, because Java runs field initializers in textual order and
     * createBankloanmasBlock passes this home to the defaults applier; declared later, it would
     * still be null at that point.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(BANKLOANMAS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Built during field initialization, whereas bankloanBlock and bankloanItemBlock are assigned
     * in the constructor.
     */
    private final Block bankloanmasBlock = createBankloanmasBlock();
    private final Block bankloanBlock;
    private final Block bankloanItemBlock;
    private final Block bankloanmasIntRateBlock = createBankloanmasIntRateBlock();
    private final Master master;
    private final View masterView;
    
    public BANKLOANMAS() {
        this.bankloanBlock = createBankloanBlock();
        this.bankloanItemBlock = createBankloanItemBlock();
        // The three detail blocks are attached to the loan block before the Master is created from
        // it.
        bankloanmasBlock.addSubBlock(bankloanmasIntRateBlock);
        bankloanmasBlock.addSubBlock(bankloanBlock);
        bankloanmasBlock.addSubBlock(bankloanItemBlock);
        master = new Master(bankloanmasBlock);
        // Makes the application home available as a master value context. BankloanmasDBT and
        // BankloanmasIntRateDBT look a home up with findApplicationHome, and when none is found
        // they fall back to a NEVER_TRUE clause.
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // Every action and menu install below needs this built view, so those calls must come
        // after this line.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
        // Standard modification is turned off for the transaction block, which instead gets one
        // view-source action installed both as a component and as a menu item.
        MasterViewBuilder.setStandardModificationEnabled(masterView, bankloanBlock, false);
        Action viewSourceAction = new ViewSourceAction(masterView, bankloanBlock, 0, "BANKLOANN");
        MasterViewBuilder.installComponent(masterView, bankloanBlock, viewSourceAction);
        MasterViewBuilder.installMenuItem(masterView, bankloanBlock, new Action[] {viewSourceAction});
        // Unlike the transaction action, the item action is given the field names srcCode,
        // srcRecKey and srcLocId instead of a single fixed string. The same Action instance serves
        // both the component and the menu entry.
        Action viewSourceActionItem = new ViewSourceAction(masterView, bankloanItemBlock,3,"srcCode","srcRecKey","srcLocId");
        MasterViewBuilder.installComponent(masterView, bankloanItemBlock, viewSourceActionItem);
        MasterViewBuilder.installMenuItem(masterView, bankloanItemBlock, new Action[] {viewSourceActionItem});
        MasterViewBuilder.setStandardModificationEnabled(masterView, bankloanItemBlock, false);
    }

    
}
