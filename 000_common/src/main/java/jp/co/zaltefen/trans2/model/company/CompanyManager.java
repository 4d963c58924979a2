package jp.co.zaltefen.trans2.model.company;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 会社マスタ (ENV_MST, CMP_MST) の検索.
 */
public interface CompanyManager {

	/**
	 * @param companyCode 会社コード
	 * @return 会社 (会計設定, 会計期間つき). なければnull
	 * @throws TException
	 */
	Company get(String companyCode) throws TException;

	/**
	 * @param condition 検索条件
	 * @return 会社リスト
	 * @throws TException
	 */
	List<Company> get(CompanySearchCondition condition) throws TException;

	/**
	 * @param companyCode 会社コード
	 * @param condition 会社組織の出力条件
	 * @return 組織にあって会社マスタにない会社コード
	 * @throws TException
	 */
	List<String> getNotExistCompanyList(String companyCode, CompanyOutputCondition condition) throws TException;

	/**
	 * @param companyCode 会社コード
	 * @param transferCompanyCode 付替会社コード
	 * @return 付替設定
	 * @throws TException
	 */
	List<TransferConfig> getTransferConfig(String companyCode, String transferCompanyCode) throws TException;

	/**
	 * @param condition 検索条件
	 * @return 会社組織
	 * @throws TException
	 */
	List<CompanyOrganization> getCompanyOrganizationData(CompanyOrganizationSearchCondition condition) throws TException;
}
