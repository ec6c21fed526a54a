-- Tables and views that the given SQL names and no entity or bean class maps (the rest of the
-- schema is generated from the classes by scripts/gen-schema.py). Loaded by scripts/db-setup.sh
-- after the generated schema; every statement may run again.

-- LaunchUtility.isRequestedToQuit: a row with REC_KEY 2 and STATUS_FLG 'A' blocks new log-ins
-- while the system is updated.
CREATE TABLE IF NOT EXISTS sys_hotpatch (
    rec_key NUMERIC PRIMARY KEY,
    status_flg CHAR(1)
);

-- TransferProcessHelper.getNextSeqTrnKey (epbdtm) draws the keys of the SYS_TRANS_QUEUE_* rows
-- from this sequence.
CREATE SEQUENCE IF NOT EXISTS seq_trn_key START WITH 1000000;

-- SHOP_DEPOSITORY: goods of a POS sale left in the shop for the customer to collect (the POS bean
-- com.bririren.app.xpos.beans.ShopDepository; PosDepositoryDialog selects by POS_DOC_ID and by
-- SHOP_ID and STATUS_FLG).
CREATE TABLE IF NOT EXISTS shop_depository (
    rec_key NUMERIC PRIMARY KEY,
    time_stamp VARCHAR(64),
    org_id VARCHAR(8),
    loc_id VARCHAR(8),
    shop_id VARCHAR(64),
    status_flg CHAR(1),
    pos_doc_id VARCHAR(64),
    pos_line_rec_key NUMERIC,
    vip_id VARCHAR(64),
    name VARCHAR(256),
    phone VARCHAR(256),
    stk_id VARCHAR(32),
    stk_name VARCHAR(512),
    stk_model VARCHAR(128),
    uom_id VARCHAR(16),
    stk_qty NUMERIC,
    collect_qty NUMERIC,
    total_collect_qty NUMERIC,
    deposit_date TIMESTAMP,
    collect_date TIMESTAMP,
    create_date TIMESTAMP,
    create_user_id VARCHAR(32),
    lastupdate TIMESTAMP,
    lastupdate_user_id VARCHAR(32)
);

-- SEQ_REC_KEY: record keys the given SQL draws itself (SEQ_REC_KEY.NEXTVAL, sent as
-- NEXTVAL('SEQ_REC_KEY') by PostgresDialectConnection): attachments, import buffers, script
-- generation. Starts far above the keys of the stand-in server (STANDIN_REC_KEY_SEQ, 1000000).
CREATE SEQUENCE IF NOT EXISTS seq_rec_key START WITH 500000000;

-- POS_MC_MAS_VIEW: the campaigns (POS_MC_MAS) with their scope, one row per shop and VIP class
-- they apply to. TYPE 'AA': limited to shops and VIP classes (POS_MC_SCOPE and POS_MC_SCOPE_VIP),
-- 'BB': limited to shops only, 'CC': limited to VIP classes only (the POS matches
-- TYPE/SHOP_ID/CLASS_ID that way).
DROP VIEW IF EXISTS pos_mc_mas_view;
CREATE VIEW pos_mc_mas_view AS
    SELECT m.rec_key, m.org_id, m.loc_id, m.doc_id, m.doc_date, m.status_flg, m.app_code, m.mc_id,
           m.mcgrp_id, m.pm_id, m.svtype_id, m.date_from, m.date_to, m.time_from, m.time_to,
           m.max_promo_flg, m.max_promotion, m.vip_birthday_flg, m.pts_control_flg, m.pts_from,
           m.pts_to, m.cum_pts_exceed, m.remark, m.priority_no,
           CAST('AA' AS VARCHAR(2)) AS type, s.shop_id, v.class_id
      FROM pos_mc_mas m
      JOIN pos_mc_scope s ON s.mas_rec_key = m.rec_key
      JOIN pos_mc_scope_vip v ON v.mas_rec_key = m.rec_key
    UNION ALL
    SELECT m.rec_key, m.org_id, m.loc_id, m.doc_id, m.doc_date, m.status_flg, m.app_code, m.mc_id,
           m.mcgrp_id, m.pm_id, m.svtype_id, m.date_from, m.date_to, m.time_from, m.time_to,
           m.max_promo_flg, m.max_promotion, m.vip_birthday_flg, m.pts_control_flg, m.pts_from,
           m.pts_to, m.cum_pts_exceed, m.remark, m.priority_no,
           CAST('BB' AS VARCHAR(2)), s.shop_id, CAST(NULL AS VARCHAR(64))
      FROM pos_mc_mas m
      JOIN pos_mc_scope s ON s.mas_rec_key = m.rec_key
     WHERE NOT EXISTS (SELECT 1 FROM pos_mc_scope_vip v WHERE v.mas_rec_key = m.rec_key)
    UNION ALL
    SELECT m.rec_key, m.org_id, m.loc_id, m.doc_id, m.doc_date, m.status_flg, m.app_code, m.mc_id,
           m.mcgrp_id, m.pm_id, m.svtype_id, m.date_from, m.date_to, m.time_from, m.time_to,
           m.max_promo_flg, m.max_promotion, m.vip_birthday_flg, m.pts_control_flg, m.pts_from,
           m.pts_to, m.cum_pts_exceed, m.remark, m.priority_no,
           CAST('CC' AS VARCHAR(2)), CAST(NULL AS VARCHAR(64)), v.class_id
      FROM pos_mc_mas m
      JOIN pos_mc_scope_vip v ON v.mas_rec_key = m.rec_key
     WHERE NOT EXISTS (SELECT 1 FROM pos_mc_scope s WHERE s.mas_rec_key = m.rec_key);

