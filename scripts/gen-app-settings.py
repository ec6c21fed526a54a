#!/usr/bin/env python3
"""Writes the EP_APP_SETTING rows of the app settings that the code reads, so that SYSSET (which lists
the apps with EP_APP_SETTING rows and the settings with an organisation's row in EP_APP_SETTING_ORG)
shows and changes them.

A setting is read by app code and setting id (BusinessUtility.getAppSetting(appCode, locId, orgId,
setId[, setNo]) and getAppSetting(applicationHome, setId), EpbCommonQueryUtility.getAppSetting(
applicationHomeVariable, setId)) in every part and src/main/java. The app code is the call's literal or
constant, else the code set on the home variable before the call (setHomeAppCode), else the app of the
class's package (com.solrolin.app.dnn.ui -> DNN, an a2 face's ...assetdepn2 -> ASSETDEPN); settings
of no app of EP_APP (seed-apps.sql) are left out, PR's stand under PRNN as the readers look them up.
The value is the one the code takes when the row is missing: 'N' for a setting whose every use
compares it with "Y" only, 'Y' where the uses compare it with "N" only, else none (NULL, which the
readers return as for a missing row; always for the apps whose settings the tills also read at once).
A setting of several numbers (TRANSFER 1, TRANSFER 2 ...) is named with its number. The rows stand in
their app's group GENERAL, with the organisation HQ's row of the same value; SYSSET shows a setting
under its group. Rows are added only if missing. Usage: gen-app-settings.py [PROJECT_DIR] > app-settings.sql
"""
import glob
import os
import re
import sys

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), '..'))
CALL = re.compile(r'\bgetAppSetting\s*\(')
LITERAL = re.compile(r'^"([^"\\]*)"$')
CONSTANT = re.compile(r'\bstatic\s+final\s+String\s+(\w+)\s*=\s*"([^"\\]*)"\s*;|\bfinal\s+static\s+String\s+(\w+)\s*=\s*"([^"\\]*)"\s*;')
UNSAFE = None
# The apps whose settings the tills also read all at once, each by its own test (XposSetting,
# ZposSetting, EpbPosSetting): their settings get no value.
BULK_READ = {'XPOS', 'ZPOS', 'POSN', 'POSVIP'}


COMMENT_OR_STRING = re.compile(r'//[^\n]*|/\*.*?\*/|"(?:[^"\\\n]|\\.)*"|\'(?:[^\'\\\n]|\\.)*\'', re.S)


def strip_comments(src):
    """Blank out comments; keep string literals intact."""
    return COMMENT_OR_STRING.sub(lambda m: m.group(0) if m.group(0)[0] in '"\'' else ' ', src)


def arguments(src, start):
    """The top-level arguments of the call whose '(' is at start, and the index after its ')'."""
    args, depth, cur, i = [], 0, [], start + 1
    while i < len(src):
        c = src[i]
        if c == '"':
            j = i + 1
            while j < len(src) and src[j] != '"':
                j += 2 if src[j] == '\\' else 1
            cur.append(src[i:j + 1])
            i = j + 1
            continue
        if c in '([{':
            depth += 1
        elif c in ')]}':
            if depth == 0:
                args.append(''.join(cur).strip())
                return args, i + 1
            depth -= 1
        elif c == ',' and depth == 0:
            args.append(''.join(cur).strip())
            cur = []
            i += 1
            continue
        cur.append(c)
        i += 1
    return None, i


def app_codes():
    codes = set()
    for path in glob.glob(os.path.join(ROOT, 'src', 'main', 'resources', 'db', 'seed*.sql')):
        for m in re.finditer(r"\(\s*\d+\s*,\s*'([A-Z0-9_]+)'\s*,\s*'[^']*'\s*,\s*'[^']*'\s*,\s*'J'", open(path, encoding='utf-8').read()):
            codes.add(m.group(1))
    return codes


def package_app(src, codes):
    m = re.search(r'^\s*package\s+([\w.]+)\s*;', src, re.M)
    parts = m.group(1).split('.') if m else []
    if 'app' not in parts or parts.index('app') + 1 >= len(parts):
        return None
    segment = parts[parts.index('app') + 1].upper()
    for code in (segment, re.sub(r'\d+$', '', segment)):
        if code in codes:
            return code
    return None


