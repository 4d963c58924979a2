package jp.co.zaltefen.trans2.pc.model.item;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * Consolidation item (PC_KMK_MST row), with its sub item (and that one's detail item) when chosen.
 */
public class PcItem extends TransferBase implements TReferable, Cloneable {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** name */
	protected String name;

	/** names */
	protected String names;

	/** dc */
	protected Dc dc;

	/** hasSubItem */
	protected boolean hasSubItem;

	/** subItem */
	protected PcSubItem subItem;

	/** @see java.lang.Object#clone() */
	@Override
	public PcItem clone() {
		try {
			return (PcItem) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new TRuntimeException(e);
		}
	}

	/** @return detail item of the sub item, or null */
	public PcDetailItem getDetailItem() {
		return subItem == null ? null : subItem.getDetailItem();
	}

	/** @return sub item code, or null */
	public String getSubItemCode() {
		return subItem == null ? null : subItem.getCode();
	}

	/** @return detail item code, or null */
	public String getDetailItemCode() {
		return getDetailItem() == null ? null : getDetailItem().getCode();
	}

	/** @return the lowest chosen level: detail item, else sub item, else this item */
	public PcItem getPreferedItem() {
		if (getDetailItem() != null) {
			return getDetailItem();
		}
		return subItem != null ? subItem : this;
	}


	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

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

	/** @return names */
	public String getNames() {
		return names;
	}

	/** @param names names */
	public void setNames(String names) {
		this.names = names;
	}

	/** @return dc */
	public Dc getDc() {
		return dc;
	}

	/** @param dc dc */
	public void setDc(Dc dc) {
		this.dc = dc;
	}

	/** @return hasSubItem */
	public boolean isHasSubItem() {
		return hasSubItem;
	}

	/** @param hasSubItem hasSubItem */
	public void setHasSubItem(boolean hasSubItem) {
		this.hasSubItem = hasSubItem;
	}

	/** @return subItem */
	public PcSubItem getSubItem() {
		return subItem;
	}

	/** @param subItem subItem */
	public void setSubItem(PcSubItem subItem) {
		this.subItem = subItem;
	}

}
