/*
 * Assembles the bank master maintenance application from four data blocks: bank records at the
 * root, with sub-bank, BIN number and surcharge records attached beneath it. Each block factory
 * pairs an entity class with its query thread, defaults applier and duplicate resetter, then adds
 * validators, lookup lists, read-only fields and form groups. Field initializers build the
 * resource bundle, the application home and the blocks before the constructor runs. The
 * constructor then links the sub-blocks, wraps the root in a Master that carries the application
 * home as a value context, and builds the view that getApplicationView and close rely on.
 */
package com.solrolin.app.bankmas;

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
import com.bririren.pst.entity.Bankmas;
import com.bririren.pst.entity.BankmasBinno;
import com.bririren.pst.entity.BankmasSub;
import com.bririren.pst.entity.BankmasSurcharge;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpZone;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BANKMAS extends AbstractApplication {
    
    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.masterView;
    }

    /**
     * Builds a new array on each call, with the root block first and then the three detail blocks
     * in the same order the constructor attaches them.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
            this.bankmasBlock,
            this.bankmasSubBlock,
            this.bankmasBinnoBlock,
            this.bankmasSurchargeBlock,};
    }
    
    /**
     * The closeCondition argument plays no part in the result: 0 means the view cleaned up
     * normally, and 1 means something was thrown, logged and swallowed, so no exception reaches
     * the caller.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
    
    /**
     * Root block for bank records; its defaults applier gets the application home through an
     * ApplicationHomeVariable, which is how new rows pick up the home organisation.
     */
    private Block createBankmasBlock() {
        Block block;
        block = new Block(Bankmas.class, BankmasDBT.class);
        block.setDefaultsApplier(new BankmasDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        block.setDuplicateResetter(new BankmasDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("bankId", 2));
        block.addValidator(new NotNullValidator("tradeDay", 2));
        // A bank id only has to be unique within one organisation, so the same bankId may exist
        // under different orgId values.
        block.addValidator(new UniqueDatabaseValidator(Bankmas.class, new String[]{"bankId", "orgId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // City and state automators are registered on this block and the sub-bank block only; the
        // BIN and surcharge blocks have none.
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        // The organisation lookup here uses ORGSELF, while the sub-bank and surcharge blocks use
        // ORG.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        // orgId is read-only on this block because BankmasDefaultsApplier fills it from the home
        // organisation.
        block.registerReadOnlyFieldName("orgId");
        // ResourceBundle.getString throws MissingResourceException if a key is absent from the
        // bankmas bundle, which would abort construction of the whole application.
        block.registerFormGroup("bankmasGroup1", this.bundle.getString("BANKMAS_GROUP_1"));
        block.registerFormGroup("bankmasGroup2", this.bundle.getString("BANKMAS_GROUP_2"));
        block.registerFormGroup("bankmasGroup3", this.bundle.getString("BANKMAS_GROUP_3"));
        return block;
    }
    
    /**
     * The sub-bank block repeats the root's address lookups and checks, plus a parent-bank check.
     */
    private Block createBankmasSubBlock() {
        Block block;
        block = new Block(BankmasSub.class, BankmasSubDBT.class);
        block.setDefaultsApplier(new BankmasSubDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        block.setDuplicateResetter(new BankmasSubDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addValidator(new NotNullValidator("subBankId", 2));
        block.addValidator(new NotNullValidator("bankId", 2));
        block.addValidator(new NotNullValidator("tradeDay", 2));
        // Sub-bank identity is the triple bankId, subBankId and orgId, so the same sub-bank id can
        // repeat under different banks.
        block.addValidator(new UniqueDatabaseValidator(BankmasSub.class, new String[]{"bankId", "subBankId", "orgId"}, 1));
        // Unlike the BIN and surcharge blocks, the parent check here matches on bankId alone, not
        // on bankId and orgId.
        block.addValidator(new ForeignDatabaseValidator(Bankmas.class, new String[]{"bankId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        // bankId and orgId are locked because they identify the parent bank row this detail
        // belongs to.
        block.registerReadOnlyFieldName("bankId");
        block.registerReadOnlyFieldName("orgId");
        block.registerFormGroup("bankmasGroup1", this.bundle.getString("BANKMAS_GROUP_1"));
        block.registerFormGroup("bankmasGroup2", this.bundle.getString("BANKMAS_GROUP_2"));
        block.registerFormGroup("bankmasGroup3", this.bundle.getString("BANKMAS_GROUP_3"));
        return block;
    }
    
    /**
     * The BIN block has no not-null checks and no lookup lists, and it shows only form groups 1
     * and 3.
     */
    private Block createBankmasBinnoBlock() {
        Block block;
        block = new Block(BankmasBinno.class, BankmasBinnoDBT.class);
        block.setDefaultsApplier(new BankmasBinnoDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        block.setDuplicateResetter(new BankmasBinnoDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        // binNo must be unique per organisation across all banks, not just within one bank;
        // BankmasBinnoDuplicateResetter clears binNo so a copied row does not collide with this
        // rule.
        block.addValidator(new UniqueDatabaseValidator(BankmasBinno.class, new String[]{"binNo", "orgId"}, 1));
        // Checks that the parent bank exists for the same bankId and orgId pair.
        block.addValidator(new ForeignDatabaseValidator(Bankmas.class, new String[]{"bankId", "orgId"}, 2));
        block.registerReadOnlyFieldName("bankId");
        block.registerReadOnlyFieldName("orgId");
        block.registerFormGroup("bankmasGroup1", this.bundle.getString("BANKMAS_GROUP_1"));
        block.registerFormGroup("bankmasGroup3", this.bundle.getString("BANKMAS_GROUP_3"));
        return block;
    }
    
    /**
     * The surcharge block checks its keys, the parent bank and the organisation, and shows form
     * groups 1 and 3.
     */
    private Block createBankmasSurchargeBlock() {
        Block block;
        block = new Block(BankmasSurcharge.class, BankmasSurchargeDBT.class);
        block.setDefaultsApplier(new BankmasSurchargeDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        block.setDuplicateResetter(new BankmasSurchargeDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addValidator(new NotNullValidator("surchargeId", 2));
        block.addValidator(new NotNullValidator("bankId", 2));
        // surchargeId is unique per organisation, not per bank.
        block.addValidator(new UniqueDatabaseValidator(BankmasSurcharge.class, new String[]{"surchargeId", "orgId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Bankmas.class, new String[]{"bankId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerReadOnlyFieldName("bankId");
        block.registerReadOnlyFieldName("orgId");
        block.registerFormGroup("bankmasGroup1", this.bundle.getString("BANKMAS_GROUP_1"));
        block.registerFormGroup("bankmasGroup3", this.bundle.getString("BANKMAS_GROUP_3"));
        return block;
    }
    
    private static final Log LOG = LogFactory.getLog(BANKMAS.class);
    
    /**
     * Declaration order matters here: instance initializers run top to bottom, and the create
     * methods below read bundle and applicationHome, so these two fields must stay above the block
     * fields or the factories would see null.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("bankmas", BundleControl.getAppBundleControl());
    /**
     * The application home is built from the session-wide shared objects (charset, location,
     * organisation, user) and named after this class.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(BANKMAS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Each block is created by its factory during field initialization, before the constructor
     * body links them.
     */
    private final Block bankmasBlock = createBankmasBlock();
    private final Block bankmasSubBlock = createBankmasSubBlock();
    private final Block bankmasBinnoBlock = createBankmasBinnoBlock();
    private final Block bankmasSurchargeBlock = createBankmasSurchargeBlock();
    
    private final Master master;
    private final View masterView;
    
    /**
     * Sub-blocks must be attached before the Master is created so it sees the complete block tree,
     * and the Master must be configured before the view is built from it.
     */
    public BANKMAS() {
        this.bankmasBlock.addSubBlock(this.bankmasSubBlock);
        this.bankmasBlock.addSubBlock(this.bankmasBinnoBlock);
        this.bankmasBlock.addSubBlock(this.bankmasSurchargeBlock);
        this.master = new Master(this.bankmasBlock);
        // Adding the application home as a value context is what lets the query threads find it
        // through findApplicationHome and restrict rows to the home organisation.
        this.master.addValueContext(this.applicationHome);
        this.master.setSecurityControl(new DefaultSecurityControl());
        // The view is built last, from the fully configured master and the loaded application
        // config.
        this.masterView = MasterViewBuilder.buildMasterView(this.master, ConfigUtility.loadAppConfig(this, true));
    }
}
