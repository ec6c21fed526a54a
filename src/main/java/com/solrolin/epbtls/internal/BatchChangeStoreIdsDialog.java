/*
 * Modal store picker. The constructor copies the caller's ApplicationHomeVariable, stamps the copy
 * with this dialog's app code and builds the components. postInit then replaces the title with the
 * translated text, hands the home charset, location and org to the LOV button, and applies the
 * user's UI properties. The user types a store or picks one through the LOV button tied to the
 * text field. Batch Change checks that the trimmed text is not empty, clears the cancelled flag
 * and disposes; the window close button only disposes. Because the dialog is modal, the caller's
 * setVisible(true) returns after dispose, and only then are the results meaningful.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Modal dialog that asks for the store every line of a document is to be moved to. Callers read
 * isCancelled() and then getStoreId() (old face) or getParam() (new face) after it closes.
 */
public class BatchChangeStoreIdsDialog extends JDialog implements Translatable {

    /**
     * Fallback texts for the message lookup under "MSG_ID_1" and "MSG_ID_2", with this class's
     * simple name as the lookup context.
     */
    public static final String MSG_ID_1 = "Please input a store";
    /**
     * Also used as the literal title set in initComponents, which applyTitle later replaces when a
     * translation is found.
     */
    public static final String MSG_ID_2 = "Batch Change Store";

    /**
     * The constructor writes this code into its copy of the home variable.
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * Any failure here is logged and shown, and the dialog stays usable with its literal title.
     */
    private void postInit() {
        try {
            applyTitle();
            // The LOV is given the home charset, location and org before the user can open it.
            storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Runs after initComponents, because UI properties can only apply to components that
            // already exist.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void applyTitle() {
        // The lookup context is the simple class name, so the message keys belong to this class
        // name.
        final EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
        // When no text is found, the literal title from initComponents stays.
        if (epMsg != null && epMsg.getMsg() != null) {
            setTitle(epMsg.getMsg());
        }
    }

    private void doFormWindowClosing() {
        try {
            // Only disposes, so cancelled stays true and the caller treats a closed window as a
            // cancel.
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The only path that clears the cancelled flag. An empty store leaves the dialog open.
     */
    private void doBatchChangeButtonActionPerformed() {
        try {
            // getStoreId trims, so text made only of spaces counts as empty and the dialog stays
            // open.
            if (getStoreId() == null) {
                final EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // Focus goes back to the field so the user can type a store straight away.
                storeIdTextField.requestFocusInWindow();
                return;
            }
            // The flag is cleared before dispose so that it is already false when the caller's
            // modal call returns.
            cancelled = false;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true, so closing by the window button reports cancelled.
     */
    private boolean cancelled = true;

    public BatchChangeStoreIdsDialog(ApplicationHomeVariable applicationHomeVariable) {
        super(EpbSharedObjects.getShellFrame(), true);
        // Copies into the dialog's own instance, so setting the app code below does not change the
        // caller's object.
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
        // Must follow the copy; copying afterwards would overwrite this app code with the
        // caller's.
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
        // postInit uses storeIdLovButton, so the components must exist first.
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The store typed or picked, trimmed; null when blank.
     */
    public String getStoreId() {
        final String storeId = storeIdTextField.getText();
        // For " S01 " this returns "S01"; for "" or "   " it returns null.
        return storeId == null || storeId.trim().length() == 0 ? null : storeId.trim();
    }

    /**
     * Format is "STORE_ID^=^<store>", with '^' between key, '=' and value.
     */
    public String getParam() {
        // For store S01 this gives "STORE_ID^=^S01"; with no store the value part is empty, giving
        // "STORE_ID^=^".
        return "STORE_ID^=^" + (getStoreId() == null ? "" : getStoreId());
    }

    /**
     * Sets the literal captions and the layout; the title is translated afterwards, in postInit.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        storeIdLabel = new JLabel();
        storeIdTextField = new JTextField();
        storeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        batchChangeButton = new JButton();

        // With DO_NOTHING_ON_CLOSE the close button acts only through the listener below, which
        // disposes without clearing cancelled.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle(MSG_ID_2);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                doFormWindowClosing();
            }
        });

        // Style 1 is Font.BOLD and 0 is Font.PLAIN.
        storeIdLabel.setFont(new Font("SansSerif", 1, 12));
        storeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        storeIdLabel.setText("Store:");

        storeIdTextField.setFont(new Font("SansSerif", 0, 12));

        storeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png")));
        // The LOV is set to STOREMAS, with storeIdTextField registered as its position-1 field;
        // getStoreId reads whatever ends up in that field.
        storeIdLovButton.setSpecifiedLovId("STOREMAS");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        batchChangeButton.setFont(new Font("SansSerif", 1, 12));
        batchChangeButton.setText("Batch Change");
        batchChangeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                doBatchChangeButtonActionPerformed();
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // One row holds the label (60), the field (120), a 2-pixel gap and the LOV button (23).
        // The 120-wide Batch Change button sits below it, right-aligned by the TRAILING group.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(batchChangeButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // 18-pixel margins sit above and below. The label, field and button share a 23-pixel row,
        // centred on one another.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(batchChangeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // mainPanel fills the content pane both ways.
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        // pack sizes the dialog to these preferred sizes, so no fixed size is set.
        pack();
    }

    /**
     * Public so screens can reach and adjust the components after construction.
     */
    public JButton batchChangeButton;
    public JPanel mainPanel;
    public JLabel storeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
}
