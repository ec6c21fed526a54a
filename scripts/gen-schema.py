#!/usr/bin/env python3
"""Writes the PostgreSQL schema (CREATE TABLE statements) for the entity and bean classes.

One table per class of com.bririren.pst.entity, com.solrolin.epbett.entity and com.bririren.beans
(every part and src/main/java): the table is @Table's name, else the class name in database style
(EpDept -> EP_DEPT); a column per @Column field (its name, else the field name in database style:
lastupdateUserId -> LASTUPDATE_USER_ID); a class with no @Column takes all its instance fields.
Types: String -> VARCHAR(length), BigDecimal/BigInteger -> NUMERIC(precision, scale),
Date -> TIMESTAMP (DATE with @Temporal(DATE)), Character -> CHAR(1), Integer/Short/Long -> their
ints; a @JoinColumn reference is a NUMERIC column (the referenced REC_KEY). REC_KEY is the primary
key of each table that has it. A class found in several
places gives one table with the columns of all its copies; entity classes come before beans of the
same table. Usage: gen-schema.py [PROJECT_DIR] > schema.sql
"""
import glob
import os
import re
import sys

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), '..'))
PACKAGES = ['com/bririren/pst/entity', 'com/solrolin/epbett/entity', 'com/bririren/beans']
MODIFIERS = {'public', 'private', 'protected', 'static', 'final', 'transient', 'volatile'}


def to_database_style(name):
    if not re.search(r'[a-z]', name):
        return name.upper()
    out = []
    for i, c in enumerate(name):
        if c.isupper() and i > 0 and name[i - 1] != '_':
            out.append('_')
        out.append(c.upper())
    return ''.join(out)


def strip_comments_and_strings(src):
    """Blank out comments; keep string literals (annotation values) intact."""
    out = []
    i, n = 0, len(src)
    while i < n:
        if src.startswith('//', i):
            j = src.find('\n', i)
            i = n if j < 0 else j
            continue
        if src.startswith('/*', i):
            j = src.find('*/', i + 2)
            i = n if j < 0 else j + 2
            out.append(' ')
            continue
        c = src[i]
        if c in '"\'':
            j = i + 1
            while j < n and src[j] != c:
                j += 2 if src[j] == '\\' else 1
            out.append(src[i:j + 1])
            i = j + 1
            continue
        out.append(c)
        i += 1
    return ''.join(out)


def class_body(code, simple_name):
    m = re.search(r'\b(class|enum)\s+' + re.escape(simple_name) + r'\b[^{]*\{', code)
    if not m:
        return None, None
    head = code[:m.start()]
    depth, i = 1, m.end()
    start = i
    while i < len(code) and depth:
        if code[i] == '{':
            depth += 1
        elif code[i] == '}':
            depth -= 1
        elif code[i] in '"\'':
            q = code[i]
            i += 1
            while i < len(code) and code[i] != q:
                i += 2 if code[i] == '\\' else 1
        i += 1
    return head + code[m.start():m.end()], code[start:i - 1]


def top_level_statements(body):
    """Statements at depth 0 of the class body (fields end with ';'); blocks are dropped."""
    out, depth, cur, i = [], 0, [], 0
    while i < len(body):
        c = body[i]
        if c in '"\'':
            j = i + 1
            while j < len(body) and body[j] != c:
                j += 2 if body[j] == '\\' else 1
            if depth == 0:
                cur.append(body[i:j + 1])
            i = j + 1
            continue
        if c == '{':
            depth += 1
            if depth == 1:
                cur = []  # a method / inner type / initializer: drop what led to it
        elif c == '}':
            depth -= 1
            if depth == 0:
                cur = []
        elif depth == 0:
            if c == ';':
                out.append(''.join(cur))
                cur = []
            else:
                cur.append(c)
        i += 1
    return out


ANNOTATION = re.compile(r'@([\w.]+)\s*(\((?:[^()"]|"(?:[^"\\]|\\.)*"|\((?:[^()"]|"(?:[^"\\]|\\.)*")*\))*\))?')


def parse_fields(body):
    fields = []
    for statement in top_level_statements(body):
        annotations = {}
        text = statement

        def take(m):
            annotations[m.group(1).split('.')[-1]] = m.group(2) or ''
            return ' '
        text = ANNOTATION.sub(take, text)
        text = text.split('=', 1)[0].strip()
        if not text or '(' in text:
            continue
        words = text.replace('\n', ' ').split()
        mods = set()
        while words and words[0] in MODIFIERS:
            mods.add(words.pop(0))
        if 'static' in mods or 'transient' in mods or 'Transient' in annotations or len(words) < 2:
            continue
        rest = ' '.join(words)
        m = re.match(r'^([\w.]+(?:\s*<.*>)?(?:\s*\[\s*\])*)\s+(\w+)(?:\s*,\s*\w+)*$', rest)
        if not m:
            continue
        ftype = re.sub(r'\s+', '', m.group(1))
        names = [n.strip() for n in rest[m.start(2):].split(',')]
        for name in names:
            fields.append((name, ftype, annotations))
    return fields


def annotation_value(args, key):
    if not args:
        return None
    m = re.search(r'\b' + key + r'\s*=\s*("(?:[^"\\]|\\.)*"|[\w.]+)', args)
    if not m:
        return None
    v = m.group(1)
    return v[1:-1] if v.startswith('"') else v


def sql_type(ftype, annotations, has_column):
    t = ftype.split('.')[-1]
    column = annotations.get('Column')
    length = annotation_value(column, 'length')
    precision = annotation_value(column, 'precision')
    scale = annotation_value(column, 'scale')
    temporal = annotations.get('Temporal') or ''
    if t == 'String':
        if 'Lob' in annotations:
            return 'TEXT'
        if length and length.isdigit() and int(length) > 0:
            return 'VARCHAR(%d)' % int(length)
        return 'VARCHAR(255)' if has_column else 'VARCHAR'
    if t in ('BigDecimal', 'BigInteger'):
        if precision and precision.isdigit() and int(precision) > 0:
            s = int(scale) if scale and scale.isdigit() else 0
            return 'NUMERIC(%d,%d)' % (int(precision), s)
        return 'NUMERIC'
    if t in ('Date', 'Timestamp', 'Calendar'):
        if 'DATE' in temporal and 'TIMESTAMP' not in temporal:
            return 'DATE'
        if 'TIME' in temporal and 'TIMESTAMP' not in temporal:
            return 'TIME'
        return 'TIMESTAMP'
    if t in ('Character', 'char'):
        return 'CHAR(1)'
    if t in ('Integer', 'int'):
        return 'INTEGER'
    if t in ('Short', 'short'):
        return 'SMALLINT'
    if t in ('Long', 'long'):
        return 'BIGINT'
    if t in ('Double', 'double'):
        return 'DOUBLE PRECISION'
    if t in ('Float', 'float'):
        return 'REAL'
    if t in ('Boolean', 'boolean'):
        return 'BOOLEAN'
    if t in ('byte[]', 'Byte[]', 'Blob'):
        return 'BYTEA'
    if t in ('Clob',):
        return 'TEXT'
    return None  # collections, other beans: no column


