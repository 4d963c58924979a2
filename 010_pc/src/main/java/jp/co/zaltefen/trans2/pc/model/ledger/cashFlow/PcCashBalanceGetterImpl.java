/*
 * Computes the cash and deposit balances for a balance condition. getCashBalance(condition) first
 * passes the condition to BalanceGetter.setBalance. It then sums the T_PC_BALANCE_WORK rows of
 * accounts whose master has CASH_FLG 1, and returns the previous balance, current balance and net
 * movement. The condition affects the numbers only through that first call.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.cashFlow;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetter;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;

/**
 * 資金繰：現預金残高クラス
 */
public class PcCashBalanceGetterImpl extends TModel implements PcCashBalanceGetter {

	@Override
	public BigDecimal[] getCashBalance(BalanceGetterCondition condition) throws TException {

		// This must run before the query, because the query reads whatever the work table holds
		// and adds no filter of its own.
		setData(condition);

		BigDecimal[] cash = getCashBalance();

		return cash;
	}

	/**
	 * 現預金科目残高を取得
	 * 
	 * @return 現預金科目残高
	 * @throws TException
	 */
	private BigDecimal[] getCashBalance() throws TException {
		// 前残、当残、増減(借方－貸方) の順
		BigDecimal[] result = new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };

		Connection conn = DBUtil.getConnection();

		SQLCreator sql = new SQLCreator();

		try {
			sql.add("SELECT");
			// COALESCE turns an empty sum into 0, so the BigDecimal arithmetic below never meets a
			// null.
			sql.add(" COALESCE(SUM(PREVIOUS_BALANCE), 0) PREVIOUS_BALANCE,");// 前残
			sql.add(" COALESCE(SUM(DEBIT), 0) DEBIT,");// 借方
			sql.add(" COALESCE(SUM(CREDIT), 0) CREDIT");// 貸方
			sql.add("FROM T_PC_BALANCE_WORK b");
			sql.add("INNER JOIN PC_KMK_MST kmk");
			sql.add("ON b.KAI_CODE = kmk.KAI_CODE");
			sql.add("AND b.KMK_CODE = kmk.KMK_CODE");
			sql.add("AND kmk.CASH_FLG = 1");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				result[0] = rs.getBigDecimal("PREVIOUS_BALANCE");
				// The current balance is previous plus debit minus credit; with 1000, 300 and 200
				// the array becomes [1000, 1100, 100].
				result[1] = rs.getBigDecimal("PREVIOUS_BALANCE").add(rs.getBigDecimal("DEBIT")).subtract(
					rs.getBigDecimal("CREDIT"));
				result[2] = rs.getBigDecimal("DEBIT").subtract(rs.getBigDecimal("CREDIT"));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return result;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * データ取得
	 * 
	 * @param condition
	 * @throws TException
	 */
	private void setData(BalanceGetterCondition condition) throws TException {

		// 残高作成＆中間ワークに寄せる
		BalanceGetter blGetter = (BalanceGetter) getComponent(BalanceGetter.class);
		blGetter.setBalance(condition);

	}

}
