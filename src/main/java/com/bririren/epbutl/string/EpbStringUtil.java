package com.bririren.epbutl.string;

import java.sql.Timestamp;
import java.util.Date;

public class EpbStringUtil {
	
	/**
	 * 
	 * 字符转化是否为Empty
	 * 
	 * @param str
	 */
	public static boolean stringIsEmpty(String str) {
		return (str == null || str.length() == 0);
	}
	
	/**
	 * 
	 * 去掉空格之后的字符串是否为Empty
	 * 
	 * @param str
	 */
	public static boolean stringTrimIsEmpty(String str) {
		return (str == null || str.trim().length() == 0);
	}
	
	/**
	 *  [左填充] 如果str字符串的长度小于length，则使用cha左填充，直到长度为length，否则截取的长度为length的字符串
	 * [Left fill] If the length of the str string is less than length, then use 
	 * cha left fill until the length is length, otherwise the length of the 
	 * interception is length
	 * @param str ，需要填充的字串。String，the string to be filled
	 * @param length, 填充的长度。int, the length of the string to be filled 
	 * @param cha，每次填充的字符。char, every time to fill the character
	 * @return 填充后的字串。The filled string
	 */
	public static String lpad(String str, int length, Character cha) {

		// A null cha or a non-positive length returns str as given, which may be null.
		if (cha == null || length <= 0) {
			return str;
		}

		str = (str == null) ? "" : str;

		int l = str.length();
		// Longer input is cut to its leftmost length characters, for lpad as well, so
		// lpad("12345", 3, '0') gives "123".
		if (l >= length) {
			return str.substring(0, length);
		}

		String retStr = str;
		// Adds length - l copies of cha in front. For example, lpad("7", 3, '0') gives "007".
		for (int i = l; i < length; i++) {
			retStr = cha + retStr;
		}

		return retStr;

	}

	/**
	 * [Rifill] If the length of the str string is less than length, use cha 
	 * padding until the length is length, otherwise the length of the 
	 * interception is length
	 * [右填充] 如果str字符串的长度小于length，则使用cha填充，直到长度为length，否则截取长度为length的字符串
	 * @param str, 需要填充的字串。String, the string to be filled
	 * @param length, 填充的长度。int, the length of the string to be filled
	 * @param cha，每次填充的字符。char, every time to fill the character
	 * @return 填充后的字串。The filled string
	 */
	public static String rpad(String str, int length, Character cha) {
		
		if (cha == null || length <= 0) {
			return str;
		}

		str = (str == null) ? "" : str;

		int l = str.length();
		// Longer input keeps its leftmost length characters.
		if (l >= length) {
			return str.substring(0, length);
		}

		String retStr = str;
		for (int i = l; i < length; i++) {
			retStr = retStr + cha;
		}

		return retStr;

	}

	/**
	 * Function: use the specified string to match the original string, and replace 
	 * the first match with the replacement.
	 * @param str  原字符串。String, the original string
	 * @param regex 匹配的内容, goal to replace
	 * @param replacement 替换的内容。The content of the replacement
	 * @return 替换后的字符串。String, the replaced string
	 */
	public static String repalceFirst(String str, String regex, String replacement) {
		if (str == null || str.isEmpty() || regex == null || regex.isEmpty() || replacement == null) {
			return str;
		}
		// The match is literal, not a regular expression, and only the leftmost occurrence is
		// replaced.
		if (!str.contains(regex)) {
			return str;
		}

		int regexLength = regex.length();
		int regexIndex = str.indexOf(regex);
		String newStr = str.substring(0, regexIndex) + replacement + str.substring(regexIndex + regexLength);

		return newStr;
	}

	/**
	 * 
	 * Function: obtained corresponding substring, and query the first occurrence of 
	 * the specified substring
	 * 函数功能：从指定字符串中取出对应的子字符串后再查出符合条件的子字符串第一次出现的位置
	 * 
	 * @param str 被查询的字符串。String, the original string
	 * @param subString 要查找的字符串。The string to look for
	 * @param fromIndex 查找目标字符串的索引开始值位置（包括该位置）。The beginning index of the target string (including the position)
	 * @param nthTime 目标字符串在原字符串中出现的时间。The time in which the target string appears in the original string
	 * @return 第nthTime次出现的位置。如果不存在，则返回-1
	 * 
	 */
	public static int instr(String str, String subString, int fromIndex, int nthTime) {
		// Returns the index in str of the nthTime occurrence, counted from fromIndex. For example,
		// str "abcabc", subString "bc", fromIndex 0, nthTime 2: the search for the second match
		// starts after the first one, and the result is 4. A fromIndex past the end of str
		// makes substring throw StringIndexOutOfBoundsException.
		if (str == null || str.isEmpty() || subString == null || subString.isEmpty() || nthTime < 1) {
			return -1;
		}

		if (!str.contains(subString)) {
			return -1;
		}

		int newFromIndex = (fromIndex < 0) ? 0 : fromIndex;
		String newStr = str.substring(newFromIndex);

		int subStrLength = subString.length();
		// skip the earlier occurrences, each search starts after the previous match
		int index = newStr.indexOf(subString);
		for (int i = 0; i < nthTime - 1 && index != -1; i++) {

			index = newStr.indexOf(subString, index + subStrLength);
		}

		if (index == -1) {
			return -1;
		}

		// index is a position in newStr, which starts at newFromIndex of str.
		return newFromIndex + index;
	}

