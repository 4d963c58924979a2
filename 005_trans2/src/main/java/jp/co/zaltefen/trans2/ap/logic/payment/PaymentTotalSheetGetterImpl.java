/*
 * Builds the payment total sheet by staging rows in the work table T_AP0290 and reading them back
 * in print order. getBook clears the table and inserts per-slip detail sums from AP_HSH_DAT for
 * the condition's company and slip numbers. It then derives five levels of subtotal rows from
 * those details and selects everything joined to the master tables. mapping walks the sorted
 * result once, turning each row into a detail and adding slip headers and blank separator rows by
 * comparing with the previous row's slip number and row type.
 */
package jp.co.zaltefen.trans2.ap.logic.payment;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.logic.payment.PaymentTotalSheetDetail.RowType;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払合計表取得Getterクラス
 */
public class PaymentTotalSheetGetterImpl extends TModel implements PaymentTotalSheetGetter {

	/**
	 * 支払合計表（一覧）
	 * 
	 * @param condition 検索条件
	 * @return 支払合計表帳票用ベースクラス
	 * @throws TException
	 */
	@Override
	public PaymentTotalSheetBook get(PaymentTotalSheetSearchCondition condition) throws TException {

		PaymentTotalSheetBook book = getBook(condition);

		return book;
	}

