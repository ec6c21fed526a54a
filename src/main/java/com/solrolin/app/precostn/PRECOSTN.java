/*
 * Assembles the pre-costing application: a single Precostmas block with its query thread,
 * defaults, validators, pick lists, read-only fields and cost automators, wrapped in a Master and
 * a master view. Field initializers build the bundle, the home and the block in that order. The
 * constructor then gives the master the home and a security control and builds the view from the
 * app config. The framework reaches the home, view and block through the overrides, and close
 * tears the view down.
 */
package com.solrolin.app.precostn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Precostmas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.math.BigDecimal;
import java.util.Date;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Pre-costing (PRECOSTN): one block of Precostmas records in a master view. A stock id fills the
 * name and unit; each total cost is kept equal to its cost plus its distributed cost.
 */
public class PRECOSTN extends AbstractApplication {

    /**
     * Used only by close, to record a cleanup failure.
     */
    private static final Log LOG = LogFactory.getLog(PRECOSTN.class);
    /**
     * Field initializers run in declaration order: the bundle and applicationHome must stand
     * before the block, whose create method reads both.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("precostn", BundleControl.getAppBundleControl());
    /**
     * Identity built from the shared session values: the simple class name PRECOSTN plus charset,
     * location, org and user. The block's defaults applier and the master both use this same
     * instance.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PRECOSTN.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block precostmasBlock = createPrecostmasBlock();
    /**
     * The master wraps the one block, so it must be declared after the block field.
     */
    private final Master master = new Master(precostmasBlock);
    /**
     * Assigned in the constructor, once the master has its value context and security control.
     */
    private final View masterView;

    public PRECOSTN() {
        // The application home is added before the view is built, so the query and the defaults
        // applier find the home org.
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // The view is built last, so every setting made on the block and master is already in
        // place when the config is applied.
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
        // A new one-element array is made on each call, so a caller cannot swap the held block
        // through it.
        return new Block[]{precostmasBlock};
    }

    /**
     * Returns 0 when the view cleaned up and 1 when cleanup threw; the error is logged.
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

    private Block createPrecostmasBlock() {
        // Pairs the entity with PrecostmasDBT, whose setup builds the search SQL for this block.
        final Block block = new Block(Precostmas.class, PrecostmasDBT.class);
        // The defaults read the home through the same ApplicationHome instance that the master
        // holds as a value context.
        block.setDefaultsApplier(new PrecostmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        // The trailing number is a level passed with each validator: all four not-null checks use
        // 2 and the uniqueness check uses 1.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("stkId", 2));
        // A document id is unique within its organisation.
        block.addValidator(new UniqueDatabaseValidator(Precostmas.class, new String[]{"orgId", "docId"}, 1));
        // A typed stock id is accepted only if the stock picker could have offered it.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMAS()), 2));
        // Pick lists for stock, unit and the two user fields. The stock list is the same LOV that
        // the foreign validator's extra clause is built from.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        // Org, location and status are set by the defaults applier; the totals are kept by the
        // automators below.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("statusFlg");
        block.registerReadOnlyFieldName("totalLbCost");
        block.registerReadOnlyFieldName("totalFohCost");
        block.registerReadOnlyFieldName("totalVohCost");
        block.registerReadOnlyFieldName("totalOptCost");
        // The stock id automator is added first. The custom automators follow in pairs, one for
        // the cost and one for the distributed cost, for each of lb, foh, voh and opt.
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(new CustomizeLbCostAutomator());
        block.addAutomator(new CustomizeDistLbCostAutomator());
        block.addAutomator(new CustomizeFohCostAutomator());
        block.addAutomator(new CustomizeDistFohCostAutomator());
        block.addAutomator(new CustomizeVohCostAutomator());
        block.addAutomator(new CustomizeDistVohCostAutomator());
        block.addAutomator(new CustomizeOptCostAutomator());
        block.addAutomator(new CustomizeDistOptCostAutomator());
        // Captions come from the precostn bundle. A missing key makes getString throw
        // MissingResourceException while the fields initialize, so the constructor fails.
        block.registerFormGroup("precostnGroup1", bundle.getString("PRECOSTN_GROUP_1"));
        block.registerFormGroup("precostnGroup2", bundle.getString("PRECOSTN_GROUP_2"));
        return block;
    }

    /**
     * Fills a new pre-costing with the home org and location, today's date, status A, a quantity
     * of one and zero costs, so that every total starts at zero.
     */
    private static final class PrecostmasDefaultsApplier extends DatabaseDefaultsApplier {

        /**
         * The status written on every new record. statusFlg is read-only in the block, so this is
         * the value the user sees.
         */
        private static final Character STATUS_ACTIVE = Character.valueOf('A');
        private final ApplicationHomeVariable applicationHomeVariable;

        PrecostmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
            this.applicationHomeVariable = applicationHomeVariable;
        }

        @Override
        public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
            // The inherited defaults run first, so the values set below overwrite anything they
            // wrote to the same fields.
            super.applyDefaults(applicant, valueContexts);
            final Precostmas precostmas = (Precostmas) applicant;
            precostmas.setOrgId(applicationHomeVariable.getHomeOrgId());
            precostmas.setLocId(applicationHomeVariable.getHomeLocId());
            // new Date() holds the current time as well as the day.
            precostmas.setDocDate(new Date());
            precostmas.setStatusFlg(STATUS_ACTIVE);
            // Quantity starts at one, not zero.
            precostmas.setQty(BigDecimal.ONE);
            // Zero for every cost, distributed cost and total already satisfies total = cost +
            // distributed (0 = 0 + 0) before any automator runs.
            precostmas.setLbCost(BigDecimal.ZERO);
            precostmas.setDistLbCost(BigDecimal.ZERO);
            precostmas.setTotalLbCost(BigDecimal.ZERO);
            precostmas.setFohCost(BigDecimal.ZERO);
            precostmas.setDistFohCost(BigDecimal.ZERO);
            precostmas.setTotalFohCost(BigDecimal.ZERO);
            precostmas.setVohCost(BigDecimal.ZERO);
            precostmas.setDistVohCost(BigDecimal.ZERO);
            precostmas.setTotalVohCost(BigDecimal.ZERO);
            precostmas.setOptCost(BigDecimal.ZERO);
            precostmas.setDistOptCost(BigDecimal.ZERO);
            precostmas.setTotalOptCost(BigDecimal.ZERO);
        }
    }
}
