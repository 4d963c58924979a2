/*
 * Declares the ship budget service used by the screens. It covers searching full budgets and list
 * or header rows; entering, modifying and deleting budgets; locking records around edits (lock,
 * checkOtherLocked and unlockAll); Excel export of the list and of a detail view; lookups of ship
 * items, up-rates and the exchange rate for an estimate year; and importing a budget from a file
 * through exist and execute.
 */
package jp.co.zaltefen.trans2.sc.model.shipbudget;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.ui.SC0090EditDisplayDialogCtrl;

public interface ShipBudgetManager {

	public List<ShipBudget> getShipBudget(ShipBudgetSearchCondition condition) throws Exception;

	/**
	 * The odr argument selects the ODType under which the entities are written.
	 */
	public void modify(List<ShipBudget> entityList, ODType odr) throws TException;

	/**
	 * Identifies a single budget by company, vessel, manager company and estimate year, the same
	 * four keys used by the locking conditions.
	 */
	public void delete(String company, String vesselCode, String managerCode, int estYear) throws TException;

	public List<ShipBudgetListViewObject> getDataForList(ShipBudgetSearchCondition condition) throws TException;

	public List<ShipBudgetListViewObject> getShipBudgetHeader(ShipBudgetSearchCondition condition) throws TException;

	public void lock(ShipBudgetSearchCondition condition) throws TException;

	public void checkOtherLocked(ShipBudget entity) throws TException;

	public void unlockAll() throws TException;

	public boolean existsDetail(ShipBudget entity, ODType odr) throws TException;

	public void entry(List<ShipBudget> entityList, ODType odr) throws TException;

	public void delete(ShipBudget entity) throws TException;

	public BigDecimal getExRateOnEstYear(ShipBudgetSearchCondition condition) throws TException;

	public byte[] getExcel(ShipBudgetSearchCondition condition) throws Exception;

	public byte[] getExcelDetail(List<ShipBudget> entityList,
		SC0090EditDisplayDialogCtrl.Spread kind,
		SC0090EditDisplayDialogCtrl.Tab size) throws Exception;

	public List<ShipItemForShipBudget> getShipItemList(String companyCode) throws TException;

	public Map<String, List<UpRate>> getUpRateList(String versionCode) throws TException;

	/**
	 * exist only reports whether the budget converted from the file is already stored, while
	 * execute converts it, stores it and returns the reloaded rows.
	 */
	public Boolean exist(File file, ShipBudgetSearchCondition condition) throws TErroneousShipBudgetException,
		Exception;

	public List<ShipBudget> execute(File file, ShipBudgetSearchCondition condition) throws TErroneousShipBudgetException,
		Exception;
}
