package jp.co.zaltefen.trans2.tj.model.item;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 達人科目の検索条件
 */
public class TjItemSearchCondition extends TransferBase {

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

	/** true: 変換元の勘定科目も取得 */
	protected boolean getAccountItem;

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

	/** @return true: 変換元の勘定科目も取得 */
	public boolean isGetAccountItem() {
		return getAccountItem;
	}

	/** @param getAccountItem true: 変換元の勘定科目も取得 */
	public void setGetAccountItem(boolean getAccountItem) {
		this.getAccountItem = getAccountItem;
	}

	/** @return 複製 */
	@Override
	public TjItemSearchCondition clone() {
		try {
			return (TjItemSearchCondition) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
