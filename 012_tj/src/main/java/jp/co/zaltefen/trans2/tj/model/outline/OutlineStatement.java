/*
 * Holds the two item lists of an outline statement, adverse-side and back-side, as
 * OutlineStatementGetterImpl fills them; callers read them through plain getters and setters and
 * use isEmpty to tell whether either side has any item.
 */
package jp.co.zaltefen.trans2.tj.model.outline;

import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class OutlineStatement extends TransferBase {

	/** 貸方の項目群 */
	protected List<OutlineStatementAdverseSide> adverseSideItemList = null;

	/** 借方の項目群 */
	protected List<OutlineStatementBackSide> backSideItemList = null;

	/**
	 * @return adverseSideItemList
	 */
	public List<OutlineStatementAdverseSide> getAdverseSideItemList() {
		return adverseSideItemList;
	}

	/**
	 * @param adverseSideItemList
	 */
	public void setAdverseSideItemList(List<OutlineStatementAdverseSide> adverseSideItemList) {
		this.adverseSideItemList = adverseSideItemList;
	}

	/**
	 * @return backSideItemList
	 */
	public List<OutlineStatementBackSide> getBackSideItemList() {
		return backSideItemList;
	}

	/**
	 * @param backSideItemList
	 */
	public void setBackSideItemList(List<OutlineStatementBackSide> backSideItemList) {
		this.backSideItemList = backSideItemList;
	}

	/**
	 * 項目が設定されているかチェック
	 * @return true:項目が設定されていない
	 */
	public boolean isEmpty() {
		// A null list and an empty list count the same, so the result is true only when both lists
		// are null or empty; a single item on either side makes it false.
		if (this.adverseSideItemList != null && !this.adverseSideItemList.isEmpty()) {
			return false;
		}
		if (this.backSideItemList != null && !this.backSideItemList.isEmpty()) {
			return false;
		}
		return true;
	}
}