def collect():
    files = []
    for pkg in PACKAGES:
        files += glob.glob(os.path.join(ROOT, '*', 'src', 'main', 'java', pkg, '*.java'))
        files += glob.glob(os.path.join(ROOT, 'src', 'main', 'java', pkg, '*.java'))
    tables = {}   # table -> dict(columns: {name: (type, order)}, entity: bool, key: bool, classes)
    # entity classes first (their column types win over a bean's of the same table), own code
    # (src/main/java) before the parts
    for path in sorted(files, key=lambda p: (0 if '/entity/' in p else 1, 0 if '/src/main/java/' in p[len(ROOT):][:16] else 1, p)):
        base = os.path.basename(path)
        if re.search(r'\.\d+\.java$', base):
            continue
        simple = base[:-5]
        src = strip_comments_and_strings(open(path, encoding='utf-8', errors='replace').read())
        head, body = class_body(src, simple)
        if body is None:
            continue
        if re.search(r'\babstract\s+class\b', head):
            continue
        table_args = None
        m = re.search(r'@(?:javax\.persistence\.)?Table\s*(\([^)]*\))', head)
        if m:
            table_args = m.group(1)
        table = annotation_value(table_args, 'name') if table_args else None
        table = (table or to_database_style(simple)).upper()
        fields = parse_fields(body)
        has_column = any('Column' in a for _, _, a in fields)
        is_entity = '/entity/' in path
        entry = tables.setdefault(table, {'columns': {}, 'entity': False})
        entry['entity'] |= is_entity
        for name, ftype, annotations in fields:
            if 'JoinColumn' in annotations:
                # a reference to another entity (@ManyToOne): the column holds its REC_KEY
                column = (annotation_value(annotations.get('JoinColumn'), 'name') or to_database_style(name) + '_REC_KEY').strip('`"').upper()
                if re.match(r'^\w+$', column) and column not in entry['columns']:
                    entry['columns'][column] = 'NUMERIC'
                continue
            if has_column and 'Column' not in annotations:
                continue
            column = annotation_value(annotations.get('Column'), 'name') or to_database_style(name)
            column = column.strip('`"').upper()
            ctype = sql_type(ftype, annotations, has_column)
            if ctype is None or not re.match(r'^\w+$', column):
                continue
            if column not in entry['columns']:
                entry['columns'][column] = ctype
    return tables


RESERVED = {'ALL', 'ANALYSE', 'ANALYZE', 'AND', 'ANY', 'ARRAY', 'AS', 'ASC', 'ASYMMETRIC', 'BOTH', 'CASE', 'CAST',
            'CHECK', 'COLLATE', 'COLUMN', 'CONSTRAINT', 'CREATE', 'CURRENT_CATALOG', 'CURRENT_DATE', 'CURRENT_ROLE',
            'CURRENT_TIME', 'CURRENT_TIMESTAMP', 'CURRENT_USER', 'DEFAULT', 'DEFERRABLE', 'DESC', 'DISTINCT', 'DO',
            'ELSE', 'END', 'EXCEPT', 'FALSE', 'FETCH', 'FOR', 'FOREIGN', 'FROM', 'GRANT', 'GROUP', 'HAVING', 'IN',
            'INITIALLY', 'INTERSECT', 'INTO', 'LATERAL', 'LEADING', 'LIMIT', 'LOCALTIME', 'LOCALTIMESTAMP', 'NOT',
            'NULL', 'OFFSET', 'ON', 'ONLY', 'OR', 'ORDER', 'PLACING', 'PRIMARY', 'REFERENCES', 'RETURNING', 'SELECT',
            'SESSION_USER', 'SOME', 'SYMMETRIC', 'TABLE', 'THEN', 'TO', 'TRAILING', 'TRUE', 'UNION', 'UNIQUE', 'USER',
            'USING', 'VARIADIC', 'WHEN', 'WHERE', 'WINDOW', 'WITH'}


def ident(name):
    return '"%s"' % name.lower() if name in RESERVED else name.lower()


def write_key_sync(out, keyed):
    """A table made by an earlier run without the key on REC_KEY gets it; one whose rows do not
    allow it (a REC_KEY twice or empty) keeps none, and a WARNING names it."""
    if not keyed:
        return
    out.write('-- the key on REC_KEY of tables an earlier run made without it\n')
    out.write("""DO $$
DECLARE
    r RECORD;
BEGIN
    FOR r IN SELECT c.relname
               FROM pg_class c
               JOIN pg_namespace n ON n.oid = c.relnamespace
              WHERE n.nspname = 'public' AND c.relkind = 'r'
                AND c.relname = ANY (ARRAY[%s])
                AND NOT EXISTS (SELECT 1 FROM pg_constraint k WHERE k.conrelid = c.oid AND k.contype = 'p') LOOP
        BEGIN
            EXECUTE format('ALTER TABLE %%I ADD PRIMARY KEY (rec_key)', r.relname);
        EXCEPTION WHEN others THEN
            RAISE WARNING 'gen-schema: %% keeps no key on rec_key (%%)', r.relname, SQLERRM;
        END;
    END LOOP;
END
$$;

""" % ', '.join("'%s'" % t for t in keyed))


def main():
    tables = collect()
    read_columns(tables)
    views = enquiry_views(tables)
    views.update(table_views(tables))
    out = sys.stdout
    out.write('-- Generated by scripts/gen-schema.py from the @Column fields of the entity and bean classes.\n')
    out.write('-- Do not edit: change the classes and run the generator again (scripts/db-setup.sh does).\n\n')
    # views are made again on every run (here and in extra*.sql): dropped first, so the column
    # types of their tables can change below
    out.write("""DO $$
DECLARE
    r RECORD;
BEGIN
    FOR r IN SELECT viewname FROM pg_views WHERE schemaname = 'public' LOOP
        EXECUTE format('DROP VIEW IF EXISTS %I CASCADE', r.viewname);
    END LOOP;
END
$$;

""")
    count = 0
    keyed = []
    for table in sorted(tables):
        entry = tables[table]
        if not entry['columns'] or table in views:
            continue
        lines = ['    %s %s' % (ident(c), t) for c, t in entry['columns'].items()]
        # REC_KEY is the key of every table that has it, as the client and the stand-in read and
        # write rows by it
        if 'REC_KEY' in entry['columns']:
            lines.append('    PRIMARY KEY (rec_key)')
            keyed.append(table.lower())
        out.write('CREATE TABLE IF NOT EXISTS %s (\n%s\n);\n' % (ident(table), ',\n'.join(lines)))
        # columns a table created by an earlier run lacks
        for c, t in entry['columns'].items():
            out.write('ALTER TABLE %s ADD COLUMN IF NOT EXISTS %s %s;\n' % (ident(table), ident(c), t))
        out.write('\n')
        count += 1
    write_key_sync(out, keyed)
    write_type_sync(out, dict((t, e) for t, e in tables.items() if t not in views))
    for table in sorted(views):
        out.write(views[table])
    sys.stderr.write('gen-schema: %d tables, %d enquiry and transfer views\n' % (count, len(views)))


# columns an enquiry row takes from the document header when the header has them (the rest come
# from the line first)
HEADER_FIRST = {'ORG_ID', 'LOC_ID', 'DOC_ID', 'DOC_DATE', 'STATUS_FLG', 'USER_ID', 'TIME_STAMP', 'CREATE_DATE',
                'CREATE_USER_ID', 'LASTUPDATE', 'LASTUPDATE_USER_ID', 'SUPP_ID', 'CUST_ID', 'CURR_ID', 'CURR_RATE',
                'EMP_ID', 'EMP_ID2', 'TERM_ID', 'TAX_FLG', 'TAX_ID', 'TAX_RATE', 'DEPT_ID', 'PROJ_ID', 'PURTYPE_ID',
                'SALETYPE_ID', 'MARKING', 'VSL_ID', 'TRADE_ID', 'TRANSPORT_ID', 'REASON_ID', 'PRINT_FLG',
                'CONSIGNMENT_FLG', 'DLYCODE_ID', 'DLYTYPE_ID', 'DLYZONE_ID', 'OUR_REF', 'CUST_REF', 'SUPP_REF',
                'CONT_ACC_ID', 'ACC_ID', 'MLOWNER_ID', 'PURCAT1_ID', 'PURCAT2_ID', 'PURCAT3_ID', 'ATTN_TO',
                'SHOP_ID', 'WH_ID', 'WHOWNER_ID', 'SRC_CODE', 'SRC_DOC_ID', 'SRC_LOC_ID', 'SRC_REC_KEY'} | \
               {'ANA_ID%d' % i for i in range(1, 11)}
