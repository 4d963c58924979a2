/*
 * Reads and updates rows of the AP_CTL payment control table. The list form of get builds a SELECT
 * from a search condition and turns each row into a PaymentControl through mappingPayment and
 * createPayment, which subclasses can override; the single-record get reuses it. startProcess
 * marks records as in process and refuses any record that has no end date, so a record must be
 * ended by endProcess before it can be started again. endFB stamps both FB creation dates on each
 * bean, then writes them through updateState.
 */
package jp.co.zaltefen.trans2.ap.model.payment;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.define.PaymentBusinessID;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払管理DAO
 */
public class PaymentControlDaoImpl extends TModel implements PaymentControlDao {

	/**
	 * Returns the first row of the list query, which is sorted by accept number; when acceptNo is
	 * null or empty that filter is skipped, so this yields the lowest-numbered record of the
	 * company.
	 */
	public PaymentControl get(String companyCode, String acceptNo) throws TException {

		PaymentSearchCondition condition = new PaymentSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setAcceptNo(acceptNo);

		List<PaymentControl> list = get(condition);

		// No matching row gives null rather than an exception.
		return list.isEmpty() ? null : list.get(0);
	}

	public List<PaymentControl> get(PaymentSearchCondition condition) throws TException {

		// The connection is closed in the finally block, both after a normal return and after a
		// wrapped SQLException.
		Connection conn = DBUtil.getConnection();

		try {
			List<PaymentControl> list = new ArrayList<PaymentControl>();

			SQLCreator s = new SQLCreator();
			s.add("SELECT ");
			s.add("  ctl.KAI_CODE,"); // 会社コード
			s.add("  ctl.CNT_UTK_NO,"); // 受付番号
			s.add("  ctl.CNT_AP_ID,"); // 処理種類
			s.add("  ctl.CNT_CUR_SIHA_DATE,"); // 支払日
			s.add("  ctl.CNT_FURI_DATE,"); // 振込日
			s.add("  ctl.CNT_STR_FB_DATE,"); // FB作成日
			s.add("  ctl.CNT_STR_GS_FB_DATE,"); // 経理GS振込仕訳FB作成日
			s.add("  ctl.CNT_STR_AUT_DATE"); // 振込済伝票発行 日
			s.add("FROM AP_CTL ctl");

			// The always-true condition lets every filter below start with AND, whichever of them
			// are added.
			s.add("WHERE 1 =1");
			s.add("  AND ctl.KAI_CODE = ?", condition.getCompanyCode());

			// APID

			if (!Util.isNullOrEmpty(condition.getBusinessID())) {
				// The business ID filter is added only when it is non-empty and goes through
				// addLikeFront instead of an equality check.
				s.addLikeFront("  AND CNT_AP_ID ?", condition.getBusinessID());
			}

			// 受付番号条件
			if (!Util.isNullOrEmpty(condition.getAcceptNo())) {
				s.add("  AND ctl.CNT_UTK_NO = ?", condition.getAcceptNo());
			}

			// Each Boolean flag here is three-way: null adds no filter. For this flag, true keeps
			// rows with no end date, that is rows still in process, and false keeps rows that have
			// ended.
			if (condition.isIncludeProcessing() != null) {
				if (condition.isIncludeProcessing()) {
					s.add("  AND ctl.CNT_END_DATE IS NULL");
				} else {
					s.add("  AND ctl.CNT_END_DATE IS NOT NULL");
				}
			}

			// True keeps rows whose CNT_STR_KAKUTEI_DATE is set; false keeps rows where it is
			// null.
			if (condition.isIncludeEntry() != null) {
				if (condition.isIncludeEntry()) {
					s.add("  AND ctl.CNT_STR_KAKUTEI_DATE IS NOT NULL");
				} else {
					s.add("  AND ctl.CNT_STR_KAKUTEI_DATE IS NULL");
				}
			}

			// 振込仕訳FB作成済
			if (condition.isIncludeMakedFB() != null) {
				if (condition.isIncludeMakedFB()) {
					s.add("  AND ctl.CNT_STR_FB_DATE IS NOT NULL");
				} else {
					s.add("  AND ctl.CNT_STR_FB_DATE IS NULL");
				}
			}

			// 経理GS振込仕訳FB作成済
			if (condition.isIncludeMakedGsFB() != null) {
				if (condition.isIncludeMakedGsFB()) {
					s.add("  AND ctl.CNT_STR_GS_FB_DATE IS NOT NULL");
				} else {
					s.add("  AND ctl.CNT_STR_GS_FB_DATE IS NULL");
				}
			}

			// 振込済伝票発行
			if (condition.isIncludeTransferedSlip() != null) {
				if (condition.isIncludeTransferedSlip()) {
					s.add("  AND ctl.CNT_STR_AUT_DATE IS NOT NULL");
				} else {
					s.add("  AND ctl.CNT_STR_AUT_DATE IS NULL");
				}
			}

			// 並び順 受付番号
			s.add("ORDER BY ctl.CNT_UTK_NO");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, s);

			while (rs.next()) {
				list.add(mappingPayment(rs));
			}

			return list;

		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @param rs
	 * @return 支払管理
	 * @throws SQLException
	 */
	protected PaymentControl mappingPayment(ResultSet rs) throws SQLException {

		// The bean comes from the overridable factory, so a subclass can return a subtype that
		// this method still fills.
		PaymentControl bean = createPayment();

		bean.setCompanyCode(rs.getString("KAI_CODE"));
		// The raw CNT_AP_ID string is turned into a PaymentBusinessID value before it is stored.
		bean.setBusinessID(PaymentBusinessID.get(rs.getString("CNT_AP_ID")));
		bean.setAcceptNo(rs.getString("CNT_UTK_NO"));
		bean.setPaymentDate(rs.getDate("CNT_CUR_SIHA_DATE"));
		bean.setTransferDate(rs.getDate("CNT_FURI_DATE"));
		bean.setFbDate(rs.getDate("CNT_STR_FB_DATE"));
		bean.setGsFbDate(rs.getDate("CNT_STR_GS_FB_DATE"));
		bean.setJournalIssuerDate(rs.getDate("CNT_STR_AUT_DATE"));

		return bean;
	}

	/**
	 * @return 支払管理
	 */
	protected PaymentControl createPayment() {
		return new PaymentControl();
	}

	public void startProcess(List<PaymentControl> list) throws TException {

		// Records are updated one at a time; an exception on one record stops the loop, and the
		// UPDATE statements for earlier records have already been executed by then.
		for (PaymentControl ctrl : list) {
			startProcess(ctrl);
		}
	}

	/**
	 * 処理中処理
	 */
	public void startProcess(PaymentControl ctrl) throws TException {

		SQLCreator s = new SQLCreator();
		s.add("UPDATE AP_CTL SET");
		s.addYMDHMS("  CNT_STR_DATE = ?,", getNow()); // 処理中日付.当日
		s.add("  CNT_END_DATE = NULL,"); // 処理終了日付.null
		s.addYMDHMS("  UPD_DATE = ?,", getNow()); // 更新日.当日
		s.add("  PRG_ID = ?,", getProgramCode()); // プログラムID
		s.add("  USR_ID = ?", getUserCode()); // ユーザID
		s.add("WHERE 1 = 1");
		s.add("  AND KAI_CODE = ?", ctrl.getCompanyCode());
		s.add("  AND CNT_UTK_NO = ?", ctrl.getAcceptNo());
		// This guard means a record that is already in process, with a null end date, matches no
		// row, which leads to the exception below.
		s.add("  AND CNT_END_DATE IS NOT NULL"); // 処理終了済のレコード

		int count = DBUtil.execute(s);

		// A zero count raises TException with message ID I00053 and the accept number as its
		// argument.
		if (count == 0) {
			// 更新対象なし
			throw new TException("I00053", new Object[] { (ctrl.getAcceptNo()) });
		}
	}

	public void endProcess(List<PaymentControl> list) throws TException {

		for (PaymentControl ctrl : list) {
			endProcess(ctrl);
		}
	}

	/**
	 * 処理終了コントロール
	 */
	public void endProcess(PaymentControl payment) throws TException {

		SQLCreator s = new SQLCreator();
		s.add("UPDATE AP_CTL");
		s.add("  SET");
		s.addYMDHMS("  CNT_END_DATE = ?,", getNow()); // 処理終了日付
		s.addYMDHMS("  UPD_DATE = ?,", getNow()); // 更新日.当日
		s.add("  PRG_ID = ?,", getProgramCode()); // プログラムID
		s.add("  USR_ID = ?", getUserCode()); // ユーザID
		// Unlike startProcess, there is no state condition and no check of the affected row count,
		// so ending a record that is already ended just overwrites its end date.
		s.add("WHERE KAI_CODE = ?", payment.getCompanyCode());
		s.add("  AND CNT_UTK_NO = ?", payment.getAcceptNo());

		DBUtil.execute(s);
	}

	/**
	 * 一括処理(FB) FB作成日を当日で更新
	 */
	public void endFB(List<PaymentControl> list) throws TException {

		for (PaymentControl ctrl : list) {

			// The dates are also set on the caller's beans, so after the call they hold the same
			// stamps that were written.
			ctrl.setFbDate(getNow());
			ctrl.setGsFbDate(getNow());

			updateState(ctrl);
		}
	}

	/**
	 * 状況更新(FB) FB作成日のみ更新
	 */
	public void updateState(PaymentControl ctl) throws TException {

		SQLCreator s = new SQLCreator();

		s.add("UPDATE AP_CTL");
		s.add("  SET");
		// The bean's dates are written as they are, so a null date on the bean is written as a
		// null date.
		s.addYMDHMS("  CNT_STR_FB_DATE = ?,", ctl.getFbDate()); // FB作成日
		s.addYMDHMS("  CNT_STR_GS_FB_DATE = ?,", ctl.getGsFbDate()); // 経理GS振込仕訳FB作成日
		s.addYMDHMS("  UPD_DATE = ?,", getNow()); // 更新日
		s.add("  PRG_ID = ?,", getProgramCode()); // プログラムID
		s.add("  USR_ID = ?", getUserCode()); // ユーザID
		s.add("WHERE KAI_CODE = ?", ctl.getCompanyCode());
		s.add("  AND CNT_UTK_NO = ?", ctl.getAcceptNo());

		DBUtil.execute(s);
	}

}
