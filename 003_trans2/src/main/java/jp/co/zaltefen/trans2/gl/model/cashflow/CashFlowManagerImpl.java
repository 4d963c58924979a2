/*
 * Serves cash flow statement screens and downloads. Reads go through the CashFlowGetter component
 * obtained from getComponent, and the returned books are rendered as Excel or report bytes in the
 * current user's language, with null standing for "no data". The class also writes: settle stamps
 * a remark code from an increase/decrease reason master onto journal detail rows in SWK_DTL.
 * getCashFlowMst builds a filtered query over CFL_MST joined to ZGN_MST, and mapping turns each
 * row into a CashFlow. Each database method opens its own connection and closes it in finally.
 */
package jp.co.zaltefen.trans2.gl.model.cashflow;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.excel.CashFlowAccountsExcel;
import jp.co.zaltefen.trans2.gl.excel.CashFlowExcel;
import jp.co.zaltefen.trans2.gl.report.CashFlowLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * キャッシュフロー計算書用のマネージャ
 */
public class CashFlowManagerImpl extends TModel implements CashFlowManager {

	/**
	 * 照会画面表示用の会計帳簿の取得
	 */
	public CashFlowAccountsBook getCashFlowAccounts(CashFlowGetterCondition condition) throws TException {

		// キャッシュフロー計算書生成クラスの取得
		CashFlowGetter dao = (CashFlowGetter) getComponent(CashFlowGetter.class);

		// 会計帳簿の取得
		CashFlowAccountsBook book = dao.getCashFlowAccounts(condition);

		return book;
	}

	/**
	 * 照会画面表示用の会計帳簿データを取得する
	 */
	public byte[] getAccountsExcel(CashFlowGetterCondition condition) throws TException {

		// データ取得
		CashFlowAccountsBook book = getCashFlowAccounts(condition);

		// データが取得されたか判定
		if (book == null || book.isEmpty()) {

			// データが取得されなかったときnullを返す
			return null;
		}

		// 帳簿生成機能の作成
		CashFlowAccountsExcel layout = new CashFlowAccountsExcel(getUser().getLanguage());

		// excelを生成
		byte[] data = layout.getExcel(book);

		// The workbook is built from the same book getCashFlowAccounts returns, so callers must
		// treat a null result as "nothing found" rather than as an error.
		return data;
	}

	/**
	 * キャッシュフロー計算書帳簿の取得
	 */
	public byte[] getReport(CashFlowGetterCondition condition) throws TException {

		// データ取得
		CashFlowLedgerBook book = getCashFlow(condition);

		// 帳票生成機能の作成
		CashFlowLayout layout = new CashFlowLayout(getUser().getLanguage());
		// The layout receives the search condition as well as the book it is given in getReport
		// below.
		layout.setCondition(condition);

		// データが取得されたか判定
		if (book == null || book.isEmpty()) {

			// データが取得されなかったときnullを返す
			return null;
		}

		// reportを生成
		byte[] data = layout.getReport(book);

		// Null is returned for a null or empty book, so no report bytes are produced when there
		// are no rows.
		return data;

	}

	/**
	 * キャッシュフロー計算書帳簿の取得
	 */
	public byte[] getExcel(CashFlowGetterCondition condition) throws TException {

		// データ取得
		CashFlowLedgerBook book = getCashFlow(condition);

		// Excel生成機能の作成
		CashFlowExcel layout = new CashFlowExcel(getUser().getLanguage());

		// データが取得されたか判定
		if (book == null || book.isEmpty()) {

			// データが取得されなかったときnullを返す
			return null;
		}

		// Excelを生成
		byte[] data = layout.getExcel(book);

		// Same flow as getReport, except the book is rendered by CashFlowExcel and the condition
		// is not passed on.
		return data;

	}

	/**
	 * キャッシュフロー計算書帳簿の取得
	 */
	public CashFlowLedgerBook getCashFlow(CashFlowGetterCondition condition) throws TException {

		// キャッシュフロー計算書生成クラスの取得
		CashFlowGetter dao = (CashFlowGetter) getComponent(CashFlowGetter.class);

		// 会計帳簿の取得
		CashFlowLedgerBook book = dao.getCashFlow(condition);

		return book;

	}