def resolve(expr, constants):
    expr = expr.strip()
    m = LITERAL.match(expr)
    if m:
        return m.group(1)
    return constants.get(re.sub(r'^(this\.|\w+\.)', '', expr)) if re.match(r'^(this\.|[A-Z]\w*\.)?\w+$', expr) else None


def home_app(src, pos, home, constants, own_app):
    """The app code of a home variable at the call: the last code set on it before, else the class's app."""
    name = re.sub(r'^this\.', '', home.strip())
    if not re.match(r'^\w+$', name) and not re.match(r'^\w+\(\)$', name):
        return None
    if re.match(r'^\w+$', name):
        sets = list(re.finditer(r'\b' + re.escape(name) + r'\s*\.\s*set(?:Home)?AppCode\s*\(([^()]*)\)', src[:pos]))
        if sets:
            return resolve(sets[-1].group(1), constants)
    return own_app


def uses(src, start, end):
    """The literals a read's value is compared with (x.equals, "Y".equals(x), "Y".contains(x)), or
    UNSAFE where it is used otherwise: directly, or through the variable it is assigned to."""
    before = src[max(0, start - 200):start].rstrip()
    m = re.search(r'"([^"\\]*)"\s*\.\s*(?:equals(?:IgnoreCase)?|contains)\s*\(\s*(?:\w+\s*\.\s*)?$', before)
    if m:
        return {m.group(1)}
    m = re.search(r'(?<![=!<>])\b(\w+)\s*=\s*(?:\w+\s*\.\s*)?$', before)
    if not m or m.group(1) in ('return', 'new'):
        return UNSAFE
    var, found = m.group(1), set()
    for occurrence in re.finditer(r'(?<![\w.])' + re.escape(var) + r'\b', src):
        i, j = occurrence.start(), occurrence.end()
        if re.match(r'\s*=[^=]', src[j:j + 100]):
            continue
        window = src[max(0, i - 200):i]
        if re.search(r'\bString\s*$|\bString\s+\w+\s*,\s*$', window):
            continue
        m = re.search(r'"([^"\\]*)"\s*\.\s*(?:equals(?:IgnoreCase)?|contains)\s*\(\s*$', window)
        if m and re.match(r'\s*\)', src[j:j + 100]):
            found.add(m.group(1))
            continue
        return UNSAFE
    return found


def collect(codes):
    files = glob.glob(os.path.join(ROOT, '[0-9][0-9][0-9]_*', 'src', 'main', 'java', '**', '*.java'), recursive=True)
    files += glob.glob(os.path.join(ROOT, 'src', 'main', 'java', '**', '*.java'), recursive=True)
    settings = {}  # (app code, set id, set no) -> set of compared literals, or UNSAFE
    for path in sorted(files):
        if re.search(r'\.\d+\.java$', path):
            continue
        src = open(path, encoding='utf-8', errors='replace').read()
        if 'getAppSetting' not in src:
            continue
        src = strip_comments(src)
        constants = {}
        for m in CONSTANT.finditer(src):
            constants[m.group(1) or m.group(3)] = m.group(2) if m.group(1) else m.group(4)
        own_app = package_app(src, codes)
        for m in CALL.finditer(src):
            if re.search(r'\bString\s*$', src[max(0, m.start() - 100):m.start()]):
                continue  # a definition
            args, end = arguments(src, m.end() - 1)
            if args is None:
                continue
            set_no = None
            if len(args) == 2:
                app, set_id = home_app(src, m.start(), args[0], constants, own_app), resolve(args[1], constants)
            elif len(args) in (4, 5):
                home = re.match(r'^(.*?)\s*\.\s*get(?:Home)?AppCode\s*\(\s*\)$', args[0])
                app = home_app(src, m.start(), home.group(1), constants, own_app) if home else resolve(args[0], constants)
                set_id = resolve(args[3], constants)
                if len(args) == 5:
                    if not re.match(r'^\d+$', args[4]):
                        continue
                    set_no = int(args[4])
            else:
                continue
            if not app or not set_id or not re.match(r'^\w+$', set_id):
                continue
            app = 'PRNN' if app == 'PR' else app
            if app not in codes:
                continue
            key = (app, set_id.upper(), set_no)
            found = uses(src, m.start(), end)
            previous = settings.get(key, set())
            settings[key] = UNSAFE if found is UNSAFE or previous is UNSAFE else previous | found
    return settings


