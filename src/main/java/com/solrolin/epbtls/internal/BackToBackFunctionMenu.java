/*
 * Builds the "B2B" menu of six back-to-back items: Generate RFQ, View RFQ Generation Log,
 * Allocate, Generate PO, View PO Generation Log and Allocate Def Supplier. A click on an item
 * reaches actionPerformed, which calls the matching public method, and that method forwards the
 * call to every registered BackToBackFunctionMenuListener. The caller sets a document status with
 * setSpecifiedDocumentStatusFlg, and rollStateMachine looks that status up in
 * statusToFuntionMapping to decide which items are enabled. At design time the labels are fixed
 * English texts, and no database lookup runs.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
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

import javax.swing.JMenuItem;

public class BackToBackFunctionMenu extends javax.swing.JMenu implements ActionListener, Translatable {

    /**
     * Returns the same application code that the constructor passes to
     * EpbCommonQueryUtility.getMessage when it looks up the runtime labels.
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * The source is compared by identity against the six item fields. An event from any other
     * component matches no branch and is ignored.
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
     * Listeners are kept in an ArrayList, so adding the same listener twice makes it run twice for
     * each click.
     */
    public void addBackToBackFunctionMenuListenerListener(BackToBackFunctionMenuListener l) {
        listeners.add(l);
    }
    
    /**
     * ArrayList.remove(Object) removes only the first equal entry, so a listener that was added
     * twice stays registered once.
     */
    public void removeBackToBackFunctionMenuListenerListener(BackToBackFunctionMenuListener l) {
        listeners.remove(l);
    }
    
    /**
     * Does nothing at design time, so a GUI builder never hits the status lookup. It changes only
     * the enabled state of the items, never the visibility set in the constructor.
     */
    public void rollStateMachine(Character status) {
        if (Beans.isDesignTime()) {
            return;
        }
        System.out.println("Change availability for back to back function menu");
        // All six items start disabled on every call, so items enabled for an earlier status do
        // not stay on after the status changes.
        generateRfqMenuItem.setEnabled(false);
        viewRfqGenerationLogMenuItem.setEnabled(false);
        allocateMenuItem.setEnabled(false);
        generatePoMenuItem.setEnabled(false);
        viewPoGenerationLogMenuItem.setEnabled(false);
        allocateDefSupplierMenuItem.setEnabled(false);
        // A null status, or a status with no entry in the map, leaves every action item disabled.
        // For example, 'A' (ACTIVE) enables all six items, while any unmapped character enables
        // only the two log items below.
        if (status != null) {
            Set<JMenuItem> menuItems = statusToFuntionMapping.get(status);
            if (menuItems != null) {
                for (JMenuItem menuItem : menuItems) {
                    menuItem.setEnabled(true);
                }
            }
        }
        // The two log viewers are enabled last, which keeps them enabled whatever the status.
        viewPoGenerationLogMenuItem.setEnabled(true);
        viewRfqGenerationLogMenuItem.setEnabled(true);
    }
    
    /**
     * Calls every registered listener in the order it was added. The five methods below dispatch
     * their own listener method in the same way and can also be called directly, without a click.
     */
    public void generateRfq() {
        for (BackToBackFunctionMenuListener l : listeners) {
            l.generateRfq();
        }
    }
    
    public void viewRfqGenerationLog() {
        for (BackToBackFunctionMenuListener l : listeners) {
            l.viewRfqGenerationLog();
        }
    }
    
    public void allocate() {
        for (BackToBackFunctionMenuListener l : listeners) {
            l.allocate();
        }
    }
    
    public void generatePo() {
        for (BackToBackFunctionMenuListener l : listeners) {
            l.generatePo();
        }
    }
    
    public void viewPoGenerationLog() {
        for (BackToBackFunctionMenuListener l : listeners) {
            l.viewPoGenerationLog();
        }
    }
    
    public void allocateDefSupplier() {
        for (BackToBackFunctionMenuListener l : listeners) {
            l.allocateDefSupplier();
        }
    }
    
    /**
     * The field is final, so the values are taken over through EpbBeansUtility.copyContent rather
     * than by replacing the reference.
     */
    public void setApplicationHomeVariableValues(ApplicationHomeVariable applicationHomeVariable) {
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    /**
     * The Constant MSG_ID_1.
     */
    public static final String MSG_ID_1 = "B2B";

    /**
     * The Constant MSG_ID_2.
     */
    public static final String MSG_ID_2 = "Generate RFQ";

    /**
     * The Constant MSG_ID_3.
     */
    public static final String MSG_ID_3 = "View RFQ Generation Log";

    /**
     * The Constant MSG_ID_4.
     */
    public static final String MSG_ID_4 = "Allocate";

    /**
     * The Constant MSG_ID_5.
     */
    public static final String MSG_ID_5 = "Generate PO";

    /**
     * The Constant MSG_ID_6.
     */
    public static final String MSG_ID_6 = "View PO Generation Log";

    /**
     * The Constant MSG_ID_7.
     */
    public static final String MSG_ID_7 = "Allocate Def Supplier";

    
    /**
     * Each item is public and final. actionPerformed relies on these exact instances for its
     * identity checks.
     */
    public final javax.swing.JMenuItem generateRfqMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem viewRfqGenerationLogMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem allocateMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem generatePoMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem viewPoGenerationLogMenuItem = new javax.swing.JMenuItem();
    public final javax.swing.JMenuItem allocateDefSupplierMenuItem = new javax.swing.JMenuItem();
    /**
     * Holds the listeners in registration order, and they are notified in that order.
     */
    private final List<BackToBackFunctionMenuListener> listeners = new ArrayList<BackToBackFunctionMenuListener>();
    /**
     * Static, so the menu and all its items share one bold 12-point font.
     */
    private final static Font font = new Font("SansSerif", Font.BOLD, 12);
    /**
     * Holds the last status passed to setSpecifiedDocumentStatusFlg. It is null until that setter
     * is first called.
     */
    private Character specifiedDocumentStatusFlg;
    
    /**
     * statusToFuntionMapping is declared further down, but Java runs all field initializers before
     * the constructor body, so the map already exists when the constructor fills it.
     */
    public BackToBackFunctionMenu() {
        // At design time the fixed English labels are used, so no message query runs inside a GUI
        // builder.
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
            // At runtime each label is fetched by application code, class simple name and MSG_ID
            // key, and the English text is passed along with the request. The menu shows whatever
            // getMsg returns.
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", "B2B", null);
            this.setText(epMsg.getMsg());
            setFont(font);
            
            generateRfqMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", "Generate RFQ", null);
            generateRfqMenuItem.setText(epMsg.getMsg());
            add(generateRfqMenuItem);
            
            viewRfqGenerationLogMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_3", "View RFQ Generation Log", null);
            viewRfqGenerationLogMenuItem.setText(epMsg.getMsg());
            add(viewRfqGenerationLogMenuItem);
            
            allocateMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_4", "Allocate", null);
            allocateMenuItem.setText(epMsg.getMsg());
            add(allocateMenuItem);
            
            generatePoMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_5", "Generate PO", null);
            generatePoMenuItem.setText(epMsg.getMsg());
            add(generatePoMenuItem);
            
            viewPoGenerationLogMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_6", "View PO Generation Log", null);
            viewPoGenerationLogMenuItem.setText(epMsg.getMsg());
            add(viewPoGenerationLogMenuItem);
            
            allocateDefSupplierMenuItem.setFont(font);
            epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_7", "Allocate Def Supplier", null);
            allocateDefSupplierMenuItem.setText(epMsg.getMsg());
            add(allocateDefSupplierMenuItem);
        }
        
        // Every item, the two log viewers included, goes into one set.
        Set<JMenuItem> availableMenuItems = new HashSet<>();
        availableMenuItems.add(generateRfqMenuItem);
        availableMenuItems.add(viewRfqGenerationLogMenuItem);
        availableMenuItems.add(allocateMenuItem);
        availableMenuItems.add(generatePoMenuItem);
        availableMenuItems.add(viewPoGenerationLogMenuItem);
        availableMenuItems.add(allocateDefSupplierMenuItem);
        // The five statuses share this single set instance, so every one of them enables all six
        // items. Lookups work with any Character of the same value, because HashMap compares keys
        // with equals and hashCode.
        statusToFuntionMapping.put(ACTIVE, availableMenuItems);
        statusToFuntionMapping.put(APPROVED, availableMenuItems);
        statusToFuntionMapping.put(APPROVING, availableMenuItems);
        statusToFuntionMapping.put(POSTING, availableMenuItems);
        statusToFuntionMapping.put(POSTED, availableMenuItems);

        // Registering this menu as the only listener on each item sends every click through
        // actionPerformed.
        generateRfqMenuItem.addActionListener(this);
        viewRfqGenerationLogMenuItem.addActionListener(this);
        allocateMenuItem.addActionListener(this);
        generatePoMenuItem.addActionListener(this);
        viewPoGenerationLogMenuItem.addActionListener(this);
        allocateDefSupplierMenuItem.addActionListener(this);

        // Every item starts hidden. rollStateMachine never changes visibility, only the enabled
        // state.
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
     * Stores the status first and then re-applies the enable rules, so the enabled state follows
     * each change.
     */
    public void setSpecifiedDocumentStatusFlg(Character specifiedDocumentStatusFlg) {
        this.specifiedDocumentStatusFlg = specifiedDocumentStatusFlg;
        rollStateMachine(specifiedDocumentStatusFlg);
    }
    
    /**
     * The status to funtion mapping.
     */
    private final Map<Character, Set<JMenuItem>> statusToFuntionMapping = new HashMap<Character, Set<JMenuItem>>();
    /**
     * Filled only through setApplicationHomeVariableValues, and nothing else in this menu reads
     * it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The Constant ACTIVE.
     */
    private static final Character ACTIVE = new Character('A');

    /**
     * The Constant APPROVING.
     */
    private static final Character APPROVING = new Character('C');

    /**
     * The Constant APPROVED.
     */
    private static final Character APPROVED = new Character('H');

    /**
     * The Constant POSTING.
     */
    private static final Character POSTING = new Character('D');

    /**
     * The Constant POSTED.
     */
    private static final Character POSTED = new Character('E');
    
}
