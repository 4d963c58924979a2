/*
 * A detail-item master record that adds nothing to PcItem except a clone narrowed to its own type.
 */
package jp.co.zaltefen.trans2.pc.model.item;

/**
 * 内訳科目マスタ
 */
public class PcDetailItem extends PcItem {

	private static final long serialVersionUID = 4114371948432422476L;

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public PcDetailItem clone() {
		return (PcDetailItem) super.clone();
	}

}
