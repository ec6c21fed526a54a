/*
 * Copies one STKMAS row onto a bean, using the bean's stkId property as the key, and fits the
 * framework's Automator contract. getSourceFieldName names that key property and
 * getTargetFieldNames lists the properties that may be written, while initialize and cleanup do
 * nothing. action reads the key, collects the bean's readable property names with
 * PropertyUtils.describe, runs one parameterised query on the shared LocalPersistence connection
 * and copies the columns one at a time, each write guarded by its name being in that map. Each
 * column is converted by kind: text stays String, single-character codes become Character, numbers
 * become BigDecimal and dates become java.util.Date, with LEAD_TIME parsed into a BigInteger and
 * WARRANTY_DURATION boxed into an Integer. Failures are logged rather than thrown, and the finally
 * block always passes the result set, statement and connection back to LocalPersistence.
 */
package com.solrolin.app.nstkn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fills many stock attributes on a bean whenever its stkId changes, reading them from the STKMAS
 * table.
 */
class CustomizeStkIdAutomator implements Automator {

    /**
     * Used only by the catch block in action, which logs any Throwable raised there instead of
     * passing it to the caller.
     */
    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    /**
     * Serves both as the key action reads before querying and as the name getSourceFieldName
     * returns, so changing it changes both at once.
     */
    private final String stkIdFieldName = "stkId";
    private final String srcRecKeyFieldName = "srcRecKey";
    private final String stkorgIdFieldName = "stkorgId";
    /**
     * nameLang, name and model are the only targets cleared when stkId is empty; every other
     * target keeps its value in that case.
     */
    private final String nameLangFieldName = "nameLang";
    private final String nameFieldName = "name";
    private final String modelFieldName = "model";
    /**
     * suomId and puomId each receive their own column as text, and no check ties one to the other.
     */
    private final String suomIdFieldName = "suomId";
    private final String puomIdFieldName = "puomId";
    /**
     * Receives STATUS_FLG, so the bean property and the column differ by the stk prefix.
     */
    private final String stkstatusFlgFieldName = "stkstatusFlg";
    private final String typeFieldName = "type";
    private final String sourceFieldName = "source";
    private final String costTypeFieldName = "costType";
    private final String abcTypeFieldName = "abcType";
    private final String dlyTypeFieldName = "dlyType";
    private final String boContFlgFieldName = "boContFlg";
    private final String barCode1FieldName = "barCode1";
    private final String barCode2FieldName = "barCode2";
    private final String brandIdFieldName = "brandId";
    private final String cat1IdFieldName = "cat1Id";
    private final String cat2IdFieldName = "cat2Id";
    private final String cat3IdFieldName = "cat3Id";
    private final String cat4IdFieldName = "cat4Id";
    private final String cat5IdFieldName = "cat5Id";
    private final String cat6IdFieldName = "cat6Id";
    private final String cat7IdFieldName = "cat7Id";
    private final String cat8IdFieldName = "cat8Id";
    private final String stkmaspurIdFieldName = "stkmaspurId";
    private final String stkmassaleIdFieldName = "stkmassaleId";
    private final String hsIdFieldName = "hsId";
    private final String batch1ContFlgFieldName = "batch1ContFlg";
    private final String batch2ContFlgFieldName = "batch2ContFlg";
    private final String batch3ContFlgFieldName = "batch3ContFlg";
    private final String batch4ContFlgFieldName = "batch4ContFlg";
    private final String srnContFlgFieldName = "srnContFlg";
    private final String uomContFlgFieldName = "uomContFlg";
    private final String stkattr1FlgFieldName = "stkattr1Flg";
    private final String stkattr2FlgFieldName = "stkattr2Flg";
    private final String stkattr3FlgFieldName = "stkattr3Flg";
    private final String stkattr4FlgFieldName = "stkattr4Flg";
    private final String stkattr5FlgFieldName = "stkattr5Flg";
    /**
     * retailMargin and margin come from two separate numeric columns, and neither is computed from
     * the other.
     */
    private final String retailMarginFieldName = "retailMargin";
    private final String marginFieldName = "margin";
    private final String vipPointCoefFieldName = "vipPointCoef";
    private final String vipDiscFlgFieldName = "vipDiscFlg";
    private final String headDiscFlgFieldName = "headDiscFlg";
    private final String refPrice1FieldName = "refPrice1";
    private final String refPrice2FieldName = "refPrice2";
    private final String refPrice3FieldName = "refPrice3";
    private final String refPrice4FieldName = "refPrice4";
    private final String iqcIdFieldName = "iqcId";
    /**
     * Its property receives a BigInteger parsed from the LEAD_TIME text, not a value read with a
     * numeric getter.
     */
    private final String leadTimeFieldName = "leadTime";
    private final String roundQtyFieldName = "roundQty";
    private final String whpackageIdFieldName = "whpackageId";
    private final String packQtyFieldName = "packQty";
    private final String palletLFieldName = "palletL";
    private final String palletHFieldName = "palletH";
    private final String palletCtnFieldName = "palletCtn";
    private final String palletQtyFieldName = "palletQty";
    private final String unitWeightFieldName = "unitWeight";
    private final String unitWeightUomFieldName = "unitWeightUom";
    private final String volLFieldName = "volL";
    private final String volWFieldName = "volW";
    private final String volHFieldName = "volH";
    /**
     * Spelled the same as the VOLUMN column it is filled from, and the value is read as stored
     * rather than computed from the three volume dimensions.
     */
    private final String volumnFieldName = "volumn";
    private final String urlAddrFieldName = "urlAddr";
    private final String homecurrFlgFieldName = "homecurrFlg";
    private final String taxonlyFlgFieldName = "taxonlyFlg";
    private final String refStkIdFieldName = "refStkId";
    private final String bfFlgFieldName = "bfFlg";
    private final String ref1FieldName = "ref1";
    private final String ref2FieldName = "ref2";
    private final String ref3FieldName = "ref3";
    private final String ref4FieldName = "ref4";
    private final String ref5FieldName = "ref5";
    private final String ref6FieldName = "ref6";
    private final String ref7FieldName = "ref7";
    private final String ref8FieldName = "ref8";
    private final String ref9FieldName = "ref9";
    private final String ref10FieldName = "ref10";
    private final String ref11FieldName = "ref11";
    private final String ref12FieldName = "ref12";
    private final String ref13FieldName = "ref13";
    private final String ref14FieldName = "ref14";
    private final String ref15FieldName = "ref15";
    private final String ref16FieldName = "ref16";
    private final String ref17FieldName = "ref17";
    private final String ref18FieldName = "ref18";
    private final String ref19FieldName = "ref19";
    private final String ref20FieldName = "ref20";
    private final String ref21FieldName = "ref21";
    private final String ref22FieldName = "ref22";
    private final String ref23FieldName = "ref23";
    private final String ref24FieldName = "ref24";
    private final String ref25FieldName = "ref25";
    private final String ref26FieldName = "ref26";
    private final String ref27FieldName = "ref27";
    private final String ref28FieldName = "ref28";
    private final String ref29FieldName = "ref29";
    private final String ref30FieldName = "ref30";
    private final String ref31FieldName = "ref31";
    private final String ref32FieldName = "ref32";
    private final String lifecycleStartFieldName = "lifecycleStart";
    private final String lifecycleEndFieldName = "lifecycleEnd";
    private final String refDate1FieldName = "refDate1";
    private final String refDate2FieldName = "refDate2";
    private final String refDate3FieldName = "refDate3";
    private final String refDate4FieldName = "refDate4";
    private final String refFlg1FieldName = "refFlg1";
    private final String refFlg2FieldName = "refFlg2";
    private final String refFlg3FieldName = "refFlg3";
    private final String refFlg4FieldName = "refFlg4";
    private final String remarkFieldName = "remark";
    private final String hsNameFieldName = "hsName";
    private final String purPriceFieldName = "purPrice";
    private final String grossWeightFieldName = "grossWeight";
    private final String bondedFlgFieldName = "bondedFlg";
    private final String raeFlgFieldName = "raeFlg";
    private final String bulkFlgFieldName = "bulkFlg";
    private final String discNum1FieldName = "discNum1";
    private final String discNum2FieldName = "discNum2";
    private final String discNum3FieldName = "discNum3";
    private final String discNum4FieldName = "discNum4";
    private final String discNum5FieldName = "discNum5";
    private final String discNum6FieldName = "discNum6";
    private final String discNum7FieldName = "discNum7";
    private final String discNum8FieldName = "discNum8";
    private final String discNum9FieldName = "discNum9";
    private final String discNum10FieldName = "discNum10";
    private final String rncExpDate1FieldName = "rncExpDate1";
    private final String rncExpDate2FieldName = "rncExpDate2";
    private final String sumTypeFieldName = "sumType";
    private final String lineTypeFieldName = "lineType";
    private final String b2bFlgFieldName = "b2bFlg";
    private final String batch1FifoFlgFieldName = "batch1FifoFlg";
    private final String batch2FifoFlgFieldName = "batch2FifoFlg";
    private final String batch3FifoFlgFieldName = "batch3FifoFlg";
    private final String batch4FifoFlgFieldName = "batch4FifoFlg";
    private final String srnFifoFlgFieldName = "srnFifoFlg";
    private final String prCategoryFieldName = "prCategory";
    private final String poCategoryFieldName = "poCategory";
    private final String palletWFieldName = "palletW";
    private final String salesChannel1FieldName = "salesChannel1";
    private final String salesChannel2FieldName = "salesChannel2";
    private final String salesChannel3FieldName = "salesChannel3";
    private final String salesChannel4FieldName = "salesChannel4";
    private final String countryOfSales1FieldName = "countryOfSales1";
    private final String countryOfSales2FieldName = "countryOfSales2";
    private final String countryOfSales3FieldName = "countryOfSales3";
    private final String countryOfSales4FieldName = "countryOfSales4";
    private final String countryOfSales5FieldName = "countryOfSales5";
    private final String countryOfSales6FieldName = "countryOfSales6";
    private final String countryOfSales7FieldName = "countryOfSales7";
    private final String countryOfSales8FieldName = "countryOfSales8";
    private final String certDoc1FieldName = "certDoc1";
    private final String certDoc2FieldName = "certDoc2";
    private final String certDoc3FieldName = "certDoc3";
    private final String certDoc4FieldName = "certDoc4";
    private final String certDoc5FieldName = "certDoc5";
    private final String certDoc6FieldName = "certDoc6";
    private final String certDoc7FieldName = "certDoc7";
    private final String certDoc8FieldName = "certDoc8";
    /**
     * Spelled the same as the COUNTRY_OF_MANUFECTURE column it is copied from, and it receives the
     * whole string.
     */
    private final String countryOfManufectureFieldName = "countryOfManufecture";
    private final String countryOfOriginFieldName = "countryOfOrigin";
    private final String productDurabilityFieldName = "productDurability";
    private final String productDurationFieldName = "productDuration";
    private final String storageClimateFieldName = "storageClimate";
    private final String packingTypeFieldName = "packingType";
    /**
     * Filled from getInt, so the property must accept an Integer and never receives null from this
     * class.
     */
    private final String warrantyDurationFieldName = "warrantyDuration";
    private final String warrantyProvideByFieldName = "warrantyProvideBy";
    private final String warrantyCoverageFieldName = "warrantyCoverage";
    private final String outerPackQtyFieldName = "outerPackQty";
    private final String outerPackLFieldName = "outerPackL";
    private final String outerPackHFieldName = "outerPackH";
    private final String outerPackWFieldName = "outerPackW";
    private final String outerPackWeightFieldName = "outerPackWeight";
    private final String specShapeFieldName = "specShape";
    private final String specSizeFieldName = "specSize";
    private final String specColorFieldName = "specColor";
    private final String specMaterialFieldName = "specMaterial";
    private final String specThicknessFieldName = "specThickness";
    private final String specDiameterFieldName = "specDiameter";
    private final String specLengthFieldName = "specLength";
    private final String specWidthFieldName = "specWidth";
    private final String specDepthFieldName = "specDepth";
    private final String specHeightFieldName = "specHeight";
    private final String specUomFieldName = "specUom";
    private final String storageCapacityFieldName = "storageCapacity";
    private final String storageUomFieldName = "storageUom";
    private final String weighingFlgFieldName = "weighingFlg";
    /**
     * refFlg5 to refFlg8 are written near the end of action, well after refFlg1 to refFlg4, though
     * they follow the same Character rule.
     */
    private final String refFlg5FieldName = "refFlg5";
    private final String refFlg6FieldName = "refFlg6";
    private final String refFlg7FieldName = "refFlg7";
    private final String refFlg8FieldName = "refFlg8";
    /**
     * This property and batchDateFifoFlg are the only targets that a NULL column leaves unchanged
     * rather than setting to null.
     */
    private final String batchDateContFlgFieldName = "batchDateContFlg";
    private final String batchDateFifoFlgFieldName = "batchDateFifoFlg";

