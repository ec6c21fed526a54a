/*
 * Reprices a caller's list of document lines in bulk from a markup percentage and saves the
 * result, all from a modal Swing dialog. Each of the five price buttons validates the markup,
 * walks the list reading and writing fields by name through EpbBeansUtility, reprices matching
 * lines and the kit rows that refer to them, and rounds with the selected mask. The line type,
 * brand, category and zero-price controls pick the rows; app settings for the caller's app code
 * pick the formula and the lines to skip. Changed rows are merged, and rows of the same master
 * that are neither listed nor kits of a listed line are deleted, in one transaction.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpSysConstantLang;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * The dialog keeps two app codes apart. Its own copy of the home variables carries EPBTLS for UI
 * properties and lookups, while srcAppCode keeps the caller's code. srcAppCode decides the markup
 * type, which lines are ignored and which buttons are enabled. All state a price pass needs is the
 * header object, the caller's line list and the current values of the input controls, read at the
 * moment a button is pressed.
 */
public class BatchMarkupDialog extends javax.swing.JDialog implements Translatable {

    /**
     * Returns the code that the constructor writes into the dialog's own copy of the home
     * variables. The message lookups in this class pass the same literal "EPBTLS" directly rather
     * than calling this method.
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }
    /**
     * Default text for the success message. The number of merged objects, kit rows included, is
     * appended to whatever text EpbCommonQueryUtility.getMessage returns for key MSG_ID_1, so the
     * stored text should end with a separator such as the colon and space here.
     */
    public static final String MSG_ID_1 = "Number of items batch update: ";
    /**
     * Default text shown when the markup field is empty, cannot be parsed, or is outside the range
     * a method accepts. Both getMarkup and the purchase discount method look it up under key
     * MSG_ID_2 with this class's simple name.
     */
    public static final String MSG_ID_2 = "Please input a valid number";

