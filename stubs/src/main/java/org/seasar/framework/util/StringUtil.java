// Stand-in for org.seasar.framework.util.StringUtil of Seasar2: only the member the project calls.
package org.seasar.framework.util;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * String helpers.
 */
public class StringUtil {

	/**
	 * Splits a string at any of the delimiter characters; empty pieces are left out.
	 * 
	 * @param str string (null gives an empty array)
	 * @param delim delimiter characters
	 * @return the pieces
	 */
	public static String[] split(String str, String delim) {
		if (str == null || str.length() == 0) {
			return new String[0];
		}
		List<String> list = new ArrayList<String>();
		for (StringTokenizer st = new StringTokenizer(str, delim); st.hasMoreTokens();) {
			list.add(st.nextToken());
		}
		return list.toArray(new String[list.size()]);
	}
}
