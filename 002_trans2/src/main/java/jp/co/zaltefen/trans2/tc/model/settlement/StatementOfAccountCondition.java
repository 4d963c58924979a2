package jp.co.zaltefen.trans2.tc.model.settlement;

/**
 * ステートメントオブアカウント条件
 */
public class StatementOfAccountCondition extends SettlementSlipCondition {

	/**
	 * 正副区分 TRUE:正副伝票 FALSE:業務伝票
	 */
	protected boolean seiKbn = false;

	/**
	 * ページ行 defualt set to 60
	 */
	protected int pageRowNo = 60;

	/**
	 * @return seiKbn
	 */
	public boolean isSeiKbn() {
		return seiKbn;
	}

	/**
	 * @param seiKbn
	 */
	public void setSeiKbn(boolean seiKbn) {
		// true means 正副伝票 and false means 業務伝票; the default is false.
		this.seiKbn = seiKbn;
	}

	/**
	 * @return pageRowNo
	 */
	public int getPageRowNo() {
		return pageRowNo;
	}

	/**
	 * @param pageRowNo
	 */
	public void setPageRowNo(int pageRowNo) {
		// Stored as given with no range check; the default is 60.
		this.pageRowNo = pageRowNo;
	}
}
