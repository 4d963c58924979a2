/*
 * Builds an OutlineStatement in two passes over one database connection. Each pass first hands a
 * company, date and code condition to TjBalanceGetter.setBalance. It then runs a grouped query
 * that joins T_TJ_WORK to TJ_KMK_SUM_MST and TJ_KMK_MST, filtered on the same code. Code '10'
 * yields the adverse-side list of single balances and code '11' the back-side list of twelve
 * amounts. The connection is closed in finally, and any failure leaves as a TException.
 */
package jp.co.zaltefen.trans2.tj.model.outline;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tj.model.balance.TjBalanceGetter;
import jp.co.zaltefen.trans2.tj.model.balance.TjBalanceGetterCondition;

/**
 * 概要書作成処理
 */
public class OutlineStatementGetterImpl extends TModel implements OutlineStatementGetter {

	@Override
	public OutlineStatement get(OutlineStatementGetterCondition condition) throws TException {

		OutlineStatement outlineStatement = new OutlineStatement();

		Connection conn = DBUtil.getConnection();

		try {
			// 勘定グループ残高集積処理用いるための準備
			TjBalanceGetter tbGetter = (TjBalanceGetter) getComponent(TjBalanceGetter.class);
			// setBalance runs before the query below and gets the same code '10' that the query
			// filters on, so the query sees T_TJ_WORK as that call leaves it; moving the query
			// ahead of this call breaks that pairing.
			TjBalanceGetterCondition tbCondition = toTjBalanceGetterConditionAdverseSide(condition);
			tbGetter.setBalance(tbCondition);

			// SQL作成：貸方
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add(" 	kmk.ELEMENT_NAME, ");
			sql.add(" 	SUM(tmp.TOU_ZAN) TOU_ZAN ");
			sql.add(" FROM ");
			sql.add("	T_TJ_WORK tmp ");
			sql.add("	INNER JOIN TJ_KMK_SUM_MST ksum ");
			sql.add("	ON	tmp.KAI_CODE = ksum.KAI_CODE ");
			sql.add("	AND	tmp.KMK_CODE = ksum.KMK_CODE ");
			sql.add("	AND	ksum.KMT_CODE = '10' ");
			sql.add("	AND	ksum.HYJ_KBN = 1 ");
			sql.add("	INNER JOIN TJ_KMK_MST kmk ");
			sql.add("	ON	tmp.KAI_CODE = kmk.KAI_CODE ");
			sql.add("	AND	tmp.KMK_CODE = kmk.KMK_CODE ");
			// Grouping by ELEMENT_NAME and ODR merges accounts that share both, so two accounts
			// with the same name and ODR holding TOU_ZAN 100 and 50 give one row of 150; if every
			// summed value is null the sum is null and the bean's balance stays null.
			sql.add(" GROUP BY ");
			sql.add(" 	kmk.ELEMENT_NAME, ");
			sql.add(" 	ksum.ODR ");
			sql.add(" ORDER BY ");
			sql.add(" 	ksum.ODR ");

			// 各種準備
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			List<OutlineStatementAdverseSide> adverseSideList = new ArrayList();

			// SQL実行
			while (rs.next()) {
				adverseSideList.add(mappingAdverseSide(rs));
			}
			// With no matching rows the list is set empty, not null, which isEmpty treats the same
			// as null.
			outlineStatement.setAdverseSideItemList(adverseSideList);

			// 終了処理
			DBUtil.close(rs);
			// Both are closed before the variables are reassigned for the second query, because
			// the references to this pair are lost after that.
			DBUtil.close(statement);

			// 勘定グループ残高集積処理用いるための準備
			tbCondition = toTjBalanceGetterConditionBackSide(condition);
			tbGetter.setBalance(tbCondition);

			// SQL作成：借方
			sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add(" 	kmk.ELEMENT_NAME, ");
			sql.add(" 	SUM(tmp.ZAN_KIN_1) ZAN_KIN_1, ");
			sql.add(" 	SUM(tmp.ZAN_KIN_2) ZAN_KIN_2, ");
			sql.add(" 	SUM(tmp.ZAN_KIN_3) ZAN_KIN_3, ");
			sql.add(" 	SUM(tmp.ZAN_KIN_4) ZAN_KIN_4, ");
			sql.add(" 	SUM(tmp.ZAN_KIN_5) ZAN_KIN_5, ");
			sql.add(" 	SUM(tmp.ZAN_KIN_6) ZAN_KIN_6, ");
			sql.add(" 	SUM(tmp.ZAN_KIN_7) ZAN_KIN_7, ");
			sql.add(" 	SUM(tmp.ZAN_KIN_8) ZAN_KIN_8, ");
			sql.add(" 	SUM(tmp.ZAN_KIN_9) ZAN_KIN_9, ");
			sql.add(" 	SUM(tmp.ZAN_KIN_10) ZAN_KIN_10, ");
			sql.add(" 	SUM(tmp.ZAN_KIN_11) ZAN_KIN_11, ");
			sql.add(" 	SUM(tmp.ZAN_KIN_12) ZAN_KIN_12 ");
			sql.add(" FROM ");
			sql.add("	T_TJ_WORK tmp ");
			sql.add("	INNER JOIN TJ_KMK_SUM_MST ksum ");
			sql.add("	ON	tmp.KAI_CODE = ksum.KAI_CODE ");
			sql.add("	AND	tmp.KMK_CODE = ksum.KMK_CODE ");
			sql.add("	AND	ksum.KMT_CODE = '11' ");
			sql.add("	AND	ksum.HYJ_KBN = 1 ");
			sql.add("	INNER JOIN TJ_KMK_MST kmk ");
			sql.add("	ON	tmp.KAI_CODE = kmk.KAI_CODE ");
			sql.add("	AND	tmp.KMK_CODE = kmk.KMK_CODE ");
			// Unlike the first query, this grouping also includes KMK_CODE, KMK_NAME, PREFIX_NAME
			// and SUM_KBN, so two accounts with the same ELEMENT_NAME and ODR stay separate rows
			// with a repeated name.
			sql.add(" GROUP BY ");
			sql.add(" 	tmp.KMK_CODE, ");
			sql.add(" 	kmk.KMK_NAME, ");
			sql.add(" 	kmk.PREFIX_NAME, ");
			sql.add(" 	kmk.ELEMENT_NAME, ");
			sql.add(" 	ksum.ODR, ");
			sql.add(" 	kmk.SUM_KBN ");
			sql.add(" ORDER BY ");
			sql.add(" 	ksum.ODR ");

			// 各種準備
			statement = DBUtil.getStatement(conn);
			rs = DBUtil.select(statement, sql);
			List<OutlineStatementBackSide> backSideList = new ArrayList();

			// SQL実行
			while (rs.next()) {
				backSideList.add(mappingBackSide(rs));
			}
			outlineStatement.setBackSideItemList(backSideList);

			// 終了処理
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// Failures from setBalance and from the SQL alike are wrapped into TException, and the
			// connection is still closed in finally.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return outlineStatement;
	}

	/**
	 * 会社、演算日付、借貸保存区分(貸方)を設定
	 * @param condition
	 * @return TjBalanceGetterCondition
	 */
	protected TjBalanceGetterCondition toTjBalanceGetterConditionAdverseSide(OutlineStatementGetterCondition condition) {

		TjBalanceGetterCondition tbCondition = new TjBalanceGetterCondition();

		tbCondition.setCompany(condition.getCompany());
		tbCondition.setDate(condition.getDate());
		// Only the code differs from the back-side builder; the same company and date go to both
		// setBalance calls.
		tbCondition.setItemOrganizationCode("10");

		return tbCondition;
	}

	/**
	 * 会社、演算日付、借貸保存区分(借方)を設定
	 * @param condition
	 * @return TjBalanceGetterCondition
	 */
	protected TjBalanceGetterCondition toTjBalanceGetterConditionBackSide(OutlineStatementGetterCondition condition) {

		TjBalanceGetterCondition tbCondition = new TjBalanceGetterCondition();

		tbCondition.setCompany(condition.getCompany());
		tbCondition.setDate(condition.getDate());
		tbCondition.setItemOrganizationCode("11");

		return tbCondition;
	}

	/**
	 * 貸方ResultSetの値をBeanに再設定
	 * @param rs
	 * @return OutlineStatementAdverseSide
	 * @throws Exception
	 */
	protected OutlineStatementAdverseSide mappingAdverseSide(ResultSet rs) throws Exception {

		OutlineStatementAdverseSide bean = new OutlineStatementAdverseSide();
		bean.setElementName(rs.getString("ELEMENT_NAME"));
		// Column labels must match the SELECT aliases; TOU_ZAN here is the summed alias, and a
		// null sum is stored as null.
		bean.setBalance(rs.getBigDecimal("TOU_ZAN"));

		return bean;
	}

	/**
	 * 借方ResultSetの値をBeanに再設定
	 * @param rs
	 * @return OutlineStatementBackSide
	 * @throws Exception
	 */
	protected OutlineStatementBackSide mappingBackSide(ResultSet rs) throws Exception {

		OutlineStatementBackSide bean = new OutlineStatementBackSide();
		bean.setElementName(rs.getString("ELEMENT_NAME"));
		// The list always has twelve entries in ZAN_KIN_1 to ZAN_KIN_12 order, so index 0 holds
		// ZAN_KIN_1; an entry is null when every value summed into that column was null.
		List<BigDecimal> balance = new ArrayList();
		balance.add(rs.getBigDecimal("ZAN_KIN_1"));
		balance.add(rs.getBigDecimal("ZAN_KIN_2"));
		balance.add(rs.getBigDecimal("ZAN_KIN_3"));
		balance.add(rs.getBigDecimal("ZAN_KIN_4"));
		balance.add(rs.getBigDecimal("ZAN_KIN_5"));
		balance.add(rs.getBigDecimal("ZAN_KIN_6"));
		balance.add(rs.getBigDecimal("ZAN_KIN_7"));
		balance.add(rs.getBigDecimal("ZAN_KIN_8"));
		balance.add(rs.getBigDecimal("ZAN_KIN_9"));
		balance.add(rs.getBigDecimal("ZAN_KIN_10"));
		balance.add(rs.getBigDecimal("ZAN_KIN_11"));
		balance.add(rs.getBigDecimal("ZAN_KIN_12"));
		bean.setMonthlyAmount(balance);

		return bean;
	}
}
