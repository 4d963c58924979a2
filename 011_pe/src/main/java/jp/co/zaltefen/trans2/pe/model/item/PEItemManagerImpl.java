/*
 * Reads and maintains PE_KMK_MST rows, each keyed by company, item, sub-item and detail codes. get
 * builds one SELECT from a PEItemSearchCondition, joins the item, sub-item and detail master
 * tables and the tax master, and turns each row into a PEItem through mapping. isExist,
 * getWithoutJoin, getItem, getExcel and getItemList all read through get, then take its first row,
 * render the list or add data to it. entry, modify and delete each run one statement on a
 * connection they open themselves and close in finally.
 */
package jp.co.zaltefen.trans2.pe.model.item;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.TaxType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.pe.excel.PEItemExcel;

/**
 * PE Item Logic
 */
public class PEItemManagerImpl extends TModel implements PEItemManager {

	/**
	 * 
	 * @return PEItem
	 */
	protected PEItem createPEItem() {
		// mapping builds every row object through this protected factory, so a subclass can
		// override it to return a PEItem subtype.
		return new PEItem();
	}

	// ----- Retriever one o zero or more -----
	/**
	 * 
	 * @see jp.co.zaltefen.trans2.pe.model.item.PEItemManager#get(jp.co.zaltefen.trans2.pe.model.item.PEItemSearchCondition)
	 */
	@Override
	public List<PEItem> get(PEItemSearchCondition condition) throws TException {
		
		// The connection is taken before the try, so the finally below closes it on every path
		// once it is acquired.
		Connection conn = DBUtil.getConnection();
		// get returns this list or throws, so callers never receive null from it.
		List<PEItem> list = new ArrayList<PEItem>();
		try {
			
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("  pkm.KAI_CODE ");
			sql.add(" ,pkm.KMK_CODE ");
			sql.add(" ,kmk.KMK_NAME_S ");
			sql.add(" ,pkm.HKM_CODE ");
			sql.add(" ,hkm.HKM_NAME_S ");
			sql.add(" ,pkm.UKM_CODE ");
			sql.add(" ,ukm.UKM_NAME_S ");
			sql.add(" ,szei.ZEI_CODE ");
			sql.add(" ,szei.ZEI_RATE ");
			sql.add(" ,szei.US_KBN ");
			sql.add(" FROM ");
			sql.add(" PE_KMK_MST pkm ");
			
			// Outer joins keep PE rows that have no matching master row; the names for such a row
			// map as null.
			sql.add(" LEFT OUTER JOIN KMK_MST kmk");
			sql.add("   ON pkm.KAI_CODE = kmk.KAI_CODE");
			sql.add("  AND pkm.KMK_CODE = kmk.KMK_CODE");
			
			// A PE row with a null HKM_CODE finds no sub-item row, because a null never compares
			// equal in the join.
			sql.add(" LEFT OUTER JOIN  HKM_MST hkm");
			sql.add("   ON pkm.KAI_CODE = hkm.KAI_CODE");
			sql.add("  AND pkm.KMK_CODE = hkm.KMK_CODE");
			sql.add("  AND pkm.HKM_CODE = hkm.HKM_CODE");
			
			sql.add(" LEFT OUTER JOIN  UKM_MST ukm");
			sql.add("   ON pkm.KAI_CODE = ukm.KAI_CODE");
			sql.add("  AND pkm.KMK_CODE = ukm.KMK_CODE");
			sql.add("  AND pkm.HKM_CODE = ukm.HKM_CODE");
			sql.add("  AND pkm.UKM_CODE = ukm.UKM_CODE");
			
			
			// The tax code comes from the most specific level the row sets: detail if UKM_CODE is
			// present, else sub-item, else item. For example, a row with HKM_CODE set and UKM_CODE
			// null joins on hkm.ZEI_CODE. The filters below pick their flags and dates by the same
			// precedence.
			sql.add(" LEFT OUTER JOIN SZEI_MST szei ");
			sql.add("  ON pkm.KAI_CODE = szei.KAI_CODE ");
			sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.ZEI_CODE ");
			sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.ZEI_CODE ");
			sql.add("                                         ELSE kmk.ZEI_CODE ");
			sql.add("      END ) = szei.ZEI_CODE ");
			

			
			// The always-true condition lets every optional filter below begin with AND.
			sql.add("WHERE 1 = 1 ");

			// Each filter is added only when its value is non-empty. A blank condition therefore
			// returns the rows of every company. An empty sub-item or detail code adds no filter
			// at all, rather than matching null.
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql.add(" AND   pkm.KAI_CODE = ? ", condition.getCompanyCode());
			}

			if (!Util.isNullOrEmpty(condition.getCode())) {
				sql.add(" AND   pkm.KMK_CODE = ? ", condition.getCode());
			}

			if (!Util.isNullOrEmpty(condition.getSubItemCode())) {
				sql.add(" AND   pkm.HKM_CODE = ? ", condition.getSubItemCode());
			}

			if (!Util.isNullOrEmpty(condition.getDetailItemCode())) {
				sql.add(" AND   pkm.UKM_CODE =  ? ", condition.getDetailItemCode());
			}

			// Both bounds are inclusive, and a row with a null UKM_CODE fails either bound.
			if (!Util.isNullOrEmpty(condition.getDetailItemCodeFrom())) {
				sql.add(" AND   pkm.UKM_CODE >= ? ", condition.getDetailItemCodeFrom());
			}

			if (!Util.isNullOrEmpty(condition.getDetailItemCodeTo())) {
				sql.add(" AND   pkm.UKM_CODE <= ? ", condition.getDetailItemCodeTo());
			}
			
			// Keeps only rows whose effective tax code, chosen with the same precedence as the tax
			// join, is not null.
			if (condition.isZei()) {
				sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.ZEI_CODE ");
				sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.ZEI_CODE ");
				sql.add("                                         ELSE kmk.ZEI_CODE ");
				sql.add("      END ) IS NOT NULL ");
			}
			
			// The integer flags are written out as an IN list by addIntInStatement.
			if (!Util.isNullOrEmpty(condition.getCustomerFlg()) && condition.getCustomerFlg().size() > 0) {
				sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.TRI_CODE_FLG ");
				sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.TRI_CODE_FLG ");
				sql.add("                                         ELSE kmk.TRI_CODE_FLG ");
				sql.add("      END ) IN ").addIntInStatement(condition.getCustomerFlg());
			}

			// isNoEmp and the isNoKnrN filters require the effective flag to be 0, and the isKnrN
			// filters require it to be 1. Setting both isKnrN and isNoKnrN for the same N
			// therefore yields no rows.
			if (condition.isNoEmp()) {
				sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.EMP_CODE_FLG ");
				sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.EMP_CODE_FLG ");
				sql.add("                                         ELSE kmk.EMP_CODE_FLG ");
				sql.add("      END ) = 0 ");
			}
			
			if (condition.isKnr1()) {
				sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.KNR_FLG_1 ");
				sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.KNR_FLG_1 ");
				sql.add("                                         ELSE kmk.KNR_FLG_1 ");
				sql.add("      END ) = 1 ");
			}
			
			if (condition.isKnr2()) {
				sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.KNR_FLG_2 ");
				sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.KNR_FLG_2 ");
				sql.add("                                         ELSE kmk.KNR_FLG_2 ");
				sql.add("      END ) = 1 ");
			}
			
			if (condition.isKnr3()) {
				sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.KNR_FLG_3 ");
				sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.KNR_FLG_3 ");
				sql.add("                                         ELSE kmk.KNR_FLG_3 ");
				sql.add("      END ) = 1 ");
			}
			
			if (condition.isKnr4()) {
				sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.KNR_FLG_4 ");
				sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.KNR_FLG_4 ");
				sql.add("                                         ELSE kmk.KNR_FLG_4 ");
				sql.add("      END ) = 1 ");
			}
			
			if (condition.isKnr5()) {
				sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.KNR_FLG_5 ");
				sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.KNR_FLG_5 ");
				sql.add("                                         ELSE kmk.KNR_FLG_5 ");
				sql.add("      END ) = 1 ");
			}
			
			if (condition.isKnr6()) {
				sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.KNR_FLG_6 ");
				sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.KNR_FLG_6 ");
				sql.add("                                         ELSE kmk.KNR_FLG_6 ");
				sql.add("      END ) = 1 ");
			}
			
			if (condition.isNoKnr1()) {
				sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.KNR_FLG_1 ");
				sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.KNR_FLG_1 ");
				sql.add("                                         ELSE kmk.KNR_FLG_1 ");
				sql.add("      END ) = 0 ");
			}
			
			if (condition.isNoKnr2()) {
				sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.KNR_FLG_2 ");
				sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.KNR_FLG_2 ");
				sql.add("                                         ELSE kmk.KNR_FLG_2 ");
				sql.add("      END ) = 0 ");
			}
			
			if (condition.isNoKnr3()) {
				sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.KNR_FLG_3 ");
				sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.KNR_FLG_3 ");
				sql.add("                                         ELSE kmk.KNR_FLG_3 ");
				sql.add("      END ) = 0 ");
			}
			
			if (condition.isNoKnr4()) {
				sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.KNR_FLG_4 ");
				sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.KNR_FLG_4 ");
				sql.add("                                         ELSE kmk.KNR_FLG_4 ");
				sql.add("      END ) = 0 ");
			}
			
			if (condition.isNoKnr5()) {
				sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.KNR_FLG_5 ");
				sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.KNR_FLG_5 ");
				sql.add("                                         ELSE kmk.KNR_FLG_5 ");
				sql.add("      END ) = 0 ");
			}
			
			if (condition.isNoKnr6()) {
				sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.KNR_FLG_6 ");
				sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.KNR_FLG_6 ");
				sql.add("                                         ELSE kmk.KNR_FLG_6 ");
				sql.add("      END ) = 0 ");
			}
			
			// Keeps rows valid on the given date: the effective start date is at or before it and
			// the end date at or after it, both inclusive. A null start or end date excludes the
			// row.
			if (!Util.isNullOrEmpty(condition.getValidDate())) {
				sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.STR_DATE ");
				sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.STR_DATE ");
				sql.add("                                         ELSE kmk.STR_DATE ");
				sql.add("      END ) <= ?", condition.getValidDate());

				sql.add(" AND (CASE WHEN pkm.UKM_CODE IS NOT NULL THEN ukm.END_DATE ");
				sql.add("           WHEN pkm.HKM_CODE IS NOT NULL THEN hkm.END_DATE ");
				sql.add("                                         ELSE kmk.END_DATE ");
				sql.add("      END ) >= ?", condition.getValidDate());
			}

			// This order decides which row getWithoutJoin and getItem return as the first match.
			sql.add(" ORDER BY ");
			sql.add("  pkm.KMK_CODE ");
			sql.add(" ,pkm.HKM_CODE ");
			sql.add(" ,pkm.UKM_CODE ");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;

		} catch (Exception e) {
			// Any failure, SQL or otherwise, reaches the caller wrapped in a TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public boolean isExist(String companyCode, String code, String subItemCode, String detailItemCode)
		throws TException {
		
		// An empty sub-item or detail code adds no filter in get, so any row under the given item
		// counts as existing here.
		if (getWithoutJoin(companyCode, code, subItemCode, detailItemCode) != null) return true;
			return false;
	}
	
	/**
	 * Builds an exact-key condition from the four codes; each empty code leaves its filter out.
	 */
	public PEItem getWithoutJoin(String companyCode, String Code, String subItemCode, String detailItemCode) throws TException{
		
		PEItemSearchCondition condition = new PEItemSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(Code);
		condition.setSubItemCode(subItemCode);
		condition.setDetailItemCode(detailItemCode);
		return getWithoutJoin(condition);
	}
	
	/**
	 * Runs the full joined query of get and returns the first row in code order, or null when none
	 * match.
	 */
	public PEItem getWithoutJoin(PEItemSearchCondition condition) throws TException {

		List<PEItem> list = get(condition);
		if (list != null && !list.isEmpty()) return list.get(0);

		return null;
	}

	/**
	 * 
	 * @see jp.co.zaltefen.trans2.pe.model.item.PEItemManager#entry(jp.co.zaltefen.trans2.pe.model.item.PEItem)
	 */
	@Override
	public void entry(PEItem bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			
			SQLCreator s = new SQLCreator();

			// INP_DATE gets the current time and UPD_DATE is written as null. PRG_ID and USR_ID
			// come from the getters inherited from TModel.
			s.add("INSERT INTO PE_KMK_MST (");
			s.add("  KAI_CODE,");
			s.add("  KMK_CODE,");
			s.add("  HKM_CODE,");
			s.add("  UKM_CODE,");
			s.add("  INP_DATE,");
			s.add("  UPD_DATE,");
			s.add("  PRG_ID,");
			s.add("  USR_ID");
			s.add(") VALUES (");
			s.add("  ?,", bean.getCompanyCode());
			s.add("  ?,", bean.getCode());
			s.add("  ?,", bean.getSubItemCode());
			s.add("  ?,", bean.getDetailItemCode());
			s.addYMDHMS("  ?,", getNow());
			s.addYMDHMS("  ?,", null);
			s.add("  ?,", getProgramCode());
			s.add("  ?", getUserCode());
			s.add(")");

			DBUtil.execute(conn, s);

		} catch (TException e) {
			throw e;
		} catch (Exception ex) {
			throw new TException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * Update
	 */
	@Override
	public void modify(PEItem bean, PEItem old) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator s = new SQLCreator();

			// Only the three item codes and the audit columns are set; KAI_CODE and INP_DATE keep
			// their stored values.
			s.add("UPDATE PE_KMK_MST SET");

			s.add("  KMK_CODE = ?,", bean.getCode());
			s.add("  HKM_CODE = ?,", bean.getSubItemCode());
			s.add("  UKM_CODE = ?,", bean.getDetailItemCode());
			s.addYMDHMS("  UPD_DATE = ?,", getNow());
			s.add("  PRG_ID = ?,", getProgramCode());
			s.add("  USR_ID = ?", getUserCode());
			// The row is located by the old codes. An empty old item code drops its condition; an
			// empty old sub-item or detail code matches only rows where that code is null.
			s.add("WHERE KAI_CODE = ?", old.getCompanyCode());

			// Example: old codes company C, item A, sub-item empty, detail X give WHERE KAI_CODE=C
			// AND KMK_CODE=A AND HKM_CODE IS NULL AND UKM_CODE=X.
			if (!Util.isNullOrEmpty(old.getCode())) {
				s.add("AND KMK_CODE = ? ", old.getCode());
			}

			if (!Util.isNullOrEmpty(old.getSubItemCode())) {
				s.add("AND HKM_CODE = ? ", old.getSubItemCode());
			} else {
				s.add("AND HKM_CODE IS NULL ");
			}

			if (!Util.isNullOrEmpty(old.getDetailItemCode())) {
				s.add("AND UKM_CODE = ? ", old.getDetailItemCode());
			} else {
				s.add("AND UKM_CODE IS NULL ");
			}

			// Every row the WHERE matches is updated by this one statement.
			DBUtil.execute(conn, s);

		} catch (Exception ex) {
			throw new TException(ex);
		} finally {

			DBUtil.close(conn);
		}
	}

