package jp.co.zaltefen.trans2.pc.model.balance;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.pc.common.db.PC_TransSQLUtil;
import jp.co.zaltefen.trans2.pc.difine.AutoJournalItemAccount;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.journal.AutoJournalItem;
import jp.co.zaltefen.trans2.pc.model.journal.AutoJournalItemManager;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;

/**
 * Implements BalanceGetter by writing results into T_PC_BALANCE_WORK instead of returning them, so
 * a caller reads that table after setBalance has finished.
 */
public class BalanceGetterImpl extends TModel implements BalanceGetter {

	/** When on, the opening balance also includes transferred journal lines from earlier months of the fiscal year */
	boolean isPCBalanceTransferred = ServerConfig.isFlagOn("trans.PC0300.pc.balance.transferred");


	/**
	 * Runs a fixed order of INSERT ... SELECT statements, each one switched on by a field of the
	 * condition. The DELETE must run first and the item-sum rollup last, because the rollup reads
	 * rows that the earlier inserts wrote with SEQUENCE 0. Every step builds its SQL as a plain
	 * string, so the columns in each SELECT list must stay in the same order and count as the
	 * INSERT column list above them.
	 */
	@Override
	public void setBalance(BalanceGetterCondition param) throws TException {
		String sql = null;
		// The single connection for every statement in this method; the finally block closes it
		// whether the method returns or throws.
		Connection conn = DBUtil.getConnection();

		try {
			// Always work with exactly three segment conditions; missing ones are filled with empty conditions
			List<SegmentAngleSearchCondition> segmentConditions = new ArrayList<SegmentAngleSearchCondition>();

			// Pads or trims the caller's list to exactly three entries, so that get(0), get(1) and
			// get(2) below never go out of range. For example, a list with one condition gives
			// that condition followed by two new default conditions, and a list with five keeps
			// only the first three.
			for (int i = 0; i < 3; i++) {

				if (param.getSegmentAngleSearchConditions() == null ||
					param.getSegmentAngleSearchConditions().isEmpty() ||
					param.getSegmentAngleSearchConditions().size() <= i) {

					segmentConditions.add(new SegmentAngleSearchCondition());
				} else {

					segmentConditions.add(param.getSegmentAngleSearchConditions().get(i));
				}
			}

			// Clears every row, including rows left by an earlier call, so that the rollup and the
			// caller see only what this call inserts.
			sql = " DELETE FROM T_PC_BALANCE_WORK ";
			DBUtil.execute(conn, sql);

			CloseManager cm = getComponent(CloseManager.class);
			// The fiscal year comes from dateFrom alone, and every query below filters on that one
			// year. Only the month numbers of dateTo are used, so both dates are expected to fall
			// in the same fiscal year.
			int numFromMonthNendo = cm.getFiscalYear(param.getDateFrom(), param.getCompany());
			int numFromMonthTukido = cm.getFiscalMonth(param.getDateFrom(), param.getCompany());
			int numToMonthTukido = cm.getFiscalMonth(param.getDateTo(), param.getCompany());

			// First insert: one row per PC_KRZ_ZAN record, holding the opening balance and the
			// debit and credit summed across the requested months. ROW_TYPE and SEQUENCE are both
			// 0.
			sql = " INSERT INTO T_PC_BALANCE_WORK ( " +
			" KAI_CODE, " +
			" DEP_CODE, " +
			" KEIJYO_DEP_CODE, " +
			" KMK_CODE, " +
			"	 HKM_CODE, " +
			"	 UKM_CODE, " +
			" SUM_KMK_CODE, " +
			" GROUP1_CODE, " +
			" GROUP2_CODE, " +
			" GROUP3_CODE, " +
			" PREVIOUS_BALANCE, " +
			" DEBIT, " +
			" CREDIT, " +
			" ROW_TYPE, " +
			"	 SEQUENCE " +
			" ) " +
			" SELECT " +
			SQLUtil.getParam(param.getCompany().getCode()) + ", ";

			// With an output condition, DEP_CODE takes the EVK_MST level column chosen by
			// getLevel() and KEIJYO_DEP_CODE keeps the posting department. Without one, both
			// columns hold KRZ_DEP_CODE.
			if (param.getPcCompanyOutputCondition() != null) {
				sql += " dpk.DPK_LVL_" + param.getPcCompanyOutputCondition().getLevel() + ", " + " dpk.DPK_DEP_CODE, ";
			}
			else {
				sql += " zan.KRZ_DEP_CODE, zan.KRZ_DEP_CODE,";
			}

			sql += " zan.KRZ_KMK_CODE, ";

			// The item level sets how fine the rows are. ITEM nulls both the sub-item and the
			// detail-item code, DETAILITEM keeps both, and any other level keeps only the sub-item
			// code.
			if (param.getItemLevel() == ItemLevel.ITEM) {
				sql += " NULL, ";
			} else {
				sql += " zan.KRZ_HKM_CODE, ";
			}

			if (param.getItemLevel() != ItemLevel.DETAILITEM) {
				sql += " NULL, ";
			} else {
				sql += " zan.KRZ_UKM_CODE, ";
			}

			// The KMKSUM alias is supplied by the PC_KMK_SUM_MST join, which is added only when an
			// item organization is given.
			if (param.isItemSum()) {
				sql += " KMKSUM.sum_code, ";
			} else {
				sql += " NULL, ";
			}

			// Each of the three group columns becomes the source column for its segment angle, or
			// the literal NULL for NONE.
			sql += getSumGroupColumnKrz(segmentConditions.get(0).getSegmentAngle()) + ", " +
					getSumGroupColumnKrz(segmentConditions.get(1).getSegmentAngle()) + ", " +
					getSumGroupColumnKrz(segmentConditions.get(2).getSegmentAngle()) + ", ";

			// Opening balance: start-of-year balance for the first month, otherwise the previous month's closing balance
			if (numFromMonthTukido == 1) {
				// Example: a start month of 4 reads zan.KRZ_ZAN_3, the closing balance of month 3.
				// A start month of 1 has no earlier month column and reads KRZ_STR_SUM.
				sql += " zan.KRZ_STR_SUM, ";
			} else {
				sql += " zan.KRZ_ZAN_" + Integer.toString(numFromMonthTukido - 1) + ", ";
			}

			// Builds one sum expression across the month columns. For months 4 to 6 it gives
			// zan.KRZ_DR_4 + zan.KRZ_DR_5 + zan.KRZ_DR_6. When the end month is not after the
			// start month, the loop adds nothing and only the start month is read.
			sql += " zan.KRZ_DR_" + Integer.valueOf(numFromMonthTukido).toString();
			if (numFromMonthTukido != numToMonthTukido) {
				for (int numSequence = numFromMonthTukido + 1; numSequence <= numToMonthTukido; numSequence++) {
					sql += " + zan.KRZ_DR_" + Integer.toString(numSequence);
				}
			}
			sql += ", ";

			// The same month-by-month sum as the debit expression above, applied to the KRZ_CR_
			// columns.
			sql += " zan.KRZ_CR_" + Integer.toString(numFromMonthTukido);
			if (numFromMonthTukido != numToMonthTukido) {
				for (int numSequence = numFromMonthTukido + 1; numSequence <= numToMonthTukido; numSequence++) {
					sql += " + zan.KRZ_CR_" + Integer.toString(numSequence);
				}
			}

			// The two literal zeros fill ROW_TYPE and SEQUENCE. SEQUENCE 0 marks the base level
			// that the item-sum rollup starts from.
			sql += ", " +
					" 0, " +
					" 0 " +
					" FROM " +
					" PC_KRZ_ZAN zan " +
					" INNER JOIN PC_KMK_MST kmk " +
					" ON    zan.KAI_CODE = kmk.KAI_CODE " +
					" AND   zan.KRZ_KMK_CODE = kmk.KMK_CODE ";

			// Being an inner join, this drops any balance whose department has no EVK_MST row. The
			// text from getPcCompanyOutputConditionStatement is placed straight after the ON
			// clause, so it must begin with its own AND or join keyword.
			if (param.getPcCompanyOutputCondition() != null) {

				sql +=
				" INNER JOIN EVK_MST dpk " +
				" ON	zan.KAI_CODE = dpk.KAI_CODE " +
				" AND	zan.KRZ_DEP_CODE = dpk.DPK_DEP_CODE " +

				PC_TransSQLUtil.getPcCompanyOutputConditionStatement(param.getPcCompanyOutputCondition());
			}

			// Also an inner join, so when an organization is given, only items listed in it under
			// that KMT_CODE are kept.
			if (!Util.isNullOrEmpty(param.getPcItemOrganization())) {

				sql += " INNER JOIN PC_KMK_SUM_MST kmksum " +
				" ON    zan.KAI_CODE = kmksum.KAI_CODE " +
				" AND   zan.KRZ_KMK_CODE = kmksum.KMK_CODE " +
				" AND   kmksum.KMT_CODE = " + SQLUtil.getParam(param.getPcItemOrganization().getCode());
			}

			sql += " WHERE zan.KAI_CODE = " + SQLUtil.getParam(param.getCompany().getCode()) +
					" AND   zan.KRZ_NENDO = " + Integer.toString(numFromMonthNendo);

			// Every fragment added here starts with AND, which is why it can be placed straight
			// after the WHERE clause above. An empty string adds no filter.
			String strSQLZanComWhere = "";

			strSQLZanComWhere += getSumGroupWhereKrz(segmentConditions.get(0));

			strSQLZanComWhere += getSumGroupWhereKrz(segmentConditions.get(1));

			strSQLZanComWhere += getSumGroupWhereKrz(segmentConditions.get(2));

			// OWN keeps adjustment kinds 0 and 1, and IFRS keeps 0 and 2. Any other account book
			// value adds no condition, so all kinds are included.
			if (AccountBook.OWN == param.getAccountBook()) {
				strSQLZanComWhere += " AND	zan.KRZ_ADJ_KBN IN (0, 1) ";
			} else if (AccountBook.IFRS == param.getAccountBook()) {
				strSQLZanComWhere += " AND	zan.KRZ_ADJ_KBN IN (0, 2) ";
			}
			// KEY selects book 1 and FUNCTIONAL selects book 2. Any other currency type leaves
			// both books in the result.
			if (CurrencyType.KEY == param.getCurrencyType()) {
				strSQLZanComWhere += " AND	zan.KRZ_BOOK_NO = 1 ";
			} else if (CurrencyType.FUNCTIONAL == param.getCurrencyType()) {
				strSQLZanComWhere += " AND	zan.KRZ_BOOK_NO = 2 ";
			}
			if (!Util.isNullOrEmpty(param.getPcCompanyCode())) {
				strSQLZanComWhere += " AND	zan.KRZ_DEP_CODE = " + SQLUtil.getParam(param.getPcCompanyCode());
			}
			// Applies a lower bound over the combined item, sub-item and detail-item key. Example:
			// with from-item A and from-sub-item S, a row of item B passes, and a row of item A
			// passes only when its sub-item is S or later. Giving a detail-item code narrows
			// further within A and S in the same way.
			if (!Util.isNullOrEmpty(param.getItemFrom())) {
				strSQLZanComWhere += " AND	zan.KRZ_KMK_CODE >= " + SQLUtil.getParam(param.getItemFrom().getCode());

				if (!Util.isNullOrEmpty(param.getItemFrom().getSubItemCode())) {
					strSQLZanComWhere += " AND	NOT (zan.KRZ_KMK_CODE = " + SQLUtil.getParam(param.getItemFrom().getCode()) +
					" AND 	zan.KRZ_HKM_CODE < " + SQLUtil.getParam(param.getItemFrom().getSubItemCode()) + ") ";

					if (!Util.isNullOrEmpty(param.getItemFrom().getDetailItemCode())) {
						strSQLZanComWhere += " AND 	NOT (zan.KRZ_KMK_CODE = " + SQLUtil.getParam(param.getItemFrom().getCode()) +
						" AND 	zan.KRZ_HKM_CODE = " + SQLUtil.getParam(param.getItemFrom().getSubItemCode()) +
						" AND 	zan.KRZ_UKM_CODE < " + SQLUtil.getParam(param.getItemFrom().getDetailItemCode()) + ") ";
					}
				}
			}

			// The upper bound follows the same pattern with the comparisons reversed. Rows of the
			// to-item are cut off after the given sub-item, and after the given detail item when
			// one is set.
			if (!Util.isNullOrEmpty(param.getItemTo())) {
				strSQLZanComWhere += " AND	zan.KRZ_KMK_CODE <= " + SQLUtil.getParam(param.getItemTo().getCode());

				if (!Util.isNullOrEmpty(param.getItemTo().getSubItemCode())) {
					strSQLZanComWhere +=
					" AND 	NOT (zan.KRZ_KMK_CODE = " + SQLUtil.getParam(param.getItemTo().getCode()) +
					" AND 	zan.KRZ_HKM_CODE > " + SQLUtil.getParam(param.getItemTo().getSubItemCode()) + ") ";

					if (!Util.isNullOrEmpty(param.getItemTo().getDetailItemCode())) {
						strSQLZanComWhere += " AND	NOT (zan.KRZ_KMK_CODE = " + SQLUtil.getParam(param.getItemTo().getCode()) +
						" AND 	zan.KRZ_HKM_CODE = " + SQLUtil.getParam(param.getItemTo().getSubItemCode()) +
						" AND 	zan.KRZ_UKM_CODE > " + SQLUtil.getParam(param.getItemTo().getDetailItemCode()) + ") ";
					}
				}
			}

			// Starts from the always-false 1 = 2 so that each picked item can be added with OR.
			// Example: items X, and Y with sub-item Z, give AND (1 = 2 OR (KMK = X) OR (KMK = Y
			// AND HKM = Z)). The result is combined with AND, so picked items must also satisfy
			// the from and to bounds.
			if ((param.getOptionalItems() != null) && !param.getOptionalItems().isEmpty()) {

				strSQLZanComWhere += " AND	(1 = 2 ";

				for (PcItem item : param.getOptionalItems()) {

					strSQLZanComWhere += " OR	(zan.KRZ_KMK_CODE = " + SQLUtil.getParam(item.getCode());

					if ((item.getSubItem() != null) && !Util.isNullOrEmpty(item.getSubItem().getCode())) {
						strSQLZanComWhere += " AND	zan.KRZ_HKM_CODE = " + SQLUtil.getParam(item.getSubItem().getCode());

						if ((item.getSubItem().getDetailItem() != null) && !Util.isNullOrEmpty(item.getSubItem()
							.getDetailItem()
							.getCode())) {
							strSQLZanComWhere += " AND	zan.KRZ_UKM_CODE = " +
												SQLUtil.getParam(item.getSubItem().getDetailItem().getCode());
						}
					}
					strSQLZanComWhere += ")";
				}
				strSQLZanComWhere += ") ";
			}

			sql += strSQLZanComWhere;

			// Runs the opening-balance insert. Each DBUtil.execute call sends the statement on the
			// shared connection.
			DBUtil.execute(conn, sql);

			// Controlled by the server flag. It adds the settled journal lines of earlier months
			// in the same fiscal year to PREVIOUS_BALANCE as separate rows, leaving DEBIT and
			// CREDIT at 0.
			if (isPCBalanceTransferred) {

				sql = " INSERT INTO T_PC_BALANCE_WORK ( " +
				" KAI_CODE, " +
				" DEP_CODE, " +
				" KEIJYO_DEP_CODE, " +
				" KMK_CODE, " +
				"	 HKM_CODE, " +
				"	 UKM_CODE, " +
				" SUM_KMK_CODE, " +
				" GROUP1_CODE, " +
				" GROUP2_CODE, " +
				" GROUP3_CODE, " +
				" PREVIOUS_BALANCE, " +
				" DEBIT, " +
				" CREDIT, " +
				" ROW_TYPE, " +
				"	 SEQUENCE " +
				" ) " +
				" SELECT " +
				SQLUtil.getParam(param.getCompany().getCode()) + ", ";

				// Uses the same department and level choice as the balance insert, with the SWK_
				// columns in place of KRZ_.
				if (param.getPcCompanyOutputCondition() != null) {

					sql += " dpk.DPK_LVL_" + param.getPcCompanyOutputCondition().getLevel() + ", " +
					" dpk.DPK_DEP_CODE, ";
				} else {
					sql += " swk.SWK_DEP_CODE, swk.SWK_DEP_CODE,";
				}

				sql += " swk.SWK_KMK_CODE, ";

				if (param.getItemLevel() == ItemLevel.ITEM) {
					sql += " NULL, ";
				} else {
					sql += " swk.SWK_HKM_CODE, ";
				}

				if (param.getItemLevel() != ItemLevel.DETAILITEM) {
					sql += " NULL, ";
				} else {
					sql += " swk.SWK_UKM_CODE, ";
				}

				if (param.isItemSum()) {
					sql += " KMKSUM.sum_code, ";
				} else {
					sql += " NULL, ";
				}

				// The signed amount is positive when the line's side matches the item's DC_KBN and
				// negative otherwise. For example, a credit line of 100 on an item whose DC_KBN
				// marks debit adds -100 to the opening balance.
				sql += getSumGroupColumnSwk(segmentConditions.get(0).getSegmentAngle()) + ", " +
					getSumGroupColumnSwk(segmentConditions.get(1).getSegmentAngle()) + ", " +
					getSumGroupColumnSwk(segmentConditions.get(2).getSegmentAngle()) + ", " +

					" CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END, " +
					" 0, " +
					" 0, " +
					" 0, " +
					" 0 " +
					" FROM " +
					" PC_SWK_DTL swk " +
					" INNER JOIN PC_KMK_MST kmk " +
					" ON    swk.KAI_CODE = kmk.KAI_CODE " +
					" AND   swk.SWK_KMK_CODE = kmk.KMK_CODE ";

				if (param.getPcCompanyOutputCondition() != null) {

					sql += " INNER JOIN EVK_MST dpk " +
					" ON	swk.KAI_CODE = dpk.KAI_CODE " +
					" AND	swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE " +

					PC_TransSQLUtil.getPcCompanyOutputConditionStatement(param.getPcCompanyOutputCondition());
				}

				if (!Util.isNullOrEmpty(param.getPcItemOrganization())) {

					sql += " INNER JOIN PC_KMK_SUM_MST kmksum " +
						" ON    swk.KAI_CODE = kmksum.KAI_CODE " +
						" AND   swk.SWK_KMK_CODE = kmksum.KMK_CODE " +
						" AND   kmksum.KMT_CODE = " + SQLUtil.getParam(param.getPcItemOrganization().getCode());
				}

				// Example: a start month of 4 takes lines from months 1 to 3 that have SWK_KSN_KBN
				// = 1. Lines from the start month onward are already inside the period totals.
				sql += " WHERE swk.KAI_CODE = " + SQLUtil.getParam(param.getCompany().getCode()) +
					" AND   swk.SWK_NENDO = " + Integer.toString(numFromMonthNendo) +

					" AND   swk.SWK_TUKIDO < " + Integer.toString(numFromMonthTukido) +
					" AND   swk.SWK_KSN_KBN = 1 ";

				// Reuses the variable to rebuild the shared filters against the swk alias. The
				// rules are the same as in the zan block and must be changed together with it.
				strSQLZanComWhere = "";

				strSQLZanComWhere += getSumGroupWhereSwk(segmentConditions.get(0));

				strSQLZanComWhere += getSumGroupWhereSwk(segmentConditions.get(1));

				strSQLZanComWhere += getSumGroupWhereSwk(segmentConditions.get(2));

				if (AccountBook.OWN == param.getAccountBook()) {
					strSQLZanComWhere += " AND	swk.SWK_ADJ_KBN IN (0, 1) ";
				} else if (AccountBook.IFRS == param.getAccountBook()) {
					strSQLZanComWhere += " AND	swk.SWK_ADJ_KBN IN (0, 2) ";
				}
				if (CurrencyType.KEY == param.getCurrencyType()) {
					strSQLZanComWhere += " AND	swk.SWK_BOOK_NO = 1 ";
				} else if (CurrencyType.FUNCTIONAL == param.getCurrencyType()) {
					strSQLZanComWhere += " AND	swk.SWK_BOOK_NO = 2 ";
				}
				if (!Util.isNullOrEmpty(param.getPcCompanyCode())) {
					strSQLZanComWhere += " AND	swk.SWK_DEP_CODE = " + SQLUtil.getParam(param.getPcCompanyCode());
				}
				if (!Util.isNullOrEmpty(param.getItemFrom())) {
					strSQLZanComWhere += " AND	swk.SWK_KMK_CODE >= " + SQLUtil.getParam(param.getItemFrom().getCode());

					if (!Util.isNullOrEmpty(param.getItemFrom().getSubItemCode())) {
						strSQLZanComWhere +=
						" AND	NOT (swk.SWK_KMK_CODE = " + SQLUtil.getParam(param.getItemFrom().getCode()) +
						" AND 	swk.SWK_HKM_CODE < " + SQLUtil.getParam(param.getItemFrom().getSubItemCode()) + ") ";

						if (!Util.isNullOrEmpty(param.getItemFrom().getDetailItemCode())) {
							strSQLZanComWhere +=
							" AND 	NOT (swk.SWK_KMK_CODE = " + SQLUtil.getParam(param.getItemFrom().getCode()) +
							" AND 	swk.SWK_HKM_CODE = " + SQLUtil.getParam(param.getItemFrom().getSubItemCode()) +
							" AND 	swk.SWK_UKM_CODE < " + SQLUtil.getParam(param.getItemFrom().getDetailItemCode()) +
							") ";
						}
					}
				}

				if (!Util.isNullOrEmpty(param.getItemTo())) {
					strSQLZanComWhere += " AND	swk.SWK_KMK_CODE <= " + SQLUtil.getParam(param.getItemTo().getCode());

					if (!Util.isNullOrEmpty(param.getItemTo().getSubItemCode())) {
						strSQLZanComWhere +=
						" AND 	NOT (swk.SWK_KMK_CODE = " + SQLUtil.getParam(param.getItemTo().getCode()) +
						" AND 	swk.SWK_HKM_CODE > " + SQLUtil.getParam(param.getItemTo().getSubItemCode()) + ") ";

						if (!Util.isNullOrEmpty(param.getItemTo().getDetailItemCode())) {
							strSQLZanComWhere +=
							" AND	NOT (swk.SWK_KMK_CODE = " + SQLUtil.getParam(param.getItemTo().getCode()) +
							" AND 	swk.SWK_HKM_CODE = " + SQLUtil.getParam(param.getItemTo().getSubItemCode()) +
							" AND 	swk.SWK_UKM_CODE > " + SQLUtil.getParam(param.getItemTo().getDetailItemCode()) +
							") ";
						}
					}
				}

				if ((param.getOptionalItems() != null) && !param.getOptionalItems().isEmpty()) {

					strSQLZanComWhere += " AND	(1 = 2 ";

					for (PcItem item : param.getOptionalItems()) {

						strSQLZanComWhere += " OR	(swk.SWK_KMK_CODE = " + SQLUtil.getParam(item.getCode());

						if ((item.getSubItem() != null) && !Util.isNullOrEmpty(item.getSubItem().getCode())) {
							strSQLZanComWhere += " AND	swk.SWK_HKM_CODE = " +
												SQLUtil.getParam(item.getSubItem().getCode());

							if ((item.getSubItem().getDetailItem() != null) && !Util.isNullOrEmpty(item.getSubItem()
								.getDetailItem()
								.getCode())) {
								strSQLZanComWhere +=
								" AND	swk.SWK_UKM_CODE = " + SQLUtil.getParam(item.getSubItem().getDetailItem().getCode());
							}
						}
						strSQLZanComWhere += ")";
					}
					strSQLZanComWhere += ") ";
				}

				sql += strSQLZanComWhere;

				DBUtil.execute(conn, sql);
			}
			// Built once and appended to each of the four PC_SWK_DTL inserts that follow. Any
			// change to these filters affects the initial-balance, detail, settlement and reversal
			// rows together.
			String strSQLSwkComWhere = "";

			strSQLSwkComWhere += getSumGroupWhereSwk(segmentConditions.get(0));

			strSQLSwkComWhere += getSumGroupWhereSwk(segmentConditions.get(1));

			strSQLSwkComWhere += getSumGroupWhereSwk(segmentConditions.get(2));

			if (AccountBook.OWN == param.getAccountBook()) {
				strSQLSwkComWhere += " AND	swk.SWK_ADJ_KBN IN (0, 1) ";
			} else if (AccountBook.IFRS == param.getAccountBook()) {
				strSQLSwkComWhere += " AND	swk.SWK_ADJ_KBN IN (0, 2) ";
			}
			if (CurrencyType.KEY == param.getCurrencyType()) {
				strSQLSwkComWhere += " AND	swk.SWK_BOOK_NO = 1 ";
			} else if (CurrencyType.FUNCTIONAL == param.getCurrencyType()) {
				strSQLSwkComWhere += " AND	swk.SWK_BOOK_NO = 2 ";
			}
			if (!Util.isNullOrEmpty(param.getPcCompanyCode())) {
				strSQLSwkComWhere += " AND	swk.SWK_DEP_CODE = " + SQLUtil.getParam(param.getPcCompanyCode());
			}
			if (!Util.isNullOrEmpty(param.getItemFrom())) {
				strSQLSwkComWhere += " AND	swk.SWK_KMK_CODE >= " + SQLUtil.getParam(param.getItemFrom().getCode());

				if (!Util.isNullOrEmpty(param.getItemFrom().getSubItemCode())) {
					strSQLSwkComWhere += " AND	NOT (swk.SWK_KMK_CODE = " + SQLUtil.getParam(param.getItemFrom()
						.getCode()) + " AND 	swk.SWK_HKM_CODE < " +
					SQLUtil.getParam(param.getItemFrom().getSubItemCode()) +
					") ";

					if (!Util.isNullOrEmpty(param.getItemFrom().getDetailItemCode())) {
						strSQLSwkComWhere +=
						" AND 	NOT (swk.SWK_KMK_CODE = " + SQLUtil.getParam(param.getItemFrom().getCode()) +
						" AND 	swk.SWK_HKM_CODE = " + SQLUtil.getParam(param.getItemFrom().getSubItemCode()) +
						" AND 	swk.SWK_UKM_CODE < " + SQLUtil.getParam(param.getItemFrom().getDetailItemCode()) +
						") ";
					}
				}
			}

			if (!Util.isNullOrEmpty(param.getItemTo())) {
				strSQLSwkComWhere += " AND	swk.SWK_KMK_CODE <= " + SQLUtil.getParam(param.getItemTo().getCode());

				if (!Util.isNullOrEmpty(param.getItemTo().getSubItemCode())) {
					strSQLSwkComWhere += " AND 	NOT (swk.SWK_KMK_CODE = " + SQLUtil.getParam(param.getItemTo().getCode()) +
						" AND 	swk.SWK_HKM_CODE > " + SQLUtil.getParam(param.getItemTo().getSubItemCode()) + ") ";

					if (!Util.isNullOrEmpty(param.getItemTo().getDetailItemCode())) {
						strSQLSwkComWhere += " AND	NOT (swk.SWK_KMK_CODE = " + SQLUtil.getParam(param.getItemTo().getCode()) +
							" AND 	swk.SWK_HKM_CODE = " + SQLUtil.getParam(param.getItemTo().getSubItemCode()) +
							" AND 	swk.SWK_UKM_CODE > " + SQLUtil.getParam(param.getItemTo().getDetailItemCode()) +
							") ";
					}
				}
			}

			if ((param.getOptionalItems() != null) && !param.getOptionalItems().isEmpty()) {

				strSQLSwkComWhere += " AND	(1 = 2 ";

				for (PcItem item : param.getOptionalItems()) {

					strSQLSwkComWhere += " OR	(swk.SWK_KMK_CODE = " + SQLUtil.getParam(item.getCode());

					if ((item.getSubItem() != null) && !Util.isNullOrEmpty(item.getSubItem().getCode())) {
						strSQLSwkComWhere += " AND	swk.SWK_HKM_CODE = " + SQLUtil.getParam(item.getSubItem().getCode());

						if ((item.getSubItem().getDetailItem() != null) && !Util.isNullOrEmpty(item.getSubItem()
							.getDetailItem()
							.getCode())) {
							strSQLSwkComWhere += " AND	swk.SWK_UKM_CODE = " +
												SQLUtil.getParam(item.getSubItem().getDetailItem().getCode());
						}
					}
					strSQLSwkComWhere += ")";
				}
				strSQLSwkComWhere += ") ";
			}

			// Adds two sets of rows taken from journal lines dated exactly one day before dateFrom
			// with SWK_KSN_KBN > 0. The first keeps each item as it is. The second moves the items
			// whose KMK_SHU is '1' onto the retained earnings item.
			if (param.isConsoliInitialBalance()) {

				AutoJournalItemManager ajm = getComponent(AutoJournalItemManager.class);
				// The account set up for PREVIOUS_EARNING_CARRIED_FORWARD. Its item code is left
				// out of both inserts, and its PC company and item codes become the target row of
				// the second insert.
				AutoJournalItem retainedEarningsItemJornal = ajm.get(param.getCompany().getCode(),
																AutoJournalItemAccount.PREVIOUS_EARNING_CARRIED_FORWARD);

				// This column list has no SUM_KMK_CODE, so its SELECT also has no sum column. The
				// two lists must stay matched.
				sql = " INSERT INTO T_PC_BALANCE_WORK ( " +
				" KAI_CODE, " +
				" DEP_CODE, " +
				" KEIJYO_DEP_CODE, " +
				" KMK_CODE, " +
				"	 HKM_CODE, " +
				"	 UKM_CODE, " +
				" GROUP1_CODE, " +
				" GROUP2_CODE, " +
				" GROUP3_CODE, " +
				" PREVIOUS_BALANCE, " +
				" DEBIT, " +
				" CREDIT, " +
				" ROW_TYPE, " +
				"	 SEQUENCE " +
				" ) " +
				" SELECT " +
				SQLUtil.getParam(param.getCompany().getCode()) + ", ";

				// With an output condition, DEP_CODE is the EVK_MST level. Otherwise it is the
				// posting department. In both cases the next column repeats SWK_DEP_CODE into
				// KEIJYO_DEP_CODE.
				if ((param.getPcCompanyOutputCondition() != null)) {
					sql += " dpk.DPK_LVL_" + param.getPcCompanyOutputCondition().getLevel() + " , ";
				}
				else {
					sql += " swk.SWK_DEP_CODE, ";
				}

				sql += " swk.SWK_DEP_CODE,  swk.SWK_KMK_CODE, ";

				if (ItemLevel.ITEM == param.getItemLevel()) {
					sql += " NULL, ";
				} else {
					sql += " swk.SWK_HKM_CODE, ";
				}

				if (ItemLevel.DETAILITEM != param.getItemLevel()) {
					sql += " NULL, ";
				} else {
					sql += " swk.SWK_UKM_CODE, ";
				}

				sql += getSumGroupColumnSwk(segmentConditions.get(0).getSegmentAngle()) + ", " +
					getSumGroupColumnSwk(segmentConditions.get(1).getSegmentAngle()) + ", " +
					getSumGroupColumnSwk(segmentConditions.get(2).getSegmentAngle()) + ", ";

				// Uses the same signing rule as the carried-over rows: a positive amount when the
				// line side equals the item's DC_KBN.
				sql += " CASE " +
					" WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN " +
					" ELSE -swk.SWK_KIN " +
					" END, ";

				sql += " 0, ";

				sql += " 0, ";

				sql += " 0, " +
					" 0 ";

				// Excludes both the KMK_SHU '1' items and the retained earnings item itself. Those
				// items are handled only by the next insert.
				sql += " FROM " +
					" PC_SWK_DTL swk " +
					" INNER JOIN PC_KMK_MST kmk " +
					" ON	swk.KAI_CODE = kmk.KAI_CODE	" +
					" AND	swk.SWK_KMK_CODE = kmk.KMK_CODE " +
					" AND	kmk.KMK_SHU <> '1' " +
					" AND	kmk.KMK_CODE <> " +SQLUtil.getParam(retainedEarningsItemJornal.getItem().getCode());

				if (param.getPcCompanyOutputCondition() != null) {
					sql += " INNER JOIN EVK_MST dpk " +
						" ON	swk.KAI_CODE = dpk.KAI_CODE	" +
						" AND	swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE " +
					PC_TransSQLUtil.getPcCompanyOutputConditionStatement(param.getPcCompanyOutputCondition());
				}

				// The single date is one day before dateFrom, worked out by DateUtil.addDay with
				// -1, so only entries posted on that day are picked up.
				sql += " WHERE	swk.KAI_CODE = " + SQLUtil.getParam(param.getCompany().getCode()) +
					" AND	swk.SWK_KSN_KBN > 0 " +
					" AND 	swk.SWK_DEN_DATE = " +
					SQLUtil.getYYYYMMDDParam(DateUtil.addDay(param.getDateFrom(), -1));

				// Unlike the other PC_SWK_DTL inserts, this one has no organization join, so the
				// shared item and segment filters are its only item restriction.
				sql += strSQLSwkComWhere;

				DBUtil.execute(conn, sql);

				// Items of type '1' are carried into the retained earnings item
				sql = " INSERT INTO T_PC_BALANCE_WORK ( " +
				" KAI_CODE, " +
				" DEP_CODE, " +
				" KEIJYO_DEP_CODE, " +
				" KMK_CODE, " +
				"	 HKM_CODE, " +
				"	 UKM_CODE, " +
				" GROUP1_CODE, " +
				" GROUP2_CODE, " +
				" GROUP3_CODE, " +
				" PREVIOUS_BALANCE, " +
				" DEBIT, " +
				" CREDIT, " +
				" ROW_TYPE, " +
				"	 SEQUENCE " +
				" ) " +
				" SELECT " +
				SQLUtil.getParam(param.getCompany().getCode()) + ", ";

				// Every row from this insert lands on the retained earnings journal's PC company
				// and item, whatever department and item the source line had. With an output
				// condition, DEP_CODE instead takes the level value of that company's EVK_MST row.
				if ((param.getPcCompanyOutputCondition() != null)) {
					sql += " dpk.DPK_LVL_" + param.getPcCompanyOutputCondition().getLevel() + " , ";
				}
				else {
					sql += SQLUtil.getParam(retainedEarningsItemJornal.getPcCompany().getCode()) + ", ";
				}

				sql += SQLUtil.getParam(retainedEarningsItemJornal.getPcCompany().getCode()) + ", "
					+ SQLUtil.getParam(retainedEarningsItemJornal.getItem().getCode()) + ", ";

				// Sub-item and detail-item codes of the target come from the retained earnings
				// item and follow the same item-level rule as the other inserts.
				if (ItemLevel.ITEM == param.getItemLevel()) {
					sql += " NULL, ";
				} else {
					sql += SQLUtil.getParam(retainedEarningsItemJornal.getItem().getSubItemCode()) + ", ";
				}

				if (ItemLevel.DETAILITEM != param.getItemLevel()) {
					sql += " NULL, ";
				} else {
					sql += SQLUtil.getParam(retainedEarningsItemJornal.getItem().getDetailItemCode()) + ", ";
				}

				// The group columns are NULL, so these moved amounts are not split by customer,
				// segment or department.
				sql += " NULL, "
					+ " NULL, "
					+ " NULL, ";

				// Here the sign is fixed, positive for DC_KBN 1 and negative otherwise, and is not
				// compared with the source item's side.
				sql += " CASE "
					+ " WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN "
					+ " ELSE -swk.SWK_KIN "
					+ " END, ";

				sql += " 0, ";

				sql += " 0, ";

				sql += " 0, "
					+ " 0 ";

				sql += " FROM "
					+ " PC_SWK_DTL swk "
					+ " INNER JOIN PC_KMK_MST kmk "
					+ " ON	swk.KAI_CODE = kmk.KAI_CODE	"
					+ " AND	swk.SWK_KMK_CODE = kmk.KMK_CODE "
					+ " AND	kmk.KMK_SHU = '1' "
					+ " AND	kmk.KMK_CODE <> " +SQLUtil.getParam(retainedEarningsItemJornal.getItem().getCode());

				// Joins EVK_MST on the fixed retained earnings company rather than on the line's
				// department, so the output-condition filter is checked against that company.
				if (param.getPcCompanyOutputCondition() != null) {
					sql += " INNER JOIN EVK_MST dpk " +
						" ON	swk.KAI_CODE = dpk.KAI_CODE	" +
						" AND	dpk.DPK_DEP_CODE = " +SQLUtil.getParam(retainedEarningsItemJornal.getPcCompany().getCode())
						 +
					PC_TransSQLUtil.getPcCompanyOutputConditionStatement(param.getPcCompanyOutputCondition());
				}

				sql += " WHERE	swk.KAI_CODE = " + SQLUtil.getParam(param.getCompany().getCode())
					+ " AND	swk.SWK_KSN_KBN > 0 "
					+ " AND 	swk.SWK_DEN_DATE = "
					+ SQLUtil.getYYYYMMDDParam(DateUtil.addDay(param.getDateFrom(), -1));

				sql += strSQLSwkComWhere;

				DBUtil.execute(conn, sql);
			}

			// Writes one row per journal line in the date range, marked ROW_TYPE 1. DEBIT and
			// CREDIT come from SWK_KIN, and DEBIT_G and CREDIT_G from SWK_IN_KIN, placed on the
			// side given by DC_KBN 0 or 1. These rows also carry SEQUENCE 0, so the rollup totals
			// them together with the balance rows.
			if (param.isDetailOccurGet()) {

				sql = " INSERT INTO T_PC_BALANCE_WORK ( " +
				" KAI_CODE, " +
				" DEP_CODE, " +
				" KMK_CODE, " +
				" HKM_CODE, " +
				" UKM_CODE, " +
				" GROUP1_CODE, " +
				" GROUP2_CODE, " +
				" GROUP3_CODE, " +
				" DEBIT, " +
				" CREDIT, " +
				" DEBIT_G, " +
				" CREDIT_G, " +
				" CUR_CODE, " +
				" DEN_DATE, " +
				" TUKIDO, " +
				" DEN_NO, " +
				" GYO_NO, " +
				" DC_KBN, " +
				" KSN_KBN, " +
				" KEIJYO_DEP_CODE, " +
				" AT_KMK_CODE, " +
				" TRI_CODE, " +
				" GYO_TEK_CODE, " +
				" GYO_TEK, " +
				" RATE, " +
				" KNR_CODE_1, " +
				" KNR_CODE_2, " +
				" KNR_CODE_3, " +
				" ROW_TYPE, " +
				"	 SEQUENCE " +
				" ) " +
				" SELECT " +
				SQLUtil.getParam(param.getCompany().getCode()) + ", ";

				// Without an output condition only DEP_CODE is set here, and KEIJYO_DEP_CODE is
				// filled from SWK_DEP_CODE further down the list.
				if ((param.getPcCompanyOutputCondition() != null)) {
					sql += " dpk.DPK_LVL_" + param.getPcCompanyOutputCondition().getLevel() + " , ";
				}
				else {
					sql += " swk.SWK_DEP_CODE, ";
				}

				sql += " swk.SWK_KMK_CODE, ";

				if (ItemLevel.ITEM == param.getItemLevel()) {
					sql += " NULL, ";
				} else {
					sql += " swk.SWK_HKM_CODE, ";
				}

				if (ItemLevel.DETAILITEM != param.getItemLevel()) {
					sql += " NULL, ";
				} else {
					sql += " swk.SWK_UKM_CODE, ";
				}

				sql += getSumGroupColumnSwk(segmentConditions.get(0).getSegmentAngle()) + ", " +
					getSumGroupColumnSwk(segmentConditions.get(1).getSegmentAngle()) + ", " +
					getSumGroupColumnSwk(segmentConditions.get(2).getSegmentAngle()) + ", " +

					" CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_KIN ELSE 0 END, " +
					" CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN ELSE 0 END, " +
					" CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_IN_KIN ELSE 0 END, " +
					" CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_IN_KIN ELSE 0 END, " +
					" swk.SWK_CUR_CODE, " +
					" swk.SWK_DEN_DATE, " +
					" swk.SWK_TUKIDO, " +
					" swk.SWK_DEN_NO, " +
					" swk.SWK_GYO_NO, " +
					" swk.SWK_DC_KBN, " +
					" swk.SWK_KSN_KBN, " +
					" swk.SWK_DEP_CODE, " +
					" swk.SWK_AT_KMK_CODE, " +
					" swk.SWK_TRI_CODE, " +
					" swk.SWK_GYO_TEK_CODE, " +
					" swk.SWK_GYO_TEK, " +
					" swk.SWK_CUR_RATE, " +
					" swk.SWK_KNR_CODE_1, " +
					" swk.SWK_KNR_CODE_2, " +
					" swk.SWK_KNR_CODE_3, " +
					" 1, " +
					" 0 ";

				sql += " FROM " +
						" PC_SWK_DTL swk ";

				if (param.getPcCompanyOutputCondition() != null) {
					sql += " INNER JOIN EVK_MST dpk " +
						" ON	swk.KAI_CODE = dpk.KAI_CODE	" +
						" AND	swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE " +
						PC_TransSQLUtil.getPcCompanyOutputConditionStatement(param.getPcCompanyOutputCondition());
				}

				sql += " INNER JOIN PC_KMK_MST kmk " +
					" ON	swk.KAI_CODE = kmk.KAI_CODE	" +
					" AND	swk.SWK_KMK_CODE = kmk.KMK_CODE ";

				if (!Util.isNullOrEmpty(param.getPcItemOrganization())) {

					sql += " INNER JOIN PC_KMK_SUM_MST kmksum " +
						" ON	swk.KAI_CODE = kmksum.KAI_CODE " +
						" AND	swk.SWK_KMK_CODE = kmksum.KMK_CODE " +
						" AND	kmksum.KMT_CODE = " + SQLUtil.getParam(param.getPcItemOrganization().getCode());
				}

				// Settlement lines are only included in the last month, and only when requested
				sql += " WHERE	swk.KAI_CODE = " + SQLUtil.getParam(param.getCompany().getCode()) +
					" AND 	swk.SWK_DEN_DATE >= " + SQLUtil.getYYYYMMDDParam(param.getDateFrom()) +
					" AND 	swk.SWK_DEN_DATE <= " + SQLUtil.getYYYYMMDDParam(param.getDateTo()) +
					" AND swk.SWK_KSN_KBN <= " +
					" CASE WHEN swk.SWK_TUKIDO = " + Integer.toString(numToMonthTukido) + " THEN " +
					Integer.toString(param.isConSwk ? 1 : 0) + " ELSE 0 END";

				// Example: with numToMonthTukido 6 and isConSwk true, lines of month 6 pass with
				// KSN_KBN 0 or 1 and lines of earlier months pass only with 0. With isConSwk
				// false, every month allows only 0.
				sql += strSQLSwkComWhere;

				DBUtil.execute(conn, sql);
			}

			// The detail insert already takes the last month's settlement lines when isConSwk is
			// set, so this summary insert of KSN_KBN 1 lines runs only when the detail rows were
			// not requested.
			if (param.isConSwk && !param.isDetailOccurGet()) {

				sql = " INSERT INTO T_PC_BALANCE_WORK ( " +
				" KAI_CODE, " +
				" DEP_CODE, " +
				" KMK_CODE, " +
				" HKM_CODE, " +
				"	 UKM_CODE, " +
				" SUM_KMK_CODE, " +
				" GROUP1_CODE, " +
				" GROUP2_CODE, " +
				" GROUP3_CODE, " +
				" DEBIT, " +
				" CREDIT, " +
				" KSN_KBN, " +
				" ROW_TYPE, " +
				"	 SEQUENCE " +
				" ) " +
				" SELECT " +
				SQLUtil.getParam(param.getCompany().getCode()) + ", ";

				if ((param.getPcCompanyOutputCondition() != null)) {
					sql += " dpk.DPK_LVL_" + param.getPcCompanyOutputCondition().getLevel() + ", ";
				}
				else {
					sql += " swk.SWK_DEP_CODE, ";
				}

				sql += " swk.SWK_KMK_CODE, ";

				if (param.getItemLevel() == ItemLevel.ITEM) {
					sql += " NULL, ";
				} else {
					sql += " swk.SWK_HKM_CODE, ";
				}

				if (param.getItemLevel() != ItemLevel.DETAILITEM) {
					sql += " NULL, ";
				} else {
					sql += " swk.SWK_UKM_CODE, ";
				}

				if (param.isItemSum()) {
					sql += " kmksum.SUM_CODE, \n";
				} else {
					sql += " NULL, \n";
				}

				sql += getSumGroupColumnSwk(segmentConditions.get(0).getSegmentAngle()) + ", " +
						getSumGroupColumnSwk(segmentConditions.get(1).getSegmentAngle()) + ", " +
						getSumGroupColumnSwk(segmentConditions.get(2).getSegmentAngle()) + ", ";

				// Keeps SWK_KSN_KBN on each row so that these rows can be told apart from ordinary
				// ones in the work table.
				sql += " CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_KIN ELSE 0 END, " +
						" CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN ELSE 0 END, " +
						" swk.SWK_KSN_KBN, " +
						" 0, " +
						" 0 ";

				sql += " FROM " +
						" PC_SWK_DTL swk ";

				if (param.getPcCompanyOutputCondition() != null) {
					sql += " INNER JOIN EVK_MST dpk " +
							" ON	swk.KAI_CODE = dpk.KAI_CODE	" +
							" AND	swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE " +
							PC_TransSQLUtil.getPcCompanyOutputConditionStatement(param.getPcCompanyOutputCondition());
				}

				sql += " INNER JOIN PC_KMK_MST kmk " +
						" ON	swk.KAI_CODE = kmk.KAI_CODE	" +
						" AND	swk.SWK_KMK_CODE = kmk.KMK_CODE ";

				if (!Util.isNullOrEmpty(param.getPcItemOrganization())) {

					sql += " INNER JOIN PC_KMK_SUM_MST kmksum " +
							" ON	swk.KAI_CODE = kmksum.KAI_CODE " +
							" AND	swk.SWK_KMK_CODE = kmksum.KMK_CODE " +
							" AND	kmksum.KMT_CODE = " + SQLUtil.getParam(param.getPcItemOrganization().getCode());
				}

				sql += " WHERE swk.KAI_CODE = " + SQLUtil.getParam(param.getCompany().getCode()) +
						" AND 	swk.SWK_NENDO = " + Integer.toString(numFromMonthNendo);

				// With the carried-over flag off, only lines of the end month are taken. With it
				// on, every month from the start month to the end month is included. Example:
				// months 4 to 6 give month 6 alone, or months 4, 5 and 6.
				if (!isPCBalanceTransferred) {
					sql +=
							" AND 	swk.SWK_TUKIDO = " +
									Integer.toString(numToMonthTukido);
				} else {

					sql += " AND 	swk.SWK_TUKIDO >= " + numFromMonthTukido;

					sql += " AND 	swk.SWK_TUKIDO <= " + numToMonthTukido;
				}

				sql += " AND 	swk.SWK_KSN_KBN = 1 ";

				sql += strSQLSwkComWhere;

				DBUtil.execute(conn, sql);
			}


			// Reverses settlement lines by putting credit amounts in DEBIT and debit amounts in
			// CREDIT for KSN_KBN 1 lines from the month before the start month up to the month
			// before the end month.
			if (param.isConsoliAccrualAmount()) {

				sql = " INSERT INTO T_PC_BALANCE_WORK ( " +
				" KAI_CODE, " +
				" DEP_CODE, " +
				" KMK_CODE, " +
				" HKM_CODE, " +
				"	 UKM_CODE, " +
				" SUM_KMK_CODE, " +
				" GROUP1_CODE, " +
				" GROUP2_CODE, " +
				" GROUP3_CODE, " +
				" DEBIT, " +
				" CREDIT, " +
				" KSN_KBN, " +
				" ROW_TYPE, " +
				"	 SEQUENCE " +
				" ) " +
				" SELECT " +
				SQLUtil.getParam(param.getCompany().getCode()) + ", ";

				if ((param.getPcCompanyOutputCondition() != null)) {
					sql += " dpk.DPK_LVL_" + param.getPcCompanyOutputCondition().getLevel() + ", ";
				}
				else {
					sql += " swk.SWK_DEP_CODE, ";
				}

				sql += " swk.SWK_KMK_CODE, ";

				if (param.getItemLevel() == ItemLevel.ITEM) {
					sql += " NULL, ";
				} else {
					sql += " swk.SWK_HKM_CODE, ";
				}

				if (param.getItemLevel() != ItemLevel.DETAILITEM) {
					sql += " NULL, ";
				} else {
					sql += " swk.SWK_UKM_CODE, ";
				}

				if (param.isItemSum()) {
					sql += " kmksum.SUM_CODE, \n";
				} else {
					sql += " NULL, \n";
				}

				sql += getSumGroupColumnSwk(segmentConditions.get(0).getSegmentAngle()) + ", " +
						getSumGroupColumnSwk(segmentConditions.get(1).getSegmentAngle()) + ", " +
						getSumGroupColumnSwk(segmentConditions.get(2).getSegmentAngle()) + ", ";

				// Debit and credit are swapped to reverse the settlement amounts
				sql += " CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN ELSE 0 END, " +
						" CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_KIN ELSE 0 END, " +
						" swk.SWK_KSN_KBN, " +
						" 0, " +
						" 0 ";

				sql += " FROM " +
						" PC_SWK_DTL swk ";

				if (param.getPcCompanyOutputCondition() != null) {
					sql += " INNER JOIN EVK_MST dpk " +
							" ON	swk.KAI_CODE = dpk.KAI_CODE	" +
							" AND	swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE " +
							PC_TransSQLUtil.getPcCompanyOutputConditionStatement(param.getPcCompanyOutputCondition());
				}

				sql += " INNER JOIN PC_KMK_MST kmk " +
						" ON	swk.KAI_CODE = kmk.KAI_CODE	" +
						" AND	swk.SWK_KMK_CODE = kmk.KMK_CODE ";

				if (!Util.isNullOrEmpty(param.getPcItemOrganization())) {

					sql += " INNER JOIN PC_KMK_SUM_MST kmksum " +
							" ON	swk.KAI_CODE = kmksum.KAI_CODE " +
							" AND	swk.SWK_KMK_CODE = kmksum.KMK_CODE " +
							" AND	kmksum.KMT_CODE = " + SQLUtil.getParam(param.getPcItemOrganization().getCode());
				}

				// Example: months 4 to 6 take months 3, 4 and 5. A start month of 1 gives a lower
				// bound of 0.
				sql += " WHERE swk.KAI_CODE = " + SQLUtil.getParam(param.getCompany().getCode()) +
						" AND 	swk.SWK_NENDO = " + Integer.toString(numFromMonthNendo) +
						" AND 	swk.SWK_TUKIDO >= " + Integer.toString(numFromMonthTukido - 1) +
						" AND 	swk.SWK_TUKIDO < " + numToMonthTukido +
						" AND 	swk.SWK_KSN_KBN = 1 ";

				sql += strSQLSwkComWhere;

				DBUtil.execute(conn, sql);
			}

			// Builds summary levels. Each pass reads the rows written with SEQUENCE n, replaces
			// every item with its SUM_CODE from the organization, and writes the totals with
			// SEQUENCE n+1. SUM_KMK_CODE is set to the next parent up, or NULL at the top. The
			// opening balance changes sign whenever the child item's and parent's DC_KBN differ.
			// DEBIT and CREDIT are added as they are.
			if (param.isItemSum()) {

				int numSequence = 0;
				int numKmkSumCount = 0;

				// Roll the rows of each level up into their summary items until no more rows are produced
				do {

					sql = " INSERT INTO T_PC_BALANCE_WORK  ( " +
					" KAI_CODE, " +
					" DEP_CODE, " +
					" KMK_CODE, " +
					" SUM_KMK_CODE, " +
					" GROUP1_CODE, " +
					" GROUP2_CODE, " +
					" GROUP3_CODE, " +
					" PREVIOUS_BALANCE, " +
					" DEBIT, " +
					" CREDIT, " +
					" CUR_CODE, " +
					" SEQUENCE " +
					" ) " +
					" SELECT " +
					" tmp.KAI_CODE, " +
					" tmp.DEP_CODE, " +
					" kmksum.SUM_CODE, " +
					" kmksum2.SUM_CODE, " +
					" tmp.GROUP1_CODE, " +
					" tmp.GROUP2_CODE, " +
					" tmp.GROUP3_CODE, " +
					" SUM ( " +
					" CASE " +
					" WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.PREVIOUS_BALANCE " +
					" ELSE -tmp.PREVIOUS_BALANCE " +
					" END " +
					" ), " +
					" SUM(tmp.DEBIT), " +
					" SUM(tmp.CREDIT), " +
					" tmp.CUR_CODE, " +
					Integer.toString(numSequence + 1) +
					" FROM " +
					" T_PC_BALANCE_WORK tmp " +
					" INNER JOIN PC_KMK_SUM_MST kmksum " +
					" ON	tmp.KAI_CODE = kmksum.KAI_CODE " +
					" AND	tmp.KMK_CODE = kmksum.KMK_CODE " +
					" AND	kmksum.KMT_CODE = " + SQLUtil.getParam(param.getPcItemOrganization().getCode()) +
					" LEFT OUTER JOIN PC_KMK_SUM_MST kmksum2 " +
					" ON	kmksum.KAI_CODE = kmksum2.KAI_CODE " +
					" AND	kmksum.KMT_CODE = kmksum2.KMT_CODE " +
					" AND	kmksum.SUM_CODE = kmksum2.KMK_CODE " +
					" INNER JOIN PC_KMK_MST kmk " +
					" ON	tmp.KAI_CODE = kmk.KAI_CODE " +
					" AND	tmp.KMK_CODE = kmk.KMK_CODE " +
					" INNER JOIN PC_KMK_MST kmk2 " +
					" ON	kmksum.KAI_CODE = kmk2.KAI_CODE " +
					" AND	kmksum.SUM_CODE = kmk2.KMK_CODE " +
					" WHERE	tmp.SEQUENCE = " + Integer.toString(numSequence) +
					" GROUP BY " +
					" tmp.KAI_CODE, " +
					" tmp.DEP_CODE, " +
					" kmksum.SUM_CODE, " +
					" kmksum2.SUM_CODE, " +
					" tmp.GROUP1_CODE, " +
					" tmp.GROUP2_CODE, " +
					" tmp.GROUP3_CODE, " +
					" tmp.CUR_CODE ";

					// The number of rows inserted decides whether another level exists. An item
					// with no parent in the organization drops out at this step.
					numKmkSumCount = DBUtil.execute(conn, sql);

					// When a pass adds nothing, the top has been reached. At finer item levels,
					// totals are then built from the SEQUENCE 0 rows: per item with HKM_CODE NULL,
					// and for DETAILITEM also per sub-item. Example: sub-items of item A holding
					// 100 and 50 give one row for A with 150 and SEQUENCE 1. These rows are
					// written after the last pass and are not rolled up again.
					if (numKmkSumCount == 0) {

						if (ItemLevel.ITEM != param.getItemLevel()) {

							sql = " INSERT INTO T_PC_BALANCE_WORK  ( " +
							" KAI_CODE, " +
							" DEP_CODE, " +
							" KMK_CODE, " +
							" GROUP1_CODE, " +
							" GROUP2_CODE, " +
							" GROUP3_CODE, " +
							" PREVIOUS_BALANCE, " +
							" DEBIT, " +
							" CREDIT, " +
							" CUR_CODE, " +
							" SEQUENCE " +
							" ) " +
							" SELECT " +
							" KAI_CODE, " +
							" DEP_CODE, " +
							" KMK_CODE, " +
							" GROUP1_CODE, " +
							" GROUP2_CODE, " +
							" GROUP3_CODE, " +
							" SUM(PREVIOUS_BALANCE), " +
							" SUM(DEBIT), " +
							" SUM(CREDIT), " +
							" CUR_CODE, " +
							" 1 " +
							" FROM " +
							" T_PC_BALANCE_WORK " +
							" WHERE	SEQUENCE = 0 " +
							" AND	HKM_CODE IS NOT NULL " +
							" GROUP BY " +
							" KAI_CODE, " +
							" DEP_CODE, " +
							" KMK_CODE, " +
							" GROUP1_CODE, " +
							" GROUP2_CODE, " +
							" GROUP3_CODE, " +
							" CUR_CODE ";

							DBUtil.execute(conn, sql);
						}

						if (ItemLevel.DETAILITEM == param.getItemLevel()) {

							sql = " INSERT INTO T_PC_BALANCE_WORK  ( " +
							" KAI_CODE, " +
							" DEP_CODE, " +
							" KMK_CODE, " +
							" HKM_CODE, " +
							" GROUP1_CODE, " +
							" GROUP2_CODE, " +
							" GROUP3_CODE, " +
							" PREVIOUS_BALANCE, " +
							" DEBIT, " +
							" CREDIT, " +
							" CUR_CODE, " +
							" SEQUENCE " +
							" ) " +
							" SELECT " +
							" KAI_CODE, " +
							" DEP_CODE, " +
							" KMK_CODE, " +
							" HKM_CODE, " +
							" GROUP1_CODE, " +
							" GROUP2_CODE, " +
							" GROUP3_CODE, " +
							" SUM(PREVIOUS_BALANCE), " +
							" SUM(DEBIT), " +
							" SUM(CREDIT), " +
							" CUR_CODE, " +
							" 1 " +
							" FROM " +
							" T_PC_BALANCE_WORK " +
							" WHERE	SEQUENCE = 0 " +
							" AND	UKM_CODE IS NOT NULL " +
							" GROUP BY " +
							" KAI_CODE, " +
							" DEP_CODE, " +
							" KMK_CODE, " +
							" HKM_CODE, " +
							" GROUP1_CODE, " +
							" GROUP2_CODE, " +
							" GROUP3_CODE, " +
							" CUR_CODE ";

							DBUtil.execute(conn, sql);
						}
						break;
					}

					// Moves to the level just written. The next pass reads the rows tagged with
					// the new value.
					numSequence++;

					// Stops after 100 passes. An organization where a SUM_CODE leads back to one
					// of its own children would otherwise insert rows forever.
					if (numSequence == 100) {
						throw new TException("I00203", new Object[] { "C02019" });
					}

				} while (true);
			}

		} catch (TException e) {

			// A TException is passed on unchanged so that its message code is kept. Any other
			// exception is wrapped, and the finally block still closes the connection.
			throw e;
		} catch (Exception e) {

			throw new TException(e);
		} finally {

			DBUtil.close(conn);
		}
	}

