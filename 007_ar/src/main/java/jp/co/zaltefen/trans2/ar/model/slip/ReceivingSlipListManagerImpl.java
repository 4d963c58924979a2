/*
 * Lists receiving slip numbers grouped by acceptance number, booking date and cash/bank code, and
 * produces a check-list report. get builds a filtered, sorted query and runs it on a connection it
 * obtains and closes itself. It then hands the rows to mapping, which folds consecutive rows
 * sharing those three values into one entry holding all their slip numbers. getReport fetches a
 * journal check-list book through a DAO component and renders it with CashInSlipLayout in the
 * user's language.
 */
package jp.co.zaltefen.trans2.ar.model.slip;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.report.CashInSlipLayout;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListBook;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListDao;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 入金 伝票番号リストのクラス実装
 */
public class ReceivingSlipListManagerImpl extends TModel implements ReceivingSlipListManager {

	public ReceivingSlipListManagerImpl() {
	}

	public List<ReceivingSlipList> get(ReceivingSlipListSeachCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator s = new SQLCreator();

			s.add("SELECT DISTINCT");
			s.add("ar.NYU_UTK_NO,");
			s.add("ar.NYU_KANJYO_DATE,");
			s.add("ar.NYU_CBK_CODE,");
			s.add("ap.CBK_NAME,");
			s.add("ar.NYU_DEN_NO");
			s.add("FROM AR_NYU_DAT ar");
			s.add("LEFT OUTER JOIN AP_CBK_MST ap");
			s.add("ON ar.KAI_CODE = ap.KAI_CODE");
			s.add("AND ar.NYU_CBK_CODE = ap.CBK_CBK_CODE");
			// WHERE 1 = 1 lets each optional filter below start with AND, whether or not an
			// earlier filter was added.
			s.add("WHERE 1 = 1");

			// 会社
			if (!Util.isNullOrEmpty(condition.getCompany())) {
				s.add("AND ar.KAI_CODE = ?", condition.getCompany().getCode());
			}

			// 入金計上日
			if (!Util.isNullOrEmpty(condition.getDepositDateFrom())) {
				s.add("AND ar.NYU_KANJYO_DATE >= ?", condition.getDepositDateFrom());
			}
			if (!Util.isNullOrEmpty(condition.getDepositDateTo())) {
				s.add("AND ar.NYU_KANJYO_DATE <= ?", condition.getDepositDateTo());
			}

			// 伝票番号が存在するもの
			s.add("AND ar.NYU_DEN_NO IS NOT NULL");

			// ソート
			s.add("ORDER BY ar.NYU_UTK_NO, ar.NYU_KANJYO_DATE, ar.NYU_CBK_CODE");

			// mapping only merges adjacent rows, so the ORDER BY on the same three columns it
			// compares keeps each group in one run; slip order within a group is not fixed by it.
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, s);

			List<ReceivingSlipList> list = mapping(rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			// The connection is closed here on success and on failure alike; any exception is
			// rethrown wrapped in TException.
			DBUtil.close(conn);
		}
	}

	public byte[] getReport(JournalizingCheckListCondition condition) throws TException {

		JournalizingCheckListBook book = get(condition);
		CashInSlipLayout layaut = new CashInSlipLayout(getUser().getLanguage());
		byte[] data = layaut.getReport(book);

		return data;
	}

	/**
	 * リスト情報取得
	 * 
	 * @param condition 検索条件
	 * @return リスト情報
	 * @throws TException
	 */
	public JournalizingCheckListBook get(JournalizingCheckListCondition condition) throws TException {
		JournalizingCheckListDao dao = (JournalizingCheckListDao) getComponent(JournalizingCheckListDao.class);
		return dao.get(condition);
	}

	/**
	 * 特殊マップ
	 * 
	 * @param rs
	 * @return リスト
	 * @throws Exception
	 */
	protected List<ReceivingSlipList> mapping(ResultSet rs) throws Exception {
		List<ReceivingSlipList> list = new ArrayList<ReceivingSlipList>();

		ReceivingSlipList data = null;
		// utkNo and cbk start empty and day starts null, so the first row's date never equals day
		// and that row opens a group before data is used.
		String utkNo = "";
		Date day = null;
		String cbk = "";

		while (rs.next()) {
			// Example: rows (A,D1,X,S1), (A,D1,X,S2), (A,D2,X,S3) give two entries. The first
			// holds S1 and S2, and the second holds S3, because the date changes on the third row.
			if (!(rs.getString("NYU_UTK_NO").equals(utkNo)) || (!rs.getDate("NYU_KANJYO_DATE").equals(day))
				|| (!rs.getString("NYU_CBK_CODE").equals(cbk))) {
				data = new ReceivingSlipList();
				data.setUtkNo(rs.getString("NYU_UTK_NO"));
				data.setPaymentDate(rs.getDate("NYU_KANJYO_DATE"));
				// The account name comes from the outer-joined master, so it may be null when no
				// master row matches; the cash/bank code itself is not stored on the entry.
				data.setAccountName(rs.getString("CBK_NAME"));

				list.add(data);
			}
			data.getSlipNoList().add(rs.getString("NYU_DEN_NO"));

			utkNo = rs.getString("NYU_UTK_NO");
			day = rs.getDate("NYU_KANJYO_DATE");
			cbk = rs.getString("NYU_CBK_CODE");
		}

		return list;
	}
}
