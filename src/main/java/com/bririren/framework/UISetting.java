/*
 * Keeps process-wide Swing look settings as static state: it rewrites font entries in the
 * UIManager defaults table and holds cached table row heights plus assorted flags and limits for
 * other code to read. Each font method walks the String keys ending in ".font" and puts a
 * replacement font back into the same defaults table. The two row heights are derived from
 * Table.font and are recalculated only by increaseFontSize, so other font changes leave them as
 * they were. Static initializers read UIManager defaults when the class loads, so the
 * look-and-feel in place at that moment decides the initial grid color and row heights.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.font.TextAttribute;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

/**
 * Static UI settings.
 */
public final class UISetting {
    
    /**
     * These seven keys are the ones whose style useBoldFontStyle switches; TABLE_FONT_KEY is not
     * among them and is read only to size table rows.
     */
    public static final String BUTTON_FONT_KEY = "Button.font";
    public static final String TOGGLE_BUTTON_FONT_KEY = "ToggleButton.font";
    public static final String CHECK_BOX_FONT_KEY = "CheckBox.font";
    public static final String LABEL_FONT_KEY = "Label.font";
    public static final String RADIO_BUTTON_FONT_KEY = "RadioButton.font";
    public static final String TABLE_FONT_KEY = "Table.font";
    public static final String TABLE_HEADER_FONT_KEY = "TableHeader.font";
    public static final String TABBED_PANE_FONT_KEY = "TabbedPane.font";
    
    /**
     * Matched with endsWith, so any String key such as "Menu.font" qualifies, while non-String
     * keys are skipped.
     */
    private static final String FONT_KEY_SUFFIX = ".font";
    
    /**
     * Derive a new dynamic Font from the FontUIResource with increased font size.
     * @param fontSizeIncrement an int
     */
    public static synchronized void increaseFontSize(int fontSizeIncrement) {
        UIDefaults defaultValues = UIManager.getDefaults();
        
        // increase font size
        Set<Map.Entry<Object, Object>> entrys = UIManager.getDefaults().entrySet();
        for (Map.Entry<Object, Object> entry : entrys) {
            Object key = entry.getKey();
            if ((key instanceof String) && ((String)key).endsWith(FONT_KEY_SUFFIX)) {
                Font font = defaultValues.getFont(key);
                // deriveFont(float) keeps family and style and changes only the size, e.g. an
                // 11-point font with increment 2 becomes 13; a negative increment shrinks it.
                defaultValues.put(key, font.deriveFont((float) (font.getSize() + fontSizeIncrement)));
            }
        }
        
        // adjust table row height
        tableRowHeightSmallValue = calculateTableRowHeight(true);
        tableRowHeightBigValue = calculateTableRowHeight(false);
    }
    
