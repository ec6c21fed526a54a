/*
 * Builds a maintenance application around one header block of Plumas records, with up to three
 * child blocks for reference data, per-organisation prices and per-location prices. The
 * constructor reads three display settings from the application home and creates all four blocks
 * with their defaults, automators, validators, LOV beans, read-only fields and form groups. It
 * then attaches under the header each child whose setting is not "N", in the numeric order those
 * settings give. The header becomes the root of a Master, which gets the application home and a
 * security control before the single view is built from the loaded app config. close tears that
 * view down and reports 0 or 1.
 */
package com.solrolin.app.plumas;

import com.bririren.framework.AbstractApplication;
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
import com.bririren.pst.entity.Itemmas;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.PlumasLoc;
import com.bririren.pst.entity.PlumasOrgPrice;
import com.bririren.pst.entity.PlumasRef;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasAttr3;
import com.bririren.pst.entity.StkmasAttr4;
import com.bririren.pst.entity.StkmasAttr5;
import com.solrolin.app.plumas.importer.PlumasDefaultsApplier;
import com.solrolin.app.plumas.importer.PlumasLocDefaultsApplier;
import com.solrolin.app.plumas.importer.PlumasOrgPriceDefaultsApplier;
import com.solrolin.app.plumas.importer.PlumasRefDefaultsApplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PLUMAS extends AbstractApplication {

    /**
     * Returns the application home made once at construction from the shared charset, location,
     * organisation and user; the constructor's app-setting lookups, the header defaults applier
     * and the generate action all use this same object.
     */
    public com.bririren.framework.ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        // The view is built once in the constructor, so every call returns the same instance.
        return masterView;
    }

    @Override
    public Block[] getBlocks() {
        // Lists all four blocks in a fixed order whatever the display settings say, so a child
        // hidden with "N" is still returned here even though it is never attached under the
        // header.
        return new Block[]{
                    plumasBlock,
                    plumasRefBlock,
                    plumasOrgPriceBlock,
                    plumasLocBlock
                };
    }

    @Override
    public int close(int closeCondition) {
        int mode;

        // Any Throwable from cleanup, errors included, is logged and turned into 1, while a normal
        // run returns 0; the closeCondition argument is not consulted.
        try {
            masterView.cleanup();
            mode = 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            mode = 1;
        }

        return mode;
    }

    private Block createPlumasBlock() {
        Block block = new Block(Plumas.class, PlumasDBT.class);
        // This is the only defaults applier given the application home, wrapped in an
        // ApplicationHomeVariable; the three child appliers take no arguments.
        block.setDefaultsApplier(new PlumasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new PlumasDuplicateResetter());

        // Transform supports cover the line type, the four reference flags, the head and VIP
        // discount flags, and name lookups for organisation, stock attributes, stock name and
        // unit.
        block.addTransformSupport(SystemConstantMarks.Plumas_LineType());
        block.addTransformSupport(SystemConstantMarks._RefFlg1());
        block.addTransformSupport(SystemConstantMarks._RefFlg2());
        block.addTransformSupport(SystemConstantMarks._RefFlg3());
        block.addTransformSupport(SystemConstantMarks._RefFlg4());
        block.addTransformSupport(SystemConstantMarks._HeadDiscFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_UomId());

        // The custom stock-id automator is added ahead of the price automators, which follow in
        // list price, discount, net price order for the wholesale fields and then in the same
        // order for the retail fields; the organisation-price block reuses that price sequence
        // without the stock-id step.
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailListPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailDiscChrAutomator());
        block.addAutomator(AutomatorMarks.RetailNetPriceAutomator());

        // Ten key and price fields must be filled; every foreign-key check in this file passes the
        // same second argument, while each unique check passes 1.
        block.addValidator(new NotNullValidator("pluId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));
        block.addValidator(new NotNullValidator("retailListPrice", 2));
        block.addValidator(new NotNullValidator("retailDiscNum", 2));
        block.addValidator(new NotNullValidator("retailNetPrice", 2));
        block.addValidator(new NotNullValidator("retailMinPrice", 2));
        // pluId and orgId are checked together for uniqueness against Plumas.
        block.addValidator(new UniqueDatabaseValidator(Plumas.class, new String[]{"pluId", "orgId"}, 1));
        // The five paired checks test each stkattrN value together with stkId against the matching
        // StkmasAttrN table.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr3.class, new String[]{"stkId", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr4.class, new String[]{"stkId", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr5.class, new String[]{"stkId", "stkattr5"}, 2));
        // The single-field checks test stkId, orgId and each stkattrNId against its own table.
        block.addValidator(new ForeignDatabaseValidator(Itemmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // The custom checks for attributes 1 and 2 are added last, after the table checks on the
        // same ids.
        block.addValidator(new CustomStkattr1IdValidator());
        block.addValidator(new CustomStkattr2IdValidator());

        // The stkattrN fields use the StkmasAttr LOV beans and the stkattrNId fields use the
        // Stkattr ones; ref1 to ref32 each map to the INVREFMAS bean of the same number, so a new
        // ref field needs its own line here and in the organisation-price block.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKMASATTR3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKMASATTR4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKMASATTR5());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        // The header's orgId list uses ORGSELF, whereas the organisation-price and location blocks
        // use ORG.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("ref1", LOVBeanMarks.INVREFMAS1());
        block.registerLOVBean("ref2", LOVBeanMarks.INVREFMAS2());
        block.registerLOVBean("ref3", LOVBeanMarks.INVREFMAS3());
        block.registerLOVBean("ref4", LOVBeanMarks.INVREFMAS4());
        block.registerLOVBean("ref5", LOVBeanMarks.INVREFMAS5());
        block.registerLOVBean("ref6", LOVBeanMarks.INVREFMAS6());
        block.registerLOVBean("ref7", LOVBeanMarks.INVREFMAS7());
        block.registerLOVBean("ref8", LOVBeanMarks.INVREFMAS8());
        block.registerLOVBean("ref9", LOVBeanMarks.INVREFMAS9());
        block.registerLOVBean("ref10", LOVBeanMarks.INVREFMAS10());
        block.registerLOVBean("ref11", LOVBeanMarks.INVREFMAS11());
        block.registerLOVBean("ref12", LOVBeanMarks.INVREFMAS12());
        block.registerLOVBean("ref13", LOVBeanMarks.INVREFMAS13());
        block.registerLOVBean("ref14", LOVBeanMarks.INVREFMAS14());
        block.registerLOVBean("ref15", LOVBeanMarks.INVREFMAS15());
        block.registerLOVBean("ref16", LOVBeanMarks.INVREFMAS16());
        block.registerLOVBean("ref17", LOVBeanMarks.INVREFMAS17());
        block.registerLOVBean("ref18", LOVBeanMarks.INVREFMAS18());
        block.registerLOVBean("ref19", LOVBeanMarks.INVREFMAS19());
        block.registerLOVBean("ref20", LOVBeanMarks.INVREFMAS20());
        block.registerLOVBean("ref21", LOVBeanMarks.INVREFMAS21());
        block.registerLOVBean("ref22", LOVBeanMarks.INVREFMAS22());
        block.registerLOVBean("ref23", LOVBeanMarks.INVREFMAS23());
        block.registerLOVBean("ref24", LOVBeanMarks.INVREFMAS24());
        block.registerLOVBean("ref25", LOVBeanMarks.INVREFMAS25());
        block.registerLOVBean("ref26", LOVBeanMarks.INVREFMAS26());
        block.registerLOVBean("ref27", LOVBeanMarks.INVREFMAS27());
        block.registerLOVBean("ref28", LOVBeanMarks.INVREFMAS28());
        block.registerLOVBean("ref29", LOVBeanMarks.INVREFMAS29());
        block.registerLOVBean("ref30", LOVBeanMarks.INVREFMAS30());
        block.registerLOVBean("ref31", LOVBeanMarks.INVREFMAS31());
        block.registerLOVBean("ref32", LOVBeanMarks.INVREFMAS32());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());

        // orgId and the wholesale and retail discount numbers are locked in the header form, while
        // the other price fields stay editable.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("retailDiscNum");

        // Each group caption comes from the plumas bundle; ResourceBundle.getString throws
        // MissingResourceException for an absent key, which would abort construction of the whole
        // application.
        block.registerFormGroup("plumasGroup1", bundle.getString("PLUMAS_GROUP_1"));
        block.registerFormGroup("plumasGroup2", bundle.getString("PLUMAS_GROUP_2"));
        block.registerFormGroup("plumasGroup3", bundle.getString("PLUMAS_GROUP_3"));
        block.registerFormGroup("plumasGroup4", bundle.getString("PLUMAS_GROUP_4"));

        return block;
    }

    private Block createPlumasRefBlock() {
        // The reference block sets no duplicate resetter, transform support, automator or unique
        // check, only the non-null keys and a pluId and orgId check against Plumas.
        Block block = new Block(PlumasRef.class, PlumasRefDBT.class);
        block.setDefaultsApplier(new PlumasRefDefaultsApplier());

        block.addValidator(new NotNullValidator("pluId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Plumas.class, new String[]{"pluId", "orgId"}, 2));

        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());

        // pluId and orgId are read-only in this child, as they are in the organisation-price and
        // location blocks.
        block.registerReadOnlyFieldName("pluId");
        block.registerReadOnlyFieldName("orgId");

        block.registerFormGroup("plumasGroup1", bundle.getString("PLUMAS_GROUP_1"));
        block.registerFormGroup("plumasGroup4", bundle.getString("PLUMAS_GROUP_4"));

        return block;
    }

    private Block createPlumasOrgPriceBlock() {
        // Each block that uses PlumasDuplicateResetter gets its own new instance.
        Block block = new Block(PlumasOrgPrice.class, PlumasOrgPriceDBT.class);
        block.setDefaultsApplier(new PlumasOrgPriceDefaultsApplier());
        block.setDuplicateResetter(new PlumasDuplicateResetter());

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(SystemConstantMarks._RefFlg1());
        block.addTransformSupport(SystemConstantMarks._RefFlg2());
        block.addTransformSupport(SystemConstantMarks._RefFlg3());
        block.addTransformSupport(SystemConstantMarks._RefFlg4());
        block.addTransformSupport(SystemConstantMarks._HeadDiscFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());

        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailListPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailDiscChrAutomator());
        block.addAutomator(AutomatorMarks.RetailNetPriceAutomator());

        // Organisation-price rows need the same price fields as the header, plus orgId and
        // stdCost.
        block.addValidator(new NotNullValidator("pluId", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));
        block.addValidator(new NotNullValidator("retailListPrice", 2));
        block.addValidator(new NotNullValidator("retailDiscNum", 2));
        block.addValidator(new NotNullValidator("retailNetPrice", 2));
        block.addValidator(new NotNullValidator("retailMinPrice", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        // stdCost is also the field the constructor ties to the STDCOST privilege.
        block.addValidator(new NotNullValidator("stdCost", 2));
        // Uniqueness spans pluId, orgId and effectiveDate, so one PLU and organisation may hold
        // several rows as long as their effective dates differ.
        block.addValidator(new UniqueDatabaseValidator(PlumasOrgPrice.class, new String[]{"pluId", "orgId", "effectiveDate"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Plumas.class, new String[]{"pluId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));

        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        LOVBeanMarks.INVREFMAS();
        block.registerLOVBean("ref1", LOVBeanMarks.INVREFMAS1());
        block.registerLOVBean("ref2", LOVBeanMarks.INVREFMAS2());
        block.registerLOVBean("ref3", LOVBeanMarks.INVREFMAS3());
        block.registerLOVBean("ref4", LOVBeanMarks.INVREFMAS4());
        block.registerLOVBean("ref5", LOVBeanMarks.INVREFMAS5());
        block.registerLOVBean("ref6", LOVBeanMarks.INVREFMAS6());
        block.registerLOVBean("ref7", LOVBeanMarks.INVREFMAS7());
        block.registerLOVBean("ref8", LOVBeanMarks.INVREFMAS8());
        block.registerLOVBean("ref9", LOVBeanMarks.INVREFMAS9());
        block.registerLOVBean("ref10", LOVBeanMarks.INVREFMAS10());
        block.registerLOVBean("ref11", LOVBeanMarks.INVREFMAS11());
        block.registerLOVBean("ref12", LOVBeanMarks.INVREFMAS12());
        block.registerLOVBean("ref13", LOVBeanMarks.INVREFMAS13());
        block.registerLOVBean("ref14", LOVBeanMarks.INVREFMAS14());
        block.registerLOVBean("ref15", LOVBeanMarks.INVREFMAS15());
        block.registerLOVBean("ref16", LOVBeanMarks.INVREFMAS16());
        block.registerLOVBean("ref17", LOVBeanMarks.INVREFMAS17());
        block.registerLOVBean("ref18", LOVBeanMarks.INVREFMAS18());
        block.registerLOVBean("ref19", LOVBeanMarks.INVREFMAS19());
        block.registerLOVBean("ref20", LOVBeanMarks.INVREFMAS20());
        block.registerLOVBean("ref21", LOVBeanMarks.INVREFMAS21());
        block.registerLOVBean("ref22", LOVBeanMarks.INVREFMAS22());
        block.registerLOVBean("ref23", LOVBeanMarks.INVREFMAS23());
        block.registerLOVBean("ref24", LOVBeanMarks.INVREFMAS24());
        block.registerLOVBean("ref25", LOVBeanMarks.INVREFMAS25());
        block.registerLOVBean("ref26", LOVBeanMarks.INVREFMAS26());
        block.registerLOVBean("ref27", LOVBeanMarks.INVREFMAS27());
        block.registerLOVBean("ref28", LOVBeanMarks.INVREFMAS28());
        block.registerLOVBean("ref29", LOVBeanMarks.INVREFMAS29());
        block.registerLOVBean("ref30", LOVBeanMarks.INVREFMAS30());
        block.registerLOVBean("ref31", LOVBeanMarks.INVREFMAS31());
        block.registerLOVBean("ref32", LOVBeanMarks.INVREFMAS32());

        // Four fields are locked here: the two keys plus the wholesale and retail discount
        // numbers.
        block.registerReadOnlyFieldName("pluId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("retailDiscNum");

        block.registerFormGroup("plumasGroup1", bundle.getString("PLUMAS_GROUP_1"));
        block.registerFormGroup("plumasGroup3", bundle.getString("PLUMAS_GROUP_3"));
        block.registerFormGroup("plumasGroup4", bundle.getString("PLUMAS_GROUP_4"));

        return block;
    }

    private Block createPlumasLocBlock() {
        // The location block gets name transforms for organisation and location and no automators.
        Block block = new Block(PlumasLoc.class, PlumasLocDBT.class);
        block.setDefaultsApplier(new PlumasLocDefaultsApplier());
        block.setDuplicateResetter(new PlumasDuplicateResetter());

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());

        block.addValidator(new NotNullValidator("pluId", 2));
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("retailNetPrice", 2));
        block.addValidator(new NotNullValidator("retailVipPrice", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        // Uniqueness spans pluId, orgId and locId, so each location can hold one row per PLU and
        // organisation.
        block.addValidator(new UniqueDatabaseValidator(PlumasLoc.class, new String[]{"pluId", "orgId", "locId"}, 1));
        // Like the reference and organisation-price rows, location rows are checked for a matching
        // pluId and orgId pair in Plumas.
        block.addValidator(new ForeignDatabaseValidator(Plumas.class, new String[]{"pluId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));

        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOCOFORG());

        block.registerReadOnlyFieldName("pluId");
        block.registerReadOnlyFieldName("orgId");

        block.registerFormGroup("plumasGroup1", bundle.getString("PLUMAS_GROUP_1"));
        block.registerFormGroup("plumasGroup4", bundle.getString("PLUMAS_GROUP_4"));

        return block;
    }

    // Orders the blocks by their numeric sort setting; keys that are not numbers are left out.
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        // Selection pass: each outer round scans every key again and keeps the smallest numeric
        // key whose block is not yet in the result; the constructor puts at most three entries in
        // the map, so the repeated scans stay small.
        List<Block> subBlockBySortSet = new ArrayList<Block>();

        // Runs once per map entry, and a round that finds no numeric candidate adds nothing.
        // Example: {"2"→ref, "1"→loc, "Y"→org} gives loc in round one, ref in round two and no
        // block in round three, so the result is [loc, ref].
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Integer sortNo;
            Block block;
            block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                try {
                    // Integer.valueOf throws NumberFormatException for null, empty or non-digit
                    // text such as "Y"; the catch turns that into a null sort number so the key is
                    // skipped, while signed text such as "-1" parses and sorts before "0".
                    sortNo = Integer.valueOf(key);
                } catch (Throwable throwable) {
                    sortNo = null;
                }
                if (sortNo != null) {
                    // Blocks already placed are passed over via List.contains, which is what moves
                    // each later round on to the next number.
                    if (!subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) {
                        if (minSortNo == null) {
                            minSortNo = sortNo;
                            block = sortNoSettingToBlockMapping.get(key);
                        } else if (minSortNo.compareTo(sortNo) > 0) {
                            minSortNo = sortNo;
                            block = sortNoSettingToBlockMapping.get(key);
                        }
                    }
                }
            }
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }
    private static final Log LOG = LogFactory.getLog(PLUMAS.class);
    /**
     * Instance initialisers such as this one and applicationHome run before the constructor body,
     * which the create methods rely on for their captions and the header defaults applier.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("plumas", BundleControl.getAppBundleControl());
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Captures the shared charset, location, organisation and user once; each app-setting lookup
     * in the constructor reads from this object.
     */
    private final com.bririren.framework.ApplicationHome applicationHome = new com.bririren.framework.ApplicationHome(PLUMAS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * The four blocks, the master and the view are final and each is set exactly once in the
     * constructor.
     */
    private final Block plumasBlock;
    private final Block plumasRefBlock;
    private final Block plumasOrgPriceBlock;
    private final Block plumasLocBlock;
    private final Master master;
    private final View masterView;

    public PLUMAS() {
        // Each DISP setting both decides whether its child is shown and gives its position: any
        // value except "N", null included, shows the block, and a numeric value sets its order.
        String dispPlumasRefSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPLUMASREF");
        String dispPlumasOrgSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPLUMASORG");
        String dispPlumasLocSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPLUMASLOC");
        // All four blocks are created before the settings are acted on, so each one exists even
        // when its child will not be shown.
        this.plumasBlock = createPlumasBlock();
        this.plumasRefBlock = createPlumasRefBlock();
        this.plumasOrgPriceBlock = createPlumasOrgPriceBlock();
        this.plumasLocBlock = createPlumasLocBlock();

        // HashSet iteration order is not insertion order, so children whose setting is not a
        // number are attached in no fixed sequence.
        Set<Block> allSubBlocks = new HashSet<Block>();

        if (!"N".equals(dispPlumasRefSetting)) {
            allSubBlocks.add(plumasRefBlock);
        }
        if (!"N".equals(dispPlumasOrgSetting)) {
            allSubBlocks.add(plumasOrgPriceBlock);
        }
        if (!"N".equals(dispPlumasLocSetting)) {
            allSubBlocks.add(plumasLocBlock);
        }

        // Keyed by the setting text itself, so equal values collide: with Ref and Org both "1",
        // the Org put wins, Ref is missing from the sorted list and is attached later from
        // allSubBlocks.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispPlumasRefSetting)) {
            sortNoSettingToBlockMapping.put(dispPlumasRefSetting, this.plumasRefBlock);
        }
        if (!"N".equals(dispPlumasOrgSetting)) {
            sortNoSettingToBlockMapping.put(dispPlumasOrgSetting, this.plumasOrgPriceBlock);
        }
        if (!"N".equals(dispPlumasLocSetting)) {
            sortNoSettingToBlockMapping.put(dispPlumasLocSetting, this.plumasLocBlock);
        }

        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        // Numbered children go under the header first in ascending order; the second loop then
        // adds every shown child the sort left out, such as one set to "Y" or left null.
        for (Block block : subBlockBySortSet) {
            this.plumasBlock.addSubBlock(block);
            currBlockIndex++;
        }
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            this.plumasBlock.addSubBlock(block);
            currBlockIndex++;
        }
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // The master takes the header only after its sub-blocks are attached, and receives the
        // application home as a value context.
        master = new Master(plumasBlock);
        master.addValueContext(applicationHome);

        // stdCost is tied to the STDCOST privilege on the master before the view is built.
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stdCost", "STDCOST");
        master.setSecurityControl(securityControl);

        // The app config is loaded for this instance and passed with the master to build the
        // single view that getApplicationView returns.
        final java.util.Properties appConfig = ConfigUtility.loadAppConfig(PLUMAS.this, true);
        this.masterView = MasterViewBuilder.buildMasterView(master, appConfig);

        // The generate action is installed only when AUTOGENCONT is exactly "Y"; unlike the
        // display settings, a null or any other value leaves it out. It takes masterView, so it
        // must come after the build.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "AUTOGENCONT"))) {
            MasterViewBuilder.installComponent(masterView, plumasBlock, new PlumasGenPluIdAction(this.masterView, this.applicationHome));
        }
    }
}
