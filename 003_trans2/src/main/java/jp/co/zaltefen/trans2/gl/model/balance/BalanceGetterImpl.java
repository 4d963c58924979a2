/*
 * Fills a work table with opening balances, journal lines for a period and, if asked, roll-up
 * totals for a general-ledger balance query, using SQL run against the database. setBalance
 * empties the table and decides whether a retained-earnings row is wanted. It then builds shared
 * JOIN and WHERE fragments for the balance table KRZ_ZAN and the journal-line table SWK_DTL, and
 * runs a fixed series of INSERT ... SELECT statements into the table. The getSumGroup helpers turn
 * each of three grouping conditions into a select column and a filter fragment; the Krz variant
 * serves the zan alias and the Swk variant serves the swk alias. Later statements read rows that
 * earlier ones wrote, so the order of the inserts, the two updates and the roll-up loop must be
 * kept.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.summary.ItemSummaryManager;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * Gets its components and the logged-in user from TModel through getComponent and getUser. It
 * declares no fields of its own, so each call works only from its condition argument and the
 * database.
 */
public class BalanceGetterImpl extends TModel implements BalanceGetter {

	/**
	 * Rebuilds the work table for one condition and returns nothing; callers read the table
	 * afterwards. Rows with ROW_TYPE 0 carry a balance before dateFrom in PREVIOUS_BALANCE and
	 * PREVIOUS_BALANCE_G. Rows with ROW_TYPE 1 carry one journal line of the period in DEBIT and
	 * CREDIT. SEQUENCE 0 marks rows copied from the source tables, and higher values mark roll-up
	 * levels. A TException is rethrown as it is, any other exception is wrapped in one, and the
	 * connection is closed on every path.
	 */
	@Override
	public void setBalance(BalanceGetterCondition param) throws TException {

		String workTableName = param.getWorkTableName();

		// ワークテーブル名の指定がなければ既定のテーブルを使う
		if (Util.isNullOrEmpty(workTableName)) {
			// A blank name falls back to this table. The name is pasted into every INSERT, UPDATE
			// and NOT EXISTS below, so any table passed in must have all the columns those
			// statements list.
			workTableName = "T_BALANCE_WORK";
		}

		// The statements that take an explicit connection all share this one, so each of them sees
		// the rows the previous ones wrote. The finally block closes it.
		Connection conn = DBUtil.getConnection();

		// Everything inside this block can throw. The catch clauses below let TException pass
		// unchanged and turn any other exception, such as a SQL error, into a TException.
		try {
			
			// param.getCompany() must not be null. Its code is bound into nearly every statement,
			// and it becomes the KAI_CODE of every balance and journal row inserted below.
			String companyCode = param.getCompany().getCode();

			// The table is cleared first because every later step only appends. Rows left over
			// from an earlier call would otherwise be added into the new totals and roll-ups.
			DBUtil.execute(conn, new StringBuilder().append(" TRUNCATE TABLE ").append(workTableName).append(" ")
					.toString());

			// MySQLの場合は削除も行う
			if (DBUtil.isUseMySQL) {
				// When DBUtil reports MySQL use, a DELETE of the whole table runs after the
				// TRUNCATE as well.
				DBUtil.execute(conn, new StringBuilder().append(" DELETE FROM ").append(workTableName).toString());
			}

			// SlipManager supplies the automatic-journal setting for the company. Only the entry
			// for the previous-earnings-carried-forward type is read here.
			SlipManager slipManager = (SlipManager) getComponent(SlipManager.class);

			// 前期繰越利益の自動仕訳科目
			AutoJornalAccount retainedEarningsItemJornal = slipManager.getAutoJornalAccount(companyCode,
					AutoJornalAccountType.PREVIOUS_EARNING_CARRIED_FORWARD);
			 

			// The item code of this automatic journal drives the range checks below, the
			// exclusions in the balance inserts and the retained-earnings rows. Without it the
			// method stops with message I00365 before any SQL is built.
			if (retainedEarningsItemJornal == null) {
				throw new TException("I00365", new Object[] { "C11058", "C00911" });
			}

			// orgCode stays null when no item organization is given. The organization join and the
			// roll-up loop at the end both use it, so summing by item needs an organization.
			String orgCode = param.getItemOrganization() != null ? param.getItemOrganization().getCode() : null;

			if (!Util.isNullOrEmpty(orgCode)) {
				ItemSummaryManager itemSumManager = (ItemSummaryManager) getComponent(ItemSummaryManager.class);

				// The organization is checked twice before any insert. A non-empty result from
				// either lookup becomes the message argument and aborts the call with I00721 for
				// the first check or I00722 for the second.
				String kmk = itemSumManager.getNotExistItemSum(orgCode);
				if (!Util.isNullOrEmpty(kmk)) {
					throw new TException("I00721", new Object[] { kmk });
				}

				kmk = itemSumManager.getNotExistItem(orgCode);
				if (!Util.isNullOrEmpty(kmk)) {
					throw new TException("I00722", new Object[] { kmk });
				}
			}

			// 利益剰余金を取得するフラグ
			boolean isRetainedEarningsGet = true;

			// The flag starts true and is cleared by any of the checks that follow; nothing sets
			// it back. Example with a retained-earnings code of 2500: a start of 3000 and no end
			// gives a positive compareTo, so the flag drops. A start of 1000 with an end of 2000
			// drops it through the both-ends test, because 2000 sorts below 2500. The codes
			// compare as strings, so "900" sorts after "2500".
			if (!Util.isNullOrEmpty(param.getItemFrom()) || !Util.isNullOrEmpty(param.getItemTo())) {

				// 開始勘定科目として入力した科目が利益剰余金科目より大きい場合は利益剰余金は取得しない
				if (!Util.isNullOrEmpty(param.getItemFrom()) && Util.isNullOrEmpty(param.getItemTo())
						&& param.getItemFrom().getCode().compareTo(retainedEarningsItemJornal.getItemCode()) > 0) {

					isRetainedEarningsGet = false;
				}

				// 終了勘定科目として入力した科目が利益剰余金科目より小さい場合は利益剰余金は取得しない
				if (Util.isNullOrEmpty(param.getItemFrom()) && !Util.isNullOrEmpty(param.getItemTo())
						&& param.getItemTo().getCode().compareTo(retainedEarningsItemJornal.getItemCode()) < 0) {

					isRetainedEarningsGet = false;
				}

				// 開始勘定科目と終了勘定科目の中に自動仕訳科目が含まない場合は利益剰余金は取得しない
				if (!Util.isNullOrEmpty(param.getItemFrom()) && !Util.isNullOrEmpty(param.getItemTo())
						&& (param.getItemFrom().getCode().compareTo(retainedEarningsItemJornal.getItemCode()) > 0 || param
								.getItemTo().getCode().compareTo(retainedEarningsItemJornal.getItemCode()) < 0)) {

					isRetainedEarningsGet = false;
				}
			}

			if (param.getOptionalItems() != null && !param.getOptionalItems().isEmpty()) {

				// 利益剰余金のフラグ
				boolean hasRetainedEarningsGet = false;

				// Null entries are skipped. The flag survives only if some entry carries exactly
				// the retained-earnings item code; the sub-item and detail codes of that entry
				// play no part in this test.
				for (Item bean : param.getOptionalItems()) {
					if (bean != null) {
						if (retainedEarningsItemJornal.getItemCode().equals(bean.getCode())) {
							hasRetainedEarningsGet = true;
							break;
						}
					}
				}

				if (!hasRetainedEarningsGet) {
					isRetainedEarningsGet = false;
				}
			}

			if (param.getItemOrganization() != null) {

				// 科目体系で利益剰余金が存在しない場合は取得しない
				VCreator itemSql = new VCreator();
				itemSql.add(" SELECT COUNT(*) FROM KMK_SUM_MST ");
				itemSql.add(" WHERE  KAI_CODE = ? ", companyCode);
				itemSql.add(" AND    KMT_CODE = ? ", orgCode);
				itemSql.add(" AND    KMK_CODE = ? ", retainedEarningsItemJornal.getItemCode());

				// The count is taken from KMK_SUM_MST for the chosen organization. Zero means the
				// retained-earnings item is not mapped in that organization, and the organization
				// join added later would drop such rows anyway, so the retained-earnings inserts
				// are turned off.
				int itemCount = DBUtil.selectOneInt(conn, itemSql.toSQL());

				if (itemCount == 0) {

					isRetainedEarningsGet = false;
				}
			}

			// 現預金を取得する場合は利益剰余金は取得しない
			if (param.isOnlyCashAndBankDeopsistsItem()) {

				// In cash-only mode the KMK_MST join below keeps only items with KMK_CNT_GL '04'.
				// The retained-earnings inserts are turned off here as well, so the statement that
				// writes the retained-earnings item code directly never runs in this mode.
				isRetainedEarningsGet = false;
			}

			// 集計条件を３個にそろえる
			List<ManagementAngleSearchCondition> managementConditions = new ArrayList<ManagementAngleSearchCondition>();

			// The result always holds exactly three conditions, so get(0), get(1) and get(2) below
			// stay in range. A one-entry list is padded with two default conditions, a null or
			// empty list yields three defaults, and entries beyond the third are ignored.
			for (int i = 0; i < 3; i++) {

				List<ManagementAngleSearchCondition> masConditions = param.getManagementAngleSearchConditions();

				if (masConditions == null || masConditions.isEmpty() || masConditions.size() <= i) {
					managementConditions.add(new ManagementAngleSearchCondition());
					continue;
				}

				managementConditions.add(masConditions.get(i));
			}

			// CloseManager turns dateFrom into its fiscal year (nendoFrom) and fiscal month
			// (tukidoFrom), and dateTo into its fiscal month (tukidoTo). tukidoFrom chooses the
			// monthly balance column below, and tukidoTo chooses which month's settlement lines
			// are filtered in the journal-line inserts. kisyuDate, the period start, bounds the
			// unconfirmed-journal inserts, and simeDate bounds the own-book case. keyCurrency is
			// written on the retained-earnings journal rows. A user without a role gets no access
			// filter.
			CloseManager cm = (CloseManager) getComponent(CloseManager.class);

			// 指定会計期間の年度
			int nendoFrom = cm.getFiscalYear(param.getDateFrom(), param.getCompany());

			// 指定会計期間の期間
			int tukidoFrom = cm.getFiscalMonth(param.getDateFrom(), param.getCompany()); // 開始月

			// 指定会計期間の期間
			int tukidoTo = cm.getFiscalMonth(param.getDateTo(), param.getCompany()); // 終了月

			// 開始日の月初の日付
			Date firstDateOfFrom = DateUtil.getFirstDate(param.getDateFrom());

			// 指定会計期間の期首日
			Date kisyuDate = cm.getDateBeginningOfPeriod(param.getDateFrom(), param.getCompany());

			// 決算の期末の締め日を取得
			Date simeDate = param.getCompany().getFiscalPeriod().getLastDateOfClosedPeriodOfSettlement();

			// 基軸通貨の取得
			String keyCurrency = param.getCompany().getAccountConfig().getKeyCurrency().getCode();

			// ログインの役職の取得
			String userRoleCode = getUser().getUserRole() != null ? getUser().getUserRole().getCode() : null;

			// 勘定残高マスタ用 ---------------
			// 勘定残高マスタから残高を取得するSQL文を、部署、部門の階層で、条件が分岐する

			VCreator strSQLZanComJoin = new VCreator();
			// 部門出力条件が指定されている場合
			if (param.getDepartmentOutputCondition() != null) {

				// The department and company output conditions exclude each other, and the
				// department condition wins when both are set. In both cases the hierarchy table
				// is aliased dpk, so the level column chosen further down works for either one.
				// The extra text from TransSQLUtil is appended directly after the ON clause.
				String dpk = TransSQLUtil.getDepartmentOutputConditionStatement(param.getDepartmentOutputCondition());
				strSQLZanComJoin.add(" INNER JOIN DPK_MST dpk ON dpk.KAI_CODE = ? ", companyCode);
				strSQLZanComJoin.add("                    AND    dpk.DPK_DEP_CODE = zan.KRZ_DEP_CODE ");
				strSQLZanComJoin.add(dpk);
				// 社内間出力条件が指定されている場合
			} else if (param.getCompanyOutputCondition() != null) {

				// With the company condition, EVK_MST is matched on zan.KAI_CODE instead of a
				// department. The inserts then leave out their own KAI_CODE filter, so balances of
				// each company the condition selects are read, while the KAI_CODE written to the
				// work table is still the calling company's code.
				String dpk = TransSQLUtil.getCompanyOutputConditionStatement(param.getCompanyOutputCondition());
				strSQLZanComJoin.add(" INNER JOIN EVK_MST dpk ON dpk.KAI_CODE = ? ", companyCode);
				strSQLZanComJoin.add("                    AND    dpk.DPK_DEP_CODE = zan.KAI_CODE ");
				strSQLZanComJoin.add(dpk);
			}

			// Every query built from this fragment joins KMK_MST as kmk. The inserts read
			// kmk.KMK_SHU and kmk.DC_KBN from it, so the alias must not change.
			strSQLZanComJoin.add(" INNER JOIN KMK_MST kmk ON kmk.KAI_CODE = ? ", companyCode);
			strSQLZanComJoin.add("                    AND    kmk.KMK_CODE = zan.KRZ_KMK_CODE ");

			// 現預金の勘定科目のみでデータを絞り込む
			if (param.isOnlyCashAndBankDeopsistsItem()) {

				// This test is part of the ON clause of the inner KMK_MST join, so balance rows of
				// items without '04' drop out of the join itself.
				strSQLZanComJoin.add(" AND    kmk.KMK_CNT_GL = '04' ");
			}

			// 勘定残高マスタ）代表取引先単位での集計の場合
			if (ManagementAngle.SUMCUSTOMER == managementConditions.get(0).getManagementAngle()
					|| ManagementAngle.SUMCUSTOMER == managementConditions.get(1).getManagementAngle()
					|| ManagementAngle.SUMCUSTOMER == managementConditions.get(2).getManagementAngle()) {

				// This join is added only when one of the three conditions groups by SUMCUSTOMER,
				// because the group column is then NVL(trisum.SUM_CODE, zan.KRZ_TRI_CODE). The
				// outer join keeps rows whose customer has no TRI_MST entry, and NVL falls back to
				// the row's own customer code.
				strSQLZanComJoin
						.add(" LEFT OUTER JOIN TRI_MST trisum ON trisum.KAI_CODE = ? ", companyCode);
				strSQLZanComJoin
						.add("                         AND       trisum.TRI_CODE = zan.KRZ_TRI_CODE ");
			}

			// where
			VCreator strSQLZanComWhere = new VCreator();

			// A row passes when the role has no ROLE_KMK_KJL_MST entry for its item, or has one
			// with KMK_BMN_KBN 0, or has one with KMK_BMN_KBN 1 and ROLE_BMN_KJL_MST holds a
			// BMN_KBN 1 entry for the row's department. For example, a role with a KMK_BMN_KBN 1
			// entry for item 100 sees item 100 only in its listed departments. The closing "  )))"
			// ends the third EXISTS, the AND group and the outer group together.
			if (!Util.isNullOrEmpty(userRoleCode)) {

				strSQLZanComWhere.add("  AND (NOT EXISTS ( ");
				strSQLZanComWhere.add("          SELECT 1  ");
				strSQLZanComWhere.add("          FROM ROLE_KMK_KJL_MST kmkkjl  ");
				strSQLZanComWhere.add("          WHERE kmkkjl.KAI_CODE = ? ", companyCode);
				strSQLZanComWhere.add("          AND   kmkkjl.KMK_CODE = zan.KRZ_KMK_CODE  ");
				strSQLZanComWhere.add("          AND   kmkkjl.ROLE_CODE = ? ", userRoleCode);
				strSQLZanComWhere.add("          )  ");
				strSQLZanComWhere.add("      OR EXISTS (  ");
				strSQLZanComWhere.add("          SELECT 1  ");
				strSQLZanComWhere.add("          FROM ROLE_KMK_KJL_MST kmkkjl2  ");
				strSQLZanComWhere.add("          WHERE kmkkjl2.KAI_CODE = ? ", companyCode);
				strSQLZanComWhere.add("          AND   kmkkjl2.KMK_CODE = zan.KRZ_KMK_CODE  ");
				strSQLZanComWhere.add("          AND   kmkkjl2.ROLE_CODE = ? ", userRoleCode);
				strSQLZanComWhere.add("          AND   kmkkjl2.KMK_BMN_KBN = 0  ");
				strSQLZanComWhere.add("          )  ");
				strSQLZanComWhere.add("      OR (EXISTS (  ");
				strSQLZanComWhere.add("          SELECT 1  ");
				strSQLZanComWhere.add("          FROM ROLE_KMK_KJL_MST kmkkjl3  ");
				strSQLZanComWhere.add("          WHERE kmkkjl3.KAI_CODE = ? ", companyCode);
				strSQLZanComWhere.add("          AND   kmkkjl3.KMK_CODE = zan.KRZ_KMK_CODE  ");
				strSQLZanComWhere.add("          AND   kmkkjl3.ROLE_CODE = ? ", userRoleCode);
				strSQLZanComWhere.add("          AND   kmkkjl3.KMK_BMN_KBN = 1  ");
				strSQLZanComWhere.add("          )  ");
				strSQLZanComWhere.add("      AND EXISTS (  ");
				strSQLZanComWhere.add("          SELECT 1  ");
				strSQLZanComWhere.add("          FROM ROLE_BMN_KJL_MST bmnkjl  ");
				strSQLZanComWhere.add("          WHERE bmnkjl.KAI_CODE = ? ", companyCode);
				strSQLZanComWhere.add("          AND   bmnkjl.BMN_CODE = zan.KRZ_DEP_CODE  ");
				strSQLZanComWhere.add("          AND   bmnkjl.ROLE_CODE = ? ", userRoleCode);
				strSQLZanComWhere.add("          AND   bmnkjl.BMN_KBN = 1 ");
				strSQLZanComWhere.add("  )))  ");
			}

			// 開始勘定科目が指定されている場合
			if (!Util.isNullOrEmpty(param.getItemFrom())) {

				// Bounds work on the composite key of item, sub-item and detail. With a start of
				// item 100, sub 20, detail 5, these rows drop: item 100 sub 10, and item 100 sub
				// 20 detail 3. These rows stay: item 100 sub 30 detail 1, and item 101 with any
				// sub-item. Without a sub-item code, only the item code is compared.
				strSQLZanComWhere.add(" AND    zan.KRZ_KMK_CODE >= ? ", param.getItemFrom().getCode());

				if (!Util.isNullOrEmpty(param.getItemFrom().getSubItemCode())) {

					strSQLZanComWhere.add(" AND    NOT (zan.KRZ_KMK_CODE = ? ", param.getItemFrom().getCode());
					strSQLZanComWhere.add(" AND         zan.KRZ_HKM_CODE < ? ", param.getItemFrom().getSubItemCode());
					strSQLZanComWhere.add(") ");

					if (!Util.isNullOrEmpty(param.getItemFrom().getDetailItemCode())) {

						strSQLZanComWhere.add(" AND     NOT (zan.KRZ_KMK_CODE = ? ", param.getItemFrom().getCode());
						strSQLZanComWhere.add(" AND          zan.KRZ_HKM_CODE = ? ", param.getItemFrom()
								.getSubItemCode());
						strSQLZanComWhere.add(" AND     zan.KRZ_UKM_CODE < ? ", param.getItemFrom()
								.getDetailItemCode());
						strSQLZanComWhere.add(") ");
					}
				}
			}

			// 終了勘定科目が指定されている場合
			if (!Util.isNullOrEmpty(param.getItemTo())) {

				// This mirrors the start bound with the comparisons reversed. An end of item 500,
				// sub 10 drops item 500 sub 11 but keeps item 499 with any sub-item.
				strSQLZanComWhere.add(" AND    zan.KRZ_KMK_CODE <= ? ", param.getItemTo().getCode());

				if (!Util.isNullOrEmpty(param.getItemTo().getSubItemCode())) {

					strSQLZanComWhere.add(" AND     NOT (zan.KRZ_KMK_CODE = ? ", param.getItemTo().getCode());
					strSQLZanComWhere.add(" AND          zan.KRZ_HKM_CODE > ? ", param.getItemTo().getSubItemCode());
					strSQLZanComWhere.add(") ");

					if (!Util.isNullOrEmpty(param.getItemTo().getDetailItemCode())) {

						strSQLZanComWhere.add(" AND    NOT (zan.KRZ_KMK_CODE = ? ", param.getItemTo().getCode());
						strSQLZanComWhere.add(" AND         zan.KRZ_HKM_CODE = ? ", param.getItemTo().getSubItemCode());
						strSQLZanComWhere.add(" AND         zan.KRZ_UKM_CODE > ? ", param.getItemTo()
								.getDetailItemCode());
						strSQLZanComWhere.add(") ");
					}
				}
			}

			// 任意項目群
			if (param.getOptionalItems() != null && !param.getOptionalItems().isEmpty()) {

				// The always-false "1 = 2" seed lets each item be appended as another "OR (...)"
				// without a special case for the first one. The matching closing parenthesis is
				// added after the loop.
				strSQLZanComWhere.add(" AND    (1 = 2 ");

				for (Item item : param.getOptionalItems()) {

					// An item without a sub-item code matches every sub-item and detail of that
					// item. A sub-item without a detail code matches every detail under it. The
					// entries are not null-checked here as they are in the flag loop above.
					strSQLZanComWhere.add(" OR    (zan.KRZ_KMK_CODE = ? ", item.getCode());

					if (item.getSubItem() != null) {

						if (!Util.isNullOrEmpty(item.getSubItem().getCode())) {

							strSQLZanComWhere.add(" AND    zan.KRZ_HKM_CODE = ? ", item.getSubItem().getCode());

							if (item.getSubItem().getDetailItem() != null) {

								if (!Util.isNullOrEmpty(item.getSubItem().getDetailItem().getCode())) {

									strSQLZanComWhere.add(" AND    zan.KRZ_UKM_CODE = ? ", item.getSubItem()
											.getDetailItem().getCode());
								}
							}
						}
					}

					strSQLZanComWhere.add(") ");
				}
				strSQLZanComWhere.add(") ");
			}

			// 通貨
			if (!Util.isNullOrEmpty(param.getCurrency())) {

				// The currency narrows the balance rows to KRZ_CUR_CODE. PREVIOUS_BALANCE_G is
				// still copied per row, not converted.
				strSQLZanComWhere.add(" AND    zan.KRZ_CUR_CODE = ? ", param.getCurrency().getCode());
			}

			// 会計帳簿
			if (AccountBook.OWN == param.getAccountBook()) {

				// The own book takes adjustment kinds 0 and 1 and the IFRS book takes 0 and 2. Any
				// other book value adds no filter, so every adjustment kind is read.
				strSQLZanComWhere.add(" AND    zan.KRZ_ADJ_KBN IN (0, 1) ");

			} else if (AccountBook.IFRS == param.getAccountBook()) {

				strSQLZanComWhere.add(" AND    zan.KRZ_ADJ_KBN IN (0, 2) ");
			}

			// The currency type picks book number 1 or 2. Any other type adds no condition, so
			// rows of both books are read and summed together.
			if (CurrencyType.KEY == param.getCurrencyType()) {

				strSQLZanComWhere.add(" AND    zan.KRZ_BOOK_NO = 1 ");

			} else if (CurrencyType.FUNCTIONAL == param.getCurrencyType()) {

				strSQLZanComWhere.add(" AND    zan.KRZ_BOOK_NO = 2 ");
			}

			// 仕訳明細マスタ用 ---------------
			// 仕訳明細マスタから残高を取得するSQL文を、部署、部門の階層で、
			// 条件が分岐する

			VCreator strSQLSwkComJoin = new VCreator();

			// 部門出力条件が指定されている場合
			if (param.getDepartmentOutputCondition() != null) {

				// The journal-line fragments repeat the balance fragments on SWK_ columns. Balance
				// rows and journal rows land in the same work table and are summed together, so
				// the two sets of conditions must be kept in step.
				String dpk = TransSQLUtil.getDepartmentOutputConditionStatement(param.getDepartmentOutputCondition());
				strSQLSwkComJoin.add(" INNER JOIN DPK_MST dpk ON dpk.KAI_CODE = ? ", companyCode);
				strSQLSwkComJoin.add("                    AND    dpk.DPK_DEP_CODE = swk.SWK_DEP_CODE ");
				strSQLSwkComJoin.add(dpk);
				// 社内間出力条件が指定されている場合
			} else if (param.getCompanyOutputCondition() != null) {

				String dpk = TransSQLUtil.getCompanyOutputConditionStatement(param.getCompanyOutputCondition());
				strSQLSwkComJoin.add(" INNER JOIN EVK_MST dpk ON dpk.KAI_CODE = ? ", companyCode);
				strSQLSwkComJoin.add("                    AND    dpk.DPK_DEP_CODE = swk.KAI_CODE ");
				strSQLSwkComJoin.add(dpk);
			}

			strSQLSwkComJoin.add(" INNER JOIN KMK_MST kmk ON kmk.KAI_CODE = ? ", companyCode);
			strSQLSwkComJoin.add("                    AND    kmk.KMK_CODE = swk.SWK_KMK_CODE ");

			// 現預金の勘定科目のみでデータを絞り込む
			if (param.isOnlyCashAndBankDeopsistsItem()) {

				strSQLSwkComJoin.add(" AND    kmk.KMK_CNT_GL = '04' ");
			}

			// 仕訳明細マスタ）代表取引先単位での集計の場合
			if (ManagementAngle.SUMCUSTOMER == managementConditions.get(0).getManagementAngle()
					|| ManagementAngle.SUMCUSTOMER == managementConditions.get(1).getManagementAngle()
					|| ManagementAngle.SUMCUSTOMER == managementConditions.get(2).getManagementAngle()) {

				strSQLSwkComJoin
						.add(" LEFT OUTER JOIN TRI_MST trisum ON trisum.KAI_CODE = ? ", companyCode);
				strSQLSwkComJoin
						.add("                         AND       trisum.TRI_CODE = swk.SWK_TRI_CODE ");
			}

			VCreator strSQLSwkComWhere = new VCreator();

			// This is the same three-way role filter as for balances. Here it tests the journal
			// line's item code and department.
			if (!Util.isNullOrEmpty(userRoleCode)) {

				strSQLSwkComWhere.add("  AND (NOT EXISTS ( ");
				strSQLSwkComWhere.add("          SELECT 1  ");
				strSQLSwkComWhere.add("          FROM ROLE_KMK_KJL_MST kmkkjl  ");
				strSQLSwkComWhere.add("          WHERE kmkkjl.KAI_CODE = ? ", companyCode);
				strSQLSwkComWhere.add("          AND   kmkkjl.KMK_CODE = swk.SWK_KMK_CODE  ");
				strSQLSwkComWhere.add("          AND   kmkkjl.ROLE_CODE = ? ", userRoleCode);
				strSQLSwkComWhere.add("          )  ");
				strSQLSwkComWhere.add("      OR EXISTS (  ");
				strSQLSwkComWhere.add("          SELECT 1  ");
				strSQLSwkComWhere.add("          FROM ROLE_KMK_KJL_MST kmkkjl2  ");
				strSQLSwkComWhere.add("          WHERE kmkkjl2.KAI_CODE = ? ", companyCode);
				strSQLSwkComWhere.add("          AND   kmkkjl2.KMK_CODE = swk.SWK_KMK_CODE  ");
				strSQLSwkComWhere.add("          AND   kmkkjl2.ROLE_CODE = ? ", userRoleCode);
				strSQLSwkComWhere.add("          AND   kmkkjl2.KMK_BMN_KBN = 0  ");
				strSQLSwkComWhere.add("          )  ");
				strSQLSwkComWhere.add("      OR (EXISTS (  ");
				strSQLSwkComWhere.add("          SELECT 1  ");
				strSQLSwkComWhere.add("          FROM ROLE_KMK_KJL_MST kmkkjl3  ");
				strSQLSwkComWhere.add("          WHERE kmkkjl3.KAI_CODE = ? ", companyCode);
				strSQLSwkComWhere.add("          AND   kmkkjl3.KMK_CODE = swk.SWK_KMK_CODE  ");
				strSQLSwkComWhere.add("          AND   kmkkjl3.ROLE_CODE = ? ", userRoleCode);
				strSQLSwkComWhere.add("          AND   kmkkjl3.KMK_BMN_KBN = 1  ");
				strSQLSwkComWhere.add("          )  ");
				strSQLSwkComWhere.add("      AND EXISTS (  ");
				strSQLSwkComWhere.add("          SELECT 1  ");
				strSQLSwkComWhere.add("          FROM ROLE_BMN_KJL_MST bmnkjl  ");
				strSQLSwkComWhere.add("          WHERE bmnkjl.KAI_CODE = ? ", companyCode);
				strSQLSwkComWhere.add("          AND   bmnkjl.BMN_CODE = swk.SWK_DEP_CODE  ");
				strSQLSwkComWhere.add("          AND   bmnkjl.ROLE_CODE = ? ", userRoleCode);
				strSQLSwkComWhere.add("          AND   bmnkjl.BMN_KBN = 1  ");
				strSQLSwkComWhere.add("  )))  ");
			}

			// 開始勘定科目が指定されている場合
			if (!Util.isNullOrEmpty(param.getItemFrom())) {

				// These are the same composite-key bounds as for balances, applied to the journal
				// line's item, sub-item and detail codes.
				strSQLSwkComWhere.add(" AND    swk.SWK_KMK_CODE >= ? ", param.getItemFrom().getCode());

				if (!Util.isNullOrEmpty(param.getItemFrom().getSubItemCode())) {

					strSQLSwkComWhere.add(" AND    NOT (swk.SWK_KMK_CODE = ? ", param.getItemFrom().getCode());
					strSQLSwkComWhere.add(" AND         swk.SWK_HKM_CODE < ? ", param.getItemFrom().getSubItemCode());
					strSQLSwkComWhere.add(") ");

					if (!Util.isNullOrEmpty(param.getItemFrom().getDetailItemCode())) {

						strSQLSwkComWhere.add(" AND     NOT (swk.SWK_KMK_CODE = ? ", param.getItemFrom().getCode());
						strSQLSwkComWhere.add(" AND          swk.SWK_HKM_CODE = ? ", param.getItemFrom()
								.getSubItemCode());
						strSQLSwkComWhere.add(" AND     swk.SWK_UKM_CODE < ? ", param.getItemFrom()
								.getDetailItemCode());
						strSQLSwkComWhere.add(") ");
					}
				}
			}

			// 終了勘定科目が指定されている場合
			if (!Util.isNullOrEmpty(param.getItemTo())) {

				strSQLSwkComWhere.add(" AND    swk.SWK_KMK_CODE <= ? ", param.getItemTo().getCode());

				if (!Util.isNullOrEmpty(param.getItemTo().getSubItemCode())) {

					strSQLSwkComWhere.add(" AND     NOT (swk.SWK_KMK_CODE = ? ", param.getItemTo().getCode());
					strSQLSwkComWhere.add(" AND          swk.SWK_HKM_CODE > ? ", param.getItemTo().getSubItemCode());
					strSQLSwkComWhere.add(") ");

					if (!Util.isNullOrEmpty(param.getItemTo().getDetailItemCode())) {

						strSQLSwkComWhere.add(" AND    NOT (swk.SWK_KMK_CODE = ? ", param.getItemTo().getCode());
						strSQLSwkComWhere.add(" AND         swk.SWK_HKM_CODE = ? ", param.getItemTo().getSubItemCode());
						strSQLSwkComWhere.add(" AND         swk.SWK_UKM_CODE > ? ", param.getItemTo()
								.getDetailItemCode());
						strSQLSwkComWhere.add(") ");
					}
				}
			}

			// 任意項目群
			if (param.getOptionalItems() != null && !param.getOptionalItems().isEmpty()) {

				// This is the same OR list as for balances. It must match the same items, or
				// journal lines and balances of one item would be filtered differently.
				strSQLSwkComWhere.add(" AND    (1 = 2 ");

				for (Item item : param.getOptionalItems()) {

					strSQLSwkComWhere.add(" OR    (swk.SWK_KMK_CODE = ? ", item.getCode());

					if (item.getSubItem() != null) {

						if (!Util.isNullOrEmpty(item.getSubItem().getCode())) {

							strSQLSwkComWhere.add(" AND    swk.SWK_HKM_CODE = ? ", item.getSubItem().getCode());

							if (item.getSubItem().getDetailItem() != null) {

								if (!Util.isNullOrEmpty(item.getSubItem().getDetailItem().getCode())) {

									strSQLSwkComWhere.add(" AND    swk.SWK_UKM_CODE = ? ", item.getSubItem()
											.getDetailItem().getCode());
								}
							}
						}
					}

					strSQLSwkComWhere.add(")");
				}
				strSQLSwkComWhere.add(") ");
			}

			// 通貨
			if (!Util.isNullOrEmpty(param.getCurrency())) {

				strSQLSwkComWhere.add(" AND    swk.SWK_CUR_CODE = ? ", param.getCurrency().getCode());
			}

			// 会計帳簿
			if (AccountBook.OWN == param.getAccountBook()) {

				strSQLSwkComWhere.add(" AND    swk.SWK_ADJ_KBN IN (0, 1) ");

			} else if (AccountBook.IFRS == param.getAccountBook()) {

				strSQLSwkComWhere.add(" AND    swk.SWK_ADJ_KBN IN (0, 2) ");
			}

			if (CurrencyType.KEY == param.getCurrencyType()) {

				strSQLSwkComWhere.add(" AND    swk.SWK_BOOK_NO = 1 ");

			} else if (CurrencyType.FUNCTIONAL == param.getCurrencyType()) {

				strSQLSwkComWhere.add(" AND    swk.SWK_BOOK_NO = 2 ");
			}

			// 選択した勘定科目体系でまとめられる科目のみ対象とする
			if (!Util.isNullOrEmpty(param.getItemOrganization())) {

				// 勘定残高マスタ
				strSQLZanComJoin.add(" INNER JOIN KMK_SUM_MST kmksum ON kmksum.KAI_CODE = ? ", companyCode);
				// The organization join goes into both fragments, so only items mapped under
				// orgCode in KMK_SUM_MST reach the work table. The roll-up loop later joins
				// KMK_SUM_MST with the same KMT_CODE to find parents.
				strSQLZanComJoin.add("                        AND       kmksum.KMK_CODE = zan.KRZ_KMK_CODE ");
				strSQLZanComJoin.add("                        AND       kmksum.KMT_CODE = ? ", orgCode);

				// 仕訳明細マスタ
				strSQLSwkComJoin.add(" INNER JOIN KMK_SUM_MST kmksum ON kmksum.KAI_CODE = ? ", companyCode);
				strSQLSwkComJoin.add("                        AND       kmksum.KMK_CODE = swk.SWK_KMK_CODE ");
				strSQLSwkComJoin.add("                        AND       kmksum.KMT_CODE = ? ", orgCode);
			}

			// 部門、階層のカラム（残高マスタ用）
			String zanDpkColumn = " zan.KRZ_DEP_CODE, ";

			// 部門、階層のカラム（仕訳明細マスタ用）
			String swkDpkColumn = " swk.SWK_DEP_CODE, ";

			// 部門出力条件が指定されている場合
			if (param.getDepartmentOutputCondition() != null) {

				// Example: level 3 gives " dpk.DPK_LVL_3, ", so DEP_CODE holds the level-3
				// ancestor and not the posting department. Rows of sibling departments then share
				// one code and fold together in the roll-up GROUP BY.
				String dpkLevel = Integer.toString(param.getDepartmentOutputCondition().getLevel());
				zanDpkColumn = new StringBuilder().append(" dpk.DPK_LVL_").append(dpkLevel).append(", ").toString();
				swkDpkColumn = new StringBuilder().append(" dpk.DPK_LVL_").append(dpkLevel).append(", ").toString();
				// 社内間出力条件が指定されている場合
			} else if (param.getCompanyOutputCondition() != null) {

				String dpkLevel = Integer.toString(param.getCompanyOutputCondition().getLevel());
				zanDpkColumn = new StringBuilder().append(" dpk.DPK_LVL_").append(dpkLevel).append(", ").toString();
				swkDpkColumn = new StringBuilder().append(" dpk.DPK_LVL_").append(dpkLevel).append(", ").toString();
			}

			// 前月までの残高を取得するカラム名
			String previousMonthColumnZan = null;
			// Fiscal month 1 reads the start-of-year columns KRZ_STR_SUM and KRZ_STR_SUM_G. Month
			// 4 builds "zan.KRZ_ZAN_3" and "zan.KRZ_ZAN_G_3", the columns for the month before the
			// start month. The journal lines from the start of the month up to dateFrom are added
			// later.
			String previousMonthColumnGZan = null;
			// 指定会計期間の年度の期首から、指定会計期間の開始日までの残高を取得するためのカラム
			if (tukidoFrom == 1) {

				previousMonthColumnZan = "zan.KRZ_STR_SUM";
				previousMonthColumnGZan = "zan.KRZ_STR_SUM_G";

			} else {
				previousMonthColumnZan = new StringBuilder().append("zan.KRZ_ZAN_").append(
						Integer.toString(tukidoFrom - 1)).toString();
				previousMonthColumnGZan = new StringBuilder().append("zan.KRZ_ZAN_G_").append(
						Integer.toString(tukidoFrom - 1)).toString();
			}

			// 開始日付までの残高を勘定残高マスタから取得

			// 入力条件フラグ　＝　初期化しない場合
			if (!param.isInitial()) {

				// ワークテーブルに保存
				VCreator sql = new VCreator();
				// This first balance insert covers items whose KMK_SHU is '1', other than the
				// retained-earnings item, for the year nendoFrom only. It runs only when isInitial
				// is false and uses the column picked just above, before the latest stored year is
				// known.
				sql.add(new StringBuilder().append("  INSERT INTO ").append(workTableName).append("  ").toString());
				sql.add("  (  ");
				sql.add("      KAI_CODE,  ");
				sql.add("      DEP_CODE,  ");
				sql.add("      KMK_CODE,  ");
				sql.add("      HKM_CODE,  ");
				sql.add("      UKM_CODE,  ");
				sql.add("      GROUP1_CODE,  ");
				sql.add("      GROUP2_CODE,  ");
				sql.add("      GROUP3_CODE,  ");
				sql.add("      PREVIOUS_BALANCE,  ");
				sql.add("      PREVIOUS_BALANCE_G,  ");
				sql.add("      CUR_CODE,  ");
				sql.add("      ROW_TYPE,  ");
				sql.add("      SEQUENCE  ");
				sql.add("  )  ");
				sql.add("  SELECT  ");
				sql.add("      ?,  ", companyCode);
				sql.add(zanDpkColumn);
				// In the source inserts the ITEM level writes NULL for both the sub-item and the
				// detail column. DETAILITEM copies both codes, and any other level copies only the
				// sub-item code. This lets the roll-up and subtotal steps tell the levels apart by
				// HKM_CODE and UKM_CODE.
				sql.add(" zan.KRZ_KMK_CODE, ");

				// 科目
				if (ItemLevel.ITEM == param.getItemLevel()) {

					sql.add(" NULL, ");
					// 補助科目
				} else {
					sql.add(" zan.KRZ_HKM_CODE, ");
				}

				// 内訳科目
				if (ItemLevel.DETAILITEM != param.getItemLevel()) {

					sql.add(" NULL, ");
				} else {
					sql.add(" zan.KRZ_UKM_CODE, ");
				}

				// 集計グループ
				sql.add(getSumGroupColumnKrz(managementConditions.get(0).getManagementAngle()) + ", ");
				// The three group columns come from getSumGroupColumnKrz. A NONE angle writes
				// NULL, so GROUP1_CODE to GROUP3_CODE always receive a value or NULL, in order.
				sql.add(getSumGroupColumnKrz(managementConditions.get(1).getManagementAngle()) + ", ");
				sql.add(getSumGroupColumnKrz(managementConditions.get(2).getManagementAngle()) + ", ");
				sql.add(new StringBuilder().append(previousMonthColumnZan).append(", ").toString());
				sql.add(new StringBuilder().append(previousMonthColumnGZan).append(", ").toString());
				sql.add("     zan.KRZ_CUR_CODE, ");
				sql.add("     0, ");
				sql.add("     0 ");
				sql.add(" FROM ");
				sql.add(" KRZ_ZAN zan ");
				sql.add(strSQLZanComJoin);
				sql.add(" WHERE 1 = 1 ");

				// 社内間出力条件が指定されていない場合
				if (param.getCompanyOutputCondition() == null) {

					sql.add(" AND   zan.KAI_CODE = ? ", companyCode);
				}

				// The year filter pins the kind-'1' balances to the requested fiscal year, so
				// earlier years' amounts are not carried into these items.
				sql.add(" AND   zan.KRZ_NENDO = ? ", nendoFrom);
				sql.add(" AND   kmk.KMK_SHU = '1' ");
				// The retained-earnings item is excluded from both balance inserts. Its balance is
				// written only by the insert under isRetainedEarningsGet, so it is never counted
				// twice.
				sql.add(" AND   kmk.KMK_CODE <> ? ", retainedEarningsItemJornal.getItemCode());
				sql.add(getSumGroupWhereKrz(managementConditions.get(0)));
				sql.add(getSumGroupWhereKrz(managementConditions.get(1)));
				sql.add(getSumGroupWhereKrz(managementConditions.get(2)));
				sql.add(strSQLZanComWhere);

				// The getSumGroupWhereKrz fragments come with their own leading AND or are empty,
				// which is why they can be appended between fixed conditions without joining text.
				DBUtil.execute(conn, sql);

			}

			// 勘定残高マスタの直近年度を取得
			VCreator sql = new VCreator();
			// NVL turns "no matching rows" into 0. The retained-earnings item is excluded here, so
			// only the other items decide the latest year.
			sql.add(" SELECT NVL(MAX(KRZ_NENDO), 0) NENDO ");
			sql.add(" FROM   KRZ_ZAN ");
			sql.add(" WHERE 1 = 1 ");

			// 社内間出力条件が指定されていない場合
			if (param.getCompanyOutputCondition() == null) {

				sql.add(" AND   KAI_CODE = ? ", companyCode);
			}

			sql.add(" AND    KRZ_KMK_CODE <> ? ", retainedEarningsItemJornal.getItemCode());

			// bsZanNendo is the latest fiscal year for which balances exist, with the KAI_CODE
			// filter dropped under the company output condition.
			int bsZanNendo = DBUtil.selectOneInt(conn, sql.toSQL());

			// Example: when nendoFrom is one past bsZanNendo, the year has no balance rows yet.
			// The items of the next insert then take month 12 of the latest year as their opening,
			// which replaces the column chosen from tukidoFrom.
			if (nendoFrom > bsZanNendo) {
				previousMonthColumnZan = "zan.KRZ_ZAN_12";
				previousMonthColumnGZan = "zan.KRZ_ZAN_G_12";
			}

			// ワークテーブルに保存
			sql = new VCreator();
			// This second balance insert covers items whose KMK_SHU is not '1'. Unlike the first,
			// it runs even when isInitial is true, and it reads either the requested year or the
			// latest stored year.
			sql.add(new StringBuilder().append("  INSERT INTO ").append(workTableName).append("  ").toString());
			sql.add("  (  ");
			sql.add("      KAI_CODE,  ");
			sql.add("      DEP_CODE,  ");
			sql.add("      KMK_CODE,  ");
			sql.add("      HKM_CODE,  ");
			sql.add("      UKM_CODE,  ");
			sql.add("      GROUP1_CODE,  ");
			sql.add("      GROUP2_CODE,  ");
			sql.add("      GROUP3_CODE,  ");
			sql.add("      PREVIOUS_BALANCE,  ");
			sql.add("      PREVIOUS_BALANCE_G,  ");
			sql.add("      CUR_CODE,  ");
			sql.add("      ROW_TYPE,  ");
			sql.add("      SEQUENCE  ");
			sql.add("  )  ");
			sql.add("  SELECT  ");
			sql.add(" ?, ", companyCode);
			sql.add(zanDpkColumn);
			sql.add(" zan.KRZ_KMK_CODE, ");

			// 科目
			if (ItemLevel.ITEM == param.getItemLevel()) {

				sql.add(" NULL, ");
				// 補助科目
			} else {
				sql.add(" zan.KRZ_HKM_CODE, ");
			}

			// 内訳科目
			if (ItemLevel.DETAILITEM != param.getItemLevel()) {

				sql.add(" NULL, ");
			} else {
				sql.add(" zan.KRZ_UKM_CODE, ");
			}

			// 集計グループ
			sql.add(getSumGroupColumnKrz(managementConditions.get(0).getManagementAngle()) + ", ");
			sql.add(getSumGroupColumnKrz(managementConditions.get(1).getManagementAngle()) + ", ");
			sql.add(getSumGroupColumnKrz(managementConditions.get(2).getManagementAngle()) + ", ");
			sql.add(new StringBuilder().append(previousMonthColumnZan).append(", ").toString());
			sql.add(new StringBuilder().append(previousMonthColumnGZan).append(", ").toString());
			sql.add(" zan.KRZ_CUR_CODE, ");
			sql.add(" 0, ");
			sql.add(" 0 ");
			sql.add(" FROM ");
			sql.add(" KRZ_ZAN zan ");
			sql.add(strSQLZanComJoin);
			sql.add(" WHERE 1 = 1 ");

			// 社内間出力条件が指定されていない場合
			if (param.getCompanyOutputCondition() == null) {

				sql.add(" AND   zan.KAI_CODE = ? ", companyCode);
			}

			// 指定年度が直近年度より大きい場合は直近年度のデータを取得
			if (nendoFrom > bsZanNendo) {

				// This continues the example above: with year N stored and N+1 requested, the rows
				// of year N are read through KRZ_ZAN_12. Otherwise the requested year is read
				// through the column that tukidoFrom picked.
				sql.add(" AND    zan.KRZ_NENDO = ? ", bsZanNendo);
			} else {

				sql.add(" AND    zan.KRZ_NENDO = ? ", nendoFrom);
			}

			sql.add(" AND    kmk.KMK_SHU <> '1' ");
			sql.add(" AND    kmk.KMK_CODE <> ? ", retainedEarningsItemJornal.getItemCode());
			sql.add(getSumGroupWhereKrz(managementConditions.get(0)));
			sql.add(getSumGroupWhereKrz(managementConditions.get(1)));
			sql.add(getSumGroupWhereKrz(managementConditions.get(2)));
			sql.add(strSQLZanComWhere);

			DBUtil.execute(conn, sql);

			// 入力条件フラグ　＝　利益剰余金を取得する場合
			if (isRetainedEarningsGet) {

				// The retained-earnings item gets its own column choice. A requested year past the
				// stored ones reads KRZ_STR_SUM of the following year (see below), month 1 reads
				// KRZ_STR_SUM, and month 4 reads KRZ_ZAN_3, which is the same rule as the kind-'1'
				// insert.
				if (nendoFrom > bsZanNendo) {

					previousMonthColumnZan = "zan.KRZ_STR_SUM";
					previousMonthColumnGZan = "zan.KRZ_STR_SUM_G";

					// 指定会計期間の年度の期首から、指定会計期間の開始日までの残高を取得するためのカラム
				} else if (tukidoFrom == 1) {

					previousMonthColumnZan = "zan.KRZ_STR_SUM";
					previousMonthColumnGZan = "zan.KRZ_STR_SUM_G";

				} else {

					// 1か月さかのぼる
					previousMonthColumnZan = new StringBuilder().append("zan.KRZ_ZAN_").append(
							Integer.toString(tukidoFrom - 1)).toString();
					previousMonthColumnGZan = new StringBuilder().append("zan.KRZ_ZAN_G_").append(
							Integer.toString(tukidoFrom - 1)).toString();
				}

				// ワークテーブルに保存
				sql = new VCreator();
				sql.add(new StringBuilder().append("  INSERT INTO ").append(workTableName).append("  ").toString());
				sql.add("  (  ");
				sql.add("      KAI_CODE,  ");
				sql.add("      DEP_CODE,  ");
				sql.add("      KMK_CODE,  ");
				sql.add("      HKM_CODE,  ");
				sql.add("      UKM_CODE,  ");
				sql.add("      GROUP1_CODE,  ");
				sql.add("      GROUP2_CODE,  ");
				sql.add("      GROUP3_CODE,  ");
				sql.add("      PREVIOUS_BALANCE,  ");
				sql.add("      PREVIOUS_BALANCE_G,  ");
				sql.add("      CUR_CODE,  ");
				sql.add("      ROW_TYPE,  ");
				sql.add("      SEQUENCE  ");
				sql.add("  )  ");
				sql.add("  SELECT  ");
				sql.add(" ?, ", companyCode);
				sql.add(zanDpkColumn);
				sql.add(" zan.KRZ_KMK_CODE, ");

				// 科目
				if (ItemLevel.ITEM == param.getItemLevel()) {

					sql.add(" NULL, ");
					// 補助科目
				} else {
					sql.add(" zan.KRZ_HKM_CODE, ");
				}

				// 内訳科目
				if (ItemLevel.DETAILITEM != param.getItemLevel()) {

					sql.add(" NULL, ");
				} else {
					sql.add(" zan.KRZ_UKM_CODE, ");
				}

				// 集計グループ
				sql.add(getSumGroupColumnKrz(managementConditions.get(0).getManagementAngle()) + ", ");
				sql.add(getSumGroupColumnKrz(managementConditions.get(1).getManagementAngle()) + ", ");
				sql.add(getSumGroupColumnKrz(managementConditions.get(2).getManagementAngle()) + ", ");
				sql.add(new StringBuilder().append(previousMonthColumnZan).append(", ").toString());
				sql.add(new StringBuilder().append(previousMonthColumnGZan).append(", ").toString());
				sql.add(" zan.KRZ_CUR_CODE, ");
				sql.add(" 0, ");
				sql.add(" 0 ");
				sql.add(" FROM ");
				sql.add(" KRZ_ZAN zan ");
				sql.add(strSQLZanComJoin);
				sql.add(" WHERE 1 = 1 ");

				// 社内間出力条件が指定されていない場合
				if (param.getCompanyOutputCondition() == null) {

					sql.add(" AND   zan.KAI_CODE = ? ", companyCode);
				}

				// 指定年度が直近年度より大きい場合は直近年度の翌年度のデータを取得
				if (nendoFrom > bsZanNendo) {

					// Example: with year N stored and N+1 requested, the row is looked up in year
					// N+1. There a start-of-year value can exist even though the other items have
					// no N+1 rows yet; otherwise the requested year is used.
					sql.add(" AND    zan.KRZ_NENDO = ? ", (bsZanNendo + 1));
				} else {

					sql.add(" AND    zan.KRZ_NENDO = ? ", nendoFrom);
				}

				// Only the retained-earnings item is read here. Because the common WHERE still
				// applies, item ranges and optional items can remove this row even when the flag
				// is true.
				sql.add(" AND    kmk.KMK_CODE = ? ", retainedEarningsItemJornal.getItemCode());
				sql.add(getSumGroupWhereKrz(managementConditions.get(0)));
				sql.add(getSumGroupWhereKrz(managementConditions.get(1)));
				sql.add(getSumGroupWhereKrz(managementConditions.get(2)));
				sql.add(strSQLZanComWhere);

				DBUtil.execute(conn, sql);

			}

			// 仕訳明細マスタ---------------------------------------------------------
			// 入力途中データ(承認権限で登録：入力途中)

			// 入力条件フラグ　＝　入力途中データか承認前データを含める場合
			if (param.isEntry() || param.isApprove()) {

				// 期首から開始日までの未確定仕訳の残高を取得
				// 入力条件フラグ　＝　初期化しない場合
				if (!param.isInitial()) {

					// With unconfirmed lines included, this adds their kind-'1' amounts from the
					// period start up to, but not including, dateFrom. This matches the year-bound
					// balances of the first insert, and it is skipped under isInitial like that
					// insert.
					sql = new VCreator();
					// ワークテーブルに保存
					sql.add(new StringBuilder().append("  INSERT INTO ").append(workTableName).append("  ").toString());
					sql.add("  (  ");
					sql.add("      KAI_CODE,  ");
					sql.add("      DEP_CODE,  ");
					sql.add("      KMK_CODE,  ");
					sql.add("      HKM_CODE,  ");
					sql.add("      UKM_CODE,  ");
					sql.add("      GROUP1_CODE,  ");
					sql.add("      GROUP2_CODE,  ");
					sql.add("      GROUP3_CODE,  ");
					sql.add("      PREVIOUS_BALANCE,  ");
					sql.add("      PREVIOUS_BALANCE_G,  ");
					sql.add("      CUR_CODE,  ");
					sql.add("      ROW_TYPE,  ");
					sql.add("      SEQUENCE  ");
					sql.add("  )  ");
					sql.add("  SELECT  ");
					sql.add(" ?, ", companyCode);
					sql.add(swkDpkColumn);
					sql.add(" swk.SWK_KMK_CODE, ");

					if (ItemLevel.ITEM == param.getItemLevel()) {

						sql.add(" NULL, ");
						// 補助科目
					} else {
						sql.add(" swk.SWK_HKM_CODE, ");
					}

					// 内訳科目
					if (ItemLevel.DETAILITEM != param.getItemLevel()) {

						sql.add(" NULL, ");
					} else {
						sql.add(" swk.SWK_UKM_CODE, ");
					}

					sql.add(getSumGroupColumnSwk(managementConditions.get(0).getManagementAngle()) + ", ");
					sql.add(getSumGroupColumnSwk(managementConditions.get(1).getManagementAngle()) + ", ");
					sql.add(getSumGroupColumnSwk(managementConditions.get(2).getManagementAngle()) + ", ");
					// The amount is signed by the item's normal side: a line on the same DC_KBN as
					// the item counts positive, and one on the other side counts negative.
					// Example: an item with DC_KBN 0 and lines of 1000 on side 0 and 300 on side 1
					// adds +1000 and -300, a net of 700.
					sql.add(" CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END, ");
					sql.add(" CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_IN_KIN ELSE -swk.SWK_IN_KIN END, ");
					sql.add(" swk.SWK_CUR_CODE, ");
					sql.add(" 0, ");
					sql.add(" 0 ");
					sql.add(" FROM ");
					sql.add(" SWK_DTL swk ");
					sql.add(strSQLSwkComJoin);
					sql.add(" WHERE 1 = 1 ");

					// 社内間出力条件が指定されていない場合
					if (param.getCompanyOutputCondition() == null) {

						sql.add(" AND   swk.KAI_CODE = ? ", companyCode);
					}

					sql.add(" AND    swk.SWK_DEN_DATE >= ? ", DateUtil.toYMDString(kisyuDate));
					sql.add(" AND    swk.SWK_DEN_DATE < ? ", DateUtil.toYMDString(param.getDateFrom()));
					sql.add(" AND    kmk.KMK_SHU = '1' ");
					sql.add(" AND    kmk.KMK_CODE <> ? ", retainedEarningsItemJornal.getItemCode());
					sql.add(getSumGroupWhereSwk(managementConditions.get(0)));
					sql.add(getSumGroupWhereSwk(managementConditions.get(1)));
					sql.add(getSumGroupWhereSwk(managementConditions.get(2)));
					sql.add(strSQLSwkComWhere);

					// 承認権限で登録(入力途中)か、承認権限で承認(承認前)か
					sql.add(" AND    swk.SWK_UPD_KBN IN (");

					// 入力区分＝承認前すべて（入力途中データを含める場合）
					if (param.isEntry()) {
						// The outer if guarantees that at least one flag is set, so the IN list is
						// never empty. With both flags set the list reads "1, 11, 12 ,2, 3 "; with
						// only the approve flag it reads "2, 3 ". Confirmed lines with code 4 are
						// left out here, because the confirmed balances are already covered.
						sql.add("1, 11, 12 ");
					}

					// 承認権限で承認(承認前)の場合
					if (param.isApprove()) {

						if (param.isEntry()) {
							sql.add(",");
						}

						sql.add("2, 3 ");
					}

					sql.add(") ");

					// 中間決算仕訳を繰り越さない場合
					if (!isCarryJournalOfMidtermClosingForward(param.getCompany())) {

						// When midterm closing lines are not carried forward, month-12 lines count
						// only up to the requested settlement stage, and lines of other months
						// count only with SWK_KSN_KBN 0. When they are carried forward, no
						// settlement filter is added here at all.
						sql.add(" AND  (swk.SWK_TUKIDO = 12 ");
						sql.add(" AND   swk.SWK_KSN_KBN <= ? ", param.getSettlementStage());
						sql.add(" OR    swk.SWK_TUKIDO <> 12 ");
						sql.add(" AND   swk.SWK_KSN_KBN = 0) ");
					}

					DBUtil.execute(conn, sql);
				}

				// 開始日までの未確定仕訳の残高を取得（貸借科目・利益剰余金）
				// ワークテーブルに保存
				sql = new VCreator();
				// This adds unconfirmed lines before dateFrom for items of any kind other than
				// '1', plus the retained-earnings item, whatever its kind. Under the own book the
				// lower bound is simeDate; under any other book no lower bound is set, so every
				// earlier unconfirmed line is taken.
				sql.add(new StringBuilder().append("  INSERT INTO ").append(workTableName).append("  ").toString());
				sql.add("  (  ");
				sql.add("      KAI_CODE,  ");
				sql.add("      DEP_CODE,  ");
				sql.add("      KMK_CODE,  ");
				sql.add("      HKM_CODE,  ");
				sql.add("      UKM_CODE,  ");
				sql.add("      GROUP1_CODE,  ");
				sql.add("      GROUP2_CODE,  ");
				sql.add("      GROUP3_CODE,  ");
				sql.add("      PREVIOUS_BALANCE,  ");
				sql.add("      PREVIOUS_BALANCE_G,  ");
				sql.add("      CUR_CODE,  ");
				sql.add("      ROW_TYPE,  ");
				sql.add("      SEQUENCE  ");
				sql.add("  )  ");
				sql.add("  SELECT  ");
				sql.add(" ?, ", companyCode);
				sql.add(swkDpkColumn);
				sql.add(" swk.SWK_KMK_CODE, ");

				if (ItemLevel.ITEM == param.getItemLevel()) {

					sql.add(" NULL, ");
					// 補助科目
				} else {
					sql.add(" swk.SWK_HKM_CODE, ");
				}

				// 内訳科目
				if (ItemLevel.DETAILITEM != param.getItemLevel()) {

					sql.add(" NULL, ");
				} else {
					sql.add(" swk.SWK_UKM_CODE, ");
				}

				sql.add(getSumGroupColumnSwk(managementConditions.get(0).getManagementAngle()) + ", ");
				sql.add(getSumGroupColumnSwk(managementConditions.get(1).getManagementAngle()) + ", ");
				sql.add(getSumGroupColumnSwk(managementConditions.get(2).getManagementAngle()) + ", ");
				sql.add(" CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END, ");
				sql.add(" CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_IN_KIN ELSE -swk.SWK_IN_KIN END, ");
				sql.add(" swk.SWK_CUR_CODE, ");
				sql.add(" 0, ");
				sql.add(" 0 ");
				sql.add(" FROM ");
				sql.add(" SWK_DTL swk ");
				sql.add(strSQLSwkComJoin);
				sql.add(" WHERE 1 = 1 ");

				// 社内間出力条件が指定されていない場合
				if (param.getCompanyOutputCondition() == null) {

					sql.add(" AND   swk.KAI_CODE = ? ", companyCode);
				}

				// 自社帳簿の場合は決算の締め日以降の仕訳のみ対象とする
				if (AccountBook.OWN == param.getAccountBook()) {

					sql.add(" AND    swk.SWK_DEN_DATE >= ? ", DateUtil.toYMDString(simeDate));
				}

				sql.add(" AND    swk.SWK_DEN_DATE < ? ", DateUtil.toYMDString(param.getDateFrom()));
				// The parentheses group the kind test with the retained-earnings exception, so the
				// following ANDs apply to both branches.
				sql.add(" AND   (kmk.KMK_SHU <> '1' ");
				sql.add(" OR     kmk.KMK_CODE = ? ", retainedEarningsItemJornal.getItemCode());
				sql.add(") ");
				sql.add(getSumGroupWhereSwk(managementConditions.get(0)));
				sql.add(getSumGroupWhereSwk(managementConditions.get(1)));
				sql.add(getSumGroupWhereSwk(managementConditions.get(2)));
				sql.add(strSQLSwkComWhere);

				// 承認権限で登録(入力途中)か、承認権限で承認(承認前)か
				sql.add(" AND    swk.SWK_UPD_KBN IN (");

				// 入力区分＝承認前すべて（入力途中データを含める場合）
				if (param.isEntry()) {
					sql.add("1, 11, 12 ");
				}

				// 承認権限で承認(承認前)の場合
				if (param.isApprove()) {

					if (param.isEntry()) {
						sql.add(",");
					}

					sql.add("2, 3 ");
				}

				sql.add(") ");

				// 中間決算仕訳を繰り越さない場合
				if (!isCarryJournalOfMidtermClosingForward(param.getCompany())) {

					sql.add(" AND  (swk.SWK_TUKIDO = 12 ");
					sql.add(" AND   swk.SWK_KSN_KBN <= ? ", param.getSettlementStage());
					sql.add(" OR    swk.SWK_TUKIDO <> 12 ");
					sql.add(" AND   swk.SWK_KSN_KBN = 0) ");
				}

				DBUtil.execute(conn, sql);

				// 入力条件フラグ　＝　利益剰余金を取得する場合
				if (isRetainedEarningsGet) {

					// ワークテーブルに保存
					sql = new VCreator();
					// This writes unconfirmed kind-'1' lines dated before the period start under
					// the retained-earnings item, so earlier years' results reach that item. The
					// item, sub-item and detail codes are written as literals from the automatic
					// journal, not copied from the line.
					sql.add(new StringBuilder().append("  INSERT INTO ").append(workTableName).append("  ").toString());
					sql.add("  (  ");
					sql.add("      KAI_CODE,  ");
					sql.add("      DEP_CODE,  ");
					sql.add("      KMK_CODE,  ");
					sql.add("      HKM_CODE,  ");
					sql.add("      UKM_CODE,  ");
					sql.add("      GROUP1_CODE,  ");
					sql.add("      GROUP2_CODE,  ");
					sql.add("      GROUP3_CODE,  ");
					sql.add("      PREVIOUS_BALANCE,  ");
					sql.add("      PREVIOUS_BALANCE_G,  ");
					sql.add("      CUR_CODE,  ");
					sql.add("      ROW_TYPE,  ");
					sql.add("      SEQUENCE  ");
					sql.add("  )  ");
					sql.add("  SELECT  ");
					sql.add(" ?, ", companyCode);
					sql.add(swkDpkColumn);
					// SQLUtil.getParam embeds the code directly in the select list. The literal is
					// not a bound parameter, so it adds nothing to the parameters the statement
					// binds.
					sql.add(new StringBuilder().append(SQLUtil.getParam(retainedEarningsItemJornal.getItemCode())).append(
							", ").toString());

					if (ItemLevel.ITEM == param.getItemLevel()) {

						sql.add(" NULL, ");
					} else {

						sql
								.add(new StringBuilder().append(SQLUtil
										.getParam(retainedEarningsItemJornal.getSubItemCode())).append(", ").toString());
					}

					// 内訳科目
					if (ItemLevel.DETAILITEM != param.getItemLevel()) {

						sql.add(" NULL, ");
					} else {
						sql.add(new StringBuilder().append(SQLUtil.getParam(retainedEarningsItemJornal
								.getDetailItemCode())).append(", ").toString());
					}

					sql.add(getSumGroupColumnSwk(managementConditions.get(0).getManagementAngle()) + ", ");
					sql.add(getSumGroupColumnSwk(managementConditions.get(1).getManagementAngle()) + ", ");
					sql.add(getSumGroupColumnSwk(managementConditions.get(2).getManagementAngle()) + ", ");
					// The sign is fixed by DC_KBN 1, the side that the period inserts put in
					// CREDIT, and not by the item's own normal side. The currency is always the
					// key currency, whatever SWK_CUR_CODE the lines carry.
					sql.add(" CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN ELSE -swk.SWK_KIN END, ");
					sql.add(" CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_IN_KIN ELSE -swk.SWK_IN_KIN END, ");
					sql.add(" ?, ", keyCurrency);
					sql.add(" 0, ");
					sql.add(" 0 ");
					sql.add(" FROM ");
					sql.add(" SWK_DTL swk ");
					sql.add(strSQLSwkComJoin);
					sql.add(" WHERE 1 = 1 ");

					// 社内間出力条件が指定されていない場合
					if (param.getCompanyOutputCondition() == null) {

						sql.add(" AND   swk.KAI_CODE = ? ", companyCode);
					}

					// The only bound is "before kisyuDate", so kind-'1' lines of every earlier
					// year are summed into this one row set.
					sql.add(" AND   swk.SWK_DEN_DATE < ? ", DateUtil.toYMDString(kisyuDate));
					sql.add(" AND   kmk.KMK_SHU = '1' ");
					sql.add(" AND   kmk.KMK_CODE <> ? ", retainedEarningsItemJornal.getItemCode());
					sql.add(getSumGroupWhereSwk(managementConditions.get(0)));
					sql.add(getSumGroupWhereSwk(managementConditions.get(1)));
					sql.add(getSumGroupWhereSwk(managementConditions.get(2)));

					// 承認権限で登録(入力途中)か、承認権限で承認(承認前)か
					sql.add(" AND   swk.SWK_UPD_KBN IN (");

					// 入力区分＝承認前すべて（入力途中データを含める場合）
					if (param.isEntry()) {
						sql.add("1, 11, 12 ");
					}

					// 承認権限で承認(承認前)の場合
					if (param.isApprove()) {

						if (param.isEntry()) {
							sql.add(",");
						}

						sql.add("2, 3 ");
					}

					sql.add(") ");

					// 中間決算仕訳を繰り越さない場合
					if (!isCarryJournalOfMidtermClosingForward(param.getCompany())) {

						sql.add(" AND  (swk.SWK_TUKIDO = 12 ");
						sql.add(" AND   swk.SWK_KSN_KBN <= ? ", param.getSettlementStage());
						sql.add(" OR    swk.SWK_TUKIDO <> 12 ");
						sql.add(" AND   swk.SWK_KSN_KBN = 0) ");
					}

					// 会計帳簿
					if (AccountBook.OWN == param.getAccountBook()) {

						// This insert does not append strSQLSwkComWhere, so book and currency-type
						// filters are added here directly. Item range, optional item, currency and
						// role conditions therefore do not reach the kind-'1' lines it sums.
						sql.add(" AND    swk.SWK_ADJ_KBN IN (0, 1) ");

					} else if (AccountBook.IFRS == param.getAccountBook()) {

						sql.add(" AND    swk.SWK_ADJ_KBN IN (0, 2) ");
					}

					// キーカレンシー
					if (CurrencyType.KEY == param.getCurrencyType()) {

						sql.add(" AND    swk.SWK_BOOK_NO = 1 ");

					} else if (CurrencyType.FUNCTIONAL == param.getCurrencyType()) {

						sql.add(" AND    swk.SWK_BOOK_NO = 2 ");
					}

					DBUtil.execute(conn, sql);

				}
			}

			// 開始月の月初から開始日までの確定済み仕訳の残高を取得
			// 入力条件フラグ　＝　初期化しない場合
			if (!param.isInitial()) {

				// ワークテーブルに保存
				sql = new VCreator();
				// This adds confirmed lines (status 4) of every item kind from the first day of
				// dateFrom's month up to the day before dateFrom. Together with the month column
				// above, they complete the opening balance. Example: a dateFrom on day 15 of
				// fiscal month 4 combines KRZ_ZAN_3 with the confirmed lines of days 1 to 14.
				sql.add(new StringBuilder().append("  INSERT INTO ").append(workTableName).append("  ").toString());
				sql.add("  (  ");
				sql.add("      KAI_CODE,  ");
				sql.add("      DEP_CODE,  ");
				sql.add("      KMK_CODE,  ");
				sql.add("      HKM_CODE,  ");
				sql.add("      UKM_CODE,  ");
				sql.add("      GROUP1_CODE,  ");
				sql.add("      GROUP2_CODE,  ");
				sql.add("      GROUP3_CODE,  ");
				sql.add("      PREVIOUS_BALANCE,  ");
				sql.add("      PREVIOUS_BALANCE_G,  ");
				sql.add("      CUR_CODE,  ");
				sql.add("      ROW_TYPE,  ");
				sql.add("      SEQUENCE  ");
				sql.add("  )  ");
				sql.add("  SELECT  ");
				sql.add(" ?, ", companyCode);
				sql.add(swkDpkColumn);
				sql.add(" swk.SWK_KMK_CODE, ");
				if (ItemLevel.ITEM == param.getItemLevel()) {

					sql.add(" NULL, ");
					// 補助科目
				} else {
					sql.add(" swk.SWK_HKM_CODE, ");
				}

				// 内訳科目
				if (ItemLevel.DETAILITEM != param.getItemLevel()) {
					sql.add(" NULL, ");
				} else {
					sql.add(" swk.SWK_UKM_CODE, ");
				}

				sql.add(getSumGroupColumnSwk(managementConditions.get(0).getManagementAngle()) + ", ");
				sql.add(getSumGroupColumnSwk(managementConditions.get(1).getManagementAngle()) + ", ");
				sql.add(getSumGroupColumnSwk(managementConditions.get(2).getManagementAngle()) + ", ");
				sql.add(" CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END, ");
				sql.add(" CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_IN_KIN ELSE -swk.SWK_IN_KIN END, ");
				sql.add(" swk.SWK_CUR_CODE, ");
				sql.add(" 0, ");
				sql.add(" 0 ");
				sql.add(" FROM ");
				sql.add(" SWK_DTL swk ");
				sql.add(strSQLSwkComJoin);
				sql.add(" WHERE 1 = 1 ");

				// 社内間出力条件が指定されていない場合
				if (param.getCompanyOutputCondition() == null) {
					sql.add(" AND   swk.KAI_CODE = ? ", companyCode);
				}

				sql.add(" AND   swk.SWK_DEN_DATE >= ? ", DateUtil.toYMDString(firstDateOfFrom));
				sql.add(" AND   swk.SWK_DEN_DATE < ? ", DateUtil.toYMDString(param.getDateFrom()));

				// 承認権限で承認(確定済み)
				sql.add(" AND   swk.SWK_UPD_KBN = 4 ");
				sql.add(getSumGroupWhereSwk(managementConditions.get(0)));
				sql.add(getSumGroupWhereSwk(managementConditions.get(1)));
				sql.add(getSumGroupWhereSwk(managementConditions.get(2)));
				sql.add(strSQLSwkComWhere);

				DBUtil.execute(conn, sql);
			}

			// 期間の仕訳明細から科目毎の発生を取得
			// 入力条件フラグ　＝　発生を取得する場合

			if (param.isOccurGet()) {

				// 相手科目で出力しない場合
				if (!param.isOutputByAitekmk()) {

					// This writes one ROW_TYPE 1 row per journal line dated from dateFrom to
					// dateTo, both inclusive. The statement copies the line's slip keys and
					// attributes so callers can list details.
					sql = new VCreator();

					// ワークテーブルに保存
					sql.add(new StringBuilder().append("  INSERT INTO ").append(workTableName).append("  ").toString());
					sql.add("  (  ");
					sql.add("      KAI_CODE,  ");
					sql.add("      DEP_CODE,  ");
					sql.add("      KMK_CODE,  ");
					sql.add("      HKM_CODE,  ");
					sql.add("      UKM_CODE,  ");
					sql.add("      GROUP1_CODE,  ");
					sql.add("      GROUP2_CODE,  ");
					sql.add("      GROUP3_CODE,  ");
					sql.add("      DEBIT,  ");
					sql.add("      CREDIT,  ");
					sql.add("      DEBIT_G,  ");
					sql.add("      CREDIT_G,  ");
					sql.add("      CUR_CODE,  ");
					sql.add("      DEN_DATE,  ");
					sql.add("      TUKIDO,  ");
					sql.add("      DEN_NO,  ");
					sql.add("      GYO_NO,  ");
					sql.add("      DC_KBN,  ");
					sql.add("      KEIJYO_DEP_CODE,  ");
					sql.add("      AT_KMK_CODE,  ");
					sql.add("      TRI_CODE,  ");
					sql.add("      EMP_CODE,  ");
					sql.add("      GYO_TEK_CODE,  ");
					sql.add("      GYO_TEK,  ");
					sql.add("      SEI_NO,  ");
					sql.add("      DEN_SYU_CODE,  ");
					sql.add("      UPD_KBN,  ");
					sql.add("      RATE,  ");
					sql.add("      ZEI_CODE,  ");
					sql.add("      ZEI_KIN,  ");
					sql.add("      ZEI_IN_KIN,  ");
					sql.add("      KNR_CODE_1,  ");
					sql.add("      KNR_CODE_2,  ");
					sql.add("      KNR_CODE_3,  ");
					sql.add("      KNR_CODE_4,  ");
					sql.add("      KNR_CODE_5,  ");
					sql.add("      KNR_CODE_6,  ");
					sql.add("      HM_1,  ");
					sql.add("      HM_2,  ");
					sql.add("      HM_3,  ");
					sql.add("      HAS_DATE,  ");
					sql.add("      ROW_TYPE,  ");
					sql.add("      SEQUENCE  ");
					sql.add("  )  ");
					sql.add("  SELECT  ");
					sql.add(" ?, ", companyCode);
					sql.add(swkDpkColumn);
					sql.add(" swk.SWK_KMK_CODE, ");
					if (ItemLevel.ITEM == param.getItemLevel()) {

						sql.add(" NULL, ");
						// 補助科目
					} else {
						sql.add(" swk.SWK_HKM_CODE, ");
					}

					// 内訳科目
					if (ItemLevel.DETAILITEM != param.getItemLevel()) {

						sql.add(" NULL, ");
					} else {
						sql.add(" swk.SWK_UKM_CODE, ");
					}

					sql.add(getSumGroupColumnSwk(managementConditions.get(0).getManagementAngle()) + ",");
					sql.add(getSumGroupColumnSwk(managementConditions.get(1).getManagementAngle()) + ",");
					sql.add(getSumGroupColumnSwk(managementConditions.get(2).getManagementAngle()) + ",");
					// Side 0 amounts go to DEBIT and side 1 amounts go to CREDIT, in both amount
					// columns. The other column of each pair gets 0, not NULL, so SUM over these
					// rows adds without gaps.
					sql.add("      CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_KIN ELSE 0 END,  ");
					sql.add("      CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN ELSE 0 END,  ");
					sql.add("      CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_IN_KIN ELSE 0 END,  ");
					sql.add("      CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_IN_KIN ELSE 0 END,  ");
					sql.add("      swk.SWK_CUR_CODE,  ");
					sql.add("      swk.SWK_DEN_DATE,  ");
					sql.add("      swk.SWK_TUKIDO,  ");
					sql.add("      swk.SWK_DEN_NO,  ");
					sql.add("      swk.SWK_GYO_NO,  ");
					sql.add("      swk.SWK_DC_KBN,  ");
					sql.add("      swk.SWK_DEP_CODE,  ");
					sql.add("      swk.SWK_AT_KMK_CODE,  ");
					sql.add("      swk.SWK_TRI_CODE,  ");
					sql.add("      swk.SWK_EMP_CODE,  ");
					sql.add("      swk.SWK_GYO_TEK_CODE,  ");
					sql.add("      swk.SWK_GYO_TEK,  ");
					sql.add("      swk.SWK_SEI_NO,  ");
					sql.add("      swk.DEN_SYU_CODE,  ");
					sql.add("      swk.SWK_UPD_KBN,  ");
					sql.add("      swk.SWK_CUR_RATE,  ");
					sql.add("      swk.SWK_ZEI_CODE,  ");
					sql.add("      swk.SWK_ZEI_KIN,  ");
					sql.add("      swk.SWK_IN_ZEI_KIN,  ");
					sql.add("      swk.SWK_KNR_CODE_1,  ");
					sql.add("      swk.SWK_KNR_CODE_2,  ");
					sql.add("      swk.SWK_KNR_CODE_3,  ");
					sql.add("      swk.SWK_KNR_CODE_4,  ");
					sql.add("      swk.SWK_KNR_CODE_5,  ");
					sql.add("      swk.SWK_KNR_CODE_6,  ");
					sql.add("      swk.SWK_HM_1,  ");
					sql.add("      swk.SWK_HM_2,  ");
					sql.add("      swk.SWK_HM_3,  ");
					sql.add("      swk.HAS_DATE,  ");
					sql.add("      1,  ");
					sql.add("      0  ");
					sql.add("  FROM  ");
					sql.add("      SWK_DTL swk  ");
					sql.add(strSQLSwkComJoin);
					sql.add(" WHERE 1 = 1 ");

					// 社内間出力条件が指定されていない場合
					if (param.getCompanyOutputCondition() == null) {
						sql.add(" AND   swk.KAI_CODE = ? ", companyCode);
					}

					sql.add(" AND   swk.SWK_DEN_DATE >= ? ", DateUtil.toYMDString(param.getDateFrom()));
					sql.add(" AND   swk.SWK_DEN_DATE <= ? ", DateUtil.toYMDString(param.getDateTo()));

					// 中間決算仕訳繰越対応
					if (isCarryJournalOfMidtermClosingForward(param.getCompany())) {

						// With carry-forward, only lines in month tukidoTo are limited by
						// settlement stage. Example: with tukidoTo 12 and stage 2, a month-11 line
						// with SWK_KSN_KBN 1 passes (the CASE gives 0), while a month-12 line with
						// SWK_KSN_KBN 3 fails.
						sql.add(" AND CASE WHEN swk.SWK_TUKIDO = ? THEN swk.SWK_KSN_KBN ", tukidoTo);
						sql.add("     ELSE 0 ");
						sql.add("     END <= ? ", param.getSettlementStage());

					} else {

						// Without carry-forward, the same month-11 line with SWK_KSN_KBN 1 is
						// dropped, because lines outside tukidoTo must have SWK_KSN_KBN 0.
						sql.add(" AND  (swk.SWK_TUKIDO = ? ", tukidoTo);
						sql.add(" AND   swk.SWK_KSN_KBN <= ? ", param.getSettlementStage());
						sql.add(" OR    swk.SWK_TUKIDO <> ? ", tukidoTo);
						sql.add(" AND   swk.SWK_KSN_KBN = 0) ");
					}
					sql.add(getSumGroupWhereSwk(managementConditions.get(0)));
					sql.add(getSumGroupWhereSwk(managementConditions.get(1)));
					sql.add(getSumGroupWhereSwk(managementConditions.get(2)));
					sql.add(strSQLSwkComWhere);

					// 承認権限で登録(入力途中)か、承認権限で承認(承認前)か
					sql.add(" AND     swk.SWK_UPD_KBN IN (4 ");

					// 入力区分＝承認前すべて（入力途中データを含める場合）
					if (param.isEntry()) {
						// Status 4 opens the list, so confirmed lines are always included. The
						// flags add unconfirmed statuses after it, each with its own leading
						// comma.
						sql.add(", 1, 11, 12");
					}

					// 承認権限で承認(承認前)の場合
					if (param.isApprove()) {
						sql.add(", 2, 3");
					}

					sql.add(") ");

					DBUtil.execute(conn, sql);

					// 相手科目で出力する場合
				} else {

					// ワークテーブルに保存
					sql = new VCreator();
					// In counterpart mode, slip sides that have exactly one line are written
					// first. That single line is listed once per line on the other side, which
					// splits its amount by counterpart item.
					sql.add(new StringBuilder().append("  INSERT INTO ").append(workTableName).append("  ").toString());
					sql.add("  (  ");
					sql.add("      KAI_CODE,  ");
					sql.add("      DEP_CODE,  ");
					sql.add("      KMK_CODE,  ");
					sql.add("      HKM_CODE,  ");
					sql.add("      UKM_CODE,  ");
					sql.add("      GROUP1_CODE,  ");
					sql.add("      GROUP2_CODE,  ");
					sql.add("      GROUP3_CODE,  ");
					sql.add("      DEBIT,  ");
					sql.add("      CREDIT,  ");
					sql.add("      DEBIT_G,  ");
					sql.add("      CREDIT_G,  ");
					sql.add("      CUR_CODE,  ");
					sql.add("      DEN_DATE,  ");
					sql.add("      TUKIDO,  ");
					sql.add("      DEN_NO,  ");
					sql.add("      GYO_NO,  ");
					sql.add("      DC_KBN,  ");
					sql.add("      KEIJYO_DEP_CODE,  ");
					sql.add("      AT_KMK_CODE,  ");
					sql.add("      TRI_CODE,  ");
					sql.add("      EMP_CODE,  ");
					sql.add("      GYO_TEK_CODE,  ");
					sql.add("      GYO_TEK,  ");
					sql.add("      SEI_NO,  ");
					sql.add("      DEN_SYU_CODE,  ");
					sql.add("      UPD_KBN,  ");
					sql.add("      RATE,  ");
					sql.add("      ZEI_CODE,  ");
					sql.add("      ZEI_KIN,  ");
					sql.add("      ZEI_IN_KIN,  ");
					sql.add("      KNR_CODE_1,  ");
					sql.add("      KNR_CODE_2,  ");
					sql.add("      KNR_CODE_3,  ");
					sql.add("      KNR_CODE_4,  ");
					sql.add("      KNR_CODE_5,  ");
					sql.add("      KNR_CODE_6,  ");
					sql.add("      HM_1,  ");
					sql.add("      HM_2,  ");
					sql.add("      HM_3,  ");
					sql.add("      HAS_DATE,  ");
					sql.add("      ROW_TYPE,  ");
					sql.add("      SEQUENCE  ");
					sql.add("  )  ");
					sql.add("  SELECT  ");
					sql.add(" ?, ", companyCode);
					sql.add(swkDpkColumn);
					sql.add(" swk.SWK_KMK_CODE, ");
					if (ItemLevel.ITEM == param.getItemLevel()) {

						sql.add(" NULL, ");
						// 補助科目
					} else {
						sql.add(" swk.SWK_HKM_CODE, ");
					}

					// 内訳科目
					if (ItemLevel.DETAILITEM != param.getItemLevel()) {

						sql.add(" NULL, ");
					} else {
						sql.add(" swk.SWK_UKM_CODE, ");
					}

					sql.add(getSumGroupColumnSwk(managementConditions.get(0).getManagementAngle()) + ",");
					sql.add(getSumGroupColumnSwk(managementConditions.get(1).getManagementAngle()) + ",");
					sql.add(getSumGroupColumnSwk(managementConditions.get(2).getManagementAngle()) + ",");
					// Amounts come from the opposite-side line swkat, with the sides swapped.
					// Example: a debit cash line of 1000 against credit lines of 600 sales and 400
					// tax gives two cash rows: sales with DEBIT 600 and tax with DEBIT 400.
					sql.add("      CASE WHEN swkat.SWK_DC_KBN = 1 THEN swkat.SWK_KIN ELSE 0 END,  ");
					sql.add("      CASE WHEN swkat.SWK_DC_KBN = 0 THEN swkat.SWK_KIN ELSE 0 END,  ");
					sql.add("      CASE WHEN swkat.SWK_DC_KBN = 1 THEN swkat.SWK_IN_KIN ELSE 0 END,  ");
					sql.add("      CASE WHEN swkat.SWK_DC_KBN = 0 THEN swkat.SWK_IN_KIN ELSE 0 END,  ");
					sql.add("      swkat.SWK_CUR_CODE,  ");
					sql.add("      swk.SWK_DEN_DATE,  ");
					sql.add("      swk.SWK_TUKIDO,  ");
					sql.add("      swk.SWK_DEN_NO,  ");
					sql.add("      swk.SWK_GYO_NO,  ");
					sql.add("      swk.SWK_DC_KBN,  ");
					sql.add("      swk.SWK_DEP_CODE,  ");
					sql.add("      swkat.SWK_KMK_CODE,  ");
					sql.add("      swk.SWK_TRI_CODE,  ");
					sql.add("      swkat.SWK_EMP_CODE,  ");
					sql.add("      swk.SWK_GYO_TEK_CODE,  ");
					sql.add("      swk.SWK_GYO_TEK,  ");
					sql.add("      swk.SWK_SEI_NO,  ");
					sql.add("      swk.DEN_SYU_CODE,  ");
					sql.add("      swk.SWK_UPD_KBN,  ");
					sql.add("      swkat.SWK_CUR_RATE,  ");
					sql.add("      swkat.SWK_ZEI_CODE,  ");
					sql.add("      swkat.SWK_ZEI_KIN,  ");
					sql.add("      swkat.SWK_IN_ZEI_KIN,  ");
					sql.add("      swkat.SWK_KNR_CODE_1,  ");
					sql.add("      swkat.SWK_KNR_CODE_2,  ");
					sql.add("      swkat.SWK_KNR_CODE_3,  ");
					sql.add("      swkat.SWK_KNR_CODE_4,  ");
					sql.add("      swkat.SWK_KNR_CODE_5,  ");
					sql.add("      swkat.SWK_KNR_CODE_6,  ");
					sql.add("      swkat.SWK_HM_1,  ");
					sql.add("      swkat.SWK_HM_2,  ");
					sql.add("      swkat.SWK_HM_3,  ");
					sql.add("      swkat.HAS_DATE,  ");
					sql.add("      1,  ");
					sql.add("      0  ");
					sql.add("  FROM  ");
					sql.add("      SWK_DTL swkat  ");
					// The derived table counts the lines of each slip side (company, date, slip
					// number, DC_KBN) for which a filtered line with the same keys exists. The
					// filter repeats the period, settlement, group and status conditions on its
					// own inner swk alias.
					sql.add("      INNER JOIN (  ");
					sql.add("          SELECT  ");
					sql.add("              COUNT(1),  ");
					sql.add("              dtl.KAI_CODE,  ");
					sql.add("              dtl.SWK_DEN_DATE,  ");
					sql.add("              dtl.SWK_DEN_NO,  ");
					sql.add("              dtl.SWK_DC_KBN  ");
					sql.add("          FROM  ");
					sql.add("              SWK_DTL dtl  ");
					sql.add("          WHERE EXISTS (  ");
					sql.add("              SELECT    1  ");
					sql.add("              FROM  ");
					sql.add("                  SWK_DTL swk  ");
					sql.add(strSQLSwkComJoin);
					sql.add(" WHERE 1 = 1 ");

					// 社内間出力条件が指定されていない場合
					if (param.getCompanyOutputCondition() == null) {
						sql.add(" AND   swk.KAI_CODE = ? ", companyCode);
					}

					sql.add(" AND   swk.SWK_DEN_DATE >= ? ", DateUtil.toYMDString(param.getDateFrom()));
					sql.add(" AND   swk.SWK_DEN_DATE <= ? ", DateUtil.toYMDString(param.getDateTo()));

					// 中間決算仕訳繰越対応
					if (isCarryJournalOfMidtermClosingForward(param.getCompany())) {

						sql.add(" AND CASE WHEN swk.SWK_TUKIDO = ? THEN swk.SWK_KSN_KBN ", tukidoTo);
						sql.add("     ELSE 0 ");
						sql.add("     END <= ? ", param.getSettlementStage());

					} else {

						sql.add(" AND  (swk.SWK_TUKIDO = ? ", tukidoTo);
						sql.add(" AND   swk.SWK_KSN_KBN <= ? ", param.getSettlementStage());
						sql.add(" OR    swk.SWK_TUKIDO <> ? ", tukidoTo);
						sql.add(" AND   swk.SWK_KSN_KBN = 0) ");
					}
					sql.add(getSumGroupWhereSwk(managementConditions.get(0)));
					sql.add(getSumGroupWhereSwk(managementConditions.get(1)));
					sql.add(getSumGroupWhereSwk(managementConditions.get(2)));
					sql.add(strSQLSwkComWhere);

					// 承認権限で登録(入力途中)か、承認権限で承認(承認前)か
					sql.add(" AND     swk.SWK_UPD_KBN IN (4 ");

					// 入力区分＝承認前すべて（入力途中データを含める場合）
					if (param.isEntry()) {
						sql.add(", 1, 11, 12");
					}

					// 承認権限で承認(承認前)の場合
					if (param.isApprove()) {
						sql.add(", 2, 3");
					}

					sql.add(") ");

					// 同じ貸借区分の行が一つの場合のみ
					sql.add("              AND    dtl.KAI_CODE = swk.KAI_CODE  ");
					// These lines correlate the EXISTS subquery with the derived table's dtl rows.
					// They sit after the status list because strSQLSwkComWhere and the IN list
					// close just before them, inside the subquery's WHERE.
					sql.add("              AND    dtl.SWK_DEN_DATE = swk.SWK_DEN_DATE  ");
					sql.add("              AND    dtl.SWK_DEN_NO = swk.SWK_DEN_NO  ");
					sql.add("              AND    dtl.SWK_DC_KBN = swk.SWK_DC_KBN  ");
					sql.add("              AND    dtl.SWK_BOOK_NO = swk.SWK_BOOK_NO  ");
					sql.add("              AND    dtl.SWK_ADJ_KBN = swk.SWK_ADJ_KBN  ");
					sql.add("          )  ");
					sql.add("          GROUP BY  ");
					sql.add("              dtl.KAI_CODE,  ");
					sql.add("              dtl.SWK_DEN_DATE,  ");
					sql.add("              dtl.SWK_DEN_NO,  ");
					sql.add("              dtl.SWK_DC_KBN  ");
					// Only sides with exactly one line survive. A slip with two debit lines and
					// one credit line gives the single credit line a row per debit line, while the
					// two debit lines are left to the next insert.
					sql.add("          HAVING COUNT(1) = 1  ");
					sql.add("      ) tmp ON tmp.KAI_CODE = swkat.KAI_CODE  ");
					sql.add("        AND    tmp.SWK_DEN_DATE = swkat.SWK_DEN_DATE  ");
					sql.add("        AND    tmp.SWK_DEN_NO = swkat.SWK_DEN_NO  ");
					// swkat is joined on the opposite side of the single line, and swk then
					// re-reads that single line itself.
					sql.add("        AND    tmp.SWK_DC_KBN <> swkat.SWK_DC_KBN  ");
					sql.add(" INNER JOIN SWK_DTL swk ON swk.KAI_CODE = tmp.KAI_CODE  ");
					sql.add("                    AND    swk.SWK_DEN_DATE = tmp.SWK_DEN_DATE  ");
					sql.add("                    AND    swk.SWK_DEN_NO = tmp.SWK_DEN_NO  ");
					sql.add("                    AND    swk.SWK_DC_KBN = tmp.SWK_DC_KBN  ");

					// 部門出力条件が指定されている場合
					if (param.getDepartmentOutputCondition() != null) {

						// The outer query needs its own dpk join, because swkDpkColumn refers to
						// dpk and the joins in strSQLSwkComJoin are visible only inside the EXISTS
						// subquery.
						String dpk = TransSQLUtil.getDepartmentOutputConditionStatement(param
								.getDepartmentOutputCondition());
						sql.add(" INNER JOIN DPK_MST dpk ON dpk.KAI_CODE = ? ", companyCode);
						sql.add("                    AND    dpk.DPK_DEP_CODE = swk.SWK_DEP_CODE ");
						sql.add(dpk);
						// 社内間出力条件が指定されている場合
					} else if (param.getCompanyOutputCondition() != null) {

						String dpk = TransSQLUtil.getCompanyOutputConditionStatement(param
								.getCompanyOutputCondition());
						sql.add(" INNER JOIN EVK_MST dpk ON dpk.KAI_CODE = ? ", companyCode);
						sql.add("                    AND    dpk.DPK_DEP_CODE = swk.KAI_CODE ");
						sql.add(dpk);
					}

					// This call passes no connection, unlike the statements before it.
					DBUtil.execute(sql);

					// ワークテーブルに保存
					sql = new VCreator();
					// The second counterpart pass writes every remaining line of the period with
					// the normal debit and credit columns. Its AT_KMK_CODE is the line's own
					// SWK_AT_KMK_CODE, which the updates below fill in when it is NULL.
					sql.add(new StringBuilder().append("  INSERT INTO ").append(workTableName).append("  ").toString());
					sql.add("  (  ");
					sql.add("      KAI_CODE,  ");
					sql.add("      DEP_CODE,  ");
					sql.add("      KMK_CODE,  ");
					sql.add("      HKM_CODE,  ");
					sql.add("      UKM_CODE,  ");
					sql.add("      GROUP1_CODE,  ");
					sql.add("      GROUP2_CODE,  ");
					sql.add("      GROUP3_CODE,  ");
					sql.add("      DEBIT,  ");
					sql.add("      CREDIT,  ");
					sql.add("      DEBIT_G,  ");
					sql.add("      CREDIT_G,  ");
					sql.add("      CUR_CODE,  ");
					sql.add("      DEN_DATE,  ");
					sql.add("      TUKIDO,  ");
					sql.add("      DEN_NO,  ");
					sql.add("      GYO_NO,  ");
					sql.add("      DC_KBN,  ");
					sql.add("      KEIJYO_DEP_CODE,  ");
					sql.add("      AT_KMK_CODE,  ");
					sql.add("      TRI_CODE,  ");
					sql.add("      EMP_CODE,  ");
					sql.add("      GYO_TEK_CODE,  ");
					sql.add("      GYO_TEK,  ");
					sql.add("      SEI_NO,  ");
					sql.add("      DEN_SYU_CODE,  ");
					sql.add("      UPD_KBN,  ");
					sql.add("      RATE,  ");
					sql.add("      ZEI_CODE,  ");
					sql.add("      ZEI_KIN,  ");
					sql.add("      ZEI_IN_KIN,  ");
					sql.add("      KNR_CODE_1,  ");
					sql.add("      KNR_CODE_2,  ");
					sql.add("      KNR_CODE_3,  ");
					sql.add("      KNR_CODE_4,  ");
					sql.add("      KNR_CODE_5,  ");
					sql.add("      KNR_CODE_6,  ");
					sql.add("      HM_1,  ");
					sql.add("      HM_2,  ");
					sql.add("      HM_3,  ");
					sql.add("      HAS_DATE,  ");
					sql.add("      ROW_TYPE,  ");
					sql.add("      SEQUENCE  ");
					sql.add("  )  ");
					sql.add("  SELECT  ");
					sql.add(" ?, ", companyCode);
					sql.add(swkDpkColumn);
					sql.add(" swk.SWK_KMK_CODE, ");
					if (ItemLevel.ITEM == param.getItemLevel()) {

						sql.add(" NULL, ");
						// 補助科目
					} else {
						sql.add(" swk.SWK_HKM_CODE, ");
					}

					// 内訳科目
					if (ItemLevel.DETAILITEM != param.getItemLevel()) {

						sql.add(" NULL, ");
					} else {
						sql.add(" swk.SWK_UKM_CODE, ");
					}

					sql.add(getSumGroupColumnSwk(managementConditions.get(0).getManagementAngle()) + ",");
					sql.add(getSumGroupColumnSwk(managementConditions.get(1).getManagementAngle()) + ",");
					sql.add(getSumGroupColumnSwk(managementConditions.get(2).getManagementAngle()) + ",");
					sql.add("      CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_KIN ELSE 0 END,  ");
					sql.add("      CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN ELSE 0 END,  ");
					sql.add("      CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_IN_KIN ELSE 0 END,  ");
					sql.add("      CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_IN_KIN ELSE 0 END,  ");
					sql.add("      swk.SWK_CUR_CODE,  ");
					sql.add("      swk.SWK_DEN_DATE,  ");
					sql.add("      swk.SWK_TUKIDO,  ");
					sql.add("      swk.SWK_DEN_NO,  ");
					sql.add("      swk.SWK_GYO_NO,  ");
					sql.add("      swk.SWK_DC_KBN,  ");
					sql.add("      swk.SWK_DEP_CODE,  ");
					sql.add("      swk.SWK_AT_KMK_CODE,  ");
					sql.add("      swk.SWK_TRI_CODE,  ");
					sql.add("      swk.SWK_EMP_CODE,  ");
					sql.add("      swk.SWK_GYO_TEK_CODE,  ");
					sql.add("      swk.SWK_GYO_TEK,  ");
					sql.add("      swk.SWK_SEI_NO,  ");
					sql.add("      swk.DEN_SYU_CODE,  ");
					sql.add("      swk.SWK_UPD_KBN,  ");
					sql.add("      swk.SWK_CUR_RATE,  ");
					sql.add("      swk.SWK_ZEI_CODE,  ");
					sql.add("      swk.SWK_ZEI_KIN,  ");
					sql.add("      swk.SWK_IN_ZEI_KIN,  ");
					sql.add("      swk.SWK_KNR_CODE_1,  ");
					sql.add("      swk.SWK_KNR_CODE_2,  ");
					sql.add("      swk.SWK_KNR_CODE_3,  ");
					sql.add("      swk.SWK_KNR_CODE_4,  ");
					sql.add("      swk.SWK_KNR_CODE_5,  ");
					sql.add("      swk.SWK_KNR_CODE_6,  ");
					sql.add("      swk.SWK_HM_1,  ");
					sql.add("      swk.SWK_HM_2,  ");
					sql.add("      swk.SWK_HM_3,  ");
					sql.add("      swk.HAS_DATE,  ");
					sql.add("      1,  ");
					sql.add("      0  ");
					sql.add("  FROM  ");
					sql.add("                  SWK_DTL swk  ");
					sql.add(strSQLSwkComJoin);
					sql.add(" WHERE 1 = 1 ");

					// 社内間出力条件が指定されていない場合
					if (param.getCompanyOutputCondition() == null) {
						sql.add(" AND   swk.KAI_CODE = ? ", companyCode);
					}

					sql.add(" AND   swk.SWK_DEN_DATE >= ? ", DateUtil.toYMDString(param.getDateFrom()));
					sql.add(" AND   swk.SWK_DEN_DATE <= ? ", DateUtil.toYMDString(param.getDateTo()));

					// 中間決算仕訳繰越対応
					if (isCarryJournalOfMidtermClosingForward(param.getCompany())) {

						sql.add(" AND CASE WHEN swk.SWK_TUKIDO = ? THEN swk.SWK_KSN_KBN ", tukidoTo);
						sql.add("     ELSE 0 ");
						sql.add("     END <= ? ", param.getSettlementStage());

					} else {

						sql.add(" AND  (swk.SWK_TUKIDO = ? ", tukidoTo);
						sql.add(" AND   swk.SWK_KSN_KBN <= ? ", param.getSettlementStage());
						sql.add(" OR    swk.SWK_TUKIDO <> ? ", tukidoTo);
						sql.add(" AND   swk.SWK_KSN_KBN = 0) ");
					}
					sql.add(getSumGroupWhereSwk(managementConditions.get(0)));
					sql.add(getSumGroupWhereSwk(managementConditions.get(1)));
					sql.add(getSumGroupWhereSwk(managementConditions.get(2)));
					sql.add(strSQLSwkComWhere);

					// 承認権限で登録(入力途中)か、承認権限で承認(承認前)か
					sql.add(" AND     swk.SWK_UPD_KBN IN (4 ");

					// 入力区分＝承認前すべて（入力途中データを含める場合）
					if (param.isEntry()) {
						sql.add(", 1, 11, 12");
					}

					// 承認権限で承認(承認前)の場合
					if (param.isApprove()) {
						sql.add(", 2, 3");
					}

					sql.add(") ");

					// ワークテーブルに存在しない
					sql.add(" AND NOT EXISTS ( ");
					// Lines are matched by company, slip date, slip number and line number.
					// Because the first pass wrote the single line of a side, that line is skipped
					// here, so it is not listed twice; this pass must therefore run after the
					// first one.
					sql.add("     SELECT 1 ");
					sql.add(new StringBuilder().append("     FROM  ").append(workTableName).append(" tmp ").toString());
					sql.add("     WHERE swk.KAI_CODE     = tmp.KAI_CODE ");
					sql.add("     AND   swk.SWK_DEN_DATE = tmp.DEN_DATE ");
					sql.add("     AND   swk.SWK_DEN_NO   = tmp.DEN_NO ");
					sql.add("     AND   swk.SWK_GYO_NO   = tmp.GYO_NO ");
					sql.add(" ) ");

					DBUtil.execute(sql);

					// 相手科目が未設定の行に、反対側で金額が最大の行の科目を設定する
					// 借方

					sql = new VCreator();

					sql.add(" /*借方*/ ");

					// For debit rows (DC_KBN 0) without a counterpart, AT_KMK_CODE is set to the
					// item of the credit line with the largest amount. MIN picks one code when
					// several lines qualify.
					sql.add(new StringBuilder().append(" UPDATE ").append(workTableName).append(" ").toString());
					sql.add(" SET    AT_KMK_CODE = ");
					sql.add("        (SELECT MIN(atswk.SWK_KMK_CODE) SWK_KMK_CODE ");
					sql.add("         FROM   SWK_DTL atswk ");
					sql.add("         WHERE  atswk.KAI_CODE = " + workTableName + ".KAI_CODE ");
					sql.add("         AND    atswk.SWK_DEN_DATE = " + workTableName + ".DEN_DATE ");
					sql.add("         AND    atswk.SWK_DEN_NO = " + workTableName + ".DEN_NO ");
					sql.add("         AND    atswk.SWK_DC_KBN = 1 ");

					// 会計帳簿
					if (AccountBook.OWN == param.getAccountBook()) {
						sql.add(" AND    atswk.SWK_ADJ_KBN IN (0, 1) ");
					} else if (AccountBook.IFRS == param.getAccountBook()) {
						sql.add(" AND    atswk.SWK_ADJ_KBN IN (0, 2) ");
					}

					// キーカレンシー
					if (CurrencyType.KEY == param.getCurrencyType()) {
						sql.add(" AND    atswk.SWK_BOOK_NO = 1 ");
					} else if (CurrencyType.FUNCTIONAL == param.getCurrencyType()) {
						sql.add(" AND    atswk.SWK_BOOK_NO = 2 ");
					}

					sql.add("         GROUP  BY atswk.KAI_CODE ");
					sql.add("                  ,atswk.SWK_DEN_DATE ");
					sql.add("                  ,atswk.SWK_DEN_NO ");
					sql.add("                  ,atswk.SWK_GYO_NO ");
					sql.add("                  ,atswk.SWK_BOOK_NO ");
					sql.add("                  ,atswk.SWK_ADJ_KBN ");
					sql.add("         HAVING AVG(atswk.SWK_KIN * 100000 -atswk.SWK_GYO_NO) = ");
					sql.add("                                    (SELECT MAX(tmp.SWK_KIN * 100000 -tmp.SWK_GYO_NO) SWK_KMK_CODE ");
					sql.add("                                     FROM   SWK_DTL tmp ");
					sql.add("                                     WHERE  tmp.KAI_CODE = atswk.KAI_CODE ");
					sql.add("                                     AND    tmp.SWK_DEN_DATE = atswk.SWK_DEN_DATE ");
					sql.add("                                     AND    tmp.SWK_DEN_NO = atswk.SWK_DEN_NO ");
					sql.add("                                     AND    tmp.SWK_DC_KBN = 1 ");
					sql.add("                                     AND    tmp.SWK_BOOK_NO = atswk.SWK_BOOK_NO ");
					sql.add("                                     AND    tmp.SWK_ADJ_KBN = atswk.SWK_ADJ_KBN ");
					sql.add("                                     GROUP  BY tmp.KAI_CODE ");
					sql.add("                                              ,tmp.SWK_DEN_DATE ");
					sql.add("                                              ,tmp.SWK_DEN_NO)) ");
					// Only journal-line rows carry DEN_NO, so balance rows are never touched. Rows
					// filled by the first counterpart pass already have AT_KMK_CODE and are
					// skipped.
					sql.add(" WHERE  DEN_NO IS NOT NULL ");
					sql.add(" AND    AT_KMK_CODE IS NULL ");
					sql.add(" AND    DC_KBN = 0 ");

					DBUtil.execute(sql);

					// 貸方

					sql = new VCreator();

					// This mirrors the debit update: credit rows (DC_KBN 1) take the item of the
					// largest debit line, with the same tie rule.
					sql.add(" /*貸方*/ ");

					sql.add(new StringBuilder().append(" UPDATE ").append(workTableName).append(" ").toString());
					sql.add(" SET    AT_KMK_CODE = ");
					sql.add("        (SELECT MIN(atswk.SWK_KMK_CODE) SWK_KMK_CODE ");
					sql.add("         FROM   SWK_DTL atswk ");
					sql.add("         WHERE  atswk.KAI_CODE = " + workTableName + ".KAI_CODE ");
					sql.add("         AND    atswk.SWK_DEN_DATE = " + workTableName + ".DEN_DATE ");
					sql.add("         AND    atswk.SWK_DEN_NO = " + workTableName + ".DEN_NO ");
					sql.add("         AND    atswk.SWK_DC_KBN = 0 ");

					// 会計帳簿
					if (AccountBook.OWN == param.getAccountBook()) {
						sql.add(" AND    atswk.SWK_ADJ_KBN IN (0, 1) ");
					} else if (AccountBook.IFRS == param.getAccountBook()) {
						sql.add(" AND    atswk.SWK_ADJ_KBN IN (0, 2) ");
					}

					// キーカレンシー
					if (CurrencyType.KEY == param.getCurrencyType()) {
						sql.add(" AND    atswk.SWK_BOOK_NO = 1 ");
					} else if (CurrencyType.FUNCTIONAL == param.getCurrencyType()) {
						sql.add(" AND    atswk.SWK_BOOK_NO = 2 ");
					}

					sql.add("         GROUP  BY atswk.KAI_CODE ");
					sql.add("                  ,atswk.SWK_DEN_DATE ");
					sql.add("                  ,atswk.SWK_DEN_NO ");
					sql.add("                  ,atswk.SWK_GYO_NO ");
					sql.add("                  ,atswk.SWK_BOOK_NO ");
					sql.add("                  ,atswk.SWK_ADJ_KBN ");
					sql.add("         HAVING AVG(atswk.SWK_KIN * 100000 -atswk.SWK_GYO_NO) = ");
					sql.add("                                    (SELECT MAX(tmp.SWK_KIN * 100000 -tmp.SWK_GYO_NO) SWK_KMK_CODE ");
					sql.add("                                     FROM   SWK_DTL tmp ");
					sql.add("                                     WHERE  tmp.KAI_CODE = atswk.KAI_CODE ");
					sql.add("                                     AND    tmp.SWK_DEN_DATE = atswk.SWK_DEN_DATE ");
					sql.add("                                     AND    tmp.SWK_DEN_NO = atswk.SWK_DEN_NO ");
					sql.add("                                     AND    tmp.SWK_DC_KBN = 0 ");
					sql.add("                                     AND    tmp.SWK_BOOK_NO = atswk.SWK_BOOK_NO ");
					sql.add("                                     AND    tmp.SWK_ADJ_KBN = atswk.SWK_ADJ_KBN ");
					sql.add("                                     GROUP  BY tmp.KAI_CODE ");
					sql.add("                                              ,tmp.SWK_DEN_DATE ");
					sql.add("                                              ,tmp.SWK_DEN_NO)) ");
					sql.add(" WHERE  DEN_NO IS NOT NULL ");
					sql.add(" AND    AT_KMK_CODE IS NULL ");
					sql.add(" AND    DC_KBN = 1 ");

					DBUtil.execute(sql);

				}
			}

			// 科目集計する場合
			if (param.isItemSum()) {

				// numSequence is the level being read and numSequence + 1 is the level being
				// written. Level 0 holds the source rows; each pass sums one level into its
				// parents in the organization.
				int numSequence = 0;
				int numKmkSumCount = 0;

				// The loop ends when a pass inserts nothing. numSequence runs from 0 to 98, so at
				// most 99 levels are written before the loop gives up and throws I00203.
				do {

					sql = new VCreator();
					sql.add(new StringBuilder().append("  INSERT INTO ").append(workTableName).append("  ").toString());
					sql.add("  (  ");
					sql.add("      KAI_CODE,  ");
					sql.add("      DEP_CODE,  ");
					sql.add("      KMK_CODE,  ");
					sql.add("      SUM_KMK_CODE,  ");
					sql.add("      GROUP1_CODE,  ");
					sql.add("      GROUP2_CODE,  ");
					sql.add("      GROUP3_CODE,  ");
					sql.add("      PREVIOUS_BALANCE,  ");
					sql.add("      DEBIT,  ");
					sql.add("      CREDIT,  ");
					sql.add("      PREVIOUS_BALANCE_G,  ");
					sql.add("      DEBIT_G,  ");
					sql.add("      CREDIT_G,  ");
					sql.add("      CUR_CODE,  ");
					sql.add("      SEQUENCE  ");
					sql.add("  )  ");
					sql.add("  SELECT  ");
					sql.add("      tmp.KAI_CODE,  ");
					sql.add("      tmp.DEP_CODE,  ");
					// A row's KMK_CODE becomes its parent SUM_CODE, and SUM_KMK_CODE records the
					// parent's own parent through the outer join to kmksum2, or NULL at the top.
					// Rows whose item has no parent fail the inner join, which is how the loop
					// reaches zero.
					sql.add("      kmksum.SUM_CODE,  ");
					sql.add("      kmksum2.SUM_CODE,  ");
					sql.add("      tmp.GROUP1_CODE,  ");
					sql.add("      tmp.GROUP2_CODE,  ");
					sql.add("      tmp.GROUP3_CODE,  ");
					sql.add("      SUM(  ");
					sql.add("  CASE  ");
					// Only the opening balance is re-signed. Example: a child balance of 500 on
					// DC_KBN 0 under a parent with DC_KBN 1 adds -500 to the parent, while DEBIT
					// and CREDIT are summed as they stand.
					sql.add("  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.PREVIOUS_BALANCE  ");
					sql.add("  ELSE -tmp.PREVIOUS_BALANCE  ");
					sql.add("  END  ");
					sql.add("      ),  ");

					sql.add("      SUM(tmp.DEBIT),  ");
					sql.add("      SUM(tmp.CREDIT),  ");

					// 外貨
					sql.add("      SUM(  ");
					sql.add("  CASE  ");
					sql.add("  WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.PREVIOUS_BALANCE_G  ");
					sql.add("  ELSE -tmp.PREVIOUS_BALANCE_G  ");
					sql.add("  END  ");
					sql.add("      ),  ");

					sql.add("      SUM(tmp.DEBIT_G),  ");
					sql.add("      SUM(tmp.CREDIT_G),  ");
					sql.add("      tmp.CUR_CODE,  ");
					// The level number is pasted into the text and is not a bound parameter; the
					// WHERE below binds numSequence itself.
					sql.add(Integer.toString(numSequence + 1));
					sql.add("  FROM  ");
					sql.add(new StringBuilder().append("      ").append(workTableName).append(" tmp  ").toString());
					sql.add("      INNER JOIN KMK_SUM_MST kmksum  ");
					sql.add("      ON    tmp.KAI_CODE = kmksum.KAI_CODE  ");
					sql.add("      AND   tmp.KMK_CODE = kmksum.KMK_CODE  ");
					sql.add("      AND   kmksum.KMT_CODE = ? ", orgCode);
					sql.add("      LEFT OUTER JOIN KMK_SUM_MST kmksum2  ");
					sql.add("      ON    kmksum.KAI_CODE = kmksum2.KAI_CODE  ");
					sql.add("      AND   kmksum.KMT_CODE = kmksum2.KMT_CODE  ");
					sql.add("      AND   kmksum.SUM_CODE = kmksum2.KMK_CODE  ");
					sql.add("      INNER JOIN KMK_MST kmk  ");
					sql.add("      ON    tmp.KAI_CODE = kmk.KAI_CODE  ");
					sql.add("      AND   tmp.KMK_CODE = kmk.KMK_CODE  ");
					sql.add("      INNER JOIN KMK_MST kmk2  ");
					sql.add("      ON    kmksum.KAI_CODE = kmk2.KAI_CODE  ");
					sql.add("      AND   kmksum.SUM_CODE = kmk2.KMK_CODE ");
					// Each pass reads only the level written by the previous pass, so no row is
					// summed twice. This includes sub-item and detail rows at level 0, whose item
					// codes map to parents like any other row.
					sql.add("  WHERE    tmp.SEQUENCE = ? ", numSequence);
					sql.add("  GROUP BY  ");
					sql.add("      tmp.KAI_CODE,  ");
					sql.add("      tmp.DEP_CODE,  ");
					sql.add("      kmksum.SUM_CODE,  ");
					sql.add("      kmksum2.SUM_CODE,  ");
					sql.add("      tmp.GROUP1_CODE,  ");
					sql.add("      tmp.GROUP2_CODE,  ");
					sql.add("      tmp.GROUP3_CODE,  ");
					sql.add("      tmp.CUR_CODE  ");

					// SQL実行
					numKmkSumCount = DBUtil.execute(conn, sql);

					// 実行件数がなくなるまで上位階層へ集計する
					if (numKmkSumCount == 0) {

						// 補助科目以下を出力する場合は科目ごとの合計行を作成
						if (ItemLevel.ITEM != param.getItemLevel()) {

							// These item-level totals are built from the level-0 sub-item rows
							// after the loop has finished. Written earlier with SEQUENCE 1, they
							// would be summed into the parents a second time.
							sql = new VCreator();

							// 補助科目毎の金額をそのまま足す
							sql.add(new StringBuilder().append("  INSERT INTO ").append(workTableName).append("  ")
									.toString());
							sql.add("  (  ");
							sql.add("      KAI_CODE,  ");
							sql.add("      DEP_CODE,  ");
							sql.add("      KMK_CODE,  ");
							sql.add("      GROUP1_CODE,  ");
							sql.add("      GROUP2_CODE,  ");
							sql.add("      GROUP3_CODE,  ");
							sql.add("      PREVIOUS_BALANCE,  ");
							sql.add("      DEBIT,  ");
							sql.add("      CREDIT,  ");
							sql.add("      PREVIOUS_BALANCE_G,  ");
							sql.add("      DEBIT_G,  ");
							sql.add("      CREDIT_G,  ");
							sql.add("      CUR_CODE,  ");
							sql.add("      SEQUENCE  ");
							sql.add("  )  ");
							sql.add("  SELECT  ");
							sql.add("      KAI_CODE,  ");
							sql.add("      DEP_CODE,  ");
							sql.add("      KMK_CODE,  ");
							sql.add("      GROUP1_CODE,  ");
							sql.add("      GROUP2_CODE,  ");
							sql.add("      GROUP3_CODE,  ");
							sql.add("      SUM(PREVIOUS_BALANCE),  ");
							sql.add("      SUM(DEBIT),  ");
							sql.add("      SUM(CREDIT),  ");
							sql.add("      SUM(PREVIOUS_BALANCE_G),  ");
							sql.add("      SUM(DEBIT_G),  ");
							sql.add("      SUM(CREDIT_G),  ");
							sql.add("      CUR_CODE,  ");
							sql.add("      1  ");
							sql.add("  FROM  ");
							sql.add(new StringBuilder().append("      ").append(workTableName).append("  ").toString());
							sql.add("  WHERE  SEQUENCE = 0  ");
							sql.add("  AND    HKM_CODE IS NOT NULL  ");
							sql.add("  GROUP BY  ");
							sql.add("      KAI_CODE,  ");
							sql.add("      DEP_CODE,  ");
							sql.add("      KMK_CODE,  ");
							sql.add("      GROUP1_CODE,  ");
							sql.add("      GROUP2_CODE,  ");
							sql.add("      GROUP3_CODE,  ");
							sql.add("      CUR_CODE  ");

							// SQL実行
							DBUtil.execute(conn, sql);

						}

						// 内訳科目別の場合は補助科目ごとの合計行を作成
						if (ItemLevel.DETAILITEM == param.getItemLevel()) {

							// Under DETAILITEM, subtotals per sub-item come from the level-0 rows
							// that have a detail code, again with SEQUENCE 1. They are written
							// after the loop for the same reason.
							sql = new VCreator();

							// 内訳科目毎の金額をそのまま足す
							sql.add(new StringBuilder().append("  INSERT INTO ").append(workTableName).append("  ")
									.toString());
							sql.add("  (  ");
							sql.add("      KAI_CODE,  ");
							sql.add("      DEP_CODE,  ");
							sql.add("      KMK_CODE,  ");
							sql.add("      HKM_CODE,  ");
							sql.add("      GROUP1_CODE,  ");
							sql.add("      GROUP2_CODE,  ");
							sql.add("      GROUP3_CODE,  ");
							sql.add("      PREVIOUS_BALANCE,  ");
							sql.add("      DEBIT,  ");
							sql.add("      CREDIT,  ");
							sql.add("      PREVIOUS_BALANCE_G,  ");
							sql.add("      DEBIT_G,  ");
							sql.add("      CREDIT_G,  ");
							sql.add("      CUR_CODE,  ");
							sql.add("      SEQUENCE  ");
							sql.add("  )  ");
							sql.add("  SELECT  ");
							sql.add("      KAI_CODE,  ");
							sql.add("      DEP_CODE,  ");
							sql.add("      KMK_CODE,  ");
							sql.add("      HKM_CODE,  ");
							sql.add("      GROUP1_CODE,  ");
							sql.add("      GROUP2_CODE,  ");
							sql.add("      GROUP3_CODE,  ");
							sql.add("      SUM(PREVIOUS_BALANCE),  ");
							sql.add("      SUM(DEBIT),  ");
							sql.add("      SUM(CREDIT),  ");
							sql.add("      SUM(PREVIOUS_BALANCE_G),  ");
							sql.add("      SUM(DEBIT_G),  ");
							sql.add("      SUM(CREDIT_G),  ");
							sql.add("      CUR_CODE,  ");
							sql.add("      1  ");
							sql.add("  FROM  ");
							sql.add(new StringBuilder().append("      ").append(workTableName).append("  ").toString());
							sql.add("  WHERE  SEQUENCE = 0  ");
							sql.add("  AND    UKM_CODE IS NOT NULL  ");
							sql.add("  GROUP BY  ");
							sql.add("      KAI_CODE,  ");
							sql.add("      DEP_CODE,  ");
							sql.add("      KMK_CODE,  ");
							sql.add("      HKM_CODE,  ");
							sql.add("      GROUP1_CODE,  ");
							sql.add("      GROUP2_CODE,  ");
							sql.add("      GROUP3_CODE,  ");

							sql.add("      CUR_CODE  ");

							// SQL実行
							DBUtil.execute(conn, sql);
						}

						// A successful roll-up returns from inside the loop, so the throw after it
						// is reached only when 99 passes still insert rows.
						return;

					}

					// 回数加算（最大99回）
				} while (++numSequence != 99);

				// 最大回数まで集計しても終わらない場合はエラー
				throw new TException("I00203", new Object[] { "C02019" });
			}

		} catch (TException e) {
			// A TException is rethrown as it is, so message codes such as I00365 reach the caller
			// unchanged instead of being wrapped again.
			throw e;

		} catch (Exception e) {
			// Any other exception is wrapped before the finally block closes the connection.
			throw new TException(e);

		} finally {

			// 切断
			DBUtil.close(conn);
		}
	}

