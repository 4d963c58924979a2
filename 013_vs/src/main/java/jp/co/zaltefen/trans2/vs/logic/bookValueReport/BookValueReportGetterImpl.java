/*
 * Builds a securities book value transition report from the database with a single query that
 * joins each VS base row to its trade rows and to the kind, partner, department and currency
 * masters. Rows come back grouped by VS ID, and the read loop adds one header whenever the VS ID
 * changes and one detail per trade row. Alongside the detail rows it keeps a running quantity
 * total that is reset for each VS and, when a start date is given, is seeded with the quantity
 * from trades before that date. The condition's currency type decides which rate and book value
 * columns fill each detail.
 */
package jp.co.zaltefen.trans2.vs.logic.bookValueReport;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.vs.difine.Classification;
import jp.co.zaltefen.trans2.vs.difine.DeleteFlag;
import jp.co.zaltefen.trans2.vs.difine.TermDivision;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;

/**
 * 簿価推移表の取得ロジック
 */
public class BookValueReportGetterImpl extends TModel implements BookValueReportGetter {

	/**
	 * The condition's company and book must be non-null because they are read while the query is
	 * built, and its currency type must be non-null once any row is read.
	 */
	@Override
	public BookValueReportBook get(BookValueReportGetterCondition condition) throws TException {
		Connection connection = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add("SELECT");
			sql.add("	base.KAI_CODE,");
			sql.add("	base.VS_ID,");
			sql.add("	base.VS_NAME,");
			sql.add("	base.VS_KIND_CODE,");
			sql.add("	kind.VS_KIND_NAME,");
			sql.add("	kind.VS_CLASS_KBN,");
			sql.add("	base.VS_TRI_CODE,");
			sql.add("	tri.TRI_NAME,");
			sql.add("	base.VS_DEP_CODE,");
			sql.add("	dep.DEP_NAME,");
			sql.add("	base.REDM_DATE,");
			sql.add("	base.REMARKS_1,");
			sql.add("	base.REMARKS_2,");
			sql.add("	base.REMARKS_3,");
			sql.add("	base.REMARKS_4,");
			sql.add("	base.CUR_CODE,");
			sql.add("	cur.DEC_KETA,");
			sql.add("	cur.RATE_POW,");
			sql.add("	base.TERM_KBN,");
			sql.add("	trade.KAI_CODE,");
			sql.add("	trade.TRADE_NO,");
			sql.add("	trade.TRANSACT_DATE,");
			sql.add("	trade.TRADE_DATE,");
			sql.add("	trade.DELIVERY_DATE,");
			sql.add("	trade.TRADE_KBN,");
			sql.add("	trade.CUR_RATE,");
			sql.add("	trade.FUNC_RATE,");
			sql.add("	trade.INC_DEC_LOT,");
			sql.add("	trade.PRE_BOOK_VALUE_T,");
			sql.add("	trade.PRE_BOOK_VALUE_K,");
			sql.add("	trade.PRE_BOOK_VALUE_F,");
			sql.add("	trade.INC_DEC_BOOK_VALUE_T,");
			sql.add("	trade.INC_DEC_BOOK_VALUE_K,");
			sql.add("	trade.INC_DEC_BOOK_VALUE_F,");
			sql.add("	trade.SWK_DATE,");
			sql.add("	trade.SWK_DEN_NO,");
			sql.add("	trade.TEK");
			sql.add("FROM VS_BASE_DTL base");

			sql.add("LEFT OUTER JOIN VS_TRADE_DTL trade");
			sql.add("ON base.KAI_CODE = trade.KAI_CODE");
			sql.add("AND base.VS_ID = trade.VS_ID");

			sql.add("LEFT OUTER JOIN VS_KIND_MST kind");
			sql.add("ON base.KAI_CODE = kind.KAI_CODE");
			sql.add("AND base.VS_KIND_CODE = kind.VS_KIND_CODE");

			sql.add("LEFT OUTER JOIN TRI_MST tri");
			sql.add("ON base.KAI_CODE = tri.KAI_CODE");
			sql.add("AND base.VS_TRI_CODE = tri.TRI_CODE");

			sql.add("LEFT OUTER JOIN BMN_MST dep");
			sql.add("ON base.KAI_CODE = dep.KAI_CODE");
			sql.add("AND base.VS_DEP_CODE = dep.DEP_CODE");

			sql.add("LEFT OUTER JOIN CUR_MST cur");
			sql.add("ON base.KAI_CODE = cur.KAI_CODE");
			sql.add("AND base.CUR_CODE = cur.CUR_CODE");

			// WHERE 1 = 1 lets every later condition begin with AND, whichever optional filters
			// are added.
			sql.add("WHERE 1 = 1");
			sql.add("AND base.KAI_CODE = ?", condition.getCompany().getCode());
			// The VS ID and date bounds are inclusive and are left out when the value is null or
			// empty, so an unset bound leaves that side open.
			if (!Util.isNullOrEmpty(condition.getFromVsID())) {
				sql.add("AND base.VS_ID >= ?", condition.getFromVsID());
			}
			if (!Util.isNullOrEmpty(condition.getToVsID())) {
				sql.add("AND base.VS_ID <= ?", condition.getToVsID());
			}
			if (!Util.isNullOrEmpty(condition.getDateFrom())) {
				sql.add("AND trade.TRANSACT_DATE >= ?", condition.getDateFrom());
			}
			if (!Util.isNullOrEmpty(condition.getDateTo())) {
				sql.add("AND trade.TRANSACT_DATE <= ?", condition.getDateTo());
			}
			// These conditions test trade columns, so a base row with no trade row in this book
			// that is not deleted is dropped, even though trade is outer-joined.
			sql.add("AND trade.BOOK_NO = ?", condition.getBook().getBOOK_NO());

			sql.add("AND trade.DEL_FLG = ?", DeleteFlag.Entry.value);

			// Sorting by VS ID and then by date and trade number keeps each VS's rows together and
			// in time order, which the header switch and running total below depend on.
			sql.add("ORDER BY base.KAI_CODE, base.VS_ID, trade.BOOK_NO,");
			sql.add("	 trade.TRANSACT_DATE, trade.TRADE_NO");

			Statement statement = DBUtil.getStatement(connection);
			ResultSet rs = DBUtil.select(statement, sql);

			BookValueReportBook book = new BookValueReportBook();
			book.setCondition(condition);
			book.setMaxRowCount(26);

			// Starting from an empty ID makes the first row open a header, as long as its VS_ID is
			// not empty.
			String vsID = "";
			BigDecimal lotCounter = BigDecimal.ZERO;

			while (rs.next()) {
				// VS IDが変わったらヘッダーを追加し、数量の累計をリセット
				if (!vsID.equals(rs.getString("VS_ID"))) {
					book.addHeader(mappingHeader(rs));
					lotCounter = BigDecimal.ZERO;
					// With a start date, the opening quantity is the sum of this VS's non-deleted
					// trades in the same book dated strictly before that date, so the running
					// total is carried forward correctly across the date range.
					if (!Util.isNullOrEmpty(condition.getDateFrom())) {
						SQLCreator lotSql = new SQLCreator();
						lotSql.add("SELECT SUM(INC_DEC_LOT) AS PRE_LOT FROM VS_TRADE_DTL");
						lotSql.add("WHERE KAI_CODE = ?", condition.getCompany().getCode());
						lotSql.add("AND VS_ID = ?", rs.getString("VS_ID"));
						lotSql.add("AND TRANSACT_DATE < ?", condition.getDateFrom());
						lotSql.add("AND BOOK_NO = ?", condition.getBook().getBOOK_NO());
						lotSql.add("AND DEL_FLG = ?", DeleteFlag.Entry.value);
						Statement lotStatement = DBUtil.getStatement(connection);
						ResultSet lotRs = DBUtil.select(lotStatement, lotSql);
						// SUM gives NULL when there are no earlier trades, and in that case the
						// total stays at zero.
						if (lotRs.next() && lotRs.getBigDecimal("PRE_LOT") != null) {
							lotCounter = lotRs.getBigDecimal("PRE_LOT");
						}
						DBUtil.close(lotRs);
						DBUtil.close(lotStatement);
					}
				}

				// Running total example: earlier trades of +100 and -30 seed 70, and a first
				// in-range trade of +20 gives a detail quantity of 90.
				lotCounter = lotCounter.add(rs.getBigDecimal("INC_DEC_LOT"));
				book.addDetail(mappingDetail(rs, condition.getCurrencyType().isKey(), lotCounter), 2);
				// Storing the ID after the detail is added means the next row's comparison decides
				// whether a new header is needed.
				vsID = rs.getString("VS_ID");

			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return book;
		} catch (Exception ex) {
			// Any failure, SQL errors included, is rethrown as TException, and the finally block
			// still closes the connection.
			throw new TException(ex);
		} finally {
			DBUtil.close(connection);
		}
	}

