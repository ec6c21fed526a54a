-- Point of sale (XPOS, ZPOS, POSN): one shop SHOP01 at the seeded location HQ01 with
-- one registered terminal (POS_ID = the site number 1, pos no. P01), the cash payment method, two
-- items with a bar code each and their prices, and the POS settings the tills read. Loaded by
-- scripts/db-setup.sh; every row is added only if missing.

-- EP_TAX, EP_TAX_DTL: the shop's output tax, none (rate 0; the tills read the rate of the date).
INSERT INTO ep_tax (rec_key, time_stamp, org_id, tax_id, name, tax_rate, tax_flg, status_flg, tax_type)
SELECT 18001, '1', 'HQ', 'NT', 'No tax', 0, 'N', 'A', 'O'
WHERE NOT EXISTS (SELECT 1 FROM ep_tax WHERE org_id = 'HQ' AND tax_id = 'NT');

INSERT INTO ep_tax_dtl (rec_key, time_stamp, org_id, tax_id, eft_date, tax_rate)
SELECT 18001, '1', 'HQ', 'NT', TIMESTAMP '2000-01-01 00:00:00', 0
WHERE NOT EXISTS (SELECT 1 FROM ep_tax_dtl WHERE org_id = 'HQ' AND tax_id = 'NT');

-- POS_SHOP_MAS: the shop of the location (XposSetting.initShopSetting reads the rounding points).
INSERT INTO pos_shop_mas (rec_key, org_id, loc_id, status_flg, shop_id, shop_name, shop_name_lang, pm_id,
                          tax_id, tax_flg, tax_rate, cmbplu_flg, type, pos_type, doc_id_type, verify_float_flg,
                          float_amount, detail_point, detail_round_type, head_point, head_round_type,
                          qty_point, qty_round_type, inv_ctl_flg, vip_pts_flg, minprice_ctl_flg, disc_cal_type)
SELECT 18001, 'HQ', 'HQ01', 'A', 'SHOP01', 'Head Office Shop', 'Head Office Shop', 'CASH',
       'NT', 'N', 0, 'N', 'A', 'A', 'A', 'N', 0, 2, 0, 2, 0, 0, 0, 'N', 'N', 'N', 'A'
WHERE NOT EXISTS (SELECT 1 FROM pos_shop_mas WHERE shop_id = 'SHOP01');

-- POS_REG_MAS: the terminal of site 1 (XposBussinessUtility.checkIfRegister), not self-service.
INSERT INTO pos_reg_mas (rec_key, status_flg, pos_id, pos_no, shop_id, cashbox_flg, cust_disp_flg, print_flg,
                         selfservice, remark)
SELECT 18001, 'A', '1', 'P01', 'SHOP01', 'N', 'N', 'N', 'N', 'Terminal of site 1'
WHERE NOT EXISTS (SELECT 1 FROM pos_reg_mas WHERE pos_id = '1');

-- STKMAS: two items on sale (line type S, status A) with their retail prices (no discount: net is
-- list, the DiscFormat setting left at its default), bar codes and
-- standard costs, and the flags the item app gives a new item (not bulk, no batch or UOM control).
INSERT INTO stkmas (rec_key, time_stamp, org_id, status_flg, stk_id, name, name_lang, line_type, uom_id,
                    bar_code1, list_price, net_price, min_price, disc_chr, disc_num,
                    retail_list_price, retail_net_price, retail_min_price, retail_disc_chr, retail_disc_num,
                    vip_disc_flg, head_disc_flg, vip_point_coef, stkattr1_flg, stkattr2_flg, stkattr3_flg,
                    stkattr4_flg, stkattr5_flg, srn_cont_flg, weighing_flg, tax_flg, std_cost, create_date, create_user_id,
                    bulk_flg, batch1_cont_flg, batch2_cont_flg, batch3_cont_flg, batch4_cont_flg, uom_cont_flg)