def value(app, found):
    if app in BULK_READ:
        return 'NULL'
    if found == {'Y'}:
        return "'N'"
    if found == {'N'}:
        return "'Y'"
    return 'NULL'


def main():
    settings = collect(app_codes())
    rows = ',\n'.join("        ('%s', '%s', %s, %s)" % (app, set_id, 'NULL' if set_no is None else set_no, value(app, found))
                      for (app, set_id, set_no), found in sorted(settings.items(), key=lambda e: (e[0][0], e[0][1], e[0][2] or 0)))
    print('-- EP_APP_SETTING: the app settings the code reads, written by scripts/gen-app-settings.py.')
    print('INSERT INTO ep_app_setting (rec_key, time_stamp, app_code, set_id, set_no, set_name, set_string, ref_set_id)')
    print('SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_app_setting) + ROW_NUMBER() OVER (ORDER BY v.app_code, v.set_id, v.set_no),')
    print("       '1', v.app_code, v.set_id, CAST(v.set_no AS SMALLINT), CONCAT_WS(' ', v.set_id, v.set_no), v.set_string, 'GENERAL'")
    print('FROM (VALUES\n' + rows + '\n     ) AS v (app_code, set_id, set_no, set_string)')
    print('WHERE NOT EXISTS (SELECT 1 FROM ep_app_setting s WHERE s.app_code = v.app_code AND UPPER(s.set_id) = v.set_id')
    print('                  AND s.set_no IS NOT DISTINCT FROM CAST(v.set_no AS SMALLINT));')
    print(GROUPS)


# The settings as SYSSET lists and saves them: a setting is edited under a group row (REF_SET_ID the
# group's SET_ID; the group row, GRP_FLG 'Y', holds no value), an app's setting is defined in
# EP_APP_SETTING with its value for the organisation in EP_APP_SETTING_ORG (SYSSET shows the settings
# that have both and saves the organisation's value). The settings stand in one group GENERAL of their
# app and get the organisation's row they lack, with the same value (the organisation's value is read
# first, then EP_APP_SETTING's); a seeded organisation's value gets the setting it lacks.
GROUPS = """
INSERT INTO ep_app_setting (rec_key, time_stamp, app_code, set_id, set_no, set_name, set_string, ref_set_id)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_app_setting) + ROW_NUMBER() OVER (ORDER BY o.app_code, o.set_id, o.set_no),
       '1', o.app_code, o.set_id, o.set_no, o.set_id, o.set_string, 'GENERAL'
FROM ep_app_setting_org o
WHERE o.org_id = 'HQ'
  AND NOT EXISTS (SELECT 1 FROM ep_app_setting s WHERE s.app_code = o.app_code AND s.set_id = o.set_id AND s.set_no IS NOT DISTINCT FROM o.set_no);

INSERT INTO ep_app_setting (rec_key, time_stamp, app_code, set_id, set_name, grp_flg)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_app_setting) + ROW_NUMBER() OVER (ORDER BY a.app_code),
       '1', a.app_code, 'GENERAL', 'General', 'Y'
FROM (SELECT DISTINCT app_code FROM ep_app_setting) AS a
WHERE NOT EXISTS (SELECT 1 FROM ep_app_setting s WHERE s.app_code = a.app_code AND s.set_id = 'GENERAL');

UPDATE ep_app_setting SET ref_set_id = 'GENERAL' WHERE ref_set_id IS NULL AND set_id <> 'GENERAL';

INSERT INTO ep_app_setting_org (rec_key, time_stamp, org_id, app_code, set_id, set_no, set_string)
SELECT (SELECT COALESCE(MAX(rec_key), 0) FROM ep_app_setting_org) + ROW_NUMBER() OVER (ORDER BY s.app_code, s.set_id, s.set_no),
       '1', 'HQ', s.app_code, s.set_id, s.set_no, s.set_string
FROM ep_app_setting s
WHERE NOT EXISTS (SELECT 1 FROM ep_app_setting_org o
                  WHERE o.org_id = 'HQ' AND o.app_code = s.app_code AND o.set_id = s.set_id AND o.set_no IS NOT DISTINCT FROM s.set_no);"""


if __name__ == '__main__':
    main()
