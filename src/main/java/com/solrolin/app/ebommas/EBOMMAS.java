/*
 * Builds a bill-of-materials maintenance application from three data blocks: a header block over
 * Ebommas, with sub-blocks for material lines (Ebommat) and per-organisation settings
 * (Ebommasorg). The constructor creates each block with its query thread class, defaults,
 * transforms, validators, value lists and form groups. It then links the two sub-blocks under the
 * header, wraps the header in a Master and builds the view from it. Field set-up order matters:
 * the resource bundle and application home must exist before any create method runs, because those
 * methods read both. The getters hand the built view, home and blocks to the framework, and close
 * releases the view.
 */
package com.solrolin.app.ebommas;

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
import com.bririren.pst.entity.Ebommas;
import com.bririren.pst.entity.Ebommasorg;
import com.bririren.pst.entity.Ebommat;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Routemas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EBOMMAS extends AbstractApplication {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Returns a fresh array on each call: header first, then material lines, then organisation
     * rows, in the order the constructor builds them.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{ebommasBlock, ebommatBlock, ebommasorgBlock};
    }

    /**
     * closeCondition is ignored. Returns 0 once the view is cleaned up and 1 if cleanup throws
     * anything; the Throwable is logged rather than passed on, so a failed cleanup never escapes
     * close.
     */
    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
    
    /**
     * Header block: one Ebommas row per item, keyed by stkId, with item and organisation names
     * shown through transforms and picked through value lists.
     */
    private Block createEbommasBlock() {
        Block b = new Block(Ebommas.class, EbommasDBT.class);
        // The defaults applier gets a wrapper around the shared application home so new rows can
        // draw session values from it, which is why applicationHome must already be set when this
        // runs.
        b.setDefaultsApplier(new EbommasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        
        b.addTransformSupport(SystemConstantMarks.Bommas_BomType());
        b.addTransformSupport(SystemConstantMarks.Bommas_StatusFlg());
        b.addTransformSupport(PQMarks.EpOrg_Name());
        b.addTransformSupport(PQMarks.Stkmas_Name());
        b.addTransformSupport(PQMarks.Stkmas_Model());
        b.addTransformSupport(PQMarks.Stkmas_UomId());

        b.addValidator(new NotNullValidator("stkId", 2));
        b.addValidator(new NotNullValidator("bomtype", 2));
        // stkId alone must be unique in Ebommas, so each item has at most one header.
        b.addValidator(new UniqueDatabaseValidator(Ebommas.class, 
                new String[]{"stkId"}, 1));
        // orgId and stkId must point at existing EpOrg and Stkmas rows.
        b.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        b.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        
        // Header organisation choices use the ORGSELF list, while the organisation block below
        // uses ORG.
        b.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        b.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        b.registerLOVBean("createUserId", LOVBeanMarks.USER());
        b.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        
        // Groups 1, 4 and 6 are registered on all three blocks. getString throws
        // MissingResourceException if a key is absent from the ebommas bundle, which would abort
        // the constructor.
        b.registerFormGroup("ebommasGroup1", bundle.getString("EBOMMAS_GROUP_1"));
        b.registerFormGroup("ebommasGroup4", bundle.getString("EBOMMAS_GROUP_4"));
        b.registerFormGroup("ebommasGroup6", bundle.getString("EBOMMAS_GROUP_6"));
        
        return b;
    }
    
    /**
     * Material line block: each Ebommat row names a component item (stkIdMat) and its quantity
     * under a header's stkId.
     */
    private Block createEbommatBlock() {
        Block b = new Block(Ebommat.class, EbommatDBT.class);
        b.setDefaultsApplier(new EbommatDefaultsApplier());
        // Copying a line goes through EbommatDuplicateResetter, which blanks matNo and stkIdMat so
        // the copy does not reuse the original's values.
        b.setDuplicateResetter(new EbommatDuplicateResetter());
        
        b.addTransformSupport(SystemConstantMarks.Bommat_LineType());
        b.addTransformSupport(SystemConstantMarks.Bommat_StatusFlg());
        b.addTransformSupport(SystemConstantMarks._BulkFlg());
        b.addTransformSupport(SystemConstantMarks._FixFlg());
        b.addTransformSupport(SystemConstantMarks._ChkFlg());
        b.addTransformSupport(PQMarks.StkmasAttr1_Name());
        b.addTransformSupport(PQMarks.StkmasAttr2_Name());
        b.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        b.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        b.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        b.addTransformSupport(PQMarks.Optmas_Description());
        b.addTransformSupport(PQMarks.Stkmas_StkMatName());
        b.addTransformSupport(PQMarks.Stkmas_StkMatModel());
        
        b.addValidator(new NotNullValidator("stkId", 2));
        b.addValidator(new NotNullValidator("stkIdMat", 2));
        b.addValidator(new NotNullValidator("matNo", 2));
        b.addValidator(new NotNullValidator("lineType", 2));
        b.addValidator(new NotNullValidator("matQty", 2));
        b.addValidator(new NotNullValidator("fixFlg", 2));
        b.addValidator(new NotNullValidator("shrinkRate", 2));
        // stkId plus matNo must be unique, so a copied line cannot keep its original's matNo,
        // which is why the resetter clears it.
        b.addValidator(new UniqueDatabaseValidator(Ebommat.class,
                new String[]{"stkId", "matNo"}, 1));
        // The line's stkId must already exist as an Ebommas header, so a header has to be saved
        // before its lines.
        b.addValidator(new ForeignDatabaseValidator(Ebommas.class, "stkId", 2));
        b.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, "stkattr1", 2));
        b.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, "stkattr2", 2));
        b.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, "stkattr3", 2));
        b.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, "stkattr4", 2));
        b.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, "stkattr5", 2));
        // Unlike the single-field checks, this one names both stkId and stkIdMat, checking the
        // component item against Stkmas apart from the header check above.
        b.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkIdMat", 2));
        b.addValidator(new ForeignDatabaseValidator(Optmas.class, "optId", 2));
        
        b.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        b.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        b.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        b.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        b.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        // Each attribute has two fields with separate lists: stkattrN uses the detail lists above
        // and stkattrNId uses these attribute lists.
        b.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        b.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        b.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        b.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        b.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        b.registerLOVBean("stkIdMat", LOVBeanMarks.ITEMMAS());
        b.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        
        // stkId is registered read-only on lines, so the item comes from the header rather than
        // from user input.
        b.registerReadOnlyFieldName("stkId");
        
        b.registerFormGroup("ebommasGroup1", bundle.getString("EBOMMAS_GROUP_1"));
        b.registerFormGroup("ebommasGroup2", bundle.getString("EBOMMAS_GROUP_2"));
        b.registerFormGroup("ebommasGroup4", bundle.getString("EBOMMAS_GROUP_4"));
        b.registerFormGroup("ebommasGroup6", bundle.getString("EBOMMAS_GROUP_6"));
        
        return b;
    }
    
    /**
     * Organisation block: one Ebommasorg row per item and organisation, holding route, lead time,
     * eoq and standard cost fields.
     */
    private Block createEbommasorgBlock() {
        Block b = new Block(Ebommasorg.class, EbommasorgDBT.class);
        b.setDefaultsApplier(new EbommasorgDefaultsApplier(
                new ApplicationHomeVariable(applicationHome)));
        
        b.addTransformSupport(PQMarks.Routemas_Description());
        b.addTransformSupport(PQMarks.EpDept_Name());
        b.addTransformSupport(PQMarks.EpOrg_Name());
        b.addTransformSupport(PQMarks.Supplier_Name());
        
        b.addValidator(new NotNullValidator("stkId", 2));
        b.addValidator(new NotNullValidator("orgId", 2));
        b.addValidator(new NotNullValidator("routeId", 2));
        // Every cost field and its total counterpart must be non-null before a save passes.
        b.addValidator(new NotNullValidator("leadTime", 2));
        b.addValidator(new NotNullValidator("eoq", 2));
        b.addValidator(new NotNullValidator("stdMatCost", 2));
        b.addValidator(new NotNullValidator("stdLbCost", 2));
        b.addValidator(new NotNullValidator("stdFohCost", 2));
        b.addValidator(new NotNullValidator("stdVohCost", 2));
        b.addValidator(new NotNullValidator("stdOptCost", 2));
        b.addValidator(new NotNullValidator("stdOsCost", 2));
        b.addValidator(new NotNullValidator("totalStdMatCost", 2));
        b.addValidator(new NotNullValidator("totalStdLbCost", 2));
        b.addValidator(new NotNullValidator("totalStdFohCost", 2));
        b.addValidator(new NotNullValidator("totalStdVohCost", 2));
        b.addValidator(new NotNullValidator("totalStdOptCost", 2));
        b.addValidator(new NotNullValidator("totalStdOsCost", 2));
        // An item may have one row per organisation: stkId and orgId together must be unique.
        b.addValidator(new UniqueDatabaseValidator(Ebommasorg.class,
                new String[]{"stkId", "orgId"}, 1));
        b.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        b.addValidator(new ForeignDatabaseValidator(Ebommas.class, "stkId", 2));
        // The route is checked against Routemas by routeId and orgId together, so a route
        // belonging to a different organisation fails.
        b.addValidator(new ForeignDatabaseValidator(Routemas.class,
                new String[]{"routeId", "orgId"}, 2));
        b.addValidator(new ForeignDatabaseValidator(EpDept.class, "deptId", 2));
        b.addValidator(new ForeignDatabaseValidator(Supplier.class, "suppId", 2));
        
        // Route, department and supplier lists are the organisation-bound variants, and orgId uses
        // ORG rather than the header's ORGSELF.
        b.registerLOVBean("orgId", LOVBeanMarks.ORG());
        b.registerLOVBean("routeId", LOVBeanMarks.ROUTEORG());
        b.registerLOVBean("deptId", LOVBeanMarks.DEPTORG());
        b.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERORG());
        
        b.registerReadOnlyFieldName("stkId");
        // The six totals are read-only yet also required non-null above, so they must be filled in
        // by code rather than typed in.
        b.registerReadOnlyFieldName("totalStdMatCost");
        b.registerReadOnlyFieldName("totalStdLbCost");
        b.registerReadOnlyFieldName("totalStdFohCost");
        b.registerReadOnlyFieldName("totalStdVohCost");
        b.registerReadOnlyFieldName("totalStdOptCost");
        b.registerReadOnlyFieldName("totalStdOsCost");
        
        // Groups 3 and 5 appear only on this block, and group 2 only on the material block.
        b.registerFormGroup("ebommasGroup1", bundle.getString("EBOMMAS_GROUP_1"));
        b.registerFormGroup("ebommasGroup3", bundle.getString("EBOMMAS_GROUP_3"));
        b.registerFormGroup("ebommasGroup4", bundle.getString("EBOMMAS_GROUP_4"));
        b.registerFormGroup("ebommasGroup5", bundle.getString("EBOMMAS_GROUP_5"));
        b.registerFormGroup("ebommasGroup6", bundle.getString("EBOMMAS_GROUP_6"));
        
        return b;
    }
    
    private static final Log LOG = LogFactory.getLog(EBOMMAS.class);
    private final ResourceBundle bundle;
    private final ApplicationHome applicationHome;
    private final Block ebommasBlock;
    private final Block ebommatBlock;
    private final Block ebommasorgBlock;
    /**
     * Root of the block tree; it holds the application home as a value context and the security
     * control.
     */
    private final Master master;
    /**
     * Built once in the constructor; getApplicationView returns it and close cleans it up.
     */
    private final View masterView;
    
    public EBOMMAS() {
        // Loaded first because every create method reads form group titles from it.
        bundle = ResourceBundle.getBundle("ebommas", BundleControl.getAppBundleControl());
        // Built from the shared session objects before the blocks, since the header and
        // organisation defaults appliers take it.
        applicationHome = new ApplicationHome(EBOMMAS.class.getSimpleName(), 
                                                    EpbSharedObjects.getCharset(), 
                                                    EpbSharedObjects.getLocId(), 
                                                    EpbSharedObjects.getOrgId(), 
                                                    EpbSharedObjects.getUserId());
        ebommasBlock  = createEbommasBlock();
        ebommatBlock  = createEbommatBlock();
        ebommasorgBlock  = createEbommasorgBlock();
        // Sub-blocks are attached only after all three blocks exist; the master is rooted at the
        // header alone and reaches the other two through it.
        ebommasBlock.addSubBlock(ebommatBlock);
        ebommasBlock.addSubBlock(ebommasorgBlock);
        master = new Master(ebommasBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // loadAppConfig is given this application and true; the resulting view is kept for
        // getApplicationView and close.
        masterView = MasterViewBuilder.buildMasterView(master, 
                ConfigUtility.loadAppConfig(this, true));
    }
    

}
