-- EP_SYS_CONSTANT: the value lists of the apps' coded fields (drop-downs and the names shown for the
-- codes), as DatabaseSystemConstant reads them: TABLE_NAME / COL_NAME as the apps' transform supports
-- (SystemConstantMarks), table models (registeredConstant, SystemConstantRenderingConvertor) and
-- combo boxes (setSpecifiedTableName / setSpecifiedColName) name them; VALUE the code the field
-- stores, VALUE_NAME the name shown. The values are those the code sets and compares with (the
-- defaults appliers and triggers, the SQL, the status checks). Lists whose values the code does not
-- name are left out, but for those of the document fields a user picks from (the section before the last). Loaded by scripts/db-setup.sh; every row is added only if missing. REC_KEY
-- continues after the highest one there.

-- Values G (General ledger), C (Customer), S (Supplier), E (Employee).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('SAMPLEIMAS', 'ACC_TYPE'), ('CSRMAS', 'ACC_TYPE'), ('NRINOTHER', 'ACC_TYPE'),
        ('VOULINE', 'ACC_TYPE'), ('VOUTAX', 'ACC_TYPE'), ('TRUCKNOTEMAS', 'ACC_TYPE'),
        ('NPOUTOTHER', 'ACC_TYPE'), ('SAMPLERMAS', 'ACC_TYPE'), ('EPBDOC_INLOG', 'ACC_TYPE'),
        ('BANKREVMAS', 'ACC_TYPE'), ('CLRBHMAS', 'ACC_TYPE'), ('NRINMAS', 'CR_ACC_TYPE'),
        ('STATMAS', 'CR_ACC_TYPE2'), ('STATMAS', 'CR_ACC_TYPE3'), ('NPOUTMAS', 'DR_ACC_TYPE'),
        ('ENQNPOUTMAS', 'DR_ACC_TYPE'), ('STATMAS', 'DR_ACC_TYPE2'), ('STATMAS', 'DR_ACC_TYPE3')
     ) AS l (table_name, col_name),
     (VALUES (1, 'G', 'General ledger'), (2, 'C', 'Customer'), (3, 'S', 'Supplier'), (4, 'E', 'Employee')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Yes/no flags: the flag columns (..._FLG) whose values the code sets and compares as 'Y' and 'N',
-- and the lists of no table (TABLE_NAME '': columns shared by many tables).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('', 'ADJUST_FLG'), ('', 'ADMIN_FLG'), ('', 'AGENCY_FLG'), ('', 'ALLOW_BATCH'),
        ('', 'ALL_FUNC_USER'), ('', 'ALT_FLG'), ('', 'AMT_CONT_FLG'), ('', 'APPROVAL_DESC_FLG'),
        ('', 'APP_ENABLE'), ('MLMAS', 'ARR_COL_FLG'), ('', 'ATP_INTRANSIT'), ('', 'ATP_IP'),
        ('', 'ATP_PO'), ('', 'ATP_PR'), ('', 'ATP_SP'), ('', 'ATP_SQC'), ('', 'ATP_STK'),
        ('STOREAGEENQ', 'ATTR_FLG'), ('', 'AUTO_ADJ'), ('', 'AUTO_ASSEMBLE_FLG'), ('', 'AUTO_FLG'),
        ('', 'AUTO_REP_FLG'), ('', 'B2B_FLG'), ('STKMAS', 'B2B_FLG'), ('SAGE_ITEM', 'BANKREV_FLG'),
        ('CAGE_ITEM', 'BANKREV_FLG'), ('', 'BATCH1_CONT_FLG'), ('', 'BATCH1_FIFO_FLG'),
        ('', 'BATCH2_CONT_FLG'), ('', 'BATCH2_FIFO_FLG'), ('', 'BATCH3_CONT_FLG'), ('', 'BATCH3_FIFO_FLG'),
        ('', 'BATCH4_CONT_FLG'), ('', 'BATCH4_FIFO_FLG'), ('', 'BATCH_DATE_CONT_FLG'),
        ('', 'BATCH_DATE_FIFO_FLG'), ('', 'BATCH_FLG'), ('', 'BF_FLG'), ('', 'BLOCK_FLG'), ('', 'BONDED'),
        ('', 'BONDED_FLG'), ('', 'BO_FLG'), ('', 'BUDGET_FLG'), ('', 'BULK_FLG'), ('SVTYPE', 'CAM_FLG'),
        ('', 'CANCEL_FLG'), ('', 'CASHCARRY'), ('', 'CASH_CARRY_FLG'), ('', 'CASH_FLG'), ('', 'CERT_DOC1'),
        ('', 'CERT_DOC2'), ('', 'CERT_DOC3'), ('', 'CERT_DOC4'), ('', 'CERT_DOC5'), ('', 'CERT_DOC6'),
        ('', 'CERT_DOC7'), ('', 'CERT_DOC8'), ('', 'CHECK_FLG'), ('', 'CHG_MAT_QTY'), ('', 'CHG_OPT_ID'),
        ('', 'CHG_OVER_ISSUE_RATE'), ('', 'CHG_POSITION'), ('', 'CHG_REF'), ('', 'CHG_REMARK'),
        ('', 'CHG_SHRINK_RATE'), ('', 'CHG_STK_ID'), ('', 'CHG_TAX_FLG'), ('', 'CHK_FLG'),
        ('', 'CLAIM_FLG'), ('', 'CMBPLU_FLG'), ('', 'COMBINE_WO_FLG'), ('', 'COMM_FLG'), ('', 'COMM_FLG2'),
        ('', 'COMM_FLG3'), ('WFD_TASK', 'COMPLETE_FLG'), ('', 'COMPLETE_FLG'),
        ('WFD_NODE', 'COMPLETE_FLG'), ('', 'COMPUTE_TOTAL_FLG'), ('', 'CONFIRM_FLG'),
        ('', 'CONSIGNMENT_FLG'), ('ENQPO', 'CONSIGNMENT_FLG'), ('ENQSA', 'CONSIGNMENT_FLG'),
        ('ENQSO', 'CONSIGNMENT_FLG'), ('ENQGR', 'CONSIGNMENT_FLG'), ('ENQQUOT', 'CONSIGNMENT_FLG'),
        ('ENQINVCRN', 'CONSIGNMENT_FLG'), ('', 'CONSOLIDATE_FLG'), ('', 'CONT_GEN_INV'),
        ('', 'CONT_GEN_SINV'), ('', 'CONT_STATMENT'), ('', 'CTL_ATTR1_FLG'), ('', 'CTL_ATTR2_FLG'),
        ('', 'CTL_ATTR3_FLG'), ('', 'CUSTOM_FLG'), ('', 'CUST_SUPPLY_FRAME'), ('', 'CUST_SUPPLY_LENS'),
        ('', 'DAYCLOSE_FLG'), ('', 'DAYTOTAL_FLG'), ('', 'DEF_FLG'), ('', 'DISC_FLG'),
        ('', 'DOC_READY_FLG'), ('', 'DOMAIN_FLG'), ('', 'EDIT_CONT_FLG'), ('', 'ENCRYPT_FLG'),
        ('', 'EXPECTED_EMAIL_FLG'), ('', 'EXP_AR_FLG'), ('', 'EXP_FLG'), ('', 'EXT_FLG'), ('', 'FAV_FLG'),
        ('', 'FIXED_ITEM'), ('', 'FIXED_TO_PERIOD'), ('', 'FIX_FLG'), ('', 'FIX_PERIOD'),
        ('', 'FOLLOW_UP'), ('', 'FORCE_MSG_FLG'), ('', 'FULL_DAY'), ('', 'GEN_DOC_FLG'), ('', 'GEN_FLG'),
        ('', 'GEN_WO_FLG'), ('', 'GIRO_FLG'), ('', 'GLOBAL_FLG'), ('', 'GR_ALERT_SEND_FLG'),
        ('', 'GR_AUTO_BATCH'), ('', 'GR_DISCREPANCY_FLG'), ('', 'HARDCOPY_FLG'), ('', 'HAVE_TRANSACTIONS'), ('STKMAS', 'HAVE_TRANSACTIONS'),
        ('', 'HEAD_DISC_FLG'), ('', 'HEAD_FLG'), ('', 'HH_GOODS_IN_FLG'), ('', 'HOMECURR_FLG'),
        ('', 'IMAGE_FLG'), ('', 'IMPORT_FLG'), ('', 'INCL_MTHCLOSE'), ('', 'INCOST_FLG'),
        ('', 'INGOR_SF_ATPQTY_FLG'), ('', 'INT_FLG'), ('', 'INT_PAID_FLG'), ('', 'INVOICE_FLG'),
        ('', 'INV_CTL_FLG'), ('', 'IN_TAX_FLG'), ('', 'IO_CONT_FLG'), ('', 'ITEM_CONT_FLG'),
        ('BIDIST_VIEW', 'KIT_FLG'), ('KITMAS', 'KIT_PRICE_FLG'), ('CRNLINE', 'KIT_PRICE_FLG'),
        ('KITMAS', 'KIT_QTY_FLG'), ('CRNLINE', 'KIT_QTY_FLG'), ('', 'LAYOUT_ADJUST_FLG'), ('', 'LEAF_FLG'),
        ('', 'LOC_CONT_FLG'), ('', 'LOC_LIMIT'), ('', 'LOGIN_FLG'), ('', 'LOW_LEVEL_FLG'),
        ('', 'LUMPSUM_DISC_PWD_FLG'), ('', 'MACHINING_FLG'), ('', 'MACHINING_LOCK'), ('', 'MACRO_FLG'),
        ('', 'MALL_FLG'), ('', 'MAX_PROMO_FLG'), ('', 'MENU_ENABLE'), ('', 'MINPRICE_CTL_FLG'),
        ('', 'MIN_LEVEL_ALERT'), ('', 'MRP_FLG'), ('', 'MULTI_CURR_CLR_FLG'), ('', 'MUST_FLG'),
        ('WFNODE_TASK', 'MUST_FLG'), ('', 'NEWSLETTER_FLG'), ('', 'NEW_FLG'), ('', 'NO_DISC_FLG'),
        ('', 'OMIT_DEPT_ID'), ('', 'OMIT_PROJ_ID'), ('', 'ONE_LEVEL_FLG'), ('', 'OPEN_FLG'), ('', 'OPTION_FLG'),
        ('ROUTEOPT', 'OPT_TIME_FLG'), ('SUPP_STATEMENT_SUM', 'OUTSTANDING_FLG'), ('', 'PACK_FLG'),
        ('', 'PAGECONT_FLG'), ('', 'PARAM_ISNULL'), ('', 'PARTIAL_DLY_FLG'), ('', 'PERMIT_FLG'),
        ('', 'PICKING_FLG'), ('', 'PICKING_LOCK'), ('', 'PICK_FLG'), ('', 'PLACE_HOLDER'),
        ('', 'POPULAR_FLG'), ('', 'POSTACC_FLG'), ('', 'PRICE_FLG'), ('', 'PRINT_FLG'),
        ('', 'PRINT_ON_RECEIPT'), ('', 'PROMPT_ON_POST'), ('', 'PROMPT_ON_PRINT'),
        ('', 'PROMPT_ON_VALIDATE'), ('', 'PTS_FLG'), ('', 'PURGE_FLG'), ('', 'PUR_TAX_FLG'),
        ('', 'PWD_FORCE_CHANGE'), ('', 'PWD_LOCK_FLG'), ('', 'RAE_FLG'), ('STKMAS', 'RAE_FLG'),
        ('', 'RECOMMEND_FLG'), ('', 'RECURE_FLG'), ('', 'REF_FLG'), ('', 'REF_FLG1'), ('', 'REF_FLG2'),
        ('', 'REF_FLG3'), ('', 'REF_FLG4'), ('', 'REF_FLG5'), ('', 'REF_FLG6'), ('', 'REF_FLG7'),
        ('', 'REF_FLG8'), ('', 'REF_LEASING'), ('', 'REPEAT_ORDER_FLG'), ('', 'REP_WEEK1_FLG'),
        ('SHOP_TASK_ASSIGN', 'REP_WEEK1_FLG'), ('', 'REP_WEEK2_FLG'),
        ('SHOP_TASK_ASSIGN', 'REP_WEEK2_FLG'), ('', 'REP_WEEK3_FLG'),
        ('SHOP_TASK_ASSIGN', 'REP_WEEK3_FLG'), ('', 'REP_WEEK4_FLG'),
        ('SHOP_TASK_ASSIGN', 'REP_WEEK4_FLG'), ('', 'REP_WEEK5_FLG'),
        ('SHOP_TASK_ASSIGN', 'REP_WEEK5_FLG'), ('', 'REP_WEEK6_FLG'),
        ('SHOP_TASK_ASSIGN', 'REP_WEEK6_FLG'), ('', 'REP_WEEK7_FLG'),
        ('SHOP_TASK_ASSIGN', 'REP_WEEK7_FLG'), ('', 'REQUIRE_FLG'), ('', 'RES_INTRANSIT'), ('', 'RES_IP'),
        ('', 'RES_PO'), ('', 'RES_PR'), ('', 'RES_SP'), ('', 'RES_SQC'), ('', 'RES_STK'),
        ('', 'RETURN_FLG'), ('', 'REVERSE_FLG'), ('', 'RIGHT_FLG'), ('', 'RNS_FLG'), ('', 'ROCKEY_FLG'),
        ('', 'SALES_CHANNEL1'), ('', 'SALES_CHANNEL2'), ('', 'SALES_CHANNEL3'), ('', 'SALES_CHANNEL4'),
        ('', 'SALES_FLG'), ('', 'SCROLL_FLG'), ('', 'SELECT_FLG'), ('', 'SELECTED'), ('', 'SELFORDER_FLG'),
        ('', 'SERVICE_FLG'), ('', 'SHOP_CONT_FLG'), ('', 'SMS_FLG'), ('', 'SPECIAL_POST_FLG'),
        ('RESTMENU', 'SPICY_FLG'), ('', 'SRC_FLG'), ('', 'SRN_CONT_FLG'), ('', 'SRN_FIFO_FLG'),
        ('', 'STAGING_FLG'), ('WHBINMAS', 'STAGING_FLG'), ('', 'STKATTR1_FLG'), ('', 'STKATTR1_REF_FLG1'),
        ('', 'STKATTR1_REF_FLG2'), ('', 'STKATTR1_REF_FLG3'), ('', 'STKATTR1_REF_FLG4'),
        ('', 'STKATTR2_FLG'), ('', 'STKATTR2_REF_FLG1'), ('', 'STKATTR2_REF_FLG2'),
        ('', 'STKATTR2_REF_FLG3'), ('', 'STKATTR2_REF_FLG4'), ('', 'STKATTR3_FLG'), ('', 'STKATTR4_FLG'),
        ('', 'STKATTR5_FLG'), ('', 'STKREF_FLG1'), ('', 'STK_CONT_FLG'), ('', 'STOCK_EMAIL_FLG'),
        ('', 'STOP_FLG'), ('', 'SUMBANK_FLG'), ('NPOUTMAS', 'SUM_AP_FLG'), ('', 'SUM_FLG'),
        ('', 'SUM_TYPE'), ('', 'SUPPERVISOR_FLG'), ('', 'SYS_FLG'), ('VOULINE', 'SYS_FLG'),
        ('', 'TAXONLY_FLG'), ('', 'TAX_FLG'), ('EP_TAX', 'TAX_FLG'), ('', 'TAX_FREE_FLG'),
        ('', 'TAX_ONLY_FLG'), ('', 'TIMING_CONTROL'), ('', 'TRANSACTION_FLG'), ('', 'TRUE_FLG'),
        ('', 'TT_COMPLET_FLG'), ('', 'UNICODE_FLG'), ('', 'UOM_CONT_FLG'), ('', 'UPDATE_FLG'),
        ('', 'USERCONT_FLG'), ('', 'USER_CONT_FLG'), ('', 'VAT_FLG'), ('', 'VERIFY_FLOAT_FLG'),
        ('', 'VIEW_BY_OTHERS'), ('', 'VIEW_CONT_FLG'), ('', 'VIP_BIRTHDAY_FLG'), ('', 'VIP_DISC_FLG'),
        ('', 'VIP_PTS_FLG'), ('PROJNOTE', 'WARMING_FLG'), ('', 'WEEK1_FLG'), ('', 'WEEK2_FLG'),
        ('', 'WEEK3_FLG'), ('', 'WEEK4_FLG'), ('', 'WEEK5_FLG'), ('', 'WEEK6_FLG'), ('', 'WEEK7_FLG'),
        ('', 'WO_REC_KEY_CONT_FLG'), ('', 'ZEROCOST_FLG'), ('', 'ZEROTAX_FLG'), ('', 'ZERO_VALUE_FLG')
     ) AS l (table_name, col_name),
     (VALUES (1, 'Y', 'Yes'), (2, 'N', 'No')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values A (Type A).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('JOBTYPE_CHK', 'CHK_TYPE'), ('ASSETMAS', 'DEPR_FLG'), ('ASSETGENLINE', 'DEPR_FLG'),
        ('SMS_TEMPLATE', 'TEMPLATE_TYPE'), ('EPBIMPSETUP', 'TYPE'), ('ASSETMAS', 'USAGE_CAT'),
        ('ASSETGENLINE', 'USAGE_CAT')
     ) AS l (table_name, col_name),
     (VALUES (1, 'A', 'Type A')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values A (Average cost), B (Batch cost), S (Standard cost), F (First in, first out).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('STKMAS', 'COST_TYPE')
     ) AS l (table_name, col_name),
     (VALUES (1, 'A', 'Average cost'), (2, 'B', 'Batch cost'), (3, 'S', 'Standard cost'), (4, 'F', 'First in, first out')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values A (Type A), B (Type B), C (Type C).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('SCRNMAS', 'CRN_TYPE'), ('CRNMAS', 'CRN_TYPE')
     ) AS l (table_name, col_name),
     (VALUES (1, 'A', 'Type A'), (2, 'B', 'Type B'), (3, 'C', 'Type C')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values M (Male), F (Female).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('POS_VIP_MAS', 'GENDER'), ('EP_EMP', 'GENDER')
     ) AS l (table_name, col_name),
     (VALUES (1, 'M', 'Male'), (2, 'F', 'Female')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values S (Stock item), N (Non-stock item), C (Sales charge).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('LINETYPESD', 'LINE_TYPE')
     ) AS l (table_name, col_name),
     (VALUES (1, 'S', 'Stock item'), (2, 'N', 'Non-stock item'), (3, 'C', 'Sales charge')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values S (Stock item), N (Non-stock item), C (Sales charge), P (Purchase charge), X (Sample).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('STKMAS', 'LINE_TYPE'), ('ENQDOC', 'LINE_TYPE'), ('PLUMAS', 'LINE_TYPE'),
        ('ENQSTKMAS', 'LINE_TYPE'), ('PURPB_ITEM', 'STK_FLG')
     ) AS l (table_name, col_name),
     (VALUES (1, 'S', 'Stock item'), (2, 'N', 'Non-stock item'), (3, 'C', 'Sales charge'), (4, 'P', 'Purchase charge'), (5, 'X', 'Sample')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values S (Stock item), N (Non-stock item).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('BOMMAT', 'LINE_TYPE'), ('LINETYPEMAT', 'LINE_TYPE')
     ) AS l (table_name, col_name),
     (VALUES (1, 'S', 'Stock item'), (2, 'N', 'Non-stock item')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values S (Stock item), N (Non-stock item), P (Purchase charge).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('LINETYPEPUR', 'LINE_TYPE')
     ) AS l (table_name, col_name),
     (VALUES (1, 'S', 'Stock item'), (2, 'N', 'Non-stock item'), (3, 'P', 'Purchase charge')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values I (In), O (Out).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('WHPOSTLINE', 'MOVE_FLG'), ('INVMOVE', 'MOVE_FLG')
     ) AS l (table_name, col_name),
     (VALUES (1, 'I', 'In'), (2, 'O', 'Out')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values S (Type S).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('WFNODE', 'NODE_TYPE')
     ) AS l (table_name, col_name),
     (VALUES (1, 'S', 'Type S')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values I (In-house), O (Outsourced).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('OPTMAS', 'OPT_TYPE'), ('WOOPT', 'OPT_TYPE'), ('WORPTLINE', 'OPT_TYPE')
     ) AS l (table_name, col_name),
     (VALUES (1, 'I', 'In-house'), (2, 'O', 'Outsourced')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values D (Date), N (Number).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('EXCEL_FINANCE_PARAM', 'PARAM_DATATYPE')
     ) AS l (table_name, col_name),
     (VALUES (1, 'D', 'Date'), (2, 'N', 'Number')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values A (Normal), B (Prepayment), C (Other).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('NPOUTMAS', 'PAY_MODE'), ('NRINMAS', 'PAY_MODE')
     ) AS l (table_name, col_name),
     (VALUES (1, 'A', 'Normal'), (2, 'B', 'Prepayment'), (3, 'C', 'Other')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values P (Purchased), M (Manufactured), O (Outsourced), C (Consigned), S (Subcontracted), T (Transferred).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('STKMAS_ORG', 'SOURCE'), ('STKMAS', 'SOURCE')
     ) AS l (table_name, col_name),
     (VALUES (1, 'P', 'Purchased'), (2, 'M', 'Manufactured'), (3, 'O', 'Outsourced'), (4, 'C', 'Consigned'), (5, 'S', 'Subcontracted'), (6, 'T', 'Transferred')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values A (Active), I (Inactive).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('EP_USER', 'STATUS_FLG'), ('CRMCAMPAIGN', 'STATUS_FLG'), ('PPCARD', 'STATUS_FLG'),
        ('ASSETMAS', 'STATUS_FLG'), ('BOMMAS', 'STATUS_FLG'), ('STOREMAS', 'STATUS_FLG'),
        ('PEPPOL_AR', 'STATUS_FLG'), ('INVPOSTMAS', 'STATUS_FLG'), ('RESTMENU', 'STATUS_FLG'),
        ('SMS_TEMPLATE', 'STATUS_FLG'), ('MLDMGT', 'STATUS_FLG'), ('PROPERTYMAS', 'STATUS_FLG'),
        ('EP_DIVISION', 'STATUS_FLG'), ('CUSTOMER_CONTACT', 'STATUS_FLG'), ('SALESMAS', 'STATUS_FLG'),
        ('MLSCH', 'STATUS_FLG'), ('CRMLEAD_CONTACT', 'STATUS_FLG'), ('OINVMAS', 'STATUS_FLG'),
        ('EP_ALERT', 'STATUS_FLG'), ('POMAS_PAYMENT', 'STATUS_FLG'), ('SPMAS', 'STATUS_FLG'),
        ('STKMAS_SUPP', 'STATUS_FLG'), ('STKMAS_LOC', 'STATUS_FLG'), ('MT_MAP', 'STATUS_FLG'),
        ('HS_EXEMPTION', 'STATUS_FLG'), ('HS_EXEMPTION_LINE', 'STATUS_FLG'),
        ('TRUCKNOTELINE', 'STATUS_FLG'), ('STKTAKEPLAN', 'STATUS_FLG'), ('EXPDISTMAS', 'STATUS_FLG'),
        ('SUPPLIER_CONTACT', 'STATUS_FLG'), ('CUSTOMER_ADDR', 'STATUS_FLG'), ('WFMAS', 'STATUS_FLG'),
        ('XPOS_REG_MAS', 'STATUS_FLG'), ('EP_DEPT', 'STATUS_FLG'), ('SOBOARD', 'STATUS_FLG'),
        ('DEBITOR', 'STATUS_FLG'), ('CRMINDUSTRY', 'STATUS_FLG'), ('EXCEL_AUTOMAIL', 'STATUS_FLG'),
        ('PROJNOTE', 'STATUS_FLG'), ('STKQTY', 'STATUS_FLG'), ('EP_TAX', 'STATUS_FLG'),
        ('RENTALCHGORG', 'STATUS_FLG'), ('RABILL', 'STATUS_FLG'), ('B2BMAS', 'STATUS_FLG'),
        ('POS_VIP_MAS', 'STATUS_FLG'), ('PRICE_WORKSHEET', 'STATUS_FLG'), ('INV_STORE_ATTR', 'STATUS_FLG'),
        ('BANKLOANMAS', 'STATUS_FLG'), ('INVQTY', 'STATUS_FLG'), ('SHELF_LIFE_BUF', 'STATUS_FLG'),
        ('EPBDOC_INLOG', 'STATUS_FLG'), ('ECORDER_GRAB', 'STATUS_FLG'), ('EPBSTATUS', 'STATUS_FLG'),
        ('EP_CHAT', 'STATUS_FLG'), ('SOMAS_PAYMENT', 'STATUS_FLG'), ('ECORDERLINE_DLY', 'STATUS_FLG'),
        ('FOLDERMAS', 'STATUS_FLG'), ('KCLINE', 'STATUS_FLG'), ('BOMMAT', 'STATUS_FLG'),
        ('UNICODEBUF', 'STATUS_FLG'), ('ARAPDTL', 'STATUS_FLG'), ('ARINVMAS', 'STATUS_FLG'),
        ('WHBINMAS', 'STATUS_FLG'), ('SVTYPE', 'STATUS_FLG'), ('POS_SHOP_MAS', 'STATUS_FLG'),
        ('PROJMAS', 'STATUS_FLG'), ('MARKING', 'STATUS_FLG'), ('EPB_NC_LOG', 'STATUS_FLG')
     ) AS l (table_name, col_name),
     (VALUES (1, 'A', 'Active'), (2, 'I', 'Inactive')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values A (Active), B (Cancelled), C (Waiting for approval), D (Being posted), E (Posted), F (Completed),
-- H (Approved), I (Checked), L (Locked): H, I and L as Approve, Check and Lock set them (FunctionMenu).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('ASSETDEPMAS', 'STATUS_FLG'), ('DOCSTATUS', 'STATUS_FLG'),
        ('WOMAS', 'STATUS_FLG'), ('VOUMAS', 'STATUS_FLG'), ('MLBILLMAS', 'STATUS_FLG'),
        ('MLSINVMAS', 'STATUS_FLG'), ('POMAS', 'STATUS_FLG'), ('MALLSETMAS', 'STATUS_FLG'),
        ('SALEPB_MAS', 'STATUS_FLG'), ('MLMAS', 'STATUS_FLG'), ('SBOOKINGMAS', 'STATUS_FLG'),
        ('INVTRNIMAS', 'STATUS_FLG'), ('', 'STATUS_FLG'), ('PURPB_MAS', 'STATUS_FLG'),
        ('INVTRNRMAS', 'STATUS_FLG'), ('POCHGMAS', 'STATUS_FLG'), ('GRMAS', 'STATUS_FLG'),
        ('MATIRBMAS', 'STATUS_FLG'), ('INR3PLMAS', 'STATUS_FLG'), ('SSMAS', 'STATUS_FLG'),
        ('POS_MC_MAS', 'STATUS_FLG'), ('ENQCONSIGNMENTDTL', 'STATUS_FLG'), ('DOCSTATUSQC', 'STATUS_FLG'),
        ('INVTRNTMAS', 'STATUS_FLG'), ('SOMAS', 'STATUS_FLG'), ('NPOUTMAS', 'STATUS_FLG'),
        ('WHBINTRNMAS', 'STATUS_FLG'), ('APINVMAS', 'STATUS_FLG'), ('INVTAKEMAS', 'STATUS_FLG'),
        ('INVTRNMAS', 'STATUS_FLG'), ('INVMAS', 'STATUS_FLG'), ('ASSETGENMAS', 'STATUS_FLG'),
        ('INVCLOSEMAS', 'STATUS_FLG'), ('BANKREVMAS', 'STATUS_FLG'), ('PTSCLRMAS', 'STATUS_FLG'),
        ('INVTRNPMAS', 'STATUS_FLG'), ('CINVMAS', 'STATUS_FLG'), ('INVINRMAS', 'STATUS_FLG'),
        ('QCMAS', 'STATUS_FLG'), ('INVVALUEMAS', 'STATUS_FLG'), ('DOMAS', 'STATUS_FLG'),
        ('POINTADJMAS', 'STATUS_FLG'), ('PPNEWMAS', 'STATUS_FLG'), ('QUOTMAS', 'STATUS_FLG'),
        ('CRMOPP', 'STATUS_FLG'), ('SAMPLEIMAS', 'STATUS_FLG'), ('WFD_NODE', 'STATUS_FLG'),
        ('CONTRAMAS', 'STATUS_FLG'), ('SINVMAS', 'STATUS_FLG'), ('RFQMAS', 'STATUS_FLG'),
        ('PRMAS', 'STATUS_FLG'), ('CLRBHMAS', 'STATUS_FLG'), ('DATAPREPARE_MAS', 'STATUS_FLG'),
        ('DAYCLOSEMAS', 'STATUS_FLG'), ('FGRMAS', 'STATUS_FLG'), ('JOBATTRMAS', 'STATUS_FLG'),
        ('MATIMAS', 'STATUS_FLG'), ('MATRMAS', 'STATUS_FLG'), ('MLDMAS', 'STATUS_FLG'),
        ('MPOSMAS', 'STATUS_FLG'), ('SCRNMAS', 'STATUS_FLG'), ('WORPTMAS', 'STATUS_FLG'),
        ('WPOMAS', 'STATUS_FLG')
     ) AS l (table_name, col_name),
     (VALUES (1, 'A', 'Active'), (2, 'B', 'Cancelled'), (3, 'C', 'Waiting for approval'), (4, 'D', 'Being posted'), (5, 'E', 'Posted'), (6, 'F', 'Completed'),
             (7, 'H', 'Approved'), (8, 'I', 'Checked'), (9, 'L', 'Locked')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values A (Active), B (Suspended), C (Closed).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('ACCMAS', 'STATUS_FLG'), ('SUPPLIER', 'STATUS_FLG'), ('CUSTOMER', 'STATUS_FLG'),
        ('NSUPPMAS', 'SUPPSTATUS_FLG')
     ) AS l (table_name, col_name),
     (VALUES (1, 'A', 'Active'), (2, 'B', 'Suspended'), (3, 'C', 'Closed')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values A (Active), B (Cancelled), C (Waiting for approval), D (Being posted), E (Posted), F (Completed), L (Locked),
-- H (Approved), I (Checked).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('DOCSTATUSLOCKQC', 'STATUS_FLG'), ('ENQDOC', 'STATUS_FLG'), ('DOCSTATUSLOCK', 'STATUS_FLG'),
        ('SOBOARD', 'STATUS_FLG')
     ) AS l (table_name, col_name),
     (VALUES (1, 'A', 'Active'), (2, 'B', 'Cancelled'), (3, 'C', 'Waiting for approval'), (4, 'D', 'Being posted'), (5, 'E', 'Posted'), (6, 'F', 'Completed'), (7, 'L', 'Locked'),
             (8, 'H', 'Approved'), (9, 'I', 'Checked')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values A (Active), I (Inactive), P (Pending), R (Restricted), N (New), S (Suspended).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('STKMAS', 'STATUS_FLG'), ('ENQSTKMAS', 'STATUS_FLG'), ('NSTKMAS', 'STKSTATUS_FLG')
     ) AS l (table_name, col_name),
     (VALUES (1, 'A', 'Active'), (2, 'I', 'Inactive'), (3, 'P', 'Pending'), (4, 'R', 'Restricted'), (5, 'N', 'New'), (6, 'S', 'Suspended')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values A (Active), C (Closed).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('EP_EMP', 'STATUS_FLG')
     ) AS l (table_name, col_name),
     (VALUES (1, 'A', 'Active'), (2, 'C', 'Closed')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values N (Normal), C (Customer consignment), S (Supplier consignment), I (In transit), W (Work in progress).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('STOREMAS', 'STORE_TYPE')
     ) AS l (table_name, col_name),
     (VALUES (1, 'N', 'Normal'), (2, 'C', 'Customer consignment'), (3, 'S', 'Supplier consignment'), (4, 'I', 'In transit'), (5, 'W', 'Work in progress')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values + (Plus), - (Minus).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('TAXDTL', 'TAX_SIGN')
     ) AS l (table_name, col_name),
     (VALUES (1, '+', 'Plus'), (2, '-', 'Minus')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values F (Finished goods), S (Semi-finished goods), R (Raw material), M (Merchandise), O (Others).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('STKMAS_ORG', 'TYPE'), ('STKMAS', 'TYPE')
     ) AS l (table_name, col_name),
     (VALUES (1, 'F', 'Finished goods'), (2, 'S', 'Semi-finished goods'), (3, 'R', 'Raw material'), (4, 'M', 'Merchandise'), (5, 'O', 'Others')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values A (General), E (Contra account), F (Contra GL account).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('NPOUTMAS', 'TYPE'), ('NPOUTRMAS', 'TYPE'), ('APPAYBH', 'TYPE'), ('NRINMAS', 'TYPE'),
        ('ENQNPOUTMAS', 'TYPE'), ('MULORGBH', 'TYPE')
     ) AS l (table_name, col_name),
     (VALUES (1, 'A', 'General'), (2, 'E', 'Contra account'), (3, 'F', 'Contra GL account')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values % (All): the catch-all of an enquiry's list, as APPAYBH presets its account type to it and
-- matches it with LIKE.
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('ENQNPOUTMAS', 'DR_ACC_TYPE')
     ) AS l (table_name, col_name),
     (VALUES (1, '%', 'All')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values A (Type A), B (Type B), E (Type E): the card types of the prepaid cards (A by default, A or
-- B on import, E in PPCARD's selecting mode).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('PPCARD', 'PP_TYPE'), ('PPNEWMAS', 'PP_TYPE'), ('PPTOPUPMAS', 'PP_TYPE')
     ) AS l (table_name, col_name),
     (VALUES (1, 'A', 'Type A'), (2, 'B', 'Type B'), (3, 'E', 'Type E')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values g (Gram), Kg (Kilogram), Ton (Ton).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('STKMAS', 'UNIT_WEIGHT_UOM')
     ) AS l (table_name, col_name),
     (VALUES (1, 'g', 'Gram'), (2, 'Kg', 'Kilogram'), (3, 'Ton', 'Ton')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values M (Type M), R (Type R), S (Type S), X (Type X), E (Type E), F (Type F), Z (Type Z).
-- BOMMAS.BOM_TYPE is the work order type of the orders made from the bill (WON and WOCHGN take it as their WO_TYPE).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY l.table_name, l.col_name, v.sort_num),
       '1', l.table_name, l.col_name, v.value, v.value_name
FROM (VALUES
        ('WOMAS', 'WO_TYPE'), ('BOMMAS', 'BOM_TYPE')
     ) AS l (table_name, col_name),
     (VALUES (1, 'M', 'Type M'), (2, 'R', 'Type R'), (3, 'S', 'Type S'), (4, 'X', 'Type X'), (5, 'E', 'Type E'), (6, 'F', 'Type F'), (7, 'Z', 'Type Z')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = l.table_name AND c.col_name = l.col_name AND c.value = v.value);

-- Values A (Unpaid), B (Paid), D (Day end closed): a sale of the tills, as XPOS and ZPOS write it
-- (XposConstants / ZposConstants STATUS_UNPAID, STATUS_LOCK_PAID, STATUS_INACTIVE_DYAENDCLOSE; the day
-- end sets D).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY v.sort_num),
       '1', 'POSMAS', 'STATUS_FLG', v.value, v.value_name
