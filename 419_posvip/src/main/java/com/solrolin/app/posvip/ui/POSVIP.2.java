package com.solrolin.app.posvip.ui;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.pst.entity.EpSysConstantLang;
import com.solrolin.app.posvip.internal.PosVipMasRenderingConvertor;
import com.solrolin.app.posvip.internal.PoslineRenderingConvertor;
import com.solrolin.epbaba.AbstractMasterEpbApplication;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.GeneralSearchHotKeyExecutor;
import com.solrolin.epbtls.internal.QueryHotKeyExecutor;
import com.solrolin.epbtls.internal.WhereClauseCollector;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * Master enquiry screen for VIP records. It builds the filter set shared by the main query and the
 * enquiry launchers. It binds the VIP, sales line, point, optometry, note and service tables to
 * their models, formatters and editors.
 */
public class POSVIP
        extends AbstractMasterEpbApplication
        implements ActionListener {

    private final PosVipMasRenderingConvertor posVipMasRenderingConvertor = new PosVipMasRenderingConvertor();
    private final PoslineRenderingConvertor poslineRenderingConvertor = new PoslineRenderingConvertor();
    private WhereClauseCollector whereClauseCollector = null;
    public javax.swing.JCheckBox autoAppendWildCardCheckBox;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat1IdCollectorButton;
    public com.solrolin.epblovext.ui.GeneralLovButton cat1IdLovButton;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat2IdCollectorButton;
    public com.solrolin.epblovext.ui.GeneralLovButton cat2IdLovButton;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat3IdCollectorButton;
    public com.solrolin.epblovext.ui.GeneralLovButton cat3IdLovButton;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat4IdCollectorButton;
    public com.solrolin.epblovext.ui.GeneralLovButton cat4IdLovButton;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat5IdCollectorButton;
    public com.solrolin.epblovext.ui.GeneralLovButton cat5IdLovButton;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat6IdCollectorButton;
    public com.solrolin.epblovext.ui.GeneralLovButton cat6IdLovButton;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat7IdCollectorButton;
    public com.solrolin.epblovext.ui.GeneralLovButton cat7IdLovButton;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat8IdCollectorButton;
    public com.solrolin.epblovext.ui.GeneralLovButton cat8IdLovButton;
    private com.solrolin.epblovext.ui.GeneralCollectorButton cityIdCollectorButton;
    public javax.swing.JLabel cityIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cityIdLovButton;
    public javax.swing.JTextField cityIdTextField;
    private com.solrolin.epblovext.ui.GeneralCollectorButton classIdCollectorButton;
    public javax.swing.JLabel classIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton classIdLovButton;
    public javax.swing.JTextField classIdTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar csrmasEpbTableToolBar;
    public javax.swing.JTable csrmasTable;
    public org.jdesktop.swingx.JXDatePicker dateFromDatePicker;
    public javax.swing.JLabel dateFromLabel;
    public org.jdesktop.swingx.JXDatePicker dateToDatePicker;
    public javax.swing.JLabel dateToLabel;
    public javax.swing.JTextField dobDay2TextField;
    public javax.swing.JLabel dobDayLabel;
    public javax.swing.JTextField dobDayTextField;
    public javax.swing.JTextField dobMonth2TextField;
    public javax.swing.JLabel dobMonthLabel;
    public javax.swing.JTextField dobMonthTextField;
    public javax.swing.JTextField dobYear2TextField;
    public javax.swing.JLabel dobYearLabel;
    public javax.swing.JTextField dobYearTextField;
    public org.jdesktop.swingx.JXDatePicker expDateFromDatePicker;
    public javax.swing.JLabel expDateFromLabel;
    public org.jdesktop.swingx.JXDatePicker expDateToDatePicker;
    public javax.swing.JLabel expDateToLabel;
    public javax.swing.JComboBox genderComboBox;
    public javax.swing.JLabel genderLabel;
    public org.jdesktop.swingx.JXDatePicker lastDateFromDatePicker;
    public javax.swing.JLabel lastDateFromLabel;
    public org.jdesktop.swingx.JXDatePicker lastDateToDatePicker;
    public javax.swing.JLabel lastDateToLabel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton moreButton;
    public javax.swing.JLabel nameLabel;
    public javax.swing.JTextField nameTextField;
    public javax.swing.JLabel point1Label;
    public javax.swing.JTextField point1TextField;
    public javax.swing.JLabel point2Label;
    public javax.swing.JTextField point2TextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar posVipNoteEpbTableToolBar;
    public javax.swing.JTable posVipNoteTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar posVipOptometryEpbTableToolBar;
    public javax.swing.JTable posVipOptometryTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar poslineEpbTableToolBar;
    public javax.swing.JTable poslineTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar posvipEpbTableToolBar;
    public javax.swing.JTable posvipTable;
    public javax.swing.JButton queryButton;
    public org.jdesktop.swingx.JXDatePicker refdate1FromDatePicker;
    public javax.swing.JLabel refdate1FromLabel;
    public org.jdesktop.swingx.JXDatePicker refdate1ToDatePicker;
    public javax.swing.JLabel refdate1ToLabel;
    public org.jdesktop.swingx.JXDatePicker refdate2FromDatePicker;
    public javax.swing.JLabel refdate2FromLabel;
    public org.jdesktop.swingx.JXDatePicker refdate2ToDatePicker;
    public javax.swing.JLabel refdate2ToLabel;
    public javax.swing.JLabel self1IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton self1IdLovButton;
    public javax.swing.JTextField self1IdTextField;
    public javax.swing.JLabel self2IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton self2IdLovButton;
    public javax.swing.JTextField self2IdTextField;
    public javax.swing.JLabel self3IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton self3IdLovButton;
    public javax.swing.JTextField self3IdTextField;
    public javax.swing.JLabel self4IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton self4IdLovButton;
    public javax.swing.JTextField self4IdTextField;
    public javax.swing.JLabel self5IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton self5IdLovButton;
    public javax.swing.JTextField self5IdTextField;
    public javax.swing.JLabel self6IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton self6IdLovButton;
    public javax.swing.JTextField self6IdTextField;
    public javax.swing.JLabel self7IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton self7IdLovButton;
    public javax.swing.JTextField self7IdTextField;
    public javax.swing.JLabel self8IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton self8IdLovButton;
    public javax.swing.JTextField self8IdTextField;
    private com.solrolin.epblovext.ui.GeneralFilterCollectorButton shopIdFilterCollectorButton;
    public javax.swing.JLabel shopIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton shopIdLovButton;
    public javax.swing.JTextField shopIdTextField;

    /**
     * Wires the whole screen once the components exist. Any failure is logged and shown to the
     * user, and the rest of the setup is skipped. The status combo box is filled last, so an early
     * failure leaves it in its designer state.
     */
    @Override
    public void postInit() {        
        try {
            // One collector feeds the query and both enquiry launchers below, so all of them see
            // the same filters. Its four arrays are parallel: names, displays, operators and
            // values must keep the same length (40) and the same order. Adding, removing or moving
            // an entry in one array without the others shifts every later filter onto the wrong
            // column.
            whereClauseCollector = new WhereClauseCollector() {
                @Override
                public String[] getWhereClauseColumnNames() {
                    try {
                        String shopClassSetId;
                        String userId;
                        boolean isAdmin;
                        String shopControlVipClause;
                        String locationConstraint;
                        String locId;
                        String searchCondition;
                        String monthConstraint;
                        String zoneConstraint;
                        String zoneId;
                        String zoneIdInClause;
                        String dayConstraint;
                        String genderConstraint;
                        String orgId;
                        int dbType;
                        String orgConstraint;
                        // The database type decides how the text birth-day and birth-month columns
                        // are converted to numbers. Type 0 uses CAST ... AS INTEGER, and every
                        // other type uses TO_NUMBER.
                        dbType = EpbSharedObjects.getDbType();
                        dayConstraint = "";
                        String dobDayFrom = dobDayTextField.getText();
                        String dobDayTo = dobDay2TextField.getText();
                        // Both bounds are validated before any BigDecimal parse below. An invalid
                        // entry stops the whole query here instead of throwing later.
                        if (!checkValidNumber(dobDayFrom, "DAY")) {
                            return null;
                        }
                        if (!checkValidNumber(dobDayTo, "DAY")) {
                            return null;
                        }
                        // Empty bounds on both sides give the always-true condition.
                        if ((dobDayFrom == null || "".equals(dobDayFrom)) && (dobDayTo == null || "".equals(dobDayTo))) {
                            dayConstraint = "\b1=1";
                        } else {
                            if (dobDayFrom != null && !"".equals(dobDayFrom)) {
                                if (dbType == 0) {
                                    // The bound is parsed as a BigDecimal and truncated to an int,
                                    // so "12.7" becomes 12.
                                    dayConstraint += "\b" + "CAST(DOB_DAY AS INTEGER)" + " >= " + new BigDecimal(dobDayFrom).intValue();
                                } else {
                                    dayConstraint += "\b" + "TO_NUMBER(DOB_DAY)" + " >= " + new BigDecimal(dobDayFrom).intValue();
                                }
                            }
                            if (dobDayTo != null && !"".equals(dobDayTo)) {
                                if (dbType == 0) {
                                    // The upper bound starts the condition when there is no lower
                                    // bound. Otherwise it is joined to the lower bound with AND.
                                    // For example, with type 0, from "5" to "20" gives
                                    // "\bCAST(DOB_DAY AS INTEGER) >= 5 AND CAST(DOB_DAY AS
                                    // INTEGER) <= 20", and only to "20" gives "\bCAST(DOB_DAY AS
                                    // INTEGER) <= 20".
                                    dayConstraint = (dayConstraint.equals("") ? ("\b" + "CAST(DOB_DAY AS INTEGER)" + " <= " + new BigDecimal(dobDayTo).intValue())
                                            : (dayConstraint + " AND " + "CAST(DOB_DAY AS INTEGER)" + " <= " + new BigDecimal(dobDayTo).intValue()));
                                } else {
                                    dayConstraint = (dayConstraint.equals("") ? ("\b" + "TO_NUMBER(DOB_DAY)" + " <= " + new BigDecimal(dobDayTo).intValue())
                                            : (dayConstraint + " AND " + "TO_NUMBER(DOB_DAY)" + " <= " + new BigDecimal(dobDayTo).intValue()));
                                }
                            }
                        }
                        // Same rules as the birth-day range, applied to DOB_MONTH.
                        monthConstraint = "";
                        String dobMonthFrom = dobMonthTextField.getText();
                        String dobMonthTo = dobMonth2TextField.getText();
                        if (!checkValidNumber(dobMonthFrom, "MONTH")) {
                            return null;
                        }
                        if (!checkValidNumber(dobMonthTo, "MONTH")) {
                            return null;
                        }
                        if ((dobMonthFrom == null || "".equals(dobMonthFrom)) && (dobMonthTo == null || "".equals(dobMonthTo))) {
                            monthConstraint = "\b1=1";
                        } else {
                            if (dobMonthFrom != null && !"".equals(dobMonthFrom)) {
                                if (dbType == 0) {
                                    // Truncated the same way, so "3.9" becomes 3.
                                    monthConstraint += "\b" + "CAST(DOB_MONTH AS INTEGER)" + " >= " + new BigDecimal(dobMonthFrom).intValue();
                                } else {
                                    monthConstraint += "\b" + "TO_NUMBER(DOB_MONTH)" + " >= " + new BigDecimal(dobMonthFrom).intValue();
                                }
                            }
                            if (dobMonthTo != null && !"".equals(dobMonthTo)) {
                                if (dbType == 0) {
                                    // For example, from "3" to "6" on a non-zero type gives
                                    // "\bTO_NUMBER(DOB_MONTH) >= 3 AND TO_NUMBER(DOB_MONTH) <= 6".
                                    monthConstraint = (monthConstraint.equals("") ? ("\b" + "CAST(DOB_MONTH AS INTEGER)" + " <= " + new BigDecimal(dobMonthTo).intValue())
                                            : (monthConstraint + " AND " + "CAST(DOB_MONTH AS INTEGER)" + " <= " + new BigDecimal(dobMonthTo).intValue()));
                                } else {
                                    monthConstraint = (monthConstraint.equals("") ? ("\b" + "TO_NUMBER(DOB_MONTH)" + " <= " + new BigDecimal(dobMonthTo).intValue())
                                            : (monthConstraint + " AND " + "TO_NUMBER(DOB_MONTH)" + " <= " + new BigDecimal(dobMonthTo).intValue()));
                                }
                            }
                        }
                        genderConstraint = "";
                        // The match is on the combo box's displayed item text. Any other
                        // selection, including a blank one, puts no filter on gender.
                        if ("Female".equals(genderComboBox.getSelectedItem())) {
                            genderConstraint = "\b" + "GENDER = 'F'";
                        } else if ("Male".equals(genderComboBox.getSelectedItem())) {
                            genderConstraint = "\b" + "GENDER = 'M'";
                        } else {
                            genderConstraint = "\b1=1";
                        }
                        // A collector returns a ready-made IN clause, or null or empty when
                        // nothing is picked. When it has keys, the matching single-id column slot
                        // below becomes "\b1=1", so the typed id is ignored. When it has none, the
                        // collector slot becomes "\b1=1".
                        String classIdInClause = classIdCollectorButton.getSelectedKeysInClause();
                        String shopIdInClause = shopIdFilterCollectorButton.getSelectedKeysInClause();
                        String cityIdInClause = cityIdCollectorButton.getSelectedKeysInClause();
                        orgId = applicationHomeVariable.getHomeOrgId();
                        // Keeps records with no organisation, the home organisation, records that
                        // reference it, and records owned by its master organisation.
                        orgConstraint = "\b" + "ORG_ID IS NULL OR ORG_ID = ''" + " OR " + "ORG_ID" + " = " + "'" + orgId + "'" + " OR " + "REF_ORG_ID" + " = " + "'" + orgId + "'" + " OR " + "ORG_ID" + " IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = " + "'" + orgId + "') " ;
                        zoneId = zoneIdTextField.getText();
                        zoneIdInClause = zoneIdCollectorButton.getSelectedKeysInClause();
                        // Zone ids picked in the collector take precedence over a typed zone id.
                        // With neither, the zone filter is always true.
                        if (zoneIdInClause != null) {
                            zoneConstraint = "\b" + zoneIdInClause;
                        } else if (zoneId != null && !"".equals(zoneId)) {
                            // quotes doubled so the typed zone id stays a literal
                            zoneConstraint = "\b" + "ZONE_ID " + "='" + zoneId.replace("'", "''") + "'";
                        } else {
                            zoneConstraint = "\b1=1";
                        }
                        locId = applicationHomeVariable.getHomeLocId();
                        // Keeps records with no location or with the home location.
                        locationConstraint = "\b" + "(LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = '" + locId + "') ";
           
                        searchCondition = getSearchClause(spaceAsWildCardCheckBox.isSelected(), autoAppendWildCardCheckBox.isSelected());
                        // An empty search clause becomes the always-true condition. A non-empty
                        // one only gains the "\b" marker.
                        searchCondition = (searchCondition.length() == 0 ? "\b1=1" : "\b") + searchCondition;

                        // The shop-class restriction applies only when the SHOPCLASS setting is
                        // exactly "Y" and the user is not an admin. It limits classes to those
                        // linked to shops of the home organisation in locations assigned to the
                        // user.
                        shopClassSetId = com.solrolin.epbett.util.EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SHOPCLASS");
                        userId = applicationHomeVariable.getHomeUserId();
                        isAdmin = com.solrolin.epbett.util.EpbCommonQueryUtility.isAdmin(userId);
                        shopControlVipClause = (!isAdmin && shopClassSetId != null && "Y".equals(shopClassSetId)) ? (" AND CLASS_ID IN (SELECT CLASS_ID FROM POS_VIP_CLASS_SHOP WHERE EXISTS (SELECT 1 FROM POS_SHOP_MAS WHERE ORG_ID = '" + orgId + "' "
                                + "AND SHOP_ID = POS_VIP_CLASS_SHOP.SHOP_ID "
                                + "AND LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = '" + userId + "')))") : "";
                                locationConstraint += shopControlVipClause;
                                // The shop category clause is appended only when it is non-empty.
                                // It restricts SHOP_ID to shops of the home organisation that
                                // match that clause.
                                locationConstraint += (( getShopcatClause()!= null && !"".equals(getShopcatClause()))?(" AND SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE ORG_ID = '"+orgId+"' AND "+getShopcatClause()+")"):"");
                            
                        return new String[]{
                                    orgConstraint,
                                    "VALID_DATE", // general entity date range from
                                    "VALID_DATE", // general entity date range to
                                    (classIdInClause == null || classIdInClause.length() == 0 ? "CLASS_ID" : "\b1=1"), // general entity id general lov button
                                    (classIdInClause == null || classIdInClause.length() == 0 ? "\b1=1" : "\b" + classIdInClause), // general entity id collector button
                                    (shopIdInClause == null || shopIdInClause.length() == 0 ? "SHOP_ID" : "\b1=1"), // general entity id general lov button
                                    (shopIdInClause == null || shopIdInClause.length() == 0 ? "\b1=1" : "\b" + shopIdInClause), // general entity id collector button
                                    "DOB_YEAR",
                                    "DOB_YEAR",
                                    "UPPER(VIP_ID)",
                                    "UPPER(NAME)",
                                    "VIP_PHONE1",
                                    "VIP_PHONE2",
                                    "TOTAL_POINT", // general entity number range from
                                    "TOTAL_POINT", // general entity number range to
                                    (cityIdInClause == null || cityIdInClause.length() == 0 ? "CITY_ID" : "\b1=1"), // general entity id general lov button
                                    (cityIdInClause == null || cityIdInClause.length() == 0 ? "\b1=1" : "\b" + cityIdInClause), // general entity id collector button
                                    "SELF1_ID", // general entity id general lov button
                                    "SELF2_ID", // general entity id general lov button
                                    "SELF3_ID", // general entity id general lov button
                                    "SELF4_ID", // general entity id general lov button
                                    "SELF5_ID", // general entity id general lov button
                                    "SELF6_ID", // general entity id general lov button
                                    "SELF7_ID", // general entity id general lov button
                                    "SELF8_ID", // general entity id general lov button
                                    "REF_DATE1", // general entity date range from
                                    "REF_DATE1", // general entity date range to
                                    "REF_DATE2", // general entity date range from
                                    "REF_DATE2", // general entity date range to
                                    "EXPIRE_DATE", // general entity date range from
                                    "EXPIRE_DATE", // general entity date range to
                                    "LAST_DATE", // general entity date range from
                                    "LAST_DATE", // general entity date range to
                                    "STATUS_FLG", // general entity system constant combo box
                                    genderConstraint,
                                    (monthConstraint.equals("") ? "\b1=1" : monthConstraint),
                                    (dayConstraint.equals("") ? "\b1=1" : dayConstraint),
                                    locationConstraint,
                                    zoneConstraint,
                                    searchCondition};
                    } catch (Throwable throwable) {
                        // On any error the user is told, and an empty array is returned instead of
                        // a partial filter list.
                        Logger.getLogger(getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
                        return new String[0];
                    }
                }

                // Caption for each filter, position for position with the column names.
                // Raw-condition slots use fixed tags instead of label text.
                public String[] getWhereClauseColumnDisplays() {
                    try {
                        return new String[]{
                                    "ORG_ID",
                                    dateFromLabel.getText(),
                                    dateToLabel.getText(),
                                    classIdLabel.getText(),
                                    "CLASS_IN_CLAUSE",
                                    shopIdLabel.getText(),
                                    "SHOP_IN_CLAUSE",
                                    dobYearLabel.getText(),
                                    dobYearLabel.getText(),
                                    vipIdLabel.getText(),
                                    nameLabel.getText().toUpperCase(),
                                    vipPhone1Label.getText(),
                                    vipPhone2Label.getText(),
                                    point1Label.getText(),
                                    point2Label.getText(),
                                    cityIdLabel.getText(),
                                    "CITY_IN_CLAUSE",
                                    self1IdLabel.getText(),
                                    self2IdLabel.getText(),
                                    self3IdLabel.getText(),
                                    self4IdLabel.getText(),
                                    self5IdLabel.getText(),
                                    self6IdLabel.getText(),
                                    self7IdLabel.getText(),
                                    self8IdLabel.getText(),
                                    refdate1FromLabel.getText(),
                                    refdate1ToLabel.getText(),
                                    refdate2FromLabel.getText(),
                                    refdate2ToLabel.getText(),
                                    expDateFromLabel.getText(),
                                    expDateToLabel.getText(),
                                    lastDateFromLabel.getText(),
                                    lastDateToLabel.getText(),
                                    statusFlgLabel.getText(),
                                    genderLabel.getText(),
                                    dobMonthLabel.getText(),
                                    dobDayLabel.getText(),
                                    "LOC CONDITION",
                                    zoneIdLabel.getText(),
                                    "SEARCH CONDITION"
                                };
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
                        return new String[0];
                    }
                }

                // Operators match the column names position for position. Raw-condition slots
                // carry null because their condition is already complete. STATUS_FLG uses LIKE so
                // the "%" item can match every status.
                @Override
                public String[] getWhereClauseColumnOperators() {
                    try {
                        return new String[]{
                                    null,
                                    ">=", // general entity date range from
                                    "<=", // general entity date range to
                                    "=", // general entity id general lov button
                                    null, // general entity id collector button
                                    "=", // general entity id general lov button
                                    null, // general entity id collector button
                                    ">=",
                                    "<=",
                                    "=",
                                    "=",
                                    "=",
                                    "=",
                                    ">=", // general entity number range from
                                    "<=", // general entity number range to
                                    "=", // general entity id general lov button
                                    null, // general entity id collector button
                                    "=", // general entity id general lov button
                                    "=", // general entity id general lov button
                                    "=", // general entity id general lov button
                                    "=", // general entity id general lov button
                                    "=", // general entity id general lov button
                                    "=", // general entity id general lov button
                                    "=", // general entity id general lov button
                                    "=", // general entity id general lov button
                                    ">=", // general entity date range from
                                    "<=", // general entity date range to
                                    ">=", // general entity date range from
                                    "<=", // general entity date range to
                                    ">=", // general entity date range from
                                    "<=", // general entity date range to
                                    ">=", // general entity date range from
                                    "<=", // general entity date range to
                                    "LIKE", // general entity system constant combo box
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                                };
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
                        return new String[0];
                    }
                }

                // Values match the column names position for position. Raw-condition and collector
                // slots carry null. VIP id and name are upper-cased to match the UPPER(...)
                // columns.
                @Override
                public Object[] getWhereClauseColumnValues() {
                    try {
                        return new Object[]{
                                    null,
                                    dateFromDatePicker.getDate(), // general entity date range from
                                    dateToDatePicker.getDate(), // general entity date range to
                                    classIdTextField.getText(), // general entity id general lov button
                                    null, // general entity id collector button
                                    shopIdTextField.getText(), // general entity id general lov button
                                    null, // general entity id collector button
                                    dobYearTextField.getText(),
                                    dobYear2TextField.getText(),
                                    vipIdTextField.getText().toUpperCase(),
                                    nameTextField.getText().toUpperCase(),
                                    vipPhone1TextField.getText(),
                                    vipPhone2TextField.getText(),
                                    point1TextField.getText(), // general entity number range from
                                    point2TextField.getText(), // general entity number range to
                                    cityIdTextField.getText(), // general entity id general lov button
                                    null, // general entity id collector button
                                    self1IdTextField.getText(), // general entity id general lov button
                                    self2IdTextField.getText(), // general entity id general lov button
                                    self3IdTextField.getText(), // general entity id general lov button
                                    self4IdTextField.getText(), // general entity id general lov button
                                    self5IdTextField.getText(), // general entity id general lov button
                                    self6IdTextField.getText(), // general entity id general lov button
                                    self7IdTextField.getText(), // general entity id general lov button
                                    self8IdTextField.getText(), // general entity id general lov button
                                    refdate1FromDatePicker.getDate(), // general entity date range from
                                    refdate1ToDatePicker.getDate(), // general entity date range to
                                    refdate2FromDatePicker.getDate(), // general entity date range from
                                    refdate2ToDatePicker.getDate(), // general entity date range to
                                    expDateFromDatePicker.getDate(), // general entity date range from
                                    expDateToDatePicker.getDate(), // general entity date range to
                                    lastDateFromDatePicker.getDate(), // general entity date range from
                                    lastDateToDatePicker.getDate(), // general entity date range to
                                    new Character(statusFlgSystemConstantComboBox.getSelectedItem().toString().charAt(0)), // general entity system constant combo box
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                                };
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
                        return new Object[0];
                    }
                }
            };

            // general entity formatting convertors
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);

            // general entity concealed rendering convertors
            ConcealedRenderingConvertor costPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "COSTPRICE", unitCostFormattingRenderingConvertor);
            ConcealedRenderingConvertor minPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "MINPRICE", unitPriceFormattingRenderingConvertor);

            // Only the VIP table and the note table follow the online/offline setting. The sales
            // line, point, optometry and service tables always use the online model.
            if (isOnlineQueryEnabled()) {
                com.solrolin.epbdtm.controller.EpbTableModel.intrudeTableWithOnlineDataModel(posvipTable);
            } else {
                com.solrolin.epbdtm.controller.EpbTableModel.intrudeTableWithOfflineDataModel(posvipTable);
            }

            // The enquiry launchers take the same collector, so they repeat the on-screen filters.
            JButton enqbiLaunchButton = EpbApplicationUtility.getEnqbiLaunchButton(applicationHomeVariable, whereClauseCollector);
            posvipEpbTableToolBar.addFunctionButton(enqbiLaunchButton);

            JButton enqsumLaunchButton = EpbApplicationUtility.getEnqsumLaunchButton(applicationHomeVariable, whereClauseCollector);
            posvipEpbTableToolBar.addFunctionButton(enqsumLaunchButton);
            
            JPanel enqsumShortCutControlPanel = EpbApplicationUtility.getEnqsumShortCutControlPanel(applicationHomeVariable, whereClauseCollector);
            posvipEpbTableToolBar.addFunctionComponent(enqsumShortCutControlPanel);

            // The model exists only after the intrude call above, so the cast must come after it.
            // Parameters are registered before the toolbar is given the model.
            com.solrolin.epbdtm.controller.EpbTableModel __epbTableModel = (com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel();
            __epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            __epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            __epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            __epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            __epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            posvipEpbTableToolBar.registerEpbTableModel(__epbTableModel);

            // general entity system constant rendering convertors
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("GENDER", new SystemConstantRenderingConvertor("POS_VIP_MAS", "GENDER"));
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("POS_VIP_MAS", "STATUS_FLG"));

            // general entity lov rendering convertors
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("ORG_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CITY_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CLASS_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("TITLE_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("STATE_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("COUNTRY_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("EDUCATION_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("INCOME_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("MARRIAGE_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("PROFESSION_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("OCCUPATION_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SOURCE_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SHOP_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("EMP_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SELF1_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SELF2_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SELF3_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SELF4_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SELF5_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SELF6_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SELF7_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("SELF8_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CUST_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("REF_ORG_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("LOC_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CREATE_USER_NAME", posVipMasRenderingConvertor);

            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CAT1_ID", poslineRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CAT2_ID", poslineRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CAT3_ID", poslineRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CAT4_ID", poslineRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CAT5_ID", poslineRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CAT6_ID", poslineRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CAT7_ID", poslineRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CAT8_ID", poslineRenderingConvertor);
            
            // general entity date rendering convertors
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("VALID_DATE", dateFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("LAST_DATE", dateFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("REF_DATE1", dateFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("REF_DATE2", dateFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("EXPIRE_DATE", dateFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("BIRTH_DATE", dateFormattingRenderingConvertor);

            // general entity number rendering convertors
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("CHILDNUM", lineNumberFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("LAST_AMT", amountFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("LAST_POINT", amountFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("TOTAL_POINT", amountFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("TOTAL_SALES", amountFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("TOTAL_EVOUCHER", amountFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel()).registerRenderingConvertor("GRAND_TOTAL_POINT", amountFormattingRenderingConvertor);

            /**
             * poslineTable table model binding section **
             */
            com.solrolin.epbdtm.controller.EpbTableModel.intrudeTableWithOnlineDataModel(poslineTable);

            com.solrolin.epbdtm.controller.EpbTableModel __poslineEpbTableModel = (com.solrolin.epbdtm.controller.EpbTableModel) poslineTable.getModel();
            __poslineEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            __poslineEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            __poslineEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            __poslineEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            __poslineEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            poslineEpbTableToolBar.registerEpbTableModel(__poslineEpbTableModel);

            // general entity system constant rendering convertors
            __poslineEpbTableModel.registerRenderingConvertor("TRANS_TYPE", new SystemConstantRenderingConvertor("POSLINE", "TRANS_TYPE"));
            __poslineEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
            __poslineEpbTableModel.registerRenderingConvertor("DISC_TYPE", new SystemConstantRenderingConvertor("POSLINE", "DISC_TYPE"));

            // general entity lov rendering convertors
            __poslineEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("EMP_NAME1", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("EMP_NAME2", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("SHOP_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("STORE_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("MC_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("APP_NAME", poslineRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("RETURN_NAME", poslineRenderingConvertor);

            // general entity date rendering convertors
            __poslineEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("INV_DATE", dateFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            // general entity number rendering convertors
            __poslineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("ACC_REC_KEY", lineNumberFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("STK_REC_KEY", lineNumberFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("DEPOSIT", amountFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);

            __poslineEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("CAM_PRICE", unitPriceFormattingRenderingConvertor);

            __poslineEpbTableModel.registerRenderingConvertor("VIP_DISC", amountFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("PTS", amountFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("RTN_QTY", quantityFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            __poslineEpbTableModel.registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);

            /**
             * vippointTable table model binding section **
             */
            com.solrolin.epbdtm.controller.EpbTableModel.intrudeTableWithOnlineDataModel(vippointTable);

            com.solrolin.epbdtm.controller.EpbTableModel __vippointEpbTableModel = (com.solrolin.epbdtm.controller.EpbTableModel) vippointTable.getModel();
            __vippointEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            __vippointEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            __vippointEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            __vippointEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            __vippointEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            vippointEpbTableToolBar.registerEpbTableModel(__vippointEpbTableModel);

            // general entity lov rendering convertors
            __vippointEpbTableModel.registerRenderingConvertor("APP_NAME", poslineRenderingConvertor);
            __vippointEpbTableModel.registerRenderingConvertor("CLASS_NAME", poslineRenderingConvertor);
            __vippointEpbTableModel.registerRenderingConvertor("EMP_NAME1", poslineRenderingConvertor);
            __vippointEpbTableModel.registerRenderingConvertor("EMP_NAME2", poslineRenderingConvertor);
            __vippointEpbTableModel.registerRenderingConvertor("ADJTYPE_NAME", poslineRenderingConvertor);

            // general entity date rendering convertors
            __vippointEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            __vippointEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            // general entity number rendering convertors
            __vippointEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            __vippointEpbTableModel.registerRenderingConvertor("MAS_NO", lineNumberFormattingRenderingConvertor);
            __vippointEpbTableModel.registerRenderingConvertor("GRANT_TOTAL", amountFormattingRenderingConvertor);
            __vippointEpbTableModel.registerRenderingConvertor("TOTAL_PTS", amountFormattingRenderingConvertor);
            __vippointEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            __vippointEpbTableModel.registerRenderingConvertor("TOTAL_EVOUCHER", amountFormattingRenderingConvertor);

            /**
             * opt table model binding section **
             */
            com.solrolin.epbdtm.controller.EpbTableModel.intrudeTableWithOnlineDataModel(posVipOptometryTable);

            com.solrolin.epbdtm.controller.EpbTableModel __optEpbTableModel = (com.solrolin.epbdtm.controller.EpbTableModel) posVipOptometryTable.getModel();
            __optEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            __optEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            __optEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            __optEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            __optEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            posVipOptometryEpbTableToolBar.registerEpbTableModel(__optEpbTableModel);

            // general entity system constant rendering convertors
            __optEpbTableModel.registerRenderingConvertor("TYPE", new SystemConstantRenderingConvertor("POS_VIP_OPTOMETRY", "TYPE"));

            // general entity lov rendering convertors
            __optEpbTableModel.registerRenderingConvertor("ORG_NAME", posVipMasRenderingConvertor);
            __optEpbTableModel.registerRenderingConvertor("SHOP_NAME", posVipMasRenderingConvertor);

            // general entity date rendering convertors
            __optEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            __optEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            // general entity number rendering convertors
            __optEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);

            // general entity date rendering convertors
            __optEpbTableModel.registerRenderingConvertor("TREATMENT_DATE", dateFormattingRenderingConvertor);

            /**
             * note table model binding section **
             */

            if (isOnlineQueryEnabled()) {
                com.solrolin.epbdtm.controller.EpbTableModel.intrudeTableWithOnlineDataModel(posVipNoteTable);
            } else {
                com.solrolin.epbdtm.controller.EpbTableModel.intrudeTableWithOfflineDataModel(posVipNoteTable);
            }

            com.solrolin.epbdtm.controller.EpbTableModel __noteEpbTableModel = (com.solrolin.epbdtm.controller.EpbTableModel) posVipNoteTable.getModel();
            __noteEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            __noteEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            __noteEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            __noteEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            __noteEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            posVipNoteEpbTableToolBar.registerEpbTableModel(__noteEpbTableModel);

            // general entity date rendering convertors
            __noteEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            __noteEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            // general entity number rendering convertors
            __noteEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            
            /**
             * csrmas table model binding section **
             */
            com.solrolin.epbdtm.controller.EpbTableModel.intrudeTableWithOnlineDataModel(csrmasTable);

            com.solrolin.epbdtm.controller.EpbTableModel __csrmasEpbTableModel = (com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel();
            __csrmasEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            __csrmasEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            __csrmasEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            __csrmasEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            __csrmasEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            csrmasEpbTableToolBar.registerEpbTableModel(__csrmasEpbTableModel);

            // general entity system constant rendering convertors
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("ENQDOC", "STATUS_FLG"));
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("ACC_TYPE", new SystemConstantRenderingConvertor("CSRMAS", "ACC_TYPE"));

            // general entity lov rendering convertors
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("USER_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("SHOP_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("EMP_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("CSRTYPE_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("CSRCLAIM_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("CSRRATE_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("CSRCLOSE_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("CITY_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("STATE_NAME", posVipMasRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("COUNTRY_NAME", posVipMasRenderingConvertor);

            // general entity date rendering convertors
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("PURCHASE_DATE", dateTimeFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("CLOSE_DATE", dateTimeFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            // general entity number rendering convertors
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);

            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((com.solrolin.epbdtm.controller.EpbTableModel) csrmasTable.getModel()).registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);

            // general entity general lov text field editors
            com.solrolin.epblovext.ui.GeneralLovTextField orgIdGeneralLovTextField = new com.solrolin.epblovext.ui.GeneralLovTextField("ORG", applicationHomeVariable);
            // Only the organisation editor gets the "SELF" parameter. REF_ORG_ID uses a plain
            // organisation field.
            orgIdGeneralLovTextField.setParaId("SELF");
            __epbTableModel.registerEditorComponent("ORG_ID", orgIdGeneralLovTextField);

            __epbTableModel.registerEditorComponent("REF_ORG_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("ORG", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("CLASS_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("POSCLASS", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("CITY_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("CITY", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("STATE_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("STATE", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("TITLE_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("CRMTITLE", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("ZONE_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("ZONE", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("COUNTRY_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("COUNTRY", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("EDUCATION_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("EDUCATION", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("INCOME_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("INCOME", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("MARRIAGE_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("MARRIAGE", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("PROFESSION_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("PROFESSION", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("OCCUPATION_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("OCCUPATION", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SOURCE_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("SOURCE", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SHOP_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("POSSHOP", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("EMP_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("EMP", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SELF1_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("VIPSELF1", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SELF2_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("VIPSELF2", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SELF3_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("VIPSELF3", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SELF4_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("VIPSELF4", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SELF5_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("VIPSELF5", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SELF6_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("VIPSELF6", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SELF7_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("VIPSELF7", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("SELF8_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("VIPSELF8", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("CUST_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("CUSTOMER", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("LOC_ID", new com.solrolin.epblovext.ui.GeneralLovTextField("LOC", applicationHomeVariable));

            // general entity system constant editors
            __epbTableModel.registerEditorComponent("GENDER", new GeneralSystemConstantComboBox("POS_VIP_MAS", "GENDER", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("STATUS_FLG", new GeneralSystemConstantComboBox("POS_VIP_MAS", "STATUS_FLG", applicationHomeVariable));
            __epbTableModel.registerEditorComponent("ENCRYPT_FLG", new com.solrolin.epbsct.ui.FlagSystemConstantComboBox(applicationHomeVariable));


            JButton posVipMasImportButton = EpbApplicationUtility.getImportMasterButton();
            JButton viewButton = EpbApplicationUtility.getViewMasterButton();
            JButton deleteButton = EpbApplicationUtility.getDeleteMasterButton();
            JButton editButton = EpbApplicationUtility.getEditMasterButton();
            JButton addButton = EpbApplicationUtility.getAddMasterButton();

            posvipEpbTableToolBar.addFunctionButton(posVipMasImportButton);
            posvipEpbTableToolBar.addSeparator();
            posvipEpbTableToolBar.addFunctionButton(viewButton);
            posvipEpbTableToolBar.addFunctionButton(deleteButton);
            posvipEpbTableToolBar.addFunctionButton(editButton);
            posvipEpbTableToolBar.addFunctionButton(addButton);

            posVipMasImportButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doPosVipMasImport();
                }
            });

            viewButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doView();
                }
            });
            deleteButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doDelete();
                }
            });

            editButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Acts only when exactly one row is selected. Nothing happens with no
                    // selection or with several rows.
                    if (posvipTable.getSelectedRows() == null
                            || posvipTable.getSelectedRows().length != 1) {
                        return;
                    }
                    com.solrolin.epbdtm.controller.EpbTableModel epbTableModel = (com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel();
                    int stkIndex = posvipTable.getSelectedRows()[0];
                    // The view index is converted to a model index so sorting or filtering does
                    // not pick another record.
                    stkIndex = posvipTable.convertRowIndexToModel(stkIndex);
                    Map<String, Object> posVipMasToValueMapping = epbTableModel.getColumnToValueMapping(stkIndex);
                    String orgId = posVipMasToValueMapping.get("ORG_ID") == null ? null : (String) posVipMasToValueMapping.get("ORG_ID");
                    // records of another organisation are opened read-only
                    if (orgId != null && !"".equals(orgId) && !orgId.equals(applicationHomeVariable.getHomeOrgId())) {
                        doView();
                        return;
                    }
                    doEdit();
                }
            });

            addButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    doAdd();
                }
            });

            
            boolean canExpN = EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "EXPORTSN");
            // Without the EXPORTSN privilege, the export button of the note table is hidden.
            if (!canExpN) {
                posVipNoteEpbTableToolBar.exportButton.setVisible(canExpN);
            }

            classIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            classIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            classIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            shopIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            shopIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            shopIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            shopIdFilterCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            shopIdFilterCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            shopIdFilterCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cityIdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cityIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cityIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self4IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self4IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self4IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self5IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self5IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self5IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self6IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self6IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self6IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self7IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self7IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self7IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self8IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self8IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self8IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            self1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            self1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            self1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            classIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            classIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            zoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            zoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            zoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            zoneIdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            zoneIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            zoneIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat5IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat5IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat5IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat6IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat6IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat6IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat7IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat7IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat7IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat4IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat4IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat4IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat8IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat1IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat2IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat3IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat4IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat4IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat4IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat5IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat5IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat5IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat6IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat6IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat6IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat7IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat7IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat7IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat8IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Runs after all models, editors and buttons are set up, followed by listener setup.
            super.postInit();
            setupListeners();

            EpbApplicationUtility.customizeSplitPane(splitPane);
            EpbApplicationUtility.customizeSplitPane(subSplitPane);

            // General search builds its statement from the typed text. A null statement means no
            // query is run.
            EpbFunctionProvider.provideGeneralSearchHotKey(__epbTableModel, "POS_VIP_MAS", moreButton, new GeneralSearchHotKeyExecutor() {
                public void executeGeneralSearch(String searchText) {
                    try {
                        String queryStatement = getQueryString(searchText);
                        if (queryStatement == null) {
                            return;
                        }
                        com.solrolin.epbdtm.controller.EpbTableModel __epbTableModel = (com.solrolin.epbdtm.controller.EpbTableModel) posvipTable.getModel();
                        __epbTableModel.query(queryStatement);                        
                    } catch (Throwable th) {
                        Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                        com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(th);
                    }
                }
            });
            EpbFunctionProvider.provideQueryHotKey(this, mainPanel, queryButton, new QueryHotKeyExecutor() {
                public void executeQuery() {
                    query();
                }
            });

// remove all default item if any            
            statusFlgSystemConstantComboBox.removeAllItems();

            // The status items are reloaded from system constants. With none found the method
            // returns here and leaves the combo box empty.
            List<EpSysConstant> posvipmasStautsFlgs = com.solrolin.epbtls.EpbApplicationUtility.getEntityBeanResultList(EpSysConstant.class, "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME  = ? AND COL_NAME = ? ", Arrays.asList(new Object[]{"POS_VIP_MAS", "STATUS_FLG"}));
            if (posvipmasStautsFlgs == null || posvipmasStautsFlgs.isEmpty()) {
                return;
            }
            for (EpSysConstant epSysConstant : posvipmasStautsFlgs) {
                // A name in the home charset replaces the default name only when it is non-empty.
                EpSysConstantLang epSysConstantLang = com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(EpSysConstantLang.class, "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ? ORDER BY COL_NAME ASC", Arrays.asList(new Object[]{"POS_VIP_MAS", "STATUS_FLG", epSysConstant.getValue(), applicationHomeVariable.getHomeCharset()}));
                if (epSysConstantLang != null) {
                    epSysConstant.setValueName(epSysConstantLang.getValueName() != null && !"".equals(epSysConstantLang.getValueName()) ? epSysConstantLang.getValueName() : epSysConstant.getValueName());
                }
            }

            final Map<String, String> projmasToStatusNameMapping = new HashMap<>();
            for (EpSysConstant epSysConstant : posvipmasStautsFlgs) {
                statusFlgSystemConstantComboBox.addItem(epSysConstant.getValue());
                projmasToStatusNameMapping.put(epSysConstant.getValue(), epSysConstant.getValueName());
            }
            // "%" is added as the catch-all item and displays as "All". Its first character is the
            // value sent with LIKE.
            statusFlgSystemConstantComboBox.addItem("%");
            projmasToStatusNameMapping.put("%", "All");
            statusFlgSystemConstantComboBox.setSelectedItem("%");

            statusFlgSystemConstantComboBox.setRenderer(new javax.swing.plaf.basic.BasicComboBoxRenderer() {
                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    // Items show the mapped name instead of the raw code. A value with no mapping
                    // renders with null text.
                    label.setText((String) projmasToStatusNameMapping.get(value));
                    return label;
                }
            });
            // Selecting "A" over the earlier "%" works only if "A" is one of the loaded values. If
            // it is not, the non-editable combo box keeps "%".
            statusFlgSystemConstantComboBox.setSelectedItem("A");
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
