package com.solrolin.app.barcodeprn.ui;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.solrolin.app.barcodeprn.internal.PluMasSale;
import com.solrolin.app.barcodeprn.internal.PluMasSaleRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTable;

public class BARCODEPRN2 extends javax.swing.JInternalFrame implements EpbApplication {

    private void doMultiSelectStkId() {
        // Builds a fresh context from the current home location, org and user on every call, so
        // the dialog always reflects the present session values.
        ApplicationHome applicationHome = new ApplicationHome("BARCODEPRN", EpbSharedObjects.getCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());

        String initialFilterString = "";
        // The current selection is passed in so the dialog opens with those stock ids already
        // marked.
        Object[] recoveringSelectionKeys = stkIdsFilterSelection.toArray();
        ValueContext[] valueContexts = {applicationHome};
        // The filter string is empty, so the dialog opens unfiltered. The "STK" code and the stock
        // master marks pick the list that is shown.
        Object[] selections = LOVViewBuilder.showLOVDialog("STK", LOVBeanMarks.STKMAS(), valueContexts, true, initialFilterString, recoveringSelectionKeys, false);
        // A null result keeps the previous selection untouched. Only a non-null result replaces
        // it.
        if (selections == null) {
            return;
        }
        stkIdsFilterSelection.clear();
        // An empty array leaves the selection cleared, so getMultiSelectStkIdClause then returns
        // null and no stock id filter applies.
        if (selections.length == 0) {
            return;
        }
        for (Object key : selections) {
            // Each returned key is cast to String, so a key of another type throws
            // ClassCastException. In that case the list stays cleared, or only partly filled.
            stkIdsFilterSelection.add((String) key);
        }
    }