    public static synchronized void setFont(String fontName) {
        // The style and size here are placeholders: deriveFont(attributes) below reapplies the old
        // font's size, weight and posture, and only its family is dropped so that this new family
        // remains.
        java.awt.Font newFontWithoutAttributes = new java.awt.Font(fontName, java.awt.Font.PLAIN, 10);
        
        UIDefaults defaultValues = UIManager.getDefaults();
        
        Set<Map.Entry<Object, Object>> entrys = UIManager.getDefaults().entrySet();
        for (Map.Entry<Object, Object> entry : entrys) {
            Object key = entry.getKey();
            if ((key instanceof String) && ((String)key).endsWith(FONT_KEY_SUFFIX)) {
                Font font = defaultValues.getFont(key);
                Map attributes = font.getAttributes();
                // keep the existing attributes except the family
                attributes.remove(TextAttribute.FAMILY);
                // Sizes are carried over unchanged, so the cached row heights stay valid without
                // recalculation.
                defaultValues.put(key, newFontWithoutAttributes.deriveFont(attributes));
            }
        }
    }
    
    
    /**
     * Works like setFont with a fixed family, then also replaces FontUIResource values with one
     * 12-point plain resource.
     */
    public static synchronized void setLeelawadeeFont() {
        Font fontKm = new Font("Leelawadee UI", Font.PLAIN, 12);
        java.awt.Font newFontWithoutAttributes = fontKm;
        
        FontUIResource fontUIRes = new FontUIResource(newFontWithoutAttributes);
        
        UIDefaults defaultValues = UIManager.getDefaults();
        
        Set<Map.Entry<Object, Object>> entrys = UIManager.getDefaults().entrySet();
        for (Map.Entry<Object, Object> entry : entrys) {
            Object key = entry.getKey();
            
            if ((key instanceof String) && ((String)key).endsWith(FONT_KEY_SUFFIX)) {
                Font font = defaultValues.getFont(key);
                Map attributes = font.getAttributes();
                attributes.remove(TextAttribute.FAMILY);
                defaultValues.put(key, newFontWithoutAttributes.deriveFont(attributes));
            }

            // This second check is not limited to the ".font" suffix, so font values stored under
            // other keys also get the fixed 12-point plain font instead of a derived one.
            if (UIManager.get(key) instanceof FontUIResource) {
                UIManager.put (key, fontUIRes);
            }
        }
    }
    
    
    /**
     * Same two steps as setLeelawadeeFont but with the logical SansSerif family, so it can switch
     * the family back; sizes derived by earlier calls are kept by the first step.
     */
    public static synchronized void setDefaultFont() {
        Font fontDefaultSansSerif = new Font("SansSerif", Font.PLAIN, 12);
        java.awt.Font newFontWithoutAttributes = fontDefaultSansSerif;
        
        FontUIResource fontUIRes = new FontUIResource(newFontWithoutAttributes);
        
        UIDefaults defaultValues = UIManager.getDefaults();
        
        Set<Map.Entry<Object, Object>> entrys = UIManager.getDefaults().entrySet();
        for (Map.Entry<Object, Object> entry : entrys) {
            Object key = entry.getKey();
            
            if ((key instanceof String) && ((String)key).endsWith(FONT_KEY_SUFFIX)) {
                Font font = defaultValues.getFont(key);
                Map attributes = font.getAttributes();
                attributes.remove(TextAttribute.FAMILY);
                defaultValues.put(key, newFontWithoutAttributes.deriveFont(attributes));
            }
            
            if (UIManager.get(key) instanceof FontUIResource) {
                UIManager.put (key, fontUIRes);
            }
        }
    }
    
    
    /**
     * Scales the row heights 18 and 23, which suit an 11-point table font, in proportion to the
     * current Table.font size and rounds up; e.g. size 12 gives ceil(19.64)=20 and ceil(25.09)=26.
     * If Table.font is missing, getFont yields null and getSize throws a NullPointerException,
     * which during class load would break initialization of this class.
     */
    private static synchronized int calculateTableRowHeight(boolean forSmall) {
        double tableFontSize = UIManager.getDefaults().getFont(UISetting.TABLE_FONT_KEY).getSize();
        if (forSmall) {
            // 18 is the magic number for the default font with font-size 11
            return (int) Math.ceil(tableFontSize * 18d / 11d);
        } else {
            // 23 is the magic number for the default font with font-size 11
            return (int) Math.ceil(tableFontSize * 23d / 11d);
        }
    }
    
