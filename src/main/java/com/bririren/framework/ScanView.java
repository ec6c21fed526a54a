/*
 * Modal scan dialog built around a scan block. The constructor turns off the block's record
 * control and turns modification on, and adds the scanner's value contexts. It then copies in the
 * recovering sample rows and locks them, and wraps the scan block and each info block in full
 * views whose standard modification controls are off. A scan passes the typed text to the scanner
 * and lets a ScanAction veto the result. It then appends a blank row and replaces it with the
 * scanned object. Selection changes refresh the remove button and reload every info block filtered
 * on the selected row's properties. OK sorts rows into positive and negative lists by their
 * inserted, updated and removed flags; OK and Cancel both dispose the container.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Lets the user scan codes into a block. The rows of the recovering sample block are shown first
 * (they can be edited or removed); every scanned code is turned into a row by the scanner and
 * added. On OK the new and edited rows become the positive objects and the removed rows of the
 * recovering sample block the negative objects; on Cancel both stay empty.
 */
public class ScanView extends View implements ListSelectionListener {

    private static final Log LOG = LogFactory.getLog(ScanView.class);
    /**
     * Property that PropertyUtils.describe reports for getClass; loadInfos never turns it into a
     * criterion.
     */
    private static final String SKIPPING_PROPERTY = "class";
    /**
     * Key property copied onto scanned rows that have none.
     */
    private static final String PROPERTY_REC_KEY = "recKey";

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final Block scanBlock;
    /**
     * Own list filled from the caller's, so clearing it in cleanup leaves the caller's list
     * untouched.
     */
    private final List<Block> infoBlocks = new ArrayList<Block>();
    private final Scanner scanner;
    private final BlockFullPM scanBlockFullPM;
    private final BlockFullView scanBlockFullView;
    private final List<BlockFullPM> infoBlockFullPMs = new ArrayList<BlockFullPM>();
    private final List<BlockFullView> infoBlockFullViews = new ArrayList<BlockFullView>();
    /**
     * Filled only by doOK and emptied again by doCancel; read by callers after the dialog closes.
     */
    private final List<Object> positiveObjects = new ArrayList<Object>();
    private final List<Object> negativeObjects = new ArrayList<Object>();
    private final JTextField scanTextField = new JTextField();
    private final JLabel scanLabel = new JLabel();
    private final JLabel statusLabel = new JLabel();
    private final Action scanAction;
    private final Action removeAction;
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Number of rows copied from the recovering sample block; they occupy indexes 0 to
     * recoveredCount - 1 and are each passed to lockAt.
     */
    private final int recoveredCount;
    /**
     * Set once by cleanup; after that getSelectedBean returns null and a second cleanup does
     * nothing.
     */
    private boolean cleanedUp;

    /**
     * @param config the configuration of the client view, shared by the block views
     * @param recoveringSampleBlock the block whose rows are shown first (may be null)
     * @param scanBlock the block the scanned rows are put in
     * @param infoBlocks blocks showing information on the selected row (may be null)
     * @param scanner turns a scanned code into a row
     */
    public static ScanView createScanView(final Properties config, final Block recoveringSampleBlock, final Block scanBlock, final List<Block> infoBlocks, final Scanner scanner) {
        return new ScanView(config, recoveringSampleBlock, scanBlock, infoBlocks, scanner);
    }

    /**
     * Shows the scan view in a modal dialog and returns when it is closed.
     */
    public static void showScanDialog(final String title, final ScanView scanView) {
        View.showDialog(scanView, title);
    }

