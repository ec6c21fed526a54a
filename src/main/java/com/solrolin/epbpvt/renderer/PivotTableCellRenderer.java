/*
 * Renders each pivot table cell by picking one of several pre-styled JLabels, based on the runtime
 * type of the cell value: header fields, row and column items (with sub-total and grand-total
 * variants), numeric wrappers, and link-relative group and title cells. The constructor styles
 * those labels once and loads the decimal formats from settings, falling back per format when a
 * setting fails. Each render call first runs the default renderer to get the table's border, font
 * and selection colours, copies what it needs onto the chosen label, sets the label's text and
 * returns that label. Item text comes from getTextForItem, which asks the PivotTableModel's
 * post-query engine when there is one. The labels are shared by every cell, so anything a branch
 * sets stays on the label until a later call overwrites it.
 */
package com.solrolin.epbpvt.renderer;

import com.bririren.beans.PluBean;
import com.bririren.framework.Formatting;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.EpPluUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.control.AnalysisField;
import com.solrolin.epbpvt.control.DataField;
import com.solrolin.epbpvt.control.GrandTotal;
import com.solrolin.epbpvt.control.GrandTotalNumberWrapper;
import com.solrolin.epbpvt.control.Item;
import com.solrolin.epbpvt.control.LinkRelativeGroup;
import com.solrolin.epbpvt.control.LinkRelativeNumberWrapper;
import com.solrolin.epbpvt.control.LinkRelativeTitle;
import com.solrolin.epbpvt.control.NumberWrapper;
import com.solrolin.epbpvt.control.OccupiedNumberWrapper;
import com.solrolin.epbpvt.control.PageField;
import com.solrolin.epbpvt.control.PlaceHolder;
import com.solrolin.epbpvt.control.SubTotal;
import com.solrolin.epbpvt.control.SubTotalNumberWrapper;
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbpvt.utl.ItemPostQueryEngine;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

public class PivotTableCellRenderer extends DefaultTableCellRenderer {

    /**
     * Fixed background colours, one per cell kind; page and analysis headers use the same grey.
     */
    private static final Color PAGE_FIELD_BGC = new Color(192, 192, 192);
    private static final Color ANALYSIS_FIELD_BGC = new Color(192, 192, 192);
    private static final Color LINK_RELATIVE_GROUP_BGC = new Color(0, 128, 255);
    private static final Color LINK_RELATIVE_TITLE_BGC = new Color(128, 192, 255);
    private static final Color DATA_FIELD_BGC = new Color(128, 255, 128);
    private static final Color ITEM_BGC = new Color(230, 230, 230);
    private static final Color SUB_TOTAL_BGC = new Color(255, 255, 0);
    private static final Color GRAND_TOTAL_BGC = new Color(255, 160, 0);
    private static final Color SPECIAL_GRAND_TOTAL_BGC = new Color(255, 64, 0);
    private static final Color LINK_RELATIVE_BGC = new Color(255, 192, 128);
    private static final Color OCCUPIED_BGC = Color.WHITE;
    /**
     * Static, so the look-and-feel's expanded-tree icon is read once when the class loads, and
     * only on Windows; elsewhere it is null.
     */
    private static final Icon EXPANDED_ICON_WIN = System.getProperty("os.name").toLowerCase().contains("win") ? javax.swing.UIManager.getIcon("Tree.expandedIcon") : null;
    /**
     * Read per instance, and only off Windows. The PNG must be on the classpath: a null resource
     * URL makes ImageIcon throw while the field is being set, before the constructor's try block
     * runs.
     */
    private final Icon EXPANDED_ICON_MAC = System.getProperty("os.name").toLowerCase().contains("win") ? null : new ImageIcon(getClass().getResource("/com/solrolin/epbpvt/ui/resources/expand16.png"));
    /**
     * One reusable label per cell kind; the render method returns these in place of the renderer
     * itself.
     */
    private final JLabel pageFieldLabel = new JLabel();
    private final JLabel dataFieldLabel = new JLabel();
    private final JLabel analysisFieldLabel = new JLabel();
    private final JLabel linkRelativeGroupLabel = new JLabel();
    private final JLabel linkRelativeTitleLabel = new JLabel();
    private final JLabel itemLabel = new JLabel();
    private final JLabel plainValueLabel = new JLabel();
    private final JLabel subTotalValueLabel = new JLabel();
    private final JLabel grandTotalValueLabel = new JLabel();
    private final JLabel linkRelativeValueLabel = new JLabel();
    private final JLabel occupiedValueLabel = new JLabel();
    /**
     * Set in the constructor from settings or from the fallbacks there, and used when no format is
     * registered for a data field's column.
     */
    private DecimalFormat biNumberFormat;
    private DecimalFormat biAmountFormat;
    private DecimalFormat biQtyFormat;
    private DecimalFormat biOccupancyFormat;
    private DecimalFormat biLinkRelativeFormat;
    private DecimalFormat biPercentageFormat;
    private DecimalFormat biPriceFormat;
    private DecimalFormat biCostPriceFormat;
    /**
     * Controls the expand icon on items that have sub-items; on by default.
     */
    private boolean showIcon = true;
    /**
     * When false, placeholder items render with no text and no tooltip.
     */
    private boolean showPlaceHolderText = false;
    /**
     * Set from the ZERONULL application setting; when true, numeric cells whose value is zero
     * render blank.
     */
    private boolean convertZeroToNull = false;

