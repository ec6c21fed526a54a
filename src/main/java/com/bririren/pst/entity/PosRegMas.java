/*
 * Carries one POS_REG_MAS row as a mutable bean whose columns group into ids, single-character
 * flags, four io-model id slots, and four-slot print-model id groups for each kind named in the
 * column names. The annotations only name the table and columns, and every method is a plain
 * getter or setter. No field is derived from another, and no call order is needed beyond setting a
 * value before reading it. All fields start null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_REG_MAS.
 */
@Table(name = "POS_REG_MAS")
public class PosRegMas implements Serializable {

    /**
     * Key column stored as BigDecimal; BigDecimal.equals also compares scale, so 1 and 1.0 are
     * equal by compareTo but not by equals. The class defines no equals or hashCode of its own, so
     * two instances with the same key are still different objects to collections.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Flag columns here and below use the Character wrapper rather than char, so an empty column
     * reads back as null instead of a default; callers that unbox to char must check for null
     * first or get a NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CASHBOX_FLG")
    private Character cashboxFlg;
    @Column(name = "CUST_DISP_FLG")
    private Character custDispFlg;
    /**
     * The io-model id sits in four parallel columns, unsuffixed and then 2 to 4. Each is an
     * independent string that is never filled from another, so code reading them as a sequence
     * must handle any slot being null.
     */
    @Column(name = "IOMODEL_ID", length = 64)
    private String iomodelId;
    @Column(name = "IOMODEL_ID2", length = 64)
    private String iomodelId2;
    @Column(name = "IOMODEL_ID3", length = 64)
    private String iomodelId3;
    @Column(name = "IOMODEL_ID4", length = 64)
    private String iomodelId4;
    /**
     * posId and posNo are separate columns with different declared lengths (64 and 256); nothing
     * here links them, and the setters do not enforce either length.
     */
    @Column(name = "POS_ID", length = 64)
    private String posId;
    @Column(name = "POS_NO", length = 256)
    private String posNo;
    /**
     * Single-character flag stored apart from the print-model columns; the bean does not consult
     * it when any print-model id is read or written.
     */
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    /**
     * From here the print-model ids come in groups of four columns per kind, for example
     * Collection, Collection2, Collection3 and Collection4. Most kinds also have a matching group
     * of four Repeat columns, while Hold and Sale have none and Sv is a single column. Every
     * column is a 256-length string that is read and written on its own.
     */
    @Column(name = "PRINTMODEL_ID_COLLECTION", length = 256)
    private String printmodelIdCollection;
    @Column(name = "PRINTMODEL_ID_COLLECTION2", length = 256)
    private String printmodelIdCollection2;
    @Column(name = "PRINTMODEL_ID_COLLECTION3", length = 256)
    private String printmodelIdCollection3;
    @Column(name = "PRINTMODEL_ID_COLLECTION4", length = 256)
    private String printmodelIdCollection4;
    /**
     * The repeat columns shorten the kind to COLLECT while the first group spells COLLECTION, and
     * the Java names follow the column names, so search for both spellings when changing this
     * group.
     */
    @Column(name = "PRINTMODEL_ID_COLLECT_REPEAT", length = 256)
    private String printmodelIdCollectRepeat;
    @Column(name = "PRINTMODEL_ID_COLLECT_REPEAT2", length = 256)
    private String printmodelIdCollectRepeat2;
    @Column(name = "PRINTMODEL_ID_COLLECT_REPEAT3", length = 256)
    private String printmodelIdCollectRepeat3;
    @Column(name = "PRINTMODEL_ID_COLLECT_REPEAT4", length = 256)
    private String printmodelIdCollectRepeat4;
    /**
     * Deposit follows the Collection pattern: four slots here, then four repeat slots below.
     */
    @Column(name = "PRINTMODEL_ID_DEPOSIT", length = 256)
    private String printmodelIdDeposit;
    @Column(name = "PRINTMODEL_ID_DEPOSIT2", length = 256)
    private String printmodelIdDeposit2;
    @Column(name = "PRINTMODEL_ID_DEPOSIT3", length = 256)
    private String printmodelIdDeposit3;
    @Column(name = "PRINTMODEL_ID_DEPOSIT4", length = 256)
    private String printmodelIdDeposit4;
    @Column(name = "PRINTMODEL_ID_DEPOSIT_REPEAT", length = 256)
    private String printmodelIdDepositRepeat;
    @Column(name = "PRINTMODEL_ID_DEPOSIT_REPEAT2", length = 256)
    private String printmodelIdDepositRepeat2;
    @Column(name = "PRINTMODEL_ID_DEPOSIT_REPEAT3", length = 256)
    private String printmodelIdDepositRepeat3;
    @Column(name = "PRINTMODEL_ID_DEPOSIT_REPEAT4", length = 256)
    private String printmodelIdDepositRepeat4;
    /**
     * Unlike Collection, Deposit, Refund and Return, the Hold group has no matching repeat columns
     * in this table.
     */
    @Column(name = "PRINTMODEL_ID_HOLD", length = 256)
    private String printmodelIdHold;
    @Column(name = "PRINTMODEL_ID_HOLD2", length = 256)
    private String printmodelIdHold2;
    @Column(name = "PRINTMODEL_ID_HOLD3", length = 256)
    private String printmodelIdHold3;
    @Column(name = "PRINTMODEL_ID_HOLD4", length = 256)
    private String printmodelIdHold4;
    /**
     * Refund and Return are separate groups, each with four slots and four repeat slots, and the
     * class keeps no link between them.
     */
    @Column(name = "PRINTMODEL_ID_REFUND", length = 256)
    private String printmodelIdRefund;
    @Column(name = "PRINTMODEL_ID_REFUND2", length = 256)
    private String printmodelIdRefund2;
    @Column(name = "PRINTMODEL_ID_REFUND3", length = 256)
    private String printmodelIdRefund3;
    @Column(name = "PRINTMODEL_ID_REFUND4", length = 256)
    private String printmodelIdRefund4;
    @Column(name = "PRINTMODEL_ID_REFUND_REPEAT", length = 256)
    private String printmodelIdRefundRepeat;
    @Column(name = "PRINTMODEL_ID_REFUND_REPEAT2", length = 256)
    private String printmodelIdRefundRepeat2;
    @Column(name = "PRINTMODEL_ID_REFUND_REPEAT3", length = 256)
    private String printmodelIdRefundRepeat3;
    @Column(name = "PRINTMODEL_ID_REFUND_REPEAT4", length = 256)
    private String printmodelIdRefundRepeat4;
    /**
     * This repeat group names no kind, and the Sale group below has no repeat group of its own;
     * the class does not tie the two together.
     */
    @Column(name = "PRINTMODEL_ID_REPEAT", length = 256)
    private String printmodelIdRepeat;
    @Column(name = "PRINTMODEL_ID_REPEAT2", length = 256)
    private String printmodelIdRepeat2;
    @Column(name = "PRINTMODEL_ID_REPEAT3", length = 256)
    private String printmodelIdRepeat3;
    @Column(name = "PRINTMODEL_ID_REPEAT4", length = 256)
    private String printmodelIdRepeat4;
    @Column(name = "PRINTMODEL_ID_RETURN", length = 256)
    private String printmodelIdReturn;
    @Column(name = "PRINTMODEL_ID_RETURN2", length = 256)
    private String printmodelIdReturn2;
    @Column(name = "PRINTMODEL_ID_RETURN3", length = 256)
    private String printmodelIdReturn3;
    @Column(name = "PRINTMODEL_ID_RETURN4", length = 256)
    private String printmodelIdReturn4;
    @Column(name = "PRINTMODEL_ID_RETURN_REPEAT", length = 256)
    private String printmodelIdReturnRepeat;
    @Column(name = "PRINTMODEL_ID_RETURN_REPEAT2", length = 256)
    private String printmodelIdReturnRepeat2;
    @Column(name = "PRINTMODEL_ID_RETURN_REPEAT3", length = 256)
    private String printmodelIdReturnRepeat3;
    @Column(name = "PRINTMODEL_ID_RETURN_REPEAT4", length = 256)
    private String printmodelIdReturnRepeat4;
    @Column(name = "PRINTMODEL_ID_SALE", length = 256)
    private String printmodelIdSale;
    @Column(name = "PRINTMODEL_ID_SALE2", length = 256)
    private String printmodelIdSale2;
    @Column(name = "PRINTMODEL_ID_SALE3", length = 256)
    private String printmodelIdSale3;
    @Column(name = "PRINTMODEL_ID_SALE4", length = 256)
    private String printmodelIdSale4;
    /**
     * Sv has a single column with no numbered slots or repeat columns, so code that walks the
     * four-slot pattern has to treat it separately.
     */
    @Column(name = "PRINTMODEL_ID_SV", length = 256)
    private String printmodelIdSv;
    /**
     * Longest text column, with a declared length of 2000; as elsewhere, the setter accepts any
     * length.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * Stored as a nullable Character like the other flags, though its name lacks the Flg suffix.
     */
    @Column(name = "SELFSERVICE")
    private Character selfservice;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "TERMINAL_ID", length = 64)
    private String terminalId;
    /**
     * Last flag column; like the others, null means no value was set or loaded, and no method here
     * supplies a default.
     */
    @Column(name = "TW_TAXINV_FLG")
    private Character twTaxinvFlg;

    /**
     * The no-argument constructor leaves every field null; persistence and bean tools that build
     * objects reflectively and then call setters depend on it.
     */
    public PosRegMas() {
    }

    /**
     * Sets only the key, leaving all flags and ids null, for callers that need an instance
     * identified by key alone.
     */
    public PosRegMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so callers cannot change the
     * key through it.
     */
    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * Returns null when no value was set or loaded; compare it with equals, or unbox only after a
     * null check.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getCashboxFlg() {
        return cashboxFlg;
    }

    public void setCashboxFlg(Character cashboxFlg) {
        this.cashboxFlg = cashboxFlg;
    }

    public Character getCustDispFlg() {
        return custDispFlg;
    }

    public void setCustDispFlg(Character custDispFlg) {
        this.custDispFlg = custDispFlg;
    }

    public String getIomodelId() {
        return iomodelId;
    }

    public void setIomodelId(String iomodelId) {
        this.iomodelId = iomodelId;
    }

    /**
     * Reads slot 2 only; when it is null there is no fallback to the unsuffixed slot.
     */
    public String getIomodelId2() {
        return iomodelId2;
    }

    public void setIomodelId2(String iomodelId2) {
        this.iomodelId2 = iomodelId2;
    }

    public String getIomodelId3() {
        return iomodelId3;
    }

    public void setIomodelId3(String iomodelId3) {
        this.iomodelId3 = iomodelId3;
    }

    public String getIomodelId4() {
        return iomodelId4;
    }

    public void setIomodelId4(String iomodelId4) {
        this.iomodelId4 = iomodelId4;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    /**
     * Each print-model getter and setter below touches exactly one field. Updating a whole group
     * of four therefore takes four setter calls, and a partial update leaves the other slots as
     * they were.
     */
    public String getPrintmodelIdCollection() {
        return printmodelIdCollection;
    }

    public void setPrintmodelIdCollection(String printmodelIdCollection) {
        this.printmodelIdCollection = printmodelIdCollection;
    }

    public String getPrintmodelIdCollection2() {
        return printmodelIdCollection2;
    }

    public void setPrintmodelIdCollection2(String printmodelIdCollection2) {
        this.printmodelIdCollection2 = printmodelIdCollection2;
    }

    public String getPrintmodelIdCollection3() {
        return printmodelIdCollection3;
    }

    public void setPrintmodelIdCollection3(String printmodelIdCollection3) {
        this.printmodelIdCollection3 = printmodelIdCollection3;
    }

    public String getPrintmodelIdCollection4() {
        return printmodelIdCollection4;
    }

    public void setPrintmodelIdCollection4(String printmodelIdCollection4) {
        this.printmodelIdCollection4 = printmodelIdCollection4;
    }

    /**
     * The accessor name keeps the Collect spelling of its column, not Collection.
     */
    public String getPrintmodelIdCollectRepeat() {
        return printmodelIdCollectRepeat;
    }

    public void setPrintmodelIdCollectRepeat(String printmodelIdCollectRepeat) {
        this.printmodelIdCollectRepeat = printmodelIdCollectRepeat;
    }

    public String getPrintmodelIdCollectRepeat2() {
        return printmodelIdCollectRepeat2;
    }

    public void setPrintmodelIdCollectRepeat2(String printmodelIdCollectRepeat2) {
        this.printmodelIdCollectRepeat2 = printmodelIdCollectRepeat2;
    }

    public String getPrintmodelIdCollectRepeat3() {
        return printmodelIdCollectRepeat3;
    }

    public void setPrintmodelIdCollectRepeat3(String printmodelIdCollectRepeat3) {
        this.printmodelIdCollectRepeat3 = printmodelIdCollectRepeat3;
    }

    public String getPrintmodelIdCollectRepeat4() {
        return printmodelIdCollectRepeat4;
    }

    public void setPrintmodelIdCollectRepeat4(String printmodelIdCollectRepeat4) {
        this.printmodelIdCollectRepeat4 = printmodelIdCollectRepeat4;
    }

    public String getPrintmodelIdDeposit() {
        return printmodelIdDeposit;
    }

    public void setPrintmodelIdDeposit(String printmodelIdDeposit) {
        this.printmodelIdDeposit = printmodelIdDeposit;
    }

    public String getPrintmodelIdDeposit2() {
        return printmodelIdDeposit2;
    }

    public void setPrintmodelIdDeposit2(String printmodelIdDeposit2) {
        this.printmodelIdDeposit2 = printmodelIdDeposit2;
    }

    public String getPrintmodelIdDeposit3() {
        return printmodelIdDeposit3;
    }

    public void setPrintmodelIdDeposit3(String printmodelIdDeposit3) {
        this.printmodelIdDeposit3 = printmodelIdDeposit3;
    }

    /**
     * Slot 4 is the last numbered column for every kind, so a fifth slot would need a new column
     * and field.
     */
    public String getPrintmodelIdDeposit4() {
        return printmodelIdDeposit4;
    }

    public void setPrintmodelIdDeposit4(String printmodelIdDeposit4) {
        this.printmodelIdDeposit4 = printmodelIdDeposit4;
    }

    public String getPrintmodelIdDepositRepeat() {
        return printmodelIdDepositRepeat;
    }

    public void setPrintmodelIdDepositRepeat(String printmodelIdDepositRepeat) {
        this.printmodelIdDepositRepeat = printmodelIdDepositRepeat;
    }

    public String getPrintmodelIdDepositRepeat2() {
        return printmodelIdDepositRepeat2;
    }

    public void setPrintmodelIdDepositRepeat2(String printmodelIdDepositRepeat2) {
        this.printmodelIdDepositRepeat2 = printmodelIdDepositRepeat2;
    }

    public String getPrintmodelIdDepositRepeat3() {
        return printmodelIdDepositRepeat3;
    }

    public void setPrintmodelIdDepositRepeat3(String printmodelIdDepositRepeat3) {
        this.printmodelIdDepositRepeat3 = printmodelIdDepositRepeat3;
    }

    public String getPrintmodelIdDepositRepeat4() {
        return printmodelIdDepositRepeat4;
    }

    public void setPrintmodelIdDepositRepeat4(String printmodelIdDepositRepeat4) {
        this.printmodelIdDepositRepeat4 = printmodelIdDepositRepeat4;
    }

    public String getPrintmodelIdHold() {
        return printmodelIdHold;
    }

    public void setPrintmodelIdHold(String printmodelIdHold) {
        this.printmodelIdHold = printmodelIdHold;
    }

    public String getPrintmodelIdHold2() {
        return printmodelIdHold2;
    }

    public void setPrintmodelIdHold2(String printmodelIdHold2) {
        this.printmodelIdHold2 = printmodelIdHold2;
    }

    public String getPrintmodelIdHold3() {
        return printmodelIdHold3;
    }

    public void setPrintmodelIdHold3(String printmodelIdHold3) {
        this.printmodelIdHold3 = printmodelIdHold3;
    }

    public String getPrintmodelIdHold4() {
        return printmodelIdHold4;
    }

    public void setPrintmodelIdHold4(String printmodelIdHold4) {
        this.printmodelIdHold4 = printmodelIdHold4;
    }

    public String getPrintmodelIdRefund() {
        return printmodelIdRefund;
    }

    public void setPrintmodelIdRefund(String printmodelIdRefund) {
        this.printmodelIdRefund = printmodelIdRefund;
    }

    public String getPrintmodelIdRefund2() {
        return printmodelIdRefund2;
    }

    public void setPrintmodelIdRefund2(String printmodelIdRefund2) {
        this.printmodelIdRefund2 = printmodelIdRefund2;
    }

    public String getPrintmodelIdRefund3() {
        return printmodelIdRefund3;
    }

    public void setPrintmodelIdRefund3(String printmodelIdRefund3) {
        this.printmodelIdRefund3 = printmodelIdRefund3;
    }

    public String getPrintmodelIdRefund4() {
        return printmodelIdRefund4;
    }

    public void setPrintmodelIdRefund4(String printmodelIdRefund4) {
        this.printmodelIdRefund4 = printmodelIdRefund4;
    }

    public String getPrintmodelIdRefundRepeat() {
        return printmodelIdRefundRepeat;
    }

    public void setPrintmodelIdRefundRepeat(String printmodelIdRefundRepeat) {
        this.printmodelIdRefundRepeat = printmodelIdRefundRepeat;
    }

    public String getPrintmodelIdRefundRepeat2() {
        return printmodelIdRefundRepeat2;
    }

    public void setPrintmodelIdRefundRepeat2(String printmodelIdRefundRepeat2) {
        this.printmodelIdRefundRepeat2 = printmodelIdRefundRepeat2;
    }

    public String getPrintmodelIdRefundRepeat3() {
        return printmodelIdRefundRepeat3;
    }

    public void setPrintmodelIdRefundRepeat3(String printmodelIdRefundRepeat3) {
        this.printmodelIdRefundRepeat3 = printmodelIdRefundRepeat3;
    }

    public String getPrintmodelIdRefundRepeat4() {
        return printmodelIdRefundRepeat4;
    }

    public void setPrintmodelIdRefundRepeat4(String printmodelIdRefundRepeat4) {
        this.printmodelIdRefundRepeat4 = printmodelIdRefundRepeat4;
    }

    /**
     * Reads the repeat column that names no kind, distinct from every Collect, Deposit, Refund and
     * Return repeat getter.
     */
    public String getPrintmodelIdRepeat() {
        return printmodelIdRepeat;
    }

    public void setPrintmodelIdRepeat(String printmodelIdRepeat) {
        this.printmodelIdRepeat = printmodelIdRepeat;
    }

    public String getPrintmodelIdRepeat2() {
        return printmodelIdRepeat2;
    }

    public void setPrintmodelIdRepeat2(String printmodelIdRepeat2) {
        this.printmodelIdRepeat2 = printmodelIdRepeat2;
    }

    public String getPrintmodelIdRepeat3() {
        return printmodelIdRepeat3;
    }

    public void setPrintmodelIdRepeat3(String printmodelIdRepeat3) {
        this.printmodelIdRepeat3 = printmodelIdRepeat3;
    }

    public String getPrintmodelIdRepeat4() {
        return printmodelIdRepeat4;
    }

    public void setPrintmodelIdRepeat4(String printmodelIdRepeat4) {
        this.printmodelIdRepeat4 = printmodelIdRepeat4;
    }

    public String getPrintmodelIdReturn() {
        return printmodelIdReturn;
    }

    public void setPrintmodelIdReturn(String printmodelIdReturn) {
        this.printmodelIdReturn = printmodelIdReturn;
    }

    public String getPrintmodelIdReturn2() {
        return printmodelIdReturn2;
    }

    public void setPrintmodelIdReturn2(String printmodelIdReturn2) {
        this.printmodelIdReturn2 = printmodelIdReturn2;
    }

    public String getPrintmodelIdReturn3() {
        return printmodelIdReturn3;
    }

    public void setPrintmodelIdReturn3(String printmodelIdReturn3) {
        this.printmodelIdReturn3 = printmodelIdReturn3;
    }

    public String getPrintmodelIdReturn4() {
        return printmodelIdReturn4;
    }

    public void setPrintmodelIdReturn4(String printmodelIdReturn4) {
        this.printmodelIdReturn4 = printmodelIdReturn4;
    }

    public String getPrintmodelIdReturnRepeat() {
        return printmodelIdReturnRepeat;
    }

    public void setPrintmodelIdReturnRepeat(String printmodelIdReturnRepeat) {
        this.printmodelIdReturnRepeat = printmodelIdReturnRepeat;
    }

    public String getPrintmodelIdReturnRepeat2() {
        return printmodelIdReturnRepeat2;
    }

    public void setPrintmodelIdReturnRepeat2(String printmodelIdReturnRepeat2) {
        this.printmodelIdReturnRepeat2 = printmodelIdReturnRepeat2;
    }

    public String getPrintmodelIdReturnRepeat3() {
        return printmodelIdReturnRepeat3;
    }

    public void setPrintmodelIdReturnRepeat3(String printmodelIdReturnRepeat3) {
        this.printmodelIdReturnRepeat3 = printmodelIdReturnRepeat3;
    }

    public String getPrintmodelIdReturnRepeat4() {
        return printmodelIdReturnRepeat4;
    }

    public void setPrintmodelIdReturnRepeat4(String printmodelIdReturnRepeat4) {
        this.printmodelIdReturnRepeat4 = printmodelIdReturnRepeat4;
    }

    public String getPrintmodelIdSale() {
        return printmodelIdSale;
    }

    public void setPrintmodelIdSale(String printmodelIdSale) {
        this.printmodelIdSale = printmodelIdSale;
    }

    public String getPrintmodelIdSale2() {
        return printmodelIdSale2;
    }

    public void setPrintmodelIdSale2(String printmodelIdSale2) {
        this.printmodelIdSale2 = printmodelIdSale2;
    }

    public String getPrintmodelIdSale3() {
        return printmodelIdSale3;
    }

    public void setPrintmodelIdSale3(String printmodelIdSale3) {
        this.printmodelIdSale3 = printmodelIdSale3;
    }

    public String getPrintmodelIdSale4() {
        return printmodelIdSale4;
    }

    public void setPrintmodelIdSale4(String printmodelIdSale4) {
        this.printmodelIdSale4 = printmodelIdSale4;
    }

    /**
     * The only accessor for the Sv kind; there are no Sv2 to Sv4 or repeat accessors.
     */
    public String getPrintmodelIdSv() {
        return printmodelIdSv;
    }

    public void setPrintmodelIdSv(String printmodelIdSv) {
        this.printmodelIdSv = printmodelIdSv;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Stores the reference as given, including null or an empty string, with no trimming or length
     * check.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Character getSelfservice() {
        return selfservice;
    }

    /**
     * Accepts any Character, not only a fixed set of flag letters; the allowed values are not
     * defined in this class.
     */
    public void setSelfservice(Character selfservice) {
        this.selfservice = selfservice;
    }

    /**
     * Returns only the stored 64-length string; the field is a plain String, not a reference to
     * another entity object.
     */
    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public Character getTwTaxinvFlg() {
        return twTaxinvFlg;
    }

    /**
     * Like every setter here, it returns nothing and changes only its own field, so setters may be
     * called in any order.
     */
    public void setTwTaxinvFlg(Character twTaxinvFlg) {
        this.twTaxinvFlg = twTaxinvFlg;
    }
}
