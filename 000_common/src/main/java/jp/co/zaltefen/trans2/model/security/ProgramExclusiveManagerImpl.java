/*
 * Holds one BAT_CTL row per company and lock key, owned by one user. exclude locks the whole
 * table, checks the holders, then inserts; both cancel methods delete only the given user's row.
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
 * Program locks in BAT_CTL (KAI_CODE, BAT_ID = program, USR_ID, PRG_ID, BAT_STR_DATE, INP_DATE).
 */
public class ProgramExclusiveManagerImpl extends TModel implements ProgramExclusiveManager {

	public void exclude(String companyCode, String userCode, String programCode) throws TException {
		// The table lock keeps two sessions from both seeing no holder and both inserting. NOWAIT
		// makes a busy table fail at once instead of waiting.
		MasterReader.execute("LOCK TABLE BAT_CTL IN SHARE ROW EXCLUSIVE MODE NOWAIT");
		List<Object> params = new ArrayList<Object>();
		params.add(companyCode);
		params.add(programCode);
		List<String> users = MasterReader.select("SELECT USR_ID FROM BAT_CTL WHERE KAI_CODE = ? AND BAT_ID = ?", params,
			new MasterReader.RowMapper<String>() {
				public String map(ResultSet rs) throws SQLException {
					return rs.getString(1);
				}
			});
		for (String user : users) {
			if (!userCode.equals(user)) {
				// プログラムは使用中です。
				throw new TException("W01135");
			}
		}
		if (users.isEmpty()) {
			// The lock key goes into both BAT_ID and PRG_ID.
			MasterReader.execute("INSERT INTO BAT_CTL (KAI_CODE, BAT_ID, BAT_STR_DATE, INP_DATE, PRG_ID, USR_ID) VALUES (?, ?, ?, ?, ?, ?)",
				companyCode, programCode, getNowYMD(), getNow(), programCode, userCode);
		}
	}

	public void cancelExclude(String companyCode, String userCode, String programCode) throws TException {
		MasterReader.execute("DELETE FROM BAT_CTL WHERE KAI_CODE = ? AND USR_ID = ? AND BAT_ID = ?", companyCode, userCode,
			programCode);
	}

	public void cancelExclude() throws TException {
		// The key here is the request's program code, so this overload does not release a lock
		// taken under a different processID.
		cancelExclude(getCompanyCode(), getUserCode(), getProgramCode());
	}
}
