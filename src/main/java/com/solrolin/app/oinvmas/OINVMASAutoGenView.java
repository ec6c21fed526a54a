/*
 * A dialog view whose OK action runs generate. generate parses and checks every field, then fills
 * the shared oinvmases list and the cuts count. Only when generate succeeds is cancelled cleared
 * and the container disposed; Cancel and Escape keep cancelled true. Callers check isCancelled
 * after the dialog closes and then read getOinvmases and getCuts.
 */
package com.solrolin.app.oinvmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.Oinvmas;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the data of a run of output invoice number books and builds them: a prefix, the first
 * number, how many numbers one book holds and how many books to cut, the number length, the
 * tax id and the dates the books are valid for. For example prefix "AB", first number 1, 50
 * numbers a book, 3 books and length 8 give the books AB00000001-AB00000050,
 * AB00000051-AB00000100 and AB00000101-AB00000150.
 */
class OINVMASAutoGenView extends View {

    /**
     * parseDate reads both date fields with this pattern.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final Character STATUS_ACTIVE = Character.valueOf('A');
    private static final Character NO = Character.valueOf('N');

    /**
     * Supplies the field labels, button texts and the invalid-input message and title.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("oinvmas", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final JTextField prefixTextField = new JTextField(12);
    private final JTextField startNoTextField = new JTextField(12);
    private final JTextField bookSizeTextField = new JTextField(12);
    private final JTextField cutsTextField = new JTextField(12);
    private final JTextField noLenTextField = new JTextField(12);
    private final JTextField taxIdTextField = new JTextField(12);
    private final JTextField dateFromTextField = new JTextField(12);
    private final JTextField dateToTextField = new JTextField(12);
    /**
     * Cleared at the start of every generate, so a failed attempt leaves it empty rather than
     * holding an earlier run.
     */
    private final List<Oinvmas> oinvmases = new ArrayList<Oinvmas>();
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts true, so a dialog closed without a successful OK counts as cancelled.
     */
    private boolean cancelled = true;
    private int cuts;