# item columns that neither the line nor the header holds: the item master's (by the line's STK_ID)
ITEM_COLUMNS = {'BRAND_ID', 'STK_TYPE', 'HS_ID', 'SKU_ID', 'UNIT_WEIGHT', 'UNIT_WEIGHT_UOM', 'MODEL', 'VOLUMN'} | \
               {'CAT%d_ID' % i for i in range(1, 9)}


def enquiry_views(tables):
    """The enquiry beans ENQxxx of a document xxx that has a header table xxxMAS and a line table
    xxxLINE, and the transfer templates TRN_yyy_FROM_xxx (TRN_FROM_xxx) of such a document (or of one
    TRANSFER_DOCUMENTS names), are views of its lines with their header (as the enquiry apps and the
    transfer actions read them): one row per line, REC_KEY the header's and LINE_REC_KEY the line's; a
    transfer's TRN_QTY is the line's STK_QTY (else MAT_QTY) less what documents yyy took already (the
    STK_QTY of yyyLINE rows not cancelled whose SRC_LINE_REC_KEY is the line, else xxxLINE.yyy_QTY
    where the line counts it), and BAL_QTY the same.
    Returns table -> CREATE VIEW text."""
    views = {}
    for table in sorted(tables):
        if not tables[table]['columns']:
            continue
        # ENQxxx: the enquiry of document xxx; TRN_yyy_FROM_xxx / TRN_FROM_xxx: the lines of document
        # xxx a document yyy is made from (TRN_QTY, BAL_QTY: the quantity left to transfer)
        transfer = re.match(r'^TRN_(?:(\w+)_)?FROM_(\w+)$', table)
        if table.startswith('ENQ'):
            document, destination = table[3:], None
        elif transfer:
            document, destination = transfer.group(2).replace('_', ''), transfer.group(1)
        else:
            continue
        line, header = TRANSFER_DOCUMENTS.get(document, (document + 'LINE', document + 'MAS')) if transfer else (document + 'LINE', document + 'MAS')
        if line not in tables or header not in tables or not tables[line]['columns'] or not tables[header]['columns']:
            continue
        lc = tables[line]['columns']
        # the line's quantity (a work order's material line: MAT_QTY)
        quantity = 'STK_QTY' if 'STK_QTY' in lc or 'MAT_QTY' not in lc else 'MAT_QTY'
        columns = {}
        target = (destination or '').replace('_', '')
        tl, th = tables.get(target + 'LINE', {}).get('columns', {}), tables.get(target + 'MAS', {}).get('columns', {})
        done = target + '_QTY'
        if destination and 'SRC_LINE_REC_KEY' in tl and 'STK_QTY' in tl and 'STATUS_FLG' in th:
            # the STK_QTY of the lines of documents yyy (not cancelled) made from this line
            balance = ("COALESCE(l.%s, 0) - COALESCE((SELECT SUM(t.stk_qty) FROM %sline t JOIN %smas tm ON tm.rec_key = t.mas_rec_key"
                       " WHERE t.src_line_rec_key = l.rec_key AND tm.status_flg <> 'B'), 0)" % (quantity.lower(), target.lower(), target.lower()))
        else:
            balance = ('COALESCE(l.%s, 0) - COALESCE(l.%s, 0)' % (quantity.lower(), done.lower())) if destination and done in lc else 'l.' + quantity.lower()
        for column in ('TRN_QTY', 'BAL_QTY'):
            if column in tables[table]['columns'] and quantity in lc and column not in lc:
                columns[column] = balance
        views[table] = view_text(tables, table, [source(line, header, **columns)],
                                 'the lines of %s with their header %s' % (line, header))
    return views


# the documents a transfer names by other tables than xxxLINE and xxxMAS: its line table and header
# (a work order's materials WOMAT and finished goods WOFGR, the sales orders of the enquiry ENQSO,
# the picking lists of PICKLIST, the purchase price books of PPBSTKN ...)
TRANSFER_DOCUMENTS = {'WOMAT': ('WOMAT', 'WOMAS'), 'WOFGR': ('WOFGR', 'WOMAS'), 'ENQSO': ('SOLINE', 'SOMAS'),
                      'SOMAS': ('SOLINE', 'SOMAS'), 'PICKLIST': ('PICKLINE', 'PICKMAS'),
                      'INVTRNIMAS': ('INVTRNILINE', 'INVTRNIMAS'), 'PPB': ('PURPB_ITEM', 'PURPB_MAS'),
                      'POMASPAYMENT': ('POMAS_PAYMENT', 'POMAS'), 'MLBILLING': ('MLBILLLINE', 'MLBILLMAS')}


def source(table, header=None, on=None, where=None, **columns):
    """Rows of TABLE (alias l) for a view, with HEADER (alias m) joined ON (by default: a document's
    header by the line's MAS_REC_KEY), kept WHERE; COLUMNS: view columns given by an expression
    (over l and m) in place of the column of that name."""
    return {'table': table, 'header': header, 'on': on, 'where': where, 'columns': columns}


# The masters whose columns a view row takes by their key when its own tables lack them: the key
# column of the row, the master table and its key column, whether the master is kept per
# organisation (then joined by the row's ORG_ID too), and the view columns it gives (the master's
# column of that name, or of another name where the view names it so).
MASTERS = [
    ('CUST_ID', 'CUSTOMER', 'CUST_ID', True, {'CUST_NAME': 'NAME', 'CUSTCAT_ID': 'CUSTOMERCAT_ID',
                                              'CUSTGROUP_ID': 'CUSTOMERGROUP_ID', 'CUSTOMERCAT_ID': 'CUSTOMERCAT_ID',
                                              'CUSTOMERGROUP_ID': 'CUSTOMERGROUP_ID', 'PARENT_CUST_ID': 'PARENT_CUST_ID'}),
    ('SUPP_ID', 'SUPPLIER', 'SUPP_ID', True, {'SUPP_NAME': 'NAME', 'SUPPLIERCAT_ID': 'SUPPLIERCAT_ID',
                                              'SUPPLIERGROUP_ID': 'SUPPLIERGROUP_ID', 'PARENT_SUPP_ID': 'PARENT_SUPP_ID'}),
    ('STK_ID', 'STKMAS', 'STK_ID', True, dict([(c, c) for c in ITEM_COLUMNS | {'NAME', 'NAME_LANG', 'UOM_ID', 'COST_TYPE', 'SOURCE'}] +
                                              [('STK_NAME', 'NAME'), ('STK_RETAIL_NET_PRICE', 'RETAIL_NET_PRICE')])),
    ('STORE_ID', 'STOREMAS', 'STORE_ID', True, {'STORE_NAME': 'NAME'}),
    ('SHOP_ID', 'POS_SHOP_MAS', 'SHOP_ID', True, dict([(c, c) for c in ('SHOP_NAME', 'SHOPTYPE_ID', 'CITY_ID', 'STATE_ID',
                                                                       'COUNTRY_ID', 'ZONE_ID')] +
                                                     [('SHOP_CAT%d_ID' % i, 'CAT%d_ID' % i) for i in range(1, 9)])),
    ('SHOPTYPE_ID', 'POS_SHOPTYPE_MAS', 'SHOPTYPE_ID', False, {'SHOPTYPE_NAME': 'NAME'}),
    ('LOC_ID', 'EP_LOC', 'LOC_ID', False, {'LOC_NAME': 'NAME'}),
    ('USER_ID', 'EP_USER', 'USER_ID', False, {'USER_NAME': 'NAME'}),
    ('ROLE_ID', 'EP_ROLE', 'ROLE_ID', False, {'ROLE_NAME': 'NAME'}),
    ('UOM', 'STKUOM', 'UOM_ID', False, {'UOM_NAME': 'NAME'}),
    ('UOM_ID', 'STKUOM', 'UOM_ID', False, {'UOM_ID_NAME': 'NAME'}),
]


