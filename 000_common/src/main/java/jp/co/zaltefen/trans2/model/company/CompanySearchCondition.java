package jp.co.zaltefen.trans2.model.company;

/**
 * Search condition of the company master.
 */
public class CompanySearchCondition extends MasterCondition {

	/** 除く会社コード */
	protected String excludeCompanyCode;

	/** @return 除く会社コード */
	public String getExcludeCompanyCode() {
		return excludeCompanyCode;
	}

	/** @param excludeCompanyCode 除く会社コード */
	public void setExcludeCompanyCode(String excludeCompanyCode) {
		this.excludeCompanyCode = excludeCompanyCode;
	}

	/** 基軸通貨コード */
	protected String keyCurrencyCode;

	/** @return 基軸通貨コード */
	public String getKeyCurrencyCode() {
		return keyCurrencyCode;
	}

	/** @param keyCurrencyCode 基軸通貨コード */
	public void setKeyCurrencyCode(String keyCurrencyCode) {
		this.keyCurrencyCode = keyCurrencyCode;
	}

	/** groupAccountOnly */
	protected boolean groupAccountOnly;

	/** @return groupAccountOnly */
	public boolean isGroupAccountOnly() {
		return groupAccountOnly;
	}

	/** @param groupAccountOnly groupAccountOnly */
	public void setGroupAccountOnly(boolean groupAccountOnly) {
		this.groupAccountOnly = groupAccountOnly;
	}

	/**
	 * @param code 会社コード (複数指定)
	 */
	public void addCode(String code) {
		codeList.add(code);
	}

	/** グループ会計対象の会社に絞る */
	public void setGroupAccountOnly() {
		this.groupAccountOnly = true;
	}

	@Override
	public CompanySearchCondition clone() {
		return (CompanySearchCondition) super.clone();
	}
}
