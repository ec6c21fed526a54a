/*
 * Builds the application around a master block of Oinvmas records with a nested Taxdtl block. Both
 * blocks are made during field initialization, before the constructor runs. The constructor links
 * them, wraps them in a Master with the home context and a security control, and builds the view
 * from the loaded app config. It then installs the auto-generate, update-status and two export
 * actions on the master block. createOinvmasBlock reads applicationHome and bundle, so those
 * fields must stay declared above the block fields. close only cleans up the view and reports
 * whether that threw.
 */
package com.solrolin.app.oinvmas;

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
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Oinvmas;
import com.bririren.pst.entity.Taxdtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OINVMAS extends AbstractApplication {
    
    private static final Log LOG = LogFactory.getLog(OINVMAS.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("oinvmas", BundleControl.getAppBundleControl());
    
    /**
     * Codes passed to OinvmasExportAction to pick which of the two export variants a button runs;
     * the two buttons differ only by this value.
     */
    private static final String EXPORT_E0401 = "A";
    private static final String EXPORT_E0402 = "B";

    /**
     * Built once from the shared session charset, location, organisation and user; the blocks,
     * validators, defaults applier and actions all read this same instance.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            OINVMAS.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Field initializers run in declaration order, so applicationHome and bundle are already set
     * when these factories read them.
     */
    private final Block oinvmasBlock = this.createOinvmasBlock();
    private final Block taxdtlBlock = this.createTaxdtlBlock();

    private final Master master;
    private final View masterView;
    /** Creates a new application. */
    public OINVMAS() {

        // The detail block is nested before the Master is created, so the Master is built over the
        // complete hierarchy.
        oinvmasBlock.addSubBlock(taxdtlBlock);
        
        master = new Master(this.oinvmasBlock);
        master.addValueContext(applicationHome);
        // <editor-fold defaultstate="collapsed" desc="BODY SECTION CUSTOMIZE CODE">
        // Add security control
        master.setSecurityControl(new DefaultSecurityControl());
        // </editor-fold>
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
            
        //set standard modification to disable
        MasterViewBuilder.setStandardModificationEnabled(masterView, taxdtlBlock, false);

        //[SECTION ACTION ITEM START]
        Action OINVMASAutoGenAction1 = new OINVMASAutoGenAction(applicationHome); 
        // The status action is built from the view and master block so it can act on the selected
        // row; the auto-generate action needs only the home context.
        Action OINVMASUpdateStatusAction1 = new OINVMASUpdateStatusAction(masterView, oinvmasBlock); 
        //[SECTION ACTION ITEM END]

        //[SECTION CUSTOMIZE TOOLBAR BUTTON START]
        
        MasterViewBuilder.installComponent(masterView, oinvmasBlock, OINVMASAutoGenAction1);
        // Each action instance is used for both a toolbar button and a menu item, so both share
        // one name and enabled state.
        MasterViewBuilder.installComponent(masterView, oinvmasBlock, OINVMASUpdateStatusAction1);
        //[SECTION CUSTOMIZE TOOLBAR BUTTON END]

        //[SECTION CUSTOMIZE MENU ITEM START]
        MasterViewBuilder.installMenuItem(masterView, oinvmasBlock, new Action[]{OINVMASAutoGenAction1});
        MasterViewBuilder.installMenuItem(masterView, oinvmasBlock, new Action[]{OINVMASUpdateStatusAction1});
        //[SECTION CUSTOMIZE MENU ITEM END]
        
        MasterViewBuilder.installComponent(masterView, oinvmasBlock, null, true);
        
        // Export buttons are installed after the standard components.
        MasterViewBuilder.installComponent(masterView, oinvmasBlock, new OinvmasExportAction(this.applicationHome,EXPORT_E0401));
        MasterViewBuilder.installComponent(masterView, oinvmasBlock, new OinvmasExportAction(this.applicationHome,EXPORT_E0402));
    }

    /** Gets the home context for this application. Use this object to retrieve
     * the home information. */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return masterView;
    }

    /** Gets the initial blocks associated with this application. */
    @Override
    public Block[] getBlocks() {
        // The master block is listed first and its detail second, matching the nesting set up in
        // the constructor.
        return new Block[]{oinvmasBlock, taxdtlBlock};
    }

    @Override
    public int close(int closeCondition) {
        // <editor-fold defaultstate="collapsed" desc="BODY SECTION CUSTOMIZE CODE">
        try {
             // Returns 0 when cleanup finishes and 1 when it throws; the error is logged instead
             // of being passed on.
             this.masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            
            LOG.error(this, ex);
            return 1;
        }
        // </editor-fold>
    }

    // <editor-fold defaultstate="collapsed" desc="OINVMAS FACTORY">
    private Block createOinvmasBlock() {
        // OinvmasDBT supplies the query for this block, limited to the home organisation.
        Block block1 = new Block(Oinvmas.class, OinvmasDBT.class);
        //[SECTION BLOCK START]
        
        block1.setDefaultsApplier(new OinvmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // The resetter clears the numbering fields when a record is duplicated, so the copy does
        // not clash with the unique check below.
        block1.setDuplicateResetter(new OinvmasDuplicateResetter());
        //[SECTION BLOCK END]

        //[SECTION REGISTER TRANSFORM SUPPORT START]
        block1.addTransformSupport(SystemConstantMarks.Oinvmas_StatusFlg());
        block1.addTransformSupport(SystemConstantMarks._LocContFlg());
        // Transform supports turn stored codes and ids into display text, such as organisation and
        // location names.
        block1.addTransformSupport(PQMarks.EpOrg_Name());
        block1.addTransformSupport(PQMarks.EpLoc_Name());
        //[SECTION REGISTER TRANSFORM SUPPORT END]

        //[SECTION VALIDATOR START]
        block1.addValidator(new NotNullValidator("orgId", 2));
        block1.addValidator(new NotNullValidator("ypFrom", 2));
        block1.addValidator(new NotNullValidator("ypTo", 2));
        block1.addValidator(new NotNullValidator("dateFrom", 2));
        block1.addValidator(new NotNullValidator("dateTo", 2));
        block1.addValidator(new NotNullValidator("statusFlg", 2));
        block1.addValidator(new NotNullValidator("locContFlg", 2));
        block1.addValidator(new NotNullValidator("statusFlg", 2));
        // Uniqueness covers all six fields together, so one organisation and period may hold
        // several ranges as long as the prefix or the start or stop number differs; it uses level
        // 1, unlike the level-2 checks around it.
        block1.addValidator(new UniqueDatabaseValidator(Oinvmas.class, new String[]{"orgId","ypFrom","ypTo","oinvPrefix","startNo","stopNo"}, 1));
        block1.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block1.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        // The tax id must exist for the record's organisation under the same extra clause as the
        // active output-tax list, so the validator accepts what the list offers.
        block1.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAXACTIVE()), 2));
        
        // Date order is checked alongside the not-null checks on dateFrom and dateTo.
        block1.addValidator(new CustomizeDateToValidator());
        //[SECTION VALIDATOR END]

        //[SECTION LOV START]
        block1.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block1.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        // The tax lookup uses the same active output-tax mark as the foreign-key check above.
        block1.registerLOVBean("taxId",LOVBeanMarks.OUTPUTTAXACTIVE());
        block1.registerLOVBean("locId",LOVBeanMarks.LOC());
        //[SECTION LOV END]
        block1.registerLOVBean("orgId", LOVBeanMarks.ORG());
        //[SECTION READONLY FIELD START]
        block1.registerReadOnlyFieldName("orgId");
        // orgId and statusFlg cannot be edited; their values come from OinvmasDefaultsApplier,
        // OinvmasDuplicateResetter or the status action.
        block1.registerReadOnlyFieldName("statusFlg");
        //[SECTION READONLY FIELD END]

        //[SECTION FIELD GROUP START]
        block1.registerFormGroup("oinvmasGroup1", bundle.getString("OINVMAS_GROUP_1"));
        // Group keys must exist in the oinvmas bundle or getString throws while the block is
        // built.
        block1.registerFormGroup("oinvmasGroup2", bundle.getString("OINVMAS_GROUP_2"));
        //[SECTION FIELD GROUP END]

        return block1;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="TAXDTL FACTORY">
    private Block createTaxdtlBlock() {
        // The detail block has no validators or defaults, and the constructor turns off its
        // standard modification.
        Block block1 = new Block(Taxdtl.class, TaxdtlDBT.class);

        //[SECTION REGISTER TRANSFORM SUPPORT START]
        block1.addTransformSupport(SystemConstantMarks.Taxdtl_TaxType());
        block1.addTransformSupport(SystemConstantMarks.Vouline_AccType());
        block1.addTransformSupport(PQMarks.EpOrg_Name());
        block1.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        //[SECTION REGISTER TRANSFORM SUPPORT END]

        //[SECTION FIELD GROUP START]
        block1.registerFormGroup("oinvmasGroup1", bundle.getString("OINVMAS_GROUP_1"));
        block1.registerFormGroup("oinvmasGroup2", bundle.getString("OINVMAS_GROUP_2"));
        block1.registerFormGroup("oinvmasGroup3", bundle.getString("OINVMAS_GROUP_3"));
        // These are the same group names as the master block, plus two more, so the bundle must
        // hold all four keys.
        block1.registerFormGroup("oinvmasGroup4", bundle.getString("OINVMAS_GROUP_4"));
        //[SECTION FIELD GROUP END]

        return block1;
    }
    // </editor-fold>
}
