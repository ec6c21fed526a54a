/*
 * Builds the maintenance screen for Marking records. One Block describes the Marking entity with
 * its defaults, lookups, validators and form groups. A Master wraps that block with the
 * application home as a value context and a default security control, and the view is built from
 * the loaded app configuration. When the AUTOCODE setting is "Y", an action that generates a
 * marking id is added to the block as both a component and a menu item. getCreatorBlock builds a
 * second, independent block that always generates ids.
 */
package com.solrolin.app.marking;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Creator;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MARKING extends AbstractApplication implements ValueContext, Creator{

    private static final Log LOG = LogFactory.getLog(MARKING.class);
    
    //Mandatory fields
    private final ResourceBundle bundle = ResourceBundle.getBundle("marking", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session charset, location, organisation and user. It must be declared
     * before markingBlock because field initializers run in textual order, and createMarkingBlock
     * reads both this field and bundle.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(MARKING.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Passing false means the id is generated, and the marking field locked, only when AUTOCODE is
     * "Y".
     */
    private final Block markingBlock = createMarkingBlock(false);
    private final Master master = new Master(markingBlock);
    private final View masterView;
    
    public MARKING() {
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
        
        // AUTOCODE is read again here, apart from the read in createMarkingBlock. With "Y", both
        // the defaults applier and this action generate ids; any other value leaves the view
        // without the action.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome,
                "AUTOCODE"))) {
            Action generateMarkingIdAction = new GenerateMarkingIdAction(masterView,
                    markingBlock, new MarkingIdGenerator(applicationHome));
            MasterViewBuilder.installComponent(masterView, markingBlock,
                    generateMarkingIdAction);
            MasterViewBuilder.installMenuItem(masterView, markingBlock,
                    new Action[]{generateMarkingIdAction});
        }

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
        return new Block[] {markingBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when cleanup succeeds and 1 when it throws anything, logging the error instead
        // of letting it reach the caller.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // No value is offered for any id, so this context adds nothing to lookups made through it.
        return null;
    }
    
    public Block getCreatorBlock() {
        // Passing true attaches an id generator and locks the marking field whatever AUTOCODE
        // says.
        return createMarkingBlock(true);
    }
    
     private Block createMarkingBlock(boolean forCreator) {
        Block block = new Block(Marking.class, MarkingDBT.class);

        String autoGenerateSetting = BusinessUtility.getAppSetting(
                applicationHome, "AUTOCODE");
        // For example, AUTOCODE "N" with forCreator false gives no generator and an editable
        // marking field, while the same setting with forCreator true gives a generator and a
        // locked field.
        boolean autoGenerateMarking = "Y".equals(autoGenerateSetting)
                || forCreator;

        // A null generator makes MarkingDefaultsApplier fill only the organisation and status,
        // leaving the marking id, vessel and start date unset.
        block.setDefaultsApplier(new MarkingDefaultsApplier(new ApplicationHomeVariable(
                applicationHome), autoGenerateMarking ? new MarkingIdGenerator(
                applicationHome) : null));
        block.addTransformSupport(SystemConstantMarks.Marking_StatusFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Marking_RefMarkingName());
        block.addTransformSupport(PQMarks.Mlowner_Name());
        block.addValidator(new NotNullValidator("orgId",
                2));
        block.addValidator(new NotNullValidator("marking",
                2));
        // Uniqueness is checked on the combined orgId and marking pair, not on marking alone.
        block.addValidator(new UniqueDatabaseValidator(Marking.class,
                new String[]{"orgId", "marking"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class,
                "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class,
                "custId", 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class,
                "marking", "refMarking", 2));
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("refMarking", LOVBeanMarks.MARKING());
        block.registerLOVBean("mlownerId", LOVBeanMarks.MLOWNERAGENT());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        // orgId is always locked because the defaults applier sets it from the home organisation.
        block.registerReadOnlyFieldName("orgId");
        // Without a generator the marking field stays editable so the id can be typed by hand.
        if (autoGenerateMarking) {
            block.registerReadOnlyFieldName("marking");
        }
        block.registerFormGroup("markingGroup1", bundle.getString("MARKING_GROUP_1"));
        block.registerFormGroup("markingGroup2", bundle.getString("MARKING_GROUP_2"));
        block.registerFormGroup("markingGroup3", bundle.getString("MARKING_GROUP_3"));
        return block;
    }
}
