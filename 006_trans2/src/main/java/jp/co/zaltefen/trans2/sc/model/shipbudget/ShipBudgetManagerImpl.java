/*
 * Implements the ship budget service on TModel, passing most calls to a ShipBudgetDao that it
 * looks up through getComponent. Writes are guarded by locks. delete checks for locks held
 * elsewhere first, getShipBudget locks the rows it fetched when the condition asks for exclusion,
 * and execute locks an existing record, modifies or enters it, then calls unlockAll. Lock
 * conditions are built by adding each header's company, vessel, manager company and estimate year
 * to four lists on a fresh condition. getUpRateList skips the DAO and queries through JDBC with
 * DBUtil.
 */
package jp.co.zaltefen.trans2.sc.model.shipbudget;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.excel.ShipBudgetDetailExcel;
import jp.co.zaltefen.trans2.sc.excel.ShipBudgetHeaderExcel;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemSearchCondition;
import jp.co.zaltefen.trans2.sc.ui.SC0090EditDisplayDialogCtrl;

public class ShipBudgetManagerImpl extends TModel implements ShipBudgetManager {

	@Override
	public void delete(String company, String vesselCode, String managerCode, int estYear) throws TException {
		ShipBudget entity = new ShipBudget();
		OW_SHIP_ESTIMATE_HDR headerEntity = new OW_SHIP_ESTIMATE_HDR();
		headerEntity.setKAI_CODE(company);
		headerEntity.setVESSEL_CODE(vesselCode);
		headerEntity.setEST_YEAR(estYear);
		headerEntity.setMANAGER_COMPANY(managerCode);
		entity.setHeaderInfo(headerEntity);
		delete(entity);

	}

	@Override
	public void delete(ShipBudget entity) throws TException {
		// Runs before the DAO delete, so any TException from the lock check stops the delete.
		checkOtherLocked(entity);
		getDao().delete(entity);
	}

	/**
	 * Raises W00005 only when odrType is null and the record already exists. With a non-null
	 * odrType an existing record passes, and a missing record always passes.
	 */
	protected void checkRecord(ShipBudget entity, ODType odrType) throws TException {
		boolean exists = getDao().exists(entity);
		if (odrType == null && exists) {
			throw new TException("W00005");
		}
	}

	@Override
	public List<ShipBudget> getShipBudget(ShipBudgetSearchCondition condition) throws Exception {

		List<ShipBudget> resultList = getDao().get(condition);
		if (resultList == null || resultList.isEmpty()) {
			return null;
		}
		if (condition.isDoExclude()) {
			lock(resultList);
		}
		return resultList;
	}

	@Override
	public void entry(List<ShipBudget> entityList, ODType odr) throws TException {
		for (ShipBudget entity : entityList) {
			checkRecord(entity, odr);
			OW_SHIP_ESTIMATE_HDR headerEntity = entity.getHeaderInfo();
			headerEntity.setINP_DATE(getNow());
			headerEntity.setUPD_DATE(null);
			getDao().entry(entity, odr);
		}

	}

	@Override
	public void modify(List<ShipBudget> entityList, ODType odr) throws TException {
		ShipBudgetDao dao = getDao();
		for (ShipBudget entity : entityList) {
			dao.modify(entity, odr);
		}

	}

	@Override
	public byte[] getExcel(ShipBudgetSearchCondition condition) throws Exception {

		List<ShipBudgetListViewObject> dataList = getDataForList(condition);
		if (dataList == null || dataList.isEmpty()) {
			return null;
		}

		int fiscalYear = condition.getEstYear();

		ShipBudgetHeaderExcel exl = new ShipBudgetHeaderExcel(getUser().getLanguage(), fiscalYear, getCompany());

		return exl.getExcel(dataList);
	}

	@Override
	public byte[] getExcelDetail(List<ShipBudget> entityList,
		SC0090EditDisplayDialogCtrl.Spread kind,
		SC0090EditDisplayDialogCtrl.Tab size) throws Exception {

		ShipBudgetDetailExcel exl = new ShipBudgetDetailExcel(getUser().getLanguage(), getCompany());

		return exl.getExcel(entityList, kind, size);
	}

	@Override
	public List<ShipItemForShipBudget> getShipItemList(String companyCode) throws TException {

		// The item search is filtered by company code only.
		ShipItemSearchCondition condition = new ShipItemSearchCondition();
		condition.setCompanyCode(companyCode);
		return getDao().getShipItemForShipBudget(condition);
	}

	@Override
	public BigDecimal getExRateOnEstYear(ShipBudgetSearchCondition condition) throws TException {
		return getDao().getExRateOnEstYear(condition);
	}

	/**
	 * Looked up through getComponent and cast on every call rather than cached in a field.
	 */
	protected ShipBudgetDao getDao() {
		return (ShipBudgetDao) getComponent(ShipBudgetDao.class);
	}

	@Override
	public List<ShipBudgetListViewObject> getDataForList(ShipBudgetSearchCondition condition) throws TException {
		return getDao().getDataForList(condition);
	}

	@Override
	public void lock(ShipBudgetSearchCondition condition) throws TException {
		getDao().checkOtherLocked(condition);
		getDao().lock(condition);
	}