def column_expression(tables, view, column, spec):
    """The expression of a view column over the tables of one source (None: they lack it)."""
    lc = tables[spec['table']]['columns']
    hc = tables[spec['header']]['columns'] if spec['header'] else {}
    document = spec['header'] and not spec['on']
    vc = tables[view]['columns']
    if column in spec['columns']:
        return spec['columns'][column]
    if column == 'COPY_COUNTS' and column not in lc and not spec['header']:
        # the copies made of a document (its copy requests posted), as the copy windows mark them
        return ("(SELECT COUNT(*) FROM copyline c JOIN copymas cm ON cm.rec_key = c.mas_rec_key"
                " WHERE c.src_rec_key = l.rec_key AND cm.status_flg = 'E')")
    if column == 'REC_KEY' and document:
        return 'm.rec_key'
    if column == 'LINE_REC_KEY' and document:
        return 'l.rec_key'
    if column in ('MAS_REC_KEY', 'MAIN_REC_KEY') and document:
        return 'l.%s' % column.lower() if column in lc else 'm.rec_key'
    if column in ('ITEM_DEPT_ID', 'ITEM_PROJ_ID') and column[5:] in lc:
        return 'l.%s' % column[5:].lower()
    if column in ('SUPP_NAME', 'CUST_NAME') and document and column not in hc and 'NAME' in hc:
        return 'm.name'
    if column.startswith('LINE_') and column not in lc and column[5:] in lc:
        # LINE_DISC_CHR beside DISC_CHR: the line's own value
        return 'l.%s' % ident(column[5:])
    if 'LINE_' + column in vc and column in hc:
        # DISC_CHR beside LINE_DISC_CHR: the header's
        return 'm.%s' % ident(column)
    if column in HEADER_FIRST and column in hc and document:
        return 'm.%s' % ident(column)
    if column in lc:
        return 'l.%s' % ident(column)
    if column in hc:
        return 'm.%s' % ident(column)
    return None


def source_select(tables, view, spec):
    """SELECT of one source of a view: every column of the view's bean, typed as the bean types it;
    a column its tables lack comes from a master by its key, else NULL."""
    select, joins = [], []
    for column, ctype in tables[view]['columns'].items():
        expression = column_expression(tables, view, column, spec)
        for key, master, master_key, per_org, gives in MASTERS if expression is None else []:
            key_expression = column_expression(tables, view, key, spec)
            if column not in gives or key_expression is None or master not in tables \
                    or gives[column] not in tables[master]['columns']:
                continue
            on = 'x.%s = %s' % (ident(master_key), key_expression)
            org_expression = column_expression(tables, view, 'ORG_ID', spec)
            if per_org and org_expression and 'ORG_ID' in tables[master]['columns']:
                on += ' AND x.org_id = %s' % org_expression
            join = 'LEFT JOIN LATERAL (SELECT * FROM %s x WHERE %s LIMIT 1) x%%d ON TRUE' % (ident(master), on)
            if join not in joins:
                joins.append(join)
            expression = 'x%d.%s' % (joins.index(join) + 1, ident(gives[column]))
            break
        select.append('CAST(%s AS %s) AS %s' % (expression or 'NULL', ctype, ident(column)))
    text = '    SELECT %s\n      FROM %s l' % (',\n           '.join(select), ident(spec['table']))
    if spec['header']:
        text += ' JOIN %s m ON %s' % (ident(spec['header']), spec['on'] or 'm.rec_key = l.mas_rec_key')
    for number, join in enumerate(joins, 1):
        text += '\n      ' + join % number
    if spec['where']:
        text += '\n     WHERE %s' % spec['where']
    return text


def view_text(tables, view, sources, description):
    """The view of a bean's table (the table an earlier run made is dropped): its sources' rows."""
    return ('-- %s: %s\n'
            'DO $$ BEGIN\n'
            '    IF EXISTS (SELECT 1 FROM pg_class c JOIN pg_namespace n ON n.oid = c.relnamespace\n'
            '               WHERE n.nspname = \'public\' AND c.relname = \'%s\' AND c.relkind = \'r\') THEN\n'
            '        DROP TABLE %s;\n'
            '    END IF;\n'
            'END $$;\n'
            'CREATE VIEW %s AS\n%s;\n\n'
            % (view, description, view.lower(), ident(view), ident(view),
               '\n    UNION ALL\n'.join(source_select(tables, view, spec) for spec in sources)))



# The beans named as views of the jobs' own tables (*_VIEW, *VIEW, *OVERVIEW*, ENQ*, the PLU lists
# PLUMASSALE..., the accounts ACCCUSTSUPP, CSACCMAS, CSMAS, the order lines POMASLINE) that the rule
# of enquiry_views does not find (or finds wrongly): view -> the sources of its rows (a table, or
# 'LINE HEADER': a document's lines with their header). Rows of several documents come together,
# each with its app code (APP_CODE, TYPE) where the bean has one.
#
# Stay tables, filled by the application server: the reports it prepares for a site and user
# (ENQBOM, ENQBUDGET, ENQFGRMAT, SALES_PROJECTION_VIEW, SALESPROJECTACHIEVE_VIEW, ENQSKUPRICEASAT),
# the bin transfer buffer of the sales order board's moves (BINTRN_BUF_VIEW), the sums per currency
# of a shipment (SS_SUMMARY_VIEW) and the consignment clearing (ENQCONSIGNMENT, ENQCONSIGNMENTDTL).
# FORM_FIELD_META_VIEW stays a table: FORMSETUP writes its rows (the fields a user sees).
# The tables the application server fills that these views read: OSPBMAS (the outsourcing price
# books an approved change makes) and WHPOSTLINE (the warehouse postings). Stay tables it fills:
# INVVAL_VIEW (the stock value per valuation area and item), SALES_HISTORY_DTL and SALESHISTORYS
# (the sales history it sums up for a store and item), HX_ACC and HX_ACC_LOG (the accounts of a
# third-party service and their moves).
# Stay tables as their documents' tables have no class: OSPBCHGMAS_VIEW, ENQOSPBCHG (OSPBCHGMAS),
# PPTOPUPMAS_VIEW (PPTOPUPMAS), REPLACERMAS_VIEW (REPLACERMAS), SPMAS_VIEW, ENQSP (SPMAS),
# WPRMAS_VIEW (WPRMAS), ENQITC, ENQQUOTCHG, ENQRECEIPT, ENQSIP, ENQWGR (WGRLINE), ENQWFNODETASK and
# EWALLET_VIEW (the rows of no one table).
SALES_DOCUMENTS = [('DOLINE', 'DOMAS', 'DNN'), ('RNCLINE', 'RNCMAS', 'RNCN'), ('INVLINE', 'INVMAS', 'INVN'),
                   ('CRNLINE', 'CRNMAS', 'CRNN'), ('DRNLINE', 'DRNMAS', 'DRNN'), ('CINVLINE', 'CINVMAS', 'CINVN'),
                   ('SALINE', 'SAMAS', 'SAN'), ('POSLINE', 'POSMAS', 'POSN')]