FROM (VALUES (1, 'A', 'Unpaid'), (2, 'B', 'Paid'), (3, 'D', 'Day end closed')) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = 'POSMAS' AND c.col_name = 'STATUS_FLG' AND c.value = v.value);

-- The lists of required or coded document fields that no other list covers: APPAYBANK.FILE_TYPE,
-- the bank file types (the type of a payment's file and of the FILETYPE setting that gives it:
-- ExportBankfileAction tests UOB, CITI and Mizuho); INVTAKEMAS.TAKE_METHOD and the plan's
-- STKTAKEPLAN.TAKE_METHOD it is copied from (B, the method the old face of INVTAKEN gives); the
-- codes that no code tests: BANKLOAN.TYPE (a drawdown, repayment or interest of a loan),
-- SACHGMAS.CHG_TYPE and INVVALUEMAS.ADJ_TYPE.
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY v.table_name, v.col_name, v.sort_num),
       '1', v.table_name, v.col_name, v.value, v.value_name
FROM (VALUES
        ('APPAYBANK', 'FILE_TYPE', 1, 'UOB', 'UOB'),
        ('APPAYBANK', 'FILE_TYPE', 2, 'CITI', 'CITI'),
        ('APPAYBANK', 'FILE_TYPE', 3, 'Mizuho', 'Mizuho'),
        ('INVTAKEMAS', 'TAKE_METHOD', 1, 'B', 'Method B'),
        ('STKTAKEPLAN', 'TAKE_METHOD', 1, 'B', 'Method B'),
        ('BANKLOAN', 'TYPE', 1, 'D', 'Drawdown'),
        ('BANKLOAN', 'TYPE', 2, 'R', 'Repayment'),
        ('BANKLOAN', 'TYPE', 3, 'I', 'Interest'),
        ('SACHGMAS', 'CHG_TYPE', 1, 'A', 'Type A'),
        ('SACHGMAS', 'CHG_TYPE', 2, 'B', 'Type B'),
        ('INVVALUEMAS', 'ADJ_TYPE', 1, 'A', 'Type A'),
        ('INVVALUEMAS', 'ADJ_TYPE', 2, 'B', 'Type B')
     ) AS v (table_name, col_name, sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = v.table_name AND c.col_name = v.col_name AND c.value = v.value);