    /**
     * deriveFont(int) keeps family and size, so only the style changes; passing false sets PLAIN,
     * which also clears any italic style on these seven fonts. Table.font is untouched, so row
     * heights need no update.
     */
    public static synchronized void useBoldFontStyle(boolean boldFontStyle) {
        UIDefaults defaultValues = UIManager.getDefaults();
        
        defaultValues.put(BUTTON_FONT_KEY, defaultValues.getFont(BUTTON_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
        defaultValues.put(TOGGLE_BUTTON_FONT_KEY, defaultValues.getFont(TOGGLE_BUTTON_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
        defaultValues.put(CHECK_BOX_FONT_KEY, defaultValues.getFont(CHECK_BOX_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
        defaultValues.put(LABEL_FONT_KEY, defaultValues.getFont(LABEL_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
        defaultValues.put(RADIO_BUTTON_FONT_KEY, defaultValues.getFont(RADIO_BUTTON_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
        defaultValues.put(TABLE_HEADER_FONT_KEY, defaultValues.getFont(TABLE_HEADER_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
        defaultValues.put(TABBED_PANE_FONT_KEY, defaultValues.getFont(TABBED_PANE_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
    }

    // no body could instantiate this class
    private UISetting() {
    }
    
    
    /**
     * whether tables are rendered opaque
     */
    private static boolean tableOpaque = false;
    
    public static boolean isTableOpaque() {
        return tableOpaque;
    }
    
    public static void setTableOpaque(boolean tableOpaque) {
        UISetting.tableOpaque = tableOpaque;
    }
    
    
    /**
     * the grid color of tables
     */
    private static Color tableGridColor = UIManager.getDefaults().getColor("Table.gridColor");
    
    /**
     * Read once from the defaults at class load; a later look-and-feel change does not reach it
     * unless setTableGridColor is called.
     */
    public static Color getTableGridColor() {
        return tableGridColor;
    }
    
    public static void setTableGridColor(Color tableGridColor) {
        UISetting.tableGridColor = tableGridColor;
    }
    

    
    // ---------------------------------------- BEGIN: Table Row Height ----------------------------------------
    
    private static int tableRowHeightSmallValue = calculateTableRowHeight(true);
    
    /**
     * Both row-height fields are filled by calculateTableRowHeight during class initialization and
     * afterwards change only through increaseFontSize.
     */
    private static int tableRowHeightBigValue = calculateTableRowHeight(false);
    
    /**
     * Get the table row height according to the current font size, which is bigger.
     * @return an int
     */
    public static int getTableRowHeightBigValue() {
        // Returns the cached value; a Table.font changed directly through UIManager is not
        // reflected until increaseFontSize runs.
        return tableRowHeightBigValue;
    }
    
    /**
     * Get the table row height according to the current font size, which is smaller.
     * @return an int
     */
    public static int getTableRowHeightSmallValue() {
        return tableRowHeightSmallValue;
    }
    
    // ----------------------------------------- END: Table Row Height -----------------------------------------
    
    
    /**
     * indicates whether we should render view in gradient background
     */
    private static boolean viewGradientBackground = true;
    
    public static boolean isViewGradientBackground() {
        return viewGradientBackground;
    }
    
    public static void setViewGradientBackground(boolean viewGradientBackground) {
        UISetting.viewGradientBackground = viewGradientBackground;
    }
    
    
    /**
     * Default 120; the setter accepts any value without checks, as do the other limit setters
     * below.
     */
    private static int formFixedSizeComponentWidth = 120;
    
    public static int getFormFixedSizeComponentWidth() {
        return formFixedSizeComponentWidth;
    }
    
    public static void setFormFixedSizeComponentWidth(int formFixedSizeComponentWidth) {
        UISetting.formFixedSizeComponentWidth = formFixedSizeComponentWidth;
    }
    
    
    /**
     * Default 1000 selected rows.
     */
    private static int maxTableSelectionCount = 1000;
    
    public static int getMaxTableSelectionCount() {
        return maxTableSelectionCount;
    }
    
    public static void setMaxTableSelectionCount(int maxTableSelectionCount) {
        UISetting.maxTableSelectionCount = maxTableSelectionCount;
    }
    
    
    /**
     * Default 5000 rows.
     */
    private static int exportExcelRowsLimit = 5000;
    
    public static int getExportExcelRowsLimit() {
        return exportExcelRowsLimit;
    }
    
    public static void setExportExcelRowsLimit(int exportExcelRowsLimit) {
        UISetting.exportExcelRowsLimit = exportExcelRowsLimit;
    }
    
    
    /**
     * inability to pick multiple GI-number
     */
    private static String disallowMultiPickGinput;
    
    /**
     * Null until the setter is called, since the field has no initializer.
     */
    public static String getDisallowMultiPickGinput() {
        return disallowMultiPickGinput;
    }

    public static void setDisallowMultiPickGinput(String disallowMultiPickGinput) {
        UISetting.disallowMultiPickGinput = disallowMultiPickGinput;
    }
    
    
    private static Date lastMouseTime;
    
    /**
     * The caller's Date object itself is kept, so later changes to that object show through the
     * getter; the same holds for the stored Point.
     */
    public static void setLastMouseTime(Date lastMouseTime) {
        UISetting.lastMouseTime = lastMouseTime;
    }
    
    public static Date getLastMouseTime() {
        return lastMouseTime;
    }
    
    private static Point lastMousePoint;
    
    public static void setLastMousePoint(Point lastMousePoint) {
        UISetting.lastMousePoint = lastMousePoint;
    }
    
    public static Point getLastMousePoint() {
        return lastMousePoint;
    }
    
    
    /**
     * a final user interface is always on top
     */
    public static boolean boolFinalUIAlwaysOnTop() {
        // Constant true, independent of any field or setter in this class.
        return true;
    }
    
    
    /**
     * Defaults to 0 until setDialogStyle is called.
     */
    private static int dialogStyle;
    
    public static void setDialogStyle(int _dialogStyle) {
        dialogStyle = _dialogStyle;
    }
    
    public static int getDialogStyle() {
        return dialogStyle;
    }
    
    
    /**
     * Off by default; boolPdpaEditable below starts as true.
     */
    private static boolean boolPdpa = false;
    
    public static boolean boolPdpa() {
        return boolPdpa;
    }
    
    public static void setPdpa(boolean _boolPdpa) {
        boolPdpa = _boolPdpa;
    }
    
    
    private static boolean boolPdpaEditable = true;
    
    public static boolean boolPdpaEditable() {
        return boolPdpaEditable;
    }
    
    public static void setPdpaEditable(boolean _boolPdpaEditable) {
        boolPdpaEditable = _boolPdpaEditable;
    }
    

}
