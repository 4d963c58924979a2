package jp.co.zaltefen.trans2.model.customer;

import jp.co.zaltefen.trans2.model.company.MasterCondition;
import jp.co.zaltefen.trans2.define.CustomerType;

/**
 * Search condition of the customer master.
 */
public class CustomerSearchCondition extends MasterCondition {

	/** 集計取引先のみ */
	protected boolean searchSumCode;

	/** @return 集計取引先のみ */
	public boolean isSearchSumCode() {
		return searchSumCode;
	}

	/** @param searchSumCode 集計取引先のみ */
	public void setSearchSumCode(boolean searchSumCode) {
		this.searchSumCode = searchSumCode;
	}

	/** 得意先・仕入先の両方 */
	protected boolean customerTypeBoth;

	/** @return 得意先・仕入先の両方 */
	public boolean isCustomerTypeBoth() {
		return customerTypeBoth;
	}

	/** @param customerTypeBoth 得意先・仕入先の両方 */
	public void setCustomerTypeBoth(boolean customerTypeBoth) {
		this.customerTypeBoth = customerTypeBoth;
	}

	/** type */
	protected CustomerType type;

	/** @return type */
	public CustomerType getType() {
		return type;
	}

	/** @param type type */
	public void setType(CustomerType type) {
		this.type = type;
	}

	@Override
	public CustomerSearchCondition clone() {
		return (CustomerSearchCondition) super.clone();
	}
}
