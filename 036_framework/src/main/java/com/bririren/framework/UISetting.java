/*
 * Holds application-wide Swing appearance settings as static state, and rewrites font entries in
 * the UIManager defaults table. The font methods walk the defaults, pick each String key ending in
 * ".font", and store a font derived from the current one: resized, given a new family, or
 * restyled. Table row heights are cached in two static fields computed from the "Table.font" size
 * when the class loads. Only increaseFontSize recomputes them, so the family-changing methods
 * leave them as they were. The font mutators are synchronized on the class; the plain getters and
 * setters are not synchronized and do no validation.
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
 * Final with a private constructor, so every member is used statically.
 */
public final class UISetting {
	
    /**
     * Button font key in UIManager.
     */
    public static final String BUTTON_FONT_KEY = "Button.font";
    
    /**
     * Toggle font key in UIManager.
     */
    public static final String TOGGLE_BUTTON_FONT_KEY = "ToggleButton.font";
    
    /**
     * Checkbox font key in UIManager.
     */
    public static final String CHECK_BOX_FONT_KEY = "CheckBox.font";
    
    /**
     * Label font key in UIManager.
     */
    public static final String LABEL_FONT_KEY = "Label.font";
    
    /**
     * Radio button font key in UIManager.
     */
    public static final String RADIO_BUTTON_FONT_KEY = "RadioButton.font";
    
    /**
     * Table font key in UIManager.
     */
    public static final String TABLE_FONT_KEY = "Table.font";

    /**
     * Table header font key in UIManager.
     */
    public static final String TABLE_HEADER_FONT_KEY = "TableHeader.font";
    
    /**
     * Tabbed pane font key in UIManager.
     */
    public static final String TABBED_PANE_FONT_KEY = "TabbedPane.font";
    
    //
    private static final String FONT_KEY_SUFFIX = ".font";

    /**
     * Avoid instantiation.
     */
    private UISetting() {
    }
    
    /**
     * Modify the font size of all of the components in an application which are maintained by UIManager.
     */
    public static synchronized void increaseFontSize(int delta) {
        //
        UIDefaults defaults = UIManager.getDefaults();
        //
        Set<Map.Entry<Object, Object>> entrys = UIManager.getDefaults().entrySet();
        // Visits every defaults entry; non-String keys are skipped here.
        for ( Map.Entry<Object, Object> entry : entrys ) {
            Object key = entry.getKey();
            if ( key instanceof String ) {
                if ( ((String)key).endsWith(FONT_KEY_SUFFIX) ) {
                    // getFont reads the value through the defaults chain, so the font seen is
                    // whatever is effective for the key now.
                    Font font = defaults.getFont(key);
                    // deriveFont(float) keeps family, style and other attributes and changes only
                    // the point size; a 12-point entry with delta 2 becomes 14.0f, and a negative
                    // delta shrinks it.
                    defaults.put(key, font.deriveFont((float)(font.getSize() + delta)));
                }
            }
        }
        //
        tableRowHeightSmallValue = calculateTableRowHeight(true);
        // Recomputed after the loop so the cached heights follow the new Table.font size; at 13
        // points small is ceil(13*18/11)=ceil(21.27)=22 and big is ceil(13*23/11)=ceil(27.18)=28.
        tableRowHeightBigValue      = calculateTableRowHeight(false);
    }
    
    /**
     * Gives every ".font" entry the family fontName while keeping that entry's other attributes;
     * the base font's 10-point plain values are overwritten by the size and weight copied from the
     * old font. Row heights are not recomputed.
     */
    public static synchronized void setFont(String fontName) {
        //
        Font newFontWithoutAttributes = new Font(fontName, Font.PLAIN, 10);
        //
        UIDefaults defaults = UIManager.getDefaults();
        //
        Set<Map.Entry<Object, Object>> entrys = UIManager.getDefaults().entrySet();
        for ( Map.Entry<Object, Object> entry : entrys ) {
            Object key = entry.getKey();
            if ( key instanceof String ) {
                if ( ((String)key).endsWith(FONT_KEY_SUFFIX) ) {
                    Font font = defaults.getFont(key);
                    //
                    Map attributes = font.getAttributes();
                    // Without this removal, deriveFont would copy the old family back over the new
                    // base font's family.
                    attributes.remove(TextAttribute.FAMILY);
                    //(size brought by previous font)
                    defaults.put(key, newFontWithoutAttributes.deriveFont(attributes));
                }
            }
        }
    }
    
