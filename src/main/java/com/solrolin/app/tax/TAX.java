/*
 * Assembles the tax maintenance application: a header block for EpTax with a sub-block for its
 * EpTaxDtl lines, both driven by one Master. Each block is given its query class, defaults
 * applier, duplicate resetter, validators, lookups and form groups. The application home is built
 * from the shared session values and registered with the master. The view is built last from the
 * master and the loaded app config. close cleans up that view.
 */
package com.solrolin.app.tax;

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
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTaxDtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TAX extends AbstractApplication{
    
    private static final Log LOG = LogFactory.getLog(TAX.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("tax", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(TAX.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in textual order, so applicationHome already exists when the block
     * factories wrap it. Moving these two lines above it would hand the defaults appliers a null
     * home.
     */
    private final Block epTaxBlock = createEpTaxBlock();
    private final Block epTaxDtlBlock = createEpTaxDtlBlock();
    private final Master master;
    private final View masterView;

    public TAX() {
        // The detail block is attached before the Master is created, and the Master receives only
        // the header block.
        epTaxBlock.addSubBlock(epTaxDtlBlock);
        master = new Master(epTaxBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // The view is built only after the value context and security control are in place on the
        // master.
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
        // Returns a new array on each call, with the header block first.
        return new Block[] {epTaxBlock, epTaxDtlBlock};
    }
    
    /**
     * closeCondition is not read. The method returns 0 when view cleanup succeeds, and 1 after
     * logging any Throwable it throws.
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
     * orgId is read-only on this block because EpTaxDefaultsApplier fills it from the home org.
     * accId and returnTaxId get lookup lists, and accId is also checked against Accmas.
     */
    private Block createEpTaxBlock() {
        Block block = new Block(EpTax.class, EpTaxDBT.class);
        block.setDefaultsApplier(new EpTaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new EpTaxDuplicateResetter());
        
        block.addTransformSupport(SystemConstantMarks.EpTax_TaxCat());
        block.addTransformSupport(SystemConstantMarks.EpTax_TaxFlg());
        block.addTransformSupport(SystemConstantMarks.EpTax_TaxMode1());
        block.addTransformSupport(SystemConstantMarks.EpTax_TaxMode2());
        block.addTransformSupport(SystemConstantMarks.EpTax_TaxType());
        block.addTransformSupport(SystemConstantMarks._CustomFlg());
        block.addTransformSupport(SystemConstantMarks.EpTax_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.EpTax_LhdnTaxCatId());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.EpTax_ReturnTaxName());

        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        // A header is unique on the pair taxId and orgId, so the same taxId may exist under
        // different orgs.
        block.addValidator(new UniqueDatabaseValidator(EpTax.class, new String[] {"taxId", "orgId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId"}, 2));
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("returnTaxId", LOVBeanMarks.TAX());
        
        block.registerReadOnlyFieldName("orgId");
        block.registerFormGroup("taxGroup1", bundle.getString("TAX_GROUP_1"));
        block.registerFormGroup("taxGroup2", bundle.getString("TAX_GROUP_2"));
        return block;
    }
    
    /**
     * Both key fields are read-only here because EpTaxDtlDefaultsApplier copies them from the
     * header. A detail line must reference an existing EpTax by taxId and orgId, and is unique on
     * those plus eftDate.
     */
    private Block createEpTaxDtlBlock() {
        Block block = new Block(EpTaxDtl.class, EpTaxDtlDBT.class);
        block.setDefaultsApplier(new EpTaxDtlDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new EpTaxDuplicateResetter());

        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("eftDate", 2));
        block.addValidator(new UniqueDatabaseValidator(EpTaxDtl.class, new String[] {"taxId", "orgId", "eftDate"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[] {"taxId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));

        block.registerReadOnlyFieldName("taxId");
        block.registerReadOnlyFieldName("orgId");
        block.registerFormGroup("taxGroup1", bundle.getString("TAX_GROUP_1"));
        block.registerFormGroup("taxGroup2", bundle.getString("TAX_GROUP_2"));
        return block;
    }
    
}
