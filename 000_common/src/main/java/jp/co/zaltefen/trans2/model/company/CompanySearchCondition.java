package jp.co.zaltefen.trans2.model.company;

import java.util.List;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search condition of the company master.
 */
public class CompanySearchCondition extends TransferBase {

	/** code */
	protected String code;

	/** codeList */
	protected List<String> codeList = new java.util.ArrayList<String>();

	/** groupAccountOnly */
	protected boolean groupAccountOnly;

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return codeList */
	public List<String> getCodeList() {
		return codeList;
	}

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

}
