/*
 * Carries one assortment line as plain fields: a record key, two parent keys, a line number,
 * sixteen numbered ACT quantities with a total, sixteen numbered FINISH quantities with a total, a
 * stock quantity, two attribute code and name pairs and sixteen numbered STKATTR quantities. Each
 * field's column name, and for text its size, sits in a javax.persistence @Column annotation.
 * Callers fill an instance through the setters and read it back through the getters. The class
 * does no arithmetic, so every total and every numbered slot is stored exactly as handed in, and
 * none is derived from the others.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * Serializable, and every field type used here (BigDecimal, BigInteger, String) is serializable
 * too, so a whole instance can be written to an object stream. Neither equals nor hashCode is
 * overridden, so two instances with the same recKey count as different objects in a HashSet or
 * HashMap, and both are kept.
 */
public class GorderAssortment implements Serializable {

    /**
     * With a fixed serialVersionUID, the serialization runtime does not reject a stream just
     * because fields were added or removed; a field that is absent from the stream comes back null
     * when read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The record key is a BigDecimal, while the parent keys below are BigInteger, so comparing
     * them needs a conversion such as recKey.toBigInteger(). BigDecimal.equals is also
     * scale-sensitive: 5 and 5.0 are unequal under equals, but compareTo returns 0 for them.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Parent key held as a BigInteger. BigInteger.valueOf(1234).equals(new BigDecimal(1234)) is
     * false, so convert one side before matching this key against a recKey.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    /**
     * Second parent key, with the same type and the same comparison rule as mainRecKey; the class
     * does not require either key to be set.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * Line number as a BigDecimal, so a fractional value such as 1.5 can be stored. Order lines
     * with compareTo rather than equals, because 2 and 2.00 differ under equals.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * First of sixteen ACT quantity slots, numbered 01 to 16. Each slot starts null, not zero, so
     * getAct01Qty().add(x) on a fresh instance throws NullPointerException.
     */
    @Column(name = "ACT01_QTY")
    private BigDecimal act01Qty;

    @Column(name = "ACT02_QTY")
    private BigDecimal act02Qty;

    @Column(name = "ACT03_QTY")
    private BigDecimal act03Qty;

    @Column(name = "ACT04_QTY")
    private BigDecimal act04Qty;

    @Column(name = "ACT05_QTY")
    private BigDecimal act05Qty;

    @Column(name = "ACT06_QTY")
    private BigDecimal act06Qty;

    @Column(name = "ACT07_QTY")
    private BigDecimal act07Qty;

    @Column(name = "ACT08_QTY")
    private BigDecimal act08Qty;

    @Column(name = "ACT09_QTY")
    private BigDecimal act09Qty;

    @Column(name = "ACT10_QTY")
    private BigDecimal act10Qty;

    @Column(name = "ACT11_QTY")
    private BigDecimal act11Qty;

    @Column(name = "ACT12_QTY")
    private BigDecimal act12Qty;

    @Column(name = "ACT13_QTY")
    private BigDecimal act13Qty;

    @Column(name = "ACT14_QTY")
    private BigDecimal act14Qty;

    @Column(name = "ACT15_QTY")
    private BigDecimal act15Qty;

    @Column(name = "ACT16_QTY")
    private BigDecimal act16Qty;

    /**
     * Stored independently of act01Qty to act16Qty. Setting act01Qty to 3 and act02Qty to 4 leaves
     * actQty at whatever was last set, or null if it was never set, because no code here sums the
     * slots.
     */
    @Column(name = "ACT_QTY")
    private BigDecimal actQty;

    /**
     * First of sixteen FINISH quantity slots, numbered 01 to 16 and starting null, the same way as
     * the ACT slots.
     */
    @Column(name = "FINISH01_QTY")
    private BigDecimal finish01Qty;

    @Column(name = "FINISH02_QTY")
    private BigDecimal finish02Qty;

    @Column(name = "FINISH03_QTY")
    private BigDecimal finish03Qty;