	/**
	 * 中間決算仕訳を繰り越すかどうか
	 * 
	 * @param company
	 * @return true:する false:しない
	 */
	protected boolean isCarryJournalOfMidtermClosingForward(Company company) {
		// This reads the company's accounting setting. The setting switches both the pre-period
		// settlement filter and the CASE form used for the period lines.
		return company.getAccountConfig().isCarryJournalOfMidtermClosingForward();
	}

	/**
	 * 集計グループ（勘定残高マスタ用）を取得するSQLカラムを返す
	 * 
	 * @param managementAngle
	 * @return SQL文
	 */
	protected String getSumGroupColumnKrz(ManagementAngle managementAngle) {

		// 集計なし
		if (ManagementAngle.NONE == managementAngle) {
			// NONE maps to the literal NULL, so the select still has one value for each GROUP
			// column.
			return "NULL";

			// 部門
		} else if (ManagementAngle.DEPARTMENT == managementAngle) {
			return "zan.KRZ_DEP_CODE";

			// 取引先
		} else if (ManagementAngle.CUSTOMER == managementAngle) {
			return "zan.KRZ_TRI_CODE";

			// SUM取引先
		} else if (ManagementAngle.SUMCUSTOMER == managementAngle) {
			// This text needs the trisum join, which setBalance adds only when some condition uses
			// SUMCUSTOMER.
			return "NVL(trisum.SUM_CODE, zan.KRZ_TRI_CODE)";

			// 従業員
		} else if (ManagementAngle.EMPLOYEE == managementAngle) {
			return "zan.KRZ_EMP_CODE";

			// 管理１
		} else if (ManagementAngle.MANAGEMENT1 == managementAngle) {
			return "zan.KRZ_KNR_CODE_1";

			// 管理２
		} else if (ManagementAngle.MANAGEMENT2 == managementAngle) {
			return "zan.KRZ_KNR_CODE_2";

			// 管理３
		} else if (ManagementAngle.MANAGEMENT3 == managementAngle) {
			return "zan.KRZ_KNR_CODE_3";

			// 管理４
		} else if (ManagementAngle.MANAGEMENT4 == managementAngle) {
			return "zan.KRZ_KNR_CODE_4";

			// 管理５
		} else if (ManagementAngle.MANAGEMENT5 == managementAngle) {
			return "zan.KRZ_KNR_CODE_5";

			// 管理６
		} else if (ManagementAngle.MANAGEMENT6 == managementAngle) {
			return "zan.KRZ_KNR_CODE_6";
		}

		// An angle that is not listed, including a null angle, returns null.
		return null;
	}

