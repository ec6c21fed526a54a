package com.solrolin.app.rfid;
import com.bririren.epbrfid.rfidevent.RfidNewEventListener;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.RfidCart;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.rfid.beans.Docline;
import com.solrolin.app.rfid.beans.Docmas;
import com.solrolin.app.rfid.beans.ExtendRfidCart;
import com.solrolin.app.rfid.beans.RectifyRfidData;
import com.solrolin.app.rfid.beans.RfidCartReader;
import com.solrolin.app.rfid.beans.RfidSummary;
import com.solrolin.app.rfid.utl.CommonUtilily;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.toedter.calendar.JDateChooser;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.AbstractTableModel;

public class RfidView  extends View implements RfidNewEventListener, EpbCTblChangedListener {
    

    

    private EpbCTblModel rfidCartBuffTableModel;
    private final List<RfidCartReader> rfidCartReaderList = new ArrayList<RfidCartReader>();
    private final List<ExtendRfidCart> rfidPrintList = new ArrayList<ExtendRfidCart>();
    private final List<RectifyRfidData> rectifyDataList = new ArrayList<RectifyRfidData>();
    private final ListSelectionModel rfidTransferPoSelectionModel;
    private final List<Pomas> rfidPomasList = new ArrayList<Pomas>();
    private final AbstractTableModel rfidPolineTableModel;
    private final List<Poline> rfidPolineList = new ArrayList<Poline>();
    
    private final AbstractTableModel rfidSourcemasTableModel;
    private final ListSelectionModel rfidSourcemasSelectionModel;
    private final List<Docmas> rfidSourcemasList = new ArrayList<Docmas>();
    private final AbstractTableModel rfidSourcelineTableModel;
    private final List<Docline> rfidSourcelineList = new ArrayList<Docline>();
    private final AbstractTableModel rfidSummaryTableModel;
    private final List<RfidSummary> rfidSummaryList = new ArrayList<RfidSummary>();

    private final MouseListener toggleButtonMouseListener;
    private final MouseListener menuItemMouseListener;
    private final PopupMenuListener popupMenuListener;
    private final List<Action> transferFromDocumentActions = new ArrayList<Action>();
    private final MouseListener transferFromToggleButtonMouseListener;
    private final MouseListener transferFromMenuItemMouseListener;
    private final JPopupMenu transferFromPopupMenu;
    private final JToggleButton transferFromMenuToggleButton;
    private final List<Action> prnTransferFromDocumentActions = new ArrayList<Action>();
    private final MouseListener prnTransferFromMenuItemMouseListener;
    private final JPopupMenu prnTransferFromPopupMenu;
    private final JToggleButton prnTransferFromMenuToggleButton;
    
    /**
     * Cache of stock id to name. Entries are never removed here, and missing stock is stored as an
     * empty string.
     */
    private final Map<String, String> stkIdToNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToModelMapping = new HashMap<String, String>();
 
    /**
     * Passed unchanged as the source type to the document and line lookups.
     */
    private String transferFromSource = "GRN";
    /**
     * Card shown before the summary: 0 buffer, 1 reader, 2 print, 3 rectify.
     */
    private int showCard = 0;
    private int rfidMode = 0;
    private javax.swing.JProgressBar buffProgressBar = new javax.swing.JProgressBar();
    public javax.swing.JTextField buffLineCountTextField;
    private javax.swing.JButton connectButton;
    private javax.swing.JToolBar printToolBar;
    private javax.swing.JButton prnTransferFromButton;
    private javax.swing.JToolBar rectifyToolBar;
    private javax.swing.JPanel rfidCardPanel;
    private javax.swing.JToolBar rfidToolBar;
    private JDateChooser srcDocDateChooser;
    public javax.swing.JTextField srcDocIdTextField;
    private javax.swing.JButton transferFromButton;
    private javax.swing.ButtonGroup transferFromButtonGroup;
    
    
    

    

