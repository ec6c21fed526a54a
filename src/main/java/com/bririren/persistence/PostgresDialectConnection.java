/*
 * Rewrites Oracle-style SQL text into a form PostgreSQL accepts, and applies the rewrite through
 * dynamic proxies. wrap puts a Handler proxy around a connection. The handler runs translate on
 * the SQL argument of the calls that take one, and wraps each statement and result set it returns
 * in a further Handler that shares the connection's lock object. translate chains separate text
 * passes, each working on the previous output: outer joins, parameter markers and sequences,
 * SYSDATE, row limits, then subquery aliases. Every pass scans the text character by character,
 * steps over quoted text with skipQuoted, and tracks parenthesis depth to tell a query from its
 * subqueries.
 */
package com.bririren.persistence;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * A connection to the PostgreSQL database (with the orafce functions) that takes the Oracle
 * spelling the program's SQL uses where PostgreSQL has no equivalent syntax: a bare SYSDATE (the
 * orafce function must be called with parentheses) is sent as SYSDATE(), and a subquery in FROM
 * or JOIN without an alias (PostgreSQL 15 requires one) gets one, a parameter marker written
 * against the next word ("?ORDER BY": PostgreSQL rejects "$1ORDER" as trailing junk) is followed by
 * a space, and an Oracle sequence call SEQ.NEXTVAL / SEQ.CURRVAL is sent as NEXTVAL('SEQ') /
 * CURRVAL('SEQ'), a row limit ending a query (WHERE / AND ROWNUM <= n) as LIMIT n, and an Oracle
 * outer join of a comma join ("FROM A, B WHERE A.X = B.X(+)") as a LEFT JOIN. Text inside
 * quotes and names that merely contain the word are left alone. Every other call goes to the connection itself;
 * statements made by createStatement translate the SQL they execute in the same way. One thread at a
 * time uses the connection: each call on it, on its statements and on their result sets waits for
 * the call another thread makes (the driver's statement cache is not safe for two threads).
 */
public final class PostgresDialectConnection {

    private PostgresDialectConnection() {
    }

    /**
     * The connection wrapped (a connection already wrapped, or null, is returned as it is).
     */
    public static Connection wrap(final Connection connection) {
        // An already wrapped connection is returned as is, so its SQL is not translated twice. The
        // test checks the handler class, so proxies made by other code are still wrapped.
        if (connection == null || Proxy.isProxyClass(connection.getClass())
                && Proxy.getInvocationHandler(connection) instanceof Handler) {
            return connection;
        }
        // Each wrapped connection gets a fresh lock object: its statements and result sets share
        // it, while separate connections do not block each other.
        return (Connection) Proxy.newProxyInstance(PostgresDialectConnection.class.getClassLoader(),
                new Class<?>[]{Connection.class}, new Handler(connection, true, new Object()));
    }

    /**
     * The SQL with each bare SYSDATE (not in quotes, not part of a longer name, not already
     * followed by "(") written as SYSDATE().
     */
    public static String translate(final String sql) {
        // Each pass works on the text the one before produced. Example: SELECT * FROM (SELECT A
        // FROM T WHERE ROWNUM <= 5) first has its row limit turned into SELECT * FROM (SELECT A
        // FROM T LIMIT 5). Then, as that subquery has no alias, it gets SUBQUERY_1 after its
        // closing parenthesis.
        return aliasSubqueries(translateRownum(translateSysdate(translateMarkersAndSequences(translateOuterJoins(sql)))));
    }

    /**
     * The SQL with each query whose WHERE joins a table of its comma-separated FROM with (+)
     * ("A.X = B.X(+)", "NVL(A.Y,'*') = B.Y (+)") written with ANSI joins: the tables without (+)
     * joined by CROSS JOIN, each table with (+) then LEFT JOINed ON its conditions (without the
     * (+)), the other conditions left in the WHERE.
     */
    static String translateOuterJoins(final String sql) {
        String result = sql;
        // Each round rewrites one query and drops its (+) marks. There are at most 16 rounds, and
        // the cheap indexOf test ends the loop once no plus sign is left.
        for (int guard = 0; result != null && result.indexOf('+') >= 0 && guard < 16; guard++) {
            final java.util.regex.Matcher matcher = OUTER_JOIN_MARK.matcher(result);
            int mark = -1;
            while (mark < 0 && matcher.find()) {
                // Marks inside quoted text are skipped; the first unquoted one picks the query to
                // rewrite.
                mark = isQuoted(result, matcher.start()) ? -1 : matcher.start();
            }
            final String rewritten = mark < 0 ? null : leftJoins(result, mark);
            if (rewritten == null) {
                // A mark that cannot be rewritten ends the loop, so any later marks stay as
                // written.
                break;
            }
            result = rewritten;
        }
        return result;
    }

    /**
     * Matches (+) with any whitespace before and inside it, so removing it also removes the gap in
     * front of it.
     */
    private static final java.util.regex.Pattern OUTER_JOIN_MARK = java.util.regex.Pattern.compile("\\s*\\(\\s*\\+\\s*\\)");

    /**
     * Group 1 is the qualifier of the outer-joined column, e.g. B in B.X(+) or in B . "X" (+).
     */
    private static final java.util.regex.Pattern OUTER_JOINED_COLUMN = java.util.regex.Pattern.compile(
            "([A-Za-z_][\\w$#]*)\\s*\\.\\s*\"?[\\w$#]+\"?\\s*\\(\\s*\\+\\s*\\)");

    /**
     * Top-level words that can end a WHERE clause.
     */
    private static final String[] WHERE_ENDS = {"GROUP", "ORDER", "HAVING", "UNION", "INTERSECT", "EXCEPT", "MINUS",
        "CONNECT", "START", "LIMIT", "FOR"};

    /**
     * The SQL with the query around the (+) at mark written with LEFT JOINs, or null when the
     * (+) is not in the WHERE of a comma join naming the table.
     */
    private static String leftJoins(final String sql, final int mark) {
        // The query holding the mark ends at its enclosing closing parenthesis, or at the end of
        // the text when it is at top level.
        final int close = enclosingClose(sql, mark);
        final int end = close < 0 ? sql.length() : close;
        int from = topLevelWord(sql, enclosingOpen(sql, mark) + 1, mark, "FROM");
        // Advances to the last top-level FROM before the mark. So in SELECT ... FROM X UNION
        // SELECT ... FROM A, B WHERE A.X = B.X(+), the FROM of A, B is used.
        for (int next = from; next >= 0; next = topLevelWord(sql, from + 4, mark, "FROM")) {
            from = next;
        }
        final int where = from < 0 ? -1 : topLevelWord(sql, from, end, "WHERE");
        // No WHERE, or a mark before it (in the select list or an ON clause), leaves the query
        // alone.
        if (where < 0 || where > mark) {
            return null;
        }
        int whereEnd = end;
        // Each search is bounded by the end found so far, so whereEnd settles on the earliest of
        // these words, e.g. the ORDER of ORDER BY.
        for (String word : WHERE_ENDS) {
            final int at = topLevelWord(sql, where, whereEnd, word);
            whereEnd = at < 0 ? whereEnd : at;
        }
        final java.util.Map<String, java.util.List<String>> joins = new java.util.LinkedHashMap<String, java.util.List<String>>();
        final java.util.List<String> conditions = new java.util.ArrayList<String>();
        // where + 5 skips the word WHERE. Conditions with an outer-joined column are grouped under
        // the upper-cased qualifier of the first such column, with their marks removed; all others
        // stay for the WHERE.
        for (String condition : splitTopLevel(sql.substring(where + 5, whereEnd), "AND")) {
            final java.util.regex.Matcher column = OUTER_JOINED_COLUMN.matcher(condition);
            if (!column.find()) {
                conditions.add(condition);
                continue;
            }
            final String alias = column.group(1).toUpperCase();
            if (!joins.containsKey(alias)) {
                joins.put(alias, new java.util.ArrayList<String>());
            }
            joins.get(alias).add(OUTER_JOIN_MARK.matcher(condition).replaceAll(""));
        }
        final StringBuilder tables = new StringBuilder();
        final StringBuilder leftJoins = new StringBuilder();
        final java.util.Map<String, String[]> pending = new java.util.LinkedHashMap<String, String[]>();
        for (String item : splitTopLevel(sql.substring(from + 4, where), null)) {
            int k = item.length();
            // The alias is the trailing name of the FROM item: ORDERS O gives O, and CUSTOMERS
            // alone gives CUSTOMERS.
            while (k > 0 && isNamePart(item.charAt(k - 1))) {
                k--;
            }
            final java.util.List<String> on = joins.remove(item.substring(k).toUpperCase());
            if (on == null) {
                // Items without outer-joined conditions are chained with CROSS JOIN in their FROM
                // order.
                tables.append(tables.length() == 0 ? "" : " CROSS JOIN ").append(item);
            } else {
                pending.put(item.substring(k).toUpperCase(), new String[]{item, join(on)});
            }
        }
        // Picks the first pending table whose ON conditions name no other pending table, so each
        // LEFT JOIN refers only to tables already joined; when none qualifies, the first one left
        // is taken. Example: FROM A, B, C WHERE A.X = B.X(+) AND B.Y = C.Y(+) gives FROM A LEFT
        // JOIN B ON A.X = B.X LEFT JOIN C ON B.Y = C.Y.
        while (!pending.isEmpty()) {
            String next = pending.keySet().iterator().next();
            for (String alias : pending.keySet()) {
                boolean ready = true;
                for (String other : pending.keySet()) {
                    ready &= other.equals(alias) || !names(pending.get(alias)[1], other);
                }
                if (ready) {
                    next = alias;
                    break;
                }
            }
            final String[] joined = pending.remove(next);
            leftJoins.append(" LEFT JOIN ").append(joined[0]).append(" ON ").append(joined[1]);
        }
        // Gives up when a marked qualifier names no FROM item, or when every item is outer-joined
        // and nothing is left to join onto.
        if (!joins.isEmpty() || tables.length() == 0) {
            return null;
        }
        // The text before FROM and after the WHERE clause is kept; only the FROM list and the
        // WHERE body are rebuilt.
        return sql.substring(0, from + 4) + " " + tables + leftJoins
                + (conditions.isEmpty() ? " " : " WHERE " + join(conditions) + " ") + sql.substring(whereEnd);
    }

    private static boolean names(final String condition, final String alias) {
        // True when the alias qualifies a column (B. in A.X = B.X) and is not the tail of a longer
        // name, so AB.X does not count as B.
        return java.util.regex.Pattern.compile("(?<![\\w$#.])" + java.util.regex.Pattern.quote(alias) + "\\s*\\.",
                java.util.regex.Pattern.CASE_INSENSITIVE).matcher(condition).find();
    }

    private static String join(final java.util.List<String> conditions) {
        final StringBuilder stringBuilder = new StringBuilder();
        for (String condition : conditions) {
            stringBuilder.append(stringBuilder.length() == 0 ? "" : " AND ").append(condition);
        }
        return stringBuilder.toString();
    }

    /**
     * The parts of the text split at each comma (word null) or each word (AND, not the AND of a
     * BETWEEN) outside quotes and parentheses, trimmed.
     */
    private static java.util.List<String> splitTopLevel(final String text, final String word) {
        // Example with word AND: A BETWEEN 1 AND 2 AND B = C gives [A BETWEEN 1 AND 2, B = C]. The
        // AND right after BETWEEN is not a split point and resets the flag.
        final java.util.List<String> parts = new java.util.ArrayList<String>();
        final String upper = text.toUpperCase();
        boolean between = false;
        int depth = 0;
        int begin = 0;
        int i = 0;
        while (i < text.length()) {
            final char c = text.charAt(i);
            if (c == '\'' || c == '"') {
                i = skipQuoted(text, i);
                continue;
            }
            if (c == '(' || c == ')') {
                depth += c == '(' ? 1 : -1;
            } else if (depth == 0 && word == null && c == ',') {
                parts.add(text.substring(begin, i).trim());
                begin = i + 1;
            } else if (depth == 0 && word != null && isWordAt(upper, i, "BETWEEN")) {
                between = true;
            } else if (depth == 0 && word != null && isWordAt(upper, i, word)) {
                if (!between) {
                    parts.add(text.substring(begin, i).trim());
                    // The next part starts after the word itself.
                    begin = i + word.length();
                }
                between = false;
            }
            i++;
        }
        // The last part is always added, so text with no separator gives one part, and empty text
        // gives one empty part.
        parts.add(text.substring(begin).trim());
        return parts;
    }

    /**
     * The index of the word outside quotes and parentheses between start and end, or -1.
     */
    private static int topLevelWord(final String sql, final int start, final int end, final String word) {
        final String upper = sql.toUpperCase();
        int depth = 0;
        // Depth counts from start, so a closing parenthesis before any opening one drops it below
        // zero and no later word matches. A search begun inside a subquery therefore cannot find
        // words beyond the subquery's end.
        int i = start;
        while (i < end) {
            final char c = sql.charAt(i);
            if (c == '\'' || c == '"') {
                i = skipQuoted(sql, i);
                continue;
            }
            if (c == '(' || c == ')') {
                depth += c == '(' ? 1 : -1;
            } else if (depth == 0 && isWordAt(upper, i, word)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    private static boolean isWordAt(final String upper, final int index, final String word) {
        final int end = index + word.length();
        // A dot counts as part of a name, so neither T.WHERE nor WHERE_X is taken as the keyword.
        return upper.startsWith(word, index) && (index == 0 || !isNamePart(upper.charAt(index - 1)))
                && (end == upper.length() || !isNamePart(upper.charAt(end)));
    }

    /**
     * The index of the parenthesis opening the parentheses around index, or -1 at the top.
     */
    private static int enclosingOpen(final String sql, final int index) {
        final java.util.Deque<Integer> opens = new java.util.ArrayDeque<Integer>();
        int j = 0;
        while (j < index) {
            final char c = sql.charAt(j);
            if (c == '\'' || c == '"') {
                j = skipQuoted(sql, j);
                continue;
            }
            if (c == '(') {
                opens.push(j);
            } else if (c == ')' && !opens.isEmpty()) {
                opens.pop();
            }
            j++;
        }
        // Returns the innermost parenthesis still open at index. Callers add 1, which turns -1
        // into the start of the text.
        return opens.isEmpty() ? -1 : opens.peek();
    }

    /**
     * The SQL with an Oracle row limit that ends a query ("WHERE ROWNUM <= n", "AND ROWNUM = 1" as
     * the last condition of the query or of a subquery in parentheses) written as "LIMIT n" at the
     * end of that query. Other uses of ROWNUM are left as they are.
     */
    static String translateRownum(final String sql) {
        if (sql == null || !sql.toUpperCase().contains("ROWNUM")) {
            return sql;
        }
        String result = sql;
        // One rewrite per round, then the scan starts again, because each replacement shifts the
        // indexes of later matches; 32 rounds at most.
        for (int guard = 0; guard < 32; guard++) {
            final String upper = result.toUpperCase();
            final java.util.regex.Matcher matcher = ROWNUM_LIMIT.matcher(upper);
            boolean changed = false;
            while (matcher.find()) {
                final int start = matcher.start();
                if (isQuoted(result, start)) {
                    continue;
                }
                final int end = matcher.end();
                final int close = enclosingClose(result, start);
                final int queryEnd = close < 0 ? result.length() : close;
                // The limit is moved only when nothing but whitespace follows it up to the end of
                // its query, so a ROWNUM condition in the middle of a WHERE stays.
                if (result.substring(end, queryEnd).trim().length() != 0) {
                    continue;
                }
                long limit = Long.parseLong(matcher.group(3));
                if ("<".equals(matcher.group(2))) {
                    // Example: ROWNUM < 10 gives LIMIT 9 and ROWNUM = 1 gives LIMIT 1; ROWNUM < 0
                    // is held at LIMIT 0 by Math.max.
                    limit--;
                }
                // The WHERE or AND goes with the condition: SELECT A FROM T WHERE B = 1 AND ROWNUM
                // <= 5 becomes SELECT A FROM T WHERE B = 1 LIMIT 5.
                result = result.substring(0, start) + "LIMIT " + Math.max(limit, 0) + result.substring(end);
                changed = true;
                break;
            }
            if (!changed) {
                break;
            }
        }
        return result;
    }

    /**
     * Group 2 is the comparison and group 3 the row count; the pattern is matched on an
     * upper-cased copy.
     */
    private static final java.util.regex.Pattern ROWNUM_LIMIT = java.util.regex.Pattern.compile(
            "\\b(WHERE|AND)\\s+ROWNUM\\s*(<=|<|=)\\s*(\\d+)\\b");

    /**
     * Whether index lies inside quoted text.
     */
    private static boolean isQuoted(final String sql, final int index) {
        int i = 0;
        while (i < index) {
            final char c = sql.charAt(i);
            if (c == '\'' || c == '"') {
                final int end = skipQuoted(sql, i);
                // A quoted run that starts before index and ends after it contains index.
                if (end > index) {
                    return true;
                }
                i = end;
                continue;
            }
            i++;
        }
        return false;
    }

    /**
     * The index of the parenthesis that closes the parentheses around index, or -1 at the top.
     */
    private static int enclosingClose(final String sql, final int index) {
        // Depth starts at 0 at index itself, so the first unmatched closing parenthesis after it
        // ends the enclosing group.
        int depth = 0;
        int j = index;
        while (j < sql.length()) {
            final char c = sql.charAt(j);
            if (c == '\'' || c == '"') {
                j = skipQuoted(sql, j);
                continue;
            }
            if (c == '(') {
                depth++;
            } else if (c == ')') {
                if (depth == 0) {
                    return j;
                }
                depth--;
            }
            j++;
        }
        return -1;
    }

    /**
     * The SQL with a space after each "?" that a name follows directly, and each SEQ.NEXTVAL or
     * SEQ.CURRVAL (outside quotes) written as NEXTVAL('SEQ') or CURRVAL('SEQ').
     */
    static String translateMarkersAndSequences(final String sql) {
        if (sql == null) {
            return null;
        }
        final String upper = sql.toUpperCase();
        // Text with no marker and no sequence call is returned without copying.
        if (sql.indexOf('?') < 0 && !upper.contains(".NEXTVAL") && !upper.contains(".CURRVAL")) {
            return sql;
        }
        final StringBuilder stringBuilder = new StringBuilder(sql.length() + 16);
        final int length = sql.length();
        int i = 0;
        while (i < length) {
            final char c = sql.charAt(i);
            if (c == '\'' || c == '"') {
                final int end = skipQuoted(sql, i);
                stringBuilder.append(sql, i, end);
                i = end;
                continue;
            }
            if (c == '?') {
                stringBuilder.append(c);
                // Example: WHERE A = ?ORDER BY B becomes WHERE A = ? ORDER BY B; a marker followed
                // by a space, comma or parenthesis is left alone.
                if (i + 1 < length && (Character.isLetterOrDigit(sql.charAt(i + 1)) || sql.charAt(i + 1) == '_')) {
                    stringBuilder.append(' ');
                }
                i++;
                continue;
            }
            // A name starts only after a non-name character, and a dot counts as a name character.
            // So the SEQ of S.SEQ.NEXTVAL is not a name start, and a schema-qualified call stays
            // as written.
            if ((Character.isLetter(c) || c == '_') && (i == 0 || !isNamePart(sql.charAt(i - 1)))) {
                int j = i;
                while (j < length && (Character.isLetterOrDigit(sql.charAt(j)) || sql.charAt(j) == '_' || sql.charAt(j) == '$')) {
                    j++;
                }
                final String function = sequenceFunction(upper, j);
                if (function != null) {
                    // Example: ORD_SEQ.NEXTVAL becomes NEXTVAL('ORD_SEQ'), with the name kept in
                    // its written case; the index then jumps past the dot and the function word.
                    stringBuilder.append(function).append("('").append(sql, i, j).append("')");
                    i = j + 1 + function.length();
                } else {
                    stringBuilder.append(sql, i, j);
                    i = j;
                }
                continue;
            }
            stringBuilder.append(c);
            i++;
        }
        return stringBuilder.toString();
    }

    /**
     * NEXTVAL or CURRVAL when ".NEXTVAL" / ".CURRVAL" (a whole word) stands at index, else null.
     */
    private static String sequenceFunction(final String upper, final int index) {
        for (String function : SEQUENCE_FUNCTIONS) {
            final int end = index + 1 + function.length();
            // The word must end there, so .NEXTVALUE is not taken for .NEXTVAL.
            if (upper.startsWith("." + function, index)
                    && (end == upper.length() || !isNamePart(upper.charAt(end)))) {
                return function;
            }
        }
        return null;
    }

    private static final String[] SEQUENCE_FUNCTIONS = {"NEXTVAL", "CURRVAL"};

    private static String translateSysdate(final String sql) {
        // Short text, or text without the word, is returned as it is.
        if (sql == null || sql.length() < KEYWORD.length() || !sql.toUpperCase().contains(KEYWORD)) {
            return sql;
        }
        final StringBuilder stringBuilder = new StringBuilder(sql.length() + 8);
        final int length = sql.length();
        int i = 0;
        while (i < length) {
            final char c = sql.charAt(i);
            if (c == '\'' || c == '"') {
                // copy the quoted text as it is ('' inside single quotes stays part of it)
                int j = i + 1;
                // An unterminated quote is copied through to the end of the text.
                while (j < length) {
                    if (sql.charAt(j) == c) {
                        if (j + 1 < length && sql.charAt(j + 1) == c) {
                            j += 2;
                            continue;
                        }
                        break;
                    }
                    j++;
                }
                final int end = Math.min(j + 1, length);
                stringBuilder.append(sql, i, end);
                i = end;
                continue;
            }
            if ((c == 'S' || c == 's') && sql.regionMatches(true, i, KEYWORD, 0, KEYWORD.length())
                    && (i == 0 || !isNamePart(sql.charAt(i - 1)))
                    && (i + KEYWORD.length() == length || !isNamePart(sql.charAt(i + KEYWORD.length())))) {
                stringBuilder.append(sql, i, i + KEYWORD.length());
                i += KEYWORD.length();
                int k = i;
                while (k < length && Character.isWhitespace(sql.charAt(k))) {
                    k++;
                }
                // A SYSDATE already followed by an opening parenthesis, after optional whitespace,
                // is left as written. Example: D < SYSDATE - 1 becomes D < SYSDATE() - 1.
                if (k >= length || sql.charAt(k) != '(') {
                    stringBuilder.append("()");
                }
                continue;
            }
            stringBuilder.append(c);
            i++;
        }
        return stringBuilder.toString();
    }

    /**
     * Gives each subquery that follows FROM or JOIN and has no alias (the next word after its
     * closing parenthesis ends the FROM item: WHERE, ORDER, GROUP, a closing parenthesis, the end)
     * an alias of its own.
     */
    static String aliasSubqueries(final String sql) {
        if (sql == null || sql.indexOf('(') < 0) {
            return sql;
        }
        final String upper = sql.toUpperCase();
        if (!upper.contains("FROM") && !upper.contains("JOIN")) {
            return sql;
        }
        final int length = sql.length();
        final java.util.List<Integer> insertions = new java.util.ArrayList<Integer>();
        int i = 0;
        while (i < length) {
            final char c = sql.charAt(i);
            if (c == '\'' || c == '"') {
                i = skipQuoted(sql, i);
                continue;
            }
            if ((c == 'F' || c == 'f' || c == 'J' || c == 'j')
                    && (upper.startsWith("FROM", i) || upper.startsWith("JOIN", i))
                    && (i == 0 || !isNamePart(sql.charAt(i - 1)))
                    && (i + 4 == length || !isNamePart(sql.charAt(i + 4)))) {
                int k = skipWhitespace(sql, i + 4);
                if (k < length && sql.charAt(k) == '(') {
                    final int inner = skipWhitespace(sql, k + 1);
                    // Only parentheses that hold a query count, so FROM (A JOIN B) or a function
                    // call is left alone.
                    if (upper.startsWith("SELECT", inner) || upper.startsWith("WITH", inner)) {
                        final int close = matchingParenthesis(sql, k);
                        if (close > 0) {
                            final int next = skipWhitespace(sql, close + 1);
                            // An alias or AS after the parenthesis makes endsFromItem false, so a
                            // subquery that already has a name is untouched.
                            if (endsFromItem(upper, next)) {
                                insertions.add(close + 1);
                            }
                        }
                    }
                }
                // Scanning resumes just after the keyword, inside the subquery, so nested
                // subqueries are found too.
                i += 4;
                continue;
            }
            i++;
        }
        if (insertions.isEmpty()) {
            return sql;
        }
        // An inner subquery is found after the outer one but closes before it, so the positions
        // are sorted and the numbers follow closing order. In FROM (SELECT * FROM (SELECT 1)), the
        // inner one gets SUBQUERY_1 and the outer SUBQUERY_2.
        java.util.Collections.sort(insertions);
        final StringBuilder stringBuilder = new StringBuilder(sql);
        // Inserting from the last position back keeps the earlier positions valid.
        for (int n = insertions.size() - 1; n >= 0; n--) {
            stringBuilder.insert(insertions.get(n).intValue(), " SUBQUERY_" + (n + 1));
        }
        return stringBuilder.toString();
    }

    private static boolean endsFromItem(final String upper, final int index) {
        if (index >= upper.length()) {
            return true;
        }
        final char c = upper.charAt(index);
        // The end of the text, a closing parenthesis, a semicolon or a comma also ends the FROM
        // item.
        if (c == ')' || c == ';' || c == ',') {
            return true;
        }
        for (String keyword : FROM_ITEM_ENDS) {
            if (upper.startsWith(keyword, index)
                    && (index + keyword.length() == upper.length() || !isNamePart(upper.charAt(index + keyword.length())))) {
                return true;
            }
        }
        return false;
    }

    private static int skipWhitespace(final String sql, int index) {
        while (index < sql.length() && Character.isWhitespace(sql.charAt(index))) {
            index++;
        }
        return index;
    }

    /**
     * The index just after the quoted text starting at index.
     */
    private static int skipQuoted(final String sql, final int index) {
        final char quote = sql.charAt(index);
        int j = index + 1;
        while (j < sql.length()) {
            if (sql.charAt(j) == quote) {
                // A doubled quote is an escaped quote inside the text, not its end.
                if (j + 1 < sql.length() && sql.charAt(j + 1) == quote) {
                    j += 2;
                    continue;
                }
                return j + 1;
            }
            j++;
        }
        // An unterminated quote runs to the end of the text.
        return sql.length();
    }

    /**
     * The index of the parenthesis closing the one at open, or -1.
     */
    private static int matchingParenthesis(final String sql, final int open) {
        int depth = 0;
        int j = open;
        while (j < sql.length()) {
            final char c = sql.charAt(j);
            if (c == '\'' || c == '"') {
                j = skipQuoted(sql, j);
                continue;
            }
            if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
                // Depth counts the parenthesis at open itself, so returning to zero finds its
                // partner.
                if (depth == 0) {
                    return j;
                }
            }
            j++;
        }
        return -1;
    }

    /**
     * Words that can follow a FROM item with no alias: the next clause, a set operator, or the
     * start of a join.
     */
    private static final String[] FROM_ITEM_ENDS = {"WHERE", "ORDER", "GROUP", "HAVING", "UNION", "INTERSECT",
        "EXCEPT", "MINUS", "CONNECT", "START", "LIMIT", "OFFSET", "FETCH", "WINDOW", "FOR", "JOIN", "LEFT", "RIGHT",
        "INNER", "FULL", "CROSS", "NATURAL", "ON"};

    private static boolean isNamePart(final char c) {
        // Dot and dollar count as name characters, so qualified names and names such as A$B are
        // treated as one word.
        return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '.';
    }

    private static final String KEYWORD = "SYSDATE";

    /**
     * Passes the calls on, translating the SQL argument of the methods that take one; statements
     * made by the connection are wrapped as well.
     */
    private static final class Handler implements InvocationHandler {

        /**
         * The real connection, statement or result set that calls are passed to.
         */
        private final Object target;
        /**
         * True for the connection proxy; selects which method names get their SQL translated.
         */
        private final boolean connection;
        /**
         * One object per wrapped connection, shared by all proxies made from it.
         */
        private final Object lock;

        Handler(final Object target, final boolean connection, final Object lock) {
            this.target = target;
            this.connection = connection;
            this.lock = lock;
        }

        @Override
        public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
            final String name = method.getName();
            if ("equals".equals(name) && args != null && args.length == 1) {
                // Proxies compare by identity, so each is equal only to itself. Every call
                // returning a statement or result set makes a new proxy, so two such calls never
                // give equal objects.
                return proxy == args[0];
            }
            if ("hashCode".equals(name) && (args == null || args.length == 0)) {
                return System.identityHashCode(proxy);
            }
            // The SQL is replaced in the argument array before the call, and only when the first
            // argument is a String of a translating method.
            if (args != null && args.length > 0 && args[0] instanceof String && translates(name)) {
                args[0] = translate((String) args[0]);
            }
            final Object result;
            try {
                // cancel runs outside the lock, so another thread can stop a statement whose
                // execution is holding the lock.
                if ("cancel".equals(name)) {
                    result = method.invoke(target, args);
                } else {
                    synchronized (lock) {
                        result = method.invoke(target, args);
                    }
                }
            } catch (InvocationTargetException ex) {
                // The driver's own exception reaches the caller instead of the reflection wrapper.
                throw ex.getCause();
            }
            final Class<?> type = method.getReturnType();
            // Chosen by the declared return type, so results of executeQuery, getResultSet and
            // getGeneratedKeys are wrapped as well; each proxy implements only that one interface.
            if (result != null && (type == Statement.class || type == PreparedStatement.class
                    || type == CallableStatement.class || type == ResultSet.class)) {
                return Proxy.newProxyInstance(PostgresDialectConnection.class.getClassLoader(),
                        new Class<?>[]{type}, new Handler(result, false, lock));
            }
            return result;
        }

        private boolean translates(final String name) {
            if (connection) {
                return "prepareStatement".equals(name) || "prepareCall".equals(name) || "nativeSQL".equals(name);
            }
            // On statements this covers execute, executeQuery, executeUpdate and the like, plus
            // addBatch; a prepared statement's execute calls without arguments have nothing to
            // translate.
            return name.startsWith("execute") || "addBatch".equals(name);
        }
    }
}
