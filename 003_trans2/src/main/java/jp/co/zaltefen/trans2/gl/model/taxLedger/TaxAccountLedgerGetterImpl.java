/*
 * Builds the consumption tax ledger book. One SQL query sums journal amounts and tax amounts per
 * tax code and fiscal month. mapping folds those rows into sale and purchase TaxDetail lists and
 * lays the lists out as rows under a first-half and a second-half header. get calls getBook, which
 * builds the SQL from the condition, runs it and passes the ResultSet to mapping. Each get...Row
 * method returns one TaxAccountLedgerDetail tagged with its row type and half. After layout,
 * months outside the requested fiscal-month range are blanked, and on request a half with no
 * requested month is dropped.
 */
package jp.co.zaltefen.trans2.gl.model.taxLedger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.TransUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxAccountLedger.TaxDetail;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

public class TaxAccountLedgerGetterImpl extends TModel implements TaxAccountLedgerGetter {

	/**
	 * Selects which six-month half a header or row belongs to; firstHalf gives setFirstHalf(true),
	 * the other value false.
	 */
	protected enum Term {
		firstHalf, secondHalh
	};

	public TaxAccountLedgerBook get(TaxAccountLedgerGetterCondition condition) throws TException {

		TaxAccountLedgerBook bean = this.getBook(condition);

		return bean;
	}

