/*
 * Builds the debitor maintenance application: a single Block over Debitor entities, queried
 * through DebitorDBT, wrapped in a Master and shown through a view built from the loaded app
 * config. Field initializers run in declaration order, so the bundle and application home exist
 * before createDebitorBlock reads them, and the constructor finishes the master before the view is
 * built. close tears the view down and reports the outcome as 0 or 1.
 */
package com.solrolin.app.debitor;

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
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Debitor;
import com.bririren.pst.entity.EpOrg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DEBITOR extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(DEBITOR.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("debitor", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(DEBITOR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Must stay below bundle and applicationHome: createDebitorBlock reads both, and moving this
     * line above them would hand it nulls.
     */
    private final Block debitorBlock = createDebitorBlock();
    private final Master master = new Master(debitorBlock);
    private final View masterView;

    public DEBITOR() {
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // Runs last, so the view is built from a master that already has its value context and
        // security control.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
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
        return new Block[]{debitorBlock};
    }

    /**
     * closeCondition is not consulted; the result is 1 when view cleanup throws (after logging)
     * and 0 otherwise.
     */
    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
        return 0;
    }

    /**
     * Wires every per-field rule of the debitor form onto one block; the order matters in one
     * place, since the custId lookup bean registered here is fetched again for the foreign-key
     * validator below.
     */
    private Block createDebitorBlock() {
        final Block block = new Block(Debitor.class, DebitorDBT.class);
        block.setDefaultsApplier(new DebitorDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new DebitorDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(SystemConstantMarks.Debitor_StatusFlg());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("coRegNo", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        // orgId and custId are checked together, so two debitors in one org cannot share a
        // customer while the same customer can appear under different orgs.
        block.addValidator(new UniqueDatabaseValidator(Debitor.class, new String[]{"orgId", "custId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // Reuses the custId lookup bean registered above, so that registration must come first or
        // getLOVBean finds nothing to pass.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, "custId", block.getLOVBean("custId"), 2));
        // The automator fills name and coRegNo from the customer row, which are two of the fields
        // the not-null validators above require.
        block.addAutomator(new CustomizeCustIdAutomator());
        // orgId is fixed by the defaults applier from the home org, so users cannot edit it.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("debitorId");
        block.registerReadOnlyFieldName("debitorUuid");
        block.registerReadOnlyFieldName("debitorNumber");
        block.registerReadOnlyFieldName("statusFlg");
        block.registerFormGroup("debitorGroup1", bundle.getString("DEBITOR_GROUP_1"));
        block.registerFormGroup("debitorGroup2", bundle.getString("DEBITOR_GROUP_2"));
        return block;
    }
}
