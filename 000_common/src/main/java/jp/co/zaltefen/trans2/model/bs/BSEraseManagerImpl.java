package jp.co.zaltefen.trans2.model.bs;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Locks BS lines (slip number, line number) in HAITA_CTL under the kind "BS".
 */
public class BSEraseManagerImpl extends TModel implements BSEraseManager {

	/** 排他区分 */
	protected static final String KIND = "BS";

	public void lock(BSEraseCondition condition) throws TException {
		String companyCode = company(condition);
		for (int i = 0; i < condition.getSlipNoList().size(); i++) {
			List<Object> params = new ArrayList<Object>();
			params.add(companyCode);
			params.add(KIND);
			params.add(condition.getSlipNoList().get(i));
			params.add(condition.getLineNoList().get(i));
			List<String> users = MasterReader.select("SELECT USR_ID FROM HAITA_CTL WHERE KAI_CODE = ? AND HAITA_KBN = ?"
				+ " AND TRI_CODE = ? AND GYO_NO = ?", params, new MasterReader.RowMapper<String>() {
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
			if (users.isEmpty()) {
				MasterReader.execute("INSERT INTO HAITA_CTL (KAI_CODE, HAITA_KBN, TRI_CODE, GYO_NO, USR_ID, PRG_ID, UPD_DATE)"
					+ " VALUES (?, ?, ?, ?, ?, ?, ?)", companyCode, KIND, condition.getSlipNoList().get(i), condition
					.getLineNoList().get(i), getUserCode(), getProgramCode(), new Date());
			}
		}
	}

	public void unlock(BSEraseCondition condition) throws TException {
		String companyCode = company(condition);
		for (int i = 0; i < condition.getSlipNoList().size(); i++) {
			MasterReader.execute("DELETE FROM HAITA_CTL WHERE KAI_CODE = ? AND HAITA_KBN = ? AND TRI_CODE = ? AND GYO_NO = ?",
				companyCode, KIND, condition.getSlipNoList().get(i), condition.getLineNoList().get(i));
		}
	}

	/** @return 条件の会社 (なければログイン会社) */
	protected String company(BSEraseCondition condition) {
		return condition.getCompanyCode() != null ? condition.getCompanyCode() : getCompanyCode();
	}
}
