/*
 * Builds a tax ledger by running one SQL query over journal detail rows that carry a tax code,
 * filtered by the condition, and turning the sorted rows into a TaxLedgerBook. get delegates to
 * getBook, which assembles the SQL, runs it and hands the ResultSet to mapping. mapping walks the
 * rows once, emitting a header per department and tax code group, then detail rows, item
 * subtotals, group totals and balance rows. The ORDER BY in getBook must keep department, tax code
 * and item code as its leading keys, because mapping finds group breaks only by comparing each row
 * with the previous one.
 */
package jp.co.zaltefen.trans2.gl.model.taxLedger;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxLedgerDetail.RowType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;

/**
 * 税金台帳Getter
 */
public class TaxLedgerGetterImpl extends TModel implements TaxLedgerGetter {

	public TaxLedgerBook get(TaxLedgerGetterCondition condition) throws TException {

		TaxLedgerBook book = getBook(condition);

		return book;
	}

	/**
	 * 仕訳明細からの抽出
	 * 
	 * @param condition 条件
	 * @return TaxLedgerBook
	 * @throws TException
	 */
	protected TaxLedgerBook getBook(TaxLedgerGetterCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		TaxLedgerBook book = null;
		CloseManager cm = (CloseManager) getComponent(CloseManager.class);
		// The fiscal month of the end date is used only by the settlement-stage filter in the
		// branch without carry-forward below.
		int tukidoTo = cm.getFiscalMonth(condition.getDateTo(), condition.getCompany());

		try {
			DepartmentOutputCondition depc = condition.getDepartmentOutputCondition();

			// SQL文組み立て
			String sql = " SELECT  swk.KAI_CODE, " + " dpk.DPK_LVL_" + Integer.toString(depc.getLevel()) + " DEP_CODE, "
				+ " bmn.DEP_NAME, " + " swk.SWK_ZEI_CODE, " + " zei.ZEI_NAME, " + " swk.SWK_DEN_DATE, "
				+ " swk.SWK_DEN_NO, " + " swk.SWK_KMK_CODE, " + " kmk.KMK_NAME, ";

			// At ITEM level the sub-item and detail-item columns are still selected, as NULL under
			// the same aliases, so getDetail can read them unconditionally; the matching joins
			// below are added only when the columns are real.
			if (ItemLevel.ITEM != condition.getItemLevel()) {
				sql += " swk.SWK_HKM_CODE, " + " hkm.HKM_NAME, ";
			} else {
				sql += " NULL SWK_HKM_CODE, " + " NULL HKM_NAME, ";
			}

			if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
				sql += " swk.SWK_UKM_CODE, " + " ukm.UKM_NAME, ";
			} else {
				sql += " NULL SWK_UKM_CODE, " + " NULL UKM_NAME, ";
			}

			// The inner join to DPK_MST, plus the clause from the department output condition,
			// limits rows to departments passing that condition; the name tables are outer joins,
			// so a missing master leaves the name null instead of dropping the row.
			sql += " swk.SWK_DC_KBN, " + " swk.SWK_KIN, " + " swk.SWK_ZEI_KIN, " + " swk.SWK_GYO_TEK_CODE, "
				+ " swk.SWK_GYO_TEK, " + " swk.SWK_UPD_KBN " + " FROM " + " SWK_DTL swk " + " INNER JOIN DPK_MST dpk "
				+ " ON	swk.KAI_CODE = dpk.KAI_CODE "
				+ " AND	swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE "
				+ TransSQLUtil.getDepartmentOutputConditionStatement(depc) + " LEFT OUTER JOIN SZEI_MST zei "
				+ " ON	swk.KAI_CODE = zei.KAI_CODE " + " AND   swk.SWK_ZEI_CODE = zei.ZEI_CODE "
				+ " LEFT OUTER JOIN BMN_MST bmn " + " ON    dpk.KAI_CODE = bmn.KAI_CODE "
				+ " AND 	dpk.DPK_LVL_" + Integer.toString(depc.getLevel()) + " = bmn.DEP_CODE "
				+ " LEFT OUTER JOIN KMK_MST kmk " + " ON	swk.KAI_CODE = kmk.KAI_CODE "
				+ " AND	swk.SWK_KMK_CODE = kmk.KMK_CODE ";

			if (ItemLevel.ITEM != condition.getItemLevel()) {
				sql += " LEFT OUTER JOIN HKM_MST hkm " + " ON 	swk.KAI_CODE = hkm.KAI_CODE "
					+ " AND 	swk.SWK_KMK_CODE = hkm.KMK_CODE " + " AND	swk.SWK_HKM_CODE = hkm.HKM_CODE ";
			}

			if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
				sql += " LEFT OUTER JOIN UKM_MST ukm " + " ON	swk.KAI_CODE = ukm.KAI_CODE "
					+ " AND	swk.SWK_KMK_CODE = ukm.KMK_CODE " + " AND	swk.SWK_HKM_CODE = ukm.HKM_CODE "
					+ " AND	swk.SWK_UKM_CODE = ukm.UKM_CODE ";
			}

