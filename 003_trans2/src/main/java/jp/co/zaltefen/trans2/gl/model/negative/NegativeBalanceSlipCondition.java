package jp.co.zaltefen.trans2.gl.model.negative;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * マイナス残転送用条件情報
 */
public class NegativeBalanceSlipCondition extends TransferBase implements Cloneable {

	/** 会社 */
	protected Company company = null;

	/** 伝票日付 */
	protected Date slipDate = null;

	/** 伝票種別 */
	protected String slipTypeCode = null;

	/** 伝票摘要文 */
	protected String slipRemarkLike = null;

	/** 件合計フラグ：得意先コード */
	protected boolean sumCustomerCode = false;

	/** 件合計フラグ：従業員コード */
	protected boolean sumEmployeeCode = false;

	/** 件合計フラグ：管理１コード */
	protected boolean sumManagement1Code = false;

	/** 件合計フラグ：管理２コード */
	protected boolean sumManagement2Code = false;

	/** 件合計フラグ：管理３コード */
	protected boolean sumManagement3Code = false;

	/** 件合計フラグ：管理４コード */
	protected boolean sumManagement4Code = false;

	/** 件合計フラグ：管理５コード */
	protected boolean sumManagement5Code = false;

	/** 件合計フラグ：管理６コード */
	protected boolean sumManagement6Code = false;

	/** 並び順 */
	protected String order = null;

	/** 対象外明細 */
	protected List<SWK_DTL> excludeDetails = null;

	/** 変換規則 */
	protected List<NegativeConvertRule> convertRules = null;

	/** 伝票番号 */
	protected String slipNo = null;
	
	/**
	 * Copies the two lists into new containers, so adding or removing entries on the clone leaves
	 * this condition unchanged; the entries themselves, company and the mutable slipDate stay
	 * shared with the original.
	 */
	@Override
	public NegativeBalanceSlipCondition clone() {
		try {
			NegativeBalanceSlipCondition clone = (NegativeBalanceSlipCondition) super.clone();
			// A null list stays null in the clone, so callers must still tell null apart from an
			// empty list.
			if (this.excludeDetails != null) {
				clone.excludeDetails = new ArrayList<SWK_DTL>(excludeDetails);
			}
			if (this.convertRules != null) {
				clone.convertRules = new ArrayList<NegativeConvertRule>(convertRules);
			}
			return clone;
		} catch (CloneNotSupportedException e) {
			// Rewrapped as an unchecked exception so callers of clone() need no try block.
			throw new TRuntimeException(e);
		}
	}

	/**
	 * 会社を取得します。
	 * 
	 * @return 会社
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * 会社を設定します。
	 * 
	 * @param company 会社
	 */
	public void setCompany(Company company) {
		// The company is stored by reference and stays shared after clone().
		this.company = company;
	}

	/**
	 * 伝票日付を取得します。
	 * 
	 * @return 伝票日付
	 */
	public Date getSlipDate() {
		// Returns the stored Date itself, not a copy.
		return slipDate;
	}

	/**
	 * 伝票日付を設定します。
	 * 
	 * @param slipDate 伝票日付
	 */
	public void setSlipDate(Date slipDate) {
		// The Date is stored by reference; mutating it afterwards changes this condition and every
		// clone of it.
		this.slipDate = slipDate;
	}

	/**
	 * 伝票種別を取得します。
	 * 
	 * @return 伝票種別
	 */
	public String getSlipTypeCode() {
		return slipTypeCode;
	}

	/**
	 * 伝票種別を設定します。
	 * 
	 * @param slipTypeCode 伝票種別
	 */
	public void setSlipTypeCode(String slipTypeCode) {
		this.slipTypeCode = slipTypeCode;
	}

	/**
	 * 伝票摘要文を取得します。
	 * 
	 * @return 伝票摘要文
	 */
	public String getSlipRemarkLike() {
		return slipRemarkLike;
	}

	/**
	 * 伝票摘要文を設定します。
	 * 
	 * @param slipRemarkLike 伝票摘要文
	 */
	public void setSlipRemarkLike(String slipRemarkLike) {
		this.slipRemarkLike = slipRemarkLike;
	}

	/**
	 * 件合計フラグ：得意先コードを取得します。
	 * 
	 * @return 件合計フラグ：得意先コード
	 */
	public boolean isSumCustomerCode() {
		return sumCustomerCode;
	}

	/**
	 * 件合計フラグ：得意先コードを設定します。
	 * 
	 * @param sumCustomerCode 件合計フラグ：得意先コード
	 */
	public void setSumCustomerCode(boolean sumCustomerCode) {
		this.sumCustomerCode = sumCustomerCode;
	}

	/**
	 * 件合計フラグ：従業員コードを取得します。
	 * 
	 * @return 件合計フラグ：従業員コード
	 */
	public boolean isSumEmployeeCode() {
		return sumEmployeeCode;
	}

