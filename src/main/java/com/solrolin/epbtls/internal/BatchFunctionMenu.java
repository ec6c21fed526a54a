/*
 * Builds a "Batch" Swing menu of nine batch-operation items, labels them through a message lookup
 * (or fixed English text at design time), and relays each item click to every registered
 * BatchFunctionMenuListener. A click reaches actionPerformed, which finds the source item by
 * identity and calls the public method of the same operation; that method loops over the listener
 * list. Which items are enabled depends on a document status character:
 * setSpecifiedDocumentStatusFlg stores it and calls rollStateMachine, which disables all items and
 * then re-enables the set mapped to that status. The constructor fills that map, and all items
 * start hidden.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class BatchFunctionMenu extends JMenu implements ActionListener, Translatable {

    /**
     * Each constant's name matches a key string the constructor passes to getMessage, and its
     * value matches the text passed with that key.
     */
    public static final String MSG_ID_1 = "Batch";
    public static final String MSG_ID_2 = "Batch Change Store Ids";
    public static final String MSG_ID_3 = "Batch Markup";
    public static final String MSG_ID_4 = "Batch Apply Min Prices";
    public static final String MSG_ID_5 = "Batch Update Price Book";
    public static final String MSG_ID_6 = "Batch Update";
    public static final String MSG_ID_7 = "Batch Apply Price Book";
    public static final String MSG_ID_8 = "Batch Gen MPS";
    public static final String MSG_ID_9 = "Batch Adjust Value";
    public static final String MSG_ID_10 = "Batch Assign Batch Id";

    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * Compares the event source by reference against each item field, so events from any other
     * component fall through every branch and are ignored.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == batchChangeStoreIdsMenuItem) {
            batchChangeStoreIds();
        } else if (e.getSource() == batchMarkupMenuItem) {
            batchMarkup();
        } else if (e.getSource() == batchApplyMinPricesMenuItem) {
            batchApplyMinPrices();
        } else if (e.getSource() == batchUpdatePriceBookMenuItem) {
            batchUpdatePriceBook();
        } else if (e.getSource() == batchUpdateMenuItem) {
            batchUpdate();
        } else if (e.getSource() == batchApplyPriceBookMenuItem) {
            batchApplyPriceBook();
        } else if (e.getSource() == batchGenMpsMenuItem) {
            batchGenMps();
        } else if (e.getSource() == batchAdjustValueMenuItem) {
            batchAdjustValue();
        } else if (e.getSource() == batchAssignBatchIdMenuItem) {
            batchAssignBatchId();
        }
    }

    /**
     * Backed by an ArrayList, so adding the same listener twice makes it receive every operation
     * twice.
     */
    public void addBatchFunctionMenuListenerListener(BatchFunctionMenuListener batchFunctionMenuListener) {
        this.listeners.add(batchFunctionMenuListener);
    }

    /**
     * Removes only the first equal entry, so a listener added twice needs two removals.
     */
    public void removeBatchFunctionMenuListenerListener(BatchFunctionMenuListener batchFunctionMenuListener) {
        this.listeners.remove(batchFunctionMenuListener);
    }

    /**
     * Does nothing at design time; otherwise the result depends only on the status argument, not
     * on what was enabled before.
     */
    public void rollStateMachine(Character status) {
        if (Beans.isDesignTime()) {
            return;
        }
        System.out.println("Change availability for batch function menu");

        // Everything is disabled first so items enabled for an earlier status do not stay enabled
        // when the new status maps to fewer items.
        batchApplyMinPricesMenuItem.setEnabled(false);
        batchChangeStoreIdsMenuItem.setEnabled(false);
        batchMarkupMenuItem.setEnabled(false);
        batchUpdatePriceBookMenuItem.setEnabled(false);
        batchUpdateMenuItem.setEnabled(false);
        batchApplyPriceBookMenuItem.setEnabled(false);
        batchGenMpsMenuItem.setEnabled(false);
        batchAdjustValueMenuItem.setEnabled(false);
        batchAssignBatchIdMenuItem.setEnabled(false);

        // A null status, or one with no map entry (get returns null), leaves all nine items
        // disabled; for example POSTED enables only batchGenMpsMenuItem, while ACTIVE or APPROVING
        // enables all nine.
        if (status != null) {
            Set<JMenuItem> menuItems = statusToFuntionMapping.get(status);
            System.out.println("----status:" + status);
            if (menuItems != null) {
                for (JMenuItem menuItem : menuItems) {
                    menuItem.setEnabled(true);
                }
            }
        }
    }

    /**
     * Calls listeners in the order they were added; an exception from one stops the loop so later
     * listeners are skipped, and a listener that adds or removes listeners during the call makes
     * the ArrayList iterator throw ConcurrentModificationException. This and the methods below do
     * not check the item's enabled state when called directly.
     */
    public void batchChangeStoreIds() {
        for (BatchFunctionMenuListener batchFunctionMenuListener : listeners) {
            batchFunctionMenuListener.batchChangeStoreIds();
        }
    }

    public void batchMarkup() {
        for (BatchFunctionMenuListener batchFunctionMenuListener : listeners) {
            batchFunctionMenuListener.batchMarkup();
        }
    }

    public void batchApplyMinPrices() {
        for (BatchFunctionMenuListener batchFunctionMenuListener : listeners) {
            batchFunctionMenuListener.batchApplyMinPrices();
        }
    }

    public void batchUpdatePriceBook() {
        for (BatchFunctionMenuListener batchFunctionMenuListener : listeners) {
            batchFunctionMenuListener.batchUpdatePriceBook();
        }
    }

    public void batchUpdate() {
        for (BatchFunctionMenuListener batchFunctionMenuListener : listeners) {
            batchFunctionMenuListener.batchUpdate();
        }
    }

    public void batchApplyPriceBook() {
        for (BatchFunctionMenuListener batchFunctionMenuListener : listeners) {
            batchFunctionMenuListener.batchApplyPriceBook();
        }
    }

    /**
     * The only operation enabled for the POSTED status, per the mapping built in the constructor.
     */
    public void batchGenMps() {
        for (BatchFunctionMenuListener batchFunctionMenuListener : listeners) {
            batchFunctionMenuListener.batchGenMps();
        }
    }

    public void batchAdjustValue() {
        for (BatchFunctionMenuListener batchFunctionMenuListener : listeners) {
            batchFunctionMenuListener.batchAdjustValue();
        }
    }

    public void batchAssignBatchId() {
        for (BatchFunctionMenuListener batchFunctionMenuListener : listeners) {
            batchFunctionMenuListener.batchAssignBatchId();
        }
    }
    /**
     * All items start hidden; rollStateMachine changes only their enabled state, never their
     * visibility.
     */
    public final JMenuItem batchChangeStoreIdsMenuItem = new JMenuItem();
    public final JMenuItem batchMarkupMenuItem = new JMenuItem();
    public final JMenuItem batchApplyMinPricesMenuItem = new JMenuItem();
    public final JMenuItem batchUpdatePriceBookMenuItem = new JMenuItem();
    public final JMenuItem batchUpdateMenuItem = new JMenuItem();
    public final JMenuItem batchApplyPriceBookMenuItem = new JMenuItem();
    public final JMenuItem batchGenMpsMenuItem = new JMenuItem();
    public final JMenuItem batchAdjustValueMenuItem = new JMenuItem();
    public final JMenuItem batchAssignBatchIdMenuItem = new JMenuItem();
    /**
     * Filled only through the add and remove methods; each batch method iterates it directly.
     */
    private final List<BatchFunctionMenuListener> listeners = new ArrayList<BatchFunctionMenuListener>();
    /**
     * One static font instance shared by the menu and every item across all instances.
     */
    private static final Font font = new Font("SansSerif", Font.BOLD, 12);
    /**
     * These are map keys in statusToFuntionMapping; HashMap compares Character keys with equals,
     * so an autoboxed character with the same value finds the same entry as these objects.
     */
    private static final Character ACTIVE = new Character('A');
    private static final Character POSTED = new Character('E');
    private static final Character APPROVING = new Character('C');
    /**
     * Null until setSpecifiedDocumentStatusFlg is called; the getter just returns what was last
     * stored.
     */
    private Character specifiedDocumentStatusFlg;
    /**
     * Maps a status character to the items it enables; ACTIVE and APPROVING point to one shared
     * set, POSTED to its own.
     */
    private final Map<Character, Set<JMenuItem>> statusToFuntionMapping = new HashMap<Character, Set<JMenuItem>>();

    public BatchFunctionMenu() {
        // At design time the labels are fixed strings and no message lookup is made.
        if (Beans.isDesignTime()) {
            this.setText("Batch");
            this.setFont(font);

            this.batchChangeStoreIdsMenuItem.setFont(font);
            this.batchChangeStoreIdsMenuItem.setText("Batch Change Store Ids");
            this.add(batchChangeStoreIdsMenuItem);

            this.batchMarkupMenuItem.setFont(font);
            this.batchMarkupMenuItem.setText("Batch Markup");
            this.add(batchMarkupMenuItem);

            this.batchApplyMinPricesMenuItem.setFont(font);
            this.batchApplyMinPricesMenuItem.setText("Batch Apply Min Prices");
            this.add(batchApplyMinPricesMenuItem);

            this.batchUpdatePriceBookMenuItem.setFont(font);
            this.batchUpdatePriceBookMenuItem.setText("Batch Markup");
            this.add(batchUpdatePriceBookMenuItem);

            this.batchUpdateMenuItem.setFont(font);
            this.batchUpdateMenuItem.setText("Batch Markup");
            this.add(batchUpdateMenuItem);

            this.batchApplyPriceBookMenuItem.setFont(font);
            this.batchApplyPriceBookMenuItem.setText("Batch Apply Price Book");
            this.add(batchApplyPriceBookMenuItem);

            this.batchGenMpsMenuItem.setFont(font);
            this.batchGenMpsMenuItem.setText("Batch Gen MPS");
            this.add(batchGenMpsMenuItem);

            this.batchAdjustValueMenuItem.setFont(font);
            this.batchAdjustValueMenuItem.setText("Batch Adjust Value");
            this.add(batchAdjustValueMenuItem);

            this.batchAssignBatchIdMenuItem.setFont(font);
            this.batchAssignBatchIdMenuItem.setText("Batch Assign Batch Id");
            this.add(batchAssignBatchIdMenuItem);

        } else {
            EpMsg epMsg = null;
            // The lookup uses getClass().getSimpleName(), so a subclass would look messages up
            // under its own name rather than this class's.
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", "Batch", null);
            this.setText(epMsg.getMsg());
            this.setFont(font);

            this.batchChangeStoreIdsMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", "Batch Change Store Ids", null);
            this.batchChangeStoreIdsMenuItem.setText(epMsg.getMsg());
            this.add(batchChangeStoreIdsMenuItem);

            this.batchMarkupMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_3", "Batch Markup", null);
            this.batchMarkupMenuItem.setText(epMsg.getMsg());
            this.add(batchMarkupMenuItem);

            this.batchApplyMinPricesMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_4", "Batch Apply Min Prices", null);
            this.batchApplyMinPricesMenuItem.setText(epMsg.getMsg());
            this.add(batchApplyMinPricesMenuItem);

            this.batchUpdatePriceBookMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_5", "Batch Update Price Book", null);
            this.batchUpdatePriceBookMenuItem.setText(epMsg.getMsg());
            this.add(batchUpdatePriceBookMenuItem);

            this.batchUpdateMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_6", "Batch Update", null);
            this.batchUpdateMenuItem.setText(epMsg.getMsg());
            this.add(batchUpdateMenuItem);

            this.batchApplyPriceBookMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_7", "Batch Apply Price Book", null);
            this.batchApplyPriceBookMenuItem.setText(epMsg.getMsg());
            this.add(batchApplyPriceBookMenuItem);

            this.batchGenMpsMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_8", "Batch Gen MPS", null);
            this.batchGenMpsMenuItem.setText(epMsg.getMsg());
            this.add(batchGenMpsMenuItem);

            this.batchAdjustValueMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_9", "Batch Adjust Value", null);
            this.batchAdjustValueMenuItem.setText(epMsg.getMsg());
            this.add(batchAdjustValueMenuItem);

            this.batchAssignBatchIdMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_10", "Batch Assign Batch Id", null);
            this.batchAssignBatchIdMenuItem.setText(epMsg.getMsg());
            this.add(batchAssignBatchIdMenuItem);
        }

        // This one set instance is stored under both ACTIVE and APPROVING, so changing it later
        // changes what both statuses enable.
        Set<JMenuItem> availableMenuItems = new HashSet<JMenuItem>();
        availableMenuItems.add(batchApplyMinPricesMenuItem);
        availableMenuItems.add(batchChangeStoreIdsMenuItem);
        availableMenuItems.add(batchMarkupMenuItem);
        availableMenuItems.add(batchUpdatePriceBookMenuItem);
        availableMenuItems.add(batchUpdateMenuItem);
        availableMenuItems.add(batchApplyPriceBookMenuItem);
        availableMenuItems.add(batchGenMpsMenuItem);
        availableMenuItems.add(batchAdjustValueMenuItem);
        availableMenuItems.add(batchAssignBatchIdMenuItem);
        statusToFuntionMapping.put(ACTIVE, availableMenuItems);
        statusToFuntionMapping.put(APPROVING, availableMenuItems);

        // POSTED gets a separate set holding only the MPS generation item.
        Set<JMenuItem> availableMenuItemsPosted = new HashSet<JMenuItem>();
        availableMenuItemsPosted.add(batchGenMpsMenuItem);
        statusToFuntionMapping.put(POSTED, availableMenuItemsPosted);

        // This menu is the single ActionListener of each item, which is why actionPerformed must
        // tell the items apart by source.
        batchChangeStoreIdsMenuItem.addActionListener(this);
        batchMarkupMenuItem.addActionListener(this);
        batchApplyMinPricesMenuItem.addActionListener(this);
        batchUpdatePriceBookMenuItem.addActionListener(this);
        batchUpdateMenuItem.addActionListener(this);
        batchApplyPriceBookMenuItem.addActionListener(this);
        batchGenMpsMenuItem.addActionListener(this);
        batchAdjustValueMenuItem.addActionListener(this);
        batchAssignBatchIdMenuItem.addActionListener(this);

        // Every item starts hidden whichever constructor branch ran.
        batchChangeStoreIdsMenuItem.setVisible(false);
        batchMarkupMenuItem.setVisible(false);
        batchApplyMinPricesMenuItem.setVisible(false);
        batchUpdatePriceBookMenuItem.setVisible(false);
        batchUpdateMenuItem.setVisible(false);
        batchApplyPriceBookMenuItem.setVisible(false);
        batchGenMpsMenuItem.setVisible(false);
        batchAdjustValueMenuItem.setVisible(false);
        batchAssignBatchIdMenuItem.setVisible(false);
    }

    public Character getSpecifiedDocumentStatusFlg() {
        return specifiedDocumentStatusFlg;
    }

    /**
     * Applying a status immediately re-runs rollStateMachine; passing null disables every item.
     */
    public void setSpecifiedDocumentStatusFlg(Character specifiedDocumentStatusFlg) {
        this.specifiedDocumentStatusFlg = specifiedDocumentStatusFlg;
        rollStateMachine(this.specifiedDocumentStatusFlg);
    }
}
