// Stand-in for the e-tag (electronic shelf label) device library's line bean: it carries one
// shelf-label line to the vendor's shop web service.
package com.bririren.epbdeviceeth.bean;

import java.math.BigDecimal;
import java.util.Date;

public class EtagInfo {

    private String stkId;
    private String pluId;
    private String name;
    private String model;
    private String brandId;
    private String brandName;
    private String uomId;
    private String uomName;
    private String ref6;
    private String ref11;
    private String countryOfOrigin;
    private String etagFlg;
    private String weighingFlg;
    private BigDecimal oriPrice;
    private BigDecimal netPrice;
    private Date promoStartDate;
    private Date promoEndDate;
    private String qrCode;
    private String rsrvTxt1;
    private String rsrvTxt2;

    public String getStkId() { return stkId; }
    public void setStkId(String stkId) { this.stkId = stkId; }
    public String getPluId() { return pluId; }
    public void setPluId(String pluId) { this.pluId = pluId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getBrandId() { return brandId; }
    public void setBrandId(String brandId) { this.brandId = brandId; }
    public String getBrandName() { return brandName; }
    public void setBrandName(String brandName) { this.brandName = brandName; }
    public String getUomId() { return uomId; }
    public void setUomId(String uomId) { this.uomId = uomId; }
    public String getUomName() { return uomName; }
    public void setUomName(String uomName) { this.uomName = uomName; }
    public String getRef6() { return ref6; }
    public void setRef6(String ref6) { this.ref6 = ref6; }
    public String getRef11() { return ref11; }
    public void setRef11(String ref11) { this.ref11 = ref11; }
    public String getCountryOfOrigin() { return countryOfOrigin; }
    public void setCountryOfOrigin(String countryOfOrigin) { this.countryOfOrigin = countryOfOrigin; }
    public String getEtagFlg() { return etagFlg; }
    public void setEtagFlg(String etagFlg) { this.etagFlg = etagFlg; }
    public String getWeighingFlg() { return weighingFlg; }
    public void setWeighingFlg(String weighingFlg) { this.weighingFlg = weighingFlg; }
    public BigDecimal getOriPrice() { return oriPrice; }
    public void setOriPrice(BigDecimal oriPrice) { this.oriPrice = oriPrice; }
    public BigDecimal getNetPrice() { return netPrice; }
    public void setNetPrice(BigDecimal netPrice) { this.netPrice = netPrice; }
    public Date getPromoStartDate() { return promoStartDate; }
    public void setPromoStartDate(Date promoStartDate) { this.promoStartDate = promoStartDate; }
    public Date getPromoEndDate() { return promoEndDate; }
    public void setPromoEndDate(Date promoEndDate) { this.promoEndDate = promoEndDate; }
    public String getQrCode() { return qrCode; }
    public void setQrCode(String qrCode) { this.qrCode = qrCode; }
    public String getRsrvTxt1() { return rsrvTxt1; }
    public void setRsrvTxt1(String rsrvTxt1) { this.rsrvTxt1 = rsrvTxt1; }
    public String getRsrvTxt2() { return rsrvTxt2; }
    public void setRsrvTxt2(String rsrvTxt2) { this.rsrvTxt2 = rsrvTxt2; }
}
