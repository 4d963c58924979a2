/*
 * Reads and maintains cash flow item rows in PC_CFL_MST. entry, modify and delete each open their
 * own connection, run one SQL statement built from a PcCashFlowItem, and close the connection in
 * finally. get builds a filtered SELECT from a search condition and turns every row into a
 * PcCashFlowItem through mapping. The boolean flags are written as 0 for true and 1 for false and
 * read back the same way, so those fields are unchanged after a write and a read. Any failure is
 * rethrown as TException.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.cashFlow;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * 資金繰 管理
 */
public class PcCashFlowItemManagerImpl extends TModel implements PcCashFlowItemManager {

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowItemManager#entry(jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowItem)
	 */
	@Override
	public void entry(PcCashFlowItem bean) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			// sumType must be set, since its value is read directly, and a null item writes
			// KMK_CODE as NULL. For example, net true and add false give GAKU_HYG_KBN 0 and
			// CFL_KBN 1. INP_DATE, PRG_ID and USR_ID come from the model's current time, program
			// and user, not from the bean.
			String sql = new StringBuilder().append(" INSERT INTO PC_CFL_MST (").append(
				"  KAI_CODE").append(
				",  CFL_CODE").append(
				",  CFL_NAME").append(
				",  CFL_NAME_S").append(
				",  CFL_NAME_K").append(
				",  KMK_CODE").append(
				",  GAKU_HYG_KBN").append(
				",  CFL_KBN").append(
				",  SUM_KBN").append(
				",  CASH_CNT_KBN").append(
				",  INP_DATE").append(
				",  PRG_ID").append(
				",  USR_ID").append(
				"  ) VALUES ( ").append(
				SQLUtil.getParam(bean.getCompanyCode()) + ", ").append(
				SQLUtil.getParam(bean.getCflCode()) + ", ").append(
				SQLUtil.getParam(bean.getCflName()) + ", ").append(
				SQLUtil.getParam(bean.getCflNameS()) + ", ").append(
				SQLUtil.getParam(bean.getCflNameK()) + ", ").append(
				(bean.getItem() == null ? "NULL" : SQLUtil.getParam(bean.getItem().getCode())) + ", ").append(
				(bean.isNet() ? "0" : "1") + ", ").append(
				(bean.isAdd() ? "0" : "1") + ", ").append(
				bean.getSumType().value + ", ").append(
				(bean.isNormalBalance() ? "0" : "1") + ", ").append(
				SQLUtil.getYMDHMSParam(getNow()) + ", ").append(
				SQLUtil.getParam(getProgramCode()) + ", ").append(
				SQLUtil.getParam(getUserCode())).append(
				" ) ").toString();
			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowItemManager#modify(jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowItem)
	 */
	@Override
	public void modify(PcCashFlowItem bean) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			// Rewrites every non-key column and stamps UPD_DATE instead of INP_DATE, with the same
			// sumType and flag rules as entry. The row is matched on the model's own
			// getCompanyCode() together with the bean's cflCode; the bean's companyCode is not
			// read.
			String sql = new StringBuilder().append(" UPDATE PC_CFL_MST ").append(
				" SET ").append(
				" CFL_NAME = " + SQLUtil.getParam(bean.getCflName()) + ", ").append(
				" CFL_NAME_S = " + SQLUtil.getParam(bean.getCflNameS()) + ", ").append(
				" CFL_NAME_K = " + SQLUtil.getParam(bean.getCflNameK()) + ", ").append(
				" KMK_CODE = " + (bean.getItem() == null ? "NULL" : SQLUtil.getParam(bean.getItem().getCode())) + ", ").append(
				" GAKU_HYG_KBN = " + (bean.isNet() ? "0" : "1") + ", ").append(
				" CFL_KBN = " + (bean.isAdd() ? "0" : "1") + ", ").append(
				" SUM_KBN = " + bean.getSumType().value + ", ").append(
				" CASH_CNT_KBN = " + (bean.isNormalBalance() ? "0" : "1") + ", ").append(
				" UPD_DATE = " + SQLUtil.getYMDHMSParam(getNow()) + ", ").append(
				" PRG_ID = " + SQLUtil.getParam(getProgramCode()) + ", ").append(
				" USR_ID = " + SQLUtil.getParam(getUserCode())).append(
				" WHERE\t" + "KAI_CODE = " + SQLUtil.getParam(getCompanyCode())).append(
				" AND\t" + "CFL_CODE = " + SQLUtil.getParam(bean.getCflCode())).toString();
			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowItemManager#delete(jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowItem)
	 */
	@Override
	public void delete(PcCashFlowItem bean) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			// Deletes the rows matching the model's company code and the bean's cflCode; no other
			// bean field is read.
			String sql = new StringBuilder().append(" DELETE FROM PC_CFL_MST ").append(
				" WHERE\t" + "KAI_CODE = " + SQLUtil.getParam(getCompanyCode())).append(
				" AND\t" + "CFL_CODE = " + SQLUtil.getParam(bean.getCflCode())).toString();
			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowItemManager#get(jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowItemSearchCondition)
	 */
	@Override
	public List<PcCashFlowItem> get(PcCashFlowItemSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		List<PcCashFlowItem> list = new ArrayList<PcCashFlowItem>();

		try {
			// The LEFT OUTER JOIN keeps items that have no matching account, and their KMK_NAME
			// columns then come back null. WHERE 1 = 1 lets every optional filter below start with
			// AND.
			String sql = " SELECT " + " cfl.KAI_CODE" + ",  cfl.CFL_CODE" + ",  cfl.CFL_NAME" + ",  cfl.CFL_NAME_S" + ",  cfl.CFL_NAME_K" + ",  cfl.KMK_CODE" + ",  kmk.KMK_NAME" + ",  kmk.KMK_NAME_S" + ",  cfl.GAKU_HYG_KBN" + ",  cfl.CASH_CNT_KBN" + ",  cfl.CFL_KBN" + ",  cfl.SUM_KBN" + "  FROM " + " PC_CFL_MST cfl" + "  LEFT OUTER JOIN PC_KMK_MST kmk" + "  ON " + " cfl.KAI_CODE = kmk.KAI_CODE" + "  AND cfl.KMK_CODE = kmk.KMK_CODE" + "  WHERE 1 = 1 ";

			// Each filter is added only when its value is non-empty, so an empty condition lists
			// every item of every company.
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql += " AND\t" + "cfl.KAI_CODE = " + SQLUtil.getParam(condition.getCompanyCode());
			}

			if (!Util.isNullOrEmpty(condition.getCflCode())) {
				sql += " AND\t" + "cfl.CFL_CODE = " + SQLUtil.getParam(condition.getCflCode());
			}

			if (!Util.isNullOrEmpty(condition.getCflCodeLike())) {
				sql += " AND\t" + "cfl.CFL_CODE " + SQLUtil.getLikeStatement(condition.getCflCodeLike(), 1);
			}

			if (!Util.isNullOrEmpty(condition.getCflNamesLike())) {
				sql += " AND\t" + "cfl.CFL_NAME_S " + SQLUtil.getLikeStatement(condition.getCflNamesLike(), 3);
			}

			// From and To are inclusive bounds, and either may be given alone.
			if (!Util.isNullOrEmpty(condition.getCflCodeFrom())) {
				sql += " AND\t" + "cfl.CFL_CODE >= " + SQLUtil.getParam(condition.getCflCodeFrom());
			}

			if (!Util.isNullOrEmpty(condition.getCflCodeTo())) {
				sql += " AND\t" + "cfl.CFL_CODE <= " + SQLUtil.getParam(condition.getCflCodeTo());
			}

			if (!Util.isNullOrEmpty(condition.getItemCode())) {
				sql += " AND\t" + "cfl.KMK_CODE = " + SQLUtil.getParam(condition.getItemCode());
			}

			// Keeps only items whose SUM_KBN equals the input value 0, dropping sum and title
			// rows.
			if (condition.isOnlyInput()) {
				sql += " AND\t" + "cfl.SUM_KBN = " + Integer.toString(PcCashFlowItem.SumType.input.value);
			}

			sql += " ORDER BY " + " cfl.CFL_CODE ";

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		// When no rows match, this returns an empty list, never null.
		return list;
	}