def sales_measures(line, app):
    """The measures of a sales document's lines: a return's (RNCN, CRNN) count as returns (RTN_*) and
    less in the net (NET_*), the others' as sales; POSN's are the point of sale's (POS_*, NET_POS_*),
    the others' the distribution's (DIST_*). The list amount is LINE_TOTAL, the amount
    LINE_TOTAL_AFTDISC (after discount); tax and the amount before tax are those of the lines that keep
    them (not INVLINE, DRNLINE), cost of those that keep it (not DRNLINE, POSLINE); CINVLINE keeps none."""
    if line == 'CINVLINE':
        return {}
    tax = line not in ('INVLINE', 'DRNLINE') and 'l.line_tax'
    notax = line not in ('INVLINE', 'DRNLINE') and 'l.line_total_net'
    cost = line not in ('DRNLINE', 'POSLINE') and 'l.line_cost'
    pos, returned = app == 'POSN', app in ('RNCN', 'CRNN')
    group = 'POS' if pos else 'DIST'
    columns = {'LINE_TOTAL_TAX': tax}
    for sale, rtn, net, expression in (
            ('SALE_QTY', 'RTN_QTY', 'NET_SALE_QTY', 'l.stk_qty'),
            ('SALE_LIST_AMT', 'RTN_LIST_AMT', 'NET_SALE_LIST_AMT', 'l.line_total'),
            ('SALE_NET_AMT', 'RTN_NET_AMT', 'NET_SALE_NET_AMT', 'l.line_total_aftdisc'),
            ('SALE_DISC_AMT', 'RTN_DISC_AMT', 'NET_SALE_DISC_AMT', 'l.line_total - l.line_total_aftdisc'),
            ('SALE_TAX_AMT', 'RTN_TAX_AMT', 'NET_SALE_TAX_AMT', tax),
            ('SALE_NOTAX', 'RTN_NOTAX', 'NET_SALE_NOTAX', notax),
            ('SALE_COST_AMT', 'RTN_COST_AMT', 'NET_SALE_COST', cost),
            (None, None, 'NET_SALE_AMT', 'l.line_total_aftdisc'),
            (group + '_SALE_QTY', group + '_RTN_QTY', pos and 'NET_POS_QTY', 'l.stk_qty'),
            (group + '_SALE_AMT', group + '_RTN_AMT', pos and 'NET_POS_AMT', 'l.line_total_aftdisc'),
            (group + '_SALE_NOTAX', group + '_RTN_NOTAX', None, notax),
            (group + '_SALE_COST', group + '_RTN_COST', pos and 'NET_POS_COST', cost)):
        if expression:
            columns[rtn if returned else sale] = expression
            if net:
                columns[net] = '-(%s)' % expression if returned else expression
    return dict((column, expression) for column, expression in columns.items() if column and expression)


DOC_DATE_PARTS = dict((column, "TO_CHAR(m.doc_date, '%s')" % form) for column, form in (
    ('DOC_YEAR', 'YYYY'), ('DOC_QUARTER', 'Q'), ('DOC_YEARQUARTER', 'YYYYQ'), ('DOC_MONTH', 'MM'),
    ('DOC_YEARMONTH', 'YYYYMM'), ('DOC_WEEK', 'IW'), ('DOC_YEARWEEK', 'IYYYIW'), ('DOC_DAY', 'DD')))
# the stock items of the PLU codes, with the item's own columns (as the PLU lookups read them)
PLU_ITEMS = source('PLUMAS', 'STKMAS', on="m.stk_id = l.stk_id AND (m.org_id = l.org_id OR m.org_id IS NULL OR m.org_id = '')")
# the accounts (ACC_TYPE / CS_FLG G), customers (C), suppliers (S) and employees (E) together, as the
# lines of the accounting documents look an account up
ACCOUNTS = [source('ACCMAS', ACC_TYPE="'G'", CS_FLG="'G'", CS_ID='l.acc_id', NAME='l.acc_name'),
            source('CUSTOMER', ACC_ID='l.cust_id', ACC_NAME='l.name', ACC_TYPE="'C'", CS_FLG="'C'", CS_ID='l.cust_id'),
            source('SUPPLIER', ACC_ID='l.supp_id', ACC_NAME='l.name', ACC_TYPE="'S'", CS_FLG="'S'", CS_ID='l.supp_id'),
            source('EP_EMP', ACC_ID='l.emp_id', ACC_NAME='l.name', ACC_TYPE="'E'", CS_FLG="'E'", CS_ID='l.emp_id')]
# the moves of one quantity on hand (q) as a move (l) (an empty value as none)
STOCK_KEY = ' AND '.join("COALESCE(q.%s, '') = COALESCE(l.%s, '')" % (c, c) for c in (
    'org_id', 'store_id', 'stk_id', 'stkattr1', 'stkattr2', 'stkattr3', 'stkattr4', 'stkattr5', 'batch_id1', 'batch_id2',
    'batch_id3', 'batch_id4', 'srn_id'))
