/*
 * Shows 17 labelled text fields in FIELD_KEYS order, laid out two pairs to a row, each filled from
 * the parameter map with dates and prices turned into text. OK, or Enter, runs doOK: it parses
 * every date and price field into the values map and closes with cancelled false, or reports the
 * first bad field and stays open. Cancel, or Escape, closes with cancelled true. Callers read the
 * getters after the dialog closes, texts from the fields and dates and prices from values.
 */
package com.solrolin.app.cinvmas;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Edits the reference fields of a stock invoice record: four texts, the remark, four dates
 * (yyyy-MM-dd) and eight prices, filled from the parameter map (keys as the column names). It
 * counts as confirmed only after OK with every date and price readable.
 */
public class CinvmasEditDialog extends View {

    /**
     * Holds no resources of its own, so cleanup has nothing to release.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Callers should read the getters only when this returns false.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The text getters read the field directly, so they reflect what is typed even without OK.
     */
    public String getRef1() {
        return text("REF1");
    }

    public String getRef2() {
        return text("REF2");
    }

    public String getRef3() {
        return text("REF3");
    }

    public String getRef4() {
        return text("REF4");
    }

    public String getRemark() {
        return text("REMARK");
    }

    /**
     * Before a successful OK this holds whatever the parameter map gave for the key; afterwards
     * the parsed date, or null for a blank field.
     */
    public Date getRefDate1() {
        return (Date) values.get("REF_DATE1");
    }

    public Date getRefDate2() {
        return (Date) values.get("REF_DATE2");
    }

    public Date getRefDate3() {
        return (Date) values.get("REF_DATE3");
    }

    public Date getRefDate4() {
        return (Date) values.get("REF_DATE4");
    }

    /**
     * Like the dates, the prices hold the parsed BigDecimal after OK; for example, "12.50" gives
     * 12.50 at scale 2.
     */
    public BigDecimal getRefPrice1() {
        return (BigDecimal) values.get("REF_PRICE1");
    }

    public BigDecimal getRefPrice2() {
        return (BigDecimal) values.get("REF_PRICE2");
    }

    public BigDecimal getRefPrice3() {
        return (BigDecimal) values.get("REF_PRICE3");
    }

    public BigDecimal getRefPrice4() {
        return (BigDecimal) values.get("REF_PRICE4");
    }

    public BigDecimal getRefPrice5() {
        return (BigDecimal) values.get("REF_PRICE5");
    }

    public BigDecimal getRefPrice6() {
        return (BigDecimal) values.get("REF_PRICE6");
    }

    public BigDecimal getRefPrice7() {
        return (BigDecimal) values.get("REF_PRICE7");
    }

    public BigDecimal getRefPrice8() {
        return (BigDecimal) values.get("REF_PRICE8");
    }

    /**
     * Only an empty string becomes null; spaces are kept as typed, and a field with just spaces
     * returns them.
     */
    private String text(String key) {
        String text = textFields.get(key).getText();
        return text == null || text.length() == 0 ? null : text;
    }

