package com.bririren.persistence;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;

/**
 * A connection to the PostgreSQL database (with the orafce functions) that takes the Oracle
 * spelling the program's SQL uses where PostgreSQL has no equivalent syntax: a bare SYSDATE (the
 * orafce function must be called with parentheses) is sent as SYSDATE(), and a subquery in FROM
 * or JOIN without an alias (PostgreSQL 15 requires one) gets one, a parameter marker written
 * against the next word ("?ORDER BY": PostgreSQL rejects "$1ORDER" as trailing junk) is followed by
 * a space, and an Oracle sequence call SEQ.NEXTVAL / SEQ.CURRVAL is sent as NEXTVAL('SEQ') /
 * CURRVAL('SEQ'), and a row limit ending a query (WHERE / AND ROWNUM <= n) as LIMIT n. Text inside
 * quotes and names that merely contain the word are left alone. Every other call goes to the connection itself;
 * statements made by createStatement translate the SQL they execute in the same way.
 */
public final class PostgresDialectConnection {

    private PostgresDialectConnection() {
    }

    /**
     * The connection wrapped (a connection already wrapped, or null, is returned as it is).
     */
    public static Connection wrap(final Connection connection) {
        if (connection == null || Proxy.isProxyClass(connection.getClass())
                && Proxy.getInvocationHandler(connection) instanceof Handler) {
            return connection;
        }
        return (Connection) Proxy.newProxyInstance(PostgresDialectConnection.class.getClassLoader(),
                new Class<?>[]{Connection.class}, new Handler(connection, true));
    }

    /**
     * The SQL with each bare SYSDATE (not in quotes, not part of a longer name, not already
     * followed by "(") written as SYSDATE().
     */
    public static String translate(final String sql) {
        return aliasSubqueries(translateRownum(translateSysdate(translateMarkersAndSequences(sql))));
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
                if (result.substring(end, queryEnd).trim().length() != 0) {
                    continue;
                }
                long limit = Long.parseLong(matcher.group(3));
                if ("<".equals(matcher.group(2))) {
                    limit--;
                }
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
                if (i + 1 < length && (Character.isLetterOrDigit(sql.charAt(i + 1)) || sql.charAt(i + 1) == '_')) {
                    stringBuilder.append(' ');
                }
                i++;
                continue;
            }
            if ((Character.isLetter(c) || c == '_') && (i == 0 || !isNamePart(sql.charAt(i - 1)))) {
                int j = i;
                while (j < length && (Character.isLetterOrDigit(sql.charAt(j)) || sql.charAt(j) == '_' || sql.charAt(j) == '$')) {
                    j++;
                }
                final String function = sequenceFunction(upper, j);
                if (function != null) {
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
            if (upper.startsWith("." + function, index)
                    && (end == upper.length() || !isNamePart(upper.charAt(end)))) {
                return function;
            }
        }
        return null;
    }

    private static final String[] SEQUENCE_FUNCTIONS = {"NEXTVAL", "CURRVAL"};

    private static String translateSysdate(final String sql) {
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
                    if (upper.startsWith("SELECT", inner) || upper.startsWith("WITH", inner)) {
                        final int close = matchingParenthesis(sql, k);
                        if (close > 0) {
                            final int next = skipWhitespace(sql, close + 1);
                            if (endsFromItem(upper, next)) {
                                insertions.add(close + 1);
                            }
                        }
                    }
                }
                i += 4;
                continue;
            }
            i++;
        }
        if (insertions.isEmpty()) {
            return sql;
        }
        java.util.Collections.sort(insertions);
        final StringBuilder stringBuilder = new StringBuilder(sql);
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
                if (j + 1 < sql.length() && sql.charAt(j + 1) == quote) {
                    j += 2;
                    continue;
                }
                return j + 1;
            }
            j++;
        }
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
                if (depth == 0) {
                    return j;
                }
            }
            j++;
        }
        return -1;
    }

    private static final String[] FROM_ITEM_ENDS = {"WHERE", "ORDER", "GROUP", "HAVING", "UNION", "INTERSECT",
        "EXCEPT", "MINUS", "CONNECT", "START", "LIMIT", "OFFSET", "FETCH", "WINDOW", "FOR", "JOIN", "LEFT", "RIGHT",
        "INNER", "FULL", "CROSS", "NATURAL", "ON"};

    private static boolean isNamePart(final char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '.';
    }

    private static final String KEYWORD = "SYSDATE";

    /**
     * Passes the calls on, translating the SQL argument of the methods that take one; statements
     * made by the connection are wrapped as well.
     */
    private static final class Handler implements InvocationHandler {

        private final Object target;
        private final boolean connection;

        Handler(final Object target, final boolean connection) {
            this.target = target;
            this.connection = connection;
        }

        @Override
        public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
            final String name = method.getName();
            if ("equals".equals(name) && args != null && args.length == 1) {
                return proxy == args[0];
            }
            if ("hashCode".equals(name) && (args == null || args.length == 0)) {
                return System.identityHashCode(proxy);
            }
            if (args != null && args.length > 0 && args[0] instanceof String && translates(name)) {
                args[0] = translate((String) args[0]);
            }
            final Object result;
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            if (connection && "createStatement".equals(name) && result instanceof Statement
                    && method.getReturnType() == Statement.class) {
                return Proxy.newProxyInstance(PostgresDialectConnection.class.getClassLoader(),
                        new Class<?>[]{Statement.class}, new Handler(result, false));
            }
            return result;
        }

        private boolean translates(final String name) {
            if (connection) {
                return "prepareStatement".equals(name) || "prepareCall".equals(name) || "nativeSQL".equals(name);
            }
            return name.startsWith("execute") || "addBatch".equals(name);
        }
    }
}
