/*
 * Reads the summed transfer records of one company for a list of request numbers and assembles
 * them into ledger books. get runs a single grouped query and passes its rows to mapping, which
 * relies on the query's sort order. A new book starts whenever the drawing account code changes,
 * and a new header whenever the date, payment method or request number changes. Each header is
 * followed by numbered detail rows and one SUM row.
 */
package jp.co.zaltefen.trans2.ap.model.payment;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 外部支払指図振込依頼書Dao
 */
public class ExternalPayBankTrsfDaoImpl extends TModel implements ExternalPayBankTrsfDao {

	public List<ExternalPayBankTrsfBook> get(ExternalPayBankTrsfCondition condition) throws TException {

		// Taken before the try so the finally block closes it on both success and failure.
		Connection conn = DBUtil.getConnection();
		List<ExternalPayBankTrsfBook> books = null;

		try {
			StringBuilder sql = new StringBuilder();

			sql.append(" SELECT ");
			sql.append("  ahd.HFR_FURI_DATE, ");// 振込日
			sql.append("  ahd.HFR_FURI_BNK_CODE, ");// 振出銀行コード
			sql.append("  bm1.BNK_NAME_S, ");// 振出銀行名
			sql.append("  ahd.HFR_FURI_STN_CODE, "); // 振出支店コード
			sql.append("  bm1.BNK_STN_NAME_S, "); // 振出支店名
			sql.append("  ahd.HFR_SIHA_CODE TRI_CODE, ");// 支払先コード
			sql.append("  tri.TRI_NAME, ");// 支払先名
			sql.append("  tsj.BNK_CODE, "); // 支払先銀行コード
			sql.append("  tsj.BNK_STN_CODE, "); // 支払先銀行支店コード
			sql.append("  bm2.BNK_KANA BNK_KANA_2, ");// 支払先銀行名カナ
			sql.append("  bm2.BNK_STN_KANA BNK_STN_KANA_2, ");// 支払先銀行支店名カナ
			sql.append("  tsj.YKN_KBN, "); // 預金種別
			sql.append("  tsj.YKN_NO, "); // 預金口座番号
			sql.append("  tsj.YKN_KANA, "); // 口座名義カナ
			// Fee and amount are summed over all records sharing the GROUP BY columns, so each
			// result row is one payee account within a drawing account, date, payment method and
			// request number.
			sql.append("  SUM(ahd.HFR_FURI_TESU_KIN) HFR_FURI_TESU_KIN, ");// 振込手数料
			sql.append("  SUM(ahd.HFR_FURI_KIN) HFR_FURI_KIN, ");// 振込金額
			sql.append("  cur.DEC_KETA, "); // 小数桁数

			sql.append("  ahd.HFR_UTK_NO, ");
			sql.append("  ahd.HFR_CBK_CODE, ");// 振出銀行口座コード
			sql.append("  cbk.CBK_IRAI_NAME, ");// 依頼人
			sql.append("  cbk.CBK_YKN_KBN, ");// 預金種別
			sql.append("  cbk.CBK_YKN_NO, ");// 口座番号
			sql.append("  ahd.HFR_HOH_CODE, ");// 支払方法コード
			sql.append("  hoh.HOH_HOH_NAME ");// 支払方法

			sql.append(" FROM ");
			sql.append("  AP_HFR_DAT ahd ");
			sql.append(" LEFT OUTER JOIN BNK_MST bm1 ");
			sql.append(" ON	ahd.HFR_FURI_BNK_CODE = bm1.BNK_CODE ");
			sql.append(" AND ahd.HFR_FURI_STN_CODE = bm1.BNK_STN_CODE ");
			sql.append(" LEFT OUTER JOIN TRI_MST tri ");
			sql.append(" ON	ahd.KAI_CODE = tri.KAI_CODE ");
			sql.append(" AND ahd.HFR_SIHA_CODE = tri.TRI_CODE ");
			sql.append(" LEFT OUTER JOIN TRI_SJ_MST tsj ");
			sql.append(" ON	ahd.KAI_CODE = tsj.KAI_CODE ");
			sql.append(" AND	ahd.HFR_SIHA_CODE = tsj.TRI_CODE ");
			sql.append(" AND	ahd.HFR_TJK_CODE = tsj.TJK_CODE ");
			sql.append(" LEFT OUTER JOIN BNK_MST bm2 ");
			sql.append(" ON	tsj.BNK_CODE = bm2.BNK_CODE ");
			sql.append(" AND tsj.BNK_STN_CODE = bm2.BNK_STN_CODE ");
			sql.append(" LEFT OUTER JOIN AP_CBK_MST cbk ");
			sql.append(" ON	ahd.KAI_CODE = cbk.KAI_CODE ");
			sql.append(" AND ahd.HFR_CBK_CODE = cbk.CBK_CBK_CODE ");
			sql.append(" LEFT OUTER JOIN CUR_MST cur ");
			sql.append(" ON	ahd.KAI_CODE = cur.KAI_CODE ");
			sql.append(" AND ahd.HFR_CUR_CODE = cur.CUR_CODE ");

			// Unlike the other joins this is an inner join, so records whose payment method has no
			// master row, or whose internal code is outside the listed set, are dropped.
			sql.append(" INNER JOIN AP_HOH_MST hoh ");
			sql.append(" ON	ahd.KAI_CODE = hoh.KAI_CODE ");
			sql.append(" AND ahd.HFR_HOH_CODE = hoh.HOH_HOH_CODE ");
			sql.append(" AND	hoh.HOH_NAI_CODE IN ('12', '13')");

			// WHERE
			sql.append(" WHERE ");
			// 会社
			sql.append("ahd.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode()));
			sql.append(" AND ");
			// 振込依頼No
			sql.append("	ahd.HFR_UTK_NO IN " + SQLUtil.getInStatement(condition.getUkeCodeList()));

			// GROUP BY
			sql.append(" GROUP BY ");
			// Every non-aggregated SELECT column must be listed here, so a column added above
			// needs adding here too.
			sql.append(" ahd.HFR_FURI_DATE, ");
			sql.append(" ahd.HFR_FURI_BNK_CODE, ");
			sql.append(" bm1.BNK_NAME_S, ");
			sql.append(" ahd.HFR_FURI_STN_CODE, ");
			sql.append(" bm1.BNK_STN_NAME_S, ");
			sql.append(" ahd.HFR_SIHA_CODE, ");
			sql.append(" tri.TRI_NAME, ");
			sql.append(" tsj.BNK_CODE, ");
			sql.append(" tsj.BNK_STN_CODE, ");
			sql.append(" bm2.BNK_KANA, ");
			sql.append(" bm2.BNK_STN_KANA, ");
			sql.append(" tsj.YKN_KBN, ");
			sql.append(" tsj.YKN_NO, ");
			sql.append(" tsj.YKN_KANA, ");
			sql.append(" cur.DEC_KETA, ");

			sql.append(" ahd.HFR_UTK_NO, ");
			sql.append(" ahd.HFR_CBK_CODE, ");
			sql.append(" cbk.CBK_IRAI_NAME, ");
			sql.append(" cbk.CBK_YKN_KBN, ");
			sql.append(" cbk.CBK_YKN_NO, ");
			sql.append(" ahd.HFR_HOH_CODE, ");
			sql.append(" hoh.HOH_HOH_NAME ");

			// ORDER BY
			sql.append(" ORDER BY ");
			// mapping finds breaks only by comparing each row with the previous one, so drawing
			// account, date, payment method and request number must lead this order; otherwise one
			// account or request would be split across several books or headers.
			sql.append(" ahd.HFR_CBK_CODE, ");
			sql.append(" ahd.HFR_FURI_DATE, ");
			sql.append(" ahd.HFR_HOH_CODE, ");
			sql.append(" ahd.HFR_UTK_NO, ");
			sql.append(" ahd.HFR_SIHA_CODE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql.toString());

			books = this.mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (Exception e) {
			// Any failure, in the SQL or in mapping, leaves as TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		// On success this is mapping's list, which is empty rather than null when no rows match.
		return books;
	}

	/**
	 * 
	 * @param condition
	 * @param rs
	 * @return 一覧
	 * @throws Exception
	 */
	protected List<ExternalPayBankTrsfBook> mapping(ExternalPayBankTrsfCondition condition, ResultSet rs)
		throws Exception {

		List<ExternalPayBankTrsfBook> books = new ArrayList<ExternalPayBankTrsfBook>();

		// Break keys of the previous row; null means no row of the current book has been seen yet,
		// which forces a header.
		String bankAccountCode = null;
		String paymentDate = null;
		String paymentMethodCode = null;
		String acceptNo = null;

		int no = 1;

		// Pending total of the current header; it is added only when the next header or book
		// starts, or after the loop, so it always follows its own details.
		ExternalPayBankTrsfDetail sumRow = null;

		ExternalPayBankTrsfBook book = null;

		while (rs.next()) {

			// A new drawing account closes the current book with its pending total and opens
			// another; on the first row bankAccountCode is null, so equals is false and the first
			// book is made.
			if (!Util.avoidNull(rs.getString("HFR_CBK_CODE")).equals(bankAccountCode)) {

				if (null != book) {

					if (sumRow != null) {
						book.addDetail(sumRow);
					}

					books.add(book);
				}

				book = createBook(condition);

				// Clearing the keys makes the header test below fire, so each book starts with a
				// header.
				sumRow = null;
				bankAccountCode = null;
				paymentDate = null;
				paymentMethodCode = null;
				acceptNo = null;
			}

			{

				// Example: rows (account A, request U1, payee P1), (A, U1, P2), (A, U2, P1), (B,
				// U3, P1) give book A with header U1, details 1 and 2 and a total, then header U2,
				// detail 1 and a total, followed by book B.
				if (!Util.avoidNull(rs.getString("HFR_CBK_CODE")).equals(bankAccountCode) ||//
					!DateUtil.toYMDString(rs.getDate("HFR_FURI_DATE")).equals(paymentDate) ||//
					!Util.avoidNull(rs.getString("HFR_HOH_CODE")).equals(paymentMethodCode) ||//
					!Util.avoidNull(rs.getString("HFR_UTK_NO")).equals(acceptNo)) {

					if (sumRow != null) {
						book.addDetail(sumRow);
						// A fresh zero total starts for the new header; on a book's first header
						// sumRow is still null and is created after the first detail instead.
						sumRow = createSumRow();
					}

					ExternalPayBankTrsfHeader header = getHeader(rs);
					book.addHeader(header);
					no = 1;
				}

				ExternalPayBankTrsfDetail detail = getDetail(rs, no++);
				book.addDetail(detail);

				if (sumRow == null) {
					sumRow = createSumRow();
				}

				// Example: details with amounts 1000 and 2500 and fees 440 and 220 leave the total
				// at 3500 and 660.
				addAmount(sumRow, detail);
			}

			bankAccountCode = Util.avoidNull(rs.getString("HFR_CBK_CODE"));
			paymentDate = DateUtil.toYMDString(rs.getDate("HFR_FURI_DATE"));
			paymentMethodCode = rs.getString("HFR_HOH_CODE");
			acceptNo = rs.getString("HFR_UTK_NO");
		}

		// The last open book still holds its total, so both are added here; with no rows book
		// stays null and the list stays empty.
		if (null != book) {

			if (sumRow != null) {
				book.addDetail(sumRow);
			}

			books.add(book);
		}

		return books;
	}

	/**
	 * 
	 * @param condition
	 * @return 外部支払指図振込依頼書データ
	 */
	protected ExternalPayBankTrsfBook createBook(ExternalPayBankTrsfCondition condition) {
		ExternalPayBankTrsfBook book = new ExternalPayBankTrsfBook();
		book.setCondition(condition);
		// Every book gets the same maximum row count of 20.
		book.setMaxRowCount(20);
		return book;
	}

	/**
	 * 
	 * @param rs
	 * @return ヘッダ
	 * @throws Exception
	 */
	protected ExternalPayBankTrsfHeader getHeader(ResultSet rs) throws Exception {

		ExternalPayBankTrsfHeader header = new ExternalPayBankTrsfHeader();

		header.setDrawingBankCode(rs.getString("HFR_FURI_BNK_CODE")); // 振出銀行コード
		header.setDrawingBankName(rs.getString("BNK_NAME_S")); // 振出銀行名
		header.setDrawingBranchCode(rs.getString("HFR_FURI_STN_CODE")); // 振出支店コード
		header.setDrawingBranchName(rs.getString("BNK_STN_NAME_S")); // 振出支店名
		header.setTransferredDate(rs.getDate("HFR_FURI_DATE")); // 支払日
		header.setPaymentMethodCode(rs.getString("HFR_HOH_CODE")); // 支払方法コード
		header.setPaymentMethodName(rs.getString("HOH_HOH_NAME")); // 支払方法名
		header.setPayerNameKana(rs.getString("CBK_IRAI_NAME")); // 依頼人
		// getInt returns 0 for SQL NULL, as when the left join to AP_CBK_MST finds no row, and
		// that 0 goes to getDepositKind as is.
		header.setDepositKind(DepositKind.getDepositKind(rs.getInt("CBK_YKN_KBN"))); // 預金種別
		header.setDrawingAccount(rs.getString("CBK_YKN_NO")); // 口座番号
		header.setAcceptNo(rs.getString("HFR_UTK_NO")); // 依頼番号

		return header;
	}

	/**
	 * 
	 * @param rs
	 * @param no
	 * @return 明細行
	 * @throws Exception
	 */
	protected ExternalPayBankTrsfDetail getDetail(ResultSet rs, int no) throws Exception {

		ExternalPayBankTrsfDetail detail = new ExternalPayBankTrsfDetail();

		detail.setNo(no++);
		detail.setVendorCode(rs.getString("TRI_CODE")); // 支払先コード
		detail.setVendorName(rs.getString("TRI_NAME")); // 支払先名
		detail.setTransferredBookCode(rs.getString("BNK_CODE")); // 支払先銀行コード
		detail.setTransferredBookNameKana(rs.getString("BNK_KANA_2")); // 支払先銀行名カナ
		detail.setTransferredBranchCode(rs.getString("BNK_STN_CODE")); // 支払先銀行支店コード
		detail.setTransferredBranchNameKana(rs.getString("BNK_STN_KANA_2")); // 支払先銀行支店カナ
		detail.setDepositKind(DepositKind.getDepositKind(rs.getInt("YKN_KBN"))); // 預金種別
		detail.setTransferredAccountNo(rs.getString("YKN_NO")); // 預金口座番号
		detail.setRecipient(rs.getString("YKN_KANA")); // 口座名義カナ
		detail.setTrsfComm(rs.getBigDecimal("HFR_FURI_TESU_KIN")); // 振込手数料
		detail.setTrsfAmt(rs.getBigDecimal("HFR_FURI_KIN")); // 振込金額
		detail.setDecimalPoint(rs.getInt("DEC_KETA")); // 小数桁数
		detail.setRowType(ExternalPayBankTrsfDetail.ROW_TYPE.DETAIL);

		return detail;
	}

	/**
	 * 合計行作成
	 * 
	 * @return 合計行
	 */
	protected ExternalPayBankTrsfDetail createSumRow() {

		ExternalPayBankTrsfDetail sumRow = new ExternalPayBankTrsfDetail();
		sumRow.setRowType(ExternalPayBankTrsfDetail.ROW_TYPE.SUM);

		// Totals start at zero so addAmount can add to them directly; the other fields of a SUM
		// row stay at their defaults.
		sumRow.setTrsfComm(BigDecimal.ZERO);
		sumRow.setTrsfAmt(BigDecimal.ZERO);

		return sumRow;
	}

	/**
	 * 合計行に明細行の金額を加算する
	 * 
	 * @param sumRow
	 * @param detail
	 * */
	protected void addAmount(ExternalPayBankTrsfDetail sumRow, ExternalPayBankTrsfDetail detail) {
		// Detail values go through DecimalUtil.avoidNull first, since getBigDecimal returns null
		// for a SQL NULL sum.
		sumRow.setTrsfComm(sumRow.getTrsfComm().add(DecimalUtil.avoidNull(detail.getTrsfComm())));

		sumRow.setTrsfAmt(sumRow.getTrsfAmt().add(DecimalUtil.avoidNull(detail.getTrsfAmt())));
	}

}