    /**
     * Reads every date and price field; the first unreadable one is reported and keeps the
     * dialog open.
     */
    private void doOK() {
        // The text fields map keeps FIELD_KEYS order, so dates are checked before prices and the
        // first failure in that order is the one reported.
        for (Map.Entry<String, JTextField> entry : textFields.entrySet()) {
            String key = entry.getKey();
            String text = entry.getValue().getText();
            try {
                if (key.startsWith("REF_DATE")) {
                    // The format is lenient by default, so an out-of-range month or day rolls over
                    // rather than failing, and only an unparsable start fails.
                    values.put(key, text == null || text.trim().length() == 0 ? null : dateFormat.parse(text.trim()));
                } else if (key.startsWith("REF_PRICE")) {
                    // Grouping separators fail, so "1,000" raises NumberFormatException and is
                    // reported, while "1000" and "-3.5" are accepted.
                    values.put(key, text == null || text.trim().length() == 0 ? null : new BigDecimal(text.trim()));
                }
            } catch (ParseException | NumberFormatException ex) {
                // Values parsed before the failing field stay in the map, and cancelled keeps its
                // earlier value.
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_VALUE") + " " + labelText(key), (String) okAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                entry.getValue().requestFocus();
                return;
            }
        }
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * A key without a LABEL_ entry in the bundle is shown as the key itself.
     */
    private String labelText(String key) {
        return bundle.containsKey("LABEL_" + key) ? bundle.getString("LABEL_" + key) : key;
    }

    /**
     * For index r, the label goes to column (r%2)*2 and the field next to it, on grid row r/2.
     * REF_DATE1, at index 5, lands in columns 2 and 3 of grid row 2; the 17th key, at index 16, is
     * alone on grid row 8.
     */
    private void initComponents(Map<String, Object> parameterMap) {
        setLayout(new GridBagLayout());
        Font labelFont = new Font("SansSerif", Font.BOLD, 12);
        Font fieldFont = new Font("SansSerif", Font.PLAIN, 12);
        int row = 0;
        for (String key : FIELD_KEYS) {
            Object value = parameterMap == null ? null : parameterMap.get(key);
            values.put(key, value);
            JLabel label = new JLabel(labelText(key) + ":");
            label.setFont(labelFont);
            label.setHorizontalAlignment(SwingConstants.TRAILING);
            JTextField textField = new JTextField(20);
            textField.setFont(fieldFont);
            textField.setName(key);
            // toPlainString avoids exponent form, so a price of 1E+3 is shown as 1000.
            textField.setText(value == null ? null : value instanceof Date ? dateFormat.format((Date) value) : value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString());
            textFields.put(key, textField);
            GridBagConstraints labelConstraints = new GridBagConstraints();
            labelConstraints.gridx = (row % 2) * 2;
            labelConstraints.gridy = row / 2;
            labelConstraints.anchor = GridBagConstraints.EAST;
            labelConstraints.insets = new Insets(3, 8, 3, 4);
            add(label, labelConstraints);
            GridBagConstraints fieldConstraints = new GridBagConstraints();
            fieldConstraints.gridx = (row % 2) * 2 + 1;
            fieldConstraints.gridy = row / 2;
            fieldConstraints.fill = GridBagConstraints.HORIZONTAL;
            fieldConstraints.weightx = 1;
            fieldConstraints.insets = new Insets(3, 0, 3, 8);
            add(textField, fieldConstraints);
            row++;
        }
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        GridBagConstraints buttonConstraints = new GridBagConstraints();
        buttonConstraints.gridx = 0;
        // After the loop row is 17, so the button panel goes on grid row 17/2+1 = 9 and spans all
        // four columns.
        buttonConstraints.gridy = row / 2 + 1;
        buttonConstraints.gridwidth = 4;
        buttonConstraints.insets = new Insets(12, 0, 8, 0);
        add(buttonPanel, buttonConstraints);
    }

    /**
     * The buttons take the same action objects as the keys, so Enter and the OK button run the
     * same doOK.
     */
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
    }

    private static final Log LOG = LogFactory.getLog(CinvmasEditDialog.class);
    /**
     * The order here sets both the layout and the order in which doOK checks fields; the REF_DATE
     * and REF_PRICE prefixes decide which fields are parsed.
     */
    private static final String[] FIELD_KEYS = new String[]{
        "REF1", "REF2", "REF3", "REF4", "REMARK",
        "REF_DATE1", "REF_DATE2", "REF_DATE3", "REF_DATE4",
        "REF_PRICE1", "REF_PRICE2", "REF_PRICE3", "REF_PRICE4", "REF_PRICE5", "REF_PRICE6", "REF_PRICE7", "REF_PRICE8"};
    private final ResourceBundle bundle = ResourceBundle.getBundle("cinvmas", BundleControl.getAppBundleControl());
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Linked maps keep insertion order, which is FIELD_KEYS order.
     */
    private final Map<String, JTextField> textFields = new LinkedHashMap<String, JTextField>();
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();
    private final JButton okButton = new JButton();
    private final JButton cancelButton = new JButton();
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Closing the dialog any other way than OK counts as cancelled.
     */
    private boolean cancelled = true;

    /**
     * Both actions must exist before initComponents and postInit, since the buttons and key
     * bindings take them; bundle is already set as a field.
     */
    public CinvmasEditDialog(Map<String, Object> parameterMap) {
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        initComponents(parameterMap);
        postInit();
    }
}