	/**
	 * キャッシュフロー計算書項目行のリストを取得する
	 */
	public List<OccurDetail> getOccur(CashFlowGetterCondition condition) throws TException {

		// キャッシュフロー計算書生成クラスの取得
		CashFlowGetter dao = (CashFlowGetter) getComponent(CashFlowGetter.class);

		// The list comes straight from the component, with no filtering or sorting here.
		return dao.getOccur(condition);
	}

	/**
	 * 仕訳をキャッシュフロー増減理由にて更新する
	 */
	public void settle(List<OccurDetail> list, IncDecReasonMst mst, CurrencyType currencyType) throws TException {

		// One connection serves every row's UPDATE and is closed in finally whether the loop
		// finishes or fails.
		Connection conn = DBUtil.getConnection();

		try {

			// CurrencyType.KEY selects book "1" and any other currency type selects "2", which
			// limits the update to that book's rows.
			String bookNo = currencyType.equals(CurrencyType.KEY) ? "1" : "2";

			// Each detail runs one UPDATE, matched on company, slip number, book number and row
			// number. An empty list runs no statement.
			for (OccurDetail dtl : list) {

				// Creating a new SQLCreator per row keeps each statement's text and bound values
				// separate from the previous row's.
				SQLCreator sql = new SQLCreator();

				sql.add("");
				sql.add(" UPDATE SWK_DTL ");
				// Every matched row gets the same remark code, taken from the reason master.
				sql.add("    SET SWK_GYO_TEK_CODE = ? , ", mst.getRemarkCode());
				// The update time comes from the database function GET_SYSDATE, not from the
				// application clock.
				sql.add("        UPD_DATE = GET_SYSDATE() , ");
				sql.add("        PRG_ID = ? , ", getProgramCode());
				sql.add("        USR_ID = ? ", getUserCode());
				// The company comes from the current model context, not from the detail row.
				sql.add("  WHERE KAI_CODE    = ? ", getCompanyCode());
				sql.add("    AND SWK_DEN_NO  = ? ", dtl.getSlipNo());
				sql.add("    AND SWK_BOOK_NO = ? ", bookNo);
				sql.add("    AND SWK_GYO_NO  = ? ", dtl.getRowNo());

				DBUtil.execute(conn, sql);
			}
		} catch (Exception e) {
			// Any failure, whether from SQL or elsewhere, reaches the caller as a TException.
			throw new TException(e);
		} finally {

			// DBのコネクションを閉じる
			DBUtil.close(conn);
		}
	}