SELECT v.rec_key, '1', 'HQ', 'A', v.stk_id, v.name, v.name, 'S', 'PCS', v.bar_code,
       v.price, v.price, 0, '0%', 0, v.price, v.price, 0, '0%', 0,
       'Y', 'Y', 1, 'N', 'N', 'N', 'N', 'N', 'N', 'N', 'N', v.std_cost, TIMESTAMP '2024-01-01 00:00:00', 'ADMIN',
       'N', 'N', 'N', 'N', 'N', 'N'
FROM (VALUES
        (18001, 'POS-TEA', 'Green Tea 500ml', '4890000000011', 12.50, 8.00),
        (18002, 'POS-BISCUIT', 'Butter Biscuits', '4890000000028', 8.00, 5.00)
     ) AS v (rec_key, stk_id, name, bar_code, price, std_cost)
WHERE NOT EXISTS (SELECT 1 FROM stkmas s WHERE s.stk_id = v.stk_id);

-- The standard cost and the flags of the two items where they were added without them.
UPDATE stkmas SET std_cost = v.std_cost
FROM (VALUES ('POS-TEA', 8.00), ('POS-BISCUIT', 5.00)) AS v (stk_id, std_cost)
WHERE stkmas.stk_id = v.stk_id AND stkmas.std_cost IS NULL;
UPDATE stkmas SET bulk_flg = 'N', batch1_cont_flg = 'N', batch2_cont_flg = 'N', batch3_cont_flg = 'N',
       batch4_cont_flg = 'N', uom_cont_flg = 'N'
WHERE stk_id IN ('POS-TEA', 'POS-BISCUIT') AND bulk_flg IS NULL;

-- PLUMAS: the items' bar codes as PLU codes (EpPluUtility.getPosPluBean looks the code up here).
INSERT INTO plumas (rec_key, org_id, line_type, status_flg, plu_id, plu_name, stk_id, stk_qty, name, uom_id,
                    list_price, net_price, min_price, disc_chr, disc_num,
                    retail_list_price, retail_net_price, retail_min_price, retail_disc_chr, retail_disc_num,
                    create_date, create_user_id)
SELECT v.rec_key, 'HQ', 'S', 'A', v.plu_id, v.name, v.stk_id, 1, v.name, 'PCS',
       v.price, v.price, 0, '0%', 0, v.price, v.price, 0, '0%', 0,
       TIMESTAMP '2024-01-01 00:00:00', 'ADMIN'
FROM (VALUES
        (18001, '4890000000011', 'POS-TEA', 'Green Tea 500ml', 12.50),
        (18002, '4890000000028', 'POS-BISCUIT', 'Butter Biscuits', 8.00)
     ) AS v (rec_key, plu_id, stk_id, name, price)
WHERE NOT EXISTS (SELECT 1 FROM plumas p WHERE p.plu_id = v.plu_id);

-- POS_PAY_METHOD, POS_SHOP_PAY_METHOD: cash (gives change, opens the drawer, rounds to the cent),
-- offered at the shop's staffed tills (XposCommonUtility.loadPayments).
INSERT INTO pos_pay_method (rec_key, org_id, status_flg, pm_id, name, curr_id, ref_flg, ref_type, pts_flg,
                            change_flg, cashbox_flg, rounding_flg, round_type, ppcard_flg, sv_flg, excess_flg,
                            sub_pm_id_flg, coupon_amount, sort_num, cashier_checkout, self_checkout, mall_flg)
SELECT 18001, 'HQ', 'A', 'CASH', 'Cash', 'USD', 'N', NULL, 'Y', 'Y', 'Y', 'N', 0, 'N', 'N', 'N', 'N', 0, 1, 'Y', 'Y', 'N'
WHERE NOT EXISTS (SELECT 1 FROM pos_pay_method WHERE org_id = 'HQ' AND pm_id = 'CASH');

INSERT INTO pos_shop_pay_method (rec_key, org_id, shop_id, pm_id, sort_num, cashier_checkout, self_checkout,
                                 mall_flg, suppervisor_flg)
