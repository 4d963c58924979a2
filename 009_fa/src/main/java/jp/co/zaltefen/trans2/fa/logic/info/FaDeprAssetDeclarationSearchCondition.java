package jp.co.zaltefen.trans2.fa.logic.info;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 減価償却資産申告書の検索条件
 */
public class FaDeprAssetDeclarationSearchCondition extends TransferBase {

	/** */
	protected static final long serialVersionUID = -4867849264242278217L;

	/** 会社コード */
	protected String kaiCode = null;

	/** 会計期間号 */
	protected int nendo = 0;

	/** 帳簿 No */
	protected int bookNo = -1;

	/** 申告 From */
	protected String declarationFrom = null;

	/** 申告 To */
	protected String declarationTo = null;

	/** 当年度申告分 */
	protected boolean declaration = false;

	/** 増加資産分 */
	protected boolean declarationInc = false;

	/** 減少資産分 */
	protected boolean declarationDec = false;

	/** シミュレーション対象を含むフラグ */
	protected boolean includeSimulation = false;

	/**
	 * @return bookNo
	 */
	public int getBookNo() {
		// Returns -1 until setBookNo is called.
		return bookNo;
	}

	/**
	 * @param bookNo
	 */
	public void setBookNo(int bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * @return declarationFrom
	 */
	public String getDeclarationFrom() {
		// The declaration bounds are kept as strings, null until set. No order between From and To
		// is enforced here.
		return declarationFrom;
	}

	/**
	 * @param declarationFrom
	 */
	public void setDeclarationFrom(String declarationFrom) {
		this.declarationFrom = declarationFrom;
	}

	/**
	 * @return declarationTo
	 */
	public String getDeclarationTo() {
		return declarationTo;
	}

	/**
	 * @param declarationTo
	 */
	public void setDeclarationTo(String declarationTo) {
		this.declarationTo = declarationTo;
	}

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return nendo
	 */
	public int getNendo() {
		// Returns 0 until setNendo is called.
		return nendo;
	}

	/**
	 * @param nendo
	 */
	public void setNendo(int nendo) {
		this.nendo = nendo;
	}

	/**
	 * 当年度申告分
	 * @return boolean
	 */
	public boolean isDeclaration() {
		// declaration, declarationInc and declarationDec are independent and all start false. Any
		// combination of them can be set.
		return declaration;
	}

	/**
	 * @param declaration
	 */
	public void setDeclaration(boolean declaration) {
		this.declaration = declaration;
	}

	/**
	 * 減少資産分
	 * @return boolean
	 */
	public boolean isDeclarationDec() {
		return declarationDec;
	}

	/**
	 * @param declarationDec
	 */
	public void setDeclarationDec(boolean declarationDec) {
		this.declarationDec = declarationDec;
	}

	/**
	 * 増加資産分
	 * @return boolean
	 */
	public boolean isDeclarationInc() {
		return declarationInc;
	}

	/**
	 * @param declarationInc
	 */
	public void setDeclarationInc(boolean declarationInc) {
		this.declarationInc = declarationInc;
	}
	
	/**
	 * @return includeSimulation
	 */
	public boolean isIncludeSimulation() {
		return includeSimulation;
	}

	/**
	 * @param includeSimulation セットする includeSimulation
	 */
	public void setIncludeSimulation(boolean includeSimulation) {
		this.includeSimulation = includeSimulation;
	}

}
