-- Settings that apps read when they open and use without a fallback (a missing row there is a
-- NullPointerException): added only if missing. The FTP settings point the attachment and picture
-- transfers at the FTP server on this machine that scripts/start.sh starts (scripts/ftp-server.sh,
-- anonymous, port 2121). Loaded by scripts/db-setup.sh.

-- EP_SYS_SETTING: FTP servers of attachments (FTP_*) and of pictures/chat files (SYNFTP_*);
-- FTP_FILE / HOME_FILE are the folders the apps look for in the URL; mode P = passive; a file size
-- limit of 0 KB means no limit; MAXHISTORY: the days of history the document input's history tabs
-- show.
INSERT INTO ep_sys_setting (rec_key, time_stamp, set_id, set_string)
SELECT v.rec_key, '1', v.set_id, v.set_string
FROM (VALUES
        (11, 'FTP_SERVER', 'ftp://localhost:2121/FTP_FILE/'),
        (12, 'FTP_SERVER_USER', 'anonymous'),
        (13, 'FTP_SERVER_PWD', ''),
        (14, 'FTP_MODE', 'P'),
        (15, 'SYNFTP_SERVER', 'ftp://localhost:2121/HOME_FILE/'),
        (16, 'SYNFTP_SERVER_USER', 'anonymous'),
        (17, 'SYNFTP_SERVER_PWD', ''),
        (18, 'SYNFTP_MODE', 'P'),
        (19, 'SYNFTP_FILESIZE', '0'),
        (20, 'MAXHISTORY', '90')
     ) AS v (rec_key, set_id, set_string)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_setting s WHERE s.set_id = v.set_id);
-- a database made before the FTP server came keeps the address without its port until this update
UPDATE ep_sys_setting SET set_string = REPLACE(set_string, 'ftp://localhost/', 'ftp://localhost:2121/')
WHERE set_id IN ('FTP_SERVER', 'SYNFTP_SERVER') AND set_string LIKE 'ftp://localhost/%';

-- EP_SYS_SETTING: the decimal places of a line's unit price, total and tax, which the old faces'
-- and the document totals' calculators parse with no fallback (2, the places the others fall back
-- to); REC_KEY continues after the highest one there.
INSERT INTO ep_sys_setting (rec_key, time_stamp, set_id, set_string)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_setting) + v.sort_num, '1', v.set_id, v.set_string
FROM (VALUES
        (1, 'UNITPRICEROUND', '2'),
        (2, 'LINETOTALROUND', '2'),
        (3, 'LINETAXROUND', '2')
     ) AS v (sort_num, set_id, set_string)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_setting s WHERE s.set_id = v.set_id);

-- EP_SYS_SETTING: the package whose apps the role app lists (PrivilegeModel: SYS_PACKAGE, the
-- package "standard" of seed-apps.sql), and the a2 faces (USE_MIGRATING_APPS: 'Y' opens ...2.X of an
-- APP_URL ...ui.X where there is one; N, the value of a missing row).
INSERT INTO ep_sys_setting (rec_key, time_stamp, set_id, set_string)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_setting) + v.sort_num, '1', v.set_id, v.set_string
FROM (VALUES
        (1, 'SYS_PACKAGE', 'standard'),
        (2, 'USE_MIGRATING_APPS', 'N')
     ) AS v (sort_num, set_id, set_string)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_setting s WHERE s.set_id = v.set_id);

-- EP_APP_SETTING: BANKREV of the ageing reports (bank revaluation included: N), VIPCUST of the POS
-- (who a sale is for: A = the VIP master, B = customers), the tabs of the stock enquiry STKQTYX and of the
-- shipment schedule MLSCH (their order; N hides one).
INSERT INTO ep_app_setting (rec_key, time_stamp, app_code, set_id, set_name, set_string)
SELECT v.rec_key, '1', v.app_code, v.set_id, v.set_name, v.set_string
FROM (VALUES
        (1, 'APAGE', 'BANKREV', 'Bank revaluation', 'N'),
        (2, 'ARAGE', 'BANKREV', 'Bank revaluation', 'N'),
        (3, 'POSN', 'VIPCUST', 'VIP or customer', 'A'),
        (4, 'STKQTYX', 'DISPSTKQTYINFO', 'Stock information tab', '1'),
        (5, 'STKQTYX', 'DISPTRACESTKQTY', 'Stock trace tab', '2'),
        (6, 'STKQTYX', 'DISPINVPOSTLINE', 'Inventory posting tab', '3'),
        (7, 'STKQTYX', 'DISPINVQTY', 'Inventory quantity tab', '4'),
        (8, 'STKQTYX', 'DISPALT', 'Alternative items tab', '5'),
        (9, 'STKQTYX', 'DISPRET', 'Related items tab', '6'),
        (10, 'STKQTYX', 'DISPWHSUMDTL', 'Warehouse summary tab', '7'),
        (11, 'STKQTYX', 'DISPINVSTOREATTR', 'Store attributes tab', '8'),
        (12, 'MLSCH', 'DISPSO', 'Sales order tab', '1'),
        (13, 'MLSCH', 'DISPPO', 'Purchase order tab', '2'),
        (14, 'MLSCH', 'DISPPICKLIST', 'Pick list tab', '3'),
        (15, 'MLSCH', 'DISPPALLET', 'Pallet tab', '4'),
        (16, 'MLSCH', 'DISPTRUCKNOTE', 'Truck note tab', '5'),
        (17, 'MLSCH', 'DISPMLD', 'Delivery tab', '6'),
        (18, 'MLSCH', 'DISPMLBILL', 'Bill tab', '7'),
        (19, 'MLSCH', 'DISPUNPICK', 'Unpicked tab', '8'),
        (20, 'MLSCH', 'DISPUNPACK', 'Unpacked tab', '9'),
        (21, 'MLSCH', 'DISPUNLOAD', 'Unloaded tab', '10'),
        (22, 'MLSCH', 'DISPLOG', 'Truck note log tab', '11'),
        (23, 'MLSCH', 'DISPEDITLOG', 'Edit log tab', '12')
     ) AS v (rec_key, app_code, set_id, set_name, set_string)