SELECT 18001, 'HQ', 'SHOP01', 'CASH', 1, 'Y', 'Y', 'N', 'N'
WHERE NOT EXISTS (SELECT 1 FROM pos_shop_pay_method WHERE shop_id = 'SHOP01' AND pm_id = 'CASH');

-- POS_MC_MAS_VIEW: the campaigns with their scope, as the tills' campaign queries read them
-- (XposCampaignUtility, ZposCampaignUtility, EpbPosCampaignUtl, EpPosSalespbutl: "FROM
-- POS_MC_MAS_VIEW A ... AND ((A.TYPE = 'AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR (A.TYPE = 'BB'
-- AND A.SHOP_ID = ?) OR (A.TYPE = 'CC' AND A.CLASS_ID = ?))"): one row a shop and member class of
-- a campaign limited to both (AA), a shop of a campaign limited to shops only (BB), a member class
-- of a campaign limited to member classes only (CC). Created here only if no other SQL file has.
DO $$
BEGIN
    IF NOT EXISTS (SELECT 1 FROM information_schema.tables WHERE table_name = 'pos_mc_mas_view') THEN
        CREATE VIEW pos_mc_mas_view AS
        SELECT m.rec_key, m.org_id, m.loc_id, m.app_code, m.mc_id, m.doc_id, m.doc_date, m.date_from, m.date_to,
               m.time_from, m.time_to, m.status_flg, m.mcgrp_id, m.pm_id, m.svtype_id, m.max_promo_flg,
               m.max_promotion, m.vip_birthday_flg, CAST('AA' AS VARCHAR(2)) AS type, s.shop_id, v.class_id
        FROM pos_mc_mas m
        JOIN pos_mc_scope s ON s.mas_rec_key = m.rec_key
        JOIN pos_mc_scope_vip v ON v.mas_rec_key = m.rec_key
        UNION ALL
        SELECT m.rec_key, m.org_id, m.loc_id, m.app_code, m.mc_id, m.doc_id, m.doc_date, m.date_from, m.date_to,
               m.time_from, m.time_to, m.status_flg, m.mcgrp_id, m.pm_id, m.svtype_id, m.max_promo_flg,
               m.max_promotion, m.vip_birthday_flg, CAST('BB' AS VARCHAR(2)), s.shop_id, NULL
        FROM pos_mc_mas m
        JOIN pos_mc_scope s ON s.mas_rec_key = m.rec_key
        WHERE NOT EXISTS (SELECT 1 FROM pos_mc_scope_vip v WHERE v.mas_rec_key = m.rec_key)
        UNION ALL
        SELECT m.rec_key, m.org_id, m.loc_id, m.app_code, m.mc_id, m.doc_id, m.doc_date, m.date_from, m.date_to,
               m.time_from, m.time_to, m.status_flg, m.mcgrp_id, m.pm_id, m.svtype_id, m.max_promo_flg,
               m.max_promotion, m.vip_birthday_flg, CAST('CC' AS VARCHAR(2)), NULL, v.class_id
        FROM pos_mc_mas m
        JOIN pos_mc_scope_vip v ON v.mas_rec_key = m.rec_key
        WHERE NOT EXISTS (SELECT 1 FROM pos_mc_scope s WHERE s.mas_rec_key = m.rec_key);
    END IF;
END
$$;

-- EP_APP_SETTING_ORG (app ORG): items are priced from the item master (STKMAS retail and
-- wholesale prices; EpbCommonQueryUtility.getStkRetailSelliingPrice / getStkSelliingPrice, steps
-- CSTKMASPRICE and FSTKMASPRICE).
INSERT INTO ep_app_setting_org (rec_key, time_stamp, org_id, app_code, set_id, set_string)
SELECT v.rec_key, '1', 'HQ', 'ORG', v.set_id, 'Y'
FROM (VALUES (18001, 'CSTKMASPRICE'), (18002, 'FSTKMASPRICE')) AS v (rec_key, set_id)
WHERE NOT EXISTS (SELECT 1 FROM ep_app_setting_org s WHERE s.org_id = 'HQ' AND s.app_code = 'ORG' AND s.set_id = v.set_id);


-- POS_TMP_MAS, POS_TMP_ITEM: a touch-screen category with the two items at their prices, for
-- POSN's touch-screen layout (app setting POSLAYOUT 'B'; com.bririren.app.posn: CategoryPM /
-- ShelfPM, Legacy.addPosTmpItem). POSN shows its normal layout (items by code) unless it is set.
INSERT INTO pos_tmp_mas (rec_key, org_id, loc_id, status_flg, tmp_id, name, sort_num)
SELECT 18001, 'HQ', 'HQ01', 'A', 'SNACKS', 'Drinks and Snacks', 1
WHERE NOT EXISTS (SELECT 1 FROM pos_tmp_mas WHERE tmp_id = 'SNACKS');

