/*
 * Builds a modal dialog over the shell frame with three rows (purchase type combo, date picker,
 * remark area) and OK and Cancel buttons. The constructor lays out the components, then fills the
 * combo from PURTYPE rows that belong to the home org or to no org. The caller shows the dialog
 * and, once it closes, reads isCancelled and the three getters. The combo and purtypeIds are
 * filled in step, so a selected index maps straight to an id.
 */
package com.solrolin.app.procurehq.ui;

import com.bririren.pst.entity.Purtype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Asks for the header information of the purchase orders generated from the procurement pool:
 * the purchase type (of the home organisation), the document date and a remark. The dialog is
 * modal; {@link #isCancelled()} tells whether the user confirmed.
 */
public class ProcurehqInfoDialog extends JDialog {

    private final ResourceBundle bundle = ResourceBundle.getBundle("procurehq");
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Parallel to the combo: entry i holds the id for combo item i, with null at 0 for the blank
     * item.
     */
    private final List<String> purtypeIds = new ArrayList<String>();
    /**
     * Raw JComboBox holding display strings, not Purtype objects; the ids live in purtypeIds.
     */
    private final JComboBox purtypeComboBox = new JComboBox();
    private final JXDatePicker docDateDatePicker = new JXDatePicker();
    private final JTextArea remarkTextArea = new JTextArea(4, 30);
    /**
     * Starts true, so closing the window counts as cancelled; only OK sets it to false.
     */
    private boolean cancelled = true;

    public ProcurehqInfoDialog(ApplicationHomeVariable applicationHomeVariable) {
        // Modal over the shared shell frame, so setVisible(true) blocks the caller until dispose
        // runs.
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        initComponents();
        // Runs after initComponents, which created the combo it fills.
        loadPurtypes();
    }

    private void initComponents() {
        setTitle(bundle.getString("TITLE_PROCUREHQ_INFO"));
        // Closing the window disposes it without touching cancelled, which keeps its default of
        // true.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        JPanel fieldPanel = new JPanel(new GridBagLayout());
        fieldPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        GridBagConstraints constraints = new GridBagConstraints();
        // One constraints object serves every row. addRow overwrites gridx, gridy and weightx each
        // time, while the insets, anchor and fill set here carry over.
        constraints.insets = new Insets(3, 3, 3, 3);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        addRow(fieldPanel, constraints, 0, new JLabel(bundle.getString("LABEL_PURTYPE_ID")), purtypeComboBox);
        docDateDatePicker.setDate(new Date());
        addRow(fieldPanel, constraints, 1, new JLabel(bundle.getString("LABEL_DOC_DATE")), docDateDatePicker);
        remarkTextArea.setLineWrap(true);
        addRow(fieldPanel, constraints, 2, new JLabel(bundle.getString("LABEL_REMARK")), new JScrollPane(remarkTextArea));
        JButton okButton = new JButton(bundle.getString("BUTTON_OK"));
        // Confirms before disposing, so a caller reading isCancelled after the modal show sees
        // false.
        okButton.addActionListener(e -> {
            cancelled = false;
            dispose();
        });
        JButton cancelButton = new JButton(bundle.getString("BUTTON_CANCEL"));
        cancelButton.addActionListener(e -> {
            cancelled = true;
            dispose();
        });
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fieldPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // Pressing Enter triggers OK.
        getRootPane().setDefaultButton(okButton);
        pack();
    }

    private static void addRow(JPanel panel, GridBagConstraints constraints, int row, JLabel label, java.awt.Component field) {
        constraints.gridy = row;
        constraints.gridx = 0;
        // The label column has weightx 0 and the field column 1, so extra width goes to the
        // fields.
        constraints.weightx = 0;
        panel.add(label, constraints);
        constraints.gridx = 1;
        constraints.weightx = 1;
        panel.add(field, constraints);
    }

    private void loadPurtypes() {
        try {
            // The home org is the one bind value. The query also matches rows whose ORG_ID is null
            // or empty, ordered by SORT_NUM and then PURTYPE_ID.
            List purtypes = EpbApplicationUtility.getEntityBeanResultList(Purtype.class,
                    "SELECT * FROM PURTYPE WHERE ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '' ORDER BY SORT_NUM, PURTYPE_ID",
                    Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId()}));
            // The blank entry is added first with a matching null id, so the combo starts on it
            // and getSelectedPurtypeId returns null until the user picks a type.
            purtypeComboBox.addItem("");
            purtypeIds.add(null);
            for (Object object : purtypes) {
                Purtype purtype = (Purtype) object;
                purtypeIds.add(purtype.getPurtypeId());
                // The text is 'id - name', or just the id when the name is null; for example id
                // P01 with name Local shows 'P01 - Local'.
                purtypeComboBox.addItem(purtype.getPurtypeId() + (purtype.getName() == null ? "" : " - " + purtype.getName()));
            }
        } catch (Throwable throwable) {
            // If the query throws, neither the blank entry nor any type has been added. The combo
            // is then empty, its index is -1, and getSelectedPurtypeId returns null.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** The chosen purchase type, or null when none is chosen. */
    public String getSelectedPurtypeId() {
        int index = purtypeComboBox.getSelectedIndex();
        // Maps the combo index into the parallel list; -1 or any index past the list gives null.
        return index < 0 || index >= purtypeIds.size() ? null : purtypeIds.get(index);
    }

    public Date getDocDate() {
        return docDateDatePicker.getDate();
    }

    public String getRemark() {
        String remark = remarkTextArea.getText();
        // Whitespace-only text counts as no remark. Other text is returned untrimmed, so '  note '
        // stays as typed.
        return remark == null || remark.trim().length() == 0 ? null : remark;
    }
}
