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
 * orafce function must be called with parentheses) is sent as SYSDATE(). Text inside quotes and
 * names that merely contain the word are left alone. Every other call goes to the connection
 * itself; statements made by createStatement translate the SQL they execute in the same way.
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