    /**
     * Runs the same family-replacing pass with "Leelawadee UI" as the base, then a second step
     * inside the same loop.
     */
    public static synchronized void setLeelawadeeFont() {
        //
        Font leelawadeeFont = new Font("Leelawadee UI", Font.PLAIN, 12);
        Font newFontWithoutAttributes = leelawadeeFont;
        // A single shared 12-point plain instance; wherever it is stored, the per-key size and
        // style from the first step are not kept.
        FontUIResource fontRes = new FontUIResource(leelawadeeFont);
        //
        UIDefaults defaults = UIManager.getDefaults();
        //
        Set<Map.Entry<Object, Object>> entrys = UIManager.getDefaults().entrySet();
        for ( Map.Entry<Object, Object> entry : entrys ) {
            Object key = entry.getKey();
            if ( key instanceof String ) {
                if ( ((String)key).endsWith(FONT_KEY_SUFFIX) ) {
                    Font font = defaults.getFont(key);
                    //
                    Map attributes = font.getAttributes();
                    attributes.remove(TextAttribute.FAMILY);
                    //(size brought by previous font)
                    defaults.put(key, newFontWithoutAttributes.deriveFont(attributes));
                }
            }
            // Runs for every key, including non-String keys and keys without the suffix, and
            // replaces any value that is a FontUIResource at this point.
            Object value = UIManager.get(key);
            if ( value instanceof FontUIResource ) {
                UIManager.put(key, fontRes);
            }
        }
    }
    
    /**
     * Same two-step pass as setLeelawadeeFont, but with the logical "SansSerif" family at 12
     * points.
     */
    public static synchronized void setDefaultFont() {
        //
        Font defaultFont = new Font("SansSerif", Font.PLAIN, 12);
        Font newFontWithoutAttributes = defaultFont;
        FontUIResource fontRes = new FontUIResource(newFontWithoutAttributes);
        //
        UIDefaults defaults = UIManager.getDefaults();
        //
        Set<Map.Entry<Object, Object>> entrys = UIManager.getDefaults().entrySet();
        for ( Map.Entry<Object, Object> entry : entrys ) {
            Object key = entry.getKey();
            if ( key instanceof String ) {
                if ( ((String)key).endsWith(FONT_KEY_SUFFIX) ) {
                    Font font = defaults.getFont(key);
                    //
                    Map attributes = font.getAttributes();
                    attributes.remove(TextAttribute.FAMILY);
                    //(size brought by previous font)
                    defaults.put(key, newFontWithoutAttributes.deriveFont(attributes));
                }
            }
            Object value = UIManager.get(key);
            if ( value instanceof FontUIResource ) {
                UIManager.put(key, fontRes);
            }
        }
    }
	
