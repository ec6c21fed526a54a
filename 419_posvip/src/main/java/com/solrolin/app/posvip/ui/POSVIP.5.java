package com.solrolin.app.posvip.ui;

import com.bririren.framework.Importer;
import com.bririren.framework.ImporterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Crmtitle;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.VipEducation;
import com.bririren.pst.entity.VipIncome;
import com.bririren.pst.entity.VipMarriage;
import com.bririren.pst.entity.VipOccupation;
import com.bririren.pst.entity.VipProfession;
import com.bririren.pst.entity.VipSelfmas1;
import com.bririren.pst.entity.VipSelfmas2;
import com.bririren.pst.entity.VipSelfmas3;
import com.bririren.pst.entity.VipSelfmas4;
import com.bririren.pst.entity.VipSelfmas5;
import com.bririren.pst.entity.VipSelfmas6;
import com.bririren.pst.entity.VipSelfmas7;
import com.bririren.pst.entity.VipSelfmas8;
import com.bririren.pst.entity.VipSource;
import com.solrolin.app.posvip.importer.PosVipMasDefaultsApplier;
import com.solrolin.epbaba.AbstractMasterEpbApplication;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.DefaultCommittingThread;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JTable;

public class POSVIP extends AbstractMasterEpbApplication implements ActionListener {

    public JTable vippointTable;
    public JTable posVipOptometryTable;
    public JTable posVipNoteTable;
    public JTable csrmasTable;
    public JTable posvipTable;

