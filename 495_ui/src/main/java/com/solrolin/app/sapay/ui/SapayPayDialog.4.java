package com.solrolin.app.sapay.ui;

import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.SamasPayment;
import com.solrolin.app.sapay.internal.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Dialog that lists the payment lines in EpbPosGloabl.epbPoslogic.epbSamasPaymentList and binds
 * eighteen pay-method toggle buttons to Alt hot keys. The helper methods read that shared list
 * directly, so they always see the payments as they are at call time.
 */
public class SapayPayDialog extends javax.swing.JDialog implements EpbApplication {

    /**
     * Supplies the home org id used when the PAY_NAME cell is filled.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public javax.swing.JToggleButton payMethod10ToggleButton;
    public javax.swing.JToggleButton payMethod11ToggleButton;
    public javax.swing.JToggleButton payMethod12ToggleButton;
    public javax.swing.JToggleButton payMethod13ToggleButton;
    public javax.swing.JToggleButton payMethod14ToggleButton;
    public javax.swing.JToggleButton payMethod15ToggleButton;
    public javax.swing.JToggleButton payMethod16ToggleButton;
    public javax.swing.JToggleButton payMethod17ToggleButton;
    public javax.swing.JToggleButton payMethod18ToggleButton;
    public javax.swing.JToggleButton payMethod1ToggleButton;
    public javax.swing.JToggleButton payMethod2ToggleButton;
    public javax.swing.JToggleButton payMethod3ToggleButton;
    public javax.swing.JToggleButton payMethod4ToggleButton;
    public javax.swing.JToggleButton payMethod5ToggleButton;
    public javax.swing.JToggleButton payMethod6ToggleButton;
    public javax.swing.JToggleButton payMethod7ToggleButton;
    public javax.swing.JToggleButton payMethod8ToggleButton;
    public javax.swing.JToggleButton payMethod9ToggleButton;
    public javax.swing.JTable sapayTable;

    /**
     * Returns the model row of the single selected table row. It returns -1 when no row or more
     * than one row is selected, so callers must check for -1 before indexing the model.
     */
    private int getModelIndex() {
        if (this.sapayTable.getSelectedRowCount() != 1) {
            return -1;
        }
        int rowIndex = this.sapayTable.getSelectedRow();
        // The view row can differ from the model row once the table is sorted or filtered, so the
        // model row must be used for any data access.
        int modelIndex = this.sapayTable.convertRowIndexToModel(rowIndex);
        return modelIndex;
    }

