package jp.co.zaltefen.trans2.ap.logic.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 支払合計表 検索条件クラス
 */
public class PaymentTotalSheetSearchCondition extends TransferBase {

	/** 対象起票伝票番号のlist */
	protected List<String> utkCodeList;

	/** 対象会社 */
	protected Company company;

	/** 印刷ページあたり行数 */
	protected int pageRowNo = 33;

	/**
	 * @return 起票伝票番号のlist
	 */
	public List<String> getUtkCodeList() {
		// Its entries become the IN list of the getter's detail query.
		return utkCodeList;
	}

	/**
	 * @param utkCodeList 起票伝票番号のlist
	 */
	public void setUtkCodeList(List<String> utkCodeList) {
		this.utkCodeList = utkCodeList;
	}

	/**
	 * @return 対象会社
	 */
	public Company getCompany() {
		// Must be set before a search; the getter reads its code with no null check.
		return company;
	}

	/**
	 * @param company 対象会社
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return 印刷ページあたり行数
	 */
	public int getPageRowNo() {
		return pageRowNo;
	}

	/**
	 * @param pageRowNo 印刷ページあたり行数
	 */
	public void setPageRowNo(int pageRowNo) {
		// Not validated here; the value goes straight to the book's row limit.
		this.pageRowNo = pageRowNo;
	}
}
