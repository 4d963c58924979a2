/*
 * Finds and renders data for the payment information report. getList queries AP_ZAN for distinct
 * accept number, payment date and payment slip number rows, adding optional company and date-range
 * filters. mapping then folds adjacent rows with the same accept number and date into one
 * PaymentSlipList. getReport loads a JournalizingCheckListBook through the DAO component and
 * renders it with a layout in the current user's language.
 */
package jp.co.zaltefen.trans2.ap.model.payment;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.report.PaymentSlipListLayout;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListBook;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListDao;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払情報画面の帳票印刷関連
 */
public class PaymentSlipListManagerImpl extends TModel implements PaymentSlipListManager {

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.payment.PaymentSlipListManager#getList(jp.co.zaltefen.trans2.ap.model.payment.PaymentSlipListSeachCondition)
	 */
	@Override
	public List<PaymentSlipList> getList(PaymentSlipListSeachCondition condition) throws TException {

		// The connection is taken before the try so the finally block can close it on both the
		// success and the failure path.
		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator s = new SQLCreator();
			s.add("SELECT DISTINCT");
			s.add("ap.ZAN_UTK_NO,");
			s.add("ap.ZAN_JSK_DATE,");
			s.add("ap.ZAN_SIHA_DEN_NO");
			s.add("FROM AP_ZAN ap");
			// "1 = 1" lets every optional filter below start with AND, whichever of them are
			// present.
			s.add("WHERE 1 = 1");
			// Each filter and its bind value are added only when Util.isNullOrEmpty is false for
			// it; with none set, every row with both numbers present is returned.
			if (!Util.isNullOrEmpty(condition.getCompany())) {
				s.add("AND ap.KAI_CODE = ?", condition.getCompany().getCode());
			}
			if (!Util.isNullOrEmpty(condition.getPaymentDateFrom())) {
				s.add("AND ap.ZAN_JSK_DATE >= ?", condition.getPaymentDateFrom());
			}
			if (!Util.isNullOrEmpty(condition.getPaymentDateTo())) {
				s.add("AND ap.ZAN_JSK_DATE <= ?", condition.getPaymentDateTo());
			}
			// Excluding a null accept number matters because mapping calls equals on ZAN_UTK_NO.
			s.add("AND ap.ZAN_UTK_NO IS NOT NULL");
			s.add("AND ap.ZAN_SIHA_DEN_NO IS NOT NULL");
			// Sorting by accept number and then date places rows of the same pair next to each
			// other. mapping depends on this, because it only starts a new entry when the key
			// changes from the previous row.
			s.add("ORDER BY ap.ZAN_UTK_NO, ap.ZAN_JSK_DATE");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, s);

			List<PaymentSlipList> list = mapping(rs);
			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {

			// Any failure, SQL or mapping, reaches callers only as a TException.
			throw new TException(e);

		} finally {

			DBUtil.close(conn);
		}
	}

	/**
	 * DB分だけインスタンスを生成しリストに格納
	 * 
	 * @param rs
	 * @return List<PaymentSlipList>
	 * @throws Exception
	 */
	protected List<PaymentSlipList> mapping(ResultSet rs) throws Exception {

		// utkNo starts as "" and day as null, so the first row always opens a new entry. Rows
		// (A,d1,S1), (A,d1,S2), (B,d1,S3) yield A/d1 with [S1,S2] and B/d1 with [S3].
		List<PaymentSlipList> list = new ArrayList<PaymentSlipList>();
		PaymentSlipList data = null;
		Date day = null;
		String utkNo = "";

		while (rs.next()) {
			if (!rs.getString("ZAN_UTK_NO").equals(utkNo) || !rs.getDate("ZAN_JSK_DATE").equals(day)) {
				data = new PaymentSlipList();
				data.setAcceptNo(rs.getString("ZAN_UTK_NO")); // 受付NO
				data.setPaymentDate(rs.getDate("ZAN_JSK_DATE")); // 支払日
				list.add(data);
			}
			// Appends to the entry created for this key, either on this row or on an earlier one.
			data.getPaymentSlipNoList().add(rs.getString("ZAN_SIHA_DEN_NO")); // 支払伝票NO
			// Remembers this row's key so the next row can be compared with it.
			utkNo = rs.getString("ZAN_UTK_NO");
			day = rs.getDate("ZAN_JSK_DATE");
		}

		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.payment.PaymentSlipListManager#getReport(jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition)
	 */
	@Override
	public byte[] getReport(JournalizingCheckListCondition condition) throws TException {

		// Data comes from get, which delegates to JournalizingCheckListDao; the layout is chosen
		// by the current user's language.
		JournalizingCheckListBook book = get(condition);

		PaymentSlipListLayout layaut = new PaymentSlipListLayout(getUser().getLanguage());

		byte[] data = layaut.getReport(book);

		return data;
	}

	/**
	 * @param condition
	 * @return JournalizingCheckListBook
	 * @throws TException
	 */
	public JournalizingCheckListBook get(JournalizingCheckListCondition condition) throws TException {
		// The DAO is fetched through getComponent on every call.
		JournalizingCheckListDao dao = (JournalizingCheckListDao) getComponent(JournalizingCheckListDao.class);

		return dao.get(condition);
	}
}