			// Rows must belong to the company, have an update state in the set built from the
			// entry and approve flags, carry a tax code and fall within the inclusive slip date
			// range.
			sql += " WHERE	swk.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode())
				+ " AND	swk.SWK_UPD_KBN IN "
				+ TransSQLUtil.getSlipStateInStatement(condition.isEntry(), condition.isApprove(), true)

				// 指定範囲内の消費税伝票
				+ " AND	swk.SWK_ZEI_CODE IS NOT NULL "

				// 指定日付範囲
				+ " AND	swk.SWK_DEN_DATE >= " + SQLUtil.getParam(DateUtil.toYMDString(condition.getDateFrom()))
				+ " AND	swk.SWK_DEN_DATE <= " + SQLUtil.getParam(DateUtil.toYMDString(condition.getDateTo()));

			// 指定された消費税
			if (!Util.isNullOrEmpty(condition.getConsumptionTax())) {
				// The single tax code, the from/to range and the optional code list are
				// independent filters joined by AND, so setting several narrows the result to rows
				// meeting all of them.
				sql += " AND     swk.SWK_ZEI_CODE = " + SQLUtil.getParam(condition.getConsumptionTax().getCode());
			}

			// 指定された消費税から
			if (!Util.isNullOrEmpty(condition.getTaxFrom())) {
				sql += " AND	swk.SWK_ZEI_CODE >= " + SQLUtil.getParam(condition.getTaxFrom().getCode());
			}

			// 指定された消費税まで
			if (!Util.isNullOrEmpty(condition.getTaxTo())) {
				sql += " AND	swk.SWK_ZEI_CODE <= " + SQLUtil.getParam(condition.getTaxTo().getCode());
			}
			if (condition.getOptionalTax() != null && condition.getOptionalTax().isEmpty() == false) {
				sql += " AND	swk.SWK_ZEI_CODE IN " + SQLUtil.getInStatement(condition.getOptionalTax());
			}

			if (isCarryJournalOfMidtermClosingForward(condition.getCompany())) {
				// With carry-forward, only rows dated exactly on the end date are tested against
				// the settlement stage; every other date yields 0, which passes for any stage of 0
				// or more.
				sql += " AND  CASE " + " WHEN swk.SWK_DEN_DATE = " + SQLUtil.getParam(DateUtil.toYMDString(condition.getDateTo())) + " THEN swk.SWK_KSN_KBN "
					+ " ELSE 0 " + " END <= " + Integer.toString(condition.getSettlementStage());
			} else {
				// Otherwise rows in the end date's fiscal month may have a settlement stage up to
				// the requested one, while rows of other months pass only at stage 0; AND binds
				// tighter than OR, so the two halves need no inner parentheses.
				sql += " AND  (swk.SWK_TUKIDO = " + tukidoTo + " AND swk.SWK_KSN_KBN <= " + Integer.toString(condition.getSettlementStage())
					+ " OR  swk.SWK_TUKIDO <> " + tukidoTo + " AND swk.SWK_KSN_KBN = 0) ";
			}

