package com.bririren.app.xpos;

import com.bririren.app.xpos.utl.StatusListener;
import com.bririren.app.xpos.utl.XposCommonUtility;
import com.bririren.app.xpos.utl.XposDocumentUtility;
import com.bririren.app.xpos.utl.XposGlobal;
import com.bririren.app.xpos.utl.Xposline;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.View;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.PoslineHold;
import com.bririren.pst.entity.PosmasHold;
import com.bririren.pst.entity.Pospay;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanUtils;

public class MainView extends View implements StatusListener {

    private static final Log LOG = LogFactory.getLog(MainView.class);
    private static final Character YES = 'Y';
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getAppBundleControl());
    private final List<PosmasHold> posmasHolds = new ArrayList<>();
    private final List<PoslineHold> poslineHolds = new ArrayList<>();
    private final List<PosDayCloseAmt> posDayCloseAmts = new ArrayList<>();
    private final List<BigDecimal> collectedBillAmounts = new ArrayList<>();
    private final List<Pospay> pospays = new ArrayList<>();
    private final SecondView secondView = new SecondView();
    private final ApplicationHome applicationHome;
    private final int tableCellBorderVerticalInset;
    private final AbstractAction makePaymentAction;
    private final CollectBillAction collectHundredAction;
    private final CollectBillAction collectFiftyAction;
    private final CollectBillAction collectTwentyAction;
    private final CollectBillAction collectTenAction;
    private final CollectBillAction collectFiveAction;
    private final CollectBillAction collectOneAction;
    private final CollectBillAction collectHalfAction;
    private final CollectBillAction collectTenthAction;
    private final AbstractAction resetCollectionAction;
    private final AbstractAction undoCollectionAction;
    private final AbstractAction doneCollectionAction;
    private final AbstractTableModel itemTableModel;
    private final ListSelectionModel itemSelectionModel;
    private final AbstractTableModel holdmasTableModel;
    private final ListSelectionModel holdmasSelectionModel;
    private final AbstractTableModel holdlineTableModel;
    private final ListSelectionModel holdlineSelectionModel;
    private String _privilegeUserId = null;
    private Format _amountFormat;
    private Format _quantityFormat;
    private PosPayMethod _currentPayMethod;
    private BigDecimal _partialPaymentAmount;
    private JLabel collectionChangeValueLabel;
    private JLabel collectionRemainingValueLabel;
    private JLabel collectionTotalReceivableValueLabel;
    private JLabel collectionTotalValueLabel;
    private JTextField functionInputTextField;
    private JPanel holdPanel;
    private JLabel itemInfoLabel;
    private JScrollPane itemScrollPane;
    private JTable itemTable;
    private JLabel paymentTotalReceivableValueLabel;
    private JLabel prepaidCardNoValueLabel;
    private JLabel prepaidDepositValueLabel;
    private JTextField prepaidPayMoneyTextField;
    private JLabel prepaidTotalBalanceValueLabel;
    private JLabel prepaidTotalReceivableValueLabel;
    private JLabel processingTotalReceivableValueLabel;
    private JPanel reprintPanel;
    private JScrollPane reviewScrollPane;
    private JTable reviewTable;
    private JLabel scanningBrandingLabel;
    private JToggleButton scanningNumberPadToggleButton;
    private JPanel scanningRemainingPanel;
    private JLabel scanningRemainingValueLabel;
    private JPanel scanningTotalPanel;
    private JLabel scanningTotalReceivableValueLabel;
    private JLabel scanningTotalValueLabel;
    private JLabel totalReceivableValueLabel;
    private JLabel totalStkQtyValueLabel;
    private JLabel vipInfoLabel;
    private JLabel voucherTotalReceivableValueLabel;

    private void syncItems(boolean rollAndReselect) {
        // The model is refreshed before row heights are measured, because adjustRowHeight reads
        // rows through the table.
        itemTableModel.fireTableDataChanged();
        adjustRowHeight(itemTable);
        adjustRowHeight(secondView.itemTable);
        int rowCount = itemTableModel.getRowCount();
        if (rowCount > 0) {
            if (rollAndReselect) {
                // The last row is scrolled into view and selected only when the caller asks, but
                // the second view below always follows the newest row.
                Rectangle rectangle = itemTable.getCellRect(rowCount - 1, 0, true);
                itemScrollPane.getViewport().scrollRectToVisible(rectangle);
                itemSelectionModel.setSelectionInterval(rowCount - 1, rowCount - 1);
            }
            Rectangle rectangle = secondView.itemTable.getCellRect(rowCount - 1, 0, true);
            secondView.itemScrollPane.getViewport().scrollRectToVisible(rectangle);
        }
        totalReceivableValueLabel.setText(getAmountFormat().format(XposGlobal.xposlogic.xposmas.receivable));
        totalStkQtyValueLabel.setText(getQuantityFormat().format(XposGlobal.xposlogic.xposmas.totalStkQty));
        voucherTotalReceivableValueLabel.setText(getAmountFormat().format(XposGlobal.xposlogic.xposmas.mustPay));
        paymentTotalReceivableValueLabel.setText(getAmountFormat().format(XposGlobal.xposlogic.xposmas.mustPay));
        collectionTotalReceivableValueLabel.setText(getAmountFormat().format(XposGlobal.xposlogic.xposmas.mustPay));
        scanningTotalReceivableValueLabel.setText(getAmountFormat().format(XposGlobal.xposlogic.xposmas.mustPay));
        processingTotalReceivableValueLabel.setText(getAmountFormat().format(XposGlobal.xposlogic.xposmas.mustPay));
        if (XposGlobal.xposlogic.xposlineList.isEmpty()) {
            itemInfoLabel.setText("<html><div style='text-align: center;'>" + bundle.getString("MESSAGE_READY_TO_SCAN") + "</div></html>");
        } else {
            // appSettingFirstLine "Y" shows the first scanned line; any other value, including
            // null, shows the most recent line.
            Xposline xposline = "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingFirstLine) ? XposGlobal.xposlogic.xposlineList.get(0) : XposGlobal.xposlogic.xposlineList.get(XposGlobal.xposlogic.xposlineList.size() - 1);
            String name = xposline.structEpbPosLine.name == null ? "" : xposline.structEpbPosLine.name;
            // In self-service mode the name is cut to at most 15 characters; a null name was
            // already turned into "" so substring cannot fail.
            String smoothedName = YES.equals(XposGlobal.xposlogic.xposSetting.selfservice) ? name.substring(0, Math.min(name.length(), 15)) : name;
            itemInfoLabel.setText("<html><div style='text-align: center;'>" + smoothedName + "</div></html>");
        }
        if (XposGlobal.xposlogic.xposmas.vipID == null || XposGlobal.xposlogic.xposmas.vipID.isEmpty()) {
            vipInfoLabel.setText("<html><div style='text-align: center;'>" + bundle.getString("MESSAGE_NO_VIP_ASSIGNED") + "</div></html>");
        } else {
            // The id and the name go through getMaskInfo with different flags, so they are masked
            // differently before display.
            String vipInfo = XposCommonUtility.getMaskInfo(XposGlobal.xposlogic.xposmas.vipID, false, 2) + " (" + XposCommonUtility.getMaskInfo(XposGlobal.xposlogic.xposmas.vipName, true, 1) + ")";
            // Same 15-character cap as the item name in self-service mode, applied to the combined
            // id and name text.
            String smoothedVipInfo = YES.equals(XposGlobal.xposlogic.xposSetting.selfservice) ? vipInfo.substring(0, Math.min(vipInfo.length(), 15)) : vipInfo;
            vipInfoLabel.setText("<html><div style='text-align: center;'>" + smoothedVipInfo + "</div></html>");
        }
        // Payment can start only when at least one line exists.
        makePaymentAction.setEnabled(!XposGlobal.xposlogic.xposlineList.isEmpty());
        // The second view copies the already formatted label texts, so it must run after the main
        // labels are set above.
        secondView.totalReceivableValueLabel.setText(totalReceivableValueLabel.getText());
        secondView.totalStkQtyValueLabel.setText(totalStkQtyValueLabel.getText());
        secondView.vipInfoLabel.setText(vipInfoLabel.getText());
    }

    private void syncHoldmas() {
        // Selection is cleared before the data change so no stale index points into a resized
        // posmasHolds list.
        holdmasSelectionModel.clearSelection();
        holdmasTableModel.fireTableDataChanged();
    }

    private void syncHoldline() {
        // Lines are always cleared first, so with no hold selected, or with neither panel visible,
        // the review table is emptied.
        poslineHolds.clear();
        if (!holdmasSelectionModel.isSelectionEmpty()) {
            // Only the first selected hold is used, even if several rows are selected.
            int index = holdmasSelectionModel.getMinSelectionIndex();
            PosmasHold posmasHold = posmasHolds.get(index);
            if (holdPanel.isVisible()) {
                poslineHolds.addAll(XposDocumentUtility.getPoslineHoldList(posmasHold.getDocId()));
            } else if (reprintPanel.isVisible()) {
                List<Posline> poslines = XposDocumentUtility.getPoslineReprintList(posmasHold.getDocId());
                for (Posline posline : poslines) {
                    PoslineHold poslineHold = new PoslineHold();
                    // Reprint lines are Posline objects; their same-named properties are copied
                    // into PoslineHold so one table model serves both panels.
                    BeanUtils.copyProperties(posline, poslineHold);
                    poslineHolds.add(poslineHold);
                }
                if (poslines != null && !poslines.isEmpty()) {
                    poslines.clear();
                }
            }
        }
        holdlineSelectionModel.clearSelection();
        holdlineTableModel.fireTableDataChanged();
        adjustRowHeight(reviewTable);
        // Scrolls the review table back to the top after new content is loaded.
        reviewScrollPane.getViewport().scrollRectToVisible(new Rectangle());
    }

    private void syncScanning() {
        scanningBrandingLabel.setIcon(IconUtil.getComponentIcon("scan"));
        // The total and remaining panels show only for a partial payment and while the number pad
        // is hidden.
        scanningTotalPanel.setVisible(!scanningNumberPadToggleButton.isSelected() && _partialPaymentAmount != null);
        scanningRemainingPanel.setVisible(!scanningNumberPadToggleButton.isSelected() && _partialPaymentAmount != null);
        clearScanningInput();
        // Rounding is done per the current pay method; _currentPayMethod and its round type must
        // be non-null before any sync that uses them.
        BigDecimal mustPayAfterRounding = XposCommonUtility.getPayRoundingTypeAmt(_currentPayMethod.getRoundingFlg() + "", _currentPayMethod.getRoundType().shortValue(), XposGlobal.xposlogic.xposmas.mustPay);
        BigDecimal scanningTotal = _partialPaymentAmount == null ? BigDecimal.ZERO : _partialPaymentAmount;
        // Reaching or passing the rounded amount counts as enough, and remaining then shows 0
        // rather than a negative number.
        boolean collectedEnough = scanningTotal.compareTo(mustPayAfterRounding) >= 0;
        BigDecimal collectionRemaining = collectedEnough ? BigDecimal.ZERO : mustPayAfterRounding.subtract(scanningTotal);
        scanningTotalValueLabel.setText(getAmountFormat().format(scanningTotal));
        scanningRemainingValueLabel.setText(getAmountFormat().format(collectionRemaining));
    }

    private void syncCollection() {
        BigDecimal mustPayAfterRounding = XposCommonUtility.getPayRoundingTypeAmt(_currentPayMethod.getRoundingFlg() + "", _currentPayMethod.getRoundType().shortValue(), XposGlobal.xposlogic.xposmas.mustPay);
        // The total is the sum of bills tapped so far, independent of what the total label shows.
        BigDecimal collectionTotal = getCollectionTotal();
        boolean collectedEnough = collectionTotal.compareTo(mustPayAfterRounding) >= 0;
        BigDecimal collectionRemaining = collectedEnough ? BigDecimal.ZERO : mustPayAfterRounding.subtract(collectionTotal);
        // Change is only positive when enough is collected; for example, must pay 87.30 and bills
        // 100 gives change 12.70 and remaining 0.
        BigDecimal collectionChange = collectedEnough ? collectionTotal.subtract(mustPayAfterRounding) : BigDecimal.ZERO;
        collectionTotalValueLabel.setText(getAmountFormat().format(collectionTotal));
        collectionRemainingValueLabel.setText(getAmountFormat().format(collectionRemaining));
        collectionChangeValueLabel.setText(getAmountFormat().format(collectionChange));
        // Reset and undo need at least one collected bill to act on.
        resetCollectionAction.setEnabled(!collectedBillAmounts.isEmpty());
        undoCollectionAction.setEnabled(!collectedBillAmounts.isEmpty());
        // Done is enabled exactly when enough is collected, and every bill button is disabled at
        // that point, so no further bills can be added.
        doneCollectionAction.setEnabled(collectedEnough);
        collectHundredAction.setEnabled(!collectedEnough);
        collectFiftyAction.setEnabled(!collectedEnough);
        collectTwentyAction.setEnabled(!collectedEnough);
        collectTenAction.setEnabled(!collectedEnough);
        collectFiveAction.setEnabled(!collectedEnough);
        collectOneAction.setEnabled(!collectedEnough);
        collectHalfAction.setEnabled(!collectedEnough);
        collectTenthAction.setEnabled(!collectedEnough);
        collectHundredAction.syncBill();
        collectFiftyAction.syncBill();
        collectTwentyAction.syncBill();
        collectTenAction.syncBill();
        collectFiveAction.syncBill();
        collectOneAction.syncBill();
        collectHalfAction.syncBill();
        collectTenthAction.syncBill();
    }

    private void syncCollectionInput() {
        BigDecimal mustPayAfterRounding = XposCommonUtility.getPayRoundingTypeAmt(_currentPayMethod.getRoundingFlg() + "", _currentPayMethod.getRoundType().shortValue(), XposGlobal.xposlogic.xposmas.mustPay);
        // Here the amount comes from the typed text in the total label, not from the bill list;
        // text that is not a number counts as 0.
        BigDecimal collectionInput = getCollectionInput();
        boolean collectedEnough = collectionInput.compareTo(mustPayAfterRounding) >= 0;
        BigDecimal collectionRemaining = collectedEnough ? BigDecimal.ZERO : mustPayAfterRounding.subtract(collectionInput);
        BigDecimal collectionChange = collectedEnough ? collectionInput.subtract(mustPayAfterRounding) : BigDecimal.ZERO;
        collectionRemainingValueLabel.setText(getAmountFormat().format(collectionRemaining));
        collectionChangeValueLabel.setText(getAmountFormat().format(collectionChange));
    }

    private boolean syncPrepaid(boolean isVipCard) {
        LOG.debug("----syncPrepaid----");
        Map<String, Object> cardInfoMapping = XposCommonUtility.getCardInfo();
        // Any errCode other than "OK" aborts with the returned message and leaves the prepaid
        // labels unchanged.
        if (!"OK".equals(cardInfoMapping.get("errCode"))) {
            setupMessage("action.payment", (String) cardInfoMapping.get("errMsg"), true);
            return false;
        }
        String cardNo = (String) cardInfoMapping.get("cardCode");
        // A VIP card payment rejects prepaid cards, and a prepaid payment rejects cards that are
        // not prepaid.
        if (isVipCard) {
            if (XposCommonUtility.isPrepaidCard(cardNo)) {
                setupMessage("action.payment", bundle.getString("MESSAGE_DISALLOW_PAY_PREPAIDCARD"), true);
                return false;
            }
        } else {
            if (!XposCommonUtility.isPrepaidCard(cardNo)) {
                setupMessage("action.payment", bundle.getString("MESSAGE_DISALLOW_PAY_VIPCARD"), true);
                return false;
            }
        }
        BigDecimal cardBalance = (BigDecimal) cardInfoMapping.get("cardBalance");
        // Deposit is only taken from the card data for prepaid cards; VIP cards use 0.
        BigDecimal deposit = isVipCard ? BigDecimal.ZERO : (BigDecimal) cardInfoMapping.get("cardDeposit");
        BigDecimal mustPayAfterRounding = XposCommonUtility.getPayRoundingTypeAmt(_currentPayMethod.getRoundingFlg() + "", _currentPayMethod.getRoundType().shortValue(), XposGlobal.xposlogic.xposmas.mustPay);
        // The suggested pay amount comes from the rounded total, balance and deposit; the cashier
        // can edit the text field afterwards.
        Map<String, BigDecimal> keyToMoneyMapping = XposCommonUtility.getPrepaidAmountMapping(mustPayAfterRounding, cardBalance, deposit);
        BigDecimal payMoney = keyToMoneyMapping.get("PAY_MONEY");
        prepaidTotalReceivableValueLabel.setText(getAmountFormat().format(mustPayAfterRounding));
        prepaidCardNoValueLabel.setText(cardNo);
        prepaidTotalBalanceValueLabel.setText(getAmountFormat().format(cardBalance));
        prepaidDepositValueLabel.setText(getAmountFormat().format(deposit));
        prepaidPayMoneyTextField.setText(getAmountFormat().format(payMoney));
        return true;
    }

    private BigDecimal getCollectionTotal() {
        BigDecimal collectionTotal = BigDecimal.ZERO;
        for (BigDecimal billAmount : collectedBillAmounts) {
            collectionTotal = collectionTotal.add(billAmount);
        }
        return collectionTotal;
    }

    /**
     * Reads the amount back from the label text; any parse failure is logged and treated as 0, as
     * in the other getters below.
     */
    private BigDecimal getCollectionInput() {
        String text = collectionTotalValueLabel.getText().trim();
        try {
            return new BigDecimal(text);
        } catch (Throwable throwable) {
            LOG.error(throwable.getMessage(), throwable);
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal getPrepaidCardBalance() {
        String text = prepaidTotalBalanceValueLabel.getText().trim();
        try {
            return new BigDecimal(text);
        } catch (Throwable throwable) {
            LOG.error(throwable.getMessage(), throwable);
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal getPrepaidCardDeposit() {
        String text = prepaidDepositValueLabel.getText().trim();
        try {
            return new BigDecimal(text);
        } catch (Throwable throwable) {
            LOG.error(throwable.getMessage(), throwable);
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal getPrepaidPayMoney() {
        String text = prepaidPayMoneyTextField.getText().trim();
        try {
            return new BigDecimal(text);
        } catch (Throwable throwable) {
            LOG.error(throwable.getMessage(), throwable);
            return BigDecimal.ZERO;
        }
    }

    private void adjustRowHeight(JTable targetTable) {
        int defaultRowHeight = getDefaultRowHeight();
        // Column 1 holds the name text; 10 pixels are taken off its width so the wrapped text fits
        // inside the cell padding.
        int definedWidth = targetTable.getColumnModel().getColumn(1).getWidth() - 10;
        JTextArea textArea = new JTextArea();
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        for (int i = 0; i < targetTable.getRowCount(); i++) {
            Component component = targetTable.getCellRenderer(i, 1).getTableCellRendererComponent(targetTable, targetTable.getValueAt(i, 1), false, false, i, 1);
            textArea.setFont(component.getFont());
            // This cast assumes column 1 always returns a String or null.
            textArea.setText((String) targetTable.getValueAt(i, 1));
            // A fixed width with unlimited height makes the text area report the height the
            // wrapped text needs.
            textArea.setSize(new Dimension(definedWidth, Integer.MAX_VALUE));
            // Rows never shrink below the default height; the cell border inset is added at top
            // and bottom.
            int calculatedRowHeight = textArea.getPreferredSize().height + tableCellBorderVerticalInset * 2;
            targetTable.setRowHeight(i, Math.max(defaultRowHeight, calculatedRowHeight));
        }
    }

    private BigDecimal getFunctionInput() {
        String text = functionInputTextField.getText().trim();
        try {
            return new BigDecimal(text);
        } catch (Throwable throwable) {
            LOG.error(throwable.getMessage(), throwable);
            return BigDecimal.ZERO;
        }
    }

    private Object getItemTableValueAt(int rowIndex, int columnIndex) {
        Xposline xposline = XposGlobal.xposlogic.xposlineList.get(rowIndex);
        if (xposline == null) {
            return null;
        }
        if (0 == columnIndex) {
            return xposline.structEpbPosLine.lineNo;
        } else if (1 == columnIndex) {
            if (xposline.structEpbPosLine.svId != null && xposline.structEpbPosLine.svId.length() != 0) {
                // show only the tail of the voucher id next to the item name
                String smoothSvId = xposline.structEpbPosLine.svId.substring(Math.max(xposline.structEpbPosLine.svId.length() - 4, 1) - 1, xposline.structEpbPosLine.svId.length());
                return xposline.structEpbPosLine.name + "|**" + smoothSvId;
            }
            return xposline.structEpbPosLine.name;
        } else if (2 == columnIndex) {
            return xposline.structEpbPosLine.stkQty;
        } else if (3 == columnIndex) {
            return xposline.structEpbPosLine.lineTotalAftDisc;
        }
        return xposline;
    }

    private Object getHoldmasTableValueAt(int rowIndex, int columnIndex) {
        PosmasHold posmasHold = posmasHolds.get(rowIndex);
        if (posmasHold == null) {
            return null;
        }
        if (0 == columnIndex) {
            // Row numbers shown are 1-based.
            return rowIndex + 1;
        } else if (1 == columnIndex) {
            return posmasHold.getCreateDate();
        } else if (2 == columnIndex) {
            return posmasHold.getGrantTotal();
        } else if (3 == columnIndex) {
            return posmasHold.getName();
        }
        return posmasHold;
    }

    private Object getHoldlineTableValueAt(int rowIndex, int columnIndex) {
        PoslineHold poslineHold = poslineHolds.get(rowIndex);
        if (poslineHold == null) {
            return null;
        }
        if (0 == columnIndex) {
            // The stored line number is shown when present; otherwise the 1-based row position.
            return poslineHold.getLineNo() != null ? poslineHold.getLineNo().intValue() : rowIndex + 1;
        } else if (1 == columnIndex) {
            return poslineHold.getName();
        } else if (2 == columnIndex) {
            return poslineHold.getStkQty();
        } else if (3 == columnIndex) {
            return poslineHold.getLineTotalAftdisc();
        }
        return poslineHold;
    }

    private Object getAmountTableValueAt(int rowIndex, int columnIndex) {
        PosDayCloseAmt posDayCloseAmt = posDayCloseAmts.get(rowIndex);
        if (posDayCloseAmt == null) {
            return null;
        }
        if (0 == columnIndex) {
            return rowIndex + 1;
        } else if (1 == columnIndex) {
            return posDayCloseAmt.getPmId();
        } else if (2 == columnIndex) {
            return posDayCloseAmt.getName();
        } else if (3 == columnIndex) {
            return posDayCloseAmt.getSystemAmt();
        }
        return posDayCloseAmt;
    }

    private Object getPospayTableValueAt(int rowIndex, int columnIndex) {
        Pospay pospay = pospays.get(rowIndex);
        if (pospay == null) {
            return null;
        }
        if (0 == columnIndex) {
            return rowIndex + 1;
        } else if (1 == columnIndex) {
            return pospay.getPmId();
        } else if (2 == columnIndex) {
            return pospay.getName();
        } else if (3 == columnIndex) {
            return pospay.getPayMoney();
        }
        return pospay;
    }

    private void setPrivilegeUserId(String privilegeUserId) {
        _privilegeUserId = privilegeUserId;
    }

    /**
     * Falls back to the logged-in user when no privilege user was set; despite the name, the
     * stored id is not cleared here.
     */
    private String getAndResetPrivilegeUserId() {
        return _privilegeUserId == null ? applicationHome.getUserId() : _privilegeUserId;
    }

    private Format getAmountFormat() {
        if (_amountFormat == null) {
            // Created once and cached for all later calls.
            _amountFormat = Formatting.getDecimalFormatInstance();
        }
        return _amountFormat;
    }

    private Format getQuantityFormat() {
        if (_quantityFormat == null) {
            String pattern = ((DecimalFormat) Formatting.getIntegerFormatInstance()).toPattern();
            // Adds one optional "#" decimal place per qtyPoint, inserting the "." once; for
            // example qtyPoint 2 turns "#,##0" into "#,##0.##". The pattern is built only once, so
            // a later change to qtyPoint has no effect.
            for (int i = 0; i < XposGlobal.xposlogic.xposSetting.qtyPoint; i++) {
                if (!pattern.contains(".")) {
                    pattern += ".";
                }
                pattern += "#";
            }
            _quantityFormat = new DecimalFormat(pattern);
        }
        return _quantityFormat;
    }

}
