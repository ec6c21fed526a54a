package com.solrolin.app.dayclosen.ui;

import com.bririren.pst.entity.Dayclosemas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

public class DAYCLOSEN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private Dayclosemas componentBindingSource;
    public JTable daycloseotherTable;
    public JTable paymentTable;
    public JTable poslineAllTable;
    



    public JTable receiptTable;
    public JTextField totalAmtTextField;
    public JTextField totalChangeTextField;
    public JTextField totalChargeAmtTextField;
    public JTextField totalChargeQtyTextField;
    public JTextField totalCommAmountTextField;
    public JTextField totalDepositQtyTextField;
    public JTextField totalDepositTaxTextField;
    public JTextField totalDepositTextField;
    public JTextField totalGrantTotalTextField;
    public JTextField totalNetAmtTextField;
    public JTextField totalNetDepositTextField;
    public JTextField totalNetReceiptTextField;
    public JTextField totalPayChangeTextField;
    public JTextField totalPayMoneyTextField;
    public JTextField totalPayPayMoneyTextField;
    public JTextField totalPayReceiveTextField;
    public JTextField totalQtyTextField;
    public JTextField totalReceiptTextField;
    public JTextField totalReceiveTextField;
    public JTextField totalReturnExTaxTextField;
    public JTextField totalReturnQtyTextField;
    public JTextField totalReturnReceiptTextField;
    public JTextField totalReturnTaxTextField;
    public JTextField totalReturnTextField;
    public JTextField totalSalesExTaxTextField;
    public JTextField totalSalesQtyTextField;
    public JTextField totalSalesReceiptTextField;
    public JTextField totalSalesTaxTextField;
    public JTextField totalSalesTextField;
    public JTextField totalTaxTextField;

    /**
     * Sums the receipt table columns. A null cell counts as zero, and commas are stripped before
     * parsing. A non-numeric cell aborts the whole calculation, so no field gets updated.
     */
    private void calculateTotalsForReceipt() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) receiptTable.getModel();
            BigDecimal totalReceive = BigDecimal.ZERO;
            BigDecimal totalChange = BigDecimal.ZERO;
            BigDecimal totalPayMoney = BigDecimal.ZERO;
            BigDecimal totalGrantTotal = BigDecimal.ZERO;
            BigDecimal totalCommAmount = BigDecimal.ZERO;

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> row = epbTableModel.getColumnToValueMapping(i);
                // A non-null value must parse as a number once commas are removed, for example
                // "1,234.50" becomes 1234.50.
                BigDecimal receive = row.get("RECEIVE") == null ? BigDecimal.ZERO : new BigDecimal(row.get("RECEIVE").toString().replaceAll(",", ""));
                BigDecimal change = row.get("CHANGE") == null ? BigDecimal.ZERO : new BigDecimal(row.get("CHANGE").toString().replaceAll(",", ""));
                BigDecimal payMoney = row.get("PAY_MONEY") == null ? BigDecimal.ZERO : new BigDecimal(row.get("PAY_MONEY").toString().replaceAll(",", ""));
                BigDecimal grantTotal = row.get("GRANT_TOTAL") == null ? BigDecimal.ZERO : new BigDecimal(row.get("GRANT_TOTAL").toString().replaceAll(",", ""));
                BigDecimal commAmount = row.get("COMM_AMOUNT") == null ? BigDecimal.ZERO : new BigDecimal(row.get("COMM_AMOUNT").toString().replaceAll(",", ""));

                totalReceive = totalReceive.add(receive);
                totalChange = totalChange.add(change);
                totalPayMoney = totalPayMoney.add(payMoney);
                totalGrantTotal = totalGrantTotal.add(grantTotal);
                totalCommAmount = totalCommAmount.add(commAmount);
            }
            totalReceiveTextField.setText(EpbSharedObjects.getAmountFormat().format(totalReceive));
            totalChangeTextField.setText(EpbSharedObjects.getAmountFormat().format(totalChange));
            totalPayMoneyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalPayMoney));
            totalGrantTotalTextField.setText(EpbSharedObjects.getAmountFormat().format(totalGrantTotal));
            totalCommAmountTextField.setText(EpbSharedObjects.getAmountFormat().format(totalCommAmount));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same as the receipt totals but over the payment table and its PAY_ columns. Only three
     * fields are filled, so no grand total is computed.
     */
    private void calculateTotalsForPospay() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) paymentTable.getModel();
            BigDecimal totalReceive = BigDecimal.ZERO;
            BigDecimal totalChange = BigDecimal.ZERO;
            BigDecimal totalPayMoney = BigDecimal.ZERO;
            BigDecimal totalGrantTotal = BigDecimal.ZERO;

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> row = epbTableModel.getColumnToValueMapping(i);
                BigDecimal receive = row.get("PAY_RECEIVE") == null ? BigDecimal.ZERO : new BigDecimal(row.get("PAY_RECEIVE").toString().replaceAll(",", ""));
                BigDecimal change = row.get("PAY_CHANGE") == null ? BigDecimal.ZERO : new BigDecimal(row.get("PAY_CHANGE").toString().replaceAll(",", ""));
                BigDecimal payMoney = row.get("PAY_MONEY") == null ? BigDecimal.ZERO : new BigDecimal(row.get("PAY_MONEY").toString().replaceAll(",", ""));

                totalReceive = totalReceive.add(receive);
                totalChange = totalChange.add(change);
                totalPayMoney = totalPayMoney.add(payMoney);

            }
            totalPayReceiveTextField.setText(EpbSharedObjects.getAmountFormat().format(totalReceive));
            totalPayChangeTextField.setText(EpbSharedObjects.getAmountFormat().format(totalChange));
            totalPayPayMoneyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalPayMoney));

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Fills the summary fields from the rows already in poslineAllTable. No line data is queried
     * here except the STKMAS lookups for charge lines. Any failure is logged and shown, and fields
     * already filled keep their values.
     */
    private void calculateTotals() {
        try {
            totalReceiptTextField.setText(null);
            totalSalesReceiptTextField.setText(null);
            totalReturnReceiptTextField.setText(null);
            totalNetReceiptTextField.setText(null);
            totalQtyTextField.setText(null);
            totalAmtTextField.setText(null);
            totalNetAmtTextField.setText(null);
            totalTaxTextField.setText(null);
            totalSalesQtyTextField.setText(null);
            totalSalesTextField.setText(null);
            totalSalesExTaxTextField.setText(null);
            totalSalesTaxTextField.setText(null);
            totalReturnQtyTextField.setText(null);
            totalReturnTextField.setText(null);
            totalReturnExTaxTextField.setText(null);
            totalReturnTaxTextField.setText(null);
            totalDepositQtyTextField.setText(null);
            totalDepositTextField.setText(null);
            totalNetDepositTextField.setText(null);
            totalDepositTaxTextField.setText(null);
            // The fields are cleared before this check, so a record without REC_KEY leaves them
            // blank rather than showing stale totals. The charge fields are not cleared and keep
            // their previous text in that case.
            BigDecimal docRecKey = componentBindingSource.getRecKey();
            if (docRecKey == null) {
                return;
            }

            final Map<BigDecimal, BigDecimal> posMap = new HashMap<BigDecimal, BigDecimal>();// KEY: MAIN_REC_KEY; VALUE: MAIN_REC_KEY
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            // The setting is read under the SHOPPOSB app code through a copy, so the shared
            // applicationHomeVariable of this frame keeps its own app code.
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("SHOPPOSB");
            String nonstkSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "NONSTK");

            int masCount = 0;
            int salesMasCount = 0;
            int returnMasCount = 0;
            int lineCount = 0;
            BigDecimal totalQty = BigDecimal.ZERO;
            BigDecimal totalTax = BigDecimal.ZERO;
            BigDecimal totalAmt = BigDecimal.ZERO;
            BigDecimal totalNetAmt = BigDecimal.ZERO;
            BigDecimal totalSalesQty = BigDecimal.ZERO;
            BigDecimal totalSales = BigDecimal.ZERO;
            BigDecimal totalSalesTax = BigDecimal.ZERO;
            BigDecimal totalSalesExTax = BigDecimal.ZERO;
            BigDecimal totalReturnQty = BigDecimal.ZERO;
            BigDecimal totalReturn = BigDecimal.ZERO;
            BigDecimal totalReturnTax = BigDecimal.ZERO;
            BigDecimal totalReturnExTax = BigDecimal.ZERO;
            BigDecimal totalDepositQty = BigDecimal.ZERO;
            BigDecimal totalDeposit = BigDecimal.ZERO;
            BigDecimal totalDepositTax = BigDecimal.ZERO;
            BigDecimal totalDepositExTax = BigDecimal.ZERO;
            BigDecimal totalChargeQty = BigDecimal.ZERO;
            BigDecimal totalChargeAmt = BigDecimal.ZERO;


            EpbTableModel epbTableModel = (EpbTableModel) poslineAllTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> row = epbTableModel.getColumnToValueMapping(i);
                final BigDecimal recKey = row.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) row.get("REC_KEY") : null;
                // TRANS_TYPE, TRANS_FLG and LINE_TYPE may arrive as a Character or as a String. A
                // String is reduced to its first character, and an empty String throws here, which
                // the outer catch reports.
                final Character transType = row.get("TRANS_TYPE") instanceof Character ? (Character) row.get("TRANS_TYPE") : row.get("TRANS_TYPE") instanceof String ? row.get("TRANS_TYPE").toString().charAt(0) : null;
                final Character transFlg = row.get("TRANS_FLG") instanceof Character ? (Character) row.get("TRANS_FLG") : row.get("TRANS_FLG") instanceof String ? row.get("TRANS_FLG").toString().charAt(0) : null;
                final Character lineType = row.get("LINE_TYPE") instanceof Character ? (Character) row.get("LINE_TYPE") : row.get("LINE_TYPE") instanceof String ? row.get("LINE_TYPE").toString().charAt(0) : null;
                final String stkId = row.get("STK_ID") instanceof String ? row.get("STK_ID").toString() : "";
                // Only a value that is already a BigDecimal is read. A String such as "1,234.50"
                // in LINE_TOTAL_NET, LINE_TAX or STK_QTY counts as zero, so the comma stripping
                // only matters for a value whose toString() contains commas.
                final BigDecimal lineTotalNet = row.get("LINE_TOTAL_NET") instanceof BigDecimal ? new BigDecimal(row.get("LINE_TOTAL_NET").toString().replaceAll(",", "")) : BigDecimal.ZERO;
                final BigDecimal lineTax = row.get("LINE_TAX") instanceof BigDecimal ? new BigDecimal(row.get("LINE_TAX").toString().replaceAll(",", "")) : BigDecimal.ZERO;
                // Quantity counts for every line unless the SHOPPOSB setting NONSTK is "Y". In
                // that case only lines whose LINE_TYPE is 'S' add quantity. A line with a null
                // LINE_TYPE then counts zero here, although the charge check below treats null as
                // 'S'.
                final BigDecimal lineStkQty = !"Y".equals(nonstkSetId) || new Character('S').equals(lineType) ? (row.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(row.get("STK_QTY").toString().replaceAll(",", "")) : BigDecimal.ZERO) : BigDecimal.ZERO;
                final BigDecimal mainRecKey = row.get("MAIN_REC_KEY") instanceof BigDecimal ? (BigDecimal) row.get("MAIN_REC_KEY") : null;

                // Count Master
                if (recKey != null) {
                    lineCount++;
                    // Total of Qty
                    if(Character.valueOf('A').equals(transType) || Character.valueOf('E').equals(transType) || Character.valueOf('H').equals(transType)){
                        totalQty = totalQty.add(lineStkQty);// total qty.
                        // A null LINE_TYPE is treated as 'S', so only an explicit 'C' line reaches
                        // the charge lookup.
                        if ((lineType == null ? Character.valueOf('S') : lineType).equals(Character.valueOf('C'))) {
                            // calculate charges
                            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
                            // A charge line is totalled only when its stock item exists and
                            // REF_FLG4 is 'Y'. A missing STK_ID is passed as "" and simply finds
                            // no row.
                            if (stkmas != null && stkmas.getRefFlg4() != null && stkmas.getRefFlg4().equals(Character.valueOf('Y'))) {
                                totalChargeQty = totalChargeQty.add(lineStkQty);
                                totalChargeAmt = totalChargeAmt.add(lineTotalNet);
                            }
                        }
                    }

                    if (Character.valueOf('A').equals(transType) || Character.valueOf('H').equals(transType)) {//TransType == A(Sales) or H(Edt Sales)
                        totalSalesQty = totalSalesQty.add(lineStkQty);// total sales qty.
                    }

                    // 'G' payment lines with TRANS_FLG 'I' count as sales value, but not as sales
                    // quantity above. For example, an 'A' line of net 100 with tax 7 adds 107 to
                    // totalSales, 100 to totalSalesExTax and 7 to totalSalesTax.
                    if (Character.valueOf('A').equals(transType) || Character.valueOf('H').equals(transType) || (Character.valueOf('G').equals(transType) && Character.valueOf('I').equals(transFlg))) {//TransType == A(Sales) or TransType == G(Pos_Payment) && TransFlg == I(Cash(+)) or H(Edt Sales)
                        totalSales = totalSales.add(lineTotalNet).add(lineTax);
                        totalSalesExTax = totalSalesExTax.add(lineTotalNet);
                        totalSalesTax = totalSalesTax.add(lineTax);
                    }
                    

                    if (Character.valueOf('E').equals(transType)) {//TransType == E(Return)
                        totalReturnQty = totalReturnQty.add(lineStkQty);
                        totalReturn = totalReturn.add(lineTotalNet).add(lineTax);
                        totalReturnExTax = totalReturnExTax.add(lineTotalNet);
                        totalReturnTax = totalReturnTax.add(lineTax);
                    }
                    // Deposits are 'J' lines, or 'G' lines whose TRANS_FLG is 'N' or 'K'. They
                    // feed totalAmt, totalNetAmt and totalTax together with sales and returns.
                    if ((Character.valueOf('G').equals(transType) && Character.valueOf('N').equals(transFlg)) || Character.valueOf('J').equals(transType)||(Character.valueOf('G').equals(transType)&&Character.valueOf('K').equals(transFlg))) {//TransType == G(Pos_Payment) && TransFlg == N(Deposit(+)) or J(LAY_BY)
                        totalDepositQty = totalDepositQty.add(lineStkQty);
                        totalDeposit = totalDeposit.add(lineTotalNet).add(lineTax);
                        totalDepositExTax = totalDepositExTax.add(lineTotalNet);
                        totalDepositTax = totalDepositTax.add(lineTax);
                    }
                    // End of Total.

                    // Count Receipt
                    if (!posMap.containsKey(mainRecKey)) {
                        posMap.put(mainRecKey, mainRecKey);
                        masCount++;
                        if (Character.valueOf('A').equals(transType)) {
                            salesMasCount++;
                        } else if (Character.valueOf('E').equals(transType)) {
                            returnMasCount++;
                        }
                    }
                }
                
                // Set Total Amount & Total Net & Total Tax
                totalAmt = totalSales.add(totalReturn).add(totalDeposit);
                totalNetAmt = totalSalesExTax.add(totalReturnExTax).add(totalDepositExTax) ;
                totalTax = totalSalesTax.add(totalReturnTax).add(totalDepositTax);
                    
            }
            totalReceiptTextField.setText(EpbSharedObjects.getLineNumberFormat().format(new BigDecimal(masCount)));               //count total receipt no
            totalSalesReceiptTextField.setText(EpbSharedObjects.getLineNumberFormat().format(new BigDecimal(salesMasCount)));    //count sales receipt no
            totalReturnReceiptTextField.setText(EpbSharedObjects.getLineNumberFormat().format(new BigDecimal(returnMasCount)));  //count return receipt 
            // The net receipt count is sales receipts minus return receipts and can be negative.
            // For example, 3 sales and 5 returns shows -2.
            totalNetReceiptTextField.setText(EpbSharedObjects.getLineNumberFormat().format(new BigDecimal(salesMasCount - returnMasCount)));//count net receipt

            totalQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalQty));
            totalAmtTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalAmt));
            totalNetAmtTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalNetAmt));
            totalTaxTextField.setText(EpbSharedObjects.getLineTotalTaxFormat().format(totalTax));
            totalSalesQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalSalesQty));
            totalSalesTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalSales));
            totalSalesExTaxTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalSalesExTax));
            totalSalesTaxTextField.setText(EpbSharedObjects.getLineTotalTaxFormat().format(totalSalesTax));
            totalReturnQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalReturnQty));
            totalReturnTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalReturn));
            totalReturnExTaxTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalReturnExTax));
            totalReturnTaxTextField.setText(EpbSharedObjects.getLineTotalTaxFormat().format(totalReturnTax));
            totalDepositQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalDepositQty));
            totalDepositTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalDeposit));
            totalNetDepositTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalDepositExTax));
            totalDepositTaxTextField.setText(EpbSharedObjects.getLineTotalTaxFormat().format(totalDepositTax));
            totalChargeQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalChargeQty));
            totalChargeAmtTextField.setText(EpbSharedObjects.getLineTotalFormat().format(totalChargeAmt));

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Chooses the lookup editor for ACC_ID in daycloseotherTable from the row's ACC_TYPE. An
     * empty, null or unlisted type leaves whatever editor was registered before. The editor is
     * registered on the whole column, not on a single row.
     */
    private void setupEditorsForNrinother(Map<String, Object> row) {
        try {
            EpbTableModel dateCol3TableModel = (EpbTableModel) daycloseotherTable.getModel();
            String accType = row.get("ACC_TYPE") == null ? null : (String) row.get("ACC_TYPE");
            if (accType != null && !"".equals(accType)) {
                if ("G".equals(accType)) {//G = GLACCMAS
                    dateCol3TableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", this.applicationHomeVariable));
                } else if ("S".equals(accType)) {//S= SUPPLIER
                    dateCol3TableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("SUPPLIER", this.applicationHomeVariable));
                } else if ("C".equals(accType)) {//C=CUSTOMER
                    dateCol3TableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("CUSTOMER", this.applicationHomeVariable));
                }else if ("E".equals(accType)) {//E=EMPLOYEE
                    dateCol3TableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("EMP", this.applicationHomeVariable));
                } 
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

}
