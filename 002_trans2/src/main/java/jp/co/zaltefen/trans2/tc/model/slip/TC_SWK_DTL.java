package jp.co.zaltefen.trans2.tc.model.slip;

import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * 定期傭船伝票から作成した仕訳明細 (a journal line, marked when it is the balance line)
 */
public class TC_SWK_DTL extends SWK_DTL {

	/** 差引残フラグ */
	protected boolean balanceFlg = false;

	/** @return true: 差引残の行 */
	public boolean isBalanceFlg() {
		return balanceFlg;
	}

	/** @param balanceFlg 差引残フラグ */
	public void setBalanceFlg(boolean balanceFlg) {
		this.balanceFlg = balanceFlg;
	}
}
