-- One of each master the jobs' required fields and lookups read, in the plainest form, for the
-- seeded organisation HQ and location HQ01, and the settings without which a job's required field
-- can't be entered. Loaded by scripts/db-setup.sh; every row is added only if missing.

-- STKUOM: the unit of the seeded items (seed-pos.sql), offered by the unit lookup (STKUOM: the
-- organisation's units and those of no organisation).
INSERT INTO stkuom (rec_key, org_id, uom_id, name, sort_num)
SELECT 28001, 'HQ', 'PCS', 'Pieces', 1
WHERE NOT EXISTS (SELECT 1 FROM stkuom WHERE uom_id = 'PCS');

-- EP_TAX, EP_TAX_DTL: an input tax (TAX_TYPE 'I', of the purchase documents: INPUTTAX lookups)
-- beside the output tax NT of seed-pos.sql.
INSERT INTO ep_tax (rec_key, time_stamp, org_id, tax_id, name, tax_rate, tax_flg, status_flg, tax_type)
SELECT 28001, '1', 'HQ', 'NTI', 'No tax (input)', 0, 'N', 'A', 'I'
WHERE NOT EXISTS (SELECT 1 FROM ep_tax WHERE org_id = 'HQ' AND tax_id = 'NTI');

INSERT INTO ep_tax_dtl (rec_key, time_stamp, org_id, tax_id, eft_date, tax_rate)
SELECT 28001, '1', 'HQ', 'NTI', TIMESTAMP '2000-01-01 00:00:00', 0
WHERE NOT EXISTS (SELECT 1 FROM ep_tax_dtl WHERE org_id = 'HQ' AND tax_id = 'NTI');

-- EP_COUNTRY, EP_STATE, EP_CITY: one of each, the state in the country, the city in the state
-- (the address fields of the masters and documents).
INSERT INTO ep_country (rec_key, time_stamp, country_id, name)
SELECT 28001, '1', 'US', 'United States'
WHERE NOT EXISTS (SELECT 1 FROM ep_country WHERE country_id = 'US');

INSERT INTO ep_state (rec_key, time_stamp, country_id, state_id, name)
SELECT 28001, '1', 'US', 'NY', 'New York'
WHERE NOT EXISTS (SELECT 1 FROM ep_state WHERE state_id = 'NY');

INSERT INTO ep_city (rec_key, time_stamp, country_id, state_id, city_id, name)
SELECT 28001, '1', 'US', 'NY', 'NYC', 'New York City'
WHERE NOT EXISTS (SELECT 1 FROM ep_city WHERE city_id = 'NYC');

-- ACCMAS: the organisation's accounts, all detail accounts (ACCINDEX 'D', as the account lookups
-- of the documents select): a bank account (MAIN_BANK_FLG 'Y', the bank lookups), the receivable
-- and payable control accounts (CTL_ACC_FLG 'Y', of customers and suppliers: CS_FLG), sales and
-- purchases.
INSERT INTO accmas (rec_key, time_stamp, org_id, acc_id, acc_name, accindex, cs_flg, ctl_acc_flg, curr_id,
                    main_bank_flg, sub_bank_flg, open_acc_flg, dept_flg, emp_flg, proj_flg, status_flg)
SELECT v.rec_key, '1', 'HQ', v.acc_id, v.acc_name, 'D', v.cs_flg, v.ctl_acc_flg, 'USD',
       v.main_bank_flg, 'N', 'N', 'N', 'N', 'N', 'A'
FROM (VALUES
        (28001, '1000', 'Bank', NULL, 'N', 'Y'),
        (28002, '1200', 'Accounts receivable', 'C', 'Y', 'N'),
        (28003, '2200', 'Accounts payable', 'S', 'Y', 'N'),
        (28004, '4000', 'Sales', NULL, 'N', 'N'),
        (28005, '5000', 'Purchases', NULL, 'N', 'N')
     ) AS v (rec_key, acc_id, acc_name, cs_flg, ctl_acc_flg, main_bank_flg)
WHERE NOT EXISTS (SELECT 1 FROM accmas a WHERE a.org_id = 'HQ' AND a.acc_id = v.acc_id);