	/**
	 * Maps a segment angle to a PC_KRZ_ZAN column under the zan alias, or to the literal NULL for
	 * NONE. Any other value, including null, returns Java null, which string concatenation writes
	 * as null.
	 */
	protected String getSumGroupColumnKrz(SegmentAngle segmentAngle) {
		if (SegmentAngle.NONE == segmentAngle) {
			return "NULL";
		} else if (SegmentAngle.CUSTOMER == segmentAngle) {
			return "zan.KRZ_TRI_CODE";
		} else if (SegmentAngle.SEGMENT1 == segmentAngle) {
			return "zan.KRZ_KNR_CODE_1";
		} else if (SegmentAngle.SEGMENT2 == segmentAngle) {
			return "zan.KRZ_KNR_CODE_2";
		} else if (SegmentAngle.SEGMENT3 == segmentAngle) {
			return "zan.KRZ_KNR_CODE_3";
		} else if (SegmentAngle.DEPARTMENT == segmentAngle) {
			return "zan.KRZ_DEP_CODE";
		}

		return null;
	}

	/**
	 * Builds range and list filters for one segment condition against PC_KRZ_ZAN. It returns an
	 * empty string for NONE or when no bound and no code list are given. Example: from A, to C and
	 * codes X and Y on CUSTOMER give AND zan.KRZ_TRI_CODE >= A AND ... <= C AND ... IN (X, Y), all
	 * combined with AND, so listed codes outside the range are excluded.
	 */
	protected String getSumGroupWhereKrz(SegmentAngleSearchCondition condition) {

		if (SegmentAngle.NONE == condition.getSegmentAngle()) {
			return "";
		}

		String sqlWhere = "";

		if (Util.isNullOrEmpty(condition.getCodeFrom()) &&
			Util.isNullOrEmpty(condition.getCodeTo()) &&
			((condition.getOptionalCodes() == null) || condition.getOptionalCodes().isEmpty())) {

			return sqlWhere;
		}

		String column = getSumGroupColumnKrz(condition.getSegmentAngle());

		if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
			sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
		}

