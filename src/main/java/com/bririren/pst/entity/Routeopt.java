/*
 * Holds one ROUTEOPT row as a mutable bean of @Column-mapped fields whose getters and setters only
 * assign. It carries an option ID and number, a previous option number, and time and setup values
 * with Character flag and unit columns. It also holds price, currency and conversion data, a
 * supplier, report-unit fields and four free reference strings. Nothing here orders rows by optNo
 * and preOptNo or checks that they point at existing rows; any such chaining is left to callers.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table ROUTEOPT.
 */
@Table(name = "ROUTEOPT")
public class Routeopt implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * convertRate and price are independent BigDecimal columns, and no accessor applies one to the
     * other or to currId.
     */
    @Column(name = "CONVERT_RATE")
    private BigDecimal convertRate;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "OPT_ID", length = 64)
    private String optId;
    /**
     * optNo and preOptNo are Strings of up to 256 characters. Ordering them as text puts "10"
     * before "9", so a numeric order needs parsing first.
     */
    @Column(name = "OPT_NO", length = 256)
    private String optNo;
    @Column(name = "OPT_TIME")
    private BigDecimal optTime;
    /**
     * optTimeFlg, optType, optUom and setupUom are boxed Characters, so each may be null, and
     * unboxing a null one throws NullPointerException.
     */
    @Column(name = "OPT_TIME_FLG")
    private Character optTimeFlg;
    @Column(name = "OPT_TYPE")
    private Character optType;
    @Column(name = "OPT_UOM")
    private Character optUom;
    @Column(name = "PRE_OPT_NO", length = 256)
    private String preOptNo;
    @Column(name = "PRICE")
    private BigDecimal price;
    /**
     * ref1 to ref4 are four separate 512-length columns with identical accessors, and none is read
     * or set by any other method.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "ROUTE_ID", length = 64)
    private String routeId;
    /**
     * rptUomId and rptUomRatio are stored separately from uomId, and nothing here converts between
     * them.
     */
    @Column(name = "RPT_UOM_ID", length = 64)
    private String rptUomId;
    @Column(name = "RPT_UOM_RATIO")
    private BigDecimal rptUomRatio;
    /**
     * setupTime and optTime are stored as given, with no scale or sign check, so negative or
     * fractional values pass through unchanged.
     */
    @Column(name = "SETUP_TIME")
    private BigDecimal setupTime;
    @Column(name = "SETUP_UOM")
    private Character setupUom;
    /**
     * suppId and suppName are both stored, and setting suppId does not look up or change suppName.
     */
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPP_NAME", length = 128)
    private String suppName;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    /**
     * The no-argument constructor leaves every field null, including recKey.
     */
    public Routeopt() {
    }

    public Routeopt(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * recKey is compared by BigDecimal.equals, which counts scale, so 5 and 5.0 differ; compareTo
     * treats them as equal.
     */
    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getConvertRate() {
        return convertRate;
    }

    public void setConvertRate(BigDecimal convertRate) {
        this.convertRate = convertRate;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getOptNo() {
        return optNo;
    }

    public void setOptNo(String optNo) {
        this.optNo = optNo;
    }

    public BigDecimal getOptTime() {
        return optTime;
    }

    public void setOptTime(BigDecimal optTime) {
        this.optTime = optTime;
    }

    public Character getOptTimeFlg() {
        return optTimeFlg;
    }

    public void setOptTimeFlg(Character optTimeFlg) {
        this.optTimeFlg = optTimeFlg;
    }

    public Character getOptType() {
        return optType;
    }

    public void setOptType(Character optType) {
        this.optType = optType;
    }

    public Character getOptUom() {
        return optUom;
    }

    public void setOptUom(Character optUom) {
        this.optUom = optUom;
    }

    public String getPreOptNo() {
        return preOptNo;
    }

    public void setPreOptNo(String preOptNo) {
        this.preOptNo = preOptNo;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRptUomId() {
        return rptUomId;
    }

    public void setRptUomId(String rptUomId) {
        this.rptUomId = rptUomId;
    }

    public BigDecimal getRptUomRatio() {
        return rptUomRatio;
    }

    public void setRptUomRatio(BigDecimal rptUomRatio) {
        this.rptUomRatio = rptUomRatio;
    }

    public BigDecimal getSetupTime() {
        return setupTime;
    }

    public void setSetupTime(BigDecimal setupTime) {
        this.setupTime = setupTime;
    }

    public Character getSetupUom() {
        return setupUom;
    }

    public void setSetupUom(Character setupUom) {
        this.setupUom = setupUom;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }
}
