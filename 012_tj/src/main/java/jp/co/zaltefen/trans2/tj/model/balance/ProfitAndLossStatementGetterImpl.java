/*
 * Produces the profit-and-loss statement rows for a company and date. get first has the
 * TjBalanceGetter component run setBalance with a condition whose item organization code is "02".
 * It then queries T_TJ_WORK joined to the item sum master for KMT_CODE '02' and to the item
 * master, summing TOU_ZAN per item. mapping turns each grouped row into one
 * ProfitAndLossStatement, and the list follows ksum.ODR order.
 */
package jp.co.zaltefen.trans2.tj.model.balance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tj.define.TjItemSumType;

public class ProfitAndLossStatementGetterImpl extends TModel implements ProfitAndLossStatementGetter {

	/**
	 * @see jp.co.zaltefen.trans2.tj.model.balance.ProfitAndLossStatementGetter#get(jp.co.zaltefen.trans2.tj.model.balance.ProfitAndLossStatementGetterCondition)
	 */
	@Override
	public List<ProfitAndLossStatement> get(ProfitAndLossStatementGetterCondition condition) throws TException {

		// setBalance runs before the connection below is opened, so the SELECT reads T_TJ_WORK
		// only after that call has returned without throwing.
		TjBalanceGetter tbGetter = (TjBalanceGetter) getComponent(TjBalanceGetter.class);

        TjBalanceGetterCondition tbCondition = toTjBalanceGetterCondition(condition);
        tbGetter.setBalance(tbCondition);

		// 結果のリスト
		List<ProfitAndLossStatement> list = new ArrayList<ProfitAndLossStatement>();

		// コネクションの取得
		Connection conn = DBUtil.getConnection();

		try {

			// ※java.sql.Connectionの使用方法については java.sql.Statement の
			// Java Docを参照

			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add(" 	tmp.KMK_CODE, ");
			sql.add(" 	kmk.KMK_NAME, ");
			sql.add(" 	kmk.PREFIX_NAME, ");
			sql.add(" 	kmk.ELEMENT_NAME, ");
			sql.add(" 	ksum.ODR, ");
			sql.add(" 	kmk.SUM_KBN, ");
			// Rows of T_TJ_WORK that share an item and its master columns are summed into one
			// TOU_ZAN; every non-aggregated column is repeated in GROUP BY.
			sql.add(" 	SUM(tmp.TOU_ZAN) TOU_ZAN ");
			sql.add(" FROM ");
			sql.add("	T_TJ_WORK tmp ");
			sql.add("	INNER JOIN TJ_KMK_SUM_MST ksum ");
			sql.add("	ON	tmp.KAI_CODE = ksum.KAI_CODE ");
			sql.add("	AND	tmp.KMK_CODE = ksum.KMK_CODE ");
			sql.add("	AND	ksum.KMT_CODE = '02' "); // 管理科目:02（損益計算書）を対象にする
			sql.add("	AND	ksum.HYJ_KBN = 1 "); // 種別表示区分:1（ON）を対象にする
			sql.add("	INNER JOIN TJ_KMK_MST kmk ");
			sql.add("	ON	tmp.KAI_CODE = kmk.KAI_CODE ");
			sql.add("	AND	tmp.KMK_CODE = kmk.KMK_CODE ");
			sql.add(" GROUP BY ");
			sql.add(" 	tmp.KMK_CODE, ");
			sql.add(" 	kmk.KMK_NAME, ");
			sql.add(" 	kmk.PREFIX_NAME, ");
			sql.add(" 	kmk.ELEMENT_NAME, ");
			sql.add(" 	ksum.ODR, ");
			sql.add(" 	kmk.SUM_KBN ");
			sql.add(" ORDER BY ");
			// The list keeps this ODR order, because mapping results are appended in the order the
			// rows are read.
			sql.add(" 	ksum.ODR ");

			// SQLの実行
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// 実行結果をBeanへマッピングします
			while (rs.next()) {
				list.add(mapping(rs));
			}

			// ResultSetのクローズ
			DBUtil.close(rs);
			// Statementのクローズ
			DBUtil.close(statement);

			// 実行結果の出力リストを返します
			return list;

		} catch (Exception e) {
			// Exceptions from the query or from mapping are wrapped in TException, and finally
			// closes the connection on both paths, including after the return above.
			throw new TException(e);
		} finally {
			// Connectionのクローズ
			DBUtil.close(conn);
		}
	}

	/**
	 * 単列のResultSetをBean単体にマッピングします。
	 * 
	 * @param rs
	 * @return ResultSetからマッピングしたBean
	 * @throws Exception
	 */
	protected ProfitAndLossStatement mapping(ResultSet rs) throws Exception {
		ProfitAndLossStatement pl = new ProfitAndLossStatement();

		pl.setItemCode(rs.getString("KMK_CODE"));
		pl.setItemName(rs.getString("KMK_NAME"));
		pl.setPrefixName(rs.getString("PREFIX_NAME"));
		pl.setElementName(rs.getString("ELEMENT_NAME"));
		// SUM_KBN is read with getInt, so an SQL NULL arrives as 0 before
		// TjItemSumType.getItemSumType converts it.
		pl.setItemSumType(TjItemSumType.getItemSumType(rs.getInt("SUM_KBN")));
		pl.setBalance(rs.getBigDecimal("TOU_ZAN"));

		return pl;
	}

	/**
	 * 科目残高取得条件を座標区分別科目残高条件に変換する.
	 * 
	 * @param condition
	 * @return TjBalanceGetterCondition
	 */
	protected TjBalanceGetterCondition toTjBalanceGetterCondition(ProfitAndLossStatementGetterCondition condition) {
        TjBalanceGetterCondition tbCondition = new TjBalanceGetterCondition();
        tbCondition.setCompany(condition.getCompany());
        tbCondition.setDate(condition.getDate());
        // "02" matches the KMT_CODE '02' filter in get's query.
        tbCondition.setItemOrganizationCode("02");
        return tbCondition;
    }
}
