/*
 * Maintains direct-method cash flow items in CFL_MST: insert, update, delete, a filtered search
 * joined to the account master KMK_MST, and an Excel export built from that search. SQL text is
 * built by concatenating values passed through SQLUtil.getParam. Boolean flags are stored as 0 for
 * true and 1 for false, and mapping reads them back with the same rule. Each database method opens
 * its own connection and closes it in finally, and getExcel reuses get for its data.
 */
package jp.co.zaltefen.trans2.gl.model.cashflow;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.gl.excel.DirectMethodCashFlowItemExcel;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * キャッシュフロー項目のマネージャー(直接法)
 *
 */
public class DirectMethodCashFlowItemManagerImpl extends TModel implements CashFlowItemManager {

	/**
	 * 登録
	 */
	public void entry(CashFlowItem bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			// The column list and the VALUES list must stay in the same order. A null item writes
			// a literal NULL into KMK_CODE. The sum type is stored as its numeric value. net, add
			// and normalBalance map to GAKU_HYG_KBN, CFL_KBN and CASH_CNT_KBN, each written as 0
			// when true. The company comes from the bean and the input time from getNow.
			String sql = new StringBuilder(" INSERT INTO CFL_MST (  ").append("  KAI_CODE,  ").append("  CFL_CODE,  ")
				.append("  CFL_NAME,  ").append("  CFL_NAME_S,  ").append("  CFL_NAME_K,  ").append("  KMK_CODE,  ")
				.append("  GAKU_HYG_KBN,  ").append("  CFL_KBN,  ").append("  SUM_KBN,  ")
				.append("  CASH_CNT_KBN,  ").append("  INP_DATE,  ").append("  PRG_ID,  ").append("  USR_ID  ")
				.append(") VALUES ( ").append(SQLUtil.getParam(bean.getCompanyCode())).append(", ")
				.append(SQLUtil.getParam(bean.getCflCode())).append(", ").append(SQLUtil.getParam(bean.getCflName()))
				.append(", ").append(SQLUtil.getParam(bean.getCflNameS())).append(", ")
				.append(SQLUtil.getParam(bean.getCflNameK())).append(", ")
				.append(bean.getItem() == null ? "NULL" : SQLUtil.getParam(bean.getItem().getCode())).append(", ")
				.append(bean.isNet() ? "0" : "1").append(", ").append(bean.isAdd() ? "0" : "1").append(", ")
				.append(Integer.toString(bean.getSumType().value)).append(", ")
				.append(bean.isNormalBalance() ? "0" : "1").append(", ").append(SQLUtil.getYMDHMSParam(getNow()))
				.append(", ").append(SQLUtil.getParam(getProgramCode())).append(", ")
				.append(SQLUtil.getParam(getUserCode())).append(" ) ").toString();

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 変更
	 */
	public void modify(CashFlowItem bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			// CFL_CODE is the row key and is never changed here. The row is chosen by the context
			// company from getCompanyCode, not the bean's company code, and UPD_DATE is set
			// instead of INP_DATE.
			String sql = new StringBuilder(" UPDATE CFL_MST ").append(" SET ")
				.append(" CFL_NAME = ").append(SQLUtil.getParam(bean.getCflName())).append(", ")
				.append(" CFL_NAME_S = ").append(SQLUtil.getParam(bean.getCflNameS())).append(", ")
				.append(" CFL_NAME_K = ").append(SQLUtil.getParam(bean.getCflNameK())).append(", ")
				.append(" KMK_CODE = ").append(bean.getItem() == null ? "NULL" : SQLUtil.getParam(bean.getItem().getCode())).append(", ")
				.append(" GAKU_HYG_KBN = ").append(bean.isNet() ? "0" : "1").append(", ")
				.append(" CFL_KBN = ").append(bean.isAdd() ? "0" : "1").append(", ")
				.append(" SUM_KBN = ").append(Integer.toString(bean.getSumType().value)).append(", ")
				.append(" CASH_CNT_KBN = ").append(bean.isNormalBalance() ? "0" : "1").append(", ")
				.append(" UPD_DATE = " ).append(SQLUtil.getYMDHMSParam(getNow())).append(", ")
				.append(" PRG_ID = ").append(SQLUtil.getParam(getProgramCode())).append(", ")
				.append(" USR_ID = ").append(SQLUtil.getParam(getUserCode()))
				.append(" WHERE	 KAI_CODE = ").append(SQLUtil.getParam(getCompanyCode()))
				.append(" AND	 CFL_CODE = ").append(SQLUtil.getParam(bean.getCflCode())).toString();

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 削除
	 */
	public void delete(CashFlowItem bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {

			// Only the bean's CFL_CODE is read; the company comes from the current context, so at
			// most the rows of that company and code are removed.
			String sql = new StringBuilder(" DELETE FROM CFL_MST ")
				.append(" WHERE	 KAI_CODE = ").append(SQLUtil.getParam(getCompanyCode()))
				.append(" AND	 CFL_CODE = ").append(SQLUtil.getParam(bean.getCflCode())).toString();

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 取得
	 */
	@Override
	public List<CashFlowItem> get(CashFlowItemSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		// The list exists before the query runs, so no hits give an empty list.
		List<CashFlowItem> list = new ArrayList<CashFlowItem>();

		try {

			// The outer join keeps items without a matching account row; for those items KMK_NAME
			// and KMK_NAME_S come back null.
			String sql = " SELECT "
				+ " cfl.KAI_CODE, "
				+ " cfl.CFL_CODE, "
				+ " cfl.CFL_NAME, "
				+ " cfl.CFL_NAME_S, "
				+ " cfl.CFL_NAME_K, "
				+ " cfl.KMK_CODE, "
				+ " kmk.KMK_NAME, "
				+ " kmk.KMK_NAME_S, "
				+ " cfl.GAKU_HYG_KBN, "
				+ " cfl.CASH_CNT_KBN, "
				+ " cfl.CFL_KBN, "
				+ " cfl.SUM_KBN "
				+ " FROM "
				+ " CFL_MST cfl "
				+ " LEFT OUTER JOIN KMK_MST kmk "
				+ " ON cfl.KAI_CODE = kmk.KAI_CODE "
				+ " AND cfl.KMK_CODE = kmk.KMK_CODE "
				+ " WHERE 1 = 1 ";

			// Each filter is appended only when its value is non-empty. Exact, LIKE and range
			// filters can be combined, and all of them are joined with AND.
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql += " AND	cfl.KAI_CODE = " + SQLUtil.getParam(condition.getCompanyCode());
			}

			if (!Util.isNullOrEmpty(condition.getCflCode())) {
				sql += " AND	cfl.CFL_CODE = " + SQLUtil.getParam(condition.getCflCode());
			}
			if (!Util.isNullOrEmpty(condition.getCflCodeLike())) {
				sql += " AND	cfl.CFL_CODE "
					+ SQLUtil.getLikeStatement(condition.getCflCodeLike(), 1);
			}
			if (!Util.isNullOrEmpty(condition.getCflNamesLike())) {
				sql += " AND	cfl.CFL_NAME_S "
						+ SQLUtil.getLikeStatement(condition.getCflNamesLike(), 3);
			}

			// Both range bounds are inclusive, so a range from "100" to "199" keeps both 100 and
			// 199.
			if (!Util.isNullOrEmpty(condition.getCflCodeFrom())) {
				sql += " AND	cfl.CFL_CODE >= " + SQLUtil.getParam(condition.getCflCodeFrom());
			}

			if (!Util.isNullOrEmpty(condition.getCflCodeTo())) {
				sql += " AND	cfl.CFL_CODE <= " + SQLUtil.getParam(condition.getCflCodeTo());
			}

			if (!Util.isNullOrEmpty(condition.getItemCode())) {
				sql += " AND	cfl.KMK_CODE = " + SQLUtil.getParam(condition.getItemCode());
			}

			// When only input items are wanted, rows are limited to those whose SUM_KBN equals the
			// input sum type's value.
			if (condition.isOnlyInput()) {
				// 自己入力のみの場合、自己入力の条件を追加する
				sql += " AND	cfl.SUM_KBN = " + Integer.toString(CashFlowItem.SumType.input.value);
			}

			sql += " ORDER BY "
				+ " cfl.CFL_CODE ";

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mapping(rs));
			}

			// リソースを閉じる
			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;
		} catch (Exception e) {
			throw new TException(e);
		} finally {

			// DBのコネクションを閉じる
			DBUtil.close(conn);
		}
	}

	/**
	 * マッピング
	 *
	 * @param rs ResultSet
	 * @return CashFlowItem
	 * @throws Exception
	 */
	protected CashFlowItem mapping(ResultSet rs) throws Exception {

		CashFlowItem bean = new CashFlowItem();

		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setCflCode(rs.getString("CFL_CODE"));
		bean.setCflName(rs.getString("CFL_NAME"));
		bean.setCflNameS(rs.getString("CFL_NAME_S"));
		bean.setCflNameK(rs.getString("CFL_NAME_K"));
		
		// An Item is attached even when KMK_CODE is null, so a loaded bean always has a non-null
		// item, though possibly one with a null code.
		Item item = new Item();
		item.setCode(rs.getString("KMK_CODE"));
		item.setName(rs.getString("KMK_NAME"));
		item.setNames(rs.getString("KMK_NAME_S"));
		bean.setItem(item);
		
		// These are the reverse of the writes in entry and modify: a stored 0 becomes true and any
		// other value becomes false.
		bean.setNet(rs.getInt("GAKU_HYG_KBN") == 0);
		bean.setAdd(rs.getInt("CFL_KBN") == 0);
		// The stored number is turned back into a SumType through getSumType.
		bean.setSumType(CashFlowItem.SumType.getSumType(rs.getInt("SUM_KBN")));
		bean.setNormalBalance(rs.getInt("CASH_CNT_KBN") == 0);

		return bean;
	}

	/**
	 * Excel生成
	 */
	@Override
	public byte[] getExcel(CashFlowItemSearchCondition condition) throws TException {
		try {
			List<CashFlowItem> list = get(condition);
			// Null is returned when there are no rows, so no workbook is built for an empty
			// search.
			if (list == null || list.isEmpty()) {
				return null;
			}
			// The workbook is labeled in the current user's language.
			DirectMethodCashFlowItemExcel exl = new DirectMethodCashFlowItemExcel(getUser().getLanguage());
			return exl.getExcel(list);
		} catch (Exception e) {
			// Any exception, including a TException thrown by get, is wrapped in a new TException.
			throw new TException(e);
		}
	}

}
