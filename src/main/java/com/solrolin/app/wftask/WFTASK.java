/*
 * Sets up a single-block maintenance application for Wftask records. It builds the block with its
 * query thread, defaults applier, duplicate resetter, transforms, validators, lists of values, a
 * read-only field and two form groups. It then wraps the block in a Master, adds the application
 * home as a value context and a security control, and builds the view from the loaded app config.
 * getBlocks exposes just that block, and close tears down the view.
 */
package com.solrolin.app.wftask;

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
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Wffunc;
import com.bririren.pst.entity.Wftask;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WFTASK extends AbstractApplication {

    
    private static final Log LOG = LogFactory.getLog(WFTASK.class);
    /**
     * The "wftask" bundle supplies the form-group titles used in createWftaskBlock, so it must be
     * set before wftaskBlock is created.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wftask", BundleControl.getAppBundleControl());
    /**
     * Holds the shared session's charset, location, organisation and user ids as read at
     * construction. It is passed to the defaults applier and added to the master as a value
     * context, and WftaskDBT looks up an application home when it builds its query.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(WFTASK.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in declaration order, so bundle and applicationHome are already set
     * when createWftaskBlock runs; moving this line above them would hand it nulls.
     */
    private final Block wftaskBlock = createWftaskBlock();
    private final Master master = new Master(wftaskBlock);
    private final View masterView;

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
        return new Block[]{wftaskBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 once the view is cleaned up, or 1 after logging any Throwable, so a failing
        // cleanup never reaches the caller as an exception.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public WFTASK() {
        super();
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // The view is built last, after the value context and security control are on the master,
        // from the app config loaded for this instance.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
    }

    private Block createWftaskBlock() {
        Block block = new Block(Wftask.class, WftaskDBT.class);
        block.setDefaultsApplier(new WftaskDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new WftaskDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks._SysFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Wffunc_Name());
        block.addValidator(new NotNullValidator("taskId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("sysFlg", 2));
        block.addValidator(new NotNullValidator("nodeType", 2));
        // taskId must be unique among stored Wftask rows, and funcId and orgId are checked against
        // Wffunc and EpOrg records.
        block.addValidator(new UniqueDatabaseValidator(Wftask.class, new String[]{"taskId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Wffunc.class, "funcId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("funcId", LOVBeanMarks.WFFUNC());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        // In the shown code, sysFlg is set only by the defaults applier and the duplicate
        // resetter, and both set it to 'N'.
        block.registerReadOnlyFieldName("sysFlg");
        block.registerFormGroup("wftaskGroup1", bundle.getString("WFTASK_GROUP_1"));
        block.registerFormGroup("wftaskGroup2", bundle.getString("WFTASK_GROUP_2"));
        return block;
    }
}