-- BANKMAS: one bank.
INSERT INTO bankmas (rec_key, time_stamp, org_id, bank_id, name, country_id, create_user_id, lastupdate_user_id)
SELECT 28001, '1', 'HQ', 'BANK01', 'Bank', 'US', 'ADMIN', 'ADMIN'
WHERE NOT EXISTS (SELECT 1 FROM bankmas WHERE bank_id = 'BANK01');

-- BANKMASACC: the bank's account in the home currency and its ledger account (the bank account
-- 1000), which a receipt or payment takes when its bank is entered (ARRECBHN, APPAYBHN: the debit
-- or credit account of the bank).
INSERT INTO bankmasacc (rec_key, time_stamp, org_id, bank_id, curr_id, bank_acc, acc_id, create_user_id, lastupdate_user_id)
SELECT 28001, '1', 'HQ', 'BANK01', 'USD', '001-0000001', '1000', 'ADMIN', 'ADMIN'
WHERE NOT EXISTS (SELECT 1 FROM bankmasacc WHERE org_id = 'HQ' AND bank_id = 'BANK01' AND curr_id = 'USD');

-- VOUTYPE: the organisation's default voucher type (DEF_FLG 'Y'), which the accounting documents
-- take when no type is linked to the app (EpbCommonQueryUtility.getDefVouType) and check against.
INSERT INTO voutype (rec_key, org_id, vou_type, name, def_flg)
SELECT 28001, 'HQ', 'A', 'General', 'Y'
WHERE NOT EXISTS (SELECT 1 FROM voutype WHERE org_id = 'HQ' AND vou_type = 'A');

-- ASSET_CAT: one asset category (no job writes them; ASSETGENN's lines require one and take its
-- useful life of 60 months, its depreciation type and no remaining value from it).
INSERT INTO asset_cat (rec_key, time_stamp, org_id, cat_id, name, depr_type, use_month, remain_rate)
SELECT 28001, '1', 'HQ', 'CAT01', 'Equipment', 'A', '60', 0
WHERE NOT EXISTS (SELECT 1 FROM asset_cat WHERE org_id = 'HQ' AND cat_id = 'CAT01');

-- CUSTOMER: one active customer in the home currency with the output tax NT, the receivable
-- control account (CONT_ACC) and the default discount a new customer takes (0 %); SUPPLIER: one active supplier with the input tax NTI, the payable
-- control account and no default discount (DEF_DISC 0, which RFQN gives the quotation).
INSERT INTO customer (rec_key, time_stamp, org_id, cust_id, name, status_flg, curr_id, tax_id, tax_flg,
                      cont_acc, credit_limit, consignment_flg, partial_dly_flg, have_transactions, country_id,
                      def_disc_chr, def_disc_num, create_user_id, lastupdate_user_id)
SELECT 28001, '1', 'HQ', 'CUST01', 'Customer', 'A', 'USD', 'NT', 'N', '1200', 0, 'N', 'Y', 'N', 'US', '0%', 0, 'ADMIN', 'ADMIN'
WHERE NOT EXISTS (SELECT 1 FROM customer WHERE org_id = 'HQ' AND cust_id = 'CUST01');
UPDATE customer SET def_disc_chr = '0%', def_disc_num = 0 WHERE cust_id = 'CUST01' AND def_disc_num IS NULL;

INSERT INTO supplier (rec_key, time_stamp, org_id, supp_id, name, status_flg, curr_id, tax_id, tax_flg,
                      cont_acc, credit_limit, consignment_flg, partial_dly_flg, have_transactions, country_id,
                      def_disc, create_date, create_user_id, lastupdate_user_id)
SELECT 28001, '1', 'HQ', 'SUPP01', 'Supplier', 'A', 'USD', 'NTI', 'N', '2200', 0, 'N', 'Y', 'N', 'US',
       0, TIMESTAMP '2024-01-01 00:00:00', 'ADMIN', 'ADMIN'
WHERE NOT EXISTS (SELECT 1 FROM supplier WHERE org_id = 'HQ' AND supp_id = 'SUPP01');
UPDATE supplier SET def_disc = 0 WHERE supp_id = 'SUPP01' AND def_disc IS NULL;