-- The lists of the fields that a screen requires and whose codes no code tests (but the defaults
-- it gives): OJOBN's ORDER_TYPE, ECNN's ECN_FLG, ECN_TYPE and ECN_MODE, COSTMAS's COST_TYPE and
-- DIST_TYPE (A by default), POSSHOP's TYPE (S by default, A the seeded shop's), PROPERTYMAS's meter
-- WE_TYPE (water or electricity), RACHGN's RACHG_TYPE, RESTMENU's MENU_TYPE (R for a menu, S for a
-- recipe), the WEEKDAY of its timing (one character, as POSSHOP's timeslots copy it), SAMPLETYPE's
-- workflow app (SALETYPE_WF, as SystemConstantMarks names it), WABATEMPLATE's BUTTON_TYPE, WFMAS's
-- alert TEMPLATE_ID, XPOSREG's DISC_TYPE (N by default) and FORMSETUP's FORM_TYPE (W010 by
-- default). PKLN's PKL_TYPE and SBOOKINGN's
-- BOOK_TYPE: the account types of SHOPCUSTSTOREMAS that their customer lookups filter by (C
-- customer, P shop, T store, as SBOOKINGN reads each).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY v.table_name, v.col_name, v.sort_num),
       '1', v.table_name, v.col_name, v.value, v.value_name
