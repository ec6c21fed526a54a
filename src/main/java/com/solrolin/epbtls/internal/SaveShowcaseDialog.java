/*
 * Modal dialog that saves the selected Biquery records as a Showcase, either overwriting the
 * existing showcase passed in or creating one under a new, unused title. The constructor runs
 * preInit to fill applicationHomeVariable, then initComponents to build the widgets, then postInit
 * to choose the mode. postInit must come after initComponents because it sets the widgets that
 * initComponents creates. OK runs doOkButtonActionPerformed, which calls pushEntities to send the
 * records through a remote call and then store them locally. The caller reads getSavedShowcase
 * once the dialog closes; it stays null after cancel, window close or a failed push.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.Showcase;
import com.bririren.pst.entity.ShowcaseQuery;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class SaveShowcaseDialog extends javax.swing.JDialog implements Translatable {

    /**
     * Default texts for the message keys "MSG_ID_1" to "MSG_ID_5", which are looked up through
     * getMessage.
     */
    public static final String MSG_ID_1 = "Please give a title";
    public static final String MSG_ID_2 = "Error persisting local records";
    public static final String MSG_ID_3 = "Are you sure to overwrite the following showcase?";
    public static final String MSG_ID_4 = "This title has been taken";
    public static final String MSG_ID_5 = "Error removing local records";

    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * Copies the caller's home variable into this dialog's own instance, or builds one from the
     * shared session values when none is given. A failure is logged and shown, and construction
     * still goes on.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable != null) {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            } else {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Without an existing showcase that has a rec key, the overwrite option is disabled and
     * create-as-new is forced. In both modes the proposed title is put in the new-title field.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            if (existingShowcase != null && existingShowcase.getRecKey() != null) {
                overwriteExistingRadioButton.setSelected(true);
                existingShowcaseTitleTextField.setText(existingShowcase.getTitle());
                newShowcaseTitleTextField.setEnabled(false);
                newShowcaseTitleTextField.setText(proposedTitle);
            } else {
                overwriteExistingRadioButton.setEnabled(false);
                createAsNewRadioButton.setSelected(true);
                newShowcaseTitleTextField.setEnabled(true);
                newShowcaseTitleTextField.setText(proposedTitle);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds one Showcase plus one ShowcaseQuery per selected Biquery and sends them to the remote
     * call. It then swaps the temporary keys for the keys the server assigns, and stores the
     * records locally. Returns null when the remote call is unresponsive or negative, or when
     * anything throws.
     */
    private Showcase pushEntities(boolean newShowcase) {
        try {
            String smoothedTitle = newShowcase ? newShowcaseTitleTextField.getText().trim() : existingShowcase.getTitle();
            List<Object> entities = new ArrayList<Object>();
            Showcase showcase = new Showcase();
            if (newShowcase) {
                // A new showcase gets a temporary negative key from the current millis plus the
                // list size, which is 0 here; e.g. at millis 5000 the key is -5000.
                showcase.setRecKey(new BigDecimal(-1L * (System.currentTimeMillis() + entities.size())));
            } else {
                showcase.setRecKey(existingShowcase.getRecKey());
            }
            showcase.setTitle(smoothedTitle);
            // Interval and sharing come from the constructor, not from the dialog's widgets.
            showcase.setInterval(proposedInterval);
            // A shared showcase is stored without an org id; otherwise it is tied to the home org.
            if (!proposedShared) {
                showcase.setOrgId(applicationHomeVariable.getHomeOrgId());
            }
            entities.add(showcase);
            for (Biquery biquery : selectedBiqueries) {
                ShowcaseQuery showcaseQuery = new ShowcaseQuery();
                // Each query's temporary key adds the growing list size (1, 2, ...) to a fresh
                // millis reading.
                showcaseQuery.setRecKey(new BigDecimal(-1L * (System.currentTimeMillis() + entities.size())));
                // For a new showcase these links still hold the temporary key; they are re-pointed
                // after the response.
                showcaseQuery.setMasRecKey(showcase.getRecKey().toBigInteger());
                showcaseQuery.setMainRecKey(showcase.getRecKey().toBigInteger());
                showcaseQuery.setRefRecKey(biquery.getRecKey().toBigInteger());
                entities.add(showcaseQuery);
            }
            Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), entities);
            // Stops before any local delete or persist, so a failed remote call leaves local
            // records untouched.
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                return null;
            }
            // The response maps each temporary key, as a string, to the key the server assigned.
            // The showcase is the first element, so its key is final before any query is re-linked
            // to it.
            for (Object entity : entities) {
                if (entity == showcase) {
                    // On overwrite the showcase keeps its existing key, so only a new showcase's
                    // key is replaced.
                    if (newShowcase) {
                        showcase.setRecKey(new BigDecimal(responseProperties.getProperty(showcase.getRecKey() + "")));
                    }
                } else if (entity instanceof ShowcaseQuery) {
                    ((ShowcaseQuery) entity).setRecKey(new BigDecimal(responseProperties.getProperty(((ShowcaseQuery) entity).getRecKey() + "")));
                    // Re-points both parent links from the temporary showcase key to the assigned
                    // one.
                    if (newShowcase) {
                        ((ShowcaseQuery) entity).setMasRecKey(showcase.getRecKey().toBigInteger());
                        ((ShowcaseQuery) entity).setMainRecKey(showcase.getRecKey().toBigInteger());
                    }
                }
            }
            // On overwrite, the old local query links are deleted before the new ones are
            // persisted, so stale links do not remain. A failed delete only shows a notice and the
            // method continues.
            if (!newShowcase) {
                if (!EpbApplicationUtility.execute("DELETE FROM SHOWCASE_QUERY WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{showcase.getRecKey()}))) {
                    JOptionPane.showMessageDialog(this, getMessage("MSG_ID_5", MSG_ID_5), null, JOptionPane.INFORMATION_MESSAGE);
                }
            }
            // A failed local persist only shows a notice; the showcase is still returned, so the
            // caller treats the save as done.
            if (!EpbApplicationUtility.persistEntityBeanWithRecKey(entities)) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_2", MSG_ID_2), null, JOptionPane.INFORMATION_MESSAGE);
            }
            return showcase;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Looks up the translated text under the given key, falling back to defaultMessage if the
     * lookup throws.
     */
    private String getMessage(String mark, String defaultMessage) {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getName(), mark, defaultMessage, null);
            return epMsg.getMsg();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return defaultMessage;
    }

    /**
     * Overwrite mode uses the existing title, so the new-title field is locked.
     */
    private void doOverwriteExistingRadioButtonActionPerformed() {
        try {
            newShowcaseTitleTextField.setEnabled(false);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doCreateAsNewRadioButtonActionPerformed() {
        try {
            newShowcaseTitleTextField.setEnabled(true);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Create mode needs a non-blank title that no local SHOWCASE row has after trimming; e.g. "
     * Sales " is checked as "Sales". In both modes the dialog closes only when pushEntities
     * returns a showcase, so after a failure the user can retry.
     */
    private void doOkButtonActionPerformed() {
        try {
            if (createAsNewRadioButton.isSelected()) {
                String title = newShowcaseTitleTextField.getText();
                if (title == null || title.trim().length() == 0) {
                    JOptionPane.showMessageDialog(this, getMessage("MSG_ID_1", MSG_ID_1), null, JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                String smoothedTitle = title.trim();
                List<Showcase> showcases = EpbApplicationUtility.getEntityBeanResultList(Showcase.class, "SELECT * FROM SHOWCASE WHERE TITLE = ?", Arrays.asList(new Object[]{smoothedTitle}));
                if (showcases != null && showcases.size() != 0) {
                    JOptionPane.showMessageDialog(this, getMessage("MSG_ID_4", MSG_ID_4), null, JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                savedShowcase = pushEntities(true);
                if (savedShowcase == null) {
                    return;
                }
                dispose();
            } else {
                // Overwrite needs an explicit YES; the existing title is added to the default
                // confirmation text.
                int decision = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_3", MSG_ID_3 + "\n" + existingShowcase.getTitle()), null, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.YES_OPTION != decision) {
                    return;
                }
                savedShowcase = pushEntities(false);
                if (savedShowcase == null) {
                    return;
                }
                dispose();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Clears the result so the caller sees null, then closes.
     */
    private void doCancelButtonActionPerformed() {
        try {
            savedShowcase = null;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * The dialog's own copy of the home settings, filled in by preInit and used for every remote
     * and message call.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * A non-null rec key here enables overwrite mode; it is also the showcase whose links are
     * replaced.
     */
    private final Showcase existingShowcase;
    private final String proposedTitle;
    private final int proposedInterval;
    private final boolean proposedShared;
    private final List<Biquery> selectedBiqueries;
    /**
     * Result of the last successful OK; read through getSavedShowcase after the modal dialog
     * returns.
     */
    private Showcase savedShowcase = null;

    public SaveShowcaseDialog(ApplicationHomeVariable applicationHomeVariable, Showcase existingShowcase, String proposedTitle, int proposedInterval, boolean proposedShared, List<Biquery> selectedBiqueries) {
        // Modal on the shared shell frame, so setVisible blocks the caller until dispose.
        super(EpbSharedObjects.getShellFrame(), true);
        this.existingShowcase = existingShowcase;
        this.proposedTitle = proposedTitle;
        this.proposedInterval = proposedInterval;
        this.proposedShared = proposedShared;
        this.selectedBiqueries = selectedBiqueries;
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public Showcase getSavedShowcase() {
        return savedShowcase;
    }

    /**
     * Builds and lays out the widgets. Closing the window is routed to the cancel path, so closing
     * and Cancel have the same effect.
     */
    private void initComponents() {
        buttonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        overwriteExistingRadioButton = new JRadioButton();
        createAsNewRadioButton = new JRadioButton();
        existingShowcaseTitleTextField = new JTextField();
        newShowcaseTitleTextField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();
        // The default close does nothing, so the window listener below is the only close path and
        // always clears the result.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Save Query");
        setResizable(false);
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        buttonGroup.add(overwriteExistingRadioButton);
        overwriteExistingRadioButton.setFont(new Font("SansSerif", 1, 12));
        // This default is replaced by postInit, which picks the mode from existingShowcase.
        overwriteExistingRadioButton.setSelected(true);
        overwriteExistingRadioButton.setText("Overwrite Existing");
        overwriteExistingRadioButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                overwriteExistingRadioButtonActionPerformed(evt);
            }
        });
        buttonGroup.add(createAsNewRadioButton);
        createAsNewRadioButton.setFont(new Font("SansSerif", 1, 12));
        createAsNewRadioButton.setText("Create As New");
        createAsNewRadioButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                createAsNewRadioButtonActionPerformed(evt);
            }
        });
        // Shows the existing title only; it is never read back when saving.
        existingShowcaseTitleTextField.setEditable(false);
        existingShowcaseTitleTextField.setFont(new Font("SansSerif", 0, 12));
        newShowcaseTitleTextField.setFont(new Font("SansSerif", 0, 12));
        okButton.setFont(new Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });
        cancelButton.setFont(new Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 298, Short.MAX_VALUE).addGroup(mainPanelLayout.createSequentialGroup().addContainerGap().addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(createAsNewRadioButton, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).addComponent(overwriteExistingRadioButton, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(existingShowcaseTitleTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addComponent(newShowcaseTitleTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)).addContainerGap()).addGroup(mainPanelLayout.createSequentialGroup().addGap(61, 61, 61).addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addContainerGap(75, Short.MAX_VALUE)).addComponent(dualLabel2, GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 298, Short.MAX_VALUE));
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addComponent(dualLabel1).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(overwriteExistingRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(existingShowcaseTitleTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(newShowcaseTitleTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(createAsNewRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addComponent(dualLabel2)));
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        // Sizes the non-resizable dialog to the layout's preferred sizes.
        pack();
    }

    /**
     * Window close reuses the cancel handler, which clears savedShowcase before disposing.
     */
    private void formWindowClosing(WindowEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void overwriteExistingRadioButtonActionPerformed(ActionEvent evt) {
        doOverwriteExistingRadioButtonActionPerformed();
    }

    private void createAsNewRadioButtonActionPerformed(ActionEvent evt) {
        doCreateAsNewRadioButtonActionPerformed();
    }

    private void okButtonActionPerformed(ActionEvent evt) {
        doOkButtonActionPerformed();
    }

    private void cancelButtonActionPerformed(ActionEvent evt) {
        doCancelButtonActionPerformed();
    }
    /**
     * Groups the two mode radio buttons so only one can be selected, which
     * doOkButtonActionPerformed relies on to pick the mode.
     */
    private ButtonGroup buttonGroup;
    public JButton cancelButton;
    public JRadioButton createAsNewRadioButton;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JTextField existingShowcaseTitleTextField;
    public JPanel mainPanel;
    public JTextField newShowcaseTitleTextField;
    public JButton okButton;
    public JRadioButton overwriteExistingRadioButton;
}