	/**
	 * 件合計フラグ：従業員コードを設定します。
	 * 
	 * @param sumEmployeeCode 件合計フラグ：従業員コード
	 */
	public void setSumEmployeeCode(boolean sumEmployeeCode) {
		this.sumEmployeeCode = sumEmployeeCode;
	}

	/**
	 * 件合計フラグ：管理１コードを取得します。
	 * 
	 * @return 件合計フラグ：管理１コード
	 */
	public boolean isSumManagement1Code() {
		return sumManagement1Code;
	}

	/**
	 * 件合計フラグ：管理１コードを設定します。
	 * 
	 * @param sumManagement1Code 件合計フラグ：管理１コード
	 */
	public void setSumManagement1Code(boolean sumManagement1Code) {
		this.sumManagement1Code = sumManagement1Code;
	}

	/**
	 * 件合計フラグ：管理２コードを取得します。
	 * 
	 * @return 件合計フラグ：管理２コード
	 */
	public boolean isSumManagement2Code() {
		return sumManagement2Code;
	}

	/**
	 * 件合計フラグ：管理２コードを設定します。
	 * 
	 * @param sumManagement2Code 件合計フラグ：管理２コード
	 */
	public void setSumManagement2Code(boolean sumManagement2Code) {
		this.sumManagement2Code = sumManagement2Code;
	}

	/**
	 * 件合計フラグ：管理３コードを取得します。
	 * 
	 * @return 件合計フラグ：管理３コード
	 */
	public boolean isSumManagement3Code() {
		return sumManagement3Code;
	}

	/**
	 * 件合計フラグ：管理３コードを設定します。
	 * 
	 * @param sumManagement3Code 件合計フラグ：管理３コード
	 */
	public void setSumManagement3Code(boolean sumManagement3Code) {
		this.sumManagement3Code = sumManagement3Code;
	}

	/**
	 * 件合計フラグ：管理４コードを取得します。
	 * 
	 * @return 件合計フラグ：管理４コード
	 */
	public boolean isSumManagement4Code() {
		return sumManagement4Code;
	}

	/**
	 * 件合計フラグ：管理４コードを設定します。
	 * 
	 * @param sumManagement4Code 件合計フラグ：管理４コード
	 */
	public void setSumManagement4Code(boolean sumManagement4Code) {
		this.sumManagement4Code = sumManagement4Code;
	}

	/**
	 * 件合計フラグ：管理５コードを取得します。
	 * 
	 * @return 件合計フラグ：管理５コード
	 */
	public boolean isSumManagement5Code() {
		return sumManagement5Code;
	}

	/**
	 * 件合計フラグ：管理５コードを設定します。
	 * 
	 * @param sumManagement5Code 件合計フラグ：管理５コード
	 */
	public void setSumManagement5Code(boolean sumManagement5Code) {
		this.sumManagement5Code = sumManagement5Code;
	}

	/**
	 * 件合計フラグ：管理６コードを取得します。
	 * 
	 * @return 件合計フラグ：管理６コード
	 */
	public boolean isSumManagement6Code() {
		return sumManagement6Code;
	}

	/**
	 * 件合計フラグ：管理６コードを設定します。
	 * 
	 * @param sumManagement6Code 件合計フラグ：管理６コード
	 */
	public void setSumManagement6Code(boolean sumManagement6Code) {
		this.sumManagement6Code = sumManagement6Code;
	}

	/**
	 * 並び順を取得します。
	 * 
	 * @return 並び順
	 */
	public String getOrder() {
		return order;
	}

	/**
	 * 並び順を設定します。
	 * 
	 * @param order 並び順
	 */
	public void setOrder(String order) {
		this.order = order;
	}

	/**
	 * 対象外明細を取得します。
	 * 
	 * @return 対象外明細
	 */
	public List<SWK_DTL> getExcludeDetails() {
		// Returns the live list, which may be null.
		return excludeDetails;
	}

	/**
	 * 対象外明細を設定します。
	 * 
	 * @param excludeDetails 対象外明細
	 */
	public void setExcludeDetails(List<SWK_DTL> excludeDetails) {
		// Stores the caller's list as is; later changes to that list show up here, though not in
		// clones taken before them.
		this.excludeDetails = excludeDetails;
	}

	/**
	 * 変換規則を返します。
	 * 
	 * @return 変換規則
	 */
	public List<NegativeConvertRule> getConvertRules() {
		// Returns the live list, which may be null; rules keep the order the setter supplied.
		return convertRules;
	}

	/**
	 * 変換規則を設定します。
	 * 
	 * @param convertRules 変換規則
	 */
	public void setConvertRules(List<NegativeConvertRule> convertRules) {
		// Stores the list reference without copying; null is allowed and is kept through clone().
		this.convertRules = convertRules;
	}

	/**
	 * 伝票番号を返します。
	 * 
	 * @return 伝票番号
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * 伝票番号を設定します。
	 * 
	 * @param slipNo 伝票番号
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

}