	/**
	 * 集計グループ条件（勘定残高マスタ用）を取得するSQL「WHERE」句を返す
	 * 
	 * @param condition
	 * @return SQL文
	 */
	protected String getSumGroupWhereKrz(ManagementAngleSearchCondition condition) {

		// NONE, or a condition with no codes, yields an empty string, so callers can append the
		// result unconditionally.
		if (ManagementAngle.NONE == condition.getManagementAngle()) {
			return "";
		}

		String sqlWhere = "";

		// 集計条件が入力された場合のみ
		if (!Util.isNullOrEmpty(condition.getCodeFrom()) || !Util.isNullOrEmpty(condition.getCodeTo())
				|| (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty())) {

			String column = getSumGroupColumnKrz(condition.getManagementAngle());

			// 開始指定
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				// Codes are embedded through SQLUtil.getParam rather than bound with "?". Example:
				// a CUSTOMER condition with a start code of "A" gives " AND zan.KRZ_TRI_CODE >= "
				// followed by getParam("A").
				sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
			}

			// 終了指定
			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
			}

			// 任意指定
			if (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty()) {

				sqlWhere += " AND " + column + " IN (";

				// The comma goes before every code but the first. Example: codes X and Y give "
				// AND column IN (" followed by getParam(X), ", ", getParam(Y) and ") ".
				for (int i = 0; i < condition.getOptionalCodes().size(); i++) {

					if (i != 0) {
						sqlWhere += ", ";
					}

					sqlWhere += SQLUtil.getParam(condition.getOptionalCodes().get(i));
				}

				sqlWhere += ") ";
			}
		}

		return sqlWhere;
	}

	/**
	 * 集計グループ（仕訳明細マスタ用）を取得するSQLカラムを返す
	 * 
	 * @param managementAngle
	 * @return SQL文
	 */
	protected String getSumGroupColumnSwk(ManagementAngle managementAngle) {

		// 集計なし
		if (ManagementAngle.NONE == managementAngle) {
			// This mirrors the balance version on journal-line columns. Both must list the same
			// angles, since their results fill the same GROUP columns.
			return "NULL";

			// 部門
		} else if (ManagementAngle.DEPARTMENT == managementAngle) {
			return "swk.SWK_DEP_CODE";

			// 取引先
		} else if (ManagementAngle.CUSTOMER == managementAngle) {
			return "swk.SWK_TRI_CODE";

			// SUM取引先
		} else if (ManagementAngle.SUMCUSTOMER == managementAngle) {
			return "NVL(trisum.SUM_CODE, swk.SWK_TRI_CODE)";

			// 従業員
		} else if (ManagementAngle.EMPLOYEE == managementAngle) {
			return "swk.SWK_EMP_CODE";

			// 管理１
		} else if (ManagementAngle.MANAGEMENT1 == managementAngle) {
			return "swk.SWK_KNR_CODE_1";

			// 管理２
		} else if (ManagementAngle.MANAGEMENT2 == managementAngle) {
			return "swk.SWK_KNR_CODE_2";

			// 管理３
		} else if (ManagementAngle.MANAGEMENT3 == managementAngle) {
			return "swk.SWK_KNR_CODE_3";

			// 管理４
		} else if (ManagementAngle.MANAGEMENT4 == managementAngle) {
			return "swk.SWK_KNR_CODE_4";

			// 管理５
		} else if (ManagementAngle.MANAGEMENT5 == managementAngle) {
			return "swk.SWK_KNR_CODE_5";

			// 管理６
		} else if (ManagementAngle.MANAGEMENT6 == managementAngle) {
			return "swk.SWK_KNR_CODE_6";
		}

		return null;
	}

	/**
	 * 集計グループ条件（仕訳明細マスタ用）を取得するSQL「WHERE」句を返す
	 * 
	 * @param condition
	 * @return SQL文
	 */
	protected String getSumGroupWhereSwk(ManagementAngleSearchCondition condition) {

		// This mirrors the balance filter on swk columns and likewise yields an empty string for
		// NONE or when no codes are given.
		if (ManagementAngle.NONE == condition.getManagementAngle()) {
			return "";
		}

		String sqlWhere = "";

		// 集計条件が入力された場合のみ
		if (!Util.isNullOrEmpty(condition.getCodeFrom()) || !Util.isNullOrEmpty(condition.getCodeTo())
				|| (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty())) {

			String column = getSumGroupColumnSwk(condition.getManagementAngle());

			// 開始指定
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				sqlWhere += " AND " + column + " >= " + SQLUtil.getParam(condition.getCodeFrom());
			}

			// 終了指定
			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sqlWhere += " AND " + column + " <= " + SQLUtil.getParam(condition.getCodeTo());
			}

			// 任意指定
			if (condition.getOptionalCodes() != null && !condition.getOptionalCodes().isEmpty()) {

				sqlWhere += " AND " + column + " IN (";

				for (int i = 0; i < condition.getOptionalCodes().size(); i++) {

					if (i != 0) {
						sqlWhere += ", ";
					}

					sqlWhere += SQLUtil.getParam(condition.getOptionalCodes().get(i));
				}

				sqlWhere += ") ";
			}
		}

		return sqlWhere;
	}

	/**
	 * SQLバッファクラス
	 * 
	 */
	protected class VCreator extends SQLCreator {

		/**
		 * バッファを作成します。<br>
		 * 
		 */
		public VCreator() {
			// Sets the inherited crlf field to a single space; this is the only change VCreator
			// makes to SQLCreator.
			crlf = " ";
		}
	}
}