	/**
	 * Delete
	 */
	@Override
	public void delete(PEItem bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator s = new SQLCreator();

			// An empty item code drops its condition, so with none set every row for the company
			// is deleted; an empty sub-item or detail code matches only rows where that code is null.
			s.add("DELETE FROM PE_KMK_MST");
			// The conditions are built the same way as in modify, but from the bean's own codes
			// rather than from an old copy.
			s.add("WHERE KAI_CODE = ?", bean.getCompanyCode());
			
			if (!Util.isNullOrEmpty(bean.getCode())) {
				s.add("AND KMK_CODE = ? ", bean.getCode());
			}

			if (!Util.isNullOrEmpty(bean.getSubItemCode())) {
				s.add("AND HKM_CODE = ? ", bean.getSubItemCode());
			} else {
				s.add("AND HKM_CODE IS NULL ");
			}

			if (!Util.isNullOrEmpty(bean.getDetailItemCode())) {
				s.add("AND UKM_CODE = ? ", bean.getDetailItemCode());
			} else {
				s.add("AND UKM_CODE IS NULL ");
			}

			// Every row the WHERE matches is removed by this one statement.
			DBUtil.execute(conn, s);

		} catch (Exception ex) {
			throw new TException(ex);
		} finally {

			DBUtil.close(conn);
		}
	}

	/**
	 * 
	 * @see jp.co.zaltefen.trans2.pe.model.item.PEItemManager#getExcel(jp.co.zaltefen.trans2.pe.model.item.PEItemSearchCondition)
	 */
	@Override
	public byte[] getExcel(PEItemSearchCondition condition) throws TException {
		try {
			List<PEItem> list = get(condition);
			// With no matching rows the method returns null, not an empty workbook.
			if (list == null || list.isEmpty()) return null;

			// The workbook is rendered for the current user's language and company.
			PEItemExcel exl = new PEItemExcel(getUser().getLanguage(), getCompany());
			return exl.getExcel(list);
		} catch (Exception ex) {
			throw new TException(ex);
		}
	}

	/**
	 * 
	 * @param rs
	 * @return PEItem
	 * @throws Exception
	 */
	protected PEItem mapping(ResultSet rs) throws Exception {
		// The column labels read here must match those in the SELECT of get. Names are null when
		// the outer join found no master row.
		PEItem bean = createPEItem();
		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setCode(rs.getString("KMK_CODE"));
		bean.setNames(rs.getString("KMK_NAME_S"));
		bean.setSubItemCode(rs.getString("HKM_CODE"));
		bean.setSubItemNames(rs.getString("HKM_NAME_S"));
		bean.setDetailItemCode(rs.getString("UKM_CODE"));
		bean.setDetailItemNames(rs.getString("UKM_NAME_S"));
		
		bean.setTaxCode(rs.getString("ZEI_CODE"));
		bean.setTaxRate(rs.getBigDecimal("ZEI_RATE"));
		// Every bean gets a non-null ConsumptionTax. It stays unpopulated when the row has no tax
		// code, and US_KBN is read only when a code is present.
		ConsumptionTax tax = new ConsumptionTax();
		if (!Util.isNullOrEmpty(bean.getTaxCode())) {
			tax.setCode(bean.getTaxCode());
			tax.setRate(bean.getTaxRate());
			tax.setTaxType(TaxType.get(rs.getInt("US_KBN")));
		}
		bean.setTax(tax);

		return bean;
	}

	/* (non-Javadoc)
	 * @see jp.co.zaltefen.trans2.pe.model.item.PEItemManager#getItem(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public PEItem getItem(String company, String item, String sub, String detail) throws TException {
		// Returns null without querying when the company or item code is empty. Empty sub or
		// detail codes add no filter, so the first row under the item in code order is returned.
		if (Util.isNullOrEmpty(company) || Util.isNullOrEmpty(item)) return null;

		PEItemSearchCondition condition = new PEItemSearchCondition();
		condition.setCompanyCode(company);
		condition.setCode(item);
		condition.setSubItemCode(sub);
		condition.setDetailItemCode(detail);

		List<PEItem> list = get(condition);
		if (list == null || list.isEmpty()) return null;

		return list.get(0);
	}

	@Override
	public List<PEItem> getItemList(PEItemSearchCondition condition) throws TException {
		Item item = null;
		ItemManager manager = null;

		List<PEItem> list = get(condition);

		// Needs no null check, because get either returns a list or throws; an empty result comes
		// back unchanged.
		for (PEItem bean : list) {

			// The ItemManager is looked up again for each row, and each bean is given the general
			// Item stored under its own four codes.
			manager = (ItemManager) getComponent(ItemManager.class);
			item = manager.getItem(bean.getCompanyCode(), bean.getCode(), bean.getSubItemCode(),
				bean.getDetailItemCode());

			bean.setItem(item);
		}
		return list;
	}

}
