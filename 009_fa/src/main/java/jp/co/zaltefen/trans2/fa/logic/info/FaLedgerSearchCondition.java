package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;

/**
 * 固定資産台帳の検索条件
 */
public class FaLedgerSearchCondition extends TransferBase {

	/** */
	protected static final long serialVersionUID = -4828762473108170842L;

	/** 台帳内容：詳細 */
	public static final int LEDGER_DETAIL = 0;

	/** 台帳内容：集計 */
	public static final int LEDGER_SUM = 1;

	/** 資産増減：すべて */
	public static final int INC_DEC_ALL = 0;

	/** 資産増減：なし */
	public static final int INC_DEC_NONE = 1;

	/** 資産増減：増加 */
	public static final int INC_DEC_INC = 2;

	/** 資産増減：減少 */
	public static final int INC_DEC_DEC = 3;

	/** 会社コード */
	protected String kaiCode = null;

	/** 計上日 */
	protected Date denDate = null;

	/** 帳簿 No */
	protected int bookNo = -1;

	/** 固定資産 番号 From */
	protected String assetNoFrom = null;

	/** 固定資産 番号 To */
	protected String assetNoTo = null;

	/** 固定資産サブ番号 From */
	protected String assetSubNoFrom = null;

	/** 固定資産サブ番号 To */
	protected String assetSubNoTo = null;

	/** 台帳内容：詳細orサマリー */
	protected int outputType;

	/** 資産増減 */
	protected int incDec;

	/** 稼動資産のみ */
	protected boolean ongoing = false;

	/** 取得資産 */
	protected boolean acq = false;

	/** 移動資産 */
	protected boolean move = false;

	/** 除却資産 */
	protected boolean remove = false;

	/** 減損資産 */
	protected boolean impair = false;

	/** 一括売却資産 */
	protected boolean packageSell = false;

	/** 理論ベース */
	protected boolean rironBase = false;

	/** セグメント情報抽出条件 */
	protected List<FaManagementAngleSearchCondition> managementAngleSearchConditions = null;

	/** 通貨タイプ */
	protected CurrencyType currencyType = null;

	/** シミュレーション対象を含むフラグ */
	protected boolean includeSimulation = false;

	/**
	 * @return rironBase
	 */
	public boolean isRironBase() {
		return rironBase;
	}

	/**
	 * @param rironBase セットする rironBase
	 */
	public void setRironBase(boolean rironBase) {
		this.rironBase = rironBase;
	}

	/**
	 * @return isAcq
	 */
	public boolean isAcq() {
		// acq, move, remove, impair, packageSell and ongoing are independent of each other and of
		// incDec, and all of them start false.
		return acq;
	}

	/**
	 * @param acq
	 */
	public void setAcq(boolean acq) {
		this.acq = acq;
	}

	/**
	 * @return assetNoFrom
	 */
	public String getAssetNoFrom() {
		return assetNoFrom;
	}

	/**
	 * @param assetNoFrom
	 */
	public void setAssetNoFrom(String assetNoFrom) {
		this.assetNoFrom = assetNoFrom;
	}

	/**
	 * @return assetNoTo
	 */
	public String getAssetNoTo() {
		return assetNoTo;
	}

	/**
	 * @param assetNoTo
	 */
	public void setAssetNoTo(String assetNoTo) {
		this.assetNoTo = assetNoTo;
	}

	/**
	 * @return assetSubNoFrom
	 */
	public String getAssetSubNoFrom() {
		return assetSubNoFrom;
	}

	/**
	 * @param assetSubNoFrom
	 */
	public void setAssetSubNoFrom(String assetSubNoFrom) {
		this.assetSubNoFrom = assetSubNoFrom;
	}

	/**
	 * @return assetSubNoTo
	 */
	public String getAssetSubNoTo() {
		return assetSubNoTo;
	}

	/**
	 * @param assetSubNoTo
	 */
	public void setAssetSubNoTo(String assetSubNoTo) {
		this.assetSubNoTo = assetSubNoTo;
	}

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
	 * @return denDate
	 */
	public Date getDenDate() {
		return denDate;
	}

	/**
	 * @param denDate セットする denDate
	 */
	public void setDenDate(Date denDate) {
		this.denDate = denDate;
	}

	/**
	 * @return isImpair
	 */
	public boolean isImpair() {
		return impair;
	}

	/**
	 * @param impair
	 */
	public void setImpair(boolean impair) {
		this.impair = impair;
	}

	/**
	 * @return incDec
	 */
	public int getIncDec() {
		// incDec has no initializer, so an unset condition reads 0, which is INC_DEC_ALL.
		return incDec;
	}

	/**
	 * @return incDec char
	 */
	public String getIncDecChar() {
		// Each INC_DEC constant maps to its own code. Some comparisons put the constant first, but
		// every branch tests the same equality.
		if (getIncDec() == INC_DEC_ALL) {
			return "C04010";
		} else if (INC_DEC_NONE == getIncDec()) {
			return "C04001";
		} else if (INC_DEC_INC == getIncDec()) {
			return "C00328";
		} else if (INC_DEC_DEC == getIncDec()) {
			return "C00161";
		}

		// Any value outside INC_DEC_ALL to INC_DEC_DEC (0 to 3) gives null, so callers must handle
		// a null code.
		return null;
	}

	/**
	 * @param incDec
	 */
	public void setIncDec(int incDec) {
		this.incDec = incDec;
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
	 * @return isMove
	 */
	public boolean isMove() {
		return move;
	}

	/**
	 * @param move
	 */
	public void setMove(boolean move) {
		this.move = move;
	}

	/**
	 * @return ongoing
	 */
	public boolean isOngoing() {
		return ongoing;
	}

	/**
	 * @param ongoing
	 */
	public void setOngoing(boolean ongoing) {
		this.ongoing = ongoing;
	}

	/**
	 * @return outputType
	 */
	public int getOutputType() {
		// outputType has no initializer, so an unset condition reads 0, which is LEDGER_DETAIL.
		return outputType;
	}

	/**
	 * @return outputType char
	 */
	public String getOutputTypeChar() {
		// Only LEDGER_DETAIL selects the first code. LEDGER_SUM and every other value fall through
		// to the second code.
		if (getOutputType() == LEDGER_DETAIL) {
			return "C10272";
		} else {
			return "C03999";
		}
	}

	/**
	 * @param outputType
	 */
	public void setOutputType(int outputType) {
		this.outputType = outputType;
	}

	/**
	 * @return isRemove
	 */
	public boolean isRemove() {
		return remove;
	}

	/**
	 * @param remove
	 */
	public void setRemove(boolean remove) {
		this.remove = remove;
	}

	/**
	 * @return managementAngleSearchConditions
	 */
	public List<FaManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		// Returns the held list itself, or null if none was set. Changes made through either
		// reference are shared.
		return managementAngleSearchConditions;
	}

	/**
	 * @param managementAngleSearchConditions セットする managementAngleSearchConditions
	 */
	public void setManagementAngleSearchConditions(
			List<FaManagementAngleSearchCondition> managementAngleSearchConditions) {
		this.managementAngleSearchConditions = managementAngleSearchConditions;
	}

	/**
	 * @return currencyType
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * @param currencyType セットする currencyType
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		// Only the currency type is stored. No book number is derived from it here.
		this.currencyType = currencyType;
	}

	/**
	 * @return packageSell
	 */

	public boolean isPackageSell() {
		return packageSell;
	}
	
	/**
	 * @param packageSell
	 */
	public void setPackageSell(boolean packageSell) {
		this.packageSell = packageSell;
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