			// 金額区分
			if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
				// Functional currency selects book 2 whatever the account book is.
				sql += " AND swk.SWK_BOOK_NO = 2 ";
			} else {
				// Other currency types read book 1; adjustment kind 0 is always included, with 1
				// added for the own book and 2 for any other account book.
				if (AccountBook.OWN == condition.getAccountBook()) {
					sql += " AND "
					// - 自帳簿 -
						+ " swk.SWK_BOOK_NO = 1 AND swk.SWK_ADJ_KBN IN (0, 1) ";
				} else {
					sql += " AND"
					// - 連結帳簿 -
						+ " swk.SWK_BOOK_NO = 1 AND swk.SWK_ADJ_KBN IN (0, 2) ";
				}
			}

			// Sort keys mirror the grouping mapping expects: department, tax code, item, then
			// sub-item and detail item when selected, and finally date, slip number and line
			// number so details print in slip order.
			sql += " ORDER BY " + " dpk.DPK_LVL_" + Integer.toString(depc.getLevel()) + ", " + " swk.SWK_ZEI_CODE, "
				// 勘定科目
				+ " swk.SWK_KMK_CODE, ";

			if (ItemLevel.ITEM != condition.getItemLevel()) {
				// 補助科目
				sql += " swk.SWK_HKM_CODE, ";
			}

			if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
				// 内訳科目
				sql += " swk.SWK_UKM_CODE, ";
			}

			sql += " swk.SWK_DEN_DATE, " + " swk.SWK_DEN_NO, " + " swk.SWK_GYO_NO ";

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			book = mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (Exception e) {
			// Any failure, SQL errors included, is wrapped in TException; the connection is closed
			// in finally either way.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * 
	 * @param company
	 * @return 中間決算仕訳を繰り越すかどうか
	 */
	protected boolean isCarryJournalOfMidtermClosingForward(Company company) {
		// Read from the company's account configuration; it decides which settlement-stage filter
		// getBook appends.
		return company.getAccountConfig().isCarryJournalOfMidtermClosingForward();
	}

	/**
	 * ENTITYへ変換
	 * 
	 * @param condition 条件
	 * @param rs DB検索結果
	 * @return 台帳
	 * @throws Exception
	 */
	protected TaxLedgerBook mapping(TaxLedgerGetterCondition condition, ResultSet rs) throws Exception {

		TaxLedgerBook book = new TaxLedgerBook();
		book.setCondition(condition);
		book.setMaxRowCount(condition.getPageRowNo());

		// Keys of the previous row; they are null before the first row, so the first row always
		// counts as a group break.
		String depCode = null;
		String taxCode = null;
		String itemCode = null;

		// Running totals: sumRow covers a department and tax code group, itemSumRow the current
		// item within it; both start at zero.
		TaxLedgerDetail sumRow = getSumRowInstance(RowType.Sum);
		TaxLedgerDetail itemSumRow = getSumRowInstance(RowType.ItemSum);

		while (rs.next()) {

			// A break occurs when department, tax code or item differs from the previous row;
			// codes are compared in their avoidNull form, the same form stored at the end of each
			// iteration.
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)
				|| !Util.avoidNull(rs.getString("SWK_ZEI_CODE")).equals(taxCode)
				|| !Util.avoidNull(rs.getString("SWK_KMK_CODE")).equals(itemCode)) {

				// Any break after the first row closes the current item, so its subtotal is
				// emitted and a fresh one started.
				if (itemCode != null) {
					book.addDetail(itemSumRow);
					itemSumRow = getSumRowInstance(RowType.ItemSum);
				}

				// Only the item changed: a blank separator row is added and the group continues
				// under the same header.
				if (Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)
					&& Util.avoidNull(rs.getString("SWK_ZEI_CODE")).equals(taxCode)) {
					TaxLedgerDetail blank = new TaxLedgerDetail();
					blank.setBlank(true);
					book.addDetail(blank);
				} else {
					// Department or tax code changed: the previous group's total and its balance
					// row are emitted before the new header; on the first row there is no previous
					// group, so only the header is added.
					if (depCode != null) {
						book.addDetail(sumRow);
						book.addDetail(getBalanceRow(sumRow));

						sumRow = getSumRowInstance(RowType.Sum);
					}
					book.addHeader(getHeader(rs));
				}
			}

			// Each row is emitted before it is added to both running totals, so subtotals appear
			// below their details.
			TaxLedgerDetail detail = getDetail(rs);
			book.addDetail(detail);
			addAmount(itemSumRow, detail);
			addAmount(sumRow, detail);

			depCode = Util.avoidNull(rs.getString("DEP_CODE"));
			taxCode = Util.avoidNull(rs.getString("SWK_ZEI_CODE"));
			itemCode = Util.avoidNull(rs.getString("SWK_KMK_CODE"));
		}

		// The last item subtotal, group total and balance row are still pending after the loop;
		// they are flushed here, guarded by getSheetCount being nonzero.
		if (book.getSheetCount() != 0) {
			book.addDetail(itemSumRow);
			book.addDetail(sumRow);
			book.addDetail(getBalanceRow(sumRow));
		}

		return book;

	}

	/**
	 * ヘッダ行の作成
	 * 
	 * @param rs
	 * @return TaxLedgerHeader
	 * @throws Exception
	 */
	protected TaxLedgerHeader getHeader(ResultSet rs) throws Exception {
		TaxLedgerHeader header = new TaxLedgerHeader();
		header.setDepartmentCode(rs.getString("DEP_CODE"));
		header.setDepartmentName(rs.getString("DEP_NAME"));
		header.setTaxCode(rs.getString("SWK_ZEI_CODE"));
		header.setTaxName(rs.getString("ZEI_NAME"));

		return header;
	}

	/**
	 * 伝票明細行の作成
	 * 
	 * @param rs
	 * @return TaxLedgerDetail
	 * @throws Exception
	 */
	protected TaxLedgerDetail getDetail(ResultSet rs) throws Exception {
		TaxLedgerDetail detail = new TaxLedgerDetail();

		detail.setSlipDate(rs.getDate("SWK_DEN_DATE"));
		detail.setSlipNo(rs.getString("SWK_DEN_NO"));
		detail.setItemCode(rs.getString("SWK_KMK_CODE"));
		detail.setItemName(rs.getString("KMK_NAME"));
		detail.setSubItemCode(rs.getString("SWK_HKM_CODE"));
		detail.setSubItemName(rs.getString("HKM_NAME"));
		detail.setDetailItemCode(rs.getString("SWK_UKM_CODE"));
		detail.setDetailItemName(rs.getString("UKM_NAME"));

		// The debit/credit flag decides which side receives both amount and tax; the other side
		// stays unset, which addAmount passes through DecimalUtil.avoidNull before adding.
		detail.setDc(Dc.getDc(rs.getInt("SWK_DC_KBN")));

		if (Dc.DEBIT == detail.getDc()) {
			detail.setDebitAmount(rs.getBigDecimal("SWK_KIN"));
			detail.setDebitTaxAmount(rs.getBigDecimal("SWK_ZEI_KIN"));
		} else {
			detail.setCreditAmount(rs.getBigDecimal("SWK_KIN"));
			detail.setCreditTaxAmount(rs.getBigDecimal("SWK_ZEI_KIN"));
		}

		detail.setRemarkCode(rs.getString("SWK_GYO_TEK_CODE"));
		detail.setRemark(rs.getString("SWK_GYO_TEK"));
		detail.setSlipState(SlipState.getSlipState(rs.getInt("SWK_UPD_KBN")));

		detail.setRowType(RowType.Detail);

		return detail;
	}

	/**
	 * 合計行の作成
	 * 
	 * @param rowType 合計行種別
	 * @return TaxLedgerDetail 合計行
	 */
	protected TaxLedgerDetail getSumRowInstance(RowType rowType) {
		// Sum rows start with all four amounts at zero so addAmount can call add on them without
		// null checks.
		TaxLedgerDetail detail = new TaxLedgerDetail();

		detail.setRowType(rowType);

		detail.setDebitAmount(BigDecimal.ZERO);
		detail.setDebitTaxAmount(BigDecimal.ZERO);
		detail.setCreditAmount(BigDecimal.ZERO);
		detail.setCreditTaxAmount(BigDecimal.ZERO);

		return detail;
	}

	/**
	 * 加算
	 * 
	 * @param sumRow 加算元の合計行
	 * @param detail 加算する行
	 */
	protected void addAmount(TaxLedgerDetail sumRow, TaxLedgerDetail detail) {

		// Each of the four totals grows by the detail's matching amount, e.g. a credit detail of
		// 1000 with tax 100 adds 1000 and 100 to the credit totals and nothing to the debit
		// totals.
		sumRow.setDebitAmount(sumRow.getDebitAmount().add(DecimalUtil.avoidNull(detail.getDebitAmount())));
		sumRow.setDebitTaxAmount(sumRow.getDebitTaxAmount().add(
			DecimalUtil.avoidNull(detail.getDebitTaxAmount())));
		sumRow.setCreditAmount(sumRow.getCreditAmount().add(DecimalUtil.avoidNull(detail.getCreditAmount())));
		sumRow.setCreditTaxAmount(sumRow.getCreditTaxAmount().add(
			DecimalUtil.avoidNull(detail.getCreditTaxAmount())));

	}

	/**
	 * 残高行(表示用)の作成
	 * 
	 * @param bean
	 * @return TaxLedgerDetail
	 */
	protected TaxLedgerDetail getBalanceRow(TaxLedgerDetail bean) {
		TaxLedgerDetail row = new TaxLedgerDetail();
		row.setRowType(RowType.Balance);

		// Net amounts are debit minus credit, and the sign of the net amount alone picks the side:
		// debit 1000 and credit 1500 give -500, shown as credit 500, while a zero net shows on the
		// debit side; the tax net goes on the same side even if its own sign differs.
		BigDecimal amount = bean.getDebitAmount().subtract(bean.getCreditAmount());
		BigDecimal taxAmount = bean.getDebitTaxAmount().subtract(bean.getCreditTaxAmount());

		if (amount.compareTo(BigDecimal.ZERO) >= 0) {
			row.setDebitAmount(amount);
			row.setDebitTaxAmount(taxAmount);
		} else {
			row.setCreditAmount(amount.multiply(new BigDecimal("-1")));
			row.setCreditTaxAmount(taxAmount.multiply(new BigDecimal("-1")));
		}

		return row;
	}
}
