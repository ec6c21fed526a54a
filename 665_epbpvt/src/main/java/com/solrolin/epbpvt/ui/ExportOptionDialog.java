/*
 * A modal Swing dialog that collects export choices: whether to include subtotals, fill empty
 * header cells and insert images, and one of three treatments for empty and zero-valued cells. The
 * constructor runs three steps in order. preInit fills the dialog's own home variables,
 * initComponents builds the widgets, and postInit applies the title, UI properties, the Escape
 * binding and defaults. OK, Cancel, Escape and the window close button all end in dispose after
 * setting the cancelled flag. The caller reads that flag with isCancelled, together with the
 * option getters, once the modal dialog has closed.
 */
package com.solrolin.epbpvt.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Provides means to define export options.
 */
public class ExportOptionDialog extends javax.swing.JDialog implements Translatable {

  /**
   * The three codes returned by getNullAndZeroPreference, one per radio button in the shared
   * button group.
   */
  public static final int NULL_TO_ZERO = 0;
  public static final int ZERO_TO_NULL = 1;
  public static final int NULL_ZERO_AS_IS = 2;

  @Override
  public String getAppCode() {
    return "EPBPVT";
  }

  /**
   * Reports the subtotal box as it stands. It starts true, because postInit selects it after the
   * widgets are built.
   */
  public boolean includeSubtals() {
    return includeSubtotalsCheckBox.isSelected();
  }

  public boolean fillEmptyHeaderCells() {
    return fillEmptyHeaderCellsCheckBox.isSelected();
  }

  public boolean insertImages() {
    return insertImagesCheckBox.isSelected();
  }

  /**
   * Checks the buttons in a fixed order and falls through to NULL_ZERO_AS_IS when neither of the
   * first two is selected. Since the as-is button starts selected, an untouched dialog returns 2.
   */
  public int getNullAndZeroPreference() {
    return nullToZeroRadioButton.isSelected() ? NULL_TO_ZERO : zeroToNullRadioButton.isSelected() ? ZERO_TO_NULL : NULL_ZERO_AS_IS;
  }

  /**
   * Fills this dialog's own applicationHomeVariable field; the later steps never use the argument
   * itself. With a non-null argument, its content is copied and a null or empty home app code
   * becomes "EPBPVT" from getAppCode. With null, the field is built from the shared session's org,
   * location, charset and user. Failures are logged and shown but not rethrown, so construction
   * still goes on.
   */
  private void preInit(ApplicationHomeVariable applicationHomeVariable) {
    try {
      if (applicationHomeVariable != null) {
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
        // Tests the argument's app code, not the copy's, and then writes the fallback into the
        // copy.
        if (applicationHomeVariable.getHomeAppCode() == null || applicationHomeVariable.getHomeAppCode().isEmpty()) {
          this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
      } else {
        EpbApplicationUtility.initializeApplicationHomeVariable(
                this.applicationHomeVariable,
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getUserId(),
                this.getAppCode());
      }

    } catch (Throwable ex) {
      Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
      EpbExceptionMessenger.showExceptionMessage(ex);
    }
  }

  /**
   * Must run after initComponents, because it uses mainPanel and the checkboxes created there;
   * called earlier, those fields would still be null. The title and UI properties come from the
   * home variables prepared by preInit. It also selects the subtotal box as the default.
   */
  private void postInit() {
    try {
      EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
      EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

      // keyboard action
      mainPanel.registerKeyboardAction(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          doCancelButtonActionPerformed();
        }
      }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

      // set default
      includeSubtotalsCheckBox.setSelected(true);
    } catch (Throwable ex) {
      Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
      EpbExceptionMessenger.showExceptionMessage(ex);
    }
  }

  /**
   * Clears cancelled before disposing, so isCancelled reports acceptance once the modal dialog
   * returns.
   */
  private void doOkButtonActionPerformed() {
    try {
      cancelled = false;
      this.dispose();
    } catch (Throwable ex) {
      Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
      EpbExceptionMessenger.showExceptionMessage(ex);
    }
  }

  /**
   * Shared by the Cancel button, the Escape key and the window close button, so all three leave
   * cancelled true.
   */
  private void doCancelButtonActionPerformed() {
    try {
      cancelled = true;
      this.dispose();
    } catch (Throwable ex) {
      Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
      EpbExceptionMessenger.showExceptionMessage(ex);
    }
  }
  /**
   * Owned by the dialog and filled once in preInit; final, so only its content changes.
   */
  private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
  /**
   * Starts false and is set only by the OK and cancel handlers. A read before either handler has
   * run therefore returns false.
   */
  private boolean cancelled;
  private javax.swing.ButtonGroup buttonGroup;
  public javax.swing.JButton cancelButton;
  public javax.swing.JLabel dualLabel1;
  public javax.swing.JLabel dualLabel2;
  public javax.swing.JCheckBox fillEmptyHeaderCellsCheckBox;
  public javax.swing.JCheckBox includeSubtotalsCheckBox;
  public javax.swing.JCheckBox insertImagesCheckBox;
  public javax.swing.JPanel mainPanel;
  public javax.swing.JRadioButton nulZeroAsIsRadioButton;
  public javax.swing.JRadioButton nullToZeroRadioButton;
  public javax.swing.JButton okButton;
  public javax.swing.JRadioButton zeroToNullRadioButton;

  /**
   * Creates new form ExportOptionDialog
   *
   * @param applicationHomeVariable the caller's home variables, or null to use the shared defaults
   */
  public ExportOptionDialog(ApplicationHomeVariable applicationHomeVariable) {
    // Modal with the shared shell frame as owner. The three calls below depend on their order:
    // home variables first, then widgets, then settings that need both.
    super(EpbSharedObjects.getShellFrame(), true);
    preInit(applicationHomeVariable);
    initComponents();
    postInit();
  }

