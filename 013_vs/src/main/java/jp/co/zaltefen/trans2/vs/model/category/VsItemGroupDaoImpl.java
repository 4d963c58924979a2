/*
 * Reads and writes the per-category account item rows used for automatic slip entry. The list
 * search joins the category master with its item rows, sorted so that all rows of one category sit
 * next to each other. The mapping step folds those rows into one group per company and category,
 * resolving each set of item codes through the item manager. Update, insert and delete each act on
 * one item row keyed by company, category code and the division's value. Each opens its own
 * connection, closes it in finally, and rethrows any exception wrapped in TException.
 */
package jp.co.zaltefen.trans2.vs.model.category;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.vs.difine.ItemDivisionForSlip;

/**
 * 伝票自動起票入力用勘定科目群管理のDaoクラス
 */
public class VsItemGroupDaoImpl extends TModel implements VsItemGroupDao {

	/**
	 * @see jp.co.zaltefen.trans2.vs.model.category.VsItemGroupDao#get(java.lang.String, java.lang.String)
	 */
	public VsItemGroupForSlip get(String companyCode, String categoryCode) throws TException {
		VsItemGoupSearchCondition condition = new VsItemGoupSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(categoryCode);

		List<VsItemGroupForSlip> list = get(condition);

		// Null when nothing matches; when several groups match, the first in sort order is
		// returned.
		return list.isEmpty() ? null : list.get(0);
	}
	
	/**
	 * @see jp.co.zaltefen.trans2.vs.model.category.VsItemGroupDao#get(jp.co.zaltefen.trans2.vs.model.category.VsItemGoupSearchCondition)
	 */
	public List<VsItemGroupForSlip> get(VsItemGoupSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();

		List<VsItemGroupForSlip> list = new ArrayList<VsItemGroupForSlip>();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add("SELECT");
			sql.add("	kind.KAI_CODE,");
			sql.add("	kind.VS_KIND_CODE,");
			sql.add("	kind.VS_KIND_NAME,");
			sql.add("	kmk.VS_KMK_KBN,");
			sql.add("	kmk.KMK_CODE,");
			sql.add("	kmk.HKM_CODE,");
			sql.add("	kmk.UKM_CODE");
			sql.add("FROM VS_KIND_MST kind");
			// The outer join keeps categories that have no item rows yet; such a category comes
			// back as one row whose item columns are null.
			sql.add("LEFT OUTER JOIN VS_SWK_KMK_MST kmk");
			sql.add("ON kind.KAI_CODE = kmk.KAI_CODE");
			sql.add("AND kind.VS_KIND_CODE = kmk.VS_KIND_CODE");
			// This condition always holds, so each optional filter below can begin with AND
			// whichever ones are present.
			sql.add("WHERE 1 = 1");

			// Null or empty criteria are skipped, so an empty condition returns every category of
			// every company.
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql.add("	AND kind.KAI_CODE = ?", condition.getCompanyCode());
			}

			if (!Util.isNullOrEmpty(condition.getCode())) {
				sql.add("	AND kind.VS_KIND_CODE = ?", condition.getCode());
			}

