package com.bririren.app.xpos;
import com.bririren.app.xpos.util.BarCodeScannerListener;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.EpbPosLogicEx;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Moditem;
import com.bririren.pst.entity.PosTmpItem;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * POS screen that pages group items across 25 pick buttons and lets the user choose modifiers for
 * a POS line.
 */
public class XPOS extends javax.swing.JInternalFrame implements EpbApplication, BarCodeScannerListener {
    
    
    /**
     * Page number shown for the current group, -1 before any page has been shown.
     */
    private int _currentPickItemGroupIndex = -1;
    private String _currentPickItemGroupId = "";
    private String _currentGroupName = "";
    /**
     * Pick items by group id; "HOME" holds the top-level group.
     */
    private Map<String, List<PosTmpItem>> groupDetailMap = new HashMap();
    private final Map<JButton, PosTmpItem> buttonToPluInfoMapping = new ConcurrentHashMap();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * Opens the modifier picker for POS line i and keeps its modifier lines in step with the
     * choice. stockId is the stock of line i, and relationKey is its master key, or null or empty
     * if it has none yet. Each modifier line carries the relation key
     * "<masterKey>,<modifierName>". For example, master "12345" with modifier "No Ice" gives
     * "12345,No Ice".
     */
    private void getSelectModifier(int i, String stockId, String relationKey) {
        if (stockId == null || stockId.isEmpty()) {
            return;
        }

        ApplicationHome parentHome = new ApplicationHome("XPOS", EpbSharedObjects.getCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
        List<String> modIds = new ArrayList();
        if (relationKey != null && relationKey.length() != 0) {
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            for (int j = 0; j < listSize; j++) {
                EpbPosGlobal.epbPoslogic.getPosLine(j);
                String key = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.relationKey;
                // The trailing comma limits the match to modifier lines of this master. The
                // master's own key has no comma after it.
                if (key != null && key.length() != 0 && key.contains(relationKey + ",")) {
                    modIds.add(key.replace(relationKey + ",", ""));
                }
            }
        } else {
            // With no master key, a single empty key is passed, so nothing is preselected in the
            // dialog.
            modIds.add("");
        }

        String initialFilterString = "";
        // Modifier names already attached to this master are preselected in the dialog.
        Object[] recoveringSelectionKeys = modIds.toArray();

        List<Object> entities = LocalPersistence.getResultList(Moditem.class, "SELECT * FROM MODITEM WHERE REMARK IS NOT NULL AND REMARK = ?", new Object[]{stockId});
        // A stock that is itself the REMARK stock of any MODITEM gets no picker. A modifier line
        // cannot open modifiers of its own.
        if (!entities.isEmpty()) {
            return;
        }

        ValueContext[] valueContexts = new ValueContext[]{parentHome};
        Object[] selections = LOVViewBuilder.showLOVDialog("Modifier", LOVBeanMarks.MODITEM(), valueContexts, true, initialFilterString, recoveringSelectionKeys);
        // A null result leaves the line and its modifiers unchanged.
        if (selections == null) {
            return;
        }

        String modifierDesc = "";
        for (int j = 0; j < selections.length; j++) {
            // Joins the selections with commas, so ["A","B"] becomes "A,B", stored in ref3 of line
            // i.
            modifierDesc = modifierDesc != null && modifierDesc.length() != 0 ? modifierDesc + "," + selections[j].toString() : selections[j].toString();
        }
        // The loop above moved the current line, so line i has to be selected again before ref3
        // and stkQty are read or written.
        EpbPosGlobal.epbPoslogic.getPosLine(i);
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref3 = modifierDesc;
        BigDecimal qty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty;
        String masKey;
        if (relationKey != null && relationKey.length() != 0) {
            masKey = relationKey;
        } else {
            // A master line without a key gets one from the clock. Every new modifier line is then
            // tied to it through masKey.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.relationKey = System.currentTimeMillis() + "";
            masKey = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.relationKey;
        }

        if (relationKey != null && relationKey.length() != 0) {
            int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            // Walks backwards because lines are removed by index k. Going forwards would skip the
            // line that moves into a freed slot.
            for (int k = size - 1; k >= 0; k--) {
                // getPosLine(k) makes line k current, so stkQty below is the modifier line's
                // quantity. A kept modifier line gets the master quantity. A modifier line whose
                // name is no longer selected is removed.
                EpbPosGlobal.epbPoslogic.getPosLine(k);
                String key = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.relationKey;
                if (key != null && key.length() != 0 && key.contains(relationKey + ",")) {
                    String modName = key.replace(relationKey + ",", "");
                    boolean isFind = false;
                    for (int x = 0; x < selections.length; x++) {
                        if (modName.equals(selections[x])) {
                            if (qty.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) != 0) {
                                EpbPosGlobal.epbPoslogic.changeQty(false, qty, k);
                            }
                            isFind = true;
                            break;
                        }
                    }
                    if (!isFind) {
                        EpbPosGlobal.epbPoslogic.epbPosLineList.remove(k);
                    }
                }
            }
        }

        // The size is read once, so only lines present before this loop are checked for an
        // existing modifier. Lines added inside the loop are not checked again.
        int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        for (int k = 0; k < selections.length; k++) {
            boolean autoCreate = true;
            // With no earlier relation key there are no modifier lines yet, so every selection
            // creates one.
            if (relationKey != null && relationKey.length() != 0) {
                for (int j = 0; j < size; j++) {
                    EpbPosGlobal.epbPoslogic.getPosLine(j);
                    String key = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.relationKey;
                    if (key != null && key.length() != 0 && key.contains(relationKey + ",")) {
                        String modName = key.replace(relationKey + ",", "");
                        if (modName.equals(selections[k])) {
                            autoCreate = false;
                            break;
                        }
                    }
                }
            } else {
                autoCreate = true;
            }

            if (autoCreate) {
                entities = LocalPersistence.getResultList(Moditem.class, "SELECT * FROM MODITEM WHERE NAME = ? AND REMARK IS NOT NULL AND LENGTH(REMARK) > 0 AND EXISTS (SELECT 1 FROM STKMAS WHERE STK_ID = MODITEM.REMARK)", new Object[]{selections[k]});
                // A line is added only when exactly one MODITEM has this name and a non-empty
                // REMARK naming an existing STKMAS stock. No match, or duplicates, add nothing.
                if (!entities.isEmpty() && entities.size() == 1) {
                    EpbPosLogicEx.autoAddItem(masKey, ((Moditem) entities.get(0)).getName(), qty, ((Moditem) entities.get(0)).getRemark());
                }
            }
        }
    }
    