    // Builds "STK_ID IN ('a','b',...)" from the selected stock ids, or null when nothing is selected
    private String getMultiSelectStkIdClause() {
        if (stkIdsFilterSelection != null && !stkIdsFilterSelection.isEmpty()) {
            StringBuilder selectedKeysInClauseBuilder = new StringBuilder();
            // Clears the new, still-empty builder, so it has no effect; the length checks below
            // rely on the builder starting empty.
            selectedKeysInClauseBuilder.delete(0, selectedKeysInClauseBuilder.length());
            for (String key : stkIdsFilterSelection) {
                // Null ids in the selection become an empty quoted value, '' in the clause,
                // instead of throwing.
                String keyString = (key == null ? "" : key.toString());
                // Single quotes are doubled and backslashes doubled, so an id such as O'B becomes
                // 'O''B' inside the literal. Quotes are replaced first, so the two replacements
                // never act on each other's output.
                String smoothedKeyString = keyString.replace("'", "''").replace("\\", "\\\\");

                // A comma goes before every key except the first, decided by whether anything has
                // been appended yet; two ids a and b give 'a','b'.
                selectedKeysInClauseBuilder.append(selectedKeysInClauseBuilder.length() == 0 ? "'" : ",'");
                selectedKeysInClauseBuilder.append(smoothedKeyString);
                selectedKeysInClauseBuilder.append("'");
            }
            // The builder holds at least one quoted key here, since the list is non-empty and even
            // a null key adds ''. So the wrapper is always applied on this branch.
            if (selectedKeysInClauseBuilder.length() != 0) {
                selectedKeysInClauseBuilder.insert(0, "STK_ID IN (");
                selectedKeysInClauseBuilder.append(")");
            }
            return selectedKeysInClauseBuilder.toString();
        } else {
            return null;
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Static Data">
    private static final BigDecimal ONE = BigDecimal.ONE;
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Non-Static Data">
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    private final PluMasSaleRenderingConvertor pluMasSaleRenderingConvertor = new PluMasSaleRenderingConvertor();
    private String prntypeSetting = "A";
    private String prnTimeContSetting = "N";
    /**
     * Static, so it is shared by every instance of this frame and kept across openings within the
     * same JVM.
     */
    private static File lastSavingDirectory = null;
    /**
     * Holds the stock ids picked in the multi-select dialog. The list is replaced as a whole by
     * doMultiSelectStkId and read to build the IN clause.
     */
    private final List<String> stkIdsFilterSelection = new ArrayList();
    private final Action showMultiLineDialogAction;
    private static final KeyStroke KEY_STROKE_CTRL_ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK);
    private static final String ACTION_MAP_KEY_CTRL_ENTER = "ctrlEnter";
    // </editor-fold>

    public List<PluMasSale> PlumassalePrintList;
    public JLabel brandIdLabel;
    public GeneralLovButton brandIdLovButton;
    public JTextField brandIdTextField;
    public JTextField brandNameTextField;
    public JPanel buttonPanel;
    public JLabel cat1IdLabel;
    public GeneralLovButton cat1IdLovButton;
    public JTextField cat1IdTextField;
    public JTextField cat1NameTextField;
    public JLabel cat2IdLabel;
    public GeneralLovButton cat2IdLovButton;
    public JTextField cat2IdTextField;
    public JTextField cat2NameTextField;
    public JLabel cat3IdLabel;
    public GeneralLovButton cat3IdLovButton;
    public JTextField cat3IdTextField;
    public JTextField cat3NameTextField;
    public JLabel cat4IdLabel;
    public GeneralLovButton cat4IdLovButton;
    public JTextField cat4IdTextField;
    public JTextField cat4NameTextField;
    public JLabel cat5IdLabel;
    public GeneralLovButton cat5IdLovButton;
    public JTextField cat5IdTextField;
    public JTextField cat5NameTextField;
    public JLabel cat6IdLabel;
    public GeneralLovButton cat6IdLovButton;
    public JTextField cat6IdTextField;
    public JTextField cat6NameTextField;
    public JLabel cat7IdLabel;
    public GeneralLovButton cat7IdLovButton;
    public JTextField cat7IdTextField;
    public JTextField cat7NameTextField;
    public JLabel cat8IdLabel;
    public GeneralLovButton cat8IdLovButton;
    public JTextField cat8IdTextField;
    public JTextField cat8NameTextField;
    public JButton clearButton;
    public JPanel criteriaPanel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JButton exitButton;
    public JButton exportButton;
    public EpbTableToolBar extendedPlumassaleEpbTableToolBar;
    public List<PluMasSale> extendedPlumassalePrintList;
    public JScrollPane extendedPlumassalePrintScrollPane;
    public JXTable extendedPlumassalePrintTable;
    public JScrollPane extendedPlumassaleScrollPane;
    public JTable extendedPlumassaleTable;
    public JPanel linePanel;
    public JLabel lineTypeLabel;
    public GeneralSystemConstantComboBox lineTypeSystemConstantComboBox;
    public JPanel mainPanel;
    public JLabel modelLabel;
    public JTextField modelTextField;
    public JLabel pluIdLabel;
    public GeneralLovButton pluIdLovButton;
    public JTextField pluIdTextField;
    public JButton printButton;
    public JLabel printTimesLabel;
    public JTextField printTimesTextField;
    public JButton queryButton;
    public JCheckBox selectionCheckBox;
    public JLabel statusFlgLabel;
    public GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    public JButton stkId2CollectorButton;
    public JComboBox stkId2ComboBox;
    public JLabel stkId2Label;
    public GeneralLovButton stkId2LovButton;
    public JTextField stkId2TextField;
    public JComboBox stkIdComboBox;
    public JLabel stkIdLabel;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public JTextField stkName2TextField;
    public JTextField stkNameTextField;
    public JPanel tablePanel;
    public JPanel tablePanel1;
    public JButton transferButton;
    public JButton transferFromGRButton;
    private BindingGroup bindingGroup;

    /**
     * The no-argument form passes null through to preInit.
     */
    public BARCODEPRN2() {
        this(null);
    }

    public BARCODEPRN2(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        // Assigned after initComponents, so anything that runs during initComponents sees this
        // field as null. postInit runs after it and can bind the action.
        this.showMultiLineDialogAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The event source must be a JTable, or the cast throws. The action is meant to be
                // bound to table key strokes, such as the Ctrl+Enter stroke defined above.
                doShowMultiLineDialog((JTable) e.getSource());
            }
        };
        postInit();
    }

    @Override
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

}
