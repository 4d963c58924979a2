/*
 * Picks the getter that serves a cash-flow factor search, and looks up the cash-flow items
 * registered for an account. getCashFlowFactors asks createCFLFactorGetter for a component key
 * chosen from the condition's AR type, AP type or item type. It then fetches that component
 * through the inherited getComponent and hands the search to it. getCashFlowItem reads CFL_MST for
 * one company and account, and when several items exist it keeps those whose add flag fits the
 * debit or credit side.
 */
package jp.co.zaltefen.trans2.gl.model.cashflow.factor;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItem;
import jp.co.zaltefen.trans2.gl.model.cashflow.OccurDetail;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.APType;
import jp.co.zaltefen.trans2.model.item.ARType;

/**
 * キャッシュフロー発生要素を取得するクラス
 */
public class CashFlowFactorManagerImpl extends TModel implements CashFlowFactorManager {

	/**
	 * Returns null, not an empty list, when the condition fits no getter; errors raised by the
	 * chosen getter reach the caller.
	 */
	@Override
	public List<OccurDetail> getCashFlowFactors(CashFlowFactorSearchCondition condition) throws TException {

		CashFlowFactorGetter getter = null;
		try {
			getter = createCFLFactorGetter(condition);
		} catch (TException e) {
			return null;
		}

		// キャッシュフロー要素一覧を取得する
		List<OccurDetail> list = getter.getCashFlowFactors(condition);

		return list;
	}

	/**
	 * @param condition
	 * @return キャッシュフロー要素を取得するインスタンス
	 * @throws TException
	 */
	private CashFlowFactorGetter createCFLFactorGetter(CashFlowFactorSearchCondition condition) throws TException {
		// 科目種別
		AutoJornalAccountType itemType = condition.getItemType();
		CashFlowFactorGetter getter = null;
		String componentKey = "";
		// Order matters: an AR type of AR wins even if the AP type or item type is also set, then
		// an AP type of DEBIT is tried, then an item type with value 7.
		if (ARType.AR.equals(condition.getArType())) {
			componentKey = CashFlowFactorManager.CashFlowFactorGetter_ArZan;
		} else if (APType.DEBIT.equals(condition.getApType())) {
			componentKey = CashFlowFactorManager.CashFlowFactorGetter_ApZan;
		} else if (itemType != null && itemType.value == 7) {
			// 科目種別が回収消込の場合
			componentKey = CashFlowFactorManager.CashFlowFactorGetter_ArKaiDat;
		} else {
			// Thrown only to signal that no branch matched; getCashFlowFactors turns it into a
			// null result.
			throw new TException();
		}
		getter = (CashFlowFactorGetter) getComponent(componentKey);
		return getter;
	}

	/**
	 * dc takes no part in the query; it is used only to filter when two or more items come back.
	 */
	@Override
	public List<CashFlowItem> getCashFlowItem(String companyCode, String itemCode, Dc dc) throws TException {
		// DB接続コネクション取得
		Connection conn = DBUtil.getConnection();

		// 戻り値
		List<CashFlowItem> list = new ArrayList<CashFlowItem>();

		try {
			SQLCreator s = new SQLCreator();
			s.add("SELECT CFL_CODE,"); // キャッシュフロー項目コード
			s.add("CFL_NAME_S"); // キャッシュフロー項目略称名
			s.add("FROM CFL_MST cfm");
			s.add("WHERE cfm.KAI_CODE = ?", companyCode);
			s.add("AND cfm.KMK_CODE = ?", itemCode);

			// SQL実行
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, s);

			// マッピング(ResultSet→CashFlowItem)
			while (rs.next()) {
				list.add(mappingCashFlowItem(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		// キャッシュフロー項目情報が一件以下の場合、そのまま返す
		if (list == null || list.isEmpty() || list.size() == 1) {
			return list;
		}

		// 借方の場合は加算、貸方の場合は減算のキャッシュフロー項目を返す
		List<CashFlowItem> resultList = new ArrayList<CashFlowItem>();
		// A debit keeps items whose isAdd() is true and a credit keeps the rest; items A (add) and
		// B (subtract) give [A] for a debit and [B] for a credit. A dc that reports neither side
		// yields an empty list.
		for (CashFlowItem cf : list) {
			if (dc.isDebit() && cf.isAdd()) {
				resultList.add(cf);
				continue;
			}

			if (dc.isCredit() && !cf.isAdd()) {
				resultList.add(cf);
			}
		}
		return resultList;
	}

	/**
	 * キャッシュフロー項目をMapping
	 * 
	 * @param rs
	 * @return CashFlowItem
	 * @throws Exception
	 */
	protected CashFlowItem mappingCashFlowItem(ResultSet rs) throws Exception {
		// Only the code and short name are filled, since these are the only columns the query
		// selects.
		CashFlowItem bean = new CashFlowItem();
		bean.setCflCode(rs.getString("CFL_CODE"));
		bean.setCflNameS(rs.getString("CFL_NAME_S"));
		return bean;
	}
}
