/*
 * Builds a month-by-month balance transition book. A temporary work table is filled with opening
 * balances and cumulative monthly journal amounts. Those rows are rolled up through the item
 * summary hierarchy, and sub-item, item and per-currency subtotal rows are added. The table is
 * then read back, grouped and ordered, and mapped into pages. get drives all steps on one
 * connection, and BalanceGetter.setBalance, fed by toBalanceGetterCondition, must run first to
 * supply the opening balances. In the work table, SEQUENCE tags the summary level and ROW_TYPE
 * separates totals (0) from per-currency rows (1); mapping, getHeader and getDetail split each
 * result row into first-half and second-half pages.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitDetail.RowType;
import jp.co.zaltefen.trans2.model.BasicOutputCondition;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * Extends BalanceGetterImpl and uses its component lookup (get, getComponent) and its SQL helpers
 * for management-angle columns and filters, company code and carry-forward settings.
 */
public class BalanceTransitGetterImpl extends BalanceGetterImpl implements BalanceTransitGetter {

	/**
	 * Returns the mapped book. Any exception during the SQL steps is rethrown wrapped in a
	 * TException, and the connection is closed in every path. The steps must run in the order
	 * written, because each INSERT reads rows that earlier INSERTs left in the temporary table.
	 */
	@Override
	public BalanceTransitBook get(BalanceTransitGetterCondition condition) throws Exception {
		Connection conn = DBUtil.getConnection();
		BalanceTransitBook book = null;
		// The account currency for the chosen currency type. It is used only by the per-currency
		// step to find rows booked in some other currency.
		Currency currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());

		BasicOutputCondition dc = condition.getOutputCondition();