-- ACCCUSTSUPP, CSACCMAS, CSMAS: the accounts, customers and suppliers together, as the lines of the
-- accounting documents look their account up (JVN: ACCCUSTSUPP, ACC_TYPE G / C / S with the
-- control account; ARRECBHN: CSACCMAS, CS_FLG; CSMAS). Their classes make them tables that no job
-- fills: the seeded accounts, customer and supplier are added while they are tables.
DO $$
BEGIN
    IF EXISTS (SELECT 1 FROM information_schema.tables WHERE table_name = 'acccustsupp' AND table_type = 'BASE TABLE') THEN
        INSERT INTO acccustsupp (org_id, acc_id, acc_name, acc_type, cont_acc, curr_id, status_flg)
        SELECT v.org_id, v.acc_id, v.acc_name, v.acc_type, v.cont_acc, v.curr_id, v.status_flg
        FROM (SELECT org_id, acc_id, acc_name, 'G' AS acc_type, NULL AS cont_acc, curr_id, status_flg FROM accmas
              WHERE org_id = 'HQ' AND acc_id IN ('1000', '1200', '2200', '4000', '5000')
              UNION ALL
              SELECT org_id, cust_id, name, 'C', cont_acc, curr_id, status_flg FROM customer WHERE org_id = 'HQ' AND cust_id = 'CUST01'
              UNION ALL
              SELECT org_id, supp_id, name, 'S', cont_acc, curr_id, status_flg FROM supplier WHERE org_id = 'HQ' AND supp_id = 'SUPP01'
             ) AS v
        WHERE NOT EXISTS (SELECT 1 FROM acccustsupp a WHERE a.org_id = v.org_id AND a.acc_id = v.acc_id);
    END IF;
    IF EXISTS (SELECT 1 FROM information_schema.tables WHERE table_name = 'csaccmas' AND table_type = 'BASE TABLE') THEN
        INSERT INTO csaccmas (org_id, cs_flg, cs_id, ctl_acc_flg, name)
        SELECT v.org_id, v.cs_flg, v.cs_id, v.ctl_acc_flg, v.name
        FROM (SELECT org_id, 'G' AS cs_flg, acc_id AS cs_id, ctl_acc_flg, acc_name AS name FROM accmas
              WHERE org_id = 'HQ' AND acc_id IN ('1000', '1200', '2200', '4000', '5000')
              UNION ALL
              SELECT org_id, 'C', cust_id, NULL, name FROM customer WHERE org_id = 'HQ' AND cust_id = 'CUST01'
              UNION ALL
              SELECT org_id, 'S', supp_id, NULL, name FROM supplier WHERE org_id = 'HQ' AND supp_id = 'SUPP01'
             ) AS v
        WHERE NOT EXISTS (SELECT 1 FROM csaccmas c WHERE c.org_id = v.org_id AND c.cs_flg = v.cs_flg AND c.cs_id = v.cs_id);
    END IF;
    IF EXISTS (SELECT 1 FROM information_schema.tables WHERE table_name = 'csmas' AND table_type = 'BASE TABLE') THEN
        INSERT INTO csmas (rec_key, time_stamp, org_id, cs_flg, cs_id, name)
        SELECT v.rec_key, '1', 'HQ', v.cs_flg, v.cs_id, v.name
        FROM (VALUES (28001, 'C', 'CUST01', 'Customer'), (28002, 'S', 'SUPP01', 'Supplier')) AS v (rec_key, cs_flg, cs_id, name)
        WHERE NOT EXISTS (SELECT 1 FROM csmas c WHERE c.org_id = 'HQ' AND c.cs_id = v.cs_id);
    END IF;
END
$$;

-- STOREMAS, STOREMAS_LOC: one active normal store (STORE_TYPE 'N'; the store lookups leave out
-- 'W' and 'I'), of the location HQ01.
INSERT INTO storemas (rec_key, org_id, loc_id, store_id, name, status_flg, store_type, have_transactions,
                      create_user_id, lastupdate_user_id)
SELECT 28001, 'HQ', 'HQ01', 'STORE01', 'Main Store', 'A', 'N', 'N', 'ADMIN', 'ADMIN'
WHERE NOT EXISTS (SELECT 1 FROM storemas WHERE store_id = 'STORE01');

