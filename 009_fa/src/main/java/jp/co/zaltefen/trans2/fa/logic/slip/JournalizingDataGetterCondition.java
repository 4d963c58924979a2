package jp.co.zaltefen.trans2.fa.logic.slip;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 仕訳データ作成条件Bean
 */
public class JournalizingDataGetterCondition extends TransferBase {

	/** タイトル */
	protected String title = null;

	/** 対象年月 */
	protected Date ym = null;

	/** 明細数 */
	protected int detailCount = 0;

	/** 出力対象 0:差分 */
	protected String outputTarget = null;

	/** 画面で選択した伝票情報（伝票日付） */
	protected List<Date> selectDenDate = null;

	/** 画面で選択した伝票情報（伝票番号） */
	protected List<String> selectDenNo = null;

	/**
	 * @return title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title セットする title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return ym
	 */
	public Date getYm() {
		return ym;
	}

	/**
	 * @param ym セットする ym
	 */
	public void setYm(Date ym) {
		this.ym = ym;
	}

	/**
	 * @return detailCount
	 */
	public int getDetailCount() {
		return detailCount;
	}

	/**
	 * @param detailCount セットする detailCount
	 */
	public void setDetailCount(int detailCount) {
		this.detailCount = detailCount;
	}

	/**
	 * @return outputTarget
	 */
	public String getOutputTarget() {
		// "0" selects the diff output, where lines are not yet registered in FA_IF_CTL. Any other
		// value uses the slips listed in selectDenDate and selectDenNo.
		return outputTarget;
	}

	/**
	 * @param outputTarget セットする outputTarget
	 */
	public void setOutputTarget(String outputTarget) {
		this.outputTarget = outputTarget;
	}

	/**
	 * @return selectDenDate
	 */
	public List<Date> getSelectDenDate() {
		// Parallel to selectDenNo: entry i of both lists names one slip. The query loops over this
		// list's size.
		return selectDenDate;
	}

	/**
	 * @param selectDenDate セットする selectDenDate
	 */
	public void setSelectDenDate(List<Date> selectDenDate) {
		this.selectDenDate = selectDenDate;
	}

	/**
	 * @return selectDenNo
	 */
	public List<String> getSelectDenNo() {
		// Must hold at least as many entries as selectDenDate, in the same order.
		return selectDenNo;
	}

	/**
	 * @param selectDenNo セットする selectDenNo
	 */
	public void setSelectDenNo(List<String> selectDenNo) {
		this.selectDenNo = selectDenNo;
	}

}