	/**
	 * 帳票情報（Book）を取得する
	 * 
	 * @param condition 検索条件
	 * @return 帳票情報（Book）
	 * @throws TException
	 */
	protected PaymentTotalSheetBook getBook(PaymentTotalSheetSearchCondition condition) throws TException {
		// 明細データ検索
		Connection conn = DBUtil.getConnection();
		PaymentTotalSheetBook book = null;

		try {
			// ワークテーブルクリア
			String sql = " DELETE FROM T_AP0290 ";
			// Every row is deleted with no company filter, so the table holds only this run's
			// rows; each insert below reads the table back, so any leftover rows would be summed
			// in.
			DBUtil.execute(conn, sql);

			// ワークテーブルに明細データをインサート（支払日、伝票、支払方法、口座、取引先、通貨別）
			sql = new StringBuilder()
				.append(" INSERT INTO T_AP0290")
				.append("  (")
				.append("  KAI_CODE,")
				.append("  SIHA_DATE,")
				.append("  UTK_NO,")
				.append("  HOH_CODE,")
				.append("  KOZA_CODE,")
				.append("  TRI_CODE,")
				.append("  CUR_CODE,")
				.append("  SIHA_KIN,")
				.append("  ROW_TYPE")
				.append("  )")
				.append("  SELECT")
				.append("  KAI_CODE,")
				.append("  HSH_SIHA_DATE,")
				.append("  HSH_UTK_NO,")
				.append("  HSH_SIHA_HOH_CODE,")
				.append("  HSH_CBK_CODE,")
				.append("  HSH_SIHA_CODE,")
				.append("  HSH_CUR_CODE,")
				.append("  SUM(HSH_SIHA_KIN) AS hSH_SIHA_KIN,")
				.append("  0")
				.append("  FROM")
				.append("  AP_HSH_DAT")
				.append("  WHERE")
				.append("  KAI_CODE = ")
				.append(SQLUtil.getParam(condition.getCompany().getCode()))
				.append(" AND HSH_UTK_NO IN ")
				.append(SQLUtil.getInStatement(condition.getUtkCodeList()))
				.append(" GROUP BY ")
				.append(" KAI_CODE, ")
				.append(" HSH_SIHA_DATE, ")
				.append(" HSH_UTK_NO, ")
				.append(" HSH_SIHA_HOH_CODE, ")
				.append(" HSH_CBK_CODE, ")
				.append(" HSH_SIHA_CODE, ")
				.append(" HSH_CUR_CODE ").toString();
			// Detail rows get ROW_TYPE 0 and are the base for every subtotal below; the supplier
			// code comes from HSH_SIHA_CODE, and lines sharing all seven key columns are merged
			// into one summed amount.
			DBUtil.execute(conn, sql);

			// ワークテーブルに口座別小計データをインサート
			sql = " INSERT INTO T_AP0290"
				+ "  ("
				+ "  KAI_CODE,"
				+ "  SIHA_DATE,"
				+ "  UTK_NO,"
				+ "  HOH_CODE,"
				+ "  KOZA_CODE,"
				+ "  CUR_CODE,"
				+ "  SIHA_KIN,"
				+ "  ROW_TYPE"
				+ "  )"
				+ "  SELECT"
				+ "  KAI_CODE,"
				+ "  SIHA_DATE,"
				+ "  UTK_NO,"
				+ "  HOH_CODE,"
				+ "  KOZA_CODE,"
				+ "  CUR_CODE,"
				+ "  SUM(SIHA_KIN),"
				+ "  1"
				+ "  FROM"
				+ "  T_AP0290"
				+ "  GROUP BY"
				+ "  KAI_CODE,"
				+ "  SIHA_DATE,"
				+ "  UTK_NO,"
				+ "  HOH_CODE,"
				+ "  KOZA_CODE,"
				+ "  CUR_CODE ";
			// This insert has no ROW_TYPE filter and sums correctly only because the table holds
			// detail rows alone at this point; moving it after another subtotal step would add
			// those subtotals into the account sums. TRI_CODE is left out, so it stays null on
			// these rows.
			DBUtil.execute(conn, sql);

			// ワークテーブルに支払方法別小計データをインサート
			sql = " INSERT INTO T_AP0290"
				+ " ("
				+ "  KAI_CODE,"
				+ "  SIHA_DATE,"
				+ "  UTK_NO,"
				+ "  HOH_CODE,"
				+ "  CUR_CODE,"
				+ "  SIHA_KIN,"
				+ "  ROW_TYPE"
				+ "  )"
				+ "  SELECT"
				+ "  KAI_CODE,"
				+ "  SIHA_DATE,"
				+ "  UTK_NO,"
				+ "  HOH_CODE,"
				+ "  CUR_CODE,"
				+ "  SUM(SIHA_KIN),"
				+ "  2"
				+ "  FROM"
				+ "  T_AP0290"
				+ "  WHERE"
				+ "  ROW_TYPE = 0"
				+ "  GROUP BY"
				+ "  KAI_CODE,"
				+ "  SIHA_DATE,"
				+ "  UTK_NO,"
				+ "  HOH_CODE,"
				+ "  CUR_CODE ";
			// From here on each subtotal reads only ROW_TYPE 0 rows, so earlier subtotal rows are
			// never counted twice; every level still groups by CUR_CODE, giving one sum per
			// currency.
			DBUtil.execute(conn, sql);

			// ワークテーブルに伝票別小計データをインサート
			sql = " INSERT INTO T_AP0290"
				+ " ("
				+ "  KAI_CODE,"
				+ "  SIHA_DATE,"
				+ "  UTK_NO,"
				+ "  CUR_CODE,"
				+ "  SIHA_KIN,"
				+ "  ROW_TYPE"
				+ "  )"
				+ "  SELECT"
				+ "  KAI_CODE,"
				+ "  SIHA_DATE,"
				+ "  UTK_NO,"
				+ "  CUR_CODE,"
				+ "  SUM(SIHA_KIN),"
				+ "  3"
				+ "  FROM"
				+ "  T_AP0290"
				+ "  WHERE"
				+ "  ROW_TYPE = 0"
				+ "  GROUP BY"
				+ "  KAI_CODE,"
				+ "  SIHA_DATE,"
				+ "  UTK_NO,"
				+ "  CUR_CODE ";
			// Slip subtotals drop the method and account columns, which stay null on these rows.
			DBUtil.execute(conn, sql);

			// ワークテーブルに支払日別小計データをインサート
			sql = " INSERT INTO T_AP0290"
				+ " ("
				+ "  KAI_CODE,"
				+ "  SIHA_DATE,"
				+ "  CUR_CODE,"
				+ "  SIHA_KIN,"
				+ "  ROW_TYPE"
				+ "  )"
				+ "  SELECT"
				+ "  KAI_CODE,"
				+ "  SIHA_DATE,"
				+ "  CUR_CODE,"
				+ "  SUM(SIHA_KIN),"
				+ "  4"
				+ "  FROM"
				+ "  T_AP0290"
				+ "  WHERE"
				+ "  ROW_TYPE = 0"
				+ "  GROUP BY"
				+ "  KAI_CODE,"
				+ "  SIHA_DATE,"
				+ "  CUR_CODE ";
			// Date subtotals carry no slip number; mapping skips its header check for this row
			// type.
			DBUtil.execute(conn, sql);

			// ワークテーブルに総合計データをインサート
			sql = " INSERT INTO T_AP0290"
				+ " ("
				+ "  KAI_CODE,"
				+ "  CUR_CODE,"
				+ "  SIHA_KIN,"
				+ "  ROW_TYPE"
				+ "  )"
				+ "  SELECT"
				+ "  KAI_CODE,"
				+ "  CUR_CODE,"
				+ "  SUM(SIHA_KIN),"
				+ "  5"
				+ "  FROM"
				+ "  T_AP0290"
				+ "  WHERE"
				+ "  ROW_TYPE = 0"
				+ "  GROUP BY"
				+ "  KAI_CODE,"
				+ "  CUR_CODE ";
			// One grand-total row per company and currency, with a null date, so the sort must
			// place it by its CASE flag rather than by date.
			DBUtil.execute(conn, sql);

			// ワークテーブルの全データを検索し、帳票に出力
			sql = " SELECT "
				+ " tmp.SIHA_DATE, "
				+ " tmp.UTK_NO, "
				+ " tmp.HOH_CODE, "
				+ " hoh.HOH_HOH_NAME, "
				+ " tmp.KOZA_CODE, "
				+ " cbk.CBK_NAME, "
				+ " tmp.TRI_CODE, "
				+ " tri.TRI_NAME, "
				+ " tmp.CUR_CODE, "
				+ " tmp.SIHA_KIN, "
				+ " cur.DEC_KETA, "
				+ " tmp.ROW_TYPE "
				+ " FROM T_AP0290 tmp "
				+ " LEFT OUTER JOIN AP_HOH_MST hoh "
				+ " ON tmp.KAI_CODE = hoh.KAI_CODE "
				+ " AND tmp.HOH_CODE = hoh.HOH_HOH_CODE "
				+ " LEFT OUTER JOIN AP_CBK_MST cbk "
				+ " ON tmp.KAI_CODE = cbk.KAI_CODE "
				+ " AND tmp.KOZA_CODE = cbk.CBK_CBK_CODE "
				+ " LEFT OUTER JOIN CUR_MST cur "
				+ " ON tmp.KAI_CODE = cur.KAI_CODE "
				+ " AND tmp.CUR_CODE = cur.CUR_CODE "
				+ " LEFT OUTER JOIN TRI_MST tri "
				+ " ON tmp.KAI_CODE = tri.KAI_CODE "
				+ " AND tmp.TRI_CODE = tri.TRI_CODE "
				+ " ORDER BY "
				+ " CASE WHEN tmp.ROW_TYPE = 5 THEN 1 ELSE 0 END, tmp.SIHA_DATE, "
				+ " CASE WHEN tmp.ROW_TYPE = 4 THEN 1 ELSE 0 END, tmp.UTK_NO, "
				+ " CASE WHEN tmp.ROW_TYPE = 3 THEN 1 ELSE 0 END, tmp.HOH_CODE, "
				+ " CASE WHEN tmp.ROW_TYPE = 2 THEN 1 ELSE 0 END, tmp.KOZA_CODE, "
				+ " CASE WHEN tmp.ROW_TYPE = 1 THEN 1 ELSE 0 END, tmp.TRI_CODE, "
				+ " tmp.CUR_CODE ";

			// The ORDER BY above puts each key after a flag that is 1 only for the subtotal of
			// that level, so a subtotal follows every finer row sharing its coarser keys and its
			// own null columns never decide its place. Example: for date D and slip U, U's detail
			// rows and its account, method and slip subtotals come first, then D's date subtotal;
			// the total rows come last, ordered by currency.
			Statement statement = DBUtil.getStatement(conn);
			// The left joins keep rows with no matching master record; their name columns then
			// come back null.
			ResultSet rs = DBUtil.select(statement, sql);
			book = mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any failure, whether in SQL or in mapping, is rethrown wrapped in TException.
			throw new TException(e);
		} finally {
			// The connection is closed on both the success and the failure path.
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * 検索結果を帳票情報に変換する
	 * 
	 * @param condition
	 * @param rs
	 * @return 帳票情報（Book）
	 * @throws Exception
	 */
	protected PaymentTotalSheetBook mapping(PaymentTotalSheetSearchCondition condition, ResultSet rs) throws Exception {

		// A new book is built on each call, with its maximum row count taken from the condition,
		// 33 unless the caller changed it.
		PaymentTotalSheetBook book = new PaymentTotalSheetBook();
		book.setCondition(condition);
		book.setMaxRowCount(condition.getPageRowNo());

		// These hold the previous row's slip number and row type; both start null, which a
		// non-null current value never equals, so the first qualifying row counts as a change.
		String utkNo = null;
		String rowType = null;

		while (rs.next()) {

			// 伝票が変わったらヘッダーを追加（支払日別小計・合計行を除く）
			if (rs.getInt("ROW_TYPE") != RowType.SIHADATESUM.getValue()
				&& rs.getInt("ROW_TYPE") != RowType.TOTAL.getValue()) {
				// Detail rows and account, method and slip subtotal rows of one slip share its
				// number, so only the first of them adds a header.
				String utkNow = Util.avoidNull(rs.getString("UTK_NO"));
				if (!utkNow.equals(utkNo)) {
					book.addHeader(getHeader(rs));
				}
			}

			// 明細の始まりに空行を追加
			if (rs.getInt("ROW_TYPE") == RowType.DETAIL.getValue()
				&& !Util.avoidNull(rs.getInt("ROW_TYPE")).equals(rowType)) {
				// A blank line is added only when a detail row starts the result or follows a row
				// of another type. Example: row types 0,0,1,0,1,2 give a blank before the first
				// and the third 0.
				PaymentTotalSheetDetail blank = new PaymentTotalSheetDetail();
				blank.setBlank(true);
				book.addDetail(blank);
			}

			// 明細情報
			PaymentTotalSheetDetail detail = getDetail(rs);
			// Every row, subtotal or detail, becomes exactly one detail line; headers and blanks
			// are added around them.
			book.addDetail(detail);

			// Updated for every row, date subtotals included, so after a date subtotal the stored
			// value comes from that row's null slip number, and a slip listed again under the next
			// date is not compared against itself.
			utkNo = Util.avoidNull(rs.getString("UTK_NO"));
			rowType = Util.avoidNull(rs.getInt("ROW_TYPE"));
		}

		return book;
	}

	/**
	 * ヘッダー情報を作成
	 * 
	 * @param rs
	 * @return 帳票Header
	 * @throws Exception
	 */
	protected PaymentTotalSheetHeader getHeader(ResultSet rs) throws Exception {
		// Called on the first row of each slip, so the date and slip number come from that row.
		PaymentTotalSheetHeader header = new PaymentTotalSheetHeader();
		header.setUtkNo(rs.getString("UTK_NO"));
		header.setSihaDate(rs.getDate("SIHA_DATE"));

		return header;
	}

	/**
	 * 明細情報を作成
	 * 
	 * @param rs
	 * @return 帳票Detail
	 * @throws Exception
	 */
	protected PaymentTotalSheetDetail getDetail(ResultSet rs) throws Exception {
		// Subtotal rows hold null in the columns they were not grouped by, so those fields stay
		// null; DEC_KETA becomes 0 when no currency master row matched, since getInt returns 0 for
		// SQL NULL.
		PaymentTotalSheetDetail detail = new PaymentTotalSheetDetail();

		detail.setHohCode(rs.getString("HOH_CODE"));
		detail.setHohName(rs.getString("HOH_HOH_NAME"));
		detail.setBankAccountCode(rs.getString("KOZA_CODE"));
		detail.setBankAccountName(rs.getString("CBK_NAME"));
		detail.setTriCode(rs.getString("TRI_CODE"));
		detail.setTriName(rs.getString("TRI_NAME"));
		detail.setCurCode(rs.getString("CUR_CODE"));
		detail.setAmount(rs.getBigDecimal("SIHA_KIN"));
		detail.setDecKeta(rs.getInt("DEC_KETA"));
		// RowType.get falls back to DETAIL for any value it does not know.
		detail.setRowType(RowType.get(rs.getInt("ROW_TYPE")));

		return detail;
	}

}
