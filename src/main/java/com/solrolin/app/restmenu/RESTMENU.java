/*
 * Builds a menu maintenance screen around a master block of Restmenu records, with six child
 * blocks under it (modifiers, combo groups, recipe lines, prices, timing controls and set lines)
 * and combo items nested under combo groups. Each block gets its defaults, lookups, display
 * transforms, validators and automators. The constructor first creates an ApplicationHome from the
 * shared session values, because every block factory reads it. It then reads the DISP app settings
 * to decide which child blocks are attached and in what order. Finally it wraps the master block
 * in a Master, registers value contexts, builds the view from the app config and installs extra
 * actions, which need that finished view.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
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
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Dlytype;
import com.bririren.pst.entity.Ec3rdcat;
import com.bririren.pst.entity.Eccat;
import com.bririren.pst.entity.Ecsubcat;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Kottype;
import com.bririren.pst.entity.Menucat;
import com.bririren.pst.entity.Modmas;
import com.bririren.pst.entity.Restmenu;
import com.bririren.pst.entity.RestmenuCombogroup;
import com.bririren.pst.entity.RestmenuComboitem;
import com.bririren.pst.entity.RestmenuMod;
import com.bririren.pst.entity.RestmenuPrice;
import com.bririren.pst.entity.RestmenuRecipe;
import com.bririren.pst.entity.RestmenuSet;
import com.bririren.pst.entity.RestmenuTimingControl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Whpackage;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.validator.DateTimeValidator;
import com.solrolin.epbtls.internal.customize.CustomizeUploadPictureAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves both as the application and as a value context; the constructor registers this object
 * with the master so that getContextValue can supply the org filter.
 */
public class RESTMENU extends AbstractApplication implements ValueContext {

    /**
     * Getter for application home.
     *
     * @return
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Getter for application view.
     *
     * @return
     */
    @Override
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Getter for application blocks.
     *
     * @return
     */
    @Override
    public Block[] getBlocks() {
        // Returns all eight blocks, hidden ones included, in a fixed order that is not the display
        // order worked out in the constructor; a new array is built on each call.
        return new Block[]{restmenuBlock, restmenuModBlock, restmenuComboitemBlock, restmenuRecipeBlock, restmenuCombogroupBlock, restmenuPriceBlock, restmenuTimingControlBlock, restmenuSetBlock};
    }

    /**
     * Closing the application. Do cleanup here.
     *
     * @param closeCondition
     * @return
     */
    @Override
    public int close(final int closeCondition) {
        // Returns 0 when the view cleans up and 1 after logging any Throwable it throws, so a
        // failure during cleanup never escapes close.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the id mandatoryCriteriaItems is answered; any other id, including null, yields
        // null, because equals is called on the literal and handles a null argument.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Return org id CriteriaItem.
     *
     * @return
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // A fresh list is built on each call, so the org id is read from applicationHome every
        // time rather than cached.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();

        String orgId = this.applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        // Rows whose orgId is null are not matched, so the filter keeps only rows equal to the
        // session org id.
        orgIdCriteriaItem.setIncludingNull(false);

        mandatoryCriteriaItems.add(orgIdCriteriaItem);        
        
        return mandatoryCriteriaItems;
    }