    /**
     * The lists are cleared before the change events fire, so the tables never read rows that no
     * longer exist. The view then returns to the rectify card.
     */
    private void exitTransferSource() {
        rfidSourcelineList.clear();
        rfidSourcemasList.clear();
        rfidSourcelineTableModel.fireTableDataChanged();
        rfidSourcemasTableModel.fireTableDataChanged();
        ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "rectify");
    }

    /**
     * A null or empty id is replaced by "%" before the lookup. The date is passed as chosen and
     * may be null when no date is picked.
     */
    private void doSearchSource() {
        if (!rfidSourcemasList.isEmpty()) {
            rfidSourcemasList.clear();
        }
        String docId = srcDocIdTextField.getText();
        Date docDate = srcDocDateChooser.getDate();               
        if (docId == null || docId.isEmpty()) {
            docId = "%";
        }
        rfidSourcemasList.addAll(CommonUtilily.getDocmasList(transferFromSource, docId, docDate));
        rfidSourcemasTableModel.fireTableDataChanged();
    }

    /**
     * Only the first selected order is used. The lines are fetched in LINE_NO order. The table is
     * refreshed in finally, so it shows the cleared list when nothing is selected or the fetch
     * fails.
     */
    private void refreshPolineList() {
        try {
            rfidPolineList.clear();
            if (!rfidTransferPoSelectionModel.isSelectionEmpty()) {                
                int selectionIndex = rfidTransferPoSelectionModel.getMinSelectionIndex();
                Pomas mas = rfidPomasList.get(selectionIndex);
                BigDecimal recKey = mas.getRecKey();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC",
                            new Object[]{recKey}, Poline.class);
                for (Object entity : entities) {
                    Poline poline = (Poline) entity;
                    rfidPolineList.add(poline);
                }
                
            }            
        } finally {
            rfidPolineTableModel.fireTableDataChanged();
        }
    }

    /**
     * Same pattern as refreshPolineList, using the first selected source document and the current
     * transferFromSource.
     */
    private void refreshDoclineList() {
        try {
            rfidSourcelineList.clear();
            if (!rfidSourcemasSelectionModel.isSelectionEmpty()) {
                int selectionIndex = rfidSourcemasSelectionModel.getMinSelectionIndex();
                final Docmas docmas = rfidSourcemasList.get(selectionIndex);
                final BigDecimal recKey = docmas.getRecKey();
                rfidSourcelineList.addAll(CommonUtilily.getDoclinelist(transferFromSource, recKey));
            }            
        } finally {
            rfidSourcelineTableModel.fireTableDataChanged();
        }
    }

    

    /**
     * Returns to the card recorded by showSummaryCard. Any other value leaves the summary card
     * showing.
     */
    private void exitSummary() {
        if (0 == showCard) {
            showBufferCard();
        } else if (1 == showCard) {
            showReaderCard();
        } else if (2 == showCard) {
            showPrintCard();
        } else if (3 == showCard) {
            showRectifyCard();
        }
    }

    /**
     * Clears the progress bar, switches to the buffer card, then reloads the buffer rows on a
     * worker thread so the remote query does not block the UI. The table model is emptied before
     * the query, so a failed query leaves an empty table rather than stale rows.
     */
    private void showBufferCard() {
        adjustProgressBar(buffProgressBar, false, null);
        ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "buff");
        Thread thread = new Thread(new Runnable() {

            public void run() {
                final List<Object> rfidCartBuffList = new ArrayList<Object>();
                try {
                    adjustProgressBar(buffProgressBar, true, "Data preparing......");
                    rfidCartBuffTableModel.cleanup();
                    final List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RFID_CART WHERE USER_ID = ? AND LOC_ID = ?",
                                new Object[]{EpbSharedObjects.getUserId(), EpbSharedObjects.getLocId()},
                                RfidCart.class);
                    if (!entities.isEmpty()) {
                        for (Object entity : entities) {
                            rfidCartBuffList.add((RfidCart) entity);
                        }
                    }                    
                    rfidCartBuffTableModel.restore(rfidCartBuffList);
                } finally {
                    adjustProgressBar(buffProgressBar, false, null);
                    rfidCartBuffTableModel.fireTableDataChanged();
                    // These steps run in finally, so the table and line count are refreshed even
                    // when the query throws. In that case the count shows only the rows gathered
                    // before the failure.
                    refreshBuff(rfidCartBuffTableModel.getModelIndex());
                    buffLineCountTextField.setText(rfidCartBuffList.size() + "");
                }
            }
        });
        thread.start();
    }

    /**
     * Entering the reader card sets rfidMode to 1. No other shown method changes it.
     */
    private void showReaderCard() {
        ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "reader");
        rfidMode = 1;
    }

    private void showPrintCard() {
        ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "print");
    }

    private void showRectifyCard() {
        ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "rectify");
    }

    /**
     * Builds one summary row per stock id from the card given by cardIndex (0 buffer, 1 reader, 2
     * print, 3 rectify) and remembers the index so exitSummary can return to the same card. Buffer
     * and reader rows count as 1 each, print rows add goodQty and rectify rows add confirmQty,
     * cast to int so any fraction is dropped. Example: buffer rows for ids A, B, A give A qty 2
     * and B qty 1.
     */
    private void showSummaryCard(int cardIndex) {
        try {
            rfidSummaryList.clear();   
            showCard = cardIndex;
            boolean isFind = false;
            if (0 == cardIndex) {
                final List<Object> rfidCartBuffList = rfidCartBuffTableModel.getDataList();
                for (Object entity : rfidCartBuffList) {
                    RfidCart rfidCart = (RfidCart) entity;
                    isFind = false;
                    for (RfidSummary xRfidSummary : rfidSummaryList) {
                        if (xRfidSummary.getStkId().equals(rfidCart.getStkId())) {
                            xRfidSummary.setQty(xRfidSummary.getQty().intValue() + 1);
                            isFind = true;
                            break;                            
                        }
                    }
                    if (!isFind) {
                        RfidSummary rfidSummary = new RfidSummary();
                        rfidSummary.setStkId(rfidCart.getStkId());
                        // Name and model are cached per stock id, so each id is looked up at most
                        // once per view. An id with no stock master is cached as empty strings and
                        // is not queried again.
                        if (stkIdToNameMapping.containsKey(rfidCart.getStkId())) {
                            rfidSummary.setStkName(stkIdToNameMapping.get(rfidCart.getStkId()));
                            rfidSummary.setStkModel(stkIdToModelMapping.get(rfidCart.getStkId()));
                        } else {
                            final Stkmas stkmas = CommonUtilily.getStkmas(rfidCart.getStkId());
                            stkIdToNameMapping.put(rfidCart.getStkId(), (stkmas == null) ? "" : stkmas.getName());
                            stkIdToModelMapping.put(rfidCart.getStkId(), (stkmas == null) ? "" : stkmas.getModel());
                            rfidSummary.setStkName(stkmas == null ? "" : stkmas.getName());
                            rfidSummary.setStkModel(stkmas == null ? "" : stkmas.getModel());
                        }
                        rfidSummary.setQty(1);
                        rfidSummaryList.add(rfidSummary);
                    }
                }
            } else if (1 == cardIndex) {
                for (RfidCartReader rfidCartReader : rfidCartReaderList) {
                    isFind = false;
                    for (RfidSummary xRfidSummary : rfidSummaryList) {
                        if (xRfidSummary.getStkId().equals(rfidCartReader.getStkId())) {
                            xRfidSummary.setQty(xRfidSummary.getQty().intValue() + 1);
                            isFind = true;
                            break;                            
                        }
                    }
                    if (!isFind) {
                        RfidSummary rfidSummary = new RfidSummary();
                        rfidSummary.setStkId(rfidCartReader.getStkId());
                        if (stkIdToNameMapping.containsKey(rfidCartReader.getStkId())) {
                            rfidSummary.setStkName(stkIdToNameMapping.get(rfidCartReader.getStkId()));
                            rfidSummary.setStkModel(stkIdToModelMapping.get(rfidCartReader.getStkId()));
                        } else {
                            final Stkmas stkmas = CommonUtilily.getStkmas(rfidCartReader.getStkId());
                            stkIdToNameMapping.put(rfidCartReader.getStkId(), (stkmas == null) ? "" : stkmas.getName());
                            stkIdToModelMapping.put(rfidCartReader.getStkId(), (stkmas == null) ? "" : stkmas.getModel());
                            rfidSummary.setStkName(stkmas == null ? "" : stkmas.getName());
                            rfidSummary.setStkModel(stkmas == null ? "" : stkmas.getModel());
                        }
                        rfidSummary.setQty(1);
                        rfidSummaryList.add(rfidSummary);
                    }                    
                }
            } else if (2 == cardIndex) {
                for (ExtendRfidCart extendRfidCart : rfidPrintList) {
                    isFind = false;
                    for (RfidSummary xRfidSummary : rfidSummaryList) {
                        if (xRfidSummary.getStkId().equals(extendRfidCart.getStkId())) {
                            xRfidSummary.setQty(xRfidSummary.getQty().intValue() + (int) extendRfidCart.getGoodQty());
                            isFind = true;
                            break;                            
                        }
                    }
                    if (!isFind) {
                        RfidSummary rfidSummary = new RfidSummary();
                        rfidSummary.setStkId(extendRfidCart.getStkId());
                        if (stkIdToNameMapping.containsKey(extendRfidCart.getStkId())) {
                            rfidSummary.setStkName(stkIdToNameMapping.get(extendRfidCart.getStkId()));
                            rfidSummary.setStkModel(stkIdToModelMapping.get(extendRfidCart.getStkId()));
                        } else {
                            final Stkmas stkmas = CommonUtilily.getStkmas(extendRfidCart.getStkId());
                            stkIdToNameMapping.put(extendRfidCart.getStkId(), (stkmas == null) ? "" : stkmas.getName());
                            stkIdToModelMapping.put(extendRfidCart.getStkId(), (stkmas == null) ? "" : stkmas.getModel());
                            rfidSummary.setStkName(stkmas == null ? "" : stkmas.getName());
                            rfidSummary.setStkModel(stkmas == null ? "" : stkmas.getModel());
                        }                        
                        rfidSummary.setQty((int) extendRfidCart.getGoodQty());
                        rfidSummaryList.add(rfidSummary);
                    }                    
                }
            } else if (3 == cardIndex) {
                for (RectifyRfidData rectifyRfidData : rectifyDataList) {
                    isFind = false;
                    for (RfidSummary xRfidSummary : rfidSummaryList) {
                        if (xRfidSummary.getStkId().equals(rectifyRfidData.getStkId())) {
                            xRfidSummary.setQty(xRfidSummary.getQty().intValue() + (int) rectifyRfidData.getConfirmQty());
                            isFind = true;
                            break;                            
                        }
                    }
                    if (!isFind) {
                        RfidSummary rfidSummary = new RfidSummary();
                        rfidSummary.setStkId(rectifyRfidData.getStkId());
                        if (stkIdToNameMapping.containsKey(rectifyRfidData.getStkId())) {
                            rfidSummary.setStkName(stkIdToNameMapping.get(rectifyRfidData.getStkId()));
                            rfidSummary.setStkModel(stkIdToModelMapping.get(rectifyRfidData.getStkId()));
                        } else {
                            final Stkmas stkmas = CommonUtilily.getStkmas(rectifyRfidData.getStkId());
                            stkIdToNameMapping.put(rectifyRfidData.getStkId(), (stkmas == null) ? "" : stkmas.getName());
                            stkIdToModelMapping.put(rectifyRfidData.getStkId(), (stkmas == null) ? "" : stkmas.getModel());
                            rfidSummary.setStkName(stkmas == null ? "" : stkmas.getName());
                            rfidSummary.setStkModel(stkmas == null ? "" : stkmas.getModel());
                        }                        
                        rfidSummary.setQty((int) rectifyRfidData.getConfirmQty());
                        rfidSummaryList.add(rfidSummary);
                    }                    
                }
            }
            ((CardLayout) rfidCardPanel.getLayout()).show(rfidCardPanel, "summary");
        } finally {
            // Runs in finally, so the summary table and totals are refreshed even if grouping
            // fails part way.
            rfidSummaryTableModel.fireTableDataChanged();
            calcualteSummary();
        }
    }   
    
    
    
    /**
     * Always posts to the event thread, because it is called from the worker thread in
     * showBufferCard. Visibility and indeterminate mode switch together. A null description clears
     * the text and tooltip.
     */
    private void adjustProgressBar(final javax.swing.JProgressBar jProgressBar, final boolean active, final String description) {
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                jProgressBar.setVisible(active);
                jProgressBar.setIndeterminate(active);
                jProgressBar.setString(description);
                jProgressBar.setToolTipText(description);
            }
        });
    }
     
    
    
    /**
     * One thirtieth of the screen height, e.g. 1080 / 30 = 36 pixels.
     */
    private static int getDefaultRowHeight() {
        return Toolkit.getDefaultToolkit().getScreenSize().height / 30;
    }    
    

    

    /**
     * The toggle button is appended to rfidToolBar, so the order of these calls sets the toolbar
     * order.
     */
    private void installCommonMenu(String menuLabel, ImageIcon menuIcon, Action... actions) {
        JPopupMenu popupMenu = createPopupMenu(menuLabel);
        createToggleButton(popupMenu, menuLabel, menuIcon);
        installMenuItems(popupMenu, actions);
    }

    /**
     * A null entry in actions becomes a separator.
     */
    private void installMenuItems(JPopupMenu popupMenu, Action... actions) {
        for (Action action : actions) {
            if (action == null) {
                popupMenu.addSeparator();
            } else {
                JMenuItem menuItem = new JMenuItem(action);
                menuItem.addMouseListener(menuItemMouseListener);
                popupMenu.add(menuItem);
            }
        }   
    }

    /**
     * Uses the FONT_NAME setting when present, otherwise the font name of connectButton, so
     * connectButton must exist before this is called.
     */
    private JPopupMenu createPopupMenu(String menuLabel) {
        final String fontName = BusinessUtility.getSetting("FONT_NAME");
        final Font newFont;
        if (fontName == null || fontName.isEmpty()) {
            newFont = new Font(connectButton.getFont().getFontName(), Font.BOLD, 14);
        } else {
            newFont = new Font(fontName, Font.BOLD, 14);
        }
        JPopupMenu popupMenu = new JPopupMenu(menuLabel);
        popupMenu.setFont(newFont);
        // Raises only the minimum height to 25 and keeps the current minimum width.
        popupMenu.setMinimumSize(new Dimension(popupMenu.getMinimumSize().width, 25));
        popupMenu.addPopupMenuListener(popupMenuListener);
        return popupMenu;
    }
        
    private JToggleButton createToggleButton(final JPopupMenu popupMenu, String menuLabel, ImageIcon menuIcon) {
        final String fontName = BusinessUtility.getSetting("FONT_NAME");
        final Font newFont;
        if (fontName == null || fontName.isEmpty()) {
            newFont = new Font(connectButton.getFont().getFontName(), Font.BOLD, 14);
        } else {
            newFont = new Font(fontName, Font.BOLD, 14);
        }
        final JToggleButton menuToggleButton = new JToggleButton();
        menuToggleButton.setMinimumSize(new Dimension(menuToggleButton.getMinimumSize().width, 25));
        menuToggleButton.setFont(newFont);
        menuToggleButton.setOpaque(false);
        menuToggleButton.setFocusable(false);
        menuToggleButton.setVerticalAlignment(SwingConstants.CENTER);
        menuToggleButton.setVerticalTextPosition(SwingConstants.CENTER);
        menuToggleButton.setHorizontalAlignment(SwingConstants.CENTER);
        menuToggleButton.setHorizontalTextPosition(SwingConstants.TRAILING);
        
        AbstractAction popupAction = new AbstractAction(menuLabel, menuIcon) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Opens the popup directly below the button, aligned to its left edge.
                popupMenu.show(menuToggleButton, 0, menuToggleButton.getSize().height);
            }
            
        };
        menuToggleButton.setAction(popupAction);
        menuToggleButton.addMouseListener(toggleButtonMouseListener);
        rfidToolBar.add(menuToggleButton);
        return menuToggleButton;
    }

    

    /**
     * The first action goes straight onto the plain button. From the second action on, the button
     * is swapped for the toggle button at the same toolbar position and the popup is rebuilt from
     * the whole list. After the first swap the plain button is no longer in the toolbar, so index
     * is -1 and only the rebuild happens.
     */
    private void addTransferDocumentAction(Action transferDocumentAction) {
        transferFromDocumentActions.add(transferDocumentAction);
        if (transferFromDocumentActions.size() == 1) {
            transferFromButton.setAction(transferDocumentAction);
        } else {
            int index = rectifyToolBar.getComponentIndex(transferFromButton);
            if (index >= 0) {
                rectifyToolBar.remove(index);
                rectifyToolBar.add(transferFromMenuToggleButton, index);
            }

            // Old menu items are detached from the listener and their action before removal, so
            // the removed items no longer hold the actions that are re-added below.
            Component[] components = transferFromPopupMenu.getComponents();
            for (Component component : components) {
                if (component instanceof javax.swing.JMenuItem) {
                    ((javax.swing.JMenuItem) component).removeMouseListener(transferFromMenuItemMouseListener);
                    ((javax.swing.JMenuItem) component).setAction(null);
                }
                transferFromPopupMenu.remove(component);
            }
            Arrays.fill(components, null);

            for (Action action : transferFromDocumentActions) {
                JMenuItem menuItem = new JMenuItem(action);
                menuItem.addMouseListener(transferFromMenuItemMouseListener);
                transferFromPopupMenu.add(menuItem);
                // Clears the icon on the shared action itself, so any other component bound to the
                // same action also loses its icon.
                action.putValue(AbstractAction.SMALL_ICON, null);
            }
        }
    }    

    /**
     * The button joins transferFromButtonGroup, so only one button in the group can be selected at
     * a time.
     */
    private javax.swing.JToggleButton createTransferToggleButton(final JPopupMenu popupMenu, String menuLabel, ImageIcon menuIcon) {

        final javax.swing.JToggleButton toggleButton = new javax.swing.JToggleButton();

        toggleButton.setOpaque(false);
        toggleButton.setFocusable(false);
        toggleButton.setVerticalAlignment(SwingConstants.CENTER);
        toggleButton.setVerticalTextPosition(SwingConstants.CENTER);
        toggleButton.setHorizontalAlignment(SwingConstants.CENTER);
        toggleButton.setHorizontalTextPosition(SwingConstants.TRAILING);

        AbstractAction popupAction = new AbstractAction(menuLabel, menuIcon) {

            public void actionPerformed(ActionEvent e) {
                popupMenu.show(toggleButton, 0, toggleButton.getSize().height);
            }
        };
        toggleButton.setAction(popupAction);
        toggleButton.addMouseListener(transferFromToggleButtonMouseListener);
        transferFromButtonGroup.add(toggleButton);
        return toggleButton;
    }
    
    /**
     * Same scheme as addTransferDocumentAction, applied to the print toolbar and its own button,
     * popup and listener.
     */
    private void addPrnTransferDocumentAction(Action prnTransferDocumentAction) {
        prnTransferFromDocumentActions.add(prnTransferDocumentAction);
        if (prnTransferFromDocumentActions.size() == 1) {
            prnTransferFromButton.setAction(prnTransferDocumentAction);
        } else {
            int index = printToolBar.getComponentIndex(prnTransferFromButton);
            if (index >= 0) {
                printToolBar.remove(index);
                printToolBar.add(prnTransferFromMenuToggleButton, index);
            }

            Component[] components = prnTransferFromPopupMenu.getComponents();
            for (Component component : components) {
                if (component instanceof javax.swing.JMenuItem) {
                    ((javax.swing.JMenuItem) component).removeMouseListener(prnTransferFromMenuItemMouseListener);
                    ((javax.swing.JMenuItem) component).setAction(null);
                }
                prnTransferFromPopupMenu.remove(component);
            }
            Arrays.fill(components, null);

            for (Action action : prnTransferFromDocumentActions) {
                JMenuItem menuItem = new JMenuItem(action);
                menuItem.addMouseListener(prnTransferFromMenuItemMouseListener);
                prnTransferFromPopupMenu.add(menuItem);
                action.putValue(AbstractAction.SMALL_ICON, null);
            }
        }
    }        

}
