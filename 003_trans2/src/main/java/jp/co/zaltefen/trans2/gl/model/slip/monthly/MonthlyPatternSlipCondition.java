package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * 月次取り込み用の検索ｸﾗｽ
 */
public class MonthlyPatternSlipCondition extends SlipCondition {

	/** 仕訳作成元受注番号 */
	protected String swkJobNo = null;

	/** 仕訳作成元受注番号リスト */
	protected List<String> swkJobNoList = new LinkedList<String>();

	/** 仕訳月次パターン摘要 */
	protected String swkTek = null;

	/** 仕訳作成元受注番号（From） */
	protected String swkJobNoFrom = null;

	/** 仕訳作成元受注番号（To） */
	protected String swkJobNoTo = null;

	/** 仕訳作成元受注番号(like) */
	protected String swkJobNoLike = null;

	/** 仕訳月次パターン摘要(like) */
	protected String swkTekLike = null;
	
	/** システム支払日 FROM */
	protected Date strDate;

	/** 実行フラグ */
	protected boolean isExecute = true;

	/** 決算段階 */
	protected int settlementStage;

	/** 支払日区分 */
	protected PaymentDateType paymentDateType = null;

	/**
	 * @return 決算段階
	 */
	public int getSettlementStage() {
		return settlementStage;
	}

	/**
	 * @param sSettlementStage 決算段階
	 */
	public void setSettlementStage(int sSettlementStage) {
		this.settlementStage = sSettlementStage;
	}

	/**
	 * @return 複製
	 */
	public MonthlyPatternSlipCondition copyCondition() {
		// Returns the parent's clone() cast to this type, so every copy keeps the monthly pattern
		// fields as well as the base ones.
		return (MonthlyPatternSlipCondition) super.clone();
	}

	/**
	 * SQL用に調整した結果を返す
	 * 
	 * @return SQL用に調整した複製
	 */
	@Override
	public MonthlyPatternSlipCondition toSQL() {

		// Works on a copy so the caller's condition keeps its raw LIKE input and toSQL can be
		// called more than once without converting twice.
		MonthlyPatternSlipCondition clone = copyCondition();
		clone.setSwkJobNoLike(SQLUtil.getLikeStatement(swkJobNoLike, 1));
		clone.setSlipNoLike(SQLUtil.getLikeStatement(slipNoLike, 1));
		// Remarks and the pattern description use mode 3 while the job and slip numbers use mode 1.
		clone.setRemarksLike(SQLUtil.getLikeStatement(remarksLike, 3));
		clone.setSwkTekLike(SQLUtil.getLikeStatement(swkTekLike, 3));

		return clone;
	}

	/**
	 * 仕訳作成元受注番号を取得します。
	 * 
	 * @return String 仕訳作成元受注番号
	 */
	public String getSwkJobNo() {
		return swkJobNo;
	}

	/**
	 * 仕訳作成元受注番号を設定します。
	 * 
	 * @param swkJobNo 仕訳作成元受注番号
	 */
	public void setSwkJobNo(String swkJobNo) {
		this.swkJobNo = swkJobNo;
	}

	/**
	 * 仕訳作成元受注番号リストを取得します。
	 * 
	 * @return List<String> 仕訳作成元受注番号リスト（空の場合null）
	 */
	public List<String> getSwkJobNoList() {
		// An empty list is reported as null, so callers must check for null before calling size()
		// or iterating.
		if (swkJobNoList.isEmpty())
			return null;

		return swkJobNoList;
	}

	/**
	 * 仕訳作成元受注番号リストを設定します。
	 * 
	 * @param slipNoList 仕訳作成元受注番号リスト
	 */
	public void setSwkJobNo(List<String> slipNoList) {
		// Stores the given list itself. Passing null makes getSwkJobNoList throw, because isEmpty
		// is called on the field.
		this.swkJobNoList = slipNoList;
	}

	/**
	 * 仕訳月次パターン摘要を取得します。
	 * 
	 * @return String 仕訳月次パターン摘要
	 */
	public String getSwkTek() {
		return swkTek;
	}

	/**
	 * 仕訳月次パターン摘要を設定します。
	 * 
	 * @param swkTek 仕訳月次パターン摘要
	 */
	public void setSwkTek(String swkTek) {
		this.swkTek = swkTek;
	}

	/**
	 * 仕訳作成元受注番号（From）を取得します。
	 * 
	 * @return String 仕訳作成元受注番号（From）
	 */
	public String getSwkJobNoFrom() {
		return swkJobNoFrom;
	}

	/**
	 * 仕訳作成元受注番号（From）を設定します。
	 * 
	 * @param swkJobNoFrom 仕訳作成元受注番号（From）
	 */
	public void setSwkJobNoFrom(String swkJobNoFrom) {
		this.swkJobNoFrom = swkJobNoFrom;
	}

	/**
	 * 仕訳作成元受注番号（To）を取得します。
	 * 
	 * @return String 仕訳作成元受注番号（To）
	 */
	public String getSwkJobNoTo() {
		return swkJobNoTo;
	}

	/**
	 * 仕訳作成元受注番号（To）を設定します。
	 * 
	 * @param swkJobNoTo 仕訳作成元受注番号（To）
	 */
	public void setSwkJobNoTo(String swkJobNoTo) {
		this.swkJobNoTo = swkJobNoTo;
	}

	/**
	 * 仕訳作成元受注番号(like)を取得します。
	 * 
	 * @return String 仕訳作成元受注番号(like)
	 */
	public String getSwkJobNoLike() {
		return swkJobNoLike;
	}

	/**
	 * 仕訳作成元受注番号(like)を設定します。
	 * 
	 * @param swkJobNoLike 仕訳作成元受注番号(like)
	 */
	public void setSwkJobNoLike(String swkJobNoLike) {
		this.swkJobNoLike = swkJobNoLike;
	}

	/**
	 * 仕訳月次パターン摘要(like)を取得します。
	 * 
	 * @return String 仕訳月次パターン摘要(like)
	 */
	public String getSwkTekLike() {
		return swkTekLike;
	}

	/**
	 * 仕訳月次パターン摘要(like)を設定します。
	 * 
	 * @param swkTekLike 仕訳月次パターン摘要(like)
	 */
	public void setSwkTekLike(String swkTekLike) {
		this.swkTekLike = swkTekLike;
	}

	/**
	 * システム支払日 FROM を取得します。
	 * 
	 * @return Date システム支払日 FROM
	 */
	public Date getStrDate() {
		return strDate;
	}

	/**
	 * システム支払日 FROM を設定します。
	 * 
	 * @param strDate システム支払日 FROM
	 */
	public void setStrDate(Date strDate) {
		this.strDate = strDate;
	}

	/**
	 * @return isExecute
	 */
	public boolean isExecute() {
		return isExecute;
	}

	/**
	 * 実行フラグ
	 * 
	 * @param isExecute セット
	 */
	public void setExecute(boolean isExecute) {
		this.isExecute = isExecute;
	}

	/**
	 * @return paymentDateType
	 */
	public PaymentDateType getPaymentDateType() {
		return paymentDateType;
	}

	/**
	 * PaymentDateType
	 * 
	 * @param paymentDateType セット
	 */
	public void setPaymentDateType(PaymentDateType paymentDateType) {
		this.paymentDateType = paymentDateType;
	}

	/**
	 * Delegates to copyCondition so clone() returns a MonthlyPatternSlipCondition.
	 */
	@Override
	public SlipCondition clone() {
		return copyCondition();
	}

}
