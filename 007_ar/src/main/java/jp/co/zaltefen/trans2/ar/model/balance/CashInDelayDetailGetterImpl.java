/*
 * Builds the cash-in delay detail book from the work table T_AR0040. get turns its condition into
 * a receivables balance condition, stores it through the parent's set, and runs one query that
 * joins the work rows to the slip header, department, employee and currency masters and to two
 * management axes. mapping then walks the sorted rows and fills the book. A department header
 * opens when the department code changes. Slip rows and clearing rows each become an upper and a
 * lower line, and subtotal rows become one line. Upper lines show the row's own currency and the
 * IN_ amount columns, while lower lines show the company key currency and the plain amount
 * columns.
 */
package jp.co.zaltefen.trans2.ar.model.balance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * getManagementColumnName and getManagementJoinSql are not defined in this class, so they come
 * from the parent class, which holds the management-axis SQL pieces.
 */
public class CashInDelayDetailGetterImpl extends AccountReceivableBalanceDetailBookGetterImpl implements
	CashInDelayDetailGetter {

	/**
	 * @see jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailGetter#get(jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailGetterCondition)
	 */
	@Override
	public CashInDelayDetailBook get(CashInDelayDetailGetterCondition condition) throws TException {

		// 検索条件
		AccountReceivableBalanceDetailBookGetterCondition arc = toARBalanceDetailGetterCondition(condition);

		// コンディションセット　親クラスのフィールドも利用
		set(arc);

		// 出力データ
		Connection conn = DBUtil.getConnection();
		// Stays null only if the try block throws, and that path rethrows, so a normal return
		// always hands back the book that mapping built.
		CashInDelayDetailBook book = null;

		try {

			// The list must hold at least two conditions, one for each management axis. A null or
			// shorter list fails at get(0) or get(1), and that error reaches the caller wrapped in
			// a TException.
			List<ManagementAngleSearchCondition> ml = condition.getManagementAngleSearchConditions();
			StringBuilder sql = new StringBuilder();
			sql.append(" SELECT ");
			sql.append(" tmp.KAI_CODE, ");
			sql.append(" tmp.DEP_CODE, ");
			sql.append(" bmn.DEP_NAME, ");
			sql.append(" tmp.GROUP1_CODE, ");
			// Whatever the helper returns sits directly before the alias GROUP1_NAME, so it must
			// be a single select expression with no trailing comma.
			sql.append(getManagementColumnName(ml.get(0).getManagementAngle())); // 集計軸1
			sql.append(" GROUP1_NAME, ");
			sql.append(" tmp.GROUP2_CODE, ");
			sql.append(getManagementColumnName(ml.get(1).getManagementAngle())); // 集計軸2
			sql.append(" GROUP2_NAME, ");
			sql.append(" tmp.CUR_CODE, ");
			sql.append(" cur.DEC_KETA, ");
			sql.append(" tmp.SEI_DEN_DATE, ");
			sql.append(" tmp.SEI_DEN_NO, ");
			sql.append(" hdr.SWK_SEI_NO, ");
			sql.append(" tmp.AR_DATE, ");
			sql.append(" hdr.SWK_TEK_CODE, ");
			sql.append(" hdr.SWK_TEK, ");
			sql.append(" hdr.SWK_IRAI_EMP_CODE, ");
			sql.append(" emp.EMP_NAME, ");
			sql.append(" tmp.KESI_DEN_DATE, ");
			sql.append(" tmp.KESI_DEN_NO, ");
			sql.append(" tmp.SEI_KIN, ");
			sql.append(" tmp.IN_SEI_KIN, ");
			sql.append(" tmp.KESI_KIN, ");
			sql.append(" tmp.IN_KESI_KIN, ");
			sql.append(" tmp.MIKESI_KIN, ");
			sql.append(" tmp.IN_MIKESI_KIN, ");
			sql.append(" tmp.ENTAI_KIN, ");
			sql.append(" tmp.IN_ENTAI_KIN, ");
			sql.append(" tmp.ROW_TYPE ");
			sql.append(" FROM ");
			// Every join below is LEFT OUTER, so each work-table row is kept even when no header
			// or master row matches, and the missing names and codes then read as null.
			sql.append(" T_AR0040 tmp ");

			// AR伝票ヘッダ
			sql.append(" LEFT OUTER JOIN AR_SWK_HDR hdr ");
			sql.append(" ON	tmp.KAI_CODE = hdr.KAI_CODE ");
			sql.append(" AND 	tmp.SEI_DEN_DATE = hdr.SWK_DEN_DATE ");
			sql.append(" AND	tmp.SEI_DEN_NO = hdr.SWK_DEN_NO ");

			// 部門マスタ
			sql.append(" LEFT OUTER JOIN BMN_MST bmn ");
			sql.append(" ON    tmp.KAI_CODE = bmn.KAI_CODE ");
			sql.append(" AND 	tmp.DEP_CODE = bmn.DEP_CODE ");

			// 従業員マスタ
			sql.append(" LEFT OUTER JOIN EMP_MST emp ");
			// The employee is joined through the slip header, not the work row, so when no header
			// matches, the employee name is null as well.
			sql.append(" ON	hdr.KAI_CODE = emp.KAI_CODE ");
			sql.append(" AND	hdr.SWK_IRAI_EMP_CODE = emp.EMP_CODE ");

			// 通貨マスタ
			sql.append(" LEFT OUTER JOIN CUR_MST cur ");
			sql.append(" ON	tmp.KAI_CODE = cur.KAI_CODE ");
			sql.append(" AND	tmp.CUR_CODE = cur.CUR_CODE ");

			// The second argument tells the two axis joins apart, so axis 1 and axis 2 can join
			// the same kind of master twice.
			sql.append(getManagementJoinSql(ml.get(0).getManagementAngle(), 1)); // 集計軸１
			sql.append(getManagementJoinSql(ml.get(1).getManagementAngle(), 2)); // 集計軸２

			sql.append(" ORDER BY ");
			// Each CASE sorts a subtotal level after the rows it sums. ROW_TYPE 8–9 sort after
			// every department, 6–7 after all group 1 codes of their department, 4–5 after all
			// group 2 codes of their group 1, and 2–3 after all slips of their group 2. Within one
			// slip, ROW_TYPE 0 sorts before 1, so the slip line comes ahead of its clearing lines,
			// and CUR_CODE breaks any remaining ties.
			sql.append(" CASE WHEN tmp.ROW_TYPE >= 8 THEN 1 ELSE 0 END, ");
			sql.append(" tmp.DEP_CODE, ");
			sql.append(" CASE WHEN tmp.ROW_TYPE >= 6 THEN 1 ELSE 0 END, ");
			sql.append(" tmp.GROUP1_CODE, ");
			sql.append(" CASE WHEN tmp.ROW_TYPE >= 4 THEN 1 ELSE 0 END, ");
			sql.append(" tmp.GROUP2_CODE, ");
			sql.append(" CASE WHEN tmp.ROW_TYPE >= 2 THEN 1 ELSE 0 END, ");
			sql.append(" tmp.SEI_DEN_DATE, ");
			sql.append(" tmp.SEI_DEN_NO, ");
			sql.append(" tmp.ROW_TYPE, ");
			sql.append(" tmp.CUR_CODE ");

			// クエリ実行
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql.toString());

			// マッピング
			book = mapping(condition, rs);

			rs.close();
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any failure, including SQL errors and a short axis list, is wrapped in a TException.
			// The finally block closes the connection on both the success path and the failure
			// path.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * 債権残高データ取得条件に変換
	 * 
	 * @param dc
	 * @return 債権残高データ取得条件
	 */
	protected AccountReceivableBalanceDetailBookGetterCondition toARBalanceDetailGetterCondition(
		CashInDelayDetailGetterCondition dc) {

		// Copies the filter fields only. The caller's outputErasedData and maxRowCount are not
		// carried over. Erased data is always included, and onlyDelay is always set to true.
		AccountReceivableBalanceDetailBookGetterCondition arc = new AccountReceivableBalanceDetailBookGetterCondition();

		arc.setCompany(dc.getCompany());
		arc.setSlipDate(dc.getSlipDate());
		arc.setEntry(dc.isEntry());
		arc.setApprove(dc.isApprove());
		arc.setEntryCashInSlip(dc.isEntryCashInSlip());
		arc.setApproveCashInSlip(dc.isApproveCashInSlip());
		arc.setDepartmentOutputCondition(dc.getDepartmentOutputCondition());
		arc.setManagementAngleSearchConditions(dc.getManagementAngleSearchConditions());
		arc.setOutputErasedData(true);
		arc.setOnlyDelay(true);

		return arc;
	}

	/**
	 * @param condition
	 * @param rs
	 * @return CashInDelayDetailBook
	 * @throws Exception
	 */
	protected CashInDelayDetailBook mapping(CashInDelayDetailGetterCondition condition, ResultSet rs) throws Exception {

		CashInDelayDetailBook book = new CashInDelayDetailBook();
		// The page size is set before any row is added, so every page break uses the caller's
		// value (40 unless it was changed).
		book.setMaxRowCount(condition.getMaxRowCount());
		book.setCondition(condition);

		// 部門コードで改ページを見るので判定用に
		String departmentCode = null;
		// Set to -1 so that the first slip row never matches a previous row type.
		int preRowType = -1;

		// 詰め込み
		while (rs.next()) {

			// 行種別
			int rowType = rs.getInt("ROW_TYPE");

			// Row types 8 and 9 are excluded, so the grand total never opens a department header,
			// even though its DEP_CODE differs from the last department.
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(departmentCode) && rowType <= 7) {
				CashInDelayDetailHeader header = getCashInDelayHeader(rs);
				book.addHeader(header);
			}

			// 行種別によって分岐
			if (rowType == 0) {
				// 明細行で0

				if (departmentCode != null && rowType != preRowType) {
					// A blank separator goes before a slip row only when some row came before it
					// and that row was not a slip row. For example, the sequence 0, 1, 0 gets a
					// blank before the second 0. The sequence 0, 0 gets none, and the first row of
					// the book gets none.
					CashInDelayDetailDetail blank = new CashInDelayDetailDetail();
					blank.setBlank(true);
					book.addDetail(blank);
				}

				List<LedgerSheetDetail> detailList = new ArrayList<LedgerSheetDetail>();
				detailList.add(getCashInDelayDetailUpper(rs));
				// The lower line needs the company's key currency, so condition.getCompany() and
				// its account config must be non-null.
				detailList.add(getCashInDelayDetailLower(rs, condition.getCompany().getAccountConfig().getKeyCurrency()));

				// The upper and lower lines go in as one list instead of two addDetail calls, so
				// the book receives the pair as a single unit.
				book.addDetailsWhenNoSpaceThenNewPage(detailList);

			} else if (rowType == 1) {
				// 消込行で1

				List<LedgerSheetDetail> detailList = new ArrayList<LedgerSheetDetail>();
				detailList.add(getCashInDelayCashInDetailUpper(rs));
				detailList.add(getCashInDelayCashInDetailLower(rs, condition.getCompany().getAccountConfig()
					.getKeyCurrency()));

				book.addDetailsWhenNoSpaceThenNewPage(detailList);

			} else {
				// その他小計行で2-9
				book.addDetail(getCashInDelaySumRow(rs));
			}

			// Updated after every row, subtotal rows included, so the next row's department test
			// and blank-line test compare against this row.
			departmentCode = Util.avoidNull(rs.getString("DEP_CODE"));
			preRowType = rowType;
		}

		return book;
	}

	/**
	 * @param rs
	 * @return CashInDelayDetailHeader
	 * @throws Exception
	 */
	protected CashInDelayDetailHeader getCashInDelayHeader(ResultSet rs) throws Exception {
		CashInDelayDetailHeader header = new CashInDelayDetailHeader();

		// ヘッダ部
		header.setDepartmentCode(rs.getString("DEP_CODE"));
		header.setDepartmentName(rs.getString("DEP_NAME"));

		return header;
	}

	/**
	 * 明細部１段目Getter
	 * 
	 * @param rs 明細データ取得結果
	 * @return CashInDelayDetailDetail
	 * @throws Exception
	 */
	protected CashInDelayDetailDetail getCashInDelayDetailUpper(ResultSet rs) throws Exception {

		CashInDelayDetailDetail detail = new CashInDelayDetailDetail();

		detail.setRowType(CashInDelayDetailDetail.RowType.detailUpper);

		// 上段コード列
		detail.setGroup1Code(rs.getString("GROUP1_CODE"));
		detail.setGroup1Name(rs.getString("GROUP1_NAME"));
		detail.setGroup2Code(rs.getString("GROUP2_CODE"));
		detail.setGroup2Name(rs.getString("GROUP2_NAME"));

		// 上段日付列
		detail.setSlipDate(rs.getDate("SEI_DEN_DATE"));
		detail.setSlipNo(rs.getString("SEI_DEN_NO"));
		detail.setVoucherNo(rs.getString("SWK_SEI_NO"));
		detail.setCashInDate(rs.getDate("AR_DATE"));
		// The clearing slip number stays blank on slip lines. Clearing details arrive on separate
		// ROW_TYPE 1 rows.
		detail.setCashInSlipNo("");
		detail.setEmployeeCode(rs.getString("SWK_IRAI_EMP_CODE"));
		detail.setEmployeeName(rs.getString("EMP_NAME"));
		detail.setRemarkCode(rs.getString("SWK_TEK_CODE"));
		detail.setRemark(rs.getString("SWK_TEK"));

		// 上段金額列
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));
		detail.setBillAmount(rs.getBigDecimal("IN_SEI_KIN"));
		detail.setCashInAmount(rs.getBigDecimal("IN_KESI_KIN"));
		detail.setDelayAmount(rs.getBigDecimal("IN_ENTAI_KIN"));

		return detail;
	}

	/**
	 * 明細部２段目Getter
	 * 
	 * @param rs 明細データ取得結果
	 * @param currency
	 * @return 仕訳明細
	 * @throws Exception
	 */
	protected CashInDelayDetailDetail getCashInDelayDetailLower(ResultSet rs, Currency currency) throws Exception {
		// Fills every field from the upper line first, then overwrites only the currency and the
		// three amounts. Codes, dates and remarks are therefore identical on both lines.
		CashInDelayDetailDetail detail = getCashInDelayDetailUpper(rs);

		detail.setRowType(CashInDelayDetailDetail.RowType.detailLower);

		// 下段金額項目を詰め替え
		detail.setCurrencyCode(currency.getCode());
		detail.setDecimalPoint(currency.getDecimalPoint());
		detail.setBillAmount(rs.getBigDecimal("SEI_KIN"));
		detail.setCashInAmount(rs.getBigDecimal("KESI_KIN"));
		detail.setDelayAmount(rs.getBigDecimal("ENTAI_KIN"));
		return detail;
	}

	/**
	 * 消込部１段目
	 * 
	 * @param rs
	 * @return					CashInDelayDetailDetail
	 * @throws Exception
	 */
	protected CashInDelayDetailDetail getCashInDelayCashInDetailUpper(ResultSet rs) throws Exception {

		CashInDelayDetailDetail detail = new CashInDelayDetailDetail();

		// Clearing lines set only the clearing date and number, the currency and the cash-in
		// amount. The bill and delay amounts are left null.
		detail.setRowType(CashInDelayDetailDetail.RowType.cashInUpper);

		// 上段情報を詰め替え
		detail.setCashInSlipDate(rs.getDate("KESI_DEN_DATE"));
		detail.setCashInSlipNo(rs.getString("KESI_DEN_NO"));

		// 上段通貨項目
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));

		// 上段金額項目
		detail.setCashInAmount(rs.getBigDecimal("IN_KESI_KIN"));

		return detail;
	}

	/**
	 * 消込部２段目
	 * 
	 * @param rs
	 * @param currency
	 * @return					CashInDelayDetailDetail
	 * @throws Exception
	 */
	protected CashInDelayDetailDetail getCashInDelayCashInDetailLower(ResultSet rs, Currency currency) throws Exception {
		// Built the same way as the detail pair: start from the upper clearing line, then switch
		// to the key currency and the KESI_KIN amount.
		CashInDelayDetailDetail detail = getCashInDelayCashInDetailUpper(rs);

		detail.setRowType(CashInDelayDetailDetail.RowType.cashInLower);

		// 下段情報を詰め替え
		detail.setCurrencyCode(currency.getCode());
		detail.setDecimalPoint(currency.getDecimalPoint());

		// 下段金額項目
		detail.setCashInAmount(rs.getBigDecimal("KESI_KIN"));

		return detail;
	}

	/**
	 * 小計行Getter
	 * 
	 * @param rs 明細データ取得結果
	 * @return 残高明細
	 * @throws Exception
	 */
	protected CashInDelayDetailDetail getCashInDelaySumRow(ResultSet rs) throws Exception {
		CashInDelayDetailDetail detail = new CashInDelayDetailDetail();

		// 該当小計行、集計種別をセット
		int rowType = rs.getInt("ROW_TYPE");
		// Row types come in pairs: 2–3 map to group12Sum, 4–5 to group1Sum, 6–7 to departmentSum
		// and 8–9 to allSum. Any other value leaves rowType null.
		if (rowType == 2 || rowType == 3) {
			detail.setRowType(CashInDelayDetailDetail.RowType.group12Sum);
		} else if (rowType == 4 || rowType == 5) {
			detail.setRowType(CashInDelayDetailDetail.RowType.group1Sum);
		} else if (rowType == 6 || rowType == 7) {
			detail.setRowType(CashInDelayDetailDetail.RowType.departmentSum);
		} else if (rowType == 8 || rowType == 9) {
			detail.setRowType(CashInDelayDetailDetail.RowType.allSum);
		}

		// Subtotal lines take CUR_CODE and DEC_KETA from the row but the plain amount columns, not
		// the IN_ columns used on upper lines.
		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));
		detail.setBillAmount(rs.getBigDecimal("SEI_KIN"));
		detail.setCashInAmount(rs.getBigDecimal("KESI_KIN"));
		detail.setDelayAmount(rs.getBigDecimal("ENTAI_KIN"));

		return detail;
	}

}