	/**
	 * マッピング
	 * 
	 * @param rs ResultSet
	 * @return 資金繰項目Entity
	 * @throws Exception
	 */
	protected PcCashFlowItem mapping(ResultSet rs) throws Exception {
		PcCashFlowItem bean = new PcCashFlowItem();
		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setCflCode(rs.getString("CFL_CODE"));
		bean.setCflName(rs.getString("CFL_NAME"));
		bean.setCflNameS(rs.getString("CFL_NAME_S"));
		bean.setCflNameK(rs.getString("CFL_NAME_K"));

		// 勘定科目
		Item item = new Item();
		// An Item is always attached, even when the join found no account, so callers see a
		// non-null item with null fields. entry and modify then take the getParam branch rather
		// than writing NULL directly.
		item.setCode(rs.getString("KMK_CODE"));
		item.setName(rs.getString("KMK_NAME"));
		item.setNames(rs.getString("KMK_NAME_S"));

		bean.setItem(item);
		bean.setNet(rs.getInt("GAKU_HYG_KBN") == 0);// 1 : 総額、0 : 正味
		bean.setAdd(rs.getInt("CFL_KBN") == 0);// 1 : 減少、0 : 増加
		// getSumType returns null for a SUM_KBN outside 0 to 2, and such an item then makes entry
		// or modify throw TException when they read sumType's value.
		bean.setSumType(PcCashFlowItem.SumType.getSumType(rs.getInt("SUM_KBN")));
		bean.setNormalBalance(rs.getInt("CASH_CNT_KBN") == 0);// 0 : 借

		return bean;
	}
}
