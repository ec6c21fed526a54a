/*
 * Rewrites one Java source file to the console, turning each name after "e." or "f." and each name
 * after a FROM word into upper case with underscores. main reads the file line by line and asks
 * convert at every column whether a name starts there. convert finds where the name ends, passes
 * it to convertToken, and returns a Result saying what to append and where to resume. Characters
 * that start no name are copied unchanged, and each line ends with a newline.
 */
package com.solrolin.epblovext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class Convertor {

    public static void main(String args[]) {
        try {
            BufferedReader buff = new BufferedReader(new FileReader(new File("C:\\LOCAL_SOURCE\\Client\\AP\\epblovext\\src\\com\\ipt\\epblovext\\WftaskLov.java")));
            StringBuilder sb = new StringBuilder();
            String nextLine = buff.readLine();
            int counter = 1;
            while (nextLine != null) {
                // The counter and the tokens printed by convertToken go to the same console, ahead
                // of the final text.
                System.out.println(counter++);
                for (int loop = 0; loop < nextLine.length(); loop++) {
                    Result result = convert(nextLine, loop);
                    if (result != null) {
                        sb.append(result.convertedToken);
                        // Minus one because the loop's increment then lands exactly on
                        // newPosition, the first character after the consumed text.
                        loop = result.newPosition - 1;
                    } else {
                        char c = nextLine.charAt(loop);
                        sb.append(c);
                    }
                }
                sb.append("\n");
                nextLine = buff.readLine();
            }
            System.out.println(sb.toString());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // Converts an "e."/"f." prefixed name or the name following "FROM" at the given position
    private static Result convert(String line, int currentPosition) {
        try {
            char currentCharacter = line.charAt(currentPosition);
            // The position must be above zero so the preceding character can be read, so a prefix
            // at column zero is left unchanged.
            if ((currentCharacter == 'e' || currentCharacter == 'f') && (currentPosition > 0) && (
                    (line.charAt(currentPosition - 1) == ' ')
                    || (line.charAt(currentPosition - 1) == '\"')
                    || (line.charAt(currentPosition - 1) == '('))) {
                int nextPosition = currentPosition + 1;
                if (nextPosition >= line.length()) {
                    return null;
                }
                char nextCharacter = line.charAt(nextPosition);
                if (nextCharacter != '.') {
                    return null;
                } else {
                    int startIndex = nextPosition + 1;
                    int candidate1 = line.indexOf(',', startIndex);
                    int candidate2 = line.indexOf(' ', startIndex);
                    int candidate3 = line.indexOf('\"', startIndex);
                    // The name ends at the nearest comma, space or double quote, ignoring any that
                    // are absent (-1); if none is found, nothing is converted. For " e.itemId, x",
                    // startIndex is 3, the comma is at 9 and the space at 10, so endIndex is 9 and
                    // the token is "itemId".
                    int endIndex;
                    if (candidate1 < 0) {
                        if (candidate2 < 0) {
                            if (candidate3 < 0) {
                                return null;
                            } else {
                                endIndex = candidate3;
                            }
                        } else {
                            if (candidate3 < 0) {
                                endIndex = candidate2;
                            } else {
                                endIndex = Math.min(candidate2, candidate3);
                            }
                        }
                    } else {
                        if (candidate2 < 0) {
                            if (candidate3 < 0) {
                                endIndex = candidate1;
                            } else {
                                endIndex = Math.min(candidate1, candidate3);
                            }
                        } else {
                            if (candidate3 < 0) {
                                endIndex = Math.min(candidate1, candidate2);
                            } else {
                                endIndex = Math.min(candidate1, Math.min(candidate2, candidate3));
                            }
                        }
                    }
                    String token = line.substring(startIndex, endIndex);
                    String convertedToken = convertToken(token);
                    // Resuming at endIndex lets main copy the delimiter itself. The prefix letter
                    // and its dot are not emitted.
                    Result result = new Result(endIndex, convertedToken);
                    return result;
                }
            } else if (currentCharacter == 'F') {
                // Any word starting at this 'F' whose text up to the next space contains "FROM"
                // counts, and the next space-delimited word is taken as the name.
                int nextSpacePosition = line.indexOf(' ', currentPosition);
                if (nextSpacePosition == -1) {
                    return null;
                } else {
                    if (!line.substring(currentPosition, nextSpacePosition).contains("FROM")) {
                        return null;
                    } else {
                        int endPosition = line.indexOf(' ', nextSpacePosition + 1);
                        // A name that ends the line has no closing space, so nothing is converted
                        // and the 'F' is copied as is.
                        if (endPosition == -1) {
                            return null;
                        }
                        String token = line.substring(nextSpacePosition + 1, endPosition);
                        String convertedToken = "FROM " + convertToken(token);
                        // Resuming at endPosition + 2 skips both the space after the name and the
                        // one character after it. The returned text ends with the name and has no
                        // trailing space.
                        Result result = new Result(endPosition + 2, convertedToken);
                        return result;
                    }
                }
            } else {
                return null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(0);
        }
        return null;
    }

    // Turns a camel case name into upper case with underscores before inner capitals
    private static String convertToken(String token) {
        String convertedToken = null;
        try {
            System.out.println(token);
            StringBuilder sb = new StringBuilder();
            for (int loop = 0; loop < token.length(); loop++) {
                char originalChar = token.charAt(loop);
                char upperChar = Character.toUpperCase(originalChar);
                // A character gets a leading underscore when it is not first, already equals its
                // upper-case form and is not a digit, so "orgId2No" becomes "ORG_ID2_NO".
                // Characters without case, such as '_', also get one, so "a_b" becomes "A__B".
                if ((loop != 0) && (originalChar == upperChar)
                        && ((originalChar != '0')
                        && (originalChar != '1')
                        && (originalChar != '2')
                        && (originalChar != '3')
                        && (originalChar != '4')
                        && (originalChar != '5')
                        && (originalChar != '6')
                        && (originalChar != '7')
                        && (originalChar != '8')
                        && (originalChar != '9'))) {
                    sb.append('_');
                }
                sb.append(upperChar);
            }
            convertedToken = sb.toString();
            System.out.println(convertedToken);
            return convertedToken;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return convertedToken;
    }

    /**
     * Holds the text to append in place of the matched name and the line index at which main
     * resumes scanning.
     */
    static class Result {

        final int newPosition;
        final String convertedToken;

        Result(int newPosition, String convertedToken) {
            this.newPosition = newPosition;
            this.convertedToken = convertedToken;
        }
    }
}