	/**
	 * Escapes '$', '{' and '}' with a backslash. The string is only changed
	 * when it contains all three of these characters.
	 * 
	 * @param s，需要替换的字符。String, goal to replace
	 * @return 替换后的字串。The escaped string
	 */
	public static String quoteReplacement(String s) {
		// Unless '$', '{' and '}' are all present, s is returned unchanged. A null s throws
		// NullPointerException.
		if ((s.indexOf('$') == -1) || (s.indexOf('{') == -1) || (s.indexOf('}') == -1)) {
			return s;
		}

		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);

			if (c == '$' || c == '{' || c == '}') {
				sb.append('\\');
			}

			sb.append(c);
		}

		return sb.toString();

	}

	/**
	 * 判断是否为数字符号
	 * @param cha
	 * @return true: is a number
	 */
	public static boolean boolNumberCharacter(Character cha) {
		if (cha == null) {
			return false;
		}
		Integer cv = new Integer(cha);
		// 48..57 are the ASCII digits '0'..'9'. Other Unicode digits return false.
		if (cv >= 48 && cv <= 57) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 判断是否为字母大写
	 * @param cha
	 * @return true: UPPER
	 */
	public static boolean boolUpperCharacter(Character cha) {
		if (cha == null) {
			return false;
		}
		Integer cv = new Integer(cha);
		// 65..90 are the ASCII letters 'A'..'Z'.
		if (cv >= 65 && cv <= 90) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 全角转半角
	 * @param str
	 */
	public static String  SBCToDBC(String str) {
		char[] c = str.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// The ideographic space 12288 becomes the ASCII space 32.
			if (c[i] == 12288) {// 全角空格
				c[i] = (char) 32;
			} else if (c[i] > 65280 && c[i] < 65375) {// 其他全角字符
				c[i] = (char) (c[i] - 65248);
			}
		}
		String returnString = new String(c);
		return returnString;
	}
	
	private static final Character ENCRYPED_CODE = '*';
	private static final Character DECRYPED_CODE = '#';
	private static final String EMPTY = "";
	
	/**
	 * encrypt, the first displayLength characters are kept and the rest will be replaced by "*"
	 * @param value
	 * @param displayLength: the charaters count at head that will not be encrypted
	 */
	public static Object encrypt(Object value, int displayLength) {
		if (value == null) {
			return value;
		}
		if (value instanceof String) {
			// For example, "13800000000" with displayLength 3 gives "138********". A negative
			// displayLength makes substring throw.
			if (value != null  && ((String)value).length() > displayLength) {
				int length = ((String)value).length();
				StringBuilder sb = new StringBuilder();
				sb.append(((String)value).substring(0, displayLength));
                for (int i = displayLength; i < length; i++) {
                	sb.append(ENCRYPED_CODE);
                }
                return sb.toString();
			}
			return value;
		} else {
			return value;
		}
	}
	
	/**
	 * encrypt the content with the maskFormat string provided
	 * @param value: the string to be masked
	 * @param maskFormat: a "*" marks a position to be replaced by "*", any other character keeps the value's character.
	 * Past the end of the mask the last setting carries on
	 */
	public static Object encrypt(Object value, String maskFormat) {
		if (value == null || maskFormat == null || maskFormat.length() == 0) {
			return value;
		}
		// Date and Timestamp values are never masked.
		if (value instanceof Date || value instanceof Timestamp) {
			return value;
		}
		
		// Any non-date value is masked through its string form.
		String valueString = value + EMPTY;
		int valLength = valueString.length();
		int maskLength = maskFormat.length();
		
		StringBuilder sb = new StringBuilder();
		// Starts as keep, so value characters are copied until the mask first asks for "*".
		Character lastChar = DECRYPED_CODE;
		
		// Past the end of maskFormat, lastChar is not updated and the last mask setting carries
		// on. For example, "13800000000" with "***##" gives "***00000000".
		for (int i = 0; i < valLength; i++) {
			if ((maskLength > i) && ENCRYPED_CODE.equals(maskFormat.charAt(i))) {
				lastChar = ENCRYPED_CODE;
			} else if ((maskLength > i)) {
				lastChar = DECRYPED_CODE;
			}
			if (ENCRYPED_CODE.equals(lastChar)) {
				sb.append(ENCRYPED_CODE);
			} else {
				sb.append(valueString.substring(i, i + 1));
			}
		}
		
		return sb.toString();
	}
	
	public static void main(String args[]) {
		Object str;
		str = EpbStringUtil.encrypt("13800000000", 3);
		System.out.println(str);
		str = EpbStringUtil.encrypt("13800000000", "***##");
		System.out.println("2:" + str);
		str = EpbStringUtil.encrypt("someone@mail.example", 3);
		System.out.println(str);

		str = EpbStringUtil.encrypt("someone@mail.example", "***##");
		System.out.println("4:" + str);	
		
		str = EpbStringUtil.encrypt("王小明您好", 3);
		System.out.println(str);

		str = EpbStringUtil.encrypt("王小明您好", "*#*");
		System.out.println("6:" + str);
		
		
	}

	
	
}
