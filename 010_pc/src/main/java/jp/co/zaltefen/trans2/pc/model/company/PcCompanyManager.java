package jp.co.zaltefen.trans2.pc.model.company;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 企業マネージャーインターフェース
 */
public interface PcCompanyManager {

	/**
	 * 企業の取得
	 * 
	 * @param condition 検索条件
	 * @return 企業管理のリスト
	 * @throws TException
	 */
	public List<PcCompany> get(PcCompanySearchCondition condition) throws TException;

	/**
	 * 企業の登録<br>
	 * 企業が存在すれば、エラーを返す。
	 * 
	 * @param trns 企業管理
	 * @throws TException
	 */
	public void entry(PcCompany trns) throws TException;

	/**
	 * 企業の修正<br>
	 * 企業が存在しなければ、エラーを返す。
	 * 
	 * @param trns 企業管理
	 * @throws TException
	 */
	public void modify(PcCompany trns) throws TException;

	/**
	 * 企業の削除<br>
	 * 企業が存在しなければ、エラーを返す。
	 * 
	 * @param trns 企業管理
	 * @throws TException
	 */
	public void delete(PcCompany trns) throws TException;

	/**
	 * 企業の取得
	 * 
	 * @param condition 検索条件
	 * @return 企業のリスト
	 * @throws TException
	 */
	public List<PcCompanyOrganization> getPcCompanyOrganization(PcCompanyOrganizationSearchCondition condition) throws TException;

	/**
	 * 会計設定マスタ情報の取得
	 * 
	 * @param companyCode 会社コード
	 * @return 会計設定マスタ情報
	 * @throws TException
	 */
	public PcAccountConfig getAccountConfig(String companyCode) throws TException;
}
