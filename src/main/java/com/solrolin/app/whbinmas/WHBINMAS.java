/*
 * Sets up a maintenance screen for Whbinmas records, with each Whbinmas row as a master record and
 * a read-only list of WhbinmasLastin rows beneath it. Field initializers create the two blocks
 * with their validators, lookups and display transforms. The constructor then links the detail
 * block under the master and wraps both in a Master with this application's home and security
 * control. It builds the view from that Master and adds a print action. The framework reads the
 * blocks, view and context values back through the public getters, and close releases the view.
 */
package com.solrolin.app.whbinmas;

import com.bririren.beans.WhbinmasLastin;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Whbinmas;
import com.bririren.pst.entity.Whbintype;
import com.bririren.pst.entity.Whmas;
import com.bririren.pst.entity.Whowner;
import com.bririren.pst.entity.Whpacktype;
import com.bririren.pst.entity.Whzonemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WHBINMAS extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return masterView;
    }

    /**
     * Master block first, then the detail block; a new array is built on each call.
     */
    public Block[] getBlocks() {
        return new Block[]{whbinmasBlock, whbinmasLastinBlock};
    }

    /**
     * Returns 0 once the view is cleaned up; any Throwable from cleanup is logged and 1 is
     * returned instead.
     */
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
        }

        return 1;
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    public Object getContextValue(String valueId) {
        // The literal is on the left, so a null valueId simply falls through to the null result.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // No mandatory criteria are defined, so callers always get a fresh, empty list.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        return mandatoryCriteriaItems;
    }

    /**
     * Configures the master block: whbinId, whId, whzoneId and statusFlg must be non-null, the
     * pair (whId, whbinId) must be unique across Whbinmas, and each id field that refers to
     * another entity must exist there.
     */
    private Block createWhbinmasBlock() {
        Block block = new Block(Whbinmas.class, WhbinmasDBT.class);

        // The defaults applier reads app settings through applicationHome, so that field must
        // already be set when this method runs.
        block.setDefaultsApplier(new WhbinmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // The resetter clears the key pair on a copied row, so the copy cannot repeat its source's
        // (whId, whbinId) under the unique check.
        block.setDuplicateResetter(new WhbinmasDuplicateResetter());

        //Transform support
        block.addTransformSupport(SystemConstantMarks.Whbinmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Whbinmas_StagingFlg());
        block.addTransformSupport(PQMarks.Whbintype_Name());
        block.addTransformSupport(PQMarks.Whowner_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Whzonemas_Name());
        block.addTransformSupport(PQMarks.Whpacktype_Name());

        //Mandatory fields
        block.addValidator(new NotNullValidator("whbinId", 2));
        block.addValidator(new NotNullValidator("whId", 2));
        block.addValidator(new NotNullValidator("whzoneId", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));

        //Unique Validator
        block.addValidator(new UniqueDatabaseValidator(Whbinmas.class, new String[]{"whId", "whbinId"}, 1));


        //FK
        block.addValidator(new ForeignDatabaseValidator(Whmas.class, "whId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whbintype.class, "bintypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whowner.class, "whownerId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whzonemas.class, "whzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whpacktype.class, "whpacktypeId", 2));

        //LOV
        block.registerLOVBean("whpacktypeId", LOVBeanMarks.WHPACKTYPE());
        block.registerLOVBean("whzoneId", LOVBeanMarks.WHZONE());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("whownerId", LOVBeanMarks.WHOWNER());
        block.registerLOVBean("bintypeId", LOVBeanMarks.WHBINTYPE());
        // Both user id fields share the same USER lookup.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        //Form Group
        block.registerFormGroup("whbinmasGroup1", bundle.getString("WHBINMAS_GROUP_1"));
        // Group titles come from the whbinmas resource bundle, so bundle must also be initialized
        // before this method runs.
        block.registerFormGroup("whbinmasGroup2", bundle.getString("WHBINMAS_GROUP_2"));

        return block;
    }

    private Block createWhbinmasLastinBlock() {
        // Configures the detail block: each row must point to an existing Whbinmas through the
        // (whId, whbinId) pair, and all thirteen fields of its unique key are registered
        // read-only.
        Block block = new Block(WhbinmasLastin.class, WhbinmasLastinDBT.class);

        //Transform support
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Skumas_Model());
        block.addTransformSupport(PQMarks.Skumas_Name());


        //Mandatory fields
        block.addValidator(new NotNullValidator("whId", 2));
        block.addValidator(new NotNullValidator("whbinId", 2));

        //Unique Validator
        block.addValidator(new UniqueDatabaseValidator(WhbinmasLastin.class, new String[]{"stkId", "whId", "whbinId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5", "batchId1", "batchId2", "batchId3", "batchId4", "srnId"}, 1));


        //FK
        block.addValidator(new ForeignDatabaseValidator(Whbinmas.class, new String[]{"whId", "whbinId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));

        //Non Editable fields
        block.registerReadOnlyFieldName("whId");
        block.registerReadOnlyFieldName("whbinId");
        block.registerReadOnlyFieldName("stkattr1");
        block.registerReadOnlyFieldName("stkattr2");
        block.registerReadOnlyFieldName("stkattr3");
        block.registerReadOnlyFieldName("stkattr4");
        block.registerReadOnlyFieldName("stkattr5");
        block.registerReadOnlyFieldName("batchId1");
        block.registerReadOnlyFieldName("batchId2");
        block.registerReadOnlyFieldName("batchId3");
        block.registerReadOnlyFieldName("batchId4");
        block.registerReadOnlyFieldName("srnId");
        block.registerReadOnlyFieldName("inDate");
        block.registerReadOnlyFieldName("stkId");

        // The source-reference columns are locked as well.
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("binstkKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        //Form Group
        block.registerFormGroup("whbinmasGroup1", bundle.getString("WHBINMAS_GROUP_1"));
        // Reuses the master's group keys, so both blocks show the same section titles.
        block.registerFormGroup("whbinmasGroup2", bundle.getString("WHBINMAS_GROUP_2"));

        return block;
    }
    //Constants
    private static final Log LOG = LogFactory.getLog(WHBINMAS.class);
    //Fields
    private final ResourceBundle bundle = ResourceBundle.getBundle("whbinmas", BundleControl.getAppBundleControl());
    /**
     * Names the application by its simple class name and takes the charset, loc, org and user ids
     * from the shared session objects.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(WHBINMAS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run top to bottom, so the blocks are built only after bundle and
     * applicationHome exist; moving these lines above those fields would give the factory methods
     * null references.
     */
    private final Block whbinmasBlock = createWhbinmasBlock();
    private final Block whbinmasLastinBlock = createWhbinmasLastinBlock();
    private final Master master;
    private final View masterView;

    public WHBINMAS() {

        // Linked before Master and the view are built from whbinmasBlock, so both are created with
        // the detail block already in place.
        whbinmasBlock.addSubBlock(whbinmasLastinBlock);

        master = new Master(whbinmasBlock);
        // Registers the application home as a value context; the query builders look it up through
        // findApplicationHome.
        master.addValueContext(applicationHome);
        // The security control decides whether a Whbinmas row may be removed.
        master.setSecurityControl(new WhbinmasSecurityControl());

        // Built last among the setup steps because it takes the fully configured master.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));

        //Print Reports Support
        Action printDynamicReportAction = new PrintDynamicReportAction(masterView, this, whbinmasBlock);
        // The print action needs the built view, and is installed both as a component and as a
        // menu item on the master block.
        MasterViewBuilder.installComponent(masterView, whbinmasBlock, printDynamicReportAction);
        MasterViewBuilder.installMenuItem(masterView, whbinmasBlock, new Action[]{printDynamicReportAction});



        // Applied after the view exists because it acts on that view.
        MasterViewBuilder.setStandardModificationEnabled(masterView, whbinmasLastinBlock, false);// lastin not allow insert update delete


    }
}
