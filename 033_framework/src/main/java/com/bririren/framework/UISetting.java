/*
 * Keeps process-wide Swing display settings: static methods rewrite font entries in the shared
 * UIManager defaults table, and plain static fields hold other display values that the rest of the
 * program reads through getters and setters. increaseFontSize and setFont walk every String key
 * ending in ".font", while useBoldFontStyle changes only seven named keys. The two table row
 * heights come from the "Table.font" size when the class loads and again after each
 * increaseFontSize call; setFont and useBoldFontStyle leave them as they are.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.Map;
import java.util.Set;

import javax.swing.UIDefaults;
import javax.swing.UIManager;

public final class UISetting {
	
	public static final String BUTTON_FONT_KEY = "Button.font";		
	public static final String TOGGLE_BUTTON_FONT_KEY = "ToggleButton.font";		
	public static final String CHECK_BOX_FONT_KEY = "CheckBox.font";		
	public static final String LABEL_FONT_KEY = "Label.font";		
	public static final String RADIO_BUTTON_FONT_KEY = "RadioButton.font";		
	public static final String TABLE_FONT_KEY = "Table.font";		
	public static final String TABLE_HEADER_FONT_KEY = "TableHeader.font";		
	public static final String TABBED_PANE_FONT_KEY = "TabbedPane.font";
	private static final String FONT_KEY_SUFFIX = ".font";

	/**
	 * Adds delta points to every ".font" entry, so a 12-point font with delta 2 becomes 14 and a
	 * negative delta shrinks it; keys that are not Strings are skipped.
	 */
	public static synchronized void increaseFontSize(final int delta) {
		UIDefaults defaults = UIManager.getDefaults();
		Set<Map.Entry<Object, Object>> entrys = UIManager.getDefaults().entrySet();
		for (Map.Entry<Object, Object> entry : entrys) {
			Object key = entry.getKey();
			if (key instanceof String) {
				if (((String)key).endsWith(FONT_KEY_SUFFIX)) {
					Font font = defaults.getFont(key);
					defaults.put(key, font.deriveFont((float) (font.getSize() + delta)));
				}
			}
		}
		// Must run after the loop, because calculateTableRowHeight reads the already-enlarged
		// "Table.font" size.
		tableRowHeightSmallValue = calculateTableRowHeight(true);
		tableRowHeightBigValue = calculateTableRowHeight(false);
	}

	/**
	 * Gives every ".font" entry the family fontName while keeping its other attributes.
	 */
	public static synchronized void setFont(final String fontName) {
		Font newFontWithoutAttributes = new Font(fontName, Font.PLAIN, 10);
		UIDefaults defaults = UIManager.getDefaults();
		Set<Map.Entry<Object, Object>> entrys = UIManager.getDefaults().entrySet();
		for (Map.Entry<Object, Object> entry : entrys) {
			Object key = entry.getKey();
			if (key instanceof String) {
				if (((String)key).endsWith(FONT_KEY_SUFFIX)) {
					Font font = defaults.getFont(key);
					final Map<TextAttribute, ?> attributes = font.getAttributes();
					// With the family attribute removed, the remaining attributes, including the
					// entry's own size and style, override the 10-point plain base font, so only
					// the family changes.
					attributes.remove(TextAttribute.FAMILY);
					defaults.put(key, newFontWithoutAttributes.deriveFont(attributes));
				}
			}
		}
	}

	/**
	 * deriveFont(int) changes only the style, so each of these fonts keeps its size and family;
	 * "Table.font" is not in the list, so table cells keep their style.
	 */
	public static synchronized void useBoldFontStyle(final boolean boldFontStyle) {
		UIDefaults defaults = UIManager.getDefaults();
		defaults.put(BUTTON_FONT_KEY, defaults.getFont(BUTTON_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
		defaults.put(TOGGLE_BUTTON_FONT_KEY, defaults.getFont(TOGGLE_BUTTON_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
		defaults.put(CHECK_BOX_FONT_KEY, defaults.getFont(CHECK_BOX_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
		defaults.put(LABEL_FONT_KEY, defaults.getFont(LABEL_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
		defaults.put(RADIO_BUTTON_FONT_KEY, defaults.getFont(RADIO_BUTTON_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
		defaults.put(TABLE_HEADER_FONT_KEY, defaults.getFont(TABLE_HEADER_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
		defaults.put(TABBED_PANE_FONT_KEY, defaults.getFont(TABBED_PANE_FONT_KEY).deriveFont(boldFontStyle ? Font.BOLD : Font.PLAIN));
	}
	
	/**
	 * Row height is the table font size times 18/11 (small) or 23/11 (big), rounded up: size 11
	 * gives 18 and 23, size 12 gives 19.64→20 and 25.09→26.
	 */
	private static synchronized int calculateTableRowHeight(final boolean small) {
		double tableFontSize = UIManager.getDefaults().getFont(TABLE_FONT_KEY).getSize();
		if (small) {
			return (int) Math.ceil(tableFontSize * 18 / 11d);
		} else {
			return (int) Math.ceil(tableFontSize * 23 / 11d);
		}

	}

	/**
	 * No instances; all state and behaviour is static.
	 */
	private UISetting() {
	}

	/**
	 * These initializers run in order when the class is first used, reading whatever the defaults
	 * table holds at that moment.
	 */
	private static Color tableGridColor = UIManager.getDefaults().getColor("Table.gridColor");
	private static boolean tableOpaque = false;
	/**
	 * Set here from the load-time table font; after that, only increaseFontSize updates them.
	 */
	private static int tableRowHeightSmallValue = calculateTableRowHeight(true);
	private static int tableRowHeightBigValue = calculateTableRowHeight(false);
	private static boolean viewGradientBackground = true;
	/**
	 * Plain settings with no link to UIManager; their setters accept any value without checks.
	 */
	private static int formFixedSizeComponentWidth = 120;
	private static int maxTableSelectionCount = 1000;
	private static int exportExcelRowsLimit = 5000;
	private static String disallowMultiPickGinput;

	public static boolean isTableOpaque() {
		return tableOpaque;
	}
	public static void setTableOpaque(final boolean tableOpaque) {
		UISetting.tableOpaque = tableOpaque;
	}

	public static Color getTableGridColor() {
		return tableGridColor;
	}
	public static void setTableGridColor(Color tableGridColor) {
		UISetting.tableGridColor = tableGridColor;
	}

	/**
	 * Returns the value from the last row-height calculation, not a fresh one.
	 */
	public static int getTableRowHeightBigValue() {
		return tableRowHeightBigValue;
	}

	public static int getTableRowHeightSmallValue() {
		return tableRowHeightSmallValue;
	}

	public static boolean isViewGradientBackground() {
		return viewGradientBackground;
	}
	public static void setViewGradientBackground(final boolean viewGradientBackground) {
		UISetting.viewGradientBackground = viewGradientBackground;
	}

	public static int getFormFixedSizeComponentWidth() {
		return formFixedSizeComponentWidth;
	}
	public static void setFormFixedSizeComponentWidth(
			final int formFixedSizeComponentWidth) {
		UISetting.formFixedSizeComponentWidth = formFixedSizeComponentWidth;
	}
	public static int getMaxTableSelectionCount() {
		return maxTableSelectionCount;
	}
	public static void setMaxTableSelectionCount(final int maxTableSelectionCount) {
		UISetting.maxTableSelectionCount = maxTableSelectionCount;
	}
	public static int getExportExcelRowsLimit() {
		return exportExcelRowsLimit;
	}
	public static void setExportExcelRowsLimit(final int exportExcelRowsLimit) {
		UISetting.exportExcelRowsLimit = exportExcelRowsLimit;
	}
	/**
	 * Returns null until the setter has been called.
	 */
	public static String getDisallowMultiPickGinput() {
		return disallowMultiPickGinput;
	}
	public static void setDisallowMultiPickGinput(
			String disallowMultiPickGinput) {
		UISetting.disallowMultiPickGinput = disallowMultiPickGinput;
	}

	
}
