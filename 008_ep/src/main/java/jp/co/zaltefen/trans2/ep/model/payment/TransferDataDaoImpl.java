/*
 * Writes and removes transfer rows in AP_SFR_DAT. entry inserts one row built from a Payment, and
 * cancel deletes every row of that payment's accept number for the model's company. Both go
 * through execute, which opens its own connection for each statement, binds the values in order
 * and closes everything afterwards.
 */
package jp.co.zaltefen.trans2.ep.model.payment;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 振込データ（AP_SFR_DAT）の作成・取消: one transfer row per closed payment, under its accept
 * number.
 */
public class TransferDataDaoImpl extends TModel implements TransferDataDao {

	/**
	 * @see TransferDataDao#entry(Payment)
	 */
	@Override
	public void entry(Payment bean) throws TException {
		// A payment without a bank account stores a null account code instead of failing with a
		// NullPointerException.
		String bankAccountCode = bean.getBankAccount() == null ? null : bean.getBankAccount().getCode();
		// The 25 values follow the column order; the payment date fills both SFR_FURI_DATE and
		// SFR_SIHA_DATE, and the line number is stored as text.
		execute("INSERT INTO AP_SFR_DAT (KAI_CODE, SFR_UTK_NO, SFR_GYO_NO, SFR_DEN_DATE, SFR_DEN_NO, SFR_EMP_CODE,"
			+ " SFR_FURI_DATE, SFR_SIHA_DATE, SFR_FURI_KIN, SFR_IN_KIN, SFR_CUR_CODE, SFR_HOH_CODE,"
			+ " SFR_FURI_CBK_CODE, SFR_FURI_BNK_CODE, SFR_FURI_STN_CODE, SFR_TEK_CODE, SFR_TEK, SFR_KMK_CODE,"
			+ " SFR_HKM_CODE, SFR_UKM_CODE, SFR_IRAI_DEP_CODE, SFR_DEP_CODE, INP_DATE, PRG_ID, USR_ID)"
			+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			bean.getCompanyCode(), bean.getAcceptNo(), String.valueOf(bean.getLineNo()), bean.getSlipDate(),
			bean.getSlipNo(), bean.getEmployeeCode(), bean.getPaymentDate(), bean.getPaymentDate(),
			bean.getPaymentAmount(), bean.getPaymentForeignAmount(), bean.getPaymentCurrencyCode(),
			bean.getPaymentMethodCode(), bankAccountCode, bean.getBankCode(), bean.getBankBranchCode(),
			bean.getSlipRemarkCode(), bean.getSlipRemark(), bean.getItemCode(), bean.getSubItemCode(),
			bean.getDetailItemCode(), bean.getIssuedDepartmentCode(), bean.getDepartmentCode(), getNow(),
			getProgramCode(), getUserCode());
	}

	/**
	 * @see TransferDataDao#cancel(Payment)
	 */
	@Override
	public void cancel(Payment bean) throws TException {
		// The company comes from the model's getCompanyCode, not from the bean as in entry; every
		// line of the accept number is deleted.
		execute("DELETE FROM AP_SFR_DAT WHERE KAI_CODE = ? AND SFR_UTK_NO = ?", getCompanyCode(),
			bean.getAcceptNo());
	}

	/**
	 * Runs one statement with its values as parameters.
	 */
	protected int execute(String sql, Object... args) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			PreparedStatement ps = DBUtil.createPreparedStatement(conn, sql);
			try {
				for (int i = 0; i < args.length; i++) {
					Object v = args[i];
					// A plain java.util.Date becomes a Timestamp so that its time of day is kept
					// when bound; java.sql.Date and Timestamp values pass through unchanged.
					if (v instanceof Date && !(v instanceof java.sql.Date) && !(v instanceof Timestamp)) {
						v = new Timestamp(((Date) v).getTime());
					}
					// JDBC parameters are numbered from 1, so args[0] binds to the first "?".
					ps.setObject(i + 1, v);
				}
				// Returns the number of rows the statement changed.
				return ps.executeUpdate();
			} finally {
				DBUtil.close(ps);
			}
		} catch (TException e) {
			// A TException is rethrown as it is; any other exception is wrapped in a TException.
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			// The connection is closed on every path, after the statement has been closed.
			DBUtil.close(conn);
		}
	}
}
