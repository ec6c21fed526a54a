/*
 * Builds PostQueryConverter instances from a fixed table of lookups; each enum constant carries
 * the entity name, key field and display field passed to the converter's constructor. Every call
 * makes a new converter, and with it a new engine and cache. The second overload also sets extra
 * equality conditions on that engine once, since the base converter's refresh hook does nothing.
 */
package com.solrolin.epbpqr.util;

import com.solrolin.epbpqr.converter.PostQueryConverter;

/**
 * The post query converters in common use: each constant names the entity, its key field and the
 * field shown (Stkmas_Name shows the NAME of the STKMAS row of the STK_ID).
 */
public final class PostQueryFactory {

    /**
     * Entity_DisplayField: the lookups the factory makes.
     */
    public enum SupportedPostQuery {

        /**
         * The AssetCat entities use the same key field names as Shopcat and Stkcat (cat1Id,
         * cat2Id...), but each constant reads its own entity's table, so the lookups do not mix.
         */
        AssetCat1_Name("AssetCat1", "cat1Id", "name"),
        AssetCat2_Name("AssetCat2", "cat2Id", "name"),
        AssetCat3_Name("AssetCat3", "cat3Id", "name"),
        AssetEcoCat_Name("AssetEcoCat", "ecoId", "name"),
        Assortment_Name("Assortment", "assortmentId", "name"),
        Bankmas_Name("Bankmas", "bankId", "name"),
        Crmcampaign_Name("Crmcampaign", "campaignId", "name"),
        Customer_Name("Customer", "custId", "name"),
        Dlycode_Name("Dlycode", "dlycodeId", "name"),
        Dlytype_Name("Dlytype", "dlytypeId", "name"),
        EpCity_Name("EpCity", "cityId", "name"),
        EpCountry_Name("EpCountry", "countryId", "name"),
        EpLoc_Name("EpLoc", "locId", "name"),
        EpOrg_Name("EpOrg", "orgId", "name"),
        EpState_Name("EpState", "stateId", "name"),
        EpUser_Name("EpUser", "userId", "name"),
        EpZone_Name("EpZone", "zoneId", "name"),
        /**
         * The constant's suffix matches the display field: _Description constants show the
         * description field instead of name.
         */
        Fgrtype_Description("Fgrtype", "fgrtypeId", "description"),
        Invmove_Name("Invmove", "invmoveId", "name"),
        /**
         * Itemmas and Stkmas both key on stkId but read different entities, so the same key can
         * show different names depending on the constant chosen.
         */
        Itemmas_Name("Itemmas", "stkId", "name"),
        Matouttype_Description("Matouttype", "matouttypeId", "description"),
        Misctype_Name("Misctype", "misctypeId", "name"),
        Mlchg_Name("Mlchg", "chgId", "name"),
        Mlowner_Name("Mlowner", "mlownerId", "name"),
        Paytype_Name("Paytype", "payId", "name"),
        Pointadjtype_Name("Pointadjtype", "adjtypeId", "name"),
        /**
         * The display field is shopName, not name, so the engine selects the column derived from
         * shopName.
         */
        PosShopMas_ShopName("PosShopMas", "shopId", "shopName"),
        PosVipClass_ClassName("PosVipClass", "classId", "className"),
        PosVipMas_Name("PosVipMas", "vipId", "name"),
        Projmas_Name("Projmas", "projId", "name"),
        Purcat1_Name("Purcat1", "purcat1Id", "name"),
        Purcat2_Name("Purcat2", "purcat2Id", "name"),
        Purcat3_Name("Purcat3", "purcat3Id", "name"),
        Purtype_Name("Purtype", "purtypeId", "name"),
        Qc_Name("Qc", "qcId", "name"),
        Salescat1_Name("Salescat1", "salescat1Id", "name"),
        Salescat2_Name("Salescat2", "salescat2Id", "name"),
        Salescat3_Name("Salescat3", "salescat3Id", "name"),
        Saletype_Name("Saletype", "saletypeId", "name"),
        Sbookmas_Name("Sbookmas", "bookId", "name"),
        Shopcat1_Name("Shopcat1", "cat1Id", "name"),
        Shopcat2_Name("Shopcat2", "cat2Id", "name"),
        Shopcat3_Name("Shopcat3", "cat3Id", "name"),
        Shopcat4_Name("Shopcat4", "cat4Id", "name"),
        Shopcat5_Name("Shopcat5", "cat5Id", "name"),
        Shopcat6_Name("Shopcat6", "cat6Id", "name"),
        Shopcat7_Name("Shopcat7", "cat7Id", "name"),
        Shopcat8_Name("Shopcat8", "cat8Id", "name"),
        Stkattr1_Name("Stkattr1", "stkattr1Id", "name"),
        Stkattr2_Name("Stkattr2", "stkattr2Id", "name"),
        Stkattr3_Name("Stkattr3", "stkattr3Id", "name"),
        Stkattr4_Name("Stkattr4", "stkattr4Id", "name"),
        Stkattr5_Name("Stkattr5", "stkattr5Id", "name"),
        Stkbrand_Name("Stkbrand", "brandId", "name"),
        Stkcat1_Name("Stkcat1", "cat1Id", "name"),
        Stkcat2_Name("Stkcat2", "cat2Id", "name"),
        Stkcat3_Name("Stkcat3", "cat3Id", "name"),
        Stkcat4_Name("Stkcat4", "cat4Id", "name"),
        Stkcat5_Name("Stkcat5", "cat5Id", "name"),
        Stkcat6_Name("Stkcat6", "cat6Id", "name"),
        Stkcat7_Name("Stkcat7", "cat7Id", "name"),
        Stkcat8_Name("Stkcat8", "cat8Id", "name"),
        Stkhs_Name("Stkhs", "hsId", "name"),
        Stkmas_Name("Stkmas", "stkId", "name"),
        Storecat1_Name("Storecat1", "storecat1Id", "name"),
        Storecat2_Name("Storecat2", "storecat2Id", "name"),
        Storecat3_Name("Storecat3", "storecat3Id", "name"),
        Storemas_Name("Storemas", "storeId", "name"),
        Storetype_Name("Storetype", "storetypeId", "name"),
        Supplier_Name("Supplier", "suppId", "name"),
        Suppliergroup_Name("Suppliergroup", "suppliergroupId", "name"),
        Trade_Name("Trade", "tradeId", "name"),
        Transport_Name("Transport", "transportId", "name"),
        /**
         * The prefix differs from the entity here: lookups go to Mlvessel, not to an entity called
         * Vessel.
         */
        Vessel_Name("Mlvessel", "vslId", "name"),
        VipSelfmas1_Name("VipSelfmas1", "self1Id", "name"),
        VipSelfmas2_Name("VipSelfmas2", "self2Id", "name"),
        VipSelfmas3_Name("VipSelfmas3", "self3Id", "name"),
        VipSelfmas4_Name("VipSelfmas4", "self4Id", "name"),
        VipSelfmas5_Name("VipSelfmas5", "self5Id", "name"),
        VipSelfmas6_Name("VipSelfmas6", "self6Id", "name"),
        VipSelfmas7_Name("VipSelfmas7", "self7Id", "name"),
        VipSelfmas8_Name("VipSelfmas8", "self8Id", "name"),
        VipSource_Name("VipSource", "sourceId", "name"),
        Wffunc_Name("Wffunc", "funcId", "name"),
        Wfmas_Name("Wfmas", "wfId", "name"),
        Wfnode_Name("Wfnode", "nodeId", "name"),
        Whpackage_Name("Whpackage", "packageId", "name"),
        Wotype_Description("Wotype", "wotypeId", "description");