    private ScanView(final Properties config, final Block recoveringSampleBlock, final Block scanBlock, final List<Block> infoBlocks, final Scanner scanner) {
        this.scanBlock = scanBlock;
        this.scanner = scanner;
        if (infoBlocks != null) {
            this.infoBlocks.addAll(infoBlocks);
        }
        // rows are kept in this view until OK, never committed through the block; the block takes
        // the scanned rows, as a document's blocks take the user's
        this.scanBlock.setRecordControlIgnored(true);
        this.scanBlock.enableModification(true);
        // A ScanAction supplies its own contexts. Each non-null one that was not on the block
        // before this loop is added.
        if (scanner instanceof ScanAction) {
            final List<ValueContext> present = Arrays.asList(this.scanBlock.getValueContexts());
            for (ValueContext valueContext : ((ScanAction) scanner).getScanActionValueContexts()) {
                if (valueContext != null && !present.contains(valueContext)) {
                    this.scanBlock.addValueContext(valueContext);
                }
            }
        } else if (scanner instanceof ValueContext && !Arrays.asList(this.scanBlock.getValueContexts()).contains(scanner)) {
            this.scanBlock.addValueContext((ValueContext) scanner);
        }
        // cloneBlock fills the block from the sample. Without a sample the block is built from an
        // empty list, so recoveredCount is 0 and nothing is locked.
        if (recoveringSampleBlock != null) {
            this.scanBlock.cloneBlock(recoveringSampleBlock);
        } else {
            this.scanBlock.buildBlock(new ArrayList<Object>());
        }
        this.recoveredCount = this.scanBlock.getBlockSize();
        // Only the recovered rows are locked; rows appended later by doScan are not.
        for (int i = 0; i < recoveredCount; i++) {
            this.scanBlock.lockAt(i);
        }
        this.scanBlockFullPM = new BlockFullPM(this.scanBlock, config, false);
        this.scanBlockFullView = new BlockFullView(this.scanBlockFullPM);
        this.scanBlockFullPM.setView(this);
        // Standard insert, update and remove controls are switched off and hidden, so rows are
        // added only through doScan and removed only through doRemove.
        this.scanBlockFullPM.setStandardModificationEnabled(false);
        this.scanBlockFullView.setStandardModificationVisible(false);
        // Each info block gets its own PM and view; the two lists are kept in the same order as
        // infoBlocks.
        for (Block infoBlock : this.infoBlocks) {
            final BlockFullPM infoBlockFullPM = new BlockFullPM(infoBlock, config, false);
            final BlockFullView infoBlockFullView = new BlockFullView(infoBlockFullPM);
            infoBlockFullPM.setView(this);
            infoBlockFullPM.setStandardModificationEnabled(false);
            infoBlockFullView.setStandardModificationVisible(false);
            infoBlockFullPMs.add(infoBlockFullPM);
            infoBlockFullViews.add(infoBlockFullView);
        }
        scanAction = new AbstractAction(bundle.getString("ACTION_SCAN"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/scan16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doScan();
            }
        };
        removeAction = new AbstractAction(bundle.getString("ACTION_REMOVE"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/remove16_5.png"))) {
            public void actionPerformed(ActionEvent e) {
                doRemove();
            }
        };
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // initComponents must run after the info views exist, because it picks the layout from
        // infoBlockFullViews; postInit then wires the listener and key binding.
        initComponents();
        postInit();
    }

    /**
     * The new and edited rows, filled when the user confirmed with OK.
     */
    public List<Object> getPositiveObjects() {
        return positiveObjects;
    }

    /**
     * The rows of the recovering sample block the user removed, filled when the user confirmed
     * with OK.
     */
    public List<Object> getNegativeObjects() {
        return negativeObjects;
    }

    /**
     * The row selected in the scan block, or null.
     */
    public Object getSelectedBean() {
        if (cleanedUp) {
            return null;
        }
        final ListSelectionModel selectionModel = scanBlockFullPM.getBlockTablePM().getListSelectionModel();
        // Only the lowest selected index counts when several rows are selected; an index past the
        // block size, such as a stale selection, gives null.
        final int index = selectionModel.getMinSelectionIndex();
        if (index < 0 || index >= scanBlock.getBlockSize()) {
            return null;
        }
        return scanBlock.readObjectNow(index, null);
    }

    @Override
    public void cleanup() {
        // Idempotent: a second call returns at once.
        if (cleanedUp) {
            return;
        }
        cleanedUp = true;
        // Detached first, so valueChanged is no longer called once the info lists below are
        // cleared.
        scanBlockFullPM.getBlockTablePM().getListSelectionModel().removeListSelectionListener(this);
        scanBlockFullView.cleanup();
        for (BlockFullView infoBlockFullView : infoBlockFullViews) {
            infoBlockFullView.cleanup();
        }
        infoBlockFullViews.clear();
        infoBlockFullPMs.clear();
        infoBlocks.clear();
        removeAll();
    }

    public void valueChanged(ListSelectionEvent e) {
        // Intermediate events while a selection is being dragged are skipped; only the final one
        // refreshes the remove button and the info blocks.
        if (e.getValueIsAdjusting()) {
            return;
        }
        resetEnablements();
        loadInfos();
    }

    private void postInit() {
        scanBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
        // Setting the action on the text field makes Enter in the field run doScan.
        scanTextField.setAction(scanAction);
        // Escape anywhere in the focused window runs Cancel, through the inherited
        // KEY_STROKE_ESCAPE.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        resetEnablements();
        // Focus is requested later on the event thread, once the view has been placed in its
        // window.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                scanTextField.requestFocusInWindow();
            }
        });
    }

    private void initComponents() {
        setLayout(new BorderLayout(4, 4));
        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

        final JPanel scanPanel = new JPanel(new BorderLayout(4, 0));
        scanPanel.setOpaque(false);
        scanLabel.setText(bundle.getString("STRING_SCAN"));
        scanPanel.add(scanLabel, BorderLayout.WEST);
        scanPanel.add(scanTextField, BorderLayout.CENTER);
        final JButton removeButton = new JButton(removeAction);
        // The buttons here and below are not focusable, so keyboard focus stays in the scan field
        // between scans.
        removeButton.setFocusable(false);
        scanPanel.add(removeButton, BorderLayout.EAST);
        add(scanPanel, BorderLayout.NORTH);

        // Without info blocks the scan table fills the centre; otherwise it is split above a tab
        // pane with one tab per info block, titled by its description.
        if (infoBlockFullViews.isEmpty()) {
            add(scanBlockFullView, BorderLayout.CENTER);
        } else {
            final JTabbedPane infoTabbedPane = new JTabbedPane();
            for (BlockFullView infoBlockFullView : infoBlockFullViews) {
                infoTabbedPane.addTab(infoBlockFullView.getDescription(), infoBlockFullView);
            }
            final JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, scanBlockFullView, infoTabbedPane);
            splitPane.setOpaque(false);
            splitPane.setBorder(null);
            // The scan table gets 60% of any extra height.
            splitPane.setResizeWeight(0.6);
            add(splitPane, BorderLayout.CENTER);
        }

        final JPanel bottomPanel = new JPanel(new BorderLayout());
        bottomPanel.setOpaque(false);
        bottomPanel.add(statusLabel, BorderLayout.CENTER);
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 4, 0));
        buttonPanel.setOpaque(false);
        final JButton okButton = new JButton(okAction);
        final JButton cancelButton = new JButton(cancelAction);
        okButton.setFocusable(false);
        cancelButton.setFocusable(false);
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        bottomPanel.add(buttonPanel, BorderLayout.EAST);
        add(bottomPanel, BorderLayout.SOUTH);

        // The preferred height is 600 instead of 400 when info tabs are shown.
        setPreferredSize(new java.awt.Dimension(800, infoBlockFullViews.isEmpty() ? 400 : 600));
    }

    private void resetEnablements() {
        // Remove is enabled when at least one selected row is not already removed; selecting only
        // removed rows disables it.
        boolean removable = false;
        for (int index : getSelectedIndexes()) {
            if (!scanBlock.isRemovedRow(index)) {
                removable = true;
                break;
            }
        }
        removeAction.setEnabled(removable);
    }

    private List<Integer> getSelectedIndexes() {
        final List<Integer> indexes = new ArrayList<Integer>();
        final ListSelectionModel selectionModel = scanBlockFullPM.getBlockTablePM().getListSelectionModel();
        if (selectionModel.isSelectionEmpty()) {
            return indexes;
        }
        final int size = scanBlock.getBlockSize();
        // Walks from the lowest to the highest selected index, keeps the selected ones and stops
        // at the block size, giving ascending order. For example, a selection of {1, 3} gives [1,
        // 3] on 5 rows but only [1] on 3 rows.
        for (int i = selectionModel.getMinSelectionIndex(); i <= selectionModel.getMaxSelectionIndex() && i < size; i++) {
            if (selectionModel.isSelectedIndex(i)) {
                indexes.add(i);
            }
        }
        return indexes;
    }

    /**
     * Collects the rows not marked removed, in block order, for ScanAction.afterScan.
     */
    private List<Object> getCurrentObjects() {
        final List<Object> currentObjects = new ArrayList<Object>();
        final int size = scanBlock.getBlockSize();
        for (int i = 0; i < size; i++) {
            if (!scanBlock.isRemovedRow(i)) {
                currentObjects.add(scanBlock.readObjectNow(i, null));
            }
        }
        return currentObjects;
    }

    private void doScan() {
        // The field is cleared and refocused before any check, so every outcome leaves it ready
        // for the next scan; blank input stops here.
        final String scannedText = scanTextField.getText() == null ? "" : scanTextField.getText().trim();
        scanTextField.setText("");
        scanTextField.requestFocusInWindow();
        if (scannedText.isEmpty()) {
            return;
        }
        final Object scannedObject;
        try {
            // A failing scanner is logged, beeps and shows the text; the block is not touched.
            scannedObject = scanner.scan(scannedText);
        } catch (Throwable thrown) {
            LOG.error("error scanning: " + scannedText, thrown);
            Toolkit.getDefaultToolkit().beep();
            statusLabel.setText(bundle.getString("MESSAGE_SCAN_ERROR") + " " + scannedText);
            return;
        }
        // No match shows a message but does not beep.
        if (scannedObject == null) {
            statusLabel.setText(bundle.getString("MESSAGE_SCAN_NO_MATCH") + " " + scannedText);
            return;
        }
        // A ScanAction sees the candidate and the current rows and may reject it before anything
        // is inserted.
        if (scanner instanceof ScanAction && !((ScanAction) scanner).afterScan(scannedObject, getCurrentObjects())) {
            Toolkit.getDefaultToolkit().beep();
            statusLabel.setText(bundle.getString("MESSAGE_SCAN_REJECTED") + " " + scannedText);
            return;
        }
        final int size = scanBlock.getBlockSize();
        // A blank row is inserted after the last row; the index is size - 1, which is -1 for an
        // empty block. A null result means the insert was refused and is reported like a
        // rejection.
        final Object insertedObject = scanBlock.insertAfter(size - 1, false);
        if (insertedObject == null) {
            Toolkit.getDefaultToolkit().beep();
            statusLabel.setText(bundle.getString("MESSAGE_SCAN_REJECTED") + " " + scannedText);
            return;
        }
        // a scanned row without a key keeps the new row's temporary (negative) one: unsaved
        keepTemporaryKey(insertedObject, scannedObject);
        // The inserted row is the last one, so its index is the new size minus one. The scanned
        // object replaces it there, and it is then selected and focused.
        final int insertedIndex = scanBlock.getBlockSize() - 1;
        scanBlock.replaceAt(insertedIndex, scannedObject, true);
        scanBlockFullPM.getBlockTablePM().getListSelectionModel().setSelectionInterval(insertedIndex, insertedIndex);
        scanBlock.focusAt(insertedIndex);
        statusLabel.setText(bundle.getString("MESSAGE_SCAN_ACCEPTED") + " " + scannedText);
    }

    /**
     * Copies recKey from the inserted blank row only when the scanned bean's recKey is writable
     * and null, so a bean with its own key keeps it. Reflection failures are logged and the scan
     * goes on.
     */
    private static void keepTemporaryKey(final Object insertedObject, final Object scannedObject) {
        try {
            if (PropertyUtils.isWriteable(scannedObject, PROPERTY_REC_KEY) && PropertyUtils.getProperty(scannedObject, PROPERTY_REC_KEY) == null) {
                BeanUtils.copyProperty(scannedObject, PROPERTY_REC_KEY, PropertyUtils.getProperty(insertedObject, PROPERTY_REC_KEY));
            }
        } catch (Exception ex) {
            LOG.error("error keeping the temporary key", ex);
        }
    }

    private void doRemove() {
        final List<Integer> indexes = getSelectedIndexes();
        // from the last row up, so removing an inserted row does not shift the others
        for (int i = indexes.size() - 1; i >= 0; i--) {
            scanBlock.removeAt(indexes.get(i));
        }
        // Clearing the selection leaves remove disabled until a row is picked again.
        scanBlockFullPM.getBlockTablePM().getListSelectionModel().clearSelection();
        resetEnablements();
        scanTextField.requestFocusInWindow();
    }

    private void doOK() {
        // Both lists are cleared first, so pressing OK again does not add rows twice.
        positiveObjects.clear();
        negativeObjects.clear();
        final int size = scanBlock.getBlockSize();
        for (int i = 0; i < size; i++) {
            final Object object = scanBlock.readObjectNow(i, null);
            // Rows that read as null go in neither list.
            if (object == null) {
                continue;
            }
            // The removed flag wins over inserted or updated. A row with none of these flags, such
            // as an untouched recovered row, goes in neither list.
            if (scanBlock.isRemovedRow(i)) {
                negativeObjects.add(object);
            } else if (scanBlock.isInsertedRow(i) || scanBlock.isUpdatedRow(i)) {
                positiveObjects.add(object);
            }
        }
        cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        // Both lists are cleared, so a cancelled dialog reports no changes.
        positiveObjects.clear();
        negativeObjects.clear();
        cleanUpAndDisposeContainer();
    }

    /**
     * Builds one equals-to criterion per readable property of the selected row, except class, and
     * applies the same set to every info block before loading it. For example, a row with code and
     * qty properties filters on code equal to its code and qty equal to its qty.
     */
    private void loadInfos() {
        if (infoBlocks.isEmpty()) {
            return;
        }
        final Object selectedBean = getSelectedBean();
        if (selectedBean == null) {
            return;
        }
        try {
            final Map map = PropertyUtils.describe(selectedBean);
            final Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            for (Object key : map.keySet()) {
                if (SKIPPING_PROPERTY.equals(key)) {
                    continue;
                }
                final String fieldName = (String) key;
                final CriteriaItem criteriaItem = new CriteriaItem(fieldName, PropertyUtils.getPropertyType(selectedBean, fieldName));
                criteriaItem.setKeyWord(CriteriaItem.KW_EQUALS_TO);
                criteriaItem.setValue(map.get(key));
                criteriaItems.add(criteriaItem);
            }
            for (Block infoBlock : infoBlocks) {
                // Earlier criteria are removed, so only the current row filters the block.
                infoBlock.getCriteria().clearCriteriaItems();
                infoBlock.getCriteria().addCriteriaItems(criteriaItems.toArray(new CriteriaItem[0]));
                infoBlock.loadData();
            }
            map.clear();
            criteriaItems.clear();
        } catch (Throwable thrown) {
            // Any failure, reflective or during a load, is only logged.
            LOG.error("error loading infos", thrown);
        }
    }
}