	/**
	 * 項目マスタを取得
	 */
	@SuppressWarnings("resource")
	public List<CashFlow> getCashFlowMst(CashFlowSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		// The list is created before the query runs, so a search with no hits returns an empty
		// list, not null.
		List<CashFlow> list = new ArrayList<CashFlow>();

		try {

			String sql = "";
			sql += " SELECT                                                                               \n";
			sql += "  cfl.KAI_CODE, cfl.CFL_CODE, cfl.CFL_NAME, cfl.CFL_NAME_S, cfl.CFL_NAME_K,           \n";
			sql += "  cfl.KMK_CODE, cfl.CFL_KBN, cfl.ZGN_CODE, zgn.ZGN_JIYU, zgn.TEK_CODE                 \n";
			sql += " FROM CFL_MST cfl                                                                     \n";
			// The outer join keeps items that have no matching reason row; for those items
			// ZGN_JIYU and TEK_CODE come back null.
			sql += "      LEFT OUTER JOIN ZGN_MST zgn  ON cfl.KAI_CODE = zgn.KAI_CODE                     \n";
			sql += "                                  AND cfl.ZGN_CODE = zgn.ZGN_CODE                     \n";
			// Starting with 1 = 1 lets every optional filter below begin with AND.
			sql += " WHERE 1 = 1                                                                          \n";

			// A filter is added only when its condition value is non-empty. With no filters set,
			// items of every company are returned.
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql += "  AND cfl.KAI_CODE = " + SQLUtil.getParam(condition.getCompanyCode()) + "\n";
			}

			if (!Util.isNullOrEmpty(condition.getCode())) {
				sql += "  AND cfl.CFL_CODE = " + SQLUtil.getParam(condition.getCode()) + "\n";
			}

			if (!Util.isNullOrEmpty(condition.getCodeLike())) {
				sql += "  AND cfl.CFL_CODE " + SQLUtil.getLikeStatement(condition.getCodeLike(), 1) + "\n";
			}

			// These filters test the joined zgn columns, so items without a reason row drop out
			// whenever a remark filter is set.
			if (!Util.isNullOrEmpty(condition.getRemarkCode())) {
				sql += "  AND zgn.TEK_CODE = " + SQLUtil.getParam(condition.getRemarkCode()) + "\n";
			}

			if (!Util.isNullOrEmpty(condition.getRemarkCodeLike())) {
				sql += "  AND zgn.TEK_CODE " + SQLUtil.getLikeStatement(condition.getRemarkCodeLike(), 1) + "\n";
			}

			if (!Util.isNullOrEmpty(condition.getReasonLike())) {
				sql += "  AND zgn.ZGN_JIYU " + SQLUtil.getLikeStatement(condition.getReasonLike(), 3) + "\n";
			}

			// The check is on the item object, but the comparison uses its code.
			if (!Util.isNullOrEmpty(condition.getItem())) {
				sql += "  AND cfl.KMK_CODE = " + SQLUtil.getParam(condition.getItem().getCode()) + "\n";
			}

			// Rows are sorted by remark code, and items without a reason row have a null code.
			sql += " ORDER BY zgn.TEK_CODE ";

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mapping(rs));
			}

			// リソースを閉じる
			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;
		} catch (Exception e) {
			throw new TException(e);
		} finally {

			// DBのコネクションを閉じる
			DBUtil.close(conn);
		}
	}

	/**
	 * マッピング
	 * 
	 * @param rs ResultSet
	 * @return CashFlow
	 * @throws Exception
	 */
	protected CashFlow mapping(ResultSet rs) throws Exception {

		CashFlow bean = new CashFlow();

		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setCode(rs.getString("CFL_CODE"));
		bean.setName(rs.getString("CFL_NAME"));
		bean.setNames(rs.getString("CFL_NAME_S"));
		bean.setNamek(rs.getString("CFL_NAME_K"));
		bean.setItemCode(rs.getString("KMK_CODE"));
		// CFL_KBN 0 means add. Any other value, for example 1, gives false.
		bean.setAdd(rs.getInt("CFL_KBN") == 0);
		bean.setReasonCode(rs.getString("ZGN_CODE"));
		// The reason text and remark code are null when the outer join found no ZGN_MST row.
		bean.setReason(rs.getString("ZGN_JIYU"));
		bean.setRemarkCode(rs.getString("TEK_CODE"));

		return bean;
	}

	/**
	 * 科目毎の残高を取得する
	 */
	public CashFlowAccountsBook getBalanceByItem(CashFlowGetterCondition condition) throws TException {

		// キャッシュフロー計算書作成クラスの取得
		CashFlowGetter dao = (CashFlowGetter) getComponent(CashFlowGetter.class);

		// 会計帳簿の取得
		CashFlowAccountsBook book = dao.getBalanceByItem(condition);

		return book;
	}

	/**
	 * 仕訳に対してキャッシュフロー計算書の科目をセットする
	 */
	public void setCashFlowItem(List<OccurDetail> list, CashFlowGetterCondition condition) throws TException {
		// Do nothing
	}

	/**
	 * 仕訳データ取得(未実装)
	 */
	public byte[] getDetailExcel(CashFlowGetterCondition condition, List<OccurDetail> list) throws TException {
		return null;
	}

	/**
	 * 振替キャッシュフローの取得(未実装)
	 */
	public List<OccurDetail> getTransferCashFlow(List<OccurDetail> list) throws TException {
		return null;
	}

}
