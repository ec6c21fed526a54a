package com.bririren.app.xpos;
import com.bririren.app.xpos.ui.PosBusinessControlEmpPwdDialog;
import com.bririren.app.xpos.ui.PosDepositDialog;
import com.bririren.app.xpos.ui.PosDepositoryDialog;
import com.bririren.app.xpos.ui.PosDoDialog;
import com.bririren.app.xpos.ui.PosJobDialog;
import com.bririren.app.xpos.ui.PosPickDocDialog;
import com.bririren.app.xpos.ui.PosSelectDateDialog;
import com.bririren.app.xpos.ui.PosStkQtyEditDialog;
import com.bririren.app.xpos.ui.PosVoucherDialog;
import com.bririren.app.xpos.util.BarCodeScannerListener;
import com.bririren.app.xpos.util.EpbPos3rdApi;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.EpbPosLineBean;
import com.bririren.app.xpos.util.EpbPosLogicEx;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Posmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XPOS extends JInternalFrame implements EpbApplication, BarCodeScannerListener {

    private static final Log LOG = LogFactory.getLog(XPOS.class);

    /**
     * -1 means no cell is recorded. Every early exit in doMouseClicked resets to this, so a stale
     * cell cannot open an editor later.
     */
    private int _currentSelectedRow = -1;
    private int _currentSelectedColumn = -1;

    private final class TableCellEditorListener implements CellEditorListener {

        public void editingStopped(ChangeEvent e) {
            try {
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                // columnUpdated runs only when the value actually changed. This covers null to
                // value, value to null, or two non-null values that are not equal. Two nulls and
                // equal values are ignored.
                if (originalValue == null && editedValue == null) {
                } else if (originalValue == null && editedValue != null) {
                    columnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
                } else if (originalValue != null && editedValue == null) {
                    columnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
                } else if (originalValue != null && editedValue != null) {
                    if (!originalValue.equals(editedValue)) {
                        columnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
                    }
                }
            } catch (Throwable ex) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
            }
        }

        public void editingCanceled(ChangeEvent e) {
        }
    }


    private void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        if ("CASH_CARRY".equals(columnName)) {
            // The flag is read from the row's current mapping, not from the edited value. A
            // missing entry counts as false and is stored as 'N'.
            Boolean cashCarryFlg = (currentColumnToValueMapping.get("CASH_CARRY") == null ? false : (Boolean) currentColumnToValueMapping.get("CASH_CARRY"));
            // getPosLine loads the row into epbPosLine, and the next line writes through that
            // shared field. Swapping the two lines would change whichever line was loaded before.
            EpbPosGlobal.epbPoslogic.getPosLine(row);
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = cashCarryFlg.booleanValue() ? new Character('Y') : new Character('N');
        } else if ("TAKEAWAY".equals(columnName)) {
            Boolean takeawayFlg = (currentColumnToValueMapping.get("TAKEAWAY") == null ? false : (Boolean) currentColumnToValueMapping.get("TAKEAWAY"));
            EpbPosGlobal.epbPoslogic.getPosLine(row);
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.takeawayFlg = takeawayFlg.booleanValue() ? new Character('Y') : new Character('N');
            // The extra charge and the document totals are rebuilt only when
            // createServiceChargeItem returns true. Otherwise the takeaway flag changes without a
            // recalculation or a screen refresh.
            if (EpbPosLogicEx.createServiceChargeItem()) {
                EpbPosLogicEx.createAdditionalChargeItem(false);
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                setScreen();
            }
        }
    }


    private String getColumnName(EpbTableModel epbTableModel, int indexColumn) {
        try {
            if (indexColumn < 0) {
                return (null);
            }
            String columnName = epbTableModel.getColumnName(indexColumn);
            // A null header becomes an empty string, so callers can call equals on it. Only a
            // negative index or a thrown error gives null.
            String smoothedColumnName = (columnName == null ? "" : columnName.trim().toUpperCase());
            return (smoothedColumnName);
        } catch (Throwable ex) {
            return (null);
        }
    }

    // a click on the cell that is already selected opens the editor for that column
    private void doMouseClicked(MouseEvent e) {
        // A popup trigger, a zero click count or a click outside the selected row clears only the
        // row. The stored column is kept, so the next click on the selected row still needs a
        // matching row before anything opens.
        if (e == null || e.isPopupTrigger() || e.getClickCount() == 0 || (posLineTable.rowAtPoint(e.getPoint()) != posLineTable.getSelectedRow())) {
            _currentSelectedRow = -1;
            return;
        }

        int indexColumn = posLineTable.getSelectedColumn();
        if (indexColumn < 0) {
            _currentSelectedRow = -1;
            _currentSelectedColumn = -1;
            return;
        }

        int modelIndexColumn = posLineTable.convertColumnIndexToModel(indexColumn);
        if (modelIndexColumn < 0) {
            _currentSelectedRow = -1;
            _currentSelectedColumn = -1;
            return;
        }
        if (posLineTable.getSelectedRowCount() != 1) {
            _currentSelectedRow = -1;
            _currentSelectedColumn = -1;
            return;
        }
        int viewIndex = posLineTable.getSelectedRow();
        if (viewIndex < 0) {
            _currentSelectedRow = -1;
            _currentSelectedColumn = -1;
            return;
        }
        // The second click on the same view cell opens the editor. The first click only records
        // the cell. Both values hold view indexes, so reordering columns between clicks counts as
        // a new cell.
        if (indexColumn == _currentSelectedColumn && viewIndex == _currentSelectedRow) {
            if (_currentSelectedRow != -1 && _currentSelectedColumn != -1) {
                // The column is matched by its model name, which getColumnName trims and
                // upper-cases. Renaming or re-casing a header in the model does not break these
                // checks.
                String columnName = getColumnName((EpbTableModel) posLineTable.getModel(), modelIndexColumn);
                if ("STK_QTY".equals(columnName)) {
                    doChangeQty();
                } else if ("DISC_CHR".equals(columnName) || "DISC_NUM".equals(columnName)) {
                    doChangeDisc();
                } else if ("NET_PRICE".equals(columnName)) {
                    doChangePrice(false);
                } else if ("LINE_TOTAL_AFTDISC".equals(columnName)) {
                    doChangePrice(true);
                }
            }
        } else {
            _currentSelectedRow = viewIndex;
            _currentSelectedColumn = indexColumn;
            return;
        }

    }

    private void doGotoVipEnquiry() {
        try {

            // The text field value is passed as entered, even when it is empty.
            String vipId = vipIdTextField.getText();

            PosVipMas posVipMas = new PosVipMas();
            posVipMas.setVipId(vipId);

            Map<String, Object> parameters = new HashMap<String, Object>();
            GotoEnquiryActionValueContext gotoEnquiryActionValueContext = new GotoEnquiryActionValueContext(posVipMas);
            parameters.put(ValueContext.class.getName(), gotoEnquiryActionValueContext);

            // Opens SHOPPOSB with a PosVipMas carrying only the VIP id, wrapped as the
            // ValueContext parameter.
            EpbApplicationUtility.callEpbApplication("SHOPPOSB", parameters, applicationHomeVariable);

        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doReplenish() {
        //do replenish
        PosStkQtyEditDialog dialog = new PosStkQtyEditDialog(1);
        dialog.setTitle("Replenish");
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    private void doStockReceive() {
        //do pick
        PosPickDocDialog dialog = new PosPickDocDialog();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    private void doStockIssue() {
        //do stock issue
        PosStkQtyEditDialog dialog = new PosStkQtyEditDialog(3);
        dialog.setTitle("Inventory Issue");
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    private void doStockTake() {
        //do stock take
        PosStkQtyEditDialog dialog = new PosStkQtyEditDialog(2);
        dialog.setTitle("Stock Take");
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    private void doJob() {
        PosJobDialog posJobDialog = new PosJobDialog();
        posJobDialog.setLocationRelativeTo(null);
        posJobDialog.setVisible(true);

    }

    /**
     * The dialog is created with mode 1 and the same list that was checked above.
     */
    private void doTask(boolean login) {
        List<Object> shopTaskList = EpbPosCommonUtility.getShopTaskList();
        // At login, an empty or null task list skips the dialog. Called any other way, the dialog
        // opens even with no tasks.
        if (login && (shopTaskList == null || shopTaskList.isEmpty())) {
            return;
        }
        PosDoDialog posDoDialog = new PosDoDialog(1, shopTaskList);
        posDoDialog.setTitle("Task");
        posDoDialog.setLocationRelativeTo(null);
        posDoDialog.setVisible(true);

    }

    private void gotoPosinvalid() {
        Posmas posmas = new Posmas();
        posmas.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);

        Map<String, Object> parameters = new HashMap<String, Object>();

        // Only the shop id is set on the Posmas used for the enquiry context.
        GotoEnquiryActionValueContext gotoEnquiryActionValueContext = new GotoEnquiryActionValueContext(posmas);
        parameters.put(ValueContext.class.getName(), gotoEnquiryActionValueContext);

        EpbApplicationUtility.callEpbApplication("POSINVALID", parameters, applicationHomeVariable);
    }

    private void midifyPM() {
        Posmas posmas = new Posmas();
        posmas.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);

        Map<String, Object> parameters = new HashMap<String, Object>();

        GotoEnquiryActionValueContext gotoEnquiryActionValueContext = new GotoEnquiryActionValueContext(posmas);
        parameters.put(ValueContext.class.getName(), gotoEnquiryActionValueContext);

        EpbApplicationUtility.callEpbApplication("SHOPPOSA", parameters, applicationHomeVariable);

    }

    private void printXReadingReport() {
        // Without a configured report name, nothing is shown or printed and only a debug line is
        // logged.
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingXrptName == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingXrptName.length() == 0) {
            LOG.debug("no x-reading report to print");
            return;
        }
        PosSelectDateDialog posSelectDateDialog = new PosSelectDateDialog();
        posSelectDateDialog.pack();
        posSelectDateDialog.setLocationRelativeTo(null);
        posSelectDateDialog.setVisible(true);

        // Parameters are built only when the user confirms the date dialog. Cancelling prints
        // nothing.
        if (posSelectDateDialog.success) {

            Date dateFrom = posSelectDateDialog.getDateFrom();
            Date dateTo = posSelectDateDialog.getDateTo();

            Map<String, String> reportParameters = new HashMap<String, String>();

            String userId = EpbPosGlobal.epbPoslogic.epbPosSetting.userId;
            String orgId = EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
            String locId = EpbPosGlobal.epbPoslogic.epbPosSetting.locId;

            String userName = EpbCommonQueryUtility.getUserName(userId);
            String orgName = EpbCommonQueryUtility.getOrgName(orgId);
            String locName = EpbCommonQueryUtility.getLocName(locId);

            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);
            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);
            reportParameters.put("P_POS_NO", EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
            reportParameters.put("P_SHOP_ID", EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
            // Dates go to the report as eight-digit yyyyMMdd strings. A date left empty in the
            // dialog defaults to today.
            reportParameters.put("P_DATE_FROM", new SimpleDateFormat("yyyyMMdd").format(dateFrom == null ? BusinessUtility.today() : dateFrom));
            reportParameters.put("P_DATE_TO", new SimpleDateFormat("yyyyMMdd").format(dateTo == null ? BusinessUtility.today() : dateTo));

            // The report is previewed only when appSettingXrptNamePv is exactly "Y".
            EpbPosLogicEx.printIReport("", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingXrptName,
                    reportParameters, "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingXrptNamePv), false);

        }

    }

    private void doDepository() {
        PosDepositoryDialog posDepositoryDialog = new PosDepositoryDialog();
        posDepositoryDialog.setLocationRelativeTo(null);
        posDepositoryDialog.setVisible(true);
    }

    private void doTopup() {
        // Top-up is refused while the current document still has any lines.
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    XPOS.class.getSimpleName(),
                    "MSG_ID_7",
                    "Please finish current transcation!",
                    null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            setScreen();
            return;
        }
        PosDepositDialog posDepositDialog = new PosDepositDialog(3);
        posDepositDialog.setLocationRelativeTo(null);
        posDepositDialog.setTitle("Topup");
        posDepositDialog.setVisible(true);

    }

    private void doStockVoucher() {
        // Stored-value vouchers are handled only for transType "G" or "A". Any other type shows
        // the same message as an unsupported vendor.
        if (!"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    XPOS.class.getSimpleName(),
                    "MSG_ID_75",
                    "Not implement",
                    null);

            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());

            return;

        }

        // Only vendor "A" is handled.
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            // The work key is fetched once and kept in the shared setting. Later calls reuse it.
            // An empty result is not cached, so the next call signs in again.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                //sign in
                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = EpbPos3rdApi.signIn(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode);
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() == 0) {
                    EpMsg msg = EpbCommonQueryUtility.getMessage(
                            applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(),
                            XPOS.class.getSimpleName(),
                            "MSG_ID_76",
                            "Failed to get work key",
                            null);

                    EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                    return;
                }
            }

            PosVoucherDialog posVoucherDialog = new PosVoucherDialog(5);

            posVoucherDialog.setVisible(true);

            // The screen is refreshed only after a successful voucher dialog.
            if (posVoucherDialog.success) {

                setScreen();

            }

        } else {
            EpMsg msg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    XPOS.class.getSimpleName(),
                    "MSG_ID_75",
                    "Not implement",
                    null);

            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());

        }

    }

    private void doCashMachine() {
        // Cash-machine functions run only when appSettingEasiposCont is "Y" and a URL is
        // configured. Otherwise they return without any message.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposCont)) {

            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposUrl == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposUrl.length() == 0) {
                return;
            }

            PosBusinessControlEmpPwdDialog posBusinessControlEmpPwdDialog = new PosBusinessControlEmpPwdDialog();
            posBusinessControlEmpPwdDialog.setTitle("Glory");
            posBusinessControlEmpPwdDialog.setVisible(true);
            // A cancelled or failed password check refreshes the screen and stops. It leaves
            // approveEmpId as it was.
            if (posBusinessControlEmpPwdDialog.success == false) {
                setScreen();
                return;
            } else {
                // The approver is written onto the current document master before the cash machine
                // is opened.
                EpbPosGlobal.epbPoslogic.epbPosMas.approveEmpId = posBusinessControlEmpPwdDialog.getEmpId();
            }

            // A successful dialog that returns no employee id still stops here, without a message.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.approveEmpId == null || EpbPosGlobal.epbPoslogic.epbPosMas.approveEmpId.length() == 0) {
                return;
            }

            EpbPosCommonUtility.gotoCashMachine();

        }
    }

    private void doCashReplenishment() {
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposCont)) {

            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposUrl == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposUrl.length() == 0) {
                return;
            }

            EpbPosCommonUtility.cashReplenish();

        }
    }

    private void doModifier() {
        // The modifier is opened only when the document has lines and exactly one table row is
        // selected.
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() <= 0 || posLineTable.getSelectedRowCount() != 1) {
            return;
        }

        int viewIndex = posLineTable.getSelectedRow();
        if (viewIndex < 0) {
            return;
        }
        // The selected view row is converted to a model row, so sorting or filtering the table
        // does not pick the wrong line.
        int modelIndex = posLineTable.convertRowIndexToModel(viewIndex);
        if (modelIndex < 0) {
            return;
        }
        // This bounds check guards against the table and epbPosLineBeanList being out of step.
        if (modelIndex >= epbPosLineBeanList.size()) {
            return;
        }
        // Loads the line first, because stkId and relationKey are read from epbPosLine on the next
        // statement.
        EpbPosGlobal.epbPoslogic.getPosLine(modelIndex);

        getSelectModifier(modelIndex,
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.relationKey);

        setScreen();

    }

    //==================================================================================================================
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private List<EpbPosLineBean> epbPosLineBeanList;
    public JTable posLineTable;
    public JTextField vipIdTextField;

}