    private Block createRestmenuBlock() {
        Block block = new Block(Restmenu.class, RestmenuDBT.class);
        // Only the exact value Y turns on automatic menu ids; null, lowercase y or any other value
        // leaves menuId for the user to type.
        String autoGenerateSetting = BusinessUtility.getAppSetting(applicationHome, "AUTOCODE");
        boolean autoGenerateMenuId = "Y".equals(autoGenerateSetting);
        // The defaults applier, the automator below and the toolbar action in the constructor each
        // get their own MenuIdGenerator, all built from the same applicationHome.
        block.setDefaultsApplier(new RestmenuDefaultsApplier(new ApplicationHomeVariable(applicationHome), autoGenerateMenuId, new MenuIdGenerator(applicationHome)));
        block.setDuplicateResetter(new RestmenuDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.Restmenu_MenuType());
        block.addTransformSupport(SystemConstantMarks.Restmenu_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._MenuEnable());
        block.addTransformSupport(SystemConstantMarks._PopularFlg());
        block.addTransformSupport(SystemConstantMarks._NewFlg());
        block.addTransformSupport(SystemConstantMarks._RecommendFlg());
        block.addTransformSupport(SystemConstantMarks.Restmenu_Contains1());
        block.addTransformSupport(SystemConstantMarks.Restmenu_Contains2());
        block.addTransformSupport(SystemConstantMarks.Restmenu_Contains3());
        block.addTransformSupport(SystemConstantMarks.Restmenu_SpicyFlg());
        block.addTransformSupport(SystemConstantMarks._TimingControl());
        block.addTransformSupport(SystemConstantMarks._PrintOnReceipt());
        block.addTransformSupport(SystemConstantMarks._DiscFlg());
        block.addTransformSupport(SystemConstantMarks._ServiceFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Menucat_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Kottype_Name());
        block.addTransformSupport(PQMarks.Eccat_Name());
        block.addTransformSupport(PQMarks.Ecsubcat_Name());
        block.addTransformSupport(PQMarks.Ec3rdcat_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkmas_DlyChargeName1());
        block.addTransformSupport(PQMarks.Stkmas_DlyChargeName2());
        block.addTransformSupport(PQMarks.Stkmas_DlyChargeName2());
        block.addTransformSupport(PQMarks.Whpackage_Name());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("catId", LOVBeanMarks.MENUCAT());
        block.registerLOVBean("kotType", LOVBeanMarks.KOTTYPE());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("eccatId", LOVBeanMarks.ECCAT());
        block.registerLOVBean("ecsubcatId", LOVBeanMarks.ECSUBCAT());
        block.registerLOVBean("ec3rdcatId", LOVBeanMarks.EC3RDCAT());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("dlyChargeId1", LOVBeanMarks.SALESCHARGE());
        block.registerLOVBean("dlyChargeId2", LOVBeanMarks.SALESCHARGE());
        block.registerLOVBean("whpackageId", LOVBeanMarks.WHPACKAGE());
        // A menu needs these six fields filled; the unique check below makes menuId distinct only
        // within one orgId, so two orgs may reuse the same code.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("menuId", 2));
        block.addValidator(new NotNullValidator("menuName", 2));
        block.addValidator(new NotNullValidator("menuType", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new UniqueDatabaseValidator(Restmenu.class, new String[]{"orgId", "menuId",}, 1));
        block.addValidator(new ForeignDatabaseValidator(Menucat.class, "catId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        // The kitchen order type is looked up by the pair orgId and kotType rather than by kotType
        // alone.
        block.addValidator(new ForeignDatabaseValidator(Kottype.class, new String[]{"orgId", "kotType",}, 2));
        block.addValidator(new ForeignDatabaseValidator(Ec3rdcat.class, "ec3rdcatId", 2));
        block.addValidator(new ForeignDatabaseValidator(Eccat.class, "eccatId", 2));
        block.addValidator(new ForeignDatabaseValidator(Ecsubcat.class, "ecsubcatId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        // Both delivery charge fields are checked against Stkmas through the SALESCHARGE LOV beans
        // registered above; getLOVBean relies on those registrations having run first.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "dlyChargeId1", block.getLOVBean("dlyChargeId1"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "dlyChargeId2", block.getLOVBean("dlyChargeId2"), 2));
        block.addValidator(new ForeignDatabaseValidator(Whpackage.class, "whpackageId", block.getLOVBean("whpackageId"), 2));
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        // The automator receives the same AUTOCODE flag as the defaults applier, so both follow
        // one setting.
        block.addAutomator(new CustomizeAutoMenuIdAutomator(autoGenerateMenuId, new MenuIdGenerator(applicationHome)));
        block.registerReadOnlyFieldName("orgId");
        // With automatic ids the menuId field is locked; orgId is locked in this block and in
        // every child block.
        if (autoGenerateMenuId) {
            block.registerReadOnlyFieldName("menuId");
        }
        // Every block registers the same two form group keys with the same bundle titles.
        block.registerFormGroup("restmenuGroup1", bundle.getString("RESTMENU_GROUP_1"));
        block.registerFormGroup("restmenuGroup2", bundle.getString("RESTMENU_GROUP_2"));
        block.setIndicationSwitch(new CustomizeMenuImageIndicationSwitch());
        return block;
    }

    private Block createRestmenuModBlock() {
        // Modifier rows are unique per orgId, menuId and modId, and must point to an existing menu
        // and to a modifier of the same org; menuId is locked so a row cannot be moved to another
        // menu by editing.
        Block block = new Block(RestmenuMod.class, RestmenuModDBT.class);
        block.setDefaultsApplier(new RestmenuModDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Every block gets its own RestmenuDuplicateResetter instance, child blocks included.
        block.setDuplicateResetter(new RestmenuDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("modId", LOVBeanMarks.MODMAS());
        block.registerLOVBean("menuId", LOVBeanMarks.RESTMENU());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("menuId", 2));
        block.addValidator(new NotNullValidator("modId", 2));
        block.addValidator(new UniqueDatabaseValidator(RestmenuMod.class, new String[]{"orgId", "menuId", "modId",}, 1));
        block.addValidator(new ForeignDatabaseValidator(Restmenu.class, new String[]{"orgId", "menuId",}, 2));
        block.addValidator(new ForeignDatabaseValidator(Modmas.class, new String[]{"modId", "orgId",}, 2));
        block.addAutomator(new CustomizeModIdAutomator());
        block.registerReadOnlyFieldName("menuId");
        block.registerReadOnlyFieldName("orgId");
        block.registerFormGroup("restmenuGroup1", bundle.getString("RESTMENU_GROUP_1"));
        block.registerFormGroup("restmenuGroup2", bundle.getString("RESTMENU_GROUP_2"));
        return block;
    }

    private Block createRestmenuRecipeBlock() {
        Block block = new Block(RestmenuRecipe.class, RestmenuRecipeDBT.class);
        // The same calculator instance is both registered on the block and handed to the defaults
        // applier, so the applier sees the value this block computes over lineNo rather than a
        // separate one.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RestmenuRecipeDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new RestmenuDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.RestmenuRecipe_MenuType());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Stkmas_UomId());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Restmenu_Name());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("menuId", LOVBeanMarks.RESTMENU());
        block.registerLOVBean("refMenuId", LOVBeanMarks.RESTMENU());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("refMenuId", 2));
        block.addValidator(new NotNullValidator("menuType", 2));
        // Recipe rows are keyed by orgId, refMenuId and lineNo; the next check pairs the Restmenu
        // columns menuId and orgId with this row's refMenuId and orgId, and the one after looks up
        // the row's own menuId the same way.
        block.addValidator(new UniqueDatabaseValidator(RestmenuRecipe.class, new String[]{"orgId", "refMenuId", "lineNo",}, 1));
        block.addValidator(new ForeignDatabaseValidator(Restmenu.class, new String[]{"menuId", "orgId",}, new String[]{"refMenuId", "orgId",}, 2));
        block.addValidator(new ForeignDatabaseValidator(Restmenu.class, new String[]{"menuId", "orgId",}, 2));
        // stkId is checked with its STKMAS LOV bean, which must be registered above before
        // getLOVBean is called.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addAutomator(new CustomizeMenuIdRecipeAutomator());
        block.registerReadOnlyFieldName("refMenuId");
        block.registerReadOnlyFieldName("orgId");
        block.registerFormGroup("restmenuGroup1", bundle.getString("RESTMENU_GROUP_1"));
        block.registerFormGroup("restmenuGroup2", bundle.getString("RESTMENU_GROUP_2"));
        return block;
    }

    /**
     * Combo groups are keyed per combo menu by groupNo, and both selection counts must be filled.
     */
    private Block createRestmenuCombogroupBlock() {
        Block block = new Block(RestmenuCombogroup.class, RestmenuCombogroupDBT.class);
        block.setDefaultsApplier(new RestmenuCombogroupDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new RestmenuDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("refMenuId", LOVBeanMarks.RESTMENU());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("refMenuId", 2));
        block.addValidator(new NotNullValidator("groupNo", 2));
        block.addValidator(new NotNullValidator("maxSelectItem", 2));
        block.addValidator(new NotNullValidator("minSelectItem", 2));
        block.addValidator(new UniqueDatabaseValidator(RestmenuCombogroup.class, new String[]{"orgId", "refMenuId", "groupNo",}, 1));
        block.addValidator(new ForeignDatabaseValidator(Restmenu.class, new String[]{"menuId", "orgId",}, new String[]{"refMenuId", "orgId",}, 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        block.registerReadOnlyFieldName("refMenuId");
        block.registerReadOnlyFieldName("orgId");
        block.registerFormGroup("restmenuGroup1", bundle.getString("RESTMENU_GROUP_1"));
        block.registerFormGroup("restmenuGroup2", bundle.getString("RESTMENU_GROUP_2"));
        return block;
    }

    private Block createRestmenuComboitemBlock() {
        Block block = new Block(RestmenuComboitem.class, RestmenuComboitemDBT.class);
        // Here the calculator runs over sortNum, not lineNo, and is shared with the applier in the
        // same way as for recipe lines.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("sortNum");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RestmenuComboitemDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new RestmenuDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.Restmenu_MenuType());
        block.addTransformSupport(SystemConstantMarks._FixedItem());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Restmenu_UomId());
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("menuId", 2));
        block.addValidator(new NotNullValidator("menuName", 2));
        block.addValidator(new NotNullValidator("menuType", 2));
        block.addValidator(new NotNullValidator("refMenuId", 2));
        block.addValidator(new NotNullValidator("addonPrice", 2));
        block.addValidator(new NotNullValidator("fixedItem", 2));
        // An item is unique per combo, menu and group, so one menu may appear in several groups of
        // the same combo; the next check requires the group to exist under the same orgId,
        // refMenuId and groupNo.
        block.addValidator(new UniqueDatabaseValidator(RestmenuComboitem.class, new String[]{"orgId", "refMenuId", "menuId", "groupNo",}, 1));
        block.addValidator(new ForeignDatabaseValidator(RestmenuCombogroup.class, new String[]{"orgId", "refMenuId", "groupNo",}, 2));
        block.addValidator(new ForeignDatabaseValidator(Restmenu.class, new String[]{"menuId", "orgId",}, 2));
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("refMenuId", LOVBeanMarks.RESTMENU());
        block.registerLOVBean("menuId", LOVBeanMarks.RESTMENU());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.addAutomator(new CustomizeMenuIdAutomator());
        block.registerReadOnlyFieldName("refMenuId");
        block.registerReadOnlyFieldName("orgId");
        // groupNo and menuType are locked in addition to the parent keys refMenuId and orgId.
        block.registerReadOnlyFieldName("groupNo");
        block.registerReadOnlyFieldName("menuType");
        block.registerFormGroup("restmenuGroup1", bundle.getString("RESTMENU_GROUP_1"));
        block.registerFormGroup("restmenuGroup2", bundle.getString("RESTMENU_GROUP_2"));
        return block;
    }

    private Block createRestmenuPriceBlock() {
        Block block = new Block(RestmenuPrice.class, RestmenuPriceDBT.class);
        block.setDefaultsApplier(new RestmenuPriceDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new RestmenuDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("menuId", 2));
        block.addValidator(new NotNullValidator("startDate", 2));
        block.addValidator(new NotNullValidator("stopDate", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        // A menu can hold several price rows as long as each startDate and stopDate pair differs;
        // both dates and listPrice are required.
        block.addValidator(new UniqueDatabaseValidator(RestmenuPrice.class, new String[]{"orgId", "menuId", "startDate", "stopDate"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Restmenu.class, new String[]{"orgId", "menuId",}, 2));
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("menuId", LOVBeanMarks.RESTMENU());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerReadOnlyFieldName("menuId");
        block.registerReadOnlyFieldName("orgId");
        block.registerFormGroup("restmenuGroup1", bundle.getString("RESTMENU_GROUP_1"));
        block.registerFormGroup("restmenuGroup2", bundle.getString("RESTMENU_GROUP_2"));
        return block;
    }

    private Block createRestmenuTimingControlBlock() {
        Block block = new Block(RestmenuTimingControl.class, RestmenuTimingControlDBT.class);
        block.setDefaultsApplier(new RestmenuTimingControlDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new RestmenuDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(SystemConstantMarks.Weekday_Weekday());
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("menuId", 2));
        block.addValidator(new NotNullValidator("weekday", 2));
        // One timing row per menu and weekday; startTime and stopTime each get both a
        // DateTimeValidator and a DateTimeAutomator for the same field.
        block.addValidator(new UniqueDatabaseValidator(RestmenuTimingControl.class, new String[]{"orgId", "menuId", "weekday"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Restmenu.class, new String[]{"orgId", "menuId",}, 2));
        block.addValidator(new DateTimeValidator("startTime"));
        block.addValidator(new DateTimeValidator("stopTime"));
        block.addAutomator(AutomatorMarks.DateTimeAutomator("startTime"));
        block.addAutomator(AutomatorMarks.DateTimeAutomator("stopTime"));
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("menuId", LOVBeanMarks.RESTMENU());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerReadOnlyFieldName("menuId");
        block.registerReadOnlyFieldName("orgId");
        block.registerFormGroup("restmenuGroup1", bundle.getString("RESTMENU_GROUP_1"));
        block.registerFormGroup("restmenuGroup2", bundle.getString("RESTMENU_GROUP_2"));
        return block;
    }

    private Block createRestmenuSetBlock() {
        Block block = new Block(RestmenuSet.class, RestmenuSetDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RestmenuSetDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new RestmenuDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.RestmenuRecipe_MenuType());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Restmenu_Name());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("menuId", LOVBeanMarks.RESTMENU());
        block.registerLOVBean("refMenuId", LOVBeanMarks.RESTMENU());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("refMenuId", 2));
        block.addValidator(new NotNullValidator("menuType", 2));
        block.addValidator(new NotNullValidator("menuId", 2));
        // Set lines are unique per orgId, refMenuId and menuId, so a menu appears at most once in
        // a given set, unlike recipe lines, which are keyed by lineNo.
        block.addValidator(new UniqueDatabaseValidator(RestmenuSet.class, new String[]{"orgId", "refMenuId", "menuId",}, 1));
        block.addValidator(new ForeignDatabaseValidator(Restmenu.class, new String[]{"menuId", "orgId",}, new String[]{"refMenuId", "orgId",}, 2));
        block.addValidator(new ForeignDatabaseValidator(Restmenu.class, new String[]{"menuId", "orgId",}, 2));
        block.registerReadOnlyFieldName("refMenuId");
        block.registerReadOnlyFieldName("orgId");
        block.registerFormGroup("restmenuGroup1", bundle.getString("RESTMENU_GROUP_1"));
        block.registerFormGroup("restmenuGroup2", bundle.getString("RESTMENU_GROUP_2"));
        return block;
    }

    // Orders the blocks by their numeric sort setting, ascending; non-numeric settings are skipped.
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        List<Block> subBlockBySortSet = new ArrayList<>();        
        // Runs once per map entry and on each pass picks the block with the smallest numeric key
        // not yet chosen, a selection sort; for keys 3, 1 and Y, pass one picks 1, pass two picks
        // 3, and pass three finds only Y and adds nothing.
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                try {
                    // Integer.valueOf throws for null, blank or non-digit keys such as Y; any
                    // Throwable is caught and the key is treated as having no position. Keys 01
                    // and 1 both parse to 1.
                    sortNo = Integer.valueOf(key);                    
                } catch (Throwable ex){
                    sortNo = null;
                }
                if (sortNo == null) {
                    continue;
                }
                // Membership is tested by block, not by key, so a block already picked is passed
                // over on later passes.
                if (subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) {
                    continue;
                }
                if (minSortNo == null) {
                    minSortNo = sortNo;
                    block = sortNoSettingToBlockMapping.get(key);
                } else if (minSortNo.compareTo(sortNo) > 0) {
                    minSortNo = sortNo;
                    block = sortNoSettingToBlockMapping.get(key);
                }                
            }
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }

    private static final Log LOG = LogFactory.getLog(RESTMENU.class);
    /**
     * Loaded during field initialization, before the constructor body runs, so the block factories
     * can read group titles from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("restmenu", BundleControl.getAppBundleControl());
    /**
     * Starts one below zero so that the first attached sub block gets view index 0 after the
     * increment.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Assigned first in the constructor, because every block factory and every MenuIdGenerator
     * reads it.
     */
    private final ApplicationHome applicationHome;
    /**
     * All eight blocks are created on every construction, even those the DISP settings hide, so
     * these fields are always set.
     */
    private final Block restmenuBlock;
    private final Block restmenuModBlock;
    private final Block restmenuComboitemBlock;
    private final Block restmenuCombogroupBlock;
    private final Block restmenuRecipeBlock;
    private final Block restmenuPriceBlock;
    private final Block restmenuTimingControlBlock;
    private final Block restmenuSetBlock;
    private final Master master;
    /**
     * Returned by getApplicationView and cleaned up by close; it is built after the master and
     * before any action is installed.
     */
    private final View masterView;

    public RESTMENU() {
        // Charset, location, org and user ids come from EpbSharedObjects; this must come before
        // the setting reads and the block factories, which all take applicationHome.
        applicationHome = new ApplicationHome(RESTMENU.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        // Each DISP setting hides its child block only when it is exactly N; null, Y or any number
        // shows the block, and a numeric value also fixes its position among the children.
        String dispModSetting = BusinessUtility.getAppSetting(applicationHome, "DISPMOD");
        String dispComboSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCOMBO");
        String dispRecipeSetting = BusinessUtility.getAppSetting(applicationHome, "DISPRECIPE");
        String dispPriceSetting = BusinessUtility.getAppSetting(applicationHome, "DISPMENUPRICE");
        String dispTimecontSetting = BusinessUtility.getAppSetting(applicationHome, "DISPTIMECONT");
        String dispSetSetting = BusinessUtility.getAppSetting(applicationHome, "DISPMENUSET");

        //initial create all blocks
        restmenuBlock = createRestmenuBlock();
        // Each factory builds its own Block and needs only applicationHome and bundle, so their
        // order here does not matter; nesting happens later.
        restmenuModBlock = createRestmenuModBlock();
        restmenuCombogroupBlock = createRestmenuCombogroupBlock();
        restmenuComboitemBlock = createRestmenuComboitemBlock();
        restmenuRecipeBlock = createRestmenuRecipeBlock();
        restmenuPriceBlock = createRestmenuPriceBlock();
        restmenuTimingControlBlock = createRestmenuTimingControlBlock();
        restmenuSetBlock = createRestmenuSetBlock();

        // A HashSet, so the blocks left without a numeric position are attached below in no fixed
        // order.
        Set<Block> allSubBlocks = new HashSet<>();
        //collect the sub blocks to be shown
        if (!"N".equals(dispModSetting)) {
            allSubBlocks.add(restmenuModBlock);
        }
        if (!"N".equals(dispComboSetting)) {
            // Combo items hang under the combo group, not under the menu, and are attached only
            // when combos are shown; otherwise the item block still exists and getBlocks still
            // returns it.
            allSubBlocks.add(restmenuCombogroupBlock);
            restmenuCombogroupBlock.addSubBlock(restmenuComboitemBlock);
        }
        if (!"N".equals(dispRecipeSetting)) {
            allSubBlocks.add(restmenuRecipeBlock);
        }
        if (!"N".equals(dispPriceSetting)) {
            allSubBlocks.add(restmenuPriceBlock);
        }
        if (!"N".equals(dispTimecontSetting)) {
            allSubBlocks.add(restmenuTimingControlBlock);
        }
        if (!"N".equals(dispSetSetting)) {
            allSubBlocks.add(restmenuSetBlock);
        }

        // Maps each shown block's raw setting text to the block. If DISPMOD and DISPCOMBO are both
        // 1, the combo entry overwrites the modifier entry, so the modifier block drops out of the
        // sorted order and is attached later through allSubBlocks instead.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<>();
        if (!"N".equals(dispModSetting)) {
            sortNoSettingToBlockMapping.put(dispModSetting, restmenuModBlock);
        }
        if (!"N".equals(dispComboSetting)) {
            sortNoSettingToBlockMapping.put(dispComboSetting, restmenuCombogroupBlock);
        }
        if (!"N".equals(dispRecipeSetting)) {
            sortNoSettingToBlockMapping.put(dispRecipeSetting, restmenuRecipeBlock);
        }
        if (!"N".equals(dispPriceSetting)) {
            sortNoSettingToBlockMapping.put(dispPriceSetting, restmenuPriceBlock);
        }
        if (!"N".equals(dispTimecontSetting)) {
            sortNoSettingToBlockMapping.put(dispTimecontSetting, restmenuTimingControlBlock);
        }
        if (!"N".equals(dispSetSetting)) {
            sortNoSettingToBlockMapping.put(dispSetSetting, restmenuSetBlock);
        }
        // Each local records the view index its block receives, or stays -1 when that block is not
        // attached.
        int BLOCK_VIEW_INDEX_MOD = -1;
        int BLOCK_VIEW_INDEX_COMBO = -1;
        int BLOCK_VIEW_INDEX_PRICE = -1;
        int BLOCK_VIEW_INDEX_RECIPE = -1;
        int BLOCK_VIEW_INDEX_SET = -1;
        int BLOCK_VIEW_INDEX_TIMINGCONT = -1;
        // For DISPMOD 2, DISPCOMBO 1, DISPRECIPE Y and the rest N, the sorted list is combo group
        // then modifier, with indexes 0 and 1; recipe has no numeric value and is attached in the
        // next loop with index 2.
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        for (Block block : subBlockBySortSet) {
            restmenuBlock.addSubBlock(block);
            currBlockIndex++;
            if (block.getTemplateClass() == RestmenuMod.class) {
                BLOCK_VIEW_INDEX_MOD = currBlockIndex;
            } else if (block.getTemplateClass() == RestmenuCombogroup.class) {
                BLOCK_VIEW_INDEX_COMBO = currBlockIndex;
            } else if (block.getTemplateClass() == RestmenuRecipe.class) {
                BLOCK_VIEW_INDEX_RECIPE = currBlockIndex;
            } else if (block.getTemplateClass() == RestmenuPrice.class) {
                BLOCK_VIEW_INDEX_PRICE = currBlockIndex;
            } else if (block.getTemplateClass() == RestmenuTimingControl.class) {
                BLOCK_VIEW_INDEX_TIMINGCONT = currBlockIndex;
            } else if (block.getTemplateClass() == RestmenuSet.class) {
                BLOCK_VIEW_INDEX_SET = currBlockIndex;
            }
        }
        // Attaches shown blocks with no usable number after all the numbered ones and keeps
        // counting from the same index.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            restmenuBlock.addSubBlock(block);
            currBlockIndex++;
            if (block.getTemplateClass() == RestmenuMod.class) {
                BLOCK_VIEW_INDEX_MOD = currBlockIndex;
            } else if (block.getTemplateClass() == RestmenuCombogroup.class) {
                BLOCK_VIEW_INDEX_COMBO = currBlockIndex;
            } else if (block.getTemplateClass() == RestmenuRecipe.class) {
                BLOCK_VIEW_INDEX_RECIPE = currBlockIndex;
            } else if (block.getTemplateClass() == RestmenuPrice.class) {
                BLOCK_VIEW_INDEX_PRICE = currBlockIndex;
            } else if (block.getTemplateClass() == RestmenuTimingControl.class) {
                BLOCK_VIEW_INDEX_TIMINGCONT = currBlockIndex;
            } else if (block.getTemplateClass() == RestmenuSet.class) {
                BLOCK_VIEW_INDEX_SET = currBlockIndex;
            }
        }
        // The blocks are already attached to restmenuBlock, so emptying these local collections
        // does not detach them.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // The master is built only after every sub block has been attached to restmenuBlock.
        master = new Master(restmenuBlock);
        master.addValueContext(applicationHome);
        
        // Registers this object as a value context next to applicationHome, exposing the
        // mandatoryCriteriaItems value from getContextValue.
        master.addValueContext(this);
        master.setSecurityControl(new DefaultSecurityControl());
        // The view is built from the master and the loaded app config; the actions below take
        // masterView, so they must be created after this line.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);

        // This action gets a third MenuIdGenerator and is installed whether or not AUTOCODE is Y.
        Action generateMenuIdAction = new GenerateMenuIdAction(masterView, restmenuBlock, new MenuIdGenerator(applicationHome));
        Action uploadPictureAddAction = new CustomizeUploadPictureAction(masterView, restmenuBlock, 0);
        MasterViewBuilder.installComponent(masterView, restmenuBlock, generateMenuIdAction);
        MasterViewBuilder.installComponent(masterView, restmenuBlock, null, true);  //Separator.
        MasterViewBuilder.installComponent(masterView, restmenuBlock, uploadPictureAddAction);
        MasterViewBuilder.installMenuItem(masterView, restmenuBlock, new Action[]{generateMenuIdAction});
        MasterViewBuilder.installMenuItem(masterView, restmenuBlock, new Action[]{uploadPictureAddAction});

        // Stock quantity is always offered on the menu block, and on the recipe block only when
        // recipes are shown.
        Action stockQuantityActionMas = new StockQuantityAction(masterView, restmenuBlock);
        MasterViewBuilder.installComponent(masterView, restmenuBlock, stockQuantityActionMas);
        MasterViewBuilder.installMenuItem(masterView, restmenuBlock, new Action[]{stockQuantityActionMas});

        // A null DISPRECIPE passes this test too, which matches the condition used when the recipe
        // block was attached.
        if ((dispRecipeSetting == null) || (!"N".equals(dispRecipeSetting))) {
            Action stockQuantityActionRecipe = new StockQuantityAction(masterView, restmenuRecipeBlock);
            MasterViewBuilder.installComponent(masterView, restmenuRecipeBlock, stockQuantityActionRecipe);
            MasterViewBuilder.installMenuItem(masterView, restmenuRecipeBlock, new Action[]{stockQuantityActionRecipe});
        }
    }
}