    /**
     * Rebuilds the table rows from the shared payment list. Column order comes from the result set
     * metadata, not from the SamasPayment fields. If the metadata is null, the table is left
     * untouched.
     */
    private void setupSapayTable() {
        try {
            //tableModel
            EpbTableModel epbTableModel = (EpbTableModel) this.sapayTable.getModel();
            //resultSetMetaData
            java.sql.ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
            if (resultSetMetaData == null) {
                return;
            }
            epbTableModel.restore(resultSetMetaData, null);

            //columnIdxList
            final int lineNoIndex = this.getColumnIndex(resultSetMetaData, "LINE_NO");
            final int pmIdIndex = this.getColumnIndex(resultSetMetaData, "PM_ID");
            final int payNameIndex = this.getColumnIndex(resultSetMetaData, "PAY_NAME");
            final int payRefIndex = this.getColumnIndex(resultSetMetaData, "PAY_REF");
            final int currAmtIndex = this.getColumnIndex(resultSetMetaData, "CURR_AMT");
            final int currIdIndex = this.getColumnIndex(resultSetMetaData, "CURR_ID");
            final int currRateIndex = this.getColumnIndex(resultSetMetaData, "CURR_RATE");
            final int homeAmtIndex = this.getColumnIndex(resultSetMetaData, "HOME_AMT");
            final int payReceiveIndex = this.getColumnIndex(resultSetMetaData, "PAY_RECEIVE");
            final int payChangeIndex = this.getColumnIndex(resultSetMetaData, "PAY_CHANGE");
            final int payDateIndex = this.getColumnIndex(resultSetMetaData, "PAY_DATE");
            final int payUserIdIndex = this.getColumnIndex(resultSetMetaData, "PAY_USER_ID");
            final int payStatusIndex = this.getColumnIndex(resultSetMetaData, "PAY_STATUS");
            final int payUserNameIndex = this.getColumnIndex(resultSetMetaData, "PAY_USER_NAME");
            final int ref1Index = this.getColumnIndex(resultSetMetaData, "REF1");
            final int ref2Index = this.getColumnIndex(resultSetMetaData, "REF2");
            final int ref3Index = this.getColumnIndex(resultSetMetaData, "REF3");
            final int ref4Index = this.getColumnIndex(resultSetMetaData, "REF4");
            final int remarkIndex = this.getColumnIndex(resultSetMetaData, "REMARK");

            final int recKeyIndex = this.getColumnIndex(resultSetMetaData, "REC_KEY");
            final int mainRecKeyIndex = this.getColumnIndex(resultSetMetaData, "MAIN_REC_KEY");
            final int masRecKeyIndex = this.getColumnIndex(resultSetMetaData, "MAS_REC_KEY");

            //rowData
            Vector<Vector> rowData = new Vector<Vector>();
            // PAY_NAME and PAY_USER_NAME each run a database query per payment line, so filling
            // the table costs two lookups per row.
            for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
                Vector vector = new Vector();
                // A column whose label is missing from the metadata gets index -1, which never
                // equals a 0-based loop index. Its field is therefore simply not shown.
                for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                    if (i == lineNoIndex) {
                        vector.add(samasPayment.getLineNo());
                    } else if (i == pmIdIndex) {
                        vector.add(samasPayment.getPmId());
                    } else if (i == payNameIndex) {
                        vector.add(this.getPmName(this.applicationHomeVariable.getHomeOrgId(), samasPayment.getPmId()));
                    } else if (i == payRefIndex) {
                        vector.add(samasPayment.getPayRef());
                    } else if (i == currAmtIndex) {
                        vector.add(samasPayment.getCurrAmt());
                    } else if (i == currIdIndex) {
                        vector.add(samasPayment.getCurrId());
                    } else if (i == currRateIndex) {
                        vector.add(samasPayment.getCurrRate());
                    } else if (i == homeAmtIndex) {
                        vector.add(samasPayment.getHomeAmt());
                    } else if (i == payReceiveIndex) {
                        vector.add(samasPayment.getPayReceive());
                    } else if (i == payChangeIndex) {
                        vector.add(samasPayment.getPayChange());
                    } else if (i == payDateIndex) {
                        vector.add(samasPayment.getPayDate());
                    } else if (i == payUserIdIndex) {
                        vector.add(samasPayment.getPayUserId());
                    } else if (i == payUserNameIndex) {
                        vector.add(this.getUserName(samasPayment.getPayUserId()));
                    } else if (i == payStatusIndex) {
                        vector.add(samasPayment.getPayStatus());
                    } else if (i == ref1Index) {
                        vector.add(samasPayment.getRef1());
                    } else if (i == ref2Index) {
                        vector.add(samasPayment.getRef2());
                    } else if (i == ref3Index) {
                        vector.add(samasPayment.getRef3());
                    } else if (i == ref4Index) {
                        vector.add(samasPayment.getRef4());
                    } else if (i == remarkIndex) {
                        vector.add(samasPayment.getRemark());
                    } else if (i == recKeyIndex) {
                        vector.add(samasPayment.getRecKey());
                    } else if (i == mainRecKeyIndex) {
                        vector.add(samasPayment.getMainRecKey());
                    } else if (i == masRecKeyIndex) {
                        vector.add(samasPayment.getMasRecKey());
                    } else {
                        // Any metadata column not listed above gets a null cell, so every row has
                        // exactly getColumnCount() cells and lines up with the columns.
                        vector.add(null);
                    }
                }
                rowData.add(vector);
            }