    /**
     * Any Throwable during setup is logged and shown to the user but not rethrown, so the renderer
     * can end up only partly initialised.
     */
    public PivotTableCellRenderer(ApplicationHomeVariable ahv) {
        try {
            // Header labels are made opaque because a JLabel does not paint its background
            // otherwise, and the colour set here would not show.
            pageFieldLabel.setBackground(PAGE_FIELD_BGC);
            pageFieldLabel.setForeground(Color.BLACK);
            pageFieldLabel.setOpaque(true);
            pageFieldLabel.setHorizontalAlignment(SwingConstants.LEADING);
            dataFieldLabel.setBackground(DATA_FIELD_BGC);
            dataFieldLabel.setForeground(Color.BLACK);
            dataFieldLabel.setOpaque(true);
            dataFieldLabel.setHorizontalAlignment(SwingConstants.LEADING);
            analysisFieldLabel.setBackground(ANALYSIS_FIELD_BGC);
            analysisFieldLabel.setForeground(Color.BLACK);
            analysisFieldLabel.setOpaque(true);
            analysisFieldLabel.setHorizontalAlignment(SwingConstants.LEADING);
            linkRelativeGroupLabel.setBackground(LINK_RELATIVE_GROUP_BGC);
            linkRelativeGroupLabel.setForeground(Color.BLACK);
            linkRelativeGroupLabel.setOpaque(true);
            linkRelativeGroupLabel.setHorizontalAlignment(SwingConstants.LEADING);
            linkRelativeTitleLabel.setBackground(LINK_RELATIVE_TITLE_BGC);
            linkRelativeTitleLabel.setForeground(Color.BLACK);
            linkRelativeTitleLabel.setOpaque(true);
            linkRelativeTitleLabel.setHorizontalAlignment(SwingConstants.LEADING);
            // The item label has no fixed background; each render sets one according to the item
            // kind.
            itemLabel.setForeground(Color.BLACK);
            itemLabel.setOpaque(true);
            itemLabel.setHorizontalAlignment(SwingConstants.LEADING);
            // The plain value label only gets its alignment here; its colours, opacity and font
            // are copied from the default component on every render.
            plainValueLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            subTotalValueLabel.setBackground(SUB_TOTAL_BGC);
            subTotalValueLabel.setForeground(Color.BLACK);
            subTotalValueLabel.setOpaque(true);
            subTotalValueLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            grandTotalValueLabel.setBackground(GRAND_TOTAL_BGC);
            grandTotalValueLabel.setForeground(Color.BLACK);
            grandTotalValueLabel.setOpaque(true);
            grandTotalValueLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            linkRelativeValueLabel.setBackground(LINK_RELATIVE_BGC);
            linkRelativeValueLabel.setForeground(Color.BLACK);
            linkRelativeValueLabel.setOpaque(true);
            linkRelativeValueLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            occupiedValueLabel.setBackground(OCCUPIED_BGC);
            occupiedValueLabel.setForeground(Color.BLACK);
            occupiedValueLabel.setOpaque(true);
            occupiedValueLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            // Each setting is read in its own try block, so a missing setting or a null or
            // malformed pattern replaces only that one format with its fallback.
            try {
                String biNumberFormatString = EpbCommonQueryUtility.getSetting("BINumberFormat");
                biNumberFormat = new DecimalFormat(biNumberFormatString);
            } catch (Throwable thr) {
                biNumberFormat = EpbSharedObjects.getLineNumberFormat();
            }
            try {
                String biAmountFormatString = EpbCommonQueryUtility.getSetting("BIAmountFormat");
                biAmountFormat = new DecimalFormat(biAmountFormatString);
            } catch (Throwable thr) {
                biAmountFormat = EpbSharedObjects.getAmountFormat();
            }
            try {
                String biQtyFormatString = EpbCommonQueryUtility.getSetting("BIQtyFormat");
                biQtyFormat = new DecimalFormat(biQtyFormatString);
            } catch (Throwable thr) {
                biQtyFormat = EpbSharedObjects.getQuantityFormat();
            }
            try {
                // Price and cost formats both fall back to the shared amount format.
                String biPriceFormatString = EpbCommonQueryUtility.getSetting("BIPriceFormat");
                biPriceFormat = new DecimalFormat(biPriceFormatString);
            } catch (Throwable thr) {
                biPriceFormat = EpbSharedObjects.getAmountFormat();
            }
            try {
                String biCostFormatString = EpbCommonQueryUtility.getSetting("BICostFormat");
                biCostPriceFormat = new DecimalFormat(biCostFormatString);
            } catch (Throwable thr) {
                biCostPriceFormat = EpbSharedObjects.getAmountFormat();
            }
            // Occupancy and link-relative formats fall back to two fixed decimals.
            try {
                String biOccupancyFormatString = EpbCommonQueryUtility.getSetting("BIOccupancyFormat");
                biOccupancyFormat = new DecimalFormat(biOccupancyFormatString);
            } catch (Throwable thr) {
                biOccupancyFormat = new DecimalFormat("0.00");
            }
            try {
                String biLinkRelativeFormatString = EpbCommonQueryUtility.getSetting("BILinkRelativeFormat");
                biLinkRelativeFormat = new DecimalFormat(biLinkRelativeFormatString);
            } catch (Throwable thr) {
                biLinkRelativeFormat = new DecimalFormat("0.00");
            }
            try {
                String biPercentageFormatString = EpbCommonQueryUtility.getSetting("BIPercentFormat");
                biPercentageFormat = new DecimalFormat(biPercentageFormatString);
            } catch (Throwable thr) {
                // The fallback shows at least two and at most six fraction digits.
                biPercentageFormat = new DecimalFormat(",###.00####");
            }
            // Applied after either branch, so a pattern taken from settings is also scaled: 1.25
            // prints as "125.00" with the fallback pattern, and the caller appends " %".
            biPercentageFormat.setMultiplier(100);
            // Only the exact string "Y" turns zero suppression on; a null or any other value
            // leaves it off.
            this.convertZeroToNull = "Y".equals(EpbCommonQueryUtility.getAppSetting(ahv, "ZERONULL"));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns one of the shared labels, or the default component for value types not handled here.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        try {
            // The default rendering runs first so its component carries the table's font, the
            // focus border and the selection colours, which the branches below copy onto their own
            // labels.
            Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Keeps the JLabel casts below valid if the default rendering returns some other
            // component.
            if (!(component instanceof JLabel)) {
                return component;
            }
            if (value instanceof PageField) {
                // Page field display text change to label
                this.pageFieldLabel.setFont(component.getFont().deriveFont(Font.BOLD));
                // Copying the border from the default component keeps the focus outline visible on
                // the custom label.
                this.pageFieldLabel.setBorder(((JLabel) component).getBorder());
                this.pageFieldLabel.setText(((PageField) value).getDisplayValue());
                return this.pageFieldLabel;
            } else if (value instanceof List) {
                this.dataFieldLabel.setFont(component.getFont().deriveFont(Font.BOLD));
                this.dataFieldLabel.setBorder(((JLabel) component).getBorder());
                if (!((List) value).isEmpty() && ((List) value).get(0) instanceof DataField) {
                    this.dataFieldLabel.setText(((List) value).size() == 1 ? ((DataField) ((List) value).get(0)).getDisplayValue() : ((DataField) ((List) value).get(0)).getDisplayValue() + " ...");
                } else {
                    this.dataFieldLabel.setText(((JLabel) component).getText());
                }
                return this.dataFieldLabel;
            } else if (value instanceof DataField) {
                // data field display text change to label
                this.dataFieldLabel.setFont(component.getFont().deriveFont(Font.BOLD));
                this.dataFieldLabel.setBorder(((JLabel) component).getBorder());
                this.dataFieldLabel.setText(((DataField) value).getDisplayValue());
                return this.dataFieldLabel;
            } else if (value instanceof AnalysisField) {
                // analysis field display text change to label
                this.analysisFieldLabel.setFont(component.getFont().deriveFont(Font.BOLD));
                this.analysisFieldLabel.setBorder(((JLabel) component).getBorder());
                this.analysisFieldLabel.setText(((AnalysisField) value).getDisplayValue());
                return this.analysisFieldLabel;
            } else if (value instanceof Item) {
                // The first matching type sets the background, so a value that is both a
                // GrandTotal and a SubTotal is painted with the grand-total colour.
                if (value instanceof GrandTotal) {
                    this.itemLabel.setBackground(GRAND_TOTAL_BGC);
                } else if (value instanceof SubTotal) {
                    this.itemLabel.setBackground(SUB_TOTAL_BGC);
                } else {
                    this.itemLabel.setBackground(ITEM_BGC);
                }
                this.itemLabel.setFont(component.getFont().deriveFont(Font.BOLD));
                this.itemLabel.setBorder(((JLabel) component).getBorder());
                // The icon is left off for analysis fields with a customised append-function row,
                // for placeholders, for items without sub-items and when showIcon is false;
                // otherwise the expanded icon for the current OS is used. It is set on every call
                // because the label is shared.
                Icon icon = (((Item) value).getAnalysisField() != null && ((Item) value).getAnalysisField().bCustomizeAppendFunctionRow()) ? null : ((value instanceof PlaceHolder) ? null : (((Item) value).getSubItems().isEmpty() ? null : (showIcon ? (System.getProperty("os.name").toLowerCase().contains("win") ? EXPANDED_ICON_WIN : EXPANDED_ICON_MAC) : null)));
                this.itemLabel.setIcon(icon);
                String showingText = null;
                String tooltipText = null;
                if (value instanceof GrandTotal) {
                    // grand total display text change to label
                    GrandTotal grandTotal = (GrandTotal) value;
                    // A grand-total item shows the engine's aggregate keyword rather than its own
                    // text, and never has a tooltip.
                    showingText = grandTotal.isTextVisible() ? ItemPostQueryEngine.getAggregateKeyWord() : null;
                    tooltipText = null;
                } else if (value instanceof SubTotal) {
                    // sub total display text change to label
                    SubTotal subTotal = (SubTotal) value;
                    // A sub-total shows its text and key tooltip only when its text is visible;
                    // the tooltip also needs a non-null key.
                    showingText = subTotal.isTextVisible() ? getTextForItem((Item) value, table, row, column) : null;
                    tooltipText = subTotal.isTextVisible() && ((Item) value).getKey() != null ? ((Item) value).getKey().toString() : null;
                } else if ((value instanceof PlaceHolder) && (!showPlaceHolderText)) {
                    showingText = null;
                    tooltipText = null;
                } else {
                    showingText = getTextForItem((Item) value, table, row, column);
                    Item item = (Item) value;
                    // For stock-id columns the tooltip gives the id and, when an image path is
                    // found, an HTML preview of the image.
                    if ((item.getAnalysisField() != null) && ("STK_ID".equals(item.getAnalysisField().getBiColumnName()))) {
                        if (item.getKey() != null) {
                            String stkId = item.getKey().toString();
                            String name = EpbApplicationUtility.getStockImageFilePath(stkId);
                            // An empty or missing path gives no URL and a plain-id tooltip. Going
                            // through File.toURI produces a file: URL that the HTML img tag can
                            // load.
                            URL url = (name == null || name.isEmpty()) ? null : new File(name).toURI().toURL();
                            if (url != null) {
                                // scale the preview so its longer side is at most 150 pixels
                                Icon icon2 = new ImageIcon(url);
                                // Integer arithmetic; a 600x400 image becomes
                                // 150x(15000/600*400/100) = 150x100, and 700x400 gives 15000/700 =
                                // 21, then 21*400/100 = 84. Images that fit inside 150 keep their
                                // own size.
                                int iconWidth = 150;
                                int iconHeight = 150;
                                if (icon2.getIconWidth() >= icon2.getIconHeight()) {
                                    if (icon2.getIconWidth() > iconWidth) {
                                        iconWidth = 150;
                                        iconHeight = (15000 / icon2.getIconWidth()) * icon2.getIconHeight() / 100;
                                    } else {
                                        iconWidth = icon2.getIconWidth();
                                        iconHeight = icon2.getIconHeight();
                                    }
                                } else {
                                    if (icon2.getIconHeight() > iconHeight) {
                                        iconHeight = 150;
                                        iconWidth = (15000 / icon2.getIconHeight()) * icon2.getIconWidth() / 100;
                                    } else {
                                        iconWidth = icon2.getIconWidth();
                                        iconHeight = icon2.getIconHeight();
                                    }
                                }
                                tooltipText = "<html>" + stkId + "<br><img src=\"" + url + "\" width = " + iconWidth + " height = " + iconHeight + ">" + "</html>";
                            } else {
                                tooltipText = stkId;
                            }
                        }
                    } else if (item.getAnalysisField() != null && "PLU_ID".equals(item.getAnalysisField().getBiColumnName())){
                        if (item.getKey() != null) {
                            String pluId = item.getKey().toString();
                            PluBean pluBean = EpPluUtility.getPluallutl(EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), pluId);
                            String stkId = pluBean == null || pluBean.getStkId() == null || pluBean.getStkId().trim().length() == 0 ? null : pluBean.getStkId();
                            String stkattr1 = pluBean == null || pluBean.getStkattr1() == null || pluBean.getStkattr1().trim().length() == 0 ? null : pluBean.getStkattr1();
                            String stkattr2 = pluBean == null || pluBean.getStkattr2() == null || pluBean.getStkattr2().trim().length() == 0 ? null : pluBean.getStkattr2();
                            String name = EpbApplicationUtility.getStockImageFilePath(pluId, stkId, stkattr1, stkattr2);
                            URL url = (name == null || name.isEmpty()) ? null : new File(name).toURI().toURL();
                            if (url != null) {
                                // scale the preview so its longer side is at most 150 pixels
                                Icon icon2 = new ImageIcon(url);
                                int iconWidth = 150;
                                int iconHeight = 150;
                                if (icon2.getIconWidth() >= icon2.getIconHeight()) {
                                    if (icon2.getIconWidth() > iconWidth) {
                                        iconWidth = 150;
                                        iconHeight = (15000 / icon2.getIconWidth()) * icon2.getIconHeight() / 100;
                                    } else {
                                        iconWidth = icon2.getIconWidth();
                                        iconHeight = icon2.getIconHeight();
                                    }
                                } else {
                                    if (icon2.getIconHeight() > iconHeight) {
                                        iconHeight = 150;
                                        iconWidth = (15000 / icon2.getIconHeight()) * icon2.getIconWidth() / 100;
                                    } else {
                                        iconWidth = icon2.getIconWidth();
                                        iconHeight = icon2.getIconHeight();
                                    }
                                }
                                tooltipText = "<html>" + pluId + "<br><img src=\"" + url + "\" width = " + iconWidth + " height = " + iconHeight + ">" + "</html>";
                            } else {
                                tooltipText = pluId;
                            }
                        }
                    } else {
                        // Any other item uses its key as the tooltip, or no tooltip when the key
                        // is null.
                        tooltipText = ((Item) value).getKey() == null ? null : ((Item) value).getKey().toString();
                    }
                }
                if (value instanceof Item) {
                    Item item = (Item)value;
                    // Quantity, price and amount fields with a customised append-function row are
                    // right-aligned like numbers. Their text is reformatted only when the field
                    // has a non-empty display value.
                    if (item.getAnalysisField() != null && item.getAnalysisField().bCustomizeAppendFunctionRow() && ("Q".equals(item.getAnalysisField().getDataType()) || "P".equals(item.getAnalysisField().getDataType()) || "A".equals(item.getAnalysisField().getDataType()))) {
                        if (item.getAnalysisField().getDisplayValue() == null || item.getAnalysisField().getDisplayValue().length()==0) {
                            this.itemLabel.setText(showingText);
                        } else {
                            try {
                                // Text that is not a plain decimal, or is null, throws here and is
                                // shown unformatted by the catch below; "1234.5" on an amount
                                // field is printed with the amount format.
                                BigDecimal bd = new BigDecimal(showingText);
                                // Data type to format: N number, A amount, Q quantity, P price, C
                                // cost; any other type uses the number format.
                                DecimalFormat df = ("N".equals(item.getAnalysisField().getDataType())) ? this.biNumberFormat : ("A".equals(item.getAnalysisField().getDataType())) ? this.biAmountFormat : ("Q".equals(item.getAnalysisField().getDataType()) ? this.biQtyFormat : ("P".equals(item.getAnalysisField().getDataType()) ? this.biPriceFormat : ("C".equals(item.getAnalysisField().getDataType()) ? this.biCostPriceFormat : this.biNumberFormat)));
                                String s = df.format(bd);
                                this.itemLabel.setText(s);
                            } catch (Throwable t) {
                                this.itemLabel.setText(showingText);
                            }
                        }
                        this.itemLabel.setHorizontalAlignment(SwingConstants.TRAILING);
                    } else {
                        // Alignment is reset on every call because the same label is right-aligned
                        // in the branch above.
                        this.itemLabel.setHorizontalAlignment(SwingConstants.LEADING);
                        this.itemLabel.setText(showingText);
                        this.itemLabel.setToolTipText(tooltipText);
                    }
                } else {
                    this.itemLabel.setHorizontalAlignment(SwingConstants.LEADING);
                    this.itemLabel.setText(showingText);
                    this.itemLabel.setToolTipText(tooltipText);
                }
                return this.itemLabel;
            } else if (value instanceof NumberWrapper) {
                // The display text is built first, then one label is chosen by wrapper subtype
                // below.
                String displayText = null;
                Object number = ((NumberWrapper) value).getNumber();
                // A null value renders blank, and a value that is not a Number is shown through
                // its string form.
                if (number == null) {
                    displayText = null;
                } else if (!(number instanceof Number)) {
                    displayText = number + "";
                } else {
                    // The data field's column name is converted with StyleConvertor and looked up
                    // in the Formatting registry; a registered format wins over every BI format
                    // below. With no data field the lookup key is the empty string.
                    String columnName = ((NumberWrapper) value).getDataField() == null ? "" : StyleConvertor.toJavaStyle(((NumberWrapper) value).getDataField().getColumnName());
                    NumberFormat numberFormat = Formatting.getRegisteredNumberFormat(columnName);
                    // The check is on doubleValue, so any numeric zero counts. With suppression
                    // on, zero is blank in every wrapper kind, totals included.
                    if (((Number) number).doubleValue() == 0.0d && convertZeroToNull) {
                        displayText = null;
                    } else {
                        if (value instanceof LinkRelativeNumberWrapper) {
                            PivotTableModel pvtModel = (PivotTableModel) table.getModel();
                            // Link-relative types B, C, E and F are shown as percentages. With the
                            // multiplied percentage format, 1.25 becomes "125.00 %"; a registered
                            // format is used as it is, without the multiplier, before " %" is
                            // added.
                            if (PivotTableModel.LinkRelativeType.B.equals(pvtModel.getLinkRelativeType()) || PivotTableModel.LinkRelativeType.C.equals(pvtModel.getLinkRelativeType()) || PivotTableModel.LinkRelativeType.E.equals(pvtModel.getLinkRelativeType()) || PivotTableModel.LinkRelativeType.F.equals(pvtModel.getLinkRelativeType())) {
                                if (numberFormat == null) {
                                    displayText = this.biPercentageFormat.format(number) + " %";
                                } else {
                                    displayText = numberFormat.format(number) + " %";
                                }
                            } else if (numberFormat == null) {
                                displayText = this.biLinkRelativeFormat.format(number);
                            } else {
                                displayText = numberFormat.format(number);
                            }
                        } else if (value instanceof OccupiedNumberWrapper) {
                            // The occupancy format has no multiplier, so 85.5 prints as "85.50 %"
                            // with the fallback pattern.
                            if (numberFormat == null) {
                                displayText = this.biOccupancyFormat.format(number) + " %";
                            } else {
                                displayText = numberFormat.format(number) + " %";
                            }
                        } else {
                            DataField df = ((NumberWrapper) value).getDataField();
                            String dataType = (df == null) ? "" : df.getDataType();
                            if (numberFormat == null) {
                                // Same data-type-to-format mapping as the item branch; a wrapper
                                // with no data field has an empty type and gets the number format.
                                displayText = ("N".equals(dataType)) ? this.biNumberFormat.format(number) : ("A".equals(dataType)) ? this.biAmountFormat.format(number) : ("Q".equals(dataType) ? this.biQtyFormat.format(number) : ("P".equals(dataType) ? this.biPriceFormat.format(number) : ("C".equals(dataType) ? this.biCostPriceFormat.format(number) : this.biNumberFormat.format(number))));
                            } else {
                                displayText = numberFormat.format(number);
                            }
                        }
                    }
                }
                // Labels are chosen by wrapper type in a fixed order: grand total, sub total, link
                // relative, occupied, then plain.
                if (value instanceof GrandTotalNumberWrapper) {
                    // Special grand totals get the darker orange, and background is set on both
                    // paths because the label is shared.
                    if (((GrandTotalNumberWrapper) value).isSpecial()) {
                        this.grandTotalValueLabel.setBackground(SPECIAL_GRAND_TOTAL_BGC);
                    } else {
                        this.grandTotalValueLabel.setBackground(GRAND_TOTAL_BGC);
                    }
                    this.grandTotalValueLabel.setFont(component.getFont().deriveFont(Font.BOLD));
                    this.grandTotalValueLabel.setBorder(((JLabel) component).getBorder());
                    this.grandTotalValueLabel.setText(displayText);
                    return this.grandTotalValueLabel;
                } else if (value instanceof SubTotalNumberWrapper) {
                    this.subTotalValueLabel.setFont(component.getFont().deriveFont(Font.BOLD));
                    this.subTotalValueLabel.setBorder(((JLabel) component).getBorder());
                    this.subTotalValueLabel.setText(displayText);
                    return this.subTotalValueLabel;
                } else if (value instanceof LinkRelativeNumberWrapper) {
                    // Grand and sub-total link-relative cells are bold on the matching total
                    // colour; ordinary ones are italic on the link-relative colour.
                    if (((LinkRelativeNumberWrapper) value).isGrandTotal()) {
                        this.linkRelativeValueLabel.setBackground(GRAND_TOTAL_BGC);
                        this.linkRelativeValueLabel.setFont(component.getFont().deriveFont(Font.BOLD));
                    } else if (((LinkRelativeNumberWrapper) value).isSubTotal()) {
                        this.linkRelativeValueLabel.setBackground(SUB_TOTAL_BGC);
                        this.linkRelativeValueLabel.setFont(component.getFont().deriveFont(Font.BOLD));
                    } else {
                        this.linkRelativeValueLabel.setBackground(LINK_RELATIVE_BGC);
                        this.linkRelativeValueLabel.setFont(component.getFont().deriveFont(Font.ITALIC));
                    }
                    this.linkRelativeValueLabel.setBorder(((JLabel) component).getBorder());
                    this.linkRelativeValueLabel.setText(displayText);
                    return this.linkRelativeValueLabel;
                } else if (value instanceof OccupiedNumberWrapper) {
                    this.occupiedValueLabel.setBorder(((JLabel) component).getBorder());
                    this.occupiedValueLabel.setText(displayText);
                    // Type 2 is styled as a grand total and type 1 as a sub total; any other type
                    // is plain. BOLD + ITALIC equals the two flags combined, because they are
                    // distinct bits.
                    if (((OccupiedNumberWrapper) value).getType() == 2) {
                        this.occupiedValueLabel.setFont(component.getFont().deriveFont(Font.BOLD + Font.ITALIC));
                        this.occupiedValueLabel.setBackground(GRAND_TOTAL_BGC);
                    } else if (((OccupiedNumberWrapper) value).getType() == 1) {
                        this.occupiedValueLabel.setFont(component.getFont().deriveFont(Font.BOLD + Font.ITALIC));
                        this.occupiedValueLabel.setBackground(SUB_TOTAL_BGC);
                    } else {
                        this.occupiedValueLabel.setFont(component.getFont().deriveFont(Font.ITALIC));
                        this.occupiedValueLabel.setBackground(OCCUPIED_BGC);
                    }
                    return this.occupiedValueLabel;
                } else {
                    // Plain values take colours, opacity and font from the default component, so
                    // selection highlighting still shows on them.
                    this.plainValueLabel.setBackground(component.getBackground());
                    this.plainValueLabel.setForeground(component.getForeground());
                    this.plainValueLabel.setOpaque(component.isOpaque());
                    this.plainValueLabel.setFont(component.getFont());
                    this.plainValueLabel.setBorder(((JLabel) component).getBorder());
                    this.plainValueLabel.setText(displayText);
                    return this.plainValueLabel;
                }
            } else if (value instanceof LinkRelativeGroup) {
                this.linkRelativeGroupLabel.setFont(component.getFont().deriveFont(Font.BOLD));
                this.linkRelativeGroupLabel.setBorder(((JLabel) component).getBorder());
                // A group whose text is hidden gets an empty string, which clears the text left
                // from the previous cell.
                if (((LinkRelativeGroup) value).isTextVisible()) {
                    this.linkRelativeGroupLabel.setText(((LinkRelativeGroup) value).getDisplayName());
                } else {
                    this.linkRelativeGroupLabel.setText("");
                }
                return this.linkRelativeGroupLabel;
            } else if (value instanceof LinkRelativeTitle) {
                this.linkRelativeTitleLabel.setFont(component.getFont().deriveFont(Font.BOLD));
                this.linkRelativeTitleLabel.setBorder(((JLabel) component).getBorder());
                // Both item texts come from getTextForItem, so they match how those items appear
                // in their own cells.
                Item itemA = ((LinkRelativeTitle) value).getItemA();
                Item itemB = ((LinkRelativeTitle) value).getItemB();
                String textA = getTextForItem(itemA, table, row, column);
                String textB = getTextForItem(itemB, table, row, column);
                String displayText = null;
                // The cast assumes a PivotTableModel; any other model throws, and the outer catch
                // falls back to default rendering, as it does for the same cast in the number
                // branch.
                PivotTableModel pvtModel = (PivotTableModel) table.getModel();
                // Types D, E and F put item B first: with item texts "North" and "South" the title
                // reads "South ~ North", and other types read "North ~ South".
                if (PivotTableModel.LinkRelativeType.D.equals(pvtModel.getLinkRelativeType()) || PivotTableModel.LinkRelativeType.E.equals(pvtModel.getLinkRelativeType()) || PivotTableModel.LinkRelativeType.F.equals(pvtModel.getLinkRelativeType())) {
                    displayText = textB + " ~ " + textA;
                } else {
                    displayText = textA + " ~ " + textB;
                }
                this.linkRelativeTitleLabel.setText(displayText);
                return this.linkRelativeTitleLabel;
            } else {
                return component;
            }
        } catch (Throwable t) {
            // Failures are logged at the configured level and shown to the user, and a fresh
            // default rendering is returned so the cell still paints.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    }

    /**
     * Get descriptive text for a given item.
     * @param item The item.
     * @param table The containing table.
     * @param row The row number of item.
     * @param column The column number of item.
     * @return The text to be shown on ui for the item.
     */
    private String getTextForItem(Item item, JTable table, int row, int column) {
        // Falls back to the item's toString when the model is not a PivotTableModel or has no
        // post-query engine; otherwise the model supplies the text for the item.
        try {
            TableModel model = table.getModel();
            if (!(model instanceof PivotTableModel)) {
                return item.toString();
            }
            ItemPostQueryEngine itemPostQueryEngine = ((PivotTableModel) model).getItemPostQueryEngine();
            if (itemPostQueryEngine == null) {
                return item.toString();
            } else {
                return ((PivotTableModel) model).getItemPostQueryResult(item);
            }
         } catch (Throwable t) {
            // On failure the exception message, which may be null, becomes the cell text after it
            // is logged and shown.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return t.getMessage();
        }
    }

    /**
     * Get whether text would be shown for item placeholder.
     * @return Whether to show text for item placeholder.
     */
    public boolean isShowPlaceHolderText() {
        return showPlaceHolderText;
    }

    /**
     * Set whether text would be shown for item placeholder.
     * @param showPlaceHolderText Whether to show text for item placeholder.
     */
    public void setShowPlaceHolderText(boolean showPlaceHolderText) {
        // Only cells painted after this call are affected; the setter does not repaint the table.
        this.showPlaceHolderText = showPlaceHolderText;
    }

    /**
     * Get whether an icon would be shown for 'expandable' item.
     * @return Whether to show icon for 'expandable' item.
     */
    public boolean isShowIcon() {
        return showIcon;
    }

    /**
     * Set whether an icon would be shown for 'expandable' item.
     * @param showIcon Whether to show icon for 'expandable' item.
     */
    public void setShowIcon(boolean showIcon) {
        // Like the placeholder flag, this is read on each render and only changes cells painted
        // afterwards.
        this.showIcon = showIcon;
    }
}