	/**
	 * 検索結果のそれぞれの行からDetail
	 *
	 * @param rs 検索結果
	 * @param isKey 基軸通貨か
	 * @param currentLot 数量の累計
	 * @return mappingした有価証券簿価推移表の明細
	 * @throws SQLException 例外
	 */
	private LedgerSheetDetail mappingDetail(ResultSet rs, boolean isKey, BigDecimal currentLot) throws SQLException {

		// Builds one detail from the current row; the quantity shown is the running total passed
		// in, not the row's own change.
		BookValueReportDetail detail = new BookValueReportDetail();

		detail.setTransactDate(rs.getDate("TRANSACT_DATE"));
		detail.setTransactDiv(TransactionDivision.getType(rs.getInt("TRADE_KBN")));
		detail.setTRADE_DATE(rs.getDate("TRADE_DATE"));
		detail.setDELIVERY_DATE(rs.getDate("DELIVERY_DATE"));
		Currency currency = new Currency();
		currency.setCode(rs.getString("CUR_CODE"));
		currency.setDecimalPoint(rs.getInt("DEC_KETA"));
		detail.setTradeCurrency(currency);
		// When isKey is true the CUR_RATE and the _K book values are used; otherwise the FUNC_RATE
		// and the _F values are used, while the _T values are used in both cases.
		detail.setCUR_RATE(isKey ? rs.getBigDecimal("CUR_RATE") : rs.getBigDecimal("FUNC_RATE"));
		detail.setPRE_BOOK_VALUE_T(rs.getBigDecimal("PRE_BOOK_VALUE_T"));
		detail.setPRE_BOOK_VALUE(isKey ? rs.getBigDecimal("PRE_BOOK_VALUE_K") : rs.getBigDecimal("PRE_BOOK_VALUE_F"));
		detail.setINC_DEC_BOOK_VALUE_T(rs.getBigDecimal("INC_DEC_BOOK_VALUE_T"));
		detail.setINC_DEC_BOOK_VALUE(
			isKey ? rs.getBigDecimal("INC_DEC_BOOK_VALUE_K") : rs.getBigDecimal("INC_DEC_BOOK_VALUE_F"));
		detail.setLOT(currentLot);
		detail.setSWK_DATE(rs.getDate("SWK_DATE"));
		detail.setSWK_DEN_NO(rs.getString("SWK_DEN_NO"));
		detail.setTEK(rs.getString("TEK"));
		return detail;
	}

