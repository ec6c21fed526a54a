-- The plainest rows the start needs: one site, organisation, location and currency, the start
-- user (ADMIN, password "admin", stored as the log-in check compares it: the lower-case hex SHA-1
-- of the password) with its role at the location, the language, the version and the system
-- settings the start reads. Loaded by scripts/db-setup.sh; every row is added only if missing.
-- EP_APP rows (one per job) are added by the jobs' own seed files (seed-*.sql).

-- SYS_SITE: LaunchUtility.setupSite takes the first row's SITE_NUM; the log-in needs a MAC_KEY.
INSERT INTO sys_site (rec_key, site_num, mac_key)
SELECT 1, 1, 'LOCAL' WHERE NOT EXISTS (SELECT 1 FROM sys_site);

-- EP_VERSION: the log-in checks the site against the highest EP_VER_NUM.
INSERT INTO ep_version (rec_key, time_stamp, ep_ver_num, ep_version, online_flg)
SELECT 1, '1', 1, '1', 'N' WHERE NOT EXISTS (SELECT 1 FROM ep_version WHERE rec_key = 1);

-- EP_LANG: the languages of the log-in dialog.
INSERT INTO ep_lang (rec_key, time_stamp, charset, description, name)
SELECT 1, '1', 'eng', 'English', 'English' WHERE NOT EXISTS (SELECT 1 FROM ep_lang WHERE charset = 'eng');

-- EP_CURR: the home currency of the organisation.
INSERT INTO ep_curr (rec_key, time_stamp, org_id, curr_id, name, curr_rate, xcurr_rate, round_point)
SELECT 1, '1', 'HQ', 'USD', 'US Dollar', 1, 1, 2
WHERE NOT EXISTS (SELECT 1 FROM ep_curr WHERE org_id = 'HQ' AND curr_id = 'USD');

-- EP_ORG, EP_LOC: one organisation with one location, whose default store (seed-masters.sql) new
-- delivery note lines and kit lines take (DNN, SON).
INSERT INTO ep_org (rec_key, time_stamp, org_id, name, org_name, curr_id, xcurr_id, create_date)
SELECT 1, '1', 'HQ', 'Head Office', 'Head Office', 'USD', 'USD', TIMESTAMP '2024-01-01 00:00:00'
WHERE NOT EXISTS (SELECT 1 FROM ep_org WHERE org_id = 'HQ');

INSERT INTO ep_loc (rec_key, time_stamp, org_id, loc_id, name, loc_name, status_flg, store_id)
SELECT 1, '1', 'HQ', 'HQ01', 'Head Office', 'Head Office', 'A', 'STORE01'
WHERE NOT EXISTS (SELECT 1 FROM ep_loc WHERE loc_id = 'HQ01');

-- EP_USER: the start user, an administrator (sees every location and app).
INSERT INTO ep_user (rec_key, time_stamp, org_id, user_id, name, user_pwd, status_flg, admin_flg,
                     char_set, layout_adjust_flg, pwd_force_change, pwd_lock_flg)
SELECT 1, '1', 'HQ', 'ADMIN', 'Administrator', 'd033e22ae348aeb5660fc2140aec35850c4da997', 'A', 'Y',
       'eng', 'N', 'N', 'N'
WHERE NOT EXISTS (SELECT 1 FROM ep_user WHERE user_id = 'ADMIN');

-- EP_USER_PWD_CONT: the start user's password control (USER's Edit PWD Cont), set when the
-- database was made, not forced to change.
INSERT INTO ep_user_pwd_cont (rec_key, time_stamp, user_id, pwd_init_date, pwd_force_change, pwd_lock_flg)
SELECT 1, '1', 'ADMIN', CURRENT_DATE, 'N', 'N'
WHERE NOT EXISTS (SELECT 1 FROM ep_user_pwd_cont WHERE user_id = 'ADMIN');

-- EP_ROLE, EP_USER_LOC, EP_USER_LOC_ROLE: the user's role at the location.
INSERT INTO ep_role (rec_key, time_stamp, org_id, role_id, name, create_user_id, lastupdate_user_id)
SELECT 1, '1', 'HQ', 'ADMIN', 'Administrator', 'ADMIN', 'ADMIN'
WHERE NOT EXISTS (SELECT 1 FROM ep_role WHERE role_id = 'ADMIN');

INSERT INTO ep_user_loc (rec_key, time_stamp, user_id, loc_id, login_flg)
SELECT 1, '1', 'ADMIN', 'HQ01', 'Y'
WHERE NOT EXISTS (SELECT 1 FROM ep_user_loc WHERE user_id = 'ADMIN' AND loc_id = 'HQ01');

INSERT INTO ep_user_loc_role (rec_key, time_stamp, user_id, loc_id, role_id, create_date, create_user_id)
SELECT 1, '1', 'ADMIN', 'HQ01', 'ADMIN', TIMESTAMP '2024-01-01 00:00:00', 'ADMIN'
WHERE NOT EXISTS (SELECT 1 FROM ep_user_loc_role WHERE user_id = 'ADMIN' AND loc_id = 'HQ01' AND role_id = 'ADMIN');

-- EP_SYS_SETTING: the system settings the start reads (the others keep the code's defaults), in
-- SYSSET's group GENERAL (seed-settings.sql), shown to the administrators under their id.
INSERT INTO ep_sys_setting (rec_key, time_stamp, set_id, set_string, set_name, ref_set_id, admin_flg)
SELECT v.rec_key, '1', v.set_id, v.set_string, v.set_id, 'GENERAL', 'Y'
FROM (VALUES
        (1, 'SYS_NEW_FACE', 'Y'),
        (2, 'WSTIMEOUT', '1'),
        (3, 'DEBUGMSG', 'N'),
        (4, 'KEYCONT', 'N'),
        (5, 'PWDCONT', 'N'),
        (6, 'SYSDATE', 'N'),
        (7, 'USERCHANGEPWD', 'Y'),
        (8, 'PDPA', 'N'),
        (9, 'DATEFORMAT', 'yyyy-MM-dd'),
        (10, 'DATETIMEFORMAT', 'yyyy-MM-dd HH:mm:ss')
     ) AS v (rec_key, set_id, set_string)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_setting s WHERE s.set_id = v.set_id);
