/*
 * Writes the VS_BASE_DTL table: insert adds one row built from a VsBaseDtl, delete removes the
 * rows for a company code and VS ID, and update rewrites the descriptive columns from a
 * VsBaseInfo. Each method gets its own connection from DBUtil, builds the statement with
 * SQLCreator, runs it, turns any exception into a TException and closes the connection in finally.
 * No state is shared between calls and no call order is required.
 */
package jp.co.zaltefen.trans2.vs.model.securities.manager;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.vs.difine.ExclusiveFlag;
import jp.co.zaltefen.trans2.vs.entity.VsBaseInfo;
import jp.co.zaltefen.trans2.vs.model.securities.VsBaseDtl;

/**
 * VS明細情報マネージャ
 */
public class VsBaseDtlManager extends TModel {

	/**
	 * 新規登録を行う
	 * 
	 * @param vsInfo
	 * @throws TException
	 */
	public void insert(VsBaseDtl vsInfo) throws TException {
		// The connection is taken before the try, so a failure here is not wrapped by the catch
		// below, and the finally only ever closes a connection that was obtained.
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add("INSERT INTO VS_BASE_DTL (");
			sql.add("	KAI_CODE,");
			sql.add("	VS_ID,");
			sql.add("	VS_NAME,");
			sql.add("	VS_KIND_CODE,");
			sql.add("	VS_TRI_CODE,");
			sql.add("	VS_DEP_CODE,");
			sql.add("	REDM_DATE,");
			sql.add("	REMARKS_1,");
			sql.add("	REMARKS_2,");
			sql.add("	REMARKS_3,");
			sql.add("	REMARKS_4,");
			sql.add("	CUR_CODE,");
			sql.add("	TERM_KBN,");
			sql.add("	INP_DATE,");
			sql.add("	PRG_ID,");
			sql.add("	USR_ID,");
			sql.add("	EXCLUDED_FLG");
			sql.add(") VALUES (");
			// Each add call pairs its ? with the value passed alongside it, so the values must
			// keep the same order as the column list above. A null kind, brokerage, department,
			// currency or term object throws inside the try and reaches the caller as a
			// TException.
			sql.add("	?,", vsInfo.getCompanyCode());
			sql.add("	?,", vsInfo.getCode());
			sql.add("	?,", vsInfo.getName());
			sql.add("	?,", vsInfo.getSecuritiesKind().getCode());
			sql.add("	?,", vsInfo.getBrokerageCompany().getCode());
			sql.add("	?,", vsInfo.getDepartment().getCode());
			sql.add("	?,", vsInfo.getRedemptionDate());
			sql.add("	?,", vsInfo.getRemarks_1());
			sql.add("	?,", vsInfo.getRemarks_2());
			sql.add("	?,", vsInfo.getRemarks_3());
			sql.add("	?,", vsInfo.getRemarks_4());
			sql.add("	?,", vsInfo.getCurrency().getCode());
			sql.add("	?,", vsInfo.getTermDivision().value);
			// INP_DATE gets the time from getNow() through addYMDHMS, and new rows are always
			// stored with the Available exclusion flag.
			sql.addYMDHMS("	?,", getNow());
			sql.add("	?,", getProgramCode());
			sql.add("	?,", getUserCode());
			sql.add("	?", ExclusiveFlag.Available.value);
			sql.add(")");
			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
	
	/**
	 * VSIDと会社コードを条件にVS詳細情報を削除する
	 * 
	 * @param kai_code
	 * @param vs_id
	 * @throws TException
	 */
	public void delete(String kai_code, String vs_id)
			throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			// Deletes every row that matches both keys, with no check on the exclusion flag.
			sql.add("DELETE FROM VS_BASE_DTL");
			sql.add("WHERE KAI_CODE = ?", kai_code);
			sql.add("AND VS_ID = ?", vs_id);
			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
	
	/**
	 * 更新を行う
	 * 
	 * @param baseInfo
	 * @throws TException
	 */
	public void update(VsBaseInfo baseInfo) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add("UPDATE VS_BASE_DTL SET");
			// Only these columns are rewritten; KAI_CODE, VS_ID, INP_DATE and EXCLUDED_FLG keep
			// their stored values. The currency comes from getTradeCurrency(), not the
			// getCurrency() that insert reads.
			sql.add("	VS_NAME = ?,", baseInfo.getName());
			sql.add("	VS_KIND_CODE = ?,", baseInfo.getSecuritiesKind().getCode());
			sql.add("	VS_TRI_CODE = ?,", baseInfo.getBrokerageCompany().getCode());
			sql.add("	VS_DEP_CODE = ?,", baseInfo.getDepartment().getCode());
			sql.add("	REDM_DATE = ?,", baseInfo.getRedemptionDate());
			sql.add("	REMARKS_1 = ?,", baseInfo.getRemarks_1());
			sql.add("	REMARKS_2 = ?,", baseInfo.getRemarks_2());
			sql.add("	REMARKS_3 = ?,", baseInfo.getRemarks_3());
			sql.add("	REMARKS_4 = ?,", baseInfo.getRemarks_4());
			sql.add("	CUR_CODE = ?,", baseInfo.getTradeCurrency().getCode());
			sql.add("	TERM_KBN = ?,", baseInfo.getTermDivision().value);
			sql.addYMDHMS("	UPD_DATE = ?,", getNow());
			sql.add("	PRG_ID = ?,", getProgramCode());
			sql.add("	USR_ID = ?", getUserCode());
			sql.add("WHERE KAI_CODE = ?", baseInfo.getCompanyCode());
			sql.add("AND VS_ID = ?", baseInfo.getVsID());
			// A row is changed only when its company code and VS ID match and its EXCLUDED_FLG
			// equals ExclusiveFlag.Excluded; rows with any other flag are left as they are.
			sql.add("AND EXCLUDED_FLG = ?", ExclusiveFlag.Excluded.value);

			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

}