	@Override
	public void checkOtherLocked(ShipBudget entity) throws TException {
		ShipBudgetSearchCondition condition = new ShipBudgetSearchCondition();
		condition.addOwnerCompanyList(entity.getHeaderInfo().getKAI_CODE());
		condition.addVesselList(entity.getHeaderInfo().getVESSEL_CODE());
		condition.addManagerCompanyList(entity.getHeaderInfo().getMANAGER_COMPANY());
		condition.addEstYearList(entity.getHeaderInfo().getEST_YEAR());
		getDao().checkOtherLocked(condition);
	}

	/**
	 * Collects every entity's keys into a single condition, so the whole list costs one lock check
	 * and one lock call.
	 */
	protected void lock(List<ShipBudget> entityList) throws TException {
		ShipBudgetSearchCondition condition = new ShipBudgetSearchCondition();
		for (ShipBudget shipBudgetHeaderDisp : entityList) {
			condition.addOwnerCompanyList(shipBudgetHeaderDisp.getHeaderInfo().getKAI_CODE());
			condition.addVesselList(shipBudgetHeaderDisp.getHeaderInfo().getVESSEL_CODE());
			condition.addManagerCompanyList(shipBudgetHeaderDisp.getHeaderInfo().getMANAGER_COMPANY());
			condition.addEstYearList(shipBudgetHeaderDisp.getHeaderInfo().getEST_YEAR());
		}
		lock(condition);
	}

	@Override
	public void unlockAll() throws TException {
		getDao().unlockAll();
	}

	@Override
	public boolean existsDetail(ShipBudget entity, ODType odrType) throws TException {
		return getDao().existsDetail(entity, odrType);
	}

	@Override
	public List<ShipBudgetListViewObject> getShipBudgetHeader(ShipBudgetSearchCondition condition) throws TException {
		return getDao().getShipBudgetHeader(condition);
	}

	@Override
	public Map<String, List<UpRate>> getUpRateList(String versionCode) throws TException {
		Connection conn = DBUtil.getConnection();

		Map<String, List<UpRate>> bean = new HashMap<String, List<UpRate>>();

		try {
			SQLCreator sql = new SQLCreator();

			sql.add("SELECT ");
			sql.add("  u.CFP_SUBJECT_CODE ");
			sql.add(" ,u.NENDO ");
			sql.add(" ,u.UP_RATE ");
			sql.add("FROM OW_UP_RATE_MST u ");
			sql.add("INNER JOIN OW_KMK_LINK_MST kmk ON kmk.KAI_CODE = ? ", getCompanyCode());
			sql.add("                              AND kmk.CFP_SUBJECT_CODE = u.CFP_SUBJECT_CODE ");
			sql.add("WHERE VERSION_CODE = ?  ", versionCode);
			sql.add("ORDER BY CFP_SUBJECT_CODE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {

				String shipItemCode = rs.getString("CFP_SUBJECT_CODE");
				List<UpRate> list = bean.get(shipItemCode);
				// The first row seen for a subject code creates and registers that subject's list.
				if (list == null) {
					list = new ArrayList<UpRate>();
					bean.put(shipItemCode, list);
				}

				UpRate dto = new UpRate();
				dto.setShipItemCode(shipItemCode);
				dto.setNendo(rs.getInt("NENDO"));
				dto.setUpRate(rs.getBigDecimal("UP_RATE"));
				list.add(dto);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return bean;
	}

	/**
	 * Copies UP_RATE and NENDO from the current row into a new ShipItemForShipBudget. The
	 * result-set cursor is not moved.
	 */
	protected ShipItemForShipBudget mapping(ResultSet rs) throws Exception {

		ShipItemForShipBudget upRate = new ShipItemForShipBudget();
		upRate.setVerUpRate(rs.getBigDecimal("UP_RATE"));
		upRate.setTargetYear(rs.getInt("NENDO"));

		return upRate;
	}

	@Override
	public Boolean exist(File file, ShipBudgetSearchCondition condition) throws TErroneousShipBudgetException,
		Exception {

		ShipBudget entity = convert(file, condition);
		if (Util.isNullOrEmpty(entity)) {
			throw new TException("I00022");
		}

		return getDao().exists(entity);
	}

	@Override
	public List<ShipBudget> execute(File file, ShipBudgetSearchCondition condition) throws TErroneousShipBudgetException,
		Exception {

		List<ShipBudget> entityList = new ArrayList<ShipBudget>();

		ShipBudget entity = convert(file, condition);
		entityList.add(entity);

		boolean exist = getDao().exists(entity);
		if (exist) {
			lock(entityList);
		}

		if (exist) {
			modify(entityList, condition.getOdType());
		} else {
			entry(entityList, condition.getOdType());
		}

		// Reached only if modify or entry did not throw.
		unlockAll();

		// Overwrites the caller's condition with the imported record's keys and sets doExclude, so
		// getShipBudget locks the reloaded record again.
		condition.setCompanyCode(entity.getHeaderInfo().getKAI_CODE());
		condition.setVesselCode(entity.getHeaderInfo().getVESSEL_CODE());
		condition.setEstYear(entity.getHeaderInfo().getEST_YEAR());
		condition.setManagerCompanyCode(entity.getHeaderInfo().getMANAGER_COMPANY());
		condition.setDoExclude(true);
		return getShipBudget(condition);
	}

	protected ShipBudget convert(File file, ShipBudgetSearchCondition condition)
		throws TErroneousShipBudgetException,
		Exception {

		// The converter is fetched through getComponent on each call. Its
		// TErroneousShipBudgetException passes through to the caller unchanged.
		ShipBudgetConverter converter = (ShipBudgetConverter) getComponent(ShipBudgetConverter.class);

		return converter.execute(file, condition);

	}
}
