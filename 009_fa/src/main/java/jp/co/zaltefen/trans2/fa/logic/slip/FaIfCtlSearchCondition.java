package jp.co.zaltefen.trans2.fa.logic.slip;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * FA情報制御検索条件
 */
public class FaIfCtlSearchCondition extends TransferBase {

	/** 会社コード */
	protected String kaiCode = null;

	/** 計上日From */
	protected Date cntDenDateFrom = null;

	/** 計上日To */
	protected Date cntDenDateTo = null;

	/** 伝票番号From */
	protected String cntDenNoFrom = null;

	/** 伝票番号To */
	protected String cntDenNoTo = null;

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		// When a field is null or empty, FaIfCtlDaoImpl.get applies no filter on that column. All
		// bounds are inclusive.
		return kaiCode;
	}

	/**
	 * @param kaiCode 設定する kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return cntDenDateFrom
	 */
	public Date getCntDenDateFrom() {
		// Date bounds go through SQLUtil.getYYYYMMDDParam before they are compared with
		// CNT_DEN_DATE.
		return cntDenDateFrom;
	}

	/**
	 * @param cntDenDateFrom 設定する cntDenDateFrom
	 */
	public void setCntDenDateFrom(Date cntDenDateFrom) {
		this.cntDenDateFrom = cntDenDateFrom;
	}

	/**
	 * @return cntDenDateTo
	 */
	public Date getCntDenDateTo() {
		return cntDenDateTo;
	}

	/**
	 * @param cntDenDateTo 設定する cntDenDateTo
	 */
	public void setCntDenDateTo(Date cntDenDateTo) {
		this.cntDenDateTo = cntDenDateTo;
	}

	/**
	 * @return cntDenNoFrom
	 */
	public String getCntDenNoFrom() {
		// Number bounds are compared directly with CNT_DEN_NO. Setting only one side leaves the
		// other side open.
		return cntDenNoFrom;
	}

	/**
	 * @param cntDenNoFrom 設定する cntDenNoFrom
	 */
	public void setCntDenNoFrom(String cntDenNoFrom) {
		this.cntDenNoFrom = cntDenNoFrom;
	}

	/**
	 * @return cntDenNoTo
	 */
	public String getCntDenNoTo() {
		return cntDenNoTo;
	}

	/**
	 * @param cntDenNoTo 設定する cntDenNoTo
	 */
	public void setCntDenNoTo(String cntDenNoTo) {
		this.cntDenNoTo = cntDenNoTo;
	}

}