	/**
	 * Returns null when the query finds no rows, because mapping does. Any exception inside the
	 * try is rethrown wrapped in TException, and the connection is closed in every case.
	 */
	protected TaxAccountLedgerBook getBook(TaxAccountLedgerGetterCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		TaxAccountLedgerBook taxLedger = null;
		CloseManager cm = (CloseManager) getComponent(CloseManager.class);
		// Fiscal month of dateTo, used below to keep closing entries of that month only, when
		// midterm closing entries are not carried forward.
		int tukidoTo = cm.getFiscalMonth(condition.getDateTo(), condition.getCompany());

		try {

			// 検索SQL
			String sql = " SELECT  tmp.KAI_CODE,  zei.US_KBN,  tmp.SWK_ZEI_CODE,  zei.ZEI_NAME,  zei.SZEI_KEI_KBN,  tmp.SWK_TUKIDO TUKIDO,  SUM(NVL(tmp.KIN, 0)) KIN,  SUM(NVL(tmp.TAX_KIN, 0)) TAX_KIN  FROM ";

			sql += "(  SELECT  swk.KAI_CODE,  swk.SWK_ZEI_CODE,  swk.SWK_TUKIDO,  ";
			// For US_KBN 1, a line with SWK_DC_KBN 0 is negated and one with 1 is kept; US_KBN 2
			// is the reverse. E.g. a US_KBN 1 line with SWK_DC_KBN 0 and SWK_KIN 1000 contributes
			// -1000. Any other combination yields NULL, which the outer NVL turns into 0.
			sql += "CASE  WHEN swk.SWK_DC_KBN = 0 AND zei.US_KBN = 1 THEN -swk.SWK_KIN  WHEN swk.SWK_DC_KBN = 1 AND zei.US_KBN = 1 THEN swk.SWK_KIN";
			sql += " WHEN swk.SWK_DC_KBN = 0 AND zei.US_KBN = 2 THEN swk.SWK_KIN  WHEN swk.SWK_DC_KBN = 1 AND zei.US_KBN = 2 THEN -swk.SWK_KIN";
			sql += " END KIN,";
			// TAX_KIN uses the same sign rule as KIN, applied to SWK_ZEI_KIN.
			sql += " CASE  WHEN swk.SWK_DC_KBN = 0 AND zei.US_KBN = 1 THEN -swk.SWK_ZEI_KIN";
			sql += "  WHEN swk.SWK_DC_KBN = 1 AND zei.US_KBN = 1 THEN swk.SWK_ZEI_KIN";
			sql += "  WHEN swk.SWK_DC_KBN = 0 AND zei.US_KBN = 2 THEN swk.SWK_ZEI_KIN";
			sql += "  WHEN swk.SWK_DC_KBN = 1 AND zei.US_KBN = 2 THEN -swk.SWK_ZEI_KIN";
			sql += " END TAX_KIN";
			sql += " FROM  SWK_DTL swk";
			// 消費税マスタ結合
			sql += " INNER JOIN SZEI_MST zei ";
			sql += " ON	swk.KAI_CODE = zei.KAI_CODE";
			sql += " AND	swk.SWK_ZEI_CODE = zei.ZEI_CODE";
			// Tax codes whose master has SZEI_KEI_KBN '0' are left out entirely.
			sql += " AND zei.SZEI_KEI_KBN <> '0'";

			// 会社・伝票日付
			sql += " WHERE ";
			// Values enter the SQL text through SQLUtil.getParam. Dates compare as the YMD strings
			// from DateUtil.toYMDString, with both ends inclusive.
			sql += "	swk.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());
			sql += " AND		swk.SWK_DEN_DATE >= " + SQLUtil.getParam(DateUtil.toYMDString(condition.getDateFrom()));
			sql += " AND		swk.SWK_DEN_DATE <= " + SQLUtil.getParam(DateUtil.toYMDString(condition.getDateTo()));

			// 計上
			sql += " AND	swk.SWK_UPD_KBN IN ";
			// Which SWK_UPD_KBN states count depends on the entry and approve flags of the
			// condition.
			sql += TransSQLUtil.getSlipStateInStatement(condition.isEntry(), condition.isApprove(), true);

			// 会計帳簿／調整区分
			if (condition.getAccountBook() == AccountBook.OWN) {
				// OWN book reads book 1 with adjustment kinds 0 and 1. An accountBook other than
				// OWN or IFRS adds no book filter at all.
				sql += " AND SWK_BOOK_NO = 1 AND SWK_ADJ_KBN IN (0, 1) ";

			} else if (condition.getAccountBook() == AccountBook.IFRS) {

				// 通貨区分
				if (condition.getCurrencyType() == CurrencyType.KEY) {
					// IFRS in KEY currency reads book 1 with adjustment kinds 0 and 2; any other
					// currency type reads all of book 2.
					sql += " AND SWK_BOOK_NO = 1 AND SWK_ADJ_KBN IN (0, 2) ";

				} else {
					sql += " AND SWK_BOOK_NO = 2 ";
				}

			}

			// 中間決算の決算整理仕訳を繰り越さない場合、至月度以外の決算仕訳は除く
			if (!isCarryJournalOfMidtermClosingForward(condition.getCompany())) {
				// Keeps ordinary lines (SWK_KSN_KBN 0) from every month, but closing lines only
				// from the month of dateTo. E.g. with dateTo in fiscal month 9, a closing line in
				// month 6 is dropped.
				sql += " AND (swk.SWK_KSN_KBN = 0 OR swk.SWK_TUKIDO = " + tukidoTo + ") ";
			}

			// 合算
			sql += " ) tmp ";
			// 消費税マスタ再結合
			sql += " INNER JOIN SZEI_MST zei ";
			// Joined again only to fetch US_KBN, ZEI_NAME and SZEI_KEI_KBN for the grouped output.
			sql += " ON	tmp.KAI_CODE = zei.KAI_CODE ";
			sql += " AND	tmp.SWK_ZEI_CODE = zei.ZEI_CODE ";
			sql += " GROUP BY ";
			sql += " tmp.KAI_CODE, ";
			sql += " zei.US_KBN, ";
			sql += " tmp.SWK_ZEI_CODE, ";
			sql += " zei.ZEI_NAME, ";
			sql += " tmp.SWK_TUKIDO, ";
			sql += " zei.SZEI_KEI_KBN ";
			// Sorting by SZEI_KEI_KBN, then tax code, then month keeps the rows of one tax code
			// adjacent, which the control break in mapping relies on.
			sql += " ORDER BY ";
			sql += " zei.SZEI_KEI_KBN, ";
			sql += " tmp.SWK_ZEI_CODE, ";
			sql += " tmp.SWK_TUKIDO ";

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			// mapping reads the whole ResultSet before the result set and statement are closed.
			taxLedger = mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return taxLedger;
	}

	/**
	 * 中間決算の決算整理仕訳を翌月以降に繰り越すか 繰り越す場合…true、繰り越さない場合…false
	 * 
	 * @param company
	 */
	protected boolean isCarryJournalOfMidtermClosingForward(Company company) {
		return company.getAccountConfig().isCarryJournalOfMidtermClosingForward();
	}

	/**
	 * Folds the grouped rows into TaxDetail objects with a control break on tax code, then lays
	 * out the book. Returns null when the ResultSet is empty.
	 */
	protected TaxAccountLedgerBook mapping(TaxAccountLedgerGetterCondition condition, ResultSet rs) throws Exception {

		// usKbn and zeiCode hold the previous row's values, so they describe the detail that is
		// closed when the code changes.
		int usKbn = 0;
		String zeiCode = null;

		// 作業用データ
		TaxAccountLedger bean = new TaxAccountLedger();
		// Placeholder only: the first row replaces it, since a comparison against the null zeiCode
		// never matches.
		TaxDetail detail = bean.new TaxDetail();

		while (rs.next()) {

			// A new tax code closes the current detail and starts another. E.g. rows A/4, A/5, B/4
			// give one detail for A holding months 4 and 5, and one for B holding month 4.
			if (!Util.avoidNull(rs.getString("SWK_ZEI_CODE")).equals(zeiCode)) {

				if (zeiCode != null) {
					// US_KBN 1 details go to the sale list, every other value to the purchase
					// list.
					if (1 == usKbn) {
						bean.getSaleList().add(detail);
					} else {
						bean.getPurchaseList().add(detail);
					}
				}

				detail = bean.new TaxDetail();
				ConsumptionTax tax = new ConsumptionTax();
				tax.setCode(rs.getString("SWK_ZEI_CODE"));
				tax.setName(rs.getString("ZEI_NAME"));
				detail.setTax(tax);

			}

			// Each row fills one fiscal-month slot of the detail's amounts and tax amounts.
			detail.setAmountAt(rs.getBigDecimal("KIN"), rs.getInt("TUKIDO"));
			detail.setTaxAmountAt(rs.getBigDecimal("TAX_KIN"), rs.getInt("TUKIDO"));
			detail.setZeiKeiKbn(TransUtil.getZeiKeiKbn(rs.getString("SZEI_KEI_KBN")));

			zeiCode = Util.avoidNull(rs.getString("SWK_ZEI_CODE"));
			usKbn = rs.getInt("US_KBN");
		}

		// 明細が見つからなかった場合
		if (zeiCode == null) {
			// No rows at all; the manager treats null as nothing to output.
			return null;
		}

		// The loop closes a detail only when the next code appears, so the last detail is added
		// here.
		if (1 == usKbn) {
			bean.getSaleList().add(detail);
		} else {
			bean.getPurchaseList().add(detail);
		}

		TaxAccountLedgerBook taxLedgerBook = new TaxAccountLedgerBook();

		taxLedgerBook.setCondition(condition);
		taxLedgerBook.setMaxRowCount(condition.getPageRowNo());

		CloseManager cm = (CloseManager) getComponent(CloseManager.class);
		// The fiscal year of dateFrom anchors both headers. The fiscal months of both dates bound
		// the month blanking and the half removal below.
		int nendo = cm.getFiscalYear(condition.getDateFrom(), condition.getCompany());

		int tukidoFrom = cm.getFiscalMonth(condition.getDateFrom(), condition.getCompany());
		int tukidoTo = cm.getFiscalMonth(condition.getDateTo(), condition.getCompany());

		Term term = Term.firstHalf;

		// Lays out the same lists twice, once per half, each pass starting with that half's
		// header.
		for (int termCount = 1; termCount <= 2; termCount++) {

			if (termCount == 2) {
				term = Term.secondHalh;
			}

			taxLedgerBook.addHeader(getLedgerHeader(condition, nendo, term));

			if (bean.getSaleList() != null && !bean.getSaleList().isEmpty()) {

				// Sales block: title, one row per tax code, total, ratio, tax total, then a titled
				// block of per-category sums with its own total, ratio and tax total.
				taxLedgerBook.addDetail(getTitleRow(1, term));

				for (TaxDetail saleDetail : bean.getSaleList()) {
					taxLedgerBook.addDetail(getDetailRow(saleDetail, term));
				}

				TaxDetail uriSum = bean.getSaleSum();
				taxLedgerBook.addDetail(getSumRow(uriSum, 1, term));
				taxLedgerBook.addDetail(getUriPerRow(bean.getSalePer(), term));
				taxLedgerBook.addDetail(getTaxSumRow(uriSum, 1, term));
				taxLedgerBook.addDetail(getTitleSumRow(1, term));

				List<TaxDetail> uriRuikeiSumList = bean.getSaleInTaxSum();

				for (TaxDetail details : uriRuikeiSumList) {
					taxLedgerBook.addDetail(getDetailRow(details, term));
				}

				TaxDetail uriRuikeiSum = bean.getSaleBalanceSum();
				taxLedgerBook.addDetail(getSumRow(uriRuikeiSum, 1, term));
				taxLedgerBook.addDetail(getUriPerRow(bean.getUriRuikeiPer(), term));
				taxLedgerBook.addDetail(getTaxSumRow(uriRuikeiSum, 1, term));

			}

			if (bean.getPurchaseList() != null && !bean.getPurchaseList().isEmpty()) {

				// Purchase block has the same shape as the sales block, but without ratio rows.
				taxLedgerBook.addDetail(getTitleRow(2, term));

				for (TaxDetail details : bean.getPurchaseList()) {
					taxLedgerBook.addDetail(getDetailRow(details, term));
				}

				TaxDetail sirSum = bean.getPurchaseSum();
				taxLedgerBook.addDetail(getSumRow(sirSum, 2, term));
				taxLedgerBook.addDetail(getTaxSumRow(sirSum, 2, term));
				taxLedgerBook.addDetail(getTitleSumRow(2, term));

				List<TaxDetail> sirSumList = bean.getPurchaseInTaxSum();

				for (TaxDetail details : sirSumList) {
					taxLedgerBook.addDetail(getDetailRow(details, term));
				}

				TaxDetail sirRuikeiSum = bean.getPurchaseBalanceSum();
				taxLedgerBook.addDetail(getSumRow(sirRuikeiSum, 2, term));
				taxLedgerBook.addDetail(getTaxSumRow(sirRuikeiSum, 2, term));
			}

			// The tax balance and tax amount rows close each half even when one of the lists is
			// empty.
			taxLedgerBook.addDetail(getTaxBalanceRow(bean.getTaxBalance(), term));
			taxLedgerBook.addDetail(getTaxAmountRow(bean.getTaxAmount(), term));

		}

		// 集計処理対象外月度データの削除
		for (LedgerSheet sheet : taxLedgerBook.getSheet()) {
			for (LedgerSheetDetail details : sheet.getDetail()) {
				TaxAccountLedgerDetail row = (TaxAccountLedgerDetail) details;
				for (int month = 1; month <= 12; month++) {

					// The amount array is indexed by fiscal month minus one. Months outside
					// tukidoFrom..tukidoTo become null; e.g. a range from 4 to 9 clears indices
					// 0-2 and 9-11.
					if (month < tukidoFrom || month > tukidoTo) {
						row.getAmount()[month - 1] = null;
					}
				}
			}
		}

		// 対象期間にデータがない場合は除く
		if (condition.isRemoveNoDataTerm()) {

			// Copies only the sheets holding a requested month into a fresh book with the same
			// condition and page size.
			TaxAccountLedgerBook reBook = new TaxAccountLedgerBook();
			reBook.setCondition(condition);
			reBook.setMaxRowCount(condition.getPageRowNo());

			for (LedgerSheet sheet : taxLedgerBook.getSheet()) {
				TaxAccountLedgerHeader h = (TaxAccountLedgerHeader) sheet.getHeader();
				// A range starting after month 6 has nothing in the first half, and one ending at
				// month 6 or earlier has nothing in the second. E.g. months 2 to 5 keep only the
				// first-half sheet.
				if (tukidoFrom > 6 && h.isFirstHalf()) {
					continue;
				} else if (tukidoTo <= 6 && !h.isFirstHalf()) {
					continue;
				}
				reBook.addSheet(sheet);
			}

			taxLedgerBook = reBook;

		}

		return taxLedgerBook;
	}

	/**
	 * The first half starts on day 1 of the period's opening month in fiscal year nendo; the
	 * second half starts six months later. E.g. an opening month of 4 gives a first half of months
	 * 4 to 9. Each half lists six consecutive months via DateUtil.toYMString.
	 */
	protected TaxAccountLedgerHeader getLedgerHeader(TaxAccountLedgerGetterCondition condition, int nendo, Term term) {

		TaxAccountLedgerHeader header = new TaxAccountLedgerHeader();
		String month[] = new String[6];
		Date date = null;
		int monthBeginningOfPeriod = condition.getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();

		if (Term.firstHalf == term) {
			date = DateUtil.getDate(nendo, monthBeginningOfPeriod, 1);

		} else {
			date = DateUtil.getDate(nendo, monthBeginningOfPeriod + 6, 1);
		}

		for (int i = 0; i < 6; i++) {
			month[i] = DateUtil.toYMString(DateUtil.addMonth(date, i));
		}

		header.setMonth(month);
		header.setFirstHalf(Term.firstHalf == term);

		return header;
	}

	/**
	 * Title rows carry no amounts. usKbn 1 selects the sale title, any other value the purchase
	 * title.
	 */
	protected TaxAccountLedgerDetail getTitleRow(int usKbn, Term term) {

		TaxAccountLedgerDetail row = new TaxAccountLedgerDetail();
		row.setFirstHalf(Term.firstHalf == term);

		if (1 == usKbn) {
			row.setRowType(TaxAccountLedgerDetail.ROW_TYPE.SALE_TITLE);
		} else {
			row.setRowType(TaxAccountLedgerDetail.ROW_TYPE.PURCHASE_TITLE);
		}
		return row;
	}

	/**
	 * Takes the detail's monthly amounts. Tax code and name stay unset when Util.isNullOrEmpty
	 * judges getTax() empty.
	 */
	protected TaxAccountLedgerDetail getDetailRow(TaxDetail detail, Term term) {

		TaxAccountLedgerDetail row = new TaxAccountLedgerDetail();
		row.setRowType(TaxAccountLedgerDetail.ROW_TYPE.DETAIL);
		row.setFirstHalf(Term.firstHalf == term);

		if (!Util.isNullOrEmpty(detail.getTax())) {
			row.setTaxCode(detail.getTax().getCode());
			row.setTaxName(detail.getTax().getName());
		}

		row.setAmount(detail.getAmount());

		return row;
	}

	/**
	 * Reuses getDetailRow for the monthly amounts and any tax code, then retags the row as a sale
	 * or purchase total.
	 */
	protected TaxAccountLedgerDetail getSumRow(TaxDetail detail, int usKbn, Term term) {

		TaxAccountLedgerDetail row = getDetailRow(detail, term);
		row.setFirstHalf(Term.firstHalf == term);

		if (1 == usKbn) {
			row.setRowType(TaxAccountLedgerDetail.ROW_TYPE.SALE_SUM);
		} else {
			row.setRowType(TaxAccountLedgerDetail.ROW_TYPE.PURCHASE_SUM);
		}

		return row;
	}

	/**
	 * Ratio row showing the amounts of the given TaxDetail, which mapping takes from getSalePer or
	 * getUriRuikeiPer.
	 */
	protected TaxAccountLedgerDetail getUriPerRow(TaxDetail detail, Term term) {

		TaxAccountLedgerDetail row = new TaxAccountLedgerDetail();
		row.setRowType(TaxAccountLedgerDetail.ROW_TYPE.URI_PER);
		row.setFirstHalf(Term.firstHalf == term);

		row.setAmount(detail.getAmount());

		return row;
	}

	/**
	 * Unlike getSumRow, shows the detail's tax amounts instead of its amounts and carries no tax
	 * code or name.
	 */
	protected TaxAccountLedgerDetail getTaxSumRow(TaxDetail detail, int usKbn, Term term) {

		TaxAccountLedgerDetail row = new TaxAccountLedgerDetail();
		row.setFirstHalf(Term.firstHalf == term);
		row.setAmount(detail.getTaxAmount());

		if (1 == usKbn) {
			row.setRowType(TaxAccountLedgerDetail.ROW_TYPE.SALE_TAX_SUM);
		} else {
			row.setRowType(TaxAccountLedgerDetail.ROW_TYPE.PURCHASE_TAX_SUM);
		}

		return row;
	}

	protected TaxAccountLedgerDetail getTitleSumRow(int usKbn, Term term) {

		TaxAccountLedgerDetail row = new TaxAccountLedgerDetail();
		row.setFirstHalf(Term.firstHalf == term);

		if (1 == usKbn) {
			row.setRowType(TaxAccountLedgerDetail.ROW_TYPE.SALE_SUM_TITLE);
		} else {
			row.setRowType(TaxAccountLedgerDetail.ROW_TYPE.PURCHASE_SUM_TITLE);
		}

		return row;
	}

	/**
	 * Built like a detail row, then retagged; getTaxAmountRow does the same with the TAX_AMOUNT
	 * type.
	 */
	protected TaxAccountLedgerDetail getTaxBalanceRow(TaxDetail detail, Term term) {

		TaxAccountLedgerDetail row = getDetailRow(detail, term);
		row.setRowType(TaxAccountLedgerDetail.ROW_TYPE.TAX_BALANCE);

		return row;
	}

	protected TaxAccountLedgerDetail getTaxAmountRow(TaxDetail detail, Term term) {

		TaxAccountLedgerDetail row = getDetailRow(detail, term);
		row.setRowType(TaxAccountLedgerDetail.ROW_TYPE.TAX_AMOUNT);

		return row;
	}

}
