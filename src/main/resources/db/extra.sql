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