		if (!Util.isNullOrEmpty(condition.getCodeTo())) {
			sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
		}

		if ((condition.getOptionalCodes() != null) && !condition.getOptionalCodes().isEmpty()) {

			sqlWhere += " AND " + column + " IN (";

			for (int i = 0; i < condition.getOptionalCodes().size(); i++) {

				// Writes a comma before every code except the first. An IN list with one element
				// therefore has no comma.
				if (i != 0) sqlWhere += ", ";

				sqlWhere += SQLUtil.getParam(condition.getOptionalCodes().get(i));
			}

			sqlWhere += ") ";
		}

		return sqlWhere;
	}

	/**
	 * The PC_SWK_DTL version of getSumGroupColumnKrz, using the swk alias. Both methods must map
	 * the same angles to matching columns, or the balance rows and the journal rows would be
	 * grouped differently.
	 */
	protected String getSumGroupColumnSwk(SegmentAngle segmentAngle) {

		if (SegmentAngle.NONE == segmentAngle) {
			return "NULL";
		} else if (SegmentAngle.CUSTOMER == segmentAngle) {
			return "swk.SWK_TRI_CODE";
		} else if (SegmentAngle.SEGMENT1 == segmentAngle) {
			return "swk.SWK_KNR_CODE_1";
		} else if (SegmentAngle.SEGMENT2 == segmentAngle) {
			return "swk.SWK_KNR_CODE_2";
		} else if (SegmentAngle.SEGMENT3 == segmentAngle) {
			return "swk.SWK_KNR_CODE_3";
		} else if (SegmentAngle.DEPARTMENT == segmentAngle) {
			return "swk.SWK_DEP_CODE";
		}

		return null;
	}

	/**
	 * The PC_SWK_DTL version of getSumGroupWhereKrz with the same rules and empty-result cases. It
	 * takes its column from getSumGroupColumnSwk, so the fragment only works in queries that
	 * define the swk alias.
	 */
	protected String getSumGroupWhereSwk(SegmentAngleSearchCondition condition) {

		if (SegmentAngle.NONE == condition.getSegmentAngle()) {
			return "";
		}

		String sqlWhere = "";

		if (Util.isNullOrEmpty(condition.getCodeFrom()) &&
			Util.isNullOrEmpty(condition.getCodeTo()) &&
			((condition.getOptionalCodes() == null) || condition.getOptionalCodes().isEmpty())) {

			return sqlWhere;
		}

		String column = getSumGroupColumnSwk(condition.getSegmentAngle());

		if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
			sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
		}

		if (!Util.isNullOrEmpty(condition.getCodeTo())) {
			sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
		}

		if ((condition.getOptionalCodes() != null) && !condition.getOptionalCodes().isEmpty()) {

			sqlWhere += " AND " + column + " IN (";

			for (int i = 0; i < condition.getOptionalCodes().size(); i++) {

				if (i != 0) sqlWhere += ", ";

				sqlWhere += SQLUtil.getParam(condition.getOptionalCodes().get(i));
			}

			sqlWhere += ") ";
		}

		return sqlWhere;
	}
}