INSERT INTO pos_tmp_item (rec_key, tmp_id, sort_num, line_type, stk_id, plu_id, name, uom_id, qty, net_price,
                          effective_date)
SELECT v.rec_key, 'SNACKS', v.sort_num, 'S', v.stk_id, v.plu_id, v.name, 'PCS', 1, v.price, TIMESTAMP '2024-01-01 00:00:00'
FROM (VALUES
        (18001, 1, 'POS-TEA', '4890000000011', 'Green Tea 500ml', 12.50),
        (18002, 2, 'POS-BISCUIT', '4890000000028', 'Butter Biscuits', 8.00)
     ) AS v (rec_key, sort_num, stk_id, plu_id, name, price)
WHERE NOT EXISTS (SELECT 1 FROM pos_tmp_item i WHERE i.tmp_id = 'SNACKS' AND i.stk_id = v.stk_id);

-- FYEAR, FPERIOD: the organisation's fiscal years 2024-2040, one open period a month (inventory,
-- GL, AR, AP and tax open); a sale is refused outside an open period
-- (EpbPosCheckUtility.checkDocDate: "Fperiod not found!").
INSERT INTO fyear (rec_key, time_stamp, org_id, fyear, start_date, end_date, create_user_id, lastupdate_user_id)
SELECT 180000 + y, '1', 'HQ', y, make_timestamp(y, 1, 1, 0, 0, 0), make_timestamp(y, 12, 31, 23, 59, 59), 'ADMIN', 'ADMIN'
FROM generate_series(2024, 2040) AS y
WHERE NOT EXISTS (SELECT 1 FROM fyear f WHERE f.org_id = 'HQ' AND f.fyear = y);

INSERT INTO fperiod (rec_key, time_stamp, mas_rec_key, org_id, fyear, fperiod, start_date, end_date,
                     inventory_status, gl_status, ar_status, ap_status, tax_status, open_flg, pos_cut_flg)
SELECT 1800000 + y * 100 + m, '1', 180000 + y, 'HQ', y, m, make_timestamp(y, m, 1, 0, 0, 0),
       make_timestamp(y, m, 1, 23, 59, 59) + INTERVAL '1 month' - INTERVAL '1 day', 'A', 'A', 'A', 'A', 'A', 'Y', 'N'
FROM generate_series(2024, 2040) AS y, generate_series(1, 12) AS m
WHERE NOT EXISTS (SELECT 1 FROM fperiod p WHERE p.org_id = 'HQ' AND p.fyear = y AND p.fperiod = m);

-- EP_APP_SETTING_ORG (app POSN): members of the tills are VIPs of a VIP class, not customers
-- (VIPCUST 'A'; read by the POS price lookup EpPosSalespbutl and by POSEMP's member list).
INSERT INTO ep_app_setting_org (rec_key, time_stamp, org_id, app_code, set_id, set_string)
SELECT 18011, '1', 'HQ', 'POSN', 'VIPCUST', 'A'
WHERE NOT EXISTS (SELECT 1 FROM ep_app_setting_org s WHERE s.org_id = 'HQ' AND s.app_code = 'POSN' AND s.set_id = 'VIPCUST');

-- EP_APP_SETTING_ORG (app POSN): the trans type a document takes after a reprint, sales
-- (DEFTRANSTYPE 'A'; EpbPosDocumentUtility.defValueToPosmas): POSN's normal layout has no trans
-- type list to pick one from, so without it every scan after a reprint is refused.
INSERT INTO ep_app_setting_org (rec_key, time_stamp, org_id, app_code, set_id, set_string)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_app_setting_org) + 1, '1', 'HQ', 'POSN', 'DEFTRANSTYPE', 'A'
WHERE NOT EXISTS (SELECT 1 FROM ep_app_setting_org s WHERE s.org_id = 'HQ' AND s.app_code = 'POSN' AND s.set_id = 'DEFTRANSTYPE');

