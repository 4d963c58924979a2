package jp.co.zaltefen.trans2.pe.model.item;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * PE勘定科目コード
 */
public interface PEItemManager {

	/**
	 * 検索処理を行う
	 * 
	 * @param condition 検索条件
	 * @return 検索結果
	 * @throws TException
	 */
	public List<PEItem> get(PEItemSearchCondition condition) throws TException;

	/**
	 * 登録処理を行う
	 * 
	 * @param value PE勘定科目コードマスタ
	 * @throws TException
	 */
	public void entry(PEItem value) throws TException;

	/**
	 * 修正処理を行う
	 * 
	 * @param oldValue PE勘定科目コードマスタ(修正前)
	 * @param newValue PE勘定科目コードマスタ(修正後)
	 * @throws TException
	 */
	public void modify(PEItem oldValue, PEItem newValue) throws TException;

	/**
	 * 該当するデータが存在しているか。
	 * 
	 * @param companyCode 会社コード
	 * @param code 科目コード
	 * @param subItemCode 補助科目コード
	 * @param detailItemCode 内訳科目コード
	 * @return true:存在する、false:存在しない。
	 * @throws TException
	 */
	public boolean isExist(String companyCode, String code, String subItemCode, String detailItemCode)
		throws TException;

	/**
	 * 削除処理を行う
	 * 
	 * @param value PE勘定科目コードマスタ
	 * @throws TException
	 */
	public void delete(PEItem value) throws TException;

	/**
	 * Excelバイナリを生成し取得する
	 * 
	 * @param condition 検索条件
	 * @return 生成されたバイナリ
	 * @throws TException
	 */
	public byte[] getExcel(PEItemSearchCondition condition) throws TException;

	/**
	 * PE勘定科目情報を返す
	 * 
	 * @param companyCode 会社コード
	 * @param code 科目コード
	 * @param subItemCode 補助科目コード
	 * @param detailItemCode 内訳科目コード
	 * @return PE勘定科目情報
	 * @throws TException
	 */
	public PEItem getItem(String companyCode, String code, String subItemCode, String detailItemCode) throws TException;

	/**
	 * PE勘定科目コードのリストを返す
	 * 
	 * @param condition 検索条件
	 * @return PE勘定科目コード
	 * @throws TException
	 */
	public List<PEItem> getItemList(PEItemSearchCondition condition) throws TException;
}