			// The from and to bounds are both inclusive and may be used alone or together.
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				sql.add("	AND kind.VS_KIND_CODE >= ?", condition.getCodeFrom());
			}

			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sql.add("	AND kind.VS_KIND_CODE <= ?", condition.getCodeTo());
			}

			// Sorting by company and then category makes each group's rows consecutive, which
			// mapping needs because it compares each row only with the row before it.
			sql.add("ORDER BY kind.KAI_CODE, kind.VS_KIND_CODE, kmk.VS_KMK_KBN");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			list = mapping(rs);

			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			// Runs on success and on failure alike, so the connection is closed even when the
			// query or mapping throws.
			DBUtil.close(conn);
		}

	}

	/**
	 * 検索結果をモデルクラスのリストに変換
	 * 
	 * @param rs
	 * @return リスト
	 * @throws SQLException 例外
	 * @throws TException
	 */
	private List<VsItemGroupForSlip> mapping(ResultSet rs) throws SQLException, TException {

		List<VsItemGroupForSlip> list = new ArrayList<VsItemGroupForSlip>();

		// These start empty so that the first row's codes differ from them and it opens the first
		// group.
		String code = "";

		String companyCode = "";

		VsItemGroupForSlip itemGroup = null;

		// For example, rows (company A, category 01, division 1), (A, 01, division 2) and (A, 02,
		// division 1) give two groups: 01 holding two items and 02 holding one.
		while (rs.next()) {
			// A new group starts only when the company code or category code differs from the previous row's.
			// Later rows with the same codes add items to the current group.
			if (!code.equals(rs.getString("VS_KIND_CODE")) || !companyCode.equals(rs.getString("KAI_CODE"))) {
				itemGroup = new VsItemGroupForSlip();
				itemGroup.setVsCategoryCode(rs.getString("VS_KIND_CODE"));
				itemGroup.setName(rs.getString("VS_KIND_NAME"));

				list.add(itemGroup);
			}

			// Set on every row, including rows that continue a group; the value is the same
			// company that opened it.
			itemGroup.setCompanyCode(rs.getString("KAI_CODE"));

			// The item manager builds the full item from the company code and the three item code
			// columns of this row.
			ItemManager itemMana = (ItemManager) getComponent(ItemManager.class);

			// 科目マスタより取得
			Item item = itemMana.getItem(rs.getString("KAI_CODE"), rs.getString("KMK_CODE"), rs.getString("HKM_CODE"),
				rs.getString("UKM_CODE"));

			// 勘定科目区分
			ItemDivisionForSlip type = ItemDivisionForSlip.getType(rs.getInt("VS_KMK_KBN"));

			// Stored in the group's map under its division; a later row with the same division
			// would replace the earlier item.
			itemGroup.setSlipItem(type, item);

			// Remembers this row's codes so the next row can tell whether it belongs to the same
			// group.
			code = rs.getString("VS_KIND_CODE");
			companyCode = rs.getString("KAI_CODE");

		}

		return list;
	}
	
	/**
	 * @see jp.co.zaltefen.trans2.vs.model.category.VsItemGroupDao#update(jp.co.zaltefen.trans2.vs.difine.ItemDivisionForSlip, jp.co.zaltefen.trans2.vs.model.category.VsItemGroupForSlip)
	 */
	public void update(ItemDivisionForSlip division, VsItemGroupForSlip itemGroup) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			
			// The group's item for this division supplies the new codes.
			Item item = itemGroup.getSlipItem(division);
			
			// When the group holds no item for this division, nothing is written; the finally
			// block still closes the connection.
			if(item == null) {
				return;
			}
			
			SQLCreator sql = new SQLCreator();
			
			sql.add("");
			sql.add("UPDATE VS_SWK_KMK_MST SET");
			sql.add("	KMK_CODE = ?," ,item.getCode());
			sql.add("	HKM_CODE = ?," ,item.getSubItemCode());
			sql.add("	UKM_CODE = ?," ,item.getDetailItemCode());
			// Update time, program and user come from the model context, not from the group.
			sql.addYMDHMS("	UPD_DATE = ?,", getNow());
			sql.add("	PRG_ID = ?,", getProgramCode());
			sql.add("	USR_ID = ?", getUserCode());
			// The three key columns pick one item row; if none matches, the statement changes no
			// row.
			sql.add("WHERE KAI_CODE = ?", itemGroup.getCompanyCode());
			sql.add("AND VS_KIND_CODE = ?", itemGroup.getVsCategoryCode());
			sql.add("AND VS_KMK_KBN = ?", division.value);
			
			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
	
	/**
	 * @see jp.co.zaltefen.trans2.vs.model.category.VsItemGroupDao#entryItem(jp.co.zaltefen.trans2.vs.difine.ItemDivisionForSlip, jp.co.zaltefen.trans2.vs.model.category.VsItemGroupForSlip)
	 */
	public void entryItem(ItemDivisionForSlip division, VsItemGroupForSlip itemGroup) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			Item item = itemGroup.getSlipItem(division);
			
			// Same skip as in update, so callers may pass any division whether or not the group
			// has an item for it.
			if (item == null) {
				return;
			}
			SQLCreator sql = new SQLCreator();
			sql.add("");
			sql.add("INSERT INTO VS_SWK_KMK_MST (");
			sql.add("	KAI_CODE,");
			sql.add("	VS_KIND_CODE,");
			sql.add("	VS_KMK_KBN,");
			sql.add("	KMK_CODE,");
			sql.add("	HKM_CODE,");
			sql.add("	UKM_CODE,");
			sql.add("	INP_DATE,");
			sql.add("	PRG_ID,");
			sql.add("	USR_ID");
			sql.add(") VALUES (");
			sql.add("	?,", itemGroup.getCompanyCode());
			sql.add("	?,", itemGroup.getVsCategoryCode());
			sql.add("	?,", division.value);
			sql.add("	?,", item.getCode());
			sql.add("	?,", item.getSubItemCode());
			sql.add("	?,", item.getDetailItemCode());
			// INP_DATE records when the row was created, using the model's current time.
			sql.addYMDHMS("	?,", getNow());
			sql.add("	?,", getProgramCode());
			sql.add("	?", getUserCode());
			sql.add(")");

			DBUtil.execute(conn, sql);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
	
	/**
	 * @see jp.co.zaltefen.trans2.vs.model.category.VsItemGroupDao#delete(jp.co.zaltefen.trans2.vs.difine.ItemDivisionForSlip, jp.co.zaltefen.trans2.vs.model.category.VsItemGroupForSlip)
	 */
	public void delete(ItemDivisionForSlip division, VsItemGroupForSlip itemGroup) throws TException {
		Connection conn = DBUtil.getConnection();

		try {

			SQLCreator program = new SQLCreator();
			// Deletes by key alone; the group's item for this division is not read, so this works
			// when the submitted group lacks it.
			program.add("DELETE VS_SWK_KMK_MST");
			program.add("WHERE KAI_CODE = ?", itemGroup.getCompanyCode());
			program.add("AND VS_KIND_CODE = ?", itemGroup.getVsCategoryCode());
			program.add("AND VS_KMK_KBN = ?", division.value);

			DBUtil.execute(conn, program);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
}