  /**
   * Meaningful once the dialog has closed. Check it before trusting the option getters.
   */
  public boolean isCancelled() {
    return cancelled;
  }

  /**
   * This method is called from within the constructor to initialize the form.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    buttonGroup = new javax.swing.ButtonGroup();
    mainPanel = new javax.swing.JPanel();
    dualLabel1 = new javax.swing.JLabel();
    includeSubtotalsCheckBox = new javax.swing.JCheckBox();
    fillEmptyHeaderCellsCheckBox = new javax.swing.JCheckBox();
    insertImagesCheckBox = new javax.swing.JCheckBox();
    nullToZeroRadioButton = new javax.swing.JRadioButton();
    zeroToNullRadioButton = new javax.swing.JRadioButton();
    nulZeroAsIsRadioButton = new javax.swing.JRadioButton();
    okButton = new javax.swing.JButton();
    cancelButton = new javax.swing.JButton();
    dualLabel2 = new javax.swing.JLabel();

    // The frame's close button does nothing by itself. The window listener below routes it through
    // the cancel path, so closing the window counts as a cancel rather than an unrecorded close.
    setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
    setTitle("Export Option");
    setResizable(false);
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
        formWindowClosing(evt);
      }
    });

    includeSubtotalsCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
    includeSubtotalsCheckBox.setText("Include Sub-totals");
    includeSubtotalsCheckBox.setFocusPainted(false);

    fillEmptyHeaderCellsCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
    fillEmptyHeaderCellsCheckBox.setText("Fill Empty Header Cells");
    fillEmptyHeaderCellsCheckBox.setFocusPainted(false);

    insertImagesCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
    insertImagesCheckBox.setText("Insert Images");
    insertImagesCheckBox.setFocusPainted(false);

    // All three radio buttons share one ButtonGroup, so selecting one clears the others and the
    // preference getter sees one selection.
    buttonGroup.add(nullToZeroRadioButton);
    nullToZeroRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
    nullToZeroRadioButton.setText("Fill Empty Cells With \"0\"");
    nullToZeroRadioButton.setFocusPainted(false);

    buttonGroup.add(zeroToNullRadioButton);
    zeroToNullRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
    zeroToNullRadioButton.setText("Erase \"0\"-Valued Cells");
    zeroToNullRadioButton.setFocusPainted(false);

    buttonGroup.add(nulZeroAsIsRadioButton);
    nulZeroAsIsRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
    // Preselects the as-is choice, which gives the NULL_ZERO_AS_IS default.
    nulZeroAsIsRadioButton.setSelected(true);
    nulZeroAsIsRadioButton.setText("Empty And \"0\"-Valued Cells As Is");
    nulZeroAsIsRadioButton.setFocusPainted(false);

    okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
    okButton.setText("OK");
    okButton.setFocusPainted(false);
    okButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        okButtonActionPerformed(evt);
      }
    });

    cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
    cancelButton.setText("Cancel");
    cancelButton.setFocusPainted(false);
    cancelButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        cancelButtonActionPerformed(evt);
      }
    });

    // Options sit in one left-aligned column, with dualLabel1 above and dualLabel2 below at a 225
    // minimum width. OK and Cancel sit in a centred row with fixed 80-pixel widths.
    javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
    mainPanel.setLayout(mainPanelLayout);
    mainPanelLayout.setHorizontalGroup(
      mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(mainPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(includeSubtotalsCheckBox)
          .addComponent(fillEmptyHeaderCellsCheckBox)
          .addComponent(insertImagesCheckBox)
          .addComponent(nullToZeroRadioButton)
          .addComponent(zeroToNullRadioButton)
          .addComponent(nulZeroAsIsRadioButton))
        .addContainerGap(7, Short.MAX_VALUE))
      .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
      .addGroup(mainPanelLayout.createSequentialGroup()
        .addGap(29, 29, 29)
        .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(30, Short.MAX_VALUE))
      .addComponent(dualLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
    );
    // Top to bottom: dualLabel1, the three checkboxes at 23 pixels high, the three radio buttons,
    // the button row, then dualLabel2. Groups are separated by 18-pixel gaps.
    mainPanelLayout.setVerticalGroup(
      mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(mainPanelLayout.createSequentialGroup()
        .addComponent(dualLabel1)
        .addGap(18, 18, 18)
        .addComponent(includeSubtotalsCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(fillEmptyHeaderCellsCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(insertImagesCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addGap(18, 18, 18)
        .addComponent(nullToZeroRadioButton)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(zeroToNullRadioButton)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(nulZeroAsIsRadioButton)
        .addGap(18, 18, 18)
        .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
          .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addGap(18, 18, 18)
        .addComponent(dualLabel2))
    );

    // mainPanel fills the content pane; its minimum height is 251 and it can grow without limit.
    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 251, Short.MAX_VALUE)
    );

    // Sizes the dialog to its preferred layout. Because setResizable(false) was set earlier, that
    // size stays fixed.
    pack();
  }// </editor-fold>//GEN-END:initComponents

  /**
   * Reached through the window listener because the default close operation does nothing.
   */
  private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
    doCancelButtonActionPerformed();
  }//GEN-LAST:event_formWindowClosing

  /**
   * Delegates to doOkButtonActionPerformed, so the flag update and error handling live in one
   * place.
   */
  private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    doOkButtonActionPerformed();
  }//GEN-LAST:event_okButtonActionPerformed

  /**
   * Same cancel path as Escape and the window close button.
   */
  private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
    doCancelButtonActionPerformed();
  }//GEN-LAST:event_cancelButtonActionPerformed
}
