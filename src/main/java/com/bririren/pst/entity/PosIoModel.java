/*
 * Holds one POS_IO_MODEL row: an iomodelId, port names for card, cash, print, scanner and customer
 * display, and command and title strings for the display and the customer display. It also holds
 * custDispLineSize and custDispType. Apart from those two and recKey, every value is a String of
 * up to 256 characters. The accessors store and return them unchanged, so no port name is checked
 * and no command text is parsed, escaped or sent anywhere by this class.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_IO_MODEL.
 */
@Table(name = "POS_IO_MODEL")
public class PosIoModel implements Serializable {

    /**
     * BigDecimal, so equals compares scale as well as value: 7 and 7.0 are not equal, while
     * compareTo returns 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The port fields cardPort, cashPort, custDispPort, printPort and scannerPort are free text.
     * Both an empty string and null are accepted as different values, so code that opens a port
     * must test for both.
     */
    @Column(name = "CARD_PORT", length = 256)
    private String cardPort;
    /**
     * Command strings are stored exactly as set, with no trimming or escaping, and any control
     * characters they hold pass through the setter and getter unchanged.
     */
    @Column(name = "CASH_COMMAND", length = 256)
    private String cashCommand;
    @Column(name = "CASH_PORT", length = 256)
    private String cashPort;
    @Column(name = "CUST_DISP_BLINE_COMMAND", length = 256)
    private String custDispBlineCommand;
    @Column(name = "CUST_DISP_CHANGE_COMMAND", length = 256)
    private String custDispChangeCommand;
    /**
     * Customer display values come as command and title pairs for change, pay, price and total.
     * The pairs are set one field at a time and may be left half filled, for example a pay command
     * with a null pay title.
     */
    @Column(name = "CUST_DISP_CHANGE_TITLE", length = 256)
    private String custDispChangeTitle;
    @Column(name = "CUST_DISP_CLINE_COMMAND", length = 256)
    private String custDispClineCommand;
    @Column(name = "CUST_DISP_COMAND1", length = 256)
    private String custDispComand1;
    @Column(name = "CUST_DISP_COMAND2", length = 256)
    private String custDispComand2;
    /**
     * A BigDecimal rather than an integer, so a fractional value can be stored. Code that needs a
     * whole count and calls intValue() drops the fraction, turning 20.5 into 20, and a null here
     * makes that call throw NullPointerException.
     */
    @Column(name = "CUST_DISP_LINE_SIZE")
    private BigDecimal custDispLineSize;
    @Column(name = "CUST_DISP_PAY_COMMAND", length = 256)
    private String custDispPayCommand;
    @Column(name = "CUST_DISP_PAY_TITLE", length = 256)
    private String custDispPayTitle;
    @Column(name = "CUST_DISP_PORT", length = 256)
    private String custDispPort;
    @Column(name = "CUST_DISP_PRICE_COMMAND", length = 256)
    private String custDispPriceCommand;
    @Column(name = "CUST_DISP_PRICE_TITLE", length = 256)
    private String custDispPriceTitle;
    @Column(name = "CUST_DISP_TOTAL_COMMAND", length = 256)
    private String custDispTotalCommand;
    @Column(name = "CUST_DISP_TOTAL_TITLE", length = 256)
    private String custDispTotalTitle;
    /**
     * A single Character or null; no set of allowed codes is checked here.
     */
    @Column(name = "CUST_DISP_TYPE")
    private Character custDispType;
    /**
     * The disp commands have no titles, port or type of their own. Setting one of them never
     * changes the matching custDisp command, and the reverse holds too.
     */
    @Column(name = "DISP_CHANGE_COMMAND", length = 256)
    private String dispChangeCommand;
    /**
     * Bound by the name DISP_COMAND1 in the annotation, which must stay as is if the field is
     * renamed.
     */
    @Column(name = "DISP_COMAND1", length = 256)
    private String dispComand1;
    @Column(name = "DISP_COMAND2", length = 256)
    private String dispComand2;
    @Column(name = "DISP_PAY_COMMAND", length = 256)
    private String dispPayCommand;
    @Column(name = "DISP_PRICE_COMMAND", length = 256)
    private String dispPriceCommand;
    @Column(name = "DISP_TOTAL_COMMAND", length = 256)
    private String dispTotalCommand;
    /**
     * Stored like every other command string. This class neither runs it nor requires it to be set
     * before the others.
     */
    @Column(name = "INIT_COMMAND", length = 256)
    private String initCommand;
    /**
     * Up to 64 characters, shorter than the 256 of the port and command fields. setIomodelId does
     * not enforce the limit, so an over-long id fails, if at all, at the database.
     */
    @Column(name = "IOMODEL_ID", length = 64)
    private String iomodelId;
    @Column(name = "PRINT_PORT", length = 256)
    private String printPort;
    @Column(name = "SCANNER_PORT", length = 256)
    private String scannerPort;

    /**
     * Every field starts null, so a row built here has no ports or commands until each setter is
     * called.
     */
    public PosIoModel() {
    }

