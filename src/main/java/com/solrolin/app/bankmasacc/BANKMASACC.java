/*
 * Sets up a single-block maintenance screen for Bankmasacc records that link a bank, an account
 * and an organisation. Fields initialise in declaration order: first the resource bundle, then the
 * home built from the shared session values, then the block (whose builder reads both), then the
 * Master wrapping that block. The constructor then attaches the home and a security control to the
 * master and builds the view from the loaded application config. The getters hand the home, the
 * view and the one block to the framework, and close tears the view down.
 */
package com.solrolin.app.bankmasacc;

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
import com.bririren.pst.entity.Bankmas;
import com.bririren.pst.entity.Bankmasacc;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpOrg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BANKMASACC extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.masterView;
    }

    public Block[] getBlocks() {
        return new Block[]{this.bankmasaccBlock};
    }

    /**
     * Any Throwable from the view cleanup is logged and reported as 1. A clean shutdown returns 0.
     */
    public int close(int condition) {
        try {
            this.masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error((Object) this, ex);
            return 1;
        }
    }

    /**
     * Rows are loaded through BankmasaccDBT. New records get their org and currency from the
     * defaults applier. Copies lose their bank and account through the duplicate resetter.
     * Validators, pick lists, a read-only org and the currency automator are layered on top.
     */
    private Block createBankmasaccBlock() {
        final Block newBlock = new Block(Bankmasacc.class,
                BankmasaccDBT.class);
        BankmasaccDefaultsApplier defaultsApplier;
        defaultsApplier = new BankmasaccDefaultsApplier(
                new ApplicationHomeVariable(this.applicationHome));
        newBlock.setDefaultsApplier(defaultsApplier);
        newBlock.setDuplicateResetter(new BankmasaccDuplicateResetter());
        newBlock.addTransformSupport(PQMarks.Accmas_AccName());
        newBlock.addTransformSupport(PQMarks.Bankmas_Name());
        newBlock.addTransformSupport(PQMarks.EpOrg_Name());
        newBlock.addTransformSupport(SystemConstantMarks.Bankmasacc_BankType());
        newBlock.addValidator(new NotNullValidator("orgId", 2));
        // The bankId, orgId and accId triple must be unique, so one account can be tied to a given
        // bank only once per organisation.
        newBlock.addValidator(new UniqueDatabaseValidator(Bankmasacc.class, new String[]{"bankId", "orgId", "accId"}, 1));
        newBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        newBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, "accId", 2));
        newBlock.addValidator(new ForeignDatabaseValidator(Bankmas.class, "bankId", 2));
        newBlock.addValidator(new ForeignDatabaseValidator(EpCurr.class, "currId", 2));
        // Each key field gets its own lookup list. The account list uses the bank-account variant,
        // and both user audit fields share the user list.
        newBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        newBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        newBlock.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        newBlock.registerLOVBean("accId", LOVBeanMarks.ACCMASBANK());
        newBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        newBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        // Users cannot edit orgId; its value comes from the defaults applier, which sets the home
        // org.
        newBlock.registerReadOnlyFieldName("orgId");
        // Changing accId triggers this automator, which refreshes currId from the chosen account.
        newBlock.addAutomator(new CustomizeAccIdAutomator());
        // Group titles come from the bankmasacc bundle; a missing key makes getString throw
        // MissingResourceException during construction.
        newBlock.registerFormGroup("bankmasaccGroup1", this.bundle.getString("BANKMASACC_GROUP_1"));
        newBlock.registerFormGroup("bankmasaccGroup2", this.bundle.getString("BANKMASACC_GROUP_2"));
        return newBlock;
    }
    private static final Log LOG = LogFactory.getLog(BANKMASACC.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("bankmasacc", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(BANKMASACC.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * This initialiser calls createBankmasaccBlock, which dereferences bundle and applicationHome.
     * It must stay declared after them, or those fields are still null when the block is built.
     */
    private final Block bankmasaccBlock = createBankmasaccBlock();
    private final Master master = new Master(this.bankmasaccBlock);
    private final View masterView;

    public BANKMASACC() {
        super();
        // The home is added to the master's contexts and security is set before the view is built
        // from the master below.
        this.master.addValueContext(this.applicationHome);
        this.master.setSecurityControl(new DefaultSecurityControl());
        this.masterView = MasterViewBuilder.buildMasterView(this.master,
                ConfigUtility.loadAppConfig((AbstractApplication) this,
                true));
    }
}
