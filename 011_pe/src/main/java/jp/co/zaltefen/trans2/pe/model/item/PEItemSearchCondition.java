package jp.co.zaltefen.trans2.pe.model.item;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;

/**
 * PE勘定科目検索条件
 */
public class PEItemSearchCondition extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String companyCode = null;

	/** 科目コード */
	protected String code = null;

	/** 科目検索From値 */
	protected String codeFrom = null;

	/** 科目検索To値 */
	protected String codeTo = null;

	/** 科目コード */
	protected String codeLike = null;

	/** 補助科目コード */
	protected String subItemCode = null;

	/** 決算書内訳科目コード */
	protected String detailItemCode = null;

	/** 消費税の処理区分 */
	public boolean zei = false;

	/** 有効な日付 */
	public Date validDate = null;

	/** 取引先1情報 */
	public List<Integer> customerFlg = new ArrayList<Integer>();

	/** 社員使用有無 */
	public boolean noEmp = false;

	/** 管理1情報 */
	public boolean knr1 = false;
	/** 管理2情報 */
	public boolean knr2 = false;
	/** 管理3情報 */
	public boolean knr3 = false;
	/** 管理4情報 */
	public boolean knr4 = false;
	/** 管理5情報 */
	public boolean knr5 = false;
	/** 管理6情報 */
	public boolean knr6 = false;

	/** 管理1使用有無 */
	public boolean noKnr1 = false;
	/** 管理2使用有無 */
	public boolean noKnr2 = false;
	/** 管理3使用有無 */
	public boolean noKnr3 = false;
	/** 管理4使用有無 */
	public boolean noKnr4 = false;
	/** 管理5使用有無 */
	public boolean noKnr5 = false;
	/** 管理6使用有無 */
	public boolean noKnr6 = false;

	/** 伝票入力種類 */
	public ItemSearchCondition.SlipInputType slipInputType = null;

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public PEItemSearchCondition clone() {
		try {
			// super.clone is shallow, so the clone shares the same customerFlg list and validDate
			// object with the original, and adding a flag to one shows in both. Copy them here if
			// clones must be independent.
			PEItemSearchCondition clone = (PEItemSearchCondition) super.clone();
			return clone;
		} catch (CloneNotSupportedException ex) {
			// Wraps the checked exception so callers of clone need no try block.
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * 伝票入力種類の設定
	 * 
	 * @param slipInputType 伝票入力種類
	 */
	public void setSlipInputType(ItemSearchCondition.SlipInputType slipInputType) {
		this.slipInputType = slipInputType;
	}

	/**
	 * 伝票入力種類の取得
	 * 
	 * @return 伝票入力種類
	 */
	public ItemSearchCondition.SlipInputType getSlipInputType() {
		return slipInputType;
	}

	/**
	 * 社員の使用可否の処理区分
	 * 
	 * @param noEmp true or false
	 */
	public void setNoEmp(boolean noEmp) {
		this.noEmp = noEmp;
	}

	/**
	 * 社員の使用可否の処理区分
	 * 
	 * @return true or false
	 */
	public boolean isNoEmp() {
		return noEmp;
	}

	/**
	 * 管理1の使用可否の処理区分
	 * 
	 * @param knr1 true or false
	 */
	public void setKnr1(boolean knr1) {
		this.knr1 = knr1;
	}

	/**
	 * 管理1の使用可否の処理区分
	 * 
	 * @return true or false
	 */
	public boolean isKnr1() {
		return knr1;
	}

	/**
	 * 管理2の使用可否の処理区分
	 * 
	 * @param knr2 true or false
	 */
	public void setKnr2(boolean knr2) {
		this.knr2 = knr2;
	}

	/**
	 * 管理2の使用可否の処理区分
	 * 
	 * @return true or false
	 */
	public boolean isKnr2() {
		return knr2;
	}

	/**
	 * 管理3の使用可否の処理区分
	 * 
	 * @param knr3 true or false
	 */
	public void setKnr3(boolean knr3) {
		this.knr3 = knr3;
	}

	/**
	 * 管理3の使用可否の処理区分
	 * 
	 * @return true or false
	 */
	public boolean isKnr3() {
		return knr3;
	}

	/**
	 * 管理4の使用可否の処理区分
	 * 
	 * @param knr4 true or false
	 */
	public void setKnr4(boolean knr4) {
		this.knr4 = knr4;
	}

	/**
	 * 管理4の使用可否の処理区分
	 * 
	 * @return true or false
	 */
	public boolean isKnr4() {
		return knr4;
	}

	/**
	 * 管理5の使用可否の処理区分
	 * 
	 * @param knr5 true or false
	 */
	public void setKnr5(boolean knr5) {
		this.knr5 = knr5;
	}

	/**
	 * 管理5の使用可否の処理区分
	 * 
	 * @return true or false
	 */
	public boolean isKnr5() {
		return knr5;
	}

	/**
	 * 管理6の使用可否の処理区分
	 * 
	 * @param knr6 true or false
	 */
	public void setKnr6(boolean knr6) {
		this.knr6 = knr6;
	}

	/**
	 * 管理6の使用可否の処理区分
	 * 
	 * @return true or false
	 */
	public boolean isKnr6() {
		return knr6;
	}

	/**
	 * 管理1の有無の処理区分
	 * 
	 * @param noKnr1 true or false
	 */
	public void setNoKnr1(boolean noKnr1) {
		this.noKnr1 = noKnr1;
	}

	/**
	 * 管理1の有無の処理区分
	 * 
	 * @return true or false
	 */
	public boolean isNoKnr1() {
		return noKnr1;
	}

	/**
	 * 管理2の有無の処理区分
	 * 
	 * @param noKnr2 true or false
	 */
	public void setNoKnr2(boolean noKnr2) {
		this.noKnr2 = noKnr2;
	}

	/**
	 * 管理2の有無の処理区分
	 * 
	 * @return true or false
	 */
	public boolean isNoKnr2() {
		return noKnr2;
	}

	/**
	 * 管理3の有無の処理区分
	 * 
	 * @param noKnr3 true or false
	 */
	public void setNoKnr3(boolean noKnr3) {
		this.noKnr3 = noKnr3;
	}

	/**
	 * 管理3の有無の処理区分
	 * 
	 * @return true or false
	 */
	public boolean isNoKnr3() {
		return noKnr3;
	}

	/**
	 * 管理4の有無の処理区分
	 * 
	 * @param noKnr4 true or false
	 */
	public void setNoKnr4(boolean noKnr4) {
		this.noKnr4 = noKnr4;
	}

	/**
	 * 管理4の有無の処理区分
	 * 
	 * @return true or false
	 */
	public boolean isNoKnr4() {
		return noKnr4;
	}

	/**
	 * 管理5の有無の処理区分
	 * 
	 * @param noKnr5 true or false
	 */
	public void setNoKnr5(boolean noKnr5) {
		this.noKnr5 = noKnr5;
	}

	/**
	 * 管理5の有無の処理区分
	 * 
	 * @return true or false
	 */
	public boolean isNoKnr5() {
		return noKnr5;
	}

	/**
	 * 管理6の有無の処理区分
	 * 
	 * @param noKnr6 true or false
	 */
	public void setNoKnr6(boolean noKnr6) {
		this.noKnr6 = noKnr6;
	}

	/**
	 * 管理6の有無の処理区分
	 * 
	 * @return true or false
	 */
	public boolean isNoKnr6() {
		return noKnr6;
	}

	/**
	 * 消費税の処理区分
	 * 
	 * @param zei true or false
	 */
	public void setZei(boolean zei) {
		this.zei = zei;
	}

	/**
	 * 消費税の処理区分
	 * 
	 * @return true or false
	 */
	public boolean isZei() {
		return zei;
	}

	/**
	 * 有効な日付の処理区分
	 * 
	 * @param validDate 有効な日付
	 */
	public void setValidDate(Date validDate) {
		// Stores the Date by reference, so later changes to it by the caller alter this condition.
		this.validDate = validDate;
	}

	/**
	 * 有効な日付の処理区分
	 * 
	 * @return 有効な日付
	 */
	public Date getValidDate() {
		return validDate;
	}

	/**
	 * 取引先1情報の処理区分
	 * 
	 * @param customerFlg 取引先1フラグList
	 */
	public void setCustomerFlg(List<Integer> customerFlg) {
		// Keeps the caller's list itself, so later addCustomerFlg calls also change that list.
		// Passing null makes addCustomerFlg and the array setter throw NullPointerException.
		this.customerFlg = customerFlg;
	}

	/**
	 * 取引先1情報の処理区分（既存のListに追加）
	 * 
	 * @param customerFlg 取引先1フラグ配列
	 */
	public void setCustomerFlg(Integer[] customerFlg) {

		// Appends to the current list instead of replacing it, so existing entries and duplicates
		// are kept. An empty array leaves the list unchanged, and a null array throws
		// NullPointerException.
		for (int row = 0; row < customerFlg.length; row++) {
			addCustomerFlg(customerFlg[row]);
		}

	}

	/**
	 * 取引先1情報の処理区分
	 * 
	 * @param one 追加する取引先1フラグ
	 */
	public void addCustomerFlg(Integer one) {
		// Duplicates and null elements are added as they are.
		this.customerFlg.add(one);
	}

	/**
	 * 取引先1情報の処理区分
	 * 
	 * @return 取引先1フラグList
	 */
	public List<Integer> getCustomerFlg() {
		// Returns the live list, so changes made by the caller alter this condition.
		return this.customerFlg;
	}

	/**
	 * @return code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code 設定する code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 設定する companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return codeLike
	 */
	public String getCodeLike() {
		return codeLike;
	}

	/**
	 * @param code 設定する codeLike
	 */
	public void setCodeLike(String code) {
		// Sets codeLike only and leaves code untouched.
		this.codeLike = code;
	}

	/**
	 * @return subItemCode
	 */
	public String getSubItemCode() {
		return subItemCode;
	}

	/**
	 * @param Code 設定する subItemCode
	 */
	public void setSubItemCode(String Code) {
		this.subItemCode = Code;
	}

	/**
	 * @return detailItemCode
	 */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/**
	 * @param detailItemCode 設定する detailItemCode
	 */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/**
	 * @return codeFrom
	 */
	public String getDetailItemCodeFrom() {
		// Reads codeFrom, the 科目検索From value, not detailItemCode.
		return codeFrom;
	}

	/**
	 * @param codeFrom 設定する科目検索From
	 */
	public void setDetailItemCodeFrom(String codeFrom) {
		this.codeFrom = codeFrom;
	}

	/**
	 * @return codeTo
	 */
	public String getDetailItemCodeTo() {
		// Reads codeTo, the 科目検索To value paired with codeFrom, not detailItemCode.
		return codeTo;
	}

	/**
	 * @param codeTo 設定する科目検索To
	 */
	public void setDetailItemCodeTo(String codeTo) {
		this.codeTo = codeTo;
	}
}
