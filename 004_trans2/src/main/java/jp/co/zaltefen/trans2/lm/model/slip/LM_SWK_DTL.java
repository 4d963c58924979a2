package jp.co.zaltefen.trans2.lm.model.slip;

import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * 起票伝票の明細クラス
 * 
 * @see SWK_DTL
 */
public class LM_SWK_DTL extends SWK_DTL {

	/** 調達金受払（支払利息）明細ID */
	protected String LMH_KARI_NO = null;

	/**
	 * 調達金受払（支払利息）明細IDを取得します。
	 * @return LMH_KARI_NO 調達金受払（支払利息）明細ID
	 */
	public String getLMH_KARI_NO() {
		// Null until set. This value is held only in this subclass, not in SWK_DTL.
		return LMH_KARI_NO;
	}

	/**
	 * 調達金受払（支払利息）明細IDをセットします。
	 * @param LMH_KARI_NO 調達金受払（支払利息）明細IDをセット
	 */
	public void setLMH_KARI_NO(String LMH_KARI_NO) {
		this.LMH_KARI_NO = LMH_KARI_NO;
	}
}
