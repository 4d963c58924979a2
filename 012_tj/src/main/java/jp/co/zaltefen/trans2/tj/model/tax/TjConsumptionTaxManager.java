package jp.co.zaltefen.trans2.tj.model.tax;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 勘定科目消費税マスタのManager
 */
public interface TjConsumptionTaxManager {

	/**
	 * 条件対象のデータを取得
	 * 
	 * @param conditon
	 * @return 科目消費税リスト
	 * @throws TException
	 */
	public List<TjConsumptionTax> get(TjConsumptionTaxSearchCondition conditon) throws TException;

	/**
	 * 登録処理
	 * 
	 * @param tjTax
	 * @throws TException
	 */
	public void entry(TjConsumptionTax tjTax) throws TException;

	/**
	 * Excel作成
	 * 
	 * @param conditon
	 * @return Excelファイル(byte)
	 * @throws TException
	 */
	public byte[] getExcel(TjConsumptionTaxSearchCondition conditon) throws TException;
}
