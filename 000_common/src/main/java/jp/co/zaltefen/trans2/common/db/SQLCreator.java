package jp.co.zaltefen.trans2.common.db;

import java.util.Date;
import java.util.List;

/**
 * Builds one SQL text line by line. Each add puts the given value, as an SQL literal, in place of
 * every '?' of its piece (see {@link SQLUtil} for the literal forms) and ends the piece with
 * {@link #crlf}.
 */
public class SQLCreator {

	/** the text built so far */
	protected StringBuilder sql = new StringBuilder();

	/** what ends each added piece */
	protected String crlf = "\n";

	/**
	 * @param s SQL piece
	 * @return this
	 */
	public SQLCreator add(String s) {
		sql.append(s).append(crlf);
		return this;
	}

	/**
	 * @param s another builder, whose text is added
	 * @return this
	 */
	public SQLCreator add(SQLCreator s) {
		return add(s.toSQL());
	}

	/**
	 * @param s SQL piece with '?'
	 * @param value value for every '?': String, number, boolean, Date (date only), List (an IN list)
	 * @return this
	 */
	public SQLCreator add(String s, Object value) {
		return add(replace(s, SQLUtil.getParam(value)));
	}

	/**
	 * @param s SQL piece with '?'
	 * @param value date and time for every '?'
	 * @return this
	 */
	public SQLCreator adt(String s, Date value) {
		return add(replace(s, SQLUtil.getYMDHMSParam(value)));
	}

	/**
	 * @param s SQL piece with '?'
	 * @param value date and time for every '?'
	 * @return this
	 */
	public SQLCreator addYMDHMS(String s, Date value) {
		return adt(s, value);
	}

	/**
	 * @param s SQL piece with '?'
	 * @param value date and time, with milliseconds, for every '?'
	 * @return this
	 */
	public SQLCreator addYMDHMSSSS(String s, Date value) {
		return add(replace(s, SQLUtil.getYMDHMSSSSParam(value)));
	}

	/**
	 * @param s SQL piece with '?'
	 * @param value date (day) for every '?', as TO_DATE
	 * @return this
	 */
	public SQLCreator addToDateParam(String s, Date value) {
		return add(replace(s, SQLUtil.getYYYYMMDDParam(value)));
	}

	/**
	 * @param s SQL piece with '?'
	 * @param value year and month 'YYYY/MM' for every '?'
	 * @return this
	 */
	public SQLCreator addYM(String s, Date value) {
		return add(replace(s, value == null ? "NULL" : SQLUtil.getParam(new java.text.SimpleDateFormat("yyyy/MM")
			.format(value))));
	}

	/**
	 * @param s SQL piece whose '?' becomes LIKE 'value%'
	 * @param value text
	 * @return this
	 */
	public SQLCreator addLikeFront(String s, String value) {
		return add(replace(s, SQLUtil.getLikeStatement(value, 1)));
	}

	/**
	 * @param s SQL piece whose '?' becomes LIKE '%value%'
	 * @param value text
	 * @return this
	 */
	public SQLCreator addLikeAmbi(String s, String value) {
		return add(replace(s, SQLUtil.getLikeStatement(value, 3)));
	}

	/**
	 * @param s SQL piece whose '?' becomes LIKE N'value%' (national text)
	 * @param value text
	 * @return this
	 */
	public SQLCreator addNLikeFront(String s, String value) {
		return add(replace(s, SQLUtil.getNLikeStatement(value, 1)));
	}

	/**
	 * @param s SQL piece whose '?' becomes LIKE N'%value%' (national text)
	 * @param value text
	 * @return this
	 */
	public SQLCreator addNLikeAmbi(String s, String value) {
		return add(replace(s, SQLUtil.getNLikeStatement(value, 3)));
	}

	/**
	 * @param values texts, added as ('a', 'b')
	 * @return this
	 */
	public SQLCreator addInStatement(List<String> values) {
		return add(SQLUtil.getInStatement(values));
	}

	/**
	 * @param values numbers, added as (1, 2)
	 * @return this
	 */
	public SQLCreator addIntInStatement(List<Integer> values) {
		return add(SQLUtil.getIntInStatement(values));
	}

	/**
	 * @param values numbers, added as (1, 2)
	 * @return this
	 */
	public SQLCreator addIntInStatement(int[] values) {
		return add(SQLUtil.getIntInStatement(values));
	}

	/**
	 * Empties the builder.
	 */
	public void clear() {
		sql.setLength(0);
	}

	/**
	 * @return the SQL text
	 */
	public String toSQL() {
		return sql.toString();
	}

	@Override
	public String toString() {
		return toSQL();
	}

	/**
	 * @param s piece
	 * @param literal what every '?' becomes
	 * @return the piece with the literal in place of each '?'
	 */
	protected static String replace(String s, String literal) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '?') {
				b.append(literal);
			} else {
				b.append(c);
			}
		}
		return b.toString();
	}
}
