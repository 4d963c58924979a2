package jp.co.zaltefen.trans.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Texts of the screens and files. The ...BX methods count display bytes: half-width characters
 * (ASCII and half-width katakana) take 1 byte, all others 2; a double-byte character is never cut
 * in half.
 */
public class StringUtil {

	/**
	 * @param c character
	 * @return display bytes of the character
	 */
	public static int byteLength(char c) {
		return c < 0x80 || (c >= 0xFF61 && c <= 0xFF9F) ? 1 : 2;
	}

	/**
	 * @param value text
	 * @return display bytes of the text (0 for null)
	 */
	public static int byteLength(String value) {
		int n = 0;
		for (int i = 0; value != null && i < value.length(); i++) {
			n += byteLength(value.charAt(i));
		}
		return n;
	}

	/**
	 * @param value text
	 * @param from first byte (0-based)
	 * @param to byte after the last
	 * @return the characters lying wholly within bytes from to to ("" for null)
	 */
	public static String cutBX(String value, int from, int to) {
		if (value == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		int pos = 0;
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			int len = byteLength(c);
			if (pos >= from && pos + len <= to) {
				sb.append(c);
			}
			pos += len;
		}
		return sb.toString();
	}

	/** @return the first bytes of the text ("" for null) */
	public static String leftBX(String value, int bytes) {
		return cutBX(value, 0, bytes);
	}

	/** @return the text after its first bytes ("" for null) */
	public static String afterBX(String value, int bytes) {
		return cutBX(value, bytes, Integer.MAX_VALUE);
	}

	/** @return the last bytes of the text ("" for null) */
	public static String rightBX(String value, int bytes) {
		int len = byteLength(value);
		return cutBX(value, len - bytes, len);
	}

	/** @return whether the text is longer than bytes display bytes */
	public static boolean isBytesOver(String value, int bytes) {
		return byteLength(value) > bytes;
	}

	/** @return whether the text has more than length characters */
	public static boolean isOver(String value, int length) {
		return value != null && value.length() > length;
	}

	/** @return whether the text holds a double-byte (full-width) character */
	public static boolean containsFullSize(String value) {
		return byteLength(value) > (value == null ? 0 : value.length());
	}

	/** @return whether the text holds only half-width letters and digits */
	public static boolean isHalfCharOrNumber(String value) {
		return value != null && value.matches("[A-Za-z0-9]*");
	}

	/**
	 * @param value text
	 * @param bytes width
	 * @return the text cut or padded with spaces on the right to the width in display bytes
	 */
	public static String spaceFill(String value, int bytes) {
		StringBuilder sb = new StringBuilder(leftBX(value, bytes));
		for (int n = byteLength(sb.toString()); n < bytes; n++) {
			sb.append(' ');
		}
		return sb.toString();
	}

	/** @return the text padded on the right with c to length characters */
	public static String fill(String value, int length, char c) {
		StringBuilder sb = new StringBuilder(Util.avoidNull(value));
		while (sb.length() < length) {
			sb.append(c);
		}
		return sb.toString();
	}

	/** @return the text padded on the left with c to length characters */
	public static String fillLeft(String value, int length, char c) {
		StringBuilder sb = new StringBuilder(Util.avoidNull(value));
		while (sb.length() < length) {
			sb.insert(0, c);
		}
		return sb.toString();
	}

	/** @return the text padded on the right with HTML spaces to length characters */
	public static String fillHtmlSpace(String value, int length) {
		StringBuilder sb = new StringBuilder(Util.avoidNull(value));
		for (int n = sb.length(); n < length; n++) {
			sb.append("&nbsp;");
		}
		return sb.toString();
	}

	/** @return the text without leading white space */
	public static String leftTrim(String value) {
		return value == null ? null : value.replaceFirst("^\\s+", "");
	}

	/** @return the text without leading c characters */
	public static String trimLeft(String value, char c) {
		int i = 0;
		while (i < value.length() && value.charAt(i) == c) {
			i++;
		}
		return value.substring(i);
	}

	/** @return the text in double quotes (inner quotes doubled) */
	public static String addDQuo(String value) {
		return "\"" + Util.avoidNull(value).replace("\"", "\"\"") + "\"";
	}

	/**
	 * @param value text
	 * @param delimiter delimiter (taken literally)
	 * @return the pieces, empty ones kept
	 */
	public static String[] split(String value, String delimiter) {
		return value.split(Pattern.quote(delimiter), -1);
	}

	/** @return the pieces between commas */
	public static String[] toArrayByComma(String value) {
		return split(value, ",");
	}

	/** @return the texts joined without separator */
	public static String toJoinString(List<String> list) {
		return join(list, "");
	}

	/** @return the texts joined with commas */
	public static String toCommaString(List<?> list) {
		return join(list, ",");
	}

	/** @return the texts, each in double quotes, joined with commas */
	public static String toDQuoCommaString(List<String> list) {
		List<String> quoted = new ArrayList<String>();
		for (String s : list) {
			quoted.add(addDQuo(s));
		}
		return toCommaString(quoted);
	}

	/** @return the texts joined with tabs, as one key */
	public static String toDelimitString(String... values) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			sb.append(i == 0 ? "" : "\t").append(Util.avoidNull(values[i]));
		}
		return sb.toString();
	}

	/** @return the texts joined with the separator (null as "") */
	protected static String join(List<?> list, String separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			sb.append(i == 0 ? "" : separator).append(Util.avoidNull(list.get(i)));
		}
		return sb.toString();
	}

	/**
	 * Packs texts into one: each escaped (&amp;, comma), then joined with commas.
	 * 
	 * @param values texts
	 * @return packed text
	 */
	public static String toHTMLEscapeString(String[] values) {
		List<String> list = new ArrayList<String>();
		for (String v : values) {
			list.add(Util.avoidNull(v).replace("&", "&amp;").replace(",", "&#44;"));
		}
		return toCommaString(list);
	}

	/**
	 * @param value text packed by toHTMLEscapeString
	 * @return the texts
	 */
	public static String[] toArrayFromHTMLEscapeString(String value) {
		String[] values = split(value, ",");
		for (int i = 0; i < values.length; i++) {
			values[i] = values[i].replace("&#44;", ",").replace("&amp;", "&");
		}
		return values;
	}

	/**
	 * Breaks a text into lines of at most bytes display bytes.
	 * 
	 * @param value text
	 * @param bytes width of a line
	 * @param lines number of lines
	 * @return exactly lines lines (empty ones at the end; the rest of a longer text is dropped)
	 */
	public static List<String> getParagraphString(String value, int bytes, int lines) {
		List<String> list = new ArrayList<String>();
		String rest = Util.avoidNull(value);
		for (int i = 0; i < lines; i++) {
			String line = leftBX(rest, bytes);
			list.add(line);
			rest = rest.substring(line.length());
		}
		return list;
	}

	/**
	 * @param align SwingConstants.LEFT, CENTER or RIGHT
	 * @param lines lines
	 * @return HTML label text showing the lines one under the other
	 */
	public static String getHtmlString(int align, String... lines) {
		String a = align == javax.swing.SwingConstants.RIGHT ? "right"
			: align == javax.swing.SwingConstants.LEFT ? "left" : "center";
		StringBuilder sb = new StringBuilder("<html><div align=").append(a).append('>');
		for (int i = 0; i < lines.length; i++) {
			sb.append(i == 0 ? "" : "<br>").append(Util.avoidNull(lines[i]));
		}
		return sb.append("</div></html>").toString();
	}
}