	/**
	 * 検索結果の行からHeader
	 *
	 * @param rs 検索結果
	 * @return mappingした有価証券簿価推移表のヘッダー。
	 * @throws SQLException 例外
	 */
	private LedgerSheetHeader mappingHeader(ResultSet rs) throws SQLException {

		// Builds a header from the first row of a VS, so it is filled only from base and master
		// columns, never from trade columns.
		BookValueReportHeader header = new BookValueReportHeader();
		header.setVsId(rs.getString("VS_ID"));
		header.setVsName(rs.getString("VS_NAME"));
		header.setCategCode(rs.getString("VS_KIND_CODE"));
		// Kind, partner and department names come from outer joins, so they are null when no
		// master row matches.
		header.setCategName(rs.getString("VS_KIND_NAME"));
		header.setHoldClass(Classification.getTypeName(rs.getInt("VS_CLASS_KBN")));
		header.setBrokerageComCode(rs.getString("VS_TRI_CODE"));
		header.setBrokerageComName(rs.getString("TRI_NAME"));
		header.setRemarks_1(Util.avoidNull(rs.getString("REMARKS_1")));
		header.setRemarks_2(Util.avoidNull(rs.getString("REMARKS_2")));
		header.setRemarks_3(Util.avoidNull(rs.getString("REMARKS_3")));
		header.setRemarks_4(Util.avoidNull(rs.getString("REMARKS_4")));
		header.setDepartmentCode(rs.getString("VS_DEP_CODE"));
		header.setDepartmentName(rs.getString("DEP_NAME"));
		header.setRedemptionDate(rs.getDate("REDM_DATE"));
		header.setTermDivision(TermDivision.getType(rs.getInt("TERM_KBN")));

		return header;
	}

}
