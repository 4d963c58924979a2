/*
 * Produces one aggregated direct-cash balance. getCashBalance first runs setData, which turns the
 * condition into a BalanceGetterCondition and has BalanceGetter fill T_PC_BALANCE_WORK. It then
 * sums that work table joined to PC_KMK_MST and maps the single result row. The SELECT reads only
 * what setData left in the work table, so setData must run first.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.depositLedger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetter;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;

public class PcDirectCashBalanceGetterImpl extends TModel implements PcDirectCashBalanceGetter {

	public void setData(PcDirectCashBalanceGetterCondition condition) throws TException {

		BalanceGetterCondition bgc = getBalanceGetterCondition(condition);

		BalanceGetter bg = (BalanceGetter) getComponent(BalanceGetter.class);
		bg.setBalance(bgc);
	}

	/**
	 * BalanceGetterの条件作成
	 * 
	 * @param condition
	 * @return BalanceGetterCondition
	 */
	protected BalanceGetterCondition getBalanceGetterCondition(PcDirectCashBalanceGetterCondition condition) {
		BalanceGetterCondition bgc = new BalanceGetterCondition();
		bgc.setCompany(condition.getCompany());
		// Unlike the general-ledger getter, the dates pass through DateUtil.getFirstDate and
		// getLastDate rather than being copied as given.
		bgc.setDateFrom(DateUtil.getFirstDate(condition.getDateFrom()));
		bgc.setDateTo(DateUtil.getLastDate(condition.getDateTo()));
		bgc.setPcCompanyOutputCondition(condition.getPcCompanyOutputCondition());
		bgc.setAccountBook(condition.getAccountBook());
		bgc.setCurrencyType(condition.getCurrencyType());
		bgc.setItemSum(false);
		return bgc;
	}

	public PcDirectCashBalanceDetail getCashBalance(PcDirectCashBalanceGetterCondition condition) throws TException {

		// T_PC_BALANCE_WORKに情報をセット
		setData(condition);

		// コネクション作成
		Connection conn = DBUtil.getConnection();

		// This stays null only if the query yields no row; an aggregate SELECT without GROUP BY
		// returns one row, so a detail is normally mapped.
		PcDirectCashBalanceDetail bd = null;
		try {
			StringBuilder sql = new StringBuilder();
			sql.append(" SELECT ");
			// The outer NVL makes PREVIOUS_BALANCE and OCCUR 0 when no work rows match; DEBIT and
			// CREDIT lack it and come back null in that case.
			sql.append(" NVL(SUM(NVL(tmp.PREVIOUS_BALANCE, 0)), 0) PREVIOUS_BALANCE, ");
			sql.append(" SUM(NVL(tmp.DEBIT, 0)) DEBIT, ");
			sql.append(" SUM(NVL(tmp.CREDIT, 0)) CREDIT, ");
			// OCCUR follows the item's side in DC_KBN. For 0, debit 500 and credit 200 give 300;
			// for any other value the same amounts give -300.
			sql.append(" NVL(SUM(CASE ");
			sql.append(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ");
			sql.append(" ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ");
			sql.append(" END), 0) OCCUR ");
			sql.append(" FROM ");
			sql.append(" T_PC_BALANCE_WORK tmp ");

			// The inner join drops work rows whose item code has no PC_KMK_MST entry for the same
			// company code.
			sql.append(" INNER JOIN PC_KMK_MST kmk ");
			sql.append(" ON	tmp.KAI_CODE = kmk.KAI_CODE ");
			sql.append(" AND	tmp.KMK_CODE = kmk.KMK_CODE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql.toString());

			while (rs.next()) {
				bd = mappingCashBalanceDetail(condition, rs);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}
		return bd;
	}

	/**
	 * 直接入金消込マッピング
	 * 
	 * @param condition
	 * @param rs
	 * @return 直接入金消込残高情報
	 * @throws Exception
	 */
	protected PcDirectCashBalanceDetail mappingCashBalanceDetail(PcDirectCashBalanceGetterCondition condition,
		ResultSet rs) throws Exception {
		PcDirectCashBalanceDetail bd = new PcDirectCashBalanceDetail();

		// The currency code and decimal places come from the company's account config for the
		// requested currency type, so the company must be set on the condition.
		Currency currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());

		bd.setCurrencyCode(currency.getCode());
		bd.setDecimalPoint(currency.getDecimalPoint());
		bd.setPreviousBalance(rs.getBigDecimal("PREVIOUS_BALANCE"));
		bd.setDebit(rs.getBigDecimal("DEBIT"));
		bd.setCredit(rs.getBigDecimal("CREDIT"));
		bd.setOccur(rs.getBigDecimal("OCCUR"));
		// Balance is the previous balance plus the occurrence, e.g. 1000 + 300 = 1300; both
		// columns are NVL-guarded in the SQL, so add never receives null.
		bd.setBalance(bd.getPreviousBalance().add(bd.getOccur()));

		return bd;
	}

}
