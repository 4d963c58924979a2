package jp.co.zaltefen.trans2.model.company;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search condition shared by the master searches: company, code, code range, code list, code and
 * name "like" filters and the valid term. MasterReader.filter applies it to a query.
 */
public class MasterCondition extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String companyCode;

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

	/** 略称あいまい */
	protected String namesLike;

	/** 検索名称あいまい */
	protected String namekLike;

	/** 有効期間 */
	protected Date validTerm;

	/** コードリスト */
	protected List<String> codeList = new ArrayList<String>();

	/** @return 会社コード */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode 会社コード */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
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

	/** @return 略称あいまい */
	public String getNamesLike() {
		return namesLike;
	}

	/** @param namesLike 略称あいまい */
	public void setNamesLike(String namesLike) {
		this.namesLike = namesLike;
	}

	/** @return 検索名称あいまい */
	public String getNamekLike() {
		return namekLike;
	}

	/** @param namekLike 検索名称あいまい */
	public void setNamekLike(String namekLike) {
		this.namekLike = namekLike;
	}

	/** @return 有効期間 */
	public Date getValidTerm() {
		return validTerm;
	}

	/** @param validTerm 有効期間 */
	public void setValidTerm(Date validTerm) {
		this.validTerm = validTerm;
	}

	/** @return コードリスト */
	public List<String> getCodeList() {
		return codeList;
	}

	/** @param codeList コードリスト */
	public void setCodeList(List<String> codeList) {
		this.codeList = codeList;
	}

	/** @param codes コードリスト */
	public void setCodeList(String[] codes) {
		this.codeList = new ArrayList<String>(java.util.Arrays.asList(codes));
	}

	/** @return 複製 (リストは別) */
	@Override
	public MasterCondition clone() {
		try {
			MasterCondition c = (MasterCondition) super.clone();
			c.codeList = new ArrayList<String>(codeList);
			return c;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