TABLE_VIEWS = {
    'ACCCUSTSUPP': ACCOUNTS,
    'APDTL_VIEW': [source('ARAPDTL', where="l.acc_type = 'S'", SUPP_ID='l.acc_id')],
    'APPAYBH_VIEW': 'APPAYBH',
    'ARDTL_VIEW': [source('ARAPDTL', where="l.acc_type = 'C'", CUST_ID='l.acc_id')],
    'B2B_OVERVIEW': 'SOLINE SOMAS',
    'CSACCMAS': ACCOUNTS,
    # the customers and suppliers
    'CSMAS': ACCOUNTS[1:3],
    'CUSTOMER_OVERVIEW': 'CUSTOMER',
    'DOMAS_VIEW': 'DOMAS',
    'DPMAS_VIEW': 'DPMAS',
    'ECORDERMAS_VIEW': 'ECORDERMAS',
    'ENQAPPAYBH': 'APPAYDTL APPAYBH',
    'ENQB2B': 'SOMAS',
    # the claim lines with CLAIMN's header CLAIMBH (CLAIMMAS is the claim master)
    'ENQCLAIM': 'CLAIMLINE CLAIMBH',
    'ENQCONSIGN': 'POLINE POMAS',
    'ENQDN': 'DOLINE DOMAS',
    'ENQGRDNPOS': [source('GRLINE', 'GRMAS', TYPE="'GRN'"), source('DOLINE', 'DOMAS', TYPE="'DNN'"),
                   source('POSLINE', 'POSMAS', TYPE="'POSN'")],
    'ENQINVCRN': [source('INVLINE', 'INVMAS'), source('CRNLINE', 'CRNMAS')],
    # the stock moves of the posted goods received notes, valued at their line's net amount (home
    # and document currency), in their store's valuation area
    'ENQINVVAL': [source('INVQTY', 'GRLINE', on='m.rec_key = l.src_line_rec_key', where="l.src_code = 'GRN'",
                         DOC_ID='l.src_doc_id', DOC_DATE='l.in_date', OPEN_STK_QTY='l.open_qty',
                         OPEN_VALUE='m.home_line_total_net', TRN_OPEN_VALUE='m.line_total_net',
                         VALAREA_ID='(SELECT s.valarea_id FROM storemas s WHERE s.store_id = l.store_id AND s.org_id = l.org_id LIMIT 1)')],
    # the stock moves with the document that made them
    'ENQINVQTY': [source('INVQTY', DOC_ID='l.src_doc_id', DOC_DATE='l.in_date')],
    'ENQIQC': 'QCLINE QCMAS',
    # the item code changes of ITEMCODEN (its header DATAPREPARE_MAS is shared with other apps)
    'ENQITEMCODE': [source('DATAPREPARE_ITEMCODE', 'DATAPREPARE_MAS', where="m.app_code = 'ITEMCODEN'")],
    'ENQKCX': 'KCLINE KCMAS',
    'ENQML': 'MLMAS',
    'ENQOJOBRPT': 'OJOBMAS',
    'ENQPICKLIST': 'PICKLINE PICKMAS',
    'ENQPODIST': 'POLINE POMAS',
    'ENQPOSR': 'POSLINE POSMAS',
    'ENQPPBSTK': 'PURPB_ITEM PURPB_MAS',
    # the cards issued by the posted documents of PPNEWN, active
    'ENQPPCARD': [source('PPNEWMAS', where="l.status_flg = 'E'", STATUS_FLG="'A'", SRC_CODE="'PPNEWN'", SRC_LOC_ID='l.loc_id')],
    'ENQQUOTPUR': 'QUOTLINE QUOTMAS',
    # the lines of the sales documents (not of SALESMAS / SALESLINE, which no job writes); none of
    # them is a kit line; the year, quarter, month, week and day of the document date; the sale and
    # return measures (sales_measures)
    'ENQSALES': [source(line, header, APP_CODE="'%s'" % app, KIT_FLG="'N'", **DOC_DATE_PARTS, **sales_measures(line, app))
                 for line, header, app in SALES_DOCUMENTS],
    'ENQSAPAY': [source('SAMAS_PAYMENT', 'SAMAS', PAY_CURR_AMT='l.curr_amt', PAY_CURR_ID='l.curr_id',
                        PAY_CURR_RATE='l.curr_rate', PAY_HOME_AMT='l.home_amt')],
    'ENQSOPUR': 'SOLINE SOMAS',
    'ENQSPBSTK': 'SALEPB_ITEM SALEPB_MAS',
    'ENQTAXEXEMPTION': 'HS_EXEMPTION',
    'ENQTRUCKNOTELOG': 'TRUCKNOTE_LOG TRUCKNOTEMAS',
    'ENQWOBOM': 'WOMAT WOMAS',
    'ENQWOMAT': 'WOMAT WOMAS',
    'ENQWORPTB': 'WORPTLINE WORPTMAS',
    'FGRMAS_VIEW': 'FGRMAS',
    'GORDERMAS_VIEW': 'GORDERMAS',
    'GRMAS_VIEW': 'GRMAS',
    'INV_POOL_VIEW': 'INV_POOL',
    'INV_STORE_ATTR_VIEW': 'INV_STORE_ATTR',
    'INVMAS_VIEW': 'INVMAS',
    # the posted stock moves (as STKQTYY's transactions read them): those the postings wrote to
    # INVQTY, their quantities unsigned with the direction in MOVE_FLG (I in, O out)
    'INVPOSTLINE': [source('INVQTY', DOC_ID='l.src_doc_id', DOC_DATE='l.in_date', STATUS_FLG="'E'", USER_ID='l.create_user_id',
                           MOVE_FLG="CASE WHEN l.stk_qty < 0 THEN 'O' ELSE 'I' END", STK_QTY='ABS(l.stk_qty)',
                           UOM_QTY='ABS(l.uom_qty)')],
    'INVTAKESLIPMAS_VIEW': 'INVTAKESLIPMAS',
    'INVTRNIMAS_VIEW': 'INVTRNIMAS',
    'INVTRNPMAS_VIEW': 'INVTRNPMAS',
    'INVTRNRMAS_VIEW': 'INVTRNRMAS',
    'INVTRNTMAS_VIEW': 'INVTRNTMAS',
    # the items of STKMAS, as the item lists (ITEMMAS) and the checks of their codes read them
    'ITEMMAS': 'STKMAS',
    'LETTERMAS_VIEW': 'LETTERMAS',
    # every location with every role, COMBINED_KEY 'location^role' as USER's location-role assign
    # (CustomEpUserLocRoleAssignAction) splits the picked rows
    'LOC_ROLE_VIEW': [source('EP_LOC', 'EP_ROLE', on='TRUE', COMBINED_KEY="l.loc_id || '^' || m.role_id", LOC_NAME='l.name',
                             ROLE_NAME='m.name')],
    # every location for every user (USER's location assign, LOCFORUSERASSIGN, lists those of the
    # user; a location assigned is one the user may log in at: LOGIN_FLG Y)
    'LOC_USER_VIEW': [source('EP_LOC', 'EP_USER', on='TRUE', LOC_NAME='l.name', USER_ID='m.user_id', USER_NAME='m.name',
                             LOGIN_FLG="'Y'")],
    'MATIBMAS_VIEW': 'MATIBMAS',
    'MATIRBMAS_VIEW': 'MATIRBMAS',
    'MATRMAS_VIEW': 'MATRMAS',
    'MATRRMAS_VIEW': 'MATRRMAS',
    'NCUSTMAS_VIEW': 'NCUSTMAS',
    'NPOUTMAS_VIEW': 'NPOUTMAS',
    'NPOUTRMAS_VIEW': 'NPOUTRMAS',
    'NRINMAS_VIEW': 'NRINMAS',
    'OSPBMAS_VIEW': 'OSPBMAS',
    'PEPPOL_AR_VIEW': 'PEPPOL_AR',
    'PICKMAS_VIEW': 'PICKMAS',
    'PLUMASALL': [PLU_ITEMS],
    'PLUMASPUR': [PLU_ITEMS],
    'PLUMASPURSUPP': [PLU_ITEMS],
    'PLUMASSALE': [PLU_ITEMS],
    'PLUMASSALECUST': [PLU_ITEMS],
    'POMASLINE': 'POLINE POMAS',
    'POMAS_VIEW': 'POMAS',
    'POS_SHOP_MAS_VIEW': 'POS_SHOP_MAS',
    'POS_VIP_MAS_ORG_VIEW': 'POS_VIP_MAS',
    'POS_VIP_MAS_VIEW': 'POS_VIP_MAS',
    'POSMASEMP_VIEW': [source('POSMAS', EMP_ID='l.emp_id1')],
    'POSPAY_VIEW': 'POSPAY POSMAS',
    'PRMAS_VIEW': 'PRMAS',
    'PR_POOL_VIEW': 'PR_POOL',
    'QUOTLINEVIEW': 'QUOTLINE',
    'QUOTMAS_VIEW': 'QUOTMAS',
    'RACHGMAS_VIEW': 'RACHGMAS',
    'RAMAS_VIEW': 'RAMAS',
    'RESTMENU_COMBOITEM_VIEW': 'RESTMENU_COMBOITEM',
    'SALESMAS_VIEW': 'SALESMAS',
    'SAMAS_VIEW': 'SAMAS',
    'SAMPLERMAS_VIEW': 'SAMPLERMAS',
    # the lines of the sales orders, delivery notes (SAST's search starts at DNN) and invoices with
    # their header and app code, a row per line (REC_KEY the line's), as SAST lists an item's sales
    'SAST': [source(line, header, APP_CODE="'%s'" % app, REC_KEY='l.rec_key')
             for line, header, app in (('SOLINE', 'SOMAS', 'SON'), ('DOLINE', 'DOMAS', 'DNN'), ('INVLINE', 'INVMAS', 'INVN'))],
    # the stock on hand per store and item (as SASTX lists it), with the item's columns and status
    # and the store's location
    'SASTX': [source('INV_STORE_ATTR', 'STKMAS', on="m.stk_id = l.stk_id AND (m.org_id = l.org_id OR m.org_id IS NULL OR m.org_id = '')",
                     LOC_ID='(SELECT s.loc_id FROM storemas s WHERE s.store_id = l.store_id AND s.org_id = l.org_id LIMIT 1)',
                     STATUS_FLG='m.status_flg', QTY='l.stk_qty')],
    'SBOOKSTK_VIEW': [source('SBOOKMAS_DTL', 'SBOOKMAS', on='m.book_id = l.book_id')],
    # the customers (ACC_TYPE C), shops (P) and stores (T) a packing list or booking is for, as
    # SBOOKINGN's CustomizeCustshopIdAutomator reads each type
    'SHOPCUSTSTOREMAS': [source('CUSTOMER', ACC_TYPE="'C'", CS_ID='l.cust_id'),
                         source('POS_SHOP_MAS', ACC_TYPE="'P'", CS_ID='l.shop_id', NAME='l.shop_name'),
                         source('STOREMAS', ACC_TYPE="'T'", CS_ID='l.store_id')],
    # the sales order lines, NAME the customer's (STK_NAME the item's); the board's own state
    # (picking, machining, staging) is the server's; a row is its line (REC_KEY; ORI_REC_KEY and
    # SRC_LINE_REC_KEY as its bin transfer buffer rows name it)
    'SOBOARD_VIEW': [source('SOLINE', 'SOMAS', APP_CODE="'SON'", SRC_REC_KEY='m.rec_key', NAME='m.name', REC_KEY='l.rec_key',
                            ORI_REC_KEY='l.rec_key', SRC_LINE_REC_KEY='l.rec_key')],
    'SOLINEVIEW': 'SOLINE',
    # the sales orders, with the amount after discount and the home amounts before and of the discount
    'SOMAS_VIEW': [source('SOMAS', TOTAL_AFTDISC='l.before_disc - l.total_disc',
                          HOME_BEFORE_DISC='l.before_disc * l.curr_rate', HOME_TOTAL_DISC='l.total_disc * l.curr_rate')],
    'SSMAS_VIEW': 'SSMAS',
    'STATMAS_VIEW': 'STATMAS',
    # alternative materials of a stock item's bill of materials (TYPE S) and of a material (TYPE C)
    'STKALTVIEW': [source('BOMMAT_ALT', ORG_ID='l.bom_org_id', TYPE="'S'"),
                   source('STKMAS_ALT', STK_ID='NULL', STK_ID_MAT='l.stk_id', TYPE="'C'")],
    'STOREMAS_LOC_VIEW': [source('STOREMAS_LOC', 'STOREMAS', on='m.store_id = l.store_id AND m.org_id = l.org_id')],
    'SUPPLIER_OVERVIEW': 'SUPPLIER',
    'TRUCKNOTEMAS_VIEW': 'TRUCKNOTEMAS',
    # the units of a stock item (its own, ratio 1, and the others of STKMAS_UOM) and, with no item,
    # every unit
    'UOM_VIEW': [source('STKMAS', UOM='l.uom_id', UOM_RATIO='1'),
                 source('STKMAS_UOM', 'STKMAS', on='m.stk_id = l.stk_id', UOM='l.uom_id', UOM_ID='m.uom_id'),
                 source('STKUOM', STK_ID='NULL', UOM='l.uom_id', UOM_RATIO='1')],
    'VOUMAS_VIEW': 'VOUMAS',
    'WH_SUMMARY_VIEW': 'WH_SUMMARY',
    'WHPOSTLINEVIEW': 'WHPOSTLINE',
    'WOMAS_VIEW': 'WOMAS',
    'WORPTVIEW': 'WORPT',
    'WPOMAS_VIEW': 'WPOMAS',
}


