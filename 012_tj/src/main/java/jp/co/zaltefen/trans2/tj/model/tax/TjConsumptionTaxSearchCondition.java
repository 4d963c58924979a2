package jp.co.zaltefen.trans2.tj.model.tax;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 達人消費税コードの検索条件
 */
public class TjConsumptionTaxSearchCondition extends TransferBase {

	/** 会社 */
	protected Company company;

	/** コード */
	protected String code;

	/** 開始コード */
	protected String codeFrom;

	/** 終了コード */
	protected String codeTo;

	/** コード前方一致 */
	protected String codeLike;

	/** 名称あいまい */
	protected String nameLike;

	/** true: 変換元の消費税コードも取得 */
	protected boolean getAccountTax;

	/** @return 会社 */
	public Company getCompany() {
		return company;
	}

	/** @param company 会社 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/** @return コード */
	public String getCode() {
		return code;
	}

	/** @param code コード */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return 開始コード */
	public String getCodeFrom() {
		return codeFrom;
	}

	/** @param codeFrom 開始コード */
	public void setCodeFrom(String codeFrom) {
		this.codeFrom = codeFrom;
	}

	/** @return 終了コード */
	public String getCodeTo() {
		return codeTo;
	}

	/** @param codeTo 終了コード */
	public void setCodeTo(String codeTo) {
		this.codeTo = codeTo;
	}

	/** @return コード前方一致 */
	public String getCodeLike() {
		return codeLike;
	}

	/** @param codeLike コード前方一致 */
	public void setCodeLike(String codeLike) {
		this.codeLike = codeLike;
	}

	/** @return 名称あいまい */
	public String getNameLike() {
		return nameLike;
	}

	/** @param nameLike 名称あいまい */
	public void setNameLike(String nameLike) {
		this.nameLike = nameLike;
	}

	/** @return true: 変換元の消費税コードも取得 */
	public boolean isGetAccountTax() {
		return getAccountTax;
	}

	/** @param getAccountTax true: 変換元の消費税コードも取得 */
	public void setGetAccountTax(boolean getAccountTax) {
		this.getAccountTax = getAccountTax;
	}

	/** @return 複製 */
	@Override
	public TjConsumptionTaxSearchCondition clone() {
		try {
			return (TjConsumptionTaxSearchCondition) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
