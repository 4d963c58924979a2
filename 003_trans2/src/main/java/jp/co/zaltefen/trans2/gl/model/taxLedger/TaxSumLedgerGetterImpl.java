/*
 * Builds a consumption-tax summary report from journal detail rows. getBook assembles and runs one
 * SQL query that totals amounts and tax by tax code, by department at the chosen hierarchy level,
 * and by account (optionally also sub-account and detail account), with each amount signed by
 * direction. mapping then walks the ordered result in a single pass, control-breaking on
 * department and tax code. It emits department headers, detail rows, per-tax subtotal rows and
 * blank separators, and per department the received, paid and balance rows. The ordering in the
 * query's ORDER BY is what makes those breaks correct.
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
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;

/**
 * 消費税集計表取得
 */
public class TaxSumLedgerGetterImpl extends TModel implements TaxSumLedgerGetter {

	/**
	 * Entry point; it only delegates to getBook and returns whatever that builds.
	 */
	@Override
	public TaxSumLedgerBook get(TaxSumLedgerGetterCondition condition) throws TException {

		TaxSumLedgerBook book = getBook(condition);

		return book;

	}

	/**
	 * ヘッダ部データ取得SQLの発行
	 * 
	 * @param condition
	 * @return {@link TaxSumLedgerBook}
	 * @throws TException
	 */
	protected TaxSumLedgerBook getBook(TaxSumLedgerGetterCondition condition) throws TException {

		// The connection is released in the finally block whether the query and mapping inside the
		// try succeed or throw.
		Connection conn = DBUtil.getConnection();
		TaxSumLedgerBook book = null;

		// 締め処理日付マネージャ
		CloseManager cm = (CloseManager) getComponent(CloseManager.class);
		// Fiscal month of the period end date for the company; the non-carry-forward settlement
		// filter below treats only this month specially.
		int tukidoTo = cm.getFiscalMonth(condition.getDateTo(), condition.getCompany());

		try {
			DepartmentOutputCondition depc = condition.getDepartmentOutputCondition();

			// The HKM and UKM columns are always present, as real codes or NULL placeholders, so
			// getDetail can read them by name at every item level.
			String sql = " SELECT  tmp.ZEI_CODE,  zei.ZEI_NAME,  tmp.DEP_CODE,  bmn.DEP_NAME,  tmp.KMK_CODE,  kmk.KMK_NAME, ";
			// Any level other than ITEM brings in sub-accounts; only DETAILITEM also brings in
			// detail accounts, so the two tests are independent and both fire at DETAILITEM.
			if (ItemLevel.ITEM != condition.getItemLevel()) {
				sql += " tmp.HKM_CODE, " + " hkm.HKM_NAME, ";
			} else {
				sql += " NULL HKM_CODE, " + " NULL HKM_NAME, ";
			}
			if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
				sql += " tmp.UKM_CODE, " + " ukm.UKM_NAME, ";
			} else {
				sql += " NULL UKM_CODE, " + " NULL UKM_NAME, ";
			}
			// The subquery tags each row's DEP_CODE with column DPK_LVL_n of the department
			// hierarchy, where n is depc.getLevel(), which rolls departments up to that level.
			// SWK_ZEI_KBN of 1, 2 or NULL feeds the UTI columns, and 0 feeds the SOTO columns.
			// Sign: with US_KBN 1, SWK_DC_KBN 1 is positive and 0 negative; with US_KBN 2 it is
			// the reverse; with US_KBN NULL or 0, rows matching the account's DC_KBN are positive.
			// Any unmatched case falls through NVL to 0. Example: US_KBN 2, DC 1, ZEI_KBN 0,
			// SWK_KIN 1000 gives SOTO_KIN -1000, UTI_KIN 0, KIN -1000.
			sql += " SUM(tmp.UTI_KIN) UTI_KIN, " + " SUM(tmp.UTI_TAX_KIN) UTI_TAX_KIN, "
					+ " SUM(tmp.SOTO_KIN) SOTO_KIN, " + " SUM(tmp.SOTO_TAX_KIN) SOTO_TAX_KIN, "
					+ " SUM(tmp.UTI_KIN + tmp.SOTO_KIN) KIN, " + " SUM(tmp.UTI_TAX_KIN + tmp.SOTO_TAX_KIN) TAX_KIN, "
					+ " zei.ZEI_RATE, " + " zei.US_KBN " + " FROM " + " ( "
					// 仕訳明細を部門階層単位に集計するSUBQUERY
					+ " SELECT " + " swk.KAI_CODE, " + " swk.SWK_ZEI_CODE ZEI_CODE, " + " dpk.DPK_LVL_"
					+ Integer.toString(depc.getLevel()) + " DEP_CODE, " + " swk.SWK_KMK_CODE KMK_CODE, "
					+ " swk.SWK_HKM_CODE HKM_CODE, " + " swk.SWK_UKM_CODE UKM_CODE, "

					+ " NVL( "
					+ "CASE WHEN swk.SWK_ZEI_KBN IN (1, 2) OR swk.SWK_ZEI_KBN IS NULL THEN " 
					+ " CASE "
					+ " WHEN zei.US_KBN = 1 AND swk.SWK_DC_KBN = 1 THEN  swk.SWK_KIN "
					+ " WHEN zei.US_KBN = 1 AND swk.SWK_DC_KBN = 0 THEN -swk.SWK_KIN "
					+ " WHEN zei.US_KBN = 2 AND swk.SWK_DC_KBN = 0 THEN  swk.SWK_KIN "
					+ " WHEN zei.US_KBN = 2 AND swk.SWK_DC_KBN = 1 THEN -swk.SWK_KIN "
					+ " WHEN NVL(zei.US_KBN, 0) = 0 AND swk.SWK_DC_KBN =  kmk.DC_KBN THEN  swk.SWK_KIN "
					+ " WHEN NVL(zei.US_KBN, 0) = 0 AND swk.SWK_DC_KBN <> kmk.DC_KBN THEN -swk.SWK_KIN "
					+ " END "
					+ " ELSE NULL END "
					+ " , 0) UTI_KIN, "

					+ " NVL( " 
					+ " CASE WHEN swk.SWK_ZEI_KBN IN (1, 2) OR swk.SWK_ZEI_KBN IS NULL THEN "
					+ " CASE "
					+ " WHEN zei.US_KBN = 1 AND swk.SWK_DC_KBN = 1 THEN  swk.SWK_ZEI_KIN "
					+ " WHEN zei.US_KBN = 1 AND swk.SWK_DC_KBN = 0 THEN -swk.SWK_ZEI_KIN "
					+ " WHEN zei.US_KBN = 2 AND swk.SWK_DC_KBN = 0 THEN  swk.SWK_ZEI_KIN "
					+ " WHEN zei.US_KBN = 2 AND swk.SWK_DC_KBN = 1 THEN -swk.SWK_ZEI_KIN "
					+ " WHEN NVL(zei.US_KBN, 0) = 0 AND swk.SWK_DC_KBN =  kmk.DC_KBN THEN  swk.SWK_ZEI_KIN "
					+ " WHEN NVL(zei.US_KBN, 0) = 0 AND swk.SWK_DC_KBN <> kmk.DC_KBN THEN -swk.SWK_ZEI_KIN "
					+ " END "
					+ " ELSE NULL END"
					+ " , 0) UTI_TAX_KIN, "

					+ " NVL( " 
					+ " CASE WHEN swk.SWK_ZEI_KBN = 0 THEN "
					+ " CASE "
					+ " WHEN zei.US_KBN = 1 AND swk.SWK_DC_KBN = 1 THEN  swk.SWK_KIN "
					+ " WHEN zei.US_KBN = 1 AND swk.SWK_DC_KBN = 0 THEN -swk.SWK_KIN "
					+ " WHEN zei.US_KBN = 2 AND swk.SWK_DC_KBN = 0 THEN  swk.SWK_KIN "
					+ " WHEN zei.US_KBN = 2 AND swk.SWK_DC_KBN = 1 THEN -swk.SWK_KIN "
					+ " WHEN NVL(zei.US_KBN, 0) = 0 AND swk.SWK_DC_KBN =  kmk.DC_KBN THEN  swk.SWK_KIN "
					+ " WHEN NVL(zei.US_KBN, 0) = 0 AND swk.SWK_DC_KBN <> kmk.DC_KBN THEN -swk.SWK_KIN "
					+ " END "
					+ " ELSE NULL END "
					+ " , 0) SOTO_KIN, "

					+ " NVL( " 
					+ "CASE WHEN swk.SWK_ZEI_KBN = 0 THEN " 
					+ " CASE "
					+ " WHEN zei.US_KBN = 1 AND swk.SWK_DC_KBN = 1 THEN  swk.SWK_ZEI_KIN "
					+ " WHEN zei.US_KBN = 1 AND swk.SWK_DC_KBN = 0 THEN -swk.SWK_ZEI_KIN "
					+ " WHEN zei.US_KBN = 2 AND swk.SWK_DC_KBN = 0 THEN  swk.SWK_ZEI_KIN "
					+ " WHEN zei.US_KBN = 2 AND swk.SWK_DC_KBN = 1 THEN -swk.SWK_ZEI_KIN "
					+ " WHEN NVL(zei.US_KBN, 0) = 0 AND swk.SWK_DC_KBN =  kmk.DC_KBN THEN  swk.SWK_ZEI_KIN "
					+ " WHEN NVL(zei.US_KBN, 0) = 0 AND swk.SWK_DC_KBN <> kmk.DC_KBN THEN -swk.SWK_ZEI_KIN "
					+ " END "
					+ " ELSE NULL END"
					+ " , 0) SOTO_TAX_KIN "

					+ " FROM " + " SWK_DTL swk " + " INNER JOIN SZEI_MST zei "
					+ " ON\tswk.KAI_CODE = zei.KAI_CODE "
					+ " AND   swk.SWK_ZEI_CODE = zei.ZEI_CODE "
					// 科目マスタ取得
					+ " INNER JOIN KMK_MST kmk "
					+ " ON\tswk.KAI_CODE = kmk.KAI_CODE "
					+ " AND   swk.SWK_KMK_CODE = kmk.KMK_CODE "
					// 部門階層
					+ " INNER JOIN DPK_MST dpk " + " ON\tswk.KAI_CODE = dpk.KAI_CODE "
					+ " AND\tswk.SWK_DEP_CODE = dpk.DPK_DEP_CODE " + TransSQLUtil.getDepartmentOutputConditionStatement(depc)
					+ " WHERE\tswk.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode()) + " AND\tswk.SWK_UPD_KBN IN "
					+ TransSQLUtil.getSlipStateInStatement(condition.isEntry(), condition.isApprove(), true)
					+ " AND\tswk.SWK_ZEI_CODE IS NOT NULL " + " AND\tswk.SWK_DEN_DATE >= "
					+ SQLUtil.getParam(DateUtil.toYMDString(condition.getDateFrom())) + " AND\tswk.SWK_DEN_DATE <= "
					+ SQLUtil.getParam(DateUtil.toYMDString(condition.getDateTo()));

			// 消費税範囲指定
			if (!Util.isNullOrEmpty(condition.getConsumptionTax())) {
				// All tax filters are ANDed together, so a single code, a From/To range and an IN
				// list all apply at once when more than one is set.
				sql += " AND     swk.SWK_ZEI_CODE = " + SQLUtil.getParam(condition.getConsumptionTax().getCode()); // 単一
			}
			// From and To are added independently, so either end of the range may be open.
			if (!Util.isNullOrEmpty(condition.getTaxFrom())) {
				sql += " AND\tswk.SWK_ZEI_CODE >= " + SQLUtil.getParam(condition.getTaxFrom().getCode());// From
				// Toの片方が未指定であることがある
			}
			if (!Util.isNullOrEmpty(condition.getTaxTo())) {
				sql += " AND\tswk.SWK_ZEI_CODE <= " + SQLUtil.getParam(condition.getTaxTo().getCode());// From
				// Toの片方が未指定であることがある
			}
			// 任意
			if (condition.getOptionalTax() != null && !condition.getOptionalTax().isEmpty()) {
				// A null or empty list adds no filter.
				sql += " AND\tswk.SWK_ZEI_CODE IN " + SQLUtil.getInStatement(condition.getOptionalTax()); // 任意
			}

			// 決算処理未承認 && 期中締め繰越仕訳起票の場合、期末日のときに決算処理未承認データも含める
			if (isCarryJournalOfMidtermClosingForward(condition.getCompany())) {
				// In carry-forward mode only rows dated exactly on the end date may carry a
				// settlement stage up to the requested one; all other dates must have SWK_KSN_KBN
				// 0. Example: with stage 1, a dateTo row with KSN 1 is kept, while an earlier row
				// with KSN 1 is dropped.
				sql += " AND  CASE "
						+ " WHEN swk.SWK_DEN_DATE = " + SQLUtil.getParam(DateUtil.toYMDString(condition.getDateTo()))
						+ " THEN swk.SWK_KSN_KBN " + " ELSE 0 " + " END <= "
						+ Integer.toString(condition.getSettlementStage());
			} else {
				// Otherwise the rule follows the fiscal month: rows in tukidoTo may have KSN up to
				// the stage, and rows in other months need KSN 0. The outer parentheses stop the
				// OR from escaping the surrounding AND filters, since AND binds tighter than OR.
				sql += " AND  (swk.SWK_TUKIDO = " + tukidoTo + " AND swk.SWK_KSN_KBN <= "
						+ Integer.toString(condition.getSettlementStage()) + " OR  swk.SWK_TUKIDO <> " + tukidoTo
						+ " AND swk.SWK_KSN_KBN = 0) ";
			}

			// 帳簿の条件設定
			if (AccountBook.OWN == condition.getAccountBook()) {// 自国通貨
				// Book selection: OWN uses book 1 with adjustment kinds 0 and 1. Otherwise the
				// currency type decides: KEY uses book 1 with kinds 0 and 2, and anything else
				// uses book 2. The currency type is consulted only when the account book is not
				// OWN.
				sql += " AND\tSWK_BOOK_NO = 1 AND SWK_ADJ_KBN IN (0, 1) ";
			} else if (CurrencyType.KEY == condition.getCurrencyType()) {// 基軸通貨
				sql += " AND\tSWK_BOOK_NO = 1 AND SWK_ADJ_KBN IN (0, 2) ";
			} else {// 関連通貨
				sql += " AND \tSWK_BOOK_NO = 2 ";
			}

			// SUBQUERYクエリ終了
			sql += " ) tmp " +

			// 消費税マスタ取得
			" INNER JOIN SZEI_MST zei " + " ON\ttmp.KAI_CODE = zei.KAI_CODE " + " AND   tmp.ZEI_CODE = zei.ZEI_CODE "

					// 部門マスタ取得
					+ " LEFT OUTER JOIN BMN_MST bmn " + " ON    tmp.KAI_CODE = bmn.KAI_CODE " + " AND \ttmp.DEP_CODE = bmn.DEP_CODE "

					// 科目マスタ取得
					+ " LEFT OUTER JOIN KMK_MST kmk " + " ON\ttmp.KAI_CODE = kmk.KAI_CODE " + " AND\ttmp.KMK_CODE = kmk.KMK_CODE ";

			// 補助マスタ取得
			if (ItemLevel.ITEM != condition.getItemLevel()) {
				// These joins are added only at the levels that select hkm or ukm columns; adding
				// the select columns without the join would reference an undefined alias.
				sql += " LEFT OUTER JOIN HKM_MST hkm " + " ON \ttmp.KAI_CODE = hkm.KAI_CODE " + " AND \ttmp.KMK_CODE = hkm.KMK_CODE "
						+ " AND\ttmp.HKM_CODE = hkm.HKM_CODE ";
			}

			// 内訳マスタ取得
			if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
				sql += " LEFT OUTER JOIN UKM_MST ukm " + " ON\ttmp.KAI_CODE = ukm.KAI_CODE " + " AND\ttmp.KMK_CODE = ukm.KMK_CODE "
						+ " AND\ttmp.HKM_CODE = ukm.HKM_CODE " + " AND\ttmp.UKM_CODE = ukm.UKM_CODE ";
			}

