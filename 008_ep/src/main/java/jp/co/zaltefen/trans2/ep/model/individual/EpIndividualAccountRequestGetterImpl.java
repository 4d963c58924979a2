/*
 * Loads employee individual AP request data from the database and shapes it into a ledger book.
 * get delegates to getBook, which builds one SELECT from the optional company, accept-number and
 * employee filters, runs it on a connection closed in finally, and passes the sorted result set to
 * mapping. mapping adds a header whenever the accept number, employee code or transfer date
 * changes, adds every row as a detail, then gives each sheet a footer holding the sum of its
 * payment amounts. Any failure reaches the caller as a TException.
 */
package jp.co.zaltefen.trans2.ep.model.individual;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 社員個別AP請求書 取得Implementation
 */
public class EpIndividualAccountRequestGetterImpl extends TModel implements EpIndividualAccountRequestGetter {

	/**
	 * @see jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestGetter#get(jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestGetterCondition)
	 */
	@Override
	public EpIndividualAccountRequestBook get(EpIndividualAccountRequestGetterCondition condition) throws TException {

		// The interface method only forwards to getBook, so overriding getBook changes what get
		// returns too.
		EpIndividualAccountRequestBook book = getBook(condition);

		return book;
	}

	/**
	 * 社員個別AP請求書取得
	 * 
	 * @param condition 条件
	 * @return 社員個別AP請求書Book
	 * @throws TException
	 */
	public EpIndividualAccountRequestBook getBook(EpIndividualAccountRequestGetterCondition condition)
		throws TException {

		// The connection is taken before the try so the finally block can close it even when
		// building the SQL or mapping throws.
		Connection conn = DBUtil.getConnection();

		EpIndividualAccountRequestBook book = null;

		try {
			SQLCreator s = new SQLCreator();

			s.add("SELECT");
			s.add("ap.SFR_EMP_CODE,");// 社員コード
			s.add("emp.EMP_NAME,");// 社員名称
			s.add("ap.SFR_UTK_NO,");// 受付番号 グループキー
			s.add("ap.SFR_FURI_DATE,");// 振込日 グループキー
			s.add("ap.SFR_DEN_DATE,");// 伝票日付
			s.add("ap.SFR_DEN_NO,");// 伝票番号
			s.add("ap.SFR_TEK,");// 摘要
			s.add("ap.SFR_FURI_KIN,");// 支払金額
			s.add("cur.DEC_KETA");// 小数点桁数
			s.add("FROM AP_SFR_DAT ap");
			s.add("INNER JOIN AP_HOH_MST hoh");
			s.add("  ON ap.KAI_CODE = hoh.KAI_CODE");
			s.add("  AND ap.SFR_HOH_CODE = hoh.HOH_HOH_CODE");
			// The inner join keeps only rows whose payment method has internal code '03'; rows
			// with any other method are dropped.
			s.add("  AND hoh.HOH_NAI_CODE = '03'");// 社員振込
			// The outer join keeps rows with no matching employee; EMP_NAME is then null and the
			// header carries no name.
			s.add("LEFT OUTER JOIN EMP_MST emp");
			s.add("  ON ap.KAI_CODE = emp.KAI_CODE");
			s.add("  AND ap.SFR_EMP_CODE = emp.EMP_CODE");
			// The outer join keeps rows with no matching currency, so DEC_KETA may be null.
			s.add("LEFT OUTER JOIN CUR_MST cur");
			s.add("ON ap.KAI_CODE = cur.KAI_CODE");
			s.add("  AND ap.SFR_CUR_CODE = cur.CUR_CODE");

			// The always-true condition lets each optional filter below start with AND, whichever
			// of them apply.
			s.add("  WHERE 1 = 1");
			// Each filter is skipped when its value is null or empty, so an empty condition
			// selects rows for all companies, accept numbers and employees.
			if (!Util.isNullOrEmpty(condition.getCompany())) {
				s.add("AND ap.KAI_CODE =?", condition.getCompany().getCode());
			}
			if (!Util.isNullOrEmpty(condition.getUkeCodeList())) {
				// The accept numbers are expanded into an IN list by SQLUtil rather than bound as
				// parameters.
				s.add(new StringBuilder("AND ap.SFR_UTK_NO IN ").append(
						SQLUtil.getInStatement(condition.getUkeCodeList())).toString());
			}
			if (!Util.isNullOrEmpty(condition.getEmpcode())) {
				s.add("AND ap.SFR_EMP_CODE =?", condition.getEmpcode());
			}

			// The first three sort keys make all rows of one employee, transfer date and accept
			// number adjacent, which mapping needs to start exactly one header per group; slip
			// date and number order the details inside it.
			s.add("ORDER BY");
			s.add("ap.SFR_EMP_CODE,");// 社員コード
			s.add("ap.SFR_FURI_DATE,");// 振込日
			s.add("ap.SFR_UTK_NO,");// 受入番号
			s.add("ap.SFR_DEN_DATE,");// 伝票日付
			s.add("ap.SFR_DEN_NO");// 伝票番号

			Statement statement = DBUtil.getStatement(conn);

			// SQL実行
			ResultSet rs = DBUtil.select(statement, s);

			// Mapping
			book = mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any exception, including driver SQL errors, is wrapped so callers only see
			// TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * Mapping
	 * 
	 * @param condition 条件
	 * @param rs
	 * @return 社員個別AP請求書Book
	 * @throws Exception
	 */
	protected EpIndividualAccountRequestBook mapping(EpIndividualAccountRequestGetterCondition condition, ResultSet rs)
		throws Exception {
		EpIndividualAccountRequestBook book = new EpIndividualAccountRequestBook();

		// createBook supplies the condition and the row limit, so a subclass can change both by
		// overriding it.
		book = createBook(condition);

		// 「受入番号」と「社員コード」と「振込日」単位に一つのsheetが生成される
		// 前に処理したデータの「受入番号」
		String acceptNo = null;
		// 前に処理したデータの「振込日」
		String paymentDate = null;
		// 前に処理したデータの「社員コード」
		String empCode = null;

		// Example: rows (A, E1, d1), (A, E1, d1), (B, E1, d1) give two headers, the first followed
		// by two details and the second by one. The first row always adds a header because the
		// previous keys start as null.
		while (rs.next()) {
			// 前に処理したデータの「受入番号」と「社員コード」と「振込日」と異なった場合
			if (!Util.avoidNull(rs.getString("SFR_UTK_NO")).equals(acceptNo)
				|| !Util.avoidNull(rs.getString("SFR_EMP_CODE")).equals(empCode)
				|| !Util.avoidNull(rs.getString("SFR_FURI_DATE")).equals(paymentDate)) {
				book.addHeader(getHeader(rs));
			}

			EpIndividualAccountRequestDetail detail = getDetail(rs);
			book.addDetail(detail);

			// Keys are saved after the row is handled, so the next row is compared with this one.
			acceptNo = rs.getString("SFR_UTK_NO");
			empCode = rs.getString("SFR_EMP_CODE");
			paymentDate = rs.getString("SFR_FURI_DATE");
		}

		// footer情報を設定
		for (LedgerSheet sheet : book.getSheet()) {
			// Each sheet is summed on its own: details of 1000 and 2500 give a footer of 3500.
			BigDecimal sumAmount = BigDecimal.ZERO;
			int decimalPoint = 0;
			for (LedgerSheetDetail detail : sheet.getDetail()) {
				EpIndividualAccountRequestDetail d = (EpIndividualAccountRequestDetail) detail;
				sumAmount = sumAmount.add(d.getPaymentMoney());
				// The footer takes the decimal places of the last detail in the sheet.
				decimalPoint = d.getDecimalPoint();
			}
			// sheetのfooter
			EpIndividualAccountRequestFooter footer = new EpIndividualAccountRequestFooter();
			footer.setPaymentMoney(sumAmount);
			footer.setDecimalPoint(decimalPoint);
			// footerを設定
			sheet.setFooter(footer);
		}

		return book;
	}

	/**
	 * book生成
	 * 
	 * @param condition 条件
	 * @return 社員個別AP請求書Book
	 */
	protected EpIndividualAccountRequestBook createBook(EpIndividualAccountRequestGetterCondition condition) {

		EpIndividualAccountRequestBook book = new EpIndividualAccountRequestBook();
		book.setCondition(condition);
		// Every book built here gets a max row count of 7.
		book.setMaxRowCount(7);

		return book;
	}

	/**
	 * 合計行生成
	 * 
	 * @return 合計行
	 */
	protected EpIndividualAccountRequestDetail createSumRow() {
		EpIndividualAccountRequestDetail sumRow = new EpIndividualAccountRequestDetail();
		// 合計行
		sumRow.setRowType(EpIndividualAccountRequestDetail.ROW_TYPE.SUM);
		sumRow.setPaymentMoney(BigDecimal.ZERO);

		return sumRow;
	}

	/**
	 * 社員個別AP請求書ヘッダ
	 * 
	 * @param rs ResultSet
	 * @return 社員個別AP請求書ヘッダ
	 * @throws Exception 例外
	 */
	protected EpIndividualAccountRequestHeader getHeader(ResultSet rs) throws Exception {

		EpIndividualAccountRequestHeader header = new EpIndividualAccountRequestHeader();
		// Header fields come from the first row of each group; later rows in the same group are
		// not read for the header.
		header.setPaymentDay(rs.getDate("SFR_FURI_DATE"));
		header.setEmpCode(rs.getString("SFR_EMP_CODE"));
		header.setEmpNmae(rs.getString("EMP_NAME"));
		header.setAcceptNo(rs.getString("SFR_UTK_NO"));

		return header;
	}

	/**
	 * 社員個別AP請求書明細
	 * 
	 * @param rs ResultSet
	 * @return 社員個別AP請求書明細
	 * @throws Exception 例外
	 */
	protected EpIndividualAccountRequestDetail getDetail(ResultSet rs) throws Exception {
		EpIndividualAccountRequestDetail detail = new EpIndividualAccountRequestDetail();
		detail.setSlipDate(rs.getDate("SFR_DEN_DATE"));
		detail.setSlipNo(rs.getString("SFR_DEN_NO"));
		detail.setSlipRemark(rs.getString("SFR_TEK"));
		detail.setPaymentMoney(rs.getBigDecimal("SFR_FURI_KIN"));
		detail.setRowType(EpIndividualAccountRequestDetail.ROW_TYPE.DETAIL);
		// getInt returns 0 for a null DEC_KETA, which occurs when the currency join found no
		// match.
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		return detail;
	}
}
