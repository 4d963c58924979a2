package jp.co.zaltefen.trans2.model.bs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Condition of the BS lines to erase (company, customer, department, up to a date, the slip being
 * entered left out) and of their locks (slip and line numbers).
 */
public class BSEraseCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** itemCode */
	protected String itemCode;

	/** subItemCode */
	protected String subItemCode;

	/** detailItemCode */
	protected String detailItemCode;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return itemCode */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode itemCode */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** @return subItemCode */
	public String getSubItemCode() {
		return subItemCode;
	}

	/** @param subItemCode subItemCode */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/** @return detailItemCode */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/** @param detailItemCode detailItemCode */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/** 取引先コード */
	protected String customerCode;

	/** 部門コード */
	protected String departmentCode;

	/** 基準日 (この日までの伝票日付) */
	protected Date baseDate;

	/** 入力中の伝票番号 (対象外) */
	protected String currentSlipNo;

	/** @return 取引先コード */
	public String getCustomerCode() {
		return customerCode;
	}

	/** @param customerCode 取引先コード */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/** @return 部門コード */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/** @param departmentCode 部門コード */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/** @return 基準日 */
	public Date getBaseDate() {
		return baseDate;
	}

	/** @param baseDate 基準日 */
	public void setBaseDate(Date baseDate) {
		this.baseDate = baseDate;
	}

	/** @return 入力中の伝票番号 */
	public String getCurrentSlipNo() {
		return currentSlipNo;
	}

	/** @param currentSlipNo 入力中の伝票番号 */
	public void setCurrentSlipNo(String currentSlipNo) {
		this.currentSlipNo = currentSlipNo;
	}

	/** 伝票番号 */
	protected List<String> slipNoList = new ArrayList<String>();

	/** 行番号 */
	protected List<Integer> lineNoList = new ArrayList<Integer>();

	/**
	 * 対象の伝票行を追加
	 * @param slipNo 伝票番号
	 * @param lineNo 行番号
	 */
	public void add(String slipNo, int lineNo) {
		slipNoList.add(slipNo);
		lineNoList.add(Integer.valueOf(lineNo));
	}

	/** @return 伝票番号 (追加順) */
	public List<String> getSlipNoList() {
		return slipNoList;
	}

	/** @return 行番号 (追加順) */
	public List<Integer> getLineNoList() {
		return lineNoList;
	}
}
