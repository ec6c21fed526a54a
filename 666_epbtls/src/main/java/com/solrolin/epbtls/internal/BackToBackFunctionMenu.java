/*
 * Builds a "B2B" Swing menu of six actions and passes each click on to every registered
 * BackToBackFunctionMenuListener. A click reaches actionPerformed, which matches the event source
 * against the item fields and calls the public method of the same name, and that method loops over
 * the listener list. Setting the document status flag runs rollStateMachine, which turns items on
 * or off through statusToFuntionMapping, built in the constructor. At design time the labels are
 * fixed text and status changes are ignored. At run time the labels come from a message lookup
 * keyed by the MSG_ID constant names.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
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

public class BackToBackFunctionMenu extends JMenu implements ActionListener, Translatable {

    /**
     * Default label texts. The run-time constructor branch passes each constant's name, for
     * example "MSG_ID_2", as the lookup key and its value as the text, and the design-time branch
     * uses the same strings directly.
     */
    public static final String MSG_ID_1 = "B2B";
    public static final String MSG_ID_2 = "Generate RFQ";
    public static final String MSG_ID_3 = "View RFQ Generation Log";
    public static final String MSG_ID_4 = "Allocate";
    public static final String MSG_ID_5 = "Generate PO";
    public static final String MSG_ID_6 = "View PO Generation Log";
    public static final String MSG_ID_7 = "Allocate Def Supplier";

    /**
     * App code passed to every message lookup in the constructor.
     */
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * Items are matched by reference against the event source. Every item registers this menu as
     * its listener in the constructor, and an event from any other source matches no branch and
     * has no effect.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == generateRfqMenuItem) {
            generateRfq();
        } else if (e.getSource() == viewRfqGenerationLogMenuItem) {
            viewRfqGenerationLog();
        } else if (e.getSource() == allocateMenuItem) {
            allocate();
        } else if (e.getSource() == generatePoMenuItem) {
            generatePo();
        } else if (e.getSource() == viewPoGenerationLogMenuItem) {
            viewPoGenerationLog();
        } else if (e.getSource() == allocateDefSupplierMenuItem) {
            allocateDefSupplier();
        }
    }

    /**
     * Listeners are kept in an ArrayList, so adding the same listener twice makes it run twice per
     * click, and remove drops only the first match.
     */
    public void addBackToBackFunctionMenuListenerListener(BackToBackFunctionMenuListener backToBackFunctionMenuListener) {
        listeners.add(backToBackFunctionMenuListener);
    }

    public void removeBackToBackFunctionMenuListenerListener(BackToBackFunctionMenuListener backToBackFunctionMenuListener) {
        listeners.remove(backToBackFunctionMenuListener);
    }

    /**
     * At design time this returns before changing any item.
     */
    public void rollStateMachine(Character status) {
        if (Beans.isDesignTime()) {
            return;
        }
        System.out.println("Change availability for back to back function menu");
        //Turn off all functions before enabling the specific for the status
        generateRfqMenuItem.setEnabled(false);
        viewRfqGenerationLogMenuItem.setEnabled(false);
        allocateMenuItem.setEnabled(false);
        generatePoMenuItem.setEnabled(false);
        viewPoGenerationLogMenuItem.setEnabled(false);
        allocateDefSupplierMenuItem.setEnabled(false);
        // A status found in the mapping, for example 'A', enables all six items. A null status or
        // an unmapped character such as 'X' finds no set and leaves every item disabled until the
        // two lines below.
        if (status != null) {
            Set<JMenuItem> menuItems = statusToFuntionMapping.get(status);
            if (menuItems != null) {
                for (JMenuItem menuItem : menuItems) {
                    menuItem.setEnabled(true);
                }
            }
        }

        // These run after the mapping step, so both log viewers end enabled for every status,
        // including null and unmapped ones.
        viewPoGenerationLogMenuItem.setEnabled(true);
        viewRfqGenerationLogMenuItem.setEnabled(true);
    }

    /**
     * Calls each listener in registration order, and with no listeners a click does nothing. The
     * other five forwarding methods work the same way.
     */
    public void generateRfq() {
        for (BackToBackFunctionMenuListener backToBackFunctionMenuListener : listeners) {
            backToBackFunctionMenuListener.generateRfq();
        }
    }

    public void viewRfqGenerationLog() {
        for (BackToBackFunctionMenuListener backToBackFunctionMenuListener : listeners) {
            backToBackFunctionMenuListener.viewRfqGenerationLog();
        }
    }

    public void allocate() {
        for (BackToBackFunctionMenuListener backToBackFunctionMenuListener : listeners) {
            backToBackFunctionMenuListener.allocate();
        }
    }

    public void generatePo() {
        for (BackToBackFunctionMenuListener backToBackFunctionMenuListener : listeners) {
            backToBackFunctionMenuListener.generatePo();
        }
    }

    public void viewPoGenerationLog() {
        for (BackToBackFunctionMenuListener backToBackFunctionMenuListener : listeners) {
            backToBackFunctionMenuListener.viewPoGenerationLog();
        }
    }

    public void allocateDefSupplier() {
        for (BackToBackFunctionMenuListener backToBackFunctionMenuListener : listeners) {
            backToBackFunctionMenuListener.allocateDefSupplier();
        }
    }

    /**
     * Hands the given bean and this menu's own ApplicationHomeVariable to
     * EpbBeansUtility.copyContent. The held instance is final, so it is filled in place rather
     * than replaced.
     */
    public void setApplicationHomeVariableValues(ApplicationHomeVariable applicationHomeVariable) {
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
    }
    /**
     * Public and final: outside code can reach the items, while the references that
     * actionPerformed compares and rollStateMachine toggles never change.
     */
    public final JMenuItem generateRfqMenuItem = new JMenuItem();
    public final JMenuItem viewRfqGenerationLogMenuItem = new JMenuItem();
    public final JMenuItem allocateMenuItem = new JMenuItem();
    public final JMenuItem generatePoMenuItem = new JMenuItem();
    public final JMenuItem viewPoGenerationLogMenuItem = new JMenuItem();
    public final JMenuItem allocateDefSupplierMenuItem = new JMenuItem();
    private final List<BackToBackFunctionMenuListener> listeners = new ArrayList<BackToBackFunctionMenuListener>();
    /**
     * One bold 12-point font shared by the menu and all six items of every instance.
     */
    private static final Font font = new Font("SansSerif", Font.BOLD, 12);
    /**
     * Status codes that the constructor maps to menu items, and the only keys in the mapping.
     */
    private static final Character ACTIVE = new Character('A');
    private static final Character APPROVING = new Character('C');
    private static final Character APPROVED = new Character('H');
    private static final Character POSTING = new Character('D');
    private static final Character POSTED = new Character('E');
    /**
     * Last status given to setSpecifiedDocumentStatusFlg, and null until then.
     */
    private Character specifiedDocumentStatusFlg;
    /**
     * Maps a status code to the items enabled for it. It is filled once in the constructor, and
     * all five codes share one Set instance.
     */
    private final Map<Character, Set<JMenuItem>> statusToFuntionMapping = new HashMap<Character, Set<JMenuItem>>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /** Creates a new instance of BackToBackFunctionMenu */
    public BackToBackFunctionMenu() {
        // The design-time branch sets the same texts as the MSG_ID constants without calling the
        // message lookup.
        if (Beans.isDesignTime()) {
            setText("B2B");
            setFont(font);
            generateRfqMenuItem.setFont(font);
            generateRfqMenuItem.setText("Generate RFQ");
            add(generateRfqMenuItem);
            viewRfqGenerationLogMenuItem.setFont(font);
            viewRfqGenerationLogMenuItem.setText("View RFQ Generation Log");
            add(viewRfqGenerationLogMenuItem);
            allocateMenuItem.setFont(font);
            allocateMenuItem.setText("Allocate");
            add(allocateMenuItem);
            generatePoMenuItem.setFont(font);
            generatePoMenuItem.setText("Generate PO");
            add(generatePoMenuItem);
            viewPoGenerationLogMenuItem.setFont(font);
            viewPoGenerationLogMenuItem.setText("View PO Generation Log");
            add(viewPoGenerationLogMenuItem);
            allocateDefSupplierMenuItem.setFont(font);
            allocateDefSupplierMenuItem.setText("Allocate Def Supplier");
            add(allocateDefSupplierMenuItem);
        } else {
            EpMsg epMsg;
            // Each label comes from getMessage with the session charset, the app code, the simple
            // class name, the constant's name as key and its value as text. The returned EpMsg
            // supplies the text shown.
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            setText(epMsg.getMsg());
            setFont(font);
            generateRfqMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            generateRfqMenuItem.setText(epMsg.getMsg());
            add(generateRfqMenuItem);
            viewRfqGenerationLogMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
            viewRfqGenerationLogMenuItem.setText(epMsg.getMsg());
            add(viewRfqGenerationLogMenuItem);
            allocateMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
            allocateMenuItem.setText(epMsg.getMsg());
            add(allocateMenuItem);
            generatePoMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
            generatePoMenuItem.setText(epMsg.getMsg());
            add(generatePoMenuItem);
            viewPoGenerationLogMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
            viewPoGenerationLogMenuItem.setText(epMsg.getMsg());
            add(viewPoGenerationLogMenuItem);
            allocateDefSupplierMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
            allocateDefSupplierMenuItem.setText(epMsg.getMsg());
            add(allocateDefSupplierMenuItem);

        }
        // One set holding all six items is stored under every status, so any mapped status enables
        // everything. Giving a status its own subset needs a new Set rather than an edit to this
        // one, which the other statuses share.
        Set<JMenuItem> availableMenuItems = new HashSet<JMenuItem>();
        availableMenuItems.add(generateRfqMenuItem);
        availableMenuItems.add(viewRfqGenerationLogMenuItem);
        availableMenuItems.add(allocateMenuItem);
        availableMenuItems.add(generatePoMenuItem);
        availableMenuItems.add(viewPoGenerationLogMenuItem);
        availableMenuItems.add(allocateDefSupplierMenuItem);

        statusToFuntionMapping.put(ACTIVE, availableMenuItems);
        statusToFuntionMapping.put(APPROVED, availableMenuItems);
        statusToFuntionMapping.put(APPROVING, availableMenuItems);
        statusToFuntionMapping.put(POSTING, availableMenuItems);
        statusToFuntionMapping.put(POSTED, availableMenuItems);

        // Registered in both branches, so design-time instances also dispatch clicks.
        generateRfqMenuItem.addActionListener(this);
        viewRfqGenerationLogMenuItem.addActionListener(this);
        allocateMenuItem.addActionListener(this);
        generatePoMenuItem.addActionListener(this);
        viewPoGenerationLogMenuItem.addActionListener(this);
        allocateDefSupplierMenuItem.addActionListener(this);
        // Every item ends hidden. rollStateMachine changes only the enabled state, so the items
        // show only once something sets them visible.
        generateRfqMenuItem.setVisible(false);
        viewRfqGenerationLogMenuItem.setVisible(false);
        allocateMenuItem.setVisible(false);
        generatePoMenuItem.setVisible(false);
        viewPoGenerationLogMenuItem.setVisible(false);
        allocateDefSupplierMenuItem.setVisible(false);

    }

    public Character getSpecifiedDocumentStatusFlg() {
        return specifiedDocumentStatusFlg;
    }

    /**
     * Stores the flag and then reapplies the enabled states at once, so the items match the stored
     * status unless rollStateMachine is later called directly with another value.
     */
    public void setSpecifiedDocumentStatusFlg(Character specifiedDocumentStatusFlg) {
        this.specifiedDocumentStatusFlg = specifiedDocumentStatusFlg;
        rollStateMachine(this.specifiedDocumentStatusFlg);
    }
}