-- Report queue and print log. EPB_RPT_LOG: the state of the last report a user asked the server to
-- prepare (STATUS_FLG 'B' being built, 'C' complete; REPORT_PARA the criteria; PrepareReport*).
-- EP_RPT_LOG: one row per document printed with a report (SRC_REC_KEY), read for the DUPREPORT
-- check of OnlineReportView; the stand-in's EP_DOCUTL.UPDATE_PRINT_FLG writes it. EP_RPT_USER: the
-- users a report is limited to (EP_RPT.USER_FLG 'Y').
CREATE TABLE IF NOT EXISTS epb_rpt_log (
    rec_key NUMERIC,
    org_id VARCHAR(8),
    loc_id VARCHAR(8),
    user_id VARCHAR(32),
    site_num INTEGER,
    app_code VARCHAR(32),
    status_flg CHAR(1),
    report_para VARCHAR(4000),
    log_date TIMESTAMP,
    stop_date TIMESTAMP
);
CREATE TABLE IF NOT EXISTS ep_rpt_log (
    rec_key NUMERIC,
    org_id VARCHAR(8),
    loc_id VARCHAR(8),
    app_code VARCHAR(32),
    rpt_code VARCHAR(32),
    src_rec_key NUMERIC,
    user_id VARCHAR(32),
    site_num INTEGER,
    log_date TIMESTAMP
);
CREATE TABLE IF NOT EXISTS ep_rpt_user (
    rec_key NUMERIC,
    app_code VARCHAR(32),
    rpt_code VARCHAR(32),
    user_id VARCHAR(32)
);

-- Document trace: EP_TRACE links each document (MAS_REC_KEY) to the one it was made from
-- (SRC_MAS_REC_KEY, SRC_REC_KEY the source line), the first of its chain (ORI_REC_KEY) and its work
-- order (WO_REC_KEY); EP_TRACE_VIEW shows it as it is. EP_DOCTRACEKEY groups documents by a trace
-- key; EP_DOCTRACE_REF links a document to one it refers to.
CREATE TABLE IF NOT EXISTS ep_trace (
    rec_key NUMERIC,
    app_code VARCHAR(32),
    mas_rec_key NUMERIC,
    src_app_code VARCHAR(32),
    src_mas_rec_key NUMERIC,
    src_rec_key NUMERIC,
    ori_rec_key NUMERIC,
    wo_rec_key NUMERIC,
    create_date TIMESTAMP
);
CREATE OR REPLACE VIEW ep_trace_view AS
    SELECT rec_key, app_code, mas_rec_key, src_app_code, src_mas_rec_key, src_rec_key, ori_rec_key,
           wo_rec_key, create_date
      FROM ep_trace;
