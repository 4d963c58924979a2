package jp.co.zaltefen.trans2.pc.model.category;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.pc.difine.Category;

/**
 * Consolidation slip category (remark code and its kind).
 */
public class PcCategory extends TransferBase {

	/** code */
	protected String code;

	/** name */
	protected String name;

	/** category */
	protected Category category;

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return name */
	public String getName() {
		return name;
	}

	/** @param name name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return category */
	public Category getCategory() {
		return category;
	}

	/** @param category category */
	public void setCategory(Category category) {
		this.category = category;
	}

}