# The transfer templates TRN_FROM_xxx of one table (enquiry_views finds those of a document's lines
# and header), and the point of sale enquiry SHOPPOS (POSMASV, POSLINEV): views of the table whose
# columns their beans take and their criteria name (a line's discount: its total less its total
# after discount, as the receipt prints it). The customer and supplier items (ARAPDTL) give
# the account as CS_ID and, by its type, CUST_ID or SUPP_ID; nothing of them is chosen to clear yet
# (CLR_*: 0).
OPEN_ITEMS = [source('ARAPDTL', CS_ID='l.acc_id', CUST_ID="CASE WHEN l.acc_type = 'C' THEN l.acc_id END",
                     SUPP_ID="CASE WHEN l.acc_type = 'S' THEN l.acc_id ELSE l.supp_id END", CLR_CURR_OPEN_AMT='0',
                     CLR_OPEN_AMT='0', CLR_CURR_SRC_AMT='0', CLR_SRC_AMT='0')]
ENCASH_LINE = dict(CR_ACC_ID='l.acc_id', DR_ACC_ID='l.acc_id', TRN_QTY='l.curr_open_amt', CURR_AMT='l.curr_open_amt',
                   BANK_CURR_AMT='l.curr_open_amt', HOME_AMT='l.open_amt', BANK_HOME_AMT='l.open_amt', BANK_CURR_ID='m.curr_id')
TABLE_VIEWS.update({
    # INVQTY_VIEW: not each move but the stock on hand per store, item, attributes, batch and serial
    # (the sum of its moves), as the transfers from a store's stock read it (a row per first move,
    # quantities in the item's unit)
    'INVQTY_VIEW': [source('INVQTY', where='l.rec_key = (SELECT MIN(q.rec_key) FROM invqty q WHERE %s)' % STOCK_KEY,
                           DOC_ID='l.src_doc_id', STK_QTY='(SELECT SUM(q.stk_qty) FROM invqty q WHERE %s)' % STOCK_KEY,
                           UOM_QTY='(SELECT SUM(q.stk_qty) FROM invqty q WHERE %s)' % STOCK_KEY, UOM='l.uom_id', UOM_RATIO='1')],
    'POSLINEV': [source('POSLINE', 'POSMAS', REC_KEY='l.rec_key', LINE_TOTAL_DISC='l.line_total - l.line_total_aftdisc',
                        **DOC_DATE_PARTS)],
    'POSMASV': 'POSMAS',
    'STKMAS_GINPUT': 'STKMAS',
    'TRN_CLAIM_FROM_MYEVENT': 'MY_EVENT',
    # the stock moves of the work orders (INVQTY) FGRN takes in from the work-in-progress stores, with
    # their store's location; the quantity to take starts at 0 (selecting a row gives it the open one)
    'TRN_FGR_FROM_WIP': [source('INVQTY', TRN_QTY='0',
                                LOC_ID='(SELECT s.loc_id FROM storemas s WHERE s.store_id = l.store_id AND s.org_id = l.org_id LIMIT 1)')],
    'TRN_FROM_AP': OPEN_ITEMS,
    'TRN_FROM_APDTL': OPEN_ITEMS,
    'TRN_FROM_ARAPDTL': OPEN_ITEMS,
    'TRN_FROM_ARDTL': OPEN_ITEMS,
    'TRN_FROM_ARDTL_PDC': OPEN_ITEMS,
    'TRN_FROM_ASSETMAS': 'ASSETMAS',
    'TRN_FROM_BOMLIST': 'BOMLIST',
    # the material lines (STK_ID the material) of the bills of materials, the bill's item ROOT_STK_ID
    'TRN_FROM_BOMMAS': [source('BOMMAT', 'BOMMAS', on='m.stk_id = l.stk_id AND m.org_id = l.bom_org_id', REC_KEY='m.rec_key',
                               STK_ID='l.stk_id_mat', ROOT_STK_ID='l.stk_id', TRN_QTY='l.mat_qty')],
    'TRN_FROM_CHKBOOK': 'CHKBOOK',
    'TRN_FROM_CSRMAS': 'CSRMAS',
    'TRN_FROM_CUSTOMER': 'CUSTOMER',
    'TRN_FROM_DN': 'DOMAS',
    'TRN_FROM_GLDTL': 'GLDTL',
    'TRN_FROM_INV_STORE_ATTR': 'INV_STORE_ATTR',
    'TRN_FROM_INVQTY': 'INVQTY',
    # the stock on hand per store, item, attributes, batch and serial, as INVQTY_VIEW
    'TRN_FROM_INVQTY_SUM': [source('INVQTY', where='l.rec_key = (SELECT MIN(q.rec_key) FROM invqty q WHERE %s)' % STOCK_KEY,
                                   STK_QTY='(SELECT SUM(q.stk_qty) FROM invqty q WHERE %s)' % STOCK_KEY,
                                   OPEN_QTY='(SELECT SUM(q.stk_qty) FROM invqty q WHERE %s)' % STOCK_KEY)],
    'TRN_FROM_KIT': [source('KITITEM', 'KITMAS', TRN_QTY='l.stk_qty')],
    'TRN_FROM_MTC': 'MTCMAS',
    # the lines of the encashments of customers' (NRENCASH) and suppliers' (NPENCASH) cheques with
    # their head, as the Transfer from encash of ARRECBHN and APPAYBHN lists them: the line's account
    # (CR_ACC_ID of a receipt line, DR_ACC_ID of a payment line) and its open amount (TRN_QTY,
    # CURR_AMT, BANK_CURR_AMT; at home OPEN_AMT: HOME_AMT, BANK_HOME_AMT), the encashment's currency as
    # the bank currency (BANK_CURR_ID)
    'TRN_FROM_NPENCASH': [source('NPENCASHLINE', 'NPENCASHMAS', **ENCASH_LINE)],
    'TRN_FROM_NRENCASH': [source('NRENCASHLINE', 'NRENCASHMAS', **ENCASH_LINE)],
    'TRN_FROM_OINVMAS': 'OINVMAS',
    'TRN_FROM_POSVIP': 'POS_VIP_MAS',
    'TRN_FROM_STKMAS_LOC': 'STKMAS_LOC',
    'TRN_FROM_SUPPLIER': 'SUPPLIER',
    'TRN_FROM_WHSUM': 'WHSUMDTL',
    'TRN_FROM_WHSUMDTL': 'WHSUMDTL',
    'TRN_GIRO_FROM_APPAYBH': 'APPAYBH',
    'TRN_INVTAKE_FROM_INVQTY': 'INVQTY',
    # the material lines of the work orders, STK_ID the material (the item INVTRNN's Transfer from
    # WOMAT shows and transfers), the quantity to transfer the line's MAT_QTY
    'TRN_INVTRN_FROM_WOMAT': [source('WOMAT', 'WOMAS', STK_ID='l.stk_id_mat', TRN_QTY='l.mat_qty', BAL_QTY='l.mat_qty')],
    'TRN_MLD_FROM_ML': 'MLMAS',
    'TRN_PB_FROM_STKMAS': 'STKMAS',
    'TRN_PR_FROM_POSMAS': 'POSMAS',
    'TRN_SALES_FROM_STKMAS': 'STKMAS',
    # the goods received lines (SRC_CODE GRN, as WHBINTRNN's Transfer from GR selects them)
    'TRN_WHBINTRN_FROM_DOC': [source('GRLINE', 'GRMAS', SRC_CODE="'GRN'", TRN_QTY='l.stk_qty')],
    'TRN_WORPT_FROM_WO': 'WOMAS',
    'TRN_WORPT_FROM_WORPTA': 'WORPT',
    # the lines of the expense distributions (EXPDISTDTL) with their head, as the Transfer from
    # EXPDIST of VOUN and JVN lists them (the distribution's reference and description): each line's
    # AMOUNT, to debit DR_ACC_ID and credit CR_ACC_ID, a G(eneral ledger) line of the line's (else the
    # head's) project, department and employee, referring to the line (REF_SRC EXPDISTMAS)
    'TRN_VOU_FROM_EXPDIST': [source('EXPDISTDTL', 'EXPDISTMAS', DOC_ID='m.ref_id', DOC_DATE='m.exp_date', NAME='m.description',
                                    ACC_TYPE="'G'", REF_SRC="'EXPDISTMAS'", REF_REC_KEY='l.rec_key',
                                    PROJ_ID="COALESCE(NULLIF(l.proj_id, ''), m.proj_id)", DEPT_ID="COALESCE(NULLIF(l.dept_id, ''), m.dept_id)",
                                    EMP_ID="COALESCE(NULLIF(l.emp_id, ''), m.emp_id)")],
})


