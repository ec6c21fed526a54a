package com.solrolin.app.procurepr.ui;

import com.solrolin.app.procurepr.internal.ExtendedPurchasePriceBean;
import com.solrolin.epbfrw.EpbApplication;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameEvent;
import org.jdesktop.observablecollections.ObservableCollections;

/**
 * Swing internal frame that also runs as an EpbApplication. The private event handlers only pass
 * control to the do* methods, keeping the bound listeners free of logic.
 */
public class PROCUREPR extends JInternalFrame implements EpbApplication {

    private void confirmButtonActionPerformed(ActionEvent evt) {
        doConfirmButtonActionPerformed();
    }

    /**
     * Runs while the frame is closing, before it is disposed.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        doFormInternalFrameClosing();
    }

    private void viewLogButtonActionPerformed(ActionEvent evt) {
        doViewLogButtonActionPerformed();
    }

    private void autoConfirmButtonActionPerformed(ActionEvent evt) {
        doAutoConfirmButtonActionPerformed();
    }

    /**
     * The split button is the one handler whose target name does not follow the do<HandlerName>
     * pattern; it calls doSplitPrLine.
     */
    private void splitButtonActionPerformed(ActionEvent evt) {
        doSplitPrLine();
    }

    /**
     * The list is wrapped with ObservableCollections so Beans Binding sees adds and removes and
     * refreshes the bound table. In a GUI designer (Beans.isDesignTime) it wraps an immutable
     * empty list, so any add there throws; at run time it wraps a mutable ArrayList. The field is
     * final, so callers change its contents instead of replacing it.
     */
    private final List<ExtendedPurchasePriceBean> extendedPurchasePriceBeanList
        = ObservableCollections.observableList(
            java.beans.Beans.isDesignTime()
                ? Collections.<ExtendedPurchasePriceBean>emptyList()
                : new ArrayList<ExtendedPurchasePriceBean>());
    /**
     * Components are public so code outside this class can reach them directly; renaming one
     * breaks those callers.
     */
    public javax.swing.JScrollPane extendedPurchasePriceBeanScrollPane;
    public javax.swing.JTable extendedPurchasePriceBeanTable;
    public javax.swing.JLabel historyInformationLabel;
    public javax.swing.JPanel historyPanel;
    public javax.swing.JSplitPane innerVerticalSplitPane;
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
    public com.solrolin.epbdtm.util.EpbTableToolBar prPoolEpbTableToolBar;
    public javax.swing.JScrollPane prPoolScrollPane;
    public javax.swing.JTable prPoolTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar prPoolViewEpbTableToolBar;
    public javax.swing.JScrollPane prPoolViewScrollPane;
    public javax.swing.JTable prPoolViewTable;
    public javax.swing.JLabel priceInformationLabel;
    public javax.swing.JPanel pricePanel;
    public javax.swing.JLabel quantityInformationLabel;
    public javax.swing.JPanel quantityPanel;
    public javax.swing.JPanel rightPanel;
    public javax.swing.JLabel searchLabel;
    public javax.swing.JPanel searchPanel;
    public javax.swing.JTextField searchTextField;
    public javax.swing.JButton splitButton;
    public javax.swing.JSplitPane splitPane;
    public javax.swing.JLabel suppIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton suppIdLovButton;
    public javax.swing.JTextField suppIdTextField;
    public javax.swing.JTextField suppNameTextField;
    public javax.swing.JTextField uomTextField;
    public javax.swing.JPanel upperPanel;
    public javax.swing.JSplitPane verticalSplitPane;
    public javax.swing.JButton viewLogButton;
    public javax.swing.JCheckBox wildcardCheckBox;
    /**
     * Holds the bindings between the components and the bean list above.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
}