INSERT INTO storemas_loc (rec_key, org_id, loc_id, store_id)
SELECT 28001, 'HQ', 'HQ01', 'STORE01'
WHERE NOT EXISTS (SELECT 1 FROM storemas_loc WHERE loc_id = 'HQ01' AND store_id = 'STORE01');

-- EP_LOC.STORE_ID: the location's default store, which new document lines take (getDefaultStoreId).
UPDATE ep_loc SET store_id = 'STORE01' WHERE loc_id = 'HQ01' AND store_id IS NULL;

-- WHMAS, WHZONEMAS: one warehouse with one zone (WHBINMAS requires a zone; no job maintains zones).
INSERT INTO whmas (rec_key, wh_id, name, country_id, create_user_id, lastupdate_user_id)
SELECT 28001, 'WH01', 'Main Warehouse', 'US', 'ADMIN', 'ADMIN'
WHERE NOT EXISTS (SELECT 1 FROM whmas WHERE wh_id = 'WH01');

INSERT INTO whzonemas (rec_key, wh_id, whzone_id, name)
SELECT 28001, 'WH01', 'Z01', 'Zone 1'
WHERE NOT EXISTS (SELECT 1 FROM whzonemas WHERE wh_id = 'WH01' AND whzone_id = 'Z01');

-- POS_VIP_CLASS: one active member class (POSVIP), no discount, one point a unit.
INSERT INTO pos_vip_class (rec_key, org_id, class_id, class_name, status_flg, vip_disc, vip_point_coef,
                           birthday_point_coef, upgrade_points, apply_min_retail_price)
SELECT 28001, 'HQ', 'STD', 'Standard', 'A', 0, 1, 1, 0, 'N'
WHERE NOT EXISTS (SELECT 1 FROM pos_vip_class WHERE org_id = 'HQ' AND class_id = 'STD');

-- TRUCKMAS, DRIVERMAS: one truck and its driver (TRUCKROUTE).
INSERT INTO truckmas (rec_key, truck_id, name)
SELECT 28001, 'T01', 'Truck 1'
WHERE NOT EXISTS (SELECT 1 FROM truckmas WHERE truck_id = 'T01');

INSERT INTO drivermas (rec_key, time_stamp, driver_id, name, truck_id)
SELECT 28001, '1', 'D01', 'Driver 1', 'T01'
WHERE NOT EXISTS (SELECT 1 FROM drivermas WHERE driver_id = 'D01');

