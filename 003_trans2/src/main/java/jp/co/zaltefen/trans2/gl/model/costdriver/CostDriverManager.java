package jp.co.zaltefen.trans2.gl.model.costdriver;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * コストドライバーマスターManagerインターフェース
 */
public interface CostDriverManager {

	/**
	 * コストドライバーリスト検索<BR>
	 * @param condition
	 * @return コストドライバーリスト
	 * @throws TException 
	 */
	public List<CostDriver> get(CostDriverSearchCondition condition) throws TException;

	/**
	 * コストドライバー情報登録<BR>
	 * @param bean
	 * @throws TException 
	 */
	public void entry(CostDriver bean) throws TException;

	/**
	 * コストドライバー情報修正<BR>
	 * @param bean
	 * @throws TException 
	 */
	public void modify(CostDriver bean) throws TException;

	/**
	 * コストドライバー情報削除<BR>
	 * @param bean
	 * @throws TException 
	 */
	public void delete(CostDriver bean) throws TException;

	/**
	 * Excel出力
	 * @param condition
	 * @return Excelバイト配列
	 * @throws TException
	 */
	public byte[] getExcel(CostDriverSearchCondition condition) throws TException;
	
}
