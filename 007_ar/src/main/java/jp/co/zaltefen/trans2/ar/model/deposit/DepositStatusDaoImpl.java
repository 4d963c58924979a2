/*
 * Records the import and slip-issue status of deposit data in the AR_CTL table, using SQL built as
 * strings and run through DBUtil. entry inserts one row per status. setIssuedSlip stamps the issue
 * time on each row that matches the same four key values entry writes: company code, accept
 * number, bank account code and cash date. Both methods open their own connection, close it in
 * finally, and wrap any failure in TException.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import java.sql.Connection;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 入金消込伝票発行処理ステータスを登録・更新する。<br>
 */
public class DepositStatusDaoImpl extends TModel implements DepositStatusDao {

	/**
	 * @see DepositStatusDao#entry(DepositStatus)
	 */
	@Override
	public void entry(DepositStatus status) throws TException {

		// The connection is obtained outside the try, so a failure here is not wrapped; the
		// finally block closes it once it exists.
		Connection conn = DBUtil.getConnection();

		try {
			// 入金データ取り込みのステータスをAR_CTLに登録する
			StringBuilder sql = new StringBuilder();
			sql.append(" INSERT INTO AR_CTL ( ").append(" KAI_CODE, ").append(" CNT_NYU_UTK_NO, ").append(
				" CNT_CBK_CODE, ").append(" CNT_TORIKOMI_DATE, ").append(" CNT_DENPYO_DATE, ").append(
				" CNT_KANJYO_DATE, ").append(" INP_DATE, ").append(" UPD_DATE, ").append(" PRG_ID, ").append(
				" USR_ID ").append(" ) VALUES ( ");
			sql.append(SQLUtil.getParam(status.getCompanyCode())).append(", ");
			sql.append(SQLUtil.getParam(status.getAcceptNo())).append(", ");
			sql.append(SQLUtil.getParam(status.getBankAccount().getCode())).append(", ");
			sql.append(SQLUtil.getYMDHMSParam(status.getDepositDataTakenInDate())).append(", ");
			sql.append(SQLUtil.getYMDHMSParam(status.getCashInSlipIssuedDate())).append(", ");
			// The cash date goes in as a date-only value, while the import and issue times keep
			// hours, minutes and seconds.
			sql.append(SQLUtil.getYYYYMMDDParam(status.getCashDate())).append(", ");
			sql.append(SQLUtil.getYMDHMSParam(getNow())).append(", ");
			// UPD_DATE is left NULL on insert and is only filled by setIssuedSlip.
			sql.append(" NULL, ").append(SQLUtil.getParam(getProgramCode())).append(", ").append(
				SQLUtil.getParam(getUserCode())).append(" ) ");
			DBUtil.execute(conn, sql.toString());

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see DepositStatusDao#setIssuedSlip(java.util.List)
	 */
	@Override
	public void setIssuedSlip(List<? extends DepositData> data) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			// Each deposit record runs as its own UPDATE on the shared connection; an empty list
			// executes nothing.
			for (DepositData depo : data) {
				StringBuilder sql = new StringBuilder();
				sql.append(" UPDATE AR_CTL ");
				sql.append(" SET ");
				// getNow() is called once for each column, so CNT_DENPYO_DATE and UPD_DATE come
				// from separate calls.
				sql.append(" CNT_DENPYO_DATE = ").append(SQLUtil.getYMDHMSParam(getNow())).append(", ");
				sql.append(" UPD_DATE = ").append(SQLUtil.getYMDHMSParam(getNow())).append(", ");
				sql.append(" PRG_ID = ").append(SQLUtil.getParam(getProgramCode())).append(", ");
				sql.append(" USR_ID = ").append(SQLUtil.getParam(getUserCode()));

				sql.append(" WHERE KAI_CODE = ").append(SQLUtil.getParam(depo.getCompanyCode()));
				sql.append(" AND\tCNT_NYU_UTK_NO = ").append(SQLUtil.getParam(depo.getAcceptNo()));
				sql.append(" AND\tCNT_CBK_CODE = ").append(SQLUtil.getParam(depo.getBankAccount().getCode()));
				// The match uses the same YYYYMMDD form of the cash date that entry stored, so the
				// two must stay consistent for rows to be found.
				sql.append(" AND\tCNT_KANJYO_DATE = ").append(SQLUtil.getYYYYMMDDParam(depo.getCashDate()));
				DBUtil.execute(conn, sql.toString());
			}
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
}