-- DOC_TABLE: the tables of the work flow that WFBUILD (opened from WFMAS's design action)
-- downloads by its app code (DocumentDownloader): the main table WFMAS (MAIN_FLG 'Y') and its
-- line tables (their MAIN_REC_KEY is WFMAS's REC_KEY).
INSERT INTO doc_table (rec_key, app_code, table_name, main_flg)
SELECT v.rec_key, 'WFBUILD', v.table_name, v.main_flg
FROM (VALUES
        (28001, 'WFMAS', 'Y'),
        (28002, 'WFMAS_NODE', 'N'),
        (28003, 'WFMAS_NODE_TASK', 'N'),
        (28004, 'WFMAS_NODE_CHECK', 'N'),
        (28005, 'WFMAS_LINE', 'N'),
        (28006, 'WFMAS_ALERT', 'N')
     ) AS v (rec_key, table_name, main_flg)
WHERE NOT EXISTS (SELECT 1 FROM doc_table d WHERE d.app_code = 'WFBUILD' AND d.table_name = v.table_name);

-- WFNODEGROUP, WFNODE, WFTASK: the palette of the work-flow designer (WFBUILD): one group with one
-- node, and one task; node type 'S' as WFNODE gives a new node, not system rows (SYS_FLG 'N').
INSERT INTO wfnodegroup (rec_key, org_id, wfnodegroup_id, name)
SELECT 28001, 'HQ', 'GENERAL', 'General'
WHERE NOT EXISTS (SELECT 1 FROM wfnodegroup WHERE wfnodegroup_id = 'GENERAL');

INSERT INTO wfnode (rec_key, org_id, node_id, name, wfnodegroup_id, node_type, sys_flg, lead_time,
                    create_user_id, lastupdate_user_id)
SELECT 28001, 'HQ', 'APPROVAL', 'Approval', 'GENERAL', 'S', 'N', 0, 'ADMIN', 'ADMIN'
WHERE NOT EXISTS (SELECT 1 FROM wfnode WHERE node_id = 'APPROVAL');

INSERT INTO wftask (rec_key, org_id, task_id, name, node_type, sys_flg, lead_time, create_user_id, lastupdate_user_id)
SELECT 28001, 'HQ', 'REVIEW', 'Review', 'S', 'N', 0, 'ADMIN', 'ADMIN'
WHERE NOT EXISTS (SELECT 1 FROM wftask WHERE task_id = 'REVIEW');

-- EP_SYN_TABLE: a table that is synchronised to the sites (FILESET; CopyMasterAction copies the
-- rows of the listed tables): the item master.
INSERT INTO ep_syn_table (rec_key, time_stamp, table_name)
SELECT 28001, '1', 'STKMAS'
WHERE NOT EXISTS (SELECT 1 FROM ep_syn_table WHERE table_name = 'STKMAS');

-- EP_APP_PRIVILEGE: the privileges the apps check by name (checkPrivilege with an app code and a
-- privilege id), of type 'P' as the role app (ROLE) grants them; EP_ROLE_APP_PRIVILEGE: all of them
-- granted to the role ADMIN, under the role (MAIN_REC_KEY: its REC_KEY 1 of seed.sql) and its app
-- row (MAS_REC_KEY) as ROLE writes them (a privilege that is defined is refused to a user whose roles lack it; the
-- administrator ADMIN passes every check).
INSERT INTO ep_app_privilege (rec_key, time_stamp, app_code, pri_id, pri_name, pri_type)
SELECT 28000 + ROW_NUMBER() OVER (ORDER BY v.app_code, v.pri_id), '1', v.app_code, v.pri_id, v.pri_id, 'P'
FROM (VALUES
        ('ATTACH', 'DELETE'), ('ATTACH', 'DELETEATTACH'), ('CINV', 'UPDATE'), ('CRMOPP', 'VIEWALL'),
        ('CUSTOMER', 'ACC'), ('CUSTOMER', 'CRLIMIT'), ('CUSTOMER', 'NEW'), ('CUSTOMER', 'PARENT'),
        ('CUSTOMER', 'TERMS'), ('DN', 'CHANGEPRICE'), ('DN', 'CHANGETAX'), ('DN', 'CHANGETERM'),
        ('DN', 'CUSTID'), ('DN', 'DLYADDR'), ('DN', 'SUMMARY'), ('DP', 'SUMMARY'), ('ECORDER', 'UPDATE'),
        ('ENQPO', 'BATCHDUEDATE'), ('ENQSAPAY', 'UPDATE'), ('FYEAR', 'OPENFLG'), ('GR', 'SUMMARY'),
        ('INVINR', 'LISTPRICE'), ('INVTAKE', 'COPYQTY'), ('INVTRNP', 'LISTPRICE'),
        ('INVTRNT', 'EDITINVTRNFLG'), ('INVTRNT', 'LISTPRICE'), ('NRIN', 'VIEWOTHER'),
        ('NSUPP', 'BANKINFO'), ('PDPA', 'PDPA'), ('PO', 'SUMMARY'), ('POSNN', 'SYSAMT'),
        ('POSVIP', 'CLASSID'), ('POSVIP', 'NEW'), ('POSVIP', 'PURGELOCK'), ('PPCARD', 'SHOPCONT'),
        ('PROJNOTE', 'COMDLYDATE'), ('PROJNOTE', 'EXPDLYDATE'), ('PROJNOTE', 'SALESMAN'),
        ('QUOT', 'CHANGEPRICE'), ('QUOT', 'CHANGETAX'), ('QUOT', 'CHANGETERM'), ('QUOT', 'COSTPRICE'),
        ('QUOT', 'LISTPRICE'), ('QUOT', 'PURPRICE'), ('QUOT', 'SALEPRICE'), ('QUOT', 'SUMMARY'),
        ('RNC', 'CHANGEPRICE'), ('RNC', 'CHANGETAX'), ('RNC', 'CHANGETERM'), ('RNC', 'COSTPRICE'),
        ('RNC', 'EDITCOST'), ('RNC', 'TRNCOSTPRICE'), ('SA', 'BATCHDUPLICATE'), ('SA', 'CHANGELUMPSUM'),
        ('SA', 'CHANGEPRICE'), ('SA', 'CHANGETAX'), ('SA', 'CHANGETERM'), ('SACHG', 'CHANGEPRICE'),
        ('SACHG', 'CHANGETAX'), ('SACHG', 'CHANGETERM'), ('SAST', 'RETAILPRICE'), ('SCRN', 'CHANGEPRICE'),
        ('SHOPPOSA', 'UPDATE'), ('SHOPTASKLIST', 'CHANGE'), ('SHOPTASKLIST', 'CONFIRM'),
        ('SINV', 'CHANGEPRICE'), ('SO', 'B2BPOSTKPRICE'), ('SO', 'CHANGEPRICE'), ('SO', 'CHANGETAX'),
        ('SO', 'CHANGETERM'), ('SO', 'GENMPS'), ('SO', 'SUMMARY'), ('SOCHG', 'CHANGETAX'),
        ('SOCHG', 'CHANGETERM'), ('SOCHG', 'PRICE'), ('SOCHG', 'QTY'), ('SPBSTK', 'PURPRICE'),
        ('STKMAS', 'COSTPRICE'), ('STKQTYX', 'CUSTID'), ('STKQTYX', 'SUPPID'), ('SUPPLIER', 'ACC'),
        ('SUPPLIER', 'CRLIMIT'), ('SUPPLIER', 'DLYRATIO'), ('SUPPLIER', 'PARENT'), ('SUPPLIER', 'TERMS'),
        ('WFDMAS', 'ACKNODE'), ('WFDMAS', 'COMNODE')
     ) AS v (app_code, pri_id)
WHERE NOT EXISTS (SELECT 1 FROM ep_app_privilege p WHERE p.app_code = v.app_code AND p.pri_id = v.pri_id);

INSERT INTO ep_role_app_privilege (rec_key, time_stamp, main_rec_key, mas_rec_key, role_id, app_code, pri_id)
SELECT p.rec_key, '1', 1, (SELECT MIN(a.rec_key) FROM ep_role_app a WHERE a.role_id = 'ADMIN' AND a.app_code = p.app_code),
       'ADMIN', p.app_code, p.pri_id
FROM ep_app_privilege p
WHERE NOT EXISTS (SELECT 1 FROM ep_role_app_privilege r
                  WHERE r.role_id = 'ADMIN' AND r.app_code = p.app_code AND r.pri_id = p.pri_id);

-- EP_APP_SETTING: STKMAS gives a new item its type (TYPE, one of the item types of
-- StkmasTrigger) and the user's organisation (ORG 'A'); PON and DNN let the supplier / customer,
-- currency and tax be entered (EDITCURRRATE 'Y'; otherwise they are read-only although required).
INSERT INTO ep_app_setting (rec_key, time_stamp, app_code, set_id, set_name, set_string)
SELECT v.rec_key, '1', v.app_code, v.set_id, v.set_name, v.set_string
FROM (VALUES
        (28001, 'STKMAS', 'TYPE', 'Type of a new item', 'F'),
        (28002, 'STKMAS', 'ORG', 'Organisation of a new item', 'A'),
        (28003, 'PON', 'EDITCURRRATE', 'Edit supplier, currency and tax', 'Y'),
        (28004, 'DNN', 'EDITCURRRATE', 'Edit customer, currency and tax', 'Y')
     ) AS v (rec_key, app_code, set_id, set_name, set_string)
WHERE NOT EXISTS (SELECT 1 FROM ep_app_setting s WHERE s.app_code = v.app_code AND s.set_id = v.set_id);

-- EP_PACK: a package of one's own beside "standard" (seed-apps.sql). SYSCFG changes the configs of
-- a package other than "standard" only (ConfigPM: the standard package is read-only).
INSERT INTO ep_pack (rec_key, time_stamp, pack_id, pack_name)
SELECT 28001, '1', 'custom', 'Custom' WHERE NOT EXISTS (SELECT 1 FROM ep_pack WHERE pack_id = 'custom');

-- CRMSUBJECT: one subject, which CRMOPPN's opportunities require (no job maintains subjects).
INSERT INTO crmsubject (rec_key, time_stamp, org_id, subject_id, name)
SELECT 28001, '1', 'HQ', 'SUBJ01', 'General enquiry' WHERE NOT EXISTS (SELECT 1 FROM crmsubject WHERE subject_id = 'SUBJ01');

-- CLAIMMAS: one active claim type of the organisation (CLAIMN's line: CLAIMMASACTIVE; it takes the
-- expense account 5000 and its currency); CSRCLAIM: one claim of CSRMASN / CSRINN's head;
-- PROPERTYMAS: one property of the organisation with its stall (RAN's head, PROPERTYORG, which
-- RAN copies the stall from); RENTALCHGMAS: one charge, type A (RAN's and RACHGN's lines);
-- MLCHG: one charge (MLBILLN's line); MLOWNER: the owner the seeded customer is (MLBILLN's head
-- takes its account from MLOWNERCUST and reads the customer of that id). No job writes them.
INSERT INTO claimmas (rec_key, time_stamp, org_id, claim_id, name, acc_id, status_flg)
SELECT 28001, '1', 'HQ', 'CLAIM01', 'Travel', '5000', 'A' WHERE NOT EXISTS (SELECT 1 FROM claimmas WHERE claim_id = 'CLAIM01');

INSERT INTO csrclaim (rec_key, time_stamp, org_id, csrclaim_id, name)
SELECT 28001, '1', 'HQ', 'CSRC01', 'Warranty claim' WHERE NOT EXISTS (SELECT 1 FROM csrclaim WHERE csrclaim_id = 'CSRC01');

INSERT INTO propertymas (rec_key, time_stamp, org_id, status_flg, property_id, name, shop_id, stall_no, stall_name,
                         country_id, state_id, city_id, water_unit_price, electricity_unit_price,
                         washing_unit_price, washing_max_amt, create_user_id, lastupdate_user_id)
SELECT 28001, '1', 'HQ', 'A', 'PROP01', 'Property 1', 'SHOP01', 'S01', 'Stall 1', 'US', 'NY', 'NYC', 0, 0, 0, 0, 'ADMIN', 'ADMIN'
WHERE NOT EXISTS (SELECT 1 FROM propertymas WHERE property_id = 'PROP01');

INSERT INTO rentalchgmas (rec_key, chg_id, chg_type, name)
SELECT 28001, 'RENT', 'A', 'Rent' WHERE NOT EXISTS (SELECT 1 FROM rentalchgmas WHERE chg_id = 'RENT');

INSERT INTO mlchg (rec_key, chg_id, chg_no, name)
SELECT 28001, 'MLCHG01', '1', 'Handling charge' WHERE NOT EXISTS (SELECT 1 FROM mlchg WHERE chg_id = 'MLCHG01');

INSERT INTO mlowner (rec_key, mlowner_id, name, owner_type, country_id)
SELECT 28001, 'CUST01', 'Customer', 'C', 'US' WHERE NOT EXISTS (SELECT 1 FROM mlowner WHERE mlowner_id = 'CUST01');

-- EP_ADDRTYPE: one address type, which CUSTOMER's addresses require (ADDRTYPE lookup, no app
-- makes them); CRMTITLE: one title of the organisation (CUSTOMER's contacts, CRMTITLE lookup).
INSERT INTO ep_addrtype (rec_key, time_stamp, addr_id, name)
SELECT 28001, '1', 'MAIN', 'Main address' WHERE NOT EXISTS (SELECT 1 FROM ep_addrtype WHERE addr_id = 'MAIN');

INSERT INTO crmtitle (rec_key, time_stamp, org_id, title_id, name)
SELECT 28001, '1', 'HQ', 'MR', 'Mr.' WHERE NOT EXISTS (SELECT 1 FROM crmtitle WHERE title_id = 'MR');