    private void doPosVipMasImport() {
        try {
            // The importer builds PosVipMas records, fills default values through
            // PosVipMasDefaultsApplier using the application's home variable, and commits them
            // with DefaultCommittingThread.
            Importer importer = new Importer(PosVipMas.class, new PosVipMasDefaultsApplier(applicationHomeVariable), DefaultCommittingThread.class);

            // Add Value Context
            importer.addValueContext(this);

            // Add Transform Support
            importer.addTransformSupport(SystemConstantMarks.PosVipMas_StatusFlg());
            // Gender and status flag are system-constant fields; each of the remaining transforms
            // registers the name lookup of one referenced entity, so these fields can be read from
            // their display names.
            importer.addTransformSupport(SystemConstantMarks.PosVipMas_Gender());
            importer.addTransformSupport(PQMarks.EpOrg_Name());
            importer.addTransformSupport(PQMarks.Customer_Name());
            importer.addTransformSupport(PQMarks.EpLoc_Name());
            importer.addTransformSupport(PQMarks.EpEmp_Name());
            importer.addTransformSupport(PQMarks.EpCity_Name());
            importer.addTransformSupport(PQMarks.EpState_Name());
            importer.addTransformSupport(PQMarks.EpCountry_Name());
            importer.addTransformSupport(PQMarks.Crmtitle_Name());
            importer.addTransformSupport(PQMarks.PosVipClass_ClassName());
            importer.addTransformSupport(PQMarks.PosShopMas_ShopName());
            importer.addTransformSupport(PQMarks.VipEducation_Name());
            importer.addTransformSupport(PQMarks.VipIncome_Name());
            importer.addTransformSupport(PQMarks.VipMarriage_Name());
            importer.addTransformSupport(PQMarks.VipOccupation_Name());
            importer.addTransformSupport(PQMarks.VipProfession_Name());
            importer.addTransformSupport(PQMarks.VipSource_Name());
            importer.addTransformSupport(PQMarks.VipSelfmas1_Name());
            importer.addTransformSupport(PQMarks.VipSelfmas2_Name());
            importer.addTransformSupport(PQMarks.VipSelfmas3_Name());
            importer.addTransformSupport(PQMarks.VipSelfmas4_Name());
            importer.addTransformSupport(PQMarks.VipSelfmas5_Name());
            importer.addTransformSupport(PQMarks.VipSelfmas6_Name());
            importer.addTransformSupport(PQMarks.VipSelfmas7_Name());
            importer.addTransformSupport(PQMarks.VipSelfmas8_Name());
            importer.addTransformSupport(PQMarks.EpOrg_RefOrgName());

            // Add Validator
            importer.addValidator(new NotNullValidator("vipId", 2));
            importer.addValidator(new NotNullValidator("name", 2));
            importer.addValidator(new NotNullValidator("statusFlg", 2));
            importer.addValidator(new NotNullValidator("classId", 2));
            importer.addValidator(new NotNullValidator("gender", 2));
            importer.addValidator(new NotNullValidator("validDate", 2));
            importer.addValidator(new NotNullValidator("expireDate", 2));
            importer.addValidator(new NotNullValidator("childnum", 2));
            // vipId must not already exist in PosVipMas. This check uses 1 as its last argument,
            // while every other validator here uses 2.
            importer.addValidator(new UniqueDatabaseValidator(PosVipMas.class, new String[]{"vipId"}, 1));
            // Each foreign check requires the named field of the imported row to match an existing
            // record of the given entity, so codes that are present but unknown are caught at
            // import time.
            importer.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
            importer.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, 2));
            importer.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
            importer.addValidator(new ForeignDatabaseValidator(EpEmp.class, "empId", 2));
            importer.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
            importer.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
            importer.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
            importer.addValidator(new ForeignDatabaseValidator(Crmtitle.class, "titleId", 2));
            // classId is both required (see the not-null check) and validated against PosVipClass,
            // so every imported member must belong to an existing class.
            importer.addValidator(new ForeignDatabaseValidator(PosVipClass.class, "classId", 2));
            importer.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipEducation.class, "educationId", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipIncome.class, "incomeId", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipMarriage.class, "marriageId", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipOccupation.class, "occupationId", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipProfession.class, "professionId", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSource.class, "sourceId", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSelfmas1.class, "self1Id", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSelfmas2.class, "self2Id", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSelfmas3.class, "self3Id", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSelfmas4.class, "self4Id", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSelfmas5.class, "self5Id", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSelfmas6.class, "self6Id", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSelfmas7.class, "self7Id", 2));
            importer.addValidator(new ForeignDatabaseValidator(VipSelfmas8.class, "self8Id", 2));
            // This second check on the organisation entity validates refOrgId against EpOrg's
            // orgId, so the reference organisation must also be an existing organisation; it pairs
            // with the EpOrg_RefOrgName transform above.
            importer.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", "refOrgId", 2));
            // The dialog takes its block configuration from the main table's model, so the import
            // layout follows the one used by posvipTable.
            ImporterViewBuilder.showImporterDialog(importer, ((EpbTableModel) posvipTable.getModel()).getBlockConfig(PosVipMas.class));
        } catch (Throwable ex) {
            // Any failure, including errors during setup, is logged at the global logging level
            // and shown to the user; the method never rethrows.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /** Refreshes vippoint details. */
    private void refreshVippointDetails() {
        try {
            // Details are only loaded when exactly one member row is selected. With no selection
            // or several rows selected the method returns early and the detail table is left as it
            // was, not cleared.
            if ((posvipTable.getSelectedRows() == null) || (posvipTable.getSelectedRows().length != 1)) {
                return;
            }
            int viewIndex = posvipTable.getSelectedRows()[0];
            // The selected index is a view index; it must be converted to a model index before
            // reading column values, otherwise a sorted or filtered main table would return
            // another member's row.
            int modelIndex = posvipTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posvipTable.getModel()).getColumnToValueMapping(modelIndex);
            // VIP_ID is read from the main table's model row, and toString() throws on a null
            // VIP_ID; the exception is caught below and reported to the user, so the detail table
            // keeps its previous rows.
            String vipId = columnToValueMapping.get("VIP_ID").toString();
            // Every column listed as "X AS Y_NAME" selects the code column a second time under a
            // name alias. Rows are ordered by REC_KEY, with the ascending flag set to true.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("VIPPOINT", new String[]{
                "VIP_ID",
                "NAME",
                "DOC_ID",
                "DOC_DATE",
                "REF_DOC_ID",
                "REF_DOC_DATE",
                "MAS_NO",
                "SHOP_ID",
                "SHOP_NAME",
                "POS_NO",
                "REF_NO",
                "TAX_REF_NO",
                "TAX_INV_NO",
                "EMP_ID1",
                "EMP_ID1 AS EMP_NAME1",
                "EMP_ID2",
                "EMP_ID2 AS EMP_NAME2",
                "CHRISTIAN_NAME",
                "CLASS_ID",
                "CLASS_ID AS CLASS_NAME",
                "CARD_NO",
                "CURR_ID",
                "CURR_RATE",
                "GRANT_TOTAL",
                "TOTAL_PTS",
                "REMARK",
                "ORG_ID",
                "LOC_ID",
                "APP_CODE",
                "APP_CODE AS APP_NAME",
                "REC_KEY",
                "SRC_REC_KEY",
                "TOTAL_EVOUCHER",
                "ADJTYPE_ID",
                "ADJTYPE_ID AS ADJTYPE_NAME"
            }, new String[]{
                "VIP_ID"
            }, new String[]{
                "="
            }, new Object[]{
                vipId
            }, null, null, new String[]{
                "REC_KEY"
            }, new boolean[]{
                true
            });
            EpbTableModel epbTableModel = (EpbTableModel) vippointTable.getModel();
            // The query replaces what the point-history table shows with the rows for the selected
            // member.
            epbTableModel.query(sql);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /** Refreshes optometry details. */
    private void refreshOptometryDetails() {
        try {
            if ((posvipTable.getSelectedRows() == null) || (posvipTable.getSelectedRows().length != 1)) {
                return;
            }
            int viewIndex = posvipTable.getSelectedRows()[0];
            int modelIndex = posvipTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posvipTable.getModel()).getColumnToValueMapping(modelIndex);
            String vipId = columnToValueMapping.get("VIP_ID").toString();
            // The same code-and-name aliasing applies here. S_ and C_ columns come in right (_R_)
            // and left (_L_) pairs; any column added must also exist in POS_VIP_OPTOMETRY, or the
            // query fails.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POS_VIP_OPTOMETRY", new String[]{
                "VIP_ID",
                "ORG_ID",
                "ORG_ID AS ORG_NAME",
                "SHOP_ID",
                "SHOP_ID AS SHOP_NAME",
                "TREATMENT_DATE",
                "EMP_ID",
                "EMP_NAME",
                "REF_NO",
                "TYPE",
                "S_R_SPH",
                "S_R_CYL",
                "S_R_AXIS",
                "S_R_NV",
                "S_R_CV",
                "S_R_PRISM",
                "S_R_BASE",
                "S_R_OL",
                "S_R_AR",
                "S_R_ADD",
                "S_R_FPD",
                "S_R_SPD",
                "S_R_PH",
                "S_R_HET",
                "S_L_SPH",
                "S_L_CYL",
                "S_L_AXIS",
                "S_L_NV",
                "S_L_CV",
                "S_L_PRISM",
                "S_L_BASE",
                "S_L_OL",
                "S_L_AR",
                "S_L_ADD",
                "S_L_FPD",
                "S_L_SPD",
                "S_L_PH",
                "S_L_HET",
                "S_CSHIFT",
                "S_OLDCD",
                "S_V_C",
                "S_H_C",
                "S_REF1",
                "S_REF2",
                "S_REF3",
                "S_REF4",
                "C_R_SPH",
                "C_R_CYL",
                "C_R_AXIS",
                "C_R_CV",
                "C_L_SPH",
                "C_L_CYL",
                "C_L_AXIS",
                "C_L_CV",
                "C_BF_R_EYELID",
                "C_BF_R_CONJUNCTIVA",
                "C_BF_R_CORNEA",
                "C_BF_R_LACRIMAL",
                "C_BF_R_H",
                "C_BF_R_V",
                "C_BF_R_DIA",
                "C_BF_L_EYELID",
                "C_BF_L_CONJUNCTIVA",
                "C_BF_L_CORNEA",
                "C_BF_L_LACRIMAL",
                "C_BF_L_H",
                "C_BF_L_V",
                "C_BF_L_DIA",
                "C_REF1",
                "C_REF2",
                "C_AF_R_WLSF",
                "C_AF_R_WLSS",
                "C_AF_R_COMFORT",
                "C_AF_R_CENTER",
                "C_AF_R_COVERDEGREE",
                "C_AF_R_DIOPTER",
                "C_AF_R_COMPACTNESS",
                "C_AF_R_PUSHCONDITION",
                "C_AF_L_WLSF",
                "C_AF_L_WLSS",
                "C_AF_L_COMFORT",
                "C_AF_L_CENTER",
                "C_AF_L_COVERDEGREE",
                "C_AF_L_DIOPTER",
                "C_AF_L_COMPACTNESS",
                "C_AF_L_PUSHCONDITION",
                "C_REF3",
                "C_REF4",
                "REMARK",
                "REC_KEY",
                "TIME_STAMP",
                "CREATE_DATE",
                "CREATE_USER_ID",
                "LASTUPDATE",
                "LASTUPDATE_USER_ID"
            }, new String[]{
                "VIP_ID"
            }, new String[]{
                "="
            }, new Object[]{
                vipId
            }, null, null, new String[]{
                "REC_KEY"
            }, new boolean[]{
                true
            });
            EpbTableModel epbTableModel = (EpbTableModel) posVipOptometryTable.getModel();
            // The optometry table is refreshed only for the single selected member, using the same
            // selection rule as the other detail tables.
            epbTableModel.query(sql);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /** Refreshes posvipNote details. */
    private void refreshPosVipNoteDetails() {
        try {
            if ((posvipTable.getSelectedRows() == null) || (posvipTable.getSelectedRows().length != 1)) {
                return;
            }
            int viewIndex = posvipTable.getSelectedRows()[0];
            int modelIndex = posvipTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posvipTable.getModel()).getColumnToValueMapping(modelIndex);
            String vipId = columnToValueMapping.get("VIP_ID").toString();
            // Notes are matched on VIP_ID and sorted by REC_KEY; any column added to this list
            // must exist in POS_VIP_NOTE.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POS_VIP_NOTE", new String[]{
                "VIP_ID",
                "REMARK",
                "CREATE_DATE",
                "CREATE_USER_ID",
                "LASTUPDATE",
                "LASTUPDATE_USER_ID",
                "REC_KEY",
                "TIME_STAMP"
            }, new String[]{
                "VIP_ID"
            }, new String[]{
                "="
            }, new Object[]{
                vipId
            }, null, null, new String[]{
                "REC_KEY"
            }, new boolean[]{
                true
            });
            EpbTableModel epbTableModel = (EpbTableModel) posVipNoteTable.getModel();
            // A query failure here is caught below and only reported, so the notes table can keep
            // the previous member's rows.
            epbTableModel.query(sql);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /** Refreshes csrmas details. */
    private void refreshCsrmasDetails() {
        try {
            if ((posvipTable.getSelectedRows() == null) || (posvipTable.getSelectedRows().length != 1)) {
                return;
            }
            int viewIndex = posvipTable.getSelectedRows()[0];
            int modelIndex = posvipTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posvipTable.getModel()).getColumnToValueMapping(modelIndex);
            // The VIP_ID of the selected row is the key used to match CSRMAS records through their
            // ACC_ID column.
            String vipId = columnToValueMapping.get("VIP_ID").toString();
            // Unlike the other detail queries, this one filters on ACC_ID rather than VIP_ID, and
            // the selected member's VIP_ID is the value compared against ACC_ID.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("CSRMAS", new String[]{
                "ACC_ID",
                "ACC_NAME",
                "DOC_ID",
                "DOC_DATE",
                "SHOP_ID",
                "SHOP_ID AS SHOP_NAME",
                "ACC_TYPE",
                "DESCRIPTION",
                "STATUS_FLG",
                "CSRTYPE_ID",
                "CSRTYPE_ID AS CSRTYPE_NAME",
                "CSRCLAIM_ID",
                "CSRCLAIM_ID AS CSRCLAIM_NAME",
                "CSRRATE_ID",
                "CSRRATE_ID AS CSRRATE_NAME",
                "STK_ID",
                "STK_NAME",
                "PURCHASE_DATE",
                "USER_ID",
                "USER_ID AS USER_NAME",
                "EMP_ID",
                "EMP_ID AS EMP_NAME",
                "CSRCLOSE_ID",
                "CSRCLOSE_ID AS CSRCLOSE_NAME",
                "CLOSE_USER_ID",
                "CLOSE_DATE",
                "CLOSE_REMARK",
                "ADDRESS1",
                "ADDRESS2",
                "ADDRESS3",
                "ADDRESS4",
                "CITY_ID",
                "CITY_ID AS CITY_NAME",
                "STATE_ID",
                "STATE_ID AS STATE_NAME",
                "COUNTRY_ID",
                "COUNTRY_ID AS COUNTRY_NAME",
                "POSTALCODE",
                "PHONE",
                "FAX",
                "EMAIL_ADDR",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REF5",
                "REF6",
                "REF7",
                "REF8",
                "REMARK",
                "ORG_ID",
                "LOC_ID",
                "STK_QTY",
                "UOM_ID",
                "SRC_CODE",
                "SRC_LOC_ID",
                "SRC_REC_KEY",
                "SRC_LINE_REC_KEY",
                "SRC_DOC_ID",
                "ORI_REC_KEY",
                "CREATE_DATE",
                "CREATE_USER_ID",
                "LASTUPDATE",
                "LASTUPDATE_USER_ID",
                "REC_KEY",
                "TIME_STAMP"
            }, new String[]{
                "ACC_ID"
            }, new String[]{
                "="
            }, new Object[]{
                vipId
            }, null, null, new String[]{
                "REC_KEY"
            }, new boolean[]{
                true
            });
            EpbTableModel epbTableModel = (EpbTableModel) csrmasTable.getModel();
            // The case table is refilled with the CSRMAS rows whose ACC_ID equals the selected
            // member's VIP_ID.
            epbTableModel.query(sql);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
}
