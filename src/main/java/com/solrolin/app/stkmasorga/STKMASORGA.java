/*
 * Builds the maintenance and enquiry screen for per-organisation stock records (StkmasOrg). The
 * constructor first reads the STKMAS CHGTYPE application setting, then builds one configured block
 * and wraps it in a Master that receives applicationHome as its value context. It then builds the
 * view from the loaded application config and preloads a search criterion on the current
 * organisation. It also installs a stock quantity action on the view. The setting must be read
 * before createStkmasOrgBlock runs, because both the optional type automator and the security
 * control depend on it.
 */
package com.solrolin.app.stkmasorga;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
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
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Qc;
import com.bririren.pst.entity.Stkgl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.StockQuantityAction;

import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.stkmas.CustomListPriceAutomator;
import com.solrolin.app.stkmas.CustomNetPriceAutomator;
import com.solrolin.app.stkmas.CustomDiscChrAutomator;
import com.solrolin.app.stkmas.CustomRetailDiscChrAutomator;
import com.solrolin.app.stkmas.CustomRetailListPriceAutomator;
import com.solrolin.app.stkmas.CustomRetailNetPriceAutomator;
import com.solrolin.app.stkmas.CustomStdCostAutomator;

public class STKMASORGA extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(STKMASORGA.class);
    /**
     * Compared as YES.equals(setting), so a missing (null) CHGTYPE setting simply counts as not
     * enabled.
     */
    private final static String YES = "Y";
    /**
     * Supplies the titles of the three form groups registered at the end of createStkmasOrgBlock.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("stkmasorga", BundleControl.getAppBundleControl());
    /**
     * Read once in the constructor and shared by the automator choice and
     * StkmasOrgSecurityControl, so changing the setting takes effect only for a newly built
     * screen.
     */
    private final String chgtypeSetting;
    /**
     * Initialised with the field, before the constructor body runs, so its location and
     * organisation ids are ready for the setting lookup, the defaults applier and the orgId
     * criterion.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(STKMASORGA.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block stkmasOrgBlock;
    private final Master master;
    private final View masterView;

    public STKMASORGA() {
        // Assigned before createStkmasOrgBlock is called because that method reads chgtypeSetting;
        // swapping these two lines would always see null and drop the type automator.
        chgtypeSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(),
                "CHGTYPE");
        stkmasOrgBlock = createStkmasOrgBlock();//创建block
        master = new Master(stkmasOrgBlock);
        master.addValueContext(applicationHome);
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
        MasterViewBuilder.setSearchStyle(masterView, 1);

        // Pre-load a criteria item
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // An "=" criterion on the login organisation, so the enquiry starts out restricted to that
        // organisation's rows rather than every organisation's.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(masterView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // add action component
        Action stockQuantityAction = new StockQuantityAction(masterView, stkmasOrgBlock);
        EnquiryViewBuilder.installComponent(masterView, stkmasOrgBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(masterView, stkmasOrgBlock, new Action[]{stockQuantityAction});///查询界面多出对话框以及菜单
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.masterView;
    }

    @Override
    public Block[] getBlocks() {
        // A new one-element array is returned on each call, so callers cannot alter the block list
        // held by this screen.
        return new Block[]{stkmasOrgBlock};
    }

    @Override
    public int close(int condition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    private Block createStkmasOrgBlock() {
        // Pairs the StkmasOrg entity with StkmasOrgDBT, the class handed to the block alongside
        // it.
        Block block = new Block(StkmasOrg.class, StkmasOrgDBT.class);
        block.setDefaultsApplier(new StkmasOrgDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new StkmasOrgDuplicateResetter());
        // Registers value transforms for each flag or code field, and below them for the related
        // name lookups of organisation, QC, stock GL, inventory movement, pptype and stock.
        block.addTransformSupport(SystemConstantMarks._RefFlg1());
        block.addTransformSupport(SystemConstantMarks._RefFlg2());
        block.addTransformSupport(SystemConstantMarks._RefFlg3());
        block.addTransformSupport(SystemConstantMarks._RefFlg4());
        block.addTransformSupport(SystemConstantMarks._PostaccFlg());
        block.addTransformSupport(SystemConstantMarks._HeadDiscFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        block.addTransformSupport(SystemConstantMarks.StkmasOrg_BoContFlg());
        block.addTransformSupport(SystemConstantMarks.PurchargeOrg_DisType());
        block.addTransformSupport(SystemConstantMarks.StkmasOrg_Type());
        block.addTransformSupport(SystemConstantMarks.StkmasOrg_Source());
        block.addTransformSupport(SystemConstantMarks.Stkmas_PoCategory());
        block.addTransformSupport(SystemConstantMarks.Stkmas_PrCategory());
        block.addTransformSupport(SystemConstantMarks._Batch1ContFlg());
        block.addTransformSupport(SystemConstantMarks._Batch2ContFlg());
        block.addTransformSupport(SystemConstantMarks._Batch3ContFlg());
        block.addTransformSupport(SystemConstantMarks._Batch4ContFlg());
        block.addTransformSupport(SystemConstantMarks._SrnContFlg());
        block.addTransformSupport(SystemConstantMarks._Batch1FifoFlg());
        block.addTransformSupport(SystemConstantMarks._Batch2FifoFlg());
        block.addTransformSupport(SystemConstantMarks._Batch3FifoFlg());
        block.addTransformSupport(SystemConstantMarks._Batch4FifoFlg());
        block.addTransformSupport(SystemConstantMarks._SrnFifoFlg());
        block.addTransformSupport(SystemConstantMarks._BatchDateContFlg());
        block.addTransformSupport(SystemConstantMarks._BatchDateFifoFlg());
        block.addTransformSupport(SystemConstantMarks._HaveTransactions());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Iqc_Name());
        block.addTransformSupport(PQMarks.Stkgl_Name());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.Pptype_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        // The seven price and cost automators are always added, in this order; the type automator
        // is added after them only when the setting allows it.
        block.addAutomator(new CustomListPriceAutomator());
        block.addAutomator(new CustomNetPriceAutomator());
        block.addAutomator(new CustomDiscChrAutomator());
        block.addAutomator(new CustomRetailDiscChrAutomator());
        block.addAutomator(new CustomRetailListPriceAutomator());
        block.addAutomator(new CustomRetailNetPriceAutomator());
        block.addAutomator(new CustomStdCostAutomator());
        // Only the exact value "Y" enables CustomTypeAutomator; any other value, including
        // lower-case "y" or null, leaves it out.
        if (YES.equals(chgtypeSetting)) {
            block.addAutomator(new CustomTypeAutomator());
        }
        // Every price, cost, margin and control field listed here is mandatory; all these
        // validators share the same level argument 2.
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("stdCost", 2));
        block.addValidator(new NotNullValidator("lastGrCost", 2));
        block.addValidator(new NotNullValidator("vipPointCoef", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));
        block.addValidator(new NotNullValidator("retailListPrice", 2));
        block.addValidator(new NotNullValidator("retailDiscNum", 2));
        block.addValidator(new NotNullValidator("retailNetPrice", 2));
        block.addValidator(new NotNullValidator("retailMinPrice", 2));
        block.addValidator(new NotNullValidator("margin", 2));
        block.addValidator(new NotNullValidator("retailMargin", 2));

        block.addValidator(new NotNullValidator("type", 2));
        block.addValidator(new NotNullValidator("source", 2));
        block.addValidator(new NotNullValidator("batchDateFifoFlg", 2));
        block.addValidator(new NotNullValidator("batchDateContFlg", 2));

        // Uniqueness is checked on the stkId and orgId pair together, so one stock item may have
        // one record per organisation, and the level argument here is 1.
        block.addValidator(new UniqueDatabaseValidator(StkmasOrg.class, new String[]{"stkId", "orgId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // The entity key qcId is matched against this block's iqcId field, since the two names
        // differ.
        block.addValidator(new ForeignDatabaseValidator(Qc.class, "qcId", "iqcId", 2));
        // The input tax must exist for the same orgId and have TAX_TYPE 'I'; an output tax id, or
        // a tax from another organisation, fails this check.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class,
                new String[]{"taxId", "orgId"},
                new String[]{"inputTaxId", "orgId"},
                "TAX_TYPE = 'I'",
                2));
        // Mirrors the input tax check, but only tax rows with TAX_TYPE 'O' in the same
        // organisation are accepted for outputTaxId.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class,
                new String[]{"taxId", "orgId"},
                new String[]{"outputTaxId", "orgId"},
                "TAX_TYPE = 'O'",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkgl.class, "stkglId", 2));
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());//跨界面搜索按钮
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("iqcId", LOVBeanMarks.QC());
        block.registerLOVBean("stkglId", LOVBeanMarks.STKGLORG());
        block.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVE());
        block.registerLOVBean("pptypeId", LOVBeanMarks.PPTYPE());
        block.registerLOVBean("outputTaxId", LOVBeanMarks.OUTPUTTAXORG());
        block.registerLOVBean("inputTaxId", LOVBeanMarks.INPUTTAXORG());
        // discNum and retailDiscNum are read-only yet also required by not-null validators above,
        // so their values have to be filled without the user typing them.
        block.registerReadOnlyFieldName("discNum");//字段设为只读。
        block.registerReadOnlyFieldName("retailDiscNum");
        block.registerReadOnlyFieldName("haveTransactions");
        // Maps fields to privilege codes; several fields share one code, so, for example, the
        // single PRICE privilege governs list, net, minimum and all four reference prices
        // together.
        StkmasOrgSecurityControl securityControl
                = new StkmasOrgSecurityControl(chgtypeSetting);
        // Purchase price, standard cost and last goods-received cost all fall under COSTPRICE
        // rather than PRICE.
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("lastGrCost", "COSTPRICE");
        securityControl.registerPrivilege("listPrice", "PRICE");
        securityControl.registerPrivilege("discChr", "PRICE");
        securityControl.registerPrivilege("discNum", "PRICE");
        securityControl.registerPrivilege("netPrice", "PRICE");
        securityControl.registerPrivilege("minPrice", "PRICE");
        securityControl.registerPrivilege("retailListPrice", "RETAILPRICE");
        securityControl.registerPrivilege("retailDiscChr", "RETAILPRICE");
        securityControl.registerPrivilege("retailDiscNum", "RETAILPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("refPrice1", "PRICE");
        securityControl.registerPrivilege("refPrice2", "PRICE");
        securityControl.registerPrivilege("refPrice3", "PRICE");
        securityControl.registerPrivilege("refPrice4", "PRICE");
        securityControl.registerPrivilege("retailMinPrice", "RETAILPRICE");
        securityControl.registerPrivilege("purPrice", "COSTPRICE");
        block.setSecurityControl(securityControl);
        // Group titles come from the stkmasorga bundle keys STKMAS_GROUP_1 to STKMAS_GROUP_3;
        // ResourceBundle.getString throws if a key is absent, which would stop the screen from
        // being built.
        block.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        block.registerFormGroup("stkmasGroup2", bundle.getString("STKMAS_GROUP_2"));
        block.registerFormGroup("stkmasGroup3", bundle.getString("STKMAS_GROUP_3"));
        // Adds the stock image indicator to the block before it is returned to the constructor.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
}