    @Column(name = "FINISH04_QTY")
    private BigDecimal finish04Qty;

    @Column(name = "FINISH05_QTY")
    private BigDecimal finish05Qty;

    @Column(name = "FINISH06_QTY")
    private BigDecimal finish06Qty;

    @Column(name = "FINISH07_QTY")
    private BigDecimal finish07Qty;

    @Column(name = "FINISH08_QTY")
    private BigDecimal finish08Qty;

    @Column(name = "FINISH09_QTY")
    private BigDecimal finish09Qty;

    @Column(name = "FINISH10_QTY")
    private BigDecimal finish10Qty;

    @Column(name = "FINISH11_QTY")
    private BigDecimal finish11Qty;

    @Column(name = "FINISH12_QTY")
    private BigDecimal finish12Qty;

    @Column(name = "FINISH13_QTY")
    private BigDecimal finish13Qty;

    @Column(name = "FINISH14_QTY")
    private BigDecimal finish14Qty;

    @Column(name = "FINISH15_QTY")
    private BigDecimal finish15Qty;

    @Column(name = "FINISH16_QTY")
    private BigDecimal finish16Qty;

    /**
     * Not derived from finish01Qty to finish16Qty; like actQty, it changes only through its own
     * setter.
     */
    @Column(name = "FINISH_QTY")
    private BigDecimal finishQty;

    /**
     * A third BigInteger key, independent of mainRecKey and masRecKey; nothing here links them or
     * checks them against each other.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    /**
     * Stock quantity, set and read on its own; this class keeps no relation between it and the ACT
     * or FINISH slots.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    /**
     * The annotation limits the code column to 16 characters and the name column to 256. The
     * setters store longer strings without complaint, so any length check has to come from
     * whatever reads the annotation, or from the database.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;

    @Column(name = "STKATTR1_NAME", length = 256)
    private String stkattr1Name;

    /**
     * Second code and name pair, with the same 16 and 256 sizes. Only the pairs numbered 1 and 3
     * exist in this class.
     */
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;

    @Column(name = "STKATTR3_NAME", length = 256)
    private String stkattr3Name;

    /**
     * First of sixteen STKATTR quantity slots. They are numbered 01 to 16 with a leading zero,
     * unlike the one-digit stkattr1 and stkattr3 codes. getStkattr01Qty returns BigDecimal and
     * getStkattr1 returns String, so swapping the two fails to compile.
     */
    @Column(name = "STKATTR01_QTY")
    private BigDecimal stkattr01Qty;

    @Column(name = "STKATTR02_QTY")
    private BigDecimal stkattr02Qty;

    @Column(name = "STKATTR03_QTY")
    private BigDecimal stkattr03Qty;

    @Column(name = "STKATTR04_QTY")
    private BigDecimal stkattr04Qty;

    @Column(name = "STKATTR05_QTY")
    private BigDecimal stkattr05Qty;

    @Column(name = "STKATTR06_QTY")
    private BigDecimal stkattr06Qty;

    @Column(name = "STKATTR07_QTY")
    private BigDecimal stkattr07Qty;

    @Column(name = "STKATTR08_QTY")
    private BigDecimal stkattr08Qty;

    @Column(name = "STKATTR09_QTY")
    private BigDecimal stkattr09Qty;

    @Column(name = "STKATTR10_QTY")
    private BigDecimal stkattr10Qty;

    @Column(name = "STKATTR11_QTY")
    private BigDecimal stkattr11Qty;

    @Column(name = "STKATTR12_QTY")
    private BigDecimal stkattr12Qty;

    @Column(name = "STKATTR13_QTY")
    private BigDecimal stkattr13Qty;

    @Column(name = "STKATTR14_QTY")
    private BigDecimal stkattr14Qty;

    @Column(name = "STKATTR15_QTY")
    private BigDecimal stkattr15Qty;

    @Column(name = "STKATTR16_QTY")
    private BigDecimal stkattr16Qty;

    /**
     * The no-argument constructor leaves every field null. Frameworks that create beans
     * reflectively and then call setters rely on this constructor being present.
     */
    public GorderAssortment() {
    }

