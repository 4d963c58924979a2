package jp.co.zaltefen.trans2.gl.model.balance;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * BS balance condition.
 */
public class BSBalanceGetterCondition extends TransferBase {

	/** company */
	protected Company company;

	/** erase */
	protected boolean erase;

	/** itemFrom */
	protected Item itemFrom;

	/** itemTo */
	protected Item itemTo;

	/** managementAngle */
	protected ManagementAngleSearchCondition managementAngle;

	/** nextErase */
	protected boolean nextErase;

	/** notErase */
	protected boolean notErase;

	/** optionalItems */
	protected List<String> optionalItems;

	/** slipDate */
	protected Date slipDate;

	/** @return company */
	public Company getCompany() {
		return company;
	}

	/** @param company company */
	public void setCompany(Company company) {
		this.company = company;
	}

	/** @return erase */
	public boolean isErase() {
		return erase;
	}

	/** @param erase erase */
	public void setErase(boolean erase) {
		this.erase = erase;
	}

	/** @return itemFrom */
	public Item getItemFrom() {
		return itemFrom;
	}

	/** @param itemFrom itemFrom */
	public void setItemFrom(Item itemFrom) {
		this.itemFrom = itemFrom;
	}

	/** @return itemTo */
	public Item getItemTo() {
		return itemTo;
	}

	/** @param itemTo itemTo */
	public void setItemTo(Item itemTo) {
		this.itemTo = itemTo;
	}

	/** @return managementAngle */
	public ManagementAngleSearchCondition getManagementAngle() {
		return managementAngle;
	}

	/** @param managementAngle managementAngle */
	public void setManagementAngle(ManagementAngleSearchCondition managementAngle) {
		this.managementAngle = managementAngle;
	}

	/** @return nextErase */
	public boolean isNextErase() {
		return nextErase;
	}

	/** @param nextErase nextErase */
	public void setNextErase(boolean nextErase) {
		this.nextErase = nextErase;
	}

	/** @return notErase */
	public boolean isNotErase() {
		return notErase;
	}

	/** @param notErase notErase */
	public void setNotErase(boolean notErase) {
		this.notErase = notErase;
	}

	/** @return optionalItems */
	public List<String> getOptionalItems() {
		return optionalItems;
	}

	/** @param optionalItems optionalItems */
	public void setOptionalItems(List<String> optionalItems) {
		this.optionalItems = optionalItems;
	}

	/** @return slipDate */
	public Date getSlipDate() {
		return slipDate;
	}

	/** @param slipDate slipDate */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}
}