    /**
     * Returns the bean property that action reads as the query key; no other bean value takes part
     * in the lookup.
     */
    @Override
    public String getSourceFieldName() {
        return this.stkIdFieldName;
    }

    /**
     * Builds a fresh array on each call, so a caller that edits the returned array does not change
     * what later calls return. The order of names here has no effect on the order in which action
     * writes them.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
                    this.dlyTypeFieldName
                    , this.boContFlgFieldName
                    , this.barCode1FieldName
                    , this.barCode2FieldName
                    , this.brandIdFieldName
                    , this.cat1IdFieldName
                    , this.stkmaspurIdFieldName
                    , this.stkmassaleIdFieldName
                    , this.hsIdFieldName
                    , this.batch1ContFlgFieldName
                    , this.srnContFlgFieldName
                    , this.uomContFlgFieldName
                    , this.stkattr1FlgFieldName
                    , this.retailMarginFieldName
                    , this.leadTimeFieldName
                    , this.vipPointCoefFieldName
                    , this.vipDiscFlgFieldName
                    , this.headDiscFlgFieldName
                    , this.refPrice1FieldName
                    , this.iqcIdFieldName
                    , this.roundQtyFieldName
                    , this.marginFieldName
                    , this.suomIdFieldName
                    , this.puomIdFieldName
                    , this.typeFieldName
                    , this.leadTimeFieldName
                    , this.unitWeightFieldName
                    , this.unitWeightUomFieldName
                    , this.volLFieldName
                    , this.stkstatusFlgFieldName
                    , this.srcRecKeyFieldName
                    , this.stkorgIdFieldName
                    , this.nameLangFieldName
                    , this.sourceFieldName
                    , this.costTypeFieldName
                    , this.abcTypeFieldName
                    , this.cat2IdFieldName
                    , this.cat3IdFieldName
                    , this.cat4IdFieldName
                    , this.cat5IdFieldName
                    , this.cat6IdFieldName
                    , this.cat7IdFieldName
                    , this.cat8IdFieldName
                    , this.batch2ContFlgFieldName
                    , this.batch3ContFlgFieldName
                    , this.batch4ContFlgFieldName
                    , this.stkattr2FlgFieldName
                    , this.stkattr3FlgFieldName
                    , this.stkattr4FlgFieldName
                    , this.stkattr5FlgFieldName
                    , this.refPrice2FieldName
                    , this.refPrice3FieldName
                    , this.refPrice4FieldName
                    , this.whpackageIdFieldName
                    , this.packQtyFieldName
                    , this.palletLFieldName
                    , this.palletHFieldName
                    , this.palletQtyFieldName
                    , this.palletCtnFieldName
                    , this.volHFieldName
                    , this.volumnFieldName
                    , this.urlAddrFieldName
                    , this.homecurrFlgFieldName
                    , this.taxonlyFlgFieldName
                    , this.refStkIdFieldName
                    , this.bfFlgFieldName
                    , this.ref1FieldName
                    , this.ref2FieldName
                    , this.ref3FieldName
                    , this.ref4FieldName
                    , this.ref5FieldName
                    , this.ref6FieldName
                    , this.ref7FieldName
                    , this.ref8FieldName
                    , this.ref9FieldName
                    , this.ref10FieldName
                    , this.ref11FieldName
                    , this.ref12FieldName
                    , this.ref13FieldName
                    , this.ref14FieldName
                    , this.ref15FieldName
                    , this.ref16FieldName
                    , this.ref17FieldName
                    , this.ref18FieldName
                    , this.ref19FieldName
                    , this.ref20FieldName
                    , this.ref21FieldName
                    , this.ref22FieldName
                    , this.ref23FieldName
                    , this.ref24FieldName
                    , this.ref25FieldName
                    , this.ref26FieldName
                    , this.ref27FieldName
                    , this.ref28FieldName
                    , this.ref29FieldName
                    , this.ref30FieldName
                    , this.ref31FieldName
                    , this.ref32FieldName
                    , this.lifecycleStartFieldName
                    , this.lifecycleEndFieldName
                    , this.refDate1FieldName
                    , this.refDate2FieldName
                    , this.refDate3FieldName
                    , this.refDate4FieldName
                    , this.refFlg1FieldName
                    , this.refFlg2FieldName
                    , this.refFlg3FieldName
                    , this.refFlg4FieldName
                    , this.remarkFieldName
                    , this.hsNameFieldName
                    , this.purPriceFieldName
                    , this.grossWeightFieldName
                    , this.bondedFlgFieldName
                    , this.raeFlgFieldName
                    , this.bulkFlgFieldName
                    , this.discNum1FieldName
                    , this.discNum2FieldName
                    , this.discNum3FieldName
                    , this.discNum4FieldName
                    , this.discNum5FieldName
                    , this.discNum6FieldName
                    , this.discNum7FieldName
                    , this.discNum8FieldName
                    , this.discNum9FieldName
                    , this.discNum10FieldName
                    , this.rncExpDate1FieldName
                    , this.rncExpDate2FieldName
                    , this.sumTypeFieldName
                    , this.lineTypeFieldName
                    , this.nameFieldName
                    , this.modelFieldName
                    , this.b2bFlgFieldName
                    , this.batch1FifoFlgFieldName
                    , this.batch2FifoFlgFieldName
                    , this.batch3FifoFlgFieldName
                    , this.batch4FifoFlgFieldName
                    , this.srnFifoFlgFieldName
                    , this.prCategoryFieldName
                    , this.poCategoryFieldName
                    , this.palletWFieldName
                    , this.salesChannel1FieldName
                    , this.salesChannel2FieldName
                    , this.salesChannel3FieldName
                    , this.salesChannel4FieldName
                    , this.countryOfSales1FieldName
                    , this.countryOfSales2FieldName
                    , this.countryOfSales3FieldName
                    , this.countryOfSales4FieldName
                    , this.countryOfSales5FieldName
                    , this.countryOfSales6FieldName
                    , this.countryOfSales7FieldName
                    , this.countryOfSales8FieldName
                    , this.certDoc1FieldName
                    , this.certDoc2FieldName
                    , this.certDoc3FieldName
                    , this.certDoc4FieldName
                    , this.certDoc5FieldName
                    , this.certDoc6FieldName
                    , this.certDoc7FieldName
                    , this.certDoc8FieldName
                    , this.countryOfManufectureFieldName
                    , this.countryOfOriginFieldName
                    , this.productDurabilityFieldName
                    , this.productDurationFieldName
                    , this.storageClimateFieldName
                    , this.packingTypeFieldName
                    , this.warrantyDurationFieldName
                    , this.warrantyProvideByFieldName
                    , this.warrantyCoverageFieldName
                    , this.outerPackQtyFieldName
                    , this.outerPackLFieldName
                    , this.outerPackHFieldName
                    , this.outerPackWFieldName
                    , this.outerPackWeightFieldName
                    , this.specShapeFieldName
                    , this.specSizeFieldName
                    , this.specColorFieldName
                    , this.specMaterialFieldName
                    , this.specThicknessFieldName
                    , this.specDiameterFieldName
                    , this.specLengthFieldName
                    , this.specWidthFieldName
                    , this.specDepthFieldName
                    , this.specHeightFieldName
                    , this.specUomFieldName
                    , this.storageCapacityFieldName
                    , this.storageUomFieldName
                    , this.weighingFlgFieldName
                    , this.refFlg5FieldName
                    , this.refFlg6FieldName
                    , this.refFlg7FieldName
                    , this.refFlg8FieldName
                    , this.batchDateContFlgFieldName
                    , this.batchDateFifoFlgFieldName
                    , this.volWFieldName};
    }

    /**
     * This automator keeps no state between calls, so there is nothing to prepare here.
     */
    @Override
    public void initialize(ValueContext[] contexts) {
    }