# views with no class of their own: the class of another view gives their columns
VIEW_COLUMNS_OF = {'PLUMASPURSUPP': 'PLUMASPUR', 'PLUMASSALECUST': 'PLUMASSALE'}


# views whose given SQL reads columns their class lacks: the view has every column of the tables
# named too, and the columns typed here (SQCN's transfer from returns reads ENQRNC, QUOTN's Generate
# RFQ QUOTLINEVIEW, where a quotation keeps no batch, serial or line reference, and the transfers from
# a store's stock of INVTAKEN, INVTRNIN and BARCODEPRN read INVQTY_VIEW; PINVASCHING reads the SKU_ID
# of INV_STORE_ATTR_VIEW and compares its STK_QTY, a String of the class, with a number)
VIEW_TABLE_COLUMNS = {'ENQRNC': ('RNCLINE RNCMAS', {'CUST_NAME': 'VARCHAR(512)', 'LINE_REC_KEY': 'NUMERIC'}),
                      'QUOTLINEVIEW': ('QUOTLINE', dict([(c, 'VARCHAR(32)') for c in ('BATCH_ID1', 'BATCH_ID2', 'BATCH_ID3', 'BATCH_ID4', 'SRN_ID')] +
                                                        [('MODEL', 'VARCHAR(128)'), ('LINE_REF', 'VARCHAR(128)'), ('REF3', 'VARCHAR(512)'),
                                                         ('REF4', 'VARCHAR(512)')])),
                      'INVQTY_VIEW': ('INVQTY', {}),
                      'INV_STORE_ATTR_VIEW': ('', {'STK_QTY': 'NUMERIC', 'SKU_ID': 'VARCHAR(128)'})}


def read_columns(tables):
    """The columns VIEW_TABLE_COLUMNS gives its views."""
    for view, (names, types) in VIEW_TABLE_COLUMNS.items():
        if view not in tables:
            continue
        for name in names.split():
            for column, ctype in tables.get(name, {}).get('columns', {}).items():
                tables[view]['columns'].setdefault(column, ctype)
        tables[view]['columns'].update(types)


def table_views(tables):
    """The views of TABLE_VIEWS whose tables the classes make. Returns table -> CREATE VIEW text."""
    views = {}
    for view, other in VIEW_COLUMNS_OF.items():
        if other in tables:
            tables.setdefault(view, {'columns': dict(tables[other]['columns']), 'entity': False})
    for view, sources in sorted(TABLE_VIEWS.items()):
        if isinstance(sources, str):
            sources = [source(*sources.split())]
        names = [name for spec in sources for name in (spec['table'], spec['header']) if name]
        if view not in tables or any(name not in tables or not tables[name]['columns'] for name in names):
            continue
        views[view] = view_text(tables, view, sources, 'the rows of %s' % ', '.join(
            spec['table'] + (' with ' + spec['header'] if spec['header'] else '') for spec in sources))
    return views

BASE_TYPES = {'VARCHAR': 'character varying', 'TEXT': 'text', 'NUMERIC': 'numeric',
              'TIMESTAMP': 'timestamp without time zone', 'DATE': 'date', 'TIME': 'time without time zone',
              'CHAR': 'character', 'INTEGER': 'integer', 'SMALLINT': 'smallint', 'BIGINT': 'bigint',
              'DOUBLE PRECISION': 'double precision', 'REAL': 'real', 'BOOLEAN': 'boolean', 'BYTEA': 'bytea'}


def write_type_sync(out, tables):
    """A database made by an earlier run keeps the column types of that run: bring each column whose
    type the classes now give differently (another base type, or a longer VARCHAR) to the new type.
    A column whose values do not convert, or that a view uses, keeps its type (a NOTICE says so)."""
    rows = []
    for table in sorted(tables):
        for c, t in tables[table]['columns'].items():
            m = re.match(r'([A-Z ]+?)(?:\((\d+)(?:,\d+)?\))?$', t)
            if not m or m.group(1) not in BASE_TYPES:
                continue
            length = m.group(2) if m.group(1) == 'VARCHAR' and m.group(2) else 'NULL'
            rows.append("('%s', '%s', '%s', %s, '%s')" % (table.lower(), c.lower(), BASE_TYPES[m.group(1)], length, t))
    if not rows:
        return
    out.write('-- column types of an earlier run brought to the classes\' types\n')
    out.write('CREATE TEMP TABLE gen_schema_type (table_name TEXT, column_name TEXT, base_type TEXT, max_length INTEGER, ddl_type TEXT) ON COMMIT DROP;\n')
    for i in range(0, len(rows), 500):
        out.write('INSERT INTO gen_schema_type VALUES\n%s;\n' % ',\n'.join(rows[i:i + 500]))
    out.write("""DO $$
DECLARE
    r RECORD;
BEGIN
    FOR r IN SELECT g.table_name, g.column_name, g.ddl_type
               FROM gen_schema_type g
               JOIN information_schema.columns c
                 ON c.table_schema = 'public' AND c.table_name = g.table_name AND c.column_name = g.column_name
              WHERE c.data_type <> g.base_type
                 OR (g.max_length IS NOT NULL AND c.character_maximum_length < g.max_length) LOOP
        BEGIN
            EXECUTE format('ALTER TABLE %I ALTER COLUMN %I TYPE %s USING %I::%s',
                           r.table_name, r.column_name, r.ddl_type, r.column_name, r.ddl_type);
        EXCEPTION WHEN others THEN
            RAISE NOTICE 'gen-schema: %.% keeps its type (%)', r.table_name, r.column_name, SQLERRM;
        END;
    END LOOP;
END
$$;
""")


if __name__ == '__main__':
    main()
