package jp.co.zaltefen.trans2.lm.model.purpose;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * セグメント (使用グループ) の参照用bean
 */
public class Segment extends TransferBase implements TReferable {

	/** コード */
	protected String code;

	/** 名称 */
	protected String name;

	/** 略称 */
	protected String names;

	/** @return コード */
	public String getCode() {
		return code;
	}

	/** @param code コード */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return 名称 */
	public String getName() {
		return name;
	}

	/** @param name 名称 */
	public void setName(String name) {
		this.name = name;
	}

	/** @return 略称 */
	public String getNames() {
		return names;
	}

	/** @param names 略称 */
	public void setNames(String names) {
		this.names = names;
	}
}