    /**
     * Copies the matching STKMAS row onto the bean, one column per bean property, and writes only
     * properties the bean actually exposes. Any failure, including a SQL error or a property type
     * mismatch, is logged and swallowed, so the bean may be left with only the properties set
     * before the failure.
     */
    @Override
    public void action(Object bean, ValueContext[] contexts) {
        // The three resources start as null and are declared outside the try, so the finally block
        // can pass on whichever of them were opened before a failure or an early return.
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            // The value is cast to String, so a stkId property of any other type throws
            // ClassCastException before the query runs, and the catch block logs it with the bean
            // still untouched.
            String stkId = (String) PropertyUtils.getProperty(bean, this.stkIdFieldName);
            // Used as a lookup of the property names the bean exposes. Each column below is copied
            // only when its property name appears here, so one automator can serve beans that
            // carry only a subset of the target fields.
            Map properties = PropertyUtils.describe(bean);
            // With no stock id there is nothing to look up. Only the name, language and model are
            // cleared, and every other target property keeps its current value.
            if (stkId == null || stkId.length() == 0) {
                // These three writes skip the properties-map check, so the bean must expose
                // writable name, nameLang and model properties here. If setting name fails,
                // nameLang and model are not cleared, because the exception jumps straight to the
                // catch block.
                PropertyUtils.setProperty(bean, nameFieldName, null);
                PropertyUtils.setProperty(bean, nameLangFieldName, null);
                PropertyUtils.setProperty(bean, this.modelFieldName, null);
                // This return still runs the finally block, with rs, stmt and conn all still null
                // because none of them was opened.
                return;
            }

            // The shared connection is still passed to closeConnection in the finally block, so
            // its release is left to LocalPersistence.
            conn = LocalPersistence.getSharedConnection();
            // The query binds the id as a parameter and reads one row. Every column below is
            // fetched by name, so each of them must exist in STKMAS or the copy stops at that
            // point.
            stmt = conn.prepareStatement("SELECT * FROM STKMAS WHERE STK_ID = ?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // The id is bound as a parameter rather than joined into the SQL text, so quotes or
            // other characters in stkId reach the database as data.
            stmt.setObject(1, stkId);
            // Only one call to next is ever made on this result, so if several STKMAS rows share
            // the STK_ID, only the first row returned is copied onto the bean.
            rs = stmt.executeQuery();
            // An unknown stock id returns without touching the bean, so values from a previously
            // chosen stock remain in place.
            if (!rs.next()) {
                // Leaving here skips every copy, while the finally block still hands rs, stmt and
                // conn to LocalPersistence.
                return;
            }

            // STKMAS.ORG_ID is written to the stkorgId property, because the bean names this
            // property differently from the column.
            String stkorgId = rs.getString("ORG_ID");
            // containsKey checks names from describe, which lists readable properties. A property
            // with a getter but no setter passes this check, and setProperty then throws, which
            // ends the copy for all later columns.
            if (properties.containsKey(this.stkorgIdFieldName)) {
                // PropertyUtils.setProperty does not convert types, so stkorgId must accept a
                // String. A mismatch throws IllegalArgumentException and stops every copy after
                // this one.
                PropertyUtils.setProperty(bean, this.stkorgIdFieldName, stkorgId);
            }

            // A NULL NAME_LANG sets nameLang to null, replacing any text left over from a stock
            // chosen earlier.
            String nameLang = rs.getString("NAME_LANG");
            if (properties.containsKey(this.nameLangFieldName)) {
                PropertyUtils.setProperty(bean, this.nameLangFieldName, nameLang);
            }

            // name, nameLang and model are the same three properties the empty-stkId branch
            // clears, so a stock that is found refills them here.
            String name = rs.getString("NAME");
            if (properties.containsKey(this.nameFieldName)) {
                PropertyUtils.setProperty(bean, this.nameFieldName, name);
            }

            // MODEL is copied as text, and a NULL column overwrites an earlier model with null.
            String model = rs.getString("MODEL");
            if (properties.containsKey(this.modelFieldName)) {
                PropertyUtils.setProperty(bean, this.modelFieldName, model);
            }

            // SUOM_ID is copied verbatim; for example a stored 'PCS' reaches suomId as the String
            // 'PCS'.
            String suomId = rs.getString("SUOM_ID");
            if (properties.containsKey(this.suomIdFieldName)) {
                PropertyUtils.setProperty(bean, this.suomIdFieldName, suomId);
            }

            // A NULL PUOM_ID clears puomId even when suomId has just been given a value.
            String puomId = rs.getString("PUOM_ID");
            if (properties.containsKey(this.puomIdFieldName)) {
                PropertyUtils.setProperty(bean, this.puomIdFieldName, puomId);
            }

            // This is the first single-character column. Here stkstatusFlg is filled from
            // STATUS_FLG, so searching for the property name will not find the column name.
            String stkstatusFlg = rs.getString("STATUS_FLG");
            if (properties.containsKey(this.stkstatusFlgFieldName)) {
                // Single-character flag columns are passed to the bean as a Character taken from
                // the first character, and a NULL column gives null. The same conversion is used
                // for every flag, type, channel, country-of-sales and certificate column below.
                PropertyUtils.setProperty(bean, this.stkstatusFlgFieldName, stkstatusFlg == null ? null : (stkstatusFlg.charAt(0)));
            }

            // For example, a TYPE column holding 'N' sets type to the Character 'N', while a NULL
            // TYPE sets it to null.
            String type = rs.getString("TYPE");
            if (properties.containsKey(this.typeFieldName)) {
                PropertyUtils.setProperty(bean, this.typeFieldName, type == null ? null : (type.charAt(0)));
            }

            // An empty but non-NULL SOURCE would make charAt(0) throw
            // StringIndexOutOfBoundsException, ending the copy with every later property
            // unwritten.
            String source = rs.getString("SOURCE");
            if (properties.containsKey(this.sourceFieldName)) {
                PropertyUtils.setProperty(bean, this.sourceFieldName, source == null ? null : (source.charAt(0)));
            }

            // The conditional yields either null or a boxed Character, so costType must be typed
            // to accept Character; a String property here would make setProperty throw.
            String costType = rs.getString("COST_TYPE");
            if (properties.containsKey(this.costTypeFieldName)) {
                PropertyUtils.setProperty(bean, this.costTypeFieldName, costType == null ? null : (costType.charAt(0)));
            }

            // A stored value longer than one character keeps only its first character, so 'AB'
            // reaches abcType as 'A'.
            String abcType = rs.getString("ABC_TYPE");
            if (properties.containsKey(this.abcTypeFieldName)) {
                PropertyUtils.setProperty(bean, this.abcTypeFieldName, abcType == null ? null : (abcType.charAt(0)));
            }

            // dlyType is first in getTargetFieldNames but is written here, after the name and
            // status fields, which shows that the list order does not drive the copy.
            String dlyType = rs.getString("DLY_TYPE");
            if (properties.containsKey(this.dlyTypeFieldName)) {
                PropertyUtils.setProperty(bean, this.dlyTypeFieldName, dlyType == null ? null : (dlyType.charAt(0)));
            }

            // BO_CONT_FLG becomes a Character in boContFlg, and a NULL column clears any flag
            // already on the bean.
            String boContFlg = rs.getString("BO_CONT_FLG");
            if (properties.containsKey(this.boContFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.boContFlgFieldName, boContFlg == null ? null : (boContFlg.charAt(0)));
            }

            // Bar codes are copied as whole strings and not cut down to one character like the
            // flag columns around them.
            String barCode1 = rs.getString("BAR_CODE1");
            if (properties.containsKey(this.barCode1FieldName)) {
                PropertyUtils.setProperty(bean, this.barCode1FieldName, barCode1);
            }

            // BAR_CODE2 is independent of BAR_CODE1: either may be NULL, and each NULL clears only
            // its own property.
            String barCode2 = rs.getString("BAR_CODE2");
            if (properties.containsKey(this.barCode2FieldName)) {
                PropertyUtils.setProperty(bean, this.barCode2FieldName, barCode2);
            }

            // Only the brand id is copied, and no other detail of the brand is read by this query.
            String brandId = rs.getString("BRAND_ID");
            if (properties.containsKey(this.brandIdFieldName)) {
                PropertyUtils.setProperty(bean, this.brandIdFieldName, brandId);
            }

            // CAT1_ID to CAT8_ID map one-to-one onto cat1Id to cat8Id, each as a plain String.
            String cat1Id = rs.getString("CAT1_ID");
            if (properties.containsKey(this.cat1IdFieldName)) {
                PropertyUtils.setProperty(bean, this.cat1IdFieldName, cat1Id);
            }

            // CAT2_ID is read even when the bean has no cat2Id property; only the write is
            // skipped, so the column must still exist.
            String cat2Id = rs.getString("CAT2_ID");
            if (properties.containsKey(this.cat2IdFieldName)) {
                PropertyUtils.setProperty(bean, this.cat2IdFieldName, cat2Id);
            }

            String cat3Id = rs.getString("CAT3_ID");
            if (properties.containsKey(this.cat3IdFieldName)) {
                PropertyUtils.setProperty(bean, this.cat3IdFieldName, cat3Id);
            }

            // A bean that exposes only some of the eight category properties gets just those,
            // through the containsKey checks, while all eight columns are still read.
            String cat4Id = rs.getString("CAT4_ID");
            if (properties.containsKey(this.cat4IdFieldName)) {
                PropertyUtils.setProperty(bean, this.cat4IdFieldName, cat4Id);
            }

            String cat5Id = rs.getString("CAT5_ID");
            if (properties.containsKey(this.cat5IdFieldName)) {
                PropertyUtils.setProperty(bean, this.cat5IdFieldName, cat5Id);
            }

            String cat6Id = rs.getString("CAT6_ID");
            if (properties.containsKey(this.cat6IdFieldName)) {
                PropertyUtils.setProperty(bean, this.cat6IdFieldName, cat6Id);
            }

            String cat7Id = rs.getString("CAT7_ID");
            if (properties.containsKey(this.cat7IdFieldName)) {
                PropertyUtils.setProperty(bean, this.cat7IdFieldName, cat7Id);
            }

            // cat8Id is the last category id. A NULL here clears cat8Id even when the
            // lower-numbered categories hold values.
            String cat8Id = rs.getString("CAT8_ID");
            if (properties.containsKey(this.cat8IdFieldName)) {
                PropertyUtils.setProperty(bean, this.cat8IdFieldName, cat8Id);
            }

            // STKMASPUR_ID is copied as an id only, and no row it may point to is read.
            String stkmaspurId = rs.getString("STKMASPUR_ID");
            if (properties.containsKey(this.stkmaspurIdFieldName)) {
                PropertyUtils.setProperty(bean, this.stkmaspurIdFieldName, stkmaspurId);
            }

            // STKMASSALE_ID is handled like STKMASPUR_ID: an id string copied as is, with NULL
            // giving null.
            String stkmassaleId = rs.getString("STKMASSALE_ID");
            if (properties.containsKey(this.stkmassaleIdFieldName)) {
                PropertyUtils.setProperty(bean, this.stkmassaleIdFieldName, stkmassaleId);
            }

            // HS_ID supplies the id, and HS_NAME is copied further down from the same STKMAS row,
            // so both come from one read.
            String hsId = rs.getString("HS_ID");
            if (properties.containsKey(this.hsIdFieldName)) {
                PropertyUtils.setProperty(bean, this.hsIdFieldName, hsId);
            }

            // BATCH1_CONT_FLG to BATCH4_CONT_FLG fill batch1ContFlg to batch4ContFlg in order,
            // each as its column's first character.
            String batch1ContFlg = rs.getString("BATCH1_CONT_FLG");
            if (properties.containsKey(this.batch1ContFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.batch1ContFlgFieldName, batch1ContFlg == null ? null : (batch1ContFlg.charAt(0)));
            }

            // The second batch-control flag goes to batch2ContFlg; for example 'Y' arrives as the
            // Character 'Y'.
            String batch2ContFlg = rs.getString("BATCH2_CONT_FLG");
            if (properties.containsKey(this.batch2ContFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.batch2ContFlgFieldName, batch2ContFlg == null ? null : (batch2ContFlg.charAt(0)));
            }

            // A NULL BATCH3_CONT_FLG sets batch3ContFlg to null, not to a default character.
            String batch3ContFlg = rs.getString("BATCH3_CONT_FLG");
            if (properties.containsKey(this.batch3ContFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.batch3ContFlgFieldName, batch3ContFlg == null ? null : (batch3ContFlg.charAt(0)));
            }

            // BATCH4_CONT_FLG is the last of the four batch-control flags; its FIFO partner
            // BATCH4_FIFO_FLG is read much later.
            String batch4ContFlg = rs.getString("BATCH4_CONT_FLG");
            if (properties.containsKey(this.batch4ContFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.batch4ContFlgFieldName, batch4ContFlg == null ? null : (batch4ContFlg.charAt(0)));
            }

            // SRN_CONT_FLG becomes a Character, and its matching SRN_FIFO_FLG is copied later with
            // the other FIFO flags.
            String srnContFlg = rs.getString("SRN_CONT_FLG");
            if (properties.containsKey(this.srnContFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.srnContFlgFieldName, srnContFlg == null ? null : (srnContFlg.charAt(0)));
            }

            // UOM_CONT_FLG follows the same first-character rule, and NULL clears uomContFlg.
            String uomContFlg = rs.getString("UOM_CONT_FLG");
            if (properties.containsKey(this.uomContFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.uomContFlgFieldName, uomContFlg == null ? null : (uomContFlg.charAt(0)));
            }

            // STKATTR1_FLG to STKATTR5_FLG fill stkattr1Flg to stkattr5Flg in order, each as the
            // first character of its column.
            String stkattr1Flg = rs.getString("STKATTR1_FLG");
            if (properties.containsKey(this.stkattr1FlgFieldName)) {
                PropertyUtils.setProperty(bean, this.stkattr1FlgFieldName, stkattr1Flg == null ? null : (stkattr1Flg.charAt(0)));
            }

            // The bean's stkattr2Flg must accept a Character, like every other flag property
            // written in this method.
            String stkattr2Flg = rs.getString("STKATTR2_FLG");
            if (properties.containsKey(this.stkattr2FlgFieldName)) {
                PropertyUtils.setProperty(bean, this.stkattr2FlgFieldName, stkattr2Flg == null ? null : (stkattr2Flg.charAt(0)));
            }

            // A NULL STKATTR3_FLG writes null over any earlier stkattr3Flg.
            String stkattr3Flg = rs.getString("STKATTR3_FLG");
            if (properties.containsKey(this.stkattr3FlgFieldName)) {
                PropertyUtils.setProperty(bean, this.stkattr3FlgFieldName, stkattr3Flg == null ? null : (stkattr3Flg.charAt(0)));
            }

            // STKATTR4_FLG is read even when the bean lacks stkattr4Flg, so the column must still
            // be present in STKMAS.
            String stkattr4Flg = rs.getString("STKATTR4_FLG");
            if (properties.containsKey(this.stkattr4FlgFieldName)) {
                PropertyUtils.setProperty(bean, this.stkattr4FlgFieldName, stkattr4Flg == null ? null : (stkattr4Flg.charAt(0)));
            }

            // STKATTR5_FLG is the last stock attribute flag; the numeric margin fields follow.
            String stkattr5Flg = rs.getString("STKATTR5_FLG");
            if (properties.containsKey(this.stkattr5FlgFieldName)) {
                PropertyUtils.setProperty(bean, this.stkattr5FlgFieldName, stkattr5Flg == null ? null : (stkattr5Flg.charAt(0)));
            }

            // getBigDecimal returns null for SQL NULL, so a missing RETAIL_MARGIN clears
            // retailMargin instead of setting zero, unlike WARRANTY_DURATION further down.
            BigDecimal retailMargin = rs.getBigDecimal("RETAIL_MARGIN");
            if (properties.containsKey(this.retailMarginFieldName)) {
                PropertyUtils.setProperty(bean, this.retailMarginFieldName, retailMargin);
            }

            // margin must accept a BigDecimal, since PropertyUtils passes the object on exactly as
            // it was read.
            BigDecimal margin = rs.getBigDecimal("MARGIN");
            if (properties.containsKey(this.marginFieldName)) {
                PropertyUtils.setProperty(bean, this.marginFieldName, margin);
            }

            // VIP_POINT_COEF is copied as read, and this code applies no scaling or rounding to
            // the coefficient.
            BigDecimal vipPointCoef = rs.getBigDecimal("VIP_POINT_COEF");
            if (properties.containsKey(this.vipPointCoefFieldName)) {
                PropertyUtils.setProperty(bean, this.vipPointCoefFieldName, vipPointCoef);
            }

            // VIP_DISC_FLG is reduced to a single Character for vipDiscFlg.
            String vipDiscFlg = rs.getString("VIP_DISC_FLG");
            if (properties.containsKey(this.vipDiscFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.vipDiscFlgFieldName, vipDiscFlg == null ? null : (vipDiscFlg.charAt(0)));
            }

            // HEAD_DISC_FLG gets the same Character treatment as VIP_DISC_FLG, and the two are
            // independent.
            String headDiscFlg = rs.getString("HEAD_DISC_FLG");
            if (properties.containsKey(this.headDiscFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.headDiscFlgFieldName, headDiscFlg == null ? null : (headDiscFlg.charAt(0)));
            }

            // REF_PRICE1 to REF_PRICE4 map to refPrice1 to refPrice4 as BigDecimal values, each
            // NULL becoming null.
            BigDecimal refPrice1 = rs.getBigDecimal("REF_PRICE1");
            if (properties.containsKey(this.refPrice1FieldName)) {
                PropertyUtils.setProperty(bean, this.refPrice1FieldName, refPrice1);
            }

            // REF_PRICE2 is not derived from REF_PRICE1; each price column stands on its own.
            BigDecimal refPrice2 = rs.getBigDecimal("REF_PRICE2");
            if (properties.containsKey(this.refPrice2FieldName)) {
                PropertyUtils.setProperty(bean, this.refPrice2FieldName, refPrice2);
            }

            // A NULL REF_PRICE3 clears refPrice3 rather than keeping an earlier price.
            BigDecimal refPrice3 = rs.getBigDecimal("REF_PRICE3");
            if (properties.containsKey(this.refPrice3FieldName)) {
                PropertyUtils.setProperty(bean, this.refPrice3FieldName, refPrice3);
            }

            // REF_PRICE4 is the last reference price copied onto the bean.
            BigDecimal refPrice4 = rs.getBigDecimal("REF_PRICE4");
            if (properties.containsKey(this.refPrice4FieldName)) {
                PropertyUtils.setProperty(bean, this.refPrice4FieldName, refPrice4);
            }

            // IQC_ID is copied as a String id without reading any related row.
            String iqcId = rs.getString("IQC_ID");
            if (properties.containsKey(this.iqcIdFieldName)) {
                PropertyUtils.setProperty(bean, this.iqcIdFieldName, iqcId);
            }

            // LEAD_TIME is read as text and parsed into a BigInteger, so the stored value must be
            // a whole number. For example, "14" becomes 14, while a value with a fractional part
            // throws and ends the copy in the catch block.
            String leadTimeValue = rs.getString("LEAD_TIME");
            // The parse runs before the containsKey check, so a non-integer LEAD_TIME stops the
            // copy even for a bean that has no leadTime property.
            BigInteger leadTime = leadTimeValue == null ? null : new BigInteger(leadTimeValue);
            // leadTime must accept a BigInteger; for example '7' arrives as BigInteger 7, not as a
            // String or a BigDecimal.
            if (properties.containsKey(this.leadTimeFieldName)) {
                PropertyUtils.setProperty(bean, this.leadTimeFieldName, leadTime);
            }

            // ROUND_QTY is passed on as read, and this code applies no rounding to it.
            BigDecimal roundQty = rs.getBigDecimal("ROUND_QTY");
            if (properties.containsKey(this.roundQtyFieldName)) {
                PropertyUtils.setProperty(bean, this.roundQtyFieldName, roundQty);
            }

            // WHPACKAGE_ID is copied as a String id, while PACK_QTY next is numeric.
            String whpackageId = rs.getString("WHPACKAGE_ID");
            if (properties.containsKey(this.whpackageIdFieldName)) {
                PropertyUtils.setProperty(bean, this.whpackageIdFieldName, whpackageId);
            }

            // PACK_QTY arrives as a BigDecimal, and a NULL column clears packQty.
            BigDecimal packQty = rs.getBigDecimal("PACK_QTY");
            if (properties.containsKey(this.packQtyFieldName)) {
                PropertyUtils.setProperty(bean, this.packQtyFieldName, packQty);
            }

            // PALLET_L and PALLET_H are copied here, while PALLET_W is copied much later, after
            // the FIFO flags; each is a separate BigDecimal.
            BigDecimal palletL = rs.getBigDecimal("PALLET_L");
            if (properties.containsKey(this.palletLFieldName)) {
                PropertyUtils.setProperty(bean, this.palletLFieldName, palletL);
            }

            // PALLET_H is set independently of PALLET_L, so one may be null while the other has a
            // value.
            BigDecimal palletH = rs.getBigDecimal("PALLET_H");
            if (properties.containsKey(this.palletHFieldName)) {
                PropertyUtils.setProperty(bean, this.palletHFieldName, palletH);
            }

            // PALLET_CTN and PALLET_QTY are read separately; neither is derived from the other or
            // from the pallet dimensions.
            BigDecimal palletCtn = rs.getBigDecimal("PALLET_CTN");
            if (properties.containsKey(this.palletCtnFieldName)) {
                PropertyUtils.setProperty(bean, this.palletCtnFieldName, palletCtn);
            }

            // A NULL PALLET_QTY clears palletQty even if PALLET_CTN holds a count.
            BigDecimal palletQty = rs.getBigDecimal("PALLET_QTY");
            if (properties.containsKey(this.palletQtyFieldName)) {
                PropertyUtils.setProperty(bean, this.palletQtyFieldName, palletQty);
            }

            // UNIT_WEIGHT is numeric and its unit arrives separately as UNIT_WEIGHT_UOM text; the
            // weight is not converted between units.
            BigDecimal unitWeight = rs.getBigDecimal("UNIT_WEIGHT");
            if (properties.containsKey(this.unitWeightFieldName)) {
                PropertyUtils.setProperty(bean, this.unitWeightFieldName, unitWeight);
            }

            // UNIT_WEIGHT_UOM is copied as a String and is not applied to any of the numbers.
            String unitWeightUom = rs.getString("UNIT_WEIGHT_UOM");
            if (properties.containsKey(this.unitWeightUomFieldName)) {
                PropertyUtils.setProperty(bean, this.unitWeightUomFieldName, unitWeightUom);
            }

            // VOL_L, VOL_W and VOL_H are copied as read, and VOLUMN comes from its own column
            // rather than their product; for example dimensions of 2, 3 and 4 do not produce 24
            // here.
            BigDecimal volL = rs.getBigDecimal("VOL_L");
            if (properties.containsKey(this.volLFieldName)) {
                PropertyUtils.setProperty(bean, this.volLFieldName, volL);
            }

            // volW is written here although it is listed last in getTargetFieldNames.
            BigDecimal volW = rs.getBigDecimal("VOL_W");
            if (properties.containsKey(this.volWFieldName)) {
                PropertyUtils.setProperty(bean, this.volWFieldName, volW);
            }

            // VOL_H is a separate BigDecimal, and a NULL clears volH.
            BigDecimal volH = rs.getBigDecimal("VOL_H");
            if (properties.containsKey(this.volHFieldName)) {
                PropertyUtils.setProperty(bean, this.volHFieldName, volH);
            }

            // VOLUMN may disagree with the three dimensions above, since nothing here compares
            // them.
            BigDecimal volumn = rs.getBigDecimal("VOLUMN");
            if (properties.containsKey(this.volumnFieldName)) {
                PropertyUtils.setProperty(bean, this.volumnFieldName, volumn);
            }

            // URL_ADDR is copied as text without any check of its form.
            String urlAddr = rs.getString("URL_ADDR");
            if (properties.containsKey(this.urlAddrFieldName)) {
                PropertyUtils.setProperty(bean, this.urlAddrFieldName, urlAddr);
            }

            // HOMECURR_FLG becomes a single Character for homecurrFlg.
            String homecurrFlg = rs.getString("HOMECURR_FLG");
            if (properties.containsKey(this.homecurrFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.homecurrFlgFieldName, homecurrFlg == null ? null : (homecurrFlg.charAt(0)));
            }

            // TAXONLY_FLG becomes a single Character, independent of HOMECURR_FLG.
            String taxonlyFlg = rs.getString("TAXONLY_FLG");
            if (properties.containsKey(this.taxonlyFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.taxonlyFlgFieldName, taxonlyFlg == null ? null : (taxonlyFlg.charAt(0)));
            }

            // REF_STK_ID is copied as an id only; the stock it names is not looked up.
            String refStkId = rs.getString("REF_STK_ID");
            if (properties.containsKey(this.refStkIdFieldName)) {
                PropertyUtils.setProperty(bean, this.refStkIdFieldName, refStkId);
            }

            // BF_FLG follows the Character rule, and NULL sets bfFlg to null.
            String bfFlg = rs.getString("BF_FLG");
            if (properties.containsKey(this.bfFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.bfFlgFieldName, bfFlg == null ? null : (bfFlg.charAt(0)));
            }

            // REF1 to REF32 are copied in order into ref1 to ref32 as whole Strings, and each NULL
            // clears its own property.
            String ref1 = rs.getString("REF1");
            if (properties.containsKey(this.ref1FieldName)) {
                PropertyUtils.setProperty(bean, this.ref1FieldName, ref1);
            }

            // For example, a REF2 of 'LOT-A' reaches ref2 unchanged as 'LOT-A'.
            String ref2 = rs.getString("REF2");
            if (properties.containsKey(this.ref2FieldName)) {
                PropertyUtils.setProperty(bean, this.ref2FieldName, ref2);
            }

            String ref3 = rs.getString("REF3");
            if (properties.containsKey(this.ref3FieldName)) {
                PropertyUtils.setProperty(bean, this.ref3FieldName, ref3);
            }

            String ref4 = rs.getString("REF4");
            if (properties.containsKey(this.ref4FieldName)) {
                PropertyUtils.setProperty(bean, this.ref4FieldName, ref4);
            }

            // REF5 is copied without trimming, so any spaces in the column reach ref5 as well.
            String ref5 = rs.getString("REF5");
            if (properties.containsKey(this.ref5FieldName)) {
                PropertyUtils.setProperty(bean, this.ref5FieldName, ref5);
            }

            String ref6 = rs.getString("REF6");
            if (properties.containsKey(this.ref6FieldName)) {
                PropertyUtils.setProperty(bean, this.ref6FieldName, ref6);
            }

            String ref7 = rs.getString("REF7");
            if (properties.containsKey(this.ref7FieldName)) {
                PropertyUtils.setProperty(bean, this.ref7FieldName, ref7);
            }

            // A bean exposing only some of the reference properties is written only for those
            // names, though all REF columns are still read.
            String ref8 = rs.getString("REF8");
            if (properties.containsKey(this.ref8FieldName)) {
                PropertyUtils.setProperty(bean, this.ref8FieldName, ref8);
            }

            String ref9 = rs.getString("REF9");
            if (properties.containsKey(this.ref9FieldName)) {
                PropertyUtils.setProperty(bean, this.ref9FieldName, ref9);
            }

            // REF10 is handled exactly like the earlier references, as a String copy.
            String ref10 = rs.getString("REF10");
            if (properties.containsKey(this.ref10FieldName)) {
                PropertyUtils.setProperty(bean, this.ref10FieldName, ref10);
            }

            String ref11 = rs.getString("REF11");
            if (properties.containsKey(this.ref11FieldName)) {
                PropertyUtils.setProperty(bean, this.ref11FieldName, ref11);
            }

            String ref12 = rs.getString("REF12");
            if (properties.containsKey(this.ref12FieldName)) {
                PropertyUtils.setProperty(bean, this.ref12FieldName, ref12);
            }

            String ref13 = rs.getString("REF13");
            if (properties.containsKey(this.ref13FieldName)) {
                PropertyUtils.setProperty(bean, this.ref13FieldName, ref13);
            }

            String ref14 = rs.getString("REF14");
            if (properties.containsKey(this.ref14FieldName)) {
                PropertyUtils.setProperty(bean, this.ref14FieldName, ref14);
            }

            String ref15 = rs.getString("REF15");
            if (properties.containsKey(this.ref15FieldName)) {
                PropertyUtils.setProperty(bean, this.ref15FieldName, ref15);
            }

            // REF16 to REF32 are fetched before their containsKey checks too, so a bean without
            // those properties still needs the columns to exist.
            String ref16 = rs.getString("REF16");
            if (properties.containsKey(this.ref16FieldName)) {
                PropertyUtils.setProperty(bean, this.ref16FieldName, ref16);
            }

            String ref17 = rs.getString("REF17");
            if (properties.containsKey(this.ref17FieldName)) {
                PropertyUtils.setProperty(bean, this.ref17FieldName, ref17);
            }

            String ref18 = rs.getString("REF18");
            if (properties.containsKey(this.ref18FieldName)) {
                PropertyUtils.setProperty(bean, this.ref18FieldName, ref18);
            }

            String ref19 = rs.getString("REF19");
            if (properties.containsKey(this.ref19FieldName)) {
                PropertyUtils.setProperty(bean, this.ref19FieldName, ref19);
            }

            // REF20 is copied as a String, and a NULL here clears ref20.
            String ref20 = rs.getString("REF20");
            if (properties.containsKey(this.ref20FieldName)) {
                PropertyUtils.setProperty(bean, this.ref20FieldName, ref20);
            }

            String ref21 = rs.getString("REF21");
            if (properties.containsKey(this.ref21FieldName)) {
                PropertyUtils.setProperty(bean, this.ref21FieldName, ref21);
            }

            String ref22 = rs.getString("REF22");
            if (properties.containsKey(this.ref22FieldName)) {
                PropertyUtils.setProperty(bean, this.ref22FieldName, ref22);
            }

            String ref23 = rs.getString("REF23");
            if (properties.containsKey(this.ref23FieldName)) {
                PropertyUtils.setProperty(bean, this.ref23FieldName, ref23);
            }

            // REF24 follows the same String rule as all the other reference columns.
            String ref24 = rs.getString("REF24");
            if (properties.containsKey(this.ref24FieldName)) {
                PropertyUtils.setProperty(bean, this.ref24FieldName, ref24);
            }

            String ref25 = rs.getString("REF25");
            if (properties.containsKey(this.ref25FieldName)) {
                PropertyUtils.setProperty(bean, this.ref25FieldName, ref25);
            }

            String ref26 = rs.getString("REF26");
            if (properties.containsKey(this.ref26FieldName)) {
                PropertyUtils.setProperty(bean, this.ref26FieldName, ref26);
            }

            String ref27 = rs.getString("REF27");
            if (properties.containsKey(this.ref27FieldName)) {
                PropertyUtils.setProperty(bean, this.ref27FieldName, ref27);
            }

            // REF28 is copied unchanged, with no length limit applied here.
            String ref28 = rs.getString("REF28");
            if (properties.containsKey(this.ref28FieldName)) {
                PropertyUtils.setProperty(bean, this.ref28FieldName, ref28);
            }

            String ref29 = rs.getString("REF29");
            if (properties.containsKey(this.ref29FieldName)) {
                PropertyUtils.setProperty(bean, this.ref29FieldName, ref29);
            }

            String ref30 = rs.getString("REF30");
            if (properties.containsKey(this.ref30FieldName)) {
                PropertyUtils.setProperty(bean, this.ref30FieldName, ref30);
            }

            String ref31 = rs.getString("REF31");
            if (properties.containsKey(this.ref31FieldName)) {
                PropertyUtils.setProperty(bean, this.ref31FieldName, ref31);
            }

            // REF32 is the last free-text reference; the date columns follow.
            String ref32 = rs.getString("REF32");
            if (properties.containsKey(this.ref32FieldName)) {
                PropertyUtils.setProperty(bean, this.ref32FieldName, ref32);
            }

            // getDate returns a java.sql.Date, which is a subclass of java.util.Date, so it can be
            // assigned to the bean's Date properties.
            java.util.Date lifecycleStart = rs.getDate("LIFECYCLE_START");
            // lifecycleStart and lifecycleEnd are copied independently, so nothing checks that the
            // start falls before the end.
            if (properties.containsKey(this.lifecycleStartFieldName)) {
                PropertyUtils.setProperty(bean, this.lifecycleStartFieldName, lifecycleStart);
            }

            // A NULL LIFECYCLE_END clears lifecycleEnd even when LIFECYCLE_START holds a date.
            java.util.Date lifecycleEnd = rs.getDate("LIFECYCLE_END");
            if (properties.containsKey(this.lifecycleEndFieldName)) {
                PropertyUtils.setProperty(bean, this.lifecycleEndFieldName, lifecycleEnd);
            }

            // REF_DATE1 to REF_DATE4 map to refDate1 to refDate4, and a NULL date becomes null on
            // the bean.
            java.util.Date refDate1 = rs.getDate("REF_DATE1");
            if (properties.containsKey(this.refDate1FieldName)) {
                PropertyUtils.setProperty(bean, this.refDate1FieldName, refDate1);
            }

            // REF_DATE2 has no link to REF_DATE1; each date is copied on its own.
            java.util.Date refDate2 = rs.getDate("REF_DATE2");
            if (properties.containsKey(this.refDate2FieldName)) {
                PropertyUtils.setProperty(bean, this.refDate2FieldName, refDate2);
            }

            // The bean's refDate3 must accept a java.util.Date for the java.sql.Date value to be
            // set.
            java.util.Date refDate3 = rs.getDate("REF_DATE3");
            if (properties.containsKey(this.refDate3FieldName)) {
                PropertyUtils.setProperty(bean, this.refDate3FieldName, refDate3);
            }

            // REF_DATE4 closes the group of reference dates.
            java.util.Date refDate4 = rs.getDate("REF_DATE4");
            if (properties.containsKey(this.refDate4FieldName)) {
                PropertyUtils.setProperty(bean, this.refDate4FieldName, refDate4);
            }

            // REF_FLG1 to REF_FLG4 are handled here, and REF_FLG5 to REF_FLG8 are copied near the
            // end, after the storage fields.
            String refFlg1 = rs.getString("REF_FLG1");
            if (properties.containsKey(this.refFlg1FieldName)) {
                PropertyUtils.setProperty(bean, this.refFlg1FieldName, refFlg1 == null ? null : (refFlg1.charAt(0)));
            }

            // REF_FLG2 becomes the Character of its first letter, with NULL giving null.
            String refFlg2 = rs.getString("REF_FLG2");
            if (properties.containsKey(this.refFlg2FieldName)) {
                PropertyUtils.setProperty(bean, this.refFlg2FieldName, refFlg2 == null ? null : (refFlg2.charAt(0)));
            }

            // A value such as 'YES' in REF_FLG3 arrives as just 'Y'.
            String refFlg3 = rs.getString("REF_FLG3");
            if (properties.containsKey(this.refFlg3FieldName)) {
                PropertyUtils.setProperty(bean, this.refFlg3FieldName, refFlg3 == null ? null : (refFlg3.charAt(0)));
            }

            // REF_FLG4 is the last reference flag in this first group.
            String refFlg4 = rs.getString("REF_FLG4");
            if (properties.containsKey(this.refFlg4FieldName)) {
                PropertyUtils.setProperty(bean, this.refFlg4FieldName, refFlg4 == null ? null : (refFlg4.charAt(0)));
            }

            // REMARK is copied in full as a String.
            String remark = rs.getString("REMARK");
            if (properties.containsKey(this.remarkFieldName)) {
                PropertyUtils.setProperty(bean, this.remarkFieldName, remark);
            }

            // HS_NAME comes from the STKMAS row itself, alongside the HS_ID read earlier.
            String hsName = rs.getString("HS_NAME");
            if (properties.containsKey(this.hsNameFieldName)) {
                PropertyUtils.setProperty(bean, this.hsNameFieldName, hsName);
            }

            // PUR_PRICE is copied as a BigDecimal, and a NULL clears purPrice.
            BigDecimal purPrice = rs.getBigDecimal("PUR_PRICE");
            if (properties.containsKey(this.purPriceFieldName)) {
                PropertyUtils.setProperty(bean, this.purPriceFieldName, purPrice);
            }

            // GROSS_WEIGHT is separate from UNIT_WEIGHT, and neither value is derived from the
            // other.
            BigDecimal grossWeight = rs.getBigDecimal("GROSS_WEIGHT");
            if (properties.containsKey(this.grossWeightFieldName)) {
                PropertyUtils.setProperty(bean, this.grossWeightFieldName, grossWeight);
            }

            // BONDED_FLG becomes one Character for bondedFlg.
            String bondedFlg = rs.getString("BONDED_FLG");
            if (properties.containsKey(this.bondedFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.bondedFlgFieldName, bondedFlg == null ? null : (bondedFlg.charAt(0)));
            }

            // RAE_FLG follows the same single-character rule as the other flags.
            String raeFlg = rs.getString("RAE_FLG");
            if (properties.containsKey(this.raeFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.raeFlgFieldName, raeFlg == null ? null : (raeFlg.charAt(0)));
            }

            // BULK_FLG becomes one Character, and NULL clears bulkFlg.
            String bulkFlg = rs.getString("BULK_FLG");
            if (properties.containsKey(this.bulkFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.bulkFlgFieldName, bulkFlg == null ? null : (bulkFlg.charAt(0)));
            }

            // DISC_NUM1 to DISC_NUM10 map to discNum1 to discNum10 as BigDecimal values, and none
            // is combined with another.
            BigDecimal discNum1 = rs.getBigDecimal("DISC_NUM1");
            if (properties.containsKey(this.discNum1FieldName)) {
                PropertyUtils.setProperty(bean, this.discNum1FieldName, discNum1);
            }

            // DISC_NUM2 is read regardless of DISC_NUM1, so gaps between discounts stay as nulls.
            BigDecimal discNum2 = rs.getBigDecimal("DISC_NUM2");
            if (properties.containsKey(this.discNum2FieldName)) {
                PropertyUtils.setProperty(bean, this.discNum2FieldName, discNum2);
            }

            BigDecimal discNum3 = rs.getBigDecimal("DISC_NUM3");
            if (properties.containsKey(this.discNum3FieldName)) {
                PropertyUtils.setProperty(bean, this.discNum3FieldName, discNum3);
            }

            BigDecimal discNum4 = rs.getBigDecimal("DISC_NUM4");
            if (properties.containsKey(this.discNum4FieldName)) {
                PropertyUtils.setProperty(bean, this.discNum4FieldName, discNum4);
            }

            BigDecimal discNum5 = rs.getBigDecimal("DISC_NUM5");
            if (properties.containsKey(this.discNum5FieldName)) {
                PropertyUtils.setProperty(bean, this.discNum5FieldName, discNum5);
            }

            // DISC_NUM6 is copied as read; no total or cap is applied across the discount values.
            BigDecimal discNum6 = rs.getBigDecimal("DISC_NUM6");
            if (properties.containsKey(this.discNum6FieldName)) {
                PropertyUtils.setProperty(bean, this.discNum6FieldName, discNum6);
            }

            BigDecimal discNum7 = rs.getBigDecimal("DISC_NUM7");
            if (properties.containsKey(this.discNum7FieldName)) {
                PropertyUtils.setProperty(bean, this.discNum7FieldName, discNum7);
            }

            BigDecimal discNum8 = rs.getBigDecimal("DISC_NUM8");
            if (properties.containsKey(this.discNum8FieldName)) {
                PropertyUtils.setProperty(bean, this.discNum8FieldName, discNum8);
            }

            BigDecimal discNum9 = rs.getBigDecimal("DISC_NUM9");
            if (properties.containsKey(this.discNum9FieldName)) {
                PropertyUtils.setProperty(bean, this.discNum9FieldName, discNum9);
            }

            // DISC_NUM10 is the last of the ten discount values.
            BigDecimal discNum10 = rs.getBigDecimal("DISC_NUM10");
            if (properties.containsKey(this.discNum10FieldName)) {
                PropertyUtils.setProperty(bean, this.discNum10FieldName, discNum10);
            }

            // RNC_EXP_DATE1 is copied like the other date columns, with no comparison to the
            // current date.
            java.util.Date rncExpDate1 = rs.getDate("RNC_EXP_DATE1");
            if (properties.containsKey(this.rncExpDate1FieldName)) {
                PropertyUtils.setProperty(bean, this.rncExpDate1FieldName, rncExpDate1);
            }

            // RNC_EXP_DATE2 is independent of RNC_EXP_DATE1, and a NULL clears rncExpDate2.
            java.util.Date rncExpDate2 = rs.getDate("RNC_EXP_DATE2");
            if (properties.containsKey(this.rncExpDate2FieldName)) {
                PropertyUtils.setProperty(bean, this.rncExpDate2FieldName, rncExpDate2);
            }

            // SUM_TYPE is reduced to its first character for sumType.
            String sumType = rs.getString("SUM_TYPE");
            if (properties.containsKey(this.sumTypeFieldName)) {
                PropertyUtils.setProperty(bean, this.sumTypeFieldName, sumType == null ? null : (sumType.charAt(0)));
            }

            // B2B_FLG becomes one Character, and a NULL leaves b2bFlg null.
            String b2bFlg = rs.getString("B2B_FLG");
            if (properties.containsKey(this.b2bFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.b2bFlgFieldName, b2bFlg == null ? null : (b2bFlg.charAt(0)));
            }

            // BATCH1_FIFO_FLG to BATCH4_FIFO_FLG fill the matching FIFO properties as Characters,
            // separately from the control flags copied earlier.
            String batch1FifoFlg = rs.getString("BATCH1_FIFO_FLG");
            if (properties.containsKey(this.batch1FifoFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.batch1FifoFlgFieldName, batch1FifoFlg == null ? null : (batch1FifoFlg.charAt(0)));
            }

            // BATCH2_FIFO_FLG is copied even when BATCH2_CONT_FLG was NULL; the two are not
            // cross-checked.
            String batch2FifoFlg = rs.getString("BATCH2_FIFO_FLG");
            if (properties.containsKey(this.batch2FifoFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.batch2FifoFlgFieldName, batch2FifoFlg == null ? null : (batch2FifoFlg.charAt(0)));
            }

            // BATCH3_FIFO_FLG follows the same first-character rule.
            String batch3FifoFlg = rs.getString("BATCH3_FIFO_FLG");
            if (properties.containsKey(this.batch3FifoFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.batch3FifoFlgFieldName, batch3FifoFlg == null ? null : (batch3FifoFlg.charAt(0)));
            }

            // BATCH4_FIFO_FLG is the last of the numbered batch FIFO flags.
            String batch4FifoFlg = rs.getString("BATCH4_FIFO_FLG");
            if (properties.containsKey(this.batch4FifoFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.batch4FifoFlgFieldName, batch4FifoFlg == null ? null : (batch4FifoFlg.charAt(0)));
            }

            // SRN_FIFO_FLG pairs with the SRN_CONT_FLG copied earlier, but each is written on its
            // own.
            String srnFifoFlg = rs.getString("SRN_FIFO_FLG");
            if (properties.containsKey(this.srnFifoFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.srnFifoFlgFieldName, srnFifoFlg == null ? null : (srnFifoFlg.charAt(0)));
            }

            // PR_CATEGORY is a single-character code here, unlike the CATn_ID category ids, which
            // are copied as full strings.
            String prCategory = rs.getString("PR_CATEGORY");
            if (properties.containsKey(this.prCategoryFieldName)) {
                PropertyUtils.setProperty(bean, this.prCategoryFieldName, prCategory == null ? null : (prCategory.charAt(0)));
            }

            // PO_CATEGORY is reduced to one Character, just like PR_CATEGORY.
            String poCategory = rs.getString("PO_CATEGORY");
            if (properties.containsKey(this.poCategoryFieldName)) {
                PropertyUtils.setProperty(bean, this.poCategoryFieldName, poCategory == null ? null : (poCategory.charAt(0)));
            }

            // PALLET_W completes the pallet dimensions begun with PALLET_L and PALLET_H.
            BigDecimal palletW = rs.getBigDecimal("PALLET_W");
            if (properties.containsKey(this.palletWFieldName)) {
                PropertyUtils.setProperty(bean, this.palletWFieldName, palletW);
            }

            // SALES_CHANNEL1 to SALES_CHANNEL4 each become one Character per channel.
            String salesChannel1 = rs.getString("SALES_CHANNEL1");
            if (properties.containsKey(this.salesChannel1FieldName)) {
                PropertyUtils.setProperty(bean, this.salesChannel1FieldName, salesChannel1 == null ? null : (salesChannel1.charAt(0)));
            }

            // SALES_CHANNEL2 is written even when SALES_CHANNEL1 was NULL.
            String salesChannel2 = rs.getString("SALES_CHANNEL2");
            if (properties.containsKey(this.salesChannel2FieldName)) {
                PropertyUtils.setProperty(bean, this.salesChannel2FieldName, salesChannel2 == null ? null : (salesChannel2.charAt(0)));
            }

            String salesChannel3 = rs.getString("SALES_CHANNEL3");
            if (properties.containsKey(this.salesChannel3FieldName)) {
                PropertyUtils.setProperty(bean, this.salesChannel3FieldName, salesChannel3 == null ? null : (salesChannel3.charAt(0)));
            }

            // SALES_CHANNEL4 is the last channel code.
            String salesChannel4 = rs.getString("SALES_CHANNEL4");
            if (properties.containsKey(this.salesChannel4FieldName)) {
                PropertyUtils.setProperty(bean, this.salesChannel4FieldName, salesChannel4 == null ? null : (salesChannel4.charAt(0)));
            }

            // COUNTRY_OF_SALES1 to COUNTRY_OF_SALES8 each keep only their first character, so a
            // stored 'AB' arrives as 'A'.
            String countryOfSales1 = rs.getString("COUNTRY_OF_SALES1");
            if (properties.containsKey(this.countryOfSales1FieldName)) {
                PropertyUtils.setProperty(bean, this.countryOfSales1FieldName, countryOfSales1 == null ? null : (countryOfSales1.charAt(0)));
            }

            String countryOfSales2 = rs.getString("COUNTRY_OF_SALES2");
            if (properties.containsKey(this.countryOfSales2FieldName)) {
                PropertyUtils.setProperty(bean, this.countryOfSales2FieldName, countryOfSales2 == null ? null : (countryOfSales2.charAt(0)));
            }

            String countryOfSales3 = rs.getString("COUNTRY_OF_SALES3");
            if (properties.containsKey(this.countryOfSales3FieldName)) {
                PropertyUtils.setProperty(bean, this.countryOfSales3FieldName, countryOfSales3 == null ? null : (countryOfSales3.charAt(0)));
            }

            String countryOfSales4 = rs.getString("COUNTRY_OF_SALES4");
            if (properties.containsKey(this.countryOfSales4FieldName)) {
                PropertyUtils.setProperty(bean, this.countryOfSales4FieldName, countryOfSales4 == null ? null : (countryOfSales4.charAt(0)));
            }

            // COUNTRY_OF_SALES5 follows the same rule, and a NULL clears countryOfSales5.
            String countryOfSales5 = rs.getString("COUNTRY_OF_SALES5");
            if (properties.containsKey(this.countryOfSales5FieldName)) {
                PropertyUtils.setProperty(bean, this.countryOfSales5FieldName, countryOfSales5 == null ? null : (countryOfSales5.charAt(0)));
            }

            String countryOfSales6 = rs.getString("COUNTRY_OF_SALES6");
            if (properties.containsKey(this.countryOfSales6FieldName)) {
                PropertyUtils.setProperty(bean, this.countryOfSales6FieldName, countryOfSales6 == null ? null : (countryOfSales6.charAt(0)));
            }

            String countryOfSales7 = rs.getString("COUNTRY_OF_SALES7");
            if (properties.containsKey(this.countryOfSales7FieldName)) {
                PropertyUtils.setProperty(bean, this.countryOfSales7FieldName, countryOfSales7 == null ? null : (countryOfSales7.charAt(0)));
            }

            // COUNTRY_OF_SALES8 is the last of the eight sales-country codes.
            String countryOfSales8 = rs.getString("COUNTRY_OF_SALES8");
            if (properties.containsKey(this.countryOfSales8FieldName)) {
                PropertyUtils.setProperty(bean, this.countryOfSales8FieldName, countryOfSales8 == null ? null : (countryOfSales8.charAt(0)));
            }

            // CERT_DOC1 to CERT_DOC8 each become one Character in certDoc1 to certDoc8.
            String certDoc1 = rs.getString("CERT_DOC1");
            if (properties.containsKey(this.certDoc1FieldName)) {
                PropertyUtils.setProperty(bean, this.certDoc1FieldName, certDoc1 == null ? null : (certDoc1.charAt(0)));
            }

            String certDoc2 = rs.getString("CERT_DOC2");
            if (properties.containsKey(this.certDoc2FieldName)) {
                PropertyUtils.setProperty(bean, this.certDoc2FieldName, certDoc2 == null ? null : (certDoc2.charAt(0)));
            }

            String certDoc3 = rs.getString("CERT_DOC3");
            if (properties.containsKey(this.certDoc3FieldName)) {
                PropertyUtils.setProperty(bean, this.certDoc3FieldName, certDoc3 == null ? null : (certDoc3.charAt(0)));
            }

            // CERT_DOC4 is independent of the other certificate columns.
            String certDoc4 = rs.getString("CERT_DOC4");
            if (properties.containsKey(this.certDoc4FieldName)) {
                PropertyUtils.setProperty(bean, this.certDoc4FieldName, certDoc4 == null ? null : (certDoc4.charAt(0)));
            }

            String certDoc5 = rs.getString("CERT_DOC5");
            if (properties.containsKey(this.certDoc5FieldName)) {
                PropertyUtils.setProperty(bean, this.certDoc5FieldName, certDoc5 == null ? null : (certDoc5.charAt(0)));
            }

            String certDoc6 = rs.getString("CERT_DOC6");
            if (properties.containsKey(this.certDoc6FieldName)) {
                PropertyUtils.setProperty(bean, this.certDoc6FieldName, certDoc6 == null ? null : (certDoc6.charAt(0)));
            }

            String certDoc7 = rs.getString("CERT_DOC7");
            if (properties.containsKey(this.certDoc7FieldName)) {
                PropertyUtils.setProperty(bean, this.certDoc7FieldName, certDoc7 == null ? null : (certDoc7.charAt(0)));
            }

            // CERT_DOC8 is the last certificate code.
            String certDoc8 = rs.getString("CERT_DOC8");
            if (properties.containsKey(this.certDoc8FieldName)) {
                PropertyUtils.setProperty(bean, this.certDoc8FieldName, certDoc8 == null ? null : (certDoc8.charAt(0)));
            }

            // Unlike the country-of-sales columns, the country of manufacture and origin are
            // copied as whole strings.
            String countryOfManufecture = rs.getString("COUNTRY_OF_MANUFECTURE");
            if (properties.containsKey(this.countryOfManufectureFieldName)) {
                PropertyUtils.setProperty(bean, this.countryOfManufectureFieldName, countryOfManufecture);
            }

            // COUNTRY_OF_ORIGIN is copied whole, like COUNTRY_OF_MANUFECTURE, and a NULL clears
            // countryOfOrigin.
            String countryOfOrigin = rs.getString("COUNTRY_OF_ORIGIN");
            if (properties.containsKey(this.countryOfOriginFieldName)) {
                PropertyUtils.setProperty(bean, this.countryOfOriginFieldName, countryOfOrigin);
            }

            // PRODUCT_DURABILITY keeps only its first character, so any longer stored text is cut
            // to one Character.
            String productDurability = rs.getString("PRODUCT_DURABILITY");
            if (properties.containsKey(this.productDurabilityFieldName)) {
                PropertyUtils.setProperty(bean, this.productDurabilityFieldName, productDurability == null ? null : (productDurability.charAt(0)));
            }

            // PRODUCT_DURATION is likewise reduced to one Character rather than read as a number.
            String productDuration = rs.getString("PRODUCT_DURATION");
            if (properties.containsKey(this.productDurationFieldName)) {
                PropertyUtils.setProperty(bean, this.productDurationFieldName, productDuration == null ? null : (productDuration.charAt(0)));
            }

            // STORAGE_CLIMATE becomes one Character.
            String storageClimate = rs.getString("STORAGE_CLIMATE");
            if (properties.containsKey(this.storageClimateFieldName)) {
                PropertyUtils.setProperty(bean, this.storageClimateFieldName, storageClimate == null ? null : (storageClimate.charAt(0)));
            }

            // PACKING_TYPE becomes one Character, and NULL clears packingType.
            String packingType = rs.getString("PACKING_TYPE");
            if (properties.containsKey(this.packingTypeFieldName)) {
                PropertyUtils.setProperty(bean, this.packingTypeFieldName, packingType == null ? null : (packingType.charAt(0)));
            }

            // getInt returns 0 for a SQL NULL, so the bean receives 0 rather than null when no
            // warranty duration is stored.
            Integer warrantyDuration = rs.getInt("WARRANTY_DURATION");
            // warrantyDuration must accept an Integer, which is boxed from the int that getInt
            // returns.
            if (properties.containsKey(this.warrantyDurationFieldName)) {
                PropertyUtils.setProperty(bean, this.warrantyDurationFieldName, warrantyDuration);
            }

            // WARRANTY_PROVIDE_BY follows the Character rule.
            String warrantyProvideBy = rs.getString("WARRANTY_PROVIDE_BY");
            if (properties.containsKey(this.warrantyProvideByFieldName)) {
                PropertyUtils.setProperty(bean, this.warrantyProvideByFieldName, warrantyProvideBy == null ? null : (warrantyProvideBy.charAt(0)));
            }

            // Warranty coverage is copied as a full string, while warranty provider above is
            // reduced to its first character.
            String warrantyCoverage = rs.getString("WARRANTY_COVERAGE");
            if (properties.containsKey(this.warrantyCoverageFieldName)) {
                PropertyUtils.setProperty(bean, this.warrantyCoverageFieldName, warrantyCoverage);
            }

            // OUTER_PACK_QTY is copied as a BigDecimal and not derived from PACK_QTY.
            BigDecimal outerPackQty = rs.getBigDecimal("OUTER_PACK_QTY");
            if (properties.containsKey(this.outerPackQtyFieldName)) {
                PropertyUtils.setProperty(bean, this.outerPackQtyFieldName, outerPackQty);
            }

            // OUTER_PACK_L, OUTER_PACK_H and OUTER_PACK_W are copied separately, as BigDecimal
            // values.
            BigDecimal outerPackL = rs.getBigDecimal("OUTER_PACK_L");
            if (properties.containsKey(this.outerPackLFieldName)) {
                PropertyUtils.setProperty(bean, this.outerPackLFieldName, outerPackL);
            }

            BigDecimal outerPackH = rs.getBigDecimal("OUTER_PACK_H");
            if (properties.containsKey(this.outerPackHFieldName)) {
                PropertyUtils.setProperty(bean, this.outerPackHFieldName, outerPackH);
            }

            BigDecimal outerPackW = rs.getBigDecimal("OUTER_PACK_W");
            if (properties.containsKey(this.outerPackWFieldName)) {
                PropertyUtils.setProperty(bean, this.outerPackWFieldName, outerPackW);
            }

            // OUTER_PACK_WEIGHT is separate from GROSS_WEIGHT and UNIT_WEIGHT.
            BigDecimal outerPackWeight = rs.getBigDecimal("OUTER_PACK_WEIGHT");
            if (properties.containsKey(this.outerPackWeightFieldName)) {
                PropertyUtils.setProperty(bean, this.outerPackWeightFieldName, outerPackWeight);
            }

            // The shape, size, colour, material and thickness specs are Strings, while diameter,
            // length, width, depth and height below are BigDecimal values.
            String specShape = rs.getString("SPEC_SHAPE");
            if (properties.containsKey(this.specShapeFieldName)) {
                PropertyUtils.setProperty(bean, this.specShapeFieldName, specShape);
            }

            // SPEC_SIZE is copied as text, so a value like '10x20' reaches specSize unchanged.
            String specSize = rs.getString("SPEC_SIZE");
            if (properties.containsKey(this.specSizeFieldName)) {
                PropertyUtils.setProperty(bean, this.specSizeFieldName, specSize);
            }

            String specColor = rs.getString("SPEC_COLOR");
            if (properties.containsKey(this.specColorFieldName)) {
                PropertyUtils.setProperty(bean, this.specColorFieldName, specColor);
            }

            String specMaterial = rs.getString("SPEC_MATERIAL");
            if (properties.containsKey(this.specMaterialFieldName)) {
                PropertyUtils.setProperty(bean, this.specMaterialFieldName, specMaterial);
            }

            // SPEC_THICKNESS is read as a String even though the dimensions after it are numeric.
            String specThickness = rs.getString("SPEC_THICKNESS");
            if (properties.containsKey(this.specThicknessFieldName)) {
                PropertyUtils.setProperty(bean, this.specThicknessFieldName, specThickness);
            }

            // SPEC_DIAMETER to SPEC_HEIGHT are numeric, and SPEC_UOM, copied as text, is not
            // applied to them.
            BigDecimal specDiameter = rs.getBigDecimal("SPEC_DIAMETER");
            if (properties.containsKey(this.specDiameterFieldName)) {
                PropertyUtils.setProperty(bean, this.specDiameterFieldName, specDiameter);
            }

            BigDecimal specLength = rs.getBigDecimal("SPEC_LENGTH");
            if (properties.containsKey(this.specLengthFieldName)) {
                PropertyUtils.setProperty(bean, this.specLengthFieldName, specLength);
            }

            BigDecimal specWidth = rs.getBigDecimal("SPEC_WIDTH");
            if (properties.containsKey(this.specWidthFieldName)) {
                PropertyUtils.setProperty(bean, this.specWidthFieldName, specWidth);
            }

            BigDecimal specDepth = rs.getBigDecimal("SPEC_DEPTH");
            if (properties.containsKey(this.specDepthFieldName)) {
                PropertyUtils.setProperty(bean, this.specDepthFieldName, specDepth);
            }

            // SPEC_HEIGHT is the last numeric spec dimension.
            BigDecimal specHeight = rs.getBigDecimal("SPEC_HEIGHT");
            if (properties.containsKey(this.specHeightFieldName)) {
                PropertyUtils.setProperty(bean, this.specHeightFieldName, specHeight);
            }

            // SPEC_UOM is stored as text only.
            String specUom = rs.getString("SPEC_UOM");
            if (properties.containsKey(this.specUomFieldName)) {
                PropertyUtils.setProperty(bean, this.specUomFieldName, specUom);
            }

            // STORAGE_CAPACITY is numeric, and its unit arrives separately as STORAGE_UOM text.
            BigDecimal storageCapacity = rs.getBigDecimal("STORAGE_CAPACITY");
            if (properties.containsKey(this.storageCapacityFieldName)) {
                PropertyUtils.setProperty(bean, this.storageCapacityFieldName, storageCapacity);
            }

            String storageUom = rs.getString("STORAGE_UOM");
            if (properties.containsKey(this.storageUomFieldName)) {
                PropertyUtils.setProperty(bean, this.storageUomFieldName, storageUom);
            }

            // WEIGHING_FLG becomes one Character.
            String weighingFlg = rs.getString("WEIGHING_FLG");
            if (properties.containsKey(this.weighingFlgFieldName)) {
                PropertyUtils.setProperty(bean, this.weighingFlgFieldName, weighingFlg == null ? null : (weighingFlg.charAt(0)));
            }

            // REF_FLG5 to REF_FLG8 continue refFlg1 to refFlg4 with the same Character rule.
            String refFlg5 = rs.getString("REF_FLG5");
            if (properties.containsKey(this.refFlg5FieldName)) {
                PropertyUtils.setProperty(bean, this.refFlg5FieldName, refFlg5 == null ? null : (refFlg5.charAt(0)));
            }

            String refFlg6 = rs.getString("REF_FLG6");
            if (properties.containsKey(this.refFlg6FieldName)) {
                PropertyUtils.setProperty(bean, this.refFlg6FieldName, refFlg6 == null ? null : (refFlg6.charAt(0)));
            }

            String refFlg7 = rs.getString("REF_FLG7");
            if (properties.containsKey(this.refFlg7FieldName)) {
                PropertyUtils.setProperty(bean, this.refFlg7FieldName, refFlg7 == null ? null : (refFlg7.charAt(0)));
            }

            // REF_FLG8 is the last flag that writes null for a NULL column.
            String refFlg8 = rs.getString("REF_FLG8");
            if (properties.containsKey(this.refFlg8FieldName)) {
                PropertyUtils.setProperty(bean, this.refFlg8FieldName, refFlg8 == null ? null : (refFlg8.charAt(0)));
            }

            // Unlike the flag columns above, a NULL here leaves the bean's current value untouched
            // instead of writing null, so an earlier value stays on the bean.
            String batchDateContFlg = rs.getString("BATCH_DATE_CONT_FLG");
            // A write needs both the property in the bean and a non-NULL column; for example, when
            // the previous stock left 'Y' and this row holds NULL, the bean keeps 'Y'.
            if (properties.containsKey(this.batchDateContFlgFieldName)) {
                if(batchDateContFlg != null)
                    PropertyUtils.setProperty(bean, this.batchDateContFlgFieldName, batchDateContFlg.charAt(0));
            }
            
            // Same rule as the previous flag: a NULL column keeps whatever value the bean already
            // holds.
            String batchDateFifoFlg = rs.getString("BATCH_DATE_FIFO_FLG");
            if (properties.containsKey(this.batchDateFifoFlgFieldName)) {
                if(batchDateFifoFlg != null)
                    PropertyUtils.setProperty(bean, this.batchDateFifoFlgFieldName, batchDateFifoFlg.charAt(0));
            }            
   
        } catch (Throwable t) {
            // Nothing is rethrown, so the caller returns normally and can tell a failed copy from
            // a stock with no matching row only through this log entry.
            LOG.error("error in action", t);
        } finally {
            // Resources are passed back in reverse order of opening, result set then statement
            // then connection, and each call gets null for any step that was never reached.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stmt);
            LocalPersistence.closeConnection(conn);
        }
    }

    /**
     * No resources outlive a single action() call, so there is nothing to release here.
     */
    @Override
    public void cleanup() {
    }
}