    OINVMASAutoGenView(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (generate()) {
                    cancelled = false;
                    cleanUpAndDisposeContainer();
                }
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancelled = true;
                cleanUpAndDisposeContainer();
            }
        };
        initComponents();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** The books built, in number order; empty until the user confirms. */
    public List<Oinvmas> getOinvmases() {
        // Hands out a copy, so callers cannot change the view's own list.
        return new ArrayList<Oinvmas>(oinvmases);
    }

    /** How many books were built. */
    public int getCuts() {
        return cuts;
    }

    @Override
    public void cleanup() {
    }

    private boolean generate() {
        oinvmases.clear();
        try {
            // An empty prefix is kept as "" rather than null, so every book carries a prefix
            // value.
            final String prefix = prefixTextField.getText() == null ? "" : prefixTextField.getText().trim();
            // An empty or non-numeric field throws NumberFormatException, which is caught below
            // and shown as invalid input.
            final BigInteger startNo = new BigInteger(startNoTextField.getText().trim());
            final BigInteger bookSize = new BigInteger(bookSizeTextField.getText().trim());
            // A book count too large for an int also throws NumberFormatException and ends the
            // same way.
            final int bookCount = Integer.parseInt(cutsTextField.getText().trim());
            // An empty length field means 0, which turns off zero padding and stores noLen as
            // null.
            final int noLen = noLenTextField.getText().trim().length() == 0 ? 0 : Integer.parseInt(noLenTextField.getText().trim());
            final Date dateFrom = parseDate(dateFromTextField.getText());
            final Date dateTo = parseDate(dateToTextField.getText());
            // The start may be 0, but book size and count must be at least 1 and the length not
            // negative. Equal dates pass, and the order check is skipped when either date is
            // missing.
            if (startNo.signum() < 0 || bookSize.signum() <= 0 || bookCount <= 0 || noLen < 0
                    || (dateFrom != null && dateTo != null && dateTo.before(dateFrom))) {
                showInvalidInput();
                return false;
            }
            final String taxId = taxIdTextField.getText() == null || taxIdTextField.getText().trim().length() == 0 ? null : taxIdTextField.getText().trim();
            BigInteger next = startNo;
            for (int i = 0; i < bookCount; i++) {
                // The last number of a book is its first plus size minus one: first 51 and size 50
                // give 100.
                final BigInteger last = next.add(bookSize).subtract(BigInteger.ONE);
                final Oinvmas oinvmas = new Oinvmas();
                oinvmas.setOrgId(applicationHome == null ? null : applicationHome.getOrgId());
                oinvmas.setLocId(applicationHome == null ? null : applicationHome.getLocId());
                oinvmas.setStatusFlg(STATUS_ACTIVE);
                oinvmas.setLocContFlg(NO);
                oinvmas.setOinvPrefix(prefix);
                // pad never truncates, so with length 8 a number of nine digits is stored in full.
                oinvmas.setStartNo(pad(next, noLen));
                oinvmas.setStopNo(pad(last, noLen));
                oinvmas.setNoLen(noLen == 0 ? null : new BigDecimal(noLen));
                oinvmas.setTaxId(taxId);
                oinvmas.setDateFrom(dateFrom);
                oinvmas.setDateTo(dateTo);
                oinvmas.setCreateUserId(applicationHome == null ? null : applicationHome.getUserId());
                oinvmas.setLastupdateUserId(applicationHome == null ? null : applicationHome.getUserId());
                oinvmases.add(oinvmas);
                // The next book starts one past the last, so books are contiguous and never
                // overlap: 100 leads to 101.
                next = last.add(BigInteger.ONE);
            }
            // Set only after every book is built, so a rejected input leaves the previous count in
            // place.
            cuts = bookCount;
            return true;
        } catch (NumberFormatException | ParseException ex) {
            showInvalidInput();
            return false;
        }
    }

    private void showInvalidInput() {
        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_INVALID_INPUT"), bundle.getString("ACTION_AUTO_GEN"), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Left-pads with zeros up to the given length: pad(51, 8) gives "00000051", and a length of 0
     * returns the digits unchanged.
     */
    private static String pad(BigInteger number, int length) {
        final StringBuilder text = new StringBuilder(number.toString());
        while (text.length() < length) {
            text.insert(0, '0');
        }
        return text.toString();
    }

    private static Date parseDate(String text) throws ParseException {
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        // A new non-lenient format is made on each call, so impossible values such as month 13 are
        // rejected with ParseException instead of rolling over.
        final SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        format.setLenient(false);
        return format.parse(text.trim());
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        final JPanel fieldPanel = new JPanel(new GridBagLayout());
        fieldPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Each addRow call takes the next grid row; the last call uses row without incrementing
        // because no row follows.
        int row = 0;
        addRow(fieldPanel, row++, "LABEL_OINV_PREFIX", prefixTextField);
        addRow(fieldPanel, row++, "LABEL_START_NO", startNoTextField);
        addRow(fieldPanel, row++, "LABEL_BOOK_SIZE", bookSizeTextField);
        addRow(fieldPanel, row++, "LABEL_CUTS", cutsTextField);
        addRow(fieldPanel, row++, "LABEL_NO_LEN", noLenTextField);
        addRow(fieldPanel, row++, "LABEL_TAX_ID", taxIdTextField);
        addRow(fieldPanel, row++, "LABEL_DATE_FROM", dateFromTextField);
        addRow(fieldPanel, row, "LABEL_DATE_TO", dateToTextField);
        add(fieldPanel, BorderLayout.CENTER);
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(new JButton(okAction));
        buttonPanel.add(new JButton(cancelAction));
        add(buttonPanel, BorderLayout.SOUTH);
        // Escape anywhere in the focused window runs the same cancelAction as the Cancel button.
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
    }

    /**
     * Puts the label right-aligned in column 0 and the field in column 1, where it stretches
     * across the extra width.
     */
    private void addRow(JPanel panel, int row, String labelKey, JComponent component) {
        final GridBagConstraints labelConstraints = new GridBagConstraints();
        labelConstraints.gridx = 0;
        labelConstraints.gridy = row;
        labelConstraints.anchor = GridBagConstraints.LINE_END;
        labelConstraints.insets = new Insets(2, 2, 2, 6);
        panel.add(new JLabel(bundle.getString(labelKey)), labelConstraints);
        final GridBagConstraints fieldConstraints = new GridBagConstraints();
        fieldConstraints.gridx = 1;
        fieldConstraints.gridy = row;
        fieldConstraints.fill = GridBagConstraints.HORIZONTAL;
        fieldConstraints.weightx = 1;
        fieldConstraints.insets = new Insets(2, 2, 2, 2);
        panel.add(component, fieldConstraints);
    }
}
