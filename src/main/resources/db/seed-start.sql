-- START (com.bririren.start): a bulletin on the bulletin board of the seeded organisation HQ and a
-- mail in the inbox of the seeded user ADMIN, with the names the bulletin card shows for the
-- bulletin's type and status (EP_SYS_CONSTANT, read by SystemConstantMarks.Bulletin_Type and
-- Bulletin_StatusFlg). Loaded by scripts/db-setup.sh; every row is added only if missing.

-- EP_SYS_CONSTANT: BULLETIN.TYPE and BULLETIN.STATUS_FLG (BulletinDBT leaves out status C); REC_KEY
-- continues after the highest one there (seed-constants.sql numbers its rows the same way).
INSERT INTO ep_sys_constant (rec_key, time_stamp, table_name, col_name, value, value_name)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_sys_constant) + v.sort_num, '1', v.table_name, v.col_name, v.value, v.value_name
FROM (VALUES
        (1, 'BULLETIN', 'TYPE', 'G', 'General'),
        (2, 'BULLETIN', 'TYPE', 'N', 'Notice'),
        (3, 'BULLETIN', 'STATUS_FLG', 'A', 'Active'),
        (4, 'BULLETIN', 'STATUS_FLG', 'C', 'Closed')
     ) AS v (sort_num, table_name, col_name, value, value_name)
WHERE NOT EXISTS (SELECT 1 FROM ep_sys_constant c
                  WHERE c.table_name = v.table_name AND c.col_name = v.col_name AND c.value = v.value);

-- BULLETIN: one active bulletin for HQ.
INSERT INTO bulletin (rec_key, time_stamp, org_id, type, status_flg, subject, content,
                      create_user_id, create_date, lastupdate_user_id, lastupdate)
SELECT 1, '1', 'HQ', 'G', 'A', 'Welcome to the Enterprise Browser',
       'This bulletin board shows the notices of your organisation. Select a bulletin to read it here.',
       'ADMIN', TIMESTAMP '2024-01-01 09:00:00', 'ADMIN', TIMESTAMP '2024-01-01 09:00:00'
WHERE NOT EXISTS (SELECT 1 FROM bulletin WHERE rec_key = 1);

-- EP_MAIL: one new (status N) internal mail in ADMIN's inbox.
INSERT INTO ep_mail (rec_key, time_stamp, org_id, loc_id, from_user_id, to_user_id, to_list, cc_list,
                     subject, message, status_flg, reserve_flg, attach_flg, create_date, send_date)
SELECT 1, '1', 'HQ', 'HQ01', 'ADMIN', 'ADMIN', 'ADMIN', '',
       'Welcome', 'Internal mails of the users of this system arrive here.', 'N', 'N', 'N',
       TIMESTAMP '2024-01-01 09:00:00', TIMESTAMP '2024-01-01 09:00:00'
WHERE NOT EXISTS (SELECT 1 FROM ep_mail WHERE rec_key = 1);