		try {
			BalanceGetterSetting bgs = get(BalanceGetterSetting.class);

			// Both names are derived from the condition. The balance work table name is the same
			// one toBalanceGetterCondition gives setBalance, so the copy step below reads what
			// setBalance wrote.
			String workTableName = bgs.getBalanceWorkTableName(condition);
			String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_GL0340");

			// Empties the temporary table so rows from an earlier run cannot be summed into this
			// one. On MySQL a DELETE is run as well.
			String sql = new StringBuilder().append(" TRUNCATE TABLE ").append(tempTableName).toString();
			DBUtil.execute(conn, sql);

			if (DBUtil.isUseMySQL) {
				DBUtil.execute(conn, new StringBuilder().append(" DELETE FROM ").append(tempTableName).toString());
			}

			// Always work with three management angle conditions, padding with empty ones
			List<ManagementAngleSearchCondition> managementConditions = new ArrayList<ManagementAngleSearchCondition>();
			// Pads or trims to exactly three conditions so later code can use indexes 0 to 2
			// without checks. For example, with one supplied condition the list becomes [given,
			// new, new], and with five supplied conditions only the first three are kept.
			for (int i = 0; i < 3; i++) {
				if (condition.getManagementAngleSearchConditions() == null ||
						condition.getManagementAngleSearchConditions().isEmpty() ||
						condition.getManagementAngleSearchConditions().size() <= i) {
					managementConditions.add(new ManagementAngleSearchCondition());
				} else {
					managementConditions.add(condition.getManagementAngleSearchConditions().get(i));
				}
			}

			CloseManager cm = getComponent(CloseManager.class);

			// Fiscal month number of the slip date. Monthly columns up to this number are filled,
			// and later ones are written as zero.
			int fiscalMonthTo = cm.getFiscalMonth(condition.getSlipDate(), condition.getCompany());

			// Same computation as fiscalMonthTo. This value is used only in the settlement-stage
			// filter on journal lines.
			int tukidoTo = cm.getFiscalMonth(condition.getSlipDate(), condition.getCompany());

			BalanceGetterCondition bgc = toBalanceGetterCondition(condition);

			BalanceGetter bg = getComponent(BalanceGetter.class);

			// Fills the balance work table with opening balances for the period start (initial on,
			// occurrences off), as configured in toBalanceGetterCondition.
			bg.setBalance(bgc);

			// Clears the temporary table again right before the first insert, so only rows from
			// this call remain.
			sql = new StringBuilder().append(" TRUNCATE TABLE ").append(tempTableName).toString();
			DBUtil.execute(conn, sql);

			if (DBUtil.isUseMySQL) {
				DBUtil.execute(conn, new StringBuilder().append(" DELETE FROM ").append(tempTableName).toString());
			}

			// Copies each opening-balance row from the work table as SEQUENCE 0, ROW_TYPE 0. NVL
			// turns missing balances into 0 so later sums stay numeric. Monthly columns are left
			// unset here, and the later selects read them through NVL as zero.
			sql = new StringBuilder().append(" INSERT INTO ").append(tempTableName).append(" ( ")
				.append(" KAI_CODE, ")
				.append(" DEP_CODE, ")
				.append(" KMK_CODE, ")
				.append(" HKM_CODE, ")
				.append(" UKM_CODE, ")
				.append(" GROUP1_CODE, ")
				.append(" GROUP2_CODE, ")
				.append(" GROUP3_CODE, ")
				.append(" PREVIOUS_BALANCE, ")
				.append(" PREVIOUS_BALANCE_G, ")
				.append(" CUR_CODE, ").append(" SEQUENCE, ").append(" ROW_TYPE ").append(" ) ").append(" SELECT ")
				.append(" KAI_CODE, ")
				.append(" DEP_CODE, ")
				.append(" KMK_CODE, ")
				.append(" HKM_CODE, ")
				.append(" UKM_CODE, ")
				.append(" GROUP1_CODE, ")
				.append(" GROUP2_CODE, ")
				.append(" GROUP3_CODE, ")
				.append(" NVL(PREVIOUS_BALANCE, 0), ")
				.append(" NVL(PREVIOUS_BALANCE_G, 0), ")
				.append(" CUR_CODE, ").append(" 0, ").append(" 0 ").append(" FROM ").append(workTableName).toString();
			DBUtil.execute(conn, sql);

			// Monthly amounts from journal details, from the beginning of the period up to the slip month
			Date dateBeginningOfPeriod = cm.getDateBeginningOfPeriod(condition.getSlipDate(), condition.getCompany());
			// Second sequence-0 insert, built from journal detail lines. The column list must
			// match the SELECT list built below term by term: group codes, two zero balances, 24
			// monthly values, then currency, sequence and row type.
			sql = new StringBuilder().append(" INSERT INTO ").append(tempTableName).append(" ( ")
				.append(" KAI_CODE, ")
				.append(" DEP_CODE, ")
				.append(" KMK_CODE, ")
				.append(" HKM_CODE, ")
				.append(" UKM_CODE, ")
				.append(" GROUP1_CODE, ")
				.append(" GROUP2_CODE, ")
				.append(" GROUP3_CODE, ")
				.append(" PREVIOUS_BALANCE, ")
				.append(" PREVIOUS_BALANCE_G, ").toString();
			// Appends TUKIDO_n and TUKIDO_G_n in pairs for n = 1..12. The monthly SELECT loop
			// below emits its values in this same order.
			for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
				sql += new StringBuilder()
					.append(" TUKIDO_")
					.append(Integer.toString(monthCounter))
					.append(", ")
					.append(" TUKIDO_G_")
					.append(Integer.toString(monthCounter))
					.append(", ").toString();
			}
			// The department column is the department code at the output level from dc.getLevel(),
			// so journal lines are rolled up to that level as they are inserted.
			sql += new StringBuilder().append(" CUR_CODE, ").append(" SEQUENCE, ").append(" ROW_TYPE ").append(" ) ")
				.append(" SELECT ")
				.append(" swk.KAI_CODE, ")
				.append(" dpk.DPK_LVL_").append(Integer.toString(dc.getLevel())).append(", ")
				.append(" swk.SWK_KMK_CODE, ").toString();
			// At ITEM level the sub-item column is NULL, so all sub-items of an item merge into
			// one row when grouped later.
			if (ItemLevel.ITEM == condition.getItemLevel()) {
				sql += new StringBuilder().append(" NULL, ").toString();
			} else {
				sql += new StringBuilder().append(" swk.SWK_HKM_CODE, ").toString();
			}
			// Detail-item codes are kept only at DETAILITEM level. At other levels UKM_CODE is
			// NULL.
			if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
				sql += new StringBuilder().append(" swk.SWK_UKM_CODE, ").toString();
			} else {
				sql += new StringBuilder().append(" NULL, ").toString();
			}
			// The three group columns come from the inherited helper for each management angle.
			// Both previous-balance columns are 0, because opening balances already came from the
			// work table.
			sql += new StringBuilder()
				.append(getSumGroupColumnSwk(managementConditions.get(0).getManagementAngle())).append(", ")
				.append(getSumGroupColumnSwk(managementConditions.get(1).getManagementAngle())).append(", ")
				.append(getSumGroupColumnSwk(managementConditions.get(2).getManagementAngle())).append(", ")
				.append(" 0, 0, ").toString();
			// Makes the month columns cumulative. A line counts in every month from its own month
			// onward, signed + when its debit/credit side equals the item's normal side
			// (kmk.DC_KBN) and − otherwise. In its own month it is skipped when its settlement
			// stage exceeds the requested one. Example: fiscalMonthTo 4, and a normal-side line of
			// 100 in month 2 gives TUKIDO_1..4 = 0, 100, 100, 100 and zeros after. The _G column
			// of each pair uses SWK_IN_KIN instead of SWK_KIN.
			for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
				if (monthCounter <= fiscalMonthTo) {
					sql += new StringBuilder()
						.append(" CASE ")
						.append(" WHEN swk.SWK_TUKIDO <= ")
						.append(Integer.toString(monthCounter))
						.append(" THEN ")
						.append(" CASE ")
						.append(" WHEN 	swk.SWK_TUKIDO = ")
						.append(Integer.toString(monthCounter))
						.append(" AND	swk.SWK_KSN_KBN > ")
						.append(Integer.toString(condition.getSettlementStage()))
						.append(" THEN 0 ")
						.append(" ELSE 	NVL((CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END), 0) ")
						.append(" END ").append(" ELSE 0 ").append(" END, ")
						.append(" CASE ").append(" WHEN swk.SWK_TUKIDO <= ").append(Integer.toString(monthCounter))
						.append(" THEN ").append(" CASE ").append(" WHEN 	swk.SWK_TUKIDO = ")
						.append(Integer.toString(monthCounter)).append(" AND	swk.SWK_KSN_KBN > ")
						.append(Integer.toString(condition.getSettlementStage())).append(" THEN 0 ")
						.append(" ELSE 	NVL((CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_IN_KIN ELSE -swk.SWK_IN_KIN END), 0) ")
						.append(" END ").append(" ELSE 0 ").append(" END, ").toString();
				} else {
					// Months after the slip's fiscal month get zeros, so they add nothing to later
					// sums.
					sql += new StringBuilder().append("0, 0, ").toString();
				}
			}
			// KMK_MST supplies the item's normal side for the sign. The inner join on KMK_SUM_MST
			// keeps only items that belong to the selected item organization.
			sql += new StringBuilder().append(" swk.SWK_CUR_CODE, ").append(" 0, ").append(" 0 ").append(" FROM ")
				.append(" SWK_DTL swk ")
				.append(" INNER JOIN KMK_MST kmk ").append(" ON	swk.KAI_CODE = kmk.KAI_CODE ").append(" AND	swk.SWK_KMK_CODE = kmk.KMK_CODE ")
				.append(" INNER JOIN KMK_SUM_MST kmksum ").append(" ON	swk.KAI_CODE = kmksum.KAI_CODE ")
				.append(" AND	swk.SWK_KMK_CODE = kmksum.KMK_CODE ")
				.append(" AND	kmksum.KMT_CODE = ").append(SQLUtil.getParam(condition.getItemOrganization().getCode()))
				.toString();
			// In company output mode, companies are treated as departments. EVK_MST rows under the
			// current company code are matched on their department code to the journal's company
			// code, and the output-condition clause then restricts which of them are included.
			if (dc instanceof CompanyOutputCondition) {
				sql += new StringBuilder().append(" INNER JOIN EVK_MST dpk ").append(" ON	dpk.KAI_CODE = ")
					.append(SQLUtil.getParam(getCompanyCode())).append("AND	dpk.DPK_DEP_CODE = swk.KAI_CODE ")
					.append(TransSQLUtil.getOutputConditionStatement(dc)).toString();
			} else {
				// In normal mode, the journal's department is looked up in DPK_MST within its own
				// company, and the output condition is applied to that row.
				sql += new StringBuilder().append(" INNER JOIN DPK_MST dpk ").append(" ON	swk.KAI_CODE = dpk.KAI_CODE ")
					.append("AND	swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE ")
					.append(TransSQLUtil.getOutputConditionStatement(dc)).toString();
			}
			// TRI_MST is joined as trisum only when at least one of the three angles is
			// SUMCUSTOMER. Otherwise the join would only widen the query.
			if (ManagementAngle.SUMCUSTOMER == managementConditions.get(0).getManagementAngle()
				|| ManagementAngle.SUMCUSTOMER == managementConditions.get(1).getManagementAngle()
				|| ManagementAngle.SUMCUSTOMER == managementConditions.get(2).getManagementAngle()) {
				sql += new StringBuilder().append(" LEFT OUTER JOIN TRI_MST trisum ").append(" ON	swk.KAI_CODE = trisum.KAI_CODE ")
					.append(" AND	swk.SWK_TRI_CODE = trisum.TRI_CODE ").toString();
			}
			// WHERE 1 = 1 lets every later filter start with AND. Company mode adds no company
			// filter here, because the EVK_MST join already selects the companies.
			if (dc instanceof CompanyOutputCondition) {
				sql += new StringBuilder().append(" WHERE 1 = 1 ").toString();
			} else {
				sql += new StringBuilder().append(" WHERE swk.KAI_CODE = ")
					.append(SQLUtil.getParam(condition.getCompany().getCode())).toString();
			}
			// Date range runs from the period start to the last date of the slip date's month, so
			// a slip date in mid-month still includes the whole month.
			sql += new StringBuilder()
				.append(" AND	swk.SWK_DEN_DATE >= ")
				.append(SQLUtil.getYYYYMMDDParam(dateBeginningOfPeriod))
				.append(" AND	swk.SWK_DEN_DATE <= ")
				.append(SQLUtil.getYYYYMMDDParam(DateUtil.getLastDate(condition.getSlipDate())))
				.toString();

			// When midterm-closing journals are not carried forward, only the slip month admits
			// settlement lines up to the requested stage, and other months admit only stage 0.
			// Example: stage 2 and tukidoTo 6 admit month-6 lines of stage 0, 1 or 2, but month-3
			// lines only of stage 0.
			if (!isCarryJournalOfMidtermClosingForward(condition.getCompany())) {
				sql += new StringBuilder()
					.append(" AND  (swk.SWK_TUKIDO = ")
					.append(Integer.toString(tukidoTo))
					.append(" AND swk.SWK_KSN_KBN <= ")
					.append(Integer.toString(condition.getSettlementStage()))
					.append(" OR  swk.SWK_TUKIDO <> ")
					.append(Integer.toString(tukidoTo))
					.append(" AND swk.SWK_KSN_KBN = 0) ").toString();
			}

			// Adds the filter for each angle's search range, one condition per angle in order.
			sql += getSumGroupWhereSwk(managementConditions.get(0));
			sql += getSumGroupWhereSwk(managementConditions.get(1));
			sql += getSumGroupWhereSwk(managementConditions.get(2));
			// Restricts slip states according to the entry and approve flags of the condition.
			sql += new StringBuilder().append(" AND	swk.SWK_UPD_KBN IN ").append(
																							TransSQLUtil
																								.getSlipStateInStatement(condition
																									.isEntry(),
																									condition
																										.isApprove(),
																									true))
				.toString();
			// OWN books take adjustment kinds 0 and 1, and IFRS books take 0 and 2. Any other
			// account book adds no adjustment filter.
			if (AccountBook.OWN == condition.getAccountBook()) {
				sql += new StringBuilder().append(" AND	swk.SWK_ADJ_KBN IN (0, 1) ").toString();
			} else if (AccountBook.IFRS == condition.getAccountBook()) {
				sql += new StringBuilder().append(" AND	swk.SWK_ADJ_KBN IN (0, 2) ").toString();
			}
			// KEY currency reads book number 1 and FUNCTIONAL reads book number 2. Other currency
			// types add no book filter.
			if (CurrencyType.KEY == condition.getCurrencyType()) {
				sql += new StringBuilder().append(" AND	swk.SWK_BOOK_NO = 1 ").toString();
			} else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
				sql += new StringBuilder().append(" AND	swk.SWK_BOOK_NO = 2 ").toString();
			}
			// When a single currency is requested, only its journal lines are kept. With null, all
			// currencies are included and are merged later unless shown per currency.
			if (condition.getCurrency() != null) {
				sql += new StringBuilder().append(" AND	swk.SWK_CUR_CODE = ")
					.append(SQLUtil.getParam(condition.getCurrency().getCode())).toString();
			}

			DBUtil.execute(conn, sql);

			// Roll the amounts up into summary items, one level per pass, until nothing is left to sum
			int numSequence = 0;
			// Row count of the last roll-up pass. Zero ends the loop.
			int numKmkSumCount = 0;
			// Each pass takes the rows of the newest SEQUENCE, maps every item to its summary item
			// (kmksum.SUM_CODE) in the same organization, and inserts the grouped sums with
			// SEQUENCE + 1. Example: item A at 0 gives summary S1 at 1, then S2 at 2. When no row
			// has a summary parent found in KMK_MST, nothing is inserted and the loop stops.
			while (true) {
				sql = new StringBuilder().append(" INSERT INTO ").append(tempTableName).append(" ( ")
					.append(" KAI_CODE, ")
					.append(" DEP_CODE, ")
					.append(" KMK_CODE, ")
					.append(" SUM_KMK_CODE, ")
					.append(" GROUP1_CODE, ")
					.append(" GROUP2_CODE, ")
					.append(" GROUP3_CODE, ")
					.append(" PREVIOUS_BALANCE, ")
					.append(" PREVIOUS_BALANCE_G, ").toString();
				for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
					sql += new StringBuilder()
						.append(" TUKIDO_")
						.append(Integer.toString(monthCounter))
						.append(", ")
						.append(" TUKIDO_G_")
						.append(Integer.toString(monthCounter))
						.append(", ").toString();
				}
				// The new KMK_CODE is the summary item, and SUM_KMK_CODE records that item's own
				// parent. Sub-item and detail-item codes are not carried, so every row of an item
				// adds into one summary row.
				sql += new StringBuilder().append(" CUR_CODE, ").append(" SEQUENCE, ").append(" ROW_TYPE ").append(" ) ")
					.append(" SELECT ")
					.append(" tmp.KAI_CODE, ")
					.append(" tmp.DEP_CODE, ")
					.append(" kmksum.SUM_CODE, ")
					.append(" kmksum2.SUM_CODE, ")
					.append(" tmp.GROUP1_CODE, ")
					.append(" tmp.GROUP2_CODE, ")
					.append(" tmp.GROUP3_CODE, ")
					.append(" SUM( ")
					.append(" NVL(CASE ")
					.append(" WHEN kmk.DC_KBN = kmk2.DC_KBN THEN NVL(tmp.PREVIOUS_BALANCE, 0) ")
					.append(" ELSE -NVL(tmp.PREVIOUS_BALANCE, 0) ")
					.append(" END, 0) ")
					.append(" ), ")
					.append(" SUM( ").append(" NVL(CASE ").append(" WHEN kmk.DC_KBN = kmk2.DC_KBN THEN ")
					.append(" NVL(tmp.PREVIOUS_BALANCE_G, 0) ").append(" ELSE -NVL(tmp.PREVIOUS_BALANCE_G, 0) ")
					.append(" END, 0) ").append(" ), ").toString();
				for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
					sql += new StringBuilder()
						.append(" SUM( ")
						.append(" NVL(CASE ")
						.append(" WHEN kmk.DC_KBN = kmk2.DC_KBN THEN ")
						.append(" NVL(tmp.TUKIDO_")
						.append(Integer.toString(monthCounter))
						.append(", 0) ")
						.append(" ELSE ")
						.append(" -NVL(tmp.TUKIDO_").append(Integer.toString(monthCounter)).append(", 0) ")
						.append(" END, 0) ")
						.append(" ), ")
						.append(" SUM( ")
						.append(" NVL(CASE ")
						.append(" WHEN kmk.DC_KBN = kmk2.DC_KBN THEN ")
						.append(" NVL(tmp.TUKIDO_G_").append(Integer.toString(monthCounter)).append(", 0) ")
						.append(" ELSE ").append(" -NVL(tmp.TUKIDO_G_").append(Integer.toString(monthCounter))
						.append(", 0) ").append(" END, 0) ").append(" ), ").toString();
				}
				sql += new StringBuilder()
					.append(" tmp.CUR_CODE, ")
					.append(Integer.toString(numSequence + 1))
					.append(", ")
					.append(" 0 ")
					.append(" FROM ")
					.append(tempTableName)
					.append(" tmp ")
					.append(" INNER JOIN KMK_SUM_MST kmksum ")
					.append(" ON	tmp.KAI_CODE = kmksum.KAI_CODE ")
					.append(" AND	tmp.KMK_CODE = kmksum.KMK_CODE ")
					.append(" AND	kmksum.KMT_CODE = ")
					.append(SQLUtil.getParam(condition.getItemOrganization().getCode()))
					.append(" LEFT OUTER JOIN KMK_SUM_MST kmksum2 ")
					.append(" ON	kmksum.KAI_CODE = kmksum2.KAI_CODE ")
					.append(" AND	kmksum.KMT_CODE = kmksum2.KMT_CODE ")
					.append(" AND	kmksum.SUM_CODE = kmksum2.KMK_CODE ")
					.append(" INNER JOIN KMK_MST kmk ").append(" ON	tmp.KAI_CODE = kmk.KAI_CODE ")
					.append(" AND	tmp.KMK_CODE = kmk.KMK_CODE ")
					.append(" INNER JOIN KMK_MST kmk2 ").append(" ON	kmksum.KAI_CODE = kmk2.KAI_CODE ")
					.append(" AND	kmksum.SUM_CODE = kmk2.KMK_CODE ")
					.append(" WHERE	tmp.SEQUENCE = ").append(Integer.toString(numSequence)).append(" GROUP BY ")
					.append(" tmp.KAI_CODE, ")
					.append(" tmp.DEP_CODE, ")
					.append(" kmksum.SUM_CODE, ")
					.append(" kmksum2.SUM_CODE, ")
					.append(" tmp.GROUP1_CODE, ")
					.append(" tmp.GROUP2_CODE, ")
					.append(" tmp.GROUP3_CODE, ")
					.append(" tmp.CUR_CODE ").toString();
				// Stores the number of rows the insert wrote. That count decides whether another
				// pass is needed.
				numKmkSumCount = DBUtil.execute(conn, sql);
				if (numKmkSumCount == 0)
					break;
				numSequence++;

				// Stops after 100 passes with a TException. A summary definition that loops back
				// on itself would never produce an empty pass.
				if (numSequence == 100) {
					throw new TException("I00203", new Object[] { "C02019" });
				}
			}


			// Adds item totals over sub-item rows at sub-item or detail-item level. This runs
			// after the roll-up loop, so these SEQUENCE 1 rows are not summed into the hierarchy a
			// second time.
			if (ItemLevel.ITEM != condition.getItemLevel()) {
				sql = new StringBuilder().append(" INSERT INTO ").append(tempTableName).append(" ( ")
					.append(" KAI_CODE, ")
					.append(" DEP_CODE, ")
					.append(" KMK_CODE, ")
					.append(" GROUP1_CODE, ")
					.append(" GROUP2_CODE, ")
					.append(" GROUP3_CODE, ")
					.append(" PREVIOUS_BALANCE, ")
					.append(" PREVIOUS_BALANCE_G, ").toString();
				for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
					sql += new StringBuilder()
						.append(" TUKIDO_")
						.append(Integer.toString(monthCounter))
						.append(", ")
						.append(" TUKIDO_G_")
						.append(Integer.toString(monthCounter))
						.append(", ").toString();
				}
				sql += new StringBuilder().append(" CUR_CODE, ").append(" SEQUENCE, ").append(" ROW_TYPE ").append(" ) ")
					.append(" SELECT ")
					.append(" KAI_CODE, ")
					.append(" DEP_CODE, ")
					.append(" KMK_CODE, ")
					.append(" GROUP1_CODE, ")
					.append(" GROUP2_CODE, ")
					.append(" GROUP3_CODE, ")
					.append(" SUM(NVL(PREVIOUS_BALANCE, 0)), ")
					.append(" SUM(NVL(PREVIOUS_BALANCE_G, 0)), ").toString();
				for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
					sql += new StringBuilder()
						.append(" SUM(NVL(TUKIDO_").append(Integer.toString(monthCounter)).append(", 0)), ")
						.append(" SUM(NVL(TUKIDO_G_").append(Integer.toString(monthCounter)).append(", 0)), ")
						.toString();
				}
				sql += new StringBuilder()
					.append(" CUR_CODE, ")
					.append(" 1, ")
					.append(" 0 ")
					.append(" FROM ").append(tempTableName).append(" WHERE	SEQUENCE = 0 ")
					.append(" AND	HKM_CODE IS NOT NULL ")
					.append(" GROUP BY ")
					.append(" KAI_CODE, ")
					.append(" DEP_CODE, ")
					.append(" KMK_CODE, ")
					.append(" GROUP1_CODE, ")
					.append(" GROUP2_CODE, ")
					.append(" GROUP3_CODE, ")
					.append(" CUR_CODE ").toString();
				DBUtil.execute(conn, sql);
			}
			// At detail-item level, sub-item totals are also built from sequence-0 rows that carry
			// a detail code, grouped by sub-item with UKM_CODE left NULL.
			if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
				sql = new StringBuilder().append(" INSERT INTO ").append(tempTableName).append(" ( ")
					.append(" KAI_CODE, ")
					.append(" DEP_CODE, ")
					.append(" KMK_CODE, ")
					.append(" HKM_CODE, ")
					.append(" GROUP1_CODE, ")
					.append(" GROUP2_CODE, ")
					.append(" GROUP3_CODE, ")
					.append(" PREVIOUS_BALANCE, ")
					.append(" PREVIOUS_BALANCE_G, ").toString();
				for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
					sql += new StringBuilder()
						.append(" TUKIDO_")
						.append(Integer.toString(monthCounter))
						.append(", ")
						.append(" TUKIDO_G_")
						.append(Integer.toString(monthCounter))
						.append(", ").toString();
				}
				sql += new StringBuilder().append(" CUR_CODE, ").append(" SEQUENCE, ").append(" ROW_TYPE ").append(" ) ")
					.append(" SELECT ")
					.append(" KAI_CODE, ")
					.append(" DEP_CODE, ")
					.append(" KMK_CODE, ")
					.append(" HKM_CODE, ")
					.append(" GROUP1_CODE, ")
					.append(" GROUP2_CODE, ")
					.append(" GROUP3_CODE, ")
					.append(" SUM(NVL(PREVIOUS_BALANCE, 0)), ")
					.append(" SUM(NVL(PREVIOUS_BALANCE_G, 0)), ").toString();
				for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
					sql += new StringBuilder()
						.append(" SUM(NVL(TUKIDO_").append(Integer.toString(monthCounter)).append(", 0)), ")
						.append(" SUM(NVL(TUKIDO_G_").append(Integer.toString(monthCounter)).append(", 0)), ")
						.toString();
				}
				sql += new StringBuilder()
					.append(" CUR_CODE, ")
					.append(" 1, ")
					.append(" 0 ")
					.append(" FROM ").append(tempTableName).append(" WHERE	SEQUENCE = 0 ")
					.append(" AND	UKM_CODE IS NOT NULL ")
					.append(" GROUP BY ")
					.append(" KAI_CODE, ")
					.append(" DEP_CODE, ")
					.append(" KMK_CODE, ")
					.append(" HKM_CODE, ")
					.append(" GROUP1_CODE, ")
					.append(" GROUP2_CODE, ")
					.append(" GROUP3_CODE, ")
					.append(" CUR_CODE ").toString();
				DBUtil.execute(conn, sql);
			}

			// Per-currency rows, only where a foreign currency exists for the same key
			if (condition.isByCurrency()) {
				// Duplicates sequence-0 rows as ROW_TYPE 1, one per currency. This is done only
				// for key combinations where some sequence-0 row is in a currency other than the
				// account currency, so accounts booked only in that currency get no per-currency
				// lines.
				sql = new StringBuilder().append(" INSERT INTO ").append(tempTableName).append(" ( ")
					.append(" KAI_CODE, ")
					.append(" DEP_CODE, ")
					.append(" KMK_CODE, ")
					.append(" HKM_CODE, ")
					.append(" UKM_CODE, ")
					.append(" GROUP1_CODE, ")
					.append(" GROUP2_CODE, ")
					.append(" GROUP3_CODE, ")
					.append(" PREVIOUS_BALANCE, ")
					.append(" PREVIOUS_BALANCE_G, ").toString();
				for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
					sql += new StringBuilder()
						.append(" TUKIDO_")
						.append(Integer.toString(monthCounter))
						.append(", ")
						.append(" TUKIDO_G_")
						.append(Integer.toString(monthCounter))
						.append(", ").toString();
				}
				sql += new StringBuilder().append(" CUR_CODE, ").append(" SEQUENCE, ").append(" ROW_TYPE ").append(" ) ")
					.append(" SELECT ")
					.append(" KAI_CODE, ")
					.append(" DEP_CODE, ")
					.append(" KMK_CODE, ")
					.append(" HKM_CODE, ")
					.append(" UKM_CODE, ")
					.append(" GROUP1_CODE, ")
					.append(" GROUP2_CODE, ")
					.append(" GROUP3_CODE, ")
					.append(" SUM(NVL(PREVIOUS_BALANCE, 0)), ")
					.append(" SUM(NVL(PREVIOUS_BALANCE_G, 0)), ").toString();
				for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
					sql += new StringBuilder()
						.append(" SUM(NVL(TUKIDO_").append(Integer.toString(monthCounter)).append(", 0)), ")
						.append(" SUM(NVL(TUKIDO_G_").append(Integer.toString(monthCounter)).append(", 0)), ")
						.toString();
				}
				// Sequence 1 keeps these copies out of any roll-up. ROW_TYPE 1 lets the final
				// select keep their currency instead of merging them.
				sql += new StringBuilder()
					.append(" CUR_CODE, ")
					.append(" 1, ")
					.append(" 1 ")
					.append(" FROM ")
					.append(tempTableName)
					.append(" gl")
					.append(" WHERE	SEQUENCE = 0 ")
					.append(" AND EXISTS ( ")
					.append(" SELECT ")
					.append(" 1 ")
					.append(" FROM ")
					.append(" ")
					.append(tempTableName)
					.append(" tmpc ")
					.append(" WHERE	gl.KAI_CODE = tmpc.KAI_CODE ")
					.append(" AND	gl.DEP_CODE = tmpc.DEP_CODE ")
					.append(" AND	NVL(gl.GROUP1_CODE, ' ') = NVL(tmpc.GROUP1_CODE, ' ') ")
					.append(" AND	NVL(gl.GROUP2_CODE, ' ') = NVL(tmpc.GROUP2_CODE, ' ') ")
					.append(" AND	NVL(gl.GROUP3_CODE, ' ') = NVL(tmpc.GROUP3_CODE, ' ') ")
					.append(" AND	gl.KMK_CODE = tmpc.KMK_CODE ")
					.append(" AND	NVL(gl.HKM_CODE, ' ') = NVL(tmpc.HKM_CODE, ' ') ")
					.append(" AND	NVL(gl.UKM_CODE, ' ') = NVL(tmpc.UKM_CODE, ' ') ")
					.append(" AND   tmpc.SEQUENCE = 0 ")
					.append(" AND 	tmpc.CUR_CODE <> ")
					.append(SQLUtil.getParam(currency.getCode()))
					.append(" ) ")
					.append(" GROUP BY ")
					.append(" KAI_CODE, ")
					.append(" DEP_CODE, ")
					.append(" KMK_CODE, ")
					.append(" HKM_CODE, ")
					.append(" UKM_CODE, ")
					.append(" GROUP1_CODE, ")
					.append(" GROUP2_CODE, ")
					.append(" GROUP3_CODE, ")
					.append(" CUR_CODE ").toString();
				DBUtil.execute(conn, sql);
			}

			// Final read. ROW_TYPE 0 rows have currency and decimal digits forced to NULL so all
			// currencies merge into one total per key. ROW_TYPE 1 rows keep their currency. The
			// item name is the summary master's KOK_NAME.
			sql = new StringBuilder()
				.append(" SELECT ")
				.append(" tmp.KAI_CODE, ")
				.append(" tmp.DEP_CODE, ")
				.append(" bmn.DEP_NAME, ")
				.append(" tmp.GROUP1_CODE, ")
				.append(" tmp.GROUP2_CODE, ")
				.append(" tmp.GROUP3_CODE, ")
				.append(getManagementColumnName(managementConditions.get(0)
					.getManagementAngle()))
				.append(" GROUP1_NAME, ")
				.append(getManagementColumnName(managementConditions.get(1)
					.getManagementAngle()))
				.append(" GROUP2_NAME, ")
				.append(getManagementColumnName(managementConditions.get(2)
					.getManagementAngle()))
				.append(" GROUP3_NAME, ")
				.append(" kmksum.KMK_CODE, ")
				.append(" kmksum.KOK_NAME KMK_NAME, ")
				.append(" tmp.HKM_CODE, ").append(" hkm.HKM_NAME, ")
				.append(" tmp.UKM_CODE, ").append(" ukm.UKM_NAME, ").append(
					" CASE WHEN tmp.ROW_TYPE = 0 THEN NULL ELSE tmp.CUR_CODE END CUR_CODE, ").append(
					" CASE WHEN tmp.ROW_TYPE = 0 THEN NULL ELSE cur.DEC_KETA END DEC_KETA, ")
				.append(" SUM(NVL(PREVIOUS_BALANCE, 0)) PRE_BALANCE, ")
				.append(" SUM(NVL(PREVIOUS_BALANCE_G, 0)) PRE_BALANCE_G, ").toString();
			// Adds the opening balance to every month, so TUKIDO_n is the balance at the end of
			// month n. Example: an opening balance of 500 plus a cumulative 120 by month 3 gives
			// TUKIDO_3 = 620. Months after fiscalMonthTo therefore equal the opening balance
			// alone, and getDetail drops those.
			for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
				sql += new StringBuilder().append(" SUM(NVL(TUKIDO_").append(Integer.toString(monthCounter))
					.append(", 0) + NVL(PREVIOUS_BALANCE, 0)) TUKIDO_").append(Integer.toString(monthCounter))
					.append(", ")
					.append(" SUM(NVL(TUKIDO_G_").append(Integer.toString(monthCounter))
					.append(", 0) + NVL(PREVIOUS_BALANCE_G, 0)) TUKIDO_G_").append(Integer.toString(monthCounter))
					.append(", ").toString();
			}
			// Only items whose summary entry has HYJ_KBN = 1 appear, because of the inner join.
			// Name masters are outer-joined, so a missing name leaves NULL instead of dropping the
			// row.
			sql += new StringBuilder().append(" tmp.ROW_TYPE ")
				.append(" FROM ")
				.append(tempTableName)
				.append(" tmp ")
				.append(" INNER JOIN KMK_SUM_MST kmksum ").append(" ON	tmp.KAI_CODE = kmksum.KAI_CODE")
				.append(" AND	tmp.KMK_CODE = kmksum.KMK_CODE ").append(" AND	kmksum.KMT_CODE = ")
				.append(SQLUtil.getParam(condition.getItemOrganization().getCode())).append(" AND	kmksum.HYJ_KBN = 1 ")
				.append(" LEFT OUTER JOIN BMN_MST bmn ").append(" ON    tmp.KAI_CODE = bmn.KAI_CODE ")
				.append(" AND 	tmp.DEP_CODE = bmn.DEP_CODE ")
				.append(" LEFT OUTER JOIN CUR_MST cur ").append(" ON	tmp.KAI_CODE = cur.KAI_CODE ")
				.append(" AND	tmp.CUR_CODE = cur.CUR_CODE ").append(" LEFT OUTER JOIN HKM_MST hkm ")
				.append(" ON 	tmp.KAI_CODE = hkm.KAI_CODE ").append(" AND 	tmp.KMK_CODE = hkm.KMK_CODE ")
				.append(" AND	tmp.HKM_CODE = hkm.HKM_CODE ")
				.append(" LEFT OUTER JOIN UKM_MST ukm ").append(" ON	tmp.KAI_CODE = ukm.KAI_CODE ")
				.append(" AND	tmp.KMK_CODE = ukm.KMK_CODE ").append(" AND	tmp.HKM_CODE = ukm.HKM_CODE ")
				.append(" AND	tmp.UKM_CODE = ukm.UKM_CODE ")
				.append(getManagementJoinSql(managementConditions.get(0).getManagementAngle(),
					1))
				.append(getManagementJoinSql(managementConditions.get(1).getManagementAngle(),
					2))
				.append(getManagementJoinSql(managementConditions.get(2).getManagementAngle(),
					3))
				.append(" GROUP BY ")
				.append(" tmp.KAI_CODE, ")
				.append(" tmp.DEP_CODE, ")
				.append(" bmn.DEP_NAME, ")
				.append(" tmp.GROUP1_CODE, ")
				.append(" tmp.GROUP2_CODE, ")
				.append(" tmp.GROUP3_CODE, ")
				.append(getManagementColumnName(managementConditions.get(0)
					.getManagementAngle()))
				.append(", ")
				.append(getManagementColumnName(managementConditions.get(1)
					.getManagementAngle()))
				.append(", ")
				.append(getManagementColumnName(managementConditions.get(2)
					.getManagementAngle()))
				.append(", ")
				.append(" kmksum.KMK_CODE, ").append(" kmksum.KOK_NAME, ")
				.append(" tmp.HKM_CODE, ").append(" hkm.HKM_NAME, ")
				.append(" tmp.UKM_CODE, ").append(" ukm.UKM_NAME, ")
				.append(" kmksum.ODR, ").append(" CASE WHEN tmp.ROW_TYPE = 0 THEN NULL ELSE tmp.CUR_CODE END, ")
				.append(" CASE WHEN tmp.ROW_TYPE = 0 THEN NULL ELSE cur.DEC_KETA END, ").append(" tmp.ROW_TYPE ")
				.append(" ORDER BY ").append(" tmp.DEP_CODE, ").append(" tmp.GROUP1_CODE, ")
				.append(" tmp.GROUP2_CODE, ").append(" tmp.GROUP3_CODE, ").append(" kmksum.ODR, ")
				.append(" CASE WHEN tmp.HKM_CODE IS NULL THEN 0 ELSE 1 END, ").append(" tmp.HKM_CODE, ")
				.append(" CASE WHEN tmp.UKM_CODE IS NULL THEN 0 ELSE 1 END, ").append(" tmp.UKM_CODE, ")
				.append(" tmp.ROW_TYPE, ")
				.append(" CASE WHEN tmp.ROW_TYPE = 0 THEN NULL ELSE tmp.CUR_CODE END ").toString();

			// Maps the result and then closes the result set and statement. A failure in mapping
			// skips these closes, though the connection is still closed in finally.
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			book = mapping(condition, rs);
			DBUtil.close(rs);
			DBUtil.close(statement);

			// Calls flush on both work tables once the result has been mapped.
			DBUtil.flush(conn, workTableName);
			DBUtil.flush(conn, tempTableName);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return book;
	}

	/**
	 * Builds the setBalance condition from the transit condition. Filters are copied as they are.
	 * The date range is set to the single day on which the period begins, initial balances are
	 * requested, and occurrence and item summing are turned off. The work table name comes from
	 * the same setting call as in get, so both sides use the same table.
	 */
	protected BalanceGetterCondition toBalanceGetterCondition(BalanceTransitGetterCondition condition) {

		BalanceGetterCondition bgc = new BalanceGetterCondition();
		bgc.setCompany(condition.getCompany());

		CloseManager cm = getComponent(CloseManager.class);
		bgc.setDateFrom(cm.getDateBeginningOfPeriod(condition.getSlipDate(), condition.getCompany()));
		// From and to are the same date, so the range is that one day.
		bgc.setDateTo(bgc.getDateFrom());
		bgc.setOutputCondition(condition.getOutputCondition());
		bgc.setItemLevel(condition.getItemLevel());
		bgc.setItemOrganization(condition.getItemOrganization());

		bgc.setManagementAngleSearchConditions(condition.getManagementAngleSearchConditions());
		bgc.setEntry(condition.isEntry());
		bgc.setApprove(condition.isApprove());
		bgc.setSettlementStage(condition.getSettlementStage());
		bgc.setCurrency(condition.getCurrency());
		bgc.setAccountBook(condition.getAccountBook());
		bgc.setCurrencyType(condition.getCurrencyType());

		bgc.setOccurGet(false);
		bgc.setInitial(true);
		bgc.setItemSum(false);

		BalanceGetterSetting bgs = get(BalanceGetterSetting.class);
		String workTableName = bgs.getBalanceWorkTableName(condition);
		bgc.setWorkTableName(workTableName);

		return bgc;
	}

	/**
	 * Returns the SQL expression for an angle's display name, using the alias that
	 * getManagementJoinSql joins for that angle. The select and group-by lists both use it, so the
	 * two must stay in step. NONE gives the literal NULL, and any angle not listed gives an empty
	 * string.
	 */
	protected String getManagementColumnName(ManagementAngle managementAngle) {

		if (ManagementAngle.NONE == managementAngle) {
			return "NULL";
		} else if (ManagementAngle.DEPARTMENT == managementAngle) {
			return "gbmn.DEP_NAME";
		} else if (ManagementAngle.CUSTOMER == managementAngle) {
			return "gtri.TRI_NAME";
		} else if (ManagementAngle.SUMCUSTOMER == managementAngle) {
			return "gstri.TRI_NAME";
		} else if (ManagementAngle.EMPLOYEE == managementAngle) {
			return "gemp.EMP_NAME";
		} else if (ManagementAngle.MANAGEMENT1 == managementAngle) {
			return "gknr1.KNR_NAME_1";
		} else if (ManagementAngle.MANAGEMENT2 == managementAngle) {
			return "gknr2.KNR_NAME_2";
		} else if (ManagementAngle.MANAGEMENT3 == managementAngle) {
			return "gknr3.KNR_NAME_3";
		} else if (ManagementAngle.MANAGEMENT4 == managementAngle) {
			return "gknr4.KNR_NAME_4";
		} else if (ManagementAngle.MANAGEMENT5 == managementAngle) {
			return "gknr5.KNR_NAME_5";
		} else if (ManagementAngle.MANAGEMENT6 == managementAngle) {
			return "gknr6.KNR_NAME_6";
		} else {
			return "";
		}
	}

	/**
	 * Returns a LEFT OUTER JOIN of the angle's master on tmp.GROUP<index>_CODE. Example: CUSTOMER
	 * with index 2 joins TRI_MST gtri on tmp.GROUP2_CODE = gtri.TRI_CODE. NONE and unlisted angles
	 * add nothing. The alias is fixed per angle, so two slots with the same angle would repeat an
	 * alias.
	 */
	protected String getManagementJoinSql(ManagementAngle managementAngle, int index) {

		if (ManagementAngle.NONE == managementAngle) {
			return "";
		} else if (ManagementAngle.DEPARTMENT == managementAngle) {
			return " LEFT OUTER JOIN BMN_MST gbmn " + " ON	tmp.KAI_CODE = gbmn.KAI_CODE " + " AND	tmp.GROUP"
				+ Integer.toString(index) + "_CODE = gbmn.DEP_CODE ";
		} else if (ManagementAngle.CUSTOMER == managementAngle) {
			return " LEFT OUTER JOIN TRI_MST gtri " + " ON	tmp.KAI_CODE = gtri.KAI_CODE " + " AND	tmp.GROUP"
				+ Integer.toString(index) + "_CODE = gtri.TRI_CODE ";
		} else if (ManagementAngle.SUMCUSTOMER == managementAngle) {
			return " LEFT OUTER JOIN TRI_MST gstri " + " ON	tmp.KAI_CODE = gstri.KAI_CODE " + " AND	tmp.GROUP"
				+ Integer.toString(index) + "_CODE = gstri.TRI_CODE ";
		} else if (ManagementAngle.EMPLOYEE == managementAngle) {
			return " LEFT OUTER JOIN EMP_MST gemp " + " ON	tmp.KAI_CODE = gemp.KAI_CODE " + " AND	tmp.GROUP"
				+ Integer.toString(index) + "_CODE = gemp.EMP_CODE ";
		} else if (ManagementAngle.MANAGEMENT1 == managementAngle) {
			return " LEFT OUTER JOIN KNR1_MST gknr1 " + " ON	tmp.KAI_CODE = gknr1.KAI_CODE " + " AND	tmp.GROUP"
				+ Integer.toString(index) + "_CODE = gknr1.KNR_CODE_1 ";
		} else if (ManagementAngle.MANAGEMENT2 == managementAngle) {
			return " LEFT OUTER JOIN KNR2_MST gknr2 " + " ON	tmp.KAI_CODE = gknr2.KAI_CODE " + " AND	tmp.GROUP"
				+ Integer.toString(index) + "_CODE = gknr2.KNR_CODE_2 ";
		} else if (ManagementAngle.MANAGEMENT3 == managementAngle) {
			return " LEFT OUTER JOIN KNR3_MST gknr3 " + " ON	tmp.KAI_CODE = gknr3.KAI_CODE " + " AND	tmp.GROUP"
				+ Integer.toString(index) + "_CODE = gknr3.KNR_CODE_3 ";
		} else if (ManagementAngle.MANAGEMENT4 == managementAngle) {
			return " LEFT OUTER JOIN KNR4_MST gknr4 " + " ON	tmp.KAI_CODE = gknr4.KAI_CODE " + " AND	tmp.GROUP"
				+ Integer.toString(index) + "_CODE = gknr4.KNR_CODE_4 ";
		} else if (ManagementAngle.MANAGEMENT5 == managementAngle) {
			return " LEFT OUTER JOIN KNR5_MST gknr5 " + " ON	tmp.KAI_CODE = gknr5.KAI_CODE " + " AND	tmp.GROUP"
				+ Integer.toString(index) + "_CODE = gknr5.KNR_CODE_5 ";
		} else if (ManagementAngle.MANAGEMENT6 == managementAngle) {
			return " LEFT OUTER JOIN KNR6_MST gknr6 " + " ON	tmp.KAI_CODE = gknr6.KAI_CODE " + " AND	tmp.GROUP"
				+ Integer.toString(index) + "_CODE = gknr6.KNR_CODE_6 ";
		} else {
			return "";
		}
	}

	/**
	 * Reads the ordered rows and feeds each one into two books: the returned book holds months 1–6
	 * and bookSecondHalf holds months 7–12. Second-half pages are appended to the returned book
	 * after each header group, but only when the slip falls in the second half of a monthly
	 * report.
	 */
	protected BalanceTransitBook mapping(BalanceTransitGetterCondition condition, ResultSet rs) throws Exception {

		BalanceTransitBook book = new BalanceTransitBook();
		book.setCondition(condition);
		// The page row limit starts at pageRowNo. It is cut by 2 when a third angle is active, or
		// else by 1 when a second is active. Example: pageRowNo 40 with three angles gives 38. A
		// pageRowNo of 0 is left unchanged.
		book.setMaxRowCount(condition.getPageRowNo());
		if (condition.getPageRowNo() != 0) {
			List<ManagementAngleSearchCondition> angles = condition.getManagementAngleSearchConditions();
			if (angles != null && angles.size() > 2
				&& ManagementAngle.NONE != angles.get(2).getManagementAngle()) {
				book.setMaxRowCount(condition.getPageRowNo() - 2);
			} else if (angles != null && angles.size() > 1 && ManagementAngle.NONE != angles.get(1)
				.getManagementAngle()) {
				book.setMaxRowCount(condition.getPageRowNo() - 1);
			}
		}
		// The second-half book uses the same row limit as the first half.
		BalanceTransitBook bookSecondHalf = new BalanceTransitBook();
		bookSecondHalf.setMaxRowCount(book.getMaxRowCount());

		CloseManager cm = getComponent(CloseManager.class);

		Date dateBeginningOfPeriod = cm.getDateBeginningOfPeriod(condition.getSlipDate(), condition.getCompany());

		String depCode = null;
		String group1Code = null;
		String group2Code = null;
		String group3Code = null;

		boolean isSecondHalf = false;
		int fiscalMonthTo = cm.getFiscalMonth(condition.getSlipDate(), condition.getCompany());

		// Only a monthly term with a fiscal month after 6 needs second-half pages. For example,
		// fiscal month 8 sets the flag and month 5 does not.
		if (SettlementTerm.MONTH == condition.getSettlementTerm() && fiscalMonthTo > 6) {
			isSecondHalf = true;

		}
		while (true) {
			if (!rs.next()) {
				// At the end of the rows, the last group's second-half pages are appended after
				// its first-half pages.
				if (isSecondHalf) {
					for (LedgerSheet sheet : bookSecondHalf.getSheet()) {
						book.addSheet(sheet);
					}
				}
				break;
			}

			// A new header starts when any of the department or three group codes differs from the
			// previous row's. The codes are compared after Util.avoidNullNT on both sides. On the
			// first row the stored codes are still null, so a header is always created.
			if (!(Util.avoidNullNT(rs.getString("DEP_CODE")).equals(depCode)
				&& Util.avoidNullNT(rs.getString("GROUP1_CODE")).equals(group1Code)
				&& Util.avoidNullNT(rs.getString("GROUP2_CODE")).equals(group2Code) && Util.avoidNullNT(
				rs.getString("GROUP3_CODE")).equals(group3Code))) {

				// Before the first header, depCode is null and nothing is pending. After that, the
				// previous group's second-half pages are moved into the book and a fresh
				// second-half book is started.
				if (null != depCode && isSecondHalf) {
					for (LedgerSheet sheet : bookSecondHalf.getSheet()) {
						book.addSheet(sheet);
					}
					bookSecondHalf = new BalanceTransitBook();
					bookSecondHalf.setMaxRowCount(book.getMaxRowCount());
				}
				BalanceTransitHeader header = getHeader(rs, dateBeginningOfPeriod, condition, true);
				book.addHeader(header);
				header = getHeader(rs, dateBeginningOfPeriod, condition, false);
				bookSecondHalf.addHeader(header);
			}

			// Total rows become one detail per half. Per-currency rows become a pair:
			// foreign-currency amounts then key-currency amounts. The pair is passed as one list
			// through addDetailsWhenNoSpaceThenNewPage in each book.
			if (rs.getInt("ROW_TYPE") == 0) {
				BalanceTransitDetail detail = getDetail(rs, fiscalMonthTo, false, true);
				book.addDetail(detail);
				detail = getDetail(rs, fiscalMonthTo, false, false);
				bookSecondHalf.addDetail(detail);
			} else {
				List<LedgerSheetDetail> list = new ArrayList<LedgerSheetDetail>();
				list.add(getDetail(rs, fiscalMonthTo, true, true));
				list.add(getDetail(rs, fiscalMonthTo, false, true));
				book.addDetailsWhenNoSpaceThenNewPage(list);

				list = new ArrayList<LedgerSheetDetail>();
				list.add(getDetail(rs, fiscalMonthTo, true, false));
				list.add(getDetail(rs, fiscalMonthTo, false, false));
				bookSecondHalf.addDetailsWhenNoSpaceThenNewPage(list);
			}

			// Stores this row's normalized codes for the header comparison on the next row.
			depCode = Util.avoidNullNT(rs.getString("DEP_CODE"));
			group1Code = Util.avoidNullNT(rs.getString("GROUP1_CODE"));
			group2Code = Util.avoidNullNT(rs.getString("GROUP2_CODE"));
			group3Code = Util.avoidNullNT(rs.getString("GROUP3_CODE"));
		}
		return book;
	}

	/**
	 * Builds a page header for one department and group combination. The year is taken from the
	 * period start. For a monthly term it also sets six year-month labels: months 0–5 from the
	 * period start for the first half, or months 6–11 for the second. Labels after the slip's
	 * month are empty strings. Example: an April start with a June slip gives the first half Apr,
	 * May, Jun, "", "", "".
	 */
	protected BalanceTransitHeader getHeader(ResultSet rs, Date dateBeginningOfPeriod,
		BalanceTransitGetterCondition condition, boolean isFirstHalf) throws Exception {
		BalanceTransitHeader header = new BalanceTransitHeader();
		header.setYear(DateUtil.getYear(dateBeginningOfPeriod));
		if (SettlementTerm.MONTH == condition.getSettlementTerm()) {
			String toDate = DateUtil.toYMString(condition.getSlipDate());
			String[] month = new String[6];
			if (isFirstHalf) {
				for (int monthCount = 0; monthCount < 6; monthCount++) {
					String date = DateUtil.toYMString(DateUtil.addMonth(dateBeginningOfPeriod, monthCount));
					// Plain string comparison of the two formatted year-month values decides
					// whether the month is shown.
					if (toDate.compareTo(date) >= 0) {
						month[monthCount] = date;
					} else {
						month[monthCount] = "";
					}
				}
			} else {
				for (int monthCount = 0; monthCount < 6; monthCount++) {
					String date = DateUtil.toYMString(DateUtil.addMonth(dateBeginningOfPeriod, monthCount + 6));
					if (toDate.compareTo(date) >= 0) {
						month[monthCount] = date;
					} else {
						month[monthCount] = "";
					}
				}
			}
			header.setMonth(month);
		}
		header.setDepartmentCode(rs.getString("DEP_CODE"));
		header.setDepartmentName(rs.getString("DEP_NAME"));
		header.setManagementAngle1Code(rs.getString("GROUP1_CODE"));
		header.setManagementAngle1Name(rs.getString("GROUP1_NAME"));
		header.setManagementAngle2Code(rs.getString("GROUP2_CODE"));
		header.setManagementAngle2Name(rs.getString("GROUP2_NAME"));
		header.setManagementAngle3Code(rs.getString("GROUP3_CODE"));
		header.setManagementAngle3Name(rs.getString("GROUP3_NAME"));
		header.setFirstHalf(isFirstHalf);
		return header;
	}

	/**
	 * Builds one detail line. For total rows the type follows the deepest code present: detail
	 * item, then sub-item, then item. For per-currency rows the flag picks Currency or
	 * KeyCurrency.
	 */
	protected BalanceTransitDetail getDetail(ResultSet rs, int toMonth, boolean isForeignCurrency, boolean isFirstHalf)
		throws Exception {

		BalanceTransitDetail detail = new BalanceTransitDetail();

		if (rs.getInt("ROW_TYPE") == 0) {
			if (!Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {
				detail.setRowType(RowType.DetailItem);
			} else if (!Util.isNullOrEmpty(rs.getString("HKM_CODE"))) {
				detail.setRowType(RowType.SubItem);
			} else {
				detail.setRowType(RowType.Item);
			}
		} else {
			if (isForeignCurrency) {
				detail.setRowType(RowType.Currency);
			} else {
				detail.setRowType(RowType.KeyCurrency);
			}
		}
		detail.setItemCode(rs.getString("KMK_CODE"));
		detail.setItemName(rs.getString("KMK_NAME"));
		detail.setSubItemCode(rs.getString("HKM_CODE"));
		detail.setSubItemName(rs.getString("HKM_NAME"));
		detail.setDetailItemCode(rs.getString("UKM_CODE"));
		detail.setDetailItemName(rs.getString("UKM_NAME"));

		BigDecimal[] amount = new BigDecimal[12];

		// The foreign flag selects the _G balance and month columns. Months after toMonth are set
		// to null, which discards the opening balance the query added to those columns.
		if (isForeignCurrency) {
			detail.setPreBalance(rs.getBigDecimal("PRE_BALANCE_G"));
			for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
				if (monthCounter <= toMonth) {
					amount[monthCounter - 1] = rs.getBigDecimal(new StringBuilder().append("TUKIDO_G_")
						.append(Integer.toString(monthCounter)).toString());
				} else {
					amount[monthCounter - 1] = null;
				}
			}
		} else {
			detail.setPreBalance(rs.getBigDecimal("PRE_BALANCE"));
			for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
				if (monthCounter <= toMonth) {
					amount[monthCounter - 1] = rs.getBigDecimal(new StringBuilder().append("TUKIDO_")
						.append(Integer.toString(monthCounter)).toString());
				} else {
					amount[monthCounter - 1] = null;
				}
			}
		}
		// All twelve amounts are set for both halves; only the first-half flag differs between the
		// two copies.
		detail.setAmount(amount);

		detail.setCurrencyCode(rs.getString("CUR_CODE"));
		// For total rows DEC_KETA is SQL NULL, and JDBC getInt returns 0 for it. CUR_CODE is
		// likewise null on those rows.
		detail.setDecimalPoint(rs.getInt("DEC_KETA"));
		detail.setFirstHalf(isFirstHalf);
		return detail;
	}

}