        /**
         * Read only through the getters, by createPostQueryConverter.
         */
        private final String entityName;
        private final String keyFieldName;
        private final String displayFieldName;

        SupportedPostQuery(String entityName, String keyFieldName, String displayFieldName) {
            this.entityName = entityName;
            this.keyFieldName = keyFieldName;
            this.displayFieldName = displayFieldName;
        }

        public String getEntityName() {
            return entityName;
        }

        public String getKeyFieldName() {
            return keyFieldName;
        }

        public String getDisplayFieldName() {
            return displayFieldName;
        }
    }

    /**
     * No instances are made; only the static factory methods are used.
     */
    private PostQueryFactory() {
    }

    /**
     * A null constant throws NullPointerException at the first getter call.
     */
    public static PostQueryConverter createPostQueryConverter(SupportedPostQuery supportedPostQuery) {
        return new PostQueryConverter(supportedPostQuery.getEntityName(), supportedPostQuery.getKeyFieldName(), supportedPostQuery.getDisplayFieldName());
    }

    /**
     * A converter narrowed by further equality conditions (field names such as "orgId" and their
     * values).
     */
    public static PostQueryConverter createPostQueryConverter(SupportedPostQuery supportedPostQuery,
            final String[] additionalWhereClauseColumnNames, final Object[] additionalWhereClauseColumnValues) {
        // Reuses the plain overload, so the two differ only in the conditions set next.
        PostQueryConverter postQueryConverter = createPostQueryConverter(supportedPostQuery);
        // Names and values pair by position, and a null array becomes empty in the engine. For
        // example, Supplier_Name with names {"orgId"} and values {"01"} looks up the name where
        // the suppId column equals the key and the orgId column equals "01"; a name with no value
        // at its position becomes an IS NULL condition. These stay as set for the converter's life
        // unless a caller changes them through getPostQueryEngine.
        postQueryConverter.getPostQueryEngine().setAdditionalWhereClauseColumnNames(additionalWhereClauseColumnNames);
        postQueryConverter.getPostQueryEngine().setAdditionalWhereClauseColumnValues(additionalWhereClauseColumnValues);
        return postQueryConverter;
    }
}