-- EP_SYS_CONSTANT: POS_MC_MAS.STATUS_FLG, the statuses a campaign document moves through (active,
-- canceled, posted: the document status codes of FunctionMenu), which the old face
-- POSRDISC offers in its status box and queries by (POSRDISC.java:835; its picker presets E).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + v.sort_num, '1', 'POS_MC_MAS', 'STATUS_FLG', v.value, v.value_name
FROM (VALUES
        (1, 'A', 'Active'),
        (2, 'B', 'Canceled'),
        (3, 'E', 'Posted')
     ) AS v (sort_num, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = 'POS_MC_MAS' AND c.col_name = 'STATUS_FLG' AND c.value = v.value);

-- Masters that no job writes and the POS jobs pick from: POS_MC_CODE, a campaign code (the mcId of
-- POSCAM's and POSRDISC's items and of POSCAMN's a2 face: the POSMCCODE lookup, STATUS_FLG 'A');
-- PPTYPE, a prepaid card type (type A, valid 12 months); VIPCARD, a card of the card stock that
-- PPNEWN issues (its ppId lookup PPNEWCARD_OL: TYPE 'P', STATUS_FLG 'A'; the server's card
-- generation makes them), and its PPCARD; RESTMENU, a menu item of the first seeded item, which
-- FOLDERMAS puts in a folder (the RESTMENU lookup).
INSERT INTO pos_mc_code (rec_key, org_id, mc_id, mc_name, status_flg, coupon_flg)
SELECT 28001, 'HQ', 'MC01', 'Campaign 1', 'A', 'N'
WHERE NOT EXISTS (SELECT 1 FROM pos_mc_code WHERE mc_id = 'MC01');

INSERT INTO pptype (rec_key, org_id, pptype_id, name, pp_type, validmth, def_pp_amt, def_pp_val)
SELECT 28001, 'HQ', 'PP01', 'Prepaid card', 'A', 12, 100, 100
WHERE NOT EXISTS (SELECT 1 FROM pptype WHERE pptype_id = 'PP01');

INSERT INTO vipcard (rec_key, org_id, status_flg, card_no, name, type)
SELECT 28001, 'HQ', 'A', 'PP0001', 'Prepaid card 1', 'P'
WHERE NOT EXISTS (SELECT 1 FROM vipcard WHERE card_no = 'PP0001');

INSERT INTO ppcard (rec_key, time_stamp, org_id, status_flg, pp_id, card_no, name, pp_type, pptype_id, curr_id,
                    bal_amt, bal_qty, create_date, create_user_id)
SELECT 28001, '1', 'HQ', 'A', 'PP0001', 'PP0001', 'Prepaid card 1', 'A', 'PP01', 'USD', 0, 0,
       TIMESTAMP '2024-01-01 00:00:00', 'ADMIN'
WHERE NOT EXISTS (SELECT 1 FROM ppcard WHERE pp_id = 'PP0001');

INSERT INTO restmenu (rec_key, time_stamp, org_id, menu_id, menu_name, status_flg, list_price, stk_id, uom_id,
                      create_date, create_user_id)
SELECT 28001, '1', 'HQ', 'MENU01', 'Green Tea 500ml', 'A', 12.50, 'POS-TEA', 'PCS', TIMESTAMP '2024-01-01 00:00:00', 'ADMIN'
WHERE NOT EXISTS (SELECT 1 FROM restmenu WHERE menu_id = 'MENU01');