			// 集計・ソートSQLの設定
			sql += " GROUP BY " // 集計条件

					+ " tmp.ZEI_CODE, " + " zei.ZEI_NAME, " + " tmp.DEP_CODE, " + " bmn.DEP_NAME, " + " tmp.KMK_CODE, "
					+ " kmk.KMK_NAME, ";

			// GROUP BY has to repeat every non-aggregated selected column, so it mirrors the level
			// tests above; the NULL placeholder columns need no entry.
			if (ItemLevel.ITEM != condition.getItemLevel()) {
				sql += " tmp.HKM_CODE, " + " hkm.HKM_NAME, ";
			}

			if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
				sql += " tmp.UKM_CODE, " + " ukm.UKM_NAME, ";
			}
			// mapping relies on this order: department first, then US_KBN, then tax code. Within a
			// department, tax codes are thus grouped under their US_KBN so each one forms a
			// contiguous run for the subtotal break.
			sql += " zei.ZEI_RATE, " + " zei.US_KBN " + " ORDER BY " + " tmp.DEP_CODE, " + " zei.US_KBN, " + " tmp.ZEI_CODE, " + " tmp.KMK_CODE ";

			if (ItemLevel.ITEM != condition.getItemLevel()) {
				sql += " ," + "tmp.HKM_CODE ";
			}

			if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
				sql += " ," + "tmp.UKM_CODE ";
			}

			// The result set is fully consumed by mapping before the statement and result set are
			// closed.
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// レポート情報を設定
			book = mapping(condition, rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any failure, including SQL errors and mapping errors, is rethrown wrapped in
			// TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return book;

	}

	/**
	 * 決算処理未承認の仕訳を繰越仕訳に移動かどうか
	 * 
	 * @param company
	 * @return true:移動する場合
	 */
	protected boolean isCarryJournalOfMidtermClosingForward(Company company) {
		// This company accounting setting chooses which of the two settlement-stage filters
		// getBook appends.
		return company.getAccountConfig().isCarryJournalOfMidtermClosingForward();
	}

	/**
	 * レポートに各項目の情報を設定する
	 * 
	 * @param condition
	 * @param rs
	 * @return TaxSumLedgerBook
	 * @throws Exception
	 */
	protected TaxSumLedgerBook mapping(TaxSumLedgerGetterCondition condition, ResultSet rs) throws Exception {
		// Control-break example for rows (D1,T1), (D1,T2), (D2,T1). The output is: header D1;
		// detail; sum T1; blank; detail; sum T2; receive, pay and balance for D1; header D2;
		// detail. After the loop it appends sum, receive, pay and balance for D2.
		TaxSumLedgerBook book = new TaxSumLedgerBook();
		book.setCondition(condition);

		// 1ページの最大行数を設定
		book.setMaxRowCount(condition.getPageRowNo());

		// Null means no row has been read yet. Afterwards both hold avoidNull values so that
		// comparisons with the next row's codes are consistent.
		String depCode = null;
		String taxCode = null;
		// 集計行データ
		TaxSumLedgerDetail sumRow = getSumRowInstance(TaxSumLedgerDetail.RowType.Sum);
		// 受入消費税集計行データ
		TaxSumLedgerDetail kariukeRow = getSumRowInstance(TaxSumLedgerDetail.RowType.ReceiveSum);
		// 支払消費税集計行データ
		TaxSumLedgerDetail karibaraiRow = getSumRowInstance(TaxSumLedgerDetail.RowType.PaymentSum);

		while (rs.next()) {
			// 部門が変わりまたは税目が変わったとき集計と空行を入れる
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)
					|| !Util.avoidNull(rs.getString("ZEI_CODE")).equals(taxCode)) {

				// 初回実行時は行わない
				if (taxCode != null) {
					// 集計行を追加
					book.addDetail(sumRow);
					// 集計行初期化
					sumRow = getSumRowInstance(TaxSumLedgerDetail.RowType.Sum);
					// 同一部門の場合のみ空行を入れる
					if (Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)) {
						// A blank separator goes only between tax codes within the same
						// department; a department change gets the receive, pay and balance rows
						// instead.
						TaxSumLedgerDetail blankRow = new TaxSumLedgerDetail();
						blankRow.setBlank(true);
						book.addDetail(blankRow);
					}
				}

				// 部門が変わったとき部門ヘッダを設定
				if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)) {
					// 初回実行時は行わない
					if (depCode != null) {
						// 差引行データを取得
						TaxSumLedgerDetail sasihiki = getBalanceRow(kariukeRow, karibaraiRow);
						// 受入消費税集計行を追加
						book.addDetail(kariukeRow);
						// 支払消費税集計行を追加
						book.addDetail(karibaraiRow);
						// 差引行を追加
						book.addDetail(sasihiki);
						// 受入消費税集計行を初期化
						kariukeRow = getSumRowInstance(TaxSumLedgerDetail.RowType.ReceiveSum);
						// 支払消費税集計行を初期化
						karibaraiRow = getSumRowInstance(TaxSumLedgerDetail.RowType.PaymentSum);
					}
					// 部門ヘッダを追加
					book.addHeader(getHeader(rs));
				}
			}
			// Every result row becomes one detail row and adds into the tax subtotal. Only rows
			// with US_KBN 1 or 2 also feed the department's received or paid totals.
			TaxSumLedgerDetail detail = getDetail(rs);
			// 明細行を追加
			book.addDetail(detail);

			// 集計行に加算
			addAmount(sumRow, detail);

			// 受入消費税集計行に加算
			if (1 == rs.getInt("US_KBN")) {
				// getInt returns 0 for SQL NULL, so a NULL US_KBN goes into neither department
				// total.
				addAmount(kariukeRow, detail);
			}
			// 支払消費税集計行に加算
			if (2 == rs.getInt("US_KBN")) {
				addAmount(karibaraiRow, detail);
			}

			// Updated only after the row is processed, so the next iteration compares against this
			// row's department and tax code.
			depCode = Util.avoidNull(rs.getString("DEP_CODE"));
			taxCode = Util.avoidNull(rs.getString("ZEI_CODE"));
		}

		// データがあるときだけ最後の集計を出力
		if (book.getSheetCount() != 0) {
			// 集計行を追加
			book.addDetail(sumRow);
			// 差引行を取得
			TaxSumLedgerDetail sasihiki = getBalanceRow(kariukeRow, karibaraiRow);
			// 受入消費税集計行を追加
			book.addDetail(kariukeRow);
			// 支払消費税集計行を追加
			book.addDetail(karibaraiRow);
			// 差引行を追加
			book.addDetail(sasihiki);
		}

		return book;
	}

	/**
	 * 部門ヘッダに情報をセットする
	 * 
	 * @param rs
	 * @return TaxSumLedgerHeader
	 * @throws Exception
	 */
	protected TaxSumLedgerHeader getHeader(ResultSet rs) throws Exception {
		// Called for the first row of each department, so the header takes that row's code and
		// name; DEP_NAME is null when the outer join to BMN_MST finds no match.
		TaxSumLedgerHeader header = new TaxSumLedgerHeader();
		header.setDepartmentCode(rs.getString("DEP_CODE"));
		header.setDepartmentName(rs.getString("DEP_NAME"));
		return header;
	}

	/**
	 * 明細に情報をセットする
	 * 
	 * @param rs
	 * @return TaxSumLedgerDetail
	 * @throws Exception
	 */
	protected TaxSumLedgerDetail getDetail(ResultSet rs) throws Exception {
		// Sub-account and detail-account fields are null when the item level excluded them from
		// the query.
		TaxSumLedgerDetail detail = new TaxSumLedgerDetail();
		detail.setTaxCode(rs.getString("ZEI_CODE"));
		detail.setTaxName(rs.getString("ZEI_NAME"));
		detail.setTaxRate(rs.getBigDecimal("ZEI_RATE"));
		detail.setItemCode(rs.getString("KMK_CODE"));
		detail.setItemName(rs.getString("KMK_NAME"));
		detail.setSubItemCode(rs.getString("HKM_CODE"));
		detail.setSubItemName(rs.getString("HKM_NAME"));
		detail.setDetailItemCode(rs.getString("UKM_CODE"));
		detail.setDetailItemName(rs.getString("UKM_NAME"));
		detail.setInAmount(rs.getBigDecimal("UTI_KIN"));
		detail.setInTaxAmount(rs.getBigDecimal("UTI_TAX_KIN"));
		detail.setOutAmount(rs.getBigDecimal("SOTO_KIN"));
		detail.setOutTaxAmount(rs.getBigDecimal("SOTO_TAX_KIN"));
		detail.setSumAmount(rs.getBigDecimal("KIN"));
		detail.setSumTaxAmount(rs.getBigDecimal("TAX_KIN"));
		detail.setRowType(TaxSumLedgerDetail.RowType.Detail);

		return detail;
	}

	/**
	 * 集計行のインスタンスを取得
	 * 
	 * @param rowType
	 * @return 集計行インスタンス
	 */
	protected TaxSumLedgerDetail getSumRowInstance(TaxSumLedgerDetail.RowType rowType) {
		// Every amount starts at zero so that addAmount and getBalanceRow can call add and
		// subtract without null checks.
		TaxSumLedgerDetail detail = new TaxSumLedgerDetail();
		detail.setRowType(rowType);
		detail.setInAmount(BigDecimal.ZERO);
		detail.setInTaxAmount(BigDecimal.ZERO);
		detail.setOutAmount(BigDecimal.ZERO);
		detail.setOutTaxAmount(BigDecimal.ZERO);
		detail.setSumAmount(BigDecimal.ZERO);
		detail.setSumTaxAmount(BigDecimal.ZERO);

		return detail;
	}

	/**
	 * 受入消費税から支払消費税を引いた差引行を取得
	 * 
	 * @param kariukeRow
	 * @param karibaraiRow
	 * @return 差引行データ
	 */
	protected TaxSumLedgerDetail getBalanceRow(TaxSumLedgerDetail kariukeRow, TaxSumLedgerDetail karibaraiRow) {
		// Each column is received minus paid; for example, InTax 800 received and 300 paid gives
		// 500. mapping computes this before it re-creates the two total rows.
		TaxSumLedgerDetail detail = new TaxSumLedgerDetail();
		detail.setRowType(TaxSumLedgerDetail.RowType.Balance);
		detail.setInAmount(kariukeRow.getInAmount().subtract(karibaraiRow.getInAmount()));
		detail.setInTaxAmount(kariukeRow.getInTaxAmount().subtract(karibaraiRow.getInTaxAmount()));
		detail.setOutAmount(kariukeRow.getOutAmount().subtract(karibaraiRow.getOutAmount()));
		detail.setOutTaxAmount(kariukeRow.getOutTaxAmount().subtract(karibaraiRow.getOutTaxAmount()));
		detail.setSumAmount(kariukeRow.getSumAmount().subtract(karibaraiRow.getSumAmount()));
		detail.setSumTaxAmount(kariukeRow.getSumTaxAmount().subtract(karibaraiRow.getSumTaxAmount()));

		return detail;
	}

	/**
	 * 明細行からデータを集計行に集計
	 * 
	 * @param sumRow
	 * @param detail
	 */
	protected void addAmount(TaxSumLedgerDetail sumRow, TaxSumLedgerDetail detail) {
		// Null amounts on the detail count as zero. The accumulator's fields must already be
		// non-null, which getSumRowInstance guarantees.
		sumRow.setInAmount(sumRow.getInAmount().add(DecimalUtil.avoidNull(detail.getInAmount())));
		sumRow.setInTaxAmount(sumRow.getInTaxAmount().add(DecimalUtil.avoidNull(detail.getInTaxAmount())));
		sumRow.setOutAmount(sumRow.getOutAmount().add(DecimalUtil.avoidNull(detail.getOutAmount())));
		sumRow.setOutTaxAmount(sumRow.getOutTaxAmount().add(DecimalUtil.avoidNull(detail.getOutTaxAmount())));
		sumRow.setSumAmount(sumRow.getSumAmount().add(DecimalUtil.avoidNull(detail.getSumAmount())));
		sumRow.setSumTaxAmount(sumRow.getSumTaxAmount().add(DecimalUtil.avoidNull(detail.getSumTaxAmount())));
	}
}
