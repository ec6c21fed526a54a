#!/usr/bin/env python3
"""Writes the DOC_TABLE rows (SQL) of the document apps: for each app class (new face, extends
AbstractApplication) XN that builds a Document, the rows under code X (the app code less its last
letter, as the readers of DOC_TABLE shorten it: GRN -> GR): the table of the Document's head block
(MAIN_FLG Y) and of each block under it (addSubBlock) whose table has MAIN_REC_KEY, by which
DocumentDownloader reads them (MAIN_FLG N); and the head and line tables of the apps a copy action
copies from or to that have no such class (see below). Rows present are kept.
Usage: gen-doctable.py [PROJECT_DIR] > doctable.sql
"""
import glob
import os
import re
import sys

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), '..'))


def to_database_style(name):
    return re.sub(r'(?<=.)(?<!_)([A-Z])', r'_\1', name).upper()


def block_entity(src, var):
    """The entity of a block variable: var = new Block(E.class, ...) or var = create...() whose body makes one."""
    assigned = re.search(r'(?:this\.)?\b%s\s*=\s*(?:new (?:[\w.]+\.)?Block\(\s*(?:[\w.]+\.)?(\w+)\.class|(?:this\.)?(\w+)\()' % var, src)
    if not assigned or assigned.group(1):
        return assigned and assigned.group(1)
    body = re.search(r'Block\s+%s\s*\([^)]*\)\s*\{' % assigned.group(2), src)
    block = body and re.compile(r'new (?:[\w.]+\.)?Block\(\s*(?:[\w.]+\.)?(\w+)\.class').search(src, body.end())
    return block.group(1) if block else None


rows = {}
copies = set()
for path in sorted(glob.glob(os.path.join(ROOT, '*', 'src', 'main', 'java', 'com', 'solrolin', 'app', '*', '*.java'))
                   + glob.glob(os.path.join(ROOT, 'src', 'main', 'java', 'com', 'solrolin', 'app', '*', '*.java'))):
    name = os.path.basename(path)[:-5]
    with open(path, encoding='utf-8', errors='replace') as f:
        src = f.read()
    copies.update(re.findall(r'"([A-Z]+)"', ''.join(re.findall(r'super\([^;]*', src))) if 'extends DefaultCopyAction' in src else [])
    head = re.search(r'new (?:com\.bririren\.framework\.)?Document\(\s*(?:this\.)?(\w+)\s*[,)]', src)
    if not name.endswith('N') or 'extends AbstractApplication' not in src or not head or not block_entity(src, head.group(1)):
        continue
    tables = rows.setdefault(name[:-1], {})
    tables[to_database_style(block_entity(src, head.group(1)))] = 'Y'
    edges = re.findall(r'(?:this\.)?(\w+)\.addSubBlock\(\s*(?:this\.)?(\w+)\s*\)', src)
    reached = [head.group(1)]
    for var in reached:
        for parent, child in edges:
            if parent == var and child not in reached:
                reached.append(child)
                if block_entity(src, child):
                    tables.setdefault(to_database_style(block_entity(src, child)), 'N')

# The apps a copy action (DefaultCopyAction) copies from or to whose editor builds no Document (an
# old face, as INVTRNTN, or none in this source, as MATRN): the head table XMAS and its lines XLINE
# under the document code X (the app code less a last N: MATRRN -> MATRR), where XMAS has an entity
entities = set(os.path.basename(path)[:-5] for path in glob.glob(os.path.join(ROOT, '*', 'src', 'main', 'java', 'com', '*', '*', 'entity', '*.java'))
               + glob.glob(os.path.join(ROOT, 'src', 'main', 'java', 'com', '*', '*', 'entity', '*.java')))
for code in sorted(copies):
    code = code[:-1] if code.endswith('N') else code
    if code.capitalize() + 'mas' in entities:
        rows.setdefault(code, {code + 'MAS': 'Y', code + 'LINE': 'N'})

print('INSERT INTO doc_table (rec_key, app_code, table_name, main_flg)')
print('SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM doc_table) + row_number() OVER (), v.app_code, v.table_name, v.main_flg')
print('FROM (VALUES')
print(',\n'.join("    ('%s', '%s', '%s')" % (code, table, flag) for code in sorted(rows) for table, flag in rows[code].items()))
print(') AS v (app_code, table_name, main_flg)')
print("WHERE (v.main_flg = 'Y' OR EXISTS (SELECT 1 FROM information_schema.columns c WHERE c.table_schema = 'public'")
print("       AND c.table_name = lower(v.table_name) AND c.column_name = 'main_rec_key'))")
print('  AND NOT EXISTS (SELECT 1 FROM doc_table d WHERE d.app_code = v.app_code AND d.table_name = v.table_name);')
