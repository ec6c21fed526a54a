/*
 * Builds a two-level master/detail screen: a header block over Modmas rows with a nested block
 * over Moditem rows, wrapped in a Master and rendered as one View. The constructor wires
 * everything in a fixed order, and the getters then return those same instances. The
 * ApplicationHome built from EpbSharedObjects is shared state: both defaults appliers wrap it, and
 * it is the Master's value context, so both blocks take orgId from the same session org. close
 * tears the view down and reports success or failure as an int.
 */
package com.solrolin.app.modmas;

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
import com.bririren.pst.entity.Moditem;
import com.bririren.pst.entity.Modmas;
import com.bririren.pst.entity.Restmenu;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MODMAS extends AbstractApplication {

    private final static Log LOG = LogFactory.getLog(MODMAS.class);
    private final ResourceBundle bundle;
    private final ApplicationHome applicationHome;
    private final Block modmasBlock;
    private final Block moditemBlock;
    private final Master master;
    private final View masterView;
    
    public MODMAS() {
        // The "modmas" bundle supplies the form group titles, so it must be loaded before either
        // create method runs, because both read MODMAS_GROUP_1 and MODMAS_GROUP_2 from it.
        this.bundle = ResourceBundle.getBundle("modmas", BundleControl.getAppBundleControl());
        // Charset, location, org and user are read from EpbSharedObjects once, at construction
        // time.
        this.applicationHome = new ApplicationHome(MODMAS.class.getSimpleName(), 
                EpbSharedObjects.getCharset(), 
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(), 
                EpbSharedObjects.getUserId());
        // The blocks are built after applicationHome because each defaults applier is given an
        // ApplicationHomeVariable wrapping it.
        this.modmasBlock = this.createModmasBlock();
        this.moditemBlock = this.createModitemBlock();
        // Nesting makes moditem a detail of modmas; ModitemDBT then builds its detail query from
        // the modId and orgId criteria instead of its standalone query.
        this.modmasBlock.addSubBlock(this.moditemBlock);
        // The Master is built on the header block alone; the detail block is reached through it as
        // a sub-block.
        this.master = new Master(this.modmasBlock);
        this.master.addValueContext(this.applicationHome);
        this.master.setSecurityControl(new DefaultSecurityControl());
        // The view is built last, after the value context and security control are set on the
        // Master it renders.
        this.masterView = MasterViewBuilder.buildMasterView(this.master, ConfigUtility.loadAppConfig(this, true));
    }
    
    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.masterView;
    }

    @Override
    public Block[] getBlocks() {
        // Header block first, then detail block.
        return new Block[]{this.modmasBlock, this.moditemBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 once view cleanup finishes, or 1 if it throws any Throwable, which is logged
        // and not rethrown.
        try {
            this.masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    private Block createModmasBlock() {
        // Pairs the Modmas entity with ModmasDBT, which builds the query that loads this block.
        Block block = new Block(Modmas.class, ModmasDBT.class);
        block.setDefaultsApplier(new ModmasDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        // The resetter clears modId on a copied row, so the copy cannot repeat the (modId, orgId)
        // key checked below.
        block.setDuplicateResetter(new ModmasDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.Modmas_ModType());
        block.addTransformSupport(SystemConstantMarks._MustFlg());
        block.addTransformSupport(SystemConstantMarks._GlobalFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("modId", 2));
        // The pair is unique, so the same modId can exist under a different orgId.
        block.addValidator(new UniqueDatabaseValidator(Modmas.class, new String[]{"modId", "orgId"}, 1));
        // orgId must match an existing EpOrg row.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // Users cannot edit orgId; it is filled in by ModmasDefaultsApplier from the home org.
        block.registerReadOnlyFieldName("orgId");
        block.registerFormGroup("modmasGroup1", this.bundle.getString("MODMAS_GROUP_1"));
        block.registerFormGroup("modmasGroup2", this.bundle.getString("MODMAS_GROUP_2"));
        return block;
    }
        
    private Block createModitemBlock() {
        // Detail block: Moditem rows, loaded by ModitemDBT.
        Block block = new Block(Moditem.class, ModitemDBT.class);
        block.setDefaultsApplier(new ModitemDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        block.setDuplicateResetter(new ModitemDuplicateResetter());
        block.addTransformSupport(PQMarks.Modmas_Name());
        block.addTransformSupport(PQMarks.Restmenu_Name());
        block.addTransformSupport(PQMarks.Restmenu_ListPrice());
        block.addTransformSupport(PQMarks.Restmenu_StkId());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        // menuId is picked from the RESTMENU list and then checked against Restmenu, together with
        // orgId, at the validator further down.
        block.registerLOVBean("menuId", LOVBeanMarks.RESTMENU());
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("itemNo", 2));
        block.addValidator(new NotNullValidator("modId", 2));
        // Item numbers are unique within one module (modId and orgId) only; the same itemNo may appear under a
        // different module.
        block.addValidator(new UniqueDatabaseValidator(Moditem.class, new String[]{"itemNo", "modId", "orgId"}, 1));
        // Each item must point to an existing Modmas header with the same modId and orgId.
        block.addValidator(new ForeignDatabaseValidator(Modmas.class, new String[]{"modId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Restmenu.class, new String[]{"menuId", "orgId"}, 2));
        // modId and orgId are copied from the parent header by ModitemDefaultsApplier, so the form
        // keeps both read-only.
        block.registerReadOnlyFieldName("modId");
        block.registerReadOnlyFieldName("orgId");
        // Uses the same group keys and titles as the header block.
        block.registerFormGroup("modmasGroup1", this.bundle.getString("MODMAS_GROUP_1"));
        block.registerFormGroup("modmasGroup2", this.bundle.getString("MODMAS_GROUP_2"));
        return block;
    }
}
