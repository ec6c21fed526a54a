/*
 * Swing action that opens an importer dialog for temporary PP card rows, then calls a web service
 * to generate PP cards and, on a positive reply, changes the enquiry view's search style. The
 * constructor reads the VIPCUST setting, builds the import block from it and sets the action's
 * label and icon. The block carries name transforms, not-null and foreign-key validators, a vipId
 * lookup chosen from the VIPCUST and VIPCONT settings, and the two customizing automators.
 * initialize and cleanup are empty.
 */
package com.solrolin.app.ppcard;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ImporterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Pptype;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.TmpPpcard;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.PushImportCommittingThread;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ImportAction extends AbstractAction {

    public void actionPerformed(ActionEvent ae) {
        try {
            // The web service call below runs only after this call returns, on the same thread.
            ImporterViewBuilder.showImporterDialog(blockBlock, PushImportCommittingThread.class, clientConfig);
            String currSiteNum = EpbSharedObjects.getSiteNum();
            EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
            ApplicationHome inHome = applicationHome;
            // Asks the common web service action for GENPPCARD on PPCARD with the current site,
            // org, location and user; the ten trailing arguments are passed as null.
            ReturnValueManager retVal = consumer.consumeCommonWsInterface(inHome.getCharset(), "commonWsAction", "GENPPCARD", "PPCARD", currSiteNum, inHome.getOrgId(), inHome.getLocId(), inHome.getUserId(), null, null, null, null, null, null, null, null, null, null);
            // Both an unresponsive service and a negative reply end the action quietly, leaving
            // the enquiry view's search style unchanged.
            if (!EpbWebServiceConsumer.isResponsive(retVal) || !EpbWebServiceConsumer.isPositiveResponse(retVal)) {
                return;
            }
            EnquiryViewBuilder.setSearchStyle(clientEnquiryView, 1);
        } catch (Throwable exception) {
            // Any Throwable, from the dialog or the service call, is logged and the action returns
            // normally.
            LOG.error("error acting", exception);
        }
    }

    /**
     * Reads vipcustSetting and applicationHome, so it must run after the constructor has set both.
     */
    private Block createTmpPpcardBlock() {
        Block block = new Block(TmpPpcard.class, null);
        block.setDefaultsApplier(new TmpPpcardDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.Pptype_Name());
        // The "B".equals form also handles a null setting: only "B" picks the customer name
        // transform, and anything else, null included, picks the POS VIP master name.
        if ("B".equals(vipcustSetting)) {
            block.addTransformSupport(PQMarks.Customer_VipName());
        } else {
            block.addTransformSupport(PQMarks.PosVipMas_Name());
        }
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.EpUser_ImpUserName());
        block.addTransformSupport(SystemConstantMarks.Ppcard_PpType());
        block.addTransformSupport(SystemConstantMarks.Ppcard_StatusFlg());

        // Each required field gets its own not-null check, all at the same level 2.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("ppId", 2));
        block.addValidator(new NotNullValidator("validDate", 2));
        block.addValidator(new NotNullValidator("expireDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("ppAmt", 2));
        block.addValidator(new NotNullValidator("ppVal", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));

        // Type, currency and pay method keys are checked together with orgId, while org, shop,
        // employee and UOM are checked on their own field.
        block.addValidator(new ForeignDatabaseValidator(Pptype.class, new String[]{"pptypeId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(PosPayMethod.class, new String[]{"pmId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));

        // VIPCONT is read through the application home overload, unlike VIPCUST, which the
        // constructor reads with an explicit POSN, location and org.
        String vipContSetting = BusinessUtility.getAppSetting(applicationHome, "VIPCONT");
        boolean vipcontPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "VIPCONT");
        // With VIPCUST "B", vipId is looked up as a customer and validated by mapping vipId to
        // custId plus orgId. Otherwise, VIPCONT "Y" for a user without the VIPCONT privilege gets
        // a list limited by org and location, and every other case gets the full POS VIP list.
        if ("B".equals(vipcustSetting)) {
            block.registerLOVBean("vipId", LOVBeanMarks.CUSTOMER());
            block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, new String[]{"vipId", "orgId"}, 2));
        } else {
            if (vipContSetting != null && vipContSetting.equals("Y") && !vipcontPri) {
                block.registerLOVBean("vipId", LOVBeanMarks.LIMITPOSVIPMAS(applicationHome.getOrgId(), applicationHome.getLocId()));
            } else {
                block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
            }
            // In the non-"B" branch the same POS VIP foreign key check applies whichever lookup
            // list was chosen.
            block.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", 2));
        }

        // These fill ppType from pptypeId and copy stock master fields from stkId on each row.
        block.addAutomator(new CustomizePptypeIdAutomator());
        block.addAutomator(new CustomizeStkIdAutomator());
        return block;
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    private void postInit() {
        // The label comes from the ppcard bundle, and both descriptions copy it, so it has to be
        // set first.
        putValue(Action.NAME, bundle.getString("ACTION_IMPORT"));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/download16.png")));
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
    }

    private static final Log LOG = LogFactory.getLog(ImportAction.class);
    /**
     * As an instance initializer this runs before the constructor body, so the bundle is ready
     * when postInit is called.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ppcard", BundleControl.getLibBundleControl());
    private final Properties clientConfig;
    private final Block blockBlock;
    private final View clientEnquiryView;
    private final String vipcustSetting;
    private final ApplicationHome applicationHome;

    public ImportAction(View clientEnquiryView, Properties clientConfig, Block clientEntryBlock, ApplicationHome applicationHome) {
        this.clientEnquiryView = clientEnquiryView;
        this.clientConfig = clientConfig;
        this.applicationHome = applicationHome;
        // the block setup depends on the VIPCUST setting, so read it first
        vipcustSetting = BusinessUtility.getAppSetting("POSN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "VIPCUST");
        // postInit comes last, after the block is built.
        this.blockBlock = createTmpPpcardBlock();
        postInit();
    }
}