    /**
     * Parses "r,g,b", with spaces allowed around each part, into a Color; "240, 240,240" gives
     * Color(240,240,240). Returns null for null or empty input, for a part count other than three,
     * and for any part that is not an integer.
     */
    private Color getColor(String colorString) {
        if (colorString == null || colorString.isEmpty()) {
            return null;
        }

        // The -1 limit keeps trailing empty parts, so "1,2," has three parts and fails on the
        // empty one.
        String[] rgbStrings = colorString.split(",", -1);

        if (rgbStrings.length != 3) {
            return null;
        }

        int[] rgbInts = new int[3];

        for (int i = 0; i < 3; i++) {
            try {
                rgbInts[i] = Integer.parseInt(rgbStrings[i].trim());
            } catch (Throwable ex) {
                return null;
            }
        }

        Color color = new Color(rgbInts[0], rgbInts[1], rgbInts[2]);

        return color;
    }
    
    /**
     * Resets all 25 pick buttons to a blank, grey, non-opaque look. The button-to-item mapping is
     * left untouched.
     */
    private void restorePickItemButtonColor() {
        try {
            Color backgroundColor = getColor("240,240,240");
            for (int i = 0; i < 25; i++) {
                javax.swing.JButton jButton = (i == 0 ? d1ToggleButton
                        : i == 1 ? d2ToggleButton
                        : i == 2 ? d3ToggleButton
                        : i == 3 ? d4ToggleButton
                        : i == 4 ? d5ToggleButton
                        : i == 5 ? d6ToggleButton
                        : i == 6 ? d7ToggleButton
                        : i == 7 ? d8ToggleButton
                        : i == 8 ? d9ToggleButton
                        : i == 9 ? d10ToggleButton
                        : i == 10 ? d11ToggleButton
                        : i == 11 ? d12ToggleButton
                        : i == 12 ? d13ToggleButton
                        : i == 13 ? d14ToggleButton
                        : i == 14 ? d15ToggleButton
                        : i == 15 ? d16ToggleButton
                        : i == 16 ? d17ToggleButton
                        : i == 17 ? d18ToggleButton
                        : i == 18 ? d19ToggleButton
                        : i == 19 ? d20ToggleButton
                        : i == 20 ? d21ToggleButton
                        : i == 21 ? d22ToggleButton
                        : i == 22 ? d23ToggleButton
                        : i == 23 ? d24ToggleButton
                        : d25ToggleButton);
                jButton.setText("");
                jButton.setToolTipText("");
                jButton.setIcon(null);
                jButton.setForeground(Color.GRAY);
                jButton.setBackground(backgroundColor);
                jButton.setContentAreaFilled(true);
                jButton.setOpaque(false);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    
    /**
     * Clears the text, icon and tooltip of all 25 buttons and empties the button-to-item mapping.
     * After this a cleared button maps to no item.
     */
    private void restorePickItemButton() {
        try {
            for (int i = 0; i < 25; i++) {
                javax.swing.JButton jButton = (i == 0 ? d1ToggleButton
                        : i == 1 ? d2ToggleButton
                        : i == 2 ? d3ToggleButton
                        : i == 3 ? d4ToggleButton
                        : i == 4 ? d5ToggleButton
                        : i == 5 ? d6ToggleButton
                        : i == 6 ? d7ToggleButton
                        : i == 7 ? d8ToggleButton
                        : i == 8 ? d9ToggleButton
                        : i == 9 ? d10ToggleButton
                        : i == 10 ? d11ToggleButton
                        : i == 11 ? d12ToggleButton
                        : i == 12 ? d13ToggleButton
                        : i == 13 ? d14ToggleButton
                        : i == 14 ? d15ToggleButton
                        : i == 15 ? d16ToggleButton
                        : i == 16 ? d17ToggleButton
                        : i == 17 ? d18ToggleButton
                        : i == 18 ? d19ToggleButton
                        : i == 19 ? d20ToggleButton
                        : i == 20 ? d21ToggleButton
                        : i == 21 ? d22ToggleButton
                        : i == 22 ? d23ToggleButton
                        : i == 23 ? d24ToggleButton
                        : d25ToggleButton);
                jButton.setText("");
                jButton.setIcon(null);
                jButton.setToolTipText(null);
            }
            buttonToPluInfoMapping.clear();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Clears the buttons and the mapping, then shows page 1 of the HOME group.
     */
    private void doHome() {
        restorePickItemButton();
        linkPickItem("HOME", 1);
    }
    
    private void linkPickItem(String tmpId, int pickItemPageIndex) {
        try {
            previousMButton.setEnabled(true);
            nextMButton.setEnabled(true);
            // Blanks all 25 buttons before filling them. Slots past the end of a short last page
            // stay blank.
            restorePickItemButtonColor();
            List<PosTmpItem> results = groupDetailMap.get(tmpId);
            if (results != null && !results.isEmpty()) {
                // Page count rounded up: 25 items give 1 page, 26 give 2.
                int pickItemMaxPageIndex = results.size() / 25 + (results.size() % 25 > 0 ? 1 : 0);
                if ("HOME".equals(tmpId)) {
                    _currentPickItemGroupId = "HOME";
                    // HOME shows message 130, falling back to "Home".
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_" + "130", "Home", null);
                    _currentGroupName = epMsg.getMsg();
                    _currentPickItemGroupIndex = pickItemPageIndex;
                } else {
                    _currentPickItemGroupId = tmpId;
                    _currentGroupName = tmpId;
                    _currentPickItemGroupIndex = pickItemPageIndex;
                    // The name of an item whose stock id equals the group id becomes the group
                    // name. The break only leaves the inner loop, so a match in a later group
                    // replaces an earlier one. With no match the id itself is shown.
                    for (String key : groupDetailMap.keySet()) {
                        for (PosTmpItem item : groupDetailMap.get(key)) {
                            if (tmpId.equals(item.getStkId())) {
                                _currentGroupName = item.getName();
                                break;
                            }
                        }
                    }
                }
                int i = 1;
                Iterator<PosTmpItem> iterator = results.iterator();
                // i is the 1-based position of an item in the group. Page 2 covers items 26 to 50.
                int pickItemIndexStart = (pickItemPageIndex - 1) * 25 + 1;
                int pickItemIndexEnd = pickItemPageIndex * 25;
                System.out.println("pickItemIndexStart:" + pickItemIndexStart);
                System.out.println("pickItemIndexEnd:" + pickItemIndexEnd);
                while (iterator.hasNext()) {
                    if (i < pickItemIndexStart) {
                        iterator.next();
                        i++;
                    } else if (i > pickItemIndexEnd) {
                        break;
                    } else {
                        PosTmpItem pluIdPlusInfo = iterator.next();
                        // i % 25 picks the button slot. Position 25, 50, ... gives 0 and lands on
                        // d25.
                        if (i % 25 == 1) {
                            link(pluIdPlusInfo, d1ToggleButton);
                            d1ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 2) {
                            link(pluIdPlusInfo, d2ToggleButton);
                            d2ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 3) {
                            link(pluIdPlusInfo, d3ToggleButton);
                            d3ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 4) {
                            link(pluIdPlusInfo, d4ToggleButton);
                            d4ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 5) {
                            link(pluIdPlusInfo, d5ToggleButton);
                            d5ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 6) {
                            link(pluIdPlusInfo, d6ToggleButton);
                            d6ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 7) {
                            link(pluIdPlusInfo, d7ToggleButton);
                            d7ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 8) {
                            link(pluIdPlusInfo, d8ToggleButton);
                            d8ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 9) {
                            link(pluIdPlusInfo, d9ToggleButton);
                            d9ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 10) {
                            link(pluIdPlusInfo, d10ToggleButton);
                            d10ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 11) {
                            link(pluIdPlusInfo, d11ToggleButton);
                            d11ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 12) {
                            link(pluIdPlusInfo, d12ToggleButton);
                            d12ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 13) {
                            link(pluIdPlusInfo, d13ToggleButton);
                            d13ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 14) {
                            link(pluIdPlusInfo, d14ToggleButton);
                            d14ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 15) {
                            link(pluIdPlusInfo, d15ToggleButton);
                            d15ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 16) {
                            link(pluIdPlusInfo, d16ToggleButton);
                            d16ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 17) {
                            link(pluIdPlusInfo, d17ToggleButton);
                            d17ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 18) {
                            link(pluIdPlusInfo, d18ToggleButton);
                            d18ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 19) {
                            link(pluIdPlusInfo, d19ToggleButton);
                            d19ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 20) {
                            link(pluIdPlusInfo, d20ToggleButton);
                            d20ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 21) {
                            link(pluIdPlusInfo, d21ToggleButton);
                            d21ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 22) {
                            link(pluIdPlusInfo, d22ToggleButton);
                            d22ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 23) {
                            link(pluIdPlusInfo, d23ToggleButton);
                            d23ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 24) {
                            link(pluIdPlusInfo, d24ToggleButton);
                            d24ToggleButton.setForeground(Color.BLACK);
                        } else if (i % 25 == 0) {
                            link(pluIdPlusInfo, d25ToggleButton);
                            d25ToggleButton.setForeground(Color.BLACK);
                        }
                        i++;
                    }
                }
                // Both buttons were enabled at the start. Only the first page disables previous,
                // and only the last page disables next. A missing or empty group leaves both
                // enabled.
                if (pickItemPageIndex == 1) {
                    previousMButton.setEnabled(false);
                }
                if (pickItemPageIndex == pickItemMaxPageIndex) {
                    nextMButton.setEnabled(false);
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            // Runs even after an error, so the field always shows the last name set.
            currentGroupDescTextField.setText(_currentGroupName);
        }
    }
    
    /**
     * Shows one item on a button: its image if one is found, otherwise its name. The button is
     * recorded in buttonToPluInfoMapping so a press can find the item.
     */
    private void link(PosTmpItem posTmpItem, javax.swing.JButton button) {
        try {
            JLabel tmpLabel = new JLabel();
            // The 80x80 label only gives the size the stock image is scaled to; it is never shown.
            tmpLabel.setSize(80, 80);
            String skuId = EpPluUtility.getSkuId(applicationHomeVariable.getHomeOrgId(), posTmpItem.getStkId(), posTmpItem.getStkattr1(), posTmpItem.getStkattr2(), posTmpItem.getStkattr3(), posTmpItem.getStkattr4(), posTmpItem.getStkattr5());
            Icon icon = EpbApplicationUtility.getScaledSkuStockImage(skuId, posTmpItem.getStkId(), tmpLabel);
            String description = posTmpItem.getName();

            if (icon == null) {
                // Without an image, the name is cut to its first 24 characters. The tooltip still
                // holds the full name.
                button.setText(description != null ? (description.length() > 24 ? description.substring(0, 24) : description) : "");
                // The tooltip shows the PLU id, or the stock id when the PLU id is null or empty.
                button.setToolTipText("<html>"
                        + "<center>" + ((posTmpItem.getPluId() != null && !"".equals(posTmpItem.getPluId())) ? posTmpItem.getPluId() : posTmpItem.getStkId()) + "</center>"
                        + "<center>" + description + "</center>"
                        + "</html>");
            } else {
                button.setText(null);
                button.setToolTipText("<html>"
                        + "<center>" + ((posTmpItem.getPluId() != null && !"".equals(posTmpItem.getPluId())) ? posTmpItem.getPluId() : posTmpItem.getStkId()) + "</center>"
                        + "<center>" + description + "</center>"
                        + "</html>");
                button.setIconTextGap(4);
                button.setIcon(icon);
            }
            buttonToPluInfoMapping.put(button, posTmpItem);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    
    
    public javax.swing.JTextField currentGroupDescTextField;
    public javax.swing.JButton d10ToggleButton;
    public javax.swing.JButton d11ToggleButton;
    public javax.swing.JButton d12ToggleButton;
    public javax.swing.JButton d13ToggleButton;
    public javax.swing.JButton d14ToggleButton;
    public javax.swing.JButton d15ToggleButton;
    public javax.swing.JButton d16ToggleButton;
    public javax.swing.JButton d17ToggleButton;
    public javax.swing.JButton d18ToggleButton;
    public javax.swing.JButton d19ToggleButton;
    public javax.swing.JButton d1ToggleButton;
    public javax.swing.JButton d20ToggleButton;
    public javax.swing.JButton d21ToggleButton;
    public javax.swing.JButton d22ToggleButton;
    public javax.swing.JButton d23ToggleButton;
    public javax.swing.JButton d24ToggleButton;
    public javax.swing.JButton d25ToggleButton;
    public javax.swing.JButton d2ToggleButton;
    public javax.swing.JButton d3ToggleButton;
    public javax.swing.JButton d4ToggleButton;
    public javax.swing.JButton d5ToggleButton;
    public javax.swing.JButton d6ToggleButton;
    public javax.swing.JButton d7ToggleButton;
    public javax.swing.JButton d8ToggleButton;
    public javax.swing.JButton d9ToggleButton;
    public javax.swing.JButton nextMButton;
    public javax.swing.JButton previousMButton;
    
}
