package com.solrolin.app.barcodeprn.internal;

import com.bririren.beans.Plumassale;

/**
 *
 * Entity class for PluMasSale
 */
public class PluMasSale extends Plumassale{
  
  /**
   * Defaults to printing once. Strings default to empty and prices to zero, so an unset field is
   * never null unless a setter passes null.
   */
  private int printTimes = 1;
  private String stkattr1Ref1 = "";
  /**
   * Price fields start at zero rather than null, so they can be used in arithmetic without a null
   * check until a setter replaces them.
   */
  private String retailNetPrice = "0";
  private String barCode1 = "";
  private String barCode2 = "";
  private java.math.BigDecimal refPrice1 = java.math.BigDecimal.ZERO;
  private java.math.BigDecimal refPrice2 = java.math.BigDecimal.ZERO;
  private java.math.BigDecimal refPrice3 = java.math.BigDecimal.ZERO;
  private java.math.BigDecimal refPrice4 = java.math.BigDecimal.ZERO;
  private java.math.BigDecimal listPrice = java.math.BigDecimal.ZERO;
  private java.math.BigDecimal retailListPrice = java.math.BigDecimal.ZERO;
    
  /**
    * Sets print times       
    */
  public void setPrintTimes(int printTimes) {
    this.printTimes = printTimes;
  }
    
  /**
    * Gets print times       
    */
  public int getPrintTimes() {
    return this.printTimes;
  }

  /**
    * Sets STKATTR 1 Reference 1
    */
  public void setStkattr1Ref1(String stkattr1Ref1) {
    this.stkattr1Ref1 = stkattr1Ref1;
  }
  
  /**
    * Gets STKATTR 1 Reference 1
    */
  public String getStkattr1Ref1() {
    return this.stkattr1Ref1;
  }
  
  /**
    * Sets retail net price
    */
  @Override
  public void setRetailNetPrice(String retailNetPrice) {
    this.retailNetPrice = retailNetPrice;
  }
  
  /**
    * Gets retail net price
    */
  @Override
  public String getRetailNetPrice() {
    return this.retailNetPrice;
  }
  
  /**
    * Sets barcode 1
    */
  public void setBarCode1(String barCode1) {
    this.barCode1 = barCode1;
  }
  
  /**
    * Gets barcode 1
    */
  public String getBarCode1() {
    return this.barCode1;
  }
  
  /**
    * Sets barcode 2
    */
  public void setBarCode2(String barCode2) {
    this.barCode2 = barCode2;
  }
  
  /**
    * Gets barcode 2
    */
  public String getBarCode2() {
    return this.barCode2;
  }
  
  /**
    * Sets ref price 1
    */
  public void setRefPrice1(java.math.BigDecimal refPrice1) {
    this.refPrice1 = refPrice1;
  }
  
  /**
    * Gets ref price 1
    */
  public java.math.BigDecimal getRefPrice1() {
    return this.refPrice1;
  }
  
  /**
    * Sets ref price 2
    */
  public void setRefPrice2(java.math.BigDecimal refPrice2) {
    this.refPrice2 = refPrice2;
  }
  
  /**
    * Gets ref price 2
    */
  public java.math.BigDecimal getRefPrice2() {
    return this.refPrice2;
  }
  
  /**
    * Sets ref price 3
    */
  public void setRefPrice3(java.math.BigDecimal refPrice3) {
    this.refPrice3 = refPrice3;
  }
  
  /**
    * Gets ref price 3
    */
  public java.math.BigDecimal getRefPrice3() {
    return this.refPrice3;
  }
  
  /**
    * Sets ref price 4
    */
  public void setRefPrice4(java.math.BigDecimal refPrice4) {
    this.refPrice4 = refPrice4;
  }
  
  /**
    * Gets ref price 4
    */
  public java.math.BigDecimal getRefPrice4() {
    return this.refPrice4;
  }
  
  /**
    * Sets list price
    */
  public void setListPrice(java.math.BigDecimal listPrice) {
    this.listPrice = listPrice;
  }
  
  /**
    * Gets list price     
    */
  public java.math.BigDecimal getListPrice() {
    return this.listPrice;
  }
  
  /**
    * Sets retail list price
    */
  public void setRetailListPrice(java.math.BigDecimal retailListPrice) {
    this.retailListPrice = retailListPrice;
  }
  
  /**
    * Gets retail list price     
    */
  public java.math.BigDecimal getRetailListPrice() {
    return this.retailListPrice;
  }

}
