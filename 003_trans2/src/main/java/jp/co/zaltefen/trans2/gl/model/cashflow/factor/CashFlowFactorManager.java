package jp.co.zaltefen.trans2.gl.model.cashflow.factor;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItem;
import jp.co.zaltefen.trans2.gl.model.cashflow.OccurDetail;

/**
 * Looks up the journal lines behind a cash-flow entry, and the cash-flow items linked to an
 * account.
 */
public interface CashFlowFactorManager {

	/** コンポーネントキー **/
	public static final String CashFlowFactorGetter_ApZan = "CashFlowFactorGetter_ApZan";

	/** コンポーネントキー **/
	public static final String CashFlowFactorGetter_ArZan = "CashFlowFactorGetter_ArZan";

	/** コンポーネントキー **/
	public static final String CashFlowFactorGetter_ArKaiDat = "CashFlowFactorGetter_ArKaiDat";

	/**
	 * キャッシュフロー発生要素を取得する。
	 * 
	 * @param condition 検索条件
	 * @return キャッシュフロー要素一覧
	 * @throws TException
	 */
	public List<OccurDetail> getCashFlowFactors(CashFlowFactorSearchCondition condition) throws TException;

	/**
	 * 科目に紐づくキャッシュフロー項目を取得する
	 * 
	 * @param companyCode 会社コード
	 * @param itemCode 科目コード
	 * @param dc 貸借区分
	 * @return キャッシュフロー項目一覧
	 * @throws TException
	 */
	public List<CashFlowItem> getCashFlowItem(String companyCode, String itemCode, Dc dc) throws TException;

}