FROM (VALUES
        ('OJOBMAS', 'ORDER_TYPE', 1, 'A', 'Type A'),
        ('OJOBMAS', 'ORDER_TYPE', 2, 'B', 'Type B'),
        ('ECNMAS', 'ECN_FLG', 1, 'A', 'Type A'),
        ('ECNMAS', 'ECN_FLG', 2, 'B', 'Type B'),
        ('ECNMAS', 'ECN_TYPE', 1, 'A', 'Type A'),
        ('ECNMAS', 'ECN_TYPE', 2, 'B', 'Type B'),
        ('ECNMAS', 'ECN_MODE', 1, 'A', 'Mode A'),
        ('ECNMAS', 'ECN_MODE', 2, 'B', 'Mode B'),
        ('COSTITEM', 'COST_TYPE', 1, 'A', 'Type A'),
        ('COSTITEM', 'COST_TYPE', 2, 'B', 'Type B'),
        ('COST_DISTRIBUTE', 'DIST_TYPE', 1, 'A', 'Type A'),
        ('COST_DISTRIBUTE', 'DIST_TYPE', 2, 'B', 'Type B'),
        ('POS_SHOP_MAS', 'TYPE', 1, 'A', 'Type A'),
        ('POS_SHOP_MAS', 'TYPE', 2, 'S', 'Type S'),
        ('WEUSAGE', 'WE_TYPE', 1, 'W', 'Water'),
        ('WEUSAGE', 'WE_TYPE', 2, 'E', 'Electricity'),
        ('RACHGMAS', 'RACHG_TYPE', 1, 'A', 'Type A'),
        ('RACHGMAS', 'RACHG_TYPE', 2, 'B', 'Type B'),
        ('RESTMENU', 'MENU_TYPE', 1, 'R', 'Type R'),
        ('RESTMENU', 'MENU_TYPE', 2, 'S', 'Type S'),
        ('RESTMENU_RECIPE', 'MENU_TYPE', 1, 'R', 'Type R'),
        ('RESTMENU_RECIPE', 'MENU_TYPE', 2, 'S', 'Type S'),
        ('WEEKDAY', 'WEEKDAY', 1, '1', 'Sunday'),
        ('WEEKDAY', 'WEEKDAY', 2, '2', 'Monday'),
        ('WEEKDAY', 'WEEKDAY', 3, '3', 'Tuesday'),
        ('WEEKDAY', 'WEEKDAY', 4, '4', 'Wednesday'),
        ('WEEKDAY', 'WEEKDAY', 5, '5', 'Thursday'),
        ('WEEKDAY', 'WEEKDAY', 6, '6', 'Friday'),
        ('WEEKDAY', 'WEEKDAY', 7, '7', 'Saturday'),
        ('SALETYPE_WF', 'APP_CODE', 1, 'SAMPLERN', 'SAMPLERN'),
        ('SMS_TEMPLATE_BUTTON', 'BUTTON_TYPE', 1, 'A', 'Type A'),
        ('SMS_TEMPLATE_BUTTON', 'BUTTON_TYPE', 2, 'B', 'Type B'),
        ('WFMAS_ALERT', 'TEMPLATE_ID', 1, 'A', 'Template A'),
        ('XPOS_REG_MAS', 'DISC_TYPE', 1, 'N', 'Type N'),
        ('FORM_META', 'FORM_TYPE', 1, 'W010', 'Type W010'),
        ('PKLMAS', 'PKL_TYPE', 1, 'C', 'Customer'),
        ('PKLMAS', 'PKL_TYPE', 2, 'P', 'Shop'),
        ('PKLMAS', 'PKL_TYPE', 3, 'T', 'Store'),
        ('SBOOKINGMAS', 'BOOK_TYPE', 1, 'C', 'Customer'),
        ('SBOOKINGMAS', 'BOOK_TYPE', 2, 'P', 'Shop'),
        ('SBOOKINGMAS', 'BOOK_TYPE', 3, 'T', 'Store')
     ) AS v (table_name, col_name, sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = v.table_name AND c.col_name = v.col_name AND c.value = v.value);

