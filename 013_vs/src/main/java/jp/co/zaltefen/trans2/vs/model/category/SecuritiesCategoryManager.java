package jp.co.zaltefen.trans2.vs.model.category;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 証券種別のインターフェース
 */
public interface SecuritiesCategoryManager {

	/**
	 * リスト取得
	 * 
	 * @param condition
	 * @return List
	 * @throws TException
	 */
	public List<SecuritiesCategory> get(SecuritiesCategorySearchCondition condition) throws TException;

	/**
	 * 1件取得
	 * 
	 * @param companyCode
	 * @param code
	 * @return SecuritiesCategory
	 * @throws TException
	 */
	public SecuritiesCategory get(String companyCode, String code) throws TException;

	/**
	 * 登録
	 * 
	 * @param entrySecuritiesCategory
	 * @throws TException
	 */
	public void entry(SecuritiesCategory entrySecuritiesCategory) throws TException;

	/**
	 * 変更
	 * 
	 * @param modifySecuritiesCategory
	 * @throws TException
	 */
	public void modify(SecuritiesCategory modifySecuritiesCategory) throws TException;

	/**
	 * 削除
	 * 
	 * @param deleteSecuritiesCategory
	 * @throws TException
	 */
	public void delete(SecuritiesCategory deleteSecuritiesCategory) throws TException;
	
	/**
	 * Excel取得
	 * 
	 * @param condition
	 * @return byte[]
	 * @throws TException 
	 */
	public byte[] getExcel(SecuritiesCategorySearchCondition condition) throws TException;
}