WHERE NOT EXISTS (SELECT 1 FROM ep_app_setting s WHERE s.app_code = v.app_code AND s.set_id = v.set_id);

-- EP_APP_SETTING: XPOS adds a scanned line at the end of the sale (FIRSTLINE 'N'; 'Y' puts it first).
INSERT INTO ep_app_setting (rec_key, time_stamp, app_code, set_id, set_name, set_string)
SELECT 28005, '1', 'XPOS', 'FIRSTLINE', 'New line first', 'N'
WHERE NOT EXISTS (SELECT 1 FROM ep_app_setting s WHERE s.app_code = 'XPOS' AND s.set_id = 'FIRSTLINE');

-- EP_APP_SETTING: RNCN lets the customer, currency and tax of a return note be entered
-- (EDITCURRRATE 'Y'; otherwise they are read-only although custId and taxId are required, as for
-- PON and DNN in seed-masters.sql) and offers Transfer from invoice (TRANSFER 3 'Y'); GORDERN's
-- colours of the actual quantities, as red, green, blue (BusinessUtility.getColor: ACTQTYBACKGROUND,
-- ACTQTYDIFFBACKGROUND where they differ from the ordered quantities, FINISHQTYBACKGROUND); the change
-- lists SACHG and RACHG, which add no document of their own, offer their Copy (COPY 1 'Y'); SON's and
-- QUOTN's Input puts a picked item on a line with quantity 1 (DEFQTY; empty, the line has none).
INSERT INTO ep_app_setting (rec_key, time_stamp, app_code, set_id, set_no, set_name, set_string)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_app_setting) + v.sort_num, '1', v.app_code, v.set_id,
       CAST(v.set_no AS SMALLINT), v.set_name, v.set_string
FROM (VALUES
        (1, 'RNCN', 'EDITCURRRATE', NULL, 'Edit customer, currency and tax', 'Y'),
        (2, 'RNCN', 'TRANSFER', 3, 'Transfer from invoice', 'Y'),
        (3, 'GORDERN', 'ACTQTYBACKGROUND', NULL, 'Colour of the actual quantities', '200,255,200'),
        (4, 'GORDERN', 'ACTQTYDIFFBACKGROUND', NULL, 'Colour of the actual quantities that differ', '255,200,200'),
        (5, 'GORDERN', 'FINISHQTYBACKGROUND', NULL, 'Colour of the finished quantities', '200,200,255'),
        (6, 'SACHGN', 'COPY', 1, 'Copy from sales', 'Y'),
        (7, 'RACHGN', 'COPY', 1, 'Copy from rental agreement', 'Y'),
        (8, 'SON', 'DEFQTY', NULL, 'Default quantity', '1'),
        (9, 'QUOTN', 'DEFQTY', NULL, 'Default quantity', '1')
     ) AS v (sort_num, app_code, set_id, set_no, set_name, set_string)
WHERE NOT EXISTS (SELECT 1 FROM ep_app_setting s WHERE s.app_code = v.app_code AND s.set_id = v.set_id
                  AND s.set_no IS NOT DISTINCT FROM CAST(v.set_no AS SMALLINT));

-- The system settings as SYSSET lists and saves them: a setting is edited under a group row (REF_SET_ID
-- the group's SET_ID; the group row holds no value) and shown to the administrators (ADMIN_FLG 'Y').
-- The seeded settings stand in one group GENERAL. (The app settings get their groups and the
-- organisation's rows with the rows of scripts/gen-app-settings.py, loaded after this file.)
INSERT INTO ep_sys_setting (rec_key, time_stamp, set_id, set_name, admin_flg)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_setting) + 1, '1', 'GENERAL', 'General', 'Y'
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_setting WHERE set_id = 'GENERAL');

UPDATE ep_sys_setting SET ref_set_id = 'GENERAL' WHERE ref_set_id IS NULL AND set_id <> 'GENERAL';

UPDATE ep_sys_setting SET admin_flg = 'Y' WHERE admin_flg IS NULL;

UPDATE ep_sys_setting SET set_name = set_id WHERE set_name IS NULL;