            epbTableModel.restore(resultSetMetaData, rowData);
        } catch (Throwable throwable) {
            // Any failure is logged and shown to the user. The table keeps whatever rows it held
            // before the failure.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the 0-based model index of the column whose label equals columnName, ignoring
     * surrounding blanks and case. It returns -1 when the metadata is null, the label is absent,
     * or reading the metadata fails. If two columns share a label, the first one wins.
     */
    private int getColumnIndex(ResultSetMetaData resultSetMetaData, String columnName) {
        try {
            if (resultSetMetaData == null) {
                return -1;
            }
            // JDBC metadata columns are numbered from 1, while the table model and the loop in
            // setupSapayTable count from 0. That is why the match returns i - 1.
            for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
                String label = resultSetMetaData.getColumnLabel(i);
                label = (label == null) ? "" : label.trim().toUpperCase();
                String name = (columnName == null) ? "" : columnName.trim().toUpperCase();
                if (label.equals(name)) {
                    return i - 1;
                }
            }
            return -1;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return -1;
        }
    }

    /**
     * Net amount taken over all payment lines: the sum of PAY_RECEIVE minus PAY_CHANGE, with a
     * null in either field counted as zero. For example, lines of 100 received / 20 change and 50
     * received / null change give 80 + 50 = 130. An empty list gives zero.
     */
    private BigDecimal getTotalPay() {
        BigDecimal totalPay = BigDecimal.ZERO;
        for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
            totalPay = totalPay.add((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive()).subtract((samasPayment.getPayChange() == null ? BigDecimal.ZERO : samasPayment.getPayChange())));
        }
        return totalPay;
    }

    /**
     * Highest LINE_NO in the payment list, with null line numbers counted as zero. Lines numbered
     * 1, 3 and 2 give 3; an empty list gives zero.
     */
    private BigDecimal getMaxLineNo() {
        BigDecimal maxLineNo = BigDecimal.ZERO;
        for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
            BigDecimal lineNo = samasPayment.getLineNo() == null ? BigDecimal.ZERO : samasPayment.getLineNo();
            if (maxLineNo.compareTo(lineNo) < 0) {
                maxLineNo = lineNo;
            }
        }
        return maxLineNo;
    }


    // When the reference does not start with the current method's prefix, returns the
    // method with the longest prefix that the reference starts with.
    private String getMatchPmId(String orgId, String currPmId, String pmRefNo) {
        // Set only on the path that reaches the list query; every other path returns first.
        String sql;
        // The current method counts only if it is in the same REF_TYPE 'B' / REF_FLG 'Y' set that
        // the search below is limited to. Without such a method, or when its PM_INIT_CHR is null
        // or empty, no match is attempted and null is returned.
        PosPayMethod currPaymethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ? AND REF_TYPE = 'B' AND REF_FLG = 'Y'", Arrays.asList(currPmId, orgId));
        if (currPaymethod == null || currPaymethod.getPmInitChr() == null || currPaymethod.getPmInitChr().length() == 0) {
            return null;
        }

        // pmRefNo must not be null, because startsWith is called on it. Null also means the
        // reference already fits the current method, so the caller keeps that method.
        if (pmRefNo.startsWith(currPaymethod.getPmInitChr())) {
            return null;
        } else {
            sql = "SELECT * FROM POS_PAY_METHOD " +
                    "WHERE ORG_ID = ? AND REF_TYPE = 'B' AND REF_FLG = 'Y' " +
                    "AND LENGTH(PM_INIT_CHR) > 0 AND ? LIKE PM_INIT_CHR||'%' " +
                    "ORDER BY LENGTH(PM_INIT_CHR) DESC";
        }
        List<PosPayMethod> tmpMatchPaymethodList = EpbApplicationUtility.getEntityBeanResultList(PosPayMethod.class, sql, Arrays.asList(orgId, pmRefNo));

        // No method's prefix matches the reference, so null is returned and the current method
        // stays unchanged.
        if (tmpMatchPaymethodList.isEmpty()) {
            return null;
        }
        return tmpMatchPaymethodList.get(0).getPmId();
    }

    /**
     * Display name of a pay method within one org. Returns null when no POS_PAY_METHOD row matches
     * pmId and orgId.
     */
    private String getPmName(String orgId, String pmId) {
        PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", Arrays.asList(pmId, orgId));
        if (posPayMethod == null) {
            return null;
        }
        return posPayMethod.getName();
    }

    /**
     * Display name of a user. Returns null when no EP_USER row has this id.
     */
    private String getUserName(String userId) {
        EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", Arrays.asList(userId));
        return epUser == null ? null : epUser.getName();
    }

    //------------------------Hot Key------------------------
    class MyActionListener extends AbstractAction {

        /**
         * The action name is the key that actionPerformed dispatches on. It must be one of the
         * exact strings tested there, or the action does nothing.
         */
        MyActionListener(String name) {
            super(name);

        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The same instance serves as both the key binding and the button's action listener. A
            // hot key and a mouse click on a pay-method button therefore take the same path.
            if (((String) getValue(Action.NAME)).equals("ESC")) {
                doKeyExit();
            } else if (((String) getValue(Action.NAME)).equals("ENTER")) {
                doKeyEnter();
            } else if (((String) getValue(Action.NAME)).equals("F2")) {
                doKeyF2();
            } else if (((String) getValue(Action.NAME)).equals("F3")) {
                doKeyF3();
            } else if (((String) getValue(Action.NAME)).equals("ALT+F1") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F2") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F3") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F4") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F5") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F6") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F7") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F8") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F9") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F10") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F11") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F12") ||
                    ((String) getValue(Action.NAME)).equals("ALT+3") ||
                    ((String) getValue(Action.NAME)).equals("ALT+4") ||
                    ((String) getValue(Action.NAME)).equals("ALT+5") ||
                    ((String) getValue(Action.NAME)).equals("ALT+6") ||
                    ((String) getValue(Action.NAME)).equals("ALT+7") ||
                    ((String) getValue(Action.NAME)).equals("ALT+8")) {
                // All eighteen Alt combinations share one handler and pass the event on unchanged.
                payMethodToggleButtonActionPerformed(e);
            }
        }
    }

    /**
     * Binds Alt+F1 to Alt+F12 to pay-method buttons 1 to 12, and Alt+3 to Alt+8 to buttons 13 to
     * 18. The final false argument to getKeyStroke means each binding fires on key press, not on
     * release.
     */
    private void setupPayHotKey() {
        // Every button uses the action-map key "theAction". This does not clash, because each
        // button has its own input map and action map.
        String actionKeyAltF1 = "theAction";
        javax.swing.KeyStroke stroke = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F1, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action = new MyActionListener("ALT+F1");

        // WHEN_IN_FOCUSED_WINDOW lets the stroke fire from anywhere in the dialog, even when the
        // button itself does not have focus.
        this.payMethod1ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, actionKeyAltF1);
        this.payMethod1ToggleButton.getActionMap().put(actionKeyAltF1, action);
        // Also registered as a click listener, so clicking a button runs the same dispatch as its
        // hot key.
        this.payMethod1ToggleButton.addActionListener(action);

        String actionKeyAltF2 = "theAction";
        javax.swing.KeyStroke stroke2 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F2, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action2 = new MyActionListener("ALT+F2");

        this.payMethod2ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke2, actionKeyAltF2);
        this.payMethod2ToggleButton.getActionMap().put(actionKeyAltF2, action2);
        this.payMethod2ToggleButton.addActionListener(action2);

        String actionKeyAltF3 = "theAction";
        javax.swing.KeyStroke stroke3 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F3, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action3 = new MyActionListener("ALT+F3");

        this.payMethod3ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke3, actionKeyAltF3);
        this.payMethod3ToggleButton.getActionMap().put(actionKeyAltF3, action3);
        this.payMethod3ToggleButton.addActionListener(action3);

        String actionKeyAltF4 = "theAction";
        javax.swing.KeyStroke stroke4 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action4 = new MyActionListener("ALT+F4");

        this.payMethod4ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke4, actionKeyAltF4);
        this.payMethod4ToggleButton.getActionMap().put(actionKeyAltF4, action4);
        this.payMethod4ToggleButton.addActionListener(action4);

        String actionKeyAltF5 = "theAction";
        javax.swing.KeyStroke stroke5 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F5, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action5 = new MyActionListener("ALT+F5");

        this.payMethod5ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke5, actionKeyAltF5);
        this.payMethod5ToggleButton.getActionMap().put(actionKeyAltF5, action5);
        this.payMethod5ToggleButton.addActionListener(action5);

        String actionKeyAltF6 = "theAction";
        javax.swing.KeyStroke stroke6 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F6, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action6 = new MyActionListener("ALT+F6");

        this.payMethod6ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke6, actionKeyAltF6);
        this.payMethod6ToggleButton.getActionMap().put(actionKeyAltF6, action6);
        this.payMethod6ToggleButton.addActionListener(action6);

        String actionKeyAltF7 = "theAction";
        javax.swing.KeyStroke stroke7 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F7, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action7 = new MyActionListener("ALT+F7");

        this.payMethod7ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke7, actionKeyAltF7);
        this.payMethod7ToggleButton.getActionMap().put(actionKeyAltF7, action7);
        this.payMethod7ToggleButton.addActionListener(action7);

        String actionKeyAltF8 = "theAction";
        javax.swing.KeyStroke stroke8 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F8, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action8 = new MyActionListener("ALT+F8");

        this.payMethod8ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke8, actionKeyAltF8);
        this.payMethod8ToggleButton.getActionMap().put(actionKeyAltF8, action8);
        this.payMethod8ToggleButton.addActionListener(action8);

        String actionKeyAltF9 = "theAction";
        javax.swing.KeyStroke stroke9 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F9, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action9 = new MyActionListener("ALT+F9");

        this.payMethod9ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke9, actionKeyAltF9);
        this.payMethod9ToggleButton.getActionMap().put(actionKeyAltF9, action9);
        this.payMethod9ToggleButton.addActionListener(action9);

        String actionKeyAltF10 = "theAction";
        javax.swing.KeyStroke stroke10 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F10, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action10 = new MyActionListener("ALT+F10");

        this.payMethod10ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke10, actionKeyAltF10);
        this.payMethod10ToggleButton.getActionMap().put(actionKeyAltF10, action10);
        this.payMethod10ToggleButton.addActionListener(action10);


        String actionKeyAltF11 = "theAction";
        javax.swing.KeyStroke stroke11 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F11, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action11 = new MyActionListener("ALT+F11");

        this.payMethod11ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke11, actionKeyAltF11);
        this.payMethod11ToggleButton.getActionMap().put(actionKeyAltF11, action11);
        this.payMethod11ToggleButton.addActionListener(action11);


        String actionKeyAltF12 = "theAction";
        javax.swing.KeyStroke stroke12 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F12, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action12 = new MyActionListener("ALT+F12");

        this.payMethod12ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke12, actionKeyAltF12);
        this.payMethod12ToggleButton.getActionMap().put(actionKeyAltF12, action12);
        this.payMethod12ToggleButton.addActionListener(action12);

        String actionKey3 = "theAction";
        // Buttons 13 to 18 use Alt with the digit keys 3 to 8, because only twelve function keys
        // are available.
        javax.swing.KeyStroke stroke13 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_3, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action13 = new MyActionListener("ALT+3");

        this.payMethod13ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke13, actionKey3);
        this.payMethod13ToggleButton.getActionMap().put(actionKey3, action13);
        this.payMethod13ToggleButton.addActionListener(action13);


        String actionKey4 = "theAction";
        javax.swing.KeyStroke stroke14 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_4, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action14 = new MyActionListener("ALT+4");

        this.payMethod14ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke14, actionKey4);
        this.payMethod14ToggleButton.getActionMap().put(actionKey4, action14);
        this.payMethod14ToggleButton.addActionListener(action14);


        String actionKey5 = "theAction";
        javax.swing.KeyStroke stroke15 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_5, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action15 = new MyActionListener("ALT+5");

        this.payMethod15ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke15, actionKey5);
        this.payMethod15ToggleButton.getActionMap().put(actionKey5, action15);
        this.payMethod15ToggleButton.addActionListener(action15);


        String actionKey6 = "theAction";
        javax.swing.KeyStroke stroke16 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_6, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action16 = new MyActionListener("ALT+6");

        this.payMethod16ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke16, actionKey6);
        this.payMethod16ToggleButton.getActionMap().put(actionKey6, action16);
        this.payMethod16ToggleButton.addActionListener(action16);


        String actionKey7 = "theAction";
        javax.swing.KeyStroke stroke17 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_7, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action17 = new MyActionListener("ALT+7");

        this.payMethod17ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke17, actionKey7);
        this.payMethod17ToggleButton.getActionMap().put(actionKey7, action17);
        this.payMethod17ToggleButton.addActionListener(action17);


        String actionKey8 = "theAction";
        javax.swing.KeyStroke stroke18 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_8, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action18 = new MyActionListener("ALT+8");

        this.payMethod18ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke18, actionKey8);
        this.payMethod18ToggleButton.getActionMap().put(actionKey8, action18);
        this.payMethod18ToggleButton.addActionListener(action18);


    }
}