    /**
     * Runs after initComponents, so every component it touches already exists. It points each
     * lookup button at the home charset, location and organisation from the copied home variables,
     * gives typeComboBox the charset, selects the All price filter and fills the line type and
     * rounding lists. Any failure is logged and shown in a dialog rather than thrown out of the
     * constructor, so the dialog still opens with whatever setup finished before the failure.
     */
    private void postInit() {
        try {
            // Applies the per-user UI properties for the home user to this dialog before the
            // component-specific settings below, so those later settings are not overwritten by
            // it.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            //LOV
            brandIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            brandIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            brandIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat4IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat4IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat4IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat5IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat5IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat5IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat6IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat6IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat6IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat7IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat7IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat7IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat8IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            //System Constant Combo Box
            typeComboBox.setCharset(applicationHomeVariable.getHomeCharset());

            //Init radio button value
            allRadioButton.setSelected(true);

            // initConstants has its own try and catch, so a failure inside it is reported by it
            // and does not reach the catch below; postInit's catch only sees failures from the
            // lines above.
            initConstants();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Fills lineTypeComboBox and roundUpComboBox. Both hold short codes as their items and use a
     * renderer to show text for each code, so getSelectedItem elsewhere returns the code, for
     * example "S", and never the display text. Existing items are removed first, so running this
     * again does not add duplicates. It also disables the purchase-based buttons for some caller
     * app codes.
     */
    private void initConstants() {
        try {
            lineTypeComboBox.removeAllItems();
            roundUpComboBox.removeAllItems();
            // Starts with English fallback texts for the four codes; the loop below overwrites
            // each with the text stored for the home charset when a row exists, and leaves the
            // fallback otherwise.
            final Map<String, String> lineTypeToValueMapping = new HashMap<String, String>();
            lineTypeToValueMapping.put("%", "All");
            lineTypeToValueMapping.put("S", "Stock Item");
            lineTypeToValueMapping.put("N", "Non-Stock Item With Code");
            lineTypeToValueMapping.put("M", "Non-Stock Item");

            // Items are added in the HashMap's iteration order, which need not match the order of
            // the put calls above. Replacing the value of a key that is already present does not
            // change the map's structure, so updating the map while iterating its keySet does not
            // throw ConcurrentModificationException.
            for (String key : lineTypeToValueMapping.keySet()) {
                lineTypeComboBox.addItem(key);
                // One query per code, for column LINE_TYPE of ENQDOC with this code and the home
                // charset. A null result keeps the fallback text; a found row replaces it with its
                // value name.
                EpSysConstantLang epSysConstantLang = (EpSysConstantLang) EpbApplicationUtility.getSingleEntityBeanResult(EpSysConstantLang.class,
                        "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ?",
                        Arrays.asList("ENQDOC", "LINE_TYPE", key, applicationHomeVariable.getHomeCharset()));
                if (epSysConstantLang != null) {
                    lineTypeToValueMapping.put(key, epSysConstantLang.getValueName());
                }
            }

            // The renderer looks the code up in the map captured by this anonymous class, so the
            // list shows the texts loaded above. A value missing from the map, such as null when
            // nothing is selected, gets null text and renders blank.
            lineTypeComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(lineTypeToValueMapping.get(value));
                    return label;
                }
            });
            // Defaults to "%" so that, unless the user changes it, checkMatchSearchCondition
            // accepts a blank stkId and matches any LINE_TYPE through LIKE.
            lineTypeComboBox.setSelectedItem("%");

            // Each mask maps to itself, so the renderer below shows every item string unchanged;
            // the map only gives the renderer something to look up, in the same shape as the line
            // type renderer.
            final Map<String, String> maskToValueMapping = new HashMap<String, String>();
            maskToValueMapping.put("0.000001", "0.000001");
            maskToValueMapping.put("0.0001", "0.0001");
            maskToValueMapping.put("0.01", "0.01");
            maskToValueMapping.put("0.05", "0.05");
            maskToValueMapping.put("0.10", "0.10");
            maskToValueMapping.put("0.50", "0.50");
            maskToValueMapping.put("1.00", "1.00");
            maskToValueMapping.put("5.00", "5.00");
            maskToValueMapping.put("10.00", "10.00");
            maskToValueMapping.put("50.00", "50.00");
            maskToValueMapping.put("100.00", "100.00");
            maskToValueMapping.put("500.00", "500.00");

            // Items are added in ascending order, so the drop-down lists them that way. The
            // selected string is later passed unchanged as the mask argument to
            // EpbCommonSysUtility.getRoundValue by every price method.
            roundUpComboBox.addItem("0.000001");
            roundUpComboBox.addItem("0.0001");
            roundUpComboBox.addItem("0.01");
            roundUpComboBox.addItem("0.05");
            roundUpComboBox.addItem("0.10");
            roundUpComboBox.addItem("0.50");
            roundUpComboBox.addItem("1.00");
            roundUpComboBox.addItem("5.00");
            roundUpComboBox.addItem("10.00");
            roundUpComboBox.addItem("50.00");
            roundUpComboBox.addItem("100.00");
            roundUpComboBox.addItem("500.00");

            // Same renderer pattern as the line type list; an item that is not a key of
            // maskToValueMapping would render blank, so any new mask needs both an addItem call
            // and a map entry.
            roundUpComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(maskToValueMapping.get(value));
                    return label;
                }
            });
            // 0.05 is the mask used when the user does not pick another one.
            roundUpComboBox.setSelectedItem("0.05");

            // For INVN and DNN sources the three purchase-based buttons are disabled, leaving only
            // the item cost and standard cost buttons active. Those two codes are also among the
            // four for which getMarkupType reads the MARKUP setting.
            if (srcAppCode.equals("INVN") || srcAppCode.equals("DNN")) {
                purchaseDiscountToPurchasePriceButton.setEnabled(false);
                purchaseDiscountToSellingPriceButton.setEnabled(false);
                purchasePriceToSellingPriceButton.setEnabled(false);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Parses markupTextField and returns the markup percent, or null after telling the user. Zero
     * and positive values are accepted; a value of 100 or more is accepted only when getMarkupType
     * returns "B". For example "25" is returned for any type, "100" fails unless the type is B,
     * and "150" is returned under B. Null text, unparseable text and rejected values all land in
     * the catch, which shows MSG_ID_2, focuses the field and selects its whole text so the user
     * can retype it.
     */
    private BigDecimal getMarkup() {
        try {
            BigDecimal markup = new BigDecimal(markupTextField.getText());
            if (markup.compareTo(BigDecimal.ZERO) < 0
                    || (markup.compareTo(new BigDecimal("100")) >= 0 && !"B".equals(getMarkupType()))) {
                throw new Exception();
            }
            return markup;
        } catch (Throwable t) {
            // The message is looked up in the shared charset under this class's simple name with
            // MSG_ID_2 as the default text; only its text is shown.
            EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
            markupTextField.requestFocusInWindow();
            markupTextField.setSelectionStart(0);
            // Guards the selection end against a null text, so selecting inside the catch cannot
            // throw a second time.
            markupTextField.setSelectionEnd((markupTextField.getText() == null) ? 0 : markupTextField.getText().length());
            return null;
        }
    }

    /**
     * Turns a class simple name into an upper-case table name by upper-casing every character and
     * adding an underscore after any character that is followed by an upper-case ASCII letter. For
     * example "AbCd" becomes "AB_CD", and "ABc" becomes "A_BC" because the A is followed by the
     * capital B. The last character never gets an underscore. The result is concatenated straight
     * into the SELECT statements the price methods build, so the table name depends entirely on
     * the entity class name.
     */
    private String getTableName(String mixTableName) {
        String tableName = mixTableName;
        char cTmp[] = tableName.toCharArray();

        StringBuilder sbTmp = new StringBuilder();
        boolean addUnderLine = false;
        for (int j = 0; j < cTmp.length; j++) {
            if (j < cTmp.length - 1) {
                Character aCTmp = cTmp[j + 1];
                // Only the first byte of the next character, encoded in the platform default
                // charset, is tested against 65 to 90, the ASCII codes of A to Z; characters whose
                // first byte falls outside that range never start a new word.
                byte bTmp[] = aCTmp.toString().getBytes();
                int ascNum = bTmp[0];
                if (ascNum >= 65 && ascNum <= 90) { //is A-Z then new word
                    addUnderLine = true;
                } else {
                    addUnderLine = false;
                }
            } else {
                addUnderLine = false;
            }

            if (addUnderLine) {
                sbTmp.append(Character.toUpperCase(cTmp[j]));
                sbTmp.append('_');
            } else {
                sbTmp.append(Character.toUpperCase(cTmp[j]));
            }
        }

        String upperTableName = sbTmp.toString();
        return upperTableName;
    }

    /**
     * Closes a Statement, ResultSet or Connection passed as Object. Any other value, including
     * null, fails every instanceof test and is left alone. A close failure is logged and shown
     * rather than rethrown, so a caller's finally block can go on to release the next resource.
     */
    private void release(Object o) {
        try {
            if (o instanceof Statement) {
                ((Statement) o).close();
            } else if (o instanceof ResultSet) {
                ((ResultSet) o).close();
            } else if (o instanceof Connection) {
                ((Connection) o).close();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The dialog's default close operation does nothing, so this handler is the path by which the
     * window's close box disposes it. modified keeps its value, so the caller can still read it
     * after the dialog is gone.
     */
    private void doFormWindowClosing() {
        try {
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Decides whether a line is left untouched by the price methods. Only SO, SON, QUOT and QUOTN
     * sources can ignore a line: SO and SON read setting MARKUPNOPB as app SON, QUOT and QUOTN
     * read it as app QUOTN. When that setting is "Y", a line is ignored if its pbCode is non-empty
     * and not one of the codes listed below. An empty or missing pbCode, a setting other than "Y",
     * or any other source returns false. Kit rows are never passed to this method.
     */
    private boolean isIgnoreMarkUpItem(final Object entityInstance) {
        if ("SO".equals(srcAppCode) || "SON".equals(srcAppCode)) {
            // A fresh copy is changed, not applicationHomeVariable, so the dialog's own copy keeps
            // EPBTLS as its app code for later lookups.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("SON");
            String markupNoPbSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "MARKUPNOPB");
            if (markupNoPbSetting != null && "Y".equals(markupNoPbSetting)) {
                // pbCode is read twice, first to test for null; a missing value becomes the empty
                // string, which the length test below treats as not ignored.
                String pbCode = EpbBeansUtility.parse(entityInstance, "pbCode", false) == null ? "" : EpbBeansUtility.parse(entityInstance, "pbCode", false).toString();
                if (pbCode != null && pbCode.length() != 0 && !"STKMAS_CUST".equals(pbCode) && !"PRICEMASCUST".equals(pbCode)
                        && !"PRICEMASLOC".equals(pbCode) && !"PLUMAS_ORG".equals(pbCode) && !"PLUMAS_ORG_PRICE".equals(pbCode) 
                        && !"STKPRICE".equals(pbCode) && !"PLUMAS".equals(pbCode) && !"STKPRICE".equals(pbCode) 
                        && !"STKMAS".equals(pbCode)) {
                    return true;
                }
            }
        } else if ("QUOT".equals(srcAppCode) || "QUOTN".equals(srcAppCode)) {
            // Same rule as the SO branch, with the setting read under app QUOTN instead of SON.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("QUOTN");
            String markupNoPbSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "MARKUPNOPB");
            if (markupNoPbSetting != null && "Y".equals(markupNoPbSetting)) {
                String pbCode = EpbBeansUtility.parse(entityInstance, "pbCode", false) == null ? "" : EpbBeansUtility.parse(entityInstance, "pbCode", false).toString();
                if (pbCode != null && pbCode.length() != 0 && !"STKMAS_CUST".equals(pbCode) && !"PRICEMASCUST".equals(pbCode)
                        && !"PRICEMASLOC".equals(pbCode) && !"PLUMAS_ORG".equals(pbCode) && !"PLUMAS_ORG_PRICE".equals(pbCode)
                        && !"STKPRICE".equals(pbCode) && !"PLUMAS".equals(pbCode) && !"STKPRICE".equals(pbCode)
                        && !"STKMAS".equals(pbCode)) {
                    return true;
                }
            }
        }
        // Every other source code, and every case where the setting is not "Y" or pbCode is one of
        // the listed codes, keeps the line eligible for repricing.
        return false;
    }

    /**
     * Sets listPrice and netPrice of each matching line, and of each matching kit row under it,
     * from its purchase price converted to the header currency and marked up, then resets the
     * discount fields to the system defaults. The pass works in three stages: validate the input,
     * change objects in memory while collecting keys, then delete and merge in one transaction. A
     * failed validation in getMarkup returns before any object is changed.
     */
    private void doPurchasePriceToSellingPriceButtonActionPerformed() {
        try {
            BigDecimal markup = getMarkup();
            if (markup == null) {
                return;
            }
            // A null selection gives an empty mask string, which is passed to getRoundValue as it
            // is.
            String mask = roundUpComboBox.getSelectedItem() == null ? "" : roundUpComboBox.getSelectedItem().toString();

            /*
             batch change price for composite item
             */
            BigDecimal masRecKey = null;
            // masRecKey, entityClass and tableName come from the first line that yields a non-null
            // masRecKey; the kit queries for every later line and the delete query at the end all
            // use these values, so every line is treated as belonging to that one master and
            // class.
            Class entityClass = null;
            String tableName = null;
            // Keys are added before any filter runs, so lines and kits that fail the filters, and
            // lines that isIgnoreMarkUpItem skips, still count as kept and are not deleted at the
            // end.
            List<BigDecimal> recKeyDispList = new ArrayList<BigDecimal>();//rec keys of the lines and their kit lines, the others are deleted

            // Collects every object whose prices were changed, kits and lines alike; its size is
            // the count reported to the user and it is the only input to the merge.
            List entitiesToMerge = new ArrayList();
            for (int i = 0; i < entityInstanceList.size(); i++) {
                Object entityInstance = entityInstanceList.get(i);

                // Re-evaluated on each line until masRecKey is found, so when the first line has
                // no masRecKey, the class and table are taken again from the next line.
                if (masRecKey == null || entityClass == null) {
                    // The key may come back as BigInteger or BigDecimal; BigInteger values are
                    // converted so every key in this method is a BigDecimal and later
                    // List.contains checks compare values of one type.
                    masRecKey = EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null ? null : EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false);
                    entityClass = entityInstance.getClass();
                    tableName = getTableName(entityClass.getSimpleName());
                }

                BigDecimal recKey = EpbBeansUtility.parse(entityInstance, "recKey", false) == null ? null : EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false);
                recKeyDispList.add(recKey);
                // Missing numeric fields default to zero, so a line with no purchase price, ratio
                // or rate gets a computed price of zero and is still written when the filters
                // pass. The header rate instead defaults to one below so it can serve as a
                // divisor.
                BigDecimal purPrice = EpbBeansUtility.parse(entityInstance, "purPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(entityInstance, "purPrice", false);
                BigDecimal purUomRatio = EpbBeansUtility.parse(entityInstance, "purUomRatio", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(entityInstance, "purUomRatio", false);
                BigDecimal purCurrRate = EpbBeansUtility.parse(entityInstance, "purCurrRate", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(entityInstance, "purCurrRate", false);
                // Read from the header with the two-argument parse. A header rate of zero makes
                // the divisions below throw ArithmeticException, which the outer catch reports
                // before the transaction is opened, so nothing reaches the database.
                BigDecimal headerCurrRate = EpbBeansUtility.parse(headerEntityInstance, "currRate") == null ? BigDecimal.ONE : (BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "currRate");
                // This is the net price before this pass changes it; priceCheckPass tests this
                // value, so the zero-price filter looks at prices as they were when the button was
                // pressed.
                BigDecimal oriNetPrice = EpbBeansUtility.parse(entityInstance, "netPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(entityInstance, "netPrice", false);
                String stkId = EpbBeansUtility.parse(entityInstance, "stkId", false) == null ? "" : (String) EpbBeansUtility.parse(entityInstance, "stkId", false);

                // Evaluated once per line, so for sources that read the MARKUP setting the lookup
                // repeats for every line; it is the same call getMarkup used to decide whether 100
                // or more was allowed.
                String markupType = getMarkupType();
                if (masRecKey != null && entityClass != null) {
                    // Kit rows are rows of the same table and master whose REF_REC_KEY is this
                    // line's recKey. They come from this query rather than from entityInstanceList
                    // and are read outside the transaction opened later, so their new prices are
                    // saved by the merge but are not written back with entityInstanceList.set.
                    List<Object> kitEntityList = EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? AND REF_REC_KEY = ?", Arrays.asList(masRecKey, recKey));
                    if (kitEntityList != null && (!kitEntityList.isEmpty())) {
                        //has kit item available
                        for (Object object : kitEntityList) {

                            BigDecimal kitRecKey = EpbBeansUtility.parse(object, "recKey", false) == null ? null : EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(object, "recKey", false);
                            // Every kit key is kept, whether or not the kit passes the filters
                            // below, so kits are never deleted by this pass.
                            recKeyDispList.add(kitRecKey);
                            BigDecimal kitPurPrice = EpbBeansUtility.parse(object, "purPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(object, "purPrice", false);
                            BigDecimal kitPurUomRatio = EpbBeansUtility.parse(object, "purUomRatio", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(object, "purUomRatio", false);
                            BigDecimal kitPurCurrRate = EpbBeansUtility.parse(object, "purCurrRate", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(object, "purCurrRate", false);
                            String kitStkId = EpbBeansUtility.parse(object, "stkId", false) == null ? "" : (String) EpbBeansUtility.parse(object, "stkId", false);
                            BigDecimal kitOriNetPrice = EpbBeansUtility.parse(object, "netPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(object, "netPrice", false);
                            // Kits pass through the same zero-price and stock filters as lines,
                            // each using its own netPrice and stkId, but isIgnoreMarkUpItem is not
                            // applied to them, so a kit can be repriced even when its parent line
                            // is skipped.
                            if (kitPurPrice != null && kitPurUomRatio != null && kitPurCurrRate != null && headerCurrRate != null
                                    && priceCheckPass(kitOriNetPrice) && checkMatchSearchCondition(kitStkId)) {
                                BigDecimal kitMarkupedPrice;
                                // Type "B" applies markup on top of cost. Any other value,
                                // including null from getMarkupType, divides by (1 - markup/100)
                                // as a margin. For example, a base of 80 with markup 25 gives 100
                                // under B and 80 / 0.75 = 106.666666667 otherwise. getMarkup rejects
                                // a markup of 100 or more unless the type is B.
                                if ("B".equals(markupType)) {
                                    //(Pur Price  x Uom Ratio  x Pur Currency  Rate  x (1 + Markup / 100)) / Header Currency  Rate
                                    kitMarkupedPrice = kitPurPrice.multiply(kitPurUomRatio).multiply(kitPurCurrRate).multiply(BigDecimal.ONE.add(markup.divide(new BigDecimal("100")))).divide(headerCurrRate, 9, BigDecimal.ROUND_HALF_UP);
                                } else {
                                    //(Pur Price  x Uom Ratio  x Pur Currency  Rate) / (Header Currency  Rate  x (1 - Markup / 100))
                                    kitMarkupedPrice = kitPurPrice.multiply(kitPurUomRatio).multiply(kitPurCurrRate).divide(headerCurrRate.multiply(BigDecimal.ONE.subtract(markup.divide(new BigDecimal("100")))), 9, BigDecimal.ROUND_HALF_UP);
                                }
                                // The rounded result goes to both listPrice and netPrice, each
                                // computed by its own getRoundValue call from the same unrounded
                                // value, and discChr and discNum are reset to the defaults from
                                // EpbCommonSysUtility.
                                EpbBeansUtility.inject(object, "listPrice", EpbCommonSysUtility.getRoundValue(kitMarkupedPrice, mask));
                                EpbBeansUtility.inject(object, "netPrice", EpbCommonSysUtility.getRoundValue(kitMarkupedPrice, mask));
                                EpbBeansUtility.inject(object, "discChr", EpbCommonSysUtility.getDefDiscChr());
                                EpbBeansUtility.inject(object, "discNum", EpbCommonSysUtility.getDefDiscNum());
                                entitiesToMerge.add(object);
                            }
                        }
                    }
                }
                // Lines use the same test as kits. The ignore check comes after the line's kits
                // have been handled and after its key has been kept, so an ignored line stays in
                // the database unchanged while its matching kits are still repriced.
                if (purPrice != null && purUomRatio != null && purCurrRate != null && headerCurrRate != null
                        && priceCheckPass(oriNetPrice) && checkMatchSearchCondition(stkId)) {
                    if (isIgnoreMarkUpItem(entityInstance)) {
                        continue;
                    }
                    BigDecimal markupedPrice;
                    // Worked example for one line: purPrice 10, purUomRatio 12, purCurrRate 1,
                    // header rate 1, markup 25. Type B gives 10 x 12 x 1 x 1.25 / 1 = 150; any
                    // other type gives 120 / (1 x 0.75) = 160. Both are computed to nine decimal
                    // places with half-up rounding before the mask is applied; markup / 100 is an
                    // exact division, so it cannot throw.
                    if ("B".equals(markupType)) {
                        //(Pur Price  x Uom Ratio  x Pur Currency  Rate  x (1 + Markup / 100)) / Header Currency  Rate
                        markupedPrice = purPrice.multiply(purUomRatio).multiply(purCurrRate).multiply(BigDecimal.ONE.add(markup.divide(new BigDecimal("100")))).divide(headerCurrRate, 9, BigDecimal.ROUND_HALF_UP);
                    } else {
                        //(Pur Price  x Uom Ratio  x Pur Currency  Rate) / (Header Currency  Rate  x (1 - Markup / 100))
                        markupedPrice = purPrice.multiply(purUomRatio).multiply(purCurrRate).divide(headerCurrRate.multiply(BigDecimal.ONE.subtract(markup.divide(new BigDecimal("100")))), 9, BigDecimal.ROUND_HALF_UP);
                    }

                    // The computed price, rounded by the selected mask, replaces listPrice and
                    // netPrice; discChr and discNum are reset to the defaults from
                    // EpbCommonSysUtility, the same as for kits.
                    EpbBeansUtility.inject(entityInstance, "listPrice", EpbCommonSysUtility.getRoundValue(markupedPrice, mask));
                    EpbBeansUtility.inject(entityInstance, "netPrice", EpbCommonSysUtility.getRoundValue(markupedPrice, mask));
                    EpbBeansUtility.inject(entityInstance, "discChr", EpbCommonSysUtility.getDefDiscChr());
                    EpbBeansUtility.inject(entityInstance, "discNum", EpbCommonSysUtility.getDefDiscNum());
                    // The object was changed in place, so set stores the same reference back; the
                    // caller holding this list sees the new values whether or not the save below
                    // succeeds.
                    entityInstanceList.set(i, entityInstance);

                    entitiesToMerge.add(entityInstance);
                }
            }

            // The save uses its own ad hoc connection with auto-commit turned off, so the
            // deletions and the merge are committed together or rolled back together.
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                // Without a connection the method returns silently after the in-memory changes,
                // with no message and with the dialog still open; the finally block still runs and
                // release ignores the null.
                if (adHocConnection == null) {
                    return;
                }
                adHocConnection.setAutoCommit(false);
                if (masRecKey != null && entityClass != null) {
                    // All rows of the master are reloaded here; any whose key is not in
                    // recKeyDispList is removed through adHocConnection before the merge runs.
                    List<Object> entityDbList = EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? ", Arrays.asList(masRecKey));
                    if (entityDbList != null && entityDbList.size() > 0) {
                        List<Object> deleteList = new ArrayList<Object>();
                        for (Object object : entityDbList) {
                            BigDecimal recKey = EpbBeansUtility.parse(object, "recKey", false) == null ? null : EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(object, "recKey", false);
                            // contains relies on BigDecimal.equals, which also compares scale, so
                            // a key of 1 does not match a key of 1.0.
                            if (!recKeyDispList.contains(recKey)) {
                                deleteList.add(object);
                            }
                        }

                        if (deleteList.size() > 0) {
                            // Deletion uses the same connection as the merge, so a failed merge
                            // also undoes these deletions when the catch rolls back.
                            EpbApplicationUtility.removeEntityBeanWithRecKey(deleteList, adHocConnection);
                        }
                    }
                }

                // modified is set only when something was merged, so a pass in which every row is
                // filtered out still commits any deletions but leaves isModified false.
                if (!entitiesToMerge.isEmpty()) {
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge, adHocConnection);
                    modified = true;
                }
                adHocConnection.commit();

                EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                // The count appended is entitiesToMerge.size(), which adds kit rows to lines, so
                // it can exceed the number of lines the user sees.
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg() + entitiesToMerge.size());

                // The dialog closes only after a successful commit; after a failure it stays open
                // with the user's input so another attempt can be made.
                dispose();
            } catch (Throwable t) {
                Logger.getLogger(BatchMarkupDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, t);
                EpbExceptionMessenger.showExceptionMessage(t);
                // On failure the transaction is rolled back, but objects in entityInstanceList
                // keep the prices already injected in the loop above.
                adHocConnection.rollback();
            } finally {
                // Runs on every exit from the try, including the early return, so the connection
                // is closed after commit or rollback.
                release(preparedStatement);
                release(adHocConnection);
            }

        } catch (Throwable t) {
            // Catches failures from the computation loop, from kit queries and from the rollback
            // itself; they are logged and shown, and nothing is rethrown to the Swing event
            // thread.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Sets purPrice of matching lines and kits from the line's purDiscNum grossed up by the
     * markup. It validates the markup itself rather than calling getMarkup: the value must be
     * above zero and below 100 whatever the markup type, so 0 and 100 are both rejected here. It
     * writes only purPrice, leaving listPrice, netPrice and the discounts as they were, then saves
     * with the same delete and merge transaction as the selling price methods.
     */
    private void doPurchaseDiscountToPurchasePriceButtonActionPerformed() {
        try {
            BigDecimal markup;
            // A null text returns silently; empty or unparseable text instead reaches the catch
            // below and shows MSG_ID_2. Unlike getMarkup, the field is not focused or selected
            // afterwards.
            if (markupTextField.getText() == null) {
                return;
            }
            try {
                markup = new BigDecimal(markupTextField.getText());
                if (markup.compareTo(BigDecimal.ZERO) <= 0 || markup.compareTo(new BigDecimal("100")) >= 0) {
                    throw new Exception();
                }
            } catch (Throwable ignored) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
                return;
            }

            // As in the other methods, a null selection becomes an empty mask string.
            String mask = roundUpComboBox.getSelectedItem() == null ? "" : roundUpComboBox.getSelectedItem().toString();

            /*
             batch change price for composite item
             */
            BigDecimal masRecKey = null;
            Class entityClass = null;
            String tableName = null;
            // Same key bookkeeping as the selling price methods: every line key and every kit key
            // is kept, whether or not the row is repriced.
            List<BigDecimal> recKeyDispList = new ArrayList<BigDecimal>();//rec keys of the lines and their kit lines, the others are deleted

            List entitiesToMerge = new ArrayList();
            for (int i = 0; i < entityInstanceList.size(); i++) {
                Object entityInstance = entityInstanceList.get(i);

                if (masRecKey == null || entityClass == null) {
                    masRecKey = EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null ? null : EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false);
                    entityClass = entityInstance.getClass();
                    tableName = getTableName(entityClass.getSimpleName());
                }

                BigDecimal recKey = EpbBeansUtility.parse(entityInstance, "recKey", false) == null ? null : EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false);
                BigDecimal oriNetPrice = EpbBeansUtility.parse(entityInstance, "netPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(entityInstance, "netPrice", false);
                String stkId = EpbBeansUtility.parse(entityInstance, "stkId", false) == null ? "" : (String) EpbBeansUtility.parse(entityInstance, "stkId", false);

                recKeyDispList.add(recKey);
                // Unlike the other fields, purDiscNum has no default and is read from the line
                // only. A null value skips the line and all its kits, and kits are priced from the
                // parent's purDiscNum rather than from any value of their own, so every matching
                // kit of a line gets the same purPrice.
                BigDecimal purDiscNum = (BigDecimal) EpbBeansUtility.parse(entityInstance, "purDiscNum", false);
                if (masRecKey != null && entityClass != null) {
                    // Kit rows are found with the same query on MAS_REC_KEY and REF_REC_KEY as in
                    // the selling price methods, before the transaction is opened.
                    List<Object> kitEntityList = EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? AND REF_REC_KEY = ?", Arrays.asList(masRecKey, recKey));
                    if (kitEntityList != null && (!kitEntityList.isEmpty())) {
                        //has kit item available
                        for (Object object : kitEntityList) {
                            BigDecimal kitRecKey = EpbBeansUtility.parse(object, "recKey", false) == null ? null : EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(object, "recKey", false);
                            BigDecimal kitOriNetPrice = EpbBeansUtility.parse(object, "netPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(object, "netPrice", false);
                            String kitStkId = EpbBeansUtility.parse(object, "stkId", false) == null ? "" : (String) EpbBeansUtility.parse(object, "stkId", false);

                            recKeyDispList.add(kitRecKey);
                            if (purDiscNum != null && priceCheckPass(kitOriNetPrice) && checkMatchSearchCondition(kitStkId)) {
                                
                                // Example: purDiscNum 90 with markup 10 gives 90 / 0.9 = 100, and
                                // markup 25 gives 90 / 0.75 = 120, both to nine decimal places
                                // before the mask is applied. The range check above keeps the
                                // divisor between 0 and 1.
                                BigDecimal kitMarkupedPrice = purDiscNum.divide(BigDecimal.ONE.subtract(markup.divide(new BigDecimal("100"))), 9, BigDecimal.ROUND_HALF_UP);
                                EpbBeansUtility.inject(object, "purPrice", EpbCommonSysUtility.getRoundValue(kitMarkupedPrice, mask));
                                entitiesToMerge.add(object);
                            }
                        }
                    }
                }

                // Same filter and ignore order as in the selling price method: the key is kept and
                // the kits are handled before an ignored line is skipped.
                if (purDiscNum != null && priceCheckPass(oriNetPrice) && checkMatchSearchCondition(stkId)) {
                    if (isIgnoreMarkUpItem(entityInstance)) {
                        continue;
                    }
                    //80 / ( 1 - 10 /100)
                    BigDecimal markupedPrice = purDiscNum.divide(BigDecimal.ONE.subtract(markup.divide(new BigDecimal("100"))), 9, BigDecimal.ROUND_HALF_UP);
                    // Only purPrice changes; netPrice, which priceCheckPass tested, and the
                    // discount fields stay as they were.
                    EpbBeansUtility.inject(entityInstance, "purPrice", EpbCommonSysUtility.getRoundValue(markupedPrice, mask));

                    entityInstanceList.set(i, entityInstance);

                    entitiesToMerge.add(entityInstance);
                }
            }

            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                // Identical save sequence to the purchase price to selling price method: one ad
                // hoc connection with auto-commit off, deletions of unkept keys, then the merge
                // and commit.
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return;
                }
                adHocConnection.setAutoCommit(false);
                if (masRecKey != null && entityClass != null) {
                    List<Object> entityDbList = EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? ", Arrays.asList(masRecKey));
                    if (entityDbList != null && entityDbList.size() > 0) {
                        List<Object> deleteList = new ArrayList<Object>();
                        for (Object object : entityDbList) {
                            BigDecimal recKey = EpbBeansUtility.parse(object, "recKey", false) == null ? null : EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(object, "recKey", false);
                            if (!recKeyDispList.contains(recKey)) {
                                deleteList.add(object);
                            }
                        }

                        if (deleteList.size() > 0) {
                            EpbApplicationUtility.removeEntityBeanWithRecKey(deleteList, adHocConnection);
                        }
                    }
                }

                if (!entitiesToMerge.isEmpty()) {
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge, adHocConnection);
                    // Set only when at least one row was merged, and never cleared, so it reports
                    // any successful pass since the dialog opened.
                    modified = true;
                }
                adHocConnection.commit();

                EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg() + entitiesToMerge.size());

                // Closes the dialog only after the commit and the count message.
                dispose();
            } catch (Throwable t) {
                Logger.getLogger(BatchMarkupDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, t);
                EpbExceptionMessenger.showExceptionMessage(t);
                // Rolls back deletions and merge together; the objects in entityInstanceList keep
                // the new purPrice.
                adHocConnection.rollback();
            } finally {
                release(preparedStatement);
                release(adHocConnection);
            }

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Runs the purchase price to selling price calculation unchanged, so both buttons give the
     * same result, including the getMarkup range rules and the B or margin formula.
     */
    private void doPurchaseDiscountToSellingPriceButtonActionPerformed() {
        doPurchasePriceToSellingPriceButtonActionPerformed();
    }

    /**
     * Same three stages as the purchase price method, but the base is costPrice, which is not
     * scaled by any purchase ratio or purchase rate and is only divided by the header currency
     * rate. listPrice and netPrice receive the rounded result and the discount fields are reset. A
     * missing costPrice becomes zero, so such a line is priced at zero when it passes the filters.
     */
    private void doItemCostToSellingPriceButtonActionPerformed() {
        try {
            BigDecimal markup = getMarkup();
            if (markup == null) {
                return;
            }
            String mask = roundUpComboBox.getSelectedItem() == null ? "" : roundUpComboBox.getSelectedItem().toString();

            /*
             batch change price for composite item
             */
            BigDecimal masRecKey = null;
            Class entityClass = null;
            String tableName = null;
            List<BigDecimal> recKeyDispList = new ArrayList<BigDecimal>();//rec keys of the lines and their kit lines, the others are deleted

            List entitiesToMerge = new ArrayList();
            for (int i = 0; i < entityInstanceList.size(); i++) {
                Object entityInstance = entityInstanceList.get(i);

                if (masRecKey == null || entityClass == null) {
                    // Master key, class and table are fixed from the first line that yields a
                    // masRecKey, exactly as in the purchase price method.
                    masRecKey = EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null ? null : EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false);
                    entityClass = entityInstance.getClass();
                    tableName = getTableName(entityClass.getSimpleName());
                }

                BigDecimal recKey = EpbBeansUtility.parse(entityInstance, "recKey", false) == null ? null : EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false);
                // Kept before filtering, so the line survives the delete step even if it is not
                // repriced.
                recKeyDispList.add(recKey);
                BigDecimal costPrice = EpbBeansUtility.parse(entityInstance, "costPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(entityInstance, "costPrice", false);
                // The header rate is read on each line; null becomes one, and zero makes the
                // division throw into the outer catch before anything is saved.
                BigDecimal headerCurrRate = EpbBeansUtility.parse(headerEntityInstance, "currRate") == null ? BigDecimal.ONE : (BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "currRate");
                BigDecimal oriNetPrice = EpbBeansUtility.parse(entityInstance, "netPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(entityInstance, "netPrice", false);
                String stkId = EpbBeansUtility.parse(entityInstance, "stkId", false) == null ? "" : (String) EpbBeansUtility.parse(entityInstance, "stkId", false);
                // Read per line; for sources other than QUOTN, SON, DNN and INVN it is always "A",
                // which selects the margin formula below.
                String markupType = getMarkupType();

                if (masRecKey != null && entityClass != null) {
                    // Kit rows referring to this line are loaded fresh from the table derived from
                    // the entity class name.
                    List<Object> kitEntityList = EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? AND REF_REC_KEY = ?", Arrays.asList(masRecKey, recKey));
                    if (kitEntityList != null && (!kitEntityList.isEmpty())) {
                        //has kit item available
                        for (Object object : kitEntityList) {

                            BigDecimal kitRecKey = EpbBeansUtility.parse(object, "recKey", false) == null ? null : EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(object, "recKey", false);
                            recKeyDispList.add(kitRecKey);
                            // Each kit is priced from its own costPrice, defaulting to zero, not
                            // from the parent's.
                            BigDecimal kitCostPrice = EpbBeansUtility.parse(object, "costPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(object, "costPrice", false);
                            String kitStkId = EpbBeansUtility.parse(object, "stkId", false) == null ? "" : (String) EpbBeansUtility.parse(object, "stkId", false);
                            BigDecimal kitOriNetPrice = EpbBeansUtility.parse(object, "netPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(object, "netPrice", false);
                            // Same zero-price and stock filters as lines, with no ignore check for
                            // kits.
                            if (kitCostPrice != null && headerCurrRate != null && priceCheckPass(kitOriNetPrice) && checkMatchSearchCondition(kitStkId)) {
                                BigDecimal kitMarkupedPrice;
                                if ("B".equals(markupType)) {
                                    //(Cost Price  x (1 + Markup / 100)) / Header Currency  Rate
                                    kitMarkupedPrice = kitCostPrice.multiply(BigDecimal.ONE.add(markup.divide(new BigDecimal("100")))).divide(headerCurrRate, 9, BigDecimal.ROUND_HALF_UP);
                                } else {
                                    //Cost Price / (Header Currency  Rate  x (1 - Markup / 100))
                                    kitMarkupedPrice = kitCostPrice.divide(headerCurrRate.multiply(BigDecimal.ONE.subtract(markup.divide(new BigDecimal("100")))), 9, BigDecimal.ROUND_HALF_UP);
                                }

                                EpbBeansUtility.inject(object, "listPrice", EpbCommonSysUtility.getRoundValue(kitMarkupedPrice, mask));
                                EpbBeansUtility.inject(object, "netPrice", EpbCommonSysUtility.getRoundValue(kitMarkupedPrice, mask));
                                EpbBeansUtility.inject(object, "discChr", EpbCommonSysUtility.getDefDiscChr());
                                EpbBeansUtility.inject(object, "discNum", EpbCommonSysUtility.getDefDiscNum());
                                entitiesToMerge.add(object);
                            }
                        }
                    }
                }
                if (costPrice != null && headerCurrRate != null && priceCheckPass(oriNetPrice) && checkMatchSearchCondition(stkId)) {
                    if (isIgnoreMarkUpItem(entityInstance)) {
                        continue;
                    }

                    BigDecimal markupedPrice;
                    // Example: costPrice 50, header rate 2, markup 20. Type B gives 50 x 1.2 / 2 =
                    // 30; any other type gives 50 / (2 x 0.8) = 31.25. The mask then rounds the
                    // nine-decimal result.
                    if ("B".equals(markupType)) {
                        //(Cost Price  x (1 + Markup / 100)) / Header Currency  Rate
                        markupedPrice = costPrice.multiply(BigDecimal.ONE.add(markup.divide(new BigDecimal("100")))).divide(headerCurrRate, 9, BigDecimal.ROUND_HALF_UP);
                    } else {
                        //Cost Price / (Header Currency  Rate  x (1 - Markup / 100))
                        markupedPrice = costPrice.divide(headerCurrRate.multiply(BigDecimal.ONE.subtract(markup.divide(new BigDecimal("100")))), 9, BigDecimal.ROUND_HALF_UP);
                    }
                    EpbBeansUtility.inject(entityInstance, "listPrice", EpbCommonSysUtility.getRoundValue(markupedPrice, mask));
                    EpbBeansUtility.inject(entityInstance, "netPrice", EpbCommonSysUtility.getRoundValue(markupedPrice, mask));
                    EpbBeansUtility.inject(entityInstance, "discChr", EpbCommonSysUtility.getDefDiscChr());
                    EpbBeansUtility.inject(entityInstance, "discNum", EpbCommonSysUtility.getDefDiscNum());
                    // The line object is changed in place and stored back at the same index for
                    // the caller.
                    entityInstanceList.set(i, entityInstance);

                    entitiesToMerge.add(entityInstance);
                }
            }

            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return;
                }
                adHocConnection.setAutoCommit(false);
                // Deletes master rows whose keys were not collected, using the same connection as
                // the merge, so both are undone together on failure.
                if (masRecKey != null && entityClass != null) {
                    List<Object> entityDbList = EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? ", Arrays.asList(masRecKey));
                    if (entityDbList != null && entityDbList.size() > 0) {
                        List<Object> deleteList = new ArrayList<Object>();
                        for (Object object : entityDbList) {
                            BigDecimal recKey = EpbBeansUtility.parse(object, "recKey", false) == null ? null : EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(object, "recKey", false);
                            if (!recKeyDispList.contains(recKey)) {
                                deleteList.add(object);
                            }
                        }

                        if (deleteList.size() > 0) {
                            EpbApplicationUtility.removeEntityBeanWithRecKey(deleteList, adHocConnection);
                        }
                    }
                }

                if (!entitiesToMerge.isEmpty()) {
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge, adHocConnection);
                    // Set only when something was merged; deletions alone leave it unchanged.
                    modified = true;
                }
                adHocConnection.commit();

                EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                // The reported count includes kit rows as well as lines.
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg() + entitiesToMerge.size());

                dispose();
            } catch (Throwable t) {
                Logger.getLogger(BatchMarkupDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, t);
                EpbExceptionMessenger.showExceptionMessage(t);
                // Rolls back the transaction; in-memory changes to entityInstanceList stay.
                adHocConnection.rollback();
            } finally {
                release(preparedStatement);
                release(adHocConnection);
            }

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same as the item cost method with stdCost as the base: no purchase ratio or purchase rate,
     * only the header currency rate, and listPrice, netPrice and the discount fields are written.
     */
    private void doStdCostToSellingPriceButtonActionPerformed() {
        try {
            BigDecimal markup = getMarkup();
            if (markup == null) {
                return;
            }
            String mask = roundUpComboBox.getSelectedItem() == null ? "" : roundUpComboBox.getSelectedItem().toString();

            /*
             batch change price for composite item
             */
            BigDecimal masRecKey = null;
            Class entityClass = null;
            String tableName = null;
            List<BigDecimal> recKeyDispList = new ArrayList<BigDecimal>();//rec keys of the lines and their kit lines, the others are deleted

            List entitiesToMerge = new ArrayList();
            for (int i = 0; i < entityInstanceList.size(); i++) {
                Object entityInstance = entityInstanceList.get(i);

                if (masRecKey == null || entityClass == null) {
                    masRecKey = EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null ? null : EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false);
                    entityClass = entityInstance.getClass();
                    tableName = getTableName(entityClass.getSimpleName());
                }

                BigDecimal recKey = EpbBeansUtility.parse(entityInstance, "recKey", false) == null ? null : EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false);
                recKeyDispList.add(recKey);
                // A missing stdCost becomes zero, so such a line is priced at zero when it passes
                // the filters.
                BigDecimal stdCost = EpbBeansUtility.parse(entityInstance, "stdCost", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(entityInstance, "stdCost", false);
                BigDecimal headerCurrRate = EpbBeansUtility.parse(headerEntityInstance, "currRate") == null ? BigDecimal.ONE : (BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "currRate");
                BigDecimal oriNetPrice = EpbBeansUtility.parse(entityInstance, "netPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(entityInstance, "netPrice", false);
                String stkId = EpbBeansUtility.parse(entityInstance, "stkId", false) == null ? "" : (String) EpbBeansUtility.parse(entityInstance, "stkId", false);
                String markupType = getMarkupType();
                if (masRecKey != null && entityClass != null) {
                    List<Object> kitEntityList = EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? AND REF_REC_KEY = ?", Arrays.asList(masRecKey, recKey));
                    if (kitEntityList != null && (!kitEntityList.isEmpty())) {
                        //has kit item available
                        for (Object object : kitEntityList) {

                            BigDecimal kitRecKey = EpbBeansUtility.parse(object, "recKey", false) == null ? null : EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(object, "recKey", false);
                            recKeyDispList.add(kitRecKey);
                            // Each kit uses its own stdCost, not its parent's.
                            BigDecimal kitStdCost = EpbBeansUtility.parse(object, "stdCost", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(object, "stdCost", false);
                            String kitStkId = EpbBeansUtility.parse(object, "stkId", false) == null ? "" : (String) EpbBeansUtility.parse(object, "stkId", false);
                            BigDecimal kitOriNetPrice = EpbBeansUtility.parse(object, "netPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(object, "netPrice", false);
                            // Kits are filtered by their own netPrice and stkId; the ignore rule
                            // applies to lines only.
                            if (kitStdCost != null  && headerCurrRate != null && priceCheckPass(kitOriNetPrice) && checkMatchSearchCondition(kitStkId)) {
                                BigDecimal kitMarkupedPrice;
                                if ("B".equals(markupType)) {
                                    //(Std Cost  x (1 + Markup / 100)) / Header Currency  Rate
                                    kitMarkupedPrice = kitStdCost.multiply(BigDecimal.ONE.add(markup.divide(new BigDecimal("100")))).divide(headerCurrRate, 9, BigDecimal.ROUND_HALF_UP);
                                } else {
                                    //Std Cost / (Header Currency  Rate  x (1 - Markup / 100))
                                    kitMarkupedPrice = kitStdCost.divide(headerCurrRate.multiply(BigDecimal.ONE.subtract(markup.divide(new BigDecimal("100")))), 9, BigDecimal.ROUND_HALF_UP);
                                }
                                EpbBeansUtility.inject(object, "listPrice", EpbCommonSysUtility.getRoundValue(kitMarkupedPrice, mask));
                                EpbBeansUtility.inject(object, "netPrice", EpbCommonSysUtility.getRoundValue(kitMarkupedPrice, mask));
                                EpbBeansUtility.inject(object, "discChr", EpbCommonSysUtility.getDefDiscChr());
                                EpbBeansUtility.inject(object, "discNum", EpbCommonSysUtility.getDefDiscNum());
                                entitiesToMerge.add(object);
                            }
                        }
                    }
                }
                if (stdCost != null && headerCurrRate != null && priceCheckPass(oriNetPrice) && checkMatchSearchCondition(stkId)) {
                    if (isIgnoreMarkUpItem(entityInstance)) {
                        continue;
                    }

                    BigDecimal markupedPrice;
                    // Example: stdCost 40, header rate 1, markup 50. Type B gives 40 x 1.5 = 60;
                    // any other type gives 40 / 0.5 = 80. Under B, getMarkup also allows 150,
                    // which gives 40 x 2.5 = 100.
                    if ("B".equals(markupType)) {
                        //(Std Cost  x (1 + Markup / 100)) / Header Currency  Rate
                        markupedPrice = stdCost.multiply(BigDecimal.ONE.add(markup.divide(new BigDecimal("100")))).divide(headerCurrRate, 9, BigDecimal.ROUND_HALF_UP);
                    } else {
                        //Std Cost / (Header Currency  Rate  x (1 - Markup / 100))
                        markupedPrice = stdCost.divide(headerCurrRate.multiply(BigDecimal.ONE.subtract(markup.divide(new BigDecimal("100")))), 9, BigDecimal.ROUND_HALF_UP);
                    }
                    EpbBeansUtility.inject(entityInstance, "listPrice", EpbCommonSysUtility.getRoundValue(markupedPrice, mask));
                    EpbBeansUtility.inject(entityInstance, "netPrice", EpbCommonSysUtility.getRoundValue(markupedPrice, mask));
                    EpbBeansUtility.inject(entityInstance, "discChr", EpbCommonSysUtility.getDefDiscChr());
                    EpbBeansUtility.inject(entityInstance, "discNum", EpbCommonSysUtility.getDefDiscNum());
                    // Stored back at the same index, so the caller's list holds the repriced
                    // object.
                    entityInstanceList.set(i, entityInstance);

                    entitiesToMerge.add(entityInstance);
                }
            }

            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return;
                }
                adHocConnection.setAutoCommit(false);
                if (masRecKey != null && entityClass != null) {
                    // Reloads all rows of the master and removes those whose key was not
                    // collected, before the merge, on the same connection.
                    List<Object> entityDbList = EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? ", Arrays.asList(masRecKey));
                    if (entityDbList != null && entityDbList.size() > 0) {
                        List<Object> deleteList = new ArrayList<Object>();
                        for (Object object : entityDbList) {
                            BigDecimal recKey = EpbBeansUtility.parse(object, "recKey", false) == null ? null : EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(object, "recKey", false);
                            if (!recKeyDispList.contains(recKey)) {
                                deleteList.add(object);
                            }
                        }

                        if (deleteList.size() > 0) {
                            EpbApplicationUtility.removeEntityBeanWithRecKey(deleteList, adHocConnection);
                        }
                    }
                }

                if (!entitiesToMerge.isEmpty()) {
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge, adHocConnection);
                    // Set only when at least one row was merged.
                    modified = true;
                }
                adHocConnection.commit();

                EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg() + entitiesToMerge.size());

                dispose();
            } catch (Throwable t) {
                Logger.getLogger(BatchMarkupDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, t);
                EpbExceptionMessenger.showExceptionMessage(t);
                // Rolls back deletions and merge together; the in-memory prices stay changed.
                adHocConnection.rollback();
            } finally {
                release(preparedStatement);
                release(adHocConnection);
            }

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns the MARKUP app setting for QUOTN, SON, DNN and INVN sources, read through a copy of
     * the home variables whose app code is set to the source, and "A" for every other source,
     * including SO and QUOT. Only "B" selects the cost-plus formula in the price methods; "A", any
     * other value and null all select the margin formula. getMarkup uses the same result to decide
     * whether a markup of 100 or more is allowed.
     */
    private String getMarkupType() {
        if ("QUOTN".equals(srcAppCode) || "SON".equals(srcAppCode) || "DNN".equals(srcAppCode)
                || "INVN".equals(srcAppCode)) {
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            // The copy takes the caller's app code so the setting is read for that app; the
            // dialog's own copy keeps EPBTLS.
            modifiedApplicationHomeVariable.setHomeAppCode(srcAppCode);

            String markupType = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "MARKUP");
            return markupType;
        } else {
            return "A";
        }
    }

    /**
     * Decides from stock master data whether a line or kit with this stkId passes the line type,
     * brand and category filters. A blank stkId passes only when the line type is "M" or "%". A
     * non-blank stkId needs an STKMAS row with that STK_ID whose LINE_TYPE matches the selected
     * code with LIKE, so "%" matches any type; no row means false. Each brand or category field
     * that is neither empty nor "%" must then equal the stock value exactly, a null stock value
     * counting as empty.
     */
    private boolean checkMatchSearchCondition(String stkId) {
        try {
            // The selected item is the code, not the rendered text, because initConstants adds
            // codes and only renders their descriptions.
            String lineType = lineTypeComboBox.getSelectedItem() == null ? "" : lineTypeComboBox.getSelectedItem().toString();
            // A field holding just "%" is treated like an empty one and means no filter; other
            // patterns such as "A%" are compared literally with equals, not as wildcards.
            String brandId = brandIdTextField.getText() == null ? "" : brandIdTextField.getText().equals("%") ? "" : brandIdTextField.getText();
            String cat1Id = cat1IdTextField.getText() == null ? "" : cat1IdTextField.getText().equals("%") ? "" : cat1IdTextField.getText();
            String cat2Id = cat2IdTextField.getText() == null ? "" : cat2IdTextField.getText().equals("%") ? "" : cat2IdTextField.getText();
            String cat3Id = cat3IdTextField.getText() == null ? "" : cat3IdTextField.getText().equals("%") ? "" : cat3IdTextField.getText();
            String cat4Id = cat4IdTextField.getText() == null ? "" : cat4IdTextField.getText().equals("%") ? "" : cat4IdTextField.getText();
            String cat5Id = cat5IdTextField.getText() == null ? "" : cat5IdTextField.getText().equals("%") ? "" : cat5IdTextField.getText();
            String cat6Id = cat6IdTextField.getText() == null ? "" : cat6IdTextField.getText().equals("%") ? "" : cat6IdTextField.getText();
            String cat7Id = cat7IdTextField.getText() == null ? "" : cat7IdTextField.getText().equals("%") ? "" : cat7IdTextField.getText();
            String cat8Id = cat8IdTextField.getText() == null ? "" : cat8IdTextField.getText().equals("%") ? "" : cat8IdTextField.getText();
            // Lines without a stock id have no STKMAS row to check, so only the line type decides;
            // brand and category filters are ignored for them.
            if (stkId == null || "".equals(stkId)) {
                if (lineType.equals("M") || lineType.equals("%")) {
                    return true;
                }
            } else {
                // One query per call, so each line and each kit costs a database round trip while
                // the filters are checked.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                        "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE LIKE ?", Arrays.asList(stkId, lineType));
                if (stkmas != null) {
                    // Example: with brand "X" typed and every category field empty, a stock row
                    // with brand "X" passes, while one with brand null fails because null is
                    // compared as the empty string.
                    if (!brandId.equals("")) {
                        if (!brandId.equals(stkmas.getBrandId() == null ? "" : stkmas.getBrandId())) {
                            return false;
                        }
                    }
                    if (!cat1Id.equals("")) {
                        if (!cat1Id.equals(stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id())) {
                            return false;
                        }
                    }
                    if (!cat2Id.equals("")) {
                        if (!cat2Id.equals(stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id())) {
                            return false;
                        }
                    }
                    if (!cat3Id.equals("")) {
                        if (!cat3Id.equals(stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id())) {
                            return false;
                        }
                    }
                    if (!cat4Id.equals("")) {
                        if (!cat4Id.equals(stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id())) {
                            return false;
                        }
                    }
                    if (!cat5Id.equals("")) {
                        if (!cat5Id.equals(stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id())) {
                            return false;
                        }
                    }

                    if (!cat6Id.equals("")) {
                        if (!cat6Id.equals(stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id())) {
                            return false;
                        }
                    }
                    if (!cat7Id.equals("")) {
                        if (!cat7Id.equals(stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id())) {
                            return false;
                        }
                    }
                    if (!cat8Id.equals("")) {
                        if (!cat8Id.equals(stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id())) {
                            return false;
                        }
                    }
                    // Reached only when every non-empty filter matched the stock row.
                    return true;
                }
            }
            // Reached when the stkId is blank but the line type is "S" or "N", or when no stock
            // row matched the id and line type.
            return false;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // An error counts as no match, so the row is left unchanged; the error dialog can
            // appear once for every row checked.
            return false;
        }
    }

    /**
     * Applies the zero-price radio buttons to a row's current netPrice. With Zero-price items
     * selected, null or zero passes and anything else fails; with Non zero-price items, the
     * reverse. With All, or no selection, every price passes. compareTo is used, so 0.00 counts as
     * zero. The callers turn a null netPrice into zero before calling, and any error returns
     * false.
     */
    private boolean priceCheckPass(BigDecimal price) {
        try {
            if (equalZoreRadioButton.isSelected()) {
                if (price != null && price.compareTo(BigDecimal.ZERO) != 0) {
                    return false;
                } else {
                    return true;
                }
            } else if (notEqualZoreRadioButton.isSelected()) {
                if (price == null || price.compareTo(BigDecimal.ZERO) == 0) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }
    //Properties
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Header object whose currRate the selling price methods divide by; the shown code only reads
     * it and never injects into it.
     */
    private final Object headerEntityInstance;
    /**
     * The caller's list itself, not a copy; the price methods change its elements in place and set
     * them back at the same index.
     */
    private final List entityInstanceList;

    //Saved Flag
    private boolean modified = false;

    /**
     * App code of the caller, captured before the dialog's copy of the home variables is switched
     * to EPBTLS; it drives getMarkupType, isIgnoreMarkUpItem and which buttons initConstants
     * disables.
     */
    private String srcAppCode;

    /**
     * Creates new form BatchMarkupDialog
     */
    public BatchMarkupDialog(final ApplicationHomeVariable applicationHomeVariable,
            final Object headerEntityInstance, final List entityInstanceList) {
        // Modal dialog owned by the shared shell frame, so setVisible(true) blocks the caller
        // until the dialog is disposed, after which the caller can read isModified.
        super(EpbSharedObjects.getShellFrame(), true);
        // The caller's home variables are copied into this dialog's own instance; srcAppCode is
        // read from the caller's object, then only the copy's app code becomes EPBTLS, so the
        // caller's object is not changed here.
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
        this.srcAppCode = applicationHomeVariable.getHomeAppCode();
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
        this.headerEntityInstance = headerEntityInstance;
        this.entityInstanceList = entityInstanceList;
        // initComponents must run first, because postInit configures the components it creates and
        // fills the combo boxes.
        initComponents();
        postInit();
    }

    /**
     * Reports whether any pass merged at least one row since the dialog was created; nothing in
     * the class resets it to false.
     */
    public boolean isModified() {
        return modified;
    }

    /**
     * This method is called from within the constructor to initialise the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Holds the text bindings created below; they take effect only when bind is called near
        // the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        markupLabel = new javax.swing.JLabel();
        markupTextField = new javax.swing.JTextField();
        roundUpLabel = new javax.swing.JLabel();
        roundUpComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        typeLabel = new javax.swing.JLabel();
        typeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        brandIdLabel = new javax.swing.JLabel();
        brandIdTextField = new javax.swing.JTextField();
        brandNameTextField = new javax.swing.JTextField();
        brandIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat1IdLabel = new javax.swing.JLabel();
        cat1IdTextField = new javax.swing.JTextField();
        cat1NameTextField = new javax.swing.JTextField();
        cat2IdLabel = new javax.swing.JLabel();
        cat2IdTextField = new javax.swing.JTextField();
        cat2NameTextField = new javax.swing.JTextField();
        cat3IdLabel = new javax.swing.JLabel();
        cat3IdTextField = new javax.swing.JTextField();
        cat3NameTextField = new javax.swing.JTextField();
        cat4IdLabel = new javax.swing.JLabel();
        cat4IdTextField = new javax.swing.JTextField();
        cat4NameTextField = new javax.swing.JTextField();
        cat5IdLabel = new javax.swing.JLabel();
        cat5IdTextField = new javax.swing.JTextField();
        cat5NameTextField = new javax.swing.JTextField();
        cat6IdLabel = new javax.swing.JLabel();
        cat6IdTextField = new javax.swing.JTextField();
        cat6NameTextField = new javax.swing.JTextField();
        cat7IdLabel = new javax.swing.JLabel();
        cat7IdTextField = new javax.swing.JTextField();
        cat7NameTextField = new javax.swing.JTextField();
        cat8IdLabel = new javax.swing.JLabel();
        cat8IdTextField = new javax.swing.JTextField();
        cat8NameTextField = new javax.swing.JTextField();
        purchasePriceToSellingPriceButton = new javax.swing.JButton();
        purchaseDiscountToPurchasePriceButton = new javax.swing.JButton();
        purchaseDiscountToSellingPriceButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        lineTypeLabel = new javax.swing.JLabel();
        lineTypeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        cat1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat4IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat5IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat6IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat7IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat8IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        allRadioButton = new javax.swing.JRadioButton();
        notEqualZoreRadioButton = new javax.swing.JRadioButton();
        equalZoreRadioButton = new javax.swing.JRadioButton();
        itemCostToSellingPriceButton = new javax.swing.JButton();
        stdCostToSellingPriceButton = new javax.swing.JButton();

        // Closing the window does nothing by itself; the listener below routes the close to
        // doFormWindowClosing, which disposes the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Batch Change Markups");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        markupLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        markupLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        markupLabel.setText("Markup %:");

        markupTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        markupTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        roundUpLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        roundUpLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        roundUpLabel.setText("Round Up:");

        roundUpComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        roundUpComboBox.setSpecifiedColName("");
        roundUpComboBox.setSpecifiedTableName("");

        typeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        typeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        typeLabel.setText("Type:");

        typeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        typeComboBox.setSpecifiedColName("TYPE");
        typeComboBox.setSpecifiedTableName("MARKUPLINE");

        brandIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        brandIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        brandIdLabel.setText("Brand:");

        brandIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        brandNameTextField.setEditable(false);
        brandNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // Binds the brand id text to the read-only brand name field through the converter from
        // PostQueryFactory for Stkbrand_Name, so the name field is refreshed from whatever is in
        // the id field.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, brandIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), brandNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkbrand_Name));
        bindingGroup.addBinding(binding);

        brandIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        // brandIdTextField is registered as this lookup button's field for value position 1;
        // checkMatchSearchCondition reads the brand filter from that field.
        brandIdLovButton.setSpecifiedLovId("STKBRAND");
        brandIdLovButton.setTextFieldForValueAtPosition1(brandIdTextField);

        cat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat 1:");

        cat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat1NameTextField.setEditable(false);
        cat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // Unlike the brand binding, no converter is set here or for the other category fields, so
        // each read-only name field shows the same text as its id field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat 2:");

        cat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat 3:");

        cat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat4IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat4IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat4IdLabel.setText("Cat 4:");

        cat4IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat4NameTextField.setEditable(false);
        cat4NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat4IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat5IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat5IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat5IdLabel.setText("Cat 5:");

        cat5IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat5NameTextField.setEditable(false);
        cat5NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat5IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat6IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat6IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat6IdLabel.setText("Cat 6:");

        cat6IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat6NameTextField.setEditable(false);
        cat6NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat6IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat7IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat7IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat7IdLabel.setText("Cat 7:");

        cat7IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat7NameTextField.setEditable(false);
        cat7NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat7IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat8IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat8IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat8IdLabel.setText("Cat 8:");

        cat8IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat8NameTextField.setEditable(false);
        cat8NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat8IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purchasePriceToSellingPriceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        purchasePriceToSellingPriceButton.setText("From Pur Price To Sell Price");
        // Each price button's listener forwards to a handler method near the end of this class,
        // which in turn calls the matching do method; the button's own text plays no part in the
        // calculation.
        purchasePriceToSellingPriceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                purchasePriceToSellingPriceButtonActionPerformed(evt);
            }
        });

        purchaseDiscountToPurchasePriceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        purchaseDiscountToPurchasePriceButton.setText("From Pur Disc To Pur Price");
        purchaseDiscountToPurchasePriceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                purchaseDiscountToPurchasePriceButtonActionPerformed(evt);
            }
        });

        purchaseDiscountToSellingPriceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // This button's handler ends in the purchase price to selling price method, so it gives
        // the same result as purchasePriceToSellingPriceButton.
        purchaseDiscountToSellingPriceButton.setText("From Pur Price/Disc To Sell Price");
        purchaseDiscountToSellingPriceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                purchaseDiscountToSellingPriceButtonActionPerformed(evt);
            }
        });

        lineTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lineTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineTypeLabel.setText("Line Type:");

        lineTypeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // initConstants replaces this combo box's items with the four line type codes and a
        // renderer for their descriptions.
        lineTypeComboBox.setSpecifiedColName("TYPE");
        lineTypeComboBox.setSpecifiedTableName("MARKUPLINE");

        cat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        // Each category lookup button fills the id field that the matching category filter in
        // checkMatchSearchCondition reads.
        cat1IdLovButton.setSpecifiedLovId("STKCAT1");
        cat1IdLovButton.setTextFieldForValueAtPosition1(cat1IdTextField);

        cat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat2IdLovButton.setSpecifiedLovId("STKCAT2");
        cat2IdLovButton.setTextFieldForValueAtPosition1(cat2IdTextField);

        cat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat3IdLovButton.setSpecifiedLovId("STKCAT3");
        cat3IdLovButton.setTextFieldForValueAtPosition1(cat3IdTextField);

        cat4IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat4IdLovButton.setSpecifiedLovId("STKCAT4");
        cat4IdLovButton.setTextFieldForValueAtPosition1(cat4IdTextField);

        cat5IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat5IdLovButton.setSpecifiedLovId("STKCAT5");
        cat5IdLovButton.setTextFieldForValueAtPosition1(cat5IdTextField);

        cat6IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat6IdLovButton.setSpecifiedLovId("STKCAT6");
        cat6IdLovButton.setTextFieldForValueAtPosition1(cat6IdTextField);

        cat7IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat7IdLovButton.setSpecifiedLovId("STKCAT7");
        cat7IdLovButton.setTextFieldForValueAtPosition1(cat7IdTextField);

        cat8IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat8IdLovButton.setSpecifiedLovId("STKCAT8");
        cat8IdLovButton.setTextFieldForValueAtPosition1(cat8IdTextField);

        // All three radio buttons share buttonGroup, so only one price filter can be selected at a
        // time; priceCheckPass reads their state on every row.
        buttonGroup.add(allRadioButton);
        allRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        allRadioButton.setSelected(true);
        allRadioButton.setText("All");

        buttonGroup.add(notEqualZoreRadioButton);
        notEqualZoreRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        notEqualZoreRadioButton.setText("Non zero-price items");

        buttonGroup.add(equalZoreRadioButton);
        equalZoreRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        equalZoreRadioButton.setText("Zero-price items");

        itemCostToSellingPriceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        itemCostToSellingPriceButton.setText("From Item Cost To Sell Price");
        // Item cost pass; stays enabled for every source code, unlike the three purchase-based
        // buttons.
        itemCostToSellingPriceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                itemCostToSellingPriceButtonActionPerformed(evt);
            }
        });

        stdCostToSellingPriceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stdCostToSellingPriceButton.setText("From Std Cost To Sell Price");
        // Standard cost pass; also stays enabled for every source code.
        stdCostToSellingPriceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stdCostToSellingPriceButtonActionPerformed(evt);
            }
        });

        // Horizontal layout: the price buttons stretch to the panel width, and each filter row
        // places label, id field, name field and lookup button side by side.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(itemCostToSellingPriceButton, javax.swing.GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
                    .addComponent(purchaseDiscountToSellingPriceButton, 0, 295, Short.MAX_VALUE)
                    .addComponent(purchaseDiscountToPurchasePriceButton, javax.swing.GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
                    .addComponent(purchasePriceToSellingPriceButton, javax.swing.GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE))
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(brandIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(brandIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(brandNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(cat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat1NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(cat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat2NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(cat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat3NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(cat4IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cat4IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat4NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(cat5IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cat5IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat5NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(cat6IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cat6IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat6NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(cat7IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cat7IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat7NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(cat8IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cat8IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat8NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(brandIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(14, Short.MAX_VALUE))
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(allRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(notEqualZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(equalZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .addComponent(dualLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 315, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 315, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(markupLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(roundUpLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(typeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(lineTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lineTypeComboBox, javax.swing.GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                    .addComponent(typeComboBox, javax.swing.GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                    .addComponent(roundUpComboBox, javax.swing.GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                    .addComponent(markupTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE))
                .addContainerGap(10, Short.MAX_VALUE))
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(stdCostToSellingPriceButton, javax.swing.GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Vertical order from the top: markup, rounding, type and line type rows, the brand row
        // and eight category rows, the three price filters with Zero-price first, then the five
        // price buttons.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(markupLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(markupTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(1, 1, 1)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(roundUpLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(roundUpComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(typeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lineTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(brandIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat4IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat5IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat6NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat7IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat8IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(equalZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(notEqualZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(allRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(purchasePriceToSellingPriceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(purchaseDiscountToPurchasePriceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(purchaseDiscountToSellingPriceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemCostToSellingPriceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(stdCostToSellingPriceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // Activates every binding added above, so the name fields track their id fields from here
        // on.
        bindingGroup.bind();

        // Sizes the dialog to its preferred layout before postInit runs.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Forwards to the purchase discount method, which checks its own markup range rather than
     * using getMarkup.
     */
    private void purchaseDiscountToPurchasePriceButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_purchaseDiscountToPurchasePriceButtonActionPerformed
        doPurchaseDiscountToPurchasePriceButtonActionPerformed();
    }//GEN-LAST:event_purchaseDiscountToPurchasePriceButtonActionPerformed

    /**
     * Forwards to the purchase price to selling price pass; purchaseDiscountToSellingPriceButton
     * ends in the same method.
     */
    private void purchasePriceToSellingPriceButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_purchasePriceToSellingPriceButtonActionPerformed
        doPurchasePriceToSellingPriceButtonActionPerformed();
    }//GEN-LAST:event_purchasePriceToSellingPriceButtonActionPerformed

    /**
     * Called by the window listener, since the default close operation is set to do nothing.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doFormWindowClosing();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Goes through doPurchaseDiscountToSellingPriceButtonActionPerformed, which only delegates to
     * the purchase price pass.
     */
    private void purchaseDiscountToSellingPriceButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_purchaseDiscountToSellingPriceButtonActionPerformed
        doPurchaseDiscountToSellingPriceButtonActionPerformed();
    }//GEN-LAST:event_purchaseDiscountToSellingPriceButtonActionPerformed

    /**
     * Forwards to the item cost pass, which prices from costPrice and the header rate.
     */
    private void itemCostToSellingPriceButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_itemCostToSellingPriceButtonActionPerformed
        doItemCostToSellingPriceButtonActionPerformed();
    }//GEN-LAST:event_itemCostToSellingPriceButtonActionPerformed

    /**
     * Forwards to the standard cost pass, which prices from stdCost and the header rate.
     */
    private void stdCostToSellingPriceButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stdCostToSellingPriceButtonActionPerformed
        doStdCostToSellingPriceButtonActionPerformed();
    }//GEN-LAST:event_stdCostToSellingPriceButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JRadioButton allRadioButton;
    public javax.swing.JLabel brandIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton brandIdLovButton;
    /**
     * Brand filter text; empty or exactly "%" means any brand, any other value must equal the
     * stock row's brand.
     */
    public javax.swing.JTextField brandIdTextField;
    public javax.swing.JTextField brandNameTextField;
    private javax.swing.ButtonGroup buttonGroup;
    public javax.swing.JLabel cat1IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat1IdLovButton;
    /**
     * Category 1 filter text with the same rules as the brand field; the other seven category
     * fields follow the same pattern.
     */
    public javax.swing.JTextField cat1IdTextField;
    public javax.swing.JTextField cat1NameTextField;
    public javax.swing.JLabel cat2IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat2IdLovButton;
    public javax.swing.JTextField cat2IdTextField;
    public javax.swing.JTextField cat2NameTextField;
    public javax.swing.JLabel cat3IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat3IdLovButton;
    public javax.swing.JTextField cat3IdTextField;
    public javax.swing.JTextField cat3NameTextField;
    public javax.swing.JLabel cat4IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat4IdLovButton;
    public javax.swing.JTextField cat4IdTextField;
    public javax.swing.JTextField cat4NameTextField;
    public javax.swing.JLabel cat5IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat5IdLovButton;
    public javax.swing.JTextField cat5IdTextField;
    public javax.swing.JTextField cat5NameTextField;
    public javax.swing.JLabel cat6IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat6IdLovButton;
    public javax.swing.JTextField cat6IdTextField;
    public javax.swing.JTextField cat6NameTextField;
    public javax.swing.JLabel cat7IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat7IdLovButton;
    public javax.swing.JTextField cat7IdTextField;
    public javax.swing.JTextField cat7NameTextField;
    public javax.swing.JLabel cat8IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat8IdLovButton;
    public javax.swing.JTextField cat8IdTextField;
    public javax.swing.JTextField cat8NameTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    /**
     * Selects the Zero-price items filter in priceCheckPass.
     */
    public javax.swing.JRadioButton equalZoreRadioButton;
    public javax.swing.JButton itemCostToSellingPriceButton;
    /**
     * Holds the codes %, S, N and M; checkMatchSearchCondition uses the selected code in a LIKE
     * match on STKMAS.
     */
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox lineTypeComboBox;
    public javax.swing.JLabel lineTypeLabel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JLabel markupLabel;
    /**
     * Read as a BigDecimal by getMarkup and by the purchase discount method; surrounding spaces or
     * a percent sign make parsing fail and show MSG_ID_2.
     */
    public javax.swing.JTextField markupTextField;
    /**
     * Selects the Non zero-price items filter in priceCheckPass.
     */
    public javax.swing.JRadioButton notEqualZoreRadioButton;
    public javax.swing.JButton purchaseDiscountToPurchasePriceButton;
    public javax.swing.JButton purchaseDiscountToSellingPriceButton;
    public javax.swing.JButton purchasePriceToSellingPriceButton;
    /**
     * Its selected string is the rounding mask passed to getRoundValue by every price method.
     */
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox roundUpComboBox;
    public javax.swing.JLabel roundUpLabel;
    public javax.swing.JButton stdCostToSellingPriceButton;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox typeComboBox;
    public javax.swing.JLabel typeLabel;
    /**
     * Created and bound inside initComponents; it owns the id-to-name text bindings.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
