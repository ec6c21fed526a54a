/*
 * Builds and wires an enquiry screen over e-wallet data: a master block of EwalletView rows with
 * two detail blocks, EwalletDtl and EcashbackAge rows, each loaded by its own DBT class. The
 * constructor does the wiring. It links the detail blocks under the master, wraps them in an
 * Enquiry with the application home and this object as value contexts, and builds the view from
 * the app config. It then installs a shortcut panel, a criteria component and view-source actions
 * on both detail blocks. close later releases the view and the criteria component in that order.
 */
package com.solrolin.app.enqcashback;

import com.bririren.beans.EcashbackAge;
import com.bririren.beans.EwalletView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EwalletDtl;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQCASHBACK extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * The master block comes first, then the two detail blocks; each call builds a new array
     * holding the same block instances.
     */
    public Block[] getBlocks() {
        return new Block[]{
            this.ewalletViewBlock,
            this.ewalletDtlBlock,
            this.ecashbackAgeBlock
        };
    }

    /**
     * Cleans the view before the criteria component and returns 0. Any Throwable is logged and
     * gives 1, and cleanup steps after the failing one are skipped. closeCondition is not read.
     */
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only "mandatoryCriteriaItems" is answered; any other id, including null, yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * Returns a fresh empty list on each call, so this enquiry declares no mandatory criteria.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        return mandatoryCriteriaItems;
    }

    /**
     * Registers transforms for the org, customer, VIP, VIP class and e-wallet type fields, plus
     * lookup lists bound to orgId, custId, vipId and classId.
     */
    private Block createEwalletViewBlock() {
        Block block = new Block(EwalletView.class, EwalletViewDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(SystemConstantMarks.EwalletDtl_EwalletType());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERFORCLASS());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        return block;
    }

    /**
     * Unlike the master block, this detail block registers no lookup lists.
     */
    private Block createEwalletDtlBlock() {
        Block block = new Block(EwalletDtl.class, EwalletDtlDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.EwalletDtl_Type());
        block.addTransformSupport(SystemConstantMarks.EwalletDtl_EwalletType());
        return block;
    }

    /**
     * Uses the same org, customer and source-code transforms as the EwalletDtl block, but no type
     * transforms.
     */
    private Block createEcashbackAgeBlock() {
        Block block = new Block(EcashbackAge.class, EcashbackAgeDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        return block;
    }

    private static final Log LOG = LogFactory.getLog(ENQCASHBACK.class);
    /**
     * Privilege code that the constructor checks to decide whether the new-detail action is
     * installed.
     */
    private static final String PRI_EDIT = "EDIT";
    /**
     * Field initializers run in declaration order before the constructor body, so the home and all
     * three blocks exist when the constructor links them.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            ENQCASHBACK.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block ewalletViewBlock = this.createEwalletViewBlock();
    private final Block ewalletDtlBlock = this.createEwalletDtlBlock();
    private final Block ecashbackAgeBlock = this.createEcashbackAgeBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQCASHBACK() {
        this.ewalletViewBlock.addSubBlock(this.ewalletDtlBlock);
        this.ewalletViewBlock.addSubBlock(this.ecashbackAgeBlock);
        this.enquiry = new Enquiry(this.ewalletViewBlock);
        // Registering this object lets the enquiry reach mandatoryCriteriaItems through
        // getContextValue.
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiry.addValueContext(this);
        this.enquiry.setSecurityControl(new DefaultSecurityControl());
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(
                this.enquiry,
                ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);

        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        EnquiryViewBuilder.installComponent(
                this.enquiryView,
                this.ewalletViewBlock,
                new BIShortCutPanel(this.enquiryView, this));
        // The component is also kept in a field because close must call its cleanup.
        EnquiryViewBuilder.installCriteriaComponent(
                this.enquiryView,
                this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        // Each action reads the same source fields from the block it is installed on.
        Action viewSourceAction = new ViewSourceAction(
                this.enquiryView,
                this.ewalletDtlBlock,
                3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionAge = new ViewSourceAction(
                this.enquiryView,
                this.ecashbackAgeBlock,
                3, "srcCode", "srcRecKey", "srcLocId");
        // Each detail block gets its view-source action three ways: as a component here, as a menu
        // item, and as the double-click action.
        EnquiryViewBuilder.installComponent(
                this.enquiryView,
                this.ewalletDtlBlock,
                viewSourceAction);
        EnquiryViewBuilder.installComponent(
                this.enquiryView,
                this.ecashbackAgeBlock,
                viewSourceActionAge);
        EnquiryViewBuilder.installMenuItem(
                this.enquiryView,
                this.ewalletDtlBlock,
                new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(
                this.enquiryView,
                this.ecashbackAgeBlock,
                new Action[]{viewSourceActionAge});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(
                this.enquiryView,
                this.ewalletDtlBlock,
                viewSourceAction);
        EnquiryViewBuilder.setDoubleClickTriggeredAction(
                this.enquiryView,
                this.ecashbackAgeBlock,
                viewSourceActionAge);
        // The new-detail action goes on the EwalletDtl block only when checkPrivilege grants EDIT
        // for the current user, location and app code.
        if (BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), this.applicationHome.getAppCode(), PRI_EDIT)) {
            EnquiryViewBuilder.installComponent(
                    this.enquiryView,
                    this.ewalletDtlBlock,
                    new EwalletDtlNewAction(this.enquiryView, this.ewalletDtlBlock, this.applicationHome));
        }
    }
}
