/*
 * Keeps per-row locks in HAITA_CTL, keyed by company, kind, code and line number and owned by the
 * request's user. Taking a lock reads the key's holders, fails if another user holds it, and
 * inserts a row only when none exists. Releasing deletes only the caller's rows.
 */
package jp.co.zaltefen.trans2.model.security;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Code locks in HAITA_CTL (KAI_CODE, HAITA_KBN, TRI_CODE, GYO_NO, USR_ID, PRG_ID, UPD_DATE).
 */
public class CodeExclusiveManagerImpl extends TModel implements CodeExclusiveManager {

	public void exclude(String kind, String code, String lineNo) throws TException {
		// A null or empty line number becomes 0, and "12" becomes 12. A non-numeric string throws
		// NumberFormatException.
		exclude(kind, code, Integer.valueOf(lineNo == null || lineNo.length() == 0 ? 0 : Integer.parseInt(lineNo)));
	}

	public void exclude(String kind, List<String> codes, List<Integer> lineNos) throws TException {
		// codes and lineNos are read by the same index, so lineNos needs at least as many entries.
		// Locks taken before a failure are not removed by this loop.
		for (int i = 0; i < codes.size(); i++) {
			exclude(kind, codes.get(i), lineNos.get(i));
		}
	}

	/**
	 * @param kind 排他区分
	 * @param code コード
	 * @param lineNo 行
	 * @throws TException 他ユーザが排他中
	 */
	protected void exclude(String kind, String code, Integer lineNo) throws TException {
		List<Object> params = new ArrayList<Object>();
		params.add(getCompanyCode());
		params.add(kind);
		params.add(code);
		params.add(lineNo);
		List<String> users = MasterReader.select(
			"SELECT USR_ID FROM HAITA_CTL WHERE KAI_CODE = ? AND HAITA_KBN = ? AND TRI_CODE = ? AND GYO_NO = ?", params,
			new MasterReader.RowMapper<String>() {
				public String map(ResultSet rs) throws SQLException {
					return rs.getString(1);
				}
			});
		for (String user : users) {
			if (!user.equals(getUserCode())) {
				// 他ユーザーが排他を取得しています。
				throw new TException("I00036");
			}
		}
		// A key this user already holds writes nothing, so locking it again is repeatable and
		// keeps the earlier UPD_DATE.
		if (users.isEmpty()) {
			MasterReader.execute("INSERT INTO HAITA_CTL (KAI_CODE, HAITA_KBN, TRI_CODE, GYO_NO, USR_ID, PRG_ID, UPD_DATE)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?)", getCompanyCode(), kind, code, lineNo, getUserCode(), getProgramCode(), getNow());
		}
	}

	public void cancelExclude(String kind, String code, String lineNo) throws TException {
		MasterReader.execute("DELETE FROM HAITA_CTL WHERE KAI_CODE = ? AND HAITA_KBN = ? AND TRI_CODE = ? AND GYO_NO = ? AND USR_ID = ?",
			getCompanyCode(), kind, code, Integer.valueOf(lineNo == null || lineNo.length() == 0 ? 0 : Integer.parseInt(lineNo)),
			getUserCode());
	}

	public void cancelExclude(String kind, List<String> codes, List<Integer> lineNos) throws TException {
		for (int i = 0; i < codes.size(); i++) {
			MasterReader.execute("DELETE FROM HAITA_CTL WHERE KAI_CODE = ? AND HAITA_KBN = ? AND TRI_CODE = ? AND GYO_NO = ? AND USR_ID = ?",
				getCompanyCode(), kind, codes.get(i), lineNos.get(i), getUserCode());
		}
	}

	/**
	 * Kind and program are not in the WHERE clause, so every lock this user holds in the company
	 * is released.
	 */
	public void cancelExclude() throws TException {
		MasterReader.execute("DELETE FROM HAITA_CTL WHERE KAI_CODE = ? AND USR_ID = ?", getCompanyCode(), getUserCode());
	}
}
