/*
 * Keeps the AP_CTL_EP payment control rows, which are keyed by company code and accept number.
 * updateStatus inserts a row, get and getDataForPaymentSlip select rows filtered by a
 * PaymentDataSearchCondition into Payment beans, release stamps completion dates, exclusion clears
 * the end date to reopen rows, and cancel deletes a row. Each public method opens its own
 * connection through DBUtil and builds bound SQL with SQLCreator. Any exception inside is rethrown
 * as TException, and the connection is closed in finally. Timestamps come from getNow() and the
 * program and user codes from TModel.
 */
package jp.co.zaltefen.trans2.ep.model.payment;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 入金管理
 */
public class PaymentControlStaffDaoImpl extends TModel implements PaymentControlStaffDao {

	@Override
	public void updateStatus(String companyCode, String acceptNo, Date paymentDate, String paymantNaiCode)
		throws TException {

		Connection conn = DBUtil.getConnection();

		// True when the method's NAI code maps to EMP_PAY_UNPAID. Only then is CNT_STR_FB_DATE
		// left NULL, so the row still matches get's isNotMakeFb filter (CNT_STR_FB_DATE IS NULL).
		boolean isPayByFurikomi = PaymentKind.getPaymentKind(paymantNaiCode) == PaymentKind.EMP_PAY_UNPAID;

		try {

			SQLCreator s = new SQLCreator();

			// 1.新規登録

			s.add("INSERT INTO AP_CTL_EP(");
			s.add("   KAI_CODE,"); // 会社コード
			s.add("   CNT_AP_ID,"); // 受付ＩＤ
			s.add("   CNT_CUR_SIHA_DATE,"); // 今回支払日
			s.add("   CNT_FURI_DATE,"); // 振込日
			s.add("   CNT_STR_DATE,"); // 利用開始日時
			s.add("   CNT_END_DATE,"); // 利用終了日時
			s.add("   CNT_STR_INC_DATE,"); // 支払計算日
			s.add("   CNT_STR_FB_DATE,"); // ＦＢファイル作成日
			s.add("   INP_DATE,"); // 登録日
			s.add("   PRG_ID,"); // プログラムＩＤ
			s.add("   USR_ID,"); // ユーザＩＤ
			s.add("CNT_UTK_NO"); // 受付番号
			s.add(")VALUES(");

			s.add("?,", companyCode);
			// CNT_AP_ID is always the literal "SIN" here.
			s.add("?,", "SIN");
			s.add("?,", paymentDate);
			s.add("?,", paymentDate);
			// Start, end and calculation dates are all set now, so a new row is already confirmed
			// (CNT_END_DATE not null), as getDataForPaymentSlip and the isNotEndDate filter
			// require.
			s.addYMDHMS("?,", getNow());
			s.addYMDHMS("?,", getNow());
			s.addYMDHMS("?,", getNow());
			s.addYMDHMS("?,", isPayByFurikomi ? null : getNow());
			s.addYMDHMS("?,", getNow());
			s.add("?,", getProgramCode());
			s.add("?,", getUserCode());
			s.add("?", acceptNo);

			s.add(")");

			// The affected count is not checked, and any SQL failure, such as a constraint
			// violation, reaches the caller as TException.
			DBUtil.execute(conn, s);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public List<Payment> get(PaymentDataSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();

		List<Payment> list = new ArrayList<Payment>();

		try {

			SQLCreator s = new SQLCreator();

			s.add("SELECT ");
			s.add("  ctl.KAI_CODE,");
			s.add("  ctl.CNT_UTK_NO,");
			s.add("  ctl.CNT_CUR_SIHA_DATE,");
			s.add("  ctl.CNT_FURI_DATE,");
			s.add("  ctl.CNT_STR_FB_DATE");
			s.add("FROM AP_CTL_EP ctl");
			// The constant condition lets every optional filter below begin with AND.
			s.add("WHERE 1 =1");

			// Unless forCancel is set, only accept numbers with at least one AP_SFR_DAT detail
			// whose payment method has NAI code EMP_PAY_UNPAID are returned.
			if (!condition.isForCancel()) {
				s.add(" AND EXISTS(");
				s.add("    SELECT 1 FROM AP_SFR_DAT ap");
				s.add("      INNER JOIN AP_HOH_MST hoh");
				s.add("        ON ap.KAI_CODE = hoh.KAI_CODE");
				s.add("        AND ap.SFR_HOH_CODE = hoh.HOH_HOH_CODE");
				s.add("    WHERE ctl.CNT_UTK_NO = ap.SFR_UTK_NO");
				s.add("     AND ap.KAI_CODE = ctl.KAI_CODE");
				s.add("     AND hoh.HOH_NAI_CODE = ?", PaymentKind.EMP_PAY_UNPAID.value);
				s.add("    ) ");
			}

			if (!Util.isNullOrEmpty(condition.getCompany())) {
				s.add(" AND ctl.KAI_CODE = ?", condition.getCompany().getCode());
			}

			if (!Util.isNullOrEmpty(condition.getAcceptNo())) {
				s.add(" AND ctl.CNT_UTK_NO = ?", condition.getAcceptNo());
			}

			// Setting both isNotMakeFb and isMakedFb adds contradictory filters, so the result is
			// an empty list.
			if (condition.isNotMakeFb()) {
				s.add(" AND ctl.CNT_STR_FB_DATE IS NULL");
			}
			if (condition.isMakedFb()) {
				s.add(" AND ctl.CNT_STR_FB_DATE IS NOT NULL");
			}
			// False excludes auto-cleared rows, while true adds no filter at all rather than
			// selecting only auto-cleared rows.
			if (!condition.isMakedPaymentAutoSlip()) {
				s.add(" AND ctl.CNT_STR_AUT_DATE IS NULL");
			}

			// 確定状態の抽出
			if (condition.isNotEndDate()) {
				// True keeps only rows whose CNT_END_DATE is set.
				s.add(" AND ctl.CNT_END_DATE IS NOT NULL");
			}

			// 並び順
			s.add("ORDER BY ctl.CNT_CUR_SIHA_DATE");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, s);

			// With no matching rows the returned list is empty, never null.
			while (rs.next()) {
				list.add(mapping(rs));
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	@Override
	public List<Payment> getDataForPaymentSlip(PaymentDataSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();

		List<Payment> list = new ArrayList<Payment>();

		try {

			SQLCreator s = new SQLCreator();

			// A null company throws inside the try and is rethrown as TException.
			String companyCode = condition.getCompany().getCode();

			// DISTINCT collapses the one-row-per-detail join. For example, three details sharing
			// one method give one row, but details with two different NAI codes give two rows for
			// the same accept number.
			s.add("SELECT DISTINCT");
			s.add("  ctl.KAI_CODE,");
			s.add("  ctl.CNT_UTK_NO,");
			s.add("  ctl.CNT_CUR_SIHA_DATE,");
			s.add("  ctl.CNT_FURI_DATE,");
			s.add("  ctl.CNT_STR_FB_DATE,");
			s.add("  hoh.HOH_NAI_CODE");
			s.add("FROM AP_CTL_EP ctl");
			s.add("  INNER JOIN AP_SFR_DAT ap");
			s.add("     ON ctl.CNT_UTK_NO = ap.SFR_UTK_NO");
			s.add("  INNER JOIN AP_HOH_MST hoh");
			s.add("     ON ap.KAI_CODE = hoh.KAI_CODE");
			s.add("     AND ap.SFR_HOH_CODE = hoh.HOH_HOH_CODE");
			// The company code is bound twice, once in the join and once in WHERE.
			s.add("     AND ap.KAI_CODE = ? ", companyCode);

			s.add("WHERE 1 =1");

			// 会社コード
			s.add(" AND ctl.KAI_CODE = ?", companyCode);

			// FB処理完了、または振込合計額0円の場合
			s.add(" AND (ctl.CNT_STR_FB_DATE IS NOT NULL ");
			// HAVING without GROUP BY yields one row only when the details total zero. For
			// example, details of 1000 and -1000 qualify without an FB date, while no details at
			// all give a NULL sum and do not qualify.
			s.add("  OR EXISTS");
			s.add("    (SELECT 1");
			s.add("     FROM   AP_SFR_DAT ap2");
			s.add("     WHERE  ctl.KAI_CODE = ap2.KAI_CODE");
			s.add("     AND    ctl.CNT_UTK_NO = ap2.SFR_UTK_NO");
			s.add("     HAVING SUM(ap2.SFR_FURI_KIN) = 0))");

			// 自動消込済みでないこと（自動消込日時が無い場合）
			s.add(" AND ctl.CNT_STR_AUT_DATE IS NULL");

			// 確定状態であること
			s.add(" AND ctl.CNT_END_DATE IS NOT NULL");

			// 並び順

			s.add("ORDER BY ctl.CNT_UTK_NO");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, s);

			while (rs.next()) {

				list.add(mappingAuto(rs));
			}

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * Reads the five columns selected by get. mappingAuto also needs HOH_NAI_CODE, which only
	 * getDataForPaymentSlip selects.
	 */
	protected Payment mapping(ResultSet rs) throws Exception {
		Payment bean = new Payment();

		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setAcceptNo(rs.getString("CNT_UTK_NO"));
		bean.setPaymentDateNow(rs.getDate("CNT_CUR_SIHA_DATE"));
		bean.setTransferDate(rs.getDate("CNT_FURI_DATE"));
		bean.setFbDate(rs.getDate("CNT_STR_FB_DATE"));

		return bean;
	}

	protected Payment mappingAuto(ResultSet rs) throws Exception {
		Payment bean = new Payment();

		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setAcceptNo(rs.getString("CNT_UTK_NO"));
		bean.setPaymentDateNow(rs.getDate("CNT_CUR_SIHA_DATE"));
		bean.setTransferDate(rs.getDate("CNT_FURI_DATE"));
		bean.setFbDate(rs.getDate("CNT_STR_FB_DATE"));
		bean.setPaymentMethodNaiCode(rs.getString("HOH_NAI_CODE"));

		return bean;
	}

	@Override
	public void cancel(Payment bean) throws TException {
		// Defaults to refusing deletion of auto-cleared rows.
		cancel(bean, true);
	}

	@Override
	public void cancel(Payment bean, boolean checkAutoSlip) throws TException {

		int count = 0;
		Connection conn = DBUtil.getConnection();
		try {

			SQLCreator s = new SQLCreator();

			s.add("DELETE FROM AP_CTL_EP");
			// The company comes from the model's getCompanyCode(), not the bean, unlike release.
			s.add("WHERE KAI_CODE = ?", getCompanyCode());
			s.add(" AND CNT_UTK_NO = ?", bean.getAcceptNo());

			if (checkAutoSlip) {
				// 自動消込済は削除不可
				s.add(" AND CNT_STR_AUT_DATE IS NULL ");
			}

			count = DBUtil.execute(conn, s);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		// Zero deleted rows means either no such row or an auto-cleared row under the check, and
		// both raise I00519. This throw happens after the connection is already closed.
		if (count == 0) {
			throw new TException("I00519"); // 更新対象のデータがありません。
		}
	}

	@Override
	public void release(Payment bean) throws TException {
		Connection conn = DBUtil.getConnection();
		try {

			SQLCreator s = new SQLCreator();

			s.add("UPDATE AP_CTL_EP SET");
			// Every optional column ends with a comma, which stays valid only because UPD_DATE,
			// PRG_ID and USR_ID always follow with USR_ID last.
			s.addYMDHMS("   CNT_END_DATE = ?,", getNow());

			if (bean.isMakeFbDate()) {
				s.addYMDHMS("   CNT_STR_FB_DATE = ?,", getNow());
			}

			if (bean.isMakePaymentAutoSlip()) {
				s.addYMDHMS("   CNT_STR_AUT_DATE = ?,", getNow());
			}

			if (bean.isLastTimePaymentDate()) {
				// Copies the row's own current payment date into the previous payment date column.
				s.add("   CNT_BEF_SIHA_DATE = CNT_CUR_SIHA_DATE,");
			}

			s.addYMDHMS("   UPD_DATE = ?,", getNow());
			s.add("   PRG_ID = ?,", getProgramCode());
			s.add("   USR_ID = ?", getUserCode());
			s.add("WHERE KAI_CODE = ?", bean.getCompanyCode());
			s.add(" AND CNT_UTK_NO = ?", bean.getAcceptNo());

			// A missing row updates nothing and raises no error.
			DBUtil.execute(conn, s);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public int exclusion(PaymentDataSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		try {

			SQLCreator s = new SQLCreator();

			// 2.既存の配下ＤＢのデータを更新する。

			s.add("UPDATE AP_CTL_EP SET");
			// Resets the start date and clears the end date, so the rows drop out of
			// getDataForPaymentSlip until release sets CNT_END_DATE again.
			s.addYMDHMS("   CNT_STR_DATE = ?,", getNow());
			s.add("   CNT_END_DATE = NULL,");
			s.addYMDHMS("   UPD_DATE = ?,", getNow());
			s.add("   PRG_ID = ?,", getProgramCode());
			s.add("   USR_ID = ?", getUserCode());
			// With neither company nor accept number set, every row in the table is reopened.
			s.add("WHERE 1 =1");

			if (!Util.isNullOrEmpty(condition.getCompany())) {
				s.add(" AND KAI_CODE = ?", condition.getCompany().getCode());
			}

			if (!Util.isNullOrEmpty(condition.getAcceptNo())) {
				s.add(" AND CNT_UTK_NO = ?", condition.getAcceptNo());
			}

			// With isNotEndDate set, only confirmed rows are reopened, so a returned 0 means the
			// targets were already open or absent.
			if (condition.isNotEndDate()) {
				s.add(" AND CNT_END_DATE IS NOT NULL");
			}

			return DBUtil.execute(conn, s);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

}
