package com.solrolin.app.procurein.ui;

import com.solrolin.app.procurein.internal.ExtendedPurchasePriceBean;
import com.solrolin.epbfrw.EpbApplication;
import java.beans.Beans;
import java.util.ArrayList;
import java.util.Collections;
import javax.swing.JInternalFrame;
import org.jdesktop.observablecollections.ObservableCollections;

/**
 * Event handlers that forward user actions to the action methods, plus the
 * field declarations for the form's widgets and the purchase price list.
 */
public class PROCUREIN extends JInternalFrame implements EpbApplication {

    private void confirmButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_confirmButtonActionPerformed
        doConfirmButtonActionPerformed();
    }//GEN-LAST:event_confirmButtonActionPerformed

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        doFormWindowClosing();
    }//GEN-LAST:event_formInternalFrameClosing

    private void viewLogButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_viewLogButtonActionPerformed
        doViewLogButtonActionPerformed();
    }//GEN-LAST:event_viewLogButtonActionPerformed

    private void autoConfirmButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_autoConfirmButtonActionPerformed
        doAutoConfirmButtonActionPerformed();
    }//GEN-LAST:event_autoConfirmButtonActionPerformed

    private void cartButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cartButtonActionPerformed
        doCartButtonActionPerformed();
    }//GEN-LAST:event_cartButtonActionPerformed

    // declaration
    private final java.util.List<ExtendedPurchasePriceBean> extendedPurchasePriceBeanList = ObservableCollections.observableList(Beans.isDesignTime() ? Collections.emptyList() : new ArrayList<ExtendedPurchasePriceBean>());

    public javax.swing.JScrollPane extendedPurchasePriceBeanScrollPane;
    public javax.swing.JTable extendedPurchasePriceBeanTable;
    public javax.swing.JLabel historyInformationLabel;
    public javax.swing.JPanel historyPanel;
    public com.solrolin.epbdtm.util.EpbTableToolBar invPoolEpbTableToolBar;
    public javax.swing.JScrollPane invPoolScrollPane;
    public javax.swing.JTable invPoolTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar invPoolViewEpbTableToolBar;
    public javax.swing.JScrollPane invPoolViewScrollPane;
    public javax.swing.JTable invPoolViewTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar invStoreAttrEpbTableToolBar;
    public javax.swing.JScrollPane invStoreAttrScrollPane;
    public javax.swing.JTable invStoreAttrTable;
    public javax.swing.JPanel leftPanel;
    public javax.swing.JLabel listPriceLabel;
    public javax.swing.JTextField listPriceTextField;
    public javax.swing.JPanel lowerLeftPanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JLabel netPriceLabel;
    public javax.swing.JTextField netPriceTextField;
    public javax.swing.JLabel pictureLabel;
    public com.solrolin.epbdtm.util.EpbTableToolBar pomaslineEpbTableToolBar;
    public javax.swing.JScrollPane pomaslineScrollPane;
    public javax.swing.JTable pomaslineTable;
    public javax.swing.JLabel priceInformationLabel;
    public javax.swing.JPanel pricePanel;
    public javax.swing.JPanel quantityPanel;
    public javax.swing.JPanel rightPanel;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel searchLabel;
    public javax.swing.JPanel searchPanel;
    public javax.swing.JTextField searchTextField;
    public javax.swing.JSplitPane splitPane;
    public javax.swing.JPanel stkMoveInfoPanel;
    public javax.swing.JLabel suppIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton suppIdLovButton;
    public javax.swing.JTextField suppIdTextField;
    public javax.swing.JTextField suppNameTextField;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JTextField uomIdTextField;
    public javax.swing.JButton viewLogButton;
    public javax.swing.JCheckBox wildcardCheckBox;

    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
