/*
 * Sets up a one-block master/view application for Doublepoint records. Field initializers run
 * first, after super(): they build the ApplicationHome from the shared session values, then the
 * configured block, then a Master over that block. The constructor body then adds the home as a
 * value context, sets security control and builds the view from the loaded app config. getBlocks
 * and getApplicationView expose these objects, and close cleans up the view.
 */
package com.solrolin.app.doublepoint;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Doublepoint;
import com.bririren.pst.entity.PosMcGrp;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosShoptypeMas;
import com.bririren.pst.entity.PosVipClass;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DOUBLEPOINT extends AbstractApplication{
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return masterView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{doublepointBlock};
    }

    @Override
    public int close(final int closeCondition) {
        // Any Throwable thrown by cleanup, Errors included, is logged and reported as 1. A normal
        // cleanup returns 0.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Runs once per instance, from the doublepointBlock field initializer, so the block is fully
     * configured before the Master is created over it. The field-name strings used below must
     * match Doublepoint's properties.
     */
    private Block createDoublepointBlock() {
        Block doublepointBlock = new Block(Doublepoint.class, DoublepointDBT.class);
        doublepointBlock.setDefaultsApplier(new DoublepointDefaultsApplier());
        // Recure Flg
        doublepointBlock.addTransformSupport(SystemConstantMarks._RecureFlg());
        doublepointBlock.addTransformSupport(PQMarks.PosShoptypeMas_Name());
        doublepointBlock.addTransformSupport(PQMarks.PosShopMas_ShopName());
        doublepointBlock.addTransformSupport(PQMarks.PosMcGrp_Name());
        doublepointBlock.addTransformSupport(PQMarks.EpOrg_Name());
        doublepointBlock.addTransformSupport(PQMarks.PosVipClass_ClassName());
        // These make pointCoef, recureFlg and recureDaysAftExp required before the block accepts a
        // record.
        doublepointBlock.addValidator(new NotNullValidator("pointCoef", 2));
        doublepointBlock.addValidator(new NotNullValidator("recureFlg", 2));
        doublepointBlock.addValidator(new NotNullValidator("recureDaysAftExp", 2));
        // Each of these checks its field's value against the given entity class. orgId gets a pick
        // list below but no such check.
        doublepointBlock.addValidator(new ForeignDatabaseValidator(PosShoptypeMas.class, "shoptypeId", 2));
        doublepointBlock.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        doublepointBlock.addValidator(new ForeignDatabaseValidator(PosMcGrp.class, "mcgrpId", 2));
        doublepointBlock.addValidator(new ForeignDatabaseValidator(PosVipClass.class, "classId", 2));
        doublepointBlock.registerLOVBean("shoptypeId", LOVBeanMarks.SHOPTYPE());
        doublepointBlock.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        doublepointBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        doublepointBlock.registerLOVBean("mcgrpId", LOVBeanMarks.POSMCGRP());
        doublepointBlock.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        // createUserId and lastupdateUserId share the same USER list.
        doublepointBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        doublepointBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        return doublepointBlock;
    }

    private final static Log LOG = LogFactory.getLog(DOUBLEPOINT.class);
    /**
     * Charset, location, org and user are read from EpbSharedObjects when the application object
     * is constructed.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(DOUBLEPOINT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block doublepointBlock = createDoublepointBlock();
    private final Master master = new Master(doublepointBlock);
    private final View masterView;

    public DOUBLEPOINT() {
        super();
        // The value context and security control are set on master before buildMasterView receives
        // it.
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
    }
}