    /**
     * Sets only recKey, so every quantity, key and attribute stays null; a caller must set a
     * quantity before doing arithmetic with it.
     */
    public GorderAssortment(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Returns the stored reference. BigDecimal, BigInteger and String are immutable, so no caller
     * can change this object's state through a value it got from a getter.
     */
    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * Stores the argument as given, null included; there is no check that the key is positive or
     * unique.
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * The accessors for the numbered slots follow the two-digit field names exactly. Code that
     * builds a method name from a slot number must pad the number to two digits: slot 7 is
     * getAct07Qty, not getAct7Qty.
     */
    public BigDecimal getAct01Qty() {
        return act01Qty;
    }

    public void setAct01Qty(BigDecimal act01Qty) {
        this.act01Qty = act01Qty;
    }

    public BigDecimal getAct02Qty() {
        return act02Qty;
    }

    public void setAct02Qty(BigDecimal act02Qty) {
        this.act02Qty = act02Qty;
    }

    public BigDecimal getAct03Qty() {
        return act03Qty;
    }

    public void setAct03Qty(BigDecimal act03Qty) {
        this.act03Qty = act03Qty;
    }

    public BigDecimal getAct04Qty() {
        return act04Qty;
    }

    public void setAct04Qty(BigDecimal act04Qty) {
        this.act04Qty = act04Qty;
    }

    public BigDecimal getAct05Qty() {
        return act05Qty;
    }

    public void setAct05Qty(BigDecimal act05Qty) {
        this.act05Qty = act05Qty;
    }

    public BigDecimal getAct06Qty() {
        return act06Qty;
    }

    public void setAct06Qty(BigDecimal act06Qty) {
        this.act06Qty = act06Qty;
    }

    public BigDecimal getAct07Qty() {
        return act07Qty;
    }

    public void setAct07Qty(BigDecimal act07Qty) {
        this.act07Qty = act07Qty;
    }

    public BigDecimal getAct08Qty() {
        return act08Qty;
    }

    public void setAct08Qty(BigDecimal act08Qty) {
        this.act08Qty = act08Qty;
    }

    public BigDecimal getAct09Qty() {
        return act09Qty;
    }

    public void setAct09Qty(BigDecimal act09Qty) {
        this.act09Qty = act09Qty;
    }

    public BigDecimal getAct10Qty() {
        return act10Qty;
    }

    public void setAct10Qty(BigDecimal act10Qty) {
        this.act10Qty = act10Qty;
    }

    public BigDecimal getAct11Qty() {
        return act11Qty;
    }

    public void setAct11Qty(BigDecimal act11Qty) {
        this.act11Qty = act11Qty;
    }

    public BigDecimal getAct12Qty() {
        return act12Qty;
    }

    public void setAct12Qty(BigDecimal act12Qty) {
        this.act12Qty = act12Qty;
    }

    public BigDecimal getAct13Qty() {
        return act13Qty;
    }

    public void setAct13Qty(BigDecimal act13Qty) {
        this.act13Qty = act13Qty;
    }

    public BigDecimal getAct14Qty() {
        return act14Qty;
    }

    public void setAct14Qty(BigDecimal act14Qty) {
        this.act14Qty = act14Qty;
    }

    public BigDecimal getAct15Qty() {
        return act15Qty;
    }

    public void setAct15Qty(BigDecimal act15Qty) {
        this.act15Qty = act15Qty;
    }

    public BigDecimal getAct16Qty() {
        return act16Qty;
    }

    public void setAct16Qty(BigDecimal act16Qty) {
        this.act16Qty = act16Qty;
    }

    /**
     * Returns the total as it was last set, which can differ from the sum of getAct01Qty through
     * getAct16Qty.
     */
    public BigDecimal getActQty() {
        return actQty;
    }

    public void setActQty(BigDecimal actQty) {
        this.actQty = actQty;
    }

    public BigDecimal getFinish01Qty() {
        return finish01Qty;
    }

    public void setFinish01Qty(BigDecimal finish01Qty) {
        this.finish01Qty = finish01Qty;
    }

    public BigDecimal getFinish02Qty() {
        return finish02Qty;
    }

    public void setFinish02Qty(BigDecimal finish02Qty) {
        this.finish02Qty = finish02Qty;
    }

    public BigDecimal getFinish03Qty() {
        return finish03Qty;
    }

    public void setFinish03Qty(BigDecimal finish03Qty) {
        this.finish03Qty = finish03Qty;
    }

    public BigDecimal getFinish04Qty() {
        return finish04Qty;
    }

    public void setFinish04Qty(BigDecimal finish04Qty) {
        this.finish04Qty = finish04Qty;
    }

    public BigDecimal getFinish05Qty() {
        return finish05Qty;
    }

    public void setFinish05Qty(BigDecimal finish05Qty) {
        this.finish05Qty = finish05Qty;
    }

    public BigDecimal getFinish06Qty() {
        return finish06Qty;
    }

    public void setFinish06Qty(BigDecimal finish06Qty) {
        this.finish06Qty = finish06Qty;
    }

    public BigDecimal getFinish07Qty() {
        return finish07Qty;
    }

    public void setFinish07Qty(BigDecimal finish07Qty) {
        this.finish07Qty = finish07Qty;
    }

    public BigDecimal getFinish08Qty() {
        return finish08Qty;
    }

    public void setFinish08Qty(BigDecimal finish08Qty) {
        this.finish08Qty = finish08Qty;
    }

    public BigDecimal getFinish09Qty() {
        return finish09Qty;
    }

    public void setFinish09Qty(BigDecimal finish09Qty) {
        this.finish09Qty = finish09Qty;
    }

    public BigDecimal getFinish10Qty() {
        return finish10Qty;
    }

    public void setFinish10Qty(BigDecimal finish10Qty) {
        this.finish10Qty = finish10Qty;
    }

    public BigDecimal getFinish11Qty() {
        return finish11Qty;
    }

    public void setFinish11Qty(BigDecimal finish11Qty) {
        this.finish11Qty = finish11Qty;
    }

    public BigDecimal getFinish12Qty() {
        return finish12Qty;
    }

    public void setFinish12Qty(BigDecimal finish12Qty) {
        this.finish12Qty = finish12Qty;
    }

    public BigDecimal getFinish13Qty() {
        return finish13Qty;
    }

    public void setFinish13Qty(BigDecimal finish13Qty) {
        this.finish13Qty = finish13Qty;
    }

    public BigDecimal getFinish14Qty() {
        return finish14Qty;
    }

    public void setFinish14Qty(BigDecimal finish14Qty) {
        this.finish14Qty = finish14Qty;
    }

    public BigDecimal getFinish15Qty() {
        return finish15Qty;
    }

    public void setFinish15Qty(BigDecimal finish15Qty) {
        this.finish15Qty = finish15Qty;
    }

    public BigDecimal getFinish16Qty() {
        return finish16Qty;
    }

    public void setFinish16Qty(BigDecimal finish16Qty) {
        this.finish16Qty = finish16Qty;
    }

    /**
     * Works like getActQty: it returns the stored value, not a sum of the FINISH slots.
     */
    public BigDecimal getFinishQty() {
        return finishQty;
    }

    public void setFinishQty(BigDecimal finishQty) {
        this.finishQty = finishQty;
    }

    /**
     * Returned unchanged. Comparing it with getRecKey needs the same BigInteger-to-BigDecimal
     * conversion as the parent keys do.
     */
    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    /**
     * Returns the code held in the 16-character column. Its display text comes from
     * getStkattr1Name, and nothing keeps the two consistent.
     */
    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr1Name() {
        return stkattr1Name;
    }

    public void setStkattr1Name(String stkattr1Name) {
        this.stkattr1Name = stkattr1Name;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr3Name() {
        return stkattr3Name;
    }

    public void setStkattr3Name(String stkattr3Name) {
        this.stkattr3Name = stkattr3Name;
    }

    /**
     * First of the sixteen STKATTR quantity getters; like the ACT and FINISH getters, it returns
     * null until the matching setter has been called.
     */
    public BigDecimal getStkattr01Qty() {
        return stkattr01Qty;
    }

    public void setStkattr01Qty(BigDecimal stkattr01Qty) {
        this.stkattr01Qty = stkattr01Qty;
    }

    public BigDecimal getStkattr02Qty() {
        return stkattr02Qty;
    }

    public void setStkattr02Qty(BigDecimal stkattr02Qty) {
        this.stkattr02Qty = stkattr02Qty;
    }

    public BigDecimal getStkattr03Qty() {
        return stkattr03Qty;
    }

    public void setStkattr03Qty(BigDecimal stkattr03Qty) {
        this.stkattr03Qty = stkattr03Qty;
    }

    public BigDecimal getStkattr04Qty() {
        return stkattr04Qty;
    }

    public void setStkattr04Qty(BigDecimal stkattr04Qty) {
        this.stkattr04Qty = stkattr04Qty;
    }

    public BigDecimal getStkattr05Qty() {
        return stkattr05Qty;
    }

    public void setStkattr05Qty(BigDecimal stkattr05Qty) {
        this.stkattr05Qty = stkattr05Qty;
    }

    public BigDecimal getStkattr06Qty() {
        return stkattr06Qty;
    }

    public void setStkattr06Qty(BigDecimal stkattr06Qty) {
        this.stkattr06Qty = stkattr06Qty;
    }

    public BigDecimal getStkattr07Qty() {
        return stkattr07Qty;
    }

    public void setStkattr07Qty(BigDecimal stkattr07Qty) {
        this.stkattr07Qty = stkattr07Qty;
    }

    public BigDecimal getStkattr08Qty() {
        return stkattr08Qty;
    }

    public void setStkattr08Qty(BigDecimal stkattr08Qty) {
        this.stkattr08Qty = stkattr08Qty;
    }

    public BigDecimal getStkattr09Qty() {
        return stkattr09Qty;
    }

    public void setStkattr09Qty(BigDecimal stkattr09Qty) {
        this.stkattr09Qty = stkattr09Qty;
    }

    public BigDecimal getStkattr10Qty() {
        return stkattr10Qty;
    }

    public void setStkattr10Qty(BigDecimal stkattr10Qty) {
        this.stkattr10Qty = stkattr10Qty;
    }

    public BigDecimal getStkattr11Qty() {
        return stkattr11Qty;
    }

    public void setStkattr11Qty(BigDecimal stkattr11Qty) {
        this.stkattr11Qty = stkattr11Qty;
    }

    public BigDecimal getStkattr12Qty() {
        return stkattr12Qty;
    }

    public void setStkattr12Qty(BigDecimal stkattr12Qty) {
        this.stkattr12Qty = stkattr12Qty;
    }

    public BigDecimal getStkattr13Qty() {
        return stkattr13Qty;
    }

    public void setStkattr13Qty(BigDecimal stkattr13Qty) {
        this.stkattr13Qty = stkattr13Qty;
    }

    public BigDecimal getStkattr14Qty() {
        return stkattr14Qty;
    }

    public void setStkattr14Qty(BigDecimal stkattr14Qty) {
        this.stkattr14Qty = stkattr14Qty;
    }

    public BigDecimal getStkattr15Qty() {
        return stkattr15Qty;
    }

    public void setStkattr15Qty(BigDecimal stkattr15Qty) {
        this.stkattr15Qty = stkattr15Qty;
    }

    public BigDecimal getStkattr16Qty() {
        return stkattr16Qty;
    }

    /**
     * Last of the numbered setters. Slot 16 is the highest, so a seventeenth quantity has no field
     * here to go into.
     */
    public void setStkattr16Qty(BigDecimal stkattr16Qty) {
        this.stkattr16Qty = stkattr16Qty;
    }
}
