package jp.co.zaltefen.trans2.ep.model.individual;

import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 社員個別AP請求書 取得条件クラス
 */
public class EpIndividualAccountRequestGetterCondition extends TransferBase {

	/** 会社情報 */
	protected Company company = null;

	/** 社員コード */
	protected String empcode = null;

	/** 受けコードList */
	protected List<String> payList = null;

	/**
	 * 会社情報取得
	 * 
	 * @return company 会社情報
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * 会社情報設定
	 * 
	 * @param company 会社情報
	 */
	public void setCompany(Company company) {
		// When this is null or empty, the query is not limited by company.
		this.company = company;
	}

	/**
	 * 受けコードListを取得
	 *
	 * @return 受けコード
	 */
	public List<String> getUkeCodeList() {
		return payList;
	}

	/**
	 * 受けコードListを設定
	 *
	 * @param list
	 */
	public void setUkeCodeList(List<String> list) {
		// A non-empty list restricts SFR_UTK_NO with an IN clause. A null or empty list adds no
		// filter.
		payList = list;
	}

	/**
	 * 社員コードを取得
	 *
	 * @return 社員コード
	 */
	public String getEmpcode() {
		return empcode;
	}

	/**
	 * 社員コードを設定
	 *
	 * @param empcode 社員コード
	 */
	public void setEmpcode(String empcode) {
		// When this is null or empty, rows for every employee are returned.
		this.empcode = empcode;
	}
}