CREATE TABLE IF NOT EXISTS ep_doctracekey (
    rec_key NUMERIC,
    doc_rec_key NUMERIC,
    trace_key NUMERIC
);
CREATE TABLE IF NOT EXISTS ep_doctrace_ref (
    rec_key NUMERIC,
    src_rec_key NUMERIC,
    ref_rec_key NUMERIC
);

-- Which tables make up a document app (APP_CODE without the new-face "N"; MAIN_FLG 'Y' for the
-- header table), and the enquiry table behind a BI table.
CREATE TABLE IF NOT EXISTS doc_table (
    rec_key NUMERIC,
    app_code VARCHAR(32),
    table_name VARCHAR(256),
    main_flg CHAR(1)
);
CREATE TABLE IF NOT EXISTS enq_table (
    rec_key NUMERIC,
    app_code VARCHAR(32),
    bi_table_name VARCHAR(256),
    enq_table_name VARCHAR(256)
);

-- Access limits that the lists of values and validators apply: a row grants a user (or user
-- group) the type, category or brand; types and categories without rows are open to everybody
-- unless their USERCONT_FLG says otherwise.
CREATE TABLE IF NOT EXISTS saletype_user (rec_key NUMERIC, org_id VARCHAR(8), saletype_id VARCHAR(32), user_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS purtype_user (rec_key NUMERIC, org_id VARCHAR(8), purtype_id VARCHAR(32), user_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS stkbrand_user (rec_key NUMERIC, org_id VARCHAR(8), brand_id VARCHAR(16), user_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS stkcat1_user (rec_key NUMERIC, org_id VARCHAR(8), cat1_id VARCHAR(16), user_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS stkcat2_user (rec_key NUMERIC, org_id VARCHAR(8), cat2_id VARCHAR(16), user_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS stkcat3_user (rec_key NUMERIC, org_id VARCHAR(8), cat3_id VARCHAR(16), user_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS stkcat4_user (rec_key NUMERIC, org_id VARCHAR(8), cat4_id VARCHAR(16), user_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS stkcat5_user (rec_key NUMERIC, org_id VARCHAR(8), cat5_id VARCHAR(16), user_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS stkcat6_user (rec_key NUMERIC, org_id VARCHAR(8), cat6_id VARCHAR(16), user_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS stkcat7_user (rec_key NUMERIC, org_id VARCHAR(8), cat7_id VARCHAR(16), user_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS stkcat8_user (rec_key NUMERIC, org_id VARCHAR(8), cat8_id VARCHAR(16), user_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS stkcat8_loc (rec_key NUMERIC, org_id VARCHAR(8), cat8_id VARCHAR(16), loc_id VARCHAR(8));
CREATE TABLE IF NOT EXISTS stkcat4_supp (rec_key NUMERIC, org_id VARCHAR(8), cat4_id VARCHAR(16), supp_id VARCHAR(16));
CREATE TABLE IF NOT EXISTS customercat_user (rec_key NUMERIC, org_id VARCHAR(8), customercat_id VARCHAR(32), user_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS suppliercat_user (rec_key NUMERIC, org_id VARCHAR(8), suppliercat_id VARCHAR(32), user_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS asset_cat_user (rec_key NUMERIC, org_id VARCHAR(8), cat_id VARCHAR(16), user_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS biquery_user (rec_key NUMERIC, app_code VARCHAR(32), name VARCHAR(512), user_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS biquery_loc (rec_key NUMERIC, app_code VARCHAR(32), name VARCHAR(512), loc_id VARCHAR(8));
CREATE TABLE IF NOT EXISTS invtrntype_storetype (rec_key NUMERIC, org_id VARCHAR(8), invtrntype_id VARCHAR(32), storetype_id VARCHAR(32), move_flg CHAR(1));
CREATE TABLE IF NOT EXISTS voutype_app (rec_key NUMERIC, org_id VARCHAR(8), vou_type VARCHAR(16), app_code VARCHAR(32));
CREATE TABLE IF NOT EXISTS ep_emp_group_dtl (rec_key NUMERIC, org_id VARCHAR(8), emp_group_id VARCHAR(32), emp_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS ep_editlog_setup (rec_key NUMERIC, app_code VARCHAR(32), table_name VARCHAR(256), column_name VARCHAR(256));

-- Ageing segments of the ageing enquiries (one set per site, user and app / organisation) and the
-- titles of the supplier ageing columns.
CREATE TABLE IF NOT EXISTS sage_seg (rec_key NUMERIC, site_num INTEGER, user_id VARCHAR(32), app_code VARCHAR(32), seg VARCHAR(255), seg_name VARCHAR(255));
CREATE TABLE IF NOT EXISTS cage_seg (rec_key NUMERIC, site_num INTEGER, user_id VARCHAR(32), app_code VARCHAR(32), seg VARCHAR(255), seg_name VARCHAR(255));
CREATE TABLE IF NOT EXISTS inv_age_sum_seg (rec_key NUMERIC, site_num INTEGER, user_id VARCHAR(32), org_id VARCHAR(8), seg VARCHAR(255), seg_name VARCHAR(255));
CREATE TABLE IF NOT EXISTS sage_mas (
    rec_key NUMERIC,
    site_num INTEGER,
    user_id VARCHAR(32),
    t_age1 VARCHAR(256), t_age2 VARCHAR(256), t_age3 VARCHAR(256), t_age4 VARCHAR(256),
    t_age5 VARCHAR(256), t_age6 VARCHAR(256), t_age7 VARCHAR(256), t_age8 VARCHAR(256),
    t_age9 VARCHAR(256), t_age10 VARCHAR(256), t_age11 VARCHAR(256), t_age12 VARCHAR(256),
    t_over_age VARCHAR(256)
);

-- Supplier delivery addresses of purchase documents (PUR_DLY_ADDR itself is the entity PurDlyAddr) and
-- location addresses.
CREATE TABLE IF NOT EXISTS pur_dly_addr_supp (
    rec_key NUMERIC, org_id VARCHAR(8), supp_id VARCHAR(16), name VARCHAR(512),
    address1 VARCHAR(512), address2 VARCHAR(512), address3 VARCHAR(512), address4 VARCHAR(512),
    city_id VARCHAR(32), state_id VARCHAR(32), country_id VARCHAR(32), zone_id VARCHAR(32),
    postalcode VARCHAR(256), phone VARCHAR(256), fax VARCHAR(256)
);
CREATE TABLE IF NOT EXISTS ep_locaddr (
    rec_key NUMERIC, org_id VARCHAR(8), loc_id VARCHAR(8), name VARCHAR(512),
    address1 VARCHAR(512), address2 VARCHAR(512), address3 VARCHAR(512), address4 VARCHAR(512),
    city_id VARCHAR(32), state_id VARCHAR(32), country_id VARCHAR(32), zone_id VARCHAR(32),
    postalcode VARCHAR(256), phone VARCHAR(256), fax VARCHAR(256)
);

-- POS: VIP classes per shop, VIP records shared with other organisations, discount vouchers and
-- templates limited to shops / locations, stored-value types a campaign excludes, float
-- collections, the upload queue of the POS terminal.
CREATE TABLE IF NOT EXISTS pos_vip_class_shop (rec_key NUMERIC, org_id VARCHAR(8), class_id VARCHAR(64), shop_id VARCHAR(64));
CREATE TABLE IF NOT EXISTS pos_vip_mas_org (rec_key NUMERIC, vip_id VARCHAR(64), org_id VARCHAR(8));
CREATE TABLE IF NOT EXISTS pos_disc_voucher_shop (rec_key NUMERIC, org_id VARCHAR(8), disc_voucher_id VARCHAR(64), shop_id VARCHAR(64));
CREATE TABLE IF NOT EXISTS pos_tmp_loc (rec_key NUMERIC, tmp_id VARCHAR(64), loc_id VARCHAR(8));
CREATE TABLE IF NOT EXISTS pos_mc_svtype_exception (rec_key NUMERIC, mc_id VARCHAR(64), svtype_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS float_collection_dtl (rec_key NUMERIC, mas_rec_key NUMERIC, main_rec_key NUMERIC);
CREATE TABLE IF NOT EXISTS sys_trans_up_task_buf (rec_key NUMERIC, app_code VARCHAR(32), rec_key_ref NUMERIC, create_date TIMESTAMP);
CREATE TABLE IF NOT EXISTS pos_barcode_model_dtl (
    rec_key NUMERIC, barcodemodel_id VARCHAR(64), line_no NUMERIC, order_no NUMERIC,
    print_command VARCHAR(2000), const1 VARCHAR(2000), const2 VARCHAR(2000), variable VARCHAR(256),
    format VARCHAR(256)
);

-- Smaller lookups of the given SQL.
CREATE TABLE IF NOT EXISTS glana (rec_key NUMERIC, glana_id VARCHAR(32), code VARCHAR(32), name VARCHAR(512), lov_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS sbommas (rec_key NUMERIC, org_id VARCHAR(8), stk_id VARCHAR(32), remark VARCHAR(2000));
CREATE TABLE IF NOT EXISTS epb_sg_geo (rec_key NUMERIC, postal VARCHAR(16), blk_no VARCHAR(64), road_name VARCHAR(512), building VARCHAR(512), address VARCHAR(2000), latitude NUMERIC, longitude NUMERIC);
CREATE TABLE IF NOT EXISTS mlowner_ref (rec_key NUMERIC, org_id VARCHAR(8), cust_id VARCHAR(16), mlowner_id VARCHAR(64));
CREATE TABLE IF NOT EXISTS mlvessel_mlowner (rec_key NUMERIC, vsl_id VARCHAR(32), mlowner_id VARCHAR(64));
CREATE TABLE IF NOT EXISTS stkams_cust (rec_key NUMERIC, org_id VARCHAR(8), stk_id VARCHAR(32), cust_id VARCHAR(16), stk_id_cust VARCHAR(64));
CREATE TABLE IF NOT EXISTS trnpb_store (rec_key NUMERIC, mas_rec_key NUMERIC, from_store_id VARCHAR(32), to_store_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS formline (rec_key NUMERIC, main_rec_key NUMERIC, mas_rec_key NUMERIC, ref1 VARCHAR(256), ref2 VARCHAR(256), ref3 VARCHAR(256), ref4 VARCHAR(256), remark VARCHAR(2000));
CREATE TABLE IF NOT EXISTS formline_ext (rec_key NUMERIC, mas_rec_key NUMERIC, column_name VARCHAR(256), column_value VARCHAR(4000));
CREATE TABLE IF NOT EXISTS sys_mass_trans_setup (rec_key NUMERIC, app_code VARCHAR(32), window_id VARCHAR(256));
CREATE TABLE IF NOT EXISTS ep_macro_property_lang (rec_key NUMERIC, app_code VARCHAR(32), window_id VARCHAR(256), charset VARCHAR(16), component_id VARCHAR(256), text VARCHAR(2000), tooltip VARCHAR(2000));
CREATE TABLE IF NOT EXISTS epb_report (rec_key NUMERIC, site_num INTEGER, user_id VARCHAR(32), app_code VARCHAR(32), report_name VARCHAR(512), file_name VARCHAR(512), create_date TIMESTAMP);
CREATE TABLE IF NOT EXISTS sinwa_invcrnxml (rec_key NUMERIC, src_rec_key NUMERIC, txt VARCHAR(4000));
CREATE TABLE IF NOT EXISTS banqup_token (rec_key NUMERIC, org_id VARCHAR(8), peppolclientid VARCHAR(256), access_token VARCHAR(4000));
CREATE TABLE IF NOT EXISTS grpacc (rec_key NUMERIC, org_id VARCHAR(8), acc_id VARCHAR(16), s_acc_id VARCHAR(16));

-- Buffers and work tables of imports, hand-held terminals, stock enquiries and procurement.
-- EPBIMP_BUF: one spreadsheet row per line, its cells in COL_VALUE1.. (Epbexcelimp).
CREATE TABLE IF NOT EXISTS epbimp_buf (
    rec_key NUMERIC, org_id VARCHAR(8), loc_id VARCHAR(8), imp_user_id VARCHAR(32), imp_id VARCHAR(32),
    line_no NUMERIC, file_name VARCHAR(512), status_flg CHAR(1), err_msg VARCHAR(4000)
);
DO $$
BEGIN
    FOR i IN 1..200 LOOP
        EXECUTE format('ALTER TABLE epbimp_buf ADD COLUMN IF NOT EXISTS col_value%s VARCHAR(4000)', i);
    END LOOP;
END
$$;
CREATE TABLE IF NOT EXISTS hh_mas_buf (
    rec_key NUMERIC, hh_type VARCHAR(32), src_app_code VARCHAR(32), src_doc_id VARCHAR(64), src_rec_key NUMERIC,
    org_id VARCHAR(8), loc_id VARCHAR(8), user_id VARCHAR(32), user_name VARCHAR(512), doc_date TIMESTAMP,
    supp_id VARCHAR(16), supp_name VARCHAR(512), cust_id VARCHAR(16), cust_name VARCHAR(512), remark VARCHAR(2000),
    create_date TIMESTAMP
);
CREATE TABLE IF NOT EXISTS hh_dtl_buf (
    rec_key NUMERIC, mas_rec_key NUMERIC, rec_index NUMERIC, src_rec_key NUMERIC, line_type CHAR(1),
    plu_id VARCHAR(64), stk_id VARCHAR(32), name VARCHAR(512), model VARCHAR(128), stk_qty NUMERIC,
    uom_id VARCHAR(16), uom_ratio NUMERIC, uom VARCHAR(16), uom_qty NUMERIC, list_price NUMERIC,
    net_price NUMERIC, line_total_net NUMERIC, stkattr1 VARCHAR(64), stkattr2 VARCHAR(64),
    stkattr3 VARCHAR(64), stkattr4 VARCHAR(64), stkattr5 VARCHAR(64), stkattr1_id VARCHAR(64),
    stkattr2_id VARCHAR(64), stkattr3_id VARCHAR(64), stkattr4_id VARCHAR(64), stkattr5_id VARCHAR(64),
    remark VARCHAR(2000), modify_date TIMESTAMP, create_date TIMESTAMP
);
CREATE TABLE IF NOT EXISTS tmp_stkqty_attr (LIKE tmp_stkqty);
ALTER TABLE tmp_stkqty_attr ADD COLUMN IF NOT EXISTS stkattr1 VARCHAR(64);
ALTER TABLE tmp_stkqty_attr ADD COLUMN IF NOT EXISTS stkattr2 VARCHAR(64);
ALTER TABLE tmp_stkqty_attr ADD COLUMN IF NOT EXISTS stkattr3 VARCHAR(64);
ALTER TABLE tmp_stkqty_attr ADD COLUMN IF NOT EXISTS stkattr4 VARCHAR(64);
ALTER TABLE tmp_stkqty_attr ADD COLUMN IF NOT EXISTS stkattr5 VARCHAR(64);
-- INV_SUMMARY: stock movements summed per period (FYEAR/FPERIOD), store, item and attributes;
-- DRCR_FLG 1 in / -1 out.
CREATE TABLE IF NOT EXISTS inv_summary (
    rec_key NUMERIC, org_id VARCHAR(8), store_id VARCHAR(32), stk_id VARCHAR(32), stkattr1 VARCHAR(64),
    stkattr2 VARCHAR(64), stkattr3 VARCHAR(64), stkattr4 VARCHAR(64), stkattr5 VARCHAR(64),
    fyear SMALLINT, fperiod SMALLINT, invmove_id VARCHAR(32), drcr_flg NUMERIC, stk_qty NUMERIC
);
CREATE TABLE IF NOT EXISTS wogr_attr (LIKE wofg_attr);
CREATE TABLE IF NOT EXISTS sys_lock (rec_key NUMERIC, rec_table VARCHAR(256), user_id VARCHAR(32), lock_date TIMESTAMP);
CREATE TABLE IF NOT EXISTS mobile_cart (rec_key NUMERIC, org_id VARCHAR(8), user_id VARCHAR(32), stk_id VARCHAR(32), create_date TIMESTAMP);
CREATE TABLE IF NOT EXISTS mobile_cart_attr (rec_key NUMERIC, mas_rec_key NUMERIC, stkattr1 VARCHAR(64), stkattr2 VARCHAR(64), stk_qty NUMERIC);
CREATE TABLE IF NOT EXISTS redeemmas (rec_key NUMERIC, org_id VARCHAR(8), redeem_id VARCHAR(32), name VARCHAR(512), start_date TIMESTAMP, end_date TIMESTAMP, status_flg CHAR(1));
CREATE TABLE IF NOT EXISTS redeemitem (
    rec_key NUMERIC, org_id VARCHAR(8), redeem_id VARCHAR(32), plu_id VARCHAR(64), stk_id VARCHAR(32),
    stkattr1_id VARCHAR(64), stkattr1 VARCHAR(64), stkattr2_id VARCHAR(64), stkattr2 VARCHAR(64),
    stkattr3_id VARCHAR(64), stkattr3 VARCHAR(64), stkattr4_id VARCHAR(64), stkattr4 VARCHAR(64),
    stkattr5_id VARCHAR(64), stkattr5 VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS prostoremas_store (rec_key NUMERIC, org_id VARCHAR(8), procure_id VARCHAR(32), store_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS prostore_exception_buf (rec_key NUMERIC, org_id VARCHAR(8), stk_id VARCHAR(32), store_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS supplier_stkmas_supp (
    rec_key NUMERIC, org_id VARCHAR(8), supp_id VARCHAR(16), stk_id VARCHAR(32),
    rep_week1_flg CHAR(1), rep_week2_flg CHAR(1), rep_week3_flg CHAR(1), rep_week4_flg CHAR(1),
    rep_week5_flg CHAR(1), rep_week6_flg CHAR(1), rep_week7_flg CHAR(1)
);
CREATE TABLE IF NOT EXISTS prostorestk (
    rec_key NUMERIC, org_id VARCHAR(8), procure_id VARCHAR(32), stk_id VARCHAR(32), stkattr1_id VARCHAR(64),
    stkattr2_id VARCHAR(64), stkattr3_id VARCHAR(64), stkattr4_id VARCHAR(64), stkattr5_id VARCHAR(64),
    status_flg CHAR(1), retail_net_price NUMERIC, avg_sold_mth NUMERIC, mth_to_clear NUMERIC, moq NUMERIC,
    avg_sold_day NUMERIC, day_to_clear NUMERIC, min_level NUMERIC, suggest_order_qty NUMERIC,
    suggest_trn_in_qty NUMERIC, suggest_trn_out_qty NUMERIC, undeliver_po_qty NUMERIC
);
-- EPB_CHAT_ROOM: the chat room of a record (SRC_REC_KEY); its lines are EPB_CHAT_LINE by ROOM_REC_KEY.
CREATE TABLE IF NOT EXISTS epb_chat_room (rec_key NUMERIC, src_rec_key NUMERIC, src_app_code VARCHAR(32), name VARCHAR(512), create_date TIMESTAMP, create_user_id VARCHAR(32));
-- POS_MC_SCOPE_CUST: the customers a campaign (POS_MC_MAS by MAS_REC_KEY) is limited to.
CREATE TABLE IF NOT EXISTS pos_mc_scope_cust (rec_key NUMERIC, main_rec_key NUMERIC, mas_rec_key NUMERIC, org_id VARCHAR(8), cust_id VARCHAR(16));
-- CAGE_MAS: the titles of the customer ageing columns per site (ARAGE synchronizes it), as SAGE_MAS.
CREATE TABLE IF NOT EXISTS cage_mas (
    rec_key NUMERIC,
    site_num INTEGER,
    user_id VARCHAR(32),
    t_age1 VARCHAR(256), t_age2 VARCHAR(256), t_age3 VARCHAR(256), t_age4 VARCHAR(256),
    t_age5 VARCHAR(256), t_age6 VARCHAR(256), t_age7 VARCHAR(256), t_age8 VARCHAR(256),
    t_age9 VARCHAR(256), t_age10 VARCHAR(256), t_age11 VARCHAR(256), t_age12 VARCHAR(256),
    t_over_age VARCHAR(256)
);
-- GLDTL_VIEW: the general-ledger detail rows as the GL detail enquiry (GLDTL) shows them, with the
-- net amounts (debit less credit).
DROP VIEW IF EXISTS gldtl_view;
CREATE VIEW gldtl_view AS
    SELECT rec_key, time_stamp, org_id, loc_id, doc_id, doc_date, fyear, fperiod, acc_id, acc_type,
           glaccgroup_id, cs_id, dept_id, div_id, emp_id, proj_id, cost_id, curr_id, curr_rate, tax_id,
           term_id, pay_id, stk_id, description, item_ref, trans_type, status_flg, open_flg, sys_flg,
           budget_flg, src_flg, block_flg, block_reason, block_user_id, block_date, curr_dr, curr_cr, dr, cr,
           COALESCE(curr_dr, 0) - COALESCE(curr_cr, 0) AS curr_net, COALESCE(dr, 0) - COALESCE(cr, 0) AS net,
           curr_open_amt, open_amt, src_code, src_doc_id, src_rec_key, src_loc_id, ana_id1, ana_id2, ana_id3,
           ana_id4, ana_id5, ana_id6, ana_id7, ana_id8, ana_id9, ana_id10, create_user_id, create_date,
           lastupdate_user_id, lastupdate
      FROM gldtl;

-- ENQGRRNS: the goods receipt (GRN) and return-to-supplier (RNSN) lines with their headers for the
-- ENQGRRNS enquiry (bean Enqgrrns: its table, made by the schema, is replaced by this view).
DO $$ BEGIN
    IF EXISTS (SELECT 1 FROM pg_class c JOIN pg_namespace n ON n.oid = c.relnamespace
               WHERE n.nspname = 'public' AND c.relname = 'enqgrrns' AND c.relkind = 'r') THEN
        DROP TABLE enqgrrns;
    END IF;
END $$;
DROP VIEW IF EXISTS enqgrrns;
CREATE VIEW enqgrrns AS
    SELECT m.rec_key, CAST('GRN' AS VARCHAR(32)) AS type, l.rec_key AS line_rec_key, m.org_id, m.loc_id,
           m.doc_id, m.doc_date, m.status_flg, m.supp_id, m.name AS supp_name, m.curr_id, l.store_id,
           m.emp_id, m.user_id, m.dept_id, m.proj_id, l.line_type, l.stk_id, l.plu_id, l.name, l.model,
           l.uom, l.uom_id, l.uom_qty, l.uom_ratio, l.stk_qty, l.list_price, l.net_price,
           s.brand_id, s.cat1_id, s.cat2_id, s.cat3_id, s.cat4_id, s.cat5_id, s.cat6_id, s.cat7_id, s.cat8_id,
           l.stkattr1_id, l.stkattr2_id, l.stkattr3_id, l.stkattr4_id, l.stkattr5_id, l.stkattr1, l.stkattr2,
           l.src_code, l.src_loc_id, l.src_rec_key
      FROM grline l JOIN grmas m ON m.rec_key = l.mas_rec_key
      LEFT JOIN LATERAL (SELECT * FROM stkmas x WHERE x.stk_id = l.stk_id LIMIT 1) s ON TRUE
    UNION ALL
    SELECT m.rec_key, CAST('RNSN' AS VARCHAR(32)), l.rec_key, m.org_id, m.loc_id,
           m.doc_id, m.doc_date, m.status_flg, m.supp_id, m.name, m.curr_id, l.store_id,
           m.emp_id, m.user_id, m.dept_id, m.proj_id, l.line_type, l.stk_id, l.plu_id, l.name, l.model,
           l.uom, l.uom_id, l.uom_qty, l.uom_ratio, l.stk_qty, l.list_price, l.net_price,
           s.brand_id, s.cat1_id, s.cat2_id, s.cat3_id, s.cat4_id, s.cat5_id, s.cat6_id, s.cat7_id, s.cat8_id,
           l.stkattr1_id, l.stkattr2_id, l.stkattr3_id, l.stkattr4_id, l.stkattr5_id, l.stkattr1, l.stkattr2,
           l.src_code, l.src_loc_id, l.src_rec_key
      FROM rnsline l JOIN rnsmas m ON m.rec_key = l.mas_rec_key
      LEFT JOIN LATERAL (SELECT * FROM stkmas x WHERE x.stk_id = l.stk_id LIMIT 1) s ON TRUE;

-- NVL of a text and a value of another type, which the database turned into text: ENQFORM selects
-- NVL((SELECT COLUMN_VALUE FROM FORMMAS_EXT ...), FORMMAS.<column>) for a char, number or date
-- column; orafce's nvl takes two values of one type.
CREATE OR REPLACE FUNCTION nvl(text, text) RETURNS text LANGUAGE sql IMMUTABLE AS 'SELECT coalesce($1, $2)';
CREATE OR REPLACE FUNCTION nvl(text, anynonarray) RETURNS text LANGUAGE sql STABLE AS 'SELECT coalesce($1, $2::text)';