    /**
     * Modify all of the components' font style of an application which are maintained by UIManager.
     */
    public static synchronized void useBoldFontStyle(boolean boldFontStyle) {
        //
        UIDefaults defaults = UIManager.getDefaults();
        //
        defaults.put(BUTTON_FONT_KEY				, defaults.getFont(BUTTON_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
        // Each listed key gets deriveFont(int style), which keeps family and size and replaces the
        // style, so false also drops italic. Table.font is not in the list, so table cell text
        // keeps its style.
        defaults.put(TOGGLE_BUTTON_FONT_KEY	, defaults.getFont(TOGGLE_BUTTON_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
        defaults.put(CHECK_BOX_FONT_KEY		, defaults.getFont(CHECK_BOX_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
        defaults.put(LABEL_FONT_KEY				, defaults.getFont(LABEL_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
        defaults.put(RADIO_BUTTON_FONT_KEY	, defaults.getFont(RADIO_BUTTON_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
        defaults.put(TABLE_HEADER_FONT_KEY	, defaults.getFont(TABLE_HEADER_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
        defaults.put(TABBED_PANE_FONT_KEY	, defaults.getFont(TABBED_PANE_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
    }
    
    //
    private static synchronized int calculateTableRowHeight(boolean small) {
        //
        double tableFontSize = UIManager.getDefaults().getFont(TABLE_FONT_KEY).getSize();
        // Row height is the Table.font size scaled by 18/11 (small) or 23/11 (big) and rounded up;
        // an 11-point font gives exactly 18 and 23.
        if ( small ) {
            return (int)Math.ceil( ((double)tableFontSize) * 18d / 11d );
        }
        //
        return (int)Math.ceil( ((double)tableFontSize) * 23d / 11d );
    }
    
    /**
     * Read once when the class loads, so a later look-and-feel change does not update it unless
     * the setter is called.
     */
    private static Color tableGridColor = ( (Color)UIManager.getDefaults().getColor("Table.gridColor") );
    private static boolean tableOpaque = false;
    //
    private static int tableRowHeightSmallValue = calculateTableRowHeight(true);
    /**
     * These initializers run at class load, so the heights reflect whichever Table.font was
     * installed at that moment.
     */
    private static int tableRowHeightBigValue   = calculateTableRowHeight(false);
    //
    private static boolean viewGradientBackground           = true;
    /**
     * Used by FormConstantResizableComponent as the fixed minimum, maximum and preferred width of
     * its combo box.
     */
    private static int formFixedSizeComponentWidth          = 120;
    private static int maxTableSelectionCount               = 1000;
    private static int exportExcelRowsLimit                 = 5000;
    private static String disallowMultiPickGinput;
    /**
     * Null until set; the setters store the passed reference itself.
     */
    private static Date lastMouseTime;
    private static Point lastMousePoint;
    //
    private static int dialogStyle;
    private static boolean boolPdpa = false;
    
    public static boolean isTableOpaque() {
        return UISetting.tableOpaque;
    }
    
    public static void setTableOpaque(boolean tableOpaque) {
        UISetting.tableOpaque = tableOpaque;
    }
    
    public static Color getTableGridColor() {
        return UISetting.tableGridColor;
    }
    
    public static void setTableGridColor(Color tableGridColor) {
        UISetting.tableGridColor = tableGridColor;
    }
    
    public static int getTableRowHeightBigValue() {
        return UISetting.tableRowHeightBigValue;
    }
    
    public static int getTableRowHeightSmallValue() {
        return UISetting.tableRowHeightSmallValue;
    }
    
    public static boolean isViewGradientBackground() {
        return UISetting.viewGradientBackground;
    }
    
    public static void setViewGradientBackground(boolean viewGradientBackground) {
        UISetting.viewGradientBackground = viewGradientBackground;
    }
    
    public static int getFormFixedSizeComponentWidth() {
        return UISetting.formFixedSizeComponentWidth;
    }
    
    public static void setFormFixedSizeComponentWidth(int formFixedSizeComponentWidth) {
        UISetting.formFixedSizeComponentWidth = formFixedSizeComponentWidth;
    }
    
    public static int getMaxTableSelectionCount() {
        return UISetting.maxTableSelectionCount;
    }
    
    public static void setMaxTableSelectionCount(int maxTableSelectionCount) {
        UISetting.maxTableSelectionCount = maxTableSelectionCount;
    }
    
    public static int getExportExcelRowsLimit() {
        return exportExcelRowsLimit;
    }
    
    public static void setExportExcelRowsLimit(int exportExcelRowsLimit) {
    	UISetting.exportExcelRowsLimit = exportExcelRowsLimit;
    }
    
    public static String getDisallowMultiPickGinput() {
        return disallowMultiPickGinput;
    }
    
    public static void setDisallowMultiPickGinput(String disallowMultiPickGinput) {
        UISetting.disallowMultiPickGinput = disallowMultiPickGinput;
    }

    public static void setLastMouseTime(final Date lastMouseTime) {
        UISetting.lastMouseTime = lastMouseTime;
    }

    public static Date getLastMouseTime() {
        return UISetting.lastMouseTime;
    }

    public static void setLastMousePoint(final Point lastMousePoint) {
        UISetting.lastMousePoint = lastMousePoint;
    }

    public static Point getLastMousePoint() {
        return UISetting.lastMousePoint;
    }

    /**
     * Has no backing field and returns true on every call.
     */
    public static boolean boolFinalUIAlwaysOnTop() {
        return true;
    }
    
    /**
     * Set dialog style.
     */
    public static void setDialogStyle(int _dialogStyle) {
    	// Holds 0 until a value is set.
    	dialogStyle = _dialogStyle;
    }
    
    /**
     * Get dialog style.
     */
    public static int getDialogStyle() {
    	return dialogStyle;
    }
    
    public static boolean boolPdpa() {
        return boolPdpa;
    }
    
    public static void setPdpa(boolean _boolPdpa) {
    	boolPdpa = _boolPdpa;
    }
}
