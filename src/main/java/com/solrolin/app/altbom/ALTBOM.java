/*
 * Sets up the alternative-material maintenance screen. It builds one Block over BommatAlt rows and
 * gives it a query thread, defaults, a duplicate resetter, lookup transforms, validators, LOV
 * lookups and two automators, then wraps it in a Master and builds that into a view. Field
 * initializers run top to bottom before the constructor body, so the bundle and application home
 * exist when the block is built, and the block exists when the Master is created. The constructor
 * adds the home as a value context, sets security and builds the view, which close later cleans
 * up.
 */
package com.solrolin.app.altbom;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Bommas;
import com.bririren.pst.entity.Bommat;
import com.bririren.pst.entity.BommatAlt;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ALTBOM extends AbstractApplication{
    private static final Log LOG = LogFactory.getLog(ALTBOM.class);
    
    // sub components
    private final ResourceBundle bundle = ResourceBundle.getBundle("altbom", BundleControl.getAppBundleControl());
    
    /**
     * Holds the session's charset, location, org and user ids. It is declared before
     * bommatAltBlock because the defaults applier built there wraps it; declared below, it would
     * still be null when that applier is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ALTBOM.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block bommatAltBlock = createBommatAltBlock();
    private final Master master = new Master(bommatAltBlock);
    /**
     * Final but assigned only in the constructor, after the master has its value context and
     * security control.
     */
    private final View masterView;
    
    // property getters
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return masterView;
    }

    /**
     * Returns a new one-element array on each call, so callers cannot replace the stored block
     * through it.
     */
    public Block[] getBlocks() {
        return new Block[]{bommatAltBlock};
    }

    /**
     * Returns 0 once the view has been cleaned up, or 1 if cleanup throws; the throwable is logged
     * and not rethrown.
     */
    public int close(int closeCondition) {
        try{
            
            masterView.cleanup();
            
            return 0;
        }catch(Throwable throwable){
            LOG.error(this, throwable);
        }
        return 1;
    }
    
    private Block createBommatAltBlock(){
        // BommatAltDBT supplies the SELECT that loads the BommatAlt entities for this block.
        Block _bommatAltBlock = new Block(BommatAlt.class, BommatAltDBT.class);
        _bommatAltBlock.setDefaultsApplier(new BommatAltDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        _bommatAltBlock.setDuplicateResetter(new BommatAltDuplicateResetter());
        _bommatAltBlock.addTransformSupport(PQMarks.Stkmas_StkAltModel());
        _bommatAltBlock.addTransformSupport(PQMarks.Stkmas_StkMatModel());
        _bommatAltBlock.addTransformSupport(PQMarks.Stkmas_Model());
        _bommatAltBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        _bommatAltBlock.addTransformSupport(PQMarks.Stkmas_StkMatNameLang());
        _bommatAltBlock.addTransformSupport(PQMarks.Stkmas_StkAltNameLang());
        _bommatAltBlock.addTransformSupport(PQMarks.Stkmas_UomId());
        _bommatAltBlock.addTransformSupport(PQMarks.Stkmas_StkMatUomId());
        _bommatAltBlock.addTransformSupport(PQMarks.Stkmas_StkAltUomId());
        _bommatAltBlock.addTransformSupport(PQMarks.Bommas_Name());
        _bommatAltBlock.addTransformSupport(PQMarks.Stkmas_StkMatName());
        _bommatAltBlock.addTransformSupport(PQMarks.Stkmas_StkAltName());
        _bommatAltBlock.addTransformSupport(SystemConstantMarks._FixFlg());
        // Five fields must be non-null. The defaults applier sets matQty and shrinkRate to zero
        // and fixFlg to N, so a new row meets three of these checks unless the user clears them.
        _bommatAltBlock.addValidator(new NotNullValidator("stkId", 2));
        _bommatAltBlock.addValidator(new NotNullValidator("matNo", 2));
        _bommatAltBlock.addValidator(new NotNullValidator("matQty", 2));
        _bommatAltBlock.addValidator(new NotNullValidator("fixFlg", 2));
        _bommatAltBlock.addValidator(new NotNullValidator("shrinkRate", 2));
        // The four fields together form the key checked for uniqueness against stored rows.
        // BommatAltDuplicateResetter clears matNo and stkIdAlt on copies, so a duplicated row does
        // not repeat this key straight away.
        _bommatAltBlock.addValidator(new UniqueDatabaseValidator(BommatAlt.class, new String[]{"stkId", "matNo", "stkIdAlt", "bomOrgId"}, 1));
        // The parent BOM must exist in Bommas, and the stkId, matNo, bomOrgId triple must match an
        // existing Bommat material line.
        _bommatAltBlock.addValidator(new ForeignDatabaseValidator(Bommas.class, "stkId", 2));
        _bommatAltBlock.addValidator(new ForeignDatabaseValidator(Bommat.class, new String[]{"stkId", "matNo", "bomOrgId"}, 2));
        // the alternative item must exist as a stock item
        _bommatAltBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkIdAlt", 2));
        _bommatAltBlock.registerLOVBean("stkId", LOVBeanMarks.BOMMAS());
        _bommatAltBlock.registerLOVBean("stkIdAlt", LOVBeanMarks.ITEMMAS());
        _bommatAltBlock.registerLOVBean("stkIdMat", LOVBeanMarks.ITEMMAS());
        _bommatAltBlock.registerLOVBean("matNo", LOVBeanMarks.BOMMATNO());
        // Both automators fill stkIdMat and bomOrgId from BOMMAT, one with matNo as its source
        // field and one with stkId. Those two fields are then registered read-only, so users do
        // not type them.
        _bommatAltBlock.addAutomator(new CustomizeMatNoAutomator());
        _bommatAltBlock.addAutomator(new CustomizeStkIdAutomator());
        _bommatAltBlock.registerReadOnlyFieldName("stkIdMat");
        _bommatAltBlock.registerReadOnlyFieldName("bomOrgId");
        // ResourceBundle.getString throws MissingResourceException if a caption key is absent,
        // which would stop construction.
        _bommatAltBlock.registerFormGroup("altbomGroup1", bundle.getString("ALTBOM_GROUP_1"));
        _bommatAltBlock.registerFormGroup("altbomGroup2", bundle.getString("ALTBOM_GROUP_2"));
        _bommatAltBlock.registerFormGroup("altbomGroup3", bundle.getString("ALTBOM_GROUP_3"));
        
        return _bommatAltBlock;
    }
        
    
    // constructor
    public ALTBOM() {
        // BommatAltDBT.setup calls findApplicationHome; if it finds none, it swaps its org filter
        // for CriteriaItem.NEVER_TRUE.
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // The view is built only after the value context and security control are set, since
        // buildMasterView receives the configured master.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(masterView, 1);
    }
}
