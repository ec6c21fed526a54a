/*
 * Builds a two-level screen where delivery timeslots are nested as detail rows under delivery
 * zones. Field initializers create both blocks, each with its own query class, defaults applier,
 * duplicate resetter, validators, lookup lists and form groups. The constructor then links the
 * timeslot block under the zone block and wraps the zone block in a Master. The Master is given
 * the application home as a value context and a security control, and the view is built from the
 * loaded app config. That view is returned by getApplicationView and torn down in close.
 */
package com.solrolin.app.dlytimeslot;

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
import com.bririren.pst.entity.DeliveryTimeslot;
import com.bririren.pst.entity.Deliveryzone;
import com.bririren.pst.entity.EpOrg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DLYTIMESLOT extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(DLYTIMESLOT.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("dlytimeslot", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(DLYTIMESLOT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in textual order, and both block factories read bundle and
     * applicationHome, so those two fields must stay declared above these lines or the factories
     * would see null.
     */
    private final Block deliveryzoneBlock = createDeliveryzoneBlock();
    private final Block deliveryTimeslotBlock = createDeliveryTimeslotBlock();

    private final Master master;
    private final View masterView;

    public DLYTIMESLOT() {
        // Linking timeslots under zones makes the timeslot query class take its detail path, which
        // loads only the rows of the selected zone; when a search targets the timeslot block
        // itself, it builds the org-filtered master query instead.
        deliveryzoneBlock.addSubBlock(deliveryTimeslotBlock);
        master = new Master(deliveryzoneBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(DLYTIMESLOT.this, true));
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView(){
        return masterView;
    }

    /**
     * Returns the zone block first and the timeslot block second, the same parent-then-child order
     * in which they are linked.
     */
    public Block[] getBlocks() {
        return new Block[]{deliveryzoneBlock, deliveryTimeslotBlock};
    }

    /**
     * Returns 0 when the view cleans up normally; any Throwable from cleanup is logged and
     * reported as 1 instead of being propagated.
     */
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    private Block createDeliveryzoneBlock() {
        Block block = new Block(Deliveryzone.class, DeliveryzoneDBT.class);
        block.setDefaultsApplier(new DeliveryzoneDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new DlytimeslotDuplicateResetter());

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(SystemConstantMarks.Deliveryzone_Type());

        block.addValidator(new NotNullValidator("dlyZoneId", 2));
        // A zone is unique on dlyZoneId alone, so copying a zone only succeeds once the duplicate
        // resetter has cleared that key and a new one has been entered.
        block.addValidator(new UniqueDatabaseValidator(Deliveryzone.class, new String[]{"dlyZoneId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));

        // The org field and both audit user fields get lookup lists.
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        block.registerFormGroup("dlytimeslotGroup1", bundle.getString("DLYTIMESLOT_GROUP_1"));
        block.registerFormGroup("dlytimeslotGroup2", bundle.getString("DLYTIMESLOT_GROUP_2"));
        return block;
    }

    private Block createDeliveryTimeslotBlock() {
        Block block = new Block(DeliveryTimeslot.class, DeliveryTimeslotDBT.class);
        block.setDefaultsApplier(new DeliveryTimeslotDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new DlytimeslotDuplicateResetter());

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(SystemConstantMarks.Weekday_Weekday());

        block.addValidator(new NotNullValidator("dlyZoneId", 2));
        block.addValidator(new NotNullValidator("timeslotId", 2));

        // Uniqueness covers the combination of four fields, so the same timeslotId may repeat when
        // the weekday or the sales amount band differs.
        block.addValidator(new UniqueDatabaseValidator(DeliveryTimeslot.class, new String[]{"timeslotId", "weekday", "fromSalesAmt", "toSalesAmt"}, 1));
        // Each timeslot's dlyZoneId must match an existing zone row.
        block.addValidator(new ForeignDatabaseValidator(Deliveryzone.class, new String[]{"dlyZoneId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new FromHrsValidator());
        block.addValidator(new ToHrsValidator());

        // Both time fields get the time automators supplied by AutomatorMarks.
        block.addAutomator(AutomatorMarks.TimeAutomator("fromHrs"));
        block.addAutomator(AutomatorMarks.TimeAutomator("toHrs"));

        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        // dlyZoneId is read-only in the detail block because the timeslot defaults applier copies
        // it from the parent zone's value context.
        block.registerReadOnlyFieldName("dlyZoneId");

        block.registerFormGroup("dlytimeslotGroup1", bundle.getString("DLYTIMESLOT_GROUP_1"));
        block.registerFormGroup("dlytimeslotGroup2", bundle.getString("DLYTIMESLOT_GROUP_2"));
        return block;
    }
}