    public PosIoModel(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCardPort() {
        return cardPort;
    }

    public void setCardPort(String cardPort) {
        this.cardPort = cardPort;
    }

    public String getCashCommand() {
        return cashCommand;
    }

    public void setCashCommand(String cashCommand) {
        this.cashCommand = cashCommand;
    }

    public String getCashPort() {
        return cashPort;
    }

    public void setCashPort(String cashPort) {
        this.cashPort = cashPort;
    }

    public String getCustDispBlineCommand() {
        return custDispBlineCommand;
    }

    public void setCustDispBlineCommand(String custDispBlineCommand) {
        this.custDispBlineCommand = custDispBlineCommand;
    }

    public String getCustDispChangeCommand() {
        return custDispChangeCommand;
    }

    public void setCustDispChangeCommand(String custDispChangeCommand) {
        this.custDispChangeCommand = custDispChangeCommand;
    }

    public String getCustDispChangeTitle() {
        return custDispChangeTitle;
    }

    public void setCustDispChangeTitle(String custDispChangeTitle) {
        this.custDispChangeTitle = custDispChangeTitle;
    }

    public String getCustDispClineCommand() {
        return custDispClineCommand;
    }

    public void setCustDispClineCommand(String custDispClineCommand) {
        this.custDispClineCommand = custDispClineCommand;
    }

    public String getCustDispComand1() {
        return custDispComand1;
    }

    public void setCustDispComand1(String custDispComand1) {
        this.custDispComand1 = custDispComand1;
    }

    public String getCustDispComand2() {
        return custDispComand2;
    }

    public void setCustDispComand2(String custDispComand2) {
        this.custDispComand2 = custDispComand2;
    }

    public BigDecimal getCustDispLineSize() {
        return custDispLineSize;
    }

    public void setCustDispLineSize(BigDecimal custDispLineSize) {
        this.custDispLineSize = custDispLineSize;
    }

    public String getCustDispPayCommand() {
        return custDispPayCommand;
    }

    public void setCustDispPayCommand(String custDispPayCommand) {
        this.custDispPayCommand = custDispPayCommand;
    }

    public String getCustDispPayTitle() {
        return custDispPayTitle;
    }

    public void setCustDispPayTitle(String custDispPayTitle) {
        this.custDispPayTitle = custDispPayTitle;
    }

    public String getCustDispPort() {
        return custDispPort;
    }

    public void setCustDispPort(String custDispPort) {
        this.custDispPort = custDispPort;
    }

    public String getCustDispPriceCommand() {
        return custDispPriceCommand;
    }

    public void setCustDispPriceCommand(String custDispPriceCommand) {
        this.custDispPriceCommand = custDispPriceCommand;
    }

    public String getCustDispPriceTitle() {
        return custDispPriceTitle;
    }

    public void setCustDispPriceTitle(String custDispPriceTitle) {
        this.custDispPriceTitle = custDispPriceTitle;
    }

    public String getCustDispTotalCommand() {
        return custDispTotalCommand;
    }

    public void setCustDispTotalCommand(String custDispTotalCommand) {
        this.custDispTotalCommand = custDispTotalCommand;
    }

    public String getCustDispTotalTitle() {
        return custDispTotalTitle;
    }

    public void setCustDispTotalTitle(String custDispTotalTitle) {
        this.custDispTotalTitle = custDispTotalTitle;
    }

    public Character getCustDispType() {
        return custDispType;
    }

    public void setCustDispType(Character custDispType) {
        this.custDispType = custDispType;
    }

    public String getDispChangeCommand() {
        return dispChangeCommand;
    }

    public void setDispChangeCommand(String dispChangeCommand) {
        this.dispChangeCommand = dispChangeCommand;
    }

    public String getDispComand1() {
        return dispComand1;
    }

    public void setDispComand1(String dispComand1) {
        this.dispComand1 = dispComand1;
    }

    public String getDispComand2() {
        return dispComand2;
    }

    public void setDispComand2(String dispComand2) {
        this.dispComand2 = dispComand2;
    }

    public String getDispPayCommand() {
        return dispPayCommand;
    }

    public void setDispPayCommand(String dispPayCommand) {
        this.dispPayCommand = dispPayCommand;
    }

    public String getDispPriceCommand() {
        return dispPriceCommand;
    }

    public void setDispPriceCommand(String dispPriceCommand) {
        this.dispPriceCommand = dispPriceCommand;
    }

    public String getDispTotalCommand() {
        return dispTotalCommand;
    }

    public void setDispTotalCommand(String dispTotalCommand) {
        this.dispTotalCommand = dispTotalCommand;
    }

    public String getInitCommand() {
        return initCommand;
    }

    public void setInitCommand(String initCommand) {
        this.initCommand = initCommand;
    }

    public String getIomodelId() {
        return iomodelId;
    }

    public void setIomodelId(String iomodelId) {
        this.iomodelId = iomodelId;
    }

    public String getPrintPort() {
        return printPort;
    }

    public void setPrintPort(String printPort) {
        this.printPort = printPort;
    }

    public String getScannerPort() {
        return scannerPort;
    }

    public void setScannerPort(String scannerPort) {
        this.scannerPort = scannerPort;
    }
}
