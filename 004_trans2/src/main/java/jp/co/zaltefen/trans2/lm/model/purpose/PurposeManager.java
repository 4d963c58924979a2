package jp.co.zaltefen.trans2.lm.model.purpose;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 目的情報管理インターフェース
 */
public interface PurposeManager {

	/**
	 * 目的情報検索
	 * @param condition
	 * @return 目的情報リスト
	 * @throws TException
	 */
	public List<Purpose> get(PurposeSearchCondition condition) throws TException;

	/**
	 * 目的情報検索（詳細）
	 * @param condition
	 * @return 目的情報リスト
	 * @throws TException
	 */
	public List<Purpose> getAdvanced(PurposeSearchCondition condition) throws TException;

	/**
	 * 一意キーによる目的情報取得
	 * @param companyCode
	 * @param code
	 * @return 目的情報
	 * @throws TException
	 */
	public Purpose get(String companyCode, String code) throws TException;

	/**
	 * 目的情報新規登録
	 * @param bean
	 * @throws TException
	 */
	public void entry(Purpose bean) throws TException;

	/**
	 * 目的情報修正
	 * @param bean
	 * @throws TException
	 */
	public void modify(Purpose bean) throws TException;

	/**
	 * 目的情報削除
	 * @param bean
	 * @throws TException
	 */
	public void delete(Purpose bean) throws TException;

	/**
	 * 検索条件による目的情報Excel出力
	 * @param condition 検索条件
	 * @return バイナリ情報
	 * @throws TException
	 */
	public byte[] getExcel(final PurposeSearchCondition condition) throws TException;

	/**
	 * 科目設定
	 * @param purpose
	 * @return 目的情報
	 * @throws TException
	 */
	public Purpose setupPurpose(Purpose purpose) throws TException;
}