-- The lists of the fields a user picks in an editor and whose codes the code tests: MISCMAS.CS_TYPE,
-- the account type of RAN, RACHGN and NCRN (their CustomizeCsIdAutomator reads C or S; RACHG lists
-- C); FORM_FIELD_META.COMPONENT_TYPE, the component of a form field (FormConstants; ENQFORM tests D,
-- M and L); EP_TAX.TAX_TYPE and TAXDTL.TAX_TYPE (the tax lookups take I for input, O for output);
-- the statuses of FYEAR's periods (A open, B closed: BusinessUtility's period checks, the open and
-- close switch); EPBIMPSETUP_COL.COL_STATUS_FLG (the import reads A and leaves out D);
-- STKMAS.WEIGHING_FLG (N by default; the tills read Y and A); ROUTEOPT.OPT_UOM (WON's hours take S
-- as seconds, M as minutes, others as hours); the campaign lines of POSCAMN2 (SUB_TYPE A, B, C
-- bundle, SUB_TYPE1 A or other; PDT_FLG A fixed total, B net price, C percentage, D off the net
-- price, E off the list price); POSRDISCN's EACH_FLG (N by default; the tills read A and X);
-- MALLSETN's line type (C by default; E, expenses, turns the LINE_SIGN to '-', which its calculator
-- reads with '+'); RABILL's BILL_STATUS_FLG (its search presets A; its status change takes A or B);
-- the optometry TYPE of the VIP apps (A to E, the kinds PRNN's transfer names); PDLY's SRC_CODE, the
-- documents PDLY2 looks the goods of up (GRN by default, and PON; EpbCommonSysUtility's table names).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + ROW_NUMBER() OVER (ORDER BY v.table_name, v.col_name, v.sort_num),
       '1', v.table_name, v.col_name, v.value, v.value_name
FROM (VALUES
        ('MISCMAS', 'CS_TYPE', 1, 'C', 'Customer'),
        ('MISCMAS', 'CS_TYPE', 2, 'S', 'Supplier'),
        ('FORM_FIELD_META', 'COMPONENT_TYPE', 1, 'I', 'Text field'),
        ('FORM_FIELD_META', 'COMPONENT_TYPE', 2, 'T', 'Text area'),
        ('FORM_FIELD_META', 'COMPONENT_TYPE', 3, 'N', 'Number'),
        ('FORM_FIELD_META', 'COMPONENT_TYPE', 4, 'D', 'Date'),
        ('FORM_FIELD_META', 'COMPONENT_TYPE', 5, 'M', 'Date and time'),
        ('FORM_FIELD_META', 'COMPONENT_TYPE', 6, 'S', 'Drop-down'),
        ('FORM_FIELD_META', 'COMPONENT_TYPE', 7, 'C', 'Check box'),
        ('FORM_FIELD_META', 'COMPONENT_TYPE', 8, 'R', 'Radio button'),
        ('FORM_FIELD_META', 'COMPONENT_TYPE', 9, 'L', 'List of values'),
        ('EP_TAX', 'TAX_TYPE', 1, 'I', 'Input tax'),
        ('EP_TAX', 'TAX_TYPE', 2, 'O', 'Output tax'),
        ('TAXDTL', 'TAX_TYPE', 1, 'I', 'Input tax'),
        ('TAXDTL', 'TAX_TYPE', 2, 'O', 'Output tax'),
        ('FPERIOD', 'OPEN_FLG', 1, 'A', 'Open'),
        ('FPERIOD', 'OPEN_FLG', 2, 'B', 'Closed'),
        ('FPERIOD', 'AR_STATUS', 1, 'A', 'Open'),
        ('FPERIOD', 'AR_STATUS', 2, 'B', 'Closed'),
        ('FPERIOD', 'AP_STATUS', 1, 'A', 'Open'),
        ('FPERIOD', 'AP_STATUS', 2, 'B', 'Closed'),
        ('FPERIOD', 'GL_STATUS', 1, 'A', 'Open'),
        ('FPERIOD', 'GL_STATUS', 2, 'B', 'Closed'),
        ('FPERIOD', 'INVENTORY_STATUS', 1, 'A', 'Open'),
        ('FPERIOD', 'INVENTORY_STATUS', 2, 'B', 'Closed'),
        ('EPBIMPSETUP_COL', 'COL_STATUS_FLG', 1, 'A', 'Active'),
        ('EPBIMPSETUP_COL', 'COL_STATUS_FLG', 2, 'D', 'Disabled'),
        ('STKMAS', 'WEIGHING_FLG', 1, 'N', 'No'),
        ('STKMAS', 'WEIGHING_FLG', 2, 'Y', 'Yes'),
        ('STKMAS', 'WEIGHING_FLG', 3, 'A', 'Type A'),
        ('ROUTEOPT', 'OPT_UOM', 1, 'S', 'Seconds'),
        ('ROUTEOPT', 'OPT_UOM', 2, 'M', 'Minutes'),
        ('ROUTEOPT', 'OPT_UOM', 3, 'H', 'Hours'),
        ('POS_MC_ITEM', 'SUB_TYPE', 1, 'A', 'Type A'),
        ('POS_MC_ITEM', 'SUB_TYPE', 2, 'B', 'Type B'),
        ('POS_MC_ITEM', 'SUB_TYPE', 3, 'C', 'Bundle'),
        ('POS_MC_ITEM', 'SUB_TYPE1', 1, 'A', 'Type A'),
        ('POS_MC_ITEM', 'SUB_TYPE1', 2, 'B', 'Type B'),
        ('POS_MC_ITEM_BUY', 'PDT_FLG', 1, 'A', 'Fixed total'),
        ('POS_MC_ITEM_BUY', 'PDT_FLG', 2, 'B', 'Net price'),
        ('POS_MC_ITEM_BUY', 'PDT_FLG', 3, 'C', 'Discount percentage'),
        ('POS_MC_ITEM_BUY', 'PDT_FLG', 4, 'D', 'Amount off net price'),
        ('POS_MC_ITEM_BUY', 'PDT_FLG', 5, 'E', 'Amount off list price'),
        ('POS_MC_ITEM_CAM', 'PDT_FLG', 1, 'A', 'Fixed total'),
        ('POS_MC_ITEM_CAM', 'PDT_FLG', 2, 'B', 'Net price'),
        ('POS_MC_ITEM_CAM', 'PDT_FLG', 3, 'C', 'Discount percentage'),
        ('POS_MC_ITEM_CAM', 'PDT_FLG', 4, 'D', 'Amount off net price'),
        ('POS_MC_ITEM_CAM', 'PDT_FLG', 5, 'E', 'Amount off list price'),
        ('POS_MC_HEAD', 'EACH_FLG', 1, 'N', 'No'),
        ('POS_MC_HEAD', 'EACH_FLG', 2, 'A', 'Type A'),
        ('POS_MC_HEAD', 'EACH_FLG', 3, 'X', 'Type X'),
        ('MALLSETLINE', 'LINE_TYPE', 1, 'C', 'Type C'),
        ('MALLSETLINE', 'LINE_TYPE', 2, 'E', 'Expenses'),
        ('MALLSETLINE', 'LINE_SIGN', 1, '+', 'Plus'),
        ('MALLSETLINE', 'LINE_SIGN', 2, '-', 'Minus'),
        ('RABILL', 'BILL_STATUS_FLG', 1, 'A', 'Status A'),
        ('RABILL', 'BILL_STATUS_FLG', 2, 'B', 'Status B'),
        ('POS_VIP_OPTOMETRY', 'TYPE', 1, 'A', 'Far sighted'),
        ('POS_VIP_OPTOMETRY', 'TYPE', 2, 'B', 'Short sighted'),
        ('POS_VIP_OPTOMETRY', 'TYPE', 3, 'C', 'Double'),
        ('POS_VIP_OPTOMETRY', 'TYPE', 4, 'D', 'Contact'),
        ('POS_VIP_OPTOMETRY', 'TYPE', 5, 'E', 'Gradient'),
        ('PDLY', 'SRC_CODE', 1, 'GRN', 'Goods received note'),
        ('PDLY', 'SRC_CODE', 2, 'PON', 'Purchase order')
     ) AS v (table_name, col_name, sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = v.table_name AND c.col_name = v.col_name AND c.value = v.value);
